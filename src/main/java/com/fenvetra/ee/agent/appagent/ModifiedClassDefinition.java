package com.fenvetra.ee.agent.appagent;

/**
 * A class to be defined as given: its name and its bytecode.
 */
public class ModifiedClassDefinition {

    private final String className;

    private final byte[] classBytes;

    public ModifiedClassDefinition(String className, byte[] classBytes) {
        this.className = className;
        this.classBytes = classBytes;
    }
}
