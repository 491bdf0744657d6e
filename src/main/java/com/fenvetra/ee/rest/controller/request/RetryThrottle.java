/*
 * Decides, under the instance lock, whether to retry based on how far wait exceeds
 * RestConfig.retryThreshold, counting consecutive calls between resets.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.rest.RestConfig;

public class RetryThrottle {
    private int attemptCount = 0;
    private static final int MAX_ATTEMPTS = 5;

    /**
     * A wait at or below the threshold resets the count and returns false. With wait three above
     * it, the first call counts 1 and returns true, and the second counts 2 and returns true. The
     * third counts 3, fails 3 > 3, resets and returns false. At most four trues come in a row.
     */
    public boolean shouldRetry(int wait) {
        synchronized (this) {
            ++this.attemptCount;
            if (wait <= RestConfig.retryThreshold) {
                this.attemptCount = 0;
                return false;
            } else if (wait - RestConfig.retryThreshold > this.attemptCount && this.attemptCount < 5) {
                return true;
            } else {
                this.attemptCount = 0;
                return false;
            }
        }
    }
}
