/*
 * Discovers, starts, reconfigures and stops pluggable services that live as subdirectories of an
 * install services directory and a runtime services directory, by polling those directories from a
 * task on the agent scheduler. Each poll first makes sure this manager is registered as an MBean.
 * It then scans the directories. For a new subdirectory, a jar manifest names the service class,
 * which is loaded through a fresh class loader, configured from an optional properties file and
 * started. A newer properties file reconfigures a running service, and a vanished directory stops
 * it. A command file in a polled directory is run through a JMX command runner when its timestamp
 * advances, and starts, stops and command runs are reported to the controller as agent events.
 * MBean registrations that fail are queued and retried on later polls.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicMBeanBase;
import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicService;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.ObjectMonitorSpi;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxConstants;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxService;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.protocol.agent.util.BoundedHashSet;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Serves at once as the scheduled task whose run() does the polling, as an agent service with a
 * lifecycle, as its own MBean and as the manager that services call back into for MBean
 * registration and logging.
 */
public class DynamicServiceManager implements ObjectMonitorSpi, Task, IAgentService, DynamicServiceManagerMBean, DoNotObfuscate {

    /**
     * Prepended to every logger name handed out by createLogger.
     */
    private static final String LOGGER_PREFIX = decodeString(encodeChars(""));

    public static final String SERVICE_COMMANDS_RESULTS_FILE_DEFAULT = decodeString(encodeChars(""));
    public static final String SERVICE_COMMANDS_RESULTS_FILE_PROP_NAME = decodeString(encodeChars(""));
    public static final String SERVICE_COMMANDS_FILE_PROP_NAME = decodeString(encodeChars(""));

    /**
     * Key under which parseServiceInfo stores the properties file's last-modified time in a
     * service's property map, so later polls can detect edits.
     */
    private static final String SERVICE_PROPERTIES_LAST_MODIFIED_TIME = decodeString(encodeChars(""));
    /**
     * Key under which the properties file's path is stored in a service's property map; it also
     * serves as the properties file name when a jar manifest names none.
     */
    public static final String SERVICE_PROPERTIES = decodeString(encodeChars(""));

    public static final String EXTERNAL_SERVICE_DIRECTORY_DEFAULT = decodeString(encodeChars(""));
    public static final String SERVICE_COMMANDS_FILE_DEFAULT = decodeString(encodeChars(""));
    public static final String EXTERNAL_SERVICE_DIRECTORY_PROP_NAME = decodeString(encodeChars(""));

    /**
     * Starts as the simple class name; the static block below may replace it from a system
     * property before any ObjectName is built.
     */
    public static String MBEAN_TYPE_VALUE = DynamicServiceManager.class.getSimpleName();

    private static Logger logger = Logger.getLogger(decodeString(encodeChars("")));

    /**
     * These three are read from system properties in the static block further down, so they are
     * fixed for the life of the class.
     */
    public static final int INITIAL_DELAY_IN_SECONDS;
    public static final int POLL_INTERVAL_IN_SECONDS;
    public static final boolean REGISTER_MBEAN_IMMEDIATELY;

    /**
     * The defaults hold until configure replaces them with configured names.
     */
    private String serviceCommandsFileName = SERVICE_COMMANDS_FILE_DEFAULT;
    private String serviceCommandsResultsFileName = SERVICE_COMMANDS_RESULTS_FILE_DEFAULT;
    /**
     * Maps each polled directory's absolute path to the last command-file timestamp seen there;
     * absent means never polled, and 1 means polled with no command file found.
     */
    private final Map<String,Long> serviceCommandFileLastModifiedTimeMap = new HashMap<String, Long>();

    /**
     * Running services keyed by their directory name alone, so a same-named directory under
     * another polled root is treated as the already running service.
     */
    private final Map<String ,IDynamicService> dynamicServiceMap = new ConcurrentHashMap<String, IDynamicService>();
    /**
     * Service name to absolute home directory path; deleteRemovedServices compares these paths
     * with the directories found on the current poll.
     */
    private final Map<String ,String> dynamicServiceHomeDirectoryMap = new ConcurrentHashMap<String, String>();
    /**
     * Service name to the property map built by parseServiceInfo, including the stored path and
     * timestamp keys; getRegisteredDynamicServices lists its keys.
     */
    private final Map<String ,Map<String,String>> servicePropertiesMap = new ConcurrentHashMap<String, Map<String,String>>();
    /**
     * Names that discovery skips and that hotDisable and hotEnable pass over; every access in this
     * class is synchronized on the set itself, because it is touched from MBean calls and from the
     * poll thread.
     */
    private final Set<String>  deactivatedServices = new BoundedHashSet(500, encodedStrings[19], encodedStrings[18]);

    private KernelContext serviceContext;
    private File installServicesDir;
    private File runtimeServicesDir;
    private String nodeName;

    /**
     * Volatile because it is flipped through the MBean interface and read at the start of each
     * poll on the scheduler thread.
     */
    private volatile boolean isMBeanEnabled = true;

