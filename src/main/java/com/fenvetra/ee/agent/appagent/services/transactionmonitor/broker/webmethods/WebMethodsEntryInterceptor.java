/*
 * Starts a tracked webMethods broker call as a POJO entry point and tags the result with whether
 * the broker's key is monitored. onMethodBeginTracked derives the key from the first argument and
 * asks the shared transaction monitor about it. It then delegates to the superclass and wraps that
 * return value together with the flag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.ByteFlags;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

/**
 * Entry interceptor for webMethods broker calls.
 */
public class WebMethodsEntryInterceptor extends PojoEntryPoint
{
    private final static Logger logger;
    
    private static final String name;
    private static final String description = decodeString(toChars(""));
    private static final int interceptorId;

    /**
     * Fetched once when each instance is constructed and reused for every call.
     */
    private final TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();

    /**
     * args must hold at least one element. A null broker key leaves the flag false without
     * querying the monitor; the superclass runs either way, so its result is wrapped even for
     * untracked brokers.
     */
    @Override
    public Object onMethodBeginTracked(Object invokedObj, String invokedClass, String invokedMethod, Object[] args, int id)
    {
        int count = AgentState.beginCount;
        Object destination = (Object) args[0];
        
        String brokerKey = WebMethodsBrokerHelper.getBrokerKey(logger, destination);

        boolean monitoringOn = false;
        
        if (brokerKey != null)
        {
        	monitoringOn = transactionMonitor.isTracked(brokerKey);
        }

        Object returnValue = super.onMethodBeginTracked(invokedObj, invokedClass, invokedMethod, args, id);

        Object retVal = ByteFlags.wrapFlag(returnValue, monitoringOn);

        // beginCount is read before any work and set to that value plus one only when
        // AgentState.counter is non-zero, so an update made elsewhere during the call is
        // overwritten.
        if (AgentState.counter != 0)	AgentState.beginCount = count + 1;
        return retVal;
    }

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

    static
    {
      name = decodeString(toChars(""));
      logger = Logger.getLogger(decodeString(toChars("")));
      // The id is the ordinal of the WebMethodsBrokerEntry constant, so reordering that enum
      // changes what getInterceptorId returns.
      interceptorId = FastInterceptorClassRegistry.Id.WebMethodsBrokerEntry.ordinal();
    }

    // Decodes the obfuscated string constants
    private static char[] toChars(String value)
    {
      char[] chars = value.toCharArray();
      if (chars.length < 2)
        chars[0] ^= 0x79;
      return chars;
    }

    private static String decodeString(char[] chars)
    {
      for (int i = 0; i < chars.length; i++)
      {
        int key;
        switch (i % 5)
        {
        case 0:
          key = 93;
          break;
        case 1:
          key = 28;
          break;
        case 2:
          key = 4;
          break;
        case 3:
          key = 46;
          break;
        default:
          key = 121;
          break;
        }
        chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
    }
}
