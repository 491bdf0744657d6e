/*
 * Decides whether a call intercepted by the agent starts a monitored transaction, and names that
 * transaction, using only what it can reach by reflection from the call's first argument.
 * isEntryPointMatched follows a chain of fields down to a header map, takes one header entry as
 * the candidate name and asks the monitor context whether that name is enabled for this entry
 * point type. computeTransactionName follows the same first field but then reads a different
 * field, so the name checked for enabling and the name returned come from different sources. All
 * field and header keys, log texts and the fallback name are taken from the strings array built
 * once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.AbstractJmsTransactionDetector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoRuleMatcher;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import org.apache.log4j.Logger;

import java.util.Map;

public class RabbitMqArgumentNamingDiscovery extends AbstractJmsTransactionDetector
{
    public RabbitMqArgumentNamingDiscovery(AgentContext agentContext)
    {
        super(agentContext);
    }

    @Override
    protected MatchPointMatcher getMatchPointEvaluator()
    {
        // The same PojoRuleMatcher instance is returned on every call, so match-point evaluation
        // shares one matcher per detector.
        return pojoNaming;
    }
    private final MatchPointMatcher pojoNaming = new PojoRuleMatcher();

    @Override
    protected boolean isEntryPointMatched(EnabledFlag enabledFlag)
    {
        // The cast assumes the flag passed in is always an ExecutionContext; only its parameter
        // values are used here.
        ExecutionContext executionContext = (ExecutionContext) enabledFlag;
        Object[] args = executionContext.getMethodExecutionEnvironment().getParamValues();
        // Rejects a null parameter array and any count other than 1 or 2, which also guarantees
        // that args[0] exists below.
        if (!hasValidParamCount(args)) return false;

        Object envelope = args[0];
        if (envelope == null) return false;

        try 
        {
            // Each step in the chain may yield null; any null link means no match rather than an
            // error.
            Object envelopeProperties = ReflectionUtil.getFieldValue(envelope, strings[2]);
            if (envelopeProperties == null) return false;

            Map headers = (Map) ReflectionUtil.getFieldValue(envelopeProperties, strings[3]);
            if (headers == null) return false;

            // The header value is converted with toString, so any non-null object type can serve
            // as the candidate name.
            Object arguments = headers.get(strings[4]);
            if (arguments == null) return false;

            String name = arguments.toString();

            if (log.isDebugEnabled()) log.debug(strings[1] + name + strings[5]);

            // The final decision belongs to the monitor context, which gets the candidate name
            // together with this detector's entry point type.
            return getMonitorContext().isTransactionEnabled(name, getEntryPointType());
        }
        catch (ReflectionException e)
        {
            // A reflection failure is logged with its cause and the method falls through to return
            // false.
            log.error(strings[0], e);
        }
        return false;
    }

    @Override
    protected String computeTransactionName(EnabledFlag enabledFlag, MatchPointProvider matchPointProvider)
    {
        ExecutionContext executionContext = (ExecutionContext) enabledFlag;
        Object[] args = executionContext.getMethodExecutionEnvironment().getParamValues();
        // The same parameter-count rule as the match check applies; an unsuitable call gets the
        // fallback name strings[9] instead of null.
        if (!hasValidParamCount(args)) return strings[9];
        Object envelope = args[0];
        if (envelope != null)
        {
            try
            {
                Object envelopeProperties = ReflectionUtil.getFieldValue(envelope, strings[2]);
                if (envelopeProperties != null)
                {
                    // This reads a field directly from the object found at strings[2], not from
                    // the header map the match check uses.
                    Object routingKey = ReflectionUtil.getFieldValue(envelopeProperties, strings[8]);
                    if (routingKey != null)
                    {
                        if (log.isDebugEnabled()) log.debug(strings[6] + routingKey + strings[7]);
                        return routingKey.toString();
                    }
                }
            }
            catch (ReflectionException e)
            {
                // After a logged reflection failure, control continues to the fallback return
                // below.
                log.error(strings[10], e);
            }
        }
        return strings[9];
    }

    @Override
    public String generateName(EnabledFlag enabledFlag, DiscoveryNamingConfig discoveryNamingConfig, EntryPointHandler entryPointHandler)
    {
        // The naming config and handler are ignored; the null provider is safe because
        // computeTransactionName never reads that parameter.
        return computeTransactionName(enabledFlag, null);
    }

    private boolean hasValidParamCount(Object[] args)
    {
        // A call with one argument and a call with two both pass; nothing past args[0] is read.
        if (args == null) return false;
        return args.length == 1 || args.length == 2;
    }
    private static final Logger log = Logger.getLogger(decryptString(toDecodeBuffer("")));
    private static final String[] strings;

    static
    {
        // Indexes are fixed by position in this array, so reordering entries changes which key or
        // message every method uses.
        strings = new String[]
        {
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")),
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer("")), 
            decryptString(toDecodeBuffer(""))
        };
    }

    private static char[] toDecodeBuffer(String str)
    {
        char[] arr = str.toCharArray();
        // For single-character input the first char is XORed with 105 before decryptString applies
        // its own key.
        if (arr.length < 2) arr[0] ^= 105;
        return arr;
    }

    // Decodes an obfuscated string with a repeating five-value XOR key.
    private static String decryptString(char[] enc)
    {
        int i = 0;
        for (int len = enc.length; i < len; i++)
        {
            // The key position cycles with i % 5; for example, index 7 uses 7 % 5 = 2, the third
            // key value.
            enc[i] ^= (char)(new int[] { 91, 7, 31, 19, 105 }[(i % 5)]);
        }
        // Interning returns the canonical instance, so equal decoded strings share one object.
        return new String(enc).intern();
    }
}
