package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.MetricCounter;
import com.fenvetra.ee.agent.util.reflect.ErrorContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataCollector {

    public static DataCollector sharedInstance = new DataCollector(CollectionUtils.newMap(), CollectionUtils.newMap());

    /**
     * The limits are reached when the count is exceeded and a marker value is placed.
     */
    private Map<String, ArrayList<Object>> dataByKey = null;
    private Map<String, MetricCounter> metricsByKey = null;
    private boolean keyLimitReached;
    private boolean metricKeyLimitReached;
    private boolean valueLimitReached;
    private boolean metricLimitReached;

    private int maxKeys;
    private int maxValuesPerKey;
    private int maxSnapshotLength;

    private Map<String, String> cachedSnapshot = null;

    public DataCollector() {
        // load the limits.
        maxKeys = TransactionMonitorService4.getTransactionMonitor().getMaxDepth();
        maxValuesPerKey = TransactionMonitorService4.getTransactionMonitor().getSampleRate();
        maxSnapshotLength = TransactionMonitorService4.getTransactionMonitor().getMinDuration();
    }

    private DataCollector(Map<String, ArrayList<Object>> dataByKey, Map<String, MetricCounter> metricsByKey) {
        super();

        this.dataByKey = dataByKey;
        this.metricsByKey = metricsByKey;
    }

    public boolean isFull() {
        return this != sharedInstance && dataByKey != null && dataByKey.size() >= maxKeys;
    }

    /**
     * True once the snapshot of this collector has been taken: later values no longer reach it.
     */
    public boolean isFlushed() {
        return this != sharedInstance && cachedSnapshot != null;
    }

    public boolean addValue(String key, Object value) {
        if (dataByKey == null) {
            dataByKey = new LinkedHashMap<String, ArrayList<Object>>();
        }

        ArrayList<Object> values = getOrCreateList(key);
        if (values != null) {
            values.add(value);
        } else {
            return false;
        }
        return true;
    }

    private ArrayList<Object> getOrCreateList(String key) {
        ArrayList<Object> values = dataByKey.get(key);
        if (values == null) {
            if (dataByKey.size() >= maxKeys) {
                // don't allow any more keys
                keyLimitReached = true;
                return null;
            }

            values = new ArrayList<Object>(4);
            dataByKey.put(key, values);
        }

        if (values.size() >= maxValuesPerKey) {
            if (!valueLimitReached) {
                values.add(encodedStrings[2] + maxValuesPerKey + encodedStrings[1]);
                valueLimitReached = true;
            }

            // don't allow any more values
            return null;
        }

        return values;
    }

    public boolean addMetric(String key, int value) {
        if (metricsByKey == null) {
            metricsByKey = new HashMap<String, MetricCounter>(4);
        }

        MetricCounter metricCounter = getOrCreateMetric(key);
        if (metricCounter != null) {
            metricCounter.addValue(value);
        } else {
            return false;
        }
        return true;
    }

    private MetricCounter getOrCreateMetric(String key) {
        MetricCounter metricCounter = metricsByKey.get(key);
        if (metricCounter == null) {
            if (metricsByKey.size() >= maxKeys) {
                // don't allow any more metric keys ...
                metricKeyLimitReached = true;
                return null;
            }

            metricCounter = new MetricCounter();
            metricsByKey.put(key, metricCounter);
        }

        if (metricCounter.getCount() >= maxValuesPerKey) {
            if (!metricLimitReached) {
                // marker value noting that the limit was reached
                metricCounter.addValue(-123);
                metricLimitReached = true;
            }

            // don't update this metric anymore
            return null;
        }

        return metricCounter;
    }

    public Map<String, String> getSnapshot() {
        int altFlow = AgentState.altFlowMode;

        if (cachedSnapshot != null) {
            return cachedSnapshot;
        }

        Map<String, String> snapshot;

        if (isDataEmpty() && isMetricsEmpty()) {
            snapshot = CollectionUtils.newMap();
            if (altFlow == 0) {
                return cachedSnapshot = CollectionUtils.unmodifiableCopy(snapshot);
            }
        }

        snapshot = new HashMap<String, String>();

        if (!isDataEmpty()) {
            for (String key : dataByKey.keySet()) {
                snapshot.put(key, CollectionUtils.toDisplayString(dataByKey.get(key), maxSnapshotLength));
                if (altFlow != 0) {
                    break;
                }
            }

            if (keyLimitReached) {
                snapshot.put(encodedStrings[8], encodedStrings[6]);
            }
        }

        if (!isMetricsEmpty()) {
            for (String key : metricsByKey.keySet()) {
                snapshot.put(encodedStrings[5] + key + "", encodedStrings[3] + metricsByKey.get(key).format(maxSnapshotLength));
                if (altFlow != 0) {
                    break;
                }
            }

            if (metricKeyLimitReached) {
                snapshot.put(encodedStrings[4], encodedStrings[7]);
            }
        }

        return cachedSnapshot = CollectionUtils.unmodifiableCopy(snapshot);
    }

    private boolean isDataEmpty() {
        return dataByKey == null || dataByKey.size() == 0;
    }

    private boolean isMetricsEmpty() {
        return metricsByKey == null || metricsByKey.size() == 0;
    }
    protected static final Logger log = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * Called when a method that was identified as part of leaf context is exectuted. Data about the arguments, the result, thrown exception, faulty condition of the method can be collected.
     *
     * @param invokedObject   the object for which the instance method was called
     * @param className       the class in which the method is defined
     * @param methodName      the method being executed
     * @param args            the method arguments
     * @param caughtThrowable the exception thrown by the method (if one occurred)
     * @param result          the result returned by the method
     * @param methodState     the state of the method execution
     * @return true if the data collection should continue, false otherwise
     */
    public boolean gatherData(Object invokedObject, String className, String methodName, Object[] args,
                              Throwable caughtThrowable, Object result, int methodState) {
        if (dataByKey == null) {
            dataByKey = new LinkedHashMap<String, ArrayList<Object>>();
        }

        if (dataByKey.size() > maxKeys) {
            // we don't gather anything else ...
            return false;
        }

        InterceptorDispatcher.dispatch(this, invokedObject, className, methodName, args, caughtThrowable, result,
                methodState);

        return true;
    }

    /**
     * Implementation for getting a POJO method invocation data.
     *
     * @param pojoConfig      the related pojo definition
     * @param invokedObject   the object for which the instance method was called
     * @param className       the class in which the method is defined
     * @param methodName      the method being executed
     * @param args            the method arguments during method execution
     * @param caughtThrowable the exception thrown by the method (if one occurred)
     * @param result          the result returned by the method (if not void or exception was thrown)
     */
    void gatherPojo(POJODataGathererConfig pojoConfig, Object invokedObject, String className, String methodName, Object[] args,
                    Throwable caughtThrowable, Object result) {
        int altFlow = AgentState.altFlowMode;

        POJOMethodDefinition pojoDefinition = pojoConfig.getDefinition();
        MethodInvocationDataGathererConfig[] methodGathererConfigArray = pojoConfig.getMethodDataGathererConfigs();

        boolean pojoMethodMatches = MethodDataMatcher.matches(pojoDefinition, invokedObject, methodName, className, args,
                caughtThrowable, result);
        if (!pojoMethodMatches) {
            if (log.isDebugEnabled()) {
                log.debug(encodedStrings[0]);
            }
            return;
        }

        for (MethodInvocationDataGathererConfig methodGathererConfig : methodGathererConfigArray) {
            ErrorContext gatherResult = new ErrorContext();
            boolean shouldContinueExecution =
                    gatherWithConfig(pojoConfig, invokedObject, className, methodName, args, caughtThrowable, result,
                            methodGathererConfig, gatherResult);
            if (altFlow != 0 || !shouldContinueExecution) {
                // stop once a value could not be added
                break;
            }
        }

    }


    /**
     * Helper method for extracting data from a method execution.
     *
     * @param pojoConfig           the related pojo definition
     * @param invokedObject        the object for which the instance method was called
     * @param className            the class in which the method is defined
     * @param methodName           the method being executed
     * @param args                 the method arguments during method execution
     * @param caughtThrowable      the exception thrown by the method (if one occurred)
     * @param result               the result returned by the method (if not void or exception was thrown)
     * @param methodGathererConfig the contract dictating which data to extract and under which name to store it
     * @param gatherResult         receives the outcome of the extraction; on failure its message is stored instead
     * @return whether the value could be added
     */
    protected boolean gatherWithConfig(POJODataGathererConfig pojoConfig, Object invokedObject, String className, String methodName,
                                       Object[] args, Throwable caughtThrowable, Object result, MethodInvocationDataGathererConfig methodGathererConfig,
                                       ErrorContext gatherResult) {
        String derivedValue = MethodDataMatcher.gatherString(invokedObject, className, methodName, args, result,
                methodGathererConfig, gatherResult);

        if (gatherResult.isSuccess()) {
            // do nothing
        } else {
            derivedValue = gatherResult.getMessage();
        }

        if (log.isDebugEnabled()) {
            log.debug(encodedStrings[10] + derivedValue + encodedStrings[9] + methodGathererConfig.getName());
        }

        return addValue(methodGathererConfig.getName(), derivedValue);
    }

    /**
     * !! ENCODED STRING HELPER METHOD. This should not be modified !!
     */
    private static char[] decodeChars(String encStr) {
        char[] chars = encStr.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 36);
        }
        return chars;
    }

    /**
     * !! ENCODED STRING HELPER METHOD. This should not be modified !!
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] = (char) (chars[i] ^ (
                    ((i % 5) == 0) ? 94 :
                            ((i % 5) == 1) ? 3 :
                                    ((i % 5) == 2) ? 112 :
                                            ((i % 5) == 3) ? 68 :
                                                    36));
        }
        return new String(chars).intern();
    }

    private static final String[] encodedStrings = new String[]{
    /* 0 */decodeString(decodeChars("")),
    /* 1 */decodeString(decodeChars("")),
    /* 2 */decodeString(decodeChars("")),
    /* 3 */decodeString(decodeChars("")),
    /* 4 */decodeString(decodeChars("")),
    /* 5 */decodeString(decodeChars("")),
    /* 6 */decodeString(decodeChars("")),
    /* 7 */decodeString(decodeChars("")),
    /* 8 */decodeString(decodeChars("")),
    /* 9 */decodeString(decodeChars("")),
    /* 10 */decodeString(decodeChars("")) };
}
