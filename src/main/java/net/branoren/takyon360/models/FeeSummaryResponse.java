/*
 * Holds the fee summary answer: a status and message, the student's name and division, and the
 * totals for fee, discount, paid, payable and current due. Each total comes paired with its own
 * label string, so the wording on screen is supplied by the server. The class also carries labels
 * for paying, for payment details and for the pay amount. Every value is a string exposed through
 * a getter, and nothing here computes or checks a total.
 */
package net.branoren.takyon360.models;

public class FeeSummaryResponse {
    /**
     * StatusCode : 1
     * TotalFee : 1500.00
     * CurrentDue : 500.00
     */

    private int StatusCode;
    private String StatusMessage;
    private String HeadLabel;
    private String NameLabel;
    private String ClassLabel;
    private String Name;
    private String Division;
    private String TotalFeeLabel;
    /**
     * The totals are decimal strings such as 1500.00 and must be parsed before they are compared
     * or added. As strings, "500.00" sorts after "1500.00", so string order is not numeric order.
     */
    private String TotalFee;
    private String TotalDiscountLabel;
    private String TotalDiscount;
    private String TotalPaidLabel;
    private String TotalPaid;
    private String TotalPayableLabel;
    private String TotalPayable;
    private String CurrentDueLabel;
    /**
     * The amount due now, 500.00 in the example, is kept separately from TotalPayable, and the
     * class does not tie the two values together.
     */
    private String CurrentDue;
    private String PayLabel;
    private String PaymentDetailsLabel;
    private String PayAmountLabel;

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

    public String getTotalFeeLabel() {
        return TotalFeeLabel;
    }

    public String getTotalFee() {
        return TotalFee;
    }

    public String getTotalDiscountLabel() {
        return TotalDiscountLabel;
    }

    public String getTotalDiscount() {
        return TotalDiscount;
    }

    public String getTotalPaidLabel() {
        return TotalPaidLabel;
    }

    public String getTotalPaid() {
        return TotalPaid;
    }

    public String getTotalPayableLabel() {
        return TotalPayableLabel;
    }

    public String getTotalPayable() {
        return TotalPayable;
    }

    public String getCurrentDueLabel() {
        return CurrentDueLabel;
    }

    public String getCurrentDue() {
        return CurrentDue;
    }

    public String getPayLabel() {
        return PayLabel;
    }

    public String getPaymentDetailsLabel() {
        return PaymentDetailsLabel;
    }

    public String getPayAmountLabel() {
        return PayAmountLabel;
    }
}
