package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * What the engine asks of an interceptor while weaving: the class whose static calls woven code
 * makes, and the interceptor's priority among those bound to the same method (higher is called
 * first on entry, last on exit).
 */
public interface BytecodeInterceptor {
    Class getDelegator();

    int getPriority();
}
