/*
 * Holds a protocol-buffer message with a name (field 1) and a value (field 2), both byte strings
 * readable as text, plus an int32 type (field 3). The parsing constructor reads tags until end of
 * input, stores each known field, sets its bit in bitField0 and keeps anything else in the
 * unknown-field set. getSerializedSize and writeTo emit only the fields whose bits are set, then
 * the unknown fields, and the size is memoized on first use. Static package-level setters fill
 * instances created from a builder, and every static parse method delegates to the shared PARSER.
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

public final class CounterEntry extends GeneratedMessage implements CounterEntryOrBuilder
{
    /**
     * Shared instance with empty name and value, type 0 and no presence bits, so all its has
     * checks return false.
     */
    private static final CounterEntry defaultInstance;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString; getName and getNameBytes convert between them and store the
     * result back here.
     */
    private Object name;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Uses the same two representations as name, converted by getValue and getValueBytes.
     */
    private Object value;
    public static final int TYPE_FIELD_NUMBER = 3;
    /**
     * Signed int32 from field 3; negative values are accepted.
     */
    private int type;
    private final UnknownFieldSet unknownFields;
    /**
     * Public and non-final, so getParserForType and every static parse method use whatever parser
     * it holds at call time.
     */
    public static Parser<CounterEntry> PARSER;
    /**
     * Presence bits: 0x1 name, 0x2 value, 0x4 type.
     */
    private int bitField0;
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize computes it; nothing resets it afterwards, including the static
     * setters.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    
    static {
        PARSER = new CounterEntryParser();
        defaultInstance = new CounterEntry(true);
        // The boolean constructor leaves name and value null, so initFields sets the empty strings
        // and zero type here.
        CounterEntry.defaultInstance.initFields();
    }
    
    /**
     * Takes the builder's unknown fields; name, value, type and bitField0 keep Java defaults until
     * the static setters assign them.
     */
    private CounterEntry(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * The argument is not read; this form only gives the default instance the empty unknown-field
     * set.
     */
    private CounterEntry(final boolean isDefault) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static CounterEntry getDefaultInstance() {
        return CounterEntry.defaultInstance;
    }
    
    public CounterEntry getDefaultInstanceTyped() {
        return CounterEntry.defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Reads tags until end of input or an end-group tag; a field seen twice keeps the later value,
     * and unrecognized fields go to unknownFieldsBuilder.
     */
    private CounterEntry(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        final int flag = AgentState.flag;
        this.initFields();
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            // Setting done ends the loop on the next pass; every branch continues only while
            // AgentState.flag, read once above, is zero.
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 once the input is exhausted, handled as end of message by case
                // 0.
                final int tag = codedInputStream.readTag();
                // Breaking out of a label lands on the read written right after that block: tag
                // 18, (2 << 3) | 2, exits readValue and runs the readBytes for value.
                readType: {
                    readValue: {
                        readName: {
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    if (flag != 0) {
                                        break;
                                    }
                                    continue;
                                }
                                // 10 is (1 << 3) | 2, field 1 length-delimited.
                                case 10: {
                                    break readName;
                                }
                                case 18: {
                                    break readValue;
                                }
                                // 24 is (3 << 3) | 0, field 3 as a varint.
                                case 24: {
                                    break readType;
                                }
                                // Any other tag, including a known field with an unexpected wire
                                // type such as 8 (field 1 as varint), goes to parseUnknownField.
                                default: {
                                    break;
                                }
                            }
                            // Keeps the field for writeTo to emit back; a false return, given for
                            // an end-group tag, stops the loop.
                            if (this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                            done = true;
                            if (flag == 0) {
                                continue;
                            }
                        }
                        // The bit is set before the read, so a failed readBytes leaves hasName
                        // true with the empty default on the unfinished message.
                        this.bitField0 |= 0x1;
                        this.name = codedInputStream.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    this.bitField0 |= 0x2;
                    // Kept as raw bytes; decoding waits until getValue is called.
                    this.value = codedInputStream.readBytes();
                    if (flag == 0) {
                        continue;
                    }
                }
                this.bitField0 |= 0x4;
                // A negative type arrives as a ten-byte varint and is read back as the same int.
                this.type = codedInputStream.readInt32();
            } while (flag == 0);
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches the partially filled message so the caller can see what was read before the
            // failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure, so unknown fields gathered so far are kept either way.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getReportDescriptor();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessor table to this class and EntryBuilder.
        return ApiDescriptors.getReportAccessorTable().ensureFieldAccessorsInitialized(CounterEntry.class, EntryBuilder.class);
    }
    
    @Override
    public Parser<CounterEntry> getParserForType() {
        return CounterEntry.PARSER;
    }
    
    @Override
    public boolean hasName() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    @Override
    public String getName() {
        // Example: with name holding the bytes of "disk", the first call decodes them, finds valid
        // UTF-8 and stores the String; later calls return it directly.
        final Object name = this.name;
        if (name instanceof String) {
            return (String)name;
        }
        final ByteString byteString = (ByteString)name;
        final String stringUtf8 = byteString.toStringUtf8();
        // Invalid UTF-8 is not cached, so the original bytes stay for getNameBytes and writeTo
        // while each call decodes again.
        if (byteString.isValidUtf8()) {
            this.name = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getNameBytes() {
        final Object name = this.name;
        if (name instanceof String) {
            // Caches the encoded bytes so repeated serialization does not re-encode; getName
            // converts back when next called.
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name);
            this.name = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)name;
    }
    
    @Override
    public boolean hasValue() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    @Override
    public String getValue() {
        // Same lazy conversion as getName, applied to value.
        final Object value = this.value;
        if (value instanceof String) {
            return (String)value;
        }
        final ByteString byteString = (ByteString)value;
        final String stringUtf8 = byteString.toStringUtf8();
        // Invalid UTF-8 is not cached, keeping the raw value bytes for getValueBytes and writeTo.
        if (byteString.isValidUtf8()) {
            this.value = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getValueBytes() {
        final Object value = this.value;
        if (value instanceof String) {
            // Caches the encoded form in value; a later getValue call turns it back into a String.
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)value);
            this.value = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)value;
    }
    
    @Override
    public boolean hasType() {
        return (this.bitField0 & 0x4) == 0x4;
    }
    
    @Override
    public int getType() {
        // Returns 0 when absent; hasType tells an unset type from an explicit 0.
        return this.type;
    }
    
    /**
     * Presence bits are left untouched, so has checks stay false for these defaults.
     */
    private void initFields() {
        this.name = "";
        this.value = "";
        this.type = 0;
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
        // Fills the memoized size before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set.
            codedOutputStream.writeBytes(1, this.getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.writeBytes(2, this.getValueBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.writeInt32(3, this.type);
        }
        // Unknown fields read during parsing are written last, so they survive a parse-and-write
        // round trip.
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    @Override
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int computeBytesSize = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            computeBytesSize += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            computeBytesSize += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            computeBytesSize += CodedOutputStream.computeInt32Size(3, this.type);
        }
        // The total is cached, so it reflects the fields as they were at the first call.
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
    public static CounterEntry parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return CounterEntry.PARSER.parseFrom(byteString);
    }
    
    public static CounterEntry parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return CounterEntry.PARSER.parseFrom(byteString, extensionRegistryLite);
    }
    
    public static CounterEntry parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return CounterEntry.PARSER.parseFrom(array);
    }
    
    public static CounterEntry parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return CounterEntry.PARSER.parseFrom(array, extensionRegistryLite);
    }
    
    public static CounterEntry parseFrom(final InputStream inputStream) throws IOException {
        return CounterEntry.PARSER.parseFrom(inputStream);
    }
    
    public static CounterEntry parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return CounterEntry.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }
    
    /**
     * Reads a varint length prefix and parses exactly that many bytes, so messages can be read
     * back-to-back from one stream.
     */
    public static CounterEntry parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return CounterEntry.PARSER.parseDelimitedFrom(inputStream);
    }
    
    public static CounterEntry parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return CounterEntry.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }
    
    public static CounterEntry parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return CounterEntry.PARSER.parseFrom(codedInputStream);
    }
    
    public static CounterEntry parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return CounterEntry.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }
    
    public static EntryBuilder newBuilder() {
        return EntryBuilder.createBuilder();
    }
    
    public EntryBuilder newBuilderTyped() {
        return newBuilder();
    }
    
    /**
     * Returns a fresh builder with the given entry merged in through mergeOther.
     */
    public static EntryBuilder toBuilder3(final CounterEntry counterEntry) {
        return newBuilder().mergeOther(counterEntry);
    }
    
    public EntryBuilder toBuilderTyped() {
        return toBuilder3(this);
    }
    
    /**
     * Creates a builder attached to the given parent, passing null as the second argument.
     */
    protected EntryBuilder newBuilderWithParent(final GeneratedMessage.BuilderParent builderParent) {
        return new EntryBuilder(builderParent, null);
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
    CounterEntry(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final BuilderMarker builderMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }
    
    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    CounterEntry(final GeneratedMessage.Builder builder, final BuilderMarker builderMarker) {
        this((GeneratedMessage.Builder<?>)builder);
    }
    
    /**
     * Writes the private field directly; none of these setters change bitField0, so presence must
     * be set separately through setBitField0.
     */
    static Object setName(final CounterEntry counterEntry, final Object o) {
        return counterEntry.name = o;
    }
    
    static Object setValue(final CounterEntry counterEntry, final Object o) {
        return counterEntry.value = o;
    }
    
    static int setType(final CounterEntry counterEntry, final int n) {
        return counterEntry.type = n;
    }
    
    /**
     * Replaces the whole mask rather than OR-ing, so pass every wanted bit, for example 0x5 for
     * name and type.
     */
    static int setBitField0(final CounterEntry counterEntry, final int n) {
        return counterEntry.bitField0 = n;
    }
    
    /**
     * Returns name in its current form, String or ByteString, without converting or caching.
     */
    static Object getNameObject(final CounterEntry counterEntry) {
        return counterEntry.name;
    }
    
    /**
     * Returns value in its current form, without converting or caching.
     */
    static Object getValueObject(final CounterEntry counterEntry) {
        return counterEntry.value;
    }
}
