/*
 * Holds ScheduledTask entries, each built from a request context, a transaction context and a
 * delay, and expires them once they are due. enqueue adds a task and calls scheduleNext, which
 * books this queue on the agent Scheduler to run when the earliest pending task is due. run then
 * removes due tasks from the head of the set, rebooks for whatever remains and expires the removed
 * tasks. The scheduled flag, read and written only under the queue's monitor, keeps at most one
 * run booked at a time.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedSortedSet;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

class DeferredTaskQueue implements Task {
    /**
     * Capped at 500 entries; the WARN_IF_BOUND_EXCEEDED policy is handed to BoundedSortedSet
     * together with the strings entries, which the static block fills before any instance exists.
     */
    private final SortedSet<ScheduledTask> pending = new BoundedSortedSet(
            500, BoundsPolicy.WARN_IF_BOUND_EXCEEDED,
            strings[1], strings[0]);
    private boolean scheduled;

    static Scheduler scheduler;

    private static final String[] strings = new String[2];

    static {
        strings[0] = decodeToString("".toCharArray());
        strings[1] = decodeToString("".toCharArray());
    }

    synchronized void enqueue(RequestContextImpl ctx,
            TransactionContext tc, long delay) {
        this.pending.add(new ScheduledTask(ctx, tc, delay));
        this.scheduleNext();
    }

    /**
     * Due tasks are collected under the lock, but expire is called after the lock is released, so
     * expiry work never holds the queue's monitor and enqueue calls from other threads are not
     * blocked meanwhile.
     */
    public void run() {
        final List<ScheduledTask> tasks = new ArrayList<ScheduledTask>();
        synchronized (this) {
            Iterator<ScheduledTask> it = this.pending.iterator();
            while (it.hasNext()) {
                ScheduledTask st = it.next();
                // The scan stops at the first task that is not yet expired, so it relies on the
                // set ordering earlier expiry times first, the same order scheduleNext assumes
                // when it reads first().
                if (!st.isExpired()) {
                    break;
                }
                it.remove();
                tasks.add(st);
                if (AgentState.flowGuard) {
                    break;
                }
            }
            // Clearing the flag before scheduleNext lets a new run be booked for the tasks that
            // stay pending; without it, scheduleNext would see a run as already booked and the
            // remaining tasks would never expire.
            this.scheduled = false;
            this.scheduleNext();
        }
        for (ScheduledTask task : tasks) {
            task.expire();
            if (AgentState.flowGuard) {
                break;
            }
        }
    }

    private synchronized void scheduleNext() {
        if (!this.scheduled && this.pending.size() > 0) {
            getScheduler();
            // When no Scheduler is available nothing is booked and scheduled stays false, so the
            // next enqueue or run tries again.
            if (scheduler != null) {
                final long now = Clock.currentTimeMillis();
                long wait = this.pending.first().getExpiryTime() - now;
                // A head task that is already overdue runs at once: expiry 1000 with now at 1200
                // gives -200, which is clamped to 0.
                if (wait < 0L) {
                    wait = 0L;
                }
                scheduler.schedule(this, wait,
                        AgentTimeUnit.MILLISECONDS);
                this.scheduled = true;
            }
        }
    }

    /**
     * Fetches the Scheduler from AgentConfiguration and caches it in the static field; a null
     * result is not cached, so each later call asks again.
     */
    private static Scheduler getScheduler() {
        if (DeferredTaskQueue.scheduler == null) {
            DeferredTaskQueue.scheduler = AgentConfiguration.getScheduler();
        }
        return DeferredTaskQueue.scheduler;
    }

    private static String decodeToString(final char[] chars) {
        for (int i = 0, size = chars.length; i < size; ++i) {
            char c = chars[i];
            switch (i % 5) {
            case 0: {
                c ^= '\u0013';
                break;
            }
            case 1: {
                c ^= 'E';
                break;
            }
            case 2: {
                c ^= '.';
                break;
            }
            case 3: {
                c ^= 'f';
                break;
            }
            default: {
                c ^= 'x';
                break;
            }
            }
            chars[i] = c;
        }
        return new String(chars).intern();
    }
}
