package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * Makes the resolved call of a call graph frame from the parts of its name and its call type.
 */
public class ResolvedCallFactory {

    public static ResolvedCall create(String name, CallType callType) {
        return create(callType, name);
    }

    public static ResolvedCall create(String first, String second, CallType callType) {
        return create(callType, first, second);
    }

    public static ResolvedCall create(String first, String second, String third, CallType callType) {
        return create(callType, first, second, third);
    }

    public static ResolvedCall create(String first, String second, String third, String fourth, CallType callType) {
        return create(callType, first, second, third, fourth);
    }

    private static ResolvedCall create(CallType callType, String... names) {
        ResolvedCall call = ResolvedCallPool.acquire();
        call.set(names, callType);
        return call;
    }
}
