package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver;

import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxConstants;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxService;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.ConfigurationException;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAccessor;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAttributeMetric;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxMetricRuleManager;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxValueExtractor;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MBeanMetricQuery;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry2;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.statistics.AManagedObject;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere.ServerConfigLoader;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere.WebSphereMetricsTask;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere.WebSphereTracker;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.TimeoutException;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.QueryExp;

public class JmxMetricCollector {

	private static final Logger logger = Logger.getLogger(decode(xorChars("")));

	
	public static final String DEFAULT_KEY_PROPERTY = decode(xorChars(""));
	public static final String TYPE_KEY_NAME = decode(xorChars(""));
	public static final String WAS = decode(xorChars(""));
	private static final int TIMEOUT_MILLIS = 5000;

	// encoded strings, decoded at class load
	private static final String[] STRINGS = {
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
		decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars(""))
	};

	private final Scheduler taskExecutor;
	private final MBeanNameQuerier queryContext = new MBeanNameQuerier();
	
	protected MetricRegistry2 helper;
	
	// websphere stuff
	private WebSphereTracker webSphereTracker = null;

	private WebSphereMetricsTask webSphereTask = null;

	private boolean webSphereFailed = false;  // indicator flag if the websphere tracker could not be initialized. 

	private int errorCount = 0;

	private volatile boolean paused = false;

	private JmxMetricRuleManager metricSource;

	private MetricRegistry jmxRegistry;

	/**
	 * Number of polls since the metrics that only increase until a server restart were last collected.
	 * Every (60 / POLL_INTERVAL) polls these metrics are collected as well.
	 * 
	 * @see {@link JmxConstants#POLL_INTERVAL} for information on interval
	 */
	private short pollCounter = 0;

	private PoolLimitReporter flushTask;

    public JmxMetricCollector() {
        this.taskExecutor = null;
    }

    public JmxMetricCollector(MetricRegistry jmxRegistry, JmxMetricRuleManager metricSource, Scheduler taskExecutor) {
		this.helper = new MetricRegistry2();
		this.metricSource = metricSource;
		this.jmxRegistry = jmxRegistry;
		this.taskExecutor = taskExecutor;
		this.flushTask = new PoolLimitReporter(this, this.helper);
	}

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

	@SuppressWarnings("unchecked")
	public void poll() {
        if (paused) {
            return;
        }
		boolean locked = false;
		try {
			// increase the poll counter
			pollCounter++;
			
			// every (60 / POLL_INTERVAL) polls clear the flag so that metrics which only increase until a server restart are collected too
			boolean firstInterval = true;
			if (pollCounter == 60/JmxConstants.POLL_INTERVAL){
				firstInterval = false;
				pollCounter = 0;
			}
			
			if (!(locked = metricSource.tryLock())) {
				return;
			}
			if (metricSource.hasMonitoredDomain() 
					&& WAS.equals(JmxService.appServerType) && ServerConfigLoader.getInstance() != null) {
				if (null == webSphereTask){
					// use a new tasks instance
					webSphereTask = new WebSphereMetricsTask(jmxRegistry);
					webSphereTracker = null;  // and clear the instances as well to force new instances. 
				}
				webSphereTask.collect(metricSource.groupActiveRules());
			}

			Collection<MBeanMetricQuery> queries = metricSource.getActiveRules().values();
			if (logger.isDebugEnabled()) {
				logger.debug(STRINGS[48] + queries.size());
			}
			for (MBeanMetricQuery query : queries) {
				try {
					// -- skip excluded metric rules
					if (shouldSkipMetric(query)) {
						continue;
					}

					// is this rule using the keyed domain support?
					if (metricSource.hasMonitoredDomain() 
							&& (query.isKeyedDomain() || query.isWildcardDomain()) 
							&& !webSphereFailed) {
					    if (null == webSphereTracker) {
					        try {
                                webSphereTracker = new WebSphereTracker(this.jmxRegistry, this.metricSource);
					        } catch (Throwable t) {
					            webSphereFailed = true;
					            logger.error(STRINGS[47], t);
					            continue;
					        }
					    }
						if (query.isKeyedDomain() && !WAS.equals(JmxService.appServerType)){
							webSphereTracker.collectKeyed(query);
							continue;
						}
						
						if (query.isWildcardDomain() ){
							webSphereTracker.collectWildcard(query);
						}
						continue;
					}

					// not using the keyed support, just call the normal process
					collectAttribute(query, firstInterval);
				} catch (Throwable t) {
					if (t instanceof ConfigurationException) {
						if (errorCount % (JmxConstants.POLL_INTERVAL * 20) == 0) {
							logger.error(t.getMessage());
							errorCount = 0;
						}
						errorCount++;
						break;
					}
					logger.error(STRINGS[49], t);
				}
			}
		} finally {
			// -- first release the locks this poll took
			if (locked) {
				metricSource.unlock();
			}
			if (flushTask != null){
				// -- trigger a report of the pool limits
				flushTask.reportPoolLimits();
			}
		}

	}
	
	/**
	 * Helper method to check that determines if the metric should be skipped.
	 */
	private boolean shouldSkipMetric(MBeanMetricQuery query){
		boolean debug = logger.isDebugEnabled();

		// -- skip already included rules
		if (query.isIncluded()) {
			if (debug) {
				logger.debug(STRINGS[9] + query.getMetricRule() + "");
			}
			return true;
		}
		// -- skip disabled metric rules
		if (!query.getMetricRule().isEnabled()) {
			if (debug) {
				logger.debug(STRINGS[8] + query.getMetricRule() + STRINGS[10]);
			}
			return true;
		}
		if (metricSource.matchesExcludeRule(query.getObjectName())) {
			if (debug) {
				logger.debug(STRINGS[8] + query.getMetricRule() + "");
			}
			return true;
		}
		
		return false;
	}

	private boolean shouldSkipAttribute(ObjectName objectName, JmxAttributeMetric attributeMetric, boolean skipForeverIncreasing){

		// if it should be excluded, then return, do not collect (and log)
		if (metricSource.matchesExcludeRule(objectName)) {
			if (logger.isDebugEnabled()) {
				logger.debug(STRINGS[6] + objectName);
			}
			return true;
		}
		
		// skip metrics that only increase until a server restart unless this poll collects them.
		if (attributeMetric.isForeverIncreasing() && skipForeverIncreasing){
			if (logger.isDebugEnabled()) {
				logger.debug(STRINGS[3] + attributeMetric + STRINGS[4]);
			}
			return true;
		}
		
		// skip names on which the attribute was not found before
		if (attributeMetric.hasName(objectName)) {
			if (logger.isDebugEnabled()) {
				logger.debug(STRINGS[7] + objectName + STRINGS[5]);
			}
			return true;
		}
		return false;
	}
	/**
	 * @param skipForeverIncreasing -- this flag determines if we will skip metrics that only increase until a server restart.
	 */
	@SuppressWarnings("unchecked")
	private void collectAttribute(MBeanMetricQuery query, boolean skipForeverIncreasing) throws Exception {
		String serverDomain = query.getDomain();
		final Map it = metricSource.getServersByDomain();
		Set<MBeanServer> servers = (Set<MBeanServer>) it.get(serverDomain);
		if (servers == null || servers.size() ==0) {
			if (logger.isDebugEnabled()) {
				logger.debug(STRINGS[29] + serverDomain + STRINGS[20]);
			}
			return;
		}
		ObjectName objectName = query.getObjectName();
		QueryExp queryExp = query.getQueryExp();

		boolean anyResults = false;

		for (JmxAttributeMetric attributeMetric : query.getAttributes()) {
			// Skip attributes that were disabled on an earlier poll.

			if (attributeMetric.isReported()) {
				if (logger.isDebugEnabled()){
					logger.debug(STRINGS[13] + attributeMetric + "");
				}
				continue;
			}

			for (MBeanServer server : servers) {
				Object value = null;

				// -- start a query task
				MBeanQueryTask queryTask = new MBeanQueryTask(queryContext, objectName, queryExp, server);
				ScheduledTask future = taskExecutor.schedule(queryTask, 0L, AgentTimeUnit.MILLISECONDS);
				Set<ObjectName> names = null;
				try {
					// 5 seconds to wait for the names to come back:
					names = (Set<ObjectName>) future.get(TIMEOUT_MILLIS);
				} catch (TimeoutException e) {
					String messageFormat = STRINGS[37];
					logger.info(String.format(messageFormat, attributeMetric));
					future.cancel(true);
					query.setIncluded(true);
				}

				if(names == null || names.size() == 0) {
					if (logger.isDebugEnabled()) {
						logger.debug(STRINGS[30] + objectName + STRINGS[28] + queryExp + STRINGS[11]
								+ server + "");
					}
					continue; // move on to the next server
				}

				// we do have results so note it for later
				anyResults = true;

				// for each name found from the query or pattern, collect the value(s)
				for (ObjectName bean : names) {

					// -- collect from mbean server
					try {
						// make sure that we should collect this metric
						if (shouldSkipAttribute(bean, attributeMetric, skipForeverIncreasing)) {
							continue;
						}

						try {
							value = fetchAttribute(server, attributeMetric, bean);

						} catch (AttributeNotFoundException anfe) {
							// add the name so we know to exclude it next time
							attributeMetric.addName(bean);
							logger.warn(STRINGS[32] + attributeMetric.getAttributeName() + STRINGS[24] + bean + STRINGS[14] +
									server + STRINGS[36]);
							if (logger.isDebugEnabled()){
								logger.debug(anfe.toString(), anfe);
							}
							// jump to next iteration
							continue;
						} catch (InstanceNotFoundException infe) {
							logger.warn(STRINGS[18] + attributeMetric.getAttributeName() + STRINGS[24] + bean + STRINGS[14] +
									server + STRINGS[36]);
							// value keeps its previous state
						}
						// update the export status
						attributeMetric.setExported(false);

						// -- place the value in the proper place in the attribute context (various aggregates)
						if (null != value) {
							Long longValue = JmxValueExtractor.extractLong(value, attributeMetric.getDefinition());
							if (null != longValue) {
								// negative values are skipped
								if (longValue > -1) {
									// report one metric for each name
									String resolveInstance = resolveMetricName(query, bean);
									MetricEvent metric = jmxRegistry.register(query.getMetricCategory(),
											resolveInstance, attributeMetric.getMetricName(), attributeMetric);
									jmxRegistry.record(metric, attributeMetric, longValue);
									if (!StringUtils.isEmpty(query.getBeanName())
											&& !StringUtils.isEmpty(attributeMetric.getFieldName())) {
										AManagedObject managedObject = helper.getOrCreate(query.getBeanName(),
												query.getMetricCategory(), bean.getCanonicalName());
										if (managedObject != null){
											managedObject.setValue(attributeMetric.getFieldName(), longValue.intValue());  // the value is stored as an integer
										}
									}
								} else if (logger.isDebugEnabled()) {
									logger.debug(STRINGS[34] + query + STRINGS[17] + STRINGS[22] + longValue + "");
								}
							} else {
								logger.warn(STRINGS[25] + attributeMetric.getAttributeName() + STRINGS[31]
										+ value.getClass() + STRINGS[38] + value + STRINGS[19]);
								attributeMetric.setReported(true);
							}
						} else {
							logger.warn(STRINGS[33] + attributeMetric.getAttributeName()  + "");
							attributeMetric.incrementCount(); // Increment null value count.
						}


					} catch (Exception ex) {
						if (ex instanceof ConfigurationException){
							throw ex;
						}else {
							// stop polling this metric forever if we get an unhandled exception. 
							attributeMetric.setReported(true);
							logger.error(STRINGS[39] + attributeMetric.getAttributeName() + STRINGS[24] + bean
									+ STRINGS[14] + server + STRINGS[15], ex);
						}
					}
				}
			}

			if (attributeMetric.isExported()) {
				attributeMetric.setReported(true);

				logger.warn(STRINGS[13] + attributeMetric.getAttributeName()
						+ STRINGS[35] + STRINGS[26]);
			}

			if (attributeMetric.getCount() > JmxConstants.MAX_NULL_VALUE_COUNT) {
				attributeMetric.setReported(true);
				logger.warn(STRINGS[13] + attributeMetric.getAttributeName()+ STRINGS[12] +
						STRINGS[27] + JmxConstants.MAX_NULL_VALUE_COUNT +
						STRINGS[21]);
			}
		}

		if (!anyResults && logger.isDebugEnabled()) {
			logger.debug(STRINGS[16] + objectName + STRINGS[17] + STRINGS[23] + queryExp + "");
		}
	}

	protected String resolveMetricName(MBeanMetricQuery query, ObjectName beanName) {
	    
		 String name = query.getResolvedInstanceName();
		 if (null == name) {
	        String identifier = query.getInstanceIdentifier();
	        if (identifier != null) {
	            // first, check if it matches a pattern
	            name = resolveNameFromPattern(beanName, identifier);
	            if (name != null){
	                return name;
	            }
	       
	            final StringTokenizer stringTokenizer = new StringTokenizer(identifier, "");
	            while (stringTokenizer.hasMoreTokens()) {
	                String key = stringTokenizer.nextToken();
	                if (logger.isTraceEnabled()) {
	                    logger.trace(STRINGS[42] + key + STRINGS[40] + beanName.getKeyProperty(key) + "");
	                }
	                // the type key contributes no instance name
	                if (identifier.equals(TYPE_KEY_NAME)){
	                    name = null;
	                }else{
	                    String namePart = beanName.getKeyProperty(key);
	                    if (StringUtils.isBlank(namePart)) {
	                        continue;
	                    }
	                    if (StringUtils.isBlank(name)) {
	                        name = namePart;
	                    }
	                    else {
	                        // -- join instance name components
	                        name = name + "" + namePart;
	                    }
	                }
	            }
	            return name;
	        }
	              
	        if (logger.isTraceEnabled()) {
	            logger.trace(STRINGS[41] + beanName.getKeyProperty(defaultKeyProperty()));
	        }
	        name = beanName.getKeyProperty(defaultKeyProperty());
		}
		return name;
	}

	public static String resolveNameFromPattern(ObjectName beanName, String identifier) {
	    try {

	        final int poundIndex = identifier.indexOf(STRINGS[46]);
	        if (poundIndex == -1) {
	            return null;
	        }
	        
	        String replacementText = identifier.substring(poundIndex + 1);  // grab everything after the marker

	        // -- check if the remaining string is valid
	        if (!replacementText.startsWith(STRINGS[45]) || !replacementText.endsWith("")){
	        	// -- skipping
	            return null;
	        }

	        // -- now extract the key and delimiter
	        String key = beanName.getKeyProperty(identifier.substring(0, poundIndex));
	        String delimiter = replacementText.substring(replacementText.indexOf("") + 1, replacementText.indexOf("") );
	        int start = replacementText.indexOf("");
	        int end = replacementText.indexOf("");

	        // -- if any of the values are invalid then we are skipping
	        if (start <= 0 || end <= 0 || start >= end || null == key) {
	            return null;
	        }

	        final String[] keys = key.split(delimiter);

	        replacementText = replacementText.substring(start + 1, end);
	        final String[] split = replacementText.split("");

	        StringBuilder builder = new StringBuilder();

	        for (String position : split) {
	            int posInt = Integer.parseInt(position);
	            if (posInt < keys.length) {
	                builder.append(keys[posInt]);
	            } else {
	                // position out of bounds, append the fallback text
	                builder.append(STRINGS[43]);
	            }
	        }

	        return builder.toString();
	    } catch (Throwable t) {
	        logger.error(STRINGS[44] + identifier + STRINGS[17] + t);
	        return null;
	    }

	}
	/**
	 * Returns the JMX key property used when the instance name specifies none. Subclasses may
	 * override this method to return a key property that fits their JMX provider.
	 */
	protected String defaultKeyProperty() {
	    return DEFAULT_KEY_PROPERTY;
	}

	/**
	 * Get the attribute from the server
	 */
	protected Object fetchAttribute(MBeanServer server, JmxAttributeMetric attributeMetric, ObjectName objectName)
			throws Exception {
		final String attribute = attributeMetric.getAttributeName();
		if (logger.isDebugEnabled()) {
			logger.debug(STRINGS[1] + attribute + STRINGS[2] + objectName + STRINGS[0] + server + "");
		}
		if (JmxAccessor.isUnknownAttribute(server, attribute, objectName)) {
			return JmxAccessor.getAttributeValue(server, attribute, objectName);
		}
		return server.getAttribute(objectName, attribute);
	}



	private static char[] xorChars(String sval)
	{
		char[] carray = sval.toCharArray();

		if (carray.length < 2)
		{
			carray[0] ^= 0x18;
		}

		return carray;
	}

	private static String decode(char[] carray)
	{
		for (int i = 0, icarrayLength = carray.length; i < icarrayLength; i++)
		{
			char c = carray[i];

			switch (i % 5)
			{
				case 0:
					c ^= 0x7d;
					break;
				case 1:
					c ^= 0x2d;
					break;
				case 2:
					c ^= 0x65;
					break;
				case 3:
					c ^= 0x5f;
					break;
				default:
					c ^= 0x18;
					break;
			}

			carray[i] = c;
		}

		return new String(carray).intern();
	}

	static Logger getLogger() {
		return logger;
	}

}
