package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.RetryableEventDelivery;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * Retries delivering an agent event through the {@link CommonServices} of the agent runtime,
 * rescheduling itself until they are available or the attempts are used up.
 * By default the task makes 10 attempts at 10 second intervals.
 */
public class EventRetryTask implements Task, RetryableEventDelivery {
	/** The default number of delivery attempts */
	private static final int MAX_ATTEMPTS = 10;
	
	/** The default number of seconds after which the task will reschedule itself */
	private static final long RETRY_DELAY_SECONDS = 10;
	
	/** The number of failed attempts to deliver the {@link #eventData} */
	private int attempts = 0;
	
	/** the maximum number of times this event should be attempted to be sent */
	private final int maxAttempts;
	
	/** The time in seconds to wait before an attempt to deliver {@link #eventData} */
	private final long delaySeconds;
	
	/** The data that will be sent */
	private final AgentEventData eventData;
	
	/** The handle used to send the event data */
	private final AgentRuntimeApi handler;
	
	
	/** The scheduler used to reschedule the task */ 
	private final Scheduler scheduler;
	
	/**
	 * Initializes a new event retry task  
	 * @param maxAttempts The number of attempts to deliver the event
	 * @param delaySeconds The number of seconds to wait between attempts
	 * @param eventData The event data to be sent
	 * @param handler The {@link AgentRuntimeApi} used to reach the agent runtime
	 * @param scheduler The scheduler that will be used to schedule the task in the event of failure
	 */
	public EventRetryTask(int maxAttempts, long delaySeconds, AgentEventData eventData, 
							AgentRuntimeApi handler, Scheduler scheduler) {
		this.maxAttempts = maxAttempts;
		this.delaySeconds = delaySeconds;
		this.eventData = eventData;
		this.handler = handler;
		this.scheduler = scheduler;
	}
	
	/**
	 * Creates a retry task with default max attempts and wait times  
	 * @param eventData the event data to send
	 * @param handler The {@link AgentRuntimeApi} used to reach the agent runtime
	 * @param scheduler The scheduler that will be used to create the retry task
	 */
	public EventRetryTask(AgentEventData eventData, AgentRuntimeApi handler, Scheduler scheduler) {
		this(MAX_ATTEMPTS, RETRY_DELAY_SECONDS, eventData, handler, scheduler);
	}

	/** 
	 * Runs this task. 
	 */
	public void run() {
		attemptDelivery();
	}

	/**
	 * Sends the event if the common services are available, otherwise reschedules this task.
	 */
	public void attemptDelivery() {
		boolean delivered = false;
		do {
			if(handler != null) {			
				AgentRuntime agentRuntime = handler.getAgentRuntime();
				if(agentRuntime != null) {				
					CommonServices commonServices = agentRuntime.getEventService();
					if(commonServices != null) {
						commonServices.sendEvent(eventData);
						delivered = true;
						break;
					}
				}
			}
		}while(false);
		
		if(!delivered) {
			if(++attempts < maxAttempts) {
				scheduler.schedule(this, delaySeconds, AgentTimeUnit.SECONDS);
			}
		}
	}

}
