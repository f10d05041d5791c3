package net.branoren.takyon360.models;

public class FtpDetailsResponse {
    /**
     * StatusCode : 1
     * StatusMessage : success
     * Server : 127.0.0.1
     * UserName : takyon
     * Password : (Base64)
     * ServerPath : http://127.0.0.1:8765/files/ (the address the uploaded files are served at)
     */

    private int StatusCode;
    private String StatusMessage;
    private String Server;
    private String UserName;
    private String Password;
    private String ServerPath;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public String getServer() {
        return Server;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassword() {
        return Password;
    }

    public String getServerPath() {
        return ServerPath;
    }
}
