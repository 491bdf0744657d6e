/*
 * Builds readable text for business-transaction protobuf messages by appending labelled fields to
 * a StringBuilder. Each appender accepts a null builder, gets one through orNewBuilder and returns
 * it, so calls nest: appendDetails passes its builder to appendRequest, which passes it to
 * appendIdentifier, then to appendMetrics and appendSnapshotInfo, and one builder collects the
 * whole record in that order. All labels come from the strings table that the static initializer
 * fills once, so the class must finish initializing before any appender runs. appendIdentifier and
 * appendSlowDecision also read the shared AgentState.debugFlag, and appendSlowDecision may update
 * AgentState.counter.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.protocol.agent.util.AgentState;

public class BTDetailsFormatter {
    /**
     * Label table read by the appenders; it holds 33 entries, and the static initializer writes
     * each index from 0 to 32 once before this field is published.
     */
    private static final String[] strings;

    // Decodes the XOR-masked message strings into the lookup table.
    static {
        // Runs a small state machine. State starts at -1, whose default branch stores slot 0 and
        // moves to state 0; each state k then stores slot k+1, so state 31 writes slot 32 and
        // leaves the loop. That break is the only exit from the while loop, so the compiler can
        // see the final field is assigned exactly once.
        String[] decoded = new String[33];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int state = -1;
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;

            // Each character is XORed with one of five keys chosen by its position modulo 5, so
            // the key pattern repeats every five characters; for example, position 7 uses the key
            // for 7 % 5 = 2.
            for (int pos = 0; length > pos; ++pos) {
                char current = chars[pos];
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 13;
                        break;
                    case 1:
                        key = 126;
                        break;
                    case 2:
                        key = 3;
                        break;
                    case 3:
                        key = 11;
                        break;
                    default:
                        key = 17;
                }

                chars[pos] = (char) (current ^ key);
            }

            // Interning makes equal labels share one String instance across the table.
            String value = (new String(chars)).intern();
            switch (state) {
                case 0:
                    target[index] = value;
                    target = decoded;
                    index = 2;
                    encoded = "";
                    state = 1;
                    continue;
                case 1:
                    target[index] = value;
                    target = decoded;
                    index = 3;
                    encoded = "";
                    state = 2;
                    continue;
                case 2:
                    target[index] = value;
                    target = decoded;
                    index = 4;
                    encoded = "";
                    state = 3;
                    continue;
                case 3:
                    target[index] = value;
                    target = decoded;
                    index = 5;
                    encoded = "";
                    state = 4;
                    continue;
                case 4:
                    target[index] = value;
                    target = decoded;
                    index = 6;
                    encoded = "";
                    state = 5;
                    continue;
                case 5:
                    target[index] = value;
                    target = decoded;
                    index = 7;
                    encoded = "";
                    state = 6;
                    continue;
                case 6:
                    target[index] = value;
                    target = decoded;
                    index = 8;
                    encoded = "";
                    state = 7;
                    continue;
                case 7:
                    target[index] = value;
                    target = decoded;
                    index = 9;
                    encoded = "";
                    state = 8;
                    continue;
                case 8:
                    target[index] = value;
                    target = decoded;
                    index = 10;
                    encoded = "";
                    state = 9;
                    continue;
                case 9:
                    target[index] = value;
                    target = decoded;
                    index = 11;
                    encoded = "";
                    state = 10;
                    continue;
                case 10:
                    target[index] = value;
                    target = decoded;
                    index = 12;
                    encoded = "";
                    state = 11;
                    continue;
                case 11:
                    target[index] = value;
                    target = decoded;
                    index = 13;
                    encoded = "";
                    state = 12;
                    continue;
                case 12:
                    target[index] = value;
                    target = decoded;
                    index = 14;
                    encoded = "";
                    state = 13;
                    continue;
                case 13:
                    target[index] = value;
                    target = decoded;
                    index = 15;
                    encoded = "";
                    state = 14;
                    continue;
                case 14:
                    target[index] = value;
                    target = decoded;
                    index = 16;
                    encoded = "";
                    state = 15;
                    continue;
                case 15:
                    target[index] = value;
                    target = decoded;
                    index = 17;
                    encoded = "";
                    state = 16;
                    continue;
                case 16:
                    target[index] = value;
                    target = decoded;
                    index = 18;
                    encoded = "";
                    state = 17;
                    continue;
                case 17:
                    target[index] = value;
                    target = decoded;
                    index = 19;
                    encoded = "";
                    state = 18;
                    continue;
                case 18:
                    target[index] = value;
                    target = decoded;
                    index = 20;
                    encoded = "";
                    state = 19;
                    continue;
                case 19:
                    target[index] = value;
                    target = decoded;
                    index = 21;
                    encoded = "";
                    state = 20;
                    continue;
                case 20:
                    target[index] = value;
                    target = decoded;
                    index = 22;
                    encoded = "";
                    state = 21;
                    continue;
                case 21:
                    target[index] = value;
                    target = decoded;
                    index = 23;
                    encoded = "";
                    state = 22;
                    continue;
                case 22:
                    target[index] = value;
                    target = decoded;
                    index = 24;
                    encoded = "";
                    state = 23;
                    continue;
                case 23:
                    target[index] = value;
                    target = decoded;
                    index = 25;
                    encoded = "";
                    state = 24;
                    continue;
                case 24:
                    target[index] = value;
                    target = decoded;
                    index = 26;
                    encoded = "";
                    state = 25;
                    continue;
                case 25:
                    target[index] = value;
                    target = decoded;
                    index = 27;
                    encoded = "";
                    state = 26;
                    continue;
                case 26:
                    target[index] = value;
                    target = decoded;
                    index = 28;
                    encoded = "";
                    state = 27;
                    continue;
                case 27:
                    target[index] = value;
                    target = decoded;
                    index = 29;
                    encoded = "";
                    state = 28;
                    continue;
                case 28:
                    target[index] = value;
                    target = decoded;
                    index = 30;
                    encoded = "";
                    state = 29;
                    continue;
                case 29:
                    target[index] = value;
                    target = decoded;
                    index = 31;
                    encoded = "";
                    state = 30;
                    continue;
                case 30:
                    target[index] = value;
                    target = decoded;
                    index = 32;
                    encoded = "";
                    state = 31;
                    continue;
                case 31:
                    target[index] = value;
                    // The array is published only after every slot is filled, so readers of
                    // strings never see a partly built table.
                    strings = decoded;
                    break;
                default:
                    target[index] = value;
                    target = decoded;
                    index = 1;
                    encoded = "";
                    state = 0;
                    continue;
            }
            break;
        }
    }

    /**
     * Appends the identifier's type. For an UNREGISTERED identifier it also appends the
     * entry-point type and the internal name, decoded from its ByteString as UTF-8. The numeric BT
     * id is appended for every other type, but for UNREGISTERED only when AgentState.debugFlag is
     * nonzero.
     */
    public static StringBuilder appendIdentifier(PHPAgentProtobufs.BTIdentifier fromAgent, StringBuilder builder) {
        StringBuilder sb = orNewBuilder(builder);
        sb.append(strings[7] + fromAgent.getType());
        if (fromAgent.getType().equals(PHPAgentProtobufs.BTIdentifier.Type.UNREGISTERED)) {
            sb.append(strings[9]);
            sb.append(strings[10] + fromAgent.getUnregisteredBT().getBtInfo().getEntryPointType());
            sb.append(strings[8] + fromAgent.getUnregisteredBT().getBtInfo().getInternalName().toStringUtf8());
            // A zero flag returns here without the BT id, so an unregistered request prints only
            // its type, entry point and name.
            if(AgentState.debugFlag == 0) {
                return sb;
            }
        }

        sb.append(strings[6] + fromAgent.getBtID());
        return sb;
    }

    /**
     * Lets each appender be called on its own with null or be chained into a caller's builder; a
     * non-null builder comes back unchanged, so all text lands in the caller's instance.
     */
    private static StringBuilder orNewBuilder(StringBuilder sb) {
        if(sb == null) {
            sb = new StringBuilder();
        }

        return sb;
    }

    /**
     * Output order is fixed: header label, then the request section (which embeds the identifier),
     * then metrics. The snapshot section follows only when the details carry snapshot info;
     * otherwise the record ends after the metrics.
     */
    public static StringBuilder appendDetails(PHPAgentProtobufs.BTDetails details, StringBuilder builder) {
        StringBuilder sb = orNewBuilder(builder);
        sb.append(strings[29]);
        appendRequest(details.getBtInfoRequest(), sb);
        appendMetrics(details.getBtMetrics(), sb);
        if(details.hasSnapshotInfo()) {
            appendSnapshotInfo(details.getSnapshotInfo(), sb);
        }

        return sb;
    }

    /**
     * appendDetails calls this only when hasSnapshotInfo is true, so a record without snapshot
     * info has no snapshot section at all.
     */
    private static StringBuilder appendSnapshotInfo(PHPAgentProtobufs.SnapshotInfo snapshot, StringBuilder builder) {
        StringBuilder sb = orNewBuilder(builder);
        sb.append(strings[0]);
        sb.append(strings[1] + snapshot.getTrigger());
        sb.append(strings[2] + snapshot.getSnapshot().getSnapshotGUID());
        return sb;
    }

    /**
     * Appends the request and message ids, then hands the same builder to appendIdentifier, so the
     * identifier text follows the ids inside the request section.
     */
    public static StringBuilder appendRequest(PHPAgentProtobufs.BTInfoRequest request, StringBuilder builder) {
        StringBuilder sb = orNewBuilder(builder);
        sb.append(strings[4]);
        sb.append(strings[3] + request.getRequestID());
        sb.append(strings[5] + request.getMessageID());
        appendIdentifier(request.getBtIdentifier(), sb);
        return sb;
    }

    /**
     * Appends timestamp, error flag, backend metric count, peak request memory and time taken;
     * only the number of backend metrics is printed, not the entries. strings[15] labels the error
     * flag here and in appendSlowDecision, so changing that entry changes both outputs.
     */
    private static StringBuilder appendMetrics(PHPAgentProtobufs.BTMetrics metrics, StringBuilder builder) {
        StringBuilder sb = orNewBuilder(builder);
        sb.append(strings[24]);
        sb.append(strings[26] + metrics.getTimestamp());
        sb.append(strings[15] + metrics.getIsError());
        sb.append(strings[25] + metrics.getBackendMetricsCount());
        sb.append(strings[28] + metrics.getMaxRequestMemorySize());
        sb.append(strings[27] + metrics.getTimeTaken());
        return sb;
    }

    /**
     * Explains whether a finished transaction counted as slow and prints every input that fed that
     * verdict, plus the caller's content and scalingEnabled values. The code slow is -1 when no
     * rule matches. It is 1 when the response sets no threshold and asks for neither a snapshot
     * nor an error snapshot, yet the details already carry snapshot info. It is 2 when there is no
     * snapshot info and time taken strictly exceeds the threshold. The two rules need opposite
     * hasSnapshotInfo values, so at most one can match.
     */
    public static StringBuilder appendSlowDecision(PHPAgentProtobufs.BTDetails details,  StringBuilder builder, PHPAgentProtobufs.BTInfoResponse btInfoResponse, boolean scalingEnabled, String content) {
        // The debug flag is read once at entry, so the counter update at the end follows the flag
        // as it was when the method started.
        int flag = AgentState.debugFlag;
        int slow = -1;
        if(!btInfoResponse.hasCurrentSlowThreshold() && !btInfoResponse.getIsSnapshotRequired() && !btInfoResponse.getSendSnapshotIfError() && details.hasSnapshotInfo()) {
            slow = 1;
        }

        // Worked case: time taken 1200 with threshold 1000 and no snapshot gives slow 2. Time
        // taken equal to the threshold, such as 1000, stays -1 because the test is strictly
        // greater.
        if(!details.hasSnapshotInfo() && btInfoResponse.hasCurrentSlowThreshold() && details.getBtMetrics().getTimeTaken() > btInfoResponse.getCurrentSlowThreshold()) {
            slow = 2;
        }

        StringBuilder sb = orNewBuilder(builder);
        sb.append(strings[21]);
        sb.append(strings[12] + details.getBtInfoRequest().getBtIdentifier().getBtID());
        // Any positive code counts as slow, so both 1 and 2 print true and -1 prints false.
        sb.append(strings[16] + (slow > 0));
        sb.append(strings[11] + slow);
        sb.append(strings[20] + details.hasSnapshotInfo());
        sb.append(strings[17] + details.getBtMetrics().getTimeTaken());
        // Without a threshold, the placeholder label strings[23] appears instead of the response's
        // default value, so a real zero threshold and an absent one can be told apart.
        sb.append(strings[14] + (btInfoResponse.hasCurrentSlowThreshold()?Long.valueOf(btInfoResponse.getCurrentSlowThreshold()) : strings[23]));
        sb.append(strings[22] + btInfoResponse.getIsSnapshotRequired());
        sb.append(strings[15] + details.getBtMetrics().getIsError());
        sb.append(strings[19] + btInfoResponse.getSendSnapshotIfError());
        sb.append(strings[13] + content);
        sb.append(strings[18] + scalingEnabled);
        // When the flag is nonzero, the shared AgentState.counter rises by one per call.
        if(flag != 0) {
            int count = AgentState.counter;
            ++count;
            AgentState.counter = count;
        }

        return sb;
    }

    /**
     * Joins the four values with three separator labels in the order check, required, existing,
     * version. A null check makes the StringBuilder constructor throw NullPointerException, while
     * a null in any of the other three is appended as the text null.
     */
    public static String joinFour(String check, String required, String existing, String version) {
        StringBuilder sb = new StringBuilder(check);
        sb.append(strings[31]).append(required).append(strings[30]).append(existing).append(strings[32]).append(version);
        return sb.toString();
    }
}
