/*
 * Holds one message with an optional 64-bit number in field 2 and an ordered list of name/value
 * pairs in field 3, and converts it to and from protobuf wire format. Parsing goes through the
 * static parseFrom methods to PARSER. The private stream constructor reads tags until the input
 * ends, marks field 2 as present in bit 1 of bitField0, and makes the list read-only when it
 * finishes. writeTo calls getSerializedSize first, so the size is computed once and cached.
 * Builders come from newBuilder, and the package-level static setters near the end assign the
 * fields.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message with an optional int64 in field 2 (read back through hasId/getId) and a
 * repeated Common$NameValuePair in field 3; instances are immutable once built or parsed.
 */
public final class ExitPointFilter extends GeneratedMessage implements PropertyListOrBuilder {

    /**
     * Shared empty message returned by both default-instance getters; the static block at the
     * bottom creates it.
     */
    private static final ExitPointFilter DEFAULT_INSTANCE;
    /**
     * Every static parseFrom and parseDelimitedFrom overload and getParserForType use this parser.
     */
    public static Parser<ExitPointFilter> PARSER = new TimedNameValuesParser();
    /**
     * Bit value 1 marks field 2 as set. hasId, writeTo and getSerializedSize all test it, so an
     * unset field is skipped even though timestamp then reads 0, and a stored 0 with the bit set
     * is still written.
     */
    private int bitField0;
    public static final int FIRST_FIELD_NUMBER = 2;
    private long timestamp;
    public static final int SECOND_FIELD_NUMBER = 3;
    /**
     * Field 3 elements in arrival order: the shared empty list until the first element is parsed,
     * then a read-only list once parsing ends.
     */
    private List<Common$NameValuePair> pairs;
    private byte memoizedIsInitialized;
    /**
     * A value of -1 means not yet computed. The cached count stays valid because the message's
     * fields are not reassigned after construction.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;

    /**
     * Builder path: only the cache sentinels and unknown fields are set here, and timestamp, pairs
     * and bitField0 keep their Java defaults until the static setters assign them.
     */
    private ExitPointFilter(GeneratedMessage.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. The flag is ignored, and initFields must run afterwards
     * (the static block does this) or pairs stays null.
     */
    private ExitPointFilter(boolean flag) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ExitPointFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ExitPointFilter getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private ExitPointFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        // Local bit 2 records that this parse has already swapped the shared empty list for a
        // growable ArrayList, so that list is created once and later elements append to it.
        int i = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
        try {
            boolean flag = false;
            do {
                if (flag) {
                    break;
                }
                // A tag is (field << 3) | wire type; readTag returns 0 at the end of input, which
                // ends the loop.
                int j = input.readTag();
                switch (j) {
                    case 0: // '\0'
                        flag = true;
                        break;

                    default:
                        // Fields other than 2 and 3 are kept in unknownFields1 so writeTo can emit
                        // them again; parseUnknownField returns false on an end-group tag, which
                        // also stops the loop.
                        if (!parseUnknownField(input, unknownFields1, extensionRegistry, j)) {
                            flag = true;
                        }
                        break;

                    // 16 = (2 << 3) | 0, field 2 as a varint. A repeated occurrence overwrites the
                    // earlier value, so the last one wins.
                    case 16: // '\020'
                        bitField0 |= 1;
                        timestamp = input.readInt64();
                        break;

                    // 26 = (3 << 3) | 2, field 3 as a length-delimited message. Each occurrence
                    // appends one pair in order, duplicates included.
                    case 26: // '\032'
                        if ((i & 2) != 2) {
                            pairs = new ArrayList<>();
                            i |= 2;
                        }
                        pairs.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                }
            } while (true);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped, so this constructor only throws
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message given to an
            // exception has a read-only list and the unknown fields collected so far.
            if ((i & 2) == 2) {
                pairs = Collections.unmodifiableList(pairs);
            }
            unknownFields = unknownFields1.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getExitPointFilterDescriptor();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getExitPointFilterFieldAccessorTable().ensureFieldAccessorsInitialized(ExitPointFilter.class, PairSetBuilder.class);
    }

    public Parser<ExitPointFilter> getParserForType() {
        return PARSER;
    }

    public boolean hasId() {
        return (bitField0 & 1) == 1;
    }

    public long getId() {
        return timestamp;
    }

    public List<Common$NameValuePair> getPropertiesList() {
        return pairs;
    }

    public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
        return pairs;
    }

