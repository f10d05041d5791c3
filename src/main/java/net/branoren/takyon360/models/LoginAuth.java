/*
 * Builds the JSON body of a login request. The constructor fixes Platform to android, callers set
 * the remaining fields, and toString serializes whichever fields are non-null at that moment.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import net.branoren.takyon360.MyApplication;

public class LoginAuth {


    /**
     * UserName :
     * Password :
     * Platform : android
     * Language : en
     */

    private String UserName;
    private String Password;
    private String Platform;
    private String Language;
    private String Login;
    private String Package;


    public LoginAuth() {
        this.Platform = "android";
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    /**
     * Gson writes fields, not getters, so the value passed to setisgmail goes out under the key
     * Login.
     */
    public String getisgmail() {
        return Login;
    }

    public void setisgmail(String gmail) {
        this.Login = gmail;
    }

    /**
     * Package stays null, and is left out of the JSON, until this method is called. It reads the
     * package name from the application instance.
     */
    public void setPackage() {
        this.Package = MyApplication.getInstance().getPackageName();
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
