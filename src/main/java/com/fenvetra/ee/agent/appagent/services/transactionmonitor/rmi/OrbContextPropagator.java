/*
 * Instruments outgoing ORB requests for transaction monitoring by reading, through reflection, the
 * request-info object passed as the first parameter. getTargetName builds a display name from the
 * request's id and operation. resolveEndpoint builds an RmiTransactionKey from fields nested under
 * the request's target. onTransactionStart attaches a correlation header as a ServiceContext.
 * Reflective field and method names and log text come from the static strings table, which is
 * filled once at class load, and each method catches its own failures, logging them and returning
 * a fallback or null instead of throwing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import org.omg.IOP.ServiceContext;

/**
 * Adds correlation data to outgoing ORB requests as a service context.
 */
public class OrbContextPropagator extends AbstractRmiExitPoint {

    private static Logger logger = Logger.getLogger(decodeStrings(toXorChars("")));
    private static final String name = decodeStrings(toXorChars(""));
    private static final String description = decodeStrings(toXorChars(""));
    /**
     * Id given to the ServiceContext built in onTransactionStart; the header bytes are attached
     * under this id.
     */
    static final int SERVICE_CONTEXT_ID = (777);

    /**
     * Read once per instance, so a log level change after construction does not turn debug output
     * on or off here.
     */
    private boolean debugEnabled = logger.isDebugEnabled();

    /**
     * Indexed table of reflective field and method names and log text, filled in the static block
     * below before any instance method can run.
     */
    private static final String[] strings = new java.lang.String[14];
    
    static {
    	strings[0] = decodeStrings(toXorChars(""));
    	strings[1] = decodeStrings(toXorChars(""));
    	strings[2] = decodeStrings(toXorChars(""));
    	strings[3] = decodeStrings(toXorChars(""));
    	strings[4] = decodeStrings(toXorChars(""));
    	strings[5] = decodeStrings(toXorChars(""));
    	strings[6] = decodeStrings(toXorChars(""));
    	strings[7] = decodeStrings(toXorChars(""));
    	strings[8] = decodeStrings(toXorChars(""));
    	strings[9] = decodeStrings(toXorChars(""));
    	strings[10] = decodeStrings(toXorChars(""));
    	strings[11] = decodeStrings(toXorChars(""));
    	strings[12] = decodeStrings(toXorChars(""));
    	strings[13] = decodeStrings(toXorChars(""));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTargetName(MethodExecutionEnvironment data) {
        try {
            final Object requestInfo = data.getParamValues()[0];
            final Object requestId = ReflectionUtil.getFieldValue(requestInfo, strings[9]);
            final String method = (String) ReflectionUtil.getFieldValue(requestInfo, strings[10]);

            if (debugEnabled) {
                logger.debug(strings[7] + requestId + strings[5] + method + "");
            }

            try {
                // A missing request id yields the bare method name.
                if (requestId == null) {
                    return method;
                }

                final String id = requestId.toString();
                StringBuilder s = new StringBuilder();
                // Keeps the id text before its first ':' and joins it to the method; an id without
                // ':' makes indexOf return -1, substring throws, and the catch below falls back to
                // the method name.
                return s.append(id.substring(0, id.indexOf(':'))).append("").append(method).toString();
            } catch (Exception e) {
                logger.warn(strings[8] + requestId + strings[5] + method + "", e);
            }
            return method;
        } catch (Throwable t) {
            logger.warn(strings[0] + data, t);
        }
        // Reached only when the outer try fails, for example when there is no first parameter or a
        // field read throws.
        return strings[6];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected RmiTransactionKey resolveEndpoint(MethodExecutionEnvironment data) {
    	
        boolean condition = AgentState.stateFlag != 0;
        try {
            final Object requestInfo = data.getParamValues()[0];
            final Object targetReference = ReflectionUtil.getFieldValue(requestInfo, strings[4]);
            // The same field name is read twice, first on the request info and then on the object
            // it returned, to reach the object holding the host and profile values.
            final Object objectKey = ReflectionUtil.getFieldValue(targetReference, strings[4]);
            final Object type = ReflectionUtil.getFieldValue(objectKey, strings[3]);
            final Object profileId = ReflectionUtil.getFieldValue(objectKey, strings[2]);
            // These defaults stay in place when the matching field is null, so a key is still
            // built from partial data.
            String hostName = "";
            String port = "";
            if (type != null) {
                hostName = type.toString();
            }
            if (profileId != null) {
                port = profileId.toString();
            }
            return new RmiTransactionKey(hostName, port, strings[1]);
        } catch (Throwable t) {
            logger.warn(strings[0] + data, t);
            if (AgentState.counter != 0) AgentState.stateFlag = condition ? 0 : 1;
        }
        // Null tells the caller the endpoint could not be resolved.
        return null;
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
        try {
            final Object requestInfo = data.getParamValues()[0];

            // encode the correlation pair into a custom service context
            // and insert it into the rpc metadata
            String correlationPair;
            if (contextData != null) {
                // With a live context the header includes the transaction node; without one the
                // disabled header is sent instead.
                correlationPair = ExitCallCorrelator.buildHeader(contextData, contextData.getTransactionNode());
            } else {
                correlationPair = ExitCallCorrelator.disabledHeader();
            }
            // The no-argument String.getBytes() encodes the header in the platform default
            // charset.
            ServiceContext userCxt = new ServiceContext(SERVICE_CONTEXT_ID, correlationPair.getBytes());
            // Passes the parameter types ServiceContext and boolean so the reflective call targets
            // that two-argument method, with true as the flag.
            ReflectionUtil.invokeMethod(requestInfo, strings[12], new Class[]{userCxt.getClass(), boolean.class}, new Object[]{userCxt, true});
            if (debugEnabled) {
                logger.debug(strings[11] + correlationPair);
            }
        } catch (Throwable t) {
            // The exception is logged and does not propagate out of this hook.
            logger.warn(strings[13] + data, t);
        }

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
        	ret[0] ^= 'a';
        }
        return ret;
    }
    
    // XORs each char with a five-char repeating key
    private static String decodeStrings(char[] cs) {
        for (int i=0, l=cs.length; i<l; i++) {
        	// The key char is picked by i%5, so index 7 uses the same key char as index 2.
        	cs[i]^=(i%5==0?'8':(i%5==1?'\f':(i%5==2?'\\':(i%5==3?'Q':'a'))));
        }
        // Interning lets equal decoded constants share one String instance.
        return new String(cs).intern();
    }
}
