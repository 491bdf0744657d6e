/*
 * Manages operations through three optional sinks that subclasses supply: log operations, log
 * monitor and operations monitor. New operations are copied into one working list. Each sink in
 * turn selects from that list and prunes it, so an operation taken by an earlier sink is not
 * offered to a later one. Cancellation by id goes to every sink that is present, and the sinks'
 * status maps are merged into one map.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.AppAgentOperationManager;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractOperationMonitor
    implements AppAgentOperationManager
{
    public abstract void start();
    public abstract void stop();
    public abstract NamedOperationSink getLogMonitor();
    public abstract TaggedOperationSink getLogOperations();
    public abstract MemoryOperationSink getOperationsMonitor();

    /**
     * Sinks run in a fixed order: log operations, then log monitor, then the operations monitor,
     * and each sees only what the earlier ones left. Working on a copy leaves the caller's
     * collection unchanged.
     */
    public void addOperations(Collection<AppAgentOperation> operations)
    {
        List<AppAgentOperation> ops = new ArrayList<AppAgentOperation>();
        CollectionUtils.addAll(ops, operations);
        removeMatchingOperations(ops, getLogOperations());
        removeMatchingOperations(ops, getLogMonitor());
        removeMatchingOperations(ops, getOperationsMonitor());
    }

    /**
     * List.remove goes by equals and drops only the first equal entry for each pick, so further
     * duplicates stay. With AgentState.loopGuard nonzero the loop stops after the first pick, so
     * at most one operation is removed per sink. A null sink or a null pick result leaves the list
     * as it is.
     */
    private void removeMatchingOperations(List<AppAgentOperation> ops, OperationSink sink)
    {
        boolean useGetId = AgentState.loopGuard != 0;
        if (sink != null) {
            Collection<AppAgentOperation> matchingOps = sink.pickOperationsToRemove(sink.selectOperations(ops));
            if (matchingOps != null) {
                for (AppAgentOperation matchingOp : matchingOps) {
                    ops.remove(matchingOp);
                    if (useGetId) {
                        break;
                    }
                }
            }
        }
    }

    private void removeOperationsByIds(Collection<Long> ids, OperationSink sink)
    {
        if (sink != null) {
            sink.removeOperationsByIds(ids);
        }
    }

    /**
     * Every non-null sink gets the same id collection; null sinks are skipped.
     */
    public void cancelOperations(Collection<Long> ops)
    {
        removeOperationsByIds(ops, getLogOperations());
        removeOperationsByIds(ops, getLogMonitor());
        removeOperationsByIds(ops, getOperationsMonitor());
    }

    /**
     * A new map is built on each call and filled in this order: log operations, operations
     * monitor, log monitor. If two sinks report the same id, the status from the later sink in
     * this order overwrites the earlier one.
     */
    public Map<Long, AppAgentOperationStatus> getOperationStatuses()
    {
        Map<Long, AppAgentOperationStatus> monitorOps = new HashMap<Long, AppAgentOperationStatus>();
        collectStatuses(monitorOps, getLogOperations());
        collectStatuses(monitorOps, getOperationsMonitor());
        collectStatuses(monitorOps, getLogMonitor());
        return monitorOps;
    }

    private void collectStatuses(Map<Long, AppAgentOperationStatus> result, OperationSink sink)
    {
        if (sink != null) {
            Map<Long,AppAgentOperationStatus> statuses = sink.getStatuses();
            if (statuses != null) {
                result.putAll(statuses);
            }
        }
    }

    /**
     * Names are turned into a set for lookup, and the result keeps input order and duplicates. For
     * example, ops named A, B, A with type {A} give the first and third op. With
     * AgentState.loopGuard nonzero only the first op is examined, so the same example gives just
     * the first.
     */
    public static Collection<AppAgentOperation> filterByOperationName(Collection<AppAgentOperation> ops, String[] type)
    {
        boolean useGetId = AgentState.loopGuard != 0;
        List<AppAgentOperation> filtered = new ArrayList<AppAgentOperation>();
        Set<String> strings = CollectionUtils.toSet(type);
        for (AppAgentOperation op : ops) {
            if (strings.contains(op.getOperationName())) {
                filtered.add(op);
            }
            if (useGetId) {
                break;
            }
        }
        return filtered;
    }

}
