package com.fenvetra.ee.agent.appagent.kernel.spi.data;

/**
 * The data of its own that a service's config entry carries, as read from the config file.
 */
public interface DataCollector {

    /** @return the service's data element as read (an org.w3c.dom.Element for the XML config) */
    Object getElement();
}
