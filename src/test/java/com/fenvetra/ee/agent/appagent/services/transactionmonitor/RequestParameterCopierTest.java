package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

public class RequestParameterCopierTest {

    @Test
    public void attributesAreCopiedWhenThereIsNoRequestInfo() {
        Map<String, String[]> attributes = new HashMap<String, String[]>();
        attributes.put("user", new String[] { "alice" });
        Map<String, String> target = new HashMap<String, String>();

        RequestParameterCopier.copyParameters(target, attributes, null, Logger.getLogger(RequestParameterCopierTest.class));

        assertTrue(target.containsKey("user"));
    }
}
