package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads the classes of one started agent from its own copy of the agent jars. A class that the
 * copy does not have is looked up in the host agent's loader, the parent.
 */
public class IsolatedClassLoader extends URLClassLoader {

    /**
     * Name patterns of the classes that the started agents load from the host agent rather than
     * from their own copy; handed to each agent when it shares classes with the host.
     */
    public static final String[] sharedInstance = new String[0];

    public IsolatedClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    /**
     * Loads a class that this loader's own jars do not have, from the parent.
     */
    protected Class<?> findFallbackClass(String name) throws ClassNotFoundException {
        ClassLoader parent = getParent();
        if (parent == null) {
            throw new ClassNotFoundException(name);
        }
        return parent.loadClass(name);
    }
}
