/*
 * Holds a payment history result: a status code and message, a person's name, class and division,
 * several label strings, and a list of TransactionsBean entries. fromJson builds it from JSON text
 * in a single Gson call, and the getters and setters then read or replace each field directly.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.List;

public class PaymentHistoryResponse {

    private int StatusCode;
    private String StatusMessage;
    private String Name;
    private String NameLabel;
    private String ClassLabel;
    private String Division;
    private String HeadLabel;
    private String ReceiptLabel;
    private String AmountLabel;
    private String DateLabel;
    private String TotalLabel;
    /**
     * Declared as the List interface, so Gson creates an ArrayList for it; an absent Transactions
     * key leaves it null rather than empty.
     */
    private List<TransactionsBean> Transactions;

    /**
     * Each JSON key must match a field name exactly, such as NameLabel or TotalLabel; a StatusCode
     * value that is not a number makes Gson throw.
     */
    public static PaymentHistoryResponse fromJson(String json){
        return new Gson().fromJson(json,PaymentHistoryResponse.class);
    }
    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNameLabel() {
        return NameLabel;
    }

    public void setNameLabel(String NameLabel) {
        this.NameLabel = NameLabel;
    }

    public String getClassLabel() {
        return ClassLabel;
    }

    public void setClassLabel(String ClassLabel) {
        this.ClassLabel = ClassLabel;
    }

    public String getDivision() {
        return Division;
    }

    public void setDivision(String Division) {
        this.Division = Division;
    }

    public String getHeadLabel() {
        return HeadLabel;
    }

    public void setHeadLabel(String HeadLabel) {
        this.HeadLabel = HeadLabel;
    }

    public String getReceiptLabel() {
        return ReceiptLabel;
    }

    public void setReceiptLabel(String ReceiptLabel) {
        this.ReceiptLabel = ReceiptLabel;
    }

    public String getAmountLabel() {
        return AmountLabel;
    }

    public void setAmountLabel(String AmountLabel) {
        this.AmountLabel = AmountLabel;
    }

    public String getDateLabel() {
        return DateLabel;
    }

    public void setDateLabel(String DateLabel) {
        this.DateLabel = DateLabel;
    }

    public String getTotalLabel() {
        return TotalLabel;
    }

    public void setTotalLabel(String TotalLabel) {
        this.TotalLabel = TotalLabel;
    }

    public List<TransactionsBean> getTransactions() {
        return Transactions;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show through
     * getTransactions.
     */
    public void setTransactions(List<TransactionsBean> Transactions) {
        this.Transactions = Transactions;
    }


}
