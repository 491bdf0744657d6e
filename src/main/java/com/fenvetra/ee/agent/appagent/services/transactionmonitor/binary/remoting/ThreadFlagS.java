/*
 * Keeps one boolean flag per thread, with set, clear and isSet; the constructor that takes an
 * access object ignores its argument.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagS {
	private final ThreadLocal<Boolean> flag = new ThreadFlagForSwitch(this);
	private ThreadFlagS() {}
	void clear() {
		flag.set(Boolean.FALSE);
	}
	void set() {
		flag.set(Boolean.TRUE);
	}
	boolean isSet() {
		return flag.get();
	}
	ThreadFlagS(ThreadFlagSAccess access) {
		this();
	}
}
