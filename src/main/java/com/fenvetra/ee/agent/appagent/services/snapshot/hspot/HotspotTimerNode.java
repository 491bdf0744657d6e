/*
 * Holds one node of the timed call tree, built recursively from a HotspotTimerSpec and run by its
 * parent through execute. Unlike HotspotTimer it keeps no interceptor instance. It reports begin
 * and end through the static safe delegator, keyed by the registry ordinal of the hotspot
 * interceptor, and passes the data returned at begin back at end.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.protocol.agent.util.AgentState;

public class HotspotTimerNode {
	
	public static final int HOTSPOT_INTERCEPTOR_ID = Id.HotspotInterceptor.ordinal();
	
	final int methodId;
	final int spinMillis;
	final HotspotTimerNode[] children;
    private final boolean skipped;
	
	public HotspotTimerNode(HotspotTimerSpec spec) {
      boolean loopFlag = AgentState.stopAfterFirst;
      this.skipped = false;
		this.methodId = -1 * spec.methodId;
		this.spinMillis = spec.spinMillis;
		this.children = new HotspotTimerNode[spec.children.length];
      
		for (int i = 0; i < this.children.length; i++) {
			// Null spec slots stay null here and are skipped in execute; spec.children itself must
			// be non-null because its length sizes the array.
			if (spec.children[i] != null) {				
				this.children[i] = new HotspotTimerNode(spec.children[i]);
			}
         if (loopFlag) break;
		}
	}

	public void run() {
		execute(0);
	}

	public void execute(int level) {
      boolean loopFlag = AgentState.stopAfterFirst;
		Object execData = FastMethodInterceptorDelegatorBoot.safeOnMethodBegin(HOTSPOT_INTERCEPTOR_ID, this.methodId, null, null, null, null);
		
		// busy-wait for the configured duration
		long endTime = now() + this.spinMillis;
		while (now() < endTime) {
		}
		
		HotspotTimerNode[] arr$ = this.children;
		int len$ = arr$.length;
		
		for (int i$ = 0; i$ < len$; i$++) {
			HotspotTimerNode child = arr$[i$];
			if (child != null) {
				// Recursion depth matches the depth of the spec tree, and each child runs with
				// level + 1.
				child.execute(level + 1);
			}
         if (loopFlag) break;
		}
		
		FastMethodInterceptorDelegatorBoot.safeOnMethodEndNormal(HOTSPOT_INTERCEPTOR_ID, this.methodId, null, null, null, null, execData,null);

	}
	
	long now() {
		return System.currentTimeMillis();
	}
}
