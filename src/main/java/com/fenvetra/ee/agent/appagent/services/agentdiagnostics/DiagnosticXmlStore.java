/*
 * Keeps one static DOM document of diagnostic entries, loaded from or created at a file under a
 * directory named by a system property when the class is initialized, and written back to that
 * file by saveDocument. recordEntry finds or creates a section keyed by stacktraces plus title and
 * always adds a new detail element to it. It leaves sectionNode, contentNode and detailNode
 * pointing at that section, and appendContent, appendDetail, appendPropertyDetail and
 * hasChildEntries act on them. So recordEntry must come before the append calls, and resetNodes
 * clears these fields. initState tells whether the document was set up.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics;

import com.fenvetra.ee.util.javaspecific.MutableFlag;
import org.apache.log4j.Logger;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiagnosticXmlStore
{
    private static final Logger logger = Logger.getLogger(decode(unpack("")));


    /**
     * All fields are static and shared by every caller; the last three act as a cursor that only
     * recordEntry moves.
     */
    private static Document document;
    private static String filePath;
    private static Node rootNode;
    private static Node sectionNode;
    private static Node detailNode;
    private static Node contentNode;

    /**
     * Set to true only at the end of a successful initDocument; it stays false if the directory
     * property is missing or any step throws.
     */
    static final MutableFlag initState = new MutableFlag(false);

    /**
     * Declared above the static block on purpose: static initializers run in textual order, so
     * moving this array below it would leave it null while initDocument reads it.
     */
    private static final String[] encodedStrings = new String[] {decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack(""))
    };

    /**
     * Runs initDocument exactly once, on class load; there is no later retry if it fails.
     */
    static
    {
        initDocument();
    }


    private static void initDocument()
    {
        try
        {
            logger.info(encodedStrings[4]);

            // If the property is absent, document and filePath stay null, so the rest of the class
            // only works after initState reads true.
            String baseDir = System.getProperty(encodedStrings[2]);
            if (baseDir == null)
            {
                logger.error(encodedStrings[7]);
                initState.set(false);
                return;
            }

            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();

            File dir = new File(baseDir);
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            // The path is the directory string joined directly to a constant suffix, with no
            // separator added here.
            filePath = baseDir + encodedStrings[3];

            File file = new File(filePath);

            if (!file.exists())
            {
                logger.info(encodedStrings[9] + baseDir);
                // No file yet: start a new document whose only content is an empty root element.
                document = builder.newDocument();
                rootNode = document.createElement(encodedStrings[8]);
                document.appendChild(rootNode);
            }
            else
            {
                logger.info(encodedStrings[6] + baseDir);
                document = builder.parse(filePath);
                // Takes the first child as the root. findNodeByKey reads getDocumentElement
                // instead, so the two agree only when the file's first child is that element.
                rootNode = document.getFirstChild();

            }

            initState.set(true);

        }
        catch (Exception e)
        {
            logger.error(encodedStrings[5], e);
        }
    }


    /**
     * After this, hasChildEntries returns false, and the append methods have no parent until the
     * next recordEntry.
     */
    public static void resetNodes()
    {
        sectionNode = null;
        detailNode = null;
        contentNode = null;
    }

    /**
     * Linear scan of the root's children that reads the text at child, first child, first child.
     * This matches the section, content, key layout that recordEntry builds. It returns the first
     * matching section or null.
     */
    private static Node findNodeByKey(String key)
    {
        NodeList nodeList = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node titleNode = nodeList.item(i).getFirstChild();
            Node keyNode = titleNode.getFirstChild();

            if (key.equals(keyNode.getTextContent()))
            {
                logger.info(encodedStrings[12]);
                return nodeList.item(i);
            }
        }

        logger.info(encodedStrings[13]);
        return null;
    }

    public static void recordEntry(String stacktraces, String title)
    {
        try
        {
            logger.info(encodedStrings[16]);

            // No separator is inserted, so stacktraces "ab" with title "c" and stacktraces "a"
            // with title "bc" both give key "abc" and share one section.
            String key = stacktraces + "" + title;

            Node node = findNodeByKey(key);

            if (node == null)
            {
                // New section layout: section, then content, then a key element holding the full
                // key as the content's first child.
                sectionNode = document.createElement(encodedStrings[14]);
                rootNode.appendChild(sectionNode);

                contentNode = document.createElement(encodedStrings[19]);

                sectionNode.appendChild(contentNode);

                Element keyNode = document.createElement(encodedStrings[18]);

                keyNode.setTextContent(key);

                contentNode.appendChild(keyNode);

            }
            else
            {
                sectionNode = node;
                // Reuses the existing section, whose first child is the content element holding
                // the key.
                contentNode = sectionNode.getFirstChild();
            }

            // Added on every call, so recording the same key twice yields one section with two
            // detail elements.
            detailNode = document.createElement(encodedStrings[15]);
            sectionNode.appendChild(detailNode);

        }
        catch (Exception e)
        {
            logger.error(encodedStrings[17], e);
        }
    }

    /**
     * The content element always holds the key element as its first child. A fresh section has 1
     * child and returns false; after one appendContent it has 2 and returns true.
     */
    public static boolean hasChildEntries()
    {
        logger.info(encodedStrings[1]);
        if (contentNode == null)
            return false;

        if (contentNode.getChildNodes().getLength() > 1)
            return true;

        return false;
    }


    public static Node appendContent(String name, String value)
    {
        return createChildElement(contentNode, name, value);
    }

    public static Node appendDetail(String name, String value)
    {
        return createChildElement(detailNode, name, value);
    }

    public static Node appendPropertyDetail()
    {
        // The element is named after the property key and holds that system property's value. If
        // the property is unset, the value is null and the element is left empty.
        return createChildElement(detailNode, encodedStrings[0], System.getProperty(encodedStrings[0]));
    }


    private static Node createChildElement(Node parent, String name, String value)
    {
        Element child = document.createElement(name);

        // Text is set only for a non-empty name and a non-null value; otherwise the element is
        // appended empty.
        if (name != null && name.length() > 0 && value != null)
            child.setTextContent(value);

        parent.appendChild(child);
        return child;
    }

    /**
     * Serializes the whole document over filePath. Any exception, including one caused by a failed
     * initialization, is logged, not thrown.
     */
    public static void saveDocument()
    {
        try
        {
            logger.info(encodedStrings[10]);

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            DOMSource source = new DOMSource(document);

            StreamResult result = new StreamResult(new File(filePath));

            transformer.transform(source, result);

        }
        catch (Exception e)
        {
            logger.error(encodedStrings[11], e);
        }

    }

    private static char[] unpack(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] = (char) (chars[0] ^ '%');
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String decode(char[] chars)
    {

        for (int i = 0, l =chars.length; i < l; i++)
        {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 7 : (i % 5 == 1 ? 62 : (i % 5 == 2 ? 73 : (i % 5 == 3 ? 15
                    : 37)))));

        }

        return new String(chars).intern();
    }
}
