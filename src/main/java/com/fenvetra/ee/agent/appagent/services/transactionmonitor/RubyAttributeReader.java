package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/**
 * Reads the instance variables of a JRuby object (an org.jruby IRubyObject) reflectively, so that
 * the agent needs no JRuby classes of its own: getInstanceVariables().getInstanceVariable(name).
 */
final class RubyAttributeReader {

    private RubyAttributeReader() {
    }

    /** The instance variable of the Ruby object, or null where it has none of that name. */
    static Object getAttribute(Object rubyObject, String name) throws ReflectionException {
        Object variables = ReflectionUtil.invokeMethod(rubyObject, "getInstanceVariables");
        if (variables == null) {
            return null;
        }
        return ReflectionUtil.invokeMethod(variables, "getInstanceVariable", ReflectionFlags.STRING_PARAM, new Object[] { name });
    }

    static String getStringAttribute(Object rubyObject, String name) throws ReflectionException {
        Object value = getAttribute(rubyObject, name);
        return value == null ? null : value.toString();
    }

    static int getIntAttribute(Object rubyObject, String name, int defaultValue) throws ReflectionException {
        Object value = getAttribute(rubyObject, name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    static boolean getBooleanAttribute(Object rubyObject, String name) throws ReflectionException {
        Object value = getAttribute(rubyObject, name);
        return value != null && Boolean.parseBoolean(value.toString());
    }
}
