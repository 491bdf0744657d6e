/*
 * Sets up JMX metric collection for the agent. The constructor copies global settings into the
 * static JmxConstants, registers for metric-generation events, schedules run once after the
 * configured delay and schedules a StatsResetTask every 60 seconds. run reads the MBean servers,
 * hands the domain map to the rule manager and builds the JmxMetricCollector. After that, each
 * METRIC_GENERATION event schedules the shared CollectTask to poll it. Config exchanges go through
 * handleRequest, which reports the last rule timestamp and sends server ids once per discovery,
 * and handleResponse, which removes and registers rules and advances that timestamp.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxConstants;
import com.fenvetra.ee.agent.appagent.services.jmxservice.LifecycleComponent;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.JmxMetricCollector;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.MBeanMetricReader;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationEvents;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationListener;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.management.MBeanServer;

public class JmxMonitoringService implements Task , LifecycleComponent, RequestHandler, MetricGenerationListener {

	private static final Logger logger = Logger.getLogger(xorDecode(toXorChars("")));

	private static final String messages[];
	static {
		messages = (new String[] { 
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")), 
		 xorDecode(toXorChars("")),
		 xorDecode(toXorChars("")) 
		});
	}

	public JmxMonitoringService(final Scheduler scheduler, final MetricsService agentKernel,
			final Map<String, String> properties, final KernelContext agentContext) {

		this.agentKernel = agentKernel;
		// Registration happens before any collector exists, so update can be called early; it
		// checks collector for null and does nothing until run has built one.
		this.agentKernel.getMetricEngine().addListener((MetricGenerationListener) this);

		this.agentContext = agentContext;

		//load global configurations
		JmxConstants.delaySeconds = StringUtils.parseInt(properties.get(messages[4]), 120);

		JmxConstants.limit = StringUtils.parseInt(properties.get(messages[2]), 2);

		JmxConstants.enabled = StringUtils.parseBoolean(properties.get(messages[1]), false);

		metricSource = new MetricRegistry(agentKernel);
		// The rule manager is built on the same registry that run later passes to the collector,
		// so both work on one metric source.
		metricRules = new JmxMetricRuleManager(metricSource);

		logger.info(messages[0] + JmxConstants.delaySeconds + messages[3]);
		// A one-shot schedule: with the default delay, discovery in run happens once, 120 seconds
		// after construction.
		pollingHandle = scheduler.schedule(this, JmxConstants.delaySeconds, AgentTimeUnit.SECONDS);
		timingEnabled = StringUtils.parseBoolean(properties.get(messages[5]), timingEnabled);
		// The first stats reset comes after the same initial delay, and later ones come every 60
		// seconds, so elapsed time is reported per minute.
		refreshHandle = scheduler.scheduleAtFixedRate(new StatsResetTask(this), JmxConstants.delaySeconds, 60l,
				AgentTimeUnit.SECONDS);

		// update reads this field, which is assigned after both schedule calls above.
		this.scheduler = scheduler;
	}

	private final int maxSamples = 10;
	private final ScheduledTask pollingHandle;
	private MetricsService agentKernel;
	private KernelContext agentContext;
	private JmxMetricRuleManager metricRules;
	/**
	 * Volatile because run writes it on a scheduler thread, while update, runPeriodic and
	 * CollectTask read it from other threads.
	 */
	private volatile JmxMetricCollector collector = null;
	private MetricRegistry metricSource;
	private final Scheduler scheduler;
	private boolean timingEnabled = false;
	private ScheduledTask refreshHandle;
	/**
	 * runPeriodic adds to this counter and StatsResetTask reads and zeroes it, so it is atomic.
	 */
	private AtomicInteger elapsedMillis = new AtomicInteger(0);
	/**
	 * Set by run once a collector exists and cleared by handleRequest after it has sent the server
	 * ids, so each discovery sends them once.
	 */
	private volatile boolean pendingUpdate = false;
	/**
	 * -1 means no rule has been received yet; handleRequest turns this into -22.
	 */
	private long lastUpdated = -1;

	@Override
	public void handleRequest(ConfigChangeRequest request) {
		// The value sent is -1 when a reset is requested, -22 when no rules have arrived, and
		// otherwise the newest timestamp stored by handleResponse.
		if (request.isResetRequested()) {
			request.setJmxConfigLastUpdated(-1);
		} else {
			// nothing received yet
			if (lastUpdated == -1) {
				request.setJmxConfigLastUpdated(-22);
			} else {
				request.setJmxConfigLastUpdated(lastUpdated);
			}
		}

		if (pendingUpdate) {
			Set<String> serverIds = metricRules.getServersByDomain().keySet();
			request.setJmxServerIds(serverIds.toArray(new String[serverIds.size()]));
			pendingUpdate = false;
		}
	}

	public JmxMetricRuleManager getMetricRules() {
		return metricRules;
	}

	/** @return the JVM's platform MBean server, whose MBean registrations start refreshes */
	public MBeanServer getMBeanServer() {
		return ManagementFactory.getPlatformMBeanServer();
	}

	/**
	 * Re-reads the MBean servers and replaces the rule manager's domain map without rebuilding the
	 * collector; a null map leaves the old one in place.
	 */
	public void collectMetrics() {
		MBeanMetricReader reader = new MBeanMetricReader(new FrameCollectionContext(logger), agentContext.getMBeanServers());
		Map dataMap = reader.readServers();

		if (metricRules != null && dataMap != null) {
			logger.info(messages[6]);
			metricRules.setServersByDomain(dataMap);
		}
	}

	@Override
	public void handleResponse(ConfigChangeRequest configResponse) {
		// Long.MIN_VALUE marks "no rule seen", so lastUpdated changes only when at least one rule
		// arrived.
		long maxUpdated = Long.MIN_VALUE;

		Map<String, Set<String>> removeRules = configResponse.getDeletedEntities();

		if (null != removeRules) {
			Set<String> jmxRules = removeRules.get(EntityType.JMX_CONFIG.name());
			if (null != jmxRules && jmxRules.size() > 0) {
				Set<Long> ruleIds = new HashSet<Long>();
				for (String ruleId : jmxRules) {
					// All ids are parsed before any rule is removed, so a non-numeric id throws
					// NumberFormatException out of this method and nothing is removed.
					ruleIds.add(Long.valueOf(ruleId));
				}
				metricRules.removeRules(ruleIds);
			}
		}

		// Save JMXMetricRules
		JMXMetricRule[] jmxRules1 = configResponse.getJmxMetricRules();
		if (null != jmxRules1 && (jmxRules1.length > 0)) {
			metricRules.registerRules(jmxRules1);
			for (JMXMetricRule rule : jmxRules1) {
				if (rule.getLastUpdated() > maxUpdated)
					maxUpdated = rule.getLastUpdated();
			}
		}

		// Save JMXVirtualMetricRules
		JMXMetricRule[] jmxVirtualRules1 = configResponse.getJmxVirtualMetricRules();
		if (null != jmxVirtualRules1 && (jmxVirtualRules1.length > 0)) {
			metricRules.registerRules(jmxVirtualRules1);
			for (JMXMetricRule rule : jmxVirtualRules1) {
				if (rule.getLastUpdated() > maxUpdated)
					maxUpdated = rule.getLastUpdated();
			}
		}

		// For example, rules stamped 500 and 700 set lastUpdated to 700, while a response with no
		// rules keeps the previous value.
		if (maxUpdated != Long.MIN_VALUE)
			lastUpdated = maxUpdated;

		long lastFullConfigTime = configResponse.getLastFullConfigTime();
		// A positive full-config time replaces the rule maximum even when it is smaller, so a full
		// config resets the reported baseline.
		if (lastFullConfigTime > 0) {
			lastUpdated = lastFullConfigTime;
		}

		if (logger.isDebugEnabled())
			logger.debug(messages[8] + lastUpdated + messages[9] + lastFullConfigTime);
	}

	public void update(Observable o, Object arg) {
		// The event is compared by reference, so only the METRIC_GENERATION constant starts a
		// poll.
		if (arg == MetricGenerationEvents.METRIC_GENERATION) {
			if (null != collector) {
				if (logger.isDebugEnabled()) {
					logger.debug(messages[7]);
				}

				// The same CollectTask instance is scheduled after 10 ms, so the poll runs on a
				// scheduler thread rather than in the event callback.
				scheduler.schedule(collectTask, 10, AgentTimeUnit.MILLISECONDS);
			}
		}
	}

	@Override
	public void applyConfig(Map<String, String> properties) {
		// Only the timing flag can change after construction; the delay, limit and enabled
		// settings stay as the constructor set them.
		timingEnabled = StringUtils.parseBoolean(properties.get(messages[5]), timingEnabled);
	}

	public void runPeriodic() {
		// Polling and timing are skipped until the config channel is initialized and the agent is
		// enabled.
		if (agentContext.getKernel().getConfigManager().getIConfigChannel().isInitializedAndAgentEnabled()) {
			long startTime = 0;
			if (timingEnabled) {
				startTime = System.currentTimeMillis();
			}

			if (collector != null)
				collector.poll();

			// startTime stays 0 when timing is off, so nothing is added; for example, a 40 ms poll
			// adds 40 to the counter that StatsResetTask reports.
			if (startTime > 0) {
				elapsedMillis.addAndGet((int) (System.currentTimeMillis() - startTime));
			}
		}
	}

	@Override
	public void run() {
		try {
			MBeanMetricReader reader = new MBeanMetricReader(new FrameCollectionContext(logger), agentContext.getMBeanServers());
			Map dataMap = reader.readServers();

			StringBuilder messageBuffer = new StringBuilder();

			Set<String> domainsSet = dataMap.keySet();

			// With no domains, no collector is created, so update never schedules polling and no
			// server ids are sent.
			if (domainsSet.size() > 0) {

				logger.info(messages[16]
						+ reader.getServerVersion() + messages[11]);
				// The detected server version is also pushed into the transaction monitor's agent
				// config when both exist.
				TransactionMonitor txnMonitor = TransactionMonitorService4.getTransactionMonitor();
				if (null != txnMonitor) {
					if (null != txnMonitor.getAgentConfig()) {
						txnMonitor.getAgentConfig().setServerVersion(reader.getServerVersion());
					}
				}

				messageBuffer.append(messages[15]);
				for (String domain : domainsSet) {
					messageBuffer.append(domain).append(messages[12]);
				}

				messageBuffer.append("");
				logger.info(messageBuffer.toString());

				// The rules receive the domain map before the collector is built on them, and
				// pendingUpdate is set only after the collector is assigned.
				metricRules.setServersByDomain(dataMap);

				collector = new JmxMetricCollector(metricSource, metricRules, scheduler);
				pendingUpdate = true;
				logger.info(messages[14]);

			} else {
				logger.error(messages[13]);
			}

		} catch (Throwable e) {
			// Any failure here leaves collector null, and run is not scheduled again, so polling
			// stays off.
			logger.error(messages[10], e);
		}

	}

	public void stop() {
		// Only the one-shot discovery handle is cancelled, with true passed to cancel; the
		// fixed-rate StatsResetTask handle is left alone.
		pollingHandle.cancel(true);
	}

	private static char[] toXorChars ( final String target) {

		 final char[] result = target.toCharArray();
		 
		// A single-character array has its first char XORed with 69; longer arrays are returned
		// unchanged.
		if (result.length < 2) {
			result[0] = (char) (result[0] ^ 69);
		} 
		
		return result;
	}
	
	private static String xorDecode ( final char[] result) {
		
		// Each char is XORed in place with a key chosen by its index modulo 5, so the key cycle
		// repeats every five characters, and the result is interned.
		for (int i = 0; i < result.length; i++) {

			final int xorMod = i % 5;
			int xorKey;
			switch (xorMod) {
				case 0: 
					xorKey = 23;
					break;
				case 1: 
					xorKey = 41;
					break;
				case 2: 
					xorKey = 55;
					break;
				case 3: 
					xorKey = 22;
					break;
				default: 
					xorKey = 69;
					break;
			}
			final char keyedChar = (char) (result[i] ^ xorKey);
			result[i] = keyedChar;
		}
		
		return (new String(result)).intern();
	}

	/**
	 * One instance is reused for every poll that update schedules.
	 */
	private Task collectTask = new CollectTask(this);

	/**
	 * These static accessors give CollectTask and StatsResetTask package access to private state.
	 */
	static JmxMetricCollector getCollector(JmxMonitoringService jmxMonitoringService) {
		return jmxMonitoringService.collector;
	}

	static Logger getLogger() {
		return logger;
	}

	static boolean isTimingEnabled(JmxMonitoringService jmxMonitoringService) {
		return jmxMonitoringService.timingEnabled;
	}

	static AtomicInteger getElapsedMillis(JmxMonitoringService jmxMonitoringService) {
		return jmxMonitoringService.elapsedMillis;
	}

}
