package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public class CustomExitPointMonitor
extends AbstractExitCallMonitor {
    private static final String name = decode("".toCharArray());
    private static final String description = decode("".toCharArray());

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    private static String decode(char[] ca) {
        String s;
        int n = 0;
        int n2 = ca.length;
        while (n < n2) {
            ca[n] = (char) (ca[n] ^ (n % 5 == 0 ? (int) '\u001e' : (n % 5 == 1 ? (int) '\u0002' : (n % 5 == 2 ? (int) 'q' : (n % 5 == 3 ? (int) '\u0010' : '4')))));
            ++n;
        }
        s = new String(ca);
        return s.intern();
    }
}
