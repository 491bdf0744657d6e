/*
 * Runs one poll of the owning service's current JMX collector each time it is scheduled, and logs
 * any Throwable from that poll instead of letting it reach the scheduler thread.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.util.javaspecific.Task;

class CollectTask implements Task {
	final JmxMonitoringService owner;

	private static final String message;
	static {
		final char[] result = "".toCharArray();
		for (int i = 0; i < result.length; i++) {
			final int xorMod = i % 5;
			int xorKey;
			switch (xorMod) {
			case 0:
				xorKey = 27;
				break;
			case 1:
				xorKey = 116;
				break;
			case 2:
				xorKey = 72;
				break;
			case 3:
				xorKey = 54;
				break;
			default:
				xorKey = 12;
				break;
			}
			final char keyedChar = (char) (result[i] ^ xorKey);
			result[i] = keyedChar;
		}
		message = (new String(result)).intern();
	}

	CollectTask(JmxMonitoringService jmxMonitoringService) {
		owner = jmxMonitoringService;
	}

	@Override
	public void run() {
		try {
			// The collector is fetched on every run rather than held, so this uses whichever
			// collector JmxMonitoringService.run last built; update schedules this task only after
			// that collector is non-null.
			JmxMonitoringService.getCollector(owner).poll();
		} catch (Throwable e) {
			JmxMonitoringService.getLogger().error(message, e);
		}
	}
}