    /**
     * Once true, registerMBean() stops trying; it is also latched true after a registration
     * attempt throws.
     */
    private volatile boolean mbeanRegistered = false;
    private ObjectName on;
    private MBeanServerLocator mbeanManager;
    /**
     * Makes the directory list be logged once per configuration; configure and
     * setExternalServiceDirectory reset it.
     */
    private boolean usingMessageWritten;
    /**
     * Created lazily the first time a command file is run, then reused for later runs.
     */
    private JmxCommandRunner commandFileProcessor;
    /**
     * Handle from the scheduler, kept so init and configure can cancel polling when they fail.
     */
    private com.fenvetra.ee.util.spi.ScheduledTask future = null;
    /**
     * Guarded by this object's monitor; both the public registerMBean and registerPendingMBeans
     * are synchronized.
     */
    private final List<MBeanEntry> pendingMBeanRegistrations = new ArrayList<MBeanEntry>();
    private static final Collection<File> EMPTY_FILE_COLLECTION = Collections.emptyList();
    /**
     * Start point for the registration delay checked in registerMBean().
     */
    private long serviceStartTime;
    /**
     * Counts polls on which the self-registration gate stayed closed; it drives the one info and
     * one warning message below.
     */
    private int numRegistrationAttempts;
    private static final int NUM_REGISTRATION_ATTEMPTS_WARN_THRESHOLD = 5;

    /**
     * Construction starts polling at once, so setServiceContext and configure need to run within
     * the initial delay; polling dereferences serviceContext and reads the configured directories.
     */
    public DynamicServiceManager() {
        init();
    }

    public void init() {
        try {
            this.serviceStartTime = System.currentTimeMillis();
            this.mbeanManager = new MBeanServerLocator();
            // Schedules this object's run() on the agent scheduler with the initial delay and
            // interval, both in seconds (30 and 30 unless system properties override them).
            this.future = com.fenvetra.ee.agent.configuration.AgentConfiguration.getScheduler().scheduleWithFixedDelay(this, INITIAL_DELAY_IN_SECONDS, POLL_INTERVAL_IN_SECONDS, AgentTimeUnit.SECONDS);
            logger.info(encodedStrings[15] + POLL_INTERVAL_IN_SECONDS + encodedStrings[16]);
        } catch (Throwable e) {
            // make sure this never impacts the AgentStartup
            logger.error(encodedStrings[17] + e.toString() +
                         encodedStrings[14], e);

            // future is still null when scheduling itself threw, and then there is nothing to
            // cancel.
            if (future != null) {
                cancelFuture();
            }
        }
    }

    /**
     * Cancels the future where the DynamicServiceManager is registered
     */
    private void cancelFuture() {
        try {
            future.cancel(false);
        } catch (Throwable e) {
            logger.error(encodedStrings[17] + e.toString() +
                         encodedStrings[31], e);

        }
    }




    /**
     * Registers this dynamic service manager with the MBeanManager, if not already registered
     * @return true if it is already registered or a registration occurred.
     */
    private boolean registerMBean() {
        // Starts as true so that a manager already registered reports success without doing any
        // work.
        boolean isMBeanRegistered = true;
        if(!mbeanRegistered) {
            try  {
                isMBeanRegistered = false;
                JmxService jmxService = (JmxService) serviceContext.resolveInterceptor(JmxService.class);
                if(jmxService != null) {
                    long now = System.currentTimeMillis();
                    // Example: with a delay of 60 seconds and a start time of 0 ms, a poll at
                    // 61000 ms sees 60000 < 61000, so the delay has elapsed and registration
                    // proceeds.
                    boolean registrationTimeout = serviceStartTime + JmxConstants.registrationDelayInSeconds * 1000L < now;
                    if(REGISTER_MBEAN_IMMEDIATELY || registrationTimeout) {
                        final ObjectName dynamicServiceObjectName = getMBeanObjectName();
                        // The public overload returns the requested name even when it only queues
                        // the registration, so this is true whenever the gate opens; a queued
                        // registration is completed later by registerPendingMBeans.
                        isMBeanRegistered = registerMBean(this, dynamicServiceObjectName, null) != null;
                    }
                    mbeanRegistered = isMBeanRegistered;
                } else if(logger.isDebugEnabled()) {
                    logger.debug(encodedStrings[28]);
                }

            } catch (Throwable e) {
                logger.error(encodedStrings[27], e);
                // isMBeanRegistered is still false here, so this poll skips the directory scan;
                // later polls see the latched flag and proceed.
                mbeanRegistered = true; // dont keep trying
            }
        }
        return isMBeanRegistered;
    }

    /**
     * Builds a name in the domain taken from the table, with a single key property whose value is
     * MBEAN_TYPE_VALUE.
     */
    private ObjectName getMBeanObjectName() throws MalformedObjectNameException {
        Hashtable<String, String> dynamicServiceMapObjectName = null;
        dynamicServiceMapObjectName = new Hashtable<String, String>();
        dynamicServiceMapObjectName.put(encodedStrings[3], MBEAN_TYPE_VALUE);
        return new ObjectName(encodedStrings[4], dynamicServiceMapObjectName);
    }

                       
    /**
     * An exception from a service's start or configure ends the current poll early, so later
     * directories and the removal pass wait until the next run.
     */
    public void run() {
        try {
            pollForNewServices();
        } catch (Throwable t) {
            // prevent throwable from stopping future run()s
            logger.error(encodedStrings[22], t);
        }
    }

