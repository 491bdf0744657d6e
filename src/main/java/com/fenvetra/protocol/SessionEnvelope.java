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
 * Element of SnapshotBatch's repeated field 5, built by RequestInfoBuilder2. No caller reads or
 * sets a field of it, so it declares none: every field read from the wire is kept in
 * unknownFields and written back out unchanged.
 */
public final class SessionEnvelope extends GeneratedMessage implements ReportOrBuilder {

    private static final SessionEnvelope defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<SessionEnvelope> PARSER = new SessionEnvelopeParser();

    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private SessionEnvelope(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    SessionEnvelope(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private SessionEnvelope(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SessionEnvelope getDefaultInstance() {
        return defaultInstance;
    }

    public SessionEnvelope getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; every tag is kept as an unknown field.
     */
    private SessionEnvelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

    SessionEnvelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSessionEnvelopeDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSessionEnvelopeAccessorTable()
                .ensureFieldAccessorsInitialized(SessionEnvelope.class, RequestInfoBuilder2.class);
    }

    public Parser<SessionEnvelope> getParserForType() {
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

    public static SessionEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionEnvelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionEnvelope parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionEnvelope parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SessionEnvelope parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SessionEnvelope parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SessionEnvelope parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SessionEnvelope parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static RequestInfoBuilder2 newBuilder() {
        return RequestInfoBuilder2.createBuilder();
    }

    public static RequestInfoBuilder2 newBuilder(SessionEnvelope prototype) {
        return newBuilder().mergeEnvelope(prototype);
    }

    public RequestInfoBuilder2 newBuilderForType() {
        return newBuilder();
    }

    public RequestInfoBuilder2 toBuilder() {
        return newBuilder(this);
    }

    protected RequestInfoBuilder2 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new RequestInfoBuilder2(parent, null);
    }

    static {
        defaultInstance = new SessionEnvelope(true);
    }
}
