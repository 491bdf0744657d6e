package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

/**
 * The kind of a service endpoint: the entry point type it was detected at (a constant of the same
 * name as the TransactionEntryPointType, looked up by name), or ASYNC for the endpoints of
 * asynchronous work.
 */
public enum ServiceEndpointType {
    SERVLET,
    STRUTS_ACTION,
    SPRING_BEAN,
    EJB,
    POJO,
    JMS,
    WEB_SERVICE,
    ASP_DOTNET,
    POCO,
    ASYNC
}
