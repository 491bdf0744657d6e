package com.fenvetra.protocol.agent.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Thread and stack trace helpers.
 */
public final class ThreadUtil {

    private static final StackTraceElement[] NO_FRAMES = new StackTraceElement[0];

    private ThreadUtil() {
    }

    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static long getThreadId(Thread thread) {
        return thread.getId();
    }

    public static String getThreadName(Thread thread) {
        return thread.getName();
    }

    public static String describeThread(Thread thread) {
        return thread.getName() + '[' + thread.getId() + ']';
    }

    public static String describeState(Thread thread) {
        return thread == null ? String.valueOf((Object) null) : describeThread(thread) + ' ' + thread.getState();
    }

    public static StackTraceElement[] getStackTrace(Thread thread) {
        StackTraceElement[] frames = thread.getStackTrace();
        return frames == null ? NO_FRAMES : frames;
    }

    public static StackTraceElement[] getStackTrace(Throwable throwable) {
        StackTraceElement[] frames = throwable.getStackTrace();
        return frames == null ? NO_FRAMES : frames;
    }

    /**
     * The first {@code limit} frames of the throwable's stack, or none where the throwable can't give them.
     */
    public static StackTraceElement[] getStackTrace(Throwable throwable, int limit, ActivityLogger log) {
        StackTraceElement[] frames;
        try {
            frames = throwable.getStackTrace();
        } catch (RuntimeException e) {
            if (log.isDebugEnabled()) {
                log.debug(throwable.getClass().getName(), e);
            }
            return NO_FRAMES;
        }
        if (frames == null) {
            return NO_FRAMES;
        }
        if (limit >= 0 && frames.length > limit) {
            StackTraceElement[] first = new StackTraceElement[limit];
            System.arraycopy(frames, 0, first, 0, limit);
            return first;
        }
        return frames;
    }

    public static String formatStackTrace(StackTraceElement[] frames) {
        StringBuilder sb = new StringBuilder();
        if (frames != null) {
            for (StackTraceElement frame : frames) {
                sb.append("\tat ").append(frame).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * A dump of the thread: its name, id, state, the lock it waits for, and its stack.
     */
    public static String getStackDump(Thread thread) {
        StringBuilder sb = new StringBuilder(describeState(thread)).append('\n');
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        ThreadInfo info = threads.getThreadInfo(thread.getId(), Integer.MAX_VALUE);
        if (info != null && info.getLockName() != null) {
            sb.append(info.getLockName()).append(' ').append(info.getLockOwnerName()).append('\n');
        }
        sb.append(formatStackTrace(info != null ? info.getStackTrace() : getStackTrace(thread)));
        return sb.toString();
    }
}
