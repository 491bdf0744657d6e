/*
 * Holds the service endpoint rules an entry point handler exposes: match point rules, exit point
 * rules and match configs. Each group has a flag telling whether any of its entries is enabled.
 * The two definition setters wrap each definition in an adapter, sort by descending priority, and
 * then store the new list and flag. The config setter stores the given list as it is.
 * isAnyRuleEnabled ORs the three flags, and the detector uses it to decide whether to try
 * detection at all.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceEndpointRules {

    private static final String[] messages = {
            de("".toCharArray()), de("".toCharArray()), de("".toCharArray()), de("".toCharArray())
    };

    /**
     * The flags are volatile so that a thread reading them sees a setter's latest values. Each
     * flag is written only by its own setter.
     */
    private volatile boolean exitRulesEnabled = false;

    private volatile boolean matchRulesEnabled = false;

    private volatile boolean configsEnabled = false;

    /**
     * The lists start empty and are never set to null. The setters replace the reference rather
     * than editing the list in place.
     */
    private List<CustomMatchPointDefinition> matchPointRules = new ArrayList<CustomMatchPointDefinition>();

    private List<CustomMatchPointDefinition> exitPointRules = new ArrayList<CustomMatchPointDefinition>();

    private List<ServiceEndpointMatchConfig> matchConfigs = new ArrayList<ServiceEndpointMatchConfig>();

    public ServiceEndpointRules() {
    }

    public List<CustomMatchPointDefinition> getMatchPointRules() {
        return matchPointRules;
    }

    public List<CustomMatchPointDefinition> getExitPointRules() {
        return exitPointRules;
    }

    public List<ServiceEndpointMatchConfig> getMatchConfigs() {
        return matchConfigs;
    }

    public void setMatchPointRules(List<ServiceEndpointDefinition> serviceEndpointDefinitionList) {
        // A null argument is ignored, keeping the previous rules and flag. An empty list clears
        // the rules and sets the flag to false.
        if (serviceEndpointDefinitionList == null) return;
        List<CustomMatchPointDefinition> list = new ArrayList<CustomMatchPointDefinition>();
        boolean state = false;
        for (ServiceEndpointDefinition div : serviceEndpointDefinitionList) {
            list.add(new ServiceEndpointDefinitionAdapter(div));
            // The flag becomes true if at least one rule is enabled. For example, rules that are
            // disabled, enabled, disabled give true.
            if (div.getMatchPointRule().isEnabled()) {
                state = true;
            }
        }
        // Sorting happens before the field is assigned, so the stored list is the one returned by
        // sortByPriority.
        list = sortByPriority(list);
        this.matchPointRules = list;
        this.matchRulesEnabled = state;
    }

    public void setExitPointRules(List<ServiceEndpointDefinition> serviceEndpointDefinitionList) {
        if (serviceEndpointDefinitionList == null) return;
        List<CustomMatchPointDefinition> list = new ArrayList<CustomMatchPointDefinition>();
        boolean state = false;
        for (ServiceEndpointDefinition div : serviceEndpointDefinitionList) {
            list.add(new ServiceEndpointDefinitionAdapter(div));
            if (div.getMatchPointRule().isEnabled()) {
                state = true;
            }
        }
        list = sortByPriority(list);
        this.exitPointRules = list;
        this.exitRulesEnabled = state;
    }

    public void setMatchConfigs(List<ServiceEndpointMatchConfig> matchConfigs) {
        // Null keeps the old configs. Otherwise the scan stops at the first enabled config, and
        // the caller's list object itself is stored.
        if (matchConfigs == null) return;
        boolean state = false;
        for (ServiceEndpointMatchConfig config : matchConfigs) {
            if (config.isEnabled()) {
                state = true;
                break;
            }
        }
        this.matchConfigs = matchConfigs;
        this.configsEnabled = state;
    }

    /**
     * This method only returns the flag set during the setXXX method. An overridden implementation
     * may choose to handle additional scenarios.
     *
     * @see com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.DisableAwareServiceEndpointRules
     */
    public boolean isAnyRuleEnabled() {
        // One enabled group is enough. For example, a single enabled exit rule returns true even
        // when no config or match rule is enabled.
        return configsEnabled || exitRulesEnabled || matchRulesEnabled;
    }

    public String toString() {
        // The text is built from the message table, the combined flag, the exit point rules and
        // the configs. The match point rules are not part of it.
        return messages[3] + isAnyRuleEnabled() + messages[2] + exitPointRules + messages[0] + matchConfigs + messages[1];
    }

    private List<CustomMatchPointDefinition> sortByPriority(List<CustomMatchPointDefinition> list) {
        if (list == null) {
            return new ArrayList<CustomMatchPointDefinition>();
        }
        else {
            // The list passed in goes to CollectionUtils.sort with PriorityComparator, which ranks
            // higher priorities first, and that same list object is returned.
            CollectionUtils.sort(list, new PriorityComparator());
            return list;
        }
    }

    private static String de(char[] chars) { for (int i = 0, length = chars.length; i < length; i++) { chars[i] ^= (i % 5 == 0) ? 71 : (i % 5 == 1) ? 16 : (i % 5 == 2) ? 114 : (i % 5 == 3) ? 109 : 52;  } return new String(chars).intern(); }
}
