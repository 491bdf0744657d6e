package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProxyRequestHandlerTest {

    @Test
    public void excludedClassIsRejectedAndOtherClassesMatch() {
        ProxyRequestHandler handler = new ProxyRequestHandler();
        handler.addExclude(new StringMatch(StringMatchType.EQUALS, "java.lang.String"));

        assertFalse(handler.matches(new MatchContext(String.class)));
        assertTrue(handler.matches(new MatchContext(Integer.class)));
    }
}
