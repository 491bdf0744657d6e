/*
 * A deprecated task that runs a JmxConsoleShell over the given set of MBean servers and prints the
 * stack trace of any IOException from building or running it.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.util.javaspecific.Task;

import java.io.IOException;
import java.util.Set;

import javax.management.MBeanServer;

@Deprecated
public class MBeanServerTask implements Task {
	Set<MBeanServer> servers;

	public MBeanServerTask(Set<MBeanServer> servers) {
		this.servers = servers;
	}

	@Override
	public void run() {
		JmxConsoleShell shell;
		try {
			// A new shell is built over the same server set on every run.
			shell = new JmxConsoleShell(servers);
			shell.run();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
