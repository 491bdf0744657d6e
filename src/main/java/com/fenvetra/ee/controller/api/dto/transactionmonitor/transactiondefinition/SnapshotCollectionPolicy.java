package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class SnapshotCollectionPolicy {

    private int automaticErrorVolumePercentageThreshold;

    private int automaticSlowVolumePercentageThreshold;

    private int maxAttemptsForOutliersOnSLAViolation;

    private int minuteFrequency;

    private int nthOccurance;

    private int numberOfSnapshotsToCollectOnSLAViolation;

    private int onSLAViolationSnapshotCollectionDurationInMinutes;

    private boolean collectOutliersOnlyOnSLAViolation;

    private boolean collectSnapshotForEveryNMinutesEnabled;

    private boolean collectSnapshotOnSLAViolationEnabled;

    private boolean occuranceSnapshotCollectionEnabled;

    private boolean onWarningThresholdViolation;

    public int getAutomaticErrorVolumePercentageThreshold() {
        return automaticErrorVolumePercentageThreshold;
    }

    public int getAutomaticSlowVolumePercentageThreshold() {
        return automaticSlowVolumePercentageThreshold;
    }

    public int getMaxAttemptsForOutliersOnSLAViolation() {
        return maxAttemptsForOutliersOnSLAViolation;
    }

    public int getMinuteFrequency() {
        return minuteFrequency;
    }

    public int getNthOccurance() {
        return nthOccurance;
    }

    public int getNumberOfSnapshotsToCollectOnSLAViolation() {
        return numberOfSnapshotsToCollectOnSLAViolation;
    }

    public int getOnSLAViolationSnapshotCollectionDurationInMinutes() {
        return onSLAViolationSnapshotCollectionDurationInMinutes;
    }

    public boolean isCollectOutliersOnlyOnSLAViolation() {
        return collectOutliersOnlyOnSLAViolation;
    }

    public boolean isCollectSnapshotForEveryNMinutesEnabled() {
        return collectSnapshotForEveryNMinutesEnabled;
    }

    public boolean isCollectSnapshotOnSLAViolationEnabled() {
        return collectSnapshotOnSLAViolationEnabled;
    }

    public boolean isOccuranceSnapshotCollectionEnabled() {
        return occuranceSnapshotCollectionEnabled;
    }

    public boolean isOnWarningThresholdViolation() {
        return onWarningThresholdViolation;
    }
}
