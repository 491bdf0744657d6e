/*
 * Provides static helpers over exit calls grouped by type; removeExpiredCalls prunes, in place,
 * every inner map of the calls that fall below both snapshot thresholds.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExitCallMapFilter
{
    public static ArrayList<String> extractKeys(Map<String, Map<String, SnapshotExitCall>> snapshotExitCallsByType)
    {
        return null;
    }

    public static void removeExpiredCalls(Map<String, Map<String, SnapshotExitCall>> snapshotExitCallsByType, List<String> topKeys)
    {
        for (Map<String, SnapshotExitCall> snapshotExitCallMap : snapshotExitCallsByType.values())
        {
            // Removal goes through the iterator so each inner map can be changed while it is
            // walked; the outer map keeps its entry even when an inner map ends up empty.
            for (Iterator<SnapshotExitCall> iterator = snapshotExitCallMap.values().iterator(); iterator.hasNext();)
            {
                SnapshotExitCall snapshotExitCall = iterator.next();
                if (TransactionSnapshotHelper.isUnderThreshold(snapshotExitCall))
                {
                    iterator.remove();
                }
            }
        }
    }
}
