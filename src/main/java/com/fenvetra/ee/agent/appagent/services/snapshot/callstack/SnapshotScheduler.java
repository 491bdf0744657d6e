package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.agent.commonservices.CommonServices;

/**
 * Counts flush requests and reports the count once as an internal diagnostics event until it is reset.
 */
class SnapshotScheduler
{
    /**
     * Counts the flush requests that found {@link #activeFlag} cleared.
     */
    private final BoundedCounter counter;
    /**
     * Set by {@link #flush()}, cleared by {@link #cancel()} and {@link #reset()}.
     */
    private final BooleanFlag activeFlag;
    /**
     * Set once the diagnostics event has been sent.
     */
    private volatile boolean reported;

	private final CommonServices commonServices;
	private final CallStackTracker owner;

    private static final String[] strings = new String[] {
    /* 0. */ "".intern(),
	 /* 1. */ "".intern(),
	 /* 2. */ "".intern(),
	 /* 3. */ "".intern()  };

	SnapshotScheduler(CommonServices commonServices, CallStackTracker owner) {
		this.counter = new AtomicCounter(0);
		this.activeFlag = new AtomicBooleanFlag(false);
		this.reported = false;
    	this.commonServices = commonServices;
    	this.owner = owner;
	}

    /**
     * Counts the request if the flag was not yet set, sets it and reports the count unless already reported.
     */
	public void flush() {
		if (!this.activeFlag.get() && !this.activeFlag.getAndSet(true)) {
			this.counter.incrementAndGet();
		}
		
		reportDiagnostics();
	}
	
	/**
	 * Clears the flag.
	 */
	public void cancel() {
		this.activeFlag.set(false);
	}
	
    /**
     * Allows the next diagnostics event.
     */
	public void resetReported() {
		this.reported = false;
	}
    
    /**
     * Clears the flag, the counter and the reported state.
     */
    public void reset() {
    	activeFlag.set(false);
    	counter.set(0);
    	reported = false;
	}
    
    /**
     * Sends the count once as an internal diagnostics event and logs it, resetting the counter.
     */
    private void reportDiagnostics() {
        if ( !reported ) {
    		int count = counter.get();
    		counter.set(0);
            reported = true;
            final String message = strings[3] + count + strings[2] + CallStackTracker.getIntervalMinutes() + strings[1] + owner;
            final AgentEventData event = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.INFO, EventType.APPDYNAMICS_INTERNAL_DIAGNOSTICS, null, message);
            event.setSubType( strings[0] );
            commonServices.sendEvent( event );
            CallStackTracker.getLogger().info( message );
    	}
	}
}
