/*
 * Holds an immutable protocol buffer message with two optional sub-messages of type
 * Instrumentation$ExpressionNode: the server pool as field 1 and the vendor as field 2. Each
 * field's presence is tracked by one bit of bitField0_. Instances come from a builder, from the
 * stream-reading constructor, or as the shared default instance made in the static block. Reading
 * fills the fields tag by tag and keeps unrecognised fields in unknownFields. Writing and size
 * computation visit only fields whose bit is set and then append the unknown fields, while
 * validity and serialized size are computed once and cached per instance.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class BackendCfg$BackendNamingRule$Cache extends
        GeneratedMessage
        implements BackendCfg$BackendNamingRule$CacheOrBuilder {
    // Use BackendCfg$BackendNamingRule$Cache.newBuilder() to construct.
    private BackendCfg$BackendNamingRule$Cache(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Takes over the unknown fields the builder collected, so writeTo emits them again
        // unchanged.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Called only from the static block; it leaves both sub-message fields null until initFields
     * runs there.
     */
    private BackendCfg$BackendNamingRule$Cache(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with no field set: both getters return the ExpressionNode default instance
     * and both has-methods return false.
     */
    private static final BackendCfg$BackendNamingRule$Cache defaultInstance;
    public static BackendCfg$BackendNamingRule$Cache getDefaultInstance() {
        return defaultInstance;
    }

    public BackendCfg$BackendNamingRule$Cache getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Decodes one message from the stream, routing each tag to field 1, field 2 or the
     * unknown-field set. Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and
     * tag 18 is field 2 (2 << 3 | 2).
     */
    private BackendCfg$BackendNamingRule$Cache(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
		int callgraphID = ResultSets.counter;

        // Puts the ExpressionNode default into both fields first, so the getters never return null
        // when a field is absent from the input.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input.
                    case 0:
                        done = true;
						if(callgraphID == 0) continue;
                    default: {
                        // parseUnknownField keeps the field in the unknownFields builder and
                        // returns false on an end-group tag, which ends parsing.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
						if(callgraphID == 0) continue;
                    }
                    case 10: {
                        Instrumentation$ExpressionNode$Builder subBuilder = null;
                        // If field 1 already appeared earlier in the stream, the new occurrence is
                        // merged into the earlier value instead of replacing it, as protobuf
                        // requires for singular message fields.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = serverPool_.toBuilder();
                        }
                        serverPool_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(serverPool_);
                            serverPool_ = subBuilder.buildPartial();
                        }
                        // Marks field 1 present, so hasServerPool, writeTo and getSerializedSize
                        // all include it.
                        bitField0_ |= 0x00000001;
						if(callgraphID == 0) continue;
                    }
                    case 18: {
                        Instrumentation$ExpressionNode$Builder subBuilder = null;
                        // Field 2 follows the same merge rule when it occurs more than once.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = vendor_.toBuilder();
                        }
                        vendor_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(vendor_);
                            vendor_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                    }
                }
            } while (callgraphID == 0 && !done);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message, so callers can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException and keep their
            // message text.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return BackendCfg._access$22900();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table comes from BackendCfg and is bound to this class and its builder the
        // first time it is needed.
        return BackendCfg._access$23000()
                .ensureFieldAccessorsInitialized(
                        BackendCfg$BackendNamingRule$Cache.class, BackendCfg$BackendNamingRule$Cache$Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom method below delegates to this parser and
     * casts its result.
     */
    public static Parser<BackendCfg$BackendNamingRule$Cache> PARSER =
            new BackendCfg$BackendNamingRule$Cache$1();

    @Override
    public Parser<BackendCfg$BackendNamingRule$Cache> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 records that serverPool_ was set and bit 0x2 that vendor_ was set, so a value of 3
     * means both are present.
     */
    private int bitField0_;
    public static final int SERVERPOOL_FIELD_NUMBER = 1;
    private Instrumentation$ExpressionNode serverPool_;
    public boolean hasServerPool() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the ExpressionNode default instance, not null, when field 1 is absent; use
     * hasServerPool to tell the two cases apart.
     */
    public Instrumentation$ExpressionNode getServerPool() {
        return serverPool_;
    }
    public Instrumentation$ExpressionNodeOrBuilder getServerPoolOrBuilder() {
        return serverPool_;
    }

    public static final int VENDOR_FIELD_NUMBER = 2;
    private Instrumentation$ExpressionNode vendor_;
    public boolean hasVendor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Instrumentation$ExpressionNode getVendor() {
        return vendor_;
    }
    public Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder() {
        return vendor_;
    }

    private void initFields() {
        serverPool_ = Instrumentation$ExpressionNode.getDefaultInstance();
        vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    }
    /**
     * -1 means not yet checked, 0 means invalid and 1 means valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Only sub-messages that are present get checked; an absent field counts as valid.
        if (hasServerPool()) {
            if (!getServerPool().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasVendor()) {
            if (!getVendor().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size caches of this message and, through computeMessageSize, of its
        // sub-messages, so the length prefixes written next reuse the cached values.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, serverPool_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, vendor_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Computed once and then cached. For example, with only the server pool set and a sub-message
     * size of 5, computeMessageSize gives 1 tag byte + 1 length byte + 5 = 7.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, serverPool_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, vendor_);
        }
        // Unknown fields count toward the size, to match writeTo, which also writes them.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialization goes through the replacement object supplied by the superclass.
        return super.writeReplace();
    }

    public static BackendCfg$BackendNamingRule$Cache parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(data);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(data, extensionRegistry);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(data);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(data, extensionRegistry);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(InputStream input)
            throws java.io.IOException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(input);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static BackendCfg$BackendNamingRule$Cache parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseDelimitedFrom(input);
    }
    public static BackendCfg$BackendNamingRule$Cache parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(input);
    }
    public static BackendCfg$BackendNamingRule$Cache parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (BackendCfg$BackendNamingRule$Cache)PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendNamingRule$Cache$Builder newBuilder() { return BackendCfg$BackendNamingRule$Cache$Builder.create(); }
    public BackendCfg$BackendNamingRule$Cache$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a fresh builder and copies the prototype's set fields into it; toBuilder relies
     * on this.
     */
    public static BackendCfg$BackendNamingRule$Cache$Builder newBuilder(BackendCfg$BackendNamingRule$Cache prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BackendCfg$BackendNamingRule$Cache$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BackendCfg$BackendNamingRule$Cache$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Creates a builder tied to the given parent, so the parent can observe changes made
        // through it.
        return new BackendCfg$BackendNamingRule$Cache$Builder(parent, null);
    }

    /**
     * Package-visible route to the stream constructor; accessMarker is ignored.
     */
    BackendCfg$BackendNamingRule$Cache(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            BackendCfg$1 accessMarker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes GeneratedMessage's alwaysUseFieldBuilders flag.
     */
    static boolean _access$23400() {
        return alwaysUseFieldBuilders;
    }

    BackendCfg$BackendNamingRule$Cache(GeneratedMessage.Builder builder, BackendCfg$1 accessMarker) {
        this(builder);
    }

    /**
     * Writes serverPool_ directly and returns the given value. It does not touch bitField0_, so
     * presence has to be set separately through _access$23802.
     */
    static Instrumentation$ExpressionNode _access$23602(BackendCfg$BackendNamingRule$Cache cache,
            Instrumentation$ExpressionNode serverPool) {
        cache.serverPool_ = serverPool;
        return serverPool;
    }

    static Instrumentation$ExpressionNode _access$23702(BackendCfg$BackendNamingRule$Cache cache,
            Instrumentation$ExpressionNode vendor) {
        cache.vendor_ = vendor;
        return vendor;
    }

    /**
     * Replaces the whole presence mask; for example, 0x1 marks only the server pool as set.
     */
    static int _access$23802(BackendCfg$BackendNamingRule$Cache cache, int bitField0) {
        cache.bitField0_ = bitField0;
        return bitField0;
    }

    static {
        // The noInit constructor leaves both fields null, so initFields must run before the
        // instance is handed out.
        defaultInstance = new BackendCfg$BackendNamingRule$Cache(true);
        defaultInstance.initFields();
    }
}
