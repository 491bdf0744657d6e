/*
 * Copies a PHP MVC action match rule into the MVC rule of an entry point match condition,
 * converting each non-null string match on its own. Fields that are absent are simply not set, so
 * a rule with only an action name yields a condition constrained by the action alone. The class is
 * a singleton exposed through INSTANCE and holds no state.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$StringMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule;

final class PhpMvcMatchRuleMapper extends MatchPointRuleConverter<PHPMVCActionMatchRule> {
    static PhpMvcMatchRuleMapper INSTANCE = new PhpMvcMatchRuleMapper();

    private PhpMvcMatchRuleMapper() {
        super();
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder result, PHPMVCActionMatchRule actionMTPD) {
        // The MVC builder is fetched before any field is checked, so it is obtained even when all
        // three string matches are null.
        TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mvcBuilder = result.getMvcBuilder();
        StringMatch actionClassName = actionMTPD.getActionClassName();
        if (actionClassName != null) {
            Common$StringMatchCondition$Builder controllerStringMatch = StringMatchConditionConverter.toCondition(actionClassName);
            mvcBuilder.setController(controllerStringMatch);
        }
        StringMatch actionName = actionMTPD.getActionName();
        if (actionName != null) {
            Common$StringMatchCondition$Builder actionStringMatch = StringMatchConditionConverter.toCondition(actionName);
            mvcBuilder.setAction(actionStringMatch);
        }
        StringMatch methodName = actionMTPD.getMethodName();
        if (methodName != null) {
            Common$StringMatchCondition$Builder methodMatch = StringMatchConditionConverter.toCondition(methodName);
            // The method-name match is stored in the module field of the MVC rule.
            mvcBuilder.setModule(methodMatch);
        }
    }
}
