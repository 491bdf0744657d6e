package com.appdynamics.ee.agent.proxy;

/**
 * One thread's health counters: the start time of the request in progress, and per metric the number
 * of requests and their total time. Each thread's counters register with HealthDataCollector.
 */
class MetricCounters {
    static final class Counter {
        long value;

        void add(long delta) {
            value += delta;
        }

        void increment() {
            value++;
        }
    }

    final Counter totalCounter = new Counter();
    final Counter[] primaryCounters = newCounters();
    final Counter[] secondaryCounters = newCounters();

    @SuppressWarnings("unchecked")
    MetricCounters() {
        HealthDataCollector.getThreadData().add(this);
    }

    private static Counter[] newCounters() {
        Counter[] counters = new Counter[ProxyHealthDataHolder.METRIC.values().length];
        for (int i = 0; i < counters.length; i++) {
            counters[i] = new Counter();
        }
        return counters;
    }
}
