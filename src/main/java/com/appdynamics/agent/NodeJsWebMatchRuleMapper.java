/*
 * Turns a Node.js web match rule into the HTTP match rule inside an entry point match condition
 * builder. Method, URI, host and port go through the shared converters, and parameters, headers
 * and cookies go through the bulk helpers. The mapper is a singleton reached through INSTANCE and
 * plugs into the MatchPointRuleConverter hook. It reads the static AgentState flag and bumps
 * AgentState.counter, and ServletMatchRuleMapper also reads and writes both. So the properties
 * written here depend on calls made through that other mapper.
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
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web.NodeJSWebMatchRule;

final class NodeJsWebMatchRuleMapper extends MatchPointRuleConverter<NodeJSWebMatchRule> {
    static NodeJsWebMatchRuleMapper INSTANCE = new NodeJsWebMatchRuleMapper();

    private NodeJsWebMatchRuleMapper() {
        super();
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder result, NodeJSWebMatchRule httpMTPD) {
        // The flag is sampled once, before any field is written, and only the rule-property loop
        // below consults it.
        boolean flag = AgentState.flag != 0;
        // Every field set below lands in this one nested HTTP builder of the condition.
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder = result.getHttpBuilder();

        // A method the converter cannot map comes back null, and the rule is then left without a
        // method restriction.
        TransactionMatchPointConfig$HTTPMethod method = MatchPointConfigConverter.convertHttpMethod(httpMTPD.getHttpMethod());
        if (method != null) {
            builder.setMethod(method);
        }
        Common$StringMatchCondition$Builder uriMatch = StringMatchConditionConverter.toCondition(httpMTPD.getUri());
        if (uriMatch != null) {
            builder.setUri(uriMatch);
        }

        HTTPParameterMatchData[] parameters = httpMTPD.getParameters();
        // Null and empty arrays are treated alike: no parameter entries are added.
        if ((parameters != null) && (parameters.length > 0)) {
            MatchPointConfigConverter.addParamMatchesAll(builder, parameters);
        }
        HTTPParameterMatchData[] headers = httpMTPD.getHeaders();
        if ((headers != null) && (headers.length > 0)) {
            MatchPointConfigConverter.addHeaderMatchesAll(builder, headers);
        }

        StringMatch hostMatch = httpMTPD.getHost();
        if (hostMatch != null) {
            Common$StringMatchCondition$Builder hostMatchBuilder = StringMatchConditionConverter.toCondition(hostMatch);
            builder.setHost(hostMatchBuilder);
        }

        StringMatch portMatch = httpMTPD.getPort();
        if (portMatch != null) {
            Common$StringMatchCondition$Builder portMatchBuilder = StringMatchConditionConverter.toCondition(portMatch);
            builder.setPort(portMatchBuilder);
        }
        CookieMatchData[] cookies = httpMTPD.getCookies();
        if ((cookies != null) && (cookies.length > 0)) {
            MatchPointConfigConverter.addCookieMatchesAll(builder, cookies);
        }

        // Each property gets its own freshly added builder, so properties keep their input order.
        if(httpMTPD.getRuleProperties() != null) {
            NameValuePair[] arr = httpMTPD.getRuleProperties();
            for (NameValuePair pair : arr) {
                NameValuePairConverter.fillBuilder(builder.addPropertiesBuilder(), pair);
                // with the state flag set only the first property is taken and the counter advances
                if (flag) {
                    AgentState.counter++;
                    return;
                }
            }
        }
    }
}
