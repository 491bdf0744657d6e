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
 * Protobuf message for a time range: the lower bound (field 1, int64) and the upper bound
 * (field 2, int64), both in milliseconds. Presence of each is kept in bitField0_. RangeBuilder
 * builds it.
 */
public final class TimeWindow extends GeneratedMessage implements RangeOrBuilder {

    public static Parser<TimeWindow> PARSER = new TimeWindowParser();
    private static final TimeWindow defaultInstance;
    public static final int MIN_FIELD_NUMBER = 1;
    public static final int MAX_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    private int bitField0_;
    private long lower;
    private long upper;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private TimeWindow(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private TimeWindow(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parsing constructor: tag 8 is field 1 as a varint, tag 16 is field 2 as a varint; any other
     * tag is kept as an unknown field.
     */
    private TimeWindow(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        lower = input.readInt64();
                        break;
                    case 16:
                        bitField0_ |= 0x00000002;
                        upper = input.readInt64();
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

    TimeWindow(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    TimeWindow(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    public static TimeWindow getDefaultInstance() {
        return defaultInstance;
    }

    public TimeWindow getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getTimeWindowDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getTimeWindowAccessorTable().ensureFieldAccessorsInitialized(TimeWindow.class,
                RangeBuilder.class);
    }

    public Parser<TimeWindow> getParserForType() {
        return PARSER;
    }

    public boolean hasMin() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public long getMin() {
        return lower;
    }

    public boolean hasMax() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public long getMax() {
        return upper;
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
            output.writeInt64(1, lower);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            output.writeInt64(2, upper);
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
            size += CodedOutputStream.computeInt64Size(1, lower);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeInt64Size(2, upper);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static RangeBuilder newBuilder() {
        return RangeBuilder.newBuilder();
    }

    public static RangeBuilder newBuilder(TimeWindow prototype) {
        return newBuilder().mergeFrom4(prototype);
    }

    public RangeBuilder newBuilderForType() {
        return newBuilder();
    }

    public RangeBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RangeBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new RangeBuilder(parent, null);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static long setStartMillis(TimeWindow message, long value) {
        message.lower = value;
        return value;
    }

    static long setEndMillis(TimeWindow message, long value) {
        message.upper = value;
        return value;
    }

    static int setBitField(TimeWindow message, int value) {
        message.bitField0_ = value;
        return value;
    }

    static {
        defaultInstance = new TimeWindow(true);
    }
}
