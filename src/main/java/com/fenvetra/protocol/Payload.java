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
import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message built by TraceInfoBuilder. Fields, numbered in the builder's declaration order: header 1,
 * name 2, enabled 3, sampled 4, startTime 5, endTime 6, duration 7, context 8, attributes 9, value
 * 10. bitField holds one presence bit per singular field, the bits TraceInfoBuilder sets.
 */
public final class Payload extends GeneratedMessage implements ExtraInfoOrBuilder {

    private static final Payload defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<Payload> PARSER = new PayloadParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private ProfileInfo header;
    private Object name;
    private boolean enabled;
    private boolean sampled;
    private long startTime;
    private long endTime;
    private long duration;
    private RepeatedMessage context;
    private List<Common$NameValuePair> attributes;
    private Object value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Payload(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    Payload(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private Payload(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Payload getDefaultInstance() {
        return defaultInstance;
    }

    public Payload getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private Payload(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ProfileInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = (ProfileInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000002;
                        name = input.readBytes();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        enabled = input.readBool();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        sampled = input.readBool();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        startTime = input.readInt64();
                        break;
                    }
                    case 48: {
                        bitField |= 0x00000020;
                        endTime = input.readInt64();
                        break;
                    }
                    case 56: {
                        bitField |= 0x00000040;
                        duration = input.readInt64();
                        break;
                    }
                    case 66: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000080) == 0x00000080) {
                            subBuilder = context.toBuilder();
                        }
                        context = input.readMessage(RepeatedMessage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(context);
                            context = (RepeatedMessage) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000080;
                        break;
                    }
                    case 74: {
                        if ((mutableBits & 1) != 1) {
                            attributes = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 1;
                        }
                        attributes.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 82: {
                        bitField |= 0x00000100;
                        value = input.readBytes();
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
            if ((mutableBits & 1) == 1) {
                attributes = Collections.unmodifiableList(attributes);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    Payload(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getPayloadDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getPayloadFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Payload.class, TraceInfoBuilder.class);
    }

    public Parser<Payload> getParserForType() {
        return PARSER;
    }

    public boolean hasSource() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ProfileInfo getSource() {
        return header;
    }

    public ProfileInfoOrBuilder getLocation() {
        return header;
    }

    public boolean hasSessionId() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getSessionId() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            name = s;
        }
        return s;
    }

    public ByteString getSessionIdBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public boolean hasDuration() {
        return enabled;
    }

    public boolean hasStatus() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public boolean hasCount() {
        return sampled;
    }

    public boolean hasFlag() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasEndTime() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean hasOffset() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    public long getOffset() {
        return duration;
    }

    public boolean hasOrigin() {
        return (bitField & 0x00000080) == 0x00000080;
    }

    public RepeatedMessage getOrigin() {
        return context;
    }

    public ListMessageOrBuilder getKind() {
        return context;
    }

    public List<Common$NameValuePair> getPairsList() {
        return attributes;
    }

    public int getPairsCount() {
        return attributes.size();
    }

    public Common$NameValuePair getPairs(int index) {
        return attributes.get(index);
    }

    public boolean hasName() {
        return (bitField & 0x00000100) == 0x00000100;
    }

    public String getName() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            value = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        header = ProfileInfo.getDefaultInstance();
        name = "";
        enabled = false;
        sampled = false;
        startTime = 0L;
        endTime = 0L;
        duration = 0L;
        context = RepeatedMessage.getDefaultInstance();
        attributes = Collections.emptyList();
        value = "";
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
            output.writeMessage(1, header);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBytes(2, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeBool(3, enabled);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBool(4, sampled);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeInt64(5, startTime);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeInt64(6, endTime);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.writeInt64(7, duration);
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            output.writeMessage(8, context);
        }
        for (int i = 0; i < attributes.size(); i++) {
            output.writeMessage(9, attributes.get(i));
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            output.writeBytes(10, (value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value));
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
            size += CodedOutputStream.computeMessageSize(1, header);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(2, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBoolSize(3, enabled);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(4, sampled);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeInt64Size(5, startTime);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt64Size(6, endTime);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeInt64Size(7, duration);
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeMessageSize(8, context);
        }
        for (int i = 0; i < attributes.size(); i++) {
            size += CodedOutputStream.computeMessageSize(9, attributes.get(i));
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.computeBytesSize(10, (value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Payload parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Payload parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Payload parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static TraceInfoBuilder newBuilder() {
        return TraceInfoBuilder.create();
    }

    public static TraceInfoBuilder newBuilder(Payload prototype) {
        return newBuilder().mergeOther(prototype);
    }

    public TraceInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public TraceInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected TraceInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new TraceInfoBuilder(parent, null);
    }

    static boolean getAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0.
     */
    static ProfileInfo setHeader(Payload message, ProfileInfo value) {
        message.header = value;
        return value;
    }

    static Object setLabel(Payload message, Object value) {
        message.name = value;
        return value;
    }

    static boolean setFlag1(Payload message, boolean value) {
        message.enabled = value;
        return value;
    }

    static boolean setFlag2(Payload message, boolean value) {
        message.sampled = value;
        return value;
    }

    static long setCount(Payload message, long value) {
        message.startTime = value;
        return value;
    }

    static long setLimit(Payload message, long value) {
        message.endTime = value;
        return value;
    }

    static long setOffset(Payload message, long value) {
        message.duration = value;
        return value;
    }

    static RepeatedMessage setDetail(Payload message, RepeatedMessage value) {
        message.context = value;
        return value;
    }

    static List setItems(Payload message, List value) {
        message.attributes = value;
        return value;
    }

    static Object setName(Payload message, Object value) {
        message.value = value;
        return value;
    }

    static int setBitField0(Payload message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getLabelRef(Payload message) {
        return message.name;
    }

    static List getItemsRef(Payload message) {
        return message.attributes;
    }

    static Object getNameRef(Payload message) {
        return message.value;
    }

    static {
        defaultInstance = new Payload(true);
        defaultInstance.initFields();
    }
}
