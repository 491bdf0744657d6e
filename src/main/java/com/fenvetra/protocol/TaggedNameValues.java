/*
 * Holds one immutable protobuf message made of a nested ServerInfo, a name string, two lists of
 * name/value pairs and a bool, plus any unrecognized fields. Input bytes go through the static
 * parseFrom helpers to PARSER and from there to the private stream constructor, while builders
 * fill a message created by the builder constructor through the package-level static setters. The
 * name is stored as either a String or a ByteString and switches between the two lazily in getName
 * and getNameBytes. getSerializedSize and writeTo walk the fields in field-number order, and the
 * computed size is cached for reuse.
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable protobuf message with five fields. Field 1 is an optional nested ServerInfo, field 2
 * an optional string, fields 3 and 4 are repeated Common$NameValuePair lists, and field 5 is an
 * optional bool. Presence of fields 1, 2 and 5 is tracked in bitField bits 1, 2 and 4.
 */
public final class TaggedNameValues extends GeneratedMessage implements NamedValueOrBuilder {
    public static Parser<TaggedNameValues> PARSER;
    private static final TaggedNameValues defaultInstance;
    /**
     * Decides which singular fields writeTo and getSerializedSize emit; a field whose bit is set
     * is written even when it holds its default value.
     */
    private int bitField;
    private boolean flag;
    /**
     * Holds either a String or a ByteString; parsing stores raw bytes, and the two getters convert
     * and cache on demand.
     */
    private Object name;
    public static final int NAME_FIELD_NUMBER = 2;
    private List<Common$NameValuePair> pairs;
    private List<Common$NameValuePair> tags;

    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private ServerInfo root;
    public static final int ROOT_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    private final UnknownFieldSet unknownFields;

    public static final int PAIRS_FIELD_NUMBER = 3;

    public static final int TAGS_FIELD_NUMBER = 4;

    public static final int FLAG_FIELD_NUMBER = 5;

    static {
        // The boolean constructor skips initFields, so it is called here explicitly; otherwise the
        // default instance would have a null root, name and lists.
        PARSER = new TaggedNameValuesParser();
        defaultInstance = new TaggedNameValues(true);
        defaultInstance.initFields();
    }

