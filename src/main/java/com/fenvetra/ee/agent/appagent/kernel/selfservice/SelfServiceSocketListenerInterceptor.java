/*
 * Reacts to a socket listener call by asking the agent's identity resolver to throttle the
 * intercepted object, but only while the resolver reports a missing node id. The work happens only
 * on method entry. The end callback is declined and empty, and the arguments are not read.
 */
package com.fenvetra.ee.agent.appagent.kernel.selfservice;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import org.apache.log4j.Logger;

public class SelfServiceSocketListenerInterceptor extends com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor {
    private static final Logger logger = Logger.getLogger(xorDecode(toKeyedChars("")));

    /**
     * Taken from the registry enum ordinal, so its value depends on the order of the Id constants.
     */
    private static final int interceptorId = Id.SelfServiceSocketListenerInterceptor.ordinal();
    private static final String interceptorName = xorDecode(toKeyedChars(""));

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return description2;
    }

    /**
     * Static initializers run in textual order when the class loads, before any instance exists,
     * so declaring this after getDescription still yields the decoded value.
     */
    private static final String description2 = xorDecode(toKeyedChars(""));

    public boolean shouldCallOnMethodEnd() {
        return false;
    }

    public Object onMethodBeginTracked(Object object, String methodName, String paramString1, Object[] paramArrayOfObject, int paramInt) {
        // Fetched on every call instead of being cached, so a resolver installed later is picked
        // up.
        AgentIdentityResolver resolver = (AgentIdentityResolver) JavaAgent.getInstance().getIdentityResolver();
        // A null resolver, or one that already has a node id, makes the call a no-op.
        if (resolver != null && resolver.isMissingNodeId()) {
            resolver.throttle(object);
        }
        return null;
    }

    public void onMethodEndTracked(Object object, Object resultObj, String methodName, String classDescription, Object[] args, Throwable resultThrowable, Object retValInfo, int interceptorId) {
    }

    private static char[] toKeyedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            // A one-character string gets 0x22 XORed into its char first; strings of two or more
            // characters are returned untouched.
            chars[0] ^= 0x22;
        }
        return chars;
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String xorDecode(char[] chars) {
        // The five keys 4, 3, 89, 96, 34 cycle by index, so character 6 uses 6 % 5 = 1 and key 3.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
