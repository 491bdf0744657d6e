/*
 * Builds exit-call info for an intercepted HTTP call by choosing which argument carries the
 * request and which the result. The choice rests on whether the first argument's runtime class
 * name equals strings[0]. If it does, the first two arguments go to the inherited
 * createExitCallInfo; otherwise only the first goes to createExitCallInfoFromRequest. The logger,
 * interceptor id and every string are fixed once during class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

public class ApacheHttp43Decorator extends AbstractHttpCallHandler {
    private static final Logger logger;

    /**
     * Holds an enum ordinal, so it follows the declaration order of the registry's Id constants.
     */
    private static final int interceptorId;

    private static final String decoratorName = xorDecode(toXorChars(""));
    private static final String decoratorDescription = xorDecode(toXorChars(""));

    /**
     * Index 0 is compared against argument class names; indexes 1 to 3 are warning messages.
     */
    private static final String[] strings = {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };

    static {
        logger = Logger.getLogger(xorDecode(toXorChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.ApacheHTTP43TransactionDecorator.ordinal();
    }

    public ApacheHttp43Decorator() {
        // Each instance gets its own ReflectiveInvoker, and all of them share the static logger.
        super(new ReflectiveInvoker(logger), new ExitCallNameResolver());
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    @Override
    protected Object buildResult(Object[] args) {
        // With no arguments there is nothing to report, so the method warns and yields null.
        if ((args == null) || (args.length == 0)) {
            logger.warn(strings[2]);
            return null;
        }
        // Worked case: for {matching, resp} this returns resp; for {other, resp} it returns other,
        // the first slot.
        if ((args[0] != null) && (args[0].getClass().getName().equals(strings[0]))) {
            // A matching first argument with no second slot would otherwise index past the end.
            if (args.length == 1) {
                logger.warn(strings[1]);
                return null;
            }
            return args[1];
        }
        return args[0];
    }

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object target, String className, String methodName, Object[] args) {
        Object response;
        Object request;
        if ((args == null) || (args.length == 0)) {
            logger.warn(strings[2]);
            return null;
        }
        if ((args[0] != null) && (args[0].getClass().getName().equals(strings[0]))) {
            request = args[0];
            response = args[1];
            // If reflection fails, a zero controlFlag gives up with null; any other value falls
            // through to the request-only path below.
            try {
                return createExitCallInfo(request, response);
            }
            catch (ReflectionException ex) {
                logger.warn(strings[3], ex);
                if (AgentState.controlFlag == 0) return null;
            }
        }
        // A null or non-matching first argument is treated as the request on its own.
        return createExitCallInfoFromRequest(args[0]);
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return decoratorName;
    }

    @Override
    public String getDescription() {
        return decoratorDescription;
    }

    /**
     * A one-character input gets an extra XOR with 0x74 before xorDecode; longer inputs are
     * returned unchanged.
     */
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) chars[0] = (char) (0x74 ^ chars[0]);
        return chars;
    }

    /**
     * XORs each char in place with a key picked by index modulo 5, so the five keys repeat; for
     * example, index 7 gives 7 % 5 = 2 and uses 0x21.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 0x36);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 0x59);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 0x21);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 0x7a);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 0x74);
                    break;
            }
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
