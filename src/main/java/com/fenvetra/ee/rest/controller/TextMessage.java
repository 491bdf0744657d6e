package com.fenvetra.ee.rest.controller;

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

/**
 * Protobuf message holding one optional string field, text, number 1. Instances are immutable once
 * built; only the parsing constructor and the static package setters write fields.
 */
public final class TextMessage extends GeneratedMessage implements TextMessageOrBuilder {

    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload below.
     */
    public static Parser<TextMessage> PARSER = new StringValueParser();
    private static final TextMessage defaultInstance;
    private static final long serialVersionUID = 0L;

    static {

        // The boolean constructor skips the builder path, so the default instance has empty
        // unknown fields and text set to "" by initFields.
        defaultInstance = new TextMessage(true);
        defaultInstance.initFields();
    }

    private final UnknownFieldSet unknownFields;
    /**
     * Bit 0 records whether text was explicitly set; hasText and serialization read only this bit,
     * not the value.
     */
    private int bitField;
    /**
     * Holds either a String or a ByteString; the getters convert between the two forms and cache
     * the result here.
     */
    private Object text;
    /**
     * Minus one means not yet computed; after the first call the cached answer is 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Minus one means not yet computed; the size is cached after the first call to
     * getSerializedSize.
     */
    private int memoizedSerializedSize = -1;

    private TextMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private TextMessage(boolean args) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TextMessage getDefaultInstance() {
        return defaultInstance;
    }

    public TextMessage getDefaultCopy() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private TextMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {

        // Read once so the loop branches below stay consistent for the whole parse.
        boolean flag = AgentState.branchFlag != 0;

        // Text starts at "" so a stream without field 1 yields the default value with hasText
        // false.
        initFields();
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean isLoop = false;

            do {

                if (isLoop) {
                    return;
                }

                // A tag of zero marks end of input; 10 is field 1 with wire type 2 (1 << 3 | 2),
                // the length-delimited text field.
                int tag = input.readTag();

                readText:
                {
                    switch (tag) {

                        case 0:
                            isLoop = true;

                            if (flag) {
                                break;
                            }

                            continue;
                        case 10:
                            break readText;
                        default:
                            break;
                    }

                    // Any other tag is kept in unknownFields so it survives a re-serialization; a
                    // false return ends the loop.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }

                    isLoop = true;

                    if (!flag) {
                        continue;
                    }
                }

                this.bitField |= 1;
                // Stored as raw bytes; UTF-8 decoding is deferred until getText is called.
                this.text = input.readBytes();

            } while (!flag);

        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers such as builder mergeFrom can still
            // merge what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so an unfinished message still carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto2.getPageListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getPageListAccessorTable()
                .ensureFieldAccessorsInitialized(TextMessage.class, StringValueBuilder.class);
    }

    public Parser<TextMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasText() {
        return ((this.bitField & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes the UTF-8 bytes and caches the String only when the bytes are valid UTF-8; invalid
     * bytes are decoded again on every call, keeping the original bytes for writeTo.
     */
    public String getText() {

        Object obj = this.text;

        if (obj instanceof String) {
            return (String) obj;
        } else {
            ByteString bytes = (ByteString) obj;
            String textValue = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.text = textValue;
            }
            return textValue;
        }
    }

    public ByteString getTextBytes() {

        Object obj = this.text;

        if (obj instanceof String) {
            // Caches the encoded form so later writeTo and getSerializedSize calls reuse the same
            // bytes.
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.text = bytes;
            return bytes;
        }

        return (ByteString) obj;
    }

    private void initFields() {
        this.text = "";
    }

    public final boolean isInitialized() {

        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        this.memoizedIsInitialized = 1;

        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {

        // Computes and caches the size first, which also caches the encoded bytes of text.
        getSerializedSize();

        // An unset field is not written at all, even when its value is "".
        if ((this.bitField & 0x00000001) == 0x00000001) {
            output.writeBytes(1, getTextBytes());
        }

        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {

        int size = memoizedSerializedSize;

        if (size != -1) {
            return size;
        }

        size = 0;

        /**
         * Add the size of the text field when it is set
         */

        if ((this.bitField & 0x00000001) == 0x00000001) {
            // Tag plus length prefix plus payload; for a 5-byte text: 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeBytesSize(1, getTextBytes());
        }

        size += getUnknownFields().getSerializedSize();

        // The cache stays valid because the message never changes after it is built or parsed.
        this.memoizedSerializedSize = size;

        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TextMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TextMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TextMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TextMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TextMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TextMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TextMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static TextMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TextMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TextMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StringValueBuilder newBuilder() {
        return StringValueBuilder.newBuilder();
    }

    public StringValueBuilder newBuilderForThis() {
        return newBuilder();
    }

    public static StringValueBuilder newBuilder(TextMessage prototype) {
        return newBuilder().mergeStringValueMessage(prototype);
    }

    public StringValueBuilder copyBuilder() {
        return newBuilder(this);
    }

    protected StringValueBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new StringValueBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return copyBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForThis();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultCopy();
    }

    TextMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                ControllerDescriptorAssigner assigner) throws InvalidProtocolBufferException {

        this(input, extensionRegistry);
    }

    static boolean shouldUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    TextMessage(GeneratedMessage.Builder<?> builder, ControllerDescriptorAssigner assigner) {

        this(builder);
    }

    /**
     * Package setters let the builder fill a new instance; setBitField must agree with the text
     * stored, or hasText misreports.
     */
    static Object setText(TextMessage message, Object text) {
        return message.text = text;
    }

    static int setBitField(TextMessage message, int value) {
        return message.bitField = value;
    }

    static Object getText(TextMessage message) {
        return message.text;
    }
}
