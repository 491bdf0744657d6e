/*
 * Creates and owns the agent's bounded String-to-String[] cache, sized from the agent context. It
 * keeps the cache resizable by registering a BoundedCacheObserver on that same context.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

public class ExitCallCacheHolder {
    private final BoundedMap<String, String[]> cache;
    private static final String[] strings = new String[]{xorDecode(""), xorDecode("")};

    public ExitCallCacheHolder(AgentContext agentContext) {
        // The initial maximum comes from the context; later Integer notifications from the same
        // context change it through the observer.
        int size = agentContext.getCacheSize();
        BoundedCache boundedCache = new BoundedCache(size, strings[1], strings[0], agentContext);
        // The observer holds its own reference to the cache, so resizing does not go through this
        // holder.
        agentContext.addObserver(new BoundedCacheObserver(boundedCache));
        this.cache = boundedCache;
    }

    public BoundedMap<String, String[]> getCache() {
        return this.cache;
    }

    // Decodes an obfuscated string constant.
    private static String xorDecode(String string) {
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
