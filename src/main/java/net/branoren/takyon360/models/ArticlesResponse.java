/*
 * Carries a status code, a message and the Articles list. getArticles returns the stored ArrayList
 * itself, so a caller that edits it changes this response.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class ArticlesResponse {
    /**
     * StatusCode : 1
     * Articles : [{}]
     */

    private int StatusCode;
    private String StatusMessage;
    private ArrayList<ArticlesItemsBean> Articles;

    public ArrayList<ArticlesItemsBean> getArticles() {
        return Articles;
    }
}
