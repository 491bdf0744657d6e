/*
 * Counts errors reported under string keys and, on each scheduled run, gets numeric ids for those
 * keys from the controller and reports the per-key counts as errors per minute. The static report
 * methods mark a key in flagMap and add to its counter in valueMap. run asks the reporter for ids
 * of flagged keys that have none yet, stores the ids in errorCounts and hands them to the
 * ErrorCollector; flushMetrics then drains each counter whose key has an id. All three maps are
 * static, so every instance and reporting thread shares them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticDataFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Map;

public class ErrorMetricsTask implements Task, ResettableMetrics
{
	private static Logger logger = Logger.getLogger(decode(prepare("")));

	public static final String metricKey1 = decode(prepare(""));

	public static final String metricKey2 = decode(prepare(""));

	public static final String metricKey3 = decode(prepare(""));

	public static final String exceptionKey = decode(prepare(""));

    public static final String failureKey = decode(prepare(""));

    public static final String timeoutKey = decode(prepare(""));

	public static final String metricKey4 = decode(prepare(""));

	public static final String metricKey5 = decode(prepare(""));

	public static final String metricKey6 = decode(prepare(""));

	public static final String metricKey7 = decode(prepare(""));

	public static final String loadKey = decode(prepare(""));

	public static final String metricKey8 = decode(prepare(""));

	public static final String metricKey9 = decode(prepare(""));

	public static final String metricKey10 = decode(prepare(""));

	public static final String metricKey11 = decode(prepare(""));

	public static final String metricKey12 = decode(prepare(""));

	public static final String metricKey13 = decode(prepare(""));

	public static final String metricKey14 = decode(prepare(""));

    public static final String metricKey15 = decode(prepare(""));

    public static final String metricKey16 = decode(prepare(""));

    public static final String metricKey17 = decode(prepare(""));

    public static final String metricKey18 = decode(prepare(""));

    public static final String metricKey19 = decode(prepare(""));

    public static final String metricKey20 = decode(prepare(""));

	public static final String metricKey21 = decode(prepare(""));

    /**
     * These are the keys registered at construction and offered for ids in run. Keys outside this
     * list can still be counted through reportErrorCount.
     */
    private static final String[] metricKeys = { metricKey1, metricKey2, metricKey3, exceptionKey, failureKey, timeoutKey, metricKey4, metricKey5, metricKey6, metricKey7, metricKey20, metricKey16, metricKey17, metricKey18, metricKey19, loadKey, metricKey8, metricKey9, metricKey10, metricKey11, metricKey12, metricKey21 };

    private static final BoundedMap<String, MutableFlag> flagMap;

    /**
     * Every listed key starts unflagged, so run asks ids only for keys that have been reported at
     * least once.
     */
    static
    {
        flagMap = new BoundedMap<String, MutableFlag>();

        for (String metricKey : metricKeys)
        {
            flagMap.put(metricKey, new MutableFlag(false));
        }
    }
    
    /**
     * Maps a key to the id the controller returned for it. A key with no entry keeps its count in
     * valueMap until an id arrives.
     */
    static BoundedMap<String, BackendIdentity> errorCounts = new BoundedMap<String, BackendIdentity>();

    /**
     * Holds the counts per key since the last flush; flushMetrics sets each counter whose key has
     * an id back to zero.
     */
    static BoundedMap<String, BoundedCounter> valueMap = new BoundedMap<String, BoundedCounter>();
    
    public static BoundedMap<String, BoundedCounter> getValueMap()
    {
        return valueMap;
    }

    public static BoundedMap<String,MutableFlag> getFlagMap()
    {
        return flagMap;
    }

    private IConfigurationChannel configChannel;

	/**
	 * Static, so each new instance replaces the sender used by all instances, and stop resets
	 * whichever sender was created last.
	 */
	private static ErrorReportSender reporter;

	private ScheduledTask scheduledTask;

	private ErrorCollector metricsSink;

	private static final String[] messages = {
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
    };

	public ErrorMetricsTask(IConfigurationChannel configChannel, ErrorCollector metricsSink, Scheduler scheduler)
	{
		this.configChannel = configChannel;

		this.metricsSink = metricsSink;

		// Each listed key gets its own NamedErrorSink in the collector.
		for (String metricKey : metricKeys)
		{
			this.metricsSink.register(metricKey, new NamedErrorSink(metricKey));
		}

		reporter = new ErrorReportSender(configChannel);

	    // Schedules run with both timing arguments set to five seconds; the returned handle is
	    // only logged here.
	    this.scheduledTask = scheduler.schedule(this, 5, 5, AgentTimeUnit.SECONDS);
	    
	    logger.info(messages[0] + scheduledTask);
	}

	public void start()
	{
	}

    @Override
    public void run()
    {
        long t = 0L;

        try
        {
        	// Nothing is sent or flushed until the configuration channel exists and reports the
        	// agent enabled; the finally block still runs.
        	if (this.configChannel == null || !this.configChannel.isInitializedAndAgentEnabled())
            {
				return;
			}  

        	if (logger.isDebugEnabled())
            {
				t = Clock.currentTimeMillis();
			}

			// Skips the id request once errorCounts holds as many entries as there are listed
			// keys. The second agent check repeats the one above.
			if (!(errorCounts.size() == metricKeys.length || !this.configChannel.isInitializedAndAgentEnabled()))
			{
				ArrayList diagnosticData = new ArrayList();

				for (String metricKey : metricKeys)
                {
					// A key is sent only if it has been reported and has no id yet, e.g.
					// failureKey after reportFailure. Keys that were never reported, or already
					// have an id, are left out.
					if (!errorCounts.containsKey(metricKey) && flagMap.get(metricKey).get())
					{
						diagnosticData.add(DiagnosticDataFactory.createDiagnosticData(metricKey, metricKey, metricKey, ApplicationDiagnosticDataType.ERROR));
					}
				}

				if (0 < diagnosticData.size())
				{
					Map<String, Long> responseData = reporter.matchErrors(diagnosticData, logger).getMap();

					// A null map means no ids came back, so counts stay pending in valueMap for
					// the next run.
					if (null != responseData)
					{

                        for (String key : responseData.keySet())
                        {
                            // Every returned key is stored, including any not in metricKeys, and
                            // each one counts toward the size check above.
                            errorCounts.put(key, new BackendIdentity(responseData.get(key)));
                        }

						metricsSink.applyErrorIds(responseData);
					}
				}
			}

			// Runs on every enabled pass, even when no ids were requested, so pending counts are
			// drained each period.
			flushMetrics();

        }
        catch (Throwable t2)
        {
        	// Any failure is logged and caught here so that it does not reach the scheduler.
        	logger.error(messages[1], t2);
        }
        finally
        {
        	if (logger.isDebugEnabled())
        	{
                long period = Clock.currentTimeMillis() - t;
				logger.debug(messages[2] + period);
        	}
        }
    }
    
    private static void recordValue(String key, int value)
    { 
        // Creates a counter on first use. Whatever putIfAbsent returns, or the new counter when it
        // returns null, receives the addition.
        BoundedCounter bc = valueMap.get(key);

        if (bc == null)
        {
            BoundedCounter nbc = new AtomicCounter(0);

            bc = valueMap.putIfAbsent(key, nbc);

            if (bc == null)
            {
                bc = nbc;
            }
        }

        bc.addAndGet(value);
    }

    public static void reportErrorCount(String key, int value)
    {
		if (StringUtils.isEmpty(key))
        {
			return;
        }

		// Replaces the flag with a new true flag instead of setting the old one. This also adds
		// keys outside metricKeys to flagMap.
		flagMap.put(key, new MutableFlag(true));

        // E.g. calling reportErrorCount("k", 3) twice leaves 6 pending for k until a flush finds
        // an id for k.
        recordValue(key, value);
    }

    public static void reportError(String key)
    {
        reportErrorCount(key, 1);
    }

	 public static void reportFailure()
	 {
         reportError(failureKey);
	 }

     public static void reportTimeout() {
         reportError(timeoutKey);
     }


    private void flushMetrics()
    {
    	DiagnosticMetricsReporter mr = TransactionMonitorService4.getTransactionMonitor().getDiagnosticMetricsReporter();
    	
        CacheIterator keys = errorCounts.keyIterator();

        while (keys.hasNext())
        {
            String key = (String) keys.next();

            long id = errorCounts.get(key).getId();

            BoundedCounter bc = valueMap.get(key);

            // getAndSet(0) hands over the pending count and starts the next period at zero. In the
            // example above, 6 is recorded once, and the next flush records 0 unless more errors
            // arrive. A key with an id but no counter records 0.
            mr.recordErrorsPerMin(id, bc != null ? bc.getAndSet(0) : 0); 
        }
        
    }

	public void stop()
	{
		reporter.reset();
	}

	/**
	 * Forgets the ids the controller gave the error metrics and the counts not yet reported.
	 */
	public void reset()
	{
		// Flags are kept, so keys reported before the reset ask for ids again on the next run;
		// counts not yet flushed are dropped.
		errorCounts.clear();
		valueMap.clear();
	}

    // Restores an encoded string constant: first step on the raw text
    private static char[] prepare(String text)
    {
        char[] chars = text.toCharArray();

        if (chars.length < 2)
        {
            chars[0] ^= 0x38;
        }

        return chars;
    }

    // Restores an encoded string constant: repeating five-value XOR mask
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int mask;

            switch (i % 5)
            {
                case 0:
                    mask = 25;
                    break;
                case 1:
                    mask = 60;
                    break;
                case 2:
                    mask = 55;
                    break;
                case 3:
                    mask = 99;
                    break;
                default:
                    mask = 56;
                    break;
            }

            chars[i] = (char) (chars[i] ^ mask);
        }

        return new String(chars).intern();
    }
}
