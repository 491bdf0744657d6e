/*
 * Rejects every match point: matches returns false for any flag, rule, value and option, so a rule
 * checked through this matcher never applies.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

public class NeverMatchRule implements MatchPointMatcher {
   private final AgentContext owner;

   public NeverMatchRule(AgentContext owner) {
      this.owner = owner;
   }

   /**
    * The constructor's owner plays no part here; the result is false even when the rule is
    * enabled.
    */
   @Override
   public boolean matches(EnabledFlag enabledFlag, IMatchPointRule rule, String value, boolean option) {
      return false;
   }
}
