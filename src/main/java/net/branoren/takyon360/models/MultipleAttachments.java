/*
 * Pairs a file name with its link as two settable strings, with no JSON helpers of its own.
 */
package net.branoren.takyon360.models;

public class MultipleAttachments {

    private String FileName;
    public String getFileName() {
        return FileName;
    }
    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    private String Filelink;
    public String getFilelink() {
        return Filelink;
    }
    public void setFilelink(String Filelink) {
        this.Filelink = Filelink;
    }


}
