package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import org.objectweb.asm.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A method signature to match: the method name, the return type if given, and the parameter types
 * if given (then exactly those, in order; type names as in Java source, e.g. java.lang.String, int[]).
 */
public class ClassRuleSpec {
    private final String methodName;
    private final String returnType;
    private List<String> parameterTypes;

    public ClassRuleSpec(String methodName, String[] parameterTypes) {
        this(methodName, null, parameterTypes);
    }

    public ClassRuleSpec(String methodName, String returnType) {
        this(methodName, returnType, null);
    }

    public ClassRuleSpec(String methodName, String returnType, String[] parameterTypes) {
        this.methodName = methodName;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes == null ? null : new ArrayList<String>(Arrays.asList(parameterTypes));
    }

    public ClassRuleSpec addParameterType(String parameterType) {
        if (this.parameterTypes == null) {
            this.parameterTypes = new ArrayList<String>();
        }
        this.parameterTypes.add(parameterType);
        return this;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public boolean matches(String name, String descriptor) {
        if (!this.methodName.equals(name)) {
            return false;
        }
        if (this.returnType != null && !this.returnType.equals(Type.getReturnType(descriptor).getClassName())) {
            return false;
        }
        if (this.parameterTypes == null) {
            return true;
        }
        Type[] args = Type.getArgumentTypes(descriptor);
        if (args.length != this.parameterTypes.size()) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (!args[i].getClassName().equals(this.parameterTypes.get(i).trim())) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return this.methodName + (this.parameterTypes == null ? "(..)" : "(" + this.parameterTypes + ")");
    }
}
