package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi;

/**
 * Identifies one kind of error (an error id from the controller, or a named error) so that
 * errors of the same kind are counted and reported together; the error collector keeps it as
 * a map key.
 */
public interface ErrorChainSink
{
    /**
     * Equals for reliable map operations.
     *
     * @param obj another sink to compare.
     * @return true if it stands for the same kind of error.
     */
    boolean equals(Object obj);

    /**
     * Hash code for reliable map operations.
     *
     * @return the hash value.
     */
    int hashCode();
}
