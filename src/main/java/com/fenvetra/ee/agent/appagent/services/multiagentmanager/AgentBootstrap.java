/*
 * Starts one more copy of a Java agent inside the running JVM and, optionally, a module on top of
 * it. The constructor gathers per-instance settings from a Properties object and, when asked,
 * fills gaps from the host agent's configuration channel. start snapshots selected system
 * properties, then exports the settings as system properties and copies a per-node directory. It
 * then loads the agent's entry class through an isolated class loader and invokes its entry
 * method, and restores the snapshot afterwards. setClasspathUrls and setEntryClassName must be
 * called before start for a module to be launched, and stopModule relies on the agent class that
 * start loaded.
 */
package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycle;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

public class AgentBootstrap implements AgentLifecycle {

    /**
     * Loaded through the isolated class loader to hand it the shared class loader instance when
     * classes are shared with the host agent.
     */
    protected static final String hostAgentClassName = decode(prepare(""));
    /**
     * Loaded from the agent's own class loader in stopModule: a static no-argument method on it
     * returns the object whose no-argument method is then called.
     */
    protected static final String shutdownClassName = decode(prepare(""));
    private static final String placeholderKey;
    // Sentinel value marking a system property that was not set before the snapshot
    private static final String emptyValue;
    /**
     * Lookup table indexed throughout the class: input property keys, system property names, class
     * and method names used by reflection, directory names and a log message.
     */
    private static final String[] propertyNames;
    // System properties saved before and restored after starting an agent
    private static final String[] propertyKeys;

    /**
     * Consulted in loadAgentEntryPoint to decide whether classes are shared with the host agent.
     */
    protected final MultiAgentManagerService service;
    protected static Logger log  = Logger.getLogger(decode(prepare("")));
    protected String nodeName;

    /**
     * Appended to the node name taken from the configuration channel and to one exported property
     * value, so instances in the same JVM stay distinct.
     */
    private final int instanceIndex;
    private String componentName;
    private String applicationName;
    private String controllerHost;
    private String proxyHost;
    private String proxyPassword;
    private String secondaryHost;
    private String secondaryUser;
    private String secondaryPassword;
    private String tempDirectory;
    private boolean sslEnabled;
    private int controllerPort;
    private int secondaryPort;
    protected final String installDir;
    /**
     * Null until start has loaded the agent's entry class; getAgentClassLoader, startModule and
     * stopModule depend on it.
     */
    protected Class<?> agentClass;
    /**
     * A module is started only when both this and entryClassName are non-null at the end of start.
     */
    protected URL[] classpathUrls;
    protected String entryClassName;
    protected AgentModule agentModule;
    /**
     * Built on first getSettings call and cached, so later changes to the fields it copies are not
     * reflected.
     */
    private AgentId settings;

    protected AgentBootstrap(int instanceIndex, String installDir, MultiAgentManagerService service, Properties properties, boolean useConfigChannel) {
        this.instanceIndex = instanceIndex;
        this.installDir = installDir;
        this.service = service;
        this.loadSettings(properties, useConfigChannel);
    }

