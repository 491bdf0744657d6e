package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.Comparator;

public class ExitCallOrderComparator implements Comparator<OrderedEntry> {

    public int compare(OrderedEntry o1, OrderedEntry o2) {
        int o1Val = o1.getOrder();
        int o2Val = o2.getOrder();

        if (o1Val < o2Val) {
            return -1;
        } else if(o1Val == o2Val) {
            return 0;
        } else {
            return 1;
        }
    }
}
