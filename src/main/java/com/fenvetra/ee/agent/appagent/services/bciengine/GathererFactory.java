package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;

/**
 * Makes the data gatherer configured by a rule's XML element.
 */
public interface GathererFactory {

    /** The gatherer, or null where the rule configures none. */
    BciConfigurable createGatherer(BciResolveParams source);
}
