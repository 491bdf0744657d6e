package com.fenvetra.ee.agent.configuration;

import com.fenvetra.ee.agent.appagent.kernel.selfservice.AgentIdentityResolver;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.ConnectionSettings;
import com.fenvetra.ee.agent.resolver.ResolverSession;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlParseException;
import com.fenvetra.ee.util.logging.ActivityLogger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the agent's connection settings and starts their resolution. The settings are the text
 * elements at the top of the agent's config file (XML), then those of a given file (XML, or else a
 * properties file) over them; a system property of a setting's name overrides it.
 */
public class ConfigurationFactory {

    private ConfigurationFactory() {
    }

    /**
     * @param logger       where the reading is logged
     * @param basePath     the agent's config file
     * @param resolver     the agent's names, given or still being worked out
     * @param fallbackPath a file whose settings go over those of the config file, or null
     */
    public static ConfigurationSource create(ActivityLogger logger, String basePath, AgentResolver resolver, String fallbackPath) {
        Map<String, String> settings = new HashMap<String, String>();
        read(logger, basePath, settings);
        if (fallbackPath != null) {
            read(logger, fallbackPath, settings);
        }
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            String value = SystemProperties.getProperty(entry.getKey());
            if (value != null) {
                entry.setValue(value);
            }
        }
        if (resolver instanceof AgentIdentityResolver) {
            // Names not given get their defaults; a missing node name is worked out as the application starts.
            AgentIdentityResolver identityResolver = (AgentIdentityResolver) resolver;
            identityResolver.resolveIdentity();
            identityResolver.start();
        }
        ResolverSession session = new ResolverSession(logger, new ConnectionSettings(settings), resolver, localHostName(logger));
        return new ConfigurationSource(session, resolver);
    }

    private static void read(ActivityLogger logger, String path, Map<String, String> settings) {
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            if (logger.isDebugEnabled()) {
                logger.debug("No readable config file at " + file.getAbsolutePath());
            }
            return;
        }
        try {
            readElements(XmlElementUtil.parseDocument(file).getDocumentElement(), settings);
        } catch (XmlParseException notXml) {
            Properties properties = new Properties();
            try {
                InputStream in = new FileInputStream(file);
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                logger.warn("Config file " + file.getAbsolutePath() + " can't be read", e);
                return;
            }
            for (String name : properties.stringPropertyNames()) {
                settings.put(name, properties.getProperty(name).trim());
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Read config file " + file.getAbsolutePath());
        }
    }

    // A child of the root, or of a group directly under the root, that holds only text is one
    // setting, named as the element; deeper elements (such as service definitions) are not.
    private static void readElements(Element root, Map<String, String> settings) {
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                if (!readSetting((Element) n, settings)) {
                    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c.getNodeType() == Node.ELEMENT_NODE) {
                            readSetting((Element) c, settings);
                        }
                    }
                }
            }
        }
    }

    // Puts the element's text as a setting; false where the element holds other elements.
    private static boolean readSetting(Element element, Map<String, String> settings) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return false;
            }
        }
        String text = element.getTextContent().trim();
        if (text.length() > 0) {
            settings.put(element.getNodeName(), text);
        }
        return true;
    }

    private static String localHostName(ActivityLogger logger) {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            logger.warn("Local host name unknown", e);
            return null;
        }
    }
}
