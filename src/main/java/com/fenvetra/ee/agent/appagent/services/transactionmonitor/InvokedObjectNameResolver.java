/*
 * Formats a name by describing the object a method was invoked on. format casts the flag to
 * ExecutionContext, takes the invoked object from its method execution environment and passes it
 * to ObjectDescriber. When there is no invoked object it returns null. The logger name is built in
 * a static block before any call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import org.apache.log4j.Logger;

import java.util.Map;

public class InvokedObjectNameResolver implements NameFormatter {

    private static final Logger logger;

    static {
        // Each character is XORed with one of five keys chosen by its index modulo 5, and the
        // result is interned as the logger name.
        char[] chars = "".toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int cipherKey;
            switch (idx % 5) {
                case 0:
                    cipherKey = 30;
                    break;
                case 1:
                    cipherKey = 114;
                    break;
                case 2:
                    cipherKey = 88;
                    break;
                case 3:
                    cipherKey = 109;
                    break;
                default:
                    cipherKey = 70;
                    break;
            }
            chars[idx] = (char) (chars[idx] ^ cipherKey);
        }
        logger = Logger.getLogger(new String(chars).intern());
    }

    @Override
    public String format(EnabledFlag explicitEndContext, Map<String, String> map) {
        // A flag that is not an ExecutionContext throws ClassCastException here; the map argument
        // is not read.
        final ExecutionContext ctx = (ExecutionContext)explicitEndContext;
        final MethodExecutionEnvironment methodExecutionEnvironment = ctx.getMethodExecutionEnvironment();

        // A null invoked object yields null rather than a description.
        if (methodExecutionEnvironment.getInvokedObject() != null) {
            return describeObject(methodExecutionEnvironment.getInvokedObject());
        } else {
            return null;
        }
    }
     
    private String describeObject(final Object obj) {
        return ObjectDescriber.describe(obj);
    }
}
