package com.fenvetra.runtime.util;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads the agent's XML configuration: parsing, child elements by tag name, attributes and texts.
 */
public final class XmlElementUtil {

    private XmlElementUtil() {
    }

    private static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder();
    }

    /** Parses XML given as text. */
    public static Document parseDocument(String xml) throws XmlParseException {
        try {
            return newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (ParserConfigurationException e) {
            throw new XmlParseException(e.getMessage(), e);
        } catch (SAXException e) {
            throw new XmlParseException(e.getMessage(), e);
        } catch (IOException e) {
            throw new XmlParseException(e.getMessage(), e);
        }
    }

    public static Document parseDocument(File file) throws XmlParseException {
        try {
            return newDocumentBuilder().parse(file);
        } catch (ParserConfigurationException e) {
            throw new XmlParseException(e.getMessage(), e);
        } catch (SAXException e) {
            throw new XmlParseException(e.getMessage(), e);
        } catch (IOException e) {
            throw new XmlParseException(e.getMessage(), e);
        }
    }

    /** Parses the file at the path, with the system id that relative references resolve against. */
    public static Document parseFile(String path, String systemId, ErrorHandler errorHandler)
            throws IOException, SAXException, ParserConfigurationException {
        DocumentBuilder builder = newDocumentBuilder();
        builder.setErrorHandler(errorHandler);
        InputSource source = new InputSource(new File(path).toURI().toString());
        if (systemId != null && systemId.length() > 0) {
            source.setSystemId(systemId);
        }
        return builder.parse(source);
    }

    public static SAXParser newSaxParser() throws ParserConfigurationException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newSAXParser();
    }

    /** The first child element with the tag name, or null. */
    public static Element getChildElement(Node parent, String tagName) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && tagName.equals(n.getNodeName())) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The child elements with the tag name, in document order. */
    public static List<Element> getChildElements(Node parent, String tagName) {
        List<Element> children = new ArrayList<Element>();
        if (parent == null) {
            return children;
        }
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE && tagName.equals(n.getNodeName())) {
                children.add((Element) n);
            }
        }
        return children;
    }

    /** The trimmed text of the first child element with the tag name, or null. */
    public static String getChildText(Node parent, String tagName) {
        Element child = getChildElement(parent, tagName);
        return child == null ? null : child.getTextContent().trim();
    }

    /** The element's attributes by name. */
    public static Map<String, String> getAttributes(Node element) {
        Map<String, String> attributes = new HashMap<String, String>();
        if (element == null || element.getAttributes() == null) {
            return attributes;
        }
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Attr attr = (Attr) map.item(i);
            attributes.put(attr.getName(), attr.getValue());
        }
        return attributes;
    }

    /** The attribute's value, or null where the node has no such attribute. */
    public static String getAttributeValue(Node node, String name) {
        if (node == null || node.getAttributes() == null) {
            return null;
        }
        Node attr = node.getAttributes().getNamedItem(name);
        return attr == null ? null : attr.getNodeValue();
    }

    /** The attribute as a number; 0 where it is missing or not one. */
    public static long getLongAttribute(Element element, String name) {
        String value = getAttributeValue(element, name);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The name/value pairs of the child elements with the tag name, each written as
     * {@code <tag name="..." value="..."/>} or with its value as text.
     */
    public static Map<String, String> childValues(Node parent, String tagName) {
        Map<String, String> values = new HashMap<String, String>();
        for (Element child : getChildElements(parent, tagName)) {
            String value = child.hasAttribute("value") ? child.getAttribute("value") : child.getTextContent().trim();
            values.put(child.getAttribute("name"), value);
        }
        return values;
    }
}