    public int getPropertiesCount() {
        return pairs.size();
    }

    public Common$NameValuePair getProperties(int index) {
        return pairs.get(index);
    }

    public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
        return pairs.get(index);
    }

    private void initFields() {
        timestamp = 0L;
        pairs = Collections.emptyList();
    }

    /**
     * No field here is checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        // Wire order is field 2, then each pair as field 3, then unknown fields; getSerializedSize
        // must count exactly these same parts.
        if ((bitField0 & 1) == 1) {
            output.writeInt64(2, timestamp);
        }
        for (int i = 0; i < pairs.size(); i++) {
            output.writeMessage(3, pairs.get(i));
        }

        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((bitField0 & 1) == 1) {
            // Tag byte plus varint: timestamp 1 adds 2 bytes, and any negative value takes 10
            // varint bytes, so it adds 11.
            i += CodedOutputStream.computeInt64Size(2, timestamp);
        }
        for (int j = 0; j < pairs.size(); j++) {
            i += CodedOutputStream.computeMessageSize(3, pairs.get(j));
        }

        i += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization uses the replacement object from the superclass.
        return super.writeReplace();
    }

    /**
     * Each parse overload hands the input to PARSER and casts the result; byte inputs fail with
     * InvalidProtocolBufferException, stream inputs with IOException.
     */
    public static ExitPointFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ExitPointFilter) PARSER.parseFrom(data);
    }

    public static ExitPointFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ExitPointFilter) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExitPointFilter parseFrom(byte data[]) throws InvalidProtocolBufferException {
        return (ExitPointFilter) PARSER.parseFrom(data);
    }

    public static ExitPointFilter parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ExitPointFilter) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExitPointFilter parseFrom(InputStream input) throws IOException {
        return (ExitPointFilter) PARSER.parseFrom(input);
    }

    public static ExitPointFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ExitPointFilter) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited forms read a varint length prefix first, so several messages can follow one
     * another in one stream.
     */
    public static ExitPointFilter parseDelimitedFrom(InputStream input) throws IOException {
        return (ExitPointFilter) PARSER.parseDelimitedFrom(input);
    }

    public static ExitPointFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ExitPointFilter) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ExitPointFilter parseFrom(CodedInputStream input) throws IOException {
        return (ExitPointFilter) PARSER.parseFrom(input);
    }

    public static ExitPointFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ExitPointFilter) PARSER.parseFrom(input, extensionRegistry);
    }

    public static PairSetBuilder newBuilder() {
        return PairSetBuilder.create();
    }

    public PairSetBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PairSetBuilder newBuilder(ExitPointFilter prototype) {
        // Copies the prototype's fields into a fresh builder; toBuilder relies on this, so edits
        // to the builder leave this message unchanged.
        return newBuilder().mergeFromPairSet(prototype);
    }

    public PairSetBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PairSetBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent builder, for when this message is being built inside another
        // message.
        return new PairSetBuilder(parent, null);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes GeneratedMessage's protected static flag to this package;
        // shouldAlwaysUseFieldBuilders returns the same flag.
        return alwaysUseFieldBuilders;
    }

    // Static accessors used by the builder class to fill in the message.
    static long setTimestamp(ExitPointFilter message, long value) {
        message.timestamp = value;
        return value;
    }

    static List setPairs(ExitPointFilter message, List value) {
        // Stores the given list reference as it is; no copy is made here.
        message.pairs = value;
        return value;
    }

    static int setBitField0(ExitPointFilter message, int value) {
        message.bitField0 = value;
        return value;
    }

    static List getPairs(ExitPointFilter message) {
        return message.pairs;
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ExitPointFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // The marker only selects this package-private overload, which delegates to the private
        // parsing constructor.
        this(input, extensionRegistry);
    }

    ExitPointFilter(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    static {
        DEFAULT_INSTANCE = new ExitPointFilter(true);
        // After initFields the default has timestamp 0, an empty list and no presence bits set.
        DEFAULT_INSTANCE.initFields();
    }

}
