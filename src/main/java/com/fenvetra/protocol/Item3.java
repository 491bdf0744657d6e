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
 * Message built by PayloadBuilder2. Fields, numbered in the builder's declaration order: header_ 1,
 * name_ 2, sourceInfo_ 3, targetInfo_ 4, endpoint_ 5, responseInfo_ 6, errorInfo_ 7, spans_ 8,
 * events_ 9, links_ 10, status_ 11, context_ 12, attributes_ 13, samples_ 14. bitField holds one
 * presence bit per singular field, the bits PayloadBuilder2 sets.
 */
public final class Item3 extends GeneratedMessage implements ItemOrBuilder4 {

    private static final Item3 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<Item3> PARSER = new Item3Parser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private FlagSettings header_;
    private Object name_;
    private Detail sourceInfo_;
    private Detail targetInfo_;
    private Detail endpoint_;
    private Detail responseInfo_;
    private Detail errorInfo_;
    private List<PayloadRecord> spans_;
    private List<AgentConfig> events_;
    private List<ProbeSettings> links_;
    private RuleSettings status_;
    private PayloadMessage context_;
    private List<Common$NameValuePair> attributes_;
    private List<PayloadRecord> samples_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Item3(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    Item3(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private Item3(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Item3 getDefaultInstance() {
        return defaultInstance;
    }

    public Item3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private Item3(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = header_.toBuilder();
                        }
                        header_ = input.readMessage(FlagSettings.parser, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header_);
                            header_ = (FlagSettings) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000002;
                        name_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000004) == 0x00000004) {
                            subBuilder = sourceInfo_.toBuilder();
                        }
                        sourceInfo_ = input.readMessage(Detail.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sourceInfo_);
                            sourceInfo_ = (Detail) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000004;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000008) == 0x00000008) {
                            subBuilder = targetInfo_.toBuilder();
                        }
                        targetInfo_ = input.readMessage(Detail.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(targetInfo_);
                            targetInfo_ = (Detail) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000008;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000010) == 0x00000010) {
                            subBuilder = endpoint_.toBuilder();
                        }
                        endpoint_ = input.readMessage(Detail.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(endpoint_);
                            endpoint_ = (Detail) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000010;
                        break;
                    }
                    case 50: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000020) == 0x00000020) {
                            subBuilder = responseInfo_.toBuilder();
                        }
                        responseInfo_ = input.readMessage(Detail.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(responseInfo_);
                            responseInfo_ = (Detail) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000020;
                        break;
                    }
                    case 58: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000040) == 0x00000040) {
                            subBuilder = errorInfo_.toBuilder();
                        }
                        errorInfo_ = input.readMessage(Detail.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(errorInfo_);
                            errorInfo_ = (Detail) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000040;
                        break;
                    }
                    case 66: {
                        if ((mutableBits & 1) != 1) {
                            spans_ = new ArrayList<PayloadRecord>();
                            mutableBits |= 1;
                        }
                        spans_.add(input.readMessage(PayloadRecord.PARSER, extensionRegistry));
                        break;
                    }
                    case 74: {
                        if ((mutableBits & 2) != 2) {
                            events_ = new ArrayList<AgentConfig>();
                            mutableBits |= 2;
                        }
                        events_.add(input.readMessage(AgentConfig.PARSER, extensionRegistry));
                        break;
                    }
                    case 82: {
                        if ((mutableBits & 4) != 4) {
                            links_ = new ArrayList<ProbeSettings>();
                            mutableBits |= 4;
                        }
                        links_.add(input.readMessage(ProbeSettings.PARSER, extensionRegistry));
                        break;
                    }
                    case 90: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000080) == 0x00000080) {
                            subBuilder = status_.toBuilder();
                        }
                        status_ = input.readMessage(RuleSettings.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(status_);
                            status_ = (RuleSettings) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000080;
                        break;
                    }
                    case 98: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000100) == 0x00000100) {
                            subBuilder = context_.toBuilder();
                        }
                        context_ = input.readMessage(PayloadMessage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(context_);
                            context_ = (PayloadMessage) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000100;
                        break;
                    }
                    case 106: {
                        if ((mutableBits & 8) != 8) {
                            attributes_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 8;
                        }
                        attributes_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 114: {
                        if ((mutableBits & 16) != 16) {
                            samples_ = new ArrayList<PayloadRecord>();
                            mutableBits |= 16;
                        }
                        samples_.add(input.readMessage(PayloadRecord.PARSER, extensionRegistry));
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
                spans_ = Collections.unmodifiableList(spans_);
            }
            if ((mutableBits & 2) == 2) {
                events_ = Collections.unmodifiableList(events_);
            }
            if ((mutableBits & 4) == 4) {
                links_ = Collections.unmodifiableList(links_);
            }
            if ((mutableBits & 8) == 8) {
                attributes_ = Collections.unmodifiableList(attributes_);
            }
            if ((mutableBits & 16) == 16) {
                samples_ = Collections.unmodifiableList(samples_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    Item3(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return com.fenvetra.protocol.ProtoDescriptors2.getItem3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return com.fenvetra.protocol.ProtoDescriptors2.getItem3FieldAccessorTable()
                .ensureFieldAccessorsInitialized(Item3.class, PayloadBuilder2.class);
    }

    public Parser<Item3> getParserForType() {
        return PARSER;
    }

    public boolean hasHeader() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public FlagSettings getHeader() {
        return header_;
    }

    public boolean hasName() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            name_ = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSourceInfo() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public Detail getSourceInfo() {
        return sourceInfo_;
    }

    public boolean hasTargetInfo() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public Detail getTargetInfo() {
        return targetInfo_;
    }

    public boolean hasEndpoint() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public Detail getEndpoint() {
        return endpoint_;
    }

    public boolean hasResponseInfo() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public Detail getResponseInfo() {
        return responseInfo_;
    }

    public boolean hasErrorInfo() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    public Detail getErrorInfo() {
        return errorInfo_;
    }

    public List<PayloadRecord> getSpansList() {
        return spans_;
    }

    public int getSpansCount() {
        return spans_.size();
    }

    public PayloadRecord getSpan(int index) {
        return spans_.get(index);
    }

    public List<AgentConfig> getEventsList() {
        return events_;
    }

    public int getEventsCount() {
        return events_.size();
    }

    public AgentConfig getEvent(int index) {
        return events_.get(index);
    }

    public List<ProbeSettings> getLinksList() {
        return links_;
    }

    public int getLinksCount() {
        return links_.size();
    }

    public ProbeSettings getLink(int index) {
        return links_.get(index);
    }

    public boolean hasStatus() {
        return (bitField & 0x00000080) == 0x00000080;
    }

    public RuleSettings getStatus() {
        return status_;
    }

    public boolean hasContext() {
        return (bitField & 0x00000100) == 0x00000100;
    }

    public PayloadMessage getContext() {
        return context_;
    }

    public List<Common$NameValuePair> getAttributesList() {
        return attributes_;
    }

    public int getAttributesCount() {
        return attributes_.size();
    }

    public Common$NameValuePair getAttribute(int index) {
        return attributes_.get(index);
    }

    public List<PayloadRecord> getSamplesList() {
        return samples_;
    }

    public int getSamplesCount() {
        return samples_.size();
    }

    public PayloadRecord getSample(int index) {
        return samples_.get(index);
    }

    private void initFields() {
        header_ = FlagSettings.getDefaultInstance();
        name_ = "";
        sourceInfo_ = Detail.getDefaultInstance();
        targetInfo_ = Detail.getDefaultInstance();
        endpoint_ = Detail.getDefaultInstance();
        responseInfo_ = Detail.getDefaultInstance();
        errorInfo_ = Detail.getDefaultInstance();
        spans_ = Collections.emptyList();
        events_ = Collections.emptyList();
        links_ = Collections.emptyList();
        status_ = RuleSettings.getDefaultInstance();
        context_ = PayloadMessage.getDefault();
        attributes_ = Collections.emptyList();
        samples_ = Collections.emptyList();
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
            output.writeMessage(1, header_);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBytes(2, (name_ instanceof String ? ByteString.copyFromUtf8((String) name_) : (ByteString) name_));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeMessage(3, sourceInfo_);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeMessage(4, targetInfo_);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeMessage(5, endpoint_);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeMessage(6, responseInfo_);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.writeMessage(7, errorInfo_);
        }
        for (int i = 0; i < spans_.size(); i++) {
            output.writeMessage(8, spans_.get(i));
        }
        for (int i = 0; i < events_.size(); i++) {
            output.writeMessage(9, events_.get(i));
        }
        for (int i = 0; i < links_.size(); i++) {
            output.writeMessage(10, links_.get(i));
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            output.writeMessage(11, status_);
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            output.writeMessage(12, context_);
        }
        for (int i = 0; i < attributes_.size(); i++) {
            output.writeMessage(13, attributes_.get(i));
        }
        for (int i = 0; i < samples_.size(); i++) {
            output.writeMessage(14, samples_.get(i));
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
            size += CodedOutputStream.computeMessageSize(1, header_);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(2, (name_ instanceof String ? ByteString.copyFromUtf8((String) name_) : (ByteString) name_));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeMessageSize(3, sourceInfo_);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeMessageSize(4, targetInfo_);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeMessageSize(5, endpoint_);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeMessageSize(6, responseInfo_);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeMessageSize(7, errorInfo_);
        }
        for (int i = 0; i < spans_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(8, spans_.get(i));
        }
        for (int i = 0; i < events_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(9, events_.get(i));
        }
        for (int i = 0; i < links_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(10, links_.get(i));
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeMessageSize(11, status_);
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.computeMessageSize(12, context_);
        }
        for (int i = 0; i < attributes_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(13, attributes_.get(i));
        }
        for (int i = 0; i < samples_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(14, samples_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Item3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Item3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Item3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Item3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Item3 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Item3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Item3 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Item3 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Item3 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PayloadBuilder2 newBuilder() {
        return PayloadBuilder2.create();
    }

    public static PayloadBuilder2 newBuilder(Item3 prototype) {
        return newBuilder().mergeFromPayload(prototype);
    }

    public PayloadBuilder2 newBuilderForType() {
        return newBuilder();
    }

    public PayloadBuilder2 toBuilder() {
        return newBuilder(this);
    }

    protected PayloadBuilder2 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new PayloadBuilder2(parent, null);
    }

    static boolean alwaysUseAttributeBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseEventBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseLinkBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseSpanBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseSampleBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static FlagSettings setHeader(Item3 message, FlagSettings value) {
        message.header_ = value;
        return value;
    }

    static Object setName(Item3 message, Object value) {
        message.name_ = value;
        return value;
    }

    static Detail setSourceInfo(Item3 message, Detail value) {
        message.sourceInfo_ = value;
        return value;
    }

    static Detail setTargetInfo(Item3 message, Detail value) {
        message.targetInfo_ = value;
        return value;
    }

    static Detail setEndpoint(Item3 message, Detail value) {
        message.endpoint_ = value;
        return value;
    }

    static Detail setResponseInfo(Item3 message, Detail value) {
        message.responseInfo_ = value;
        return value;
    }

    static Detail setErrorInfo(Item3 message, Detail value) {
        message.errorInfo_ = value;
        return value;
    }

    static List setSpans(Item3 message, List value) {
        message.spans_ = value;
        return value;
    }

    static List setEvents(Item3 message, List value) {
        message.events_ = value;
        return value;
    }

    static List setLinks(Item3 message, List value) {
        message.links_ = value;
        return value;
    }

    static RuleSettings setStatus(Item3 message, RuleSettings value) {
        message.status_ = value;
        return value;
    }

    static PayloadMessage setContext(Item3 message, PayloadMessage value) {
        message.context_ = value;
        return value;
    }

    static List setAttributes(Item3 message, List value) {
        message.attributes_ = value;
        return value;
    }

    static List setSamples(Item3 message, List value) {
        message.samples_ = value;
        return value;
    }

    static int setBitField(Item3 message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getNameRaw(Item3 message) {
        return message.name_;
    }

    static List getSpans(Item3 message) {
        return message.spans_;
    }

    static List getEvents(Item3 message) {
        return message.events_;
    }

    static List getLinks(Item3 message) {
        return message.links_;
    }

    static List getAttributes(Item3 message) {
        return message.attributes_;
    }

    static List getSamples(Item3 message) {
        return message.samples_;
    }

    static {
        defaultInstance = new Item3(true);
        defaultInstance.initFields();
    }
}
