package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciEngine;

/**
 * The engine of a kernel that instruments no classes: there is nothing to set up.
 */
public class BasicBciEngine implements BciEngine {

    public void initialize() {
    }
}
