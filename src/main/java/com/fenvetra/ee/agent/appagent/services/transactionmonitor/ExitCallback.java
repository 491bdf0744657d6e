package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * The outcome of a finished call as the metrics take it: its error counts, SLA
 * violations and socket I/O.
 */
public interface ExitCallback
{
	/** Whether the call's outcome is to be added to the metrics. */
	boolean isReportable();

	int getErrorCount();

	int getHttpErrorCount();

	int getExceptionCount();

	int getRedirectCount();

	int getSlaWarningCount();

	int getSlaCriticalCount();

	/** Whether socket I/O was measured during the call. */
	boolean hasSocketMetrics();

	long getSocketReadCount();

	long getSocketReadTime();

	long getSocketReadBytes();

	long getSocketWriteCount();

	long getSocketWriteTime();

	long getSocketWriteBytes();
}
