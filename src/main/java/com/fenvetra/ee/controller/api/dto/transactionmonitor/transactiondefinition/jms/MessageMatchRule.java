package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class MessageMatchRule extends MatchPointRule {

    private MessageDestinationMatchData destination;

    private StringMatch jmsCorrelationID;

    private MessageContentMatchData messageContent;

    private MessagePropertyMatchData[] messageProperties;

    public MessageDestinationMatchData getDestination() {
        return destination;
    }

    public StringMatch getJmsCorrelationID() {
        return jmsCorrelationID;
    }

    public MessageContentMatchData getMessageContent() {
        return messageContent;
    }

    public MessagePropertyMatchData[] getMessageProperties() {
        return messageProperties;
    }

    public void setDestination(MessageDestinationMatchData destination) {
        this.destination = destination;
    }

    public void setJmsCorrelationID(StringMatch jmsCorrelationID) {
        this.jmsCorrelationID = jmsCorrelationID;
    }

    public void setMessageContent(MessageContentMatchData messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageProperties(MessagePropertyMatchData[] messageProperties) {
        this.messageProperties = messageProperties;
    }
}
