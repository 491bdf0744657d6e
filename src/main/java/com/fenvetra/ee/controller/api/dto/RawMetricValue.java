package com.fenvetra.ee.controller.api.dto;

public class RawMetricValue {

    private long current;

    private long count;

    private long max;

    private long min;

    private long sum;

    public RawMetricValue() {
    }

    public RawMetricValue(long current, long count, long min, long max, long sum) {
        this.current = current;
        this.count = count;
        this.min = min;
        this.max = max;
        this.sum = sum;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }
}
