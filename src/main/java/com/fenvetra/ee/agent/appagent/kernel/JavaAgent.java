package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.selfservice.AgentIdentityResolver;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelException;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.controller.api.constants.AgentType;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running Java agent: creates the kernel over the install directory, hands it the
 * Instrumentation and starts it, and gives the services a way back to the kernel.
 */
public class JavaAgent {

    private static final Logger log = Logger.getLogger(JavaAgent.class.getName());

    public static final String CONFIG_DIR = "conf";

    public static final String LOGS_DIR = "logs";

    /** The controller config file under CONFIG_DIR: its name is hidden in this build, so it reads empty. */
    public static final String CONFIG_FILE = "";

    private static final Map<String, Class<?>> inlineClasses = new HashMap<String, Class<?>>();

    private static JavaAgent instance;

    private DefaultAgentKernel kernel;

    private AgentResolver identityResolver;

    private boolean agentEnabled;

    private boolean standalone;

    private final Set<String> reservedNodeNames = ConcurrentHashMap.newKeySet();

    /** The agent's directory and host name, as AgentBootstrap works them out from the resolved config. */
    String agentDirectory;

    String hostName;

    /** Whether the host name was given rather than looked up. */
    boolean hostNameProvided;

    public JavaAgent() {
        instance = this;
    }

    public static JavaAgent getInstance() {
        return instance;
    }

    /**
     * Creates and starts the kernel. The kernel reads its config under installDir/conf and starts
     * the services that the config names.
     *
     * @param installDir  the agent's install directory
     * @param agentArgs   the arguments given after the agent jar on the command line, or null
     * @param initContext holds the Instrumentation (none when no JVM agent started us)
     * @param agentType   the kind of agent
     */
    public void initialize(String installDir, String agentArgs, AgentInitContext initContext, AgentType agentType) throws KernelException {
        String configDir = installDir + File.separator + CONFIG_DIR;
        if (log.isDebugEnabled()) {
            log.debug("Starting " + agentType + " agent in " + installDir);
        }
        this.identityResolver = new AgentIdentityResolver();
        this.kernel = new DefaultAgentKernel(installDir, installDir, null, configDir, identityResolver, null);
        this.kernel.setAgentArgs(agentArgs);
        this.kernel.setInstrumentation(initContext.getInstrumentation());
        this.standalone = initContext.getInstrumentation() == null;
        this.kernel.setLogsDir(installDir + File.separator + LOGS_DIR);
        this.kernel.start();
        this.agentEnabled = true;
    }

    public IAgentKernel getKernel() {
        return kernel;
    }

    public KernelContext getServiceContext() {
        return kernel.getLifeCycleManager().getServiceContext();
    }

    public AgentResolver getIdentityResolver() {
        return identityResolver;
    }

    public boolean isAgentEnabled() {
        return agentEnabled;
    }

    /**
     * Whether the agent runs without a JVM agent's Instrumentation, started by a host process
     * (the agent proxy) rather than by premain.
     */
    public boolean isStandalone() {
        return standalone;
    }

    /**
     * Whether the JVM reports the process CPU time in units of 100 ns instead of nanoseconds:
     * IBM VMs up to Java 6 do.
     */
    public static boolean isCpuTimeInHundredNanos() {
        String version = System.getProperty("java.specification.version", "");
        return isIbmVm() && (version.equals("1.5") || version.equals("1.6"));
    }

    /**
     * Whether the process CPU time of this JVM cannot be turned into a CPU usage share: on IBM VMs
     * the reading is not comparable with the uptime of all processors.
     */
    public static boolean isCpuUsageRestricted() {
        return isIbmVm();
    }

    private static boolean isIbmVm() {
        return System.getProperty("java.vm.vendor", "").contains("IBM");
    }

    /**
     * Gives back a node name that was held for this JVM's agent while its reservation was
     * pending, once the reservation is settled.
     */
    public void releaseNodeName(String nodeName) {
        if (nodeName != null && reservedNodeNames.remove(nodeName) && log.isDebugEnabled()) {
            log.debug("Released node name " + nodeName);
        }
    }

    /**
     * Reports a message of the config file handling in the agent's log.
     */
    public void handleMessage(String message) {
        log.info(message);
    }

    /**
     * Classes to be inlined into the bootstrap class path, by class name.
     */
    public static Map<String, Class<?>> getInlineClasses() {
        return inlineClasses;
    }

    /**
     * Whether a process that hosts only the agent must keep its main thread alive: true once the
     * agent has started, since the agent's own threads are daemons.
     */
    public static boolean shouldKeepAlive() {
        return instance != null && instance.agentEnabled;
    }
}
