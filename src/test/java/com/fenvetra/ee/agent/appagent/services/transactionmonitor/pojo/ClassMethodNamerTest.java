package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The simple-class-and-method naming scheme of POJO business transactions. */
public class ClassMethodNamerTest {

    @Test
    public void namesByTheInvokedObjectsSimpleClassNameAndMethod() {
        ExecutionContext call = new ExecutionContext().create(new ArrayList<Object>(), "java.util.ArrayList", "add", new Object[] {"x"});
        assertEquals("ArrayList.add", new ClassMethodNamer().format(call, null));

        ExecutionContext staticCall = new ExecutionContext().create(null, "java.util.ArrayList", "add", new Object[0]);
        assertNull(new ClassMethodNamer().format(staticCall, null));
    }
}
