/*
 * A task that reports how many warnings the source CorrelationCache counted since the last run. It
 * reads that count, resets it to zero, and, if the count is positive, sends a WARN agent event
 * with the count and warning type, then logs the same message.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.Task;

class WarningEventTask implements Task
{

    private final CorrelationCache source;
    final CorrelationCache owner;
    private static final String[] maskedStrings = new String[] {
            decode(""),
            decode("")
    };

    public WarningEventTask(CorrelationCache owner, CorrelationCache src) {
        this.owner = owner;
        this.source = src;
    }

    @Override
    public void run()
    {

        int ignoredWarnings = CorrelationCache.getOverflowCount(source);

        // Reset right after reading, so the next run reports only overflows that happen after this
        // point.
        CorrelationCache.setOverflowCount(source, 0);

        // A zero or negative count sends and logs nothing.
        if (ignoredWarnings > 0)
        {
            StringBuilder msg = new StringBuilder();
            msg.append(maskedStrings[1]).append(ignoredWarnings).append(maskedStrings[0]).append(CorrelationCache.getWarningType(source)).append("");

            String _maskedString = msg.toString();
            // The event carries the current clock time, an empty property map and the built
            // message.
            AgentEventData e = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.WARN, EventType.AGENT_EVENT, CollectionUtils.emptyMap(), _maskedString);
            TransactionMonitorService4.getTransactionMonitor().getCommonServices().sendEvent(e);
            CorrelationCache.getLogger().warn(_maskedString);
        }
    }

    /**
     * XORs each character with a value that cycles every five positions, then interns the result;
     * for example, index 5 gives 5 % 5 = 0, so that character is XORed with 12.
     */
    private static String decode(final String s)
    {
        final char[] chars = s.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
        {
            char valueToXor;
            switch (i % 5)
            {
                case 0:
                    valueToXor = 12;
                    break;
                case 1:
                    valueToXor = 95;
                    break;
                case 2:
                    valueToXor = 108;
                    break;
                case 3:
                    valueToXor = 5;
                    break;
                default:
                    valueToXor = 12;
                    break;
            }
            chars[i] ^= valueToXor;
        }
        return new String(chars).intern();
    }
}
