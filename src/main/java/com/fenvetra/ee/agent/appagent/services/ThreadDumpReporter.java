/*
 * Takes thread dumps from the platform thread bean and formats them as text. captureThreadDump
 * snapshots every live thread together with its locked monitors and synchronizers and passes the
 * snapshot to the inherited recordThreadDump. writeThreadDump, an override of the superclass
 * method, prints for each thread a header line, its stack frames with the monitors locked at each
 * frame, and its locked synchronizers. All label text comes from a static table decoded when the
 * class loads.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.services.logmonitoring.AbstractThreadDumpWriter;
import com.fenvetra.ee.agent.appagent.services.logmonitoring.ThreadDump;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.PrintWriter;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

public class ThreadDumpReporter extends AbstractThreadDumpWriter {

    /**
     * Set in both constructors from ManagementFactory; the writing methods here read it only
     * through captureThreadDump.
     */
    private ThreadMXBean threadBean;
    private static final String[] STRINGS = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
    /**
     * Prefix placed before every stack, monitor, synchronizer and lock-owner line.
     */
    private static String indent = decode(toChars(""));

    public ThreadDumpReporter(ActivityLogger diagLogger, String logFileName, String pattern, String postPattern, String cleanLogDirOnStart, String scanEveryNMinutes) {
        // The arguments are passed in the superclass's order, which differs from this
        // constructor's own: scanEveryNMinutes comes second and pattern comes last.
        super(diagLogger, logFileName, scanEveryNMinutes, postPattern, cleanLogDirOnStart, pattern);
        threadBean = ManagementFactory.getThreadMXBean();
    }

    public ThreadDumpReporter(ActivityLogger diagLogger, String logFileName, String pattern, String postPattern, String cleanLogDirOnStart, String scanEveryNMinutes, boolean concatLinesWithoutTimestamp) {
        super(diagLogger, logFileName, scanEveryNMinutes, postPattern, cleanLogDirOnStart, pattern, concatLinesWithoutTimestamp);
        threadBean = ManagementFactory.getThreadMXBean();
    }

    @Override
    public void captureThreadDump() {
        // Asking for locked monitors and synchronizers throws UnsupportedOperationException if the
        // JVM cannot monitor object-monitor or synchronizer usage.
        final ThreadInfo[] threads = threadBean.dumpAllThreads(true, true);
        // The timestamp is taken after the dump returns, so it marks when the snapshot finished.
        recordThreadDump(new ThreadDump(System.currentTimeMillis(), threads));
    }

    @Override
    protected void writeThreadDump(ThreadInfo[] infos, PrintWriter out) {
        boolean stop = AgentState.loopGuard != 0;
        out.println();
        out.println(STRINGS[10]);
        out.println();

        // For each thread, the header and stack are written first, then its synchronizer block.
        for (ThreadInfo info : infos) {
            writeThreadInfo(info, out);
            writeLockedSynchronizers(info.getLockedSynchronizers(), out);
            if (stop) {
                AgentState.guardCount++;
                break;
            }
        }
        out.println();
    }

    private void writeThreadInfo(ThreadInfo info, PrintWriter out) {
        boolean stop = AgentState.loopGuard != 0;
        final StringBuilder sb = new StringBuilder();
        writeThreadHeader(info, out);

        StackTraceElement[] stackTrace = info.getStackTrace();
        MonitorInfo[] lockedMonitors = info.getLockedMonitors();
        // Index 0 is the topmost frame. A monitor is printed right after the frame whose index
        // equals its locked stack depth; a monitor with depth -1 matches no frame and is not
        // printed.
        for (int i = 0; i < stackTrace.length; i++) {
            sb.setLength(0);
            StackTraceElement ste = stackTrace[i];
            sb.append(indent + STRINGS[3]).append(ste.toString());
            out.println(sb.toString());
            for (MonitorInfo mi: lockedMonitors) {
                if (mi.getLockedStackDepth() == i) {
                    sb.setLength(0);
                    sb.append(indent + STRINGS[2]).append(mi);
                    out.println(sb.toString());
                }
                if (stop) {
                    break;
                }
            }
            if (stop) {
                break;
            }
        }
        out.println();
    }

    private void writeThreadHeader(ThreadInfo info, PrintWriter out) {
        StringBuilder sb = new StringBuilder();
        // The header holds name, id and state, then the awaited lock if any, then suspended and
        // native markers.
        sb.append("" + info.getThreadName() + "" + STRINGS[5]);
        sb.append(info.getThreadId()).append(STRINGS[6])
                .append(info.getThreadState());
        // getLockName is null unless the thread is blocked or waiting on an object.
        if (info.getLockName() != null) {
            sb.append(STRINGS[8] + info.getLockName());
        }
        if (info.isSuspended()) {
            sb.append(STRINGS[4]);
        }
        if (info.isInNative()) {
            sb.append(STRINGS[7]);
        }
        out.println(sb.toString());
        // The owner line appears only when some thread owns the awaited lock.
        if (info.getLockOwnerName() != null) {
            out.println(indent + STRINGS[9] + info.getLockOwnerName() +
                    STRINGS[5] + info.getLockOwnerId());
        }
    }

    private void writeLockedSynchronizers(LockInfo[] locks, PrintWriter out) {
        boolean stop = AgentState.loopGuard != 0;
        final StringBuilder sb = new StringBuilder();
        // The count line is written even when there are no synchronizers, followed by one line for
        // each.
        sb.append(indent + STRINGS[1]).append(locks.length);
        out.println(sb.toString());
        for (LockInfo li : locks) {
            sb.setLength(0);
            sb.append(indent + STRINGS[0]).append(li);
            out.println(sb.toString());
            if (stop) {
                break;
            }
        }
        out.println();
    }

    // Dump texts are stored XOR-encoded and decoded once at class load.
    private static char[] toChars(String s) {
        // Inputs shorter than two characters get an extra XOR of 0x6e on the first character
        // before decode applies its own key.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x6e;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // Decodes the array in place with five keys cycling by index mod 5, then interns the
        // result.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
