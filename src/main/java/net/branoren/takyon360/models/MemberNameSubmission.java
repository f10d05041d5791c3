/*
 * Carries a member search request: the user id, the typed search text and the chosen group ids
 * joined by commas, such as "1,4". toString turns it into JSON through Gson, which by default
 * leaves out any field that is still null.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class MemberNameSubmission {

    private String UserId;
    private String SearchText;
    /**
     * The ids of the chosen groups, comma-separated.
     */
    private String Grp_id;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setSearchText(String SearchText) {
        this.SearchText = SearchText;
    }

    public void setGrp_id(String Grp_id) {
        this.Grp_id = Grp_id;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
