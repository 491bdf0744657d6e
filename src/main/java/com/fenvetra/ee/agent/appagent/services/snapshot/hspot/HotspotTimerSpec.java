package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

/**
 * Describes a tree of timed hotspot calls for {@link HotspotTimer}: the method id of each call,
 * how long it spins, and the calls made under it.
 */
public class HotspotTimerSpec {

	final int methodId;
	final int spinMillis;
	final HotspotTimerSpec[] children;

	public HotspotTimerSpec(int methodId, int spinMillis, HotspotTimerSpec... children) {
		this.methodId = methodId;
		this.spinMillis = spinMillis;
		this.children = children;
	}
}
