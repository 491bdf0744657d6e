package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

import com.fenvetra.ee.agent.appagent.boot.hotspot.BootHotspotData;

/**
 * The calls that methods woven for hotspots make: they pass the thread's hotspot recording to the
 * bound {@link IHotspotInterceptor}, do nothing on threads that record none, and never throw.
 */
public class HotspotInterceptorDelegatorBoot extends BaseMethodInterceptorDelegatorBoot {
    private static volatile IHotspotInterceptor interceptor;

    public static void bindInterceptor(IHotspotInterceptor hotspotInterceptor) {
        interceptor = hotspotInterceptor;
    }

    /** Returns 1 when the call was recorded; only then must methodEnd follow. */
    public static int methodStart(int hotspotId, int methodIndex) {
        IHotspotInterceptor bound = interceptor;
        if (bound == null || agentDisabled) {
            return 0;
        }
        try {
            BootHotspotData data = BootHotspotData.forCurrentThread();
            return data == null || data.corrupted ? 0 : bound.methodStart(hotspotId, methodIndex, data);
        }
        catch (Throwable t) {
            return 0;
        }
    }

    public static void methodEnd(int hotspotId, int methodIndex) {
        IHotspotInterceptor bound = interceptor;
        if (bound == null) {
            return;
        }
        try {
            BootHotspotData data = BootHotspotData.forCurrentThread();
            if (data != null && data.stackPtr > 0) {
                bound.methodEnd(hotspotId, methodIndex, data);
            }
        }
        catch (Throwable t) {
            // a hotspot call never breaks the instrumented method
        }
    }
}
