package net.branoren.takyon360.events;

import net.branoren.takyon360.models.Quizes;

import java.util.ArrayList;

/**
 * The items of the weekly plan's tab, handed from WeeklyPlanFragment to the tab; null when the plan
 * failed to load.
 */
public class QuizeEvent {

    private final ArrayList<Quizes> quizes;

    public QuizeEvent(ArrayList<Quizes> quizes) {
        this.quizes = quizes;
    }

    public ArrayList<Quizes> getQuizes() {
        return quizes;
    }
}
