/*
 * Turns an enabled PHP CLI script-invocation rule into the CLI part of a match condition, keyed on
 * the script name.
 */
package com.appdynamics.agent;


import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLIScriptInvocationMatchRule;

final class PHPCLIMatchRuleConverter extends MatchPointRuleConverter<PHPCLIScriptInvocationMatchRule> {
    /**
     * A single stateless instance that MatchPointConfigConverter.applyCli passes in as its rule
     * applier.
     */
    static PHPCLIMatchRuleConverter INSTANCE = new PHPCLIMatchRuleConverter();

    private PHPCLIMatchRuleConverter() {
    }

    @Override
    void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder builder,
                           PHPCLIScriptInvocationMatchRule cmpd) {
        // Fetching the CLI sub-builder marks it as set on the condition, so a rule with no script
        // name still produces an empty CLI rule rather than none at all.
        final TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder cliMatchRuleBuilder = builder.getCliBuilder();
        final StringMatch scriptName = cmpd.getScriptName();
        if (null != scriptName) {
            cliMatchRuleBuilder.setScriptName(StringMatchConditionConverter.toCondition(scriptName));
        }

    }
}
