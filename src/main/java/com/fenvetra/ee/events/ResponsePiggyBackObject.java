package com.fenvetra.ee.events;

/**
 * Data that the controller sends along with its answer to some other request; request listeners get it.
 */
public interface ResponsePiggyBackObject {
}
