/*
 * Holds the absence-history reply: a status code and message, the student's name and division,
 * label strings for the heading and columns, and the Transactions list of absences. Each field has
 * a getter and none has a setter.
 */
package net.branoren.takyon360.models;

import java.util.List;

public class AbsenceHistoryResponse {
    /**
     * StatusCode : 1
     * Transactions : [{}] (the absences)
     */

    private int StatusCode;
    private String StatusMessage;
    private String HeadLabel;
    private String NameLabel;
    private String ClassLabel;
    private String Name;
    private String Division;
    private String DateLabel;
    private String DayLabel;
    private String TypeLabel;
    /**
     * This field has no initializer, so it is null unless the reply fills it, and callers should
     * check it before iterating.
     */
    private List<TransactionsBeanX> Transactions;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public String getHeadLabel() {
        return HeadLabel;
    }

    public String getNameLabel() {
        return NameLabel;
    }

    public String getClassLabel() {
        return ClassLabel;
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

    public String getDayLabel() {
        return DayLabel;
    }

    public String getTypeLabel() {
        return TypeLabel;
    }

    public List<TransactionsBeanX> getTransactions() {
        return Transactions;
    }
}
