/*
 * Wraps a DOM Element as an entry point configuration whose getEntryPointType always answers XML,
 * so callers can tell it apart before reading getElement.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import org.w3c.dom.Element;

public class XmlEntryPointConfig implements EntryPointTypeProvider {
    private Element element;

    public XmlEntryPointConfig(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }

    public EntryPointConfigurationType getEntryPointType() {
        return EntryPointConfigurationType.XML;
    }
}
