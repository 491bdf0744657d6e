/*
 * Measures, for each proxy health metric, how many calls there were and how many nanoseconds they
 * took, kept per thread, but only when a system property turns profiling on at class load. A
 * recording method fetches the calling thread's counters from a thread-local. markStart stamps a
 * start time there, and markEnd or recordDuration then adds the elapsed time and one call.
 * collectSnapshot sums every counter set in threadData per metric. computeDelta subtracts the
 * previous snapshot it kept, and buildReport turns either result into text lines. Snapshots and
 * reset clear the shared enabled flag while they read or clear the shared state.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class HealthDataCollector {
    static final Logger logger;

    /**
     * Fixed at class load by whether the system property is set. When false, every recording
     * method returns at once and no dumper is scheduled.
     */
    public static final boolean profilingEnabled;

    /**
     * Volatile so that recording threads see a change at once. It is cleared while snapshots or
     * resets touch the shared counters, and recordings in that window are dropped, not queued.
     */
    private static volatile boolean enabled;

    /**
     * Ten minutes, used when the interval property is missing or is not an integer.
     */
    private static final int defaultIntervalSeconds = 10 * 60;
    /**
     * The counter sets that collectSnapshot sums and that reset empties.
     */
    private static final Vector<MetricCounters> threadData;

    /**
     * The last snapshot passed to computeDelta, which is the base for the next delta. It is null
     * until the first call and again after reset.
     */
    private static Map<Integer, MetricSnapshot> previousSnapshot;

    static ThreadLocal<MetricCounters> threadState;

    /**
     * Text pieces used in the report lines and in the new-metric message printed by computeDelta.
     */
    private static final String[] decodedStrings = new String[4];

    static {
        decodedStrings[0] = xorDecode(xorToChars(""));
        decodedStrings[1] = xorDecode(xorToChars(""));
        decodedStrings[2] = xorDecode(xorToChars(""));
        decodedStrings[3] = xorDecode(xorToChars(""));

        logger = Logger.getLogger(xorDecode(xorToChars("")));

        profilingEnabled = System.getProperty(xorDecode(xorToChars(""))) != null;
        threadData = new Vector<MetricCounters>();
        enabled = true;
        previousSnapshot = null;

        if (profilingEnabled) {
            String healthInterval = System.getProperty(xorDecode(xorToChars("")));

            int interval = defaultIntervalSeconds;

            try {
                if (healthInterval == null) {
                    logger.error(xorDecode(xorToChars("")));
                } else {
                    // A non-integer value throws here, and the catch below leaves interval at its
                    // default.
                    interval = Integer.parseInt(healthInterval);
                }
            } catch (Exception parseError) {
                logger.error(xorDecode(xorToChars("")));
            }

            ProxyHealthDumper dumper = new ProxyHealthDumper();
            // Run the health dumper every interval seconds
            AgentConfiguration.getScheduler().schedule(dumper, interval, interval, AgentTimeUnit.SECONDS);
        }

        threadState = new ThreadContextLocal();
    }

    /**
     * Writers take the lock one at a time. Recording threads only read the volatile field and
     * never lock.
     */
    public static synchronized void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void markStart() {
        if (!profilingEnabled) {
            return;
        }
        
        if (!enabled) {
            return;
        }

        try {
            // The start time is stored in the calling thread's own totalCounter. A later markEnd
            // on the same thread therefore measures from the latest markStart, and calls on other
            // threads don't interfere.
            MetricCounters threadToStartPtr = threadState.get();
            threadToStartPtr.totalCounter.value = System.nanoTime();
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    public static void markEnd(ProxyHealthDataHolder.METRIC countersToUpdate) {
        if (!profilingEnabled) {
            return;
        }
        
        if (!enabled) {
            return;
        }

        try {
            MetricCounters threadToUpdatePtr = threadState.get();
            // Elapsed nanoseconds go to the metric's secondary counter and one call to its primary
            // counter. For example, a start of 1,000 and a now of 1,750 add 750 ns and a count of
            // 1. A nested markStart on the same thread overwrites the start, so an outer markEnd
            // then measures only from the inner start.
            threadToUpdatePtr.secondaryCounters[countersToUpdate.ordinal()].add(System.nanoTime() - threadToUpdatePtr.totalCounter.value);
            threadToUpdatePtr.primaryCounters[countersToUpdate.ordinal()].increment();
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Lets a caller time a span without touching the start that markStart stored. startTime must
     * come from System.nanoTime, or the difference means nothing.
     */
    public static void recordDuration(ProxyHealthDataHolder.METRIC countersToUpdate, long startTime) {
        if (!profilingEnabled) {
            return;
        }
        
        if (!enabled) {
            return;
        }

        try {
            MetricCounters threadToUpdatePtr = threadState.get();

            //recordDuration measures from the caller-supplied start time
            threadToUpdatePtr.secondaryCounters[countersToUpdate.ordinal()].add(System.nanoTime() - startTime);
            threadToUpdatePtr.primaryCounters[countersToUpdate.ordinal()].increment();
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Clears the delta base and the thread list with recording off. As a result, the next
     * computeDelta returns the whole snapshot again.
     */
    public static void reset() {
        setEnabled(false);
        previousSnapshot = null;
        threadData.clear();
        setEnabled(true);
    }

    public static Map<Integer, MetricSnapshot> collectSnapshot() {
        // Read once so that one value steers every break below. When it is nonzero, only metric 0
        // of the first counter set is examined.
        int flag = AgentState.flag;

        setEnabled(false);

        try {
            //Disable recording and wait 50ms before reading the counters
            try {
                // Calls that passed the enabled check just before it was cleared may still be
                // updating counters. The pause gives them time to finish before the sums are read.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace(System.out);
            }

            Map<Integer, MetricSnapshot> tmpSnapshot = new HashMap<Integer, MetricSnapshot>();
            for (MetricCounters t : threadData) {

                for (int i = 0; i < ProxyHealthDataHolder.METRIC.values().length; i++) {
                    // A metric with no calls on a thread is skipped, so a metric appears in the
                    // result only if some thread counted it. Keys are metric ordinals.
                    if (t.primaryCounters[i].value != 0L) {
                        MetricSnapshot metricData = tmpSnapshot.get(i);
                        if (metricData == null) {
                            metricData = new MetricSnapshot();
                            metricData.metricIndex = i;
                            tmpSnapshot.put(i,metricData);
                        }
                        // Sums across threads. Thread A with 2 calls and 300 ns plus thread B with
                        // 1 call and 100 ns gives a count of 3 and a totalTime of 400.
                        metricData.totalTime += t.secondaryCounters[i].value;
                        metricData.count += t.primaryCounters[i].value;
                    }
                    if (flag != 0) {
                        break;
                    }
                }
                if (flag != 0) {
                    break;
                }
            }

            return tmpSnapshot;
        } catch (Exception e) {
            e.printStackTrace(System.out);
        } finally {
            setEnabled(true);
        }
        // Reached only after an exception was caught. The finally block has already re-enabled
        // recording by then.
        return null;
    }

    public static Map<Integer, MetricSnapshot> computeDelta(Map<Integer, MetricSnapshot> tmpSnapshot) {
        int flag = AgentState.flag;

        setEnabled(false);

        try {
            Map<Integer, MetricSnapshot> tmpDelta = new HashMap<Integer, MetricSnapshot>();
            for (Integer i : tmpSnapshot.keySet()) {
                MetricSnapshot tmpData = tmpSnapshot.get(i);

                // Compute the delta between the current snapshot and the most recent one.
                if (previousSnapshot == null) {
                    // On the first call the snapshot becomes the base and is returned whole, the
                    // same map object serving both roles. With an empty snapshot the loop never
                    // runs, and the empty map becomes the base at the end.
                    previousSnapshot = tmpSnapshot;
                    return tmpSnapshot;
                } else {
                    MetricSnapshot prevData = previousSnapshot.get(i);
                    // A metric that is not in the base is reported with its full current values.
                    if (prevData == null) {
                        System.out.println(decodedStrings[3]);
                        tmpDelta.put(i, tmpData);
                        if (flag == 0) {
                            continue;
                        }
                    }
                    MetricSnapshot deltaData = new MetricSnapshot();
                    // Example: a base of 5 calls and 2,000 ns against current values of 8 calls
                    // and 3,200 ns gives a delta of 3 calls and 1,200 ns.
                    deltaData.count = tmpData.count - prevData.count;
                    deltaData.totalTime = tmpData.totalTime - prevData.totalTime;
                    deltaData.metricIndex = tmpData.metricIndex;
                    tmpDelta.put(i, deltaData);
                    if (flag != 0) {
                        break;
                    }
                }
            }
            // The current snapshot replaces the base, so each call measures from the one before
            // it.
            previousSnapshot = tmpSnapshot;
            return tmpDelta;
        } catch (Exception e) {
            e.printStackTrace(System.out);
        } finally {
            setEnabled(true);
        }
        return null;
    }

    /**
     * Returns the vector field itself, so callers see the collector's live list and can change it.
     */
    static Vector getThreadData() {
        return threadData;
    }

    /**
     * Takes a raw map, which must hold MetricSnapshot values for buildReport to iterate it.
     */
    static StringBuilder formatReport(Map tmpSnapshot) {
        return buildReport(tmpSnapshot);
    }

    /**
     * A null map gives an empty builder.
     */
    private static StringBuilder buildReport(Map<Integer, MetricSnapshot> tmpSnapshot) {
        int flag = AgentState.flag;

        StringBuilder sb = new StringBuilder();

        if (tmpSnapshot != null) {
            ProxyHealthDataHolder.METRIC[] allMetrics = ProxyHealthDataHolder.METRIC.values();
            for (MetricSnapshot t : tmpSnapshot.values()) {
                double avgtime = 0;
                // Dividing the nanoseconds per call by 1000 gives microseconds, so 4,000,000 ns
                // over 4 calls gives 1000.0. A count of zero or less, which a delta can produce,
                // leaves the average at 0.
                if (t.count > 0)
                    avgtime = ((double) t.totalTime) / ((double) t.count) / 1000;

                // metricIndex is used as an index into METRIC.values(), so it must be a valid
                // ordinal.
                sb.append(decodedStrings[2] + allMetrics[t.metricIndex].name() + decodedStrings[1] + avgtime + decodedStrings[0] + t.count + "\n");
                if (flag != 0) {
                    break;
                }
            }
        }
        return sb;
    }



//////// Utility code ///////////

    private static char[] xorToChars(String s) {
        // A string shorter than two characters has its first character XORed with 110 before
        // decoding. Longer strings pass through unchanged.
        char[] a0 = s.toCharArray();
        if (a0.length < 2) {
            a0[0] ^= 110;
        }
        return a0;
    }

    // XOR-decodes the characters in place with a repeating five-value key.
    private static String xorDecode(char[] a0) {
        // The key repeats every five positions, so positions 0 and 5 both use 25. XORing with the
        // same key a second time restores the input.
        for (int i = 0; i < a0.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 110;
                    break;
            }
            a0[i] = (char) (a0[i] ^ key);
        }

        // Interned so that equal decoded strings share one pooled instance.
        return new String(a0).intern();
    }

 }
