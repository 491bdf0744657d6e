/*
 * Reports and clears the JMX polling time accumulated by JmxMonitoringService. The service
 * schedules it at a fixed 60-second rate. When timing is enabled, each run logs
 * JmxConstants.interval together with the elapsed milliseconds that runPeriodic has added since
 * the last run, then sets the counter back to zero. When timing is off, it does nothing.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxConstants;
import com.fenvetra.ee.util.javaspecific.Task;

class StatsResetTask implements Task {
	final JmxMonitoringService owner;

	private static final String messages[];
	static {
		// Both log fragments are built the same way, with the same five-key cycle chosen by index
		// modulo 5, and stored in a two-element array.
		final String messagesLocalA[];
		{
			char[] result = "".toCharArray();
			for (int i = 0; i < result.length; i++) {
				final int xorMod = i % 5;
				int xorKey;
				switch (xorMod) {
				case 0:
					xorKey = 1;
					break;
				case 1:
					xorKey = 88;
					break;
				case 2:
					xorKey = 112;
					break;
				case 3:
					xorKey = 78;
					break;
				default:
					xorKey = 2;
					break;
				}
				final char keyedChar = (char) (result[i] ^ xorKey);
				result[i] = keyedChar;
			}
			String message = (new String(result)).intern();

			result = "".toCharArray();
			for (int i = 0; i < result.length; i++) {
				final int xorMod = i % 5;
				int xorKey;
				switch (xorMod) {
				case 0:
					xorKey = 1;
					break;
				case 1:
					xorKey = 88;
					break;
				case 2:
					xorKey = 112;
					break;
				case 3:
					xorKey = 78;
					break;
				default:
					xorKey = 2;
					break;
				}
				final char keyedChar = (char) (result[i] ^ xorKey);
				result[i] = keyedChar;
			}
			String message2 = (new String(result)).intern();

			messagesLocalA = new String[2];
			messagesLocalA[0] = message;
			messagesLocalA[1] = message2;
		}

		messages = messagesLocalA;
	}

	StatsResetTask(JmxMonitoringService jmxMonitoringService) {
		owner = jmxMonitoringService;
	}

	public void run() {
		// When timing is disabled the counter is neither logged nor reset; runPeriodic also adds
		// nothing then, so the counter stays as it was.
		if (JmxMonitoringService.isTimingEnabled(owner)) {
			// For example, polls taking 40 ms and 35 ms within one minute are logged as 75, and
			// the next minute starts again from 0.
			JmxMonitoringService.getLogger()
					.info(messages[0] + JmxConstants.interval + messages[1]
							+ JmxMonitoringService.getElapsedMillis(owner).get() + "");
			JmxMonitoringService.getElapsedMillis(owner).set(0);
		}
	}

}
