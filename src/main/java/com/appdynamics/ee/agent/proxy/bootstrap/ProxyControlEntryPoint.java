/*
 * Boots a proxy agent process: a static initializer decodes a table of property names and
 * messages, then configures log4j from a file under the install directory and prepares the
 * multi-node environment before the entry point runs. On startup, main reads system properties to
 * choose between a work-directory mode and a numeric node-id mode, then starts ProxyServer. If a
 * flag property is true, it also starts a proxy through ProxyMultiNodeManager.
 * buildProxyProperties gathers that proxy's settings from system properties. Every name and
 * message comes from strings or the four named constants, so nothing here works until the static
 * block has finished.
 */
package com.appdynamics.ee.agent.proxy.bootstrap;

import com.appdynamics.ee.agent.proxy.bootstrap.multiagent.ProxyMultiNodeManager;
import com.appdynamics.ee.agent.proxy.kernel.Proxy;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.protocol.agent.util.AgentLoggerRepositorySelector;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.FileUtils2;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.FileAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ProxyControlEntryPoint {
    /**
     * Name of the log4j XML file under the agent's config directory; the static block joins it to
     * the install path and configures logging from it.
     */
    private static final String configFileName;
    public static final String logFileName;
    /**
     * System property whose boolean value decides whether main starts the proxy; if the property
     * is absent or unparseable it counts as false.
     */
    private static final String proxyEnabledProperty;
    /**
     * System property holding a numeric node id; if it is present, main uses it as a port instead
     * of setting up a work directory.
     */
    private static final String nodeIdProperty;
    /**
     * Decoded table of 37 property names and log messages, indexed by position in main and
     * buildProxyProperties.
     */
    private static final String[] strings;
    static {
        // Decode the named constants first, then the string table.
        String[] values = new String[37];
        String[] target = values;
        int index = 0;
        String encoded = "";
        // The loop starts at state 36, so the four named constants are decoded before the table.
        // State 39 sets state to -1, which falls to the default branch.
        int state = 36;
        // Locals hold the named constants until the loop ends, because static final fields must be
        // assigned exactly once.
        String nodeIdValue = null;
        String logFileValue = null;
        String configFileValue = null;
        String proxyEnabledValue = null;
        label:
        for (; ; ) {
            String decoded = decodeString(prepareChars(encoded));
            // Each pass decodes the current encoded text, stores it in the slot the state picks,
            // then loads the next text and state. Trace: 36, 37, 38 and 39 fill the four
            // constants, and -1 (default) fills slot 0. After that, states 0 through 34 fill slots
            // 1 through 35, and state 35 fills slot 36 and leaves the loop, so each slot is
            // written once.
            switch (state) {
                case 0:
                    target[index] = decoded;
                    target = values;
                    index = 2;
                    encoded = "";
                    state = 1;
                    continue label;
                case 1:
                    target[index] = decoded;
                    target = values;
                    index = 3;
                    encoded = "";
                    state = 2;
                    continue label;
                case 2:
                    target[index] = decoded;
                    target = values;
                    index = 4;
                    encoded = "";
                    state = 3;
                    continue label;
                case 3:
                    target[index] = decoded;
                    target = values;
                    index = 5;
                    encoded = "";
                    state = 4;
                    continue label;
                case 4:
                    target[index] = decoded;
                    target = values;
                    index = 6;
                    encoded = "";
                    state = 5;
                    continue label;
                case 5:
                    target[index] = decoded;
                    target = values;
                    index = 7;
                    encoded = "";
                    state = 6;
                    continue label;
                case 6:
                    target[index] = decoded;
                    target = values;
                    index = 8;
                    encoded = "";
                    state = 7;
                    continue label;
                case 7:
                    target[index] = decoded;
                    target = values;
                    index = 9;
                    encoded = "";
                    state = 8;
                    continue label;
                case 8:
                    target[index] = decoded;
                    target = values;
                    index = 10;
                    encoded = "";
                    state = 9;
                    continue label;
                case 9:
                    target[index] = decoded;
                    target = values;
                    index = 11;
                    encoded = "";
                    state = 10;
                    continue label;
                case 10:
                    target[index] = decoded;
                    target = values;
                    index = 12;
                    encoded = "";
                    state = 11;
                    continue label;
                case 11:
                    target[index] = decoded;
                    target = values;
                    index = 13;
                    encoded = "";
                    state = 12;
                    continue label;
                case 12:
                    target[index] = decoded;
                    target = values;
                    index = 14;
                    encoded = "";
                    state = 13;
                    continue label;
                case 13:
                    target[index] = decoded;
                    target = values;
                    index = 15;
                    encoded = "";
                    state = 14;
                    continue label;
                case 14:
                    target[index] = decoded;
                    target = values;
                    index = 16;
                    encoded = "";
                    state = 15;
                    continue label;
                case 15:
                    target[index] = decoded;
                    target = values;
                    index = 17;
                    encoded = "";
                    state = 16;
                    continue label;
                case 16:
                    target[index] = decoded;
                    target = values;
                    index = 18;
                    encoded = "";
                    state = 17;
                    continue label;
                case 17:
                    target[index] = decoded;
                    target = values;
                    index = 19;
                    encoded = "";
                    state = 18;
                    continue label;
                case 18:
                    target[index] = decoded;
                    target = values;
                    index = 20;
                    encoded = "";
                    state = 19;
                    continue label;
                case 19:
                    target[index] = decoded;
                    target = values;
                    index = 21;
                    encoded = "";
                    state = 20;
                    continue label;
                case 20:
                    target[index] = decoded;
                    target = values;
                    index = 22;
                    encoded = "";
                    state = 21;
                    continue label;
                case 21:
                    target[index] = decoded;
                    target = values;
                    index = 23;
                    encoded = "";
                    state = 22;
                    continue label;
                case 22:
                    target[index] = decoded;
                    target = values;
                    index = 24;
                    encoded = "";
                    state = 23;
                    continue label;
                case 23:
                    target[index] = decoded;
                    target = values;
                    index = 25;
                    encoded = "";
                    state = 24;
                    continue label;
                case 24:
                    target[index] = decoded;
                    target = values;
                    index = 26;
                    encoded = "";
                    state = 25;
                    continue label;
                case 25:
                    target[index] = decoded;
                    target = values;
                    index = 27;
                    encoded = "";
                    state = 26;
                    continue label;
                case 26:
                    target[index] = decoded;
                    target = values;
                    index = 28;
                    encoded = "";
                    state = 27;
                    continue label;
                case 27:
                    target[index] = decoded;
                    target = values;
                    index = 29;
                    encoded = "";
                    state = 28;
                    continue label;
                case 28:
                    target[index] = decoded;
                    target = values;
                    index = 30;
                    encoded = "";
                    state = 29;
                    continue label;
                case 29:
                    target[index] = decoded;
                    target = values;
                    index = 31;
                    encoded = "";
                    state = 30;
                    continue label;
                case 30:
                    target[index] = decoded;
                    target = values;
                    index = 32;
                    encoded = "";
                    state = 31;
                    continue label;
                case 31:
                    target[index] = decoded;
                    target = values;
                    index = 33;
                    encoded = "";
                    state = 32;
                    continue label;
                case 32:
                    target[index] = decoded;
                    target = values;
                    index = 34;
                    encoded = "";
                    state = 33;
                    continue label;
                case 33:
                    target[index] = decoded;
                    target = values;
                    index = 35;
                    encoded = "";
                    state = 34;
                    continue label;
                case 34:
                    target[index] = decoded;
                    target = values;
                    index = 36;
                    encoded = "";
                    state = 35;
                    continue label;
                case 35:
                    target[index] = decoded;
                    // Only exit from the loop: slot 36 is the last of the 37 entries.
                    break label;
                case 36:
                    nodeIdValue = decoded;
                    encoded = "";
                    state = 37;
                    continue label;
                case 37:
                    logFileValue = decoded;
                    encoded = "";
                    state = 38;
                    continue label;
                case 38:
                    configFileValue = decoded;
                    encoded = "";
                    state = 39;
                    continue label;
                case 39:
                    proxyEnabledValue = decoded;
                    encoded = "";
                    state = -1;
                    continue label;
                default:
                    // Reached once, from state -1. It writes slot 0 and hands over to state 0,
                    // which writes slot 1.
                    target[index] = decoded;
                    target = values;
                    index = 1;
                    encoded = "";
                    state = 0;
                    continue label;
            }
        }
        nodeIdProperty = nodeIdValue;
        logFileName = logFileValue;
        configFileName = configFileValue;
        proxyEnabledProperty = proxyEnabledValue;
        strings = values;
        // Set up logging and the multi-node environment before anything else runs.
        try {
            // The configuration path is built from the install directory. Log output goes to a
            // directory derived from the runtime directory, and the runtime directory falls back
            // to the install directory when its system property is unset.
            String homeDir = Proxy.findInstallDir();
            String configPath = homeDir + File.separator + JavaAgent.CONFIG_DIR + File.separator + configFileName;
            String runtimeDirProperty = decodeString(prepareChars(""));
            String runtimeDir = System.getProperty(runtimeDirProperty, homeDir);
            String logDir = Proxy.getLogDir(runtimeDir);
            // Checks the config file before anything is configured, so a missing file takes the
            // failure branch below.
            FileUtils2.validateFile(new File(configPath), true, false);
            // Set before DOMConfigurator runs, so the XML configuration can refer to the log
            // directory through this system property.
            System.setProperty("agent.log.dir", logDir);
            // The repository selector is installed before configuration so that the configured
            // appenders land in the selector's repository.
            LogManager.setRepositorySelector(new AgentLoggerRepositorySelector(), null);
            DOMConfigurator.configure(configPath);
            // The log directory is created after configuration, just before the multi-node setup.
            FileUtils2.ensureDirectory(logDir, true, true);
            // A single-entry settings map configures the multi-node manager. It must be configured
            // before createEnvironment is given the install and runtime directories.
            Map<String, String> settings = new HashMap<>();
            settings.put(decodeString(prepareChars("")), decodeString(prepareChars("")));
            ProxyMultiNodeManager manager = ProxyMultiNodeManager.getInstance();
            manager.configure(settings);
            manager.createEnvironment(homeDir, runtimeDir);
        } catch (Exception exception) {
            // Any failure in logging or environment setup prints a message and stack trace to
            // standard output and ends the JVM with status 0, so the class never finishes loading.
            System.out.println(decodeString(prepareChars("")));
            exception.printStackTrace();
            System.exit(0);
        }
        // Assigned last, so the logger is only obtained after log4j has been configured above.
        log = Logger.getLogger(decodeString(prepareChars("")));
    }
    /**
     * Declared after the static block but assigned at its end; main and buildProxyProperties read
     * it only after class initialization.
     */
    private static final Logger log;
    /**
     * Copies selected system properties into a new Properties object under different key names,
     * skipping any property that is unset. An empty result is returned when none are set.
     */
    private static Properties buildProxyProperties() {
        Properties properties = new Properties();
        String string = System.getProperty(strings[14]);
        if (string != null) {
            properties.put(strings[21], string);
        }
        if ((string = System.getProperty(strings[35])) != null) {
            properties.put(strings[15], string);

        }
        if ((string = System.getProperty(strings[27])) != null) {
            properties.put(strings[22], string);

        }
        if ((string = System.getProperty(strings[12])) != null) {
            properties.put(strings[32], string);

        }
        if ((string = System.getProperty(strings[29])) != null) {
            properties.put(strings[28], string);

        }
        if ((string = System.getProperty(strings[31])) != null) {
            // This value is normalized rather than copied: it is parsed as a boolean with false as
            // the default, then stored as "true" or "false".
            properties.put(strings[11], Boolean.toString(StringUtils.parseBoolean(string, false)));

        }
        if ((string = System.getProperty(strings[16])) != null) {
            properties.put(strings[17], string);
            // Nested lookup: this second property is copied only when the one above it is set; on
            // its own it is ignored.
            if ((string = System.getProperty(strings[23])) != null) {
                properties.put(strings[18], string);

            }
        }
        if ((string = System.getProperty(strings[34])) != null) {
            properties.put(strings[30], string);
            // Both inner properties depend on the outer one. The innermost copy needs both the
            // outer property and the one just above it to be set.
            if ((string = System.getProperty(strings[36])) != null) {
                properties.put(strings[25], string);

            }
            if ((string = System.getProperty(strings[13])) != null) {
                properties.put(strings[26], string);
                if ((string = System.getProperty(strings[19])) != null) {
                    properties.put(strings[20], string);

                }
            }
        }
        if ((string = System.getProperty(strings[24])) != null) {
            properties.put(strings[33], string);

        }
        return properties;
    }
    /**
     * Startup order: choose a mode from system properties, start ProxyServer with all system
     * properties, optionally start the proxy, then optionally block the main thread. Any exception
     * that escapes is logged and the JVM exits with status 0.
     */
    public static void main(String[] args) {
        try {
            log.info(strings[2]);
            String strAgentWorkDir = System.getProperty(strings[9]);
            String strNodeId = System.getProperty(nodeIdProperty);
            // With no node id, a work directory is required. It is created if needed and passed to
            // ProxyServer, and a nonzero AgentState.flowFlag afterwards aborts startup with the
            // same message as a missing directory.
            if (strNodeId == null) {
                if (strAgentWorkDir == null) throw new AgentStartupException(strings[3]);
                log.info(strings[10] + strAgentWorkDir);
                FileUtils2.ensureDirectory(new File(strAgentWorkDir), true, true);
                ProxyServer.initWorkDir(strAgentWorkDir);
                if (AgentState.flowFlag != 0) throw new AgentStartupException(strings[3]);
            } else {
                try {
                    // The node id must be an integer, for example "8080" becomes port 8080. A
                    // non-numeric value throws NumberFormatException, which is an
                    // IllegalArgumentException, and becomes an AgentStartupException.
                    int pair = Integer.parseInt(strNodeId);
                    log.info(strings[8] + pair);
                    ProxyServer.setPort(pair);
                } catch (IllegalArgumentException illegalArgumentException) {
                    throw new AgentStartupException(strings[5]);
                }
            }
            // Runs in both modes and receives the whole system property set, not just the values
            // read above.
            ProxyServer.start2(System.getProperties());
            log.info(strings[4]);
            boolean proxyEnabled = StringUtils.parseBoolean(System.getProperty(proxyEnabledProperty), false);
            log.info(strings[0] + proxyEnabled);
            if (proxyEnabled) {
                try {
                    Properties properties = ProxyControlEntryPoint.buildProxyProperties();
                    ProxyMultiNodeManager.getInstance().startProxy(properties);
                } catch (Exception exception) {
                    log.fatal(strings[7], exception);
                }
            }
            // Joining the current thread waits for that thread to end, which it cannot do while
            // waiting, so main blocks indefinitely. This is skipped when keep-alive is off or when
            // the property is set.
            if (JavaAgent.shouldKeepAlive()) {
                if (System.getProperty(strings[6]) == null) {
                    Thread.currentThread().join();
                }
            }
        } catch (Exception exception) {
            log.error(strings[1], exception);
            System.exit(0);
        }
    }
    /**
     * Converts the text to a char array for decodeString. Arrays shorter than two characters first
     * have their first character XORed with one extra mask.
     */
    private static char[] prepareChars(String string) {
        char[] chars = string.toCharArray();
        // Short strings carry an extra mask on their first character.
        if (chars.length < 2) {
            chars[0] ^= 0x38;
        }
        return chars;
    }
    /**
     * XORs each character in place with one of five keys, chosen by its position modulo 5. For
     * example, position 7 gives 7 % 5 = 2 and uses 47. XOR is its own inverse, so applying the
     * same keys again restores the input.
     */
    private static String decodeString(char[] chars) {
        char[] buffer;
        for (int length = (buffer = chars).length, i = 0; length > i; ++i) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 119;
                    break;
                }
                case 1: {
                    key = 79;
                    break;
                }
                case 2: {
                    key = 47;
                    break;
                }
                case 3: {
                    key = 62;
                    break;
                }
                default: {
                    key = 56;
                }
            }
            buffer[i] = (char)(buffer[i] ^ key);
        }
        // Interned, so equal decoded strings share one instance.
        return new String(buffer).intern();
    }
}
