/*
 * Holds a protobuf message that a private constructor parses from the wire, that writeTo
 * serializes using a size memoized by getSerializedSize, and that DetailsInfoBuilder builds. The
 * name and description fields are stored as Object and switch lazily between String and
 * ByteString, so each instance caches whichever form an accessor last produced. Presence of name
 * and description is tracked in bitField, bit 1 and bit 2, and writing emits those fields only
 * when their bit is set. The static block creates a shared default instance, which backs
 * getDefaultInstanceForType and obtainDefaultInstance.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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

/**
 * Immutable protobuf message with an optional name (field 2), repeated Common$NameValuePair entries
 * (field 3) and an optional description (field 4); field 1 is never read or written here.
 */
public final class NameValueSet extends GeneratedMessage implements
        NameValueSetOrBuilder {
    // Use NameValueSet.newBuilder() to construct.
    private NameValueSet(GeneratedMessage.Builder<?> builder) {
        // Keeps the builder's unknown fields, so fields outside this schema survive a build and
        // are written again by writeTo.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block; it skips initFields, so the block must call initFields
     * before the instance is used.
     */
    private NameValueSet(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final NameValueSet defaultInstance;

    public static NameValueSet obtainDefaultInstance() {
        return defaultInstance;
    }

    public NameValueSet defaultInstanceView() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField reports an end-group tag. A second name or
     * description tag overwrites the earlier value, while every field 3 entry is appended.
     */
    private NameValueSet(CodedInputStream input,
                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The loop repeats, and each case continues it, only while AgentState.flowFlag is zero;
        // with any other value control falls through the following cases and the loop ends after
        // one pass.
        int i = AgentState.flowFlag;
        initFields();
        // Bit 2 here records whether pairs was replaced by a fresh ArrayList during this parse; it
        // is separate from bitField, which tracks field presence.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                // wire tags: field number << 3 | wire type; cases fall through when the flag is set
                switch (tag) {
                    // readTag returns 0 at end of input, so parsing stops there.
                    case 0:
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                        // fall through
                    default:
                        // Fields other than 2, 3 and 4 are kept in unknownFields; a false result
                        // means an end-group tag, which also ends this message.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                        // fall through
                    case 18:
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); the raw bytes are
                        // stored and decoded only when getName is called.
                        this.bitField |= 1;
                        this.name = input.readBytes();
                        if (i == 0) {
                            continue;
                        }
                        // fall through
                    case 26:
                        // The first pair replaces the immutable empty list from initFields with a
                        // mutable one, and later pairs reuse it; for example three field 3 entries
                        // produce one ArrayList of size 3.
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.pairs = new ArrayList<Common$NameValuePair>();
                            mutable_bitField0_ |= 2;
                        }
                        this.pairs.add(input.readMessage(
                                Common$NameValuePair.PARSER, extensionRegistry));
                        if (i == 0) {
                            continue;
                        }
                        // fall through
                    case 34:
                        // Tag 34 is field 4 (4 << 3 | 2).
                        this.bitField |= 2;
                        this.description = input.readBytes();
                }
            } while (i == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller can see what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so the constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs even on failure. The list is frozen only if parsing replaced it, because the
            // default emptyList is already unmodifiable.
            if ((mutable_bitField0_ & 2) == 2) {
                this.pairs = Collections.unmodifiableList(this.pairs);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor descriptor() {
        return ProtoDescriptors4.getNameValueSetDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and to DetailsInfoBuilder for reflective
        // field access; the table is prepared on first use.
        return ProtoDescriptors4.getNameValueSetFieldAccessorTable().ensureFieldAccessorsInitialized(
                NameValueSet.class, DetailsInfoBuilder.class);
    }

    public static Parser<NameValueSet> PARSER = new NameValueSetParser();

    @Override
    public Parser<NameValueSet> getParserForType() {
        return PARSER;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private Object name;

    @Override
    public boolean hasName() {
        // Presence comes from the bit, not from the value, so a name explicitly set to an empty
        // string still reports true.
        return (this.bitField & 1) == 1;
    }

    @Override
    public String getName() {
        // If name holds a ByteString, it is decoded as UTF-8, and the String is cached only when
        // the bytes are valid UTF-8. Invalid input therefore keeps its exact bytes for
        // getNameBytes, and every getName call decodes it again.
        Object ref = this.name;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name = s;
            }
            return s;
        }
        return (String) ref;
    }

    @Override
    public ByteString getNameBytes() {
        // A cached String is encoded to UTF-8 and the ByteString is stored in its place, so the
        // next getName decodes it again.
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int PAIRS_FIELD_NUMBER = 3;
    private List<Common$NameValuePair> pairs;

    @Override
    public List<Common$NameValuePair> getPairsList() {
        // Returns the list itself; after parsing it is either the empty list from initFields or an
        // unmodifiable wrapper.
        return this.pairs;
    }

    @Override
    public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList() {
        // Each NameValuePair is its own OrBuilder view, so the same list is returned.
        return this.pairs;
    }

    @Override
    public int getPairsCount() {
        return this.pairs.size();
    }

    @Override
    public Common$NameValuePair getPairs(int index) {
        return this.pairs.get(index);
    }

    @Override
    public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
        return this.pairs.get(index);
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    private Object description;

    @Override
    public boolean hasDescription() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public String getDescription() {
        // Same lazy switch as getName: decoded text is cached only when the bytes are valid UTF-8.
        Object ref = this.description;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.description = s;
            }
            return s;
        }
        return (String) ref;
    }

    @Override
    public ByteString getDescriptionBytes() {
        // Same caching as getNameBytes: the encoded bytes replace the stored String.
        Object ref = this.description;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Sets the values that absent fields read as, namely empty strings and an immutable empty
     * list; bitField stays 0, so both has methods report false.
     */
    private void initFields() {
        this.name = "";
        this.pairs = Collections.emptyList();
        this.description = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the check always resolves to true and memoizes 1;
        // -1 means not yet computed.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int flag = AgentState.flowFlag;
        // Called first so that the memoized size is in place before any bytes are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeBytes(NAME_FIELD_NUMBER, getNameBytes());
        }
        // Pairs are written in list order as length-delimited field 3 entries; the loop covers
        // every pair only while AgentState.flowFlag is zero, otherwise it stops after the first.
        for (int i = 0; i < this.pairs.size(); i++) {
            output.writeMessage(PAIRS_FIELD_NUMBER, this.pairs.get(i));
            if (flag != 0) {
                break;
            }
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(DESCRIPTION_FIELD_NUMBER, getDescriptionBytes());
        }
        // Unknown fields kept from parsing are written after the known fields.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int flag = AgentState.flowFlag;
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; the first result is cached and returned on every
        // later call.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // For example, a 3-byte name costs 1 tag byte + 1 length byte + 3 data bytes = 5.
            size += CodedOutputStream.computeBytesSize(NAME_FIELD_NUMBER,
                    getNameBytes());
        }
        // Uses the same flag-dependent loop as writeTo, so the size counts the same pairs that
        // writeTo writes.
        for (int i = 0; i < this.pairs.size(); i++) {
            size += CodedOutputStream.computeMessageSize(PAIRS_FIELD_NUMBER,
                    this.pairs.get(i));
            if (flag != 0) {
                break;
            }
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(DESCRIPTION_FIELD_NUMBER,
                    getDescriptionBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization writes its replacement form instead
        // of these fields.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER and differs only in the input source and in
     * whether an extension registry is supplied.
     */
    public static NameValueSet parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NameValueSet parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NameValueSet parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NameValueSet parseFrom(byte[] data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NameValueSet parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static NameValueSet parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NameValueSet parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, so several messages can be read one after another
        // from one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static NameValueSet parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NameValueSet parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static NameValueSet parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DetailsInfoBuilder newBuilder() {
        // Each call returns a new, empty builder.
        return DetailsInfoBuilder.create();
    }

    public DetailsInfoBuilder createBuilderInstance() {
        return newBuilder();
    }

    public static DetailsInfoBuilder newBuilder(NameValueSet prototype) {
        // The prototype's fields are copied into the fresh builder with mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    public DetailsInfoBuilder createBuilderFrom() {
        return newBuilder(this);
    }

    protected DetailsInfoBuilder newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        // Creates a builder tied to a parent message builder; the second argument is passed as
        // null.
        DetailsInfoBuilder builder = new DetailsInfoBuilder(
                parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return createBuilderFrom();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstanceView();
    }

    NameValueSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                 BuilderMarker marker) throws InvalidProtocolBufferException {
        // These package-private constructors take a BuilderMarker only to reach the private
        // constructors from elsewhere in the package; the marker itself is ignored.
        this(input, extensionRegistry);
    }

    NameValueSet(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    static {
        // initFields must run here so that the default instance's getters return defaults rather
        // than null.
        defaultInstance = new NameValueSet(true);
        defaultInstance.initFields();
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to the package;
        // alwaysUseFieldBuilders() below returns the same flag.
        return alwaysUseFieldBuilders;
    }

    /**
     * Bit 1 means name is present and bit 2 means description is present; pairs has no bit, and
     * its presence is its list size.
     */
    private int bitField;

    /**
     * These static accessors write private fields of an existing instance from elsewhere in the
     * package, and each setter returns the value it stored.
     */
    static Object setName(NameValueSet param, Object name) {
        param.name = name;
        return name;
    }

    static List setPairs(NameValueSet param, List pairs) {
        param.pairs = pairs;
        return pairs;
    }

    static Object setDescription(NameValueSet param, Object description) {
        param.description = description;
        return description;
    }

    /**
     * Replaces the whole presence mask; for example, 3 marks both name and description as present.
     */
    static int setBitField(NameValueSet field, int bitField) {
        field.bitField = bitField;
        return bitField;
    }

    /**
     * Returns the raw field, which is a String or a ByteString depending on which getter ran last.
     */
    static Object getName(NameValueSet param) {
        return param.name;
    }

    static List getPairs(NameValueSet param) {
        return param.pairs;
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static Object getDescription(NameValueSet param) {
        return param.description;
    }
}
