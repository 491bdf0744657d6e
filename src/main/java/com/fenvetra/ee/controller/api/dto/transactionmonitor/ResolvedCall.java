package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.constants.CallType;

public class ResolvedCall {

    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
