package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;

/**
 * An entry point interceptor that reads its bindings' configuration from their rules.
 */
public interface EntryPointConfigResolver {

    /** The configuration of a binding of this entry point, or null where the rule gives none. */
    BciConfigurable resolveEntryPoint(BciResolveParams params);
}
