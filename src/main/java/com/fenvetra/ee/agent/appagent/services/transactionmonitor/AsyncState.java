package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * The async metrics of one transaction (see TransactionMonitorUtil): resolved once, then kept
 * with the transaction so that its later correlations reuse them.
 */
public class AsyncState
{
    private volatile AverageAsyncProcessingTimeCounter processingTimeCounter;
    private volatile EndToEndLatencyMetric endToEndLatencyMetric;

    public AverageAsyncProcessingTimeCounter getProcessingTimeCounter()
    {
        return processingTimeCounter;
    }

    public void setProcessingTimeCounter(AverageAsyncProcessingTimeCounter processingTimeCounter)
    {
        this.processingTimeCounter = processingTimeCounter;
    }

    public EndToEndLatencyMetric getEndToEndLatencyMetric()
    {
        return endToEndLatencyMetric;
    }

    public void setEndToEndLatencyMetric(EndToEndLatencyMetric endToEndLatencyMetric)
    {
        this.endToEndLatencyMetric = endToEndLatencyMetric;
    }
}
