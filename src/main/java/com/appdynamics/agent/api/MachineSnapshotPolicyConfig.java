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
 * Immutable protobuf message holding two optional nested messages: target (bit 0x01) and policy
 * (bit 0x02).
 */
public final class MachineSnapshotPolicyConfig extends GeneratedMessage implements SnapshotEnvelopeOrBuilder {
    public static final int TARGET_FIELD_NUMBER = 1;
    public static final int POLICY_FIELD_NUMBER = 2;
    public static Parser<MachineSnapshotPolicyConfig> PARSER = new FrameParser();
    /**
     * The default instance.
     */
    private static final MachineSnapshotPolicyConfig defaultInstance;
    private static final long serialVersionUID = 0;
    private final UnknownFieldSet unknownFields;
    /**
     * optional MachineSnapshot target = 1;
     */
    private MachineSnapshot target;
    /**
     * optional MachineSnapshotPolicy policy = 2;
     */
    private MachineSnapshotPolicy policy;
    /**
     * Presence bits: 0x01 for target, 0x02 for policy. A clear bit means the field is neither
     * serialized nor reported by has.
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
     * Keeps the builder's unknown fields so that unrecognised data is preserved.
     */
    private MachineSnapshotPolicyConfig(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance, which is filled by initFields in the static block.
     */
    private MachineSnapshotPolicyConfig(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Package-visible route for the parser into the private stream constructor.
     */
    MachineSnapshotPolicyConfig(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry,
            final AccessMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Package-visible route for the builder into the private builder constructor.
     */
    MachineSnapshotPolicyConfig(final GeneratedMessage.Builder builder, final AccessMarker marker) {
        this(builder);
    }

    /**
     * Reads tags until end of input or an end-group tag. Unknown tags are kept in unknownFields.
     */
    private MachineSnapshotPolicyConfig(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        final int flag = AgentState.flag;
        // Defaults are set first, because fields missing from the stream are never assigned below.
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
                    // Tag 0 from readTag means end of input.
                    case 0:
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        // A false result means an end-group tag was read, which ends parsing of
                        // this message.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    // Tag 10 is field 1, target, length-delimited (1 << 3 | 2).
                    case 10: {
                        SnapshotPolicyBuilder subBuilder = null;
                        // A repeated target in the stream is merged into the earlier value rather
                        // than replacing it.
                        if ((this.bitField0 & 0x01) == 0x01) {
                            subBuilder = this.target.toBuilderInstance();
                        }
                        this.target = input.readMessage(MachineSnapshot.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeSnapshotPolicy(this.target);
                            this.target = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x01;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 18 is field 2, policy, length-delimited (2 << 3 | 2).
                    case 18: {
                        DataBuilder subBuilder = null;
                        // A repeated policy is merged field by field with the one read before it.
                        if ((this.bitField0 & 0x02) == 0x02) {
                            subBuilder = this.policy.toBuilder();
                        }
                        this.policy = input.readMessage(MachineSnapshotPolicy.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeOther(this.policy);
                            this.policy = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x02;
                    }
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partial message to the exception for callers that want what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps I/O failures so callers only see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Always runs, so the unfinished message carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Get the default instance.
     *
     * @return The default instance.
     */
    public static MachineSnapshotPolicyConfig getDefaultInstance() {
        return MachineSnapshotPolicyConfig.defaultInstance;
    }

    @Override
    public MachineSnapshotPolicyConfig getDefaultInstanceForType() {
        return MachineSnapshotPolicyConfig.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptor getDescriptor() {
        return ApiDescriptors.getSegmentDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getSegmentAccessorTable()
                .ensureFieldAccessorsInitialized(MachineSnapshotPolicyConfig.class, EnvelopeBuilder.class);
    }

    @Override
    public Parser<MachineSnapshotPolicyConfig> getParserForType() {
        return MachineSnapshotPolicyConfig.PARSER;
    }

    /**
     * Presence of target, bit 0x01.
     */
    @Override
    public boolean hasHeader() {
        return (this.bitField0 & 0x01) == 0x01;
    }

    /**
     * optional MachineSnapshot target = 1;
     *
     * @return The target attribute.
     */
    @Override
    public MachineSnapshot getHeader() {
        return this.target;
    }

    /**
     * optional MachineSnapshot target = 1;
     *
     * @return The target attribute.
     */
    @Override
    public SnapshotInfoOrBuilder getInfo() {
        return this.target;
    }

    /**
     * Presence of policy, bit 0x02.
     */
    @Override
    public boolean hasInfo() {
        return (this.bitField0 & 0x02) == 0x02;
    }

    /**
     * optional MachineSnapshotPolicy policy = 2;
     *
     * @return The policy attribute.
     */
    @Override
    public MachineSnapshotPolicy getSummary() {
        return this.policy;
    }

    /**
     * optional MachineSnapshotPolicy policy = 2;
     *
     * @return The policy attribute.
     */
    @Override
    public MetricOrBuilder2 getSource() {
        return this.policy;
    }

    /**
     * Initialize the attributes.
     */
    private void initFields() {
        this.target = MachineSnapshot.getDefaultInstance();
        this.policy = MachineSnapshotPolicy.getDefaultInstance();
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
        // Fills the size caches first, so the length prefixes for the nested target and policy
        // messages use cached sizes.
        getSerializedSize();
        if ((this.bitField0 & 0x01) == 0x01) {
            output.writeMessage(1, this.target);
        }
        if ((this.bitField0 & 0x02) == 0x02) {
            output.writeMessage(2, this.policy);
        }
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
            serialized += CodedOutputStream.computeMessageSize(1, this.target);
        }
        if ((this.bitField0 & 0x02) == 0x02) {
            serialized += CodedOutputStream.computeMessageSize(2, this.policy);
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
    public static MachineSnapshotPolicyConfig parseFrom(final ByteString input) throws InvalidProtocolBufferException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from a ByteString.
     *
     * @param input              The {@link ByteString} to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final ByteString input, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from bytes.
     *
     * @param input The input to parse from.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final byte[] input) throws InvalidProtocolBufferException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from bytes.
     *
     * @param input              The input to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws InvalidProtocolBufferException If was an error parsing the message.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final byte[] input, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from an input stream.
     *
     * @param input The input stream to parse from.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final InputStream input) throws IOException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from an input stream.
     *
     * @param input              The input stream to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from an input stream delimited with it's size.
     *
     * @param input The input stream to parse from.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicyConfig parseDelimitedFrom(final InputStream input) throws IOException {
        return MachineSnapshotPolicyConfig.PARSER.parseDelimitedFrom(input);
    }

    /**
     * Parse the message from an input stream delimited with it's size.
     *
     * @param input              The input stream to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicyConfig parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return MachineSnapshotPolicyConfig.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Parse the message from a coded input stream.
     *
     * @param input The input stream to parse from.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final CodedInputStream input) throws IOException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input);
    }

    /**
     * Parse the message from a coded input stream.
     *
     * @param input              The input stream to parse from.
     * @param extensionRegistry  The registry of extensions.
     * @return The parsed message.
     * @throws IOException On error.
     */
    public static MachineSnapshotPolicyConfig parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return MachineSnapshotPolicyConfig.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Create a new builder.
     *
     * @return The new builder.
     */
    public static EnvelopeBuilder newBuilder() {
        return EnvelopeBuilder.createBuilder();
    }

    @Override
    public EnvelopeBuilder newBuilderForType() {
        return MachineSnapshotPolicyConfig.newBuilder();
    }

    /**
     * Create a new builder from a prototype message.
     *
     * @param prototype The prototype message.
     * @return The new builder.
     */
    public static EnvelopeBuilder newBuilder(final MachineSnapshotPolicyConfig prototype) {
        return MachineSnapshotPolicyConfig.newBuilder()
                .mergeOther(prototype);
    }

    @Override
    public EnvelopeBuilder toBuilder() {
        return MachineSnapshotPolicyConfig.newBuilder(this);
    }

    /**
     * Create a new builder instance.
     *
     * @param parent The builder parent.
     * @return The new builder instance.
     */
    @Override
    protected EnvelopeBuilder newBuilderForType(final BuilderParent parent) {
        return new EnvelopeBuilder(parent, null);
    }

    /**
     * Exposes the inherited flag to the builder in this package.
     */
    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Sets the field only; the presence bit must be set separately through setBitField0.
     */
    static MachineSnapshot setTarget(final MachineSnapshotPolicyConfig message, final MachineSnapshot target) {
        message.target = target;
        return target;
    }

    static MachineSnapshotPolicy setPolicy(final MachineSnapshotPolicyConfig message, final MachineSnapshotPolicy policy) {
        message.policy = policy;
        return policy;
    }

    /**
     * Overwrites every presence bit. The builder supplies the full mask.
     */
    static int setBitField0(final MachineSnapshotPolicyConfig message, final int bitField0) {
        message.bitField0 = bitField0;
        return bitField0;
    }

    static {
        // The default instance has bitField0 0, so neither field is present and both hold default
        // messages.
        defaultInstance = new MachineSnapshotPolicyConfig(true);
        defaultInstance.initFields();
    }
}
