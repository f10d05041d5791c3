/*
 * Stand-in for the easyFTP library, which no registry serves: the members the app calls, handing
 * on to commons-net's FTPClient (connect and log in, binary upload of a stream, log out). A host
 * may name its port after a colon.
 */
package com.adeel.library;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.IOException;
import java.io.InputStream;

public class easyFTP {

    private final FTPClient ftpClient = new FTPClient();

    public void connect(String host, String user, String password) throws IOException {
        String[] hostAndPort = host.split(":");
        ftpClient.connect(hostAndPort[0], hostAndPort.length > 1 ? Integer.parseInt(hostAndPort[1]) : FTP.DEFAULT_PORT);
        if (!ftpClient.login(user, password)) {
            throw new IOException("FTP login refused: " + ftpClient.getReplyString());
        }
    }

    public FTPClient getFtpClient() {
        return ftpClient;
    }

    public void uploadFile(InputStream source, String remoteName) throws IOException {
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        try (InputStream in = source) {
            ftpClient.storeFile(remoteName, in);
        }
    }

    public void disconnect() throws IOException {
        ftpClient.logout();
        ftpClient.disconnect();
    }
}
