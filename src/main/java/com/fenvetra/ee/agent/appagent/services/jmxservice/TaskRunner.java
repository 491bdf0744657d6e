/*
 * Wraps a LifecycleComponent as a Task that collects its metrics on each run, with a name used in
 * log messages. run skips collection when JmxService.isReportingAllowed returns true for the
 * owner. Otherwise any Throwable from collectMetrics is logged as a warning that includes the task
 * name, and it does not propagate to whoever runs the task.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.util.javaspecific.Task;

class TaskRunner implements Task {

	private TaskRunner(JmxService jmxService, LifecycleComponent jmxTask,
			String taskName) {
		this.owner = jmxService;
		this.task = jmxTask;
		this.taskName = taskName;
	}

	public void run() {
		if (JmxService.isReportingAllowed(owner))
			return;
		try {
			task.collectMetrics();
		} catch (Throwable t) {
			JmxService.loggerOf(owner).warn(
					(new StringBuilder()).append(messages[1]).append(
							taskName).append(messages[0]).toString(),
					t);
		}
	}

	String taskName;
	LifecycleComponent task;
	final JmxService owner;
	private static final String messages[];

	/**
	 * The only non-private constructor, which lets package classes create runners. The
	 * AccessMarker argument is not used and only selects this overload.
	 */
	TaskRunner(JmxService jmxService, LifecycleComponent jmxTask, String taskName, AccessMarker accessMarker) {
		this(jmxService, jmxTask, taskName);
	}

	// Decodes the message texts with a repeating five-value XOR key.
	static {
		// Entries 1 and 0 are placed before and after the task name in the warning message.
		String[] encoded = { "", "" };
		String[] strings = new String[2];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 47;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 110;
					break;
				default:
					key = 60;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			strings[n] = new String(chars).intern();
		}
		messages = strings;
	}
}
