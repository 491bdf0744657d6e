package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Profile's field 9 (limits), built by CompositeMessageBuilder. No caller reads or sets a field
 * of it, so it declares none: every field read from the wire is kept in unknownFields and
 * written back out unchanged.
 */
public final class EnvelopeMessage2 extends GeneratedMessage implements CompositeMessageOrBuilder2 {

    private static final EnvelopeMessage2 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<EnvelopeMessage2> PARSER = new EnvelopeMessage2Parser();

    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private EnvelopeMessage2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    EnvelopeMessage2(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private EnvelopeMessage2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static EnvelopeMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public EnvelopeMessage2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; every tag is kept as an unknown field.
     */
    private EnvelopeMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    EnvelopeMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEnvelopeMessage2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelopeMessage2AccessorTable()
                .ensureFieldAccessorsInitialized(EnvelopeMessage2.class, CompositeMessageBuilder.class);
    }

    public Parser<EnvelopeMessage2> getParserForType() {
        return PARSER;
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static EnvelopeMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnvelopeMessage2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvelopeMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnvelopeMessage2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvelopeMessage2 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EnvelopeMessage2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnvelopeMessage2 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EnvelopeMessage2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnvelopeMessage2 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CompositeMessageBuilder newBuilder() {
        return CompositeMessageBuilder.createBuilder();
    }

    public static CompositeMessageBuilder newBuilder(EnvelopeMessage2 prototype) {
        return newBuilder().mergeValues(prototype);
    }

    public CompositeMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public CompositeMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    protected CompositeMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new CompositeMessageBuilder(parent, null);
    }

    static {
        defaultInstance = new EnvelopeMessage2(true);
    }
}
