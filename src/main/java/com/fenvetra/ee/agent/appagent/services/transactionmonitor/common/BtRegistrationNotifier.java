/*
 * Builds a debug business-transaction registration event from a monitoring snapshot and hands it
 * to the agent's singleton debug event sender. Two package-private entry points feed one private
 * builder. The plain variant passes only the snapshot, with no request payload and no diagnostics.
 * The diagnostics variant also passes a second snapshot, whose extra properties become the request
 * payload, and a list of diagnostic data. The only state is static and is set once in the
 * initializer: a table of label strings and a logger.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugBTRegistrationEvent;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class BtRegistrationNotifier {
    private static final String[] strings;
    private static final Logger logger;

    static {
        String[] stringArray = new String[4];
        stringArray[0] = BtRegistrationNotifier.decodeString(BtRegistrationNotifier.toXorChars(""));
        stringArray[1] = BtRegistrationNotifier.decodeString(BtRegistrationNotifier.toXorChars(""));
        stringArray[2] = BtRegistrationNotifier.decodeString(BtRegistrationNotifier.toXorChars(""));
        stringArray[3] = BtRegistrationNotifier.decodeString(BtRegistrationNotifier.toXorChars(""));
        strings = stringArray;
        logger = Logger.getLogger(BtRegistrationNotifier.decodeString(BtRegistrationNotifier.toXorChars("")));
    }

    static void sendRegistrationEvent(ApplicationMonitoringSnapshot applicationMonitoringSnapshot) {
        // Passes the fourth label as the event type and null for both the payload snapshot and the
        // diagnostics, so the builder skips both optional steps.
        BtRegistrationNotifier.sendBtRegistrationEvent(applicationMonitoringSnapshot, null, strings[3], null);
    }

    static void sendRegistrationWithDiagnostics(ApplicationMonitoringSnapshot applicationMonitoringSnapshot, ApplicationMonitoringSnapshot transactionSnapshot, List<ApplicationDiagnosticData> applicationDiagnosticDatas) {
        // Arguments are reordered: the transaction snapshot supplies the event's own extra
        // properties, and the first parameter becomes the request payload.
        BtRegistrationNotifier.sendBtRegistrationEvent(transactionSnapshot, applicationMonitoringSnapshot, strings[0], applicationDiagnosticDatas);
    }

    private static void sendBtRegistrationEvent(ApplicationMonitoringSnapshot transactionSnapshot, ApplicationMonitoringSnapshot applicationMonitoringSnapshot2, String string, List<ApplicationDiagnosticData> applicationDiagnosticDatas) {
        if (logger.isDebugEnabled()) {
            // The message is built only when debug is on, so the snapshot's string form is not
            // computed on every registration.
            logger.debug(strings[2] + transactionSnapshot + strings[1]);
        }
        // The first snapshot must be non-null, because its extra properties are read without a
        // check.
        AgentDebugBTRegistrationEvent btRegistrationEvent = new AgentDebugBTRegistrationEvent(string, transactionSnapshot.getExtraProperties());
        if (applicationMonitoringSnapshot2 != null) {
            btRegistrationEvent.setRequestPayload(applicationMonitoringSnapshot2.getExtraProperties());
        }
        if (applicationDiagnosticDatas != null) {
            // The event receives a new ArrayList rather than the caller's list object. An empty
            // input list still results in an empty list being set on the event.
            ArrayList<ApplicationDiagnosticData> appDiagData = new ArrayList<ApplicationDiagnosticData>();
            CollectionUtils.addAll(appDiagData, applicationDiagnosticDatas);
            btRegistrationEvent.setApplicationDiagnosticDatas(appDiagData);
        }
        // Dispatch happens after every optional field is set, so listeners see the complete event.
        AgentDebugEventSender.getInstance().onEvent(btRegistrationEvent);
    }

    // First step of decoding an obfuscated string constant.
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x45;
        }
        return chars;
    }

    // Second step of decoding an obfuscated string constant.
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 45;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
