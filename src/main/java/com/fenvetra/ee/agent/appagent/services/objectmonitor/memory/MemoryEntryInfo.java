/*
 * Describes one monitored memory entry: a weakly held object with its name, path, key, attributes
 * and diagnostic data type, plus either an owner id or a limit, stats and collection kind,
 * depending on the constructor used. The class name is captured at construction, so it is still
 * available after the object is collected and getReferent returns null. toString builds a
 * bracketed summary from the string table and, while AgentState.controlMode is nonzero, flips
 * AgentState.controlFlag relative to its value on entry.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.util.memory.MemoryStats;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MemoryEntryInfo {
    
    /**
     * Weak, so this entry does not keep the monitored object alive; read it through getReferent,
     * which may return null.
     */
    private WeakReference<Object> referent;
    
    private String name;
    
    /**
     * Taken from the referent when the entry is built, not when it is read.
     */
    private String className;
    
    private String path;
    
    private String key;
    
    /**
     * Set only by the owner-id constructor; null otherwise.
     */
    private Long ownerId;
    
    private ApplicationDiagnosticDataType dataType;
    
    private Map<String, String> attributes;
    
    /**
     * Stays -1 unless the limit constructor supplies a value.
     */
    private long limit = -1L;
    
    /**
     * Set only by the limit constructor; null otherwise.
     */
    private MemoryStats stats;
    
    /**
     * Null after the owner-id constructor, so isCollection and isMap both return false then.
     */
    private MemoryInfo.COLLECTION_TYPE collectionType;
    
    /**
     * Shared setup for both public constructors; referent must be non-null because its class is
     * read here, and the attributes map is stored as passed.
     */
    private MemoryEntryInfo(Object referent, String name, String path, String key,
            Map<String, String> attributes, ApplicationDiagnosticDataType dataType) {
        this.referent = new WeakReference<Object>(referent);
        this.name = name;
        this.path = path;
        this.key = key;
        this.attributes = attributes;
        this.dataType = dataType;
        className = ClassLoaderLookup.getClassName(referent.getClass());
    }
    
    public MemoryEntryInfo(Object referent, String name, String path, String key,
            Map<String, String> attributes, Long ownerId, ApplicationDiagnosticDataType dataType) {
        this(referent, name, path, key, attributes, dataType);
        this.ownerId = ownerId;
    }
    
    public MemoryEntryInfo(Object referent, String name, String path, String key,
            Map<String, String> attributes, ApplicationDiagnosticDataType dataType, long limit,
            MemoryStats stats, MemoryInfo.COLLECTION_TYPE collectionType) {
        this(referent, name, path, key, attributes, dataType);
        this.limit = limit;
        this.stats = stats;
        // A null collection type becomes UNKNOWN, which neither isCollection nor isMap matches.
        this.collectionType = collectionType != null ? collectionType : MemoryInfo.COLLECTION_TYPE.UNKNOWN;
    }
    
    /**
     * Returns null once the referent has been garbage collected.
     */
    public Object getReferent() {
        return referent.get();
    }
    
    public String getName() {
        return name;
    }
    
    public String getPath() {
        return path;
    }
    
    public String getKey() {
        return key;
    }
    
    public Long getOwnerId() {
        return ownerId;
    }
    
    public ApplicationDiagnosticDataType getDataType() {
        return dataType;
    }
    
    public Map<String, String> getAttributes() {
        return attributes;
    }
    
    public long getLimit() {
        return limit;
    }
    
    public MemoryStats getStats() {
        return stats;
    }
    
    public boolean isCollection() {
        return collectionType == MemoryInfo.COLLECTION_TYPE.COLLECTION;
    }
    
    public boolean isMap() {
        return collectionType == MemoryInfo.COLLECTION_TYPE.MAP;
    }
    
    public String getClassName() {
        return className;
    }
    
    @Override
    public String toString() {
        // Records whether the flag was nonzero on entry, before the summary is built.
        boolean controlFlag = AgentState.controlFlag != 0;
        final StringBuilder sb = new StringBuilder();
        sb.append(strings[5]);
        Object obj = getReferent();
        // A collected referent gets table entry 0 in place of a class name.
        if (obj == null) {
            sb.append(strings[0]);
        } else {
            sb.append(strings[1]);
            sb.append(ClassLoaderLookup.getClassName(obj.getClass()));
        }
        // Each field follows its table label and is closed with a single quote; attributes are
        // appended through the map's own toString, unquoted.
        sb.append(strings[7]).append(name).append('\'');
        sb.append(strings[3]).append(path).append('\'');
        sb.append(strings[2]).append(dataType).append('\'');
        sb.append(strings[4]).append(key).append('\'');
        sb.append(strings[6]).append(attributes);
        sb.append(']');
        String result = sb.toString();
        // When controlMode is nonzero, the flag is set to 0 if it was nonzero on entry and to 1 if
        // it was zero, so each call in that mode toggles it.
        if (AgentState.controlMode != 0) {
            AgentState.controlFlag = controlFlag ? 0 : 1;
        }
        return result;
    }
    
    /**
     * Eight labels used by toString, each filled by its own block in the static initializer below.
     */
    private static final String[] strings;
    static {
        final String[] values = new String[8];
        {
            // Fills values[0], the text used when the referent has been collected. Each block XORs
            // its literal's chars in place and interns the result.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                // Keys follow index mod 5: 76, 75, 19, 99, 48, so index 5 wraps back to 76.
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                // XOR with the same key restores the original char, so applying it twice leaves
                // the char unchanged.
                chars[i] = (char) (c ^ key);
            }
            values[0] = new String(chars).intern();
        }
        {
            // Fills values[1], the prefix before a live referent's class name, with the same key
            // cycle.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[1] = new String(chars).intern();
        }
        {
            // Fills values[2], the label before the data type.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[2] = new String(chars).intern();
        }
        {
            // Fills values[3], the label before the path.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[3] = new String(chars).intern();
        }
        {
            // Fills values[4], the label before the key.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[4] = new String(chars).intern();
        }
        {
            // Fills values[5], the opening text of every summary.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[5] = new String(chars).intern();
        }
        {
            // Fills values[6], the label before the attributes map.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[6] = new String(chars).intern();
        }
        {
            // Fills values[7], the label before the name.
            char[] chars = "".toCharArray();
            for (int i = 0, j = chars.length; i < j; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 76;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            values[7] = new String(chars).intern();
        }
        // Assigned only after all eight slots are filled.
        strings = values;
    }
}
