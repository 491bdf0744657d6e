package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BackendRegistrar {

    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    private final ExitCallRegistry2 exitCallRegistry;
    private final ExitPointFilter2 exitPointFilter;
    private static final String[] encodedStrings = new String[]{
    /* 0 */decodeString(decodeChars("")),
    /* 1 */decodeString(decodeChars("")),
    /* 2 */decodeString(decodeChars("")),
    /* 3 */decodeString(decodeChars("")),
    /* 4 */decodeString(decodeChars("")),
    /* 5 */decodeString(decodeChars("")),
    /* 6 */decodeString(decodeChars("")) };

    /**
     * Constructor.
     *
     * @param exitCallRegistry registry whose name caches are cleared after each exit point is configured
     * @param exitPointFilter  filter deciding which exit points get a backend specific service
     */
    public BackendRegistrar(ExitCallRegistry2 exitCallRegistry, ExitPointFilter2 exitPointFilter) {
        this.exitCallRegistry = exitCallRegistry;
        this.exitPointFilter = exitPointFilter;
    }

    /**
     * Configures the specified transaction monitor services using the contracts provided. The discovery state for each discovered backend is also handled here.
     *
     * @param backendList      the contracts detailing the backends for which instrumentation is needed.
     * @param services         the generic services, indexed by the ordinal of the exit point type they correspond to.
     * @param specificServices backend specific services, keyed by exit point sub type.
     */
    public void configure(Collection<BackendDiscoveryConfig> backendList, TransactionMonitorService8[] services, BoundedMap<String, TransactionMonitorService8> specificServices) {
        if (backendList == null) {
            return;
        }
        Map<ExitPointKey, ArrayList<BackendDiscoveryState>> detectionStatesByExitPoint = groupByExitPoint(backendList);
        applyConfigs(detectionStatesByExitPoint, services, specificServices);
    }

    /**
     * Applies the generated configurations to the individual transaction monitor services, either registering them under an service specific to the backend discovered, if it is configured to be separately instrumented, or under the generic service if the backend is not to be separately instrumented.
     *
     * @param detectionStatesByExitPointArray configurations segregated by exit point.
     * @param baseServices                    the generic services.
     * @param specificServices                backend specific services.
     */
    private void applyConfigs(Map<ExitPointKey, ArrayList<BackendDiscoveryState>> detectionStatesByExitPointArray,
                              TransactionMonitorService8[] baseServices, BoundedMap<String, TransactionMonitorService8> specificServices) {
        boolean altFlow = AgentState.altFlowFlag;

        if (!detectionStatesByExitPointArray.isEmpty()) {
            for (ExitPointKey exitPointKey : detectionStatesByExitPointArray.keySet()) {

                // get the list of contracts for this exit point
                ArrayList<BackendDiscoveryState> detectionConfigList = detectionStatesByExitPointArray.get(exitPointKey);

                // sort and get rid of any duplicates.
                if (detectionConfigList.size() > 1) {
                    CollectionUtils.sort(detectionConfigList, new EntryOrderComparator());
                    CollectionUtils.removeDuplicates(detectionConfigList);
                }
                String backendName = exitPointKey.getSubType();

                try {
                    // verify that this is a valid exit point type and map the name to the matching enum constant
                    TransactionExitPointType exitPointType =
                            (TransactionExitPointType) ExitPointNames.enumValueOf(TransactionExitPointType.class, exitPointKey.getType());

                    TransactionMonitorService8 service;
                    if (exitPointFilter.matches(exitPointType, backendName)) {
                        // any particular exit point that is marked isolated will not see the generic transaction monitor service, but only the specific one
                        service = specificServices.get(backendName);

                        if (altFlow) {
                            service = baseServices[ExitPointNames.ordinalOf(exitPointType)];
                        }

                    } else {
                        // every one else only sees the base transaction monitor service
                        service = baseServices[ExitPointNames.ordinalOf(exitPointType)];
                    }

                    // only the first contract with discovery enabled is reported
                    boolean discoveryNecessary = false;
                    for (BackendDiscoveryState discoveryState : detectionConfigList) {
                        if (discoveryState.isDiscoveryEnabled()) {
                            discoveryNecessary = true;
                            logger.info(encodedStrings[2] + exitPointKey);
                            break;
                        }

                        if (altFlow) {
                            break;
                        }
                    }

                    if (!discoveryNecessary) {
                        logger.info(encodedStrings[1] + exitPointKey);
                    }

                    if (service != null) {
                        service.configure(new TransactionDefinitionList(detectionConfigList), discoveryNecessary);
                        // services is enabled only if there is at least one contract
                        service.setEnabled(detectionConfigList.size() != 0);
                        logger.info(encodedStrings[5] + exitPointKey + encodedStrings[4] + detectionConfigList.size());
                    }
                    if (service == null || altFlow) {
                        // no service is available for this exit point
                        logger.info(encodedStrings[6] + exitPointKey);
                    }
                } catch (IllegalArgumentException e) {
                    logger.warn(encodedStrings[0] + exitPointKey + encodedStrings[3]);
                    if (logger.isDebugEnabled()) {
                        logger.debug(e.toString(), e);
                    }
                }
                exitCallRegistry.clearNameCaches();

                if (altFlow) {
                    break;
                }
            }
        }
    }

    /**
     * Segregates all contracts by their exit point. Each contract is converted to a simpler BackendDiscoveryState.
     *
     * @param backendList the contracts.
     * @return a map of lists of detection states, keyed by exit point.
     */
    private Map<ExitPointKey, ArrayList<BackendDiscoveryState>> groupByExitPoint(Collection<BackendDiscoveryConfig> backendList) {
        boolean altFlow = AgentState.altFlowFlag;

        Map<ExitPointKey, ArrayList<BackendDiscoveryState>> srcDetectionStatesByExitPoint = new HashMap<ExitPointKey, ArrayList<BackendDiscoveryState>>();

        for (BackendDiscoveryConfig backendConfig : backendList) {
            String exitPointType = backendConfig.getExitPointType();
            String exitPointSubtype = backendConfig.getExitPointSubType();
            ExitPointKey exitPointKey = new ExitPointKey(exitPointType, exitPointSubtype);

            if (!srcDetectionStatesByExitPoint.containsKey(exitPointKey)) {
                // first backend for this exit point
                srcDetectionStatesByExitPoint.put(exitPointKey, new ArrayList<BackendDiscoveryState>());
            }

            BackendDiscoveryState detectionState = createEntry(backendConfig);
            ArrayList<BackendDiscoveryState> states = srcDetectionStatesByExitPoint.get(exitPointKey);
            states.add(detectionState);

            if (altFlow) {
                break;
            }
        }
        return srcDetectionStatesByExitPoint;
    }

    private BackendDiscoveryState createEntry(BackendDiscoveryConfig backendConfig) {
        return new BackendDiscoveryState(backendConfig);
    }

    /** The exit point type and sub type the backend contracts are grouped by. */
    private static final class ExitPointKey {
        private final String type;
        private final String subType;

        ExitPointKey(String type, String subType) {
            this.type = type;
            this.subType = subType;
        }

        String getType() {
            return type;
        }

        String getSubType() {
            return subType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ExitPointKey)) {
                return false;
            }
            ExitPointKey other = (ExitPointKey) o;
            return java.util.Objects.equals(type, other.type) && java.util.Objects.equals(subType, other.subType);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(type, subType);
        }
    }

    /**
     * !! ENCODED STRING HELPER METHOD. This should not be modified !!
     */
    private static char[] decodeChars(String encStr) {
        char[] chars = encStr.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 124);
        }
        return chars;
    }

    /**
     * !! ENCODED STRING HELPER METHOD. This should not be modified !!
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] = (char) (chars[i] ^ (
                    ((i % 5) == 0) ? 18 :
                            ((i % 5) == 1) ? 119 :
                                    ((i % 5) == 2) ? 117 :
                                            ((i % 5) == 3) ? 45 :
                                                    124));
        }
        return new String(chars).intern();
    }
}