    /**
     * Polls the service directories to determine if any new services exist there.
     * If they do, they are deployed.
     *
     * @throws IOException                    thrown when io errors occur during the creation or start of services
     * @throws ClassNotFoundException         thrown when the class for the service cannot be found
     * @throws InstantiationException         thrown when the specified service is not instantiated properly
     * @throws IllegalAccessException         thrown when access to the service is denied
     * @throws AgentStartupException          thrown when a service cannot be configured
     * @throws AgentStartException
     *                                        thrown when there is a problem starting the service
     */
    private void pollForNewServices() throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, AgentStartupException, AgentStartException, ReflectionException {
        // When disabled, a poll does no discovery, removal or command-file work; services already
        // running are left as they are.
        if(isMBeanEnabled) {

            if(!usingMessageWritten) {
                // Lists the same three directories that are polled below, so the log matches what
                // is scanned.
                StringBuilder dirs = new StringBuilder();
                if(installServicesDir != null) {
                    dirs.append(installServicesDir.getAbsolutePath());
                }
                if(runtimeServicesDir != null) {
                    if(dirs.length() > 0) {
                        dirs.append(encodedStrings[12]);
                    }
                    dirs.append(runtimeServicesDir.getAbsolutePath());
                    if(nodeName != null) {
                        dirs.append(encodedStrings[12]).append(runtimeServicesDir.getAbsolutePath()).append(File.separator)
                                .append(nodeName);
                    }
                }
                logger.info(encodedStrings[11] + dirs.toString() + "");
                usingMessageWritten = true;
            }

            // Directories are scanned only after the manager's own MBean registration has
            // succeeded or been queued.
            boolean isMBeanRegistered = registerMBean();
            if (isMBeanRegistered){
                List<File> currentServiceDirs = new ArrayList<File>();
                if(installServicesDir != null) {
                    currentServiceDirs.addAll(pollDirectoryForNewServices(installServicesDir, null));
                }
                if(runtimeServicesDir != null) {
                    // The node subdirectory is excluded here because the next line polls it as a
                    // services root of its own, not as a service.
                    currentServiceDirs.addAll(pollDirectoryForNewServices(runtimeServicesDir, nodeName));
                    if(nodeName != null) {
                        currentServiceDirs.addAll(pollDirectoryForNewServices(new File(runtimeServicesDir, nodeName), null));
                    }
                }
                // Must follow all three scans, since any service whose home is missing from this
                // combined list gets stopped.
                deleteRemovedServices(currentServiceDirs);

                // Retries registrations that services requested earlier and that failed, once on
                // every successful poll.
                registerPendingMBeans();
            }else{
                // Post-increment: on the first failing poll 0 == 0, so the count becomes 1 and an
                // info message is logged. On the fifth failing poll the count goes from 4 to 5 and
                // the warning fires once. Later polls log nothing.
                if(numRegistrationAttempts++ == 0){
                    logger.info(encodedStrings[10]);
                    return;
                }
                if(numRegistrationAttempts == DynamicServiceManager.NUM_REGISTRATION_ATTEMPTS_WARN_THRESHOLD){
                    logger.warn(String.format(encodedStrings[9], DynamicServiceManager.NUM_REGISTRATION_ATTEMPTS_WARN_THRESHOLD));
                }
            }
        } else {
            if(logger.isDebugEnabled()) {
                logger.debug(encodedStrings[13]);
            }
        }
    }

