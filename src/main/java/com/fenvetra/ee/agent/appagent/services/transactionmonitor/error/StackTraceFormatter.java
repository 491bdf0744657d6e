/*
 * Renders errors and their cause chains as text, with one shared instance holding a configurable
 * frame limit. format joins a Throwable's toString text with that of each cause. appendDetails
 * writes an ErrorDetails snapshot: class name, message and frames from the supplied parent stack.
 * appendCauseFrames then prints each cause, skipping the trailing frames it shares with the frames
 * above it and noting how many were shared. setMaxDepth raises any value under the floor of 200 to
 * 200, and the volatile field makes a new limit visible to all threads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error;

import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

/**
 * Singleton for formatting stack traces.
 */
public class StackTraceFormatter {

    private static final Logger logger = Logger.getLogger(decode(toChars("")));

    public static final char NEWLINE = '\n';
    /**
     * Lower bound for the configured maximum stack depth.
     */
    private static final int MAX_STACK_DEPTH = 200;
    /**
     * Default value for the maximum stack trace depth.
     */
    private static final int DEFAULT_MAX_DEPTH = 200;
    /**
     * Stores the maximum stack depth to include.
     */
    private volatile int maxDepth = DEFAULT_MAX_DEPTH;

    /**
     * Static fields are set in the order written, so INSTANCE is built before strings is filled.
     * This works only as long as the constructor reads no strings.
     */
    private static final StackTraceFormatter INSTANCE = new StackTraceFormatter();

    private StackTraceFormatter() {}

    public static StackTraceFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * Example: 50 becomes 200, and the log line also carries the requested 50 and the floor; 500
     * is kept and logged alone.
     */
    public void setMaxDepth(int maxStackTraceDepth) {
        boolean toggle = AgentState.toggleFlag;
        this.maxDepth = (maxStackTraceDepth < MAX_STACK_DEPTH) ? MAX_STACK_DEPTH : maxStackTraceDepth;
        StringBuilder logMessage = new StringBuilder();
        logMessage.append(strings[13]);
        logMessage.append(this.maxDepth);
        if (maxStackTraceDepth < MAX_STACK_DEPTH) {
            logMessage.append(strings[16])
                    .append(strings[12])
                    .append(strings[15])
                    .append(maxStackTraceDepth)
                    .append(strings[11])
                    .append(MAX_STACK_DEPTH)

                    .append(strings[14]);

        }
        logger.info(logMessage
                .toString());

        if (AgentState.counter != 0) {
            AgentState.toggleFlag = !toggle;
        }

    }

    public int getMaxDepth() {
        return this.maxDepth;
    }

    /**
     * Each cause adds a separator and its toString text, recursing until getCause returns null; no
     * frames are written.
     */
    public StringBuilder format(Throwable error) {
        StringBuilder output = new StringBuilder();

        output.append(error);
        appendCauses(error.getCause(), output);
        return output;
    }

    private void appendCauses(Throwable error, StringBuilder out) {
        if (error != null) {
            out.append(strings[0]);
            out.append(error);
            appendCauses(error.getCause(), out);
        }
    }

    /**
     * At root at most two frames of parentStack are written, otherwise all of it. The frames come
     * from parentStack, not from the snapshot's own trace, and the cause chain that follows uses
     * that same count as its root limit.
     */
    public void appendDetails(final StringBuilder output,
                              final ErrorDetails error,
                              final StackTraceElement[] parentStack,
                              final boolean atRoot) {
        boolean toggle = AgentState.toggleFlag;
        int numElementsToAppend = atRoot ? 2 : parentStack.length;

        output.append(error.getClassName()).append(NEWLINE);
        try {
            // Guarded so that a failing message read still leaves a placeholder and output
            // continues. A null message is written as the text null by StringBuilder.
            output.append(error.getMessage()).append(NEWLINE);
        } catch (Throwable t) {
            output.append(strings[7]);
        }

        if (parentStack.length < numElementsToAppend) {
            numElementsToAppend = parentStack.length;
        }

        int depth = 0;
        for (int ii = 0; ii < numElementsToAppend; ii++) {
            output.append('\t').append(strings[6]);
            appendFrame(parentStack[ii], output);
            // With AgentState.toggleFlag false, the post-increment makes this check pass once
            // maxDepth + 1 frames are written. With a limit of 200 and 300 frames, 201 frames are
            // written, followed by a line carrying 299 and the limit.
            if (depth++ >= maxDepth) {
                appendOmittedCount(output, numElementsToAppend - 1);
                if (!toggle) {
                    break;
                }
            }
            if (toggle) {
                break;
            }
        }

        ErrorDetails cause = error.getCause();
        if (cause != null) {
            appendCauseFrames(output, parentStack, cause, numElementsToAppend, atRoot);
        }

    }

