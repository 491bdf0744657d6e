/*
 * Exit interceptor for single sends: it takes the first call argument and passes it, with the
 * resolved exit point name, to ReflectiveBinder.bind. Capture settings, name resolution, argument
 * checks and error logging all come from AbstractExitInterceptor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

public class SQSExitPointInterceptor extends AbstractExitInterceptor {

    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    private static final String name = decode(toChars(""));
    private static final String description = decode(toChars(""));
    /**
     * The id is an enum ordinal, so reordering FastInterceptorClassRegistry.Id changes it.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SQSExitPointInterceptor.ordinal();


    @Override
    protected Object extractTarget(Object[] args) {
        // args holds at least one element here, because captureSnapshot returns before this call
        // on null or empty arrays.
        return args[0];
    }
    
    @Override
    protected void dispatch(Object target, String exitPointName) 
                                                         throws ClassNotFoundException, ReflectionException {
        // Exceptions from bind propagate to captureSnapshot, which logs them with this class's
        // logger.
        ReflectiveBinder.bind(logger, exitPointName, target);
    }
    
    @Override
    protected Logger getLogger() {
        return logger;
    }
    
    // boiler plate code ----------------------------------------------------------------------------------------------

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * For input of fewer than two chars, index 0 gets an extra XOR with 0x6d before decode applies
     * its own key.
     */
    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x6d;
        }
        return chars;
    }

    /**
     * XORs each char in place with a key picked by index modulo 5, then interns the result.
     */
    private static String decode(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch ((i) % 5) {
                case 0: {
                    chars[i] = (char) (chars[i] ^ 79);
                    break;
                }
                case 1: {
                    chars[i] = (char) (chars[i] ^ 47);
                    break;
                }
                case 2: {
                    chars[i] = (char) (chars[i] ^ 28);
                    break;
                }
                case 3: {
                    chars[i] = (char) (chars[i] ^ 112);
                    break;
                }
                default: {
                    chars[i] = (char) (chars[i] ^ 109);
                    break;
                }
            }
        }
        return new String(chars).intern();
    }

}
