/*
 * Holds the fee statement answer: a status code and message, the student's name and division, the
 * previous balance and the list of fee transactions. Each column heading and total comes with its
 * own label string, so the wording shown comes from the answer, not from the app. All amounts stay
 * unparsed strings, and the fields can only be read through getters.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;
import java.util.List;

public class FeeDetailsResponse {
    /**
     * StatusCode : 1
     * Transactions : [{}] (the fees)
     * Prev_bal : 0.00
     */

    private int StatusCode;
    private String StatusMessage;
    private String NameLabel;
    private String ClassLabel;
    private String HeadLabel;
    private String Name;
    private String Division;
    private String DateLabel;
    private String FeeLabel;
    private String PaidLabel;
    private String BalanceLabel;
    private String DescLabel;
    private String ReceiptamountLabel;
    private String TotalLabel;
    private String PrevBalanceLabel;
    /**
     * The carried-over balance is a decimal string such as 0.00, not a number, so it must be
     * parsed before any arithmetic.
     */
    private String Prev_bal;
    /**
     * When Gson builds this object and the answer has no Transactions key, the field stays null
     * rather than becoming an empty list.
     */
    private List<FeeDetailsTransactionsBean> Transactions;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public String getNameLabel() {
        return NameLabel;
    }

    public String getClassLabel() {
        return ClassLabel;
    }

    public String getHeadLabel() {
        return HeadLabel;
    }

    public String getName() {
        return Name;
    }

    public String getDivision() {
        return Division;
    }

    public String getDateLabel() {
        return DateLabel;
    }

    public String getFeeLabel() {
        return FeeLabel;
    }

    public String getPaidLabel() {
        return PaidLabel;
    }

    public String getBalanceLabel() {
        return BalanceLabel;
    }

    public String getDescLabel() {
        return DescLabel;
    }

    public String getReceiptamountLabel() {
        return ReceiptamountLabel;
    }

    public String getTotalLabel() {
        return TotalLabel;
    }

    public String getPrevBalanceLabel() {
        return PrevBalanceLabel;
    }

    public String getPrev_bal() {
        return Prev_bal;
    }

    public List<FeeDetailsTransactionsBean> getTransactions() {
        return Transactions;
    }

    /**
     * Serializes every field, the nested transactions included, with a new Gson instance on each
     * call. Default Gson naming keeps the declared field names as keys, such as StatusCode and
     * Prev_bal.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
