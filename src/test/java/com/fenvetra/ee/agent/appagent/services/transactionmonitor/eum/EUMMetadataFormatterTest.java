package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The metadata entries that an EUM request context writes into the page footer for the browser agent
 * (and for Android clients): one entry per item, in the context's order, each ending with its value.
 */
public class EUMMetadataFormatterTest {

    @Test
    public void everyMetadataItemIsWrittenWithItsValue() {
        Map<EUMMetadataKey, Object> metadata = new LinkedHashMap<EUMMetadataKey, Object>();
        for (EUMMetadataKey key : EUMMetadataKey.values()) {
            metadata.put(key, "v" + key.ordinal());
        }
        for (boolean android : new boolean[] {false, true}) {
            List<String> entries = EUMMetadataFormatter.formatAll(metadata, android);
            assertEquals(EUMMetadataKey.values().length, entries.size());
            for (int i = 0; i < entries.size(); i++) {
                assertTrue(entries.get(i), entries.get(i).endsWith("v" + i));
            }
        }
        assertTrue(EUMMetadataFormatter.formatEntry(EUMMetadataKey.BT_DURATION, 125L, false).endsWith("125"));
    }
}
