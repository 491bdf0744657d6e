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
 * Message built by MessageListBuilder2. Fields, numbered in the builder's declaration order:
 * messages 1. bitField holds one presence bit per singular field, the bits MessageListBuilder2
 * sets.
 */
public final class RepeatedMessage extends GeneratedMessage implements ListMessageOrBuilder {

    private static final RepeatedMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<RepeatedMessage> PARSER = new RepeatedMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private List<TimeWindow> messages;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private RepeatedMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    RepeatedMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private RepeatedMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static RepeatedMessage getDefaultInstance() {
        return defaultInstance;
    }

    public RepeatedMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private RepeatedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        if ((mutableBits & 1) != 1) {
                            messages = new ArrayList<TimeWindow>();
                            mutableBits |= 1;
                        }
                        messages.add(input.readMessage(TimeWindow.PARSER, extensionRegistry));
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
                messages = Collections.unmodifiableList(messages);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    RepeatedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getMessageListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getMessageListFieldAccessors()
                .ensureFieldAccessorsInitialized(RepeatedMessage.class, MessageListBuilder2.class);
    }

    public Parser<RepeatedMessage> getParserForType() {
        return PARSER;
    }

    public List<TimeWindow> getMessageList() {
        return messages;
    }

    public int getCount() {
        return messages.size();
    }

    public TimeWindow getMessage(int index) {
        return messages.get(index);
    }

    private void initFields() {
        messages = Collections.emptyList();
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
        for (int i = 0; i < messages.size(); i++) {
            output.writeMessage(1, messages.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < messages.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, messages.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static RepeatedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RepeatedMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RepeatedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RepeatedMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RepeatedMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RepeatedMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RepeatedMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RepeatedMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RepeatedMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static MessageListBuilder2 newBuilder() {
        return MessageListBuilder2.create();
    }

    public static MessageListBuilder2 newBuilderFrom(RepeatedMessage prototype) {
        return newBuilder().mergeFromMessageList(prototype);
    }

    public MessageListBuilder2 newBuilderForType() {
        return newBuilder();
    }

    public MessageListBuilder2 toBuilder() {
        return newBuilderFrom(this);
    }

    protected MessageListBuilder2 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new MessageListBuilder2(parent, null);
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuildersFlag() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with None.
     */
    static List setItems(RepeatedMessage message, List value) {
        message.messages = value;
        return value;
    }

    static List getItemsOf(RepeatedMessage message) {
        return message.messages;
    }

    static {
        defaultInstance = new RepeatedMessage(true);
        defaultInstance.initFields();
    }
}
