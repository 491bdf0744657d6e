package com.fenvetra.ee.agent.appagent.kernel.spi.data;

/**
 * The config of a service that comes with a type of its own (a dynamic service from its jar).
 */
public interface TypedServiceConfig extends ServiceConfig {

    String getType();
}
