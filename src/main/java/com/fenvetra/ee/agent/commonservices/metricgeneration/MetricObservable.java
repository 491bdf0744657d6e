package com.fenvetra.ee.agent.commonservices.metricgeneration;

import java.util.Observable;

/**
 * The observers of the metric engine, told after each reporting interval's values are taken.
 */
public class MetricObservable extends Observable {

    void metricsGenerated() {
        setChanged();
        notifyObservers(MetricGenerationEvents.METRIC_GENERATION);
    }
}
