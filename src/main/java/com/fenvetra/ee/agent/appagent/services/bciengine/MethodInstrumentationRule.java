package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A binding made from a POJO method definition: the class matched by name, superclass, interface
 * or class annotation as the match type says, the method by name and, where given, by its
 * parameter types.
 */
public class MethodInstrumentationRule extends InterceptorBinding {
    private final POJOMatchType matchType;
    private final String className;
    private final String methodName;
    private final List<String> paramValues;

    public MethodInstrumentationRule(POJOMatchType matchType, String className, String methodName, Class<?> interceptorClass) {
        this(matchType, className, methodName, (List<?>)null, interceptorClass);
    }

    public MethodInstrumentationRule(POJOMatchType matchType, String className, String methodName, String[] paramTypes, Class<?> interceptorClass) {
        this(matchType, className, methodName, paramTypes == null ? null : Arrays.asList(paramTypes), interceptorClass);
    }

    /** The parameter types are type names; null means any parameters. */
    public MethodInstrumentationRule(POJOMatchType matchType, String className, String methodName, List<?> paramTypes, Class<?> interceptorClass) {
        super(EntryContextFactory.create(matchType, className, methodName, paramTypes, true, null, null), interceptorClass);
        this.matchType = matchType;
        this.className = className;
        this.methodName = methodName;
        List<String> names = new ArrayList<String>();
        if (paramTypes != null) {
            for (Object type : paramTypes) {
                names.add(String.valueOf(type));
            }
        }
        this.paramValues = Collections.unmodifiableList(names);
    }

    /** The rule for a definition from the controller, bound to the interceptor class of this name. */
    public static MethodInstrumentationRule create(POJOMethodDefinition definition, String interceptorClassName) {
        Class<?> interceptorClass = InterceptorClassRegistryBoot.getBoundClass(interceptorClassName);
        if (interceptorClass == null) {
            try {
                interceptorClass = Class.forName(interceptorClassName, false, MethodInstrumentationRule.class.getClassLoader());
            }
            catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("unknown interceptor class " + interceptorClassName, e);
            }
        }
        String[] paramTypes = definition.getMethodParameterTypes();
        if ((paramTypes == null || paramTypes.length == 0) && !definition.isMatchNoArgsOnly()) {
            paramTypes = null;
        }
        return new MethodInstrumentationRule(definition.getMatchType(), definition.getClassName(), definition.getMethodName(), paramTypes, interceptorClass);
    }

    public POJOMatchType getMatchType() {
        return this.matchType;
    }

    public String getClassName() {
        return this.className;
    }

    public String getMethodName() {
        return this.methodName;
    }

    /** The parameter type names the rule was given (empty for any parameters). */
    public List<String> getParamValues() {
        return this.paramValues;
    }
}
