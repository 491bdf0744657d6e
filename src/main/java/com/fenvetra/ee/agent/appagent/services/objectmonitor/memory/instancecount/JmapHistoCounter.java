package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Counts the live instances per class from the JVM's class histogram (what {@code jmap -histo}
 * prints), taken through the HotSpot diagnostic command MBean of the platform MBean server.
 * {@link #refresh()} takes a histogram; {@link #readRecords()} returns the classes of the last one
 * that the configuration includes, largest first, up to its maximum.
 */
class JmapHistoCounter implements InstanceCounter {

    private static final Logger log = Logger.getLogger(JmapHistoCounter.class);
    private static final String DIAGNOSTIC_COMMAND = "com.sun.management:type=DiagnosticCommand";
    private static final String CLASS_HISTOGRAM = "gcClassHistogram";
    static final String INSTANCES = "instances";
    static final String BYTES = "bytes";

    private volatile InstanceCountConfig config = InstanceCountConfig.defaultConfig;
    private volatile boolean running;
    private volatile String histogram;
    private volatile long takenAt;

    public boolean isSupported() {
        try {
            return ManagementFactory.getPlatformMBeanServer().isRegistered(new ObjectName(DIAGNOSTIC_COMMAND));
        } catch (Exception e) {
            return false;
        }
    }

    public void configure(InstanceCountConfig config) {
        this.config = config;
    }

    public boolean isRunning() {
        return running;
    }

    public void refresh() {
        running = true;
        try {
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            histogram = (String) server.invoke(new ObjectName(DIAGNOSTIC_COMMAND), CLASS_HISTOGRAM,
                    new Object[] {new String[0]}, new String[] {String[].class.getName()});
            takenAt = System.currentTimeMillis();
        } catch (Exception e) {
            log.warn("Class histogram not available: " + e);
        } finally {
            running = false;
        }
    }

    public List<MemoryRecord> readRecords() throws ParseException {
        String text = histogram;
        if (text == null) {
            return Collections.emptyList();
        }
        InstanceCountConfig cfg = config;
        Pattern include = cfg.getIncludePattern();
        Pattern exclude = cfg.getExcludePattern();
        List<MemoryRecord> records = new ArrayList<MemoryRecord>();
        int offset = 0;
        for (String line : text.split("\n")) {
            int lineStart = offset;
            offset += line.length() + 1;
            String[] columns = line.trim().split("\\s+");
            // rows read "<rank>: <instances> <bytes> <class name> [(module)]"
            if (columns.length < 4 || !columns[0].endsWith(":")) {
                continue;
            }
            String className = columns[3];
            if ((include != null && !include.matcher(className).matches())
                    || (exclude != null && exclude.matcher(className).matches())) {
                continue;
            }
            Map<String, String> attributes = new HashMap<String, String>(2);
            try {
                attributes.put(INSTANCES, String.valueOf(Long.parseLong(columns[1])));
                attributes.put(BYTES, String.valueOf(Long.parseLong(columns[2])));
            } catch (NumberFormatException e) {
                throw new ParseException(line, lineStart);
            }
            records.add(new MemoryRecord(className, attributes, takenAt, takenAt));
            if (records.size() >= cfg.getMaxInstances()) {
                break;
            }
        }
        return records;
    }
}
