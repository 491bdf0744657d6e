package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * An info point (a POJO method match point) that comes again in a new configuration: found by its name
 * among the bound ones, it keeps its binding and takes the new settings when its method definition
 * is the same, and needs a new binding when the method differs (as PojoTransactionManager reuses them).
 */
public class MethodMatchPointTest {

    private static MethodMatchPoint point(String name, String className, String... paramTypes) {
        POJOMethodDefinition definition = new POJOMethodDefinition();
        definition.setClassName(className);
        definition.setMethodParameterTypes(paramTypes);
        MethodMatchPoint point = new MethodMatchPoint(name);
        point.setMethodDefinition(definition);
        return point;
    }

    @Test
    public void sameMethodReusesBindingWithNewSettings() {
        MethodMatchPoint bound = point("checkout", "shop.Cart", "int", "java.lang.String");
        bound.setLabel("old");
        Map<MethodMatchPoint, String> bindings = new HashMap<MethodMatchPoint, String>();
        bindings.put(bound, "binding-1");

        MethodMatchPoint again = point("checkout", "shop.Cart", "int", "java.lang.String");
        again.setLabel("new");
        assertEquals("binding-1", bindings.get(again));
        assertFalse(bound.matchesDefinition(again));

        bound.copyFrom(again);
        assertEquals("new", bound.getLabel());
        assertSame(again.getMethodDefinition(), bound.getMethodDefinition());
        assertEquals("checkout", bound.getName());
    }

    @Test
    public void changedMethodNeedsNewBinding() {
        MethodMatchPoint bound = point("checkout", "shop.Cart", "int");
        assertTrue(bound.matchesDefinition(point("checkout", "shop.Order", "int")));
        assertTrue(bound.matchesDefinition(point("checkout", "shop.Cart", "long")));
        assertTrue(bound.matchesDefinition(point("checkout", "shop.Cart", "int", "int")));
        assertTrue(bound.matchesDefinition(point("checkout", "shop.Cart", (String[]) null)));
        assertTrue(point("checkout", "shop.Cart", (String[]) null).matchesDefinition(bound));
        assertFalse(point("checkout", "shop.Cart", (String[]) null).matchesDefinition(point("checkout", "shop.Cart", (String[]) null)));
    }

    @Test
    public void recorderDroppedWhenSwitchedOff() {
        MethodMatchPoint point = point("checkout", "shop.Cart");
        AggregationHolder recorder = new AggregationHolder(null, null, null, null);
        point.setRecorder(recorder);
        point.update(null, Boolean.TRUE);
        assertSame(recorder, point.getRecorder());
        point.update(null, Boolean.FALSE);
        assertNull(point.getRecorder());
    }
}
