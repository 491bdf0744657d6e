package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Protobuf message with two optional fields: the start timestamp (field 1, int64) and a count
 * (field 2, int32). Presence of each is kept in bitField0_. RecordMessageBuilder builds it.
 */
public final class ServerInfo extends GeneratedMessage implements CounterOrBuilder {

    public static Parser<ServerInfo> PARSER = new ServerInfoParser();
    private static final ServerInfo defaultInstance;
    public static final int START_FIELD_NUMBER = 1;
    public static final int COUNT_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    private int bitField0_;
    private long timestamp;
    private int count;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ServerInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private ServerInfo(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parsing constructor: tag 8 is field 1 as a varint, tag 16 is field 2 as a varint; any other
     * tag is kept as an unknown field.
     */
    private ServerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField0_ |= 0x00000001;
                        timestamp = input.readInt64();
                        break;
                    case 16:
                        bitField0_ |= 0x00000002;
                        count = input.readInt32();
                        break;
                    default:
                        if (!parseUnknownField(input, unknown, extensionRegistry, tag)) {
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
            unknownFields = unknown.build();
            makeExtensionsImmutable();
        }
    }

    ServerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ServerInfo(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    public static ServerInfo getDefaultInstance() {
        return defaultInstance;
    }

    public ServerInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getStatusDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getStatusAccessorTable().ensureFieldAccessorsInitialized(ServerInfo.class,
                RecordMessageBuilder.class);
    }

    public Parser<ServerInfo> getParserForType() {
        return PARSER;
    }

    public boolean hasStart() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public long getStart() {
        return timestamp;
    }

    public boolean hasEnabled() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public int getCount() {
        return count;
    }

    public final boolean isInitialized() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes only the fields that are present, in field-number order, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            output.writeInt64(1, timestamp);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            output.writeInt32(2, count);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeInt32Size(2, count);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static RecordMessageBuilder newBuilder() {
        return RecordMessageBuilder.newBuilderInstance();
    }

    public static RecordMessageBuilder newBuilder(ServerInfo prototype) {
        return newBuilder().mergeFromCounter(prototype);
    }

    public RecordMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public RecordMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RecordMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new RecordMessageBuilder(parent, null);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static long setStartField(ServerInfo message, long value) {
        message.timestamp = value;
        return value;
    }

    static int setCountField(ServerInfo message, int value) {
        message.count = value;
        return value;
    }

    static int setBitField(ServerInfo message, int value) {
        message.bitField0_ = value;
        return value;
    }

    static {
        defaultInstance = new ServerInfo(true);
    }
}
