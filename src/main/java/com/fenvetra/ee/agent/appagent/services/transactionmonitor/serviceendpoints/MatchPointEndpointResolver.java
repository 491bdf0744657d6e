/*
 * Resolves a service endpoint id from the exit point rules by passing them, with the metric flag
 * and matcher, to MatchPointLookup.resolve. A null result, or the NONE marker, yields null. If the
 * matched definition's entry point type is one of four supported types, the id is named after a
 * normalized name taken from the result. Otherwise it is named after the definition itself. In
 * both cases the endpoint type is looked up by name from the definition's entry point type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointLookup;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchPointEndpointResolver implements EndpointBuilder {

    private static final Logger logger = Logger.getLogger(de(stringToChars("")));

    private static final String debugPrefix = de(stringToChars(""));

    /**
     * Constructs an end point id
     *
     * @param rules the defined rules
     * @return the endpoint id, or null if no rule matched
     */
    public ServiceEndpointId createEndpointFor(ServiceEndpointRules rules, EnabledFlag enabledFlag, MatchPointMatcher matcher,
                                        EntryPointHandler entryPointResolver, EntryPointResolver epR) {
        List<CustomMatchPointDefinition> list = rules.getExitPointRules();
        // No exclusion set is passed, and a new empty set goes to the lookup on every call, so
        // nothing in it carries over between calls.
        Set exclude = null;
        Set set = new HashSet();

        MatchPointResult result = MatchPointLookup.resolve(list, enabledFlag, matcher, exclude, set, null);

        // NONE is compared by reference, so it serves as a shared marker distinct from a null
        // result, and both mean no endpoint.
        if (result == null || MatchPointLookup.NONE == result) {
            return null;
        }

        if (logger.isDebugEnabled()) logger.debug(debugPrefix + result);

        CustomMatchPointDefinition def = result.getMatchedDefinition();
        TransactionEntryPointType entryPointType = def.getEntryPointType();
        if (isSupportedEntryPointType(entryPointType)) {
            // Use the display name found in the match result
            Set<String> set2 = result.getNormalizedNames();
            // For a supported type, a null or empty name set ends with null. The definition's own
            // name is not used as a fallback on this path.
            if (null != set2 && set2.size() > 0) {
                TransactionEntryPointType type = def.getEntryPointType();
                String name = ExitPointNames.nullSafeToString(type, type);
                ServiceEndpointType serviceEndpointType = (ServiceEndpointType) ExitPointNames.enumValueOf(ServiceEndpointType.class, name);

                // Only one name is used, whichever the set's iterator returns first, so with
                // several names the choice follows that set's iteration order.
                return new ServiceEndpointId(set2.iterator().next(), serviceEndpointType);
            }
            return null;
        }
        // Use the name from definition
        TransactionEntryPointType type = def.getEntryPointType();
        String name = ExitPointNames.nullSafeToString(type, type);
        ServiceEndpointType serviceEndpointType = (ServiceEndpointType) ExitPointNames.enumValueOf(ServiceEndpointType.class, name);

        return new ServiceEndpointId(def.getName(), serviceEndpointType);
    }

    /**
     * True only for SERVLET, ASP_DOTNET, POJO and POCO. A null type gives false and so takes the
     * definition-name path.
     */
    private boolean isSupportedEntryPointType(TransactionEntryPointType entryPointType) {
        return entryPointType == TransactionEntryPointType.SERVLET
                || entryPointType == TransactionEntryPointType.ASP_DOTNET
                || entryPointType == TransactionEntryPointType.POJO
                || entryPointType == TransactionEntryPointType.POCO;
    }

    private static char[] stringToChars(String s) { char[] chars = s.toCharArray(); if (chars.length < 2) chars[0] ^= 37; return chars; } private static String de(char[] chars) { for (int i = 0, length = chars.length; i < length; i++) { chars[i] ^= (i % 5 == 0) ? 110 : (i % 5 == 1) ? 68 : (i % 5 == 2) ? 33 : (i % 5 == 3) ? 66 : 37;  } return new String(chars).intern(); }; }
