package net.branoren.takyon360.events;

/**
 * A job's failure, with the error's message; each event's Fail is one.
 */
public class FailEvent {

    private final String ex;

    public FailEvent(String ex) {
        this.ex = ex;
    }

    public String getEx() {
        return ex;
    }
}
