/*
 * Holds five kernel on/off flags with plain getters and setters and no logic between them.
 */
package com.fenvetra.ee.agent.appagent.kernel;

public final  class  KernelFlags {
	private  boolean  active;
	private  boolean  paused;
	private  boolean  closed;
	/**
	 * Only enabled and registered are volatile, so only their writes are guaranteed visible across
	 * threads. enabled starts true and the rest start false.
	 */
	private volatile boolean enabled = true;
	private volatile boolean registered;


	public  boolean getActive () {
		return  active;
	}

	public  void setActive ( boolean active1 ) {
		this.active = active1;
	}

	public  boolean getPaused () {
		return  paused;
	}

	public  void setPaused ( boolean paused1 ) {
		this.paused = paused1;
	}

	public  boolean getClosed () {
		return  closed;
	}

	public  void setClosed ( boolean closed1 ) {
		this.closed = closed1;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
}
