package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.junit.Test;

import static org.junit.Assert.assertNull;

public class AgentMatchPointDiscoveryConfigTest {

    @Test
    public void newExcludesWithoutClassNameDropTheOldExcludedClasses() {
        ServletMatchRule rule = new ServletMatchRule();
        rule.setClassName(new StringMatch(StringMatchType.EQUALS, "com.acme.HealthServlet"));
        AgentMatchPointDiscoveryConfig config = new AgentMatchPointDiscoveryConfig(true, null,
                new ExcludeRule[]{new ExcludeRule("health", rule)}, null);

        config.setExcludes(new ExcludeRule[0]);

        assertNull(config.getExcludedClasses());
    }
}
