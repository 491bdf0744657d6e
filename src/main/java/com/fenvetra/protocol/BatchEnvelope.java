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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message built by ReportBuilder. Fields, numbered in the builder's declaration order:
 * header_ 1, body_ 2, items_ 3.
 * bitField0 holds one presence bit per singular field, the bits ReportBuilder
 * sets; repeated fields have none.
 */
public final class BatchEnvelope extends GeneratedMessage implements RecordOrBuilder5 {

    private static final BatchEnvelope defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<BatchEnvelope> PARSER = new BatchEnvelopeParser();

    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private Record header_;
    private SessionInfo body_;
    private List<Envelope> items_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private BatchEnvelope(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    BatchEnvelope(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private BatchEnvelope(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BatchEnvelope getDefaultInstance() {
        return defaultInstance;
    }

    public BatchEnvelope getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept. Repeated fields
     * collect into private lists that are frozen when reading ends.
     */
    private BatchEnvelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        if ((bitField0 & 0x00000001) == 0x00000001) {
                            subBuilder = header_.toBuilder();
                        }
                        header_ = input.readMessage(Record.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header_);
                            header_ = (Record) subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField0 & 0x00000002) == 0x00000002) {
                            subBuilder = body_.toBuilder();
                        }
                        body_ = input.readMessage(SessionInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(body_);
                            body_ = (SessionInfo) subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000002;
                        break;
                    }
                    case 26: {
                        if ((mutableBits & 0x00000001) != 0x00000001) {
                            items_ = new ArrayList<Envelope>();
                            mutableBits |= 0x00000001;
                        }
                        items_.add(input.readMessage(Envelope.PARSER, extensionRegistry));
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
            if ((mutableBits & 0x00000001) == 0x00000001) {
                items_ = Collections.unmodifiableList(items_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    BatchEnvelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getBatchEnvelopeDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getBatchEnvelopeFieldAccessorTable()
                .ensureFieldAccessorsInitialized(BatchEnvelope.class, ReportBuilder.class);
    }

    public Parser<BatchEnvelope> getParserForType() {
        return PARSER;
    }

    public boolean hasHeader() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public Record getHeader() {
        return header_;
    }

    public RecordOrBuilder getHeaderOrBuilder() {
        return header_;
    }

    public boolean hasBody() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public SessionInfo getBody() {
        return body_;
    }

    public ExtendedConfigOrBuilder getBodyOrBuilder() {
        return body_;
    }

    public List<Envelope> getItemsList() {
        return items_;
    }

    public List<? extends RecordOrBuilder6> getItemsOrBuilderList() {
        return items_;
    }

    public int getItemsCount() {
        return items_.size();
    }

    public Envelope getItems(int index) {
        return items_.get(index);
    }

    public RecordOrBuilder6 getItemOrBuilder(int index) {
        return items_.get(index);
    }

    private void initFields() {
        header_ = Record.getDefaultInstance();
        body_ = SessionInfo.getDefaultInstance();
        items_ = Collections.emptyList();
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
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.writeMessage(1, header_);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.writeMessage(2, body_);
        }
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(3, items_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(1, header_);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, body_);
        }
        for (int i = 0; i < items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, items_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static BatchEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchEnvelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchEnvelope parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchEnvelope parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static BatchEnvelope parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BatchEnvelope parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static BatchEnvelope parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BatchEnvelope parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ReportBuilder newBuilder() {
        return ReportBuilder.create();
    }

    public static ReportBuilder newBuilder(BatchEnvelope prototype) {
        return newBuilder().mergeReport(prototype);
    }

    public ReportBuilder newBuilderForType() {
        return newBuilder();
    }

    public ReportBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ReportBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ReportBuilder(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUsesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0
     * and setBitField1.
     */
    static Record setHeader(BatchEnvelope message, Record value) {
        message.header_ = value;
        return value;
    }

    static SessionInfo setBody(BatchEnvelope message, SessionInfo value) {
        message.body_ = value;
        return value;
    }

    static List<Envelope> setItems(BatchEnvelope message, List<Envelope> value) {
        message.items_ = value;
        return value;
    }

    static int setBitField0(BatchEnvelope message, int value) {
        message.bitField0 = value;
        return value;
    }

    static List<Envelope> getItemsOf(BatchEnvelope message) {
        return message.items_;
    }

    static {
        defaultInstance = new BatchEnvelope(true);
        defaultInstance.initFields();
    }
}
