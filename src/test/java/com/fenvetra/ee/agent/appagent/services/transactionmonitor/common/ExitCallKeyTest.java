package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ExitCallKeyTest {

    @Test
    public void nameIsComparedIgnoringCase() {
        ExitCallKey key = new ExitCallKey("Orders.Queue", "JMS");
        ExitCallKey same = new ExitCallKey("orders.queue", "JMS");

        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertFalse(key.equals(new ExitCallKey("orders.queue", "HTTP")));
        assertFalse(key.equals(new ExitCallKey("billing.queue", "JMS")));
    }

    @Test
    public void customAndServiceKeysAreComparedByThemselves() {
        assertEquals(new ExitCallKey("custom-1"), new ExitCallKey("custom-1"));
        assertFalse(new ExitCallKey("custom-1").equals(new ExitCallKey("custom-2")));

        ExitCallKey service = new ExitCallKey();
        service.setServiceKey("svc");
        ExitCallKey sameService = new ExitCallKey();
        sameService.setServiceKey("svc");
        ExitCallKey otherService = new ExitCallKey();
        otherService.setServiceKey("other");

        assertEquals(service, sameService);
        assertEquals(service.hashCode(), sameService.hashCode());
        assertFalse(service.equals(otherService));
    }
}
