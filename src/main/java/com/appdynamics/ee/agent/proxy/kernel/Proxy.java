/*
 * Starts and stops a JavaAgent in this process through static methods. Both init overloads record
 * their arguments in static fields and then run the shared init. That init checks a disable
 * property and an agent-type property, finds the install directory from a property or from
 * AgentEntryPoint, and initializes the agent. Failures are printed to standard output and never
 * thrown, and the getters expose the recorded values. shutdownAgent relies on init having created
 * the agent; if it has not, the exception is caught and printed.
 */
package com.appdynamics.ee.agent.proxy.kernel;

import com.appdynamics.ee.agent.proxy.ZmqAgentProxy;
import com.fenvetra.ee.agent.appagent.AgentEntryPoint;
import com.fenvetra.ee.agent.appagent.kernel.AgentInitContext;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigPathResolver;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.constants.AgentType;

import java.io.File;

public class Proxy {
    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        // Each entry goes through decode. Indices 0 and 1 serve config path resolution, 2 to 5
        // serve init, 6 serves shutdown, and 7 to 9 serve install-directory lookup.
        String[] encoded = {"", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;
    }

    private static String installDir;
    /**
     * Both ids stay 0 until init(int, int) runs, which keeps isActive false.
     */
    private static int primaryId;
    private static int secondaryId;

    private static JavaAgent agent;

    public static void init(int pid, int transId) {
        // This overload leaves installDir unset, and init(String) leaves the ids unset.
        primaryId = pid;
        secondaryId = transId;
        init();
    }

    public static void init(String installDir) {
        Proxy.installDir = installDir;
        init();
    }

    /**
     * Starts the Java agent unless it is disabled or no agent type is configured.
     */
    private static void init() {
        // Boolean.getBoolean is true only when the property's value equals "true", ignoring case.
        final boolean proxyDisabled = Boolean.getBoolean(strings[4]);
        if (proxyDisabled) {
            System.out.println(strings[5]);
            return;
        }

        // This runs before the agent-type check, and a null result is passed straight to
        // initialize.
        final String installDir = findInstallDir();

        final String agentTypeStr = System.getProperty(strings[3]);

        if (agentTypeStr == null) {
            System.out.println(strings[2]);
            return;
        }

        try {
            agent = new JavaAgent();
            // An unknown type name makes valueOf throw IllegalArgumentException, caught below. By
            // then agent is already assigned but not initialized.
            final AgentType agentType = AgentType.valueOf(agentTypeStr);
            agent.initialize(installDir, null, new AgentInitContext(), agentType);
        } catch (Throwable t) {
            // Any Throwable, Errors included, is printed to standard output, so init never
            // propagates a failure.
            t.printStackTrace(System.out);
        }
    }

    public static boolean isActive() {
        // Both ids must be nonzero; for example, init(1234, 0) leaves the proxy inactive.
        return primaryId != 0 && secondaryId != 0;
    }

    public static String getInstallDir() {
        return installDir;
    }

    public static int getPrimaryId() {
        return primaryId;
    }

    public static int getSecondaryId() {
        return secondaryId;
    }

    public static String findInstallDir() {
        String agentInstallDir = null;
        // The property takes precedence over AgentEntryPoint's lookup.
        String defaultInstallDir = System.getProperty(strings[8]);
        if (defaultInstallDir != null) {
            agentInstallDir = defaultInstallDir;
        } else {
            agentInstallDir = AgentEntryPoint.getAgentInstallDirectory();
            if (agentInstallDir == null) {
                System.out.println(strings[9]);
                return null;
            }
        }
        System.out.println(strings[7] + agentInstallDir + "");
        return agentInstallDir;
    }

    /** The directory of the proxy's logs under its runtime directory. */
    public static String getLogDir(String runtimeDir) {
        // For example, "/opt/run" gives "/opt/run" + File.separator + JavaAgent.LOGS_DIR.
        return runtimeDir + File.separator + JavaAgent.LOGS_DIR;
    }

    public static String resolveConfigPath(String installDir) {
        // A relative path from the table is joined to the install directory before
        // ConfigPathResolver resolves it.
        String configPath = ConfigPathResolver.resolve(installDir + File.separator + strings[1]);
        System.out.println(strings[0] + configPath + "");
        return configPath;
    }

    public static void shutdownAgent() {
        try {
            // Stop the configuration manager before shutting down the configuration and the proxy.
            agent.getKernel().getConfigManager().shutdown();

            AgentConfiguration.shutdown();
            ZmqAgentProxy.stop();
        } catch (Exception e) {
            // This also catches the NullPointerException thrown when init never created the agent.
            System.out.println(strings[6]);
            e.printStackTrace();
        }
    }

    private static String decode(String encoded) {
        // The same five-position XOR cycle as in AbstractAgentProxy but with its own keys, and
        // with no extra step for short strings.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 121;
                    break;
                default:
                    key = 94;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
