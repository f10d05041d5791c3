package net.branoren.takyon360.events;

import net.branoren.takyon360.models.AssessmentsBean;

import java.util.ArrayList;

/**
 * The items of the weekly plan's tab, handed from WeeklyPlanFragment to the tab; null when the plan
 * failed to load.
 */
public class AssessmentEvent {

    private final ArrayList<AssessmentsBean> assessments;

    public AssessmentEvent(ArrayList<AssessmentsBean> assessments) {
        this.assessments = assessments;
    }

    public ArrayList<AssessmentsBean> getAssessments() {
        return assessments;
    }
}
