/*
 * One article with a name and an HTML description. toString returns Gson JSON keyed by the exact
 * field names, and by Gson's default any null field is left out.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ArticlesItemsBean {
    /**
     * ArticleName : Anti-bullying policy
     * ArticleDescription : (HTML)
     */

    private String ArticleName;
    private String ArticleDescription;

    public String getArticleName() {
        return ArticleName;
    }

    public String getArticleDescription() {
        return ArticleDescription;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
