/*
 * Protocol buffer message with an optional string in field 1 and a repeated string list in field
 * 2; bit 0x1 of bitField0_ records whether field 1 is present. Instances come from two places: the
 * parsing constructor, which fills the fields from a CodedInputStream and then freezes the list it
 * built, and a builder, through the package-level constructor and raw field accessors. The getters
 * convert field 1 lazily between String and ByteString and cache whichever form they produced.
 * getSerializedSize memoizes the encoded length, and writeTo computes it before writing. The
 * static parseFrom methods all delegate to PARSER.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class TextList extends GeneratedMessage
        implements StringListOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance; the static block gives it field 1
     * unset, value "" and the shared empty list.
     */
    private static final TextList defaultInstance;

    /**
     * On the wire field 1 is read under tag 10 and field 2 under tag 18, because a tag is the
     * field number shifted left three bits OR'd with wire type 2 (length-delimited); for example
     * 2<<3|2 = 18.
     */
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Fields the parser did not recognize, kept so that writeTo re-emits them and
     * getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<TextList> PARSER = new StringListValueParser();
    /**
     * Presence bits; only 0x1 is used, set when field 1 was read or assigned.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString for field 1; each getter stores the form it converted
     * to.
     */
    private Object value;
    /**
     * -1 means not yet checked, 0 means false and 1 means true; see isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes the byte length.
     */
    private int memoizedSerializedSize;
    public static final int VALUES_FIELD_NUMBER = 2;
    /**
     * Starts as the shared LazyStringArrayList.EMPTY; the parser swaps in a fresh list before its
     * first add.
     */
    private LazyStringList values;
    private static final long serialVersionUID = 0L;

    /**
     * Builder path: initFields is not called, so value and values stay null until they are
     * assigned, for example through setRawValue and setRawValues.
     */
    private TextList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Default-instance path only; the static block calls initFields right after this.
     */
    private TextList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TextList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TextList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private TextList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Read once so the whole parse sees a single value; the field loop repeats only while it
        // is zero.
        int controlFlag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults come first, so a field absent from the input reads as "" or as an empty list.
        initFields();
        // Bit 0x2 records that values now refers to a list this parse created, not the shared
        // empty one.
        int mutable_bitField0_ = 0;

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads fields until tag 0 or a field that cannot be skipped
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readItem:
                {
                    readValue:
                    {
                        // Tag 10 jumps past the unknown-field handling to store field 1; tag 18
                        // jumps past that as well to append to field 2.
                        switch (tag) {
                            // Tag 0 marks the end of input; done makes the next pass return.
                            case 0:
                                done = true;
                                if (controlFlag != 0) {
                                    break;
                                }
                                continue;
                            case 10:
                                break readValue;
                            case 18:
                                break readItem;
                            default:
                                break;
                        }
                        // Any other tag is skipped into unknownFields; a false result means an
                        // end-group tag, which stops parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (controlFlag == 0) {
                            continue;
                        }
                    }
                    // Each tag 10 overwrites the earlier value, so the last occurrence wins; the
                    // bytes are decoded only when getFirst asks for them.
                    this.bitField0_ |= 1;
                    this.value = input.readBytes();
                    if (controlFlag == 0) {
                        continue;
                    }
                }
                // On the first field-2 entry, replace the shared empty list with a fresh mutable
                // one, so the shared instance is never added to.
                if ((mutable_bitField0_ & 0x2) != 2) {
                    this.values = new LazyStringArrayList();
                    mutable_bitField0_ |= 2;
                }
                this.values.add(input.readBytes());
            } while (controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on errors too; only a list created by this parse is wrapped, and the EMPTY list
            // is left as it is.
            if ((mutable_bitField0_ & 0x2) == 2) {
                this.values = new UnmodifiableLazyStringList(this.values);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getFourthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getFourthMessageAccessorTable()
                .ensureFieldAccessorsInitialized(TextList.class,
                        StringListValueBuilder.class);
    }

    public Parser<TextList> getParserForType() {
        return PARSER;
    }

    /**
     * True once field 1 was read or its bit was set, even if the string is empty.
     */
    public boolean hasFirst() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes stored bytes as UTF-8 but keeps the String only when the bytes are valid UTF-8, so
     * malformed input keeps its exact bytes for getFirstBytes and is decoded again on every call.
     */
    public String getFirst() {
        Object ref = this.value;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    /**
     * Encodes a stored String to UTF-8 once and keeps the ByteString in its place, so later
     * serialization does not encode it again.
     */
    public ByteString getFirstBytes() {
        Object ref = this.value;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);

            this.value = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getItemsList() {
        return this.values;
    }

    public int getItemsCount() {
        return this.values.size();
    }

    public String getItems(int index) {
        return (String) this.values.get(index);
    }

    /**
     * Returns the entry's bytes without decoding them; index must lie in 0..getItemsCount()-1.
     */
    public ByteString getItemsBytes(int index) {
        return this.values.getByteString(index);
    }

    private void initFields() {
        this.value = "";
        this.values = LazyStringArrayList.EMPTY;
    }

    /**
     * Field 1 is required: without it the message reports false. The answer is cached in
     * memoizedIsInitialized after the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasFirst()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1 if present, then each list entry as its own tag-18 record in list order, then
     * the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int controlFlag = AgentState.controlFlag;
        // Fills the size cache first, as generated protobuf code does; the returned length is not
        // used here.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeBytes(1, getFirstBytes());
        }
        int j = 0;
        while (j < this.values.size()) {
            output.writeBytes(2, this.values.getByteString(j));
            j++;
            if (controlFlag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: value "x" present and values ["ab"] give 3 bytes for field 1 (tag, length, 1 byte)
     * and 3 for the entry payload (a length byte plus 2), plus 1 tag byte for the entry, for 7
     * bytes before unknown fields.
     */
    public int getSerializedSize() {
        int controlFlag = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getFirstBytes());
        }
        int dataSize = 0;
        int i = 0;
        while (i < this.values.size()) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.values.getByteString(i));
            i++;
            if (controlFlag != 0) {
                break;
            }
        }
        // Tag 18 fits in one byte, so the tags add exactly one byte per entry on top of the
        // payload sizes.
        size = size + dataSize + 1 * getItemsList().size();

        size += getUnknownFields().getSerializedSize();
        // Cached; later calls return it without computing it again.
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The parseFrom and parseDelimitedFrom variants all delegate to PARSER; the delimited ones
     * first read a varint length prefix.
     */
    public static TextList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TextList) PARSER.parseFrom(data);
    }

    public static TextList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TextList) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TextList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TextList) PARSER.parseFrom(data);
    }

    public static TextList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TextList) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TextList parseFrom(InputStream input) throws IOException {
        return (TextList) PARSER.parseFrom(input);
    }

    public static TextList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TextList) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TextList parseDelimitedFrom(InputStream input) throws IOException {
        return (TextList) PARSER.parseDelimitedFrom(input);
    }

    public static TextList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TextList) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TextList parseFrom(CodedInputStream input) throws IOException {
        return (TextList) PARSER.parseFrom(input);
    }

    public static TextList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TextList) PARSER.parseFrom(input, extensionRegistry);
    }

    public static StringListValueBuilder newBuilder() {
        return StringListValueBuilder.newBuilder();
    }

    public StringListValueBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Returns a builder pre-filled by merging the prototype's fields.
     */
    public static StringListValueBuilder newBuilder(TextList prototype) {
        return newBuilder().mergeValue(prototype);
    }

    public StringListValueBuilder toTypedBuilder() {
        return newBuilder(this);
    }

    /**
     * Returns a builder tied to a parent builder, for editing this message while it is nested
     * inside another.
     */
    @Override
    protected StringListValueBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        StringListValueBuilder builder = new StringListValueBuilder(parent, null);

        return builder;
    }

    @Override
    public Message.Builder toBuilder() {
        return toTypedBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    // Package-level access to the message's constructors and private state
    TextList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Gives classes in the package access to GeneratedMessage's alwaysUseFieldBuilders flag.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    TextList(GeneratedMessage.Builder builder, BuilderAccess marker) {
        this(builder);
    }

    /**
     * The raw setters write fields directly and do not update presence; a caller that sets field 1
     * must also set bit 0x1 with setBitField0, or hasFirst and serialization will not see it.
     */
    static Object setRawValue(TextList message, Object value) {
        message.value = value;
        return value;
    }

    static LazyStringList setRawValues(TextList message, LazyStringList values) {
        message.values = values;
        return values;
    }

    static int setBitField0(TextList message, int bitField0) {
        message.bitField0_ = bitField0;
        return bitField0;
    }

    static Object getRawValue(TextList message) {
        return message.value;
    }

    static LazyStringList getRawValues(TextList message) {
        return message.values;
    }

    static {
        // Built with noInit and then given defaults, so hasFirst is false, value is "" and values
        // is empty.
        defaultInstance = new TextList(true);
        defaultInstance.initFields();
    }
}
