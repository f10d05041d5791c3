/*
 * Holds one row of string values under the keys Date, Day, Type, P1 to P8 and Reason. It has one
 * getter and one setter per field and no other logic.
 */
package net.branoren.takyon360.models;

/**
 * Unlike the other models here it has no fromJson or toString, so callers convert it to and from
 * JSON themselves.
 */
public class TransactionsBeanX {

    private String Date;
    private String Day;
    private String Type;
    private String P2;
    private String P3;
    private String P5;
    private String P6;
    private String P7;
    private String P8;
    /**
     * Values are matched by name, not by position. Declaring P4 and P1 after P8 does not change
     * which value lands in which field.
     */
    private String P4;
    private String P1;
    private String Reason;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getP2() {
        return P2;
    }

    public void setP2(String P2) {
        this.P2 = P2;
    }

    public String getP3() {
        return P3;
    }

    public void setP3(String P3) {
        this.P3 = P3;
    }

    public String getP5() {
        return P5;
    }

    public void setP5(String P5) {
        this.P5 = P5;
    }

    public String getP6() {
        return P6;
    }

    public void setP6(String P6) {
        this.P6 = P6;
    }

    public String getP7() {
        return P7;
    }

    public void setP7(String P7) {
        this.P7 = P7;
    }

    public String getP8() {
        return P8;
    }

    public void setP8(String P8) {
        this.P8 = P8;
    }

    public String getP4() {
        return P4;
    }

    public void setP4(String P4) {
        this.P4 = P4;
    }

    public String getP1() {
        return P1;
    }

    public void setP1(String P1) {
        this.P1 = P1;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
