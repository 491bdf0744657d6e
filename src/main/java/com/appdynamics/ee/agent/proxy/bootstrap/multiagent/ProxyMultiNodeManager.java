/*
 * Keeps one eagerly created manager that starts proxy nodes on request and tracks them in two maps
 * keyed by AgentId: nodes being started and nodes running. createEnvironment must run first, since
 * it records the install and runtime directories and builds the class path that startProxy and
 * startNode read. startProxy either reports an already running node, with its config response
 * fetched by reflection from the node's own class loader, or registers a new loader as starting
 * and schedules its start. Per-id locks serialize concurrent requests for one node. addRunning
 * records a started node and advances the agent number used for later loaders.
 */
package com.appdynamics.ee.agent.proxy.bootstrap.multiagent;

import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.ee.agent.proxy.BTDetailsFormatter;
import com.appdynamics.ee.agent.proxy.bootstrap.ProxyServer;
import com.fenvetra.ee.agent.appagent.services.multiagentmanager.AgentId;
import com.fenvetra.ee.agent.appagent.services.multiagentmanager.MultiAgentManagerService;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ProxyMultiNodeManager extends MultiAgentManagerService {

   
    /**
     * Created in the static block, so getInstance returns the same non-null manager once the class
     * is initialized.
     */
    private static ProxyMultiNodeManager instance;

    public static ProxyMultiNodeManager getInstance() {
       return instance;
    }
    
	private ProxyMultiNodeManager(){
    }

    private static final String[] MESSAGES;

	static{
		// MESSAGES is filled before the instance, logger and maps are set; the field declarations
		// below carry no initializers, so these assignments are not overwritten.
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		MESSAGES = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			MESSAGES[i] = decode(unmask(encoded[i]));
		}
		instance = new ProxyMultiNodeManager();
		logger = Logger.getLogger(decode(unmask("")));
        mapOfStartingAgents = new BoundedMap();
        mapOfStartNodeRequestLocks = new BoundedMap();
	}
	
    protected static Logger logger;

    /**
     * Install directory passed to createEnvironment; the class path and the exported system
     * property are built from it.
     */
    protected String originalInstallDir;

    /**
     * Agents whose start has been requested but which are not yet running
     */
    protected static BoundedMap<AgentId, AgentLoader> mapOfStartingAgents;

    /**
     * Lock objects per AgentId, used to serialize start node requests for the same node
     */
    protected static final BoundedMap<AgentId, Object> mapOfStartNodeRequestLocks;
    
    /**
     * Must run before startProxy: it creates the running-node map if absent, records both
     * directories and builds the class path that startNode passes to each agent, then exports the
     * install directory as the system property named by MESSAGES[4].
     */
    public void createEnvironment(String installDirPath, String runtimeDirPath) throws IOException, URISyntaxException {
        if (mapOfAgents == null) {
            mapOfAgents = new BoundedMap();
        }
        originalInstallDir = installDirPath;
        originalAgentRuntimeDir = runtimeDirPath;

        classPath = setClassPath(originalInstallDir);
        System.setProperty(MESSAGES[4], this.originalInstallDir);
    }

    /*
     * Starts a node for the given configuration unless it is already running or starting.
     * For a running node the response also carries its config response.
     * The response always carries the node's data socket dir path, or a default one.
     */
    public PHPAgentProtobufs.StartNodeResponse.Builder startProxy(Properties proxyConfiguration) throws Exception {
        AgentLoader agentLoader = null;
        PHPAgentProtobufs.StartNodeResponse.Builder responsePB = PHPAgentProtobufs.StartNodeResponse.newBuilder();
        String agentIdentifier = null;

        try {
            // When the inherited enabled flag is off, the initial custom start agent is created
            // from this configuration first.
            if (!enabled) {
                createInitialCustomStartAgent(createString(proxyConfiguration));
                logger.info(MESSAGES[21]);
            }

            // A fresh loader is built on every request with the current nextAgentNum; its settings
            // yield the AgentId that keys both maps, and it is registered only if this request
            // ends up starting the node.
            agentLoader = new AgentLoader(nextAgentNum, new File(originalAgentRuntimeDir).getCanonicalPath(), this, proxyConfiguration);

            boolean agentExists = false;
            AgentId agentId = agentLoader.getSettings();
            if (mapOfAgents.containsKey(agentId)) {
                agentExists = true;
            } else {
                // A first look without any lock: a loader already starting is reused as is.
                AgentLoader loader = mapOfStartingAgents.get(agentId);
                if (loader == null) {
                    Object lock;

                    // Getting or creating the per-id lock under the lock map's own monitor makes
                    // concurrent requests for one AgentId receive the same lock object.
                    synchronized (mapOfStartNodeRequestLocks) {
                        lock = mapOfStartNodeRequestLocks.get(agentId);

                        if (lock == null) {
                            lock = new Object();
                            mapOfStartNodeRequestLocks.put(agentId, lock);
                        }
                    }
                    // Requests for the same node queue here while other nodes proceed; the running
                    // map is checked again because the node may have started since the first
                    // check.
                    synchronized (lock) {
                        if (mapOfAgents.containsKey(agentId)) {
                            agentExists = true;
                        } else {
                            logger.info(BTDetailsFormatter.joinFour(MESSAGES[22],
                                    agentLoader.getApplicationName(), agentLoader.getComponentName(), agentLoader.getNodeName()));
                            // Checked again under the lock, since an earlier holder of the lock
                            // may have registered its loader here.
                            AgentLoader agentLoader2 = mapOfStartingAgents.get(agentId);
                            if (agentLoader2 == null) {

                                ProxyServer.configure(agentLoader, proxyConfiguration);
                                
                                agentIdentifier = agentLoader.getAgentIdentifier();
                                logger.info(MESSAGES[18] + agentId.toString()
                                        + MESSAGES[5] + agentIdentifier);

                                // Registered as starting before scheduling, so any later request
                                // for this id finds it and reuses its identifier.
                                mapOfStartingAgents.put(agentId, agentLoader);
                                // Scheduled with a 0 ms delay, so startProxy returns without
                                // waiting; the response for a node still starting carries only the
                                // data socket dir path and no config response.
                                AgentConfiguration.getScheduler().schedule(new AgentStartTask(this, agentLoader), 0L,
                                        AgentTimeUnit.MILLISECONDS);
                            } else {
                                // The loader built by this call is not registered; the reply names
                                // the node already starting.
                                agentIdentifier = agentLoader2.getAgentIdentifier();
                                logger.info(MESSAGES[14] + agentLoader2.getSettings().toString()
                                        + MESSAGES[10] + agentIdentifier);
                            }
                        }
                    }
                } else {
                    agentIdentifier = loader.getAgentIdentifier();
                    logger.info(MESSAGES[14] + loader.getSettings().toString()
                            + MESSAGES[10] + agentIdentifier);
                }
            }

            if (agentExists) {
                if (logger.isDebugEnabled()) {
                    logger.debug(MESSAGES[19]);
                }
                
                // The entry may be gone if it was removed after the check; then only an error is
                // logged and the response gets no config response.
                AgentLoader loader = (AgentLoader) mapOfAgents.get(agentId);
                if (loader != null) {
                	agentIdentifier = loader.getAgentIdentifier();
                	// the node's classes live in its own class loader, so they are reached by reflection
                	ClassLoader classLoader = loader.getAgentClassLoader2();
                	Class configResponseClass = classLoader.loadClass(MESSAGES[13]);
                	Class agentConfigurationClass = classLoader.loadClass(MESSAGES[11]);
                	Class agentControlConfigurationClass = classLoader.loadClass(MESSAGES[7]);
                	// Chain through the node's classes: a static call gives its configuration
                	// object, a long setter is called on it with -1, its control configuration is
                	// read, and a static factory's MESSAGES[16] method turns that into bytes
                	// parsed as this response's ConfigResponse.
                	Object agentConfiguration = agentConfigurationClass.getMethod(MESSAGES[12]).invoke(null);
                	agentControlConfigurationClass.getMethod(MESSAGES[9], Long.TYPE).invoke(agentConfiguration, -1);
                	Object agentControlConfigurationFromConfiguration = agentControlConfigurationClass.getMethod(MESSAGES[17]).invoke(agentConfiguration);
                	Object configResponse1 = configResponseClass.getMethod(MESSAGES[16], agentConfigurationClass).invoke(configResponseClass.getMethod(MESSAGES[15]).invoke(null, null), agentControlConfigurationFromConfiguration);
                	byte[] byteArray = (byte[]) configResponse1;
                	responsePB.setConfigResponse(PHPAgentProtobufs.ConfigResponse.parseFrom(byteArray));
                } else {
                    logger.error(MESSAGES[8] + agentId);
                }
                
            }
        } catch (Exception e) {
            // Clearing the id from both maps lets a later request start the node afresh; the
            // loader built by this call is then stopped.
            logger.error(MESSAGES[20], e);
            if (agentLoader != null) {
                if (agentLoader.getSettings() != null) {
                    mapOfStartingAgents.remove(agentLoader.getSettings());
                    mapOfAgents.remove(agentLoader.getSettings());
                }
            }
            stopProxyNode(agentLoader);
        }
        finally {
            // agentIdentifier is set only when a starting or running loader was found or
            // registered; otherwise, for example after an early exception, the fixed path
            // MESSAGES[6] is sent.
            if (agentIdentifier != null) {
                responsePB.setDataSocketDirPath(agentIdentifier);
            } else {
                responsePB.setDataSocketDirPath(MESSAGES[6]);
            }
        }
        return responsePB;
    }
    
    /** Whether the node of this agent id is running. */
    boolean isRunning(AgentId agentId) {
        // True only once addRunning has recorded the id; a node that is merely starting does not
        // count.
        return mapOfAgents.containsKey(agentId);
    }

    /**
     * Starts the node's agent with this proxy's class path, runtime dir and base node name; with a
     * driver module set, the agent runs it.
     */
    void startNode(AgentLoader agent) throws Exception {
        // Both driver settings must be non-null for the driver module to be passed; with either
        // null the agent gets only the shared class path.
        if (appDriverClassPath != null && driverClassName != null) {
            agent.setClasspathUrls(appDriverClassPath);
            agent.setEntryClassName(driverClassName);
        }
        agent.startAgent(classPath, originalAgentRuntimeDir, baseNodeName);
    }

    /** Records a started node; the next node gets the next agent number. */
    void addRunning(AgentId agentId, AgentLoader agent) {
        mapOfAgents.put(agentId, agent);
        // Only recorded starts advance the number; startProxy builds each loader with whatever
        // value is current at that time.
        nextAgentNum++;
    }

    public void stopProxyNode(
            AgentLoader agentLoader) {
        // Accepts a null loader and logs failures instead of throwing, so startProxy's catch block
        // can call it without raising a second exception.
        try {
            if (agentLoader != null) {
                agentLoader.stopModule();
            }
        }
        catch (Exception e) {
            logger.error(MESSAGES[0], e);
        }
    }


    @Override
    protected URL[] setClassPath(String installDirPath) throws MalformedURLException {
        File internalAgentLibDir = new File(installDirPath + MESSAGES[3]);
        List<File> internalJarFiles = new ArrayList<File>();

        // listFiles returns null when the directory is missing or cannot be read; then the class
        // path holds only the single entry added below.
        File[] agentFiles = internalAgentLibDir.listFiles();
        if (agentFiles != null) {
            for (File aJARFile : agentFiles) {
                if (aJARFile.getName().endsWith(MESSAGES[2]) && !aJARFile.isDirectory()) {
                    internalJarFiles.add(aJARFile);
                }
            }
        }

        
        // Appended last, after any matching jars, whether or not the file exists; for example two
        // matching jars give a three-entry array with this one third.
        internalJarFiles.add(new File(installDirPath + MESSAGES[1]));

        URL[] agentClassPath = new URL[internalJarFiles.size()];
        int i = 0;
        for (File file : internalJarFiles) {
            agentClassPath[i++] = file.toURI().toURL();
        }
        return agentClassPath;
    }

    /**
     * Only texts shorter than two characters change: their first character is XORed with 0x33
     * before decode; longer texts pass through untouched.
     */
    private static char[] unmask(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x33;
        }
        return chars;
    }

    // messages are stored XOR-masked with a five-character rolling key
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Combined with unmask, a one-character text's first character is XORed with 0x33 and
            // then with key 79, a net 0x7C; position 8 would use key 25 since 8 % 5 = 3.
            switch (i % 5) {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 51;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded texts share one String instance.
        return new String(chars).intern();
    }
}
