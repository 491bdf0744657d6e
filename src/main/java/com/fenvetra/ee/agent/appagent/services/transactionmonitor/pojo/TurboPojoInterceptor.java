/*
 * Entry-point interceptor that names POJO transactions from a SamplingDataGatherer bound to the
 * instrumented method. findPojoMatcher scans the method's bindings in the transaction monitor's
 * instrumentation registry for that gatherer. resolveEntryPoint returns a shared skip flag when
 * the gatherer has a user-defined name and otherwise defers to the parent, and isTrackingEnabled
 * asks the gatherer whether to sample. shouldReport derives a name from the gatherer, then either
 * makes the existing transaction of that name primary or creates a typed POJO transaction. Several
 * branches change when AgentState.firstMatchOnly is set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

/**
 * Turbo interceptor
 */
public class TurboPojoInterceptor extends PojoEntryPoint
{
    static final Logger logger;
    private static final String[] messages = new String[10];
    /**
     * One shared SkipResultFlag instance is returned for every skipped resolution.
     */
    private static final EnabledFlag skipResult = new SkipResultFlag();

    /**
     * Gets the TurboPOJO (Identifier) interceptorId
     */
    public int getInterceptorId()
    {
        // The ordinal is looked up on each call rather than kept in a field.
        return FastInterceptorClassRegistry.Id.TurboPOJOIdentifier.ordinal();
    }

    /**
     * Always true for this interceptor
     */
    @Override
    protected boolean isExcluded()
    {
        return true;
    }

    @Override
    public EnabledFlag resolveEntryPoint(TransactionContext ctx, Object target, String clName, String mthdDesc, Object[] allArgs, boolean isEntry, int mtid)
    {
        // The gatherer is looked up again on every resolution, repeating the registry walk.
        SamplingDataGatherer matcher = findPojoMatcher(mtid);

        if (matcher.hasUserDefinedName())
        {
            return skipResult;
        }
        else
        {
            return super.resolveEntryPoint(ctx, target, clName, mthdDesc, allArgs, isEntry, mtid);
        }
    }


    /**
     * True when a sampling matcher is bound to the method and wants sampling
     *
     * @param mtid
     */
    @Override
    protected boolean isTrackingEnabled(int mtid)
    {
        SamplingDataGatherer matcher = findPojoMatcher(mtid);
        // Without a bound gatherer, tracking is off.
        return matcher != null && matcher.shouldSample();
    }

    private SamplingDataGatherer findPojoMatcher(int mtid)
    {
        // When firstMatchOnly is true, only the first binding is examined, so a gatherer bound
        // later is not found and null is returned.
        boolean wantFirst = AgentState.firstMatchOnly;

        SamplingDataGatherer matcher = null;
        InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
                .getInstrumentationRegistry().getInstrumentedMethod(mtid).getBindings();
        for (InterceptorBinding b : bindings)
        {
            BciConfigurable c = b.getConfigurable();
            if (c instanceof SamplingDataGatherer)
            {
                matcher = (SamplingDataGatherer) c;
                // If several gatherers are bound, the first one wins.
                break;
            }

            if (wantFirst)
            {
                break;
            }
        }
        return matcher;
    }

