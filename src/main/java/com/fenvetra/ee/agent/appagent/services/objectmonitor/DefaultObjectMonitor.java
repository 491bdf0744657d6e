package com.fenvetra.ee.agent.appagent.services.objectmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.logmonitoring.LogMonitor;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.AbstractOperationMonitor;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.MemoryOperationSink;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.NamedOperationSink;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.ObjectOperationHandler;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.TaggedOperationSink;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

/**
 * This class is the default implementation of {@link AppAgentOperationManager}. 
 * It combines a log monitor and a handler for the memory operations.
 *
 * @see LogMonitor
 * @see ObjectOperationHandler
 */
public class DefaultObjectMonitor extends AbstractOperationMonitor {
    
    /* Logger */
    private final Logger logger = Logger.getLogger(LOGGER_NAME);
    
    /** Monitor for log operations. */
    private LogMonitor logMonitor;
    
    /** Manager for incrementing, dump and collect operations. */
    private ObjectOperationHandler operationManager;

    private static final String LOGGER_NAME;

    // Decodes the logger name by XOR with a five-value key
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        LOGGER_NAME = new String(chars).intern();
    }
    
    /**
     * Creates the default object monitor instance.
     */
    public DefaultObjectMonitor(ObjectMemoryMonitor2 objectMemoryMonitor, 
          Scheduler scheduler, CommonServices commonServices, InstrumentationContext instrumentationContext,
          AgentRuntimeApi runtimeApi) {
        logMonitor = new LogMonitor(runtimeApi, scheduler);
        operationManager = new ObjectOperationHandler(objectMemoryMonitor, 
                                            scheduler, commonServices, instrumentationContext);
    }
    
    /**
     * Returns the log monitor.
     * 
     * @return the log monitor
     * 
     * @see #getOperationsMonitor()
     */
    @Override
    public NamedOperationSink getLogMonitor() {
        return logMonitor;
    }

    /**
     * Starts the log monitor and the operation handler.
     */
    @Override
    public void start() {
        logMonitor.start();
        operationManager.startMonitoring();
    }
    
    /**
     * Stops the log monitor and the operation handler.
     */
    @Override
    public void stop() {
        logMonitor.stop();
        operationManager.stopMonitoring();
    }

    @Override
    public TaggedOperationSink getLogOperations() {
        return logMonitor;
    }
    
    @Override
    public MemoryOperationSink getOperationsMonitor() {
        return operationManager;
    }
}
