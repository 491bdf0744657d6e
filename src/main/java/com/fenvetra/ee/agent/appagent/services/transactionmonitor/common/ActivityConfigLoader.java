package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a custom activity configuration (the agent's file or an async framework's resource) into a
 * CustomActivityConfig. The XML names the fields: each child element sets the field of its name
 * on the object its parent stands for; text sets strings, numbers, booleans and enum constants;
 * the children of an array field's element are its items. A file that can't be read gives an
 * empty configuration, which the configurator leaves out.
 */
final class ActivityConfigLoader {

    private static final Logger logger = Logger.getLogger(ActivityConfigLoader.class);

    private ActivityConfigLoader() {
    }

    static CustomActivityConfig loadFile(String fileName) {
        try {
            return read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName)).getDocumentElement());
        } catch (Exception e) {
            logger.error("can't read custom activity configuration " + fileName, e);
            return new CustomActivityConfig();
        }
    }

    static CustomActivityConfig loadResource(InputStream in, String name) {
        try {
            return read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        } catch (Exception e) {
            logger.error("can't read custom activity configuration " + name, e);
            return new CustomActivityConfig();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static CustomActivityConfig read(Element root) throws Exception {
        CustomActivityConfig config = (CustomActivityConfig) toValue(root, CustomActivityConfig.class);
        if (logger.isDebugEnabled()) {
            logger.debug("custom activity configuration read from <" + root.getTagName() + ">");
        }
        return config;
    }

    private static Object toValue(Element element, Class<?> type) throws Exception {
        String text = element.getTextContent().trim();
        if (type == String.class) {
            return text;
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text);
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(text);
        }
        if (type.isEnum()) {
            return Enum.valueOf(type.asSubclass(Enum.class), text);
        }
        if (type.isArray()) {
            List<Element> items = childElements(element);
            Object array = Array.newInstance(type.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, toValue(items.get(i), type.getComponentType()));
            }
            return array;
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object target = constructor.newInstance();
        for (Element child : childElements(element)) {
            Field field = findField(type, child.getTagName());
            if (field == null) {
                logger.warn("custom activity configuration: no field " + child.getTagName() + " in " + type.getName());
                continue;
            }
            field.setAccessible(true);
            field.set(target, toValue(child, field.getType()));
        }
        return target;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    private static List<Element> childElements(Element element) {
        List<Element> children = new ArrayList<Element>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                children.add((Element) n);
            }
        }
        return children;
    }
}
