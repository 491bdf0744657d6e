/*
 * Holds a protocol buffer message with two optional int64 values at fields 1 and 2, an optional
 * bool at field 3 and an optional nested ProbeEvent at field 4, plus unrecognised fields. The
 * stream constructor reads tags until end of input and sets one bit in bitField0 per field seen;
 * writeTo and getSerializedSize emit only fields with a set bit, then the unknown fields. Parsing
 * goes through the shared PARSER and building through MetricsBuilder, whose writes can reach the
 * fields through the package-level static setters. The static block makes a single default
 * instance with all fields at zero, false or the default ProbeEvent.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class TimedRecord extends GeneratedMessage
        implements MetricsOrBuilder {
    /**
     * Only the unknown fields are taken from the builder here; all message fields and bitField0
     * keep their Java defaults in this constructor.
     */
    private TimedRecord(
            GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block; the flag is ignored and nothing is set, so initFields
     * must follow.
     */
    private TimedRecord(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final TimedRecord defaultInstance;

    public static TimedRecord getDefaultInstance() {
        return defaultInstance;
    }

    public TimedRecord defaultInstance() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Tags pack (number << 3) | wire type: 8, 16 and 24 are fields 1 to 3 as varints, 34 is field
     * 4 length-delimited, and 0 means the input has ended.
     */
    private TimedRecord(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first so any field missing from the input reads as 0, false or the
        // default ProbeEvent.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                label18:
                switch (tag) {
                    default:
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            break label18;
                        }
                        // a field that cannot be kept ends the message
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0 |= 1;
                        // A repeated field 1 overwrites the earlier value, so the last one read
                        // wins; the same holds for fields 2 and 3.
                        this.firstValue =
                                input.readInt64();
                        break label18;
                    case 16:
                        this.bitField0 |= 2;
                        this.secondValue =
                                input.readInt64();
                        break label18;
                    case 24:
                        this.bitField0 |= 4;
                        // readBool treats any nonzero varint as true.
                        this.flag =
                                input.readBool();
                        break label18;
                    // If field 4 appeared earlier (bit 0x8 set), the new ProbeEvent is passed to
                    // mergeFromMessage on a builder made from the earlier one and the built result
                    // replaces info.
                    case 34:
                        RecordBuilder8 subBuilder = null;
                        if ((this.bitField0 & 0x8) == 8) {
                            subBuilder =
                                    this.info.toBuilder();
                        }
                        this.info =
                                ((ProbeEvent) input.readMessage(
                                        ProbeEvent.PARSER, extensionRegistry));
                        if (subBuilder != null) {
                            subBuilder
                                    .mergeFromMessage(
                                            this.info);
                            this.info =
                                    subBuilder.buildPartial();
                        }
                        // Set only after reading, so the check above sees earlier occurrences
                        // only; this is the last case, so control leaves the switch here.
                        this.bitField0 |= 8;
                }

            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the error so callers can see what was read.
            throw e
                    .setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure becomes InvalidProtocolBufferException with the same text.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing ends normally or by exception, so unknown fields read so far
            // are kept either way.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTimedRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflection accessors for this class and MetricsBuilder before the table is
        // returned.
        return ProtoDescriptors2.getTimedRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(TimedRecord.class, MetricsBuilder.class);
    }

    public static Parser<TimedRecord> PARSER = new FifthMessageParser2();

    public Parser<TimedRecord> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 firstValue, 0x2 secondValue, 0x4 flag, 0x8 info; only parsing and
     * setBitField0 change it.
     */
    private int bitField0;
    public static final int FIRST_VALUE_FIELD_NUMBER = 1;
    private long firstValue;

    /**
     * Needed because getStart returns 0 both when field 1 is absent and when 0 was sent.
     */
    public boolean hasStart() {
        return (this.bitField0 & 0x1) ==
                1;
    }

    public long getStart() {
        return this.firstValue;
    }

    public static final int SECOND_VALUE_FIELD_NUMBER = 2;
    private long secondValue;

    /**
     * Reports bit 0x2; getEnd returns 0 when this is false.
     */
    public boolean hasEnd() {
        return (this.bitField0 & 0x2) ==
                2;
    }

    public long getEnd() {
        return this.secondValue;
    }

    public static final int FLAG_FIELD_NUMBER = 3;
    private boolean flag;

    /**
     * Reports whether flag was present, not its value; hasError returns the value itself.
     */
    public boolean hasDuration() {
        return (this.bitField0 & 0x4) ==
                4;
    }

    /**
     * Returns the stored bool, which is false both when field 3 was absent and when false was
     * sent.
     */
    public boolean hasError() {
        return this.flag;
    }

    public static final int INFO_FIELD_NUMBER = 4;
    private ProbeEvent info;

    /**
     * Reports bit 0x8; when it is false, getMetadata returns the default ProbeEvent, never null.
     */
    public boolean hasCode() {
        return (this.bitField0 & 0x8) ==
                8;
    }

    public ProbeEvent getMetadata() {
        return this.info;
    }

    /**
     * Returns the same object as getMetadata, typed as LocationRecordOrBuilder.
     */
    public LocationRecordOrBuilder getDetails() {
        return this.info;
    }

    private void initFields() {
        this.firstValue = 0L;
        this.secondValue = 0L;
        this.flag = false;
        this.info = ProbeEvent.getDefaultInstance();
    }

    /**
     * -1 means not yet checked and 1 means initialized; no other value is ever stored.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No required fields are checked, so the result is always true and the byte only caches it.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        // Output follows field-number order 1 to 4, each field only when its bit is set, then the
        // unknown fields.
        if ((this.bitField0 & 0x1) ==
                1) {
            output.writeInt64(1, this.firstValue);
        }
        if ((this.bitField0 & 0x2) ==
                2) {
            output.writeInt64(2, this.secondValue);
        }
        if ((this.bitField0 & 0x4) ==
                4) {
            output.writeBool(3, this.flag);
        }
        if ((this.bitField0 & 0x8) ==
                8) {
            output.writeMessage(4, this.info);
        }
        getUnknownFields()
                .writeTo(output);
    }

    /**
     * -1 means not computed; after the first call the stored size is returned unchanged, so fields
     * must stay fixed from then on.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) ==
                1) {
            // Example: firstValue 300 costs 1 tag byte plus a 2-byte varint, 3 in all; any
            // negative value costs 1 + 10 = 11.
            size += CodedOutputStream.computeInt64Size(1, this.firstValue);
        }
        if ((this.bitField0 & 0x2) ==
                2) {
            size += CodedOutputStream.computeInt64Size(2, this.secondValue);
        }
        if ((this.bitField0 & 0x4) ==
                4) {
            // A bool always costs 2 bytes: one for the tag and one for the value.
            size += CodedOutputStream.computeBoolSize(3, this.flag);
        }
        if ((this.bitField0 & 0x8) ==
                8) {
            // Costs one tag byte, a varint length prefix and the nested ProbeEvent's own size.
            size += CodedOutputStream.computeMessageSize(4, this.info);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the superclass's replacement object.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload passes its input to PARSER and casts the result back to TimedRecord.
     */
    public static TimedRecord parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (TimedRecord) PARSER.parseFrom(data);
    }

    public static TimedRecord parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TimedRecord) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimedRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (TimedRecord) PARSER.parseFrom(data);
    }

    public static TimedRecord parseFrom(byte[] data,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TimedRecord) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimedRecord parseFrom(InputStream input)
            throws IOException {
        return (TimedRecord) PARSER.parseFrom(input);
    }

    public static TimedRecord parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TimedRecord) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TimedRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a length prefix before the message, so several messages can be read one after
        // another from one stream.
        return (TimedRecord) PARSER.parseDelimitedFrom(input);
    }

    public static TimedRecord parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TimedRecord) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TimedRecord parseFrom(CodedInputStream input)
            throws IOException {
        return (TimedRecord) PARSER.parseFrom(input);
    }

    public static TimedRecord parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TimedRecord) PARSER.parseFrom(input, extensionRegistry);
    }

    public static MetricsBuilder newBuilder() {
        return MetricsBuilder.newInstance();
    }

    public MetricsBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static MetricsBuilder newBuilder(TimedRecord prototype) {
        // Starts from an empty builder and merges the prototype's fields into it through
        // mergeOther.
        return newBuilder().mergeOther(prototype);
    }

    public MetricsBuilder createBuilder() {
        return newBuilder(this);
    }

    protected MetricsBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        // The builder is attached to the given parent rather than standing alone.
        MetricsBuilder builder = new MetricsBuilder(parent, null);

        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        // Returns a builder already holding this message's fields.
        return createBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstance();
    }

    TimedRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // The marker only selects this overload, giving code elsewhere in the package a way to
        // reach the private stream constructor.
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes the inherited alwaysUseFieldBuilders flag to code elsewhere in the package.
        return alwaysUseFieldBuilders;
    }

    TimedRecord(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    // Field setters used by the builder.
    static long setFirstValue(TimedRecord record, long firstValue) {
        // Writes the field and returns the value; neither its presence bit nor the cached size
        // changes, so bitField0 must be set separately.
        record.firstValue = firstValue;
        return firstValue;
    }

    static long setSecondValue(TimedRecord record, long secondValue) {
        record.secondValue = secondValue;
        return secondValue;
    }

    static boolean setFlag(TimedRecord record, boolean flag) {
        record.flag = flag;
        return flag;
    }

    static ProbeEvent setInfo(TimedRecord record, ProbeEvent info) {
        // Stores the reference as given; hasCode stays false until bit 0x8 is set through
        // setBitField0.
        record.info = info;
        return info;
    }

    static int setBitField0(TimedRecord record, int bitField0) {
        // Replaces the whole mask; for example 9 marks firstValue and info as present and the
        // other two as absent.
        record.bitField0 = bitField0;
        return bitField0;
    }

    static {
        // bitField0 stays 0 here, so every presence check on the default instance returns false.
        defaultInstance = new TimedRecord(true);
        defaultInstance.initFields();
    }


}
