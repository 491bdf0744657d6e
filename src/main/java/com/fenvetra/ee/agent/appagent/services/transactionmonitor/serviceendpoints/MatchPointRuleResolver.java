/*
 * Resolves a service endpoint id from the match point rules, which ServiceEndpointRules keeps
 * sorted by descending priority. MatchPointLookup.resolve chooses a result using the metric flag
 * and matcher, and a null or NONE result gives null. A match produces an id named after the
 * matched definition and typed by looking up its entry point type by name. Unlike the other
 * builders, this one passes an extra true argument when constructing the id.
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

public class MatchPointRuleResolver implements EndpointBuilder {
    private static final Logger logger = Logger.getLogger(de(stringToChars("")));

    private static final String debugPrefix = de(stringToChars(""));

    /**
     * Creates a ServiceEndpointId if there is a rule
     *
     * @return the service End Point id or null if none was created
     */
    public ServiceEndpointId createEndpointFor(ServiceEndpointRules rules, EnabledFlag enabledFlag, MatchPointMatcher matcher,
                                               EntryPointHandler entryPointHandler, EntryPointResolver entryPointResolver) {
        // Uses the match point rules, not the exit point rules that MatchPointEndpointResolver
        // reads, and the detector asks this builder first.
        List<CustomMatchPointDefinition> list = rules.getMatchPointRules();
        Set exclude = null;
        // As in MatchPointEndpointResolver, no exclusion set is passed and a fresh empty set is
        // created on each call.
        Set set = new HashSet();

        MatchPointResult result = MatchPointLookup.resolve(list, enabledFlag, matcher, exclude, set, null);
        if (null != result && MatchPointLookup.NONE != result) {
            if (logger.isDebugEnabled()) logger.debug(debugPrefix + result);
            CustomMatchPointDefinition def = result.getMatchedDefinition();
            TransactionEntryPointType type = def.getEntryPointType();
            String name = ExitPointNames.nullSafeToString(type, type);
            ServiceEndpointType serviceEndpointType = (ServiceEndpointType) ExitPointNames.enumValueOf(ServiceEndpointType.class, name);
            // The definition name is used for every entry point type here, with no normalized-name
            // step as in MatchPointEndpointResolver.
            return new ServiceEndpointId(def.getName(), serviceEndpointType, true);
        }
        return null;
    }

    private static char[] stringToChars(String s) { char[] chars = s.toCharArray(); if (chars.length < 2) chars[0] ^= 45; return chars; } private static String de(char
                                                                                                                                                                                                   [] chars) { for (int i = 0, length = chars.length; i < length; i++) { chars[i] ^= (i % 5 == 0) ? 33 : (i % 5 == 1) ? 47 : (i % 5 == 2) ? 52 : (i % 5 == 3) ? 105 : 45;  } return new String(chars).intern(); }; }
