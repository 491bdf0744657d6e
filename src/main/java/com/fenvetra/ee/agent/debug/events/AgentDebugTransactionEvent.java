package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

/**
 * A business transaction that the agent registered, found or changed: its name, entry point type,
 * whether it is a backend, and its id once the controller has given one.
 */
public class AgentDebugTransactionEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final TransactionEntryPointType entryPointType;
    private final boolean backend;
    private final long id;

    public AgentDebugTransactionEvent(String eventType, String name, TransactionEntryPointType entryPointType, boolean backend) {
        this(eventType, name, entryPointType, backend, -1L);
    }

    public AgentDebugTransactionEvent(String eventType, String name, TransactionEntryPointType entryPointType, boolean backend, long id) {
        super(eventType, name);
        this.name = name;
        this.entryPointType = entryPointType;
        this.backend = backend;
        this.id = id;
    }

}
