package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JMS providers that {@link JmsDestinationNames} names destinations for: fragments of the
 * providers' class names, in the order they are tried, and the provider name each stands for.
 * The table's entries are hidden, so it is empty and every class
 * resolves to {@link JmsDestinationNames#defaultName}.
 */
final class JmsDestinationMappings {

    static final Map<String, String> typesByFragment = new LinkedHashMap<String, String>();

    static final Collection<String> nameFragments = typesByFragment.keySet();

    private JmsDestinationMappings() {
    }
}
