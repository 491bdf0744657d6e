/*
 * Builds StringPair messages from two string fields. Each field is kept as either a String or a
 * ByteString and is converted on demand in its getters. Setters, clear methods and merges update
 * the value together with its presence bit in presenceBits. buildPartial copies both values and
 * the bits into a new StringPair. Stream parsing, message merges and clone all end in
 * mergeFromNamedValue, so they share the same per-field copy rules.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class NamedValueBuilder extends GeneratedMessage.Builder<NamedValueBuilder>
        implements EntryOrBuilder5 {

    /**
     * Key of the pair, held as a String or a ByteString. It starts as "" and switches form when
     * getName or getNameBytes is called on the other form.
     */
    private Object name;
    /**
     * Value of the pair, stored the same way as name and guarded by presence bit 0x2 instead of
     * 0x1.
     */
    private Object description;
    // one bit per field, set when that field has a value
    private int presenceBits;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getStringPairDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getStringPairFieldAccessorTable().ensureFieldAccessorsInitialized(StringPair.class,
                NamedValueBuilder.class);
    }

    { name = ""; }
    { description = ""; }

    private NamedValueBuilder() {
        maybeForceBuilderInitialization();
    }

    private NamedValueBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (StringPair.useFieldBuilders()) {
        }
    }

    private static NamedValueBuilder create() {
        return new NamedValueBuilder();
    }

    @Override
    public NamedValueBuilder clear() {
        super.clear();
        name = "";
        presenceBits = (this.presenceBits & (~ 0x1));
        description = "";
        presenceBits = (this.presenceBits & (~ 0x2));
        return this;
    }

    @Override
    public NamedValueBuilder clone() {
        return create().mergeFromNamedValue(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getStringPairDescriptor();
    }

    @Override
    public StringPair getDefaultInstanceForType() {
        return StringPair.getDefaultInstance();
    }

    @Override
    public StringPair build() {
        StringPair record = buildPartial();
        if (!record.isInitialized()) {
            throw newUninitializedMessageException(record);
        }
        return record;
    }

    @Override
    public StringPair buildPartial() {
        StringPair record = new StringPair(this, null);
        int i = 0;
        int j = presenceBits;
        if ((j & 0x1) == 1) {
            i |= 0x1;
        }
        StringPair.setKey(record, name);
        if ((j & 0x2) == 2) {
            i |= 0x2;
        }
        StringPair.setValue(record, description);
        StringPair.setBitField(record, i);
        onBuilt();
        return record;
    }

    @Override
    public NamedValueBuilder mergeFrom(Message message) {
        if ((message instanceof StringPair)) {
            return mergeFromNamedValue((StringPair) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public NamedValueBuilder mergeFromNamedValue(StringPair record) {
        // An identity match with the default instance skips the whole merge, unknown fields
        // included.
        if (record == StringPair.getDefaultInstance()) {
            return this;
        }
        if (record.hasKey()) {
            presenceBits |= 0x1;
            // The raw stored object is taken as is, so a ByteString stays undecoded until getName
            // asks for a String.
            name = StringPair.getRawKey(record);
            onChanged();
        }
        if (record.hasValue()) {
            presenceBits |= 0x2;
            description = 
                    StringPair.getRawValue(record);
            onChanged();
        }
        mergeUnknownFields(record.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public NamedValueBuilder mergeFrom(CodedInputStream stream,
                                               ExtensionRegistryLite registry) throws IOException {
        StringPair record = null;
        // If the input is malformed, the finally block still merges the partly parsed message
        // before the exception propagates. Fields read before the error therefore stay in this
        // builder.
        try {
            record = (StringPair)  StringPair.PARSER.parsePartialFrom(stream,
                    registry);
        } catch (InvalidProtocolBufferException e) {
            record = (StringPair)  e.getUnfinishedMessage();
            throw e;
        } finally {
            if (record != null) {
                mergeFromNamedValue(record);
            }
        }
        return this;
    }

    public boolean hasName() {
        // Becomes true after any setter or merge that supplies a key, even when the key equals "".
        return ((presenceBits & 0x1) == 1);
    }

    /**
     * Decodes a stored ByteString as UTF-8 once and caches the String in name. After
     * setName(ByteString), the first call decodes and later calls return the cached String.
     */
    public String getName() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        }
        return (String) ref;
    }

    /**
     * Reverse of getName: encodes a stored String to UTF-8 once and keeps the resulting ByteString
     * in name.
     */
    public ByteString getNameBytes() {
        Object ref = name;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public NamedValueBuilder setName(String value) {
        // Null is rejected before any state changes, so a failed call leaves both the bit and the
        // value untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        presenceBits |= 0x1;
        name = value;
        onChanged();
        return this;
    }

    public NamedValueBuilder clearName() {
        presenceBits = (this.presenceBits & (~ 0x1));
        // Takes the default instance's key rather than a literal, so the cleared value follows the
        // default that StringPair reports.
        name = StringPair.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes undecoded; getName decodes them the first time a String is requested.
     */
    public NamedValueBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        presenceBits |= 0x1;
        name = value;
        onChanged();
        return this;
    }

    public boolean hasDescription() {
        return ((presenceBits & 0x2) == 2);
    }

    /**
     * Same lazy decode-and-cache rule as getName, applied to description.
     */
    public String getDescription() {
        Object ref = description;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            description = s;
            return s;
        }
        return (String) ref;
    }

    /**
     * Same lazy encode-and-cache rule as getNameBytes, applied to description.
     */
    public ByteString getDescriptionBytes() {
        Object ref = description;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Sets bit 0x2 only after the null check passes.
     */
    public NamedValueBuilder setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        presenceBits |= 0x2;
        description = value;
        onChanged();
        return this;
    }

    public NamedValueBuilder clearDescription() {
        presenceBits = (this.presenceBits & (~ 0x2));
        // Resets description to the default instance's value and drops bit 0x2.
        description = StringPair.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public NamedValueBuilder setDescription(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        presenceBits |= 0x2;
        description = value;
        onChanged();
        return this;
    }

    static NamedValueBuilder newBuilder() {
        return create();
    }

    /**
     * Package-visible constructor that forwards the parent to the private constructor; the marker
     * argument only selects this overload.
     */
    NamedValueBuilder(Object parent, BuilderMarker access) {
        this(parent);
    }
}
