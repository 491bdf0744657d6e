package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.constants.CallType;

public class ResolvedCall {

    private CallType callType;

    private String[] names;

    public CallType getCallType() {
        return callType;
    }

    /**
     * @return the parts of the call's name, as {@link ResolvedCallFactory} was given them
     */
    public String[] getNames() {
        return names;
    }

    void set(String[] names, CallType callType) {
        this.names = names;
        this.callType = callType;
    }
}
