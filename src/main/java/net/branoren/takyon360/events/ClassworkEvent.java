package net.branoren.takyon360.events;

import net.branoren.takyon360.models.ClassWorkBean;

import java.util.ArrayList;

/**
 * The items of the weekly plan's tab, handed from WeeklyPlanFragment to the tab; null when the plan
 * failed to load.
 */
public class ClassworkEvent {

    private final ArrayList<ClassWorkBean> classWork;

    public ClassworkEvent(ArrayList<ClassWorkBean> classWork) {
        this.classWork = classWork;
    }

    public ArrayList<ClassWorkBean> getClassWork() {
        return classWork;
    }
}