    @Override
    protected boolean shouldReport(EnabledFlag entryPoint, int id, boolean matchedDisableRule)
    {
        boolean wantFirst = AgentState.firstMatchOnly;
        String name;
        // The debug state is read once. Every message below is guarded by it, and some also build
        // a Throwable so the call stack is logged.
        boolean traceInfo = logger.isDebugEnabled();
        SamplingDataGatherer matcher = findPojoMatcher(id);
        if (traceInfo)
        {
            logger.debug(messages[7] + matcher);
        }

        if (matcher != null)
        {
            TransactionMonitor mon = TransactionMonitorService4.getTransactionMonitor();

            // A second user-defined name with text takes precedence over any name built from
            // config.
            if (StringUtils.hasText(matcher.getUserDefinedName2()))
            {
                name = matcher.getUserDefinedName2();
            }
            else if (matcher.getConfig() != null)
            {
                // Only an ExecutionContext carries the captured method environment; any other flag
                // gives no name.
                if (entryPoint instanceof ExecutionContext)
                {
                    ExecutionContext env = (ExecutionContext) entryPoint;
                    if (traceInfo)
                    {
                        logger.debug(messages[0] + env + "");
                    }
                    MethodExecutionEnvironment envDelegate = env.getMethodExecutionEnvironment();
                    // The gatherer's config is applied to the target, class name, method name,
                    // arguments and return value to build the name. For example, a config that
                    // reads one argument would name the transaction after that argument's value.
                    name = MethodDataMatcher.gatherString(envDelegate.getInvokedObject(), envDelegate.getClassName(), envDelegate.getMethodName(), envDelegate.getParamValues(), envDelegate.getReturnValue(), matcher.getConfig());
                }
                else
                {
                    name = null;
                    if (traceInfo)
                    {
                        logger.debug(messages[2]);

                        if (wantFirst)
                        {
                            logger.debug(messages[6], new Throwable());
                        }
                    }
                }
            }
            else
            {
                name = null;
                if (traceInfo)
                {
                    logger.debug(messages[6], new Throwable());
                }
            }

            if (traceInfo)
            {
                logger.debug(messages[5] + name + "");
            }

            // A null or blank name skips transaction handling and falls through to return false.
            if (StringUtils.hasText(name))
            {
                TransactionRegistry reg = mon.getTransactionRegistry();
                // If createTransaction returns null, a typed POJO business transaction is created
                // using the monitor's metrics cache and component id, and a transaction start is
                // marked.
                MonitoredTransaction txn = reg.createTransaction(name, TransactionEntryPointType.POJO, null);

                if (txn == null)
                {
                    if (traceInfo)
                    {
                        logger.debug(messages[3] + name);
                    }

                    reg.createTypedTransaction(name,
                            TransactionEntryPointType.POJO,
                            BusinessTransactionType.POJO,
                            TransactionMonitorService4.getTransactionMonitor().getTransactionMetricsCache(),
                            TransactionMonitorService4.getComponentId());
                    mon.markTransactionStart();

                    // Without firstMatchOnly this returns false at once. With it, control reaches
                    // the trailing debug log and still returns false.
                    if (!wantFirst)
                    {
                        return false;
                    }
                }
                else
                {
                    // An existing transaction is deactivated, then cleanupCurrentState runs before
                    // it becomes the primary transaction, and true is returned.
                    txn.setActive(false);
                    if (traceInfo)
                    {
                        logger.debug(messages[4] + txn);
                    }
                    mon.cleanupCurrentState();
                    mon.setPrimaryTransaction(txn);
                    return true;
                }
            }

            if (traceInfo)
            {
                logger.debug(messages[1], new Throwable());
            }
        }

        return false;
    }

    public String getName()
    {
        // The name and description are the last two decoded messages.
        return messages[9];
    }

    public String getDescription()
    {
        return messages[8];
    }

    //Class init
    static
    {
        // Each message goes through the short-input helper and then the positional XOR.
        messages[0] = decodeString(deobfuscate(""));
        messages[1] = decodeString(deobfuscate(""));
        messages[2] = decodeString(deobfuscate(""));
        messages[3] = decodeString(deobfuscate(""));
        messages[4] = decodeString(deobfuscate(""));
        messages[5] = decodeString(deobfuscate(""));
        messages[6] = decodeString(deobfuscate(""));
        messages[7] = decodeString(deobfuscate(""));
        messages[8] = decodeString(deobfuscate(""));
        messages[9] = decodeString(deobfuscate(""));

        logger = Logger.getLogger(decodeString(deobfuscate("")));
    }

    //Decodes the string constants of this class
    private static char[] deobfuscate(String input)
    {
        char[] inputArray = input.toCharArray();
        //strings shorter than two characters get an extra XOR
        if (inputArray.length < 2)
        {
            // A one-character input gets 0x55 here and 47 (0x2F) at position 0 in decodeString, a
            // combined XOR of 0x7A.
            inputArray[0] ^= 0x55;
        }
        return inputArray;
    }

    private static String decodeString(char[] inputCharArray)
    {
        for (int cn = 0; cn < inputCharArray.length; cn++)
        {
            int xorKey;
            // Position modulo five picks the key, so characters 0 and 5 both use 47 and characters
            // 4 and 9 both use 85.
            switch (cn % 5)
            {
                case 0:
                    xorKey = 47;
                    break;
                case 1:
                    xorKey = 116;
                    break;
                case 2:
                    xorKey = 18;
                    break;
                case 3:
                    xorKey = 90;
                    break;
                case (4):
                    xorKey = 85;
                    break;
                default:
                    xorKey = 0;
                    break;
            }
            inputCharArray[cn] ^= xorKey;
        }
        // Interned so that equal decoded messages share the pooled instance.
        return (new String(inputCharArray)).intern();
    }
}