    /**
     * Values from the Properties object win; the configuration channel only fills fields still
     * null, and only when useConfigChannel is true. With null properties and no channel, the
     * strings stay null, the ports stay 0 and SSL stays off.
     */
    private void loadSettings(Properties properties, boolean useConfigChannel) {
        String controllerPortValue = null;
        String sslEnabledValue = null;
        String secondaryPortValue = null;
        if (properties != null) {
            this.controllerHost = properties.getProperty(propertyNames[15]);
            this.applicationName = properties.getProperty(propertyNames[7]);
            this.componentName = properties.getProperty(propertyNames[11]);
            this.nodeName = properties.getProperty(propertyNames[10]);
            sslEnabledValue = properties.getProperty(propertyNames[5]);
            this.proxyHost = properties.getProperty(propertyNames[8]);
            this.proxyPassword = properties.getProperty(propertyNames[12]);
            this.secondaryHost = properties.getProperty(propertyNames[13]);
            this.secondaryUser = properties.getProperty(propertyNames[9]);
            this.secondaryPassword = properties.getProperty(propertyNames[14]);
            this.tempDirectory = properties.getProperty(propertyNames[6]);
            secondaryPortValue = properties.getProperty(propertyNames[4]);
            controllerPortValue = properties.getProperty(propertyNames[3]);
        }
        if (controllerPortValue != null) {
            // 8090 is passed as the fallback argument to the parse helper.
            this.controllerPort = StringUtils.parseInt(controllerPortValue, 8090);
        }
        if (sslEnabledValue != null) {
            this.sslEnabled = StringUtils.parseBoolean(sslEnabledValue, false);
        }
        if (secondaryPortValue != null) {
            this.secondaryPort = StringUtils.parseInt(secondaryPortValue, 0);
        }
        // Requires the host JavaAgent singleton to be initialised, since the channel is reached
        // through its kernel and config manager.
        if (useConfigChannel) {
            IConfigurationChannel configChannel = JavaAgent.getInstance().getKernel().getConfigManager().getIConfigChannel();
            if (this.controllerHost == null) {
                this.controllerHost = configChannel.getControllerHost();
            }
            if (this.applicationName == null) {
                this.applicationName = configChannel.getApplicationName();
            }
            if (this.componentName == null) {
                this.componentName = configChannel.getComponentName();
            }
            if (this.nodeName == null) {
                this.nodeName = configChannel.getComponentNodeName();
                // The channel's node name gets the instance index appended, so instances started
                // from the same host each get their own node name and thus their own directories
                // below.
                this.nodeName = this.nodeName + "" + Integer.toString(this.instanceIndex);
            }
            // Checks the raw string rather than the port field, because a port explicitly given in
            // the properties must not be replaced by the channel's value.
            if (controllerPortValue == null) {
                this.controllerPort = configChannel.getControllerPort();
            }
            // Runs after nodeName is settled because the temporary path ends with the node name.
            if (this.tempDirectory == null) {
                this.tempDirectory = this.createTempDirectory();
            }
        }
    }

    /**
     * exportSystemProperties calls System.setProperty, which throws NullPointerException for a
     * null value. Component, node, application and controller host must therefore be non-null
     * here, which holds once the configuration channel has filled them.
     */
    protected void exportSystemProperties() {
        System.setProperty(propertyNames[25], this.componentName);
        System.setProperty(propertyNames[27], this.nodeName);
        System.setProperty(propertyNames[22], this.applicationName);
        System.setProperty(propertyNames[20], this.controllerHost);
        System.setProperty(propertyNames[33], Integer.toString(this.controllerPort));
        System.setProperty(propertyNames[32], this.installDir);
        System.setProperty(propertyNames[18], Boolean.toString(this.sslEnabled));
        // The proxy password property is written only when a proxy host is set; without a password
        // it is set to an empty string.
        if (this.proxyHost != null) {
            System.setProperty(propertyNames[24], this.proxyHost);
            if (this.proxyPassword != null) {
                System.setProperty(propertyNames[28], this.proxyPassword);
                if (AgentState.debugFlag != 0) {
                    System.setProperty(propertyNames[28], "");
                }
            } else {
                System.setProperty(propertyNames[28], "");
            }
        }
        // The secondary user is exported only with a secondary host, and the secondary password
        // only with that user.
        if (this.secondaryHost != null) {
            System.setProperty(propertyNames[21], this.secondaryHost);
            System.setProperty(propertyNames[29], Integer.toString(this.secondaryPort));
            if (this.secondaryUser != null) {
                System.setProperty(propertyNames[30], this.secondaryUser);
                if (this.secondaryPassword != null) {
                    System.setProperty(propertyNames[19], this.secondaryPassword);
                }
            }
        }
        if (this.tempDirectory != null) {
            System.setProperty(propertyNames[31], this.tempDirectory);
        }
        System.setProperty(propertyNames[26], propertyNames[23] + Integer.toString(this.instanceIndex));
    }

    /**
     * A key that is unset is stored as the emptyValue marker because Properties, being a
     * Hashtable, cannot hold null values. With AgentState.debugFlag zero every key is recorded.
     */
    protected static Properties snapshotSystemProperties() {
        Properties properties;
        int n = AgentState.debugFlag;
        properties = new Properties();
        for (String key : propertyKeys) {
            String value = System.getProperty(key);
            if (value != null) {
                properties.setProperty(key, value);
                if (n == 0) continue;
                properties.setProperty(key, emptyValue);
            } else {
                properties.setProperty(key, emptyValue);
            }
            if (n != 0) break;
        }
        return properties;
    }

