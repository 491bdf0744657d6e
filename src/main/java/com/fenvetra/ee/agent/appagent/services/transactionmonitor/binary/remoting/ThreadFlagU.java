/*
 * Keeps one boolean flag per thread, with set, clear and isSet; the constructor that takes an
 * access object ignores its argument.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagU {
	private final ThreadLocal<Boolean> flag = new ThreadFlagForReaderState(this);
	private ThreadFlagU() {}
	void set() {
		flag.set(Boolean.TRUE);
	}
	void clear() {
		flag.set(Boolean.FALSE);
	}
	boolean isSet() {
		return flag.get();
	}
	ThreadFlagU(ThreadFlagUAccess access) {
		this();
	}
}
