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

public final class SyncRequest extends GeneratedMessage implements PolicyOrBuilder {

    /**
     * Presence bits: 0x1 header, 0x2 body, 0x4 enabled, 0x8 payload, 0x10 count. A getter returns
     * the default value when its bit is clear, so has-methods are the only way to tell "unset"
     * from "set to default".
     */
    private int bitField;
    public static final int headerFieldNumber = 2;
    private SessionInfo2 header;
    public static final int bodyFieldNumber = 3;
    private SnapshotList body;
    public static final int enabledFieldNumber = 4;
    private boolean enabled;
    public static final int payloadFieldNumber = 5;
    private ByteString payload;
    public static final int countFieldNumber = 6;
    private int count;
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet computed; 1 means initialized. No field here is required, so the check
     * always ends as true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. The message is immutable once built, so the first computed size
     * stays valid.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;
    
    private static final SyncRequest DEFAULT_INSTANCE;
    
    public static Parser<SyncRequest> PARSER = new ProbeConfigParser();
    static {
        (DEFAULT_INSTANCE = new SyncRequest(true)).initFields();
    }
    
    private SyncRequest(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    
    private SyncRequest(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public SyncRequest defaultInstance() {
        return SyncRequest.DEFAULT_INSTANCE;
    }
    
    public static SyncRequest getDefaultInstance() {
        return SyncRequest.DEFAULT_INSTANCE;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    private SyncRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        final int flag = AgentState.branchFlag;
        // Fields start at their defaults so that any field absent from the input reads as its
        // default, not as null.
        this.initFields();
        int mutIndex = 0;
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                final int tag = input.readTag();
                // with a non-zero flag each case falls through to the next one
                switch (tag) {
                    // A zero tag means end of input (or a limit set by a caller); with a zero flag
                    // the loop then stops because done is set.
                    case 0: {
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    default: {
                        // Tags that match no known field are kept in unknownFields so they survive
                        // a parse and re-serialize; a false return means an end-group tag, which
                        // also ends the parse.
                        if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18; the other tags
                    // follow the same rule, for example 48 = (6 << 3) | 0 for the varint count.
                    case 18: {
                        RequestInfoBuilder subBuilder = null;
                        // A repeated occurrence of an embedded message is merged into the earlier
                        // value instead of replacing it, so two header records on the wire combine
                        // field by field.
                        if ((this.bitField & 0x1) == 0x1) {
                            subBuilder = this.header.toBuilder();
                        }
                        this.header = input.readMessage(SessionInfo2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.header);
                            // buildPartial is used so a merged header missing required fields does
                            // not abort the parse; isInitialized is left to the caller.
                            this.header = subBuilder.buildPartial();
                        }
                        this.bitField |= 0x1;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    case 26: {
                        EntryListBuilder subBuilder2 = null;
                        if ((this.bitField & 0x2) == 0x2) {
                            subBuilder2 = this.body.toBuilder();
                        }
                        this.body = input.readMessage(SnapshotList.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.body);
                            this.body = subBuilder2.buildPartial();
                        }
                        this.bitField |= 0x2;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    case 32: {
                        // The presence bit is set before the read, so a read that throws still
                        // leaves the field marked as present on the unfinished message.
                        this.bitField |= 0x4;
                        this.enabled = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    case 42: {
                        this.bitField |= 0x8;
                        this.payload = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    case 48: {
                        this.bitField |= 0x10;
                        this.count = input.readInt32();
                    }
                }
            } while (flag == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers such as a
            // builder's mergeFrom can still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Any other I/O failure is rethrown as a protocol error, keeping the partial message,
            // so callers need only handle one exception type.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // This runs on success and on failure alike, so the unfinished message attached to an
            // exception also carries the unknown fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSyncRequestDescriptor();
    }
    
    @Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getSyncRequestFieldAccessorTable().ensureFieldAccessorsInitialized(SyncRequest.class, SettingsBuilder3.class);
    }
    
    @Override
	public Parser<SyncRequest> getParserForType() {
        return SyncRequest.PARSER;
    }
    
    @Override
	public boolean hasHeader() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    @Override
	public SessionInfo2 getHeader() {
        return this.header;
    }
    
    @Override
	public HeaderOrBuilder getHeaderOrBuilder() {
        return this.header;
    }
    
    @Override
	public boolean hasBody() {
        return (this.bitField & 0x2) == 0x2;
    }
    
    @Override
	public SnapshotList getBody() {
        return this.body;
    }
    
    @Override
	public TraceListOrBuilder getBodyOrBuilder() {
        return this.body;
    }
    
    @Override
	public boolean hasEnabled() {
        return (this.bitField & 0x4) == 0x4;
    }
    
    @Override
	public boolean getEnabled() {
        return this.enabled;
    }
    
    @Override
	public boolean hasPayload() {
        return (this.bitField & 0x8) == 0x8;
    }
    
    @Override
	public ByteString getPayload() {
        return this.payload;
    }
    
    @Override
	public boolean hasCount() {
        return (this.bitField & 0x10) == 0x10;
    }
    
    @Override
	public int getCount() {
        return this.count;
    }
    
    private void initFields() {
        this.header = SessionInfo2.getDefaultInstance();
        this.body = SnapshotList.getDefault();
        this.enabled = false;
        this.payload = ByteString.EMPTY;
        this.count = 0;
    }
    
    @Override
	public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
	public void writeTo(final CodedOutputStream output) throws IOException {
        // The size is computed first so the cached sizes of nested messages are filled in before
        // writeMessage writes their length prefixes.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.writeMessage(2, this.header);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.writeMessage(3, this.body);
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.writeBool(4, this.enabled);
        }
        if ((this.bitField & 0x8) == 0x8) {
            output.writeBytes(5, this.payload);
        }
        if ((this.bitField & 0x10) == 0x10) {
            output.writeInt32(6, this.count);
        }
        // Unknown fields are written last, after all known fields, in the order they were read.
        this.getUnknownFields().writeTo(output);
    }
    
    @Override
	public int getSerializedSize() {
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int memoizedSerializedSize = 0;
        if ((this.bitField & 0x1) == 0x1) {
            memoizedSerializedSize += CodedOutputStream.computeMessageSize(2, this.header);
        }
        if ((this.bitField & 0x2) == 0x2) {
            memoizedSerializedSize += CodedOutputStream.computeMessageSize(3, this.body);
        }
        if ((this.bitField & 0x4) == 0x4) {
            memoizedSerializedSize += CodedOutputStream.computeBoolSize(4, this.enabled);
        }
        if ((this.bitField & 0x8) == 0x8) {
            memoizedSerializedSize += CodedOutputStream.computeBytesSize(5, this.payload);
        }
        if ((this.bitField & 0x10) == 0x10) {
            memoizedSerializedSize += CodedOutputStream.computeInt32Size(6, this.count);
        }
        // For example a message with only count = 1 set takes 2 bytes: one tag byte (48) and one
        // varint byte, plus any unknown fields.
        memoizedSerializedSize += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = memoizedSerializedSize;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    public static SyncRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return SyncRequest.PARSER.parseFrom(data);
    }
    
    public static SyncRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SyncRequest.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SyncRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return SyncRequest.PARSER.parseFrom(data);
    }
    
    public static SyncRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SyncRequest.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SyncRequest parseFrom(final InputStream input) throws IOException {
        return SyncRequest.PARSER.parseFrom(input);
    }
    
    public static SyncRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SyncRequest.PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static SyncRequest parseDelimitedFrom(final InputStream input) throws IOException {
        return SyncRequest.PARSER.parseDelimitedFrom(input);
    }
    
    public static SyncRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SyncRequest.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static SyncRequest parseFrom(final CodedInputStream input) throws IOException {
        return SyncRequest.PARSER.parseFrom(input);
    }
    
    public static SyncRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SyncRequest.PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static SettingsBuilder3 newBuilder() {
        return SettingsBuilder3.create2();
    }
    
	public SettingsBuilder3 newTypedBuilder() {
        return newBuilder();
    }
    
    public static SettingsBuilder3 newBuilder(final SyncRequest prototype) {
        return newBuilder().mergeValue(prototype);
    }
    
	public SettingsBuilder3 builderFromThis() {
        return newBuilder(this);
    }
    
	protected SettingsBuilder3 newBuilderForParent(final BuilderParent parent) {
        return new SettingsBuilder3(parent, null);
    }
    
    @Override
    protected Message.Builder newBuilderForType(final BuilderParent parent) {
        return this.newBuilderForParent(parent);
    }
    
    @Override
	public Message.Builder toBuilder() {
        return this.builderFromThis();
    }
    
    @Override
	public Message.Builder newBuilderForType() {
        return this.newTypedBuilder();
    }
    
    @Override
	public Message getDefaultInstanceForType() {
        return this.defaultInstance();
    }
    
    SyncRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }
    
    static boolean alwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    SyncRequest(final GeneratedMessage.Builder builder, final BuilderMarker unused) {
        this(builder);
    }
    
    /**
     * Package-level setters let the builder fill a new message directly; they bypass presence
     * bits, which must be set separately through setBitField.
     */
    static SessionInfo2 setHeader(final SyncRequest message, final SessionInfo2 value) {
        return message.header = value;
    }
    
    static SnapshotList setBody(final SyncRequest message, final SnapshotList value) {
        return message.body = value;
    }
    
    static boolean setEnabled(final SyncRequest message, final boolean value) {
        return message.enabled = value;
    }
    
    static ByteString setPayload(final SyncRequest message, final ByteString value) {
        return message.payload = value;
    }
    
    static int setCount(final SyncRequest message, final int value) {
        return message.count = value;
    }
    
    static int setBitField(final SyncRequest message, final int value) {
        return message.bitField = value;
    }
}
