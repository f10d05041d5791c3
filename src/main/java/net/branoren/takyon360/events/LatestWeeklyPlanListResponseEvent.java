package net.branoren.takyon360.events;

/**
 * Asks the weekly plan to show the latest plan of its class again.
 */
public class LatestWeeklyPlanListResponseEvent {
}
