package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import org.objectweb.asm.Type;

/**
 * A type in a method signature, named as in Java source (e.g. java.lang.String, int[]).
 */
public class TypeInfo {
    private final Type type;

    public TypeInfo(Type type) {
        this.type = type;
    }

    public String getName() {
        return this.type.getClassName();
    }

    public String toString() {
        return this.getName();
    }
}
