package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

/**
 * Values that the interceptors' thread-local argument arrays start with.
 */
final class Sentinels {
    /** The int argument that {@link AkkaProtocolDecorator} passes with the actor system to the protocol format call. */
    static final Integer DEFAULT = Integer.valueOf(0);

    private Sentinels() {
    }
}
