package com.fenvetra.ee.agent.appagent.boot.hotspot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The methods chosen as hotspots, each under its own index (the method index that woven hotspot
 * calls pass): whether it is an exit point, and the signatures (two hash values each) it was
 * defined with.
 */
public class HotspotDirectory {
    /** Whether the hotspot method of an index is an exit point. */
    public static volatile boolean[] isExitArray = new boolean[256];
    private static final Map<String, Integer> indexes = new HashMap<String, Integer>();
    private static final Map<String, List<long[]>> signatures = new HashMap<String, List<long[]>>();

    public static void registerHotspotMethod(String className, String methodName, boolean exit, String signature) {
        register(className, methodName, exit);
    }

    /** A method of a class that hotspots are collected for as a whole. */
    public static void registerGenericClassHotspotMethod(String className, String methodName, boolean exit) {
        register(className, methodName, exit);
    }

    public static synchronized void defineMethodSignature(String className, String methodName, long firstHash, long secondHash) {
        String key = key(className, methodName);
        List<long[]> defined = signatures.get(key);
        if (defined == null) {
            defined = new ArrayList<long[]>();
            signatures.put(key, defined);
        }
        for (long[] known : defined) {
            if (known[0] == firstHash && known[1] == secondHash) {
                return;
            }
        }
        defined.add(new long[]{firstHash, secondHash});
    }

    /** Whether the method was registered as an exit point; unregistered methods give the default. */
    public static synchronized boolean isHotspotMethodExit(String className, String methodName, boolean defaultValue) {
        Integer index = indexes.get(key(className, methodName));
        return index == null ? defaultValue : isExitArray[index];
    }

    private static synchronized void register(String className, String methodName, boolean exit) {
        String key = key(className, methodName);
        Integer index = indexes.get(key);
        if (index == null) {
            index = indexes.size();
            indexes.put(key, index);
        }
        boolean[] current = isExitArray;
        if (index >= current.length) {
            boolean[] grown = new boolean[Math.max(index + 1, current.length * 2)];
            System.arraycopy(current, 0, grown, 0, current.length);
            current = grown;
        }
        current[index] = exit;
        isExitArray = current;
    }

    private static String key(String className, String methodName) {
        return className + '#' + methodName;
    }
}
