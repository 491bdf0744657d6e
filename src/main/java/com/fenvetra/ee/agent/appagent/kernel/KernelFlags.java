package com.fenvetra.ee.agent.appagent.kernel;

public final  class  KernelFlags {
	private  boolean  active;
	private  boolean  paused;
	private  boolean  closed;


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
}
