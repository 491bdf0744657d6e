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
 * Protobuf message with an optional RuleMessage value (field 1) and an optional timestamp
 * (field 2, int64). Bit 1 of bitField marks the value present, bit 2 the timestamp.
 * TimedValueBuilder builds it.
 */
public final class Header extends GeneratedMessage implements SessionOrBuilder {

    public static Parser<Header> PARSER = new HeaderParser();
    private static final Header defaultInstance;
    public static final int VALUE_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    private int bitField;
    private RuleMessage value;
    private long timestamp;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    Header(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private Header(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parsing constructor. A value seen twice is merged into the first, as protobuf does for
     * embedded messages.
     */
    private Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        value = RuleMessage.getDefaultInstance();
        UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        NameValueBuilder subBuilder = null;
                        if ((bitField & 0x1) == 0x1) {
                            subBuilder = value.toBuilder();
                        }
                        value = input.readMessage(RuleMessage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromRule(value);
                            value = subBuilder.buildPartial();
                        }
                        bitField |= 0x1;
                        break;
                    case 16:
                        bitField |= 0x2;
                        timestamp = input.readInt64();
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

    Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static Header getDefaultInstance() {
        return defaultInstance;
    }

    public Header getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getRequestInfoDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getRequestInfoAccessorTable().ensureFieldAccessorsInitialized(Header.class,
                TimedValueBuilder.class);
    }

    public Parser<Header> getParserForType() {
        return PARSER;
    }

    public boolean hasValue() {
        return (bitField & 0x1) == 0x1;
    }

    public RuleMessage getValue() {
        return value;
    }

    public NamedEntryOrBuilder getLocation() {
        return value;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x2) == 0x2;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public final boolean isInitialized() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, value);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt64(2, timestamp);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, value);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt64Size(2, timestamp);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TimedValueBuilder newBuilder() {
        return TimedValueBuilder.newBuilderInstance();
    }

    public static TimedValueBuilder newBuilder(Header prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public TimedValueBuilder newBuilderForType() {
        return newBuilder();
    }

    public TimedValueBuilder toBuilder() {
        return newBuilder(this);
    }

    protected TimedValueBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new TimedValueBuilder(parent);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    void setValue(RuleMessage value) {
        this.value = value;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setBitField(int bitField) {
        this.bitField = bitField;
    }

    static {
        defaultInstance = new Header(true);
        defaultInstance.value = RuleMessage.getDefaultInstance();
    }
}
