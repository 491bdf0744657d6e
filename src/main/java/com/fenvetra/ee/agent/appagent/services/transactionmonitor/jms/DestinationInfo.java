package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;

/**
 * The destination of a JMS message as read from it: queue or topic, the name that transactions
 * and backends are named by (prefixed with the caller where one is known) and the destination's
 * own name.
 */
public class DestinationInfo {

    /** No destination could be read. */
    public static final DestinationInfo NONE = new DestinationInfo();

    private MessageDestinationType destinationType;
    private String name;
    private String destinationName;

    /**
     * Fills in the destination.
     *
     * @param destinationType queue, topic or unknown
     * @param name the name to name by
     * @param destinationName the destination's own name
     * @return this
     */
    public DestinationInfo withDestination(MessageDestinationType destinationType, String name, String destinationName) {
        this.destinationType = destinationType;
        this.name = name;
        this.destinationName = destinationName;
        return this;
    }

    public MessageDestinationType getDestinationType() {
        return destinationType;
    }

    public String getName() {
        return name;
    }

    public String getDestinationName() {
        return destinationName;
    }

    /** Forgets the destination, so that it is read again from the next message. */
    public void clear() {
        destinationType = null;
        name = null;
        destinationName = null;
    }

    @Override
    public String toString() {
        return destinationType + " " + name + " (" + destinationName + ")";
    }
}
