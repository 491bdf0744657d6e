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
 * Message built by CompositeRecordBuilder. Fields, numbered in the builder's declaration order:
 * value_ 1 (Envelope4), detail_ 2 (ConfigMessage4), ids_ 3, status_ 4 (TraceBundle), enabled_ 5,
 * codes_ 6. bitField holds one presence bit per singular field (0x1 value, 0x2 detail, 0x4 status,
 * 0x8 enabled), the bits CompositeRecordBuilder sets; the two id lists have none.
 */
public final class MatchRuleMessage extends GeneratedMessage implements MatchRuleOrBuilder {

    private static final MatchRuleMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<MatchRuleMessage> PARSER = new MatchRuleMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private Envelope4 value_;
    private ConfigMessage4 detail_;
    private List<Long> ids_;
    private TraceBundle status_;
    private boolean enabled_;
    private List<Long> codes_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    MatchRuleMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private MatchRuleMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static MatchRuleMessage getDefaultInstance() {
        return defaultInstance;
    }

    public MatchRuleMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept. A repeated
     * sub-message merges into the one read before it; the id lists take both plain and packed form.
     */
    private MatchRuleMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        PairMessageBuilder subBuilder = null;
                        if ((bitField & 0x00000001) == 0x00000001) {
                            subBuilder = value_.toEnvelopeBuilder();
                        }
                        value_ = input.readMessage(Envelope4.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom5(value_);
                            value_ = subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        RuleMessageBuilder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = detail_.toBuilder18();
                        }
                        detail_ = input.readMessage(ConfigMessage4.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeRule(detail_);
                            detail_ = subBuilder.buildPartial();
                        }
                        bitField |= 0x00000002;
                        break;
                    }
                    case 24: {
                        if ((mutableBits & 0x00000004) != 0x00000004) {
                            ids_ = new ArrayList<Long>();
                            mutableBits |= 0x00000004;
                        }
                        ids_.add(input.readInt64());
                        break;
                    }
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if ((mutableBits & 0x00000004) != 0x00000004 && input.getBytesUntilLimit() > 0) {
                            ids_ = new ArrayList<Long>();
                            mutableBits |= 0x00000004;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            ids_.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 34: {
                        ConfigBuilder6 subBuilder = null;
                        if ((bitField & 0x00000004) == 0x00000004) {
                            subBuilder = TraceBundle.newBuilderFrom(status_);
                        }
                        status_ = input.readMessage(TraceBundle.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromMessage(status_);
                            status_ = subBuilder.buildPartial();
                        }
                        bitField |= 0x00000004;
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000008;
                        enabled_ = input.readBool();
                        break;
                    }
                    case 48: {
                        if ((mutableBits & 0x00000020) != 0x00000020) {
                            codes_ = new ArrayList<Long>();
                            mutableBits |= 0x00000020;
                        }
                        codes_.add(input.readInt64());
                        break;
                    }
                    case 50: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if ((mutableBits & 0x00000020) != 0x00000020 && input.getBytesUntilLimit() > 0) {
                            codes_ = new ArrayList<Long>();
                            mutableBits |= 0x00000020;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            codes_.add(input.readInt64());
                        }
                        input.popLimit(limit);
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
            if ((mutableBits & 0x00000004) == 0x00000004) {
                ids_ = Collections.unmodifiableList(ids_);
            }
            if ((mutableBits & 0x00000020) == 0x00000020) {
                codes_ = Collections.unmodifiableList(codes_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    MatchRuleMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getCompositeRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getCompositeRecordAccessorTable()
                .ensureFieldAccessorsInitialized(MatchRuleMessage.class, CompositeRecordBuilder.class);
    }

    public Parser<MatchRuleMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasSpan() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public Envelope4 getSpan() {
        return value_;
    }

    public ResultOrBuilder getSpanInfo() {
        return value_;
    }

    public boolean hasSpanInfo() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public ConfigMessage4 getSource() {
        return detail_;
    }

    public ConfigOrBuilder5 getSourceOrBuilder() {
        return detail_;
    }

    public List<Long> getIdsList() {
        return ids_;
    }

    public int getIdsCount() {
        return ids_.size();
    }

    public long getIds(int index) {
        return ids_.get(index);
    }

    public boolean hasTarget() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public TraceBundle getTarget() {
        return status_;
    }

    public ConfigMessageOrBuilder3 getTargetInfo() {
        return status_;
    }

    /**
     * Presence of enabled; hasFlag returns its value, the names CompositeRecordBuilder reads.
     */
    public boolean hasStatus() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public boolean hasFlag() {
        return enabled_;
    }

    public List<Long> getOtherIdsList() {
        return codes_;
    }

    public int getOtherIdsCount() {
        return codes_.size();
    }

    public long getOtherIds(int index) {
        return codes_.get(index);
    }

    private void initFields() {
        value_ = Envelope4.getDefaultInstance();
        detail_ = ConfigMessage4.getDefaultInstance();
        ids_ = Collections.emptyList();
        status_ = TraceBundle.defaultInstance();
        enabled_ = false;
        codes_ = Collections.emptyList();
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
            output.writeMessage(1, value_);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, detail_);
        }
        for (int i = 0; i < ids_.size(); i++) {
            output.writeInt64(3, ids_.get(i));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeMessage(4, status_);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBool(5, enabled_);
        }
        for (int i = 0; i < codes_.size(); i++) {
            output.writeInt64(6, codes_.get(i));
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
            size += CodedOutputStream.computeMessageSize(1, value_);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, detail_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < ids_.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(ids_.get(i));
            }
            size += dataSize;
            size += 1 * ids_.size();
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeMessageSize(4, status_);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(5, enabled_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < codes_.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(codes_.get(i));
            }
            size += dataSize;
            size += 1 * codes_.size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static MatchRuleMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MatchRuleMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MatchRuleMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MatchRuleMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MatchRuleMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static MatchRuleMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MatchRuleMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static MatchRuleMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MatchRuleMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CompositeRecordBuilder newBuilder() {
        return CompositeRecordBuilder.newBuilderInstance();
    }

    public static CompositeRecordBuilder newBuilder(MatchRuleMessage prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public CompositeRecordBuilder newBuilderForType() {
        return newBuilder();
    }

    public CompositeRecordBuilder toBuilder() {
        return newBuilder(this);
    }

    protected CompositeRecordBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new CompositeRecordBuilder(parent, null);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Setters and raw list getters for CompositeRecordBuilder; the builder hands in the presence
     * bits with setBitField.
     */
    void setCondition(Envelope4 value) {
        this.value_ = value;
    }

    void setAlternative(ConfigMessage4 value) {
        this.detail_ = value;
    }

    void setIds(List<Long> value) {
        this.ids_ = value;
    }

    void setOption(TraceBundle value) {
        this.status_ = value;
    }

    void setEnabled(boolean value) {
        this.enabled_ = value;
    }

    void setCodes(List<Long> value) {
        this.codes_ = value;
    }

    void setBitField(int value) {
        this.bitField = value;
    }

    List<Long> getIdsFrom() {
        return ids_;
    }

    List<Long> getCodesFrom() {
        return codes_;
    }

    static {
        defaultInstance = new MatchRuleMessage(true);
        defaultInstance.initFields();
    }
}
