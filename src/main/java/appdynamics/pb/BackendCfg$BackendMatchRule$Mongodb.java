/*
 * Immutable protocol buffer message holding three optional string-match conditions: host (field
 * 1), port (field 2) and database (field 3). Bits 0x1, 0x2 and 0x4 of bitField0_ record which of
 * them are present. Messages come either from the wire, through PARSER and the stream constructor,
 * or from the companion builder, which fills fields through the static _access setters and then
 * calls the builder constructor. isInitialized and getSerializedSize cache their results. writeTo
 * emits the set fields in field-number order and then the preserved unknown fields.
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

public final class BackendCfg$BackendMatchRule$Mongodb
        extends GeneratedMessage
        implements BackendCfg$BackendMatchRule$MongodbOrBuilder
{
    /**
     * Shared empty message; the static block gives it default sub-messages and no presence bits,
     * so every has method on it returns false.
     */
    private static final BackendCfg$BackendMatchRule$Mongodb defaultInstance;
    /**
     * Fields read from the wire that matched no known tag; they are kept so that writeTo and
     * getSerializedSize include them again.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Assigned in the static block at the end of the class, after defaultInstance exists.
     */
    public static Parser<BackendCfg$BackendMatchRule$Mongodb> PARSER;
    /**
     * Presence bits: 0x1 host, 0x2 port, 0x4 database. A field whose bit is clear is skipped by
     * writeTo and getSerializedSize, even though its getter still returns the default sub-message.
     */
    private int bitField0_;
    public static final int HOST_FIELD_NUMBER = 1;
    private Common$StringMatchCondition host_;
    public static final int PORT_FIELD_NUMBER = 2;
    private Common$StringMatchCondition port_;
    public static final int DATABASE_FIELD_NUMBER = 3;
    private Common$StringMatchCondition database_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count from getSerializedSize, -1 until the first call.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    /**
     * Builds the default message through the no-init constructor, then fills its fields with
     * defaults, since that constructor leaves them null.
     */
    static
    {
        (defaultInstance = new BackendCfg$BackendMatchRule$Mongodb(true)).initFields();
    }

    /**
     * Takes only the unknown fields from the builder; the field values and presence bits are
     * assigned by the builder through the _access setters.
     */
    private BackendCfg$BackendMatchRule$Mongodb(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default message; fields stay null until initFields runs in the static
     * block.
     */
    private BackendCfg$BackendMatchRule$Mongodb(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BackendCfg$BackendMatchRule$Mongodb getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public BackendCfg$BackendMatchRule$Mongodb getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Tag 10 is
     * field 1 with wire type 2 (1<<3 | 2), 18 is field 2 and 26 is field 3. Each case breaks out
     * of a labeled block, so control falls through to the reading code for that field. When
     * counter is 0, each read step continues the loop.
     */
    private BackendCfg$BackendMatchRule$Mongodb(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        final int counter = ResultSets.counter;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Sets defaults first, so absent fields read as empty sub-messages rather than null.
        this.initFields();
        boolean done = false;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            do {
                if (done) {
                    return;
                }
                final int tag = input.readTag();
                readDatabase: {
                    readPort: {
                        readHost: {
                            switch (tag) {
                                case 0:
                                    done = true;
                                    if (counter != 0) {
                                        break;
                                    }
                                    continue;
                                case 10:
                                    break readHost;
                                case 18:
                                    break readPort;
                                case 26:
                                    break readDatabase;
                                default:
                                    break;
                            }
                            // Any other tag is kept in unknownFields; a false return stops
                            // parsing.
                            if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            if (counter == 0) {
                                continue;
                            }
                        }
                        Common$StringMatchCondition$Builder subBuilder = null;
                        // If host was already read, the new occurrence is merged into the earlier
                        // one rather than replacing it. Example: two host entries on the wire give
                        // one host_ holding the first value merged with the second.
                        if ((this.bitField0_ & 0x1) == 0x1) {
                            subBuilder = this.host_.toBuilder();
                        }
                        this.host_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.host_);
                            this.host_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x1;
                        if (counter == 0) {
                            continue;
                        }
                    }
                    Common$StringMatchCondition$Builder subBuilder = null;
                    // Same merge-on-repeat rule as host, for port under bit 0x2.
                    if ((this.bitField0_ & 0x2) == 0x2) {
                        subBuilder = this.port_.toBuilder();
                    }
                    this.port_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.port_);
                        this.port_ = subBuilder.buildPartial();
                    }
                    this.bitField0_ |= 0x2;
                    if (counter == 0) {
                        continue;
                    }
                }
                Common$StringMatchCondition$Builder subBuilder = null;
                // Same merge-on-repeat rule for database under bit 0x4.
                if ((this.bitField0_ & 0x4) == 0x4) {
                    subBuilder = this.database_.toBuilder();
                }
                this.database_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeFrom(this.database_);
                    this.database_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x4;
            } while (counter == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so callers can inspect what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Other I/O errors are rethrown as InvalidProtocolBufferException, carrying the
            // partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so the final unknownFields field is assigned
            // before the constructor ends.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BackendCfg._access$18900();
    }

    /**
     * Accessor table held by BackendCfg, bound on first use to this class and its builder for
     * reflective field access.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BackendCfg._access$19000().ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$Mongodb.class, BackendCfg$BackendMatchRule$Mongodb$Builder.class);
    }

    @Override
    public Parser<BackendCfg$BackendMatchRule$Mongodb> getParserForType() {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER;
    }

    @Override
    public boolean hasHost() {
        // Presence only; getHost still returns the default sub-message when this is false, because
        // of initFields.
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public Common$StringMatchCondition getHost() {
        return this.host_;
    }

    @Override
    public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
        return this.host_;
    }

    @Override
    public boolean hasPort() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    @Override
    public Common$StringMatchCondition getPort() {
        return this.port_;
    }

    @Override
    public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
        return this.port_;
    }

    @Override
    public boolean hasDatabase() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    @Override
    public Common$StringMatchCondition getDatabase() {
        return this.database_;
    }

    @Override
    public Common$StringMatchConditionOrBuilder getDatabaseOrBuilder() {
        return this.database_;
    }

    private void initFields() {
        this.host_ = Common$StringMatchCondition.getDefaultInstance();
        this.port_ = Common$StringMatchCondition.getDefaultInstance();
        this.database_ = Common$StringMatchCondition.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // Example: the first call walks the sub-messages and stores 1 or 0, and later calls return
        // from the cache.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Only present sub-messages are checked; absent ones hold the default instance and are not
        // examined.
        if (this.hasHost() && !this.getHost().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (this.hasPort() && !this.getPort().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (this.hasDatabase() && !this.getDatabase().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computes and caches the sizes before writing, so the length prefixes written by
        // writeMessage come from cached values.
        this.getSerializedSize();
        // Fields are written in field-number order and only when their presence bit is set.
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeMessage(1, this.host_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeMessage(2, this.port_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeMessage(3, this.database_);
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            // computeMessageSize counts the tag, the length varint and the body. Example: a host
            // body of 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, this.host_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(2, this.port_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, this.database_);
        }
        // Unknown fields count toward the total, which is cached so that later calls and writeTo
        // skip the recomputation.
        this.memoizedSerializedSize = (size += this.getUnknownFields().getSerializedSize());
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage for the form that Java serialization writes in place of
        // this object.
        return super.writeReplace();
    }

    /**
     * The parseFrom overloads all delegate to PARSER; AbstractParser rejects a parsed message that
     * fails isInitialized.
     */
    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final InputStream input) throws IOException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as the message.
     */
    public static BackendCfg$BackendMatchRule$Mongodb parseDelimitedFrom(final InputStream input) throws IOException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseDelimitedFrom(input);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final CodedInputStream input) throws IOException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendMatchRule$Mongodb parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return BackendCfg$BackendMatchRule$Mongodb.PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Mongodb$Builder newBuilder() {
        return BackendCfg$BackendMatchRule$Mongodb$Builder.create();
    }

    @Override
    public BackendCfg$BackendMatchRule$Mongodb$Builder newBuilderForType() {
        return newBuilder();
    }

    public static BackendCfg$BackendMatchRule$Mongodb$Builder newBuilder(final BackendCfg$BackendMatchRule$Mongodb prototype) {
        // Copies every set field of the prototype into a fresh builder through mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public BackendCfg$BackendMatchRule$Mongodb$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BackendCfg$BackendMatchRule$Mongodb$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent, so changes made through a nested builder are reported upward.
        return new BackendCfg$BackendMatchRule$Mongodb$Builder(parent, null);
    }

    /**
     * Package-private entry used by PARSER; the marker argument only selects this overload and is
     * otherwise ignored.
     */
    BackendCfg$BackendMatchRule$Mongodb(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BackendCfg$1 accessMarker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$19400() {
        // Exposes the inherited alwaysUseFieldBuilders flag to the builder.
        return alwaysUseFieldBuilders;
    }

    BackendCfg$BackendMatchRule$Mongodb(final GeneratedMessage.Builder builder, final BackendCfg$1 accessMarker) {
        this(builder);
    }

    /**
     * Builder-side setter for host_; it leaves bitField0_ untouched, so the builder must also set
     * the bits through _access$19902.
     */
    static Common$StringMatchCondition _access$19602(final BackendCfg$BackendMatchRule$Mongodb message, final Common$StringMatchCondition host) {
        message.host_ = host;
        return host;
    }

    static Common$StringMatchCondition _access$19702(final BackendCfg$BackendMatchRule$Mongodb message, final Common$StringMatchCondition port) {
        message.port_ = port;
        return port;
    }

    static Common$StringMatchCondition _access$19802(final BackendCfg$BackendMatchRule$Mongodb message, final Common$StringMatchCondition database) {
        message.database_ = database;
        return database;
    }

    /**
     * Replaces all presence bits at once with the mask computed by the builder.
     */
    static int _access$19902(final BackendCfg$BackendMatchRule$Mongodb message, final int bitField0) {
        message.bitField0_ = bitField0;
        return bitField0;
    }

    static {
        // Parser whose parsePartialFrom builds messages through the stream constructor.
        PARSER = new BackendCfg$BackendMatchRule$Mongodb$1();
    }
}
