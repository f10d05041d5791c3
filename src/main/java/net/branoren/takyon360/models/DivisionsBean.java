/*
 * Holds one division with an id for requests and a name, which toString returns for display.
 */
package net.branoren.takyon360.models;

public class DivisionsBean {
    /**
     * DivId : 51
     * Division : Grade 5 - A
     */

    private String DivId;
    private String Division;

    public String getDivId() {
        return DivId;
    }

    @Override
    public String toString() {
        return Division;
    }
}
