package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * Budgets shared by the transaction monitor, the snapshot strategies and the error reporting:
 * snapshots and full stack traces per minute, and error snapshot samples per minute.
 */
public class AgentServices {
    private static final long ONE_MINUTE = 60000L;
    private static final int SNAPSHOTS_PER_MINUTE = 20;
    private static final int ERROR_SAMPLES_PER_MINUTE = 1;

    private static AgentServices instance;

    private final CommonConfig commonConfig = new CommonConfig(SNAPSHOTS_PER_MINUTE, ONE_MINUTE);
    private final CommonConfig errorSampler = new CommonConfig(ERROR_SAMPLES_PER_MINUTE, ONE_MINUTE);
    private volatile boolean shutdown;

    public static synchronized AgentServices getInstance() {
        if (instance == null) {
            instance = new AgentServices();
        }
        return instance;
    }

    public static CommonConfig getCommonConfig() {
        return getInstance().commonConfig;
    }

    public static CommonConfig getErrorSampler() {
        return getInstance().errorSampler;
    }

    /**
     * Suspends the budgets handed out so far and lets the next user start afresh.
     */
    public static synchronized void shutdown() {
        if (instance != null) {
            instance.shutdown = true;
            instance.commonConfig.setSuspended(true);
            instance.errorSampler.setSuspended(true);
            instance = null;
        }
    }

    /**
     * Error ids handed out by the controller stay valid until the services shut down.
     */
    public boolean isValidErrorId(long id) {
        return id > 0 && !shutdown;
    }

    public boolean isSnapshotThrottled(long now) {
        return commonConfig.isSuspended() || commonConfig.isExhausted(now);
    }

    /**
     * Starts new windows for every budget.
     */
    public void flush() {
        commonConfig.reset();
        errorSampler.reset();
    }
}
