/*
 * Immutable protobuf message holding one optional int64 field, number 1, whose presence is tracked
 * by bit 1 of bitField0. Instances come from three places: the static default instance, a builder
 * through the BuilderAccess-marked constructor, or the private constructor that parses a
 * CodedInputStream. The parse overloads all delegate to PARSER. writeTo and getSerializedSize emit
 * field 1 only when its bit is set, then append the unknown fields. isInitialized and
 * getSerializedSize cache their answers in memo fields, where -1 means the value has not been
 * computed yet.
 */
package com.appdynamics.deployer.api;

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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class CounterValue extends GeneratedMessage implements RecordBaseOrBuilder {

    // Field accessor used by the builder.
    static long setValue(CounterValue counter, long value) {
        // Writes value directly and returns it without touching bitField0. The caller must also
        // set bit 1 through setBitField0, or hasTimestamp, writeTo and getSerializedSize will
        // treat the field as absent.
        return counter.value = value;
    }

    static boolean usesFieldBuilders() {
        // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to code in this package.
        return alwaysUseFieldBuilders;
    }

    static int setBitField0(CounterValue counter, int value) {
        // Replaces the whole presence word rather than OR-ing in one bit; a value of 1 marks field
        // 1 as set.
        return counter.bitField0 = value;
    }

    /**
     * Shared empty message returned by getDefaultInstance. The static block builds it with value 0
     * and no presence bit.
     */
    private static final CounterValue defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<CounterValue> PARSER;
    private int bitField0;
    public static final int VALUE_FIELD_NUMBER = 1;
    private long value;
    /**
     * -1 means not yet checked, 0 means field 1 is missing, and 1 means the message is
     * initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte size, which stays -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // PARSER is assigned before the default instance is built, so both exist once class
        // initialization finishes.
        PARSER = new LongValueParser();
        defaultInstance = new CounterValue(true);
        defaultInstance.initFields();
    }

    private CounterValue(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The boolean only selects this overload. It skips initFields, which the static block calls
     * right after construction.
     */
    private CounterValue(boolean _noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static CounterValue getDefaultInstance() {
        return defaultInstance;
    }

    public CounterValue getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until it meets tag 0 (end of input) or parseUnknownField returns false. Tag 8 is
     * field 1 with varint wire type, (1 << 3) | 0, so its int64 is read; when field 1 repeats, the
     * later value overwrites the earlier one. Every other tag goes into the unknown-field builder.
     */
    private CounterValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int controlFlag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                // Leaving the labelled block goes on with reading the value.
                valueField: {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (controlFlag != 0) {
                                break;
                            }
                            continue;
                        case 8:
                            break valueField;
                        default:
                            break;
                    }
                    if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }

                    done = true;
                    if (controlFlag == 0) {
                        continue;
                    }
                }
                // The presence bit is set before the read. If readInt64 throws, the unfinished
                // message therefore reports field 1 as present while holding 0 or the earlier
                // value.
                this.bitField0 |= 1;
                this.value = input.readInt64();
            } while (controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled instance so callers can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped with the same message text, so callers only ever
            // see InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the unfinished message attached above still
            // carries the unknown fields collected so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getSixthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getSixthMessageAccessorTable().ensureFieldAccessorsInitialized(CounterValue.class, LongValueBuilder.class);
    }

    public Parser<CounterValue> getParserForType() {
        return PARSER;
    }

    public boolean hasTimestamp() {
        // Tests bit 1. When the bit is clear, getTimestamp returns the 0 left by initFields.
        return (this.bitField0 & 1) == 1;
    }

    public long getTimestamp() {
        return this.value;
    }

    private void initFields() {
        this.value = 0L;
    }

    /**
     * Field 1 is required, so a message without bit 1 is never initialized. The answer is memoized
     * after the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasTimestamp()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called only to fill the size cache before writing; its return value is unused here.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt64(1, this.value);
        }

        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Example: value 150 costs 1 tag byte plus 2 varint bytes, for 3 in total. Any
                // negative value is sign-extended to 10 varint bytes, giving 11.
                size += CodedOutputStream.computeInt64Size(1, this.value);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    protected Object writeReplace() throws ObjectStreamException {
        // Hands Java serialization to GeneratedMessage's replacement object.
        return super.writeReplace();
    }

    public static CounterValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Every parse overload delegates to PARSER; the parseDelimitedFrom forms first read a
        // varint length prefix.
        return (CounterValue) PARSER.parseFrom(data);
    }

    public static CounterValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CounterValue) PARSER.parseFrom(data, extensionRegistry);
    }

    public static CounterValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CounterValue) PARSER.parseFrom(data);
    }

    public static CounterValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CounterValue) PARSER.parseFrom(data, extensionRegistry);
    }

    public static CounterValue parseFrom(InputStream input) throws IOException {
        return (CounterValue) PARSER.parseFrom(input);
    }

    public static CounterValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CounterValue) PARSER.parseFrom(input, extensionRegistry);
    }

    public static CounterValue parseDelimitedFrom(InputStream input) throws IOException {
        return (CounterValue) PARSER.parseDelimitedFrom(input);
    }

    public static CounterValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CounterValue) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CounterValue parseFrom(CodedInputStream input) throws IOException {
        return (CounterValue) PARSER.parseFrom(input);
    }

    public static CounterValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CounterValue) PARSER.parseFrom(input, extensionRegistry);
    }

    public static LongValueBuilder newBuilder() {
        return LongValueBuilder.newBuilder();
    }

    public LongValueBuilder newBuilderTyped() {
        return newBuilder();
    }

    public static LongValueBuilder newBuilder(CounterValue prototype) {
        // Copies prototype's fields into a fresh builder through mergeValue; toBuilderTyped calls
        // this with the current instance.
        return newBuilder().mergeValue(prototype);
    }

    public LongValueBuilder toBuilderTyped() {
        return newBuilder(this);
    }

    protected LongValueBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new LongValueBuilder(parent, null);
    }

    /**
     * This and the untyped Message overrides below only forward to their typed counterparts.
     */
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }

    public Message.Builder toBuilder() {
        return this.toBuilderTyped();
    }

    public Message.Builder newBuilderForType() {
        return this.newBuilderTyped();
    }

    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }


    /**
     * Package-visible entry point to the private parsing constructor. The marker argument is
     * ignored and only distinguishes the signature.
     */
    CounterValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Package-visible entry point to the private builder constructor; the marker is again unused.
     */
    CounterValue(GeneratedMessage.Builder builder, BuilderAccess marker) {
        this(builder);
    }
}
