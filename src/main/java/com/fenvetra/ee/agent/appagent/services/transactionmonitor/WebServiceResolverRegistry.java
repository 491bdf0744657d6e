/*
 * Static lookup from ASP.NET web service naming scheme to name resolver, filled at class load with
 * one entry mapping the service-and-operation scheme to an EndpointNameBuilder. resolverFor parses
 * a scheme string and returns the resolver mapped to it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.EndpointNameBuilder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceNameResolver2;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices.ASPDotNetWebServiceNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices.NamingSchemeTypeParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps ASP.NET web service naming schemes to their name resolvers.
 */
public class WebServiceResolverRegistry {
    /**
     * Calling registerDefaults again replaces the existing entry with a new EndpointNameBuilder
     * instead of adding a second one.
     */
    static Map<ASPDotNetWebServiceNamingSchemeType, WebServiceNameResolver2> resolvers = new HashMap<ASPDotNetWebServiceNamingSchemeType, WebServiceNameResolver2>();

    static {
        registerDefaults();
    }

    public static void registerDefaults() {
        resolvers.put(ASPDotNetWebServiceNamingSchemeType.SERVICE_NAME_AND_OPERATION_NAME,
            new EndpointNameBuilder());
    }

    public static WebServiceNameResolver2 resolverFor(String namingScheme) {
        // Returns null both when parsing throws and when the parsed scheme has no entry, so
        // callers cannot tell an unreadable string from an unmapped scheme.
        try {
            return resolvers.get(NamingSchemeTypeParser.parse(namingScheme));
        }
        catch (Exception e) {
        }
        return null;
    }

}
