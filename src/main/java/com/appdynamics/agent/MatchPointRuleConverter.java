/*
 * Base class for converters that turn one kind of controller match rule into a protobuf entry
 * point match condition. Both custom definitions and exclude rules skip disabled rules and then
 * hand a newly added condition builder to the subclass's addMatchCondition. Custom definitions
 * also need a business transaction name, and their id, name and priority are copied before the
 * condition is filled.
 */
package com.appdynamics.agent;


import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$Builder;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Builder;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

abstract class MatchPointRuleConverter<T extends IMatchPointRule> implements MatchPointConfigApplier {

    @Override
    public final void applyMatchPointDefinition(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb,
                                                CustomMatchPointDefinition mpd) {
        final IMatchPointRule rule = mpd.getMatchPointRule();
        if (!rule.isEnabled()) {
            return;
        }
        final String btName = mpd.getBusinessTransactionName();
        if (null == btName) {
            return; // no BT name gets thrown out
        }
        // The entry is added only after both checks pass, so a skipped definition leaves nothing
        // behind.
        final TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder mcmb = mpcb.addCustomDefinitionsBuilder();
        mcmb.setId(mpd.getId());
        mcmb.setBtName(btName);
        mcmb.setPriority(rule.getPriority());

        final TransactionMatchPointConfig$EntryPointMatchCondition$Builder empcb = mcmb.getConditionBuilder();

        // This cast is unchecked, so a rule of a type other than T fails with ClassCastException
        // inside the subclass call, after the custom entry has already been added.
        addMatchCondition(empcb, (T) rule);

    }

    @Override
    public void applyExcludeRule(TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder mpdcb,
                                 ExcludeRule excludeRule) {
        final IMatchPointRule matchPointRule = excludeRule.getMatchPointRule();
        if (!matchPointRule.isEnabled()) {
           // A disabled exclude rule adds nothing to the discovery builder.
           return;
        }
        final TransactionMatchPointConfig$EntryPointMatchCondition$Builder builder = mpdcb.addExcludesBuilder();
        addMatchCondition(builder, (T) matchPointRule);
    }

    MatchPointRuleConverter() {
    }

    abstract void addMatchCondition(TransactionMatchPointConfig$EntryPointMatchCondition$Builder entryPointMatchConditionBuilder,
                                    T matchPointRule);
}
