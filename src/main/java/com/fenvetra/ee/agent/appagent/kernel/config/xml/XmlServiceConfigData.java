package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * A changed part of the agent's XML config handed to its handler: the element's attributes as
 * properties and the element itself as the data.
 */
public class XmlServiceConfigData implements ConfigData {

    private final XmlServiceData data = new XmlServiceData();

    private final Map<String, String> properties = new HashMap<String, String>();

    public XmlServiceConfigData(Element element) {
        data.load(element);
        if (element != null) {
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Node attribute = attributes.item(i);
                properties.put(attribute.getNodeName(), attribute.getNodeValue());
            }
        }
    }

    /** A config part names no service class. */
    public String getSourceName() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getLocation() {
        return null;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public DataCollector getCollector() {
        return data;
    }
}
