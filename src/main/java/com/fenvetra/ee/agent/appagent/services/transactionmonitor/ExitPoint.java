package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

/**
 * One hop of a transaction's path across tiers, as the correlation header carries it:
 * the calling component, the called component (node), the exit point's type and
 * identifier, and the correlation id of an async hop. A hop without a type is an async
 * hop that carries a correlation id.
 */
public class ExitPoint
{
    private final String component;
    private String nodeId;
    private final TransactionExitPointType type;
    private final String identifier;
    private String correlationId;
    /** The index of the stack symbol of the call site, when stack symbols are sent. */
    private String qualifier;

    public ExitPoint(String component, String nodeId)
    {
        this(component, nodeId, null, null);
    }

    public ExitPoint(String component, String nodeId, TransactionExitPointType type)
    {
        this(component, nodeId, type, null);
    }

    public ExitPoint(String component, String nodeId, TransactionExitPointType type, String identifier)
    {
        this.component = component;
        this.nodeId = nodeId;
        this.type = type;
        this.identifier = identifier;
    }

    public ExitPoint(ExitPoint other)
    {
        this(other.component, other.nodeId, other.type, other.identifier);
        this.correlationId = other.correlationId;
        this.qualifier = other.qualifier;
    }

    public String getComponent()
    {
        return component;
    }

    public String getNodeId()
    {
        return nodeId;
    }

    public void setNodeId(String nodeId)
    {
        this.nodeId = nodeId;
    }

    public TransactionExitPointType getType()
    {
        return type;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getCorrelationId()
    {
        return correlationId;
    }

    public void setCorrelationId(String correlationId)
    {
        this.correlationId = correlationId;
    }

    public void setQualifier(String qualifier)
    {
        this.qualifier = qualifier;
    }

    public boolean isAsync()
    {
        return type == null;
    }

    /** Characters this hop takes in a correlation header. */
    public int getLength()
    {
        return length(component) + length(nodeId) + length(identifier) + length(correlationId)
                + (type == null ? 0 : type.name().length());
    }

    private static int length(String s)
    {
        return s == null ? 0 : s.length();
    }

    public String toString()
    {
        return component + "->" + nodeId + (type == null ? "" : "[" + type + "]")
                + (identifier == null ? "" : ":" + identifier)
                + (correlationId == null ? "" : "#" + correlationId);
    }
}
