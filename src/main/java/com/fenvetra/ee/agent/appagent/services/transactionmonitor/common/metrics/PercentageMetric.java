package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

/**
 * Key of one configured percentile of a business transaction counter: the counter's metric,
 * named with the percentile.
 */
class PercentageMetric extends PerformanceMetric2
{
	private final float percentile;

	PercentageMetric(long componentId, BTPerformanceCounterType counterType, float percentile)
	{
		super(componentId, counterType, null);
		this.percentile = percentile;
	}

	@Override
	protected String getMetricName()
	{
		return super.getMetricName() + " " + percentile;
	}

	@Override
	public int hashCode()
	{
		return 37 * super.hashCode() + Float.floatToIntBits(percentile);
	}

	@Override
	public boolean equals(Object obj)
	{
		return super.equals(obj) && percentile == ((PercentageMetric) obj).percentile;
	}
}
