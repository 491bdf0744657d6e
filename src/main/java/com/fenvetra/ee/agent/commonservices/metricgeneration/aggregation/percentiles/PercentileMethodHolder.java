/*
 * Holds a PercentileMethod that can be read and replaced from different threads; getMethod and
 * setMethod both synchronize on a private lock object, so readers see the latest value set.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

public class PercentileMethodHolder {
	private PercentileMethod method;

	private final Object lock;

	public PercentileMethodHolder(final PercentileMethod method) {
		lock = new Object();
		this.method = method;
	}

	public PercentileMethod getMethod() {
		PercentileMethod percentileMethod = null;
		synchronized (lock) {
			percentileMethod = method;
		}
		return percentileMethod;
	}

	public void setMethod(final PercentileMethod method) {
		synchronized (lock) {
			this.method = method;
		}
	}
}
