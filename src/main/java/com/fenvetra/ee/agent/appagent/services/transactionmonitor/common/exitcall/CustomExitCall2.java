/*
 * Exit-call handler of CUSTOM type whose backend is described by an ExitCallCache that
 * ExitCallFactory finds for the intercepted method. createExitInfo stores that cache as the
 * descriptor, then calls buildExitInfo with the cache's name. buildIdentifyingProperties puts the
 * descriptor's name under PROPERTY_KEY, and buildDisplayName reads it back, so both depend on
 * createExitInfo having run first. Failures while finding the cache or building the key are logged
 * as warnings and yield no key.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class CustomExitCall2 extends AbstractExitCall {
    private static final Logger logger;
    /**
     * Set only in createExitInfo; buildIdentifyingProperties dereferences it, so it must be set
     * before properties are built.
     */
    private ExitCallCache descriptor;
    public static final String PROPERTY_KEY;
    private static final String[] strings;

    public CustomExitCall2(MethodExecutionEnvironment methodExecutionEnvironment) {
        super(methodExecutionEnvironment);
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    public ExitCallKey createExitInfo() {
        try {
            // If no cache is found for this environment, no key is produced and the descriptor
            // keeps its previous value.
            ExitCallCache exitCallCache = ExitCallFactory.findCache(this.environment);
            if (exitCallCache == null) return null;
            this.descriptor = exitCallCache;
            return this.buildExitInfo(exitCallCache.getName());
        }
        catch (Exception exception) {
            // Any exception from the lookup or from buildExitInfo is logged at warn level and
            // turned into a null result.
            logger.warn(strings[2], exception);
        }
        return null;
    }

    @Override
    protected Map<String, String> buildIdentifyingProperties(TransactionNode transactionNode) throws Exception {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // A single entry: PROPERTY_KEY mapped to the descriptor's name.
        hashMap.put(PROPERTY_KEY, this.descriptor.getName());
        return hashMap;
    }

    @Override
    protected String buildDisplayName(Map<String, String> map, Map<String, String> additionalProperties) {
        // Puts a fixed prefix before the name stored under PROPERTY_KEY. A map without that key
        // gives the prefix followed by "null".
        return strings[1] + map.get(PROPERTY_KEY);
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition exitCallDefinition, TransactionNode transactionNode, Object object) {
        // Overrides the base class, which throws, so this returns null and logs a trace line only
        // when trace is enabled.
        if (logger.isTraceEnabled()) {
            logger.trace(strings[0]);
        }
        return null;
    }

    static {
        String[] decoded = new String[3];
        PROPERTY_KEY = xorDecode(toXorChars(""));
        decoded[0] = xorDecode(toXorChars(""));
        decoded[1] = xorDecode(toXorChars(""));
        decoded[2] = xorDecode(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(xorDecode(toXorChars("")));
    }

    // Decodes an obfuscated string constant.
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x13;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 19;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
