package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

/**
 * A pair of static methods of one class that {@link ReflectiveInvoker} calls: the one that takes the
 * argument and a value, and the one that takes the argument only. The cache index keeps the looked-up
 * class and methods of each signature apart.
 */
public class MethodSignature {

    private final String className;
    private final String argMethodName;
    private final String methodName;
    private final Class<?>[] argParameterTypes;
    private final String argument;
    private final Class<?>[] parameterTypes;
    private final int cacheIndex;

    public MethodSignature(String className, String argMethodName, String methodName, Class<?>[] argParameterTypes,
                           String argument, Class<?>[] parameterTypes, int cacheIndex) {
        this.className = className;
        this.argMethodName = argMethodName;
        this.methodName = methodName;
        this.argParameterTypes = argParameterTypes;
        this.argument = argument;
        this.parameterTypes = parameterTypes;
        this.cacheIndex = cacheIndex;
    }

    public String getClassName() {
        return className;
    }

    public String getArgMethodName() {
        return argMethodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public Class<?>[] getArgParameterTypes() {
        return argParameterTypes;
    }

    public String getArgument() {
        return argument;
    }

    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }

    public int getCacheIndex() {
        return cacheIndex;
    }
}
