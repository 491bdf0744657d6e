/*
 * Periodic task that, while its monitor is not stopped, builds a status message around the
 * monitor's current tracked count, logs it at info level and sends it as an event through the
 * monitor's reporter. ObjectMemoryMonitor.start creates it through the constructor that takes a
 * SyntheticAccessMarker.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.util.javaspecific.Task;

class StatusReportTask implements Task {

    private static final String[] strings = {decode(""), decode(""), decode("")};

    final ObjectMemoryMonitor monitor;
    /**
     * Reused across runs; run clears it with setLength(0) before building each message.
     */
    private StringBuilder buffer;

    private StatusReportTask(ObjectMemoryMonitor monitor) {
        this.monitor = monitor;
        buffer = new StringBuilder();
    }

    public void run() {
        // If it still runs after stop, it returns at once, so no report follows the end message.
        if (ObjectMemoryMonitor.isStopped(monitor)) return;

        buffer.setLength(0);
        buffer.append(strings[1])
                .append(strings[0])
                .append(ObjectMemoryMonitor.getTrackedCount(monitor))
                .append(strings[2]);
        String message = buffer.toString();
        ObjectMemoryMonitor.getLogger(monitor).info(message);
        ObjectMemoryMonitor.getReporter(monitor).sendEvent(message);
    }

    StatusReportTask(ObjectMemoryMonitor monitor, SyntheticAccessMarker marker) {
        this(monitor);
    }

    private static String decode(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
