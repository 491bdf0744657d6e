/*
 * Holds per-minute threshold data at the BT level. It stores slow and very-slow thresholds with
 * their messages and display strings, a moving average, a transaction id with its caller chain,
 * and a stall message. Plain getters and setters expose each value. deepCopy builds a fresh holder
 * from the current values, and toString prints the two thresholds between fixed labels.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.debug.AgentDebugSerializable;

import java.util.List;

/**
 * Threshold configuration at a BT-level.
 *
 */
public class BTCurrentMinuteThresholds implements AgentDebugSerializable {

    /**
     * These six fields are package-private, so classes in this package may read or write them
     * directly without going through the setters.
     */
    int slowThreshold;

    int verySlowThreshold;

    String slowMessage;

    String verySlowMessage;

    String slowThresholdForDisplay;

    String verySlowThresholdForDisplay;

    private float movingAverage;

    /**
     * This is set only together with txId through setTransactionId.
     */
    private List<ExitPoint> callerChain;

    private long txId;

    private String stallMessage;
    /**
     * These are decoded once at class initialization. toString puts mks[1] before the slow
     * threshold and mks[0] before the very-slow threshold.
     */
    private static final String[] mks = {decode(""), decode("")};

    public BTCurrentMinuteThresholds() {
    }

    // Restores an encoded string constant with a repeating five-value mask.
    private static String decode(String encoded) {
        // This works on the array from toCharArray, so the argument string is untouched. Each char
        // is XORed with a key chosen by its index mod 5; for example, index 3 uses key 51.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Every field except stallMessage is copied, so the new holder's stall message is null.
     * callerChain is assigned by reference, so both holders refer to the same list, and the
     * strings are likewise shared.
     */
    public BTCurrentMinuteThresholds deepCopy() {
        BTCurrentMinuteThresholds that = new BTCurrentMinuteThresholds();
        that.slowThreshold = this.slowThreshold;
        that.verySlowThreshold = this.verySlowThreshold;
        that.slowMessage = this.slowMessage;
        that.verySlowMessage = this.verySlowMessage;
        that.slowThresholdForDisplay = this.slowThresholdForDisplay;
        that.verySlowThresholdForDisplay = this.verySlowThresholdForDisplay;
        that.movingAverage = this.movingAverage;
        that.callerChain = this.callerChain;
        that.txId = this.txId;
        return that;
    }

    @Override
    public String toString() {
        // For example, with slowThreshold 200 and verySlowThreshold 800, the result is mks[1] +
        // "200" + mks[0] + "800".
        return mks[1] + slowThreshold + mks[0] + verySlowThreshold;
    }

    public int getSlowThreshold() {
        return slowThreshold;
    }

    public void setSlowThreshold(int slowThreshold) {
        this.slowThreshold = slowThreshold;
    }

    public int getVerySlowThreshold() {
        return verySlowThreshold;
    }

    public void setVerySlowThreshold(int verySlowThreshold) {
        this.verySlowThreshold = verySlowThreshold;
    }

    public String getSlowMessage() {
        return slowMessage;
    }

    public void setSlowMessage(String slowMessage) {
        this.slowMessage = slowMessage;
    }

    public String getVerySlowMessage() {
        return verySlowMessage;
    }

    public void setVerySlowMessage(String verySlowMessage) {
        this.verySlowMessage = verySlowMessage;
    }

    public String getSlowThresholdForDisplay() {
        return slowThresholdForDisplay;
    }

    public void setSlowThresholdForDisplay(String slowThresholdForDisplay) {
        this.slowThresholdForDisplay = slowThresholdForDisplay;
    }

    public String getVerySlowThresholdForDisplay() {
        return verySlowThresholdForDisplay;
    }

    public void setVerySlowThresholdForDisplay(String verySlowThresholdForDisplay) {
        this.verySlowThresholdForDisplay = verySlowThresholdForDisplay;
    }

    /**
     * @return the moving average
     */
    public float getMovingAverage() {
        return movingAverage;
    }

    public void setMovingAverage(float movingAverage) {
        this.movingAverage = movingAverage;
    }

    /**
     * This is the only setter for either field, so the transaction id and the caller chain always
     * change as a pair.
     */
    public void setTransactionId(long txId, List<ExitPoint> callerChain) {
        this.txId = txId;
        this.callerChain = callerChain;
    }

    public long getTransactionId() {
        return txId;
    }

    public List<ExitPoint> getCallerChain() {
        return callerChain;
    }

    public void setStallMessage(String stallMessage) {
        this.stallMessage = stallMessage;
    }

    public String getStallMessage() {
        return stallMessage;
    }
}
