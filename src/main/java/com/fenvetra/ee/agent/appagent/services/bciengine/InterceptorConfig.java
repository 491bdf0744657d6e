package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import org.w3c.dom.Element;

/**
 * A binding's configuration as its entry in an interceptor config file gives it: the entry's
 * element, from which the interceptor resolves its working configuration.
 */
public class InterceptorConfig implements BciConfigurable, BciResolveParams {
    private final Element element;

    public InterceptorConfig(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return this.element;
    }
}
