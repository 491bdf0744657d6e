/*
 * Turns an enabled Drupal page-callback rule into the Drupal part of a match condition, keyed on
 * the page callback name.
 */
package com.appdynamics.agent;


import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalPageCallbackMatchRule;

final class PHPDrupalMatchRuleConverter extends MatchPointRuleConverter<PHPDrupalPageCallbackMatchRule> {
    /**
     * A single stateless instance that MatchPointConfigConverter.applyCliConfig passes in for
     * PHP_DRUPAL configs.
     */
    static PHPDrupalMatchRuleConverter INSTANCE = new PHPDrupalMatchRuleConverter();

    private PHPDrupalMatchRuleConverter() {
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder builder,
                           PHPDrupalPageCallbackMatchRule cmpd) {
        // Getting the Drupal sub-builder sets it on the condition, so a null callback name still
        // leaves an empty Drupal rule in place.
        final TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder dmrbBuilder = builder.getDrupalBuilder();
        final StringMatch pageCallbackName = cmpd.getPageCallbackName();
        if (null != pageCallbackName) {
            dmrbBuilder.setPageCallbackName(StringMatchConditionConverter.toCondition(pageCallbackName));
        }

    }
}
