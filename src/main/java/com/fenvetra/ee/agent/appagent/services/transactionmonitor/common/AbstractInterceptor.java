/*
 * Decides, on each tracked begin and end of a plain-object method, whether the call names a
 * transaction, using the configuration found by configId. The begin hook returns early inside a
 * custom activity or when filters reject the call. For configs that do not record the return, it
 * computes the name through shouldTrack and completes a correlation handoff with the parent
 * config. For suppressed configs it also runs the inherited begin tracking. The end hook passes a
 * non-null returned object to the inherited end tracking, or, for record-return configs, does the
 * naming and handoff at exit, when the throwable and return value exist.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.ByteFlags;
import org.apache.log4j.Logger;

public class AbstractInterceptor extends PojoEntryPoint {

    private static final Logger logger;
    public static final String NAME;
    public static final String DESCRIPTION;
    /**
     * Reporter handed back by getReporter, built once per instance from the agent context given to
     * the constructor.
     */
    private final EntryPointResolver resolver;
    /**
     * Debug message prefixes: index 0 is logged when filters reject a call at begin or end, 1
     * after inherited begin tracking, 2 before inherited end tracking, and 3 with each computed
     * name.
     */
    private static final String[] strings;

    static {
        NAME = decodeString(stringToChars(""));
        DESCRIPTION = decodeString(stringToChars(""));
        strings = new String[]{
        decodeString(stringToChars("")), 
        decodeString(stringToChars("")),
        decodeString(stringToChars("")),
        decodeString(stringToChars(""))};
        logger = Logger.getLogger(decodeString(stringToChars("")));
    }

    public AbstractInterceptor() {
        // Takes its agent context from the global transaction monitor, read once at construction.
        this(TransactionMonitorService4.getTransactionMonitor());
    }

    public AbstractInterceptor(AgentContext agentContext) {
        this.resolver = new SplitDataPointProvider(agentContext);
    }
    @Override
    public Object onMethodBeginTracked(Object pojo, String clsName, String meth, Object[] params, int configId) {
        Object result = null;

        // While a custom activity is already in progress, begin does nothing and returns null.
        if (CustomActivityUtils.isInCustomActivity()) {
            return null;
        }

        final boolean isDebugEnabled = logger.isDebugEnabled();

        // findHandler must yield a config for every configId that reaches this hook, because the
        // result is dereferenced without a null check.
        TransactionDefinitionConfig config = CustomActivityUtils.findHandler(configId);
        // At begin the filters get null for the throwable and the return value, since neither
        // exists yet; a rejected call returns null with no naming.
        if (!CustomActivityUtils.passesFilters(config.getNameSource(), pojo, clsName, meth, params, null, null)) {
            if (isDebugEnabled) {
                logger.debug(strings[0]);
            }
            return null;
        }

        // Record-return configs defer naming to the end hook, where the cause and return value are
        // known, so begin returns null for them.
        if (!config.isRecordReturn()) {
            // True only when a non-null name was computed, was not excluded, and was passed to the
            // monitor.
            boolean isBeginValid = shouldTrack(config, pojo, clsName, meth, params, null, null, configId);

            TransactionDefinitionConfig parent = config.getParent();
            // The handoff gets the naming outcome, this config and its parent, and its result is
            // the flag carried back with the begin result.
            boolean validated = CorrelationHandoff.completeHandoff(isBeginValid, config, parent, 
                    TransactionMonitorService4.getTransactionMonitor());

            // Inherited entry-point tracking runs only for suppressed configs that produced a
            // name; otherwise result stays null and only the flag varies.
            if (config.isSuppressed() && isBeginValid) {
                result = super.onMethodBeginTracked(pojo, clsName, meth, params, configId);
                if (logger.isDebugEnabled()) {
                    TransactionContext3 tctx = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

                    if (tctx != null && tctx.isRunning()) {
                        logger.debug(strings[1] + tctx);
                    }
                }
            }

            // For example, an unsuppressed config whose name was valid returns wrapFlag(null,
            // validated), while a suppressed one wraps the inherited begin result.
            return ByteFlags.wrapFlag(result, validated);
        }
        return null;
    }

    @Override
    public void onMethodEndTracked(Object returnedObj, Object pojo, String clsName, String meth, Object[] params, Throwable cause, Object retVal, int configId) {
        if (CustomActivityUtils.isInCustomActivity()) {
            return;
        }

        final boolean isDebugEnabled = logger.isDebugEnabled();

        TransactionDefinitionConfig config = CustomActivityUtils.findHandler(configId);

        // Unlike at begin, the end filters see the actual throwable and return value.
        if (!CustomActivityUtils.passesFilters(config.getNameSource(), pojo, clsName, meth, params, cause, retVal)) {
            if (isDebugEnabled) {
                logger.debug(strings[0]);
            }
            return;
        }

        final TransactionMonitor txMon = TransactionMonitorService4.getTransactionMonitor();
        // A non-null returnedObj goes only to the inherited end tracking; naming is not run again
        // on that path.
        if (null != returnedObj) {
            final TransactionContext3 tctx = txMon.getCurrentTransaction();         
            if (tctx != null && tctx.isRunning() && logger.isDebugEnabled()) {
                logger.debug(strings[2] + tctx);
            }
            super.onMethodEndTracked(returnedObj, pojo, clsName, meth, params, cause, retVal, configId);
        }
        else {
            // check for end, exit or error
            if (config.isRecordReturn()) {
                // Record-return configs name the call now, with the throwable and return value,
                // then complete the handoff; its result is dropped because end returns nothing.
                boolean isEndValid = shouldTrack(config, pojo, clsName, meth, params, cause, retVal, configId);
                TransactionDefinitionConfig parent = config.getParent();
                CorrelationHandoff.completeHandoff(isEndValid, config, parent, txMon);

            }
        }
    }
     
    /**
     * Returns true only when the configured naming logic yields a non-null name that is not
     * excluded; that name is then sent to the monitor together with configId and this interceptor.
     * A null or excluded name returns false, and the monitor is not told.
     */
    private boolean shouldTrack(final TransactionDefinitionConfig config, Object pojo, String clsName, String meth, Object[] params,
            Throwable throwable, Object retObj, int configId) {

        // Invoke the transaction name logic
        Object txName = CustomActivityUtils.executeAndTrace(config, pojo, clsName, meth, params, throwable, retObj,
                logger);

        if (logger.isDebugEnabled()) {
            logger.debug(strings[3] + txName);
        }

        if (null != txName) {
            // The naming result is cast to String, so a non-null result of any other type throws
            // ClassCastException here.
            if (CustomActivityUtils.isExcludedName((String) txName, logger)) {
                return false;
            }
           
            final TransactionMonitor txMon = TransactionMonitorService4.getTransactionMonitor();
            txMon.processTransactionName((String) txName, configId, this);
            return true;

        }
        return false;
    }
    
    @Override
    protected EntryPointResolver getReporter() {
        return resolver;
    }

    public int getInterceptorId() {
        // Every instance reports the registry's single custom-interceptor id, not an id of its
        // own.
        return FastInterceptorClassRegistry.getCustomInterceptorId();
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    /** Prepare an encoded string for decoding. */
    private static char[] stringToChars(final String key) {
        final char[] chars = key.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'o';
        }
        return chars;
    }

    /** Decipher a string. */
    private static String decodeString(final char[] encoded) {
        // Rewrites the given array in place, with the key chosen by each index modulo 5, and
        // returns the interned String.
        for (int i = 0, size = encoded.length; i < size; i++) {
            char qch = encoded[i];
            switch (i % 5) {
                case 0: {
                    qch = (char) (qch ^ 'f');
                    break;
                }
                case 1: {
                    qch = (char) (qch ^ 'n');
                    break;
                }
                case 2: {
                    qch = (char) (qch ^ 'M');
                    break;
                }
                case 3: {
                    qch = (char) (qch ^ 'n');
                    break;
                }
                default: {
                    qch = (char) (qch ^ 'o');
                    break;
                }
            }
            encoded[i] = qch;
        }
        return new String(encoded).intern();
    }

}
