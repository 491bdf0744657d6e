package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import org.w3c.dom.Element;

/**
 * The data of its own that a service's entry carries in the agent's XML config: the element as read.
 */
public class XmlServiceData implements DataCollector {

    private Element element;

    public void load(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
