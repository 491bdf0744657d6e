/*
 * Bundles the handles an agent component needs. The instrumentation handle, kernel, interceptor
 * lookup and scheduler are fixed at construction, while the metrics service and agent runtime are
 * set later through paired setters. Directory queries are forwarded to the kernel on every call
 * instead of being cached.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.InterceptorLookup;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.spi.Scheduler;

import java.lang.instrument.Instrumentation;
import java.lang.management.ManagementFactory;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;

public class KernelContext
	implements  AgentRuntimeApi
{
	private final  InterceptorLookup  kernelState;
	private final  Instrumentation  instrumentation;
	private final  IAgentKernel  agentKernel;
	private final  Scheduler  configManager;
	/**
	 * eventSource and agentRuntime stay null until their setters are called, because the
	 * constructor never sets them.
	 */
	private  MetricsService  eventSource;
	private  AgentRuntime  agentRuntime;
	public KernelContext (
		InterceptorLookup  kernelState1,
		Instrumentation  instrumentation1,
		IAgentKernel  agentKernel
	) {
		this.kernelState = kernelState1;
		this.instrumentation = instrumentation1;
		this.agentKernel = agentKernel;
		// The scheduler is read once here, so a scheduler replaced in AgentConfiguration later is
		// not seen by this context.
		this.configManager = AgentConfiguration.getScheduler();
	}


	public Instrumentation getInstrumentation () {
		return  this.instrumentation;
	}

	public IAgentService resolveInterceptor ( Class  interceptorClass ) {
		return  this.kernelState.findInterceptorByClass( interceptorClass );
	}

	public String getInstallDir () {
		return  agentKernel.getInstallDir();
	}

	public String getAgentRuntimeDir () {
		return  agentKernel.getAgentRuntimeDir();
	}

	public String getNodeDirName () {
		return  agentKernel.getNodeDirName();
	}

	public IAgentKernel getKernel () {
		return  this.agentKernel;
	}

	public MetricsService getEventSource () {
		return  this.eventSource;
	}

	public void setEventSource (  MetricsService service ) {
		this.eventSource = service;
	}

	public void setAgentRuntime (  AgentRuntime runtime ) {
		this.agentRuntime = runtime;
	}

	public AgentRuntime getAgentRuntime () {
		return  this.agentRuntime;
	}

	public Scheduler getConfigManager () {
		return  configManager;
	}

	/**
	 * @return the MBean servers created in this JVM, or the platform MBean server when there are none
	 */
	public Collection<MBeanServer> getMBeanServers () {
		// findMBeanServer(null) returns every server created through MBeanServerFactory. The
		// platform server from ManagementFactory is the fallback, so callers always get at least
		// one server.
		List<MBeanServer> servers = MBeanServerFactory.findMBeanServer(null);
		if (servers == null || servers.isEmpty()) {
			return Collections.singletonList(ManagementFactory.getPlatformMBeanServer());
		}
		return servers;
	}


}
