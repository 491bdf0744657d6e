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
 * Message built by ExtendedInfoBuilder. Fields, numbered in the builder's declaration order:
 * settings 1, label 2, options 3, timestamp 4, pairs 5, title 6, count 7, note 8. bitField holds
 * one presence bit per singular field, the bits ExtendedInfoBuilder sets.
 */
public final class ExtendedInfo extends GeneratedMessage implements NameValueListOrBuilder2 {

    private static final ExtendedInfo defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ExtendedInfo> PARSER = new ExtendedInfoParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private ServerInfo settings;
    private Object label;
    private ProbeEvent options;
    private long timestamp;
    private List<Common$NameValuePair> pairs;
    private Object title;
    private long count;
    private Object note;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ExtendedInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ExtendedInfo(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ExtendedInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ExtendedInfo getDefaultInstance() {
        return defaultInstance;
    }

    public ExtendedInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ExtendedInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = settings.toBuilder();
                        }
                        settings = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings);
                            settings = (ServerInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000002;
                        label = input.readBytes();
                        break;
                    }
                    case 26: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000004) == 0x00000004) {
                            subBuilder = options.toBuilder();
                        }
                        options = input.readMessage(ProbeEvent.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(options);
                            options = (ProbeEvent) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000004;
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        timestamp = input.readInt64();
                        break;
                    }
                    case 42: {
                        if ((mutableBits & 1) != 1) {
                            pairs = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 1;
                        }
                        pairs.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 50: {
                        bitField |= 0x00000010;
                        title = input.readBytes();
                        break;
                    }
                    case 56: {
                        bitField |= 0x00000020;
                        count = input.readInt64();
                        break;
                    }
                    case 66: {
                        bitField |= 0x00000040;
                        note = input.readBytes();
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
                pairs = Collections.unmodifiableList(pairs);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    ExtendedInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getExtendedInfoDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getExtendedInfoFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ExtendedInfo.class, ExtendedInfoBuilder.class);
    }

    public Parser<ExtendedInfo> getParserForType() {
        return PARSER;
    }

    public boolean hasSettings() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getSettings() {
        return settings;
    }

    public boolean hasLabel() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            label = s;
        }
        return s;
    }

    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasOptions() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public ProbeEvent getOptions() {
        return options;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Common$NameValuePair> getPairsList() {
        return pairs;
    }

    public int getPairsCount() {
        return pairs.size();
    }

    public Common$NameValuePair getPairs(int index) {
        return pairs.get(index);
    }

    public boolean hasTitle() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            title = s;
        }
        return s;
    }

    public ByteString getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasCount() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public long getCount() {
        return count;
    }

    public boolean hasNote() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    public String getNote() {
        Object ref = note;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            note = s;
        }
        return s;
    }

    public ByteString getNoteBytes() {
        Object ref = note;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            note = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        settings = ServerInfo.getDefaultInstance();
        label = "";
        options = ProbeEvent.getDefaultInstance();
        timestamp = 0L;
        pairs = Collections.emptyList();
        title = "";
        count = 0L;
        note = "";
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
            output.writeMessage(1, settings);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBytes(2, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeMessage(3, options);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeInt64(4, timestamp);
        }
        for (int i = 0; i < pairs.size(); i++) {
            output.writeMessage(5, pairs.get(i));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBytes(6, (title instanceof String ? ByteString.copyFromUtf8((String) title) : (ByteString) title));
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeInt64(7, count);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.writeBytes(8, (note instanceof String ? ByteString.copyFromUtf8((String) note) : (ByteString) note));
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
            size += CodedOutputStream.computeMessageSize(1, settings);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(2, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeMessageSize(3, options);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeInt64Size(4, timestamp);
        }
        for (int i = 0; i < pairs.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, pairs.get(i));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBytesSize(6, (title instanceof String ? ByteString.copyFromUtf8((String) title) : (ByteString) title));
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt64Size(7, count);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeBytesSize(8, (note instanceof String ? ByteString.copyFromUtf8((String) note) : (ByteString) note));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ExtendedInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExtendedInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExtendedInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExtendedInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExtendedInfo parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ExtendedInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ExtendedInfo parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ExtendedInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ExtendedInfo parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ExtendedInfoBuilder newBuilder() {
        return ExtendedInfoBuilder.createBuilder();
    }

    public static ExtendedInfoBuilder newBuilder(ExtendedInfo prototype) {
        return newBuilder().mergeFromInfo(prototype);
    }

    public ExtendedInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public ExtendedInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ExtendedInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ExtendedInfoBuilder(parent, null);
    }

    static boolean alwaysUseFieldBuildersOnMerge() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static ServerInfo setSettingsField(ExtendedInfo message, ServerInfo value) {
        message.settings = value;
        return value;
    }

    static Object setLabelField(ExtendedInfo message, Object value) {
        message.label = value;
        return value;
    }

    static ProbeEvent setOptionsField(ExtendedInfo message, ProbeEvent value) {
        message.options = value;
        return value;
    }

    static long setTimestampField(ExtendedInfo message, long value) {
        message.timestamp = value;
        return value;
    }

    static List setPairsField(ExtendedInfo message, List value) {
        message.pairs = value;
        return value;
    }

    static Object setTitleField(ExtendedInfo message, Object value) {
        message.title = value;
        return value;
    }

    static long setCountField(ExtendedInfo message, long value) {
        message.count = value;
        return value;
    }

    static Object setNoteField(ExtendedInfo message, Object value) {
        message.note = value;
        return value;
    }

    static int setBitField(ExtendedInfo message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getLabelField(ExtendedInfo message) {
        return message.label;
    }

    static List getPairsField(ExtendedInfo message) {
        return message.pairs;
    }

    static Object getTitleField(ExtendedInfo message) {
        return message.title;
    }

    static Object getNoteField(ExtendedInfo message) {
        return message.note;
    }

    static {
        defaultInstance = new ExtendedInfo(true);
        defaultInstance.initFields();
    }
}
