/*
 * Holds a protocol-buffer message with a byte-string name (field 1), three unsigned 64-bit numbers
 * (fields 2 to 4) and a repeated list of CounterEntry messages (field 5). The parsing constructor
 * reads the stream tag by tag, stores each value and sets a presence bit in bitField0.
 * getSerializedSize and writeTo then emit only the scalars whose bits are set, followed by the
 * entries and the retained unknown fields. Accessor names differ from field names:
 * hasStart/getStart read field 2, hasEnd/getEnd field 3, hasDuration/getDuration field 4, and the
 * samples accessors read the entries list. Static package-level setters fill instances made from a
 * builder, and each static parse method delegates to the shared PARSER.
 */
package com.appdynamics.agent.api;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CounterBatch extends GeneratedMessage implements TimerOrBuilder
{
    /**
     * Shared instance with every field at its default and bitField0 zero, so all its has checks
     * return false; returned by getDefaultInstance, getDefaultInstanceTyped and
     * getDefaultInstanceForType.
     */
    private static final CounterBatch defaultInstance;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes convert between the two and
     * store the converted form back here.
     */
    private Object name;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Field 2, read as a uint64 into a signed long, so wire values above Long.MAX_VALUE come back
     * negative; exposed through getStart.
     */
    private long timestamp;
    public static final int DURATION_FIELD_NUMBER = 3;
    /**
     * Field 3, exposed through getEnd.
     */
    private long duration;
    public static final int COUNT_FIELD_NUMBER = 4;
    /**
     * Field 4, exposed through getDuration.
     */
    private long count;
    public static final int ENTRIES_FIELD_NUMBER = 5;
    /**
     * Field 5; it starts as the immutable Collections.emptyList(), so parsing must swap in a new
     * ArrayList before the first add.
     */
    private List<CounterEntry> entries;
    private final UnknownFieldSet unknownFields;
    /**
     * Public and non-final, so getParserForType and every parseFrom and parseDelimitedFrom use
     * whatever parser this holds at call time.
     */
    public static Parser<CounterBatch> PARSER;
    /**
     * Presence bits: 0x1 name, 0x2 timestamp, 0x4 duration, 0x8 count; the entries list has no bit
     * and is written whenever it holds entries.
     */
    private int bitField0;
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized never stores any other
     * value.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; once filled it is never reset, so the static setters must run
     * before the first size is taken.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    
    static {
        PARSER = new ListMessageParser();
        defaultInstance = new CounterBatch(true);
        // The boolean constructor leaves name and entries null, so initFields supplies the empty
        // name, zero numbers and empty list here.
        CounterBatch.defaultInstance.initFields();
    }
    
    /**
     * Takes the builder's unknown fields; name, numbers, entries and bitField0 keep their Java
     * defaults until the static setters assign them.
     */
    private CounterBatch(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * The argument is not read; this form only gives the default instance the empty unknown-field
     * set.
     */
    private CounterBatch(final boolean isDefault) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static CounterBatch getDefaultInstance() {
        return CounterBatch.defaultInstance;
    }
    
    public CounterBatch getDefaultInstanceTyped() {
        return CounterBatch.defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Reads tags until end of input or an end-group tag, keeping unrecognized fields in
     * unknownFieldsBuilder. A scalar seen twice keeps the later value, while entries append in
     * stream order.
     */
    private CounterBatch(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        final int flag = AgentState.flag;
        this.initFields();
        // Bit 0x10 records that entries was replaced by a mutable ArrayList during this parse,
        // which the finally block checks before wrapping it.
        int n = 0;
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean b2 = false;
            // Each pass reads one tag and handles one field; every branch continues only while
            // AgentState.flag, read once above, is zero, and b2 set to true ends the loop on the
            // next pass.
            do {
                if (b2) {
                    break;
                }
                // readTag returns 0 once the input is exhausted, which case 0 treats as the end of
                // the message.
                final int tag = codedInputStream.readTag();
                // The labeled blocks route each tag to its read step: breaking out of a label
                // lands on the code right after that block, so tag 16 exits readTimestamp and runs
                // the uint64 read of timestamp.
                readEntry: {
                    readCount: {
                        readDuration: {
                            readTimestamp: {
                                readName: {
                                    switch (tag) {
                                        case 0: {
                                            b2 = true;
                                            if (flag != 0) {
                                                break;
                                            }
                                            continue;
                                        }
                                        // A tag is the field number shifted left by three, OR the
                                        // wire type: 10 is (1 << 3) | 2, field 1 length-delimited;
                                        // 16, 24 and 32 are fields 2, 3 and 4 as varints.
                                        case 10: {
                                            break readName;
                                        }
                                        case 16: {
                                            break readTimestamp;
                                        }
                                        case 24: {
                                            break readDuration;
                                        }
                                        case 32: {
                                            break readCount;
                                        }
                                        // 42 is (5 << 3) | 2, a length-delimited field 5 holding
                                        // one CounterEntry.
                                        case 42: {
                                            break readEntry;
                                        }
                                        // Any other tag, including a known field number with an
                                        // unexpected wire type such as 8 (field 1 as varint),
                                        // falls out to parseUnknownField.
                                        default: {
                                            break;
                                        }
                                    }
                                    // The field goes into unknownFieldsBuilder so writeTo can emit
                                    // it back; a false return, given for an end-group tag, ends
                                    // the loop.
                                    if (this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                        continue;
                                    }
                                    b2 = true;
                                    if (flag == 0) {
                                        continue;
                                    }
                                }
                                // The bit is set before the read, so if readBytes throws, the
                                // unfinished message reports hasName true with the empty default.
                                this.bitField0 |= 0x1;
                                // Kept as raw bytes; UTF-8 decoding waits until getName is called.
                                this.name = codedInputStream.readBytes();
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            this.bitField0 |= 0x2;
                            this.timestamp = codedInputStream.readUInt64();
                            if (flag == 0) {
                                continue;
                            }
                        }
                        this.bitField0 |= 0x4;
                        this.duration = codedInputStream.readUInt64();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    this.bitField0 |= 0x8;
                    this.count = codedInputStream.readUInt64();
                    if (flag == 0) {
                        continue;
                    }
                }
                // Only the first entry of a parse allocates the list; later entries reuse it
                // because bit 0x10 is then set.
                if ((n & 0x10) != 0x10) {
                    this.entries = new ArrayList<CounterEntry>();
                    n |= 0x10;
                }
                // readMessage reads the length prefix and parses that many bytes through
                // CounterEntry.PARSER; its errors reach the catch blocks below.
                this.entries.add(codedInputStream.readMessage(CounterEntry.PARSER, extensionRegistryLite));
            } while (flag == 0);
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches this partially filled message so a caller can inspect what was read before
            // the failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike, so an allocated entries list is always left
            // unmodifiable; with no entries read it stays the empty list from initFields.
            if ((n & 0x10) == 0x10) {
                this.entries = Collections.unmodifiableList((List<? extends CounterEntry>)this.entries);
            }
            // Unknown fields gathered so far are kept even when parsing failed.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getIndexDescriptor();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getIndexAccessorTable().ensureFieldAccessorsInitialized(CounterBatch.class, TraceBuilder.class);
    }
    
    @Override
    public Parser<CounterBatch> getParserForType() {
        return CounterBatch.PARSER;
    }
    
    @Override
    public boolean hasName() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    @Override
    public String getName() {
        // Example: after parsing, name holds the bytes of "cpu"; the first call decodes them,
        // finds valid UTF-8, stores the String, and later calls return it directly.
        final Object name = this.name;
        if (name instanceof String) {
            return (String)name;
        }
        final ByteString byteString = (ByteString)name;
        final String stringUtf8 = byteString.toStringUtf8();
        // Invalid UTF-8 is not cached, so the original bytes stay in place for getNameBytes and
        // writeTo while each getName call decodes again.
        if (byteString.isValidUtf8()) {
            this.name = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getNameBytes() {
        final Object name = this.name;
        if (name instanceof String) {
            // Caches the encoded bytes in name so repeated serialization does not re-encode; a
            // later getName call converts back.
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name);
            this.name = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)name;
    }
    
    @Override
    public boolean hasStart() {
        // Tests bit 0x2, the presence of field 2 held in timestamp.
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    @Override
    public long getStart() {
        // Returns field 2, or 0 when absent.
        return this.timestamp;
    }
    
    @Override
    public boolean hasEnd() {
        // Tests bit 0x4, the presence of field 3 held in duration.
        return (this.bitField0 & 0x4) == 0x4;
    }
    
    @Override
    public long getEnd() {
        return this.duration;
    }
    
    @Override
    public boolean hasDuration() {
        // Tests bit 0x8, the presence of field 4 held in count.
        return (this.bitField0 & 0x8) == 0x8;
    }
    
    @Override
    public long getDuration() {
        // Returns field 4, the value parsed into count.
        return this.count;
    }
    
    @Override
    public List<CounterEntry> getSamplesList() {
        // Returns the stored list itself: unmodifiable after parsing, and on a builder-made
        // instance whatever list setEntries supplied.
        return this.entries;
    }
    
    @Override
    public List<? extends CounterEntryOrBuilder> getSamplesOrBuilderList() {
        return this.entries;
    }
    
    @Override
    public int getSamplesCount() {
        return this.entries.size();
    }
    
    @Override
    public CounterEntry getSamples(final int n) {
        // Throws IndexOutOfBoundsException for n outside 0 to getSamplesCount() - 1.
        return this.entries.get(n);
    }
    
    @Override
    public CounterEntryOrBuilder getSamplesOrBuilder(final int n) {
        return this.entries.get(n);
    }
    
    /**
     * Presence bits are left untouched, so has checks stay false for these defaults.
     */
    private void initFields() {
        this.name = "";
        this.timestamp = 0L;
        this.duration = 0L;
        this.count = 0L;
        this.entries = Collections.emptyList();
    }
    
    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        final int flag = AgentState.flag;
        // Fills the memoized sizes before writing; writeMessage uses each entry's size for its
        // length prefix.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeBytes(1, this.getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.writeUInt64(2, this.timestamp);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.writeUInt64(3, this.duration);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutputStream.writeUInt64(4, this.count);
        }
        // Entries go out in list order under field 5 while flag is zero, regardless of presence
        // bits; an empty list writes nothing.
        for (int i = 0; i < this.entries.size(); ++i) {
            codedOutputStream.writeMessage(5, this.entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields read during parsing are written last, so they survive a parse-and-write
        // round trip.
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    @Override
    public int getSerializedSize() {
        final int flag = AgentState.flag;
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int computeBytesSize = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            computeBytesSize += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            computeBytesSize += CodedOutputStream.computeUInt64Size(2, this.timestamp);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            computeBytesSize += CodedOutputStream.computeUInt64Size(3, this.duration);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            computeBytesSize += CodedOutputStream.computeUInt64Size(4, this.count);
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            computeBytesSize += CodedOutputStream.computeMessageSize(5, this.entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        return this.memoizedSerializedSize = computeBytesSize + this.getUnknownFields().getSerializedSize();
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * Each parse method hands its input to PARSER; failures surface as
     * InvalidProtocolBufferException or IOException.
     */
    public static CounterBatch parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return CounterBatch.PARSER.parseFrom(byteString);
    }
    
    public static CounterBatch parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return CounterBatch.PARSER.parseFrom(byteString, extensionRegistryLite);
    }
    
    public static CounterBatch parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return CounterBatch.PARSER.parseFrom(array);
    }
    
    public static CounterBatch parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return CounterBatch.PARSER.parseFrom(array, extensionRegistryLite);
    }
    
    public static CounterBatch parseFrom(final InputStream inputStream) throws IOException {
        return CounterBatch.PARSER.parseFrom(inputStream);
    }
    
    public static CounterBatch parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return CounterBatch.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }
    
    /**
     * Reads a varint length prefix first and parses exactly that many bytes, so several messages
     * can be read back-to-back from one stream.
     */
    public static CounterBatch parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return CounterBatch.PARSER.parseDelimitedFrom(inputStream);
    }
    
    public static CounterBatch parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return CounterBatch.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }
    
    public static CounterBatch parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return CounterBatch.PARSER.parseFrom(codedInputStream);
    }
    
    public static CounterBatch parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return CounterBatch.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }
    
    public static TraceBuilder newBuilder() {
        return TraceBuilder.createBuilder();
    }
    
    public TraceBuilder newBuilderTyped() {
        return newBuilder();
    }
    
    /**
     * Returns a fresh builder with the given message merged in through mergeOther.
     */
    public static TraceBuilder toBuilder2(final CounterBatch counterBatch) {
        return newBuilder().mergeOther(counterBatch);
    }
    
    public TraceBuilder toBuilderTyped() {
        return toBuilder2(this);
    }
    
    /**
     * Creates a builder attached to the given parent, passing null as the second argument.
     */
    protected TraceBuilder newBuilderWithParent(final GeneratedMessage.BuilderParent builderParent) {
        return new TraceBuilder(builderParent, null);
    }
    
    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent builderParent) {
        return this.newBuilderWithParent(builderParent);
    }
    
    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderTyped();
    }
    
    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderTyped();
    }
    
    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }
    
    /**
     * Package-visible route into the private parsing constructor; the marker argument only selects
     * this overload.
     */
    CounterBatch(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final BuilderMarker builderMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * This and isAlwaysUseFieldBuildersFlag return the same GeneratedMessage static flag.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    /**
     * Package-visible route into the private builder constructor.
     */
    CounterBatch(final GeneratedMessage.Builder builder, final BuilderMarker builderMarker) {
        this((GeneratedMessage.Builder<?>)builder);
    }
    
    /**
     * Writes the private field and returns the value; none of these setters touch bitField0 or
     * reset the memoized size, so presence must be set through setBitField0.
     */
    static Object setName(final CounterBatch counterBatch, final Object o) {
        return counterBatch.name = o;
    }
    
    static long setTimestamp(final CounterBatch counterBatch, final long n) {
        return counterBatch.timestamp = n;
    }
    
    static long setDuration(final CounterBatch counterBatch, final long n) {
        return counterBatch.duration = n;
    }
    
    static long setCount(final CounterBatch counterBatch, final long n) {
        return counterBatch.count = n;
    }
    
    /**
     * Stores the list as given, without the unmodifiable wrapping the parser applies.
     */
    static List setEntries(final CounterBatch counterBatch, final List list) {
        return counterBatch.entries = list;
    }
    
    /**
     * Replaces the whole mask rather than OR-ing, so the caller passes every bit it wants set, for
     * example 0x3 for name and timestamp.
     */
    static int setBitField0(final CounterBatch counterBatch, final int n) {
        return counterBatch.bitField0 = n;
    }
    
    /**
     * Returns name in its current form, String or ByteString, without converting or caching.
     */
    static Object getNameObject(final CounterBatch counterBatch) {
        return counterBatch.name;
    }
    
    /**
     * Returns the list object itself, the same one getSamplesList returns.
     */
    static List getEntriesRaw(final CounterBatch counterBatch) {
        return counterBatch.entries;
    }
    
    static boolean isAlwaysUseFieldBuildersFlag() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
}
