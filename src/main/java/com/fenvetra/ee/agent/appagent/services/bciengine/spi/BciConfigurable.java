package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * Configuration that a binding carries to its interceptor (the interceptor finds it by the
 * binding id that each call passes).
 */
public interface BciConfigurable {
}
