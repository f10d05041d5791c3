/*
 * Posted by ArticlesJob through ApiJob. Success comes only when the HTTP call succeeded with a
 * non-null body; otherwise Fail carries the error text, such as "HTTP 500".
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.ArticlesResponse;

public class ArticlesEvent {

    public static class Success {
        private final ArticlesResponse articlesResponse;

        public Success(ArticlesResponse articlesResponse) {
            this.articlesResponse = articlesResponse;
        }

        public ArticlesResponse getArticlesResponse() {
            return articlesResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
