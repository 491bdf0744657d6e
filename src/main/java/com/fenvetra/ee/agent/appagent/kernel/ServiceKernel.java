/*
 * Loads agent services from their definitions, each through its own class loader, starts them in
 * dependency order, and switches them on or off as a group. The constructor builds the shared
 * collaborators that started services reach through the KernelContext: event reporter, metrics
 * service, monitor state and the static TransientOperationHandler. startServices makes repeated
 * passes over the pending names and starts each one whose dependencies are met; it fails when a
 * whole pass starts nothing. disableServices and enableServices toggle services that are looked up
 * through the context, then notify Observers of the new state as a Boolean.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.appdynamics.apm.appagent.api.IEndUserMonitoringDelegate;
import com.appdynamics.apm.appagent.api.IMetricAndEventReporter;
import com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.config.FeatureToggles;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.HotToggleService;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.DataDefinitionSource;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServiceLifecycleException;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;
import com.fenvetra.ee.agent.appagent.services.InstrumentationAgentService;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ServiceComponent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionTask;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EndUserMonitoringDelegateImpl;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.MonitorState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.runtime.util.ServiceClassLoader;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ThrowableFormatter;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

@SuppressWarnings("JavaDoc")
public class ServiceKernel extends Observable implements LifeCycleManager
{

	/**
	 * Assigned at the end of the static initializer, from a name run through prepare and decode.
	 */
	private static Logger log;

	private DefaultAgentKernel agent;

	private String storagePath;

	private ClassLoader classLoader;

	private ServiceClassLoader agentClassLoader;

	private DataDefinitionSource serviceDescriptors;

	/**
	 * A LinkedHashMap keeps insertion order, so notifyServicesStarted visits services in the order
	 * they started. The InterceptorRegistry built in initComponents is constructed over this same
	 * map.
	 */
	private Map<String, IAgentService> startedServices;

	private Map<String, IAgentService> serviceMap;

	/**
	 * Maps each service name to the child ServiceClassLoader made for it in loadServiceClass. The
	 * entry is put before loadClass runs, so a name keeps its entry even when loading its class
	 * failed.
	 */
	private Map<String, ClassLoader> classLoaders;

	private AgentRuntime configChannel;

	private MetricsService configManager;

	private KernelContext serviceContext;

	/**
	 * Static, so each new ServiceKernel replaces the instance that getSharedContext returns.
	 */
	private static TransientOperationHandler sharedState;

	private IMetricAndEventReporter metricReporter;

	private IEndUserMonitoringDelegate endUserMonitoring;

	/**
	 * Static and shared by every kernel; each constructor call replaces it with a fresh empty
	 * list.
	 */
	private static List<TransactionTask> callbacks;

	private MonitorState monitorState;

	/**
	 * File name joined to the agent user directory to form storagePath, which loadServiceClass
	 * passes to every addLocation call.
	 */
	public static final String dataFileName;

	/**
	 * Message fragments that are concatenated around service and class names in the log lines and
	 * exception messages below.
	 */
	private static final String[] strings;

    public ServiceKernel(DefaultAgentKernel impl, ClassLoader classLoader, String agentUserDirectory, DataDefinitionSource registry)
    {
        // This runs before anything else, so any callback registered through an earlier kernel is
        // no longer in the list.
        callbacks = CollectionUtils.newList();
        agent = impl;
        this.classLoader = classLoader;
        // For an agentUserDirectory of "/opt/agent" on a Unix-like system, the result is
        // "/opt/agent/" followed by dataFileName.
        storagePath = (new StringBuilder()).append(agentUserDirectory).append(File.separator).append(dataFileName).toString();
        serviceDescriptors = registry;
        startedServices = new LinkedHashMap();
        classLoaders = new HashMap();
        // Order matters here: initClassLoader needs classLoader, and initComponents needs agent,
        // both assigned just above.
        initClassLoader();
        initComponents();
    }

    private void initClassLoader()
    {
        // Parent of every per-service loader, so locations added to it are visible to all services
        // loaded afterwards.
        agentClassLoader = new ServiceClassLoader(classLoader, new FrameCollectionContext(log));
    }

    private void initComponents()
    {
        InterceptorRegistry interceptorRegistry = new InterceptorRegistry(startedServices);
        serviceContext = new KernelContext(interceptorRegistry, agent.getInstrumentation(), agent);
        configChannel = new CustomEventReporter(agent.getConfigManager().getIConfigChannel());
        configManager = new MetricsAgentService(agent.getConfigManager(), configChannel.getEventService());
        // The metrics service is created only after configChannel, because it needs that channel's
        // event service. It is then set on the context as its event source.
        serviceContext.setEventSource(configManager);
        metricReporter = new MetricAndEventReporter(configManager, configChannel);
        endUserMonitoring = new EndUserMonitoringDelegateImpl();
        serviceContext.setAgentRuntime(configChannel);
        AgentConfigManager cm = AgentConfigManager.getInstance();
        FeatureToggles toggles = FeatureToggles.getInstance();
        AgentConfigManager.getInstance().register(strings[2], toggles);
        // The initial monitoring state is the boolean configured under strings[1], defaulting to
        // false; the same object is then registered under that key.
        monitorState = new MonitorState(configChannel.getEventService(), serviceContext.getConfigManager(), cm.getBoolean(strings[1], false));
        cm.register(strings[1], monitorState);
        // Built last because it needs both the context's config manager and the metric engine
        // settings of the metrics service created above.
        sharedState = new TransientOperationHandler(serviceContext, serviceContext.getConfigManager(), configManager.getMetricEngine().getSettings());
    }

    public static TransientOperationHandler getSharedContext()
    {
        return sharedState;
    }

    /**
     * Turns services off in a fixed order: instrumentation, transaction monitoring, snapshot and
     * JMX first; then the event service is disabled and the metric engine stopped and refreshed;
     * then object monitor and hot-toggle services. Any service the context cannot resolve is
     * skipped. Observers receive false.
     */
    public void disableServices()
    {
        IAgentService instService = serviceContext.resolveInterceptor(InstrumentationContext.class);
        if(instService != null)
            instService.hotDisable();
        IAgentService tInstService = serviceContext.resolveInterceptor(ServiceComponent.class);
        if(tInstService != null)
            tInstService.hotDisable();
        IAgentService sshotService = serviceContext.resolveInterceptor(SnapshotService.class);
        if(sshotService != null)
            sshotService.hotDisable();
        IAgentService jmxService = serviceContext.resolveInterceptor(JmxService.class);
        if(jmxService != null)
            jmxService.hotDisable();
        configChannel.getEventService().disable();
        configManager.getMetricEngine().stop();
        configManager.refresh();
        IAgentService oms = serviceContext.resolveInterceptor(ObjectMonitorContext.class);
        if(null != oms)
            oms.hotDisable();
        oms = serviceContext.resolveInterceptor(HotToggleService.class);
        if(null != oms)
            oms.hotDisable();
        fireStateChanged(false);
    }

    /**
     * Brings the metric engine and event service up before the interceptor services, which are
     * re-enabled in the reverse order of disableServices: JMX, snapshot, transaction, then
     * instrumentation. Object monitor and hot toggle come last in both methods. Observers receive
     * true.
     */
    public void enableServices()
    {
        configManager.getMetricEngine().start();
        configManager.flush();
        configChannel.getEventService().enable();
        IAgentService jmxService = serviceContext.resolveInterceptor(JmxService.class);
        if(jmxService != null)
            jmxService.hotEnable();
        IAgentService sshotService = serviceContext.resolveInterceptor(SnapshotService.class);
        if(sshotService != null)
            sshotService.hotEnable();
        IAgentService tInstService = serviceContext.resolveInterceptor(ServiceComponent.class);
        if(tInstService != null)
            tInstService.hotEnable();
        IAgentService instService = serviceContext.resolveInterceptor(InstrumentationContext.class);
        if(instService != null)
            instService.hotEnable();
        IAgentService oms = serviceContext.resolveInterceptor(ObjectMonitorContext.class);
        if(null != oms)
            oms.hotEnable();
        oms = serviceContext.resolveInterceptor(HotToggleService.class);
        if(null != oms)
            oms.hotEnable();
        fireStateChanged(true);
    }

    public Map<String, IAgentService> getStartedServices()
    {
        return startedServices;
    }

    public Map<String, IAgentService> getServiceMap()
    {
        return serviceMap;
    }

    public ClassLoader getClassLoader(String serviceName)
    {
        return classLoaders.get(serviceName);
    }

    public void startServices(Collection<String> serviceNames)
            throws ServiceLifecycleException
    {
        // AgentState.loopBreak is read once; when it is true the loops below stop after their
        // first element and the method returns after a single pass.
        boolean flag = AgentState.loopBreak;
        Set<String> remaining = (new HashSet<String>());
        remaining.addAll(serviceNames);
        Set<String> completed = new HashSet<String>();
        // Services whose dependencies are not yet started stay in the set for the next pass
        while(!remaining.isEmpty() || flag)
        {
            for(String serviceName : remaining)
            {
                ServiceConfig serviceDesc = serviceDescriptors.getDefinition(serviceName);
                // A definition without a class name is only logged and marked done; it is never
                // started.
                if((serviceDesc.getSpec().getSourceName() == null))
                {
                    log.warn((new StringBuilder()).append(strings[4]).append(serviceName).append(strings[5]).toString());
                    completed.add(serviceName);
                    if(!flag)
                        continue;
                }
                Set<String> reqSvcs = serviceDesc.getKeys();
                Set<String> optSvcs = serviceDesc.getTags();
                // A service with neither required nor optional dependencies starts at once,
                // without going through checkDependencies.
                if(reqSvcs.isEmpty() && optSvcs.isEmpty())
                {
                    log.info((new StringBuilder()).append(strings[3]).append(serviceName).append("").toString());
                    startService(serviceName, serviceDesc);
                    log.info((new StringBuilder()).append(strings[6]).append(serviceName).append("").toString());
                    completed.add(serviceName);
                    if(!flag)
                        continue;
                }
                // checkDependencies throws on a malformed dependency; otherwise
                // dependenciesSatisfied decides whether this pass starts the service or leaves it
                // for a later one.
                checkDependencies(serviceName, serviceDesc);
                if(dependenciesSatisfied(reqSvcs, optSvcs))
                {
                    log.info((new StringBuilder()).append(strings[3]).append(serviceName).append("").toString());
                    startService(serviceName, serviceDesc);
                    log.info((new StringBuilder()).append(strings[6]).append(serviceName).append("").toString());
                    completed.add(serviceName);
                }
                if(flag)
                    break;
            }

            // Example: A requires B, B requires C and C requires A. checkDependencies passes each
            // of them, since it only catches two-service cycles, but no pass ever starts one, so
            // this throws and lists all three.
            if(completed.isEmpty())
                throw new ServiceLifecycleException((new StringBuilder()).append("No service could start, their dependencies never start: ").append(remaining).toString());
            // Removal happens after the loop over remaining, because removing from a HashSet while
            // iterating it throws ConcurrentModificationException.
            for(String serviceToRemove : completed)
            {
                remaining.remove(serviceToRemove);
                if(flag)
                    break;
            }

            completed.clear();
            if(flag)
                return;
        }
    }

    /**
     * Loads the class, instantiates it reflectively and gives it the kernel context. An
     * InstrumentationAgentService also receives the JVM Instrumentation before configure. The
     * service is then configured with its spec, started, and recorded. Every failure, including a
     * null class, is caught below, logged, and rethrown as a ServiceLifecycleException whose
     * message ends with the formatted cause.
     */
    public void startService(String serviceName, ServiceConfig serviceConfig)
            throws ServiceLifecycleException
    {
        try
        {
            String svcClassName = serviceConfig.getSpec().getSourceName();
            Class<?> svcClass = loadServiceClass(serviceName, svcClassName, serviceConfig.getSpec().getDescription(), serviceConfig.getSpec().getLocation());
            if(svcClass != null)
            {
                IAgentService svcInstance = (IAgentService)ReflectionUtil.newInstance(svcClass);
                svcInstance.setServiceContext(serviceContext);
                if(svcInstance instanceof InstrumentationAgentService)
                    startInstrumentation((InstrumentationAgentService)svcInstance);
                svcInstance.configure(serviceConfig.getSpec());
                svcInstance.start();
                // The service is recorded only after start returns, so dependenciesSatisfied never
                // counts a service whose start threw.
                startedServices.put(serviceName, svcInstance);
                if(!AgentState.loopBreak)
                    return;
            }
            throw new ServiceLifecycleException((new StringBuilder()).append(strings[17]).append(serviceName).append(strings[14]).append(svcClassName).toString());
        }
        catch(Throwable cause)
        {
            log.warn((new StringBuilder()).append(strings[16]).append(serviceName).append("").toString(), cause);
            throw new ServiceLifecycleException((new StringBuilder()).append(strings[15]).append(serviceName).append("").append(ThrowableFormatter.format(cause)).toString());
        }
    }

    /**
     * Hands the JVM's Instrumentation to the instrumentation service, which starts its bytecode
     * engine, and offers the engine to the other services as their InstrumentationContext.
     */
    private void startInstrumentation(InstrumentationAgentService instService)
    {
        Instrumentation instrumentation = agent.getInstrumentation();
        // Without Instrumentation, the service gets neither the instrumentation nor the
        // registration, but startService still configures and starts it.
        if(instrumentation == null)
        {
            log.warn("No Instrumentation: the agent was not started as a javaagent, classes are not instrumented");
            return;
        }
        instService.setInstrumentation(instrumentation);
        // Registers the service's bytecode engine on the event service under
        // InstrumentationContext, so other services can look it up there.
        configChannel.getEventService().registerService(InstrumentationContext.class, instService.getBciEngine());
    }

    /**
     * libraryPath is added to the shared agentClassLoader, so its classes are visible to every
     * service loaded later. pluginPath is added only to a new child loader, which stays private to
     * this service. Any exception is logged and turned into null, which startService then reports
     * as a failure.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	private Class loadServiceClass(String serviceName, String className, String libraryPath, String pluginPath)
    {
        try
        {
            if(libraryPath != null)
                agentClassLoader.addLocation(libraryPath, false, storagePath, true);
            ServiceClassLoader svcClassLoader = new ServiceClassLoader(agentClassLoader, new FrameCollectionContext(log));
            if(pluginPath != null)
                svcClassLoader.addLocation(pluginPath, false, storagePath, true);
            classLoaders.put(serviceName, svcClassLoader);
            return svcClassLoader.loadClass(className);
        }
        catch(Exception e)
        {
            log.warn((new StringBuilder()).append(strings[13]).append(className).toString(), e);
            return null;
        }
    }

    /**
     * Checks only the required services, from getKeys. A required name must not be a secondary
     * name and must be a primary name, and the required service must not itself require this one.
     * For example, if A requires B and B requires A, the third check throws when A is checked.
     */
    private void checkDependencies(String serviceName, ServiceConfig cfg)
            throws ServiceLifecycleException
    {
        boolean flag = AgentState.loopBreak;
        String reqSvcName;
        for(Iterator<String> iterator = (Iterator<String>)cfg.getKeys().iterator(); iterator.hasNext();)
        {
            reqSvcName = iterator.next();
            if(serviceDescriptors.getSecondaryNames().contains(reqSvcName))
                throw new ServiceLifecycleException((new StringBuilder()).append(strings[10]).append(serviceName).append(strings[11]).append(reqSvcName).append(strings[12]).toString());
            if(!serviceDescriptors.getPrimaryNames().contains(reqSvcName))
                throw new ServiceLifecycleException((new StringBuilder()).append(strings[10]).append(serviceName).append(strings[11]).append(reqSvcName).append(strings[7]).toString());
            ServiceConfig reqSvcCfg = serviceDescriptors.getDefinition(reqSvcName);
            if(reqSvcCfg.getKeys().contains(serviceName))
                throw new ServiceLifecycleException((new StringBuilder()).append(strings[10]).append(serviceName).append(strings[8]).append(reqSvcName).append(strings[9]).toString());
            if(flag)
                return;
        }

    }

    /**
     * True when every required service has started and each optional one has either started or is
     * a secondary name. For example, an optional name listed as secondary never blocks a start,
     * even if it is never started.
     */
    private boolean dependenciesSatisfied(Set<String> reqSvcs, Set<String> optSvcs)
    {
        boolean flag = AgentState.loopBreak;
        Set<?> startedSvcNames = CollectionUtils.keySetOf(startedServices);
        if(!startedSvcNames.containsAll(reqSvcs))
            return false;
        if(optSvcs != null)
        {
            for(Iterator<String> i$ = optSvcs.iterator(); i$.hasNext();)
            {
                String optSvcName = i$.next();
                if(!startedSvcNames.contains(optSvcName) && !serviceDescriptors.getSecondaryNames().contains(optSvcName))
                    return false;
                if(flag)
                    return true;
            }

        }
        return true;
    }

    /**
     * Calls allServicesStarted on each started service in start order; this is meaningful only
     * after startServices has finished.
     */
    public void notifyServicesStarted()
    {
        boolean flag = AgentState.loopBreak;
        for(Iterator<IAgentService> i$ = startedServices.values().iterator(); i$.hasNext();)
        {
            IAgentService svc = i$.next();
            if(log.isDebugEnabled())
                log.debug((new StringBuilder()).append(strings[0]).append(svc).append("").toString());
            svc.allServicesStarted();
            if(flag)
                return;
        }

    }

    public AgentRuntime getConfigChannel()
    {
        return configChannel;
    }

    public MetricsService getConfigManager()
    {
        return configManager;
    }

    public IMetricAndEventReporter getMetricReporter()
    {
        return metricReporter;
    }

    public IEndUserMonitoringDelegate getEndUserMonitoring()
    {
        return endUserMonitoring;
    }

    /**
     * Both reject methods always throw UnsupportedOperationException, whatever the reason given.
     */
    public void rejectUpdate(String reason)
    {
        throw new UnsupportedOperationException();
    }

    public void rejectReset()
    {
        throw new UnsupportedOperationException();
    }

    public void registerObserver(Observer observer)
    {
        addObserver(observer);
    }

    public void unregisterObserver(Observer observer)
    {
        deleteObserver(observer);
    }

    public static void registerCallback(TransactionTask callback)
    {
        callbacks.add(callback);
    }

    /**
     * The list size is read on every iteration, so a callback that registers another while
     * executing also gets that one run in the same call.
     */
    public static void runCallbacks()
    {
        boolean flag = AgentState.loopBreak;
        int i = 0;
        do
        {
            if(i >= callbacks.size())
                break;
            callbacks.get(i).execute();
            i++;
            if(!flag)
                continue;
            break;
        } while(true);
    }

    private void fireStateChanged(boolean active)
    {
        // Observable.notifyObservers does nothing unless setChanged was called first; the changed
        // flag is cleared again after the notification.
        setChanged();
        notifyObservers(Boolean.valueOf(active));
    }

    public KernelContext getServiceContext()
    {
        return serviceContext;
    }

    static {
        // Fills dataFileName and the eighteen message fragments, each passed through prepare and
        // then decode.
        String[] values = new String[18];
        dataFileName = decode(prepare(""));
        values[0] = decode(prepare(""));
        values[1] = decode(prepare(""));
        values[2] = decode(prepare(""));
        values[3] = decode(prepare(""));
        values[4] = decode(prepare(""));
        values[5] = decode(prepare(""));
        values[6] = decode(prepare(""));
        values[7] = decode(prepare(""));
        values[8] = decode(prepare(""));
        values[9] = decode(prepare(""));
        values[10] = decode(prepare(""));
        values[11] = decode(prepare(""));
        values[12] = decode(prepare(""));
        values[13] = decode(prepare(""));
        values[14] = decode(prepare(""));
        values[15] = decode(prepare(""));
        values[16] = decode(prepare(""));
        values[17] = decode(prepare(""));
        strings = values;
        log = Logger.getLogger(decode(prepare("")));
    }

    // First step of decoding the encoded string constants
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        // Only inputs shorter than two characters get an extra XOR on their first character;
        // longer inputs pass through unchanged.
        if (chars.length < 2) {
            chars[0] ^= 0x6d;
        }
        return chars;
    }

    // XORs each character with a key that repeats every five positions
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // intern returns the canonical pooled instance, so equal decoded constants share one
        // String object.
        return new String(chars).intern();
    }
}
