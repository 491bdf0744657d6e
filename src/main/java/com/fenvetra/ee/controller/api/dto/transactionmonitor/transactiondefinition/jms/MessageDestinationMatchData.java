package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class MessageDestinationMatchData {

    private MessageDestinationType destinationType;

    private StringMatch destinationNameData;

    public MessageDestinationType getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(MessageDestinationType destinationType) {
        this.destinationType = destinationType;
    }

    public StringMatch getDestinationNameData() {
        return destinationNameData;
    }

    public void setDestinationNameData(StringMatch destinationNameData) {
        this.destinationNameData = destinationNameData;
    }
}
