/*
 * Intercepts entry into an instrumented exit-point method and decides whether to start a tracked,
 * correlated transaction for it. The call is skipped when already inside a custom activity or when
 * the handler's name-source filters reject it. Otherwise it traces a result from the call,
 * resolves a correlation key through the handler's naming rules, and looks that key up in the
 * shared correlation cache. When an id is found, it attaches either a correlation header (for a
 * name result) or the id plus the handle (for an activity handle) to the current context, then
 * begins the transaction through PojoEntryPoint. On method end it logs the active transaction and
 * async settings before delegating to the parent.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CorrelationCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorUtil;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * The agent calls it on entry and exit of instrumented methods; one instance holds the correlation
 * cache for every call.
 */
public class ExitPointInterceptor extends PojoEntryPoint {

    /**
     * Decoded once during class initialisation and returned unchanged by getDescription.
     */
    public final static String DESCRIPTION;
    public final static String NAME;

    /**
     * Log-message fragments, by index: 0 end-of-method debug, 1 resolved-key debug, 2 filter
     * rejection, 3 and 5 wrap the key in the reset message, 4 trace prefix, 6 the type name a
     * result is matched against, 7 begin debug.
     */
    private static final String[] strings;
    private static final Logger logger;

    /**
     * Bound once in the constructor, so the transaction monitor service must already be available
     * when an instance is created.
     */
    private final CorrelationCache correlationCache;

    static {
        // The array must exist before the slots below are filled, because static initialisers run
        // in textual order.
        strings = new String[8];
        DESCRIPTION = decodeString(stringToChars(""));

        NAME = decodeString(stringToChars(""));
        String mappingClassName = decodeString(stringToChars(""));
        strings[0] = decodeString(stringToChars(""));
        strings[1] = decodeString(stringToChars(""));
        strings[2] = decodeString(stringToChars(""));
        strings[3] = decodeString(stringToChars(""));
        strings[4] = decodeString(stringToChars(""));
        strings[5] = decodeString(stringToChars(""));
        strings[6] = decodeString(stringToChars(""));
        strings[7] = decodeString(stringToChars(""));
        
        // The logger name is decoded like the other strings and is used only for this logger, not
        // kept in a field.
        logger = Logger.getLogger(mappingClassName);
    }

