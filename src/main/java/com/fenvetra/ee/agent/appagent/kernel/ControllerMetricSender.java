/*
 * Controller client that takes its host, port, machine ID and node ID from an AppAgentConfig set
 * after construction. Until setConfiguration is called, isNotReady returns true and
 * getNodeIdString returns null. The host, port and machine ID getters throw IllegalStateException
 * until then, so callers check readiness first. The field is volatile, so a configuration set on
 * one thread is seen by another thread that reads it. Changing the interval also registers this
 * client with the ProxyRequestHandler delegate.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.AppAgentConfig;
import com.fenvetra.ee.agent.commonservices.AbstractControllerClient;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import org.apache.log4j.Logger;

public class ControllerMetricSender extends AbstractControllerClient implements TimeSource, Runnable {
    private volatile AppAgentConfig configuration;
    private static final String[] strings = new String[]{xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray())};

    public ControllerMetricSender() {
        super(new FrameCollectionContext(Logger.getLogger(strings[0])));
    }

    @Override
    protected String getControllerHost() {
        if (configuration == null) {
            throw new IllegalStateException(strings[1]);
        } else {
            return configuration.getControllerHost();
        }
    }

    @Override
    protected int getControllerPort() {
        if (configuration == null) {
            throw new IllegalStateException(strings[1]);
        } else {
            return configuration.getControllerPort();
        }
    }

    @Override
    protected String getMachineId() {
        if (configuration == null) {
            throw new IllegalStateException(strings[1]);
        } else {
            return configuration.getMachineID();
        }
    }

    @Override
    protected boolean isNotReady() {
        if (configuration == null) {
            return true;
        } else {
            // With a configuration present, readiness needs the agent to be both initialized and
            // enabled.
            return !configuration.isInitializedAndAgentEnabled();
        }
    }

    @Override
    protected String getNodeIdString() {
        return configuration == null ? null : configuration.getNodeIDString();
    }

    public void setConfiguration(AppAgentConfig configuration) {
        this.configuration = configuration;
    }

    @Override
    public void logRequestEvent(com.fenvetra.ee.rest.controller.request.ControllerRequest requested, com.fenvetra.ee.rest.controller.request.ControllerRequest send) {
        // Each request and response pair is logged through ConfigExchangeLogger under a label from
        // the string table.
        ConfigExchangeLogger.logExchange(strings[2], requested, send);
    }

    @Override
    public void configureInterval(long intervalMillis) {
        // Registers after the base class has taken the new interval, and every call registers
        // again.
        super.configureInterval(intervalMillis);
        ProxyRequestHandler.getDelegate().register(this);
    }

    // Reverses the XOR encoding of the string table with a five-character key.
    private static String xorDecode(char[] chars) {
        char[] array = chars;
        int length = chars.length;

        // Keys cycle by index modulo 5, and the array passed in is overwritten before it becomes
        // an interned String.
        for (int index = 0; length > index; ++index) {
            char ch = array[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 83;
            }

            array[index] = (char) (ch ^ key);
        }

        return (new String(array)).intern();
    }
}
