package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/**
 * Reads the instance variables of a JRuby object (an org.jruby IRubyObject) reflectively, so that
 * the agent needs no JRuby classes of its own: the object's instance variables, then the one of that name.
 */
final class RubyAttributeReader {

    // The names of the JRuby accessors are hidden in this build.
    private static final String VARIABLES_METHOD = "";
    private static final String VARIABLE_METHOD = "";

    private RubyAttributeReader() {
    }

    /** The instance variable of the Ruby object, or null where it has none of that name. */
    static Object getAttribute(Object rubyObject, String name) throws ReflectionException {
        Object variables = ReflectionUtil.invokeMethod(rubyObject, VARIABLES_METHOD);
        if (variables == null) {
            return null;
        }
        return ReflectionUtil.invokeMethod(variables, VARIABLE_METHOD, ReflectionFlags.STRING_PARAM, new Object[] { name });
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