    private TaggedNameValues(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Bits 4 and 8 record whether pairs and tags have been given a fresh ArrayList; until then
        // they point at the immutable empty list from initFields.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // Tag = (field number << 3) | wire type: 10 and 18 are fields 1 and 2, 26 and 34
                // fields 3 and 4, all length-delimited, and 40 = (5 << 3) | 0 is field 5 as a
                // varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // If field 1 was already read, the earlier root becomes a builder and the
                        // newly read message is merged into it, so a second occurrence merges with
                        // the first instead of replacing it.
                        RecordMessageBuilder subBuilder = null;
                        if ((this.bitField & 1) == 1) {
                            subBuilder = this.root.toBuilder();
                        }
                        this.root = (ServerInfo) input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.root);
                            // buildPartial stores the merged value without an initialization
                            // check.
                            this.root = subBuilder.buildPartial();
                        }
                        this.bitField |= 1;
                        break;
                    case 18:
                        this.bitField |= 2;
                        // Stored as raw bytes without UTF-8 validation, so decoding is left to
                        // getName; a repeated field 2 overwrites, so the last one wins.
                        this.name = input.readBytes();
                        break;
                    case 26:
                        if ((mutable_bitField0_ & 4) != 4) {
                            this.pairs = new ArrayList();
                            mutable_bitField0_ |= 4;
                        }
                        // Appends in wire order; duplicate pairs are all kept.
                        this.pairs.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    case 34:
                        if ((mutable_bitField0_ & 8) != 8) {
                            this.tags = new ArrayList();
                            mutable_bitField0_ |= 8;
                        }
                        this.tags.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    case 40:
                        this.bitField |= 4;
                        // The last occurrence of field 5 wins.
                        this.flag = input.readBool();
                        break;
                    default:
                        // Unmatched tags, including a known field with the wrong wire type, go to
                        // unknownFields; an end-group tag makes parseUnknownField return false and
                        // ends the loop.
                        if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are rewrapped, so this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unfinished message attached to an
            // exception still has unmodifiable lists.
            if ((mutable_bitField0_ & 4) == 4) {
                this.pairs = Collections.unmodifiableList(this.pairs);
            }
            if ((mutable_bitField0_ & 8) == 8) {
                this.tags = Collections.unmodifiableList(this.tags);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Does not call initFields: root, name and both lists stay null until the builder assigns them
     * through the static setters below.
     */
    private TaggedNameValues(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private TaggedNameValues(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TaggedNameValues getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTaggedNameValuesDescriptor();
    }

    private void initFields() {
        // root starts as ServerInfo's default instance rather than null, so getRoot on a parsed or
        // default message returns a usable object even when field 1 is absent.
        this.root = ServerInfo.getDefaultInstance();
        // name starts as a String, so getName on an unset name returns the empty string without
        // any decoding.
        this.name = "";
        this.pairs = Collections.emptyList();
        this.tags = Collections.emptyList();
        this.flag = false;
    }

    public static TaggedNameValues parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TaggedNameValues) PARSER.parseFrom(data);
    }

    public static TaggedNameValues parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TaggedNameValues) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TaggedNameValues parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TaggedNameValues) PARSER.parseFrom(data);
    }

    public static TaggedNameValues parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TaggedNameValues) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TaggedNameValues parseFrom(InputStream input) throws IOException {
        return (TaggedNameValues) PARSER.parseFrom(input);
    }

    public static TaggedNameValues parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TaggedNameValues) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TaggedNameValues parseDelimitedFrom(InputStream input) throws IOException {
        return (TaggedNameValues) PARSER.parseDelimitedFrom(input);
    }

    public static TaggedNameValues parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TaggedNameValues) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TaggedNameValues parseFrom(CodedInputStream input) throws IOException {
        return (TaggedNameValues) PARSER.parseFrom(input);
    }

    public static TaggedNameValues parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TaggedNameValues) PARSER.parseFrom(input, extensionRegistry);
    }

    public static PropertyBundleBuilder newBuilder() {
        return PropertyBundleBuilder.createBuilderInstance();
    }

    public PropertyBundleBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PropertyBundleBuilder newBuilder(TaggedNameValues prototype) {
        // Starts from an empty builder and merges prototype into it; toBuilder relies on this to
        // copy the current message.
        return newBuilder().mergeFrom(prototype);
    }

    public PropertyBundleBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PropertyBundleBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new PropertyBundleBuilder(parent, null);
    }

    public Parser<TaggedNameValues> getParserForType() {
        return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public TaggedNameValues getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getTaggedNameValuesAccessorTable().ensureFieldAccessorsInitialized(TaggedNameValues.class, PropertyBundleBuilder.class);
    }

    /**
     * Tells an explicitly sent root apart from the default instance that getRoot returns when
     * field 1 is absent.
     */
    public boolean hasRoot() {
        return (this.bitField & 1) == 1;
    }

    public ServerInfo getRoot() {
        return this.root;
    }

    public CounterOrBuilder getRootOrBuilder() {
        return this.root;
    }

    public boolean hasName() {
        return (this.bitField & 2) == 2;
    }

    public String getName() {
        // Decodes the bytes once and caches the String only when they are valid UTF-8; invalid
        // bytes are decoded again on every call, which keeps the original bytes intact for
        // getNameBytes and writeTo.
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        // Converts a cached String back to UTF-8 bytes and caches those instead, so name switches
        // representation depending on which getter ran last; the bytes written for field 2 always
        // come from here.
        Object ref = this.name;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name = b;
        return b;
    }

    public List<Common$NameValuePair> getPairsList() {
        return this.pairs;
    }

    /**
     * Same list object as getPairsList, typed for callers that accept either messages or builders.
     */
    public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList() {
        return this.pairs;
    }

    public int getPairsCount() {
        return this.pairs.size();
    }

    public Common$NameValuePair getPairs(int index) {
        return this.pairs.get(index);
    }

    public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
        return this.pairs.get(index);
    }

    public List<Common$NameValuePair> getTagsList() {
        return this.tags;
    }

    public List<? extends Common$NameValuePairOrBuilder> getTagsOrBuilderList() {
        return this.tags;
    }

    public int getTagsCount() {
        return this.tags.size();
    }

    public Common$NameValuePair getTags(int index) {
        return this.tags.get(index);
    }

    public Common$NameValuePairOrBuilder getTagsOrBuilder(int index) {
        return this.tags.get(index);
    }

    /**
     * True only when field 5 was set; getFlag returns false both when it is absent and when it was
     * sent as false.
     */
    public boolean hasFlag() {
        return (this.bitField & 4) == 4;
    }

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * No field here is required, so the first call stores 1 and returns true, and every later call
     * returns the cached 1 as true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache first; computeMessageSize also makes root and each pair compute
        // their own sizes, which writeMessage needs for the length prefix.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeMessage(1, this.root);
        }
        if ((this.bitField & 2) == 2) {
            // Going through getNameBytes means a name held as a String is encoded once and then
            // kept as bytes for later writes.
            output.writeBytes(2, getNameBytes());
        }
        for (int i = 0; i < this.pairs.size(); i++) {
            output.writeMessage(3, this.pairs.get(i));
        }
        for (int i2 = 0; i2 < this.tags.size(); i2++) {
            output.writeMessage(4, this.tags.get(i2));
        }
        // The flag comes after both lists, keeping the output in field-number order 1 to 5, with
        // unknown fields after it.
        if ((this.bitField & 4) == 4) {
            output.writeBool(5, this.flag);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        // The cached size is reused without recomputing, so it stays correct only while fields are
        // not changed afterwards through the static setters.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.root);
        }
        if ((this.bitField & 2) == 2) {
            // Example: a 5-character ASCII name costs 1 tag byte, 1 length byte and 5 data bytes,
            // 7 in all.
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        for (int i = 0; i < this.pairs.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.pairs.get(i));
        }
        for (int i2 = 0; i2 < this.tags.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(4, this.tags.get(i2));
        }
        if ((this.bitField & 4) == 4) {
            // A bool costs 2 bytes: one tag byte and one value byte.
            size += CodedOutputStream.computeBoolSize(5, this.flag);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization writes whatever the superclass returns here in place of this object.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The third argument is ignored; it only gives this package-visible overload a signature
     * distinct from the private constructor.
     */
    TaggedNameValues(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                     BuilderMarker builderMarker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    TaggedNameValues(GeneratedMessage.Builder builder, BuilderMarker builderMarker) {
        this((GeneratedMessage.Builder<?>) builder);
    }

    // Field accessors used by the builder.
    static ServerInfo setRoot(TaggedNameValues message, ServerInfo value) {
        // These writes bypass immutability and do not reset memoizedSerializedSize, so they must
        // happen before the size is first computed; no setter here touches the presence bits,
        // which take a separate setBitField call.
        message.root = value;
        return value;
    }

    static Object setName(TaggedNameValues message, Object value) {
        // Callers must pass a String or a ByteString, because getName casts anything that is not a
        // String to ByteString.
        message.name = value;
        return value;
    }

    static List setPairs(TaggedNameValues message, List value) {
        message.pairs = value;
        return value;
    }

    static List setTags(TaggedNameValues message, List value) {
        message.tags = value;
        return value;
    }

    static boolean setFlag(TaggedNameValues message, boolean value) {
        message.flag = value;
        return value;
    }

    static int setBitField(TaggedNameValues message, int value) {
        // Replaces the whole bit set rather than OR-ing into it, so callers pass every presence
        // bit at once.
        message.bitField = value;
        return value;
    }

    static Object getName(TaggedNameValues message) {
        return message.name;
    }

    static List getPairs(TaggedNameValues message) {
        return message.pairs;
    }

    static List getTags(TaggedNameValues message) {
        return message.tags;
    }

    /**
     * All three of these methods return the same inherited alwaysUseFieldBuilders flag.
     */
    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean usesFieldBuildersOnly() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }
}