    /**
     * Trailing frames that are equal in both arrays are counted, not repeated. Each inner cause is
     * compared against this cause's frames, and at root the printed part is cut to maxNumFrames.
     */
    private void appendCauseFrames(final StringBuilder output,
                                   final StackTraceElement[] parentStack,
                                   final ErrorDetails cause,
                                   int maxNumFrames, boolean atRoot) {
        boolean toggle = AgentState.toggleFlag;
        StackTraceElement[] causeElements = cause.getStackTrace();

        int m = causeElements.length - 1;
        int n = parentStack.length - 1;
        // Walks both arrays from the end. Example with the toggle flag false: 10 cause frames and
        // 8 parent frames whose last 6 match leave m at 3, so numFramesInCommon is 6 and frames 0
        // to 3 are printed.
        while ((m >= 0) && (n >= 0) && causeElements[m].equals(parentStack[n])) {
            m--;
            n--;
            if (toggle) {
                break;
            }
        }
        int numFramesInCommon = causeElements.length - 1 - m;


        output.append(strings[10]).append(cause).append(NEWLINE);
        // In the example above at root with maxNumFrames 2, m drops from 3 to 1 and only frames 0
        // and 1 print; with maxNumFrames 0 no frame prints.
        if (atRoot && (m > maxNumFrames)) {
            m = maxNumFrames - 1;
        }

        int loopCount = 0;
        for (int ii = 0; ii <= m; ii++) {
            output.append('\t').append(strings[6]);
            appendFrame(causeElements[ii], output);
            if (loopCount++ >= maxDepth) {
                appendOmittedCount(output, m - 1);
                if (!toggle) {
                    break;
                }
            }
            if (toggle) {
                break;
            }
        }

        // The shared-count line is left out when the cause shares no trailing frames with its
        // parent.
        if (numFramesInCommon != 0) {
            output.append(strings[8])
                    .append(numFramesInCommon)
                    .append(strings[9])
                    .append(NEWLINE);
        }

        ErrorDetails innerCause = cause.getCause();
        if (innerCause != null) {
            appendCauseFrames(output, causeElements, innerCause, maxNumFrames, atRoot);
        }
    }

    /**
     * Writes the given count, fixed texts and the current limit on one line.
     */
    private void appendOmittedCount(StringBuilder output, int depth) {
        output.append(depth).append(strings[2]).append(strings[1]).append(maxDepth).append(strings[3]).append(NEWLINE);
    }

    /**
     * The suffix is chosen in order: native methods get one fixed text, then file plus a
     * non-negative line number, then the file alone, then a fixed text when the file name is
     * unknown. StackTraceElement reports a negative line number when none is available.
     */
    private StringBuilder appendFrame(StackTraceElement element, StringBuilder output) {
        String fileName = element.getFileName();
        int lineNumber = element.getLineNumber();

        output.append(element.getClassName()).append('.').append(element.getMethodName()).
                append(
                        element.isNativeMethod() ? strings[5] :
                                fileName != null && lineNumber >= 0 ? "" + fileName + "" + lineNumber + "" :
                                        fileName != null ? "" + fileName + "" :
                                                strings[4]
                ).append(NEWLINE);

        return output;
    }

    private static final String[] strings = {decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars(""))};

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x47;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key = switch (i % 5) {
                case 0 -> 118;
                case 1 -> 91;
                case 2 -> 28;
                case 3 -> 79;
                default -> 71;
            };
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
