/*
 * Protocol Buffers message with no declared fields: parsing reads tags until the input ends or an
 * end-group tag appears, and keeps every field it meets in an UnknownFieldSet. Serialization
 * writes those unknown fields back out. Parsing uses the shared static PARSER, reflection uses the
 * descriptor and accessor table from ProtoDescriptors, and building uses ReportBuilder2. One
 * default instance with an empty unknown-field set is created at class load. The size and the
 * initialization check are cached per instance because neither can change once the message is
 * built.
 */
package com.appdynamics.rest.api;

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

public final class EmptyMessage2 extends GeneratedMessage implements EmptyOrBuilder {
    /**
     * Wire-format parsing constructor. Tag 0 means the input is exhausted, and every other tag
     * goes to parseUnknownField, which returns false on an end-group tag so an enclosing group
     * ends here. Example: bytes 08 05 give tag 8 (field 1, varint), stored as unknown field 1 with
     * value 5; then readTag returns 0 and the loop stops.
     */
    EmptyMessage2(CodedInputStream inputStream, ExtensionRegistryLite registry)
        throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                int tag = inputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!parseUnknownField(inputStream, unknownFields, registry, tag)) {
                            done = true;
                        }
                }
            }

        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly built message lets callers reach whatever was parsed before
            // the error through getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so this constructor throws only
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and failure alike, so unknownFields is assigned even on a
            // message attached to an exception above.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor47();
    }

    /**
     * Binds the reflection accessors to this class and its builder class; the table is set up on
     * first use and then returned.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable47().ensureFieldAccessorsInitialized(
            EmptyMessage2.class,
            ReportBuilder2.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<EmptyMessage2> PARSER = new RecordParser2();

    public Parser<EmptyMessage2> getParserForType() {
        return PARSER;
    }

    private void initFields() {
    }
    /**
     * -1 means not yet computed, 1 means true and 0 means false. With no declared fields nothing
     * can be missing, so the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Called first so the size is cached before writing; the output consists only of the
        // stored unknown fields.
        getSerializedSize();
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed. The size equals the unknown fields' encoded size, so a message parsed
     * from 08 05 reports 2.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @java.lang.Override
    protected
    Object writeReplace()
        throws ObjectStreamException {
        // Java serialization uses the replacement object supplied by the superclass instead of
        // this instance's own fields.
        return super.writeReplace();
    }

    public static EmptyMessage2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EmptyMessage2 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EmptyMessage2 parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EmptyMessage2 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EmptyMessage2 parseFrom(InputStream input)
        throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EmptyMessage2 parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)

        throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from a single stream.
     */
    public static EmptyMessage2 parseDelimitedFrom(InputStream input)
        throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static EmptyMessage2 parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)

        throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EmptyMessage2 parseFrom(CodedInputStream input)
        throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EmptyMessage2 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)

        throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ReportBuilder2 newBuilder() {
        return ReportBuilder2.createBuilder();
    }
    public ReportBuilder2 createBuilder() { return newBuilder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilderCopy uses this to
     * give a builder holding this message's unknown fields.
     */
    public static ReportBuilder2 newBuilderFrom(EmptyMessage2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ReportBuilder2 toBuilderCopy() { return newBuilderFrom(this); }

    /**
     * Creates a builder attached to the given parent, used when this message is edited inside an
     * enclosing builder.
     */
    protected ReportBuilder2 newBuilderWithParent(BuilderParent parent) {
        return new ReportBuilder2(parent, null);
    }

    @java.lang.Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @java.lang.Override
    public Message.Builder toBuilder() {
        return toBuilderCopy();
    }

    @java.lang.Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @java.lang.Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceRef();
    }

    /**
     * Shared empty instance, made with the no-init constructor so its unknown-field set is the
     * library's empty default.
     */
    private static final EmptyMessage2 defaultInstance = new EmptyMessage2(true);
    public static EmptyMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public EmptyMessage2 getDefaultInstanceRef() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * The boolean only selects this overload; its value is never read.
     */
    private EmptyMessage2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Builds a message from a builder and adopts that builder's unknown fields as its own.
     */
    EmptyMessage2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    static {
        // initFields has no body in this class, so this call leaves the default instance as it
        // was.
        defaultInstance.initFields();
    }

    /**
     * Returns the library-wide alwaysUseFieldBuilders flag inherited from GeneratedMessage.
     */
    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

}
