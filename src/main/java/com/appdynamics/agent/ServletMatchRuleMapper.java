/*
 * Builds the HTTP match rule of an entry point match condition from a servlet match rule. It sets
 * the fields in the same order as the Node.js mapper: method, URI, parameters, headers, host,
 * port, cookies and rule properties. Unlike that mapper, it writes every property. Afterwards it
 * may flip the shared static AgentState.flag, depending on AgentState.counter, which the Node.js
 * mapper increments. The order of calls across both mappers therefore decides how many properties
 * a Node.js rule receives.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$StringMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder;
import appdynamics.pb.TransactionMatchPointConfig$HTTPMethod;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

final class ServletMatchRuleMapper extends MatchPointRuleConverter<ServletMatchRule> {
    static ServletMatchRuleMapper INSTANCE = new ServletMatchRuleMapper();

    private ServletMatchRuleMapper() {
        super();
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder result, ServletMatchRule servletRule) {
        // The flag is read once up front, as the method toggles AgentState.flag at its end.
        boolean flag = AgentState.flag != 0;
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder = result.getHttpBuilder();

        TransactionMatchPointConfig$HTTPMethod method = MatchPointConfigConverter.convertHttpMethod(servletRule.getHttpMethod());
        if (method != null) {
            builder.setMethod(method);
        }
        // toCondition returns null for a null URI, so this check lets a rule without a URI skip
        // setUri.
        Common$StringMatchCondition$Builder uriMatch = StringMatchConditionConverter.toCondition(servletRule.getUri());
        if (uriMatch != null) {
            builder.setUri(uriMatch);
        }

        HTTPParameterMatchData[] parameters = servletRule.getParameters();
        // Arrays are passed whole to the helpers, which add all of their entries; null or empty
        // arrays add nothing.
        if ((parameters != null) && (parameters.length > 0)) {
            MatchPointConfigConverter.addParamMatchesAll(builder, parameters);
        }
        HTTPParameterMatchData[] headers = servletRule.getHeaders();
        if ((headers != null) && (headers.length > 0)) {
            MatchPointConfigConverter.addHeaderMatchesAll(builder, headers);
        }

        StringMatch hostMatch = servletRule.getHost();
        if (hostMatch != null) {
            Common$StringMatchCondition$Builder hostMatchBuilder = StringMatchConditionConverter.toCondition(hostMatch);
            builder.setHost(hostMatchBuilder);
        }

        StringMatch portMatch = servletRule.getPort();
        if (portMatch != null) {
            Common$StringMatchCondition$Builder portMatchBuilder = StringMatchConditionConverter.toCondition(portMatch);
            builder.setPort(portMatchBuilder);
        }

        CookieMatchData[] cookies = servletRule.getCookies();
        if ((cookies != null) && (cookies.length > 0)) {
            MatchPointConfigConverter.addCookieMatchesAll(builder, cookies);
        }

        // Properties are appended in input order, each into a fresh properties builder.
        if(servletRule.getRuleProperties() != null) {
            NameValuePair[] arr = servletRule.getRuleProperties();
            for (NameValuePair pair : arr) {
                NameValuePairConverter.fillBuilder(builder.addPropertiesBuilder(), pair);
            }
        }
        // With the counter at zero the flag is left as it was; otherwise each call flips it.
        if (AgentState.counter == 0) {
            return;
        }
        // Example: with counter at 3 and flag at 1 on entry, the flag becomes 0; a later call made
        // while the flag is 0 sets it back to 1.
        AgentState.flag = flag ? 0 : 1;
    }
}
