package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricObservable;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.spi.EventPublisher;
import org.apache.log4j.Logger;

import java.util.Observable;
import java.util.Observer;

class MetricsWarningObserver implements Observer {
	private static final String messageFormat =
		String.format(decodeString(stringToXorChars("")), TransactionMonitorService4.getComponentId());
	private MetricObservable metricObservable;
	private final Logger logger = Logger
		.getLogger(_STRINGS.get(1));

	MetricsWarningObserver(MetricsService metricsService) {
		metricObservable = metricsService.getMetricEngine().getMetricObservable();
		metricObservable.addObserver(this);
	}

	public void update(Observable o, Object arg) {
		long metrics = TransactionMonitorService4
			.getTransactionMonitor()
			.getMetricsService().getMetricEngine()
			.getMetricCount();

		if (metrics >= TransactionMonitorService4.getMaxEntries()) {
			sendWarningEvent(TransactionMonitorService4.getMaxEntries(), metrics);
			TransactionMonitorService4.disableMonitor();
		}
	}

	private void sendWarningEvent(final int maxEntries, final long metrics) {
        final AgentEventData agentEventData = new AgentEventData(
	    	Clock.currentTimeMillis(),
    		NotificationSeverity.WARN,
    		EventType.AGENT_EVENT,
		    null,
		    String.format(_STRINGS.get(0), metrics, maxEntries)
	    );

        final AgentRuntimeApi agentRuntime = (AgentRuntimeApi) TransactionMonitorService4.getInstance().getServiceContext();
        final EventPublisher eventPublisher = AgentConfiguration.getEventPublisher();
        EventRetryTask retryTask = new EventRetryTask(agentEventData, agentRuntime, eventPublisher);

        retryTask.attemptDelivery();
	}


	void unregister() {
		if (metricObservable != null) {
			metricObservable.deleteObserver(this);
		}
	}

	private static final java.util.List<String> _STRINGS = new java.util.ArrayList<>(2);

	static {
        final String[] _TEMP_STRINGS = new String[2];
    	_TEMP_STRINGS[0] = decodeString(stringToXorChars(""));
    	_TEMP_STRINGS[1] = decodeString(stringToXorChars(""));

        for (String _string : _TEMP_STRINGS)
        {
            _STRINGS.add(_string);
        }
    }

	// Reverses the XOR obfuscation of string constants.
	private static char[] stringToXorChars(String src)
    {
        char[] chars = src.toCharArray();
        int length = chars.length;

        if (length < 2) {
            chars[0] ^= '\\';
        }

        return chars;
    }

    private static String decodeString(char[] cipherText)
    {
        char[] chars = cipherText;
        int length = chars.length;

        for (int i = 0; i < length; i++)
        {
            char aChar = chars[i];

            switch (i % 5)
            {
	            case 0:
	                chars[i] = (char)(aChar ^ '\u0003');
	                break;
	            case 1:
	                chars[i] = (char)(aChar ^ '-');
	                break;
	            case 2:
	                chars[i] = (char)(aChar ^ '\f');
	                break;
	            case 3:
	                chars[i] = (char)(aChar ^ 'Z');
	                break;
	            default:
	                chars[i] = (char)(aChar ^ '\\');
            }

        }

        String theString = new String(chars);
        return theString.intern();
    }

}
