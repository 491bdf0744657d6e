/*
 * Decides whether an intercepted four-argument call starts a monitored transaction, and names it,
 * by reading values from its arguments through reflection. isEntryPointMatched takes a header map
 * from a field of the third argument, uses one entry of that map as the candidate name and asks
 * the monitor context whether that name is enabled for this entry point type.
 * computeTransactionName instead reads a field of the second argument and falls back to a fixed
 * string when that fails. Keys, log texts and the fallback are read from a strings array decoded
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

public class RabbitMqHeaderNamingDiscovery extends AbstractJmsTransactionDetector
{
    public RabbitMqHeaderNamingDiscovery(AgentContext agentContext)
    {
        super(agentContext);
    }

    @Override
    protected MatchPointMatcher getMatchPointEvaluator()
    {
        // One PojoRuleMatcher instance per detector is returned on every call.
        return pojoNaming;
    }
    private final MatchPointMatcher pojoNaming = new PojoRuleMatcher();

    @Override
    protected boolean isEntryPointMatched(EnabledFlag enabledFlag)
    {
        ExecutionContext executionContext = (ExecutionContext) enabledFlag;
        Object[] args = executionContext.getMethodExecutionEnvironment().getParamValues();
        // Only calls with exactly four parameters are considered; any other count means no match.
        if (args.length != 4) return false;
        Object basicProperties = args[2];
        if (basicProperties == null) return false;

        try 
        {
            // The field value is cast straight to Map, and a missing map means no match.
            Map headers = (Map) ReflectionUtil.getFieldValue(basicProperties, strings[0]);
            if (headers == null) return false;

            Object arguments = headers.get(strings[2]);
            if (arguments == null) return false;

            // toString turns the header value into the candidate name, whatever its type.
            String name = arguments.toString();

            if (log.isDebugEnabled()) log.debug(strings[3] + name + strings[4]);

            // The monitor context makes the final decision from the name and this detector's entry
            // point type.
            return getMonitorContext().isTransactionEnabled(name, getEntryPointType());
        }
        catch (ReflectionException e)
        {
            // A reflection failure is logged and then leads to the false return below.
            log.error(strings[1], e);
        }
        return false;
    }

    @Override
    protected String computeTransactionName(EnabledFlag enabledFlag, MatchPointProvider matchPointProvider)
    {
        ExecutionContext executionContext = (ExecutionContext) enabledFlag;
        Object[] args = executionContext.getMethodExecutionEnvironment().getParamValues();
        // An unsuitable call gets the fallback name strings[6] rather than null, and the same
        // fallback is used when args[1] is null or its field is null.
        if (args.length != 4) return strings[6];
        Object routingKey = args[1];
        if (routingKey != null)
        {
            try
            {
                // The name comes from a field of the second argument, not from the header map the
                // match check reads.
                Object property = ReflectionUtil.getFieldValue(routingKey, strings[8]);
                if (property != null)
                {
                    if (log.isDebugEnabled()) log.debug(strings[7] + property + strings[5]);
                    return property.toString();
                }
            }
            catch (ReflectionException e)
            {
                log.error(strings[9], e);
            }
        }
        return strings[6];
    }

    @Override
    public String generateName(EnabledFlag enabledFlag, DiscoveryNamingConfig discoveryNamingConfig, EntryPointHandler entryPointHandler)
    {
        // The config and handler are not used; the null provider is never read by
        // computeTransactionName.
        return computeTransactionName(enabledFlag, null);
    }
    private static final Logger log = Logger.getLogger(decryptString(toDecodeBuffer("")));
    private static final String[] strings;

    static
    {
        // Each method refers to these entries by position, so changing the order changes which key
        // or message each one gets.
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
            decryptString(toDecodeBuffer(""))
        };
    }

    private static char[] toDecodeBuffer(String str)
    {
        char[] arr = str.toCharArray();
        // For single-character input the first char is XORed with 14 before decryptString applies
        // its key.
        if (arr.length < 2) arr[0] ^= 14;
        return arr;
    }

    // Decodes an obfuscated string with a repeating five-value XOR key.
    private static String decryptString(char[] enc)
    {
        int i = 0;
        for (int len = enc.length; i < len; i++)
        {
            // The key repeats every five chars; for example, index 6 uses 6 % 5 = 1, the second
            // key value.
            enc[i] ^= (char)(new int[] { 5, 41, 117, 108, 14 }[(i % 5)]);
        }
        return new String(enc).intern();
    }
}
