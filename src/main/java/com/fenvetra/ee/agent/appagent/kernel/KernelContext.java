package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.InterceptorLookup;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.spi.Scheduler;

import java.lang.instrument.Instrumentation;

public class KernelContext
	implements  AgentRuntimeApi
{
	private final  InterceptorLookup  kernelState;
	private final  Instrumentation  instrumentation;
	private final  IAgentKernel  agentKernel;
	private final  Scheduler  configManager;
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


}
