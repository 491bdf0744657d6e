/*
 * Records exit calls of the ESB type under one fixed display name, independent of the invoked
 * object, method or arguments. recordExitCall sets that name on the node and delegates to the base
 * class with the same name as key. generateIdentifyingProperties always returns the same single
 * property pair. The cache-key, value-array and runtime-value hooks return null and at most write
 * a trace message. The logger, name, key and messages are produced by decodeString in the static
 * initializer when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CustomExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class EsbExitCallInterceptor extends AbstractExitCallInterceptor
{

    private static final Logger logger;
    /**
     * Indexed 0 by getOldFashionedCacheKey, 1 by getRuntimeValue and 2 by createValueArray.
     */
    private static final String[] messages;
    private static final String propertyKey;
    private static final String displayName;

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object invokedObject, String className, String methodName,
                                                                Object[] params, Throwable t,
                                                                Object retVal, TransactionNode exitPoint)
            throws Exception {
        // A new map is built on every call, holding only the propertyKey to displayName entry, so
        // every ESB exit call gets identical identifying properties.
        Map<String,String> m = new HashMap<String,String>();
        m.put(propertyKey, displayName);
        return m;
    }

    @Override
    public String[] createValueArray() {
        if(logger.isTraceEnabled())
        {
            logger.trace(messages[2]);
        }
        return null;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition key, TransactionNode exitPoint, Object retVal) {
        if(logger.isTraceEnabled())
        {
            logger.trace(messages[1]);
        }
        return null;
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.ESB;
    }

    @Override
    public String getOldFashionedCacheKey(TransactionNode exitPoint, Object retVal) {
        if(logger.isTraceEnabled())
        {
            logger.trace(messages[0]);
        }
        return null;
    }

    @Override
    public void recordExitCall(Object invokedObject, String className, String methodName, Object[] args, Throwable t, Object retVal,
                               CallContext callContext, TransactionNode node)
    {
        ((CustomExitPoint)node).setResolvedName(displayName);
        // displayName is passed as the key, the same value just set as the resolved name.
        super.recordExitCallForKey(invokedObject, className, methodName, args, t, retVal, node, displayName);
    }

    @Override
    protected String generateDisplayName(Object invokedObject, String className, String methodName, Object[] params, Throwable t, Object retVal,
                                            TransactionNode node, Map<String, String> identifyingProperties,
                                            Map<String, String> extraParams) {
        return displayName;
    }

    /**
     * A one-character literal has its character XORed with the same key that decodeString uses for
     * positions where i % 5 is 4; longer literals pass through unchanged.
     */
    private static char[] toChars(String x){
        char[] chars = x.toCharArray();

        if(chars.length < 2){
            chars[0] ^= '{';
        }

        return chars;
    }

    // XOR-decodes an obfuscated string constant
    private static String decodeString(char[] chars){
        // Each character is XORed with one of five keys picked by i % 5. For example, index 7
        // gives 7 % 5 = 2 and uses the case 2 key. The result is interned, so equal decoded
        // strings share one instance.
        for(int i = 0; i < chars.length; i++){
            switch(i % 5){
                case 0: chars[i] ^= 'l'; break;
                case 1: chars[i] ^= '%'; break;
                case 2: chars[i] ^= '"'; break;
                case 3: chars[i] ^= 'f'; break;
                default: chars[i] ^= '{';
            }
        }

        return new String(chars).intern();
    }
    static{
        logger = Logger.getLogger(decodeString(toChars("")));

        displayName = decodeString(toChars(""));
        propertyKey = decodeString(toChars(""));

        // Filled in a local array and published to the final field only once all three entries are
        // set.
        String[] msgs = new String[3];
        msgs[0] = decodeString(toChars(""));
        msgs[1] = decodeString(toChars(""));
        msgs[2] = decodeString(toChars(""));
        messages = msgs;
    }
}
