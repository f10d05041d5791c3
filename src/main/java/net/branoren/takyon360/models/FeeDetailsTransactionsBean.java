/*
 * Holds one row of the fee statement: date, description, fee, paid, balance, receipt and amount
 * values. Each is the unparsed string the server sends, and the class has only getters, so a row
 * cannot be changed once it is built.
 */
package net.branoren.takyon360.models;

public class FeeDetailsTransactionsBean {
    /**
     * Date : 2026-09-01
     * Fee : 500
     * Paid : 500
     * Balance : 0
     * FeeDescription : Term 1 tuition
     */

    private String Date;
    private String Fee;
    private String Paid;
    private String Balance;
    private String FeeDescription;
    private String Receipt_amt;
    private String Amount;

    public String getDate() {
        return Date;
    }

    public String getFee() {
        return Fee;
    }

    public String getPaid() {
        return Paid;
    }

    public String getBalance() {
        return Balance;
    }

    public String getFeeDescription() {
        return FeeDescription;
    }

    public String getReceipt_amt() {
        return Receipt_amt;
    }

    public String getAmount() {
        return Amount;
    }
}
