/*
 * Turns a collector's count of dropped events into a warning. Each run reads the source
 * collector's pending count and sets it to zero. When the count was positive, it builds a message
 * with the count and the collector's maxSize. It then sends that message as a WARN agent event
 * through the source's configService and writes it to the source's diagnostic logger.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Reports the number of events dropped since the last run as an agent warning event and resets that count.
 */
class DroppedEventReporter implements Task
{
    private final DiagnosticCollector source;
    final DiagnosticCollector target;

    private static final String[] strings;


    /**
     * The arguments come target first and source second, the reverse of the field order, and run
     * reads only source.
     */
    public DroppedEventReporter(DiagnosticCollector target, DiagnosticCollector source)
    {
        this.target = target;
        this.source = source;
    }

    public void run()
    {
        int lostCount = DiagnosticCollector.getPendingCount(source);
        // The count is zeroed before the check, so a zero or negative value is cleared too and the
        // next run starts from 0.
        DiagnosticCollector.setPendingCount(source, 0);
        if (lostCount <= 0)
            return;
        // The message is table text, the count, more table text and source.maxSize; for example, 7
        // dropped events with a maxSize of 500 put 7 and 500 into the text.
        StringBuilder sb = new StringBuilder();
        sb.append(strings[1]);
        sb.append(lostCount);
        sb.append(strings[0]);
        sb.append(source.maxSize);
        sb.append("");

        String message = sb.toString();

        // Timestamped with the current clock time, with an empty property map and the message as
        // its text.
        AgentEventData data = new AgentEventData(Clock.currentTimeMillis(),
                                                 NotificationSeverity.WARN,
                                                 EventType.AGENT_EVENT,
                                                 CollectionUtils.emptyMap(), message);
        // The same text goes out as an event through configService and into the local warning log.
        source.configService.sendEvent(data);
        source.diagnosticLogger.warn(message);
    }
    
    static {
        String[] tmp = new String[2];
        {
            char[] chars = "".toCharArray();
            {
                int mod = chars.length;
                char[] tmpArray = chars;
                for (int chr = 0; mod > chr; chr++) {
                    int modVal = chr % 5;
                    tmpArray[chr] ^= ((modVal == 0) ? (27) : ((modVal == 1) ? (37) : ((modVal == 2) ? (60) : ((modVal == 3) ? (73) : (123)))));
                }
                tmp[0] = new String(tmpArray).intern();
            }
        }
        {
            char[] chars = "".toCharArray();
            {
                int mod = chars.length;
                char[] tmpArray = chars;
                for (int chr = 0; mod > chr; chr++) {
                    int modVal = chr % 5;
                    tmpArray[chr] ^= ((modVal == 0) ? (27) : ((modVal == 1) ? (37) : ((modVal == 2) ? (60) : ((modVal == 3) ? (73) : (123)))));
                }
                tmp[1] = new String(tmpArray).intern();
            }
        }
        strings = tmp;
    }

}
