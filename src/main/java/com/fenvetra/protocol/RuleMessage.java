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
import java.io.ObjectStreamException;

/**
 * Protobuf message with an optional ServerInfo value (field 1) and an optional name (field 2,
 * string). Bit 1 of bitField0 marks the value present, bit 2 the name. NameValueBuilder builds it.
 */
public final class RuleMessage extends GeneratedMessage implements NamedEntryOrBuilder {

    public static Parser<RuleMessage> PARSER = new RuleMessageParser();
    private static final RuleMessage defaultInstance;
    public static final int VALUE_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private ServerInfo value;
    /**
     * Either a String or the ByteString read from the wire; getName converts the bytes once they
     * are valid UTF-8.
     */
    private Object name;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private RuleMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private RuleMessage(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parsing constructor. A value seen twice is merged into the first, as protobuf does for
     * embedded messages.
     */
    private RuleMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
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
                        RecordMessageBuilder subBuilder = null;
                        if ((bitField0 & 0x1) == 0x1) {
                            subBuilder = value.toBuilder();
                        }
                        value = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromCounter(value);
                            value = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x1;
                        break;
                    case 18:
                        bitField0 |= 0x2;
                        name = input.readBytes();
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

    RuleMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    RuleMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private void initFields() {
        value = ServerInfo.getDefaultInstance();
        name = "";
    }

    public static RuleMessage getDefaultInstance() {
        return defaultInstance;
    }

    public RuleMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getTimingInfoDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getTimingInfoAccessorTable().ensureFieldAccessorsInitialized(RuleMessage.class,
                NameValueBuilder.class);
    }

    public Parser<RuleMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (bitField0 & 0x1) == 0x1;
    }

    public ServerInfo getValue() {
        return value;
    }

    public CounterOrBuilder getType() {
        return value;
    }

    public boolean hasType() {
        return (bitField0 & 0x2) == 0x2;
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            name = text;
        }
        return text;
    }

    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            name = bytes;
            return bytes;
        }
        return (ByteString) ref;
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
        if ((bitField0 & 0x1) == 0x1) {
            output.writeMessage(1, value);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, getNameBytes());
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, value);
        }
        if ((bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NameValueBuilder newBuilder() {
        return NameValueBuilder.createBuilder();
    }

    public static NameValueBuilder newBuilder(RuleMessage prototype) {
        return newBuilder().mergeFromRule(prototype);
    }

    public NameValueBuilder newBuilderForType() {
        return newBuilder();
    }

    public NameValueBuilder toBuilder() {
        return newBuilder(this);
    }

    protected NameValueBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new NameValueBuilder(parent, null);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static ServerInfo setRule(RuleMessage message, ServerInfo value) {
        message.value = value;
        return value;
    }

    static Object setName(RuleMessage message, Object value) {
        message.name = value;
        return value;
    }

    static int setBitField0(RuleMessage message, int value) {
        message.bitField0 = value;
        return value;
    }

    static Object getNameStatic(RuleMessage message) {
        return message.name;
    }

    static {
        defaultInstance = new RuleMessage(true);
        defaultInstance.initFields();
    }
}
