package com.fenvetra.ee.agent.resolver;

/**
 * Where a node name that the agent reserved stands: pending until the reservation is settled,
 * then resolved.
 */
public interface ResolverState {

    boolean isPending();

    boolean isResolved();
}
