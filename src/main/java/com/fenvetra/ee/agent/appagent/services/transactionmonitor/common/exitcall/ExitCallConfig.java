/*
 * Immutable exit-call settings: an enabled flag, a reportable flag and a list of backend discovery
 * rules.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.List;

public class ExitCallConfig {
    private final boolean enabled;
    private final boolean reportable;
    private final List<BackendDiscoveryState> rules;

    /**
     * Defaults: disabled, no rules, reportable.
     */
    public ExitCallConfig() {
        this(false, CollectionUtils.emptyList(), true);
    }

    public ExitCallConfig(boolean enabled, List<BackendDiscoveryState> rules, boolean reportable) {
        this.enabled = enabled;
        // The list reference is kept as passed, so later changes by the caller show through
        // getRules.
        this.rules = rules;
        this.reportable = reportable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isReportable() {
        return this.reportable;
    }

    public final List<BackendDiscoveryState> getRules() {
        return this.rules;
    }
}