    /**
     * Scans one services root and returns its service subdirectories, minus the excluded name.
     * While scanning it installs new services, reconfigures running ones whose properties file
     * changed, and runs the command file when its timestamp advances.
     */
    private Collection<File> pollDirectoryForNewServices(File directoryToPoll, String excludeDirectory) throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, AgentStartupException, AgentStartException, ReflectionException {
        // Returned unchanged when the path is not a directory or cannot be listed, so callers can
        // addAll without null checks.
        Collection<File> dirs = EMPTY_FILE_COLLECTION;

        // get last modified time of the command file
        Long lastModifiedTime = serviceCommandFileLastModifiedTimeMap.get(directoryToPoll.getAbsolutePath());
        long lastModifiedTimeValue = 0;
        if(lastModifiedTime != null) {
            lastModifiedTimeValue = lastModifiedTime;
        }
        // Kept so the timestamp map is written only when the value actually changed.
        long previousLastModifiedTimeValue = lastModifiedTimeValue;

        if(directoryToPoll.isDirectory()) {
            File[] currentServiceDirs = directoryToPoll.listFiles();
            if(currentServiceDirs != null) {
                dirs = new ArrayList<File>();
                for (File serviceDir : currentServiceDirs) {
                    if(serviceDir.isDirectory()) {
                        if(logger.isDebugEnabled()) {
                            logger.debug(encodedStrings[20] + serviceDir.getAbsolutePath());
                        }
                        if(excludeDirectory == null || !excludeDirectory.equals(serviceDir.getName())) {
                            // Added before any install or reload check, so every present directory
                            // counts as current for deleteRemovedServices, even one that failed to
                            // parse.
                            dirs.add(serviceDir);
                            if(!dynamicServiceMap.containsKey(serviceDir.getName())) {
                                if(logger.isDebugEnabled()) {
                                    logger.debug(encodedStrings[39] + serviceDir.getName());
                                }
                                boolean isDeactivated = false;
                                synchronized (deactivatedServices) {
                                    isDeactivated = deactivatedServices.contains(serviceDir.getName());
                                }
                                // check whether this service has been deactivated if it has then it should
                                // not be installed
                                if(!isDeactivated) {
                                    if(logger.isDebugEnabled()) {
                                        logger.debug(serviceDir.getName() + encodedStrings[34]);
                                    }
                                    com.fenvetra.ee.agent.appagent.kernel.config.TypedDataDefinition dataDefinition = parseServiceInfo(serviceDir.getAbsolutePath(),
                                            serviceDir.getName());

                                    // A directory with no usable jar stays uninstalled and is
                                    // examined again on the next poll.
                                    if(dataDefinition == null) {
                                        if(logger.isDebugEnabled()) {
                                            logger.debug(encodedStrings[36] + serviceDir.getName());
                                        }
                                        continue;
                                    }
                                    String className = dataDefinition.getSpec().getSourceName();
                                    logger.info(encodedStrings[35] + className);
                                    // Each newly installed service gets a new loader, with this
                                    // class's loader passed as the parent.
                                    com.fenvetra.runtime.util.ServiceClassLoader classLoader = new com.fenvetra.runtime.util.ServiceClassLoader(getClass().getClassLoader(), new FrameCollectionContext(logger));
                                    classLoader.addClasspath(dataDefinition.getType());

                                    // An optional subdirectory, when present, is added to the
                                    // loader as an extra classpath directory.
                                    if(new File(serviceDir + File.separator + encodedStrings[37]).exists()) {
                                        classLoader.addDirectory(serviceDir + File.separator + encodedStrings[37]);
                                    }


                                    Class<?> clazz = classLoader.loadClass(className);
                                    if(logger.isDebugEnabled()) {
                                        logger.debug(encodedStrings[38] + clazz);
                                    }

                                    // The order is context, then configure, then manager, then
                                    // start, so a service has its context while configuring and
                                    // its manager when it starts.
                                    IDynamicService task = (IDynamicService) com.fenvetra.ee.agent.util.reflect.ReflectionUtil.newInstance(clazz);
                                    task.setServiceContext(serviceContext);
                                    task.configure(dataDefinition.getSpec());
                                    task.setServiceManager(this);
                                    task.start();

                                    notifyControllerNewServiceStarted(serviceDir.getName(), className);

                                    // The maps are filled only after start returns; if any step
                                    // above throws, the service stays unrecorded and is installed
                                    // afresh on a later poll.
                                    dynamicServiceMap.put(serviceDir.getName(), task);
                                    dynamicServiceHomeDirectoryMap.put(serviceDir.getName(), serviceDir.getAbsolutePath());
                                    servicePropertiesMap.put(serviceDir.getName(), dataDefinition.getSpec().getProperties());
                                }
                                // A just-installed service skips the reload check below until the
                                // next poll.
                                continue;
                            }

                            // This path runs for services already recorded; the path entry exists
                            // only if a properties file was found when the service was parsed.
                            String serviceFile = servicePropertiesMap.get(serviceDir.getName()).get(SERVICE_PROPERTIES);
                            if(serviceFile != null) {
                                // Check if lastModifiedTime is latest
                                Map<String,String> props = servicePropertiesMap.get(serviceDir.getName());
                                lastModifiedTime = StringUtils.parseLong(props.get(SERVICE_PROPERTIES_LAST_MODIFIED_TIME));
                                File serviceFileDir = new File(serviceFile);

                                // Example: the stored time is 1000 and the file now reports 2000,
                                // so the service is reparsed and the same running instance is
                                // configured again, with no restart.
                                if(serviceFileDir.lastModified() > lastModifiedTime) {
                                    IDynamicService task = dynamicServiceMap.get(serviceDir.getName());
                                    com.fenvetra.ee.agent.appagent.kernel.config.TypedDataDefinition dataDefinition = parseServiceInfo(serviceDir.getAbsolutePath(),
                                                                                                serviceDir.getName());
                                    task.configure(dataDefinition.getSpec());
                                    servicePropertiesMap.put(serviceDir.getName(), dataDefinition.getSpec().getProperties());
                                }
                            }
                        }
                    } else if(serviceDir.getName().equals(serviceCommandsFileName) &&
                              (serviceDir.lastModified() > lastModifiedTimeValue)) {
                        // Example: on a directory's first poll the stored value is 0. An existing
                        // command file is therefore not run; only its timestamp is recorded. A
                        // command file that appears or changes later is newer than the recorded
                        // value and is run.
                        if(lastModifiedTimeValue > 0) {
                            if(commandFileProcessor == null) {
                                commandFileProcessor = new JmxCommandRunner(mbeanManager);
                            }
                            // The results file sits in the same polled directory as the command
                            // file.
                            File results = new File(directoryToPoll, serviceCommandsResultsFileName);
                            int[] stats = commandFileProcessor.runScript(serviceDir, results);
                            notifyControllerCommandFileProcessed(serviceDir, results, stats);
                        }
                        lastModifiedTimeValue = serviceDir.lastModified();
                    }
                }
            }
        }

        // Example: a first poll that finds no command file stores 1 instead of 0, so a command
        // file created later passes the check above and is run.
        if(lastModifiedTimeValue == 0) {
            lastModifiedTimeValue = 1;
        }

        if(lastModifiedTimeValue != previousLastModifiedTimeValue) {
            // write back attribute to map
            serviceCommandFileLastModifiedTimeMap.put(directoryToPoll.getAbsolutePath(), lastModifiedTimeValue);
        }

        return dirs;
    }

