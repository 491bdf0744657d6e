package com.fenvetra.ee.events;

/**
 * The services that build the details of the agent's events: one instance per agent.
 */
public class EventServices {

    private static final EventServices instance = new EventServices();

    private final DiagnosticReportConverter reportConverter = new DiagnosticReportConverter();

    public static EventServices getInstance() {
        return instance;
    }

    public DiagnosticReportConverter getReportConverter() {
        return reportConverter;
    }
}
