package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class MessageContentMatchData {

    private MessageType messageMatchType;

    private StringMatch textMessageMatchData;

    private MessagePropertyMatchData[] mapMessageMatchData;

    public MessageType getMessageMatchType() {
        return messageMatchType;
    }

    public void setMessageMatchType(MessageType messageMatchType) {
        this.messageMatchType = messageMatchType;
    }

    public StringMatch getTextMessageMatchData() {
        return textMessageMatchData;
    }

    public void setTextMessageMatchData(StringMatch textMessageMatchData) {
        this.textMessageMatchData = textMessageMatchData;
    }

    public MessagePropertyMatchData[] getMapMessageMatchData() {
        return mapMessageMatchData;
    }

    public void setMapMessageMatchData(MessagePropertyMatchData[] mapMessageMatchData) {
        this.mapMessageMatchData = mapMessageMatchData;
    }
}
