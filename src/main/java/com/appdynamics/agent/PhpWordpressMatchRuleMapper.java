/*
 * Maps a PHP WordPress page template rule onto the WordPress rule of an entry point match
 * condition, with the page template name as its only criterion. The singleton INSTANCE carries no
 * state.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$StringMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressPageTemplateMatchRule;

final class PhpWordpressMatchRuleMapper extends MatchPointRuleConverter<PHPWordpressPageTemplateMatchRule> {
    static PhpWordpressMatchRuleMapper INSTANCE = new PhpWordpressMatchRuleMapper();

    private PhpWordpressMatchRuleMapper() {
        super();
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder result, PHPWordpressPageTemplateMatchRule pageTemplateMTPD) {
        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder builder = result.getWordpressBuilder();
        StringMatch pageTemplateName = pageTemplateMTPD.getPageTemplateName();
        // With no template name, the WordPress builder is still fetched but receives no field, so
        // the condition holds no template constraint.
        if (pageTemplateName != null) {
            Common$StringMatchCondition$Builder methodMatch = StringMatchConditionConverter.toCondition(pageTemplateName);
            builder.setPageTemplateName(methodMatch);
        }
    }
}
