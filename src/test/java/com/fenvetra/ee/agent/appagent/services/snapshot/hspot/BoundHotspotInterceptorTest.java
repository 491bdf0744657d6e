package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.boot.hotspot.BootHotspotData;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class BoundHotspotInterceptorTest {

    @Test
    public void shortCallKeepsEarlierCorruption() {
        BootHotspotData data = new BootHotspotData(null, Integer.MAX_VALUE);
        data.txnStartTime = BootHotspotData.currentTime;
        data.stackPtr = 1;
        data.dataPtr = 3;
        data.corrupted = true;

        new BoundHotspotInterceptor().methodEnd(1, 0, data);

        assertTrue(data.corrupted);
    }
}