    /**
     * Stops every recorded service whose home path is not among the directories found on this
     * poll, reports the stop and drops it from the running and home-directory maps.
     */
    private void deleteRemovedServices(List<File> currentServiceDirs) {
        Iterator<Map.Entry<String, String>> i = dynamicServiceHomeDirectoryMap.entrySet().iterator();
        while(i.hasNext()) {
            Map.Entry<String, String> entry = i.next();
            String serviceName = entry.getKey();
            String serviceHome = entry.getValue();
            boolean serviceExists = false;
            for (File currentServiceDir : currentServiceDirs) {
                if(currentServiceDir.getAbsolutePath().equals(serviceHome)) {
                    serviceExists = true;
                    break;
                }
            }
            if(!serviceExists) {
                IDynamicService task = dynamicServiceMap.remove(serviceName);
                if(task != null) {
                    try {
                        task.stop();
                        logger.info(encodedStrings[1] + serviceName + encodedStrings[0]);
                        notifyControllerNewServiceStopped(serviceName);
                    } catch (Throwable e) {
                        logger.error(encodedStrings[2] + serviceName, e);
                    }
                }
                // The entry is dropped even when stop threw, so a failed stop is not retried.
                i.remove();
            }
        }
    }

    /**
     * Sends a notification to the controller that a new service has been started
     *
     * @param serviceName Name of the service
     * @param className   Name of the service class
     */
    private void notifyControllerNewServiceStarted(String serviceName, String className) {
        // The event carries the current clock time and INFO severity and is handed to an
        // EventRetryTask built on the agent scheduler for delivery.
        AgentEventData eventData = new AgentEventData(com.fenvetra.runtime.util.Clock.currentTimeMillis(), NotificationSeverity.INFO,
                                                      EventType.AGENT_EVENT, null,
                                                      encodedStrings[32] + serviceName + encodedStrings[33] + className);
        EventRetryTask agentEventRetryTask =
                new EventRetryTask(eventData, (AgentRuntimeApi) serviceContext,
                        com.fenvetra.ee.agent.configuration.AgentConfiguration.getScheduler());
        agentEventRetryTask.attemptDelivery();
    }

    private void notifyControllerNewServiceStopped(String serviceName) {
        AgentEventData eventData = new AgentEventData(com.fenvetra.runtime.util.Clock.currentTimeMillis(), NotificationSeverity.INFO,
                                                      EventType.AGENT_EVENT, null,
                                                      encodedStrings[29] + serviceName + encodedStrings[30]);
        EventRetryTask agentEventRetryTask =
                new EventRetryTask(eventData, (AgentRuntimeApi) serviceContext,
                        com.fenvetra.ee.agent.configuration.AgentConfiguration.getScheduler());
        agentEventRetryTask.attemptDelivery();
    }

    /**
     * Sends a notification to the controller about the command file processing result.
     *
     * @param commandFile The script
     * @param results     The file where results for the processing are stored
     * @param stats       The stats from processing
     */
    private void notifyControllerCommandFileProcessed(File commandFile, File results, int[] stats) {
        // The message embeds the command file, the first two entries of the array returned by
        // runScript, and the results file.
        AgentEventData eventData = new AgentEventData(com.fenvetra.runtime.util.Clock.currentTimeMillis(), NotificationSeverity.INFO,
                EventType.AGENT_EVENT, null,
                encodedStrings[6] + commandFile.toString() +
                        encodedStrings[7] + Integer.toString(stats[0]) + encodedStrings[5]
                        + Integer.toString(stats[1]) +
                        encodedStrings[8] + results.toString());
        EventRetryTask agentEventRetryTask =
                new EventRetryTask(eventData, (AgentRuntimeApi) serviceContext,
                        com.fenvetra.ee.agent.configuration.AgentConfiguration.getScheduler());
        agentEventRetryTask.attemptDelivery();
    }

