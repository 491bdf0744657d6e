/*
 * Names a web service call from its service parameters, applying URI naming rules to them with the
 * captured values.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.UriNaming;

import java.util.Map;

/**
 * Resolver that will use the {@link ServiceCallData#getServiceParameters()} as the final name.
 *
 */
public class ParameterValueResolver extends WebServiceNameResolver2 {
    /**
     * {@inheritDoc}
     */
    @Override
    public String format(EnabledFlag ruleOccurrenceInfo, Map<String, String> captured) {
        // Only ServiceCallData carries service parameters, so any other occurrence info, or a null
        // parameter string, yields null and this resolver produces no name.
        if (ruleOccurrenceInfo instanceof ServiceCallData) {
            ServiceCallData data = (ServiceCallData) ruleOccurrenceInfo;

            String urlPath = data.getServiceParameters();
            if (urlPath != null) {
                return UriNaming.applyUriNaming(urlPath, captured);
            }
        }

        return null;
    }
}
