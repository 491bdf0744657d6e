/*
 * Loads classes by name through the class loader repository of a given MBean server. It logs at
 * trace level when a class is found and at debug level when the server has no repository. The
 * static initializer fills defaultName and the messages array once by passing character arrays
 * through decode. Those messages are then joined with the class name, the repository or the server
 * in the log lines.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import org.apache.log4j.Logger;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.loading.ClassLoaderRepository;

public class ClassLoaderHelper {

    public static final String defaultName;
    private static final String[] messages;

    static {
        String[] decoded = new String[3];
        defaultName = decode("".toCharArray());
        decoded[0] = decode("".toCharArray());
        decoded[1] = decode("".toCharArray());
        decoded[2] = decode("".toCharArray());
        messages = decoded;
    }

    /**
     * decodes a string
     *
     * @param charsIn the characters to decode
     */
    private static String decode(char[] charsIn) {
        char[] chars = charsIn;
        // Each character is XORed with one of five keys chosen by its index modulo 5, so index 5
        // reuses the key of index 0.
        for (int i = 0, k = chars.length; i < k; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char) (c ^ 18); break;
                case 1: c = (char) (c ^ 100); break;
                case 2: c = (char) (c ^ 57); break;
                case 3: c = (char) (c ^ 101); break;
                default: c = (char) (c ^ 81); break;
            }
            // chars is the caller's array, so the input is overwritten in place rather than
            // copied.
            chars[i] = c;
        }

        return new String(chars).intern();
    }

    /**
     * Loads a class from the ClassLoader repository of an MBean server.
     */
    public static Class loadClass(MBeanServer mbeanServer, String name, Logger logger) throws ClassNotFoundException {
        Class clazz = null;
        ClassLoaderRepository clRepository = MBeanServerFactory.getClassLoaderRepository(mbeanServer);
        // With no repository, clazz stays null and null is returned instead of an exception; a
        // name the repository cannot resolve makes loadClass throw ClassNotFoundException instead.
        if (null != clRepository) {
            clazz = clRepository.loadClass(name);
            if (null != clazz && logger.isTraceEnabled()) {
                logger.trace(messages[2] + name + messages[0] + clRepository + "");
            }
        } else if (logger.isDebugEnabled()) {
            logger.debug(messages[1] + mbeanServer + "");
        }
        return clazz;
    }
}
