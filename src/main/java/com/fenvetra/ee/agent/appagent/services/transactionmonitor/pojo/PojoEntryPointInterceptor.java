/*
 * Entry-point interceptor whose suppression and rate-limit checks depend on the CustomMatchState
 * configurables bound to an instrumented method. getPojoRules looks up the method by id in the
 * transaction monitor's instrumentation registry and collects those states from its bindings.
 * isSuppressed ANDs their isActive results and isRateLimited ANDs their isResolved results, and
 * both return false when no state is bound. All three methods read AgentState.allRulesPassed,
 * which shortens their loops, and isRateLimited can rewrite that flag, so the order of calls
 * changes later results.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point interceptor
 */
public final class PojoEntryPointInterceptor extends PojoEntryPoint
{
    /**
     * Ordinal of this interceptor's slot in the fast interceptor registry's Id enum, returned
     * unchanged by getInterceptorId.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.POJOEntryPointInterceptor.ordinal();
    private static final Logger logger;
    private static final String description;
    private static final String name;

    public int getInterceptorId()
    {
        return interceptorId;
    }


    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * True when all custom match states bound to the method are active.
     *
     * @param mtid
     */
    @Override
    protected boolean isSuppressed(int mtid)
    {
        // The flag is copied into a local once; when it is true, only the first state decides the
        // result.
        boolean wantAll = AgentState.allRulesPassed;

        // Starting from true means the AND is true only if every examined state is active. For
        // example, states that are active and then inactive give false, unless the loop stops
        // after the first.
        boolean suppress = true;
        List<CustomMatchState> states = getPojoRules(mtid);
        // With no bound states the method is not suppressed, instead of returning the vacuous true
        // of an empty AND.
        if (states.isEmpty())
        {
            return false;   //no pojo here
        }

        for (CustomMatchState s : states)
        {
            suppress &= s.isActive();

            if (wantAll)
            {
                break;
            }
        }
        return suppress;
    }

    /**
     * True when all custom match states bound to the method are resolved.
     *
     * @param mtid
     */
    @Override
    protected boolean isRateLimited(int mtid)
    {
        boolean wantAll = AgentState.allRulesPassed;

        // Same accumulation as isSuppressed, but over isResolved: one unresolved examined state
        // makes the result false.
        boolean rateLimited = true;
        List<CustomMatchState> states = getPojoRules(mtid);
        if (states.isEmpty())
        {
            return false;   //no pojo here
        }

        for (CustomMatchState s : states)
        {
            rateLimited &= s.isResolved();

            if (wantAll)
            {
                break;
            }
        }

        // While AgentState.counter is nonzero, the shared flag is set to the opposite of the value
        // read at entry. Consecutive calls therefore alternate between checking only the first
        // state and checking all of them, which also affects isSuppressed and getPojoRules.
        if (AgentState.counter != 0)
        {
            AgentState.allRulesPassed = !wantAll;
        }

        return rateLimited;
    }

    /**
     * Finds the custom match states bound to the given method
     *
     * @param mtid
     */
    protected List<CustomMatchState> getPojoRules(int mtid)
    {
        // When this flag is true, the scan stops after the first binding whether or not that
        // binding is a CustomMatchState, and AgentState.counter is incremented once.
        boolean wantAll = AgentState.allRulesPassed;

        List<CustomMatchState> states = new ArrayList<CustomMatchState>();
        // The bindings are fetched again on every call, so each isSuppressed or isRateLimited call
        // repeats this registry walk.
        InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
                .getInstrumentationRegistry().getInstrumentedMethod(mtid).getBindings();
        for (InterceptorBinding b : bindings)
        {
            BciConfigurable c = b.getConfigurable();
            // Bindings whose configurable is some other type are skipped. A new list is built on
            // every call.
            if (c instanceof CustomMatchState)
            {
                states.add((CustomMatchState) c);
            }

            if (wantAll)
            {
                AgentState.counter++;
                break;
            }
        }
        return states;
    }

    /**
     * The name, the description and the logger category all go through the same two steps: the
     * short-input XOR helper first, then the positional XOR in decodeString.
     */
    static
    {
        name = decodeString(deobfuscate(""));
        description = decodeString(deobfuscate(""));
        logger = Logger.getLogger(decodeString(deobfuscate("")));
    }

    //Decodes the string constants of this class
    private static char[] deobfuscate(String input)
    {
        char[] inputArray = input.toCharArray();
        //strings shorter than two characters get an extra XOR
        if (inputArray.length < 2)
        {
            // A one-character input gets 0x1f here and then 0x60 at position 0 in decodeString, a
            // combined XOR of 0x7f.
            inputArray[0] ^= 0x1f;
        }
        return inputArray;
    }

    private static String decodeString(char[] inputCharArray)
    {
        for (int cn = 0; cn < inputCharArray.length; cn++)
        {
            int xorKey;
            // Position modulo five selects the key, so characters 0 and 5 both use 0x60 and
            // characters 4 and 9 both use 31.
            switch (cn % 5)
            {
                case 0:
                    xorKey = 0x60;
                    break;
                case 1:
                    xorKey = 90;
                    break;
                case 2:
                    xorKey = 100;
                    break;
                case 3:
                    xorKey = 66;
                    break;
                case (4):
                    xorKey = 31;
                    break;
                default:
                    xorKey = 0;
                    break;
            }
            inputCharArray[cn] ^= xorKey;
        }
        // Interned so that decoded constants equal to other pooled strings share one instance.
        return (new String(inputCharArray)).intern();
    }
}
