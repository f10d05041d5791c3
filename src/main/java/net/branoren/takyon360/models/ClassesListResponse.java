/*
 * Holds the weekly-plan setup reply. It has labels for the From/To range, the start and end dates,
 * the class picker and the quiz, assessment, classwork and homework sections, plus a day count and
 * the Divisions list of classes to choose from. Each getter returns the stored field, and toString
 * returns Gson JSON of the whole object.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ClassesListResponse {
    /**
     * StatusCode : 1
     * WeelyPlanLabel : Weekly Plan
     * NoDays : 5
     * Divisions : [{"DivId":"51","Division":"Grade 5 - A"}]
     */

    private int StatusCode;
    private String StatusMessage;
    private String FromLabel;
    private String ToLabel;
    private String WeelyPlanLabel;
    private String LatestViewLabel;
    /**
     * A plain int from the reply, such as 5 in the sample. An int field defaults to 0, so it reads
     * 0 whenever it is never set.
     */
    private int NoDays;
    private String StartingDateLabel;
    private String EndingDateLabel;
    private String ClassLabel;
    private String QuizLabel;
    private String AssessmentLabel;
    private String ClassWorkLabel;
    private String HomeWorkLabel;
    /**
     * Per the sample, each entry holds a DivId and a Division name.
     */
    private ArrayList<DivisionsBean> Divisions;

    public String getFromLabel() {
        return FromLabel;
    }

    public String getToLabel() {
        return ToLabel;
    }

    public String getWeelyPlanLabel() {
        return WeelyPlanLabel;
    }

    public String getLatestViewLabel() {
        return LatestViewLabel;
    }

    public int getNoDays() {
        return NoDays;
    }

    public String getStartingDateLabel() {
        return StartingDateLabel;
    }

    public String getEndingDateLabel() {
        return EndingDateLabel;
    }

    public String getClassLabel() {
        return ClassLabel;
    }

    public String getQuizLabel() {
        return QuizLabel;
    }

    public String getAssessmentLabel() {
        return AssessmentLabel;
    }

    public String getClassWorkLabel() {
        return ClassWorkLabel;
    }

    public String getHomeWorkLabel() {
        return HomeWorkLabel;
    }

    public ArrayList<DivisionsBean> getDivisions() {
        return Divisions;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
