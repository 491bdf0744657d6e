/*
 * Maps a remote call's endpoint to a backend identity for transaction monitoring. It turns an
 * EndpointIdentifier node's host, port and initStartTime values into identifying properties,
 * runtime values, name-value pairs and a cache key. It builds a display name either from
 * properties or from the node's own identifier. Each method casts the TransactionNode it is given,
 * or the monitor's business context, to EndpointIdentifier, so any other node type fails with
 * ClassCastException. IDENTIFYING_KEYS entries 1, 2 and 0 are the property keys shared by all
 * these paths, so their positions must stay consistent across methods.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndpointIdentifier;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class BinaryRemotingExitCallInterceptor extends AbstractExitCallInterceptor
{
    /**
     * Seven decoded strings. Entries 1, 2 and 0 are the keys for the host, port and initStartTime
     * values in every method below. Entry 3 prefixes the debug log in generateDisplayName. Entries
     * 6, 5 and 4 form the log and exception text for an unknown key in getRuntimeValue.
     */
    private static final String[] IDENTIFYING_KEYS = {
            decryptString(stringToChars("")),
            decryptString(stringToChars("")),
            decryptString(stringToChars("")),
            decryptString(stringToChars("")),
            decryptString(stringToChars("")),
            decryptString(stringToChars("")),
            decryptString(stringToChars(""))};

    private static final Logger LOG = Logger.getLogger(decryptString(stringToChars("")));
    private static final String EMPTY_STRING = "";

    /**
     * Shared instance returned by getInstance. It is built during static initialization after
     * IDENTIFYING_KEYS and LOG but before the display-name arrays, which the constructors do not
     * touch.
     */
    private static final BinaryRemotingExitCallInterceptor INSTANCE = new BinaryRemotingExitCallInterceptor();

    /**
     * Must be declared after IDENTIFYING_KEYS because it copies three of its entries. It pairs
     * index for index with DISPLAY_NAME_DEFAULTS, so both arrays must keep the same length of
     * four.
     */
    private static final String[] DISPLAY_NAME_KEYS = new String[]{
            decryptString(stringToChars("")),
            IDENTIFYING_KEYS[1],
            IDENTIFYING_KEYS[2],
            IDENTIFYING_KEYS[0]
    };

    /**
     * Default for the display-name key at the same index. The first key has a null default,
     * IDENTIFYING_KEYS[1] has a decoded default, and the port and start-time keys fall back to the
     * empty string.
     */
    private static final String[] DISPLAY_NAME_DEFAULTS = new String[]{
            null,
            decryptString(stringToChars("")),
            EMPTY_STRING,
            EMPTY_STRING};

    /**
     * Uses the discovery state from ExitCallConfigs.getHttpHeaderConfig(); the protected overload
     * lets a subclass supply another state.
     */
    protected BinaryRemotingExitCallInterceptor()
    {
        this(ExitCallConfigs.getHttpHeaderConfig());
    }

    protected BinaryRemotingExitCallInterceptor(BackendDiscoveryState discoveryState)
    {
        super(discoveryState);
    }

    public static BinaryRemotingExitCallInterceptor getInstance()
    {
        return INSTANCE;
    }

    @Override
    protected String generateDisplayName(Object invokedObject, String declaringClassName, String methodName, Object[] parameters, Throwable thrown, Object returnValue, TransactionNode entryPoint, Map<String, String> nonIdentifyingPropertiesOnlyForDisplay, Map<String, String> nonIdentifyingProperties)
    {
        // When the entry point has a transaction and the inherited state is reportable, the name
        // comes from buildDisplayNameFromProperties over the four display keys. Otherwise the
        // identifier built from invokedObject becomes the name.
        EndpointIdentifier ei = (EndpointIdentifier) entryPoint;

        BackendDiscoveryState dds = ei.getTransaction();
        // Both conditions are needed; a null transaction or a non-reportable state sends control
        // to the identifier fallback below.
        if (dds != null && state.isReportable())
        {
            // no error detected, use properties
            return buildDisplayNameFromProperties(DISPLAY_NAME_KEYS, DISPLAY_NAME_DEFAULTS, nonIdentifyingPropertiesOnlyForDisplay, dds);
        }

        // error detected, reuse identifying properties
        final String identifier = ei.buildIdentifier(invokedObject);
        // The guard skips the string concatenation when debug logging is off.
        if (LOG.isDebugEnabled())
        {
            LOG.debug(IDENTIFYING_KEYS[3] + identifier);
        }
        return identifier;
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object object, String declaringClassName, String methodName, Object[] parameters, Throwable thrown, Object returnValue, TransactionNode transactionNode)
            throws Exception
    {
        // Host, port or start time may be null here. HashMap accepts null values, so each key
        // still gets an entry.
        EndpointIdentifier ei = (EndpointIdentifier) transactionNode;

        //not using display names for identifying
        Map<String, String> extractedIdFields = new HashMap<String, String>();

        extractedIdFields.put(IDENTIFYING_KEYS[1], ei.getHost());
        extractedIdFields.put(IDENTIFYING_KEYS[2], ei.getPort());
        extractedIdFields.put(IDENTIFYING_KEYS[0], ei.initStartTime());

        return extractedIdFields;
    }

    public NameValuePair[] getIdentifyingPairs()
    {
        // AgentState.flag is read once, before the pairs are built. Only when it was non-zero does
        // AgentState.counter go up; that counter is also read by
        // BinaryRemotingInstrumentation.initialize.
        boolean flag = AgentState.flag != 0;
        final EndpointIdentifier ei = (EndpointIdentifier) TransactionMonitorService4.getTransactionMonitor().getBusinessContext();
        // Unlike generateIdentifyingProperties, a null host, port or start time becomes the empty
        // string here, so every pair value is non-null.
        NameValuePair[] pairs = new NameValuePair[]{
                new NameValuePair(IDENTIFYING_KEYS[1], (ei.getHost() != null ? ei.getHost() : "")),
                new NameValuePair(IDENTIFYING_KEYS[2], (ei.getPort() != null ? ei.getPort() : "")),
                new NameValuePair(IDENTIFYING_KEYS[0], (ei.initStartTime() != null ? ei.initStartTime() : ""))
        };
        if (flag)
        {
            AgentState.counter++;
        }
        return pairs;
    }

    @Override
    public String getRuntimeValue(final ExitCallDefinition exitCall,
                                  final TransactionNode transactionNode,
                                  final Object originalReturnValue)
    {
        EndpointIdentifier ei = (EndpointIdentifier) transactionNode;
        // The endpoint is resolved from the intercepted call's return value the first time a
        // runtime value is requested. Later calls skip this and reuse the resolved values.
        if(!ei.isResolved())
        {
            ei.resolveEndpoint(originalReturnValue);
        }
        // Dispatch is by equality against IDENTIFYING_KEYS[1], [2] and [0]. Because equals is
        // called on exitCall.getKey(), a null key throws NullPointerException.
        if(exitCall.getKey().equals(IDENTIFYING_KEYS[1]))
        {
            return ei.getHost();
        }
        else if(exitCall.getKey().equals(IDENTIFYING_KEYS[2]))
        {
            return ei.getPort();
        }
        else if(exitCall.getKey().equals(IDENTIFYING_KEYS[0]))
        {
            return ei.initStartTime();
        }
        else
        {
            // Any other key is logged at debug level and rejected with IllegalStateException,
            // whose message wraps the key between entries 5 and 4.
            LOG.debug(IDENTIFYING_KEYS[6] + exitCall.getKey());
            throw new IllegalStateException(
                    IDENTIFYING_KEYS[5] + exitCall.getKey() + IDENTIFYING_KEYS[4]);
        }
    }

    @Override
    public String getOldFashionedCacheKey(final TransactionNode transactionNode, final Object originalReturnValue)
    {
        // Builds the identifier from the return value, whereas generateDisplayName passes the
        // invoked object.
        return ((EndpointIdentifier) transactionNode).buildIdentifier(originalReturnValue);
    }

    /**
     * For input shorter than two chars, the first char is XORed with 50 before decryptString runs;
     * longer input is returned as its plain char array.
     */
    private static char[] stringToChars(String string)
    {
        char[] chars = string.toCharArray();

        if (chars.length < 2)
        {
            chars[0] = (char) (chars[0] ^ 50);
        }

        return chars;
    }

    private static String decryptString(char[] encrypted)
    {
        // Each char is XORed in place with a key chosen by its index modulo 5: 59, 66, 54, 31,
        // then 50. For example, index 7 gives 7 % 5 = 2 and key 54. The caller's array is
        // overwritten, and the resulting string is interned.
        for (int i = 0, encryptedLength = encrypted.length; i < encryptedLength; ++i)
        {
            char c = encrypted[i];
            switch (i % 5)
            {
                case 0:
                    c ^= 59;
                    break;
                case 1:
                    c ^= 66;
                    break;
                case 2:
                    c ^= 54;
                    break;
                case 3:
                    c ^= 31;
                    break;
                default:
                    c ^= 50;
                    break;
            }
            encrypted[i] = c;
        }

        return new String(encrypted).intern();
    }
}
