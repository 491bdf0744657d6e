/*
 * Holds an immutable protocol buffer message with six fields: optional ServerInfo (field 1) and
 * SessionInfo (field 2), repeated Envelope (field 3) and TransactionInfo (field 4), an optional
 * bool (field 5) and repeated int64 ids (field 6). The stream constructor reads tags until the end
 * of input. It accepts ids both one per tag and as packed runs, and at the end it wraps each list
 * it built as unmodifiable. ConfigSetBuilder builds instances through the static setters and list
 * getters at the end of the class. Serialization writes ids one tag per value and caches the
 * computed size.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SnapshotMessage extends GeneratedMessage implements RuleMessageOrBuilder{
    private static final SnapshotMessage defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<SnapshotMessage> PARSER;
    /**
     * Presence bits for the optional fields: 0x1 metadata, 0x2 settings, 0x4 enabled. Repeated
     * fields have no bit; an empty list simply writes nothing.
     */
    private int bitField;
    public static final int METADATA_FIELD_NUMBER=1;
    private ServerInfo metadata;
    public static final int SETTINGS_FIELD_NUMBER=2;
    private SessionInfo settings;
    public static final int ENTRIES_FIELD_NUMBER=3;
    /**
     * Starts as the shared immutable empty list. Parsing swaps in its own list on the first
     * element, and the builder can replace it through setEntries.
     */
    private List<Envelope> entries;
    public static final int RECORDS_FIELD_NUMBER=4;
    private List<TransactionInfo> records;
    public static final int ENABLED_FIELD_NUMBER=5;
    private boolean enabled;
    public static final int IDS_FIELD_NUMBER=6;
    /**
     * Boxed Long values; getIds unboxes each one on access.
     */
    private List<Long> ids;
    /**
     * Cached isInitialized result, -1 until computed.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached encoded length, -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID=0L;
    
    static{
        // PARSER is set before the default instance; initFields must follow the noInit
        // constructor, because that constructor leaves every field null or false.
        PARSER = (Parser<SnapshotMessage>)new SnapshotMessageParser();
        defaultInstance=new SnapshotMessage(true);
        SnapshotMessage.defaultInstance.initFields();
    }
    
    /**
     * Takes only the builder's unknown fields; the builder stores field values and presence bits
     * through the static setters.
     */
    private SnapshotMessage(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized=-1;
        this.memoizedSerializedSize=-1;
        this.unknownFields=builder.getUnknownFields();
    }
    
    private SnapshotMessage(final boolean noInit){
        this.memoizedIsInitialized=-1;
        this.memoizedSerializedSize=-1;
        this.unknownFields= UnknownFieldSet.getDefaultInstance();
    }
    
    public static SnapshotMessage getDefaultInstance(){
        return SnapshotMessage.defaultInstance;
    }
    
    public SnapshotMessage getDefaultInstanceValue(){
        return SnapshotMessage.defaultInstance;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields(){
        return this.unknownFields;
    }
    
    /**
     * Reads one message. Each tag is (fieldNumber << 3) | wireType: 10, 18, 26 and 34 are fields 1
     * to 4 length-delimited, 40 = 5<<3|0 is field 5 as a varint, 48 is one id as a varint, and 50
     * = 6<<3|2 is a packed run of ids. Both id forms append to the same list in input order. Tag 0
     * ends the loop.
     */
    private SnapshotMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)throws InvalidProtocolBufferException{
      boolean done = false;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Local bits marking which lists this parse has replaced with its own ArrayList: 0x4
        // entries, 0x8 records, 0x20 ids. They are separate from bitField, where 0x4 means
        // enabled.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (!done){
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        RecordMessageBuilder subBuilder = null;
                        // If field 1 appeared earlier, the old value is copied into a builder and
                        // the new one merged onto it, so repeated occurrences combine.
                        if ((this.bitField & 0x1) == 0x1) {
                            subBuilder = this.metadata.toBuilder();
                        }
                        this.metadata = (ServerInfo)input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromCounter(this.metadata);
                            this.metadata = subBuilder.buildPartial();
                        }
                        this.bitField |= 0x1;
                        continue;
                    }
                    case 18: {
                        TelemetryBatchBuilder subBuilder = null;
                        // Same merge rule for repeated occurrences of field 2.
                        if ((this.bitField & 0x2) == 0x2) {
                            subBuilder = this.settings.createBuilderFrom();
                        }
                        this.settings = (SessionInfo)input.readMessage(SessionInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromBatch(this.settings);
                            this.settings = subBuilder.buildPartial();
                        }
                        this.bitField |= 0x2;
                        continue;
                    }
                    case 26: {
                        // The initial list is the shared immutable empty list, so a fresh
                        // ArrayList is made before the first add; later elements append in input
                        // order.
                        if ((mutable_bitField0_ & 0x4) != 0x4) {
                            this.entries = new ArrayList<Envelope>();
                            mutable_bitField0_ |= 0x4;
                        }
                        this.entries.add(input.readMessage(Envelope.PARSER, extensionRegistry));
                        continue;
                    }
                    case 34: {
                        // Same lazy allocation for records, tracked by local bit 0x8.
                        if ((mutable_bitField0_ & 0x8) != 0x8) {
                            this.records = new ArrayList<TransactionInfo>();
                            mutable_bitField0_ |= 0x8;
                        }
                        this.records.add(input.readMessage(TransactionInfo.PARSER, extensionRegistry));
                        continue;
                    }
                    case 40: {
                        // Field 5 is a scalar, so if it appears more than once the last value read
                        // wins.
                        this.bitField |= 0x4;
                        this.enabled = input.readBool();
                        continue;
                    }
                    case 48: {
                        // A single unpacked id; the list is allocated on first use, as for the
                        // other repeated fields.
                        if ((mutable_bitField0_ & 0x20) != 0x20) {
                            this.ids = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x20;
                        }
                        this.ids.add(input.readInt64());
                        continue;
                    }
                    case 50: {
                        // packed encoding of the ids field
                        final int length = input.readRawVarint32();
                        // pushLimit confines reads to the run's length bytes. For example, a
                        // length of 3 holding varints 1 (one byte) and 300 (two bytes) yields two
                        // ids. popLimit then restores the outer limit.
                        final int limit = input.pushLimit(length);
                        // A zero-length run allocates nothing, so ids stays the shared empty list
                        // if no other id was read.
                        if ((mutable_bitField0_ & 0x20) != 0x20 && input.getBytesUntilLimit() > 0) {
                            this.ids = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x20;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.ids.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        continue;
                    }
                    default: {
                        // An unrecognized tag is kept in the unknown-field set; a false return
                        // from parseUnknownField stops parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done=true;
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // The partial message rides on the exception so callers can see what was read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException with the partial
            // message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Only lists created during this parse are wrapped; untouched lists are already the
            // immutable empty list. This runs on failure too, so a partial message also exposes
            // read-only lists.
            if ((mutable_bitField0_ & 0x4) == 0x4) {
                this.entries = Collections.unmodifiableList((List<? extends Envelope>)this.entries);
            }
            if ((mutable_bitField0_ & 0x8) == 0x8) {
                this.records = Collections.unmodifiableList(this.records);
            }
            if ((mutable_bitField0_ & 0x20) == 0x20) {
                this.ids = Collections.unmodifiableList((List<? extends Long>)this.ids);
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }    
    }
    
    public static final Descriptors.Descriptor getMessageDescriptor() {
        return ProtoDescriptors4.getSnapshotMessageDescriptor();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // The reflection table binds this class to ConfigSetBuilder and is initialized lazily on
        // the first call.
        return ProtoDescriptors4.getSnapshotMessageFieldAccessorTable().ensureFieldAccessorsInitialized((Class)SnapshotMessage.class, (Class)ConfigSetBuilder.class);
    }
    
    @Override
    public Parser<SnapshotMessage> getParserForType() {
        return SnapshotMessage.PARSER;
    }
    
    @Override
    public boolean hasMetadata() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    @Override
    public ServerInfo getMetadata() {
        return this.metadata;
    }
    
    @Override
    public CounterOrBuilder getMetadataOrBuilder() {
        return this.metadata;
    }
    
    @Override
    public boolean hasSettings() {
        return (this.bitField & 0x2) == 0x2;
    }
    
    @Override
    public SessionInfo getSettings() {
        return this.settings;
    }
    
    @Override
    public ExtendedConfigOrBuilder getSettingsOrBuilder() {
        return this.settings;
    }
    
    /**
     * Returns the field itself rather than a copy; after parsing it is the unmodifiable wrapper
     * made in the constructor.
     */
    @Override
    public List<Envelope> getEntriesList() {
        return this.entries;
    }
    
    @Override
    public List<? extends RecordOrBuilder6> getEntriesOrBuilderList() {
        return this.entries;
    }
    
    @Override
    public int getEntriesCount() {
        return this.entries.size();
    }
    
    @Override
    public Envelope getEntries(final int index) {
        // An index outside 0 to getEntriesCount()-1 makes the list throw
        // IndexOutOfBoundsException; the same holds for getRecords and getIds.
        return this.entries.get(index);
    }
    
    @Override
    public RecordOrBuilder6 getEntriesOrBuilder(final int index) {
        return this.entries.get(index);
    }
    
    @Override
    public List<TransactionInfo> getRecordsList() {
        return this.records;
    }
    
    @Override
    public List<? extends ItemOrBuilder> getRecordsOrBuilderList() {
        return this.records;
    }
    
    @Override
    public int getRecordsCount() {
        return this.records.size();
    }
    
    @Override
    public TransactionInfo getRecords(final int index) {
        return this.records.get(index);
    }
    
    @Override
    public ItemOrBuilder getRecordsOrBuilder(final int index) {
        return this.records.get(index);
    }
    
    @Override
    public boolean hasEnabled() {
        // Reports bit 0x4. Without it, getEnabled returns the false set by initFields.
        return (this.bitField & 0x4) == 0x4;
    }
    
    @Override
    public boolean getEnabled() {
        return this.enabled;
    }
    
    @Override
    public List<Long> getIdsList() {
        return this.ids;
    }
    
    @Override
    public int getIdsCount() {
        return this.ids.size();
    }
    
    @Override
    public long getIds(final int index) {
        // Unboxes the stored Long.
        return this.ids.get(index);
    }
    
    /**
     * Gives every field a non-null starting value, so a parsed message missing any field still
     * answers its getters.
     */
    private void initFields() {
        this.metadata = ServerInfo.getDefaultInstance();
        this.settings = SessionInfo.getDefaultInstance();
        this.entries = Collections.emptyList();
        this.records = Collections.emptyList();
        this.enabled = false;
        this.ids = Collections.emptyList();
    }
    
    @Override
    public final boolean isInitialized(){
        // No field is checked; the shown code only ever stores 1, so the result is true once
        // computed.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException{
        // Filling the size caches first, including those of sub-messages through
        // computeMessageSize, gives writeMessage its length prefixes.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.writeMessage(1, this.metadata);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.writeMessage(2, this.settings);
        }
        // Each list element becomes its own tagged, length-delimited record, in list order.
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(3, this.entries.get(i));
        }
        for (int i = 0; i < this.records.size(); ++i) {
            output.writeMessage(4, this.records.get(i));
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.writeBool(5, this.enabled);
        }
        // Ids are always written unpacked, one tag 48 per value, even if they were read from a
        // packed run; the size computation below assumes this layout.
        for (int i = 0; i < this.ids.size(); ++i) {
            output.writeInt64(6, (long)this.ids.get(i));
        }
        this.getUnknownFields().writeTo(output);
    }
    
    @Override
    public int getSerializedSize(){
        int memoizedSerializedSize=this.memoizedSerializedSize;
        if(memoizedSerializedSize!=-1){
            return memoizedSerializedSize;
        }
        memoizedSerializedSize=0;
        if((this.bitField&0x1)==0x1){
            memoizedSerializedSize+=CodedOutputStream.computeMessageSize(1,this.metadata);
        }
        if((this.bitField&0x2)==0x2){
            memoizedSerializedSize+=CodedOutputStream.computeMessageSize(2,this.settings);
        }
        for(int i=0;i<this.entries.size();++i){
            memoizedSerializedSize+=CodedOutputStream.computeMessageSize(3,this.entries.get(i));
        }
        for(int i=0;i<this.records.size();++i){
            memoizedSerializedSize+=CodedOutputStream.computeMessageSize(4,this.records.get(i));
        }
        if((this.bitField&0x4)==0x4){
            memoizedSerializedSize+=CodedOutputStream.computeBoolSize(5,this.enabled);
        }
        // Sums the varint sizes of the ids without tags; a negative id costs 10 bytes.
        int dataSize=0;
        for(int j=0;j<this.ids.size();++j){
            dataSize+=CodedOutputStream.computeInt64SizeNoTag((long)this.ids.get(j));
        }
        // Adds one tag byte per id, since tag 48 fits in a single varint byte. For example, ids
        // [1, 300] give dataSize 1 + 2 = 3, plus 2 tag bytes, for 5 bytes.
        memoizedSerializedSize=memoizedSerializedSize+dataSize+1*this.getIdsList().size()+this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize=memoizedSerializedSize;
        return memoizedSerializedSize;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * Each overload delegates to PARSER and differs only in input type and in whether an extension
     * registry is passed.
     */
    public static SnapshotMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return SnapshotMessage.PARSER.parseFrom(data);
    }
    
    public static SnapshotMessage parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SnapshotMessage.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SnapshotMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return SnapshotMessage.PARSER.parseFrom(data);
    }
    
    public static SnapshotMessage parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SnapshotMessage.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SnapshotMessage parseFrom(final InputStream input) throws IOException {
        return SnapshotMessage.PARSER.parseFrom(input);
    }
    
    public static SnapshotMessage parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotMessage.PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive messages can
     * share one stream.
     */
    public static SnapshotMessage parseDelimitedFrom(final InputStream input) throws IOException {
        return SnapshotMessage.PARSER.parseDelimitedFrom(input);
    }
    
    public static SnapshotMessage parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static SnapshotMessage parseFrom(final CodedInputStream input) throws IOException {
        return SnapshotMessage.PARSER.parseFrom(input);
    }
    
    public static SnapshotMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotMessage.PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static ConfigSetBuilder newBuilder() {
        return ConfigSetBuilder.newBuilderInstance();
    }
    
    public ConfigSetBuilder newBuilderInstance() {
        return newBuilder();
    }
    
    /**
     * Returns a fresh builder with the prototype merged in; toBuilder and toBuilderCopy go through
     * this.
     */
    public static ConfigSetBuilder newBuilder(final SnapshotMessage prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }
    
    public ConfigSetBuilder toBuilderCopy() {
        return newBuilder(this);
    }
    
    /**
     * Creates a builder tied to a parent, for when this message is edited as a field inside an
     * enclosing builder.
     */
    protected ConfigSetBuilder newBuilderWithParent(final GeneratedMessage.BuilderParent parent) {
        final ConfigSetBuilder builder = new ConfigSetBuilder(parent, (BuilderMarker)null);
        return builder;
    }
    
    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }
    
    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderCopy();
    }
    
    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }
    
    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceValue();
    }
    
    /**
     * Package-private forwarding constructors. BuilderMarker only gives them a distinct signature,
     * so other classes in the package can reach the private constructors.
     */
    SnapshotMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker builder) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }
    
    /**
     * This and the helpers at the end of the class all return the same
     * GeneratedMessage.alwaysUseFieldBuilders flag.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    SnapshotMessage(final GeneratedMessage.Builder builder, final BuilderMarker noInit) {
        this((GeneratedMessage.Builder<?>)builder);
    }
    
    // Field accessors used by the builder
    static ServerInfo setMetadata(final SnapshotMessage snapshotMessage, final ServerInfo metadata) {
        // Stores the value without touching bitField; the caller sets the presence bit through
        // setBitField.
        return snapshotMessage.metadata = metadata;
    }
    
    static SessionInfo setSettings(final SnapshotMessage snapshotMessage, final SessionInfo settings) {
        return snapshotMessage.settings = settings;
    }
    
    /**
     * Stores the given list as the field; later calls to getEntriesList return this same list
     * object.
     */
    static List setEntries(final SnapshotMessage snapshotMessage, final List entries) {
        return snapshotMessage.entries = entries;
    }
    
    static List setRecords(final SnapshotMessage snapshotMessage, final List records) {
        return snapshotMessage.records = records;
    }
    
    static boolean setEnabled(final SnapshotMessage snapshotMessage, final boolean enabled) {
        return snapshotMessage.enabled = enabled;
    }
    
    static List setIds(final SnapshotMessage snapshotMessage, final List ids) {
        return snapshotMessage.ids = ids;
    }
    
    /**
     * Replaces the whole presence word, including the enabled bit 0x4, so the caller passes all
     * three bits at once.
     */
    static int setBitField(final SnapshotMessage snapshotMessage, final int bitField) {
        return snapshotMessage.bitField = bitField;
    }
    
    /**
     * Returns the live field, so the builder can read the list without going through the public
     * getter.
     */
    static List getEntriesInternal(final SnapshotMessage snapshotMessage) {
        return snapshotMessage.entries;
    }
    
    static boolean isAlwaysUseFieldBuildersForBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    static List getRecordsInternal(final SnapshotMessage snapshotMessage) {
        return snapshotMessage.records;
    }
    
    static boolean isAlwaysUseFieldBuildersForParent() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    /**
     * Returns the live ids list for the builder; after parsing it is the unmodifiable wrapper or
     * the shared empty list.
     */
    static List getIdsInternal(final SnapshotMessage snapshotMessage) {
        return snapshotMessage.ids;
    }
}
