package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.Collection;

/**
 * Carries the transaction monitor service through the agent's lifecycle.
 * <p>
 * Not a singleton: the class part is shared by the agent (the demarcators the service registers
 * while it is built, the service attached when it starts, and hot disable/enable of them), and
 * each service builds one instance for its own steps (deferred start, end of loading, refresh and
 * config changes).
 */
public class AgentController
{
    private static final Logger log = Logger.getLogger(AgentController.class);

    private static EntryPointHandler[] entryPointHandlers = new EntryPointHandler[0];
    private static TransactionMonitorService8[] exitPointServices = new TransactionMonitorService8[0];
    private static BoundedMap<String, TransactionMonitorService8> customServices;
    private static TransactionMonitor transactionMonitor;
    private static volatile TransactionMonitorService4 attachedService;

    private final TransactionMonitorService4 service;
    private volatile InstrumentationContext bciEngine;
    private volatile boolean startDeferred;
    private volatile boolean loaded;

    public AgentController(TransactionMonitorService4 service)
    {
        this.service = service;
    }

    /**
     * Records the demarcators and the monitor the service works with, and has the kernel of this
     * kind of agent register its entry and exit point handlers in them.
     */
    public static void register(EntryPointHandler[] entryPoints, TransactionMonitorService8[] exitPoints,
                                BoundedMap<String, TransactionMonitorService8> custom, TransactionMonitor monitor)
    {
        entryPointHandlers = entryPoints;
        exitPointServices = exitPoints;
        customServices = custom;
        transactionMonitor = monitor;
        ProxyRequestHandler.getDelegate().registerHandlers(entryPoints, exitPoints, custom, monitor);
    }

    /**
     * Attaches the service as it starts; the service's default config file is the one the
     * agent's config manager resolves.
     */
    public static void attach(TransactionMonitorService4 service)
    {
        attachedService = service;
        if (service.configFilePath == null)
        {
            service.configFilePath = getConfigPath(service);
        }
        if (log.isDebugEnabled())
        {
            log.debug("Attached " + service.getName() + ", config file " + service.configFilePath);
        }
    }

    /**
     * @return the path of the agent config file the service reads its entry point config from
     */
    public static String getConfigPath(TransactionMonitorService4 service)
    {
        return service.getServiceContext().getKernel().getConfigManager().getAppAgentConfigFileToUse().getPath();
    }

    /**
     * Turns off the exit point services on a hot disable.
     */
    public static void shutdown()
    {
        setExitPointsEnabled(false);
        if (log.isDebugEnabled())
        {
            log.debug("Exit point services disabled for " + attachedService);
        }
    }

    public static void setEnabled(TransactionMonitorService4 service, boolean enabled)
    {
        if (enabled)
        {
            service.hotEnable();
            setExitPointsEnabled(true);
        }
        else
        {
            service.hotDisable();
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void setExitPointsEnabled(boolean enabled)
    {
        for (TransactionMonitorService8 exitPoint : exitPointServices)
        {
            if (exitPoint != null)
            {
                exitPoint.setEnabled(enabled);
            }
        }
        if (customServices != null)
        {
            for (String key : (Collection<String>) (Collection) customServices.keys())
            {
                customServices.get(key).setEnabled(enabled);
            }
        }
    }

    public void setBciEngine(InstrumentationContext bciEngine)
    {
        this.bciEngine = bciEngine;
    }

    /**
     * Deferred start: the monitor stays off until all services have started and loading has
     * finished ({@link #finishLoading()}).
     */
    public void start()
    {
        if (!loaded)
        {
            startDeferred = true;
            transactionMonitor.disable();
            log.info("Transaction monitoring deferred until the agent has finished loading");
        }
    }

    public void finishLoading()
    {
        loaded = true;
        if (startDeferred)
        {
            startDeferred = false;
            transactionMonitor.enable();
            log.info("Transaction monitoring started");
        }
    }

    /**
     * Applies the service's current config again, e.g. after one of its properties changed.
     */
    public void refresh()
    {
        if (bciEngine == null)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Refresh skipped, the service has no instrumentation engine yet");
            }
            return;
        }
        onConfigChanged(service.configData);
    }

    /**
     * Hands a changed config to the monitor and the entry point demarcators.
     */
    public void onConfigChanged(ConfigData configData)
    {
        if (configData == null)
        {
            return;
        }
        transactionMonitor.applyConfig(configData);
        IConfigManager configManager = service.getServiceContext().getKernel().getConfigManager();
        for (EntryPointHandler handler : entryPointHandlers)
        {
            if (handler != null)
            {
                handler.configure(configData, configManager);
            }
        }
    }
}
