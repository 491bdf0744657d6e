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
 * Message built by FlaggedFloatsBuilder. Fields, numbered in the builder's declaration order:
 * enabled 1, codes 2. bitField holds one presence bit per singular field, the bits
 * FlaggedFloatsBuilder sets.
 */
public final class FlaggedFloatsMessage extends GeneratedMessage implements FloatSamplesOrBuilder {

    private static final FlaggedFloatsMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<FlaggedFloatsMessage> PARSER = new FlaggedFloatsMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private boolean enabled;
    private List<Float> codes;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private FlaggedFloatsMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    FlaggedFloatsMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private FlaggedFloatsMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static FlaggedFloatsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public FlaggedFloatsMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private FlaggedFloatsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                    case 8: {
                        bitField |= 0x00000001;
                        enabled = input.readBool();
                        break;
                    }
                    case 21: {
                        if ((mutableBits & 1) != 1) {
                            codes = new ArrayList<Float>();
                            mutableBits |= 1;
                        }
                        codes.add(input.readFloat());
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
                codes = Collections.unmodifiableList(codes);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    FlaggedFloatsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getFlaggedFloatsDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getFlaggedFloatsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(FlaggedFloatsMessage.class, FlaggedFloatsBuilder.class);
    }

    public Parser<FlaggedFloatsMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasScale() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public boolean hasOffset() {
        return enabled;
    }

    public List<Float> getSamplesList() {
        return codes;
    }

    public int getSamplesCount() {
        return codes.size();
    }

    public float getSamples(int index) {
        return codes.get(index);
    }

    private void initFields() {
        enabled = false;
        codes = Collections.emptyList();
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
            output.writeBool(1, enabled);
        }
        for (int i = 0; i < codes.size(); i++) {
            output.writeFloat(2, codes.get(i));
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
            size += CodedOutputStream.computeBoolSize(1, enabled);
        }
        for (int i = 0; i < codes.size(); i++) {
            size += CodedOutputStream.computeFloatSize(2, codes.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static FlaggedFloatsMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FlaggedFloatsMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FlaggedFloatsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FlaggedFloatsMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FlaggedFloatsMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static FlaggedFloatsMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static FlaggedFloatsMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static FlaggedFloatsMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static FlaggedFloatsMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static FlaggedFloatsBuilder newBuilder() {
        return FlaggedFloatsBuilder.create();
    }

    public static FlaggedFloatsBuilder newBuilder(FlaggedFloatsMessage prototype) {
        return newBuilder().mergeFromFlaggedFloats(prototype);
    }

    public FlaggedFloatsBuilder newBuilderForType() {
        return newBuilder();
    }

    public FlaggedFloatsBuilder toBuilder() {
        return newBuilder(this);
    }

    protected FlaggedFloatsBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new FlaggedFloatsBuilder(parent, null);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static boolean setFlag(FlaggedFloatsMessage message, boolean value) {
        message.enabled = value;
        return value;
    }

    static List setValues(FlaggedFloatsMessage message, List value) {
        message.codes = value;
        return value;
    }

    static int setBitField(FlaggedFloatsMessage message, int value) {
        message.bitField = value;
        return value;
    }

    static List getValuesRaw(FlaggedFloatsMessage message) {
        return message.codes;
    }

    static {
        defaultInstance = new FlaggedFloatsMessage(true);
        defaultInstance.initFields();
    }
}
