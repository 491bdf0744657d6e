/*
 * Loads classes child-first from its own URLs, except names matching a regex in
 * parentFirstPatterns, which go to the superclass's loadClass. A match in childFirstPatterns
 * overrides a parent-first match, but that array is empty, so only the parent-first list has any
 * effect. A class missing from the URLs is looked up with findFallbackClass, and the first
 * lookup's ClassNotFoundException is rethrown if that fails too.
 */
package com.appdynamics.ee.agent.proxy.bootstrap.multiagent;

import java.net.URL;

public class IsolatedClassLoader extends com.fenvetra.ee.agent.appagent.services.multiagentmanager.IsolatedClassLoader {
    /**
     * Checked with String.matches, so a pattern must match the whole class name; AgentLoader also
     * passes this array to a class inside the loader.
     */
    static final String[] parentFirstPatterns = {decode(""),
                                                 decode(""),
                                                 decode(""),
                                                 decode(""),
                                                 decode("")};

    static final String[] childFirstPatterns = {};

    public IsolatedClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> clz = null;
        boolean childFirstLoad = false;

        // With the array empty this loop never sets childFirstLoad.
        for (String childFirstPat : childFirstPatterns) {
            if (name.matches(childFirstPat)) {
                childFirstLoad = true;
                break;
            }
        }

        boolean parentFirstLoad = false;
        if (!childFirstLoad) {
            for (String parentFirstPat : parentFirstPatterns) {
                if (name.matches(parentFirstPat)) {
                    parentFirstLoad = true;
                    break;
                }

            }
        }

        if (parentFirstLoad) {
            return super.loadClass(name, resolve);
        }

        // Reusing a class this loader already has returns the same Class instead of calling
        // findClass again.
        clz = findLoadedClass(name);

        if (clz == null) {
            try {
                clz = findClass(name);
            } catch (ClassNotFoundException cnfe) {
                try {
                    clz = findFallbackClass(name);
                } catch (ClassNotFoundException cnfe2) {
                    // The first exception is rethrown, so the error reports the lookup in this
                    // loader's own URLs, not the fallback.
                    throw cnfe;
                }
            }
            // Only a class found by this call is resolved; one returned from findLoadedClass is
            // not resolved again.
            if (resolve) {
                resolveClass(clz);
            }
        }
        return clz;
    }

    // Decodes an obfuscated string literal with a repeating XOR key.
    private static String decode(String string) {
        char[] c = string.toCharArray();
        char[] cArray;
        int n = (cArray = c).length;
        for (int i = 0; i < n; i++) {
            char cc = cArray[i];
            switch (i % 5) {
                case 0:
                    cc = (char) (cc ^ 31);
                    break;
                case 1:
                    cc = (char) (cc ^ 95);
                    break;
                case 2:
                    cc = (char) (cc ^ 88);
                    break;
                case 3:
                    cc = (char) (cc ^ 116);
                    break;
                default:
                    cc = (char) (cc ^ 126);
                    break;
            }
            cArray[i] = cc;
        }
        return new String(c).intern();
    }
}