    public int getInterceptorId() {
        return (FastInterceptorClassRegistry.getExitPointInterceptorId());
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public ExitPointInterceptor() {
        super();
        correlationCache = TransactionMonitorService4.getTransactionMonitor()
                .getTransactionStore();
    }

    @Override
    public Object onMethodBeginTracked(Object objectInstrumented, String className,
            String methodName, Object params[], int handlerId) {
    	int flag = AgentState.flag;
        // Returns before any filtering, so a nested instrumented call inside an ongoing custom
        // activity is never tracked a second time.
        if (CustomActivityUtils.isInCustomActivity()) {
            return null;
        }

        boolean isDebugEnabled = logger.isDebugEnabled();
        // The handler chosen by handlerId supplies both the filters checked next and the naming
        // rules used to build the correlation key.
        TransactionDefinitionConfig handler = CustomActivityUtils.findHandler(handlerId);

        if (!CustomActivityUtils.passesFilters(handler.getNameSource(), objectInstrumented, className, 
                methodName, params, null, null)) {
            if (isDebugEnabled) {
                logger.debug(strings[2]);
            }
            return null;
        }

        // A null result means there is nothing to correlate, so the method returns without
        // touching the cache or resetting state.
        final Object result = CustomActivityUtils.executeAndTrace(handler, objectInstrumented, 
                className, methodName, params, null, null, logger);

        if (logger.isTraceEnabled()) {
            logger.trace(strings[4] + result);
        }

        if (null == result) {
            return null;
        }

        // The key is built from the same receiver and arguments that passed the filters; it must
        // match the key the producer side stored in the cache.
        String correlationKey = CustomActivityUtils.resolveName(objectInstrumented, className, methodName, 
                params, handler.getNamingRules());    

        if (isDebugEnabled) {
            logger.debug(strings[1] + correlationKey);
        }

        // A null id means no matching entry, which sends control straight to the reset at the end.
        Long correlationId = correlationCache.lookupThreadTaskId(correlationKey);
        TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();

        if (null != correlationId) {
            // When the result's type name equals strings[6], the result is treated as a name
            // string rather than an activity handle.
            if (ReflectionUtil.getTypeName(result).equals(strings[6])) {
                final String name = (String) result;
                if (!CustomActivityUtils.isExcludedName(name, logger)) {
                    // The header built from the id and name is stored as transaction properties
                    // before the transaction is begun.
                    transactionMonitor.getCurrentContext().setTransactionProperties(CustomActivityUtils.buildCorrelationHeader(correlationId,
                            name));
                    return beginTrackedTransaction(objectInstrumented, className, methodName, params, handlerId,
							isDebugEnabled, handler);
                } else {
                	if (flag == 0) {
                    	return null;
                    }
				}
            }

            // Any other result is expected to be an ActivityHandle; a sentinel handle is not
            // correlated.
            final ActivityHandle handle = (ActivityHandle) result;

            if (!CustomActivityUtils.isSentinel(handle, logger)) {
                // The id is attached to the handle before the handle is put on the current
                // context.
                CustomActivityUtils.addCorrelationId(correlationId, handle);
                transactionMonitor.getCurrentContext().setActivityHandle(handle);
                return beginTrackedTransaction(objectInstrumented, className, methodName, params, handlerId,
						isDebugEnabled, handler);
            } else {
            	if (flag == 0) {
                	return null;
                }
			}
        }
        // Reached when no correlation id was found; the reset message is strings[5], the key, then
        // strings[3].
        CustomActivityUtils.resetState(strings[5] + correlationKey + strings[3], logger);
        return null;
    }
    
    /**
     * Finishes the correlation handoff for the handler and its parent first, then begins the
     * transaction through PojoEntryPoint. If the handoff reports an override, bit 1 is set in the
     * returned flag byte: a parent result of 4 becomes 5, and a null result becomes 1. With no
     * override, the parent's result, including null, is returned as is.
     */
    private Byte beginTrackedTransaction(Object objectInstrumented, String className,
			String methodName, Object[] params, int handlerId,
			boolean isDebugEnabled, TransactionDefinitionConfig handler) {
        boolean override = CorrelationHandoff.completeHandoff(true, handler, handler.getParent(), TransactionMonitorService4.getTransactionMonitor());
        Byte result = (Byte)super.onMethodBeginTracked(objectInstrumented, className, methodName, params, handlerId);
        
        if (isDebugEnabled){
        	TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        	if (context != null && context.isActive2()){
        		logger.debug(strings[7] + context);
        	}    
        }
        
        if( override ){
	        Byte overrideResult = boxFlags((byte) ((result != null ? result.byteValue() : (byte) 0) | 1));
	        result = overrideResult;
        }
        
        return result;
	}

    @Override
    public void onMethodEndTracked(Object objectInstrumented, Object retVal,
                                   String className, String methodName, Object params[], Throwable exceptionThrown,
                                   Object state, int handlerId) {
        // The transaction monitor also serves as the agent context that supplies the current
        // transaction, context and definitions.
        AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();

        if(logger.isDebugEnabled()){
        	TransactionContext3 transactionContext = agentContext.getCurrentTransaction();
        	
        	if( transactionContext != null && transactionContext.isActive2()){
        		logger.debug( strings[0] + transactionContext );
        	}
        }
        
        // The current context's activity handle must be a CorrelationInfo or null here, or this
        // cast throws.
        CorrelationInfo correlationInfo = (CorrelationInfo) agentContext.getCurrentContext().getActivityHandle();

        TransactionMonitorUtil.logAsyncConfig(logger, correlationInfo, agentContext.getCurrentTransaction(), agentContext.getTransactionDefinitions());
        
        super.onMethodEndTracked(objectInstrumented, retVal,
                className, methodName, params, exceptionThrown, state,
                handlerId);
    }

    @Override
    public int getPriority() {
        return 10000;
    }

    // Single-character strings get an extra mask before the main decode
    private static char[] stringToChars(String string) {
        // A one-character input has its only char XORed with 60 before decodeString runs;
        // decodeString then XORs index 0 with 18, so the net mask is 60 ^ 18 = 46.
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (((int) chars[0]) ^ 60);
        }
        return chars;
    }

    // XOR-decodes an embedded string with a five-value rotating key
    private static String decodeString(final char[] input) {
        // The starting value is always replaced inside the loop before it is used.
        int xorCode = 60;
        for (int i = 0, n = input.length; i < n; ++i) {
            // The key cycles through 18, 96, 54, 2, 60 by index mod 5; for example index 7 gives 7
            // % 5 = 2, so it is XORed with 54.
            switch (i % 5) {
                case 0 : {
                    xorCode = 18;
                    break;
                }
                case 1 : {
                    xorCode = 96;
                    break;
                }
                case 2 : {
                    xorCode = 54;
                    break;
                }
                case 3 : {
                    xorCode = 2;
                    break;
                }
                default : {
                    xorCode = 60;
                }
            }
            input[i] = (char) (((int) input[i]) ^ xorCode);
        }

        // Interning gives equal decoded strings a single shared instance.
        return new String(input).intern();
    }
}
