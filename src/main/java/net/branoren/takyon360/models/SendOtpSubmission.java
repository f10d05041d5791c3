/*
 * Carries one email address, serialized by toString to JSON under the key VEmail.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class SendOtpSubmission {

    private String VEmail;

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
