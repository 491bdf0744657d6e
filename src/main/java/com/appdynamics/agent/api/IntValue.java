/*
 * Holds one optional 32-bit integer as an immutable protobuf message, with field number 1 and a
 * presence bit kept in bitField. The stream constructor decodes wire bytes into a new instance,
 * and the builder constructor takes its unknown fields from a SettingsBuilder. The package-level
 * static setters write value and bitField directly. getSerializedSize computes the encoded length
 * once and caches it. writeTo emits field 1 only when its presence bit is set, then writes the
 * unknown fields that were kept during parsing.
 */
package com.appdynamics.agent.api;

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

public final class IntValue extends GeneratedMessage implements
        ThreadInfoOrBuilder {
    /**
     * Shared empty instance built in the static block: value is 0 and bitField is 0, so
     * hasThreadCount returns false for it.
     */
    private static final IntValue defaultInstance;

    public static Parser<IntValue> PARSER = new SettingsParser();
    public static final int FIELD_NUMBER = 1;
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 0x1 records whether field 1 was present, because value alone cannot tell an explicit 0
     * from an absent field.
     */
    private int bitField;
    private int value;
    /**
     * -1 means not yet computed; any other value is the cached answer, with 1 meaning true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed; once set, it is returned as is by every later call.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    private IntValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        // The loop repeats only while this flag is zero; it is read once, so every pass of this
        // parse sees the same value.
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Sets the default first, so a stream without field 1 leaves value at 0.
        initFields();
        int mutableBitField = 0;
        // Gathers fields whose tags are not matched below, so writeTo can emit them again.
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            // Reads tagged fields until the end of input or an unparseable tag.
            boolean done = false;
            // A continue inside a do-while jumps to the while test, so a done flag set below is
            // seen here on the next pass, and the return still runs the finally block.
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readValue: {
                    switch (tag) {
                        // readTag returns 0 at the end of input; with a zero flag this ends the
                        // loop, leaving value at its default if field 1 never appeared.
                        case 0:
                            done = true;
                            if (flag != 0) {
                                break;
                            }
                            continue;
                        // 8 is field 1 with the varint wire type, (1 << 3) | 0. If the field
                        // appears twice, the later read overwrites value, so the last one wins.
                        case 8:
                            break readValue;
                        default:
                            break;
                    }
                    // parseUnknownField stores the field in localBuilder and returns true, or
                    // returns false for an end-group tag, which stops parsing.
                    if (parseUnknownField(input, localBuilder,
                            extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (flag == 0) {
                        continue;
                    }
                }
                this.bitField |= 0x1;
                this.value = input.readInt32();
            } while (flag == 0);
        } catch (InvalidProtocolBufferException localException) {
            // Attaches the partly filled message, so the caller can inspect what was read before
            // the failure.
            throw localException.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on the normal return and on both exceptions, so the final unknownFields field
            // is always assigned.
            this.unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    private IntValue(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; value keeps its Java default of 0 until the static block
     * calls initFields.
     */
    private IntValue(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getSettingsDescriptor();
    }

    public static IntValue getDefaultInstance() {
        return defaultInstance;
    }

    public IntValue getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getSettingsAccessorTable().ensureFieldAccessorsInitialized(
                IntValue.class, SettingsBuilder.class);
    }

    public Parser<IntValue> getParserForType() {
        return PARSER;
    }

    public boolean hasThreadCount() {
        return (this.bitField & 0x1) == 1;
    }

    public int getThreadCount() {
        return this.value;
    }

    private void initFields() {
        this.value = 0;
    }

    /**
     * There are no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the cached size before writing; the returned number is not used here.
        getSerializedSize();
        if ((this.bitField & 0x1) == 1)
            output.writeInt32(1, this.value);
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: value 5 takes 1 tag byte and 1 varint byte, giving 2; value -1 is sign-extended to
     * a 10-byte varint, giving 11. An absent field adds 0, so the default instance measures only
     * its unknown fields.
     */
    public int getSerializedSize() {
        int j = this.memoizedSerializedSize;
        if (j != -1) {
            return j;
        }
        int k;
        if ((this.bitField & 0x1) == 1)
            k = 0 + CodedOutputStream.computeInt32Size(1, this.value);
        else {
            k = 0;
        }
        int i2 = k + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static IntValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IntValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IntValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IntValue parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static IntValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IntValue parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static IntValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static IntValue parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static IntValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsBuilder newBuilder() {
        return SettingsBuilder.newBuilder();
    }

    public SettingsBuilder createBuilder() {
        return newBuilder();
    }

    public static SettingsBuilder newBuilder(IntValue prototype) {
        // Builds a copy by merging the prototype into a fresh builder.
        return newBuilder().mergeSettings(prototype);
    }

    public SettingsBuilder toTypedBuilder() {
        return newBuilder(this);
    }

    protected SettingsBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new SettingsBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toTypedBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    IntValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
             BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    IntValue(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Writes value without setting the presence bit or clearing the cached size; hasThreadCount
     * changes only through setBitField.
     */
    static int setValue(IntValue message, int value) {
        message.value = value;
        return value;
    }

    static int setBitField(IntValue message, int bitField) {
        message.bitField = bitField;
        return bitField;
    }

    static {
        defaultInstance = new IntValue(true);
        defaultInstance.initFields();
    }
}
