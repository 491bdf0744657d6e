/*
 * Converts a Ruby on Rails match rule into the Rails rule of an entry point match condition,
 * copying the controller and action name matches when they are present. Like the other rule
 * mappers, it is a stateless singleton reached through INSTANCE.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$StringMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails.RubyRailsMatchRule;

final class RubyRailsMatchRuleMapper extends MatchPointRuleConverter<RubyRailsMatchRule> {
    static RubyRailsMatchRuleMapper INSTANCE = new RubyRailsMatchRuleMapper();

    private RubyRailsMatchRuleMapper() {
        super();
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder result, RubyRailsMatchRule actionMTPD) {
        TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder railsBuilder = result.getRailsBuilder();
        // Controller and action are independent. Setting only one constrains the Rails rule on
        // that one alone, while the other field stays unset.
        StringMatch controllerName = actionMTPD.getControllerName();
        if (controllerName != null) {
            Common$StringMatchCondition$Builder controllerStringMatch = StringMatchConditionConverter.toCondition(controllerName);
            railsBuilder.setController(controllerStringMatch);
        }
        StringMatch actionName = actionMTPD.getActionName();
        if (actionName != null) {
            Common$StringMatchCondition$Builder actionStringMatch = StringMatchConditionConverter.toCondition(actionName);
            railsBuilder.setAction(actionStringMatch);
        }
    }
}