    /**
     * Returns null when the directory holds no suitable jar. Otherwise it loads the properties
     * file named by the manifest, adds its path and timestamp to the properties, and wraps
     * everything in a definition named after the directory.
     */
    private com.fenvetra.ee.agent.appagent.kernel.config.TypedDataDefinition parseServiceInfo(String path, String taskName)
            throws IOException {
        if(logger.isDebugEnabled()) {
            logger.debug(encodedStrings[20] + path);
        }
        String[] serviceInfo = locateServiceJarFile(path);
        if(serviceInfo == null) {
            return null;
        }
        String serviceClass = serviceInfo[1];
        // The properties file name from the manifest is resolved relative to the service
        // directory.
        String serviceProperties = path + File.separator + serviceInfo[2];
        Properties properties = new Properties();
        File f = new File(serviceProperties);
        // A missing properties file leaves the map empty, without the path key, so the running
        // service is never checked for reloads.
        if(f.exists()) {
            properties.load(new FileInputStream(serviceProperties));
            properties.setProperty(SERVICE_PROPERTIES, serviceProperties);
            properties.setProperty(SERVICE_PROPERTIES_LAST_MODIFIED_TIME, Long.toString(f.lastModified()));
        }
        // The jar path goes in as the last constructor argument; discovery later passes getType()
        // to the class loader's classpath.
        return new com.fenvetra.ee.agent.appagent.kernel.config.TypedDataDefinition(taskName, serviceClass,
                                                                         null, null,
                                                                         convertNameValuePairsToMap(properties),
                                                                         null, null, null, serviceInfo[0]);
    }

