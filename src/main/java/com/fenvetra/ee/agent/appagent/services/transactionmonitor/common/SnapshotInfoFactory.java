/*
 * Builds a ResultSink describing a transaction for snapshot reporting, filling it from the
 * TransactionContext3 and MonitoredTransaction: request guid and info, transaction list, start
 * time, origin id and entry point type, thread id and name when the thread is found, duration, CPU
 * time, errors and user experience. When request info exists, a summary label is built from the
 * attached snapshot's policy and the request's display name. A static table, filled once at class
 * initialization, maps SnapshotPolicy names to display labels.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class SnapshotInfoFactory {
    static final Logger log;
    /**
     * Labels keyed by SnapshotPolicy toString values, read through getPolicyLabel.
     */
    private static final Map<String, String> policyLabels;
    private static final String[] encodedStrings;

    static {
        // Five fragments: indices 0 and 3 frame the error log entry, 1 follows the deep-dive
        // policy, 2 follows a policy label, and 4 is a substring searched for in the lowercased
        // policy name.
        encodedStrings = new String[]{SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars(""))};
        log = Logger.getLogger(SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels = new HashMap<String, String>();
        policyLabels.put(SnapshotPolicy.SLA_FAILURE.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.TIME_SAMPLING.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.ERROR_SAMPLING.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.STALL_SAMPLING.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.OCCURRENCE_SAMPLING.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.ON_DEMAND.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.HOTSPOT.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.HOTSPOT_LEARN.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.APPLICATION_STARTUP.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.SLOW_DIAGNOSTIC_SESSION.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.ERROR_DIAGNOSTIC_SESSION.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.POLICY_FAILURE_DIAGNOSTIC_SESSION.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.DIAGNOSTIC_SESSION.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.INFLIGHT_SLOW_SESSION.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
        policyLabels.put(SnapshotPolicy.CONTINUING.toString(), SnapshotInfoFactory.xorDecode(SnapshotInfoFactory.toXorChars("")));
    }

    /**
     * Builds a summary only when the user experience is set and request info exists; a null
     * request info returns the sink without summary or log. The error log is reached when the user
     * experience is null, or after the summary when AgentState.flowGuard is true.
     */
    public static ResultSink buildSnapshotRecord(TransactionContext3 transactionContext, MonitoredTransaction mt) {
        boolean flowGuard = AgentState.flowGuard;
        ResultSink rs = new ResultSink(mt, transactionContext.getRequestGuid(), transactionContext.getRequestInfo());
        TransactionSnapshotHelper.populateTransactionList(transactionContext, mt, rs);
        rs.setLocalStartTime(transactionContext.getStartTime());
        rs.setTransactionId(transactionContext.getOrigin().getId());
        rs.setEntryPointType(transactionContext.getOrigin().getEntryPointType());
        // The thread may not be found, in which case thread id and name stay unset.
        Thread t = ProxyRequestHandler.getDelegate().findThread(transactionContext);
        if (t != null) {
            rs.setThreadId(String.valueOf(ThreadUtil.getThreadId(t)));
            rs.setThreadName(ThreadUtil.getThreadName(t));
        }
        rs.setTimeTaken(transactionContext.getDuration());
        rs.setCpuTimeTakenInMilliSecs(transactionContext.getCpuTime());
        rs.setErrors(transactionContext.getErrors());
        if (transactionContext.getUserExperience() != null) {
            rs.setUserExperience(transactionContext.getUserExperience());
            // A stalled request overrides whatever user experience was recorded.
            if (transactionContext.isStalled()) {
                rs.setUserExperience(RequestUserExperience.STALL);
            }
            if (transactionContext.getRequestInfo() == null) {
                return rs;
            }
            StringBuilder label = new StringBuilder();
            SnapshotData sd = transactionContext.getSnapshot();
            if (sd != null) {
                String lowerCaseSnapshotVal;
                // Breaking out skips to the display name. INFLIGHT_SLOW_SESSION adds no policy
                // text; a policy whose lowercase name contains encodedStrings[4], or that is
                // OCCURRENCE_SAMPLING or TIME_SAMPLING, adds the deep-dive policy and, only under
                // flowGuard, its label too; any other policy adds just its label. For
                // TIME_SAMPLING with flowGuard false the summary is deepDivePolicy +
                // encodedStrings[1] + display name.
                policy: {
                    lowerCaseSnapshotVal = sd.getPolicy().toLowerCase();
                    if (sd.getPolicy().equals(SnapshotPolicy.INFLIGHT_SLOW_SESSION.toString())) break policy;
                    if (!lowerCaseSnapshotVal.contains(encodedStrings[4]) && !sd.getPolicy().equals(SnapshotPolicy.OCCURRENCE_SAMPLING.toString()) && !sd.getPolicy().equals(SnapshotPolicy.TIME_SAMPLING.toString())) {
                        label.append("").append(SnapshotInfoFactory.getPolicyLabel(sd.getPolicy())).append(encodedStrings[2]);
                    } else {
                        label.append(sd.getDeepDivePolicy()).append(encodedStrings[1]);
                        if (!flowGuard) break policy;
                        label.append("").append(SnapshotInfoFactory.getPolicyLabel(sd.getPolicy())).append(encodedStrings[2]);
                    }
                }
            }
            label.append(transactionContext.getRequestInfo().getDisplayName());
            rs.setSummary(label.toString());
            if (!flowGuard) return rs;
        }
        // The new Throwable makes the log entry carry the caller's stack trace.
        log.error((Object)(encodedStrings[0] + transactionContext + encodedStrings[3] + rs), (Throwable)new Throwable());
        return rs;
    }

    /**
     * Returns null for a policy name with no entry, and StringBuilder.append then writes the text
     * null into the summary.
     */
    public static String getPolicyLabel(String sessionTypeStr) {
        return policyLabels.get(sessionTypeStr);
    }

    /**
     * One-character input is XORed with 31 here before xorDecode applies its index-0 key; longer
     * input passes through unchanged.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 31);
        }
        return chars;
    }

    // Reverses the XOR encoding of a string with a repeating five-value key
    private static String xorDecode(char[] chars) {
        // Works in place on the passed array, picking the key by index modulo 5, and interns the
        // result.
        int length = chars.length;
        char[] decoded = chars;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 31;
                    break;
            }
            decoded[index] = (char)(decoded[index] ^ key);
        }
        return new String(decoded).intern();
    }
}
