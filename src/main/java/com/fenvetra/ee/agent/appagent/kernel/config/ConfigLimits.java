/*
 * Shared integer constants: a batch size, groups of timeouts and intervals, small limits, a buffer
 * size and a minimum count. The code states no units. Each lettered name is a separate constant,
 * so changing one leaves the others with the same value unchanged.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public interface ConfigLimits {

    int DEFAULT_BATCH_SIZE = 200;

    int SHORT_TIMEOUT_A = 500;
    int SHORT_TIMEOUT_B = 500;
    int SHORT_TIMEOUT_C = 500;
    int SHORT_TIMEOUT_D = 500;

    int MEDIUM_TIMEOUT_A = 2000;
    int RETRY_DELAY = 1000;
    int MEDIUM_TIMEOUT_B = 2000;
    int MEDIUM_TIMEOUT_C = 2000;
    int MEDIUM_TIMEOUT_D = 2000;
    int MEDIUM_TIMEOUT_E = 2000;

    int LONG_TIMEOUT_A = 10000;
    int LONG_TIMEOUT_B = 10000;
    int LONG_TIMEOUT_C = 10000;
    int LONG_TIMEOUT_D = 10000;

    int MIN_COUNT = 1;

    int INTERVAL_A = 5000;
    int INTERVAL_B = 5000;
    int INTERVAL_C = 5000;
    int INTERVAL_D = 10000;
    int MEDIUM_TIMEOUT_F = 2000;

    int SMALL_LIMIT_A = 40;
    int SMALL_LIMIT_B = 40;
    int SMALL_LIMIT_C = 40;

    int BUFFER_SIZE = 1000;
    int HALF_LIMIT = 500;
    int INTERVAL_E = 5000;
}