    /**
     * With AgentState.debugFlag zero, keys that held a real value are set back and keys marked
     * emptyValue are removed, so properties that did not exist before start disappear again.
     */
    protected static void restoreSystemProperties(Properties properties) {
        int n = AgentState.debugFlag;
        for (Map.Entry entry : properties.entrySet()) {
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            // Identity comparison matches the marker because snapshotSystemProperties stored the
            // emptyValue object itself.
            if (value != emptyValue) {
                System.setProperty(key, value);
                if (n == 0) continue;
                System.getProperties().remove(key);
            } else {
                System.getProperties().remove(key);
            }
            if (n != 0) break;
        }
    }

    /**
     * Builds the base system property, then a fixed subdirectory, then the node name. For example,
     * node "n1" yields base/sub/n1. The path is returned whether or not mkdirs created anything.
     */
    private String createTempDirectory() {
        String string = System.getProperty(propertyNames[35]);
        StringBuilder stringBuilder = new StringBuilder(string);
        stringBuilder.append(File.separator).append(propertyNames[36]).append(File.separator).append(this.nodeName);
        new File(stringBuilder.toString()).mkdirs();
        return stringBuilder.toString();
    }

    /**
     * The target directory under this installDir is created even when the source is absent. A
     * missing source node directory leaves the target empty rather than failing.
     */
    protected void copyDirectoryTree(String sourceInstallDir, String sourceNodeName) throws IOException {
        File file = new File(this.installDir);
        file = new File(file, propertyNames[16]);
        file = new File(file, this.nodeName);
        file.mkdirs();
        File sourceDir = new File(sourceInstallDir);
        sourceDir = new File(sourceDir, propertyNames[16]);
        sourceDir = new File(sourceDir, sourceNodeName);
        if (sourceDir.isDirectory()) {
            FileUtils.copyDirectory(sourceDir, file, null);
        }
    }

    /**
     * The snapshot is taken before any export, and the finally block restores it whether loading,
     * invoking or module start succeeds or throws. The exported settings are thus visible only
     * while the agent's entry method and the module initialise.
     */
    public void start(Instrumentation instrumentation, URL[] urls, String sourceInstallDir, String sourceNodeName) throws Exception {
        Properties properties = AgentBootstrap.snapshotSystemProperties();
        try {
            this.exportSystemProperties();
            this.copyDirectoryTree(sourceInstallDir, sourceNodeName);
            // loadAgentEntryPoint sets agentClass as a side effect, which startModule needs right
            // after.
            Method method = this.loadAgentEntryPoint(urls);
            // A null receiver means the entry method must be static; it receives an argument
            // string and the Instrumentation.
            method.invoke(null, "", instrumentation);
            if (this.classpathUrls != null && this.entryClassName != null) {
                this.startModule();
            }
        }
        finally {
            AgentBootstrap.restoreSystemProperties(properties);
        }
    }

    private Method loadAgentEntryPoint(URL[] urls) throws NoSuchMethodException, MalformedURLException, ClassNotFoundException {
        // The isolated loader is parented by this class's loader.
        IsolatedClassLoader isolatedClassLoader = new IsolatedClassLoader(urls, AgentBootstrap.class.getClassLoader());
        this.agentClass = isolatedClassLoader.loadClass(propertyNames[0]);
        if (this.service.isShouldShareClassesWithHostAgent()) {
            try {
                Class<?> clazz = isolatedClassLoader.loadClass(hostAgentClassName);
                // The parameter type is taken from the shared instance's runtime class, so the
                // method is found only if its declared parameter is exactly that class.
                Method method = clazz.getMethod(propertyNames[1], IsolatedClassLoader.sharedInstance.getClass());
                method.setAccessible(true);
                method.invoke(null, new Object[]{IsolatedClassLoader.sharedInstance});
            }
            catch (Exception e) {
                log.error(e.toString(), e);
            }
        }
        // Requires a public method taking a String and an Instrumentation, the same shape start
        // invokes.
        return this.agentClass.getMethod(propertyNames[2], String.class, Instrumentation.class);
    }

