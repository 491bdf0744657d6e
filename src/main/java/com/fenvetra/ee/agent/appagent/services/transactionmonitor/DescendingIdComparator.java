/*
 * Sorts MetricEntry objects so that higher ids come first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.Comparator;

/**
 * Orders transactions by descending id.
 */
class DescendingIdComparator implements Comparator<MetricEntry> {

    public int compare(MetricEntry transaction1, MetricEntry transaction2) {

        int first = transaction1.getId();
        int second = transaction2.getId();

        // For ids 3 and 7, compare returns 1, which places 7 before 3; comparing instead of
        // subtracting keeps extreme ids from overflowing.
        if (first < second) {
            return 1;
        } else if (first == second) {
            return 0;
        } else {
            return -1;
        }
    }
}
