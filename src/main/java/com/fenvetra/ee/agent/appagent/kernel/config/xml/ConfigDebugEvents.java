/*
 * Links configuration change handling to the agent debug event sender. A config request is wrapped
 * in an AgentDebugConfigEvent of a given event type and sent through AgentDebugEventSender, and
 * any map in the response event is merged back into the request's parameters, so a listener can
 * add or override them. processConfigRequest then reads an integer result code from the response
 * payload, with -1 when none is found. reportConfigOutcome sends a status event only while config
 * channel listeners are registered, giving success and reregistration one status and both failure
 * outcomes another.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.ConfigurationNotificationPayload;
import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugConfigEvent;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class ConfigDebugEvents {
    private static final Logger log;
    private static final String[] decodedStrings;

    /**
     * The int argument travels in the payload next to the status string.
     */
    static void reportConfigOutcome(AppAgentConfig.ConfigRequestOutcome outcome, int i) {
        if (AgentDebugEventSender.hasConfigChannelListeners) {
            String status = null;
            switch (outcome) {
                case SUCCEEDED:
                case REREGISTRATION_REQUESTED: {
                    status = decodedStrings[0];
                    break;
                }
                case FAILED:
                case FAILED_AND_WAITING: {
                    status = decodedStrings[1];
                    break;
                }
                default: {
                    // Any other outcome is logged, and the event below is still sent with a null
                    // status.
                    log.error(decodedStrings[2] + outcome);
                }
            }
            AgentDebugConfigEvent agentDebugConfigEvent = new AgentDebugConfigEvent(decodedStrings[3], new ConfigurationNotificationPayload(status, i));
            if (agentDebugConfigEvent != null) {
                // Any Throwable from a listener is dropped, so reporting an outcome never fails
                // the caller.
                try {
                    AgentDebugEventSender.getInstance().onEvent(agentDebugConfigEvent);
                } catch (Throwable throwable) {
                }
            }
        }
    }

    static void notifyConfigRequest(ConfigChangeRequest configChangeRequest) {
        log.debug((Object)decodedStrings[15]);
        // The response is not returned, but the request's parameters may still have been extended
        // by it.
        ConfigDebugEvents.dispatchConfigEvent(configChangeRequest, decodedStrings[13]);
        log.debug((Object)decodedStrings[14]);
    }

    static int processConfigRequest(ConfigChangeRequest configChangeRequest) {
        log.debug((Object)decodedStrings[4]);
        AgentDebugConfigEvent agentDebugConfigEvent = ConfigDebugEvents.dispatchConfigEvent(configChangeRequest, decodedStrings[5]);
        log.debug((Object)decodedStrings[6]);
        int n = ConfigDebugEvents.extractResultCode(agentDebugConfigEvent);
        return n;
    }

    /**
     * Yields -1 when the event is null, has no event object, has no payload or lacks the result
     * key; a payload value that is not an Integer throws ClassCastException here.
     */
    static int extractResultCode(AgentDebugConfigEvent agentDebugConfigEvent) {
        Integer resultCode = -1;
        if (agentDebugConfigEvent != null && agentDebugConfigEvent.getEventObject() != null && agentDebugConfigEvent.hasPayload()) {
            resultCode = (Integer)agentDebugConfigEvent.getPayload().get(decodedStrings[10]);
            if (resultCode == null) {
                resultCode = -1;
            }
        }
        log.info((Object)(decodedStrings[11] + resultCode));
        return resultCode.intValue();
    }

    /**
     * Returns null when the sender gives no response or throws; the response is kept before its
     * event object is cast, so a response whose object is not a HashMap is still returned after
     * the error is logged.
     */
    static AgentDebugConfigEvent dispatchConfigEvent(ConfigChangeRequest configChangeRequest, String eventType) {
        AgentDebugConfigEvent agentDebugConfigEvent = null;
        try {
            Map map = configChangeRequest.getParameters();
            AgentDebugConfigEvent requestEvent = new AgentDebugConfigEvent(eventType, map);
            AgentDebugConfigEvent responseEvent = (AgentDebugConfigEvent)AgentDebugEventSender.getInstance().onEvent(requestEvent);
            if (responseEvent != null) {
                agentDebugConfigEvent = responseEvent;
                HashMap hashMap = (HashMap)responseEvent.getEventObject();
                if (hashMap != null) {
                    log.info((Object)(decodedStrings[8] + eventType));
                    log.info((Object)(decodedStrings[7] + hashMap.size()));
                    // putAll overwrites request parameters whose keys also appear in the response.
                    configChangeRequest.getParameters().putAll(hashMap);
                }
            }
        } catch (Throwable throwable) {
            log.error((Object)decodedStrings[9], throwable);
        }
        return agentDebugConfigEvent;
    }

    static boolean hasConfigKey(ConfigChangeRequest configChangeRequest) {
        // Checks only that the key is present; a key mapped to null also counts.
        return configChangeRequest.getParameters().containsKey(decodedStrings[12]);
    }

    static {
        // decodedStrings is filled before the logger is created, and every static method here
        // relies on both.
        decodedStrings = new String[]{ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")), ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars(""))};
        log = Logger.getLogger(ConfigDebugEvents.decodeString(ConfigDebugEvents.decodeChars("")));
    }

    private static char[] decodeChars(String s) {
        char[] array = s.toCharArray();
        if (array.length < 2) {
            array[0] ^= '1';
        }
        return array;
    }

    // XOR-decodes the characters in place with a five-value key.
    private static String decodeString(char[] array) {
        int n;
        int n2 = 0;
        if ((n = array.length) > n2) {
            while (true) {
                int n3 = 49;
                switch (n2 % 5) {
                    case 0: {
                        n3 = 28;
                        break;
                    }
                    case 1: {
                        n3 = 108;
                        break;
                    }
                    case 2: {
                        n3 = 41;
                        break;
                    }
                    case 3: {
                        n3 = 95;
                        break;
                    }
                    default: {
                        n3 = 49;
                        break;
                    }
                }
                // Changes the caller's array in place before building and interning the String.
                array[n2] ^= (char)n3;
                if (++n2 >= (n = n)) break;
            }
        }
        return new String(array).intern();
    }
}
