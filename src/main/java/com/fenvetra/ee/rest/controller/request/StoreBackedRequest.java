package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.util.spi.PersistentStore;

/**
 * A request kept in a store, so that it survives until the controller has taken it.
 */
public interface StoreBackedRequest {

    PersistentStore getBackingStore();
}
