/*
 * Describes the JMS destination an exit call goes to, meaning its MessageDestinationType, its name
 * and its vendor, kept on a TransactionNode that is bound to an exit point monitor. The
 * one-argument constructor leaves all three fields null for the setters to fill later, and
 * JmsExitCall reads them when it tags, identifies and names the call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;

public class JmsDestination extends TransactionNode
{
    private MessageDestinationType destinationType;
    private String destinationName; private String vendor;

    public JmsDestination(AbstractExitPointMonitor monitor) {
        super(monitor);
    }

    /**
     * Sets all three fields at once; null values are stored as given.
     */
    public JmsDestination(AbstractExitPointMonitor monitor, MessageDestinationType dType, String name, String vendor)
    {
        super(monitor);
        this.destinationType = dType;
        this.destinationName = name;
        this.vendor = vendor;
    }

    public MessageDestinationType getDestinationType() {
        return this.destinationType;
    }

    public void setDestinationType(MessageDestinationType destinationType) {
        this.destinationType = destinationType;
    }

    public String getDestinationName() {
        return this.destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getVendor() {
        return this.vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
