/*
 * Identifies an excluded business transaction by its name and entry point type, as a value type
 * whose equality and hash code both rest on those two fields. Both fields are set only in the
 * constructor and have no setters, so the hash stays stable while an instance sits in a set or
 * map.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.runtime.util.HashCodeUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;

@ProtoMessage(valueType = true)
public class ExcludedBT implements SingularitySerializable {

    /**
     * Serial Version UID
     */
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Persistent props.
     */
    @ProtoField(2)
    private String name;
    @ProtoField(3)
    private TransactionEntryPointType entryPointType;

    public ExcludedBT(String name, TransactionEntryPointType entryPointType) {
        super();
        this.name = name;
        this.entryPointType = entryPointType;
    }

    public String getName() {
        return name;
    }

    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    /**
     * Returns true for the same instance. Otherwise, when CollectionUtils.isSameType accepts the
     * pair, it compares name and entry point type together through areEqual; it returns false for
     * anything else.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (CollectionUtils.isSameType(this, obj)) {
            ExcludedBT other = (ExcludedBT) obj;
            return CollectionUtils.areEqual(new Object[]{this.name, this.entryPointType}, new Object[]{other.name,
                other.entryPointType});
        }
        return false;
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances give equal hash codes.
     * Changing the fields used by one method without the other would break lookups in hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        int hc = HashCodeUtil.hash(name, entryPointType);
        return hc;
    }

    /**
     * Joins the two fragments with the name and entry point type; a null field prints as null.
     */
    @Override
    public String toString() {
        return TEXT_PARTS[0] + name + TEXT_PARTS[1] + entryPointType + "";
    }

    /**
     * Text fragments for toString, stored in XOR-obfuscated form.
     */
    private static final String[] TEXT_PARTS = new String[] {
        decode(""),
        decode(""),
    };

    /**
     * Uses the same scheme as in BTConfigurations but with its own five keys. Index 7 takes the
     * key of case 2, since 7 modulo 5 is 2, and the result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 72;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
