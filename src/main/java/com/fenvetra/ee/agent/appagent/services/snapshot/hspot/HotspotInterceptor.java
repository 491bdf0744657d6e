/*
 * Concrete hotspot interceptor that only supplies its name, description and registry ID. All
 * tracking and transformation behavior comes from AHotspotInterceptor, and it uses the inherited
 * call and priority settings.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class HotspotInterceptor
extends AHotspotInterceptor {
    private static final String NAME = unscramble("");
    private static final String DESCRIPTION = unscramble("");
    private static final FastInterceptorClassRegistry.Id ID = FastInterceptorClassRegistry.Id.HotspotInterceptor;

    /**
     * Returns the ordinal of its FastInterceptorClassRegistry.Id constant, so the value depends on
     * the enum's order.
     */
    @Override
    public int getInterceptorId() {
        return ID.ordinal();
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    // Decodes a string XOR-scrambled with a repeating five-value key.
    private static String unscramble(String scrambled) {
        char[] chars = scrambled.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
