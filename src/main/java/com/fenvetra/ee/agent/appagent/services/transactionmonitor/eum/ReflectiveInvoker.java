/*
 * Wraps one target object and calls a named method on it reflectively, locating the method through
 * ReflectionUtil and inferring parameter types from the arguments' runtime classes when none are
 * given.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ReflectiveInvoker {

    private static final String separator = toXorStr("");

    private Object target;

    public ReflectiveInvoker(Object target) {
        this.target = target;
    }

    /**
     * Exceptions thrown by the called method arrive wrapped in InvocationTargetException; a method
     * that cannot be found raises NoSuchMethodError rather than ReflectionException.
     */
    public Object invoke(String methodName, Class[] paramTypes, Object... args) throws ReflectionException, InvocationTargetException, IllegalAccessException {
        int guard = AgentState.loopGuard;
        // Inferred types are the exact runtime classes of the arguments, so a null argument fails
        // here with NullPointerException.
        if (paramTypes == null) {
            paramTypes = new Class[args.length];
            int index = 0;

            while (true) {
                if (index >= args.length) {
                    break;
                }

                paramTypes[index] = args[index].getClass();
                ++index;

                if (guard != 0) {
                    AgentState.counter++;
                    break;
                }
            }
        }

        // A zero-length type array is passed to the lookup as null.
        Method method = ReflectionUtil.findMethod(methodName, this.target, paramTypes.length != 0 ? paramTypes : null);
        if (method != null) {
            return method.invoke(this.target, args);
        } else {
            throw new NoSuchMethodError(methodName + separator + this.target.getClass().getName());
        }
    }

    // Reverses the XOR obfuscation of string constants
    private static String toXorStr(String value) {
        char[] chars = value.toCharArray();
        // Keys repeat every five characters, so indexes 0 and 5 share one; the result is interned.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return (new String(chars)).intern();
    }

    /**
     * Static accessor that returns the wrapped target of the given invoker.
     */
    static Object getTarget(ReflectiveInvoker invoker) {
        return invoker.target;
    }
}
