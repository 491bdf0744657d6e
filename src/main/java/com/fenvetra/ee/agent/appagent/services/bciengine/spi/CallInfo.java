package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The calls that a handler registers a call type for: those into the named class.
 */
public interface CallInfo {

    String getClassName();
}
