package com.fenvetra.runtime.util;

import java.io.File;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;

/**
 * Builds an XML document element by element and writes it to a file; also turns nodes into text
 * for log messages.
 */
public class XmlWriter {

    private final Document document;

    public XmlWriter() throws ParserConfigurationException {
        this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    public Document getDocument() {
        return document;
    }

    public Element createElement(String tagName) {
        return document.createElement(tagName);
    }

    /** A new element with the tag name, appended to the parent. */
    public Element appendElement(String tagName, Element parent) {
        Element element = document.createElement(tagName);
        parent.appendChild(element);
        return element;
    }

    /** Sets the attribute of the element to the value. */
    public void addAttribute(Element element, String name, String value) {
        element.setAttribute(name, value);
    }

    /** A new element with the tag name, the text and the attributes, appended to the parent. */
    public Element appendTextElement(Element parent, String tagName, String text, Map<String, String> attributes) {
        Element element = appendElement(tagName, parent);
        if (attributes != null) {
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                element.setAttribute(e.getKey(), e.getValue());
            }
        }
        if (text != null) {
            element.appendChild(document.createTextNode(text));
        }
        return element;
    }

    public void write(String fileName) throws ConfigException {
        write(document.getDocumentElement(), fileName);
    }

    /** Writes the element and what it holds to the file, indented. */
    public static void write(Node node, String fileName) throws ConfigException {
        try {
            newTransformer().transform(new DOMSource(node), new StreamResult(new File(fileName)));
        } catch (TransformerException e) {
            throw (ConfigException) new ConfigException(e.getMessage()).initCause(e);
        }
    }

    /** The node as indented XML text, for log messages. */
    public static String toXmlString(Node node) {
        if (node == null) {
            return null;
        }
        try {
            StringWriter out = new StringWriter();
            newTransformer().transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (TransformerException e) {
            return node.toString();
        }
    }

    private static Transformer newTransformer() throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        return transformer;
    }
}
