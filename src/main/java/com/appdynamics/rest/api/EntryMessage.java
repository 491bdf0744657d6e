/*
 * Holds one record of three text fields, key, value and label, and converts it to and from the
 * protobuf wire format as fields 1, 2 and 3. The private stream constructor reads tags until the
 * input ends. For each field it stores the raw bytes and sets a presence bit in bitField0.
 * getSerializedSize and writeTo emit only fields whose bit is set, then the unknown fields kept
 * from parsing. Each text field holds either a String or a ByteString and is converted lazily by
 * its getters, which cache the converted form. isInitialized and getSerializedSize memoize their
 * results, starting from -1 for not yet computed.
 */
package com.appdynamics.rest.api;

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

public final class EntryMessage extends GeneratedMessage implements EntryMessageOrBuilder {
    /**
     * Decodes a message straight from the stream. A wire tag packs the field number and wire type
     * as (field << 3) | type, so 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited
     * type 2. Example: 1 << 3 | 2 = 10.
     */
    private EntryMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        super();
        // a nonzero AgentState.flowFlag changes the control flow of the loop below
        int flowFlag = AgentState.flowFlag;
        // Both caches start at -1 so that isInitialized and getSerializedSize compute afresh on
        // their first call.
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Every field defaults to an empty string before reading, so a field absent from the input
        // still reads as "" through its getter.
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = codedInputStream.readTag();
                readLabel:
                {
                    readValue:
                    {
                        readKey:
                        {
                            // Breaking out of a labeled block jumps to the code just after it. Tag
                            // 10 lands on the key read, 18 on the value read and 26 on the label
                            // read. With flowFlag zero, each read then continues to the next tag.
                            switch (tag) {
                                // Tag 0 means the input is exhausted. Setting done makes the next
                                // pass return, and the finally block still runs on that return.
                                case 0:
                                    done = true;
                                    if (flowFlag != 0) {
                                        break;
                                    }
                                    continue;
                                case 10:
                                    break readKey;
                                case 18:
                                    break readValue;
                                case 26:
                                    break readLabel;
                                default:
                                    break;
                            }
                            // Any other tag is kept in unknownFieldsBuilder so writeTo can emit it
                            // again. A false result means an end-group tag, which also stops
                            // reading.
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                            done = true;
                            if (flowFlag == 0) {
                                continue;
                            }
                        }
                        // Sets presence bit 1, then stores the raw bytes, which stay a ByteString
                        // until getKey decodes them. If the same tag appears twice, the later
                        // bytes overwrite the earlier ones.
                        this.bitField0 |= 1;
                        this.key = codedInputStream.readBytes();
                        if (flowFlag == 0) {
                            continue;
                        }
                    }
                    // Presence bit 2 marks the value field as read.
                    this.bitField0 |= 2;
                    this.value = codedInputStream.readBytes();
                    if (flowFlag == 0) {
                        continue;
                    }
                }
                // Presence bit 4 marks the label field as read.
                this.bitField0 |= 4;
                this.label = codedInputStream.readBytes();
            } while (flowFlag == 0);
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaching this partly filled message lets the caller see what was decoded before the
            // failure.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            // Plain I/O errors are rewrapped so that callers deal with one exception type, again
            // carrying the partial message.
            throw new InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on every exit path, normal or failing, so the final unknownFields field is
            // assigned before the constructor ends.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Resets both caches and takes its unknown fields from the builder rather than from parsing.
     */
    private EntryMessage(GeneratedMessage.Builder<?> generatedMessage$Builder) {
        super(generatedMessage$Builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = generatedMessage$Builder.getUnknownFields();
    }

    /**
     * Each static parse overload hands its input to PARSER. The overloads taking an
     * ExtensionRegistryLite pass the registry on to unknown-field handling.
     */
    public static EntryMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static EntryMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return PARSER.parseFrom(codedInputStream);
    }

    /**
     * The BuilderTag argument is ignored. It only gives other classes in the package a non-private
     * signature that reaches the private constructor.
     */
    EntryMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderTag accessMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    EntryMessage(GeneratedMessage.Builder generatedMessage$Builder, BuilderTag accessMarker) {
        this(generatedMessage$Builder);
    }

    /**
     * Overwrites the whole presence mask rather than single bits, and returns the value it stored.
     */
    static int setBitField0(EntryMessage entryMessage, int n) {
        entryMessage.bitField0 = n;
        return n;
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow each other in one stream.
     */
    public static EntryMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    /**
     * Returns the raw field object, String or ByteString, without the UTF-8 conversion that getKey
     * performs.
     */
    static Object getKeyField(EntryMessage entryMessage) {
        return entryMessage.key;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor32();
    }

    public static EntryMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked, 0 means false and 1 means true. After the first call, the
        // cached answer is returned.
        byte by = this.memoizedIsInitialized;
        if (by != -1) {
            return by == 1;
        }
        // All three fields are required, so a message missing any one of them reports false.
        // Example: the default instance, with bitField0 at 0, fails here on the key.
        if (!this.hasKey()) {
            this.memoizedIsInitialized = (byte)0;
            return false;
        }
        if (!this.hasValue()) {
            this.memoizedIsInitialized = (byte)0;
            return false;
        }
        if (!this.hasLabel()) {
            this.memoizedIsInitialized = (byte)0;
            return false;
        }
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    @Override
    public String getLabel() {
        // Parsed bytes are decoded on the first read. The decoded String replaces the ByteString
        // only when the bytes are valid UTF-8, so malformed input keeps its original bytes for
        // getLabelBytes and reserialization.
        Object object = this.label;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString = (ByteString)object;
        String string = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.label = string;
        }
        return string;
    }

    public static EntryMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    @Override
    public String getValue() {
        // Same lazy decoding and conditional caching as getLabel, applied to the value field.
        Object object = this.value;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString = (ByteString)object;
        String string = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.value = string;
        }
        return string;
    }

    private void initFields() {
        // Empty strings rather than null give absent fields a usable default for the getters.
        this.key = "";
        this.value = "";
        this.label = "";
    }

    @Override
    public EntryMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static Object getLabelField(EntryMessage entryMessage) {
        return entryMessage.label;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization writes this message in its protobuf
        // form.
        return super.writeReplace();
    }

    @Override
    public Parser<EntryMessage> getParserForType() {
        return PARSER;
    }

    public static EntryMessage parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byArray, extensionRegistryLite);
    }

    public static EntryMessage parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byArray);
    }

    @Override
    public boolean hasLabel() {
        if ((this.bitField0 & 4) == 4) {
            return true;
        }
        return false;
    }

    public static EntryMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public String getKey() {
        // Same lazy decoding as getLabel. Invalid UTF-8 leaves the key stored as bytes, so every
        // call decodes again.
        Object object = this.key;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString = (ByteString)object;
        String string = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.key = string;
        }
        return string;
    }

    /**
     * Stores a String or a ByteString as given. It does not touch the presence bit, so bitField0
     * must also be set through setBitField0 for the key to be serialized.
     */
    static Object setKey(EntryMessage entryMessage, Object object) {
        entryMessage.key = object;
        return object;
    }

    @Override
    public ByteString getKeyBytes() {
        // Encodes a String to UTF-8 once and caches the resulting ByteString in its place, so
        // repeated serialization does not encode it again.
        Object object = this.key;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.key = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    @Override
    public boolean hasKey() {
        if ((this.bitField0 & 1) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Field numbers line up with the tags in the stream constructor, since tag = number << 3 | 2.
     * Example: label 3 gives 26.
     */
    public static final int LABEL_FIELD_NUMBER = 3;
    public static final int KEY_FIELD_NUMBER = 1;
    private static final EntryMessage DEFAULT_INSTANCE;
    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent generatedMessage$BuilderParent) {
        return this.newBuilderInstance(generatedMessage$BuilderParent);
    }

    /**
     * Creates a builder tied to the parent that the protobuf runtime supplies.
     */
    protected DescribedItemBuilder newBuilderInstance(GeneratedMessage.BuilderParent generatedMessage$BuilderParent) {
        return new DescribedItemBuilder(generatedMessage$BuilderParent, null);
    }

    @Override
    public ByteString getValueBytes() {
        Object object = this.value;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.value = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    @Override
    public boolean hasValue() {
        if ((this.bitField0 & 2) == 2) {
            return true;
        }
        return false;
    }

    @Override
    public int getSerializedSize() {
        // The total is computed once and then returned from the cache. Example: a key of "ab"
        // costs 1 tag byte, 1 length byte and 2 data bytes, which is 4.
        int n3 = this.memoizedSerializedSize;
        if (n3 != -1) {
            return n3;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getLabelBytes());
        }
        // Unknown fields kept from parsing count toward the size as well.
        this.memoizedSerializedSize = size += this.getUnknownFields().getSerializedSize();
        return size;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, whichever form was produced last.
     */
    private Object value;
    private final UnknownFieldSet unknownFields;
    private static final long serialVersionUID = 0L;
    /**
     * Returns the runtime-wide protobuf flag that controls whether builders use nested field
     * builders.
     */
    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    static Object setValue(EntryMessage entryMessage, Object object) {
        entryMessage.value = object;
        return object;
    }

    @Override
    public ByteString getLabelBytes() {
        Object object = this.label;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.label = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    static Object setLabel(EntryMessage entryMessage, Object object) {
        entryMessage.label = object;
        return object;
    }

    /**
     * Only the static initializer calls this. It skips initFields, so the fields stay null until
     * the caller runs it.
     */
    private EntryMessage(boolean bl) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static EntryMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static EntryMessage parseFrom(InputStream inputStream) throws IOException {
        return PARSER.parseFrom(inputStream);
    }

    public static DescribedItemBuilder newBuilder() {
        return DescribedItemBuilder.newBuilder();
    }

    public DescribedItemBuilder newBuilderInstance() {
        return EntryMessage.newBuilder();
    }

    /**
     * Starts from an empty builder and copies this message's fields into it.
     */
    public static DescribedItemBuilder newBuilder(EntryMessage entryMessage) {
        return EntryMessage.newBuilder().mergeFromDescribedItem(entryMessage);
    }

    public DescribedItemBuilder toBuilderInstance() {
        return EntryMessage.newBuilder(this);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderInstance();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    static Object getValueField(EntryMessage entryMessage) {
        return entryMessage.value;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computing the size first fills the memoized size before any bytes are written.
        this.getSerializedSize();
        // Fields are written in field-number order, each only when its presence bit is set.
        // Unknown fields follow as they were read.
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeBytes(1, this.getKeyBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeBytes(2, this.getValueBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeBytes(3, this.getLabelBytes());
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }

    static {
        // The default instance has no presence bits set, so it serializes to zero bytes and
        // isInitialized returns false for it.
        DEFAULT_INSTANCE = new EntryMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and its builder class for reflective access.
        // ensureFieldAccessorsInitialized performs the binding once.
        return ProtoDescriptors.getAccessorTable32().ensureFieldAccessorsInitialized(EntryMessage.class, DescribedItemBuilder.class);
    }

    /**
     * Presence mask: 1 for key, 2 for value and 4 for label.
     */
    private int bitField0;
    /**
     * The shared parser behind every static parse method and getParserForType.
     */
    public static Parser<EntryMessage> PARSER = new StatusParser();
    private int memoizedSerializedSize;
    private byte memoizedIsInitialized;
    /**
     * Holds a String or a ByteString, like the value field.
     */
    private Object key;
    private Object label;
}
