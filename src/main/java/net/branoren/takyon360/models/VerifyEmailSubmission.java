/*
 * Pairs a key string with an email string, and toString writes them as JSON with the keys Key and
 * VEmail through a new Gson instance.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class VerifyEmailSubmission {

    private String Key;
    private String VEmail;

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getVEmail() {
        return VEmail;
    }

    public void setVEmail(String VEmail) {
        this.VEmail = VEmail;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
