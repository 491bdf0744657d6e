/*
 * Exit-call handler built from a fixed property map, display name and exit point type supplied by
 * its creator. The constructor flattens the map into one key string, and createExitInfo passes
 * that string to buildExitInfo. The identifying properties and display name it returns are the
 * same map and name it was given at construction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.Map;

public class PropertiesExitCall extends AbstractExitCall {
    private String propertyKey;
    private String displayName;
    private TransactionExitPointType exitPointType;
    private Map<String, String> properties;
    private static final Logger logger;
    private static final String TRACE_MESSAGE = xorDecode(toXorChars(""));

    static {
        logger = Logger.getLogger(xorDecode(toXorChars("")));
    }

    public PropertiesExitCall(MethodExecutionEnvironment methodExecutionEnvironment, Map<String, String> map, String displayName, TransactionExitPointType transactionExitPointType) {
        super(methodExecutionEnvironment);
        int guard = AgentState.loopGuard;
        this.properties = map;
        this.displayName = displayName;
        this.exitPointType = transactionExitPointType;
        // With a zero loopGuard, every entry is appended as key:value with no separator between
        // entries: {host=a, port=1} iterated in that order gives "host:aport:1". A non-zero guard
        // stops after the first entry, and an empty map gives an empty key. The order follows the
        // map's iteration order.
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : map.keySet()) {
            stringBuilder.append(key).append(':').append(map.get(key));
            if (guard != 0) {
                break;
            }
        }
        this.propertyKey = stringBuilder.toString();
        // When guardEnabled is non-zero, the incremented local guard is written back to the shared
        // AgentState.loopGuard.
        if (AgentState.guardEnabled != 0) {
            guard++;
            AgentState.loopGuard = guard;
        }
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return this.exitPointType;
    }

    @Override
    public ExitCallKey createExitInfo() {
        // propertyKey is fixed at construction, so every call on this instance uses the same key.
        return this.buildExitInfo(this.propertyKey);
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition exitCallDefinition, TransactionNode transactionNode, Object object) {
        // Overrides the throwing base implementation: returns null and logs a trace line only when
        // trace is enabled.
        if (logger.isTraceEnabled()) {
            logger.trace(TRACE_MESSAGE);
        }
        return null;
    }

    @Override
    protected Map<String, String> buildIdentifyingProperties(TransactionNode transactionNode) throws Exception {
        // Returns the constructor's map itself, not a copy.
        return this.properties;
    }

    @Override
    protected String buildDisplayName(Map<String, String> map, Map<String, String> additionalProperties) {
        return this.displayName;
    }

    // Decodes an obfuscated string constant.
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x41;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 65;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
