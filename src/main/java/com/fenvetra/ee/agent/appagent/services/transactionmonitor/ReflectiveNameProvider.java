/*
 * Supplies a name for a transaction node by calling a named no-argument method on a target object
 * through ReflectionUtil and caching the String it returns.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ReflectiveNameProvider extends TransactionNode {
    private final Object target;
    /**
     * Holds the first non-null result; a null result is not kept, so the next call tries again.
     */
    private String cachedName;
    private static final String[] resolvedNames = {xorDecode("".toCharArray()),
            xorDecode("".toCharArray())};

    public ReflectiveNameProvider(AbstractExitCallInterceptor interceptor, Object target) {
        super(interceptor);
        this.target = target;
    }

    public String resolveName(Logger log) {
        if (this.cachedName != null) {
            return this.cachedName;
        }
        String res = null;
        if (this.target != null) {
            try {
                // The reflective result is cast to String, and the method name comes from
                // resolvedNames[1].
                res = (String)ReflectionUtil.invokeMethod(this.target, resolvedNames[1]);
            }
            catch (ReflectionException ex) {
                // A reflection failure is logged with the caller's logger, and null is returned
                // and left uncached.
                log.error(resolvedNames[0], ex);
            }
        }
        this.cachedName = res;
        return res;
    }

    // Decodes a string obfuscated with a repeating five-character XOR key.
    private static String xorDecode(char[] ciphertext) {
        int len = ciphertext.length;
        for (int i = 0; i < len; ++i) {
            int key;
            // Keys repeat every five positions: 2, 115, 46, 1 and 3.
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 3;
                    break;
            }
            ciphertext[i] = (char)(ciphertext[i] ^ key);
        }
        return new String(ciphertext).intern();
    }

}
