/*
 * Watches socket binds so the agent's identity resolver can record listening ports. On method
 * entry it checks whether the resolver still lacks a node id. If so, it takes the first argument
 * and, when that is an InetSocketAddress, passes the intercepted object and its port to putCount.
 * Parameters are requested on entry and the end callback is declined, so the end hook is empty.
 */
package com.fenvetra.ee.agent.appagent.kernel.selfservice;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import org.apache.log4j.Logger;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class SelfServiceSocketBindInterceptor extends com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor {
    private static final Logger logger = Logger.getLogger(xorDecode(toKeyedChars("")));
    /**
     * The id is the enum ordinal, so reordering the Id constants changes the value this returns.
     */
    private static final int interceptorId = Id.SelfServiceSocketBindInterceptor.ordinal();
    private static final String interceptorDescription = xorDecode(toKeyedChars(""));
    private static final String interceptorName = xorDecode(toKeyedChars(""));

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    public boolean shouldCallOnMethodEnd() {
        return false;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public Object onMethodBeginTracked(Object object, String methodName, String paramString1, Object[] paramArrayOfObject, int paramInt) {

        // The cast expects the agent's resolver to be an AgentIdentityResolver; any other type
        // throws ClassCastException.
        AgentIdentityResolver resolver = (AgentIdentityResolver) JavaAgent.getInstance().getIdentityResolver();
        if (resolver != null && resolver.isMissingNodeId()) {
            SocketAddress addr = (SocketAddress)paramArrayOfObject[0];
            // instanceof is false for null and for non-IP addresses, so those binds record
            // nothing.
            if (addr instanceof InetSocketAddress) {
                resolver.putCount(object, ((InetSocketAddress) addr).getPort());
            }
        }

        return null;
    }

    public void onMethodEndTracked(Object object, Object resultObj, String methodName, String classDescription, Object[] args, Throwable resultThrowable, Object retValInfo, int interceptorId) {
    }

    private static char[] toKeyedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            // A one-character string has its char XORed with 0xc before xorDecode applies its
            // cycle; longer strings pass through unchanged.
            chars[0] ^= 0xc;
        }
        return chars;
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String xorDecode(char[] chars) {
        // Keys repeat every five characters, 97, 61, 73, 86, 12, so index 5 uses 97 again.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 86;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
