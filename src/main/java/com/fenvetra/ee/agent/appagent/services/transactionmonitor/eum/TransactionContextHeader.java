/*
 * Splits a delimited context header into nine fields and records whether the split succeeded.
 * parse fills the fields and the valid flag, while reset clears only the raw text, the cached
 * prefix and the flag. getPrefix cuts the leading app and tier part out of the raw text and caches
 * it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;

public class TransactionContextHeader {

    private static final String delimiter = toXorStr("");
    private String rawHeader;
    /**
     * Set on the first getPrefix call and cleared only by reset, not by parse.
     */
    private String cachedPrefix;
    protected String appName;
    protected String tierName;
    private String nodeName;
    private String componentId;
    private String timestamp;
    private String sequence;
    private String correlationId;
    private String checksum;
    private String signature;
    private boolean valid = false;

    /**
     * Leaves the nine parsed fields in place, so their getters still return the previous header's
     * values.
     */
    public void reset() {
        this.rawHeader = null;
        this.cachedPrefix = null;
        this.valid = false;
    }

    /**
     * An empty header, or one that does not split into exactly nine parts, leaves the fields and
     * the valid flag as they were.
     */
    public void parse(String header) {
        this.rawHeader = header;
        if (!StringUtils.isEmpty(this.rawHeader)) {
            String[] parts = PatternBuilder.split(this.rawHeader, delimiter);
            if (parts.length == 9) {
                this.appName = parts[0];
                this.tierName = parts[1];
                this.nodeName = parts[2];
                this.componentId = parts[3];
                this.timestamp = parts[4];
                this.sequence = parts[5];
                this.correlationId = parts[6];
                this.checksum = parts[7];
                this.signature = parts[8];
                this.valid = true;
            }

        }
    }

    public boolean isValid() {
        return this.valid;
    }

    /**
     * Needs a header that parse accepted, since it reads rawHeader, appName and tierName; the
     * length is the two name lengths plus one, so an app name of 3 characters and a tier name of 4
     * give the first 8 characters of the raw header.
     */
    public String getPrefix() {
        if (this.cachedPrefix == null) {
            this.cachedPrefix = this.rawHeader.substring(0, this.appName.length() + this.tierName.length() + 1);
        }

        return this.cachedPrefix;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getTierName() {
        return this.tierName;
    }

    public String getNodeName() {
        return this.nodeName;
    }

    public String getComponentId() {
        return this.componentId;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getSequence() {
        return this.sequence;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public String getSignature() {
        return this.signature;
    }

    // Reverses the XOR obfuscation of string constants
    private static String toXorStr(String value) {
        char[] chars = value.toCharArray();
        // Keys repeat every five positions; the result is interned.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return (new String(chars)).intern();
    }
}
