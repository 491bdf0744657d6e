/*
 * Builds CounterEntry protocol buffer messages from three optional fields: a name and a value,
 * each held as either a String or a UTF-8 ByteString, and an int level_ exposed through the type
 * accessors. Each setter records presence in one bit of bitField0_ (0x1 name, 0x2 value, 0x4
 * type), and buildPartial copies those bits and the raw field objects into a new CounterEntry.
 * Merges from another message or from a parsed stream all go through mergeOther, which copies only
 * the fields the source reports as present.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class EntryBuilder extends GeneratedMessage.Builder<EntryBuilder> implements CounterEntryOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getReportDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getReportAccessorTable().ensureFieldAccessorsInitialized(CounterEntry.class, EntryBuilder.class);
    }

    private EntryBuilder() {
        initFields();
    }

    /**
     * Builders created with a parent are nested inside another builder; the base class uses the
     * parent to report changes made here.
     */
    private EntryBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    private void initFields() {
        // The branch is empty because every field here is a string or an int, so there is no
        // nested sub-builder to create up front.
        if (CounterEntry.isAlwaysUseFieldBuilders()) {
        }
    }

    private static EntryBuilder create() {
        return new EntryBuilder();
    }

    @Override
    public EntryBuilder clear() {
        super.clear();
        this.name_ = "";
        // Each mask clears one presence bit after its field is reset: 0xFFFFFFFE clears 0x1
        // (name), 0xFFFFFFFD clears 0x2 (value) and 0xFFFFFFFB clears 0x4 (type).
        this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
        this.value_ = "";
        this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
        this.level_ = 0;
        this.bitField0_ = (this.bitField0_ & 0xFFFFFFFB);
        return this;
    }

    @Override
    public EntryBuilder clone() {
        // Snapshots the current state with buildPartial and merges it into a fresh builder, so the
        // clone starts with no parent and shares no builder state.
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ApiDescriptors.getReportDescriptor();
    }

    @Override
    public CounterEntry getDefaultInstanceForType() {
        return CounterEntry.getDefaultInstance();
    }

    @Override
    public CounterEntry build() {
        CounterEntry result = buildPartial();
        // buildPartial never checks completeness, so this step turns a message that reports itself
        // incomplete into an exception instead of returning it.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public CounterEntry buildPartial() {
        CounterEntry result = new CounterEntry(this, null);
        // Presence bits are re-derived one by one while the values are copied whether set or not,
        // so an unset field carries its default with its bit clear. Example: after setName and
        // setType only, bitField0_ is 0x5 and the message also gets 0x5.
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
            to_bitField0_ |= 1;
        }
        CounterEntry.setName(result, this.name_);
        if ((from_bitField0_ & 0x2) == 2) {
            to_bitField0_ |= 2;
        }
        CounterEntry.setValue(result, this.value_);
        if ((from_bitField0_ & 0x4) == 4) {
            to_bitField0_ |= 4;
        }
        CounterEntry.setType(result, this.level_);
        CounterEntry.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public EntryBuilder mergeFrom(Message other) {
        // Messages of this same type take the field-by-field path; any other message falls back to
        // the base class's descriptor-driven merge.
        if ((other instanceof CounterEntry)) {
            return mergeOther((CounterEntry)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public EntryBuilder mergeOther(CounterEntry other) {
        // Reference comparison with the shared default instance: merging it would set nothing, so
        // the method returns at once.
        if (other == CounterEntry.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bitField0_ |= 1;
            // The stored object is copied as it is, String or ByteString, so no UTF-8 conversion
            // happens during the merge.
            this.name_ = CounterEntry.getNameObject(other);
            onChanged();
        }
        if (other.hasValue()) {
            this.bitField0_ |= 2;
            this.value_ = CounterEntry.getValueObject(other);
            onChanged();
        }
        if (other.hasType()) {
            setType(other.getType());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports itself initialized unconditionally, since none of the three fields has to be set
     * before build.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public EntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        CounterEntry parsedMessage = null;
        try {
            // If parsing fails, the finally block still merges the partly read message before the
            // exception propagates, so fields read before the error remain in this builder.
            parsedMessage = (CounterEntry)CounterEntry.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CounterEntry)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits: 0x1 name, 0x2 value, 0x4 type; a clear bit means the field reads as its
     * default.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString; each getter converts to the form it returns and stores that
     * form back, so repeated calls of one getter convert only once.
     */
    private Object name_ = "";

    public boolean hasName() {
        return (this.bitField0_ & 0x1) == 1;
    }

    public String getName() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.name_ = s;
            return s;
        }
        return (String)ref;
    }

    public ByteString getNameBytes() {
        Object ref = this.name_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    public EntryBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    public EntryBuilder clearName() {
        // -2 is ~1 in two's complement, so only the name bit is cleared and the other presence
        // bits stay.
        this.bitField0_ &= -2;
        this.name_ = CounterEntry.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public EntryBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    private Object value_ = "";

    public boolean hasValue() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public String getValue() {
        Object ref = this.value_;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.value_ = s;
            return s;
        }
        return (String)ref;
    }

    public ByteString getValueBytes() {
        Object ref = this.value_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String)ref);
            this.value_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    public EntryBuilder setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.value_ = value;
        onChanged();
        return this;
    }

    public EntryBuilder clearValue() {
        // -3 is ~2, clearing only the value bit.
        this.bitField0_ &= -3;
        this.value_ = CounterEntry.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public EntryBuilder setValue(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.value_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs hasType, getType and setType under bit 0x4; cleared to 0.
     */
    private int level_;

    public boolean hasType() {
        return (this.bitField0_ & 0x4) == 4;
    }

    public int getType() {
        return this.level_;
    }

    public EntryBuilder setType(int value) {
        this.bitField0_ |= 4;
        this.level_ = value;
        onChanged();
        return this;
    }

    public EntryBuilder clearType() {
        // -5 is ~4, clearing only the type bit.
        this.bitField0_ &= -5;
        this.level_ = 0;
        onChanged();
        return this;
    }

    static EntryBuilder createBuilder() {
        return create();
    }

    /**
     * Package-visible route to the private parent constructor; the marker argument itself is not
     * used.
     */
    EntryBuilder(Object parent, AccessMarker marker) {
        this(parent);
    }
}
