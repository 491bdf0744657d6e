/*
 * Declares the contract for writing a custom match point definition into a match point config
 * builder and an exclude rule into a discovery builder. Both methods change the builder they are
 * given and return nothing.
 */
package com.appdynamics.agent;


import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Builder;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;

interface MatchPointConfigApplier {
    void applyMatchPointDefinition(TransactionMatchPointConfig$MatchPointConfig$Builder result, CustomMatchPointDefinition definition);

    void applyExcludeRule(TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder discoveryBuilder, ExcludeRule excludeRule);
}
