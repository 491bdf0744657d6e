package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the agent tells the controller about its application (the node, its business transactions,
 * its unresolved exit calls, the nodes it wants resolved, its diagnostic data, its enabled and
 * disabled components), or the controller's answer to it: the business transactions it registered
 * (with their ids), excluded, or has the agent add or remove, the exit calls and nodes it resolved,
 * and the ids of the diagnostic data. The request is sendable while the controller's address is known.
 */
public class ApplicationMonitoringSnapshotRequest extends ControllerRequest implements ApplicationMonitoringSnapshot {

    private static final String PROPERTY_PREFIX = "property.";

    public ApplicationMonitoringSnapshotRequest(String host, int port, String machineId, ActivityLogger logger) {
        super(host, port, null, logger);
        setParameter("machineId", machineId);
    }

    /**
     * Reads the controller's answer to the request.
     */
    public ApplicationMonitoringSnapshotRequest(ControllerExchange answer, ActivityLogger logger) throws RestException {
        super(answer, logger);
    }

    public void setBusinessTransactions(Collection<BusinessTransaction> businessTransactions) {
        for (BusinessTransaction bt : businessTransactions) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("id", String.valueOf(bt.getId()));
            putValue(values, "internalName", bt.getInternalName());
            putValue(values, "entryPointType", bt.getEntryPointType());
            values.put("componentId", String.valueOf(bt.getComponentId()));
            addArgument("businessTransaction", values);
        }
    }

    public Collection<BusinessTransaction> getBusinessTransactions() {
        return readBusinessTransactions("businessTransaction");
    }

    public Collection<BusinessTransaction> getBusinessTransactionsToAdd() {
        return readBusinessTransactions("businessTransactionToAdd");
    }

    public Collection<BusinessTransaction> getBusinessTransactionsToRemove() {
        return readBusinessTransactions("businessTransactionToRemove");
    }

    public Collection<BusinessTransaction> getExcludedBusinessTransactions() {
        return readBusinessTransactions("excludedBusinessTransaction");
    }

    private List<BusinessTransaction> readBusinessTransactions(String name) {
        List<BusinessTransaction> transactions = new ArrayList<BusinessTransaction>();
        for (Map<String, String> values : getArgumentValues(name)) {
            BusinessTransaction bt = new BusinessTransaction();
            bt.setId(longValue(values, "id"));
            bt.setInternalName(values.get("internalName"));
            if (values.get("entryPointType") != null) {
                bt.setEntryPointType(TransactionEntryPointType.valueOf(values.get("entryPointType")));
            }
            bt.setComponentId(longValue(values, "componentId"));
            transactions.add(bt);
        }
        return transactions;
    }

    public void setUnresolvedBackendCalls(Collection<UnresolvedBackendCallInfo> unresolvedBackendCalls) {
        for (UnresolvedBackendCallInfo call : unresolvedBackendCalls) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("id", String.valueOf(call.getId()));
            values.put("applicationComponentId", String.valueOf(call.getApplicationComponentId()));
            values.put("destinationApplicationId", String.valueOf(call.getDestinationApplicationId()));
            putValue(values, "displayName", call.getDisplayName());
            putResolution(values, call.getResolutionInfo());
            addArgument("unresolvedBackendCall", values);
        }
    }

    public Collection<UnresolvedBackendCallInfo> getUnresolvedBackendCalls() {
        List<UnresolvedBackendCallInfo> calls = new ArrayList<UnresolvedBackendCallInfo>();
        for (Map<String, String> values : getArgumentValues("unresolvedBackendCall")) {
            UnresolvedBackendCallInfo call = new UnresolvedBackendCallInfo();
            call.setId(longValue(values, "id"));
            call.setApplicationComponentId(longValue(values, "applicationComponentId"));
            call.setDestinationApplicationId(longValue(values, "destinationApplicationId"));
            call.setDisplayName(values.get("displayName"));
            call.setResolutionInfo(readResolution(values));
            calls.add(call);
        }
        return calls;
    }

    /**
     * @param nodeIds the nodes the agent wants the controller to resolve
     */
    public void setNodeIds(Collection<Long> nodeIds) {
        for (Long nodeId : nodeIds) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("id", String.valueOf(nodeId));
            addArgument("node", values);
        }
    }

    /**
     * @return how the controller resolved each node, by the node's id
     */
    public Map<Long, NodeResolutionInfo> getNodeResolutionInfos() {
        Map<Long, NodeResolutionInfo> resolutions = new HashMap<Long, NodeResolutionInfo>();
        for (Map<String, String> values : getArgumentValues("node")) {
            NodeResolutionInfo resolution = readResolution(values);
            if (resolution != null) {
                resolutions.put(longValue(values, "id"), resolution);
            }
        }
        return resolutions;
    }

    public void setDiagnosticData(Collection<ApplicationDiagnosticData> applicationDiagnosticData) {
        for (ApplicationDiagnosticData data : applicationDiagnosticData) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            putValue(values, "type", data.getDiagnosticType());
            putValue(values, "key", data.getKey());
            putValue(values, "name", data.getName());
            putValue(values, "summary", data.getSummary());
            addArgument("diagnosticData", values);
        }
    }

    /**
     * @return the ids the controller gave the diagnostic data, by key, by type of data
     */
    public Map<ApplicationDiagnosticDataType, Map<String, Long>> getDiagnosticDataCounts() {
        Map<ApplicationDiagnosticDataType, Map<String, Long>> ids = new HashMap<ApplicationDiagnosticDataType, Map<String, Long>>();
        for (Map<String, String> values : getArgumentValues("diagnosticData")) {
            if (values.get("type") == null || values.get("id") == null) {
                continue;
            }
            ApplicationDiagnosticDataType type = ApplicationDiagnosticDataType.valueOf(values.get("type"));
            Map<String, Long> typeIds = ids.get(type);
            if (typeIds == null) {
                typeIds = new HashMap<String, Long>();
                ids.put(type, typeIds);
            }
            typeIds.put(values.get("key"), longValue(values, "id"));
        }
        return ids;
    }

    public void setEnabledComponentIds(Long[] componentIds) {
        for (Long componentId : componentIds) {
            addComponentId("enabledComponent", componentId);
        }
    }

    public void setDisabledComponentIds(long[] componentIds) {
        for (long componentId : componentIds) {
            addComponentId("disabledComponent", componentId);
        }
    }

    private void addComponentId(String name, long componentId) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("id", String.valueOf(componentId));
        addArgument(name, values);
    }

    /**
     * Takes the components out of the enabled and disabled ones.
     */
    public void removeComponentIds(long[] componentIds) {
        for (Iterator<RESTArgument> it = getArguments().iterator(); it.hasNext(); ) {
            RESTArgument argument = it.next();
            if (argument.getName().equals("enabledComponent") || argument.getName().equals("disabledComponent")) {
                long id = longValue(argument.getValues(), "id");
                for (long componentId : componentIds) {
                    if (componentId == id) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * @return the request or answer as properties: each parameter's value, and the values of
     *         the arguments of each name
     */
    public Map<String, Object> getExtraProperties() {
        Map<String, Object> properties = new LinkedHashMap<String, Object>(getParameters());
        for (RESTArgument argument : getArguments()) {
            if (!properties.containsKey(argument.getName())) {
                properties.put(argument.getName(), getArgumentValues(argument.getName()));
            }
        }
        return properties;
    }

    private List<Map<String, String>> getArgumentValues(String name) {
        List<Map<String, String>> values = new ArrayList<Map<String, String>>();
        for (RESTArgument argument : getArguments()) {
            if (argument.getName().equals(name)) {
                values.add(argument.getValues());
            }
        }
        return values;
    }

    private static void putResolution(Map<String, String> values, NodeResolutionInfo resolution) {
        if (resolution == null) {
            return;
        }
        putValue(values, "exitPointType", resolution.getExitPointType());
        putValue(values, "exitPointSubtype", resolution.getExitPointSubtype());
        if (resolution.getProperties() != null) {
            for (NameValuePair property : resolution.getProperties()) {
                putValue(values, PROPERTY_PREFIX + property.getName(), property.getValue());
            }
        }
    }

    /**
     * @return the resolution in the values, or null when they have none
     */
    private static NodeResolutionInfo readResolution(Map<String, String> values) {
        if (values.get("exitPointType") == null) {
            return null;
        }
        List<NameValuePair> properties = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (value.getKey().startsWith(PROPERTY_PREFIX)) {
                properties.add(new NameValuePair(value.getKey().substring(PROPERTY_PREFIX.length()), value.getValue()));
            }
        }
        return new NodeResolutionInfo(TransactionExitPointType.valueOf(values.get("exitPointType")), values.get("exitPointSubtype"),
                properties.toArray(new NameValuePair[properties.size()]));
    }

    private static void putValue(Map<String, String> values, String name, Object value) {
        if (value != null) {
            values.put(name, String.valueOf(value));
        }
    }

    private static long longValue(Map<String, String> values, String name) {
        String value = values.get(name);
        return value == null || value.isEmpty() ? 0L : Long.parseLong(value);
    }
}
