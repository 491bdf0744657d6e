package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import org.objectweb.asm.Type;

/**
 * A method of a class being matched: the class name, the method name and its descriptor.
 */
public class MethodInfo {
    private final String className;
    private final String name;
    private final String descriptor;

    public MethodInfo(String className, String name, String descriptor) {
        this.className = className;
        this.name = name;
        this.descriptor = descriptor;
    }

    public String getClassName() {
        return this.className;
    }

    public String getName() {
        return this.name;
    }

    public String getDescriptor() {
        return this.descriptor;
    }

    public TypeInfo[] getParameterTypes() {
        Type[] args = Type.getArgumentTypes(this.descriptor);
        TypeInfo[] types = new TypeInfo[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = new TypeInfo(args[i]);
        }
        return types;
    }

    public String toString() {
        return this.className + "." + this.name + this.descriptor;
    }
}
