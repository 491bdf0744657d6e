package com.appdynamics.agent.api;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable protobuf message with four optional fields. Presence of each is tracked by one bit of
 * bitField0 (condition 0x01, enabled 0x02, type 0x04, payload 0x08), so an unset field still
 * returns its default but is not written.
 */
public final class MachineSnapshotPolicy extends GeneratedMessage implements MetricOrBuilder2 {
    public static final int CONDITION_FIELD_NUMBER = 1;
    public static final int ENABLED_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int PAYLOAD_FIELD_NUMBER = 4;
    public static Parser<MachineSnapshotPolicy> PARSER = new EntryParser();
    /**
     * The default instance.
     */
    private static final MachineSnapshotPolicy defaultInstance;
    private static final long serialVersionUID = 0;
    private final UnknownFieldSet unknownFields;
    /**
     * optional SnapshotBatch condition = 1;
     */
    private SnapshotBatch condition;
    /**
     * optional bool enabled = 2;
     */
    private boolean enabled;
    /**
     * optional int32 type = 3;
     */
    private int type;
    /**
     * optional bytes payload = 4;
     */
    private ByteString payload;
    /**
     * Presence bits for the four fields. Only bits 0x01 to 0x0F are used, and a zero bit means the
     * field is skipped by writeTo and getSerializedSize.
     */
    private int bitField0;
    /**
     * The memoized initialization state.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The memoized serialized size.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Takes the builder's unknown fields so that fields this class does not recognise survive a
     * round trip through a builder.
     */
    private MachineSnapshotPolicy(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It skips builder state, and its fields are filled by
     * initFields in the static block.
     */
    private MachineSnapshotPolicy(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Package-visible entry point for the parser to reach the private stream constructor; the
     * marker only selects this overload.
     */
    MachineSnapshotPolicy(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry,
            final AccessMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Package-visible entry point for the builder to reach the private builder constructor.
     */
    MachineSnapshotPolicy(final GeneratedMessage.Builder builder, final AccessMarker marker) {
        this(builder);
    }

    /**
     * Reads tags until end of input or an end-group tag. Each tag is the field number shifted left
     * by three, OR'd with the wire type.
     */
    private MachineSnapshotPolicy(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        final int flag = AgentState.flag;
        // Defaults must be set before reading, because absent fields are never assigned in the
        // loop.
        initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                final int tag = input.readTag();
                // A case only falls through into the next one while AgentState.flag is non-zero.
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop.
                    case 0:
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        // Unrecognised tags are kept in unknownFields. A false result means an
                        // end-group tag was read, which also stops parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    // Tag 10 is field 1 as a length-delimited message (1 << 3 | 2).
                    case 10: {
                        MetricsBuilder subBuilder = null;
                        // If condition already appeared earlier in the stream, the new occurrence
                        // is merged into the old one rather than replacing it.
                        if ((this.bitField0 & 0x01) == 0x01) {
                            subBuilder = this.condition.createBuilderCopy();
                        }
                        this.condition = input.readMessage(SnapshotBatch.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeMetrics(this.condition);
                            this.condition = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x01;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16:
                        this.bitField0 |= 0x02;
                        this.enabled = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    // Tag 24 is field 3 as a varint (3 << 3 | 0).
                    case 24:
                        this.bitField0 |= 0x04;
                        this.type = input.readInt32();
                        if (flag == 0) {
                            continue;
                        }
                    // Tag 34 is field 4 as length-delimited bytes (4 << 3 | 2).
                    case 34:
                        this.bitField0 |= 0x08;
                        this.payload = input.readBytes();
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers can inspect what was parsed before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so every failure reaches the caller as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so unknownFields is never left unset, even for the
            // unfinished message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Get the default instance.
     *
     * @return The default instance.
     */
    public static MachineSnapshotPolicy getDefaultInstance() {
        return MachineSnapshotPolicy.defaultInstance;
    }

    @Override
    public MachineSnapshotPolicy getDefaultInstanceForType() {
        return MachineSnapshotPolicy.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptor getDescriptor() {
        return ApiDescriptors.getEntryDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getEntryAccessorTable()
                .ensureFieldAccessorsInitialized(MachineSnapshotPolicy.class, DataBuilder.class);
    }

    @Override
    public Parser<MachineSnapshotPolicy> getParserForType() {
        return MachineSnapshotPolicy.PARSER;
    }

    /**
     * Presence of condition, bit 0x01.
     */
    @Override
    public boolean hasKey() {
        return (this.bitField0 & 0x01) == 0x01;
    }

    /**
     * optional SnapshotBatch condition = 1;
     *
     * @return The condition attribute.
     */
    @Override
    public SnapshotBatch getKey() {
        return this.condition;
    }

    /**
     * optional SnapshotBatch condition = 1;
     *
     * @return The condition attribute.
     */
    @Override
    public ReportOrBuilder getKeyOrBuilder() {
        return this.condition;
    }

    /**
     * Presence of enabled, bit 0x02.
     */
    @Override
    public boolean hasActive() {
        return (this.bitField0 & 0x02) == 0x02;
    }

    /**
     * optional bool enabled = 2;
     *
     * @return The enabled attribute.
     */
    @Override
    public boolean getActive() {
        return this.enabled;
    }

    /**
     * Presence of type, bit 0x04.
     */
    @Override
    public boolean hasRank() {
        return (this.bitField0 & 0x04) == 0x04;
    }

    /**
     * optional int32 type = 3;
     *
     * @return The type attribute.
     */
    @Override
    public int getRank() {
        return this.type;
    }

    /**
     * Presence of payload, bit 0x08.
     */
    @Override
    public boolean hasTagged() {
        return (this.bitField0 & 0x08) == 0x08;
    }

    /**
     * optional bytes payload = 4;
     *
     * @return The payload attribute.
     */
    @Override
    public ByteString getTagBytes() {
        return this.payload;
    }

    /**
     * Initialize the attributes.
     */
    private void initFields() {
        this.condition = SnapshotBatch.getDefaultInstance();
        this.enabled = false;
        this.type = 0;
        this.payload = ByteString.EMPTY;
    }

    /**
     * Check if message is initialized.
     *
     * @return Whether message is initialized or not.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized;
        if ((isInitialized = this.memoizedIsInitialized) != -1) {
            return isInitialized == 1;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Write the message to output.
     *
     * @param output The output to write to.
     * @throws IOException On error.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computes and caches sizes first, so the length prefixes written for the nested condition
        // message come from cached values.
        getSerializedSize();
        if ((this.bitField0 & 0x01) == 0x01) {
            output.writeMessage(1, this.condition);
        }
        if ((this.bitField0 & 0x02) == 0x02) {
            output.writeBool(2, this.enabled);
        }
        if ((this.bitField0 & 0x04) == 0x04) {
            output.writeInt32(3, this.type);
        }
        if ((this.bitField0 & 0x08) == 0x08) {
            output.writeBytes(4, this.payload);
        }
        // Unknown fields are written last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    /**
     * Get the message serialized size.
     *
     * @return The message serialized size.
     */
    @Override
    public int getSerializedSize() {
        int serialized;
        if ((serialized = this.memoizedSerializedSize) != -1) {
            return serialized;
        }

        serialized = 0;
        if ((this.bitField0 & 0x01) == 0x01) {
            serialized += CodedOutputStream.computeMessageSize(1, this.condition);
        }
        if ((this.bitField0 & 0x02) == 0x02) {
            serialized += CodedOutputStream.computeBoolSize(2, this.enabled);
        }
        if ((this.bitField0 & 0x04) == 0x04) {
            serialized += CodedOutputStream.computeInt32Size(3, this.type);
        }
        if ((this.bitField0 & 0x08) == 0x08) {
            serialized += CodedOutputStream.computeBytesSize(4, this.payload);
        }
        serialized += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serialized;
        return serialized;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parse the message from a ByteString.
     *
     * @param input The {@link ByteString} to parse from.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicy parseFrom(final ByteString input) throws InvalidProtocolBufferException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from a ByteString.
     *
     * @param input              The {@link ByteString} to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicy parseFrom(final ByteString input, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from bytes.
     *
     * @param input The input to parse from.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicy parseFrom(final byte[] input) throws InvalidProtocolBufferException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from bytes.
     *
     * @param input              The input to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicy parseFrom(final byte[] input, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from an input stream.
     *
     * @param input The input stream to parse from.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicy parseFrom(final InputStream input) throws IOException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from an input stream.
     *
     * @param input              The input stream to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicy parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from an input stream delimited with it's size.
     *
     * @param input The input stream to parse from.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicy parseDelimitedFrom(final InputStream input) throws IOException {
        return MachineSnapshotPolicy.PARSER.parseDelimitedFrom(input);
    }

    /**
     * Parse the message from an input stream delimited with it's size.
     *
     * @param input              The input stream to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicy parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return MachineSnapshotPolicy.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from a coded input stream.
     *
     * @param input The input stream to parse from.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicy parseFrom(final CodedInputStream input) throws IOException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from a coded input stream.
     *
     * @param input              The input stream to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicy parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return MachineSnapshotPolicy.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Create a new builder.
     *
     * @return The new builder.
     */
    public static DataBuilder newBuilder() {
        return DataBuilder.createBuilder();
    }

    @Override
    public DataBuilder newBuilderForType() {
        return MachineSnapshotPolicy.newBuilder();
    }

    /**
     * Create a new builder from a prototype message.
     *
     * @param prototype The prototype message.
     * @return The new builder.
     */
    public static DataBuilder newBuilder(final MachineSnapshotPolicy prototype) {
        return MachineSnapshotPolicy.newBuilder()
                .mergeOther(prototype);
    }

    @Override
    public DataBuilder toBuilder() {
        return MachineSnapshotPolicy.newBuilder(this);
    }

    /**
     * Create a new builder instance.
     *
     * @param parent The builder parent.
     * @return The new builder instance.
     */
    @Override
    protected DataBuilder newBuilderForType(final BuilderParent parent) {
        return new DataBuilder(parent, null);
    }

    /**
     * Exposes the inherited flag to the builder in this package.
     */
    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Writes the field directly for the builder. It does not touch bitField0, so the caller must
     * also call setBitField0 to mark the field present.
     */
    static SnapshotBatch setCondition(final MachineSnapshotPolicy message, final SnapshotBatch condition) {
        message.condition = condition;
        return condition;
    }

    static boolean setEnabled(final MachineSnapshotPolicy message, final boolean enabled) {
        message.enabled = enabled;
        return enabled;
    }

    static int setType(final MachineSnapshotPolicy message, final int type) {
        message.type = type;
        return type;
    }

    static ByteString setPayload(final MachineSnapshotPolicy message, final ByteString payload) {
        message.payload = payload;
        return payload;
    }

    /**
     * Replaces all presence bits at once. The builder passes the complete mask.
     */
    static int setBitField0(final MachineSnapshotPolicy message, final int bitField0) {
        message.bitField0 = bitField0;
        return bitField0;
    }

    static {
        // Built through the no-init path and then given defaults. bitField0 stays 0, so no field
        // counts as present.
        defaultInstance = new MachineSnapshotPolicy(true);
        defaultInstance.initFields();
    }
}
