package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * What the delegators share: the switch that turns every interceptor call off while the agent is
 * disabled, and the id of the binding whose interceptor runs on the current thread.
 */
public class BaseMethodInterceptorDelegatorBoot {
    static volatile boolean agentDisabled;
    private static final ThreadLocal<int[]> currentBinding = new ThreadLocal<int[]>() {
        protected int[] initialValue() {
            return new int[1];
        }
    };

    public static void setAgentDisabled(boolean disabled) {
        agentDisabled = disabled;
    }

    public static boolean isAgentDisabled() {
        return agentDisabled;
    }

    /** Marks bindingId as running on this thread and returns the id it replaces. */
    static int enter(int bindingId) {
        int[] holder = currentBinding.get();
        int previous = holder[0];
        holder[0] = bindingId;
        return previous;
    }

    static void leave(int previous) {
        currentBinding.get()[0] = previous;
    }

    /** The id of the binding whose interceptor runs on this thread, 0 if none. */
    static int current() {
        return currentBinding.get()[0];
    }
}
