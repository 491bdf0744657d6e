/*
 * Starts one agent inside its own IsolatedClassLoader for the multi-agent manager. startAgent
 * captures the system properties, calls exportSystemProperties, builds the loader over the given
 * URLs and invokes a static method on the entry class, then calls startModule when the inherited
 * classpathUrls and entryClassName are both set; the properties are restored in a finally block.
 * The entry method gets node and tier ids when configure has set both to nonzero values, and the
 * agentIdentifier string otherwise. stopModule shuts the module down and calls a static method on
 * the entry class through the same loader.
 */
package com.appdynamics.ee.agent.proxy.bootstrap.multiagent;

import com.fenvetra.ee.agent.appagent.services.multiagentmanager.AgentBootstrap;
import com.fenvetra.ee.agent.appagent.services.multiagentmanager.MultiAgentManagerService;
import org.apache.log4j.Logger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Properties;

public class AgentLoader extends AgentBootstrap {
    /**
     * The logger name is computed once at class init by passing a literal through unmask and then
     * decode.
     */
    protected static final Logger logger = Logger.getLogger(decode(unmask("")));
    /**
     * loadAgentEntryPoint and stopModule both load this name, so both reach the same entry class.
     */
    private static final String loaderClassName = decode(unmask(""));
    /**
     * Set by loadAgentEntryPoint or the setter; stopModule reads it, so a stop before any start
     * fails inside its try and is only logged.
     */
    private ClassLoader classLoader;
    private String agentIdentifier;
    /**
     * Zero means unset: isConfigured needs both nodeId and tierId to be nonzero.
     */
    private int nodeId;
    private int tierId;

    AgentLoader(int accountId,
                String appName,
                MultiAgentManagerService service,
                Properties versionsToHashes) {

        super(accountId, appName, service, versionsToHashes, false);
    }

    void startAgent(URL[] proxyClasspathUrls, String nodeName, String tierName) throws Exception {
        // The copy is taken before exportSystemProperties runs, so the finally block restores it
        // whether loading succeeds or throws.
        Properties originalSystemProps = snapshotSystemProperties();

        try {
            exportSystemProperties();
            loadAgentEntryPoint(proxyClasspathUrls);
            // These are the inherited fields, not the method's parameter; if either is null only
            // the entry method is invoked and no module is started.
            if (classpathUrls != null && entryClassName != null) {
                startModule();
            }

        } finally {
            restoreSystemProperties(originalSystemProps);
        }

    }

    private void loadAgentEntryPoint(URL[] classpathUrls)
            throws NoSuchMethodException, IOException,
            ClassNotFoundException, InvocationTargetException, IllegalAccessException {

        // Each call makes a new loader whose parent is AgentBootstrap's loader, replacing any
        // earlier one.
        classLoader = new IsolatedClassLoader(
                classpathUrls,
                AgentBootstrap.class.getClassLoader());
        agentClass = classLoader.loadClass(loaderClassName);

        // With sharing on, parentFirstPatterns are passed to a static method of a class loaded
        // through the new loader; any failure is logged and loading goes on.
        if (service.isShouldShareClassesWithHostAgent()) {
            try {
                Class<?> isolatedClassLoaderCls = classLoader.loadClass(strings[3]);
                Method addExceptionMethod = isolatedClassLoaderCls.getMethod(strings[2],
                                                                             IsolatedClassLoader.parentFirstPatterns.getClass());
                addExceptionMethod.setAccessible(true);
                // Wrapping the array in Object[] passes it as one argument; passing it bare would
                // spread its elements as the varargs.
                addExceptionMethod.invoke(null, new Object[] {IsolatedClassLoader.parentFirstPatterns});
            } catch (Exception e) {
                logger.error(e.toString(), e);
            }
        }
        // Example: after configure(3, 7) this calls the int overload with (3, 7) and returns
        // before the String overload is looked up.
        if (isConfigured()) {
            Method m2 = agentClass.getMethod(strings[1], Integer.TYPE, Integer.TYPE);
            m2.invoke(null, nodeId, tierId);
            return;
        }

        // Same method name as the int overload but taking a String; agentIdentifier comes from
        // configure or the setter.
        Method m = agentClass.getMethod(strings[1], String.class);
        {

            m.invoke(null, agentIdentifier);
        }

    }

    public ClassLoader getAgentClassLoader2() {
        return classLoader;
    }

    public void setAgentClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public String getAgentIdentifier() {
        return agentIdentifier;
    }

    public void setAgentIdentifier(String agentIdentifier) {
        this.agentIdentifier = agentIdentifier;
    }

    public void configure(int nid, int tid) {
        nodeId = nid;
        tierId = tid;

        // Example: configure(3, 7) gives strings[4] + "3" + strings[5] + "7".
        agentIdentifier = strings[4] + nodeId + strings[5] + tierId;
    }

    public boolean isConfigured() {
        // configure(0, 5) leaves this false, so startAgent takes the String path.
        return nodeId != 0 && tierId != 0;
    }

    public void stopModule() {
        if (agentModule != null) {
            agentModule.shutdown();
        }
        try {
            // Asking the same loader again returns the class it already defined, since
            // IsolatedClassLoader checks findLoadedClass first; errors are logged, not thrown.
            Class cls = getAgentClassLoader2().loadClass(loaderClassName);
            Method stopM = cls.getMethod("");
            stopM.invoke(null);
        } catch (Exception e) {
            logger.error(strings[0], e);
        }
    }

    // First stage of decoding an obfuscated string literal.
    private static char[] unmask(String string) {
        // A one-char string has its char XORed with 60; longer strings come back unchanged for
        // decode.
        char[] c = string.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 60);
        }
        return c;
    }

    private static final String[] strings;

    // Second stage of decoding: repeating XOR key.
    private static String decode(char[] cArray) {
        // Each char is XORed in place with a key chosen by i % 5; e.g. index 7 gives 7 % 5 = 2,
        // key 89; the result is interned.
        int length = cArray.length;
        int i = 0;
        // The self-assignment has no effect; this is simply length > i.
        while ((length = length) > i) {
            char cc = cArray[i];
            switch (i % 5) {
                case 0:
                    cc = (char) (cc ^ 40);
                    break;
                case 1:
                    cc = (char) (cc ^ 82);
                    break;
                case 2:
                    cc = (char) (cc ^ 89);
                    break;
                case 3:
                    cc = (char) (cc ^ 88);
                    break;
                default:
                    cc = (char) (cc ^ 60);
                    break;
            }
            cArray[i++] = cc;
        }
        return new String(cArray).intern();
    }

    static {
        // Filled once at class init: index 0 is the stop error message, 1 the entry method name, 2
        // and 3 the method and class used for sharing, 4 and 5 the identifier parts.
        String[] decoded = new String[6];
        decoded[0] = decode(unmask(""));
        decoded[1] = decode(unmask(""));
        decoded[2] = decode(unmask(""));
        decoded[3] = decode(unmask(""));
        decoded[4] = decode(unmask(""));
        decoded[5] = decode(unmask(""));
        strings = decoded;
    }

}
