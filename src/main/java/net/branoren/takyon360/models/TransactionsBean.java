/*
 * Holds one transaction row of three strings, Date, ReceiptNo and Amount, which Gson fills from
 * JSON keys that match the field names exactly.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class TransactionsBean {

    private String Date;
    private String ReceiptNo;
    private String Amount;

    /**
     * Under Gson's rules a null or empty string gives null. A key spelled another way, such as
     * date, leaves its field null.
     */
    public static TransactionsBean fromJson(String json) {
        return new Gson().fromJson(json, TransactionsBean.class);
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String ReceiptNo) {
        this.ReceiptNo = ReceiptNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }
}
