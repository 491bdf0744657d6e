package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.ArrayList;
import java.util.List;

/**
 * Once all services have started, brings the classes that the application loaded before the
 * transaction monitor's bindings were registered under those bindings (in the new demarcator
 * mode; the old one instruments only classes loaded from then on).
 */
public class MonitorHelper
{
    private static final Logger log = Logger.getLogger(MonitorHelper.class);

    private final InstrumentationContext bciEngine;
    private final AgentRuntimeApi runtime;
    private volatile ConfigData configData;

    public MonitorHelper(InstrumentationContext bciEngine, AgentRuntimeApi runtime)
    {
        this.bciEngine = bciEngine;
        this.runtime = runtime;
    }

    public void initialize(ConfigData configData, IConfigManager configManager)
    {
        this.configData = configData;
    }

    public void configure(InstrumentationContext engine, boolean newDemarcatorMode)
    {
        InstrumentationContext target = engine != null ? engine : bciEngine;
        Instrumentation inst = runtime.getInstrumentation();
        if (!newDemarcatorMode || configData == null || target == null || inst == null
                || target.isRestrictedMode() || !target.needsRetransform())
        {
            return;
        }
        List<String> names = new ArrayList<String>();
        for (Class<?> loaded : inst.getAllLoadedClasses())
        {
            if (!loaded.isArray() && !loaded.isPrimitive() && inst.isModifiableClass(loaded))
            {
                names.add(loaded.getName());
            }
        }
        try
        {
            target.reinstrumentClasses(names.toArray(new String[names.size()]));
        }
        catch (BciEngineException e)
        {
            log.warn("Could not instrument the classes loaded before the agent started", e);
        }
    }
}
