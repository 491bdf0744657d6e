package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * Told when instrumented classes are gone, so that what was kept per class can be let go.
 */
public interface ClassUnloadListener {

    void onClassUnloaded(Class clazz);

    void onClassesUnloaded(Class[] classes);
}
