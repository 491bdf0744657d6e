/*
 * Carries the outcome of a threshold comparison together with its message and the per-minute
 * thresholds that produced it, and maps outcomes to a request user experience. The shared
 * BELOW_THRESHOLD instance uses default thresholds with zero slow and very-slow limits.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTCurrentMinuteThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;

public class ThresholdCheckResult
{

    /**
     * These decoded strings are declared before DEFAULT_THRESHOLDS, so they are already set when
     * the static block below reads them.
     */
    private static final String SEPARATOR = decode("");
    private static final String DEFAULT_DISPLAY = decode("");
    private static final String DEFAULT_MESSAGE = decode("");

    /**
     * Filled once in the static block and shared by BELOW_THRESHOLD and by every caller that reads
     * its thresholds.
     */
    private static final BTCurrentMinuteThresholds DEFAULT_THRESHOLDS = new BTCurrentMinuteThresholds();
    static{
        DEFAULT_THRESHOLDS.setSlowThreshold(0);
        DEFAULT_THRESHOLDS.setSlowMessage(DEFAULT_MESSAGE);
        DEFAULT_THRESHOLDS.setSlowThresholdForDisplay(DEFAULT_DISPLAY);
        DEFAULT_THRESHOLDS.setVerySlowThreshold(0);
        DEFAULT_THRESHOLDS.setVerySlowMessage(DEFAULT_MESSAGE);
        DEFAULT_THRESHOLDS.setVerySlowThresholdForDisplay(DEFAULT_DISPLAY);
    }

    /**
     * One shared instance; because result and message have public setters, changing it changes it
     * for every holder.
     */
    public static final ThresholdCheckResult BELOW_THRESHOLD = new ThresholdCheckResult(ThresholdCompareResult.Result.BELOW_THRESHOLD,DEFAULT_MESSAGE, DEFAULT_THRESHOLDS);

    private ThresholdCompareResult.Result result;
    private String message;
    private BTCurrentMinuteThresholds thresholds;

    public ThresholdCheckResult(ThresholdCompareResult.Result result, String message, BTCurrentMinuteThresholds thresholds) {
        this.result = result;
        this.message = message;
        this.thresholds = thresholds;
    }

    @Override
    public String toString() {
        // The text is the result, the separator, then the message; a null message appears as
        // "null".
        return result +
               SEPARATOR +
               message + "";
    }

    public ThresholdCompareResult.Result getResult() {
        return result;
    }

    public void setResult(ThresholdCompareResult.Result result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BTCurrentMinuteThresholds getThresholds() {
        return thresholds;
    }

    /**
     * STALL and ABANDONED both map to STALL, and EXTREMELY_SLOW maps to VERY_SLOW. A null result,
     * or any value not listed, gives null.
     */
    public static RequestUserExperience toUserExperience(ThresholdCompareResult.Result result){
        RequestUserExperience requestUserExperience = null;
        if(result !=null){
            switch(result){
                case STALL:
                case ABANDONED:
                    requestUserExperience = RequestUserExperience.STALL;
                    break;
                case EXTREMELY_SLOW:
                    requestUserExperience = RequestUserExperience.VERY_SLOW;
                    break;
                case SLOW:
                    requestUserExperience = RequestUserExperience.SLOW;
                    break;
                case BELOW_THRESHOLD:
                    requestUserExperience = RequestUserExperience.NORMAL;
                    break;
                default:
                    break;
            }
        }

        return requestUserExperience;
    }

    // XOR-decodes an embedded string with a five-value rotating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles through 44, 40, 6, 127, 95 by index mod 5; for example index 6 gives
            // 6 % 5 = 1, so it is XORed with 40.
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
