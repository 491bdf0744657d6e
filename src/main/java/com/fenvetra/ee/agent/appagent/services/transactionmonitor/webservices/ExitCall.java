package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

/**
 * Reads the identity of one web service call (name, address, namespace, ...) from the
 * framework objects an interceptor sees; {@link ServiceCallData} caches what it resolves.
 */
public interface ExitCall {

    String resolveServiceName();

    String resolveServiceUri();

    String resolveServiceHost();

    String resolveServiceParameters();

    String resolveServiceNamespace();

    /** @throws UnsupportedOperationException where the framework has no tag for the call */
    String resolveServiceTag();
}
