/*
 * Holds a protobuf message with nine fields: a nested ConfigFlags header, a repeated NamedPair
 * list, three optional booleans, three repeated string lists and an optional string. The static
 * parseFrom and parseDelimitedFrom methods hand their input to PARSER. Tag-by-tag reading is done
 * by the private stream constructor, which is reached through the package constructor that takes a
 * BuilderMarker. That constructor records which singular fields were present in bitField0_. Output
 * runs the other way: writeTo first calls getSerializedSize, which memoizes the byte count, then
 * emits the present fields in field-number order and finally the unknown fields. Package-level
 * static setters and readers let builder code reach the private fields directly.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends GeneratedMessage
        implements SnapshotOrBuilder {

    /**
     * Builds a message from a builder's state and keeps the builder's unknown fields, so writeTo
     * emits them again unchanged.
     */
    private ConfigMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. The flag is ignored and no field is set here, so the
     * static block at the end of the class must call initFields before any getter on the default
     * instance runs.
     */
    private ConfigMessage(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ConfigMessage defaultInstance = new ConfigMessage(true);

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ConfigMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Holds fields whose tags have no case in the parser. They are kept, counted by
     * getSerializedSize and appended last by writeTo.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private ConfigMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int i = AgentState.mode;
        // Defaults are set first so a field absent from the input reads as its default, for
        // example an empty entries list rather than null.
        initFields();
        // These local bits mark which repeated lists this parse has replaced with fresh mutable
        // lists: 0x02 for entries, 0x20 for names, 0x40 for scoring and 0x80 for markers. The
        // finally block reads them to freeze exactly those lists.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // A tag is the field number shifted left three bits, ORed with the wire type.
                // readTag returns 0 at the end of input, which sets done.
                int tag = input.readTag();
                // with a non-zero mode each case falls through to the next one
                switch (tag) {
                    case 0:
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                    // Tags without a case go to parseUnknownField, which stores them in the
                    // unknown-field builder. A false return from it, as for an end-group tag,
                    // stops parsing.
                    default:
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                    // Tag 10 is field 1 with the length-delimited wire type (1<<3|2). If a header
                    // was already read, the new one is merged into the earlier value through a
                    // builder instead of replacing it, so repeated header occurrences combine.
                    case 10:
                        SettingsBuilder5 subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.createBuilder();
                        }
                        header = input.readMessage(ConfigFlags.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeOther(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        if (i == 0) {
                            continue;
                        }
                    // Tag 18 is field 2 (2<<3|2). The first entry swaps the shared empty default
                    // for a new ArrayList, and later entries append to it.
                    case 18:
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            entries = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        entries.add(input.readMessage(NamedPair.PARSER, extensionRegistry));
                        if (i == 0) {
                            continue;
                        }
                    // Tags 24, 32 and 40 are fields 3, 4 and 5 read as varints, for example 3<<3|0
                    // = 24. A later occurrence overwrites an earlier one, and the presence bit is
                    // set either way.
                    case 24:
                        bitField0_ |= 0x00000002;
                        enabled = input.readBool();
                        if (i == 0) {
                            continue;
                        }
                    case 32:
                        bitField0_ |= 0x00000004;
                        debug = input.readBool();
                        if (i == 0) {
                            continue;
                        }
                    case 40:
                        bitField0_ |= 0x00000008;
                        strict = input.readBool();
                        if (i == 0) {
                            continue;
                        }
                    // Tags 50, 58 and 66 are fields 6, 7 and 8. Each element is read as raw bytes,
                    // and LazyStringArrayList decodes it only when it is read as a String.
                    case 50:
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            names = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        names.add(input.readBytes());
                        if (i == 0) {
                            continue;
                        }
                    case 58:
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            scoring = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        scoring.add(input.readBytes());
                        if (i == 0) {
                            continue;
                        }
                    case 66:
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            markers = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        markers.add(input.readBytes());
                        if (i == 0) {
                            continue;
                        }
                    // Tag 74 is field 9 (9<<3|2). It is stored as a ByteString and decoded on
                    // demand by getDetails.
                    case 74:
                        bitField0_ |= 0x00000010;
                        comment = input.readBytes();
                }
            } while (i == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partially built message lets the caller inspect the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rethrown as the protobuf parse exception, carrying the
            // partial message as well.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Only lists created by this parse are wrapped
            // read-only; lists the input never touched keep the shared empty defaults from
            // initFields.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                entries = Collections.unmodifiableList(entries);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                names = new UnmodifiableLazyStringList(names);
            }
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                scoring = new UnmodifiableLazyStringList(
                        scoring);
            }
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                markers = new UnmodifiableLazyStringList(
                        markers);
            }
            // The unknown fields collected so far are frozen even when parsing stopped early.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getConfigMessageDescriptor();
    }

    /**
     * Maps this class and ConfigBuilder2 onto the descriptor for reflection-based field access,
     * ensuring the accessors are initialized on each request.
     */
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getConfigMessageAccessorTable()
                .ensureFieldAccessorsInitialized(
                        ConfigMessage.class, ConfigBuilder2.class);
    }

    public static Parser<ConfigMessage> PARSER =
            new ConfigMessageParser();

    @Override
    public Parser<ConfigMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits for the singular fields: 0x01 header, 0x02 enabled, 0x04 debug, 0x08 strict
     * and 0x10 comment. Repeated fields have no bit; their size is their presence.
     */
    private int bitField0_;
    public static final int HEADER_FIELD_NUMBER = 1;
    private ConfigFlags header;

    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the default ConfigFlags, not null, when hasHeader is false.
     */
    public ConfigFlags getHeader() {
        return header;
    }

    public ConfigFlagsOrBuilder getHeaderOrBuilder() {
        return header;
    }

    public static final int ENTRIES_FIELD_NUMBER = 2;
    private List<NamedPair> entries;

    public List<NamedPair> getEntriesList() {
        return entries;
    }

    /**
     * Returns the same list as getEntriesList, typed as the OrBuilder interface.
     */
    public List<? extends EntryOrBuilder>
    getEntriesOrBuilderList() {
        return entries;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public NamedPair getEntries(int index) {
        return entries.get(index);
    }

    public EntryOrBuilder getEntriesOrBuilder(
            int index) {
        return entries.get(index);
    }

    public static final int ENABLED_FIELD_NUMBER = 3;
    private boolean enabled;

    /**
     * Reports whether field 3 (enabled) was set. hasEnd returns the stored value itself, which is
     * false when the field is unset.
     */
    public boolean hasStart() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean hasEnd() {
        return enabled;
    }

    public static final int DEBUG_FIELD_NUMBER = 4;
    private boolean debug;

    /**
     * Reports whether field 4 (debug) was set; hasCount returns the value.
     */
    public boolean hasDuration() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean hasCount() {
        return debug;
    }

    public static final int STRICT_FIELD_NUMBER = 5;
    private boolean strict;

    /**
     * Reports whether field 5 (strict) was set; hasTarget returns the value.
     */
    public boolean hasSource() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasTarget() {
        return strict;
    }

    public static final int NAMES_FIELD_NUMBER = 6;
    private LazyStringList names;

    /**
     * The getLabels methods read field 6 (names), getTags field 7 (scoring) and getValues field 8
     * (markers). Index getters throw IndexOutOfBoundsException outside 0 to count minus 1.
     */
    public List<String>
    getLabelsList() {
        return names;
    }

    public int getLabelsCount() {
        return names.size();
    }

    public String getLabels(int index) {
        return names.get(index);
    }

    /**
     * Returns the element's UTF-8 bytes without decoding them to a String.
     */
    public ByteString
    getLabelsBytes(int index) {
        return names.getByteString(index);
    }

    public static final int SCORING_FIELD_NUMBER = 7;
    private LazyStringList scoring;

    public List<String>
    getTagsList() {
        return scoring;
    }

    public int getTagsCount() {
        return scoring.size();
    }

    public String getTags(int index) {
        return scoring.get(index);
    }

    public ByteString
    getTagsBytes(int index) {
        return scoring.getByteString(index);
    }

    public static final int MARKERS_FIELD_NUMBER = 8;
    private LazyStringList markers;

    public List<String>
    getValuesList() {
        return markers;
    }

    public int getValuesCount() {
        return markers.size();
    }

    public String getValues(int index) {
        return markers.get(index);
    }

    public ByteString
    getValuesBytes(int index) {
        return markers.getByteString(index);
    }

    public static final int COMMENT_FIELD_NUMBER = 9;
    /**
     * Holds either a String or a ByteString. The two getters below convert to the form they return
     * and cache that form back in this field.
     */
    private Object comment;

    public boolean hasDetails() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * A ByteString is decoded, and the String cached, only when the bytes are valid UTF-8. Invalid
     * bytes are decoded again on every call, while their original form stays available to
     * getDetailsBytes and writeTo.
     */
    public String getDetails() {
        Object ref = comment;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                comment = s;
            }
            return s;
        }
    }

    /**
     * Encodes a cached String once and stores the resulting ByteString, so repeated serialization
     * does not encode it again.
     */
    public ByteString
    getDetailsBytes() {
        Object ref = comment;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            comment = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets every field to its protobuf default. The lists are shared immutable empty instances,
     * which parsing replaces rather than appends to.
     */
    private void initFields() {
        header = ConfigFlags.getDefaultInstance();
        entries = Collections.emptyList();
        enabled = false;
        debug = false;
        strict = false;
        names = LazyStringArrayList.EMPTY;
        scoring = LazyStringArrayList.EMPTY;
        markers = LazyStringArrayList.EMPTY;
        comment = "";
    }

    /**
     * A value of -1 means not yet checked and 1 means initialized. With no required fields,
     * isInitialized always ends up true.
     */
    private byte memoizedInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int i = AgentState.mode;
        // Computing the size first memoizes the sizes of this message and its nested messages,
        // which writeMessage uses for the length prefixes.
        getSerializedSize();
        // Fields are written in field-number order 1 to 9. Each singular field is written only
        // when its presence bit is set, and each repeated element is written with its own tag.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header);
        }
        for (int index = 0; index < entries.size(); index++) {
            output.writeMessage(2, entries.get(index));
            if (i != 0) break;
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBool(3, enabled);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(4, debug);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBool(5, strict);
        }
        for (int i2 = 0; i2 < names.size(); i2++) {
            output.writeBytes(6, names.getByteString(i2));
            if (i != 0) break;
        }
        for (int i3 = 0; i3 < scoring.size(); i3++) {
            output.writeBytes(7, scoring.getByteString(i3));
            if (i != 0) break;
        }
        for (int i4 = 0; i4 < markers.size(); i4++) {
            output.writeBytes(8, markers.getByteString(i4));
            if (i != 0) break;
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // Goes through getDetailsBytes so a String value is encoded once and cached.
            output.writeBytes(9, getDetailsBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Holds -1 until the size is first computed; after that, getSerializedSize returns the stored
     * count without recomputing it.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        int i1 = AgentState.mode;
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size.
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        for (int i = 0; i < entries.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, entries.get(i));
            if (i1 != 0) break;
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBoolSize(3, enabled);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBoolSize(4, debug);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBoolSize(5, strict);
        }
        {
            // Each repeated string adds its length-prefixed size here; the tags are counted
            // separately below.
            int dataSize = 0;
            for (int i = 0; i < names.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(names.getByteString(i));
                if (i1 != 0) break;
            }
            size += dataSize;
            // Each element carries a one-byte tag: field 6 with wire type 2 gives 6<<3|2 = 50,
            // which is below 128. For example, three names of 4 bytes each add 3 × (1 + 4) + 3 =
            // 18 bytes.
            size += 1 * getLabelsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < scoring.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(scoring.getByteString(i));
                if (i1 != 0) break;
            }
            size += dataSize;
            // Field 7 gives tag 58, which is also one byte per element.
            size += 1 * getTagsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < markers.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(markers.getByteString(i));
                if (i1 != 0) break;
            }
            size += dataSize;
            // Field 8 gives tag 66, which is also one byte per element.
            size += 1 * getValuesList().size();
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(9, getDetailsBytes());
        }
        // Unknown fields are counted so they survive a round trip unchanged.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ConfigMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConfigMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConfigMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConfigMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConfigMessage parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ConfigMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static ConfigMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ConfigMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ConfigMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ConfigMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ConfigBuilder2 newBuilder() {
        return ConfigBuilder2.newBuilder();
    }

    public ConfigBuilder2 newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from a fresh builder from newBuilder and hands prototype to mergeConfig before
     * returning that builder.
     */
    public static ConfigBuilder2 newBuilder(ConfigMessage prototype) {
        return newBuilder().mergeConfig(prototype);
    }

    public ConfigBuilder2 toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected
    ConfigBuilder2 newBuilderForType(
            BuilderParent parent) {
        // Passes the enclosing parent builder, with null as the second argument, to the
        // ConfigBuilder2 constructor.
        return new ConfigBuilder2(parent, null);
    }

    /**
     * Package-level entry to the private parsing constructor; the BuilderMarker argument only
     * selects this overload.
     */
    ConfigMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                  BuilderMarker access) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Returns the static alwaysUseFieldBuilders flag inherited from GeneratedMessage.
     */
    static boolean useFieldBuildersOnInit() {
        return alwaysUseFieldBuilders;
    }

    ConfigMessage(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * Each static setter writes one private field directly and returns the value it stored. None
     * of them touches bitField0_, so presence must be set separately through setBitField.
     */
    static ConfigFlags setHeader(ConfigMessage message, ConfigFlags header) {
        message.header = header;
        return header;
    }

    /**
     * Stores the list exactly as given, without copying or wrapping it.
     */
    static List setEntries(ConfigMessage message, List entries) {
        message.entries = entries;
        return entries;
    }

    static boolean setEnabled(ConfigMessage message, boolean enabled) {
        message.enabled = enabled;
        return enabled;
    }

    static boolean setDebug(ConfigMessage message, boolean debug) {
        message.debug = debug;
        return debug;
    }

    static boolean setStrict(ConfigMessage message, boolean strict) {
        message.strict = strict;
        return strict;
    }

    static LazyStringList setNames(ConfigMessage message, LazyStringList names) {
        message.names = names;
        return names;
    }

    static LazyStringList setScoring(ConfigMessage message, LazyStringList scoring) {
        message.scoring = scoring;
        return scoring;
    }

    static LazyStringList setMarkers(ConfigMessage message, LazyStringList markers) {
        message.markers = markers;
        return markers;
    }

    static Object setComment(ConfigMessage message, Object comment) {
        message.comment = comment;
        return comment;
    }

    /**
     * Replaces all presence bits at once, using the layout described at bitField0_.
     */
    static int setBitField(ConfigMessage message, int bitField) {
        message.bitField0_ = bitField;
        return bitField;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    static List entriesOf(ConfigMessage message) {
        return message.entries;
    }

    static boolean useFieldBuildersOnMerge() {
        return alwaysUseFieldBuilders;
    }

    static LazyStringList namesOf(ConfigMessage message) {
        return message.names;
    }

    static LazyStringList scoringOf(ConfigMessage message) {
        return message.scoring;
    }

    static LazyStringList markersOf(ConfigMessage message) {
        return message.markers;
    }

    /**
     * Returns the raw String or ByteString without converting it.
     */
    static Object commentOf(ConfigMessage message) {
        return message.comment;
    }

    static {
        // Runs after defaultInstance and PARSER are assigned, so the default instance's fields are
        // filled before class initialization completes.
        defaultInstance.initFields();
    }
}
