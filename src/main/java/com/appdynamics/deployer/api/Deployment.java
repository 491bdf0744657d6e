package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * A deployment: its name, version and path, each an optional string (fields 1 to 3); bit n-1 of
 * bitField records that field n was set.
 */
public final class Deployment extends GeneratedMessage implements DeploymentOrBuilder {
    private static final Deployment defaultInstance = new Deployment(true);
    public static final Parser<Deployment> PARSER = new DeploymentParser();
    private final UnknownFieldSet unknownFields;
    private int bitField;
    private Object name = "";
    private Object version = "";
    private Object path = "";
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    Deployment(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private Deployment(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    Deployment(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        bitField |= 1;
                        name = input.readBytes();
                        break;
                    case 18:
                        bitField |= 2;
                        version = input.readBytes();
                        break;
                    case 26:
                        bitField |= 4;
                        path = input.readBytes();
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
            this.unknownFields = unknown.build();
            makeExtensionsImmutable();
        }
    }

    public static Deployment getDefaultInstance() {
        return defaultInstance;
    }

    public Deployment getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getThirteenthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getThirteenthMessageAccessorTable().ensureFieldAccessorsInitialized(Deployment.class, DeploymentBuilder.class);
    }

    public Parser<Deployment> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (bitField & 1) == 1;
    }

    // Kept as read: the UTF-8 is decoded on first use and cached when valid.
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

    public boolean hasVersion() {
        return (bitField & 2) == 2;
    }

    // Kept as read: the UTF-8 is decoded on first use and cached when valid.
    public String getVersion() {
        Object ref = version;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            version = text;
        }
        return text;
    }

    public ByteString getVersionBytes() {
        Object ref = version;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            version = bytes;
            return bytes;
        }
        return (ByteString) ref;
    }

    public boolean hasPath() {
        return (bitField & 4) == 4;
    }

    // Kept as read: the UTF-8 is decoded on first use and cached when valid.
    public String getPath() {
        Object ref = path;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            path = text;
        }
        return text;
    }

    public ByteString getPathBytes() {
        Object ref = path;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            path = bytes;
            return bytes;
        }
        return (ByteString) ref;
    }

    // No field is required.
    public final boolean isInitialized() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = 1;
        }
        return memoizedIsInitialized == 1;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((bitField & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        if ((bitField & 2) == 2) {
            output.writeBytes(2, getVersionBytes());
        }
        if ((bitField & 4) == 4) {
            output.writeBytes(3, getPathBytes());
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getVersionBytes());
        }
        if ((bitField & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getPathBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Deployment parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Deployment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Deployment parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Deployment parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static DeploymentBuilder newBuilder() {
        return DeploymentBuilder.create();
    }

    public static DeploymentBuilder newBuilder(Deployment prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public DeploymentBuilder newBuilderForType() {
        return newBuilder();
    }

    public DeploymentBuilder toBuilder() {
        return newBuilder(this);
    }

    protected DeploymentBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new DeploymentBuilder(parent);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static Object assignName(Deployment message, Object value) {
        return message.name = value;
    }

    static Object assignVersion(Deployment message, Object value) {
        return message.version = value;
    }

    static Object assignPath(Deployment message, Object value) {
        return message.path = value;
    }

    static int assignBitField(Deployment message, int value) {
        return message.bitField = value;
    }

    static Object nameRef(Deployment message) {
        return message.name;
    }

    static Object versionRef(Deployment message) {
        return message.version;
    }

    static Object pathRef(Deployment message) {
        return message.path;
    }
}
