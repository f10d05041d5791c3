/*
 * Holds the subject list answer: a status and message plus the subjects, each with a Sub_Id and a
 * name; toString gives the whole answer as JSON.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SubjectListResponse {
    /**
     * StatusCode : 1
     * Subjects : [{"Sub_Id":"1","Subject":"Mathematics"}]
     */

    private int StatusCode;
    private String StatusMessage;
    private ArrayList<SubjectsBean> Subjects;

    public ArrayList<SubjectsBean> getSubjects() {
        return Subjects;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class SubjectsBean {
        private String Sub_Id;
        private String Subject;

        public String getSub_Id() {
            return Sub_Id;
        }

        /**
         * Returns only the subject name, such as Mathematics, so a widget that shows items by
         * toString displays the name, while getSub_Id supplies the id.
         */
        @Override
        public String toString() {
            return Subject;
        }
    }
}
