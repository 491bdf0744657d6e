/*
 * Maps Long keys to BTConfiguration entries under one timestamp and renders the whole set in a
 * bracketed text form.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.Map;

@ProtoMessage
public class BTConfigurations implements SingularitySerializable {

    /**
     * Serial Version UID
     */
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Persistent props.
     */
    @ProtoField(2)
    private long timestamp;
    /**
     * No no-argument constructor exists, so every instance is built with both the timestamp and
     * the map; the map itself may still be null.
     */
    @ProtoField(3)
    private Map<Long, BTConfiguration> configs;

    public BTConfigurations(long timestamp, Map<Long, BTConfiguration> configs) {
        super();
        this.timestamp = timestamp;
        this.configs = configs;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<Long, BTConfiguration> getConfigurations() {
        return configs;
    }

    /**
     * Despite its name, this replaces the whole map that getConfigurations returns, discarding
     * whatever entries the old map held.
     */
    public void setBtIdVsSLA(Map<Long, BTConfiguration> configs) {
        this.configs = configs;
    }

    /**
     * Appends the first fragment, the timestamp, the second fragment and the map's own toString,
     * then a newline and a closing bracket. A null map prints as null.
     */
    @Override
    public String toString() {
        return new StringBuilder().append(TEXT_PARTS[0]).append(timestamp).append(TEXT_PARTS[1]).append(configs)
                .append('\n').append(']').toString();
    }

    /**
     * Text fragments for toString, stored in XOR-obfuscated form.
     */
    private static final String[] TEXT_PARTS = new String[] {
        decode(""),
        decode(""),
    };

    /**
     * XORs each character with one of five keys chosen by index modulo 5, so index 6 uses the key
     * of case 1, and interns the result. It runs during class initialization while TEXT_PARTS is
     * built, before any toString call.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
