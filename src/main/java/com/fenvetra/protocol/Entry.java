/*
 * Holds a protobuf message with three optional string fields and converts it to and from the wire
 * format. Each field slot holds either a String or a ByteString: the stream constructor stores raw
 * bytes, the String getters decode the text and cache it when it is valid UTF-8, and the Bytes
 * getters encode it back to bytes and cache that, which is the form writeTo and getSerializedSize
 * use. bitField records which fields were set, and only those are written, followed by any unknown
 * fields kept from parsing. Instances come from PARSER and the static parseFrom methods or from a
 * TextValuesBuilder, and package-level static accessors reach the raw slots.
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

import com.fenvetra.protocol.agent.util.AgentState;

public final class Entry
        extends GeneratedMessage
        implements EntryOrBuilder3 {

    public static final int firstFieldNumber = 1;
    /**
     * Shared empty message; the static block creates it with the noInit constructor and then sets
     * all three slots to "".
     */
    private static final Entry         DEFAULT_INSTANCE;
    private static final long          serialVersionUID = 0L;
    public static        Parser<Entry> PARSER           = new EntryParser();

    static {
        DEFAULT_INSTANCE = new Entry(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static final int secondFieldNumber = 2;
    public static final int thirdFieldNumber  = 3;
    private final UnknownFieldSet unknownFields;
    private int    bitField;
    /**
     * Each slot is typed Object because it holds a String or a ByteString, depending on which
     * getter ran last.
     */
    private Object first;
    private Object second;
    private Object third;
    private byte   memoizedIsInitialized = -1;
    private int    memoizedSerializedSize = -1;


    private Entry(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private Entry(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Entry getDefaultInstanceView() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The flag is read once per parse; after a field is handled, the loop goes on to the next
        // tag only while this value is zero.
        int flag = AgentState.flag;
        this.initFields();
        boolean mutable = false;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            do {
                if (done) {
                    return;
                }

                // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type,
                // for example (2 << 3) | 2 = 18; a tag of 0 means end of input.
                int tag = input.readTag();
                // breaking out of a labelled block continues with the reading code of that field
                thirdField:
                {
                    secondField:
                    {
                        firstField:
                        {
                            switch (tag) {
                                case 0:
                                    done = true;
                                    if (flag != 0) {
                                        break;
                                    }
                                    continue;
                                case 10:
                                    break firstField;
                                case 18:
                                    break secondField;
                                case 26:
                                    break thirdField;
                                default:
                                    break;
                            }

                            // Unrecognised tags are kept in unknownFieldsBuilder; a false return,
                            // such as on an end-group tag, ends the parse.
                            if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }

                            done = true;
                            if (flag == 0) {
                                continue;
                            }
                        }

                        // The bit is set before the bytes are read, and a repeated tag simply
                        // overwrites the slot, so the last occurrence wins.
                        this.bitField |= 1;
                        // Stores raw bytes without decoding; UTF-8 checking is left to the String
                        // getter.
                        this.first = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    }

                    this.bitField |= 2;
                    this.second = input.readBytes();
                    if (flag == 0) {
                        continue;
                    }
                }

                this.bitField |= 4;
                this.third = input.readBytes();
            } while (flag == 0);

        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can see which fields were read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so an unfinished message still carries the unknown
            // fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor5();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable5()
                                .ensureFieldAccessorsInitialized(Entry.class, TextValuesBuilder.class);
    }

    public Parser<Entry> getParserForType() {
        return PARSER;
    }

    /**
     * Tests bit 1; getFirst on an unset field returns the default "".
     */
    public boolean hasFirst() {
        boolean result = (this.bitField & 1) == 1;
        return result;
    }

    /**
     * Decodes on first use and caches the String only when the bytes are valid UTF-8; invalid
     * bytes stay in the slot, so re-serialising writes them back exactly as received.
     */
    public String getFirst() {
        Object ref = this.first;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.first = s;
            }

            return s;
        }
    }

    public ByteString getFirstBytes() {
        Object ref = this.first;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            // Replaces the cached String with its encoding, so later calls and writeTo reuse the
            // bytes; for example "é" becomes the 2 bytes of its UTF-8 form.
            return (ByteString) (this.first = b);
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasSecond() {
        boolean result = (this.bitField & 2) == 2;
        return result;
    }

    /**
     * Same decode-and-cache rule as getFirst, applied to the second slot.
     */
    public String getSecond() {
        Object ref = this.second;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.second = s;
            }

            return s;
        }
    }

    public ByteString getSecondBytes() {
        Object ref = this.second;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (this.second = b);
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasThird() {
        boolean result = (this.bitField & 4) == 4;
        return result;
    }

    /**
     * Same decode-and-cache rule as getFirst, applied to the third slot.
     */
    public String getThird() {
        Object ref = this.third;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.third = s;
            }

            return s;
        }
    }

    public ByteString getThirdBytes() {
        Object ref = this.third;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (this.third = b);
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets every slot to "", so the getters never see null on an unset field.
     */
    private void initFields() {
        this.first = "";
        this.second = "";
        this.third = "";
    }

    /**
     * No field is ever checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its memoizing side effect; it also turns each set slot into a ByteString,
        // which the writes below then reuse.
        this.getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeBytes(1, this.getFirstBytes());
        }

        if ((this.bitField & 2) == 2) {
            output.writeBytes(2, this.getSecondBytes());
        }

        if ((this.bitField & 4) == 4) {
            output.writeBytes(3, this.getThirdBytes());
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Example: with only field 1 set to "abc", computeBytesSize gives 1 tag byte + 1 length byte +
     * 3 = 5, plus the unknown fields' size; the result is cached in memoizedSerializedSize.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, this.getFirstBytes());
            }

            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getSecondBytes());
            }

            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.getThirdBytes());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Delegates to GeneratedMessage, which swaps in a serialized-bytes form for Java
     * serialization.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload only forwards to PARSER, which ends up in the stream constructor
     * above.
     */
    public static Entry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Entry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Entry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Entry parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Entry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes as one Entry.
     */
    public static Entry parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Entry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Entry parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Entry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TextValuesBuilder newBuilder() {
        return TextValuesBuilder.newBuilderInstance();
    }

    public TextValuesBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and copies every set field of the prototype into it.
     */
    public static TextValuesBuilder newBuilder(Entry prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public TextValuesBuilder toBuilderCopy() {
        return newBuilder(this);
    }

    protected TextValuesBuilder newBuilderInstance(GeneratedMessage.BuilderParent parent) {
        return new TextValuesBuilder(parent, (BuilderMarker) null);
    }

    @Override
    protected com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderInstance(parent);
    }

    @Override
    public com.google.protobuf.Message.Builder toBuilder() {
        return this.toBuilderCopy();
    }

    @Override
    public com.google.protobuf.Message.Builder newBuilderForType() {
        return this.createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceView();
    }

    /**
     * Package-visible entry for the parser; the context argument is unused and only gives this
     * constructor a distinct signature.
     */
    Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker context)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    Entry(GeneratedMessage.Builder builder, BuilderMarker context) {
        this(builder);
    }

    /**
     * Writes the slot as given, a String or a ByteString, without changing bitField; presence goes
     * through setBitField.
     */
    static Object setFirst(Entry entry, Object value) {
        entry.first = value;
        return value;
    }

    static Object setSecond(Entry entry, Object value) {
        entry.second = value;
        return value;
    }

    static Object setThird(Entry entry, Object value) {
        entry.third = value;
        return value;
    }

    /**
     * Replaces all three presence bits at once, so the caller must pass the full mask, for example
     * 5 for fields 1 and 3.
     */
    static int setBitField(Entry entry, int value) {
        entry.bitField = value;
        return value;
    }

    /**
     * Returns the slot in whatever form it holds now, without decoding or caching anything.
     */
    static Object getFirstRaw(Entry entry) {
        return entry.first;
    }

    static Object getSecondRaw(Entry entry) {
        return entry.second;
    }

    static Object getThirdRaw(Entry entry) {
        return entry.third;
    }
}
