package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

/**
 *
 * Encapsulate a method param which contains web service info
 *
 */
public interface WebServiceInfo
{

    /**
     * Retrieve the service name from this param
     */
    String getServiceName();


    /**
     * Retrieve the transport service url
     */
    String getTransportUrl();

    /**
     * Retrieve the operation name
     */
    String getOperationName();

    /**
     * Retrieve the SOAP action
     */
    String getSoapAction();

}
