/*
 * Chooses an ExitCallDefinition implementation for a backend identity option by scanning its
 * naming options. Each option whose value equals labels[2] and whose name equals one of four other
 * labels selects one of four implementations, and the method returns null when no option matches.
 * The shared logger is exposed to package code through getLogger.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Factory for {@link ExitCallDefinition} objects
 */
public class BackendIdentifierFactory {

    private static final Logger log = Logger.getLogger("".intern());

    private static final String[] labels = { "".intern(), "".intern(), "".intern(),
            "".intern(), "".intern() };

    /**
     * Later matching options overwrite earlier ones, so when two options match, the last one in
     * list order decides the strategy. An option with a null name throws NullPointerException,
     * since equals is called on the name.
     */
    public static ExitCallDefinition create(BackendIdentityOption aOption) {
        ExitCallDefinition strategy = null;
        for (NameValuePair option : aOption.getNamingOptions()) {
            if (option.getName().equals(labels[3]) && StringUtils.isEqual(option.getValue(), labels[2])) {
                strategy = new BackendIdentityNamer(aOption);
            } else if (option.getName().equals(labels[1]) && StringUtils.isEqual(option.getValue(), labels[2])) {
                strategy = new BackendIdentityOptionAdapter(aOption);
            } else if (option.getName().equals(labels[4]) && StringUtils.isEqual(option.getValue(), labels[2])) {
                strategy = new CompositeBackendIdentityResolver(aOption);
            } else if (option.getName().equals(labels[0]) && StringUtils.isEqual(option.getValue(), labels[2])) {
                strategy = new BackendIdentityResolver(aOption);
            }
        }
        return strategy;
    }

    static Logger getLogger() {
        return log;
    }
}
