package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * A condition on the methods of a matched class. This one lets every method through (the engine
 * itself leaves out static initializers and methods without code); subclasses narrow it.
 */
public class MethodFilter {

    public boolean matches(String methodName, String descriptor) {
        return true;
    }
}
