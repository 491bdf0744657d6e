/*
 * Registers two hooks on an InstrumentationEngine through GathererRegistrar: an entry-point
 * gatherer using ActivityProducerInterceptor on one class and method, and an exit-point gatherer
 * using ExitPointInterceptor on another. install is the only way in, and the private constructor
 * keeps the class from being instantiated. The four class and method names are decoded once at
 * class initialization by decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActivityProducerInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitPointInterceptor;

class InstrumentationRegistrar {
    private static final String targetClassName = decodeString("".toCharArray());
    private static final String targetMethodName = decodeString("".toCharArray());
    private static final String hookClassName = decodeString("".toCharArray());
    private static final String hookMethodName = decodeString("".toCharArray());

    private InstrumentationRegistrar() {
    }

    private static void registerHooks(InstrumentationEngine engine) {
        // The entry-point hook is registered before the exit-point hook, each with its own decoded
        // class and method name pair.
        GathererRegistrar.addEntryPointGatherer(engine, hookClassName, hookMethodName, ActivityProducerInterceptor.class);
        GathererRegistrar.addExitPointGatherer(engine, targetClassName, targetMethodName, ExitPointInterceptor.class);
    }

    static void install(InstrumentationEngine engine) {
        registerHooks(engine);
    }

    // Decodes a string by XOR with a repeating five-value key.
    private static String decodeString(char[] encArray) {
        int len;
        char[] tempArray = encArray;
        for (int i = 0; (len = tempArray.length) > i; i++) {
            char key;
            switch (i % 5) {
                case 0: key = 100; break;
                case 1: key = 42; break;
                case 2: key = 86; break;
                case 3: key = 56; break;
                default: key = 66;
            }
            tempArray[i] = (char)(tempArray[i] ^ key);
        }
        return new String(tempArray).intern();
    }
}
