/*
 * Envelope4 is a protocol-buffer message with two optional nested messages, a ServiceInfo2 header
 * stored as field 2 and an AgentContext payload stored as field 3, plus any unknown fields kept
 * from the wire. It is built either from a builder, through the GeneratedMessage.Builder
 * constructors, or from a coded stream, through the private parsing constructor. Presence of each
 * field is recorded in bitField0, and writeTo and getSerializedSize emit a field only when its bit
 * is set. How many passes the parse loop makes depends on the shared AgentState.controlFlag value
 * read at construction.
 */
package com.fenvetra.protocol;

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

public final class Envelope4 extends
        GeneratedMessage implements ResultOrBuilder {
    /**
     * Shared empty message returned by every default-instance accessor; its fields hold the nested
     * default instances and no presence bits are set.
     */
    private static final Envelope4 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Envelope4(true);
        // The noInit constructor leaves header and payload null, so they are filled with default
        // instances here before the instance is published.
        DEFAULT_INSTANCE.initFields();
    }

    public static final int HEADER_FIELD_NUMBER = 2;
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Every static parseFrom and parseDelimitedFrom helper below delegates to this object, so
     * reassigning it changes all of them.
     */
    public static Parser<Envelope4> PARSER = new EnvelopeParser4();
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 0x1 means the header was set and bit 0x2 means the payload was set; the getters return
     * the defaults when a bit is clear.
     */
    private int bitField0;
    private ServiceInfo2 header;
    private AgentContext payload;
    /**
     * Tri-state cache where -1 means not yet checked; isInitialized stores 1 on first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the wire size has not been computed yet; getSerializedSize fills it once and never
     * clears it.
     */
    private int memoizedSerializedSize = -1;

    private Envelope4(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // Used only for the default instance.
    private Envelope4(boolean noInit) {
        // Only the unknown-field set is assigned; initFields must run afterwards, as the static
        // block does.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Envelope4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Envelope4 getDefaultInstanceTyped() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Envelope4(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        // When the flag is non-zero the read loop ends after a single pass.
        int flag = AgentState.controlFlag;
        // Fields start at the default instances so a stream without field 2 or 3 still yields
        // non-null getters.
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 at end of input, which the switch treats as the end of the
                // message.
                int tag = input.readTag();
                readPayload:
                {
                    readHeader:
                    {
                        // tag 18: field 2 (header), tag 26: field 3 (payload)
                        switch (tag) {
                            // Tag 0 marks end of input; with a zero flag the continue reaches the
                            // loop top, where done causes the return.
                            case 0:
                                done = true;
                                if (flag != 0) {
                                    break;
                                }
                                continue;
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), and leaving the
                            // labelled block jumps straight to the header read.
                            case 18:
                                break readHeader;
                            case 26:
                                break readPayload;
                            default:
                                break;
                        }
                        // Any other tag is handed to the unknown-field reader; it returns false
                        // for an end-group tag, which stops the loop.
                        if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    SettingsMessageBuilder headerBuilder = null;
                    // When a header was already read, the earlier value is kept in a builder so
                    // the new occurrence merges into it rather than replacing it.
                    if ((this.bitField0 & 0x00000001) == 1) {
                        headerBuilder = this.header.toBuilder();
                    }
                    this.header = input.readMessage(ServiceInfo2.PARSER, extensionRegistry);
                    if (headerBuilder != null) {
                        // Merging puts the newly read header over the earlier one, so scalar
                        // fields set in the later occurrence win.
                        headerBuilder.mergeFromMessage(this.header);
                        this.header = headerBuilder.buildPartial();
                    }
                    // Presence is marked only after the read succeeds, so a failed read leaves the
                    // bit as it was.
                    this.bitField0 |= 0x00000001;
                    if (flag == 0) {
                        continue;
                    }
                }
                NamedPairsBuilder payloadBuilder = null;
                // Same merge rule as the header: a repeated field-3 occurrence is merged into the
                // payload read before it.
                if ((this.bitField0 & 0x00000002) == 2) {
                    payloadBuilder = this.payload.toBuilderTyped();
                }
                this.payload = input.readMessage(AgentContext.PARSER, extensionRegistry);
                if (payloadBuilder != null) {
                    payloadBuilder.mergeFromMessage(this.payload);
                    this.payload = payloadBuilder.buildPartial();
                }
                this.bitField0 |= 0x00000002;
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can inspect what
            // was parsed before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are rewrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on normal return and on exceptions alike, so the unknown fields gathered so far
            // are always stored.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors2.getEnvelope4Descriptor();
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's accessor table to this class and its builder type for reflective
        // field access.
        return ProtoDescriptors2.getEnvelope4FieldAccessorTable().ensureFieldAccessorsInitialized(
                Envelope4.class, PairMessageBuilder.class);
    }

    public Parser<Envelope4> getParserForType() {
        return PARSER;
    }

    public boolean hasHead() {
        return ((this.bitField0 & 0x00000001) == 1);
    }

    public ServiceInfo2 getHead() {
        return this.header;
    }

    /**
     * Returns the same object as getHead, typed through the read-only header interface.
     */
    public HeaderOrBuilder2 getBody() {
        return this.header;
    }

    public boolean hasBody() {
        return ((this.bitField0 & 0x00000002) == 2);
    }

    /**
     * Returns the default AgentContext when the field is absent. Check hasBody() for presence.
     */
    public AgentContext getMeta() {
        return this.payload;
    }

    /**
     * Returns the same object as getMeta, typed through the read-only interface.
     */
    public NameValueListOrBuilder getTrailer() {
        return this.payload;
    }

    private void initFields() {
        this.header = ServiceInfo2.getDefaultInstance();
        this.payload = AgentContext.getDefaultInstance();
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        // No required fields are checked, so the result is always true and is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computing the size first fills the memoized sizes that writeMessage needs for the length
        // prefixes.
        this.getSerializedSize();
        if ((this.bitField0 & 0x00000001) == 1) {
            output.writeMessage(2, this.header);
        }
        if ((this.bitField0 & 0x00000002) == 2) {
            output.writeMessage(3, this.payload);
        }
        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // The cached size is reused without re-reading the fields; each field is assigned in a
        // constructor and never changed afterwards through a public method.
        if (size != -1) return size;
        size = 0;
        if ((this.bitField0 & 0x00000001) == 1) {
            // computeMessageSize counts the tag, the length prefix and the nested message bytes.
            size +=
                    CodedOutputStream.computeMessageSize(2, this.header);
        }
        if ((this.bitField0 & 0x00000002) == 2) {
            size +=
                    CodedOutputStream.computeMessageSize(3, this.payload);
        }
        // Unknown fields are written back out, so data this schema does not know survives a round
        // trip.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the replacement object built by GeneratedMessage.
        return super.writeReplace();
    }

    public static Envelope4 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Envelope4 parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Envelope4 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Envelope4 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Envelope4 parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Envelope4 parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Envelope4 parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Envelope4 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Envelope4 parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Envelope4 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PairMessageBuilder newBuilder() {
        return PairMessageBuilder.newBuilder();
    }

    public PairMessageBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static PairMessageBuilder newBuilder(Envelope4 prototype) {
        // Copies the prototype's set fields into a fresh builder through mergeFrom5.
        return newBuilder().mergeFrom5(prototype);
    }

    public PairMessageBuilder toEnvelopeBuilder() {
        return newBuilder(this);
    }

    protected PairMessageBuilder newBuilder(
            BuilderParent parent) {
        return new PairMessageBuilder(parent, null);
    }

    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        return this.newBuilder(parent);
    }

    public Message.Builder toBuilder() {
        return this.toEnvelopeBuilder();
    }

    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }

    /**
     * Package-level entry into the parsing constructor; the marker argument only selects this
     * overload.
     */
    Envelope4(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry, BuilderMarker unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Reads the flag inherited from GeneratedMessage that controls whether builders use nested
        // field builders.
        return alwaysUseFieldBuilders;
    }

    Envelope4(GeneratedMessage.Builder<?> builder, BuilderMarker unused) {
        this(builder);
    }

    /**
     * Direct field writers for same-package code; each returns the value it assigned and does not
     * touch bitField0.
     */
    static ServiceInfo2 setHeader(
            Envelope4 param,
            ServiceInfo2 value) {
        return param.header = value;
    }

    static AgentContext setPayload(
            Envelope4 param,
            AgentContext value) {
        return param.payload = value;
    }

    /**
     * Replaces the whole presence mask, so callers must include every bit they want kept.
     */
    static int setBitField0(Envelope4 param, int value) {
        return param.bitField0 = value;
    }
}
