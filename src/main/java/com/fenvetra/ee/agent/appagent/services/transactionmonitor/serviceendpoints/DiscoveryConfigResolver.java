/*
 * Builds a service endpoint id from the discovery naming settings of the match configs. The
 * configs are walked in order, and the first one that produces a usable id wins. That config must
 * be enabled, the entry point handler must be enabled too, and its naming must produce a non-null
 * name. The id is typed by that config's entry point type. A config whose generated name is null
 * is passed over, and null is returned when no config qualifies.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

public class DiscoveryConfigResolver implements EndpointBuilder {

    private static final Logger logger = Logger.getLogger(de(stringToChars("")));

    /**
     * Longest endpoint name kept. A longer generated name is shortened by substring before the id
     * is built.
     */
    private static final int MAX_ENDPOINT_NAME_LENGTH = 100;

    private static final String debugPrefix = de(stringToChars(""));

    /**
     * {@inheritDoc}
     */
    public ServiceEndpointId createEndpointFor(ServiceEndpointRules rules, EnabledFlag enabledFlag, MatchPointMatcher matcher,
                                               EntryPointHandler tR, EntryPointResolver epR) {

        for (ServiceEndpointMatchConfig config : rules.getMatchConfigs()) {
            if (config.isEnabled()) {
                // The handler check is inside the loop, so a disabled handler makes every config
                // fall through and the method return null.
                if (tR.isEnabled()) {
                    // The resolver builds the name from the metric flag, this config's naming
                    // settings and the handler.
                    String endpointName = epR.generateName(enabledFlag, config.getDiscoveryConfig().getNamingConfig(), tR);
                    if (logger.isDebugEnabled()) logger.debug(debugPrefix + endpointName);
                    if (endpointName != null) {
                        // Truncate name if too long
                        if (endpointName.length() > MAX_ENDPOINT_NAME_LENGTH) {
                            endpointName = endpointName.substring(0, MAX_ENDPOINT_NAME_LENGTH - 1);
                        }
                        // The entry point type is turned into its string form, and that name is
                        // looked up among the ServiceEndpointType constants to type the id.
                        TransactionEntryPointType type = config.getEntryPointType();
                        String name = ExitPointNames.nullSafeToString(type, type);
                        ServiceEndpointType serviceEndpointType = (ServiceEndpointType) ExitPointNames.enumValueOf(ServiceEndpointType.class, name);

                        return new ServiceEndpointId(endpointName, serviceEndpointType);
                    }
                }
            }
        }
        return null;
    }

    private static char[] stringToChars(String s) { char[] chars = s.toCharArray(); if (chars.length < 2) chars[0] ^= 123; return chars; } private static String de(char[] chars) { for (int i = 0, length = chars.length; i < length; i++) { chars[i] ^= (i % 5 == 0) ? 87 : (i % 5 == 1) ? 54 : (i % 5 == 2) ? 8 : (i % 5 == 3) ? 126 : 123;  } return new String(chars).intern(); }; }
