/*
 * Fills the web service rule of an entry point match condition from a PHP web service match rule.
 * Service name and operation name are each mapped only when present. It is a stateless singleton
 * reached through INSTANCE and driven by the MatchPointRuleConverter hook.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$StringMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices.PHPWebServiceMatchRule;

final class PhpWebServiceMatchRuleMapper extends MatchPointRuleConverter<PHPWebServiceMatchRule> {
    static PhpWebServiceMatchRuleMapper INSTANCE = new PhpWebServiceMatchRuleMapper();

    private PhpWebServiceMatchRuleMapper() {
        super();
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder result, PHPWebServiceMatchRule wsMTPD) {
        TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder builder = result.getWebserviceBuilder();
        // Service and operation are converted independently, so a rule with neither leaves the web
        // service builder without either field.
        StringMatch serviceName = wsMTPD.getWebServiceName();
        if (serviceName != null) {
            Common$StringMatchCondition$Builder methodMatch = StringMatchConditionConverter.toCondition(serviceName);
            builder.setServiceName(methodMatch);
        }
        StringMatch operationName = wsMTPD.getOperationName();
        if (operationName != null) {
            Common$StringMatchCondition$Builder actionNameMatch = StringMatchConditionConverter.toCondition(operationName);
            builder.setOperationName(actionNameMatch);
        }
    }
}
