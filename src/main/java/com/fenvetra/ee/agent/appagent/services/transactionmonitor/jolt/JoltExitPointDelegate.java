/*
 * Links the Jolt exit point to JoltCurrentExitCall by giving the generic delegate base a type
 * string, a name string and the exit-call class. Both strings are built once in the static block,
 * which XORs each character with a five-key cycle and interns the result. Each getter call
 * therefore returns the same instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jolt;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericTypeCurrentExitCall;

public class JoltExitPointDelegate extends AGenericExitPointDelegate
{
    private static final String TYPE;
    private static final String NAME;
    
    // Decodes the obfuscated string constants.
    static {
        // The key follows the index modulo 5 through 81, 109, 127, 103 and 37. For example, index
        // 5 gives 0 and key 81. TYPE and NAME use the same cycle, so the two loops must change
        // together.
        final char[] typeChars = "".toCharArray();
        for (int i = 0; i < typeChars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 37;
                    break;
            }
            typeChars[i] = (char) (typeChars[i] ^ key);
        }
        TYPE = new String(typeChars).intern();
        final char[] nameChars = "".toCharArray();
        for (int i = 0; i < nameChars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 37;
                    break;
            }
            nameChars[i] = (char) (nameChars[i] ^ key);
        }
        NAME = new String(nameChars).intern();
    }
    
    @Override
    public String getGenericExitPointType() {
        return JoltExitPointDelegate.TYPE;
    }
    
    @Override
    public Class<? extends AGenericTypeCurrentExitCall> getGenericExitCall() {
        return JoltCurrentExitCall.class;
    }
    
    @Override
    protected String getName() {
        return JoltExitPointDelegate.NAME;
    }
}
