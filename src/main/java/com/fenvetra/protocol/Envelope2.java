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
 * Message built by ExecutionReportBuilder. Fields, numbered in the builder's declaration order:
 * primaryReport 1, secondaryReport 2. bitField holds one presence bit per singular field, the bits
 * ExecutionReportBuilder sets.
 */
public final class Envelope2 extends GeneratedMessage implements NodeOrBuilder {

    private static final Envelope2 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<Envelope2> PARSER = new Envelope2Parser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private EntryList3 primaryReport;
    private SnapshotList secondaryReport;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Envelope2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    Envelope2(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private Envelope2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Envelope2 getDefaultInstance() {
        return defaultInstance;
    }

    public Envelope2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private Envelope2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000001) == 0x00000001) {
                            subBuilder = primaryReport.toBuilder();
                        }
                        primaryReport = input.readMessage(EntryList3.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(primaryReport);
                            primaryReport = (EntryList3) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = secondaryReport.toBuilder();
                        }
                        secondaryReport = input.readMessage(SnapshotList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(secondaryReport);
                            secondaryReport = (SnapshotList) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000002;
                        break;
                    }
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

    Envelope2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEnvelope2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelope2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(Envelope2.class, ExecutionReportBuilder.class);
    }

    public Parser<Envelope2> getParserForType() {
        return PARSER;
    }

    public boolean hasMetadata() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public EntryList3 getMetadata() {
        return primaryReport;
    }

    public EntryListOrBuilder getPayload() {
        return primaryReport;
    }

    public boolean hasPayload() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public SnapshotList getStats() {
        return secondaryReport;
    }

    private void initFields() {
        primaryReport = EntryList3.getDefaultInstance();
        secondaryReport = SnapshotList.getDefault();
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
        if ((bitField & 0x00000001) == 0x00000001) {
            output.writeMessage(1, primaryReport);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, secondaryReport);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(1, primaryReport);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, secondaryReport);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Envelope2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Envelope2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Envelope2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Envelope2 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Envelope2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Envelope2 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Envelope2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Envelope2 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ExecutionReportBuilder newBuilder() {
        return ExecutionReportBuilder.create();
    }

    public static ExecutionReportBuilder newBuilder(Envelope2 prototype) {
        return newBuilder().mergeFromReport(prototype);
    }

    public ExecutionReportBuilder newBuilderForType() {
        return newBuilder();
    }

    public ExecutionReportBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ExecutionReportBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ExecutionReportBuilder(parent, null);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setPresenceBits.
     */
    static EntryList3 setConfig(Envelope2 message, EntryList3 value) {
        message.primaryReport = value;
        return value;
    }

    static SnapshotList setState(Envelope2 message, SnapshotList value) {
        message.secondaryReport = value;
        return value;
    }

    static int setPresenceBits(Envelope2 message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new Envelope2(true);
        defaultInstance.initFields();
    }
}
