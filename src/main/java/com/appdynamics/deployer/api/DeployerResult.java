/*
 * Immutable protobuf message with two optional fields: an enum status (field 2, presence bit 1)
 * and a string message (field 3, presence bit 2). The parsing constructor fills both from a
 * CodedInputStream and keeps unrecognized enum numbers and unknown tags as unknown fields, while
 * builders set them through the static package accessors at the end. message holds either a String
 * or a ByteString and is converted lazily, and getMessage and getMessageBytes each cache their
 * form back into the field. isInitialized requires only status, and both size and initialization
 * checks are memoized, with -1 meaning not yet computed.
 */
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class DeployerResult extends GeneratedMessage implements ResultOrBuilder {

    /**
     * Empty message returned by getDefaultInstance, with status OK, message "" and no presence
     * bits set.
     */
    private static final DeployerResult defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<DeployerResult> PARSER;
    /**
     * Bit 1 marks status as set and bit 2 marks message as set.
     */
    private int bitField0;
    public static final int STATUS_FIELD_NUMBER = 2;
    private Deployer.Result.Status status;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. Parsing stores raw bytes, and each getter swaps in
     * the form it produced.
     */
    private Object message;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // Assigned before the default instance is built, as in the other message classes.
        PARSER = new ResultParser();
        defaultInstance = new DeployerResult(true);
        defaultInstance.initFields();
    }

    private DeployerResult(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The boolean only selects this overload; the static block calls initFields afterwards.
     */
    private DeployerResult(boolean _noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static DeployerResult getDefaultInstance() {
        return defaultInstance;
    }

    public DeployerResult getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until it meets tag 0 or parseUnknownField returns false. Tag 16 is field 2 as a
     * varint, (2 << 3) | 0, and tag 26 is field 3 length-delimited, (3 << 3) | 2; every other tag
     * is kept as an unknown field. When a field repeats, the later value overwrites the earlier
     * one.
     */
    private DeployerResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int controlFlag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                // Leaving a labelled block goes on with reading that field.
                messageField: {
                    statusField: {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (controlFlag != 0) {
                                    break;
                                }
                                continue;
                            case 16:
                                break statusField;
                            case 26:
                                break messageField;
                            default:
                                break;
                        }
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }

                        done = true;
                        if (controlFlag == 0) {
                            continue;
                        }
                    }
                    // An enum number that Status does not know, say 99, is not dropped. It is
                    // merged into the unknown fields as varint field 2, while status and bit 1
                    // keep whatever they held before, and writeTo later re-emits it after the
                    // known fields.
                    int rawValue = input.readEnum();
                    Deployer.Result.Status value = Deployer.Result.Status.valueOf(rawValue);
                    if (value == null) {
                        unknownFields.mergeVarintField(2, rawValue);
                        if (controlFlag == 0) {
                            continue;
                        }
                    }
                    this.bitField0 |= 1;
                    this.status = value;
                    if (controlFlag == 0) {
                        continue;
                    }
                }
                // The bit is set before reading, so a failed read leaves bit 2 on with the
                // previous text. The bytes are stored unchecked, and UTF-8 validation waits for
                // getMessage.
                this.bitField0 |= 2;
                this.message = input.readBytes();
            } while (controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled instance to the exception so the fields read so far are
            // not lost.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Rewraps other I/O errors so that only InvalidProtocolBufferException leaves this
            // constructor.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so an unfinished message still carries the unknown fields
            // gathered up to that point.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getTwelfthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getTwelfthMessageAccessorTable().ensureFieldAccessorsInitialized(DeployerResult.class, ResultBuilder.class);
    }

    public Parser<DeployerResult> getParserForType() {
        return PARSER;
    }

    public boolean hasStatus() {
        // Tests bit 1. When the bit is clear, getStatus returns OK from initFields.
        return (this.bitField0 & 1) == 1;
    }

    public Deployer.Result.Status getStatus() {
        return this.status;
    }

    public boolean hasMessage() {
        // Tests bit 2. When the bit is clear, getMessage returns "".
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Decodes the ByteString as UTF-8, but caches the String only when the bytes are valid UTF-8.
     * Invalid input therefore keeps its original bytes for reserialization and is decoded again,
     * with replacement characters, on every call.
     */
    public String getMessage() {
        Object ref = this.message;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.message = s;
            }

            return s;
        }
    }

    /**
     * Encodes a cached String once and stores the ByteString in its place. Because writeTo and
     * getSerializedSize both call this, the text is encoded only once per message.
     */
    public ByteString getMessageBytes() {
        Object ref = this.message;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.message = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        this.status = Deployer.Result.Status.OK;
        this.message = "";
    }

    /**
     * Only status is required; message may be absent. The result is memoized after the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasStatus()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // The enum is written by its number. Unknown numbers kept from parsing come out later
            // with the unknown fields.
            output.writeEnum(2, this.status.getNumber());
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(3, this.getMessageBytes());
        }

        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Example: a status whose number is below 128 takes 2 bytes. A message of "ok"
                // takes 1 tag byte, 1 length byte and 2 data bytes, for 4. That gives 6, plus any
                // unknown fields.
                size += CodedOutputStream.computeEnumSize(2, this.status.getNumber());
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(3, this.getMessageBytes());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Hands Java serialization to GeneratedMessage's replacement object.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static DeployerResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Every parse overload delegates to PARSER; the parseDelimitedFrom forms first read a
        // varint length prefix.
        return (DeployerResult) PARSER.parseFrom(data);
    }

    public static DeployerResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeployerResult) PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeployerResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeployerResult) PARSER.parseFrom(data);
    }

    public static DeployerResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeployerResult) PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeployerResult parseFrom(InputStream input) throws IOException {
        return (DeployerResult) PARSER.parseFrom(input);
    }

    public static DeployerResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployerResult) PARSER.parseFrom(input, extensionRegistry);
    }

    public static DeployerResult parseDelimitedFrom(InputStream input) throws IOException {
        return (DeployerResult) PARSER.parseDelimitedFrom(input);
    }

    public static DeployerResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployerResult) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static DeployerResult parseFrom(CodedInputStream input) throws IOException {
        return (DeployerResult) PARSER.parseFrom(input);
    }

    public static DeployerResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployerResult) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ResultBuilder newBuilder() {
        return ResultBuilder.newBuilder();
    }

    public ResultBuilder newBuilderTyped() {
        return newBuilder();
    }

    public static ResultBuilder newBuilder(DeployerResult prototype) {
        // Copies prototype's fields into a fresh builder through mergeValue; toBuilderTyped calls
        // this with the current instance.
        return newBuilder().mergeValue(prototype);
    }

    public ResultBuilder toBuilderTyped() {
        return newBuilder(this);
    }

    protected ResultBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new ResultBuilder(parent, null);
    }

    /**
     * This and the untyped Message overrides below only forward to their typed counterparts.
     */
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }

    public Message.Builder toBuilder() {
        return this.toBuilderTyped();
    }

    public Message.Builder newBuilderForType() {
        return this.newBuilderTyped();
    }

    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }

    /**
     * Package-visible entry point to the private parsing constructor. The marker argument is
     * ignored and only distinguishes the signature.
     */
    DeployerResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to code in this package.
        return alwaysUseFieldBuilders;
    }

    DeployerResult(GeneratedMessage.Builder builder, BuilderAccess marker) {
        this(builder);
    }

    // Field accessors used by the builder.
    static Deployer.Result.Status setStatus(DeployerResult result, Deployer.Result.Status value) {
        // Stores status without touching bitField0, so presence comes only from setBitField0.
        return result.status = value;
    }


    static Object setMessage(DeployerResult result, Object value) {
        // Accepts either a String or a ByteString, the two forms message may hold.
        return result.message = value;
    }


    static int setBitField0(DeployerResult result, int value) {
        // Replaces the whole presence word: 1 means status, 2 means message and 3 means both.
        return result.bitField0 = value;
    }

    static Object getMessageRef(DeployerResult result) {
        // Returns the raw String or ByteString without converting or caching it, unlike getMessage
        // and getMessageBytes.
        return result.message;
    }

}
