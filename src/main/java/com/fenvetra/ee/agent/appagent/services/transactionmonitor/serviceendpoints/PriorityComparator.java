/*
 * Orders match point definitions by the priority of their rules, highest first. For priorities 5
 * and 2, compare returns 2 - 5 = -3, so the priority 5 definition sorts ahead.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

import java.util.Comparator;

class PriorityComparator implements Comparator<CustomMatchPointDefinition> {
    public int compare(CustomMatchPointDefinition o1, CustomMatchPointDefinition o2) {
        int firstPriority = o1.getMatchPointRule().getPriority();
        int secondPriority = o2.getMatchPointRule().getPriority();

        return secondPriority - firstPriority;
    }
}
