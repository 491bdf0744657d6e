/*
 * Decides whether an error should be ignored by looking up the exact runtime class name of the
 * error in a set of names. The set starts as a fixed default set. When the configured property
 * changes, the listener replaces it with the union of the defaults and the configured names. The
 * constructor registers the instance as the listener for that property and hands it to
 * ErrorFactory.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the set of ignored error class names: a default set plus the ones from the configuration property.
 */
public class IgnoredErrorFilter implements ServicePropertyListener {
    private static final Logger logger = Logger.getLogger(decode(toChars("")));

    /**
     * Filled once in the static block and never modified afterwards. It is used directly as the
     * initial set and copied into every replacement.
     */
    private static final Set<String> defaultIgnored;

    static {
        HashSet<String> ignored = new HashSet<String>();
        ignored.add(decode(toChars("")));
        ignored.add(decode(toChars("")));
        ignored.add(decode(toChars("")));
        ignored.add(decode(toChars("")));
        ignored.add(decode(toChars("")));
        ignored.add(decode(toChars("")));
        ignored.add(decode(toChars("")));
        defaultIgnored = ignored;
    }

    public static final String IGNORED_ERRORS_PROPERTY = decode(toChars(""));

    private static final String[] STRINGS = { decode(toChars("")), decode(toChars("")) };

    /**
     * Volatile so that a set published by the property callback is visible to threads calling
     * isIgnored. The set is always swapped whole and never changed in place.
     */
    private volatile Set<String> ignoredClassNames;

    public IgnoredErrorFilter(IConfigManager settings) {
        registerListener(settings);
        ignoredClassNames = defaultIgnored;
        ErrorFactory.setIgnoredErrorFilter(this);
    }

    private void registerListener(IConfigManager settings) {
        settings.registerConfigPropertyChangeListener(STRINGS[0], new String[] { IGNORED_ERRORS_PROPERTY }, this);
    }

    public void servicePropertyChanged(String componentName, String propName, String propValue) {
        // Changes to any other property of the component are ignored.
        if (IGNORED_ERRORS_PROPERTY.equals(propName)) {
            Set<String> newIgnored = StringUtils.splitToSet(propValue);
            // A new set is built each time, so readers never see a half-filled set. Because the
            // defaults are always added, configuration can add names but never remove a default.
            Set<String> toIgnore = new HashSet<String>();
            toIgnore.addAll(defaultIgnored);
            toIgnore.addAll(newIgnored);
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[1] + toIgnore.toString());
            }
            ignoredClassNames = toIgnore;
        }
    }

    /**
     * Exact name comparison only, so a subclass of an ignored class is not ignored unless its own
     * name is listed. error must be non-null.
     */
    public boolean isIgnored(Throwable error) {
        String className = ClassLoaderLookup.getClassName(error.getClass());
        return ignoredClassNames.contains(className);
    }

    // decoding of the obfuscated string constants
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x5f;
        }
        return chars;
    }

    /**
     * Each character is XORed with a key chosen by position modulo 5 (113, 50, 27, 67, 95), and
     * the result is interned.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
