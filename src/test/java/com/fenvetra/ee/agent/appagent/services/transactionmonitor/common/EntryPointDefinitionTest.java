package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EntryPointDefinitionTest {

    @Test
    public void definitionIsKeyedByNameTypeAndTimestamp() {
        Map<EntryPointDefinition, String> transactions = new HashMap<EntryPointDefinition, String>();
        transactions.put(new EntryPointDefinition("/checkout", TransactionEntryPointType.SERVLET, 100L), "checkout");

        assertEquals("checkout", transactions.get(new EntryPointDefinition("/checkout", TransactionEntryPointType.SERVLET, 100L)));
        assertNull(transactions.get(new EntryPointDefinition("/checkout", TransactionEntryPointType.SERVLET, 101L)));
        assertNull(transactions.get(new EntryPointDefinition("/checkout", TransactionEntryPointType.POJO, 100L)));
        assertNull(transactions.get(new EntryPointDefinition("/cart", TransactionEntryPointType.SERVLET, 100L)));
    }
}
