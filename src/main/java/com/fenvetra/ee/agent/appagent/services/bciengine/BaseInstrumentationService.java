package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the instrumentation service keeps: the JVM's Instrumentation, the bytecode engine it drives
 * (the delegate), and the status lines it reports.
 */
public abstract class BaseInstrumentationService {
    private static final Logger logger = Logger.getLogger(BaseInstrumentationService.class);
    protected AppAgentBciEngine delegate;
    private AgentRuntimeApi runtimeApi;
    private volatile Instrumentation instrumentation;
    private volatile boolean retransformable;
    private final Map<String, String> status = new ConcurrentHashMap<String, String>();

    protected void setRuntimeApi(AgentRuntimeApi runtimeApi) {
        this.runtimeApi = runtimeApi;
    }

    protected CommonServices getCommonServices() {
        return this.runtimeApi.getAgentRuntime().getEventService();
    }

    public Instrumentation getInstrumentation() {
        return this.instrumentation;
    }

    protected void setInstrumentationOnly(Instrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    public AppAgentBciEngine getBciEngine() {
        return this.delegate;
    }

    public boolean isInstrumentationActive() {
        return this.instrumentation != null && this.delegate != null;
    }

    protected abstract boolean isClassModifiable(Class<?> clz);

    protected Class[] filterModifiableClasses(Class[] classes) {
        List<Class> modifiable = new ArrayList<Class>(classes.length);
        for (Class c : classes) {
            if (c != null && this.isClassModifiable(c)) {
                modifiable.add(c);
            } else if (logger.isDebugEnabled()) {
                logger.debug("not modifiable: " + c);
            }
        }
        return modifiable.toArray(new Class[modifiable.size()]);
    }

    protected void setRetransformable(boolean retransformable) {
        this.retransformable = retransformable;
    }

    public boolean isRetransformable() {
        return this.retransformable;
    }

    protected void recordStatus(String key, String message) {
        this.status.put(key, message);
    }

    public Map<String, String> getStatus() {
        return this.status;
    }
}
