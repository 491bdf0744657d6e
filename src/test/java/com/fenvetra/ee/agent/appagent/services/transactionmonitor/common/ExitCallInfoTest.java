package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class ExitCallInfoTest {

    private static Map<String, String> props(String... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void backendIsIdentifiedByTypeSubtypeAndProperties() {
        ExitCallInfo first = new ExitCallInfo(TransactionExitPointType.JDBC, "H2", props("HOST", "db1", "PORT", "5432"));
        ExitCallInfo second = new ExitCallInfo(TransactionExitPointType.JDBC, "H2", props("PORT", "5432", "HOST", "db1", "VENDOR", ""));
        second.setDisplayName("orders db");

        Map<ExitCallInfo, String> backends = new HashMap<ExitCallInfo, String>();
        backends.put(first, "known");
        assertEquals("known", backends.get(second));

        assertNotEquals(first, new ExitCallInfo(TransactionExitPointType.JDBC, "Oracle", props("HOST", "db1", "PORT", "5432")));
        assertNotEquals(first, new ExitCallInfo(TransactionExitPointType.HTTP, "H2", props("HOST", "db1", "PORT", "5432")));
        assertNotEquals(first, new ExitCallInfo(TransactionExitPointType.JDBC, "H2", props("HOST", "db2", "PORT", "5432")));
    }

    @Test
    public void propertiesDropEmptyValuesAndReplaceSemicolons() {
        ExitCallInfo info = new ExitCallInfo(TransactionExitPointType.HTTP, "HTTP", props("URL", "/a;b", "QUERY", ""));

        assertEquals(props("URL", "/a_b"), info.getIdentifyingProperties());
        info.getIdentifyingProperties().put("HOST", "x");
        assertFalse(info.getIdentifyingProperties().containsKey("HOST"));
    }
}
