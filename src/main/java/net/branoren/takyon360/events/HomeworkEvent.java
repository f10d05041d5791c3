package net.branoren.takyon360.events;

import net.branoren.takyon360.models.HomeWorkBean;

import java.util.ArrayList;

/**
 * The items of the weekly plan's tab, handed from WeeklyPlanFragment to the tab; null when the plan
 * failed to load.
 */
public class HomeworkEvent {

    private final ArrayList<HomeWorkBean> homeWork;

    public HomeworkEvent(ArrayList<HomeWorkBean> homeWork) {
        this.homeWork = homeWork;
    }

    public ArrayList<HomeWorkBean> getHomeWork() {
        return homeWork;
    }
}
