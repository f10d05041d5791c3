/*
 * Carries a fee payment request, the user id and the amount as strings, which toString turns into
 * a JSON body with Gson.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class FeePaymentSubmission {
    private String UserId;
    private String Amount;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
