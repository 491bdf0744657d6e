/*
 * Intercepts an RMI call and writes a correlation header into a Map held inside the
 * service-contexts object passed as parameter 1. When the static correlation flag is set,
 * onMethodBegin injects the disabled header itself and then decides whether to go on into the
 * inherited begin logic. Monitoring and backend resolution both report false, and the exit-call
 * target and exit-call end hooks throw if they are reached. The names of the map field and its put
 * method are decoded once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * RMI exit point that passes correlation data through the request's service context map.
 */
public class RmiTransactionExitCall extends AbstractExitPointMonitor {

    static Logger logger = Logger.getLogger(decodeStrings(toXorChars("")));
    private static final String name = decodeStrings(toXorChars(""));
    private static final String description = decodeStrings(toXorChars(""));

    /**
     * Name of the field on the service-contexts object that holds the Map.
     */
    private static final String mapField = decodeStrings(toXorChars(""));
    /**
     * Name of the method invoked on that Map with putParamTypes.
     */
    private static final String putMethod = decodeStrings(toXorChars(""));
    private static final String strings[] = new java.lang.String[7];

    static {
    	strings[0] = decodeStrings(toXorChars(""));
    	strings[1] = decodeStrings(toXorChars(""));
    	strings[2] = decodeStrings(toXorChars(""));
    	strings[3] = decodeStrings(toXorChars(""));
    	strings[4] = decodeStrings(toXorChars(""));
    	strings[5] = decodeStrings(toXorChars(""));
    	strings[6] = decodeStrings(toXorChars(""));
    }

    /**
     * Two Object parameters match the erased signature of Map.put(Object, Object), which the
     * reflective lookup has to match.
     */
    private static final Class<?>[] putParamTypes = new Class<?>[]{
            Object.class,
            Object.class};
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onMethodBegin(MethodExecutionEnvironment data) {

        if (TransactionMonitorService4.correlationEnabled) {
            // Passing a null context makes onTransactionStart write the disabled header.
            onTransactionStart(data, null);

            // When stateMode is 0 the inherited begin logic is skipped entirely.
            if (AgentState.stateMode == 0) return;
        }

        // Reached when correlation is off or when stateMode is nonzero.
        super.onMethodBegin(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isMonitoringEnabled() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldResolveBackend() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment data, CallContext contextData) {
        throw new UnsupportedOperationException(strings[6]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onTransactionStart(MethodExecutionEnvironment data, TransactionContext3 contextData) {
        // Declared outside the try so the catch blocks can name the class in their log messages.
        Class<?> serviceContextClass = null;
        try {
            final Object serviceContexts = data.getParamValues()[1];

            // A null parameter throws NullPointerException here, which falls to the generic
            // Exception branch while serviceContextClass is still null.
            serviceContextClass = serviceContexts.getClass();

            // Raw Map type; the value stored in it is the header String under the key strings[2].
            final Map map = (Map) ReflectionUtil.getFieldValue(serviceContexts, mapField);

            // put the correlation pair into the map held by the service contexts object
            String correlationPair;
            if (contextData != null) {
                correlationPair = ExitCallCorrelator.buildHeader(contextData, contextData.getTransactionNode());
            } else {
                correlationPair = ExitCallCorrelator.disabledHeader();
            }
            ReflectionUtil.invokeMethod(map, putMethod, putParamTypes, new Object[]{strings[2], correlationPair});
            if (logger.isDebugEnabled()) {
                logger.debug(strings[5] + correlationPair + "");
            }
        } catch (ReflectionException r) {
            if (!r.isSuppressed()) {
                // Non-suppressed failures are reported at info level, and the stack trace is
                // logged only at debug level.
                logger.info(strings[1] + serviceContextClass.getName() + strings[4] + r);
            }
            if (logger.isDebugEnabled()) {
                logger.debug(strings[0] + serviceContextClass.getName(), r);
            }
        } catch (Exception e) {
            // Any other failure is logged together with the call data and swallowed.
            logger.error(strings[3] + data, e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onExitCallEnd(MethodExecutionEnvironment data, SnapshotExitCall exitCall) {
        // Always throws; this exit point builds no exit-call snapshot.
        throw new UnsupportedOperationException(strings[6]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.RMI;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription() {
        return description;
    }

    // first step of decoding an obfuscated string constant
    private static char[] toXorChars(CharSequence chars) {
        char[] ret = chars.toString().toCharArray();
        // Only inputs shorter than two chars get their first char XORed with an extra key char
        // before decodeStrings runs.
        if(ret.length < 2){
        	ret[0] ^= '`';
        }
        return ret;
    }
    
    // XORs each char with a five-char repeating key
    private static String decodeStrings(char[] cs) {
        for (int i=0, l=cs.length; i<l; i++) {
        	// The key char is picked by i%5, so index 8 uses the same key char as index 3.
        	cs[i]^=(i%5==0?'\u001e':(i%5==1?'\u0018':(i%5==2?'k':(i%5==3?'!':'`'))));
        }
        // Interning lets equal decoded constants share one String instance.
        return new String(cs).intern();
    }
}
