/*
 * Connects the JVM's Instrumentation to an AppAgentBciEngine delegate and drives class
 * retransformation. setInstrumentation must run before any instrumenting: it stores the
 * Instrumentation, initializes the engine and registers it as a transformer through
 * addTransformer2. instrumentClasses first filters the targets to modifiable classes. If the
 * InstrumentationContext asks for it, the engine instruments and flushes them, and the method
 * normally returns there; otherwise retransform reloads the classes and notifies the listener once
 * for the whole batch. retransformClasses2 works per entry instead, calling each entry's own
 * listener, and several branches read or update shared AgentState fields.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.AppAgentBciEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInstrumentationService;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.ClassRetransformListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedClassEntry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.logmonitoring.AbstractThreadDumpWriter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractDeadlockMonitor;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.instrument.UnmodifiableClassException;
import java.util.Arrays;

public class InstrumentationAgentService extends BaseInstrumentationService implements IAgentService {
    private static final String[] decodedStrings = new String[]{charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars(""))};
    private static final Logger logger = Logger.getLogger(charsToString(stringToChars("")));

    public InstrumentationAgentService() {
        // The engine is only given its Instrumentation and initialized later, in
        // setInstrumentation.
        this.delegate = new AppAgentBciEngine();
    }

    /** The agent's start hands the JVM's Instrumentation here; the engine starts transforming. */
    public void setInstrumentation(Instrumentation instrumentation) {
        // addTransformer2 and the engine both rely on getInstrumentation, so the Instrumentation
        // is stored first; initialize runs before the engine is registered as a transformer.
        this.setInstrumentationOnly(instrumentation);
        this.delegate.setInstrumentation(instrumentation);
        this.delegate.initialize();
        this.addTransformer2(this.delegate);
    }

    public String getName() {
        return decodedStrings[2];
    }

    public void setServiceContext(KernelContext context) {
        // The context must also implement AgentRuntimeApi, or this cast throws ClassCastException.
        this.setRuntimeApi((AgentRuntimeApi)context);
    }

    public void configure(ConfigData d) throws AgentStartupException {
    }

    public void start() throws AgentStartException {
    }

    protected boolean isClassModifiable(Class<?> clz) {
        // Instrumentation.isModifiableClass returns false for primitive and array classes, among
        // others.
        return this.getInstrumentation().isModifiableClass(clz);
    }

    public void instrumentClasses(ClassRetransformListener listener, Class<?> ... targetClasses) throws BciEngineException {
        if (logger.isDebugEnabled()) {
            logger.debug(decodedStrings[4]);
        }
        // The debug line above is logged even when this returns early because instrumentation is
        // inactive or no classes were passed.
        if (!this.isInstrumentationActive()) return;
        if (targetClasses.length == 0) return;
        InstrumentationContext bciContext = (InstrumentationContext)this.getCommonServices().getService(InstrumentationContext.class);
        // Without a registered InstrumentationContext service, a warning is logged and no class is
        // touched.
        if (bciContext == null) {
            logger.warn(decodedStrings[6]);
            return;
        }
        // Filtering happens before either path, so both the engine and retransform see only the
        // filtered array.
        targetClasses = this.filterModifiableClasses(targetClasses);
        // Engine path: after the engine instruments and flushes, the method returns unless
        // AgentState.retransformPending is set, in which case the classes are also retransformed
        // directly below.
        if (bciContext.needsRetransform()) {
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[3]);
            }
            this.delegate.instrument(listener, targetClasses);
            this.delegate.flush();
            if (!AgentState.retransformPending) return;
        }
        if (logger.isDebugEnabled()) {
            logger.debug(decodedStrings[5]);
        }
        // Direct path: the listener is notified once with the whole filtered array.
        this.retransform(listener, targetClasses);
        if (logger.isDebugEnabled()) {
            logger.debug(decodedStrings[7] + Arrays.toString(targetClasses) + "");
        }
    }

    public boolean isRetransformSupported() {
        try {
            // Any exception from this query is logged as a warning and reported as false, which
            // makes addTransformer2 register a non-retransformable transformer.
            return this.getInstrumentation().isRetransformClassesSupported();
        }
        catch (Exception e) {
            String msg = decodedStrings[8] + e;
            logger.warn(msg);
        }
        return false;
    }

    public AbstractThreadDumpWriter createLogMonitor(ActivityLogger logger, String driver, String logPattern, String matchExpression, String rootPath, String timeFormat) {
        return new ThreadDumpReporter(logger, driver, logPattern, matchExpression, timeFormat, rootPath);
    }

    public AbstractDeadlockMonitor createChannelService(CommonServices cs, IConfigurationChannel channel, Scheduler scheduler) {
        return new DeadlockDetector(cs, channel, scheduler);
    }

    public void addTransformer2(ClassFileTransformer transformer) {
        String msg;
        // Read once at entry; the branch below uses this value even if the shared flag changes
        // during the call.
        boolean pending = AgentState.retransformPending;
        // With support, the transformer is registered as retransformable and the service is marked
        // retransformable. If the pending flag was set, AgentState.counter is incremented, the
        // same transformer is registered again as non-retransformable, and the message is
        // switched.
        if (this.isRetransformSupported()) {
            this.getInstrumentation().addTransformer(transformer, true);
            super.setRetransformable(true);
            msg = decodedStrings[10];
            if (pending) {
                AgentState.counter++;
                this.getInstrumentation().addTransformer(transformer, false);
                msg = decodedStrings[9];
            }
        } else {
            this.getInstrumentation().addTransformer(transformer, false);
            msg = decodedStrings[9];
        }
        // Whichever message was chosen is logged at info level and recorded under a fixed status
        // key.
        logger.info(msg);
        this.recordStatus(decodedStrings[11], msg);
    }

    public void retransformClasses2(InstrumentedClassEntry[] items) {
        // Read once at entry; it shortens every loop below and decides the final toggle.
        boolean pending = AgentState.retransformPending;
        // clzs mirrors items index by index; when pending is set, only slot 0 is filled before the
        // loop breaks.
        Class[] clzs = new Class[items.length];
        try {
            int ii = 0;
            while (ii < items.length) {
                clzs[ii] = items[ii].getTargetClass();
                ii++;
                if (pending) break;
            }
            Class[] modifiable = this.filterModifiableClasses(clzs);
            this.getInstrumentation().retransformClasses(modifiable);
            // Entries are matched in order; the entry index carries over from one class to the next.
            int jj = 0;
            int ii2 = 0;
            // Example with pending unset: items [A, B, C] and modifiable [A, C]. A matches entry 0
            // and jj becomes 1; for C, entry 1 (B) is skipped and jj becomes 2; entry 2 matches
            // and jj becomes 3. A skipped entry is never revisited.
            while (ii2 < modifiable.length) {
                Class clz = modifiable[ii2];
                while (jj < items.length) {
                    InstrumentedClassEntry entry = items[jj];
                    if (entry.getTargetClass().equals(clz)) {
                        ClassRetransformListener listener = entry.getListener();
                        if (listener != null) {
                            // A listener failure is logged and swallowed, so later entries are
                            // still notified.
                            try {
                                listener.onRetransformed(clz);
                            }
                            catch (Throwable t) {
                                logger.warn(decodedStrings[1], t);
                            }
                        }
                        // After a match with pending unset, jj moves past the entry and the scan
                        // moves on to the next class; with pending set, jj advances twice and both
                        // loops stop.
                        jj++;
                        if (!pending) break;
                    }
                    jj++;
                    if (pending) break;
                }
                ii2++;
                if (pending) break;
            }
        }
        catch (UnmodifiableClassException e) {
            logger.warn(decodedStrings[0] + Arrays.toString(clzs), e);
        }
        // When AgentState.counter is nonzero, retransformPending is set to the opposite of its
        // value at entry; for example, false at entry becomes true.
        if (AgentState.counter != 0) {
            AgentState.retransformPending = !pending;
        }
    }

    /**
     * The targets are passed on without filtering, and on UnmodifiableClassException the listener
     * is not called.
     */
    public void retransform(ClassRetransformListener listener, Class[] targets) {
        try {
            this.getInstrumentation().retransformClasses(targets);
            if (listener != null) {
                listener.onBatchRetransformed(targets);
            }
        }
        catch (UnmodifiableClassException e) {
            logger.warn(decodedStrings[0] + Arrays.toString(targets), e);
        }
    }

    public void allServicesStarted() {
    }

    public void stop() throws AgentStopException {
        // Stopping is not supported: every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public void hotDisable() {
    }

    public void hotEnable() {
    }

    // First step of decoding an obfuscated string constant.
    private static char[] stringToChars(String str) {
        char[] chars = str.toCharArray();
        // Only a single-character input has its character XORed with 83 here; longer inputs pass
        // to charsToString unchanged.
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 83);
        }
        return chars;
    }

    // Second step of decoding: XOR with a repeating five-value key.
    private static String charsToString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            char key;
            // The key is chosen by position modulo 5; for example, index 6 gives 6 % 5 = 1, which
            // selects key 39. The array is changed in place and the result is interned.
            switch (i % 5) {
                case 0: {
                    key = 113;
                    break;
                }
                case 1: {
                    key = 39;
                    break;
                }
                case 2: {
                    key = 95;
                    break;
                }
                case 3: {
                    key = 66;
                    break;
                }
                default: {
                    key = 83;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
