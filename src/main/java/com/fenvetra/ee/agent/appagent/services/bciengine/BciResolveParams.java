package com.fenvetra.ee.agent.appagent.services.bciengine;

import org.w3c.dom.Element;

/**
 * What a binding's configuration is resolved from: the XML element of its rule.
 */
public interface BciResolveParams {

    Element getElement();
}
