/*
 * Sorts custom exit points by ascending getOrder, so lower order numbers come first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.Comparator;

public class ExitCallOrderComparator implements Comparator<CustomExitPoint> {

    public int compare(CustomExitPoint o1, CustomExitPoint o2) {
        int o1Val = o1.getOrder();
        int o2Val = o2.getOrder();

        // Explicit comparisons instead of subtraction avoid int overflow for far-apart order
        // values.
        if (o1Val < o2Val) {
            return -1;
        } else if(o1Val == o2Val) {
            return 0;
        } else {
            return 1;
        }
    }
}
