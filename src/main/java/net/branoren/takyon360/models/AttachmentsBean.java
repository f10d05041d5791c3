/*
 * A file attachment made of a download link and its file name, both readable and settable. It is
 * Serializable, Attachments subclasses it, and ComposeMailSubmission sends a list of them.
 */
package net.branoren.takyon360.models;

import java.io.Serializable;

public class AttachmentsBean implements Serializable {
    /**
     * Link : http://127.0.0.1:8765/files/2026_12_18_10:15:02.pdf
     * LinkName : 2026_12_18_10:15:02.pdf
     */

    private String Link;
    private String LinkName;

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String LinkName) {
        this.LinkName = LinkName;
    }
}
