/*
 * Builds the JSON body of a username and password login. The constructor presets Platform, Login
 * and From_Rem, so all three keys always appear in toString's output, while username, password and
 * Language appear only once they are set.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class LoginSubmission {

    /**
     * username :
     * password :
     * Platform : android
     * Language : en
     */

    private String username;
    private String password;
    private String Platform;
    private String Login;
    private String Language;
    private int From_Rem;

    public LoginSubmission() {
        this.Platform = "android";
        this.Login = "";
        this.From_Rem = 0;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    /**
     * Gson uses field names, not accessors, so the value set through setgmail is sent under the
     * key Login.
     */
    public String getgmail() {
        return Login;
    }

    public void setgmail(String gmail) {
        this.Login = gmail;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public void setfromRem(Integer log) {
        this.From_Rem = log;
    }

    public Integer getfromRem() {
        return From_Rem;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        this.Platform = platform;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
