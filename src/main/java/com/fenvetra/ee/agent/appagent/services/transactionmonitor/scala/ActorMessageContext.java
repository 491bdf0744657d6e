package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

/**
 * What {@link AkkaLocalActorConsumerInterceptor}'s onMethodBegin hands to its onMethodEnd: the state of the POJO entry
 * point that it began for the message, flagged when the message resumed a correlated transaction.
 */
final class ActorMessageContext {
    final Object state;

    ActorMessageContext(Object state) {
        this.state = state;
    }
}