    /**
     * Returns the absolute jar path, the manifest's class attribute and the properties file name,
     * taken from the first matching jar in listing order, or null when none qualifies.
     */
    private String[] locateServiceJarFile(String externalServicesDirName) {
        String[] result = null;
        File dir = new File(externalServicesDirName);

        // Get the jar files
        File[] serviceFileList = dir.listFiles();
        for (File serviceFile : serviceFileList) {
            if(!serviceFile.isDirectory()) {
                // Only files with the expected suffix are opened, and a jar whose manifest lacks
                // the class attribute is passed over.
                if(serviceFile.getName().endsWith(encodedStrings[25])) {
                    try {
                        JarFile jfile = new JarFile(serviceFile);
                        Manifest mf = jfile.getManifest();
                        if(mf != null) {
                            // read key information from jar
                            String main = mf.getMainAttributes().getValue(encodedStrings[24]);
                            if(main != null) {
                                String sproperty = mf.getMainAttributes().getValue(encodedStrings[26]);
                                // When the manifest names no properties file, the default name is
                                // used.
                                if(sproperty == null) {
                                    sproperty = SERVICE_PROPERTIES;
                                }
                                result = new String[]{serviceFile.getAbsolutePath(), main, sproperty};
                                break;
                            }
                        }
                    } catch (IOException e) {
                        // An unreadable jar is logged and the search moves on to the next file.
                        logger.warn(e.toString() +
                                     encodedStrings[23] + serviceFile.getAbsolutePath(),
                                     e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Converts the NVPairs into a Map to be used by the Task implementation.
     * Used to add the current environment to the Task configuration.
     *
     * @param properties The name value pair properties to convert into a Map
     * @return A map of the name value pairs
     */
    private Map<String, String> convertNameValuePairsToMap(Properties properties) {
        Map<String, String> nvPairs = new HashMap<String, String>();
        if(properties != null) {
            Enumeration e = properties.propertyNames();
            while(e.hasMoreElements()) {
                String key = (String) e.nextElement();
                nvPairs.put(key, properties.getProperty(key));
            }
        }
        return nvPairs;
    }

    public String getName() {
        return DynamicServiceManager.class.getSimpleName();
    }

    public void setServiceContext(KernelContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    /**
     * Resolves the install and runtime services directories and the command and results file
     * names. Any failure is logged and polling is cancelled.
     */
    public void configure(ConfigData config) throws AgentStartupException {
        try {
            String externalServices = (String) config.getProperties()
                    .get(EXTERNAL_SERVICE_DIRECTORY_PROP_NAME);
            if(externalServices != null) {
                installServicesDir = new File(externalServices);
                // A configured value that is not an existing directory is discarded here and
                // retried below relative to the install directory.
                if(!installServicesDir.exists() || !installServicesDir.isDirectory()) {
                    installServicesDir = null;
                }
            }
            if(installServicesDir == null) {
                IAgentKernel kernel = JavaAgent.getInstance().getKernel();
                // Example: a configured value of x that is not an existing directory becomes the
                // kernel's install directory plus separator plus x.
                String location = kernel.getInstallDir() + File.separator + (externalServices != null ? externalServices : EXTERNAL_SERVICE_DIRECTORY_DEFAULT);
                installServicesDir = new File(location);
            }

            serviceCommandsFileName = (String) config.getProperties()
                    .get(SERVICE_COMMANDS_FILE_PROP_NAME);
            if(serviceCommandsFileName == null) {
                serviceCommandsFileName = SERVICE_COMMANDS_FILE_DEFAULT;
            }

            serviceCommandsResultsFileName = (String) config.getProperties()
                    .get(SERVICE_COMMANDS_RESULTS_FILE_PROP_NAME);
            if(serviceCommandsResultsFileName == null) {
                serviceCommandsResultsFileName = SERVICE_COMMANDS_RESULTS_FILE_DEFAULT;
            }

            IAgentKernel environment = JavaAgent.getInstance().getKernel();
            String runtimeDir = environment.getAgentRuntimeDir();
            if(runtimeDir != null) {
                // The runtime services directory uses the same relative name, resolved under the
                // agent runtime directory.
                runtimeServicesDir = new File(runtimeDir, externalServices != null ? externalServices : EXTERNAL_SERVICE_DIRECTORY_DEFAULT);
                // the install directory is not polled separately when it is the runtime directory
                if(runtimeServicesDir.getAbsolutePath().equals(installServicesDir.getAbsolutePath())) {
                    installServicesDir = null;
                }
            }
            // A null node name means no node subdirectory is polled.
            nodeName = environment.getNodeDirName();

            // Makes the next poll log the newly configured directories.
            usingMessageWritten = false;
        } catch (Throwable e) {
            logger.error(encodedStrings[17] + e.toString() +
                         encodedStrings[21],
                         e);
            if (future != null){
                cancelFuture();
            }
        }
    }


    public void start() throws AgentStartException {
        // do nothing
    }

    public void allServicesStarted() {
        // do nothing
    }

    public void stop() throws AgentStopException {
        // do nothing
    }

    /**
     * Holds the set's lock for the whole loop, so a concurrent activate or deactivate cannot
     * change which services are skipped partway through.
     */
    public void hotDisable() {
        synchronized(deactivatedServices) {
            for (IDynamicService task : dynamicServiceMap.values()) {
                if(!deactivatedServices.contains(task.getName())) {
                    task.hotDisable();
                }
            }
        }
    }

    public void hotEnable() {
        synchronized(deactivatedServices) {
            for (IDynamicService task : dynamicServiceMap.values()) {
                if(!deactivatedServices.contains(task.getName())) {
                    task.hotEnable();
                }
            }
        }
    }


    /**
     * Tries queued registrations first, then this one. On failure it queues the entry and still
     * returns the requested name, so callers get a name either way and registration completes on a
     * later attempt.
     */
    public synchronized ObjectName registerMBean(IDynamicMBeanBase imBeanBase, ObjectName objectName, IDynamicService task) {
        registerPendingMBeans();
        ObjectName result = _registerMBean(imBeanBase, objectName, task);

        if(result == null) {
            pendingMBeanRegistrations.add(new MBeanEntry(this, imBeanBase, objectName, task));
            return objectName;
        } else {
            return result;
        }
    }

    /**
     * Entries stay queued until registration returns a non-null name; entries that fail again are
     * retried on the next poll or on the next registration request.
     */
    private synchronized void registerPendingMBeans() {
        Iterator<MBeanEntry> i = pendingMBeanRegistrations.iterator();
        while(i.hasNext()) {
            MBeanEntry mBean = i.next();
            ObjectName result = _registerMBean(MBeanEntry.getService(mBean), MBeanEntry.getObjectName(mBean),
                                               MBeanEntry.getConfig(mBean));
            if(result != null) {
                i.remove();
            }
        }
    }

    private ObjectName _registerMBean(IDynamicMBeanBase imBeanBase, ObjectName objectName, IDynamicService task) {
        return mbeanManager.registerMBean(imBeanBase, objectName, task);
    }

    public void deregisterMBean(ObjectName objectName) {
         mbeanManager.deregisterMBean(objectName);
    }

    public String[] getMBeanServerDomainNames() {
        return mbeanManager.getMBeanServerDomainNames();
    }

    public ObjectName getObjectName() {
        return on;
    }

    public String getNodeProperty(String name) {
        String value = serviceContext.getKernel().getConfigManager().getNodeProperty(name);
        return value;
    }

    // MBean based APIs
    public boolean isEnabled() {
        return isMBeanEnabled;
    }

    /**
     * Takes effect at the start of the next poll.
     */
    public void setEnabled(boolean b) {
        isMBeanEnabled = b;
    }

    public String getDynamicServiceMBeanObjectNames() {
        return mbeanManager.getDynamicServiceMBeanObjectNames();
    }

    public String getRegisteredDynamicServices() {
        StringBuilder services = new StringBuilder();
        for ( String s : servicePropertiesMap.keySet() ) {
            if(services.length() > 0) {
                services.append("");
            }
            services.append(s);
        }
        return services.toString();
    }

    /**
     * Recording the name stops a not-yet-installed service from being installed; a running one is
     * only hot-disabled, not stopped or removed.
     */
    public void deactivateService(String serviceName) {
        synchronized(deactivatedServices) {
            deactivatedServices.add(serviceName);
        }
        IDynamicService task = dynamicServiceMap.get(serviceName);
        if(task != null) {
            task.hotDisable();
        }
    }

    /**
     * Re-enables the running service only if the name was actually in the set, so activating a
     * service that was never deactivated has no effect on it.
     */
    public void activateService(String serviceName) {
        boolean removed = false;
        synchronized(deactivatedServices) {
            removed = deactivatedServices.remove(serviceName);
        }
        if(removed) {
            IDynamicService task = dynamicServiceMap.get(serviceName);
            if(task != null) {
                task.hotEnable();
            }
        }
    }

    public void setObjectName(ObjectName on) {
        this.on = on;
    }

    public Logger createLogger(String loggerName) {
        return Logger.getLogger(LOGGER_PREFIX + loggerName);
    }

    public String getExternalServiceDirectory() {
        return installServicesDir.toString();
    }

    /**
     * Replaces the install directory without checking that it exists; the next poll logs and scans
     * the new path.
     */
    public void setExternalServiceDirectory(String externalServiceDirectory) {
        installServicesDir = new File(externalServiceDirectory);
        usingMessageWritten = false;
    }

    /**
     * Filled once when the class loads; messages and keys elsewhere read it by index, so the
     * indices must stay stable.
     */
    private static final String[] encodedStrings;
    
    static {
		final String[] decodeString = new String[40];
		decodeString[0] = decodeString(encodeChars(""));
		decodeString[1] = decodeString(encodeChars(""));
		decodeString[2] = decodeString(encodeChars(""));
		decodeString[3] = decodeString(encodeChars(""));
		decodeString[4] = decodeString(encodeChars(""));
		decodeString[5] = decodeString(encodeChars(""));
		decodeString[6] = decodeString(encodeChars(""));
		decodeString[7] = decodeString(encodeChars(""));
		decodeString[8] = decodeString(encodeChars(""));
		decodeString[9] = decodeString(encodeChars(""));
		decodeString[10] = decodeString(encodeChars(""));
		decodeString[11] = decodeString(encodeChars(""));
		decodeString[12] = decodeString(encodeChars(""));
		decodeString[13] = decodeString(encodeChars(""));
		decodeString[14] = decodeString(encodeChars(""));
		decodeString[15] = decodeString(encodeChars(""));
		decodeString[16] = decodeString(encodeChars(""));
		decodeString[17] = decodeString(encodeChars(""));
		decodeString[18] = decodeString(encodeChars(""));
		decodeString[19] = decodeString(encodeChars(""));
		decodeString[20] = decodeString(encodeChars(""));
		decodeString[21] = decodeString(encodeChars(""));
		decodeString[22] = decodeString(encodeChars(""));
		decodeString[23] = decodeString(encodeChars(""));
		decodeString[24] = decodeString(encodeChars(""));
		decodeString[25] = decodeString(encodeChars(""));
		decodeString[26] = decodeString(encodeChars(""));
		decodeString[27] = decodeString(encodeChars(""));
		decodeString[28] = decodeString(encodeChars(""));
		decodeString[29] = decodeString(encodeChars(""));
		decodeString[30] = decodeString(encodeChars(""));
		decodeString[31] = decodeString(encodeChars(""));
		decodeString[32] = decodeString(encodeChars(""));
		decodeString[33] = decodeString(encodeChars(""));
		decodeString[34] = decodeString(encodeChars(""));
		decodeString[35] = decodeString(encodeChars(""));
		decodeString[36] = decodeString(encodeChars(""));
		decodeString[37] = decodeString(encodeChars(""));
		decodeString[38] = decodeString(encodeChars(""));
		decodeString[39] = decodeString(encodeChars(""));
		encodedStrings = decodeString;
	}

    private static final int DEFAULT_INITIAL_DELAY = 30;
    private static final int DEFAULT_POLL_INTERVAL = 30;

    static {
        // The second argument is the fallback value used when the property does not yield a
        // number.
        INITIAL_DELAY_IN_SECONDS = StringUtils
                .parseInt(SystemProperties.getProperty(decodeString(encodeChars(""))),
                        DEFAULT_INITIAL_DELAY);

        POLL_INTERVAL_IN_SECONDS = StringUtils
                .parseInt(SystemProperties.getProperty(decodeString(encodeChars(""))),
                        DEFAULT_POLL_INTERVAL);

        // Defaults to false, so the manager waits out the registration delay unless this property
        // is set.
        REGISTER_MBEAN_IMMEDIATELY = StringUtils
                .parseBoolean(SystemProperties.getProperty(decodeString(encodeChars(""))), false);

        // the MBean type can be overridden by a system property
        MBEAN_TYPE_VALUE = SystemProperties.getProperty(decodeString(encodeChars("")), MBEAN_TYPE_VALUE);

    }

    // strings are kept XOR-masked and unmasked when the class is loaded
    private static char[] encodeChars(String in) {
		char[] out = in.toCharArray();
		if (out.length < 2) {
			out[0] ^= 0x4C;
		}
		return out;
	}

	/**
	 * XORs each char in place with a key that repeats every five positions, then interns the
	 * result so that equal constants share one String instance.
	 */
	private static String decodeString(char[] in) {
		int bufferSize = in.length;
		for (int i = 0; i < bufferSize; i++) {
			in[i] ^= 75 + ((i % 5 == 0) ? -6 : (((i % 5 == 1) ? 32
					: (((i % 5 == 2) ? -44 : ((i % 5 == 3) ? -68 : 1))))));
		}
		return new String(in).intern();
	}
} // end of class DynamicServiceManager
