package net.branoren.takyon360.models;

/**
 * A mail saved as a draft: the fields of a sent mail, marked as a draft.
 */
public class DraftMailSubmission extends ComposeMailSubmission {

    private int Is_draft;

    public void setIs_draft(int Is_draft) {
        this.Is_draft = Is_draft;
    }
}