    /**
     * Calls a static no-argument method on the agent class and casts its result. A null return
     * makes startModule skip the module.
     */
    private ClassLoader getAgentClassLoader() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method method = this.agentClass.getMethod(propertyNames[17]);
        return (ClassLoader)method.invoke(null, new Object[0]);
    }

    public String getNodeName() {
        return this.nodeName;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public void setClasspathUrls(URL[] urls) {
        this.classpathUrls = urls;
    }

    public void setEntryClassName(String entryClassName) {
        this.entryClassName = entryClassName;
    }

    protected void startModule() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException, InstantiationException {
        ClassLoader classLoader = this.getAgentClassLoader();
        if (classLoader != null) {
            // Parenting the module loader on the agent's loader lets the module see the agent's
            // classes.
            URLClassLoader moduleLoader = new URLClassLoader(this.classpathUrls, classLoader);
            Class<?> clazz = moduleLoader.loadClass(this.entryClassName);
            // Class.newInstance needs an accessible no-argument constructor, and the cast fails
            // unless the class implements AgentModule.
            this.agentModule = (AgentModule)clazz.newInstance();
            // getSettings builds the cached AgentId here on first use.
            this.agentModule.initialize(this.nodeName, this.getSettings(), this.installDir);
            if (AgentState.debugFlag == 0) {
                return;
            }
        }
        // With AgentState.debugFlag zero this warning is reached only when the agent reports no
        // class loader.
        log.warn(propertyNames[34]);
    }

    /**
     * The module is shut down before the agent's own shutdown call. Any exception in the
     * reflective part, including the one raised when start has never run, is logged and not
     * rethrown.
     */
    void stopModule() {
        if (this.agentModule != null) {
            this.agentModule.shutdown();
        }
        try {
            ClassLoader classLoader = this.getAgentClassLoader();
            Class<?> clazz = classLoader.loadClass(shutdownClassName);
            Method method = clazz.getMethod("", new Class[0]);
            Object object = method.invoke(null, new Object[0]);
            method = clazz.getMethod("", new Class[0]);
            method.invoke(object, new Object[0]);
        }
        catch (Exception e) {
            log.error(e.toString(), e);
        }
    }

    /**
     * The AgentId copies application, component, node, controller host and port, proxy host and
     * proxy password, but not the secondary host settings.
     */
    public AgentId getSettings() {
        if (this.settings == null) {
            this.settings = new AgentId(this.applicationName, this.componentName, this.nodeName, this.controllerHost, this.controllerPort, this.proxyHost, this.proxyPassword);
        }
        return this.settings;
    }

    /**
     * Only inputs shorter than two characters get their first character XORed with 0x4D before
     * decode applies its key; longer inputs pass through unchanged.
     */
    private static char[] prepare(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            int n = 0;
            chars[n] = (char)(chars[n] ^ 0x4D);
        }
        return chars;
    }

    // XORs each character with a rotating five-value key
    private static String decode(char[] chars) {
        int n = 0;
        int n2 = chars.length;
        while (n2 > n) {
            chars[n] = (char)(chars[n] ^ (char)(switch (n % 5) {
                case 0 -> {
                    yield 60;
                }
                case 1 -> {
                    yield 126;
                }
                case 2 -> {
                    yield 95;
                }
                case 3 -> {
                    yield 120;
                }
                default -> {
                    yield 77;
                }
            }));
            n2 = chars.length;
            ++n;
        }
        // Interning makes every call that yields the same text return one shared String object.
        return new String(chars).intern();
    }

    static {
        placeholderKey = decode(prepare(""));
        emptyValue = decode(prepare(""));
        String[] stringArray = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))};
        propertyNames = stringArray;
        // Lists the fifteen keys that exportSystemProperties may write, so the snapshot in start
        // covers all of them, including the optional proxy, secondary and temp entries.
        propertyKeys =  new String[]{propertyNames[25], propertyNames[27], propertyNames[22], propertyNames[20], propertyNames[33], propertyNames[32], propertyNames[18], propertyNames[24], propertyNames[28], propertyNames[21], propertyNames[29], propertyNames[30], propertyNames[19], propertyNames[31], propertyNames[26]};
    }
}
