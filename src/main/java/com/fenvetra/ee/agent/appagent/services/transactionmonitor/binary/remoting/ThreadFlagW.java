/*
 * Keeps one boolean flag per thread, with set, clear and isSet; the constructor that takes an
 * access object ignores its argument.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagW {
	private final ThreadLocal<Boolean> flag = new ThreadFlagForGuard(this);
	private ThreadFlagW() {}

	boolean isSet() {
		return flag.get();
	}
	
	void set() {
		flag.set(Boolean.TRUE);
	}
	
	void clear() {
		flag.set(Boolean.FALSE);
	}

	ThreadFlagW(ThreadFlagWAccess access) {
		this();
	}
}
