package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Naming a servlet business transaction by the segments of its request URI (segment n is the text
 * after the n-th '/').
 */
public class UriNamingTest {

    @Test
    public void namesTransactionBySegmentNumber() {
        assertEquals("shop", UriNaming.getSegmentBetween("/shop/cart/add", 1, '/'));
        assertEquals("cart", UriNaming.getSegmentBetween("/shop/cart/add", 2, '/'));
        assertEquals("add", UriNaming.getSegmentBetween("/shop/cart/add", 3, '/'));
        assertEquals("cart", UriNaming.keepSegments("/shop/cart/add", "2", "/"));
        assertEquals("add", UriNaming.keepSegments("/shop/cart/add", "3", "/"));
    }

    @Test
    public void missingOrEmptySegmentGivesNoName() {
        assertNull(UriNaming.getSegmentBetween("/shop/cart/add", 4, '/'));
        assertNull(UriNaming.getSegmentBetween("/shop//add", 2, '/'));
        assertNull(UriNaming.keepSegments("/shop/cart/add", "5", "/"));
        assertNull(UriNaming.keepSegments("/shop/cart/add", "0", "/"));
        // without a naming scheme in the config the URI is the name
        assertEquals("/shop/cart", UriNaming.applyUriNaming("/shop/cart", Collections.<String, String>emptyMap()));
        assertEquals("/shop/cart", UriNaming.stripScheme("/shop/cart"));
    }
}
