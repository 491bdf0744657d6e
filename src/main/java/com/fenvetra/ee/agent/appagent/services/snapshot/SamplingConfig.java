package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * Configuration class to hold sampling settings.
 */
public class SamplingConfig {

    // The sampling interval, set at construction
    private int interval;

    // The sampling threshold, set at construction
    private int threshold;

    // Indicator to determine if sampling is currently active
    private boolean active;

    // Indicator to enable or disable sampling
    private boolean enabled;

    // The sampling limit
    private int limit;

    // The timeout
    private int timeout;

    // Indicator for detail mode
    private boolean detailMode;

    // A count of the dropped samples
    private int droppedSamples;

    // A count of the taken samples
    private int takenSamples;

    // The default size of a sample set if not explicitly set
    public static final int DEFAULT_SAMPLE_SIZE = 30;

    // The size of the sample to be taken
    private int sampleSize;

    /**
     * Constructor for SamplingConfig.
     * Initializes the configuration with interval, threshold, limit, and timeout values.
     *
     * @param interval  The sampling interval.
     * @param threshold The sampling threshold.
     * @param limit     The sampling limit.
     * @param timeout   The timeout.
     */
    public SamplingConfig(int interval, int threshold, int limit, int timeout) {
        this.interval = interval;   // Set the sampling interval
        this.threshold = threshold; // Set the sampling threshold
        this.limit = limit;     // Set the sampling limit
        this.timeout = timeout; // Set the timeout
    }

    // Getter for the sampling interval
    public int getInterval() {
        return interval;
    }

    // Getter for the threshold setting
    public int getThreshold() {
        return threshold;
    }

    // Getter to check if sampling is enabled
    public boolean isEnabled() {
        return enabled;
    }

    // Setter to enable or disable sampling
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Getter to check if sampling is active
    public boolean isActive() {
        return active;
    }

    // Setter to set the active state of sampling
    public void setActive(boolean active) {
        this.active = active;
    }

    // Getter for the sampling limit
    public int getLimit() {
        return limit;
    }

    // Setter to set the sampling limit
    public void setLimit(int limit) {
        this.limit = limit;
    }

    // Getter for the timeout
    public int getTimeout() {
        return timeout;
    }

    // Setter to set the timeout
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    // Getter to check if detail mode is active
    public boolean isDetailMode() {
        return detailMode;
    }

    // Setter to set the detail mode
    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    // Getter for the count of dropped samples
    public int getDroppedSamples() {
        return droppedSamples;
    }

    // Setter to set the count of dropped samples
    public void setDroppedSamples(int droppedSamples) {
        this.droppedSamples = droppedSamples;
    }

    // Getter for the count of taken samples
    public int getTakenSamples() {
        return takenSamples;
    }

    // Setter to set the count of taken samples
    public void setTakenSamples(int takenSamples) {
        this.takenSamples = takenSamples;
    }

    // Getter for the sample size
    public int getSampleSize() {
        // Check if the sample size has not been set
        if (sampleSize == 0) {
            return DEFAULT_SAMPLE_SIZE; // Return the default sample size
        }

        return sampleSize; // Return the current sample size
    }

    // Setter to set the sample size
    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize; // Set the sample size
    }
}
