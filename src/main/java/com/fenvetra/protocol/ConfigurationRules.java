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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fenvetra.protocol.agent.util.AgentState;

/**
 * Immutable protobuf message holding repeated string, message and detail lists plus optional flags
 * and two int32 values. Instances come from the default instance, a builder or the wire parser.
 */
public final class ConfigurationRules
        extends GeneratedMessage
        implements TransactionDefinitionOrBuilder {
    /**
     * Shared empty message; every field holds the defaults from initFields and no presence bit is
     * set.
     */
    private static final ConfigurationRules DEFAULT_INSTANCE;
    public static Parser<ConfigurationRules> PARSER = new TierParser();
    public static final int NAMES_FIELD_NUMBER = 2;
    public static final int ALIASES_FIELD_NUMBER = 3;
    public static final int ENTRIES_FIELD_NUMBER = 4;
    public static final int ITEMS_FIELD_NUMBER = 5;
    public static final int RECORDS_FIELD_NUMBER = 6;
    public static final int ENABLED_FIELD_NUMBER = 7;
    public static final int VERBOSE_FIELD_NUMBER = 8;
    public static final int CACHED_FIELD_NUMBER = 9;
    public static final int RULES_FIELD_NUMBER = 10;
    public static final int STRICT_FIELD_NUMBER = 11;
    public static final int OVERRIDES_FIELD_NUMBER = 12;
    public static final int TIMEOUT_FIELD_NUMBER = 13;
    public static final int RETRIES_FIELD_NUMBER = 14;
    public static final int ACTIVE_FIELD_NUMBER = 15;
    public static final int TRUSTED_FIELD_NUMBER = 16;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits for the scalar fields: 0x1 enabled, 0x2 verbose, 0x4 cached, 0x8 strict, 0x10
     * timeout, 0x20 retries, 0x40 active, 0x80 trusted. A bit is set only when the value was
     * parsed or set, so a false or 0 value with the bit set is still written out.
     */
    private int bitField;
    private LazyStringList names;
    private LazyStringList aliases;
    private List<ProfileRecord> entries;
    private List<RecordEntry> items;
    private List<EntryInfo> records;
    private boolean enabled;
    private boolean verbose;
    private boolean cached;
    private List<Detail> rules;
    private boolean strict;
    private List<Detail> overrides;
    private int timeout;
    private int retries;
    private boolean active;
    private boolean trusted;
    /**
     * -1 means not yet computed; otherwise 1 or 0 caches the isInitialized result.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed. Safe to cache because the message is never changed after it is
     * built.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;


    static {
        DEFAULT_INSTANCE = new ConfigurationRules(true);
        DEFAULT_INSTANCE.initFields();
    }


    /**
     * Takes unknown fields from the builder. The field values are filled in afterward by the
     * builder through the static set* accessors.
     */
    private ConfigurationRules(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It skips the builder and leaves the fields to
     * initFields.
     */
    private ConfigurationRules(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }


    public static ConfigurationRules getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ConfigurationRules getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag and value pairs until tag 0 (end of input) or until parseUnknownField reports an
     * end-group tag. A field that repeats on the wire overwrites a scalar and appends to a list.
     */
    private ConfigurationRules(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int passFlag = AgentState.SINGLE_PASS;
        this.memoizedIsInitialized = -1;

        this.memoizedSerializedSize = -1;
        // Fields start at their defaults, so absent fields read as empty, false or 0.
        initFields();
        // Tracks which repeated fields got a fresh mutable list in this parse. The bits 0x1 to
        // 0x10, 0x100 and 0x400 mirror field order, and bits 0x20 to 0x80 and 0x200 go unused. A
        // list is never appended to while it is still the shared empty default.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // Tag = field number << 3 | wire type. For example, 18 = 2<<3|2 is a
                // length-delimited field 2, and 56 = 7<<3|0 is a varint field 7.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 18:
                        if ((mutable_bitField0_ & 0x1) != 1) {
                            this.names = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x1;
                        }
                        // The bytes are kept raw; LazyStringArrayList decodes them to a String
                        // only when it is read.
                        this.names.add(input.readBytes());
                        break;
                    case 26:
                        if ((mutable_bitField0_ & 0x2) != 2) {
                            this.aliases = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x2;
                        }
                        this.aliases.add(input.readBytes());
                        break;
                    case 34:
                        if ((mutable_bitField0_ & 0x4) != 4) {
                            this.entries = new ArrayList();
                            mutable_bitField0_ |= 0x4;
                        }
                        this.entries.add(input.readMessage(ProfileRecord.PARSER, extensionRegistry));
                        break;
                    case 42:
                        if ((mutable_bitField0_ & 0x8) != 8) {
                            this.items = new ArrayList();
                            mutable_bitField0_ |= 0x8;
                        }
                        this.items.add(input.readMessage(RecordEntry.PARSER, extensionRegistry));
                        break;
                    case 50:
                        if ((mutable_bitField0_ & 0x10) != 16) {
                            this.records = new ArrayList();
                            mutable_bitField0_ |= 0x10;
                        }
                        this.records.add(input.readMessage(EntryInfo.PARSER, extensionRegistry));
                        break;
                    case 56:
                        this.bitField |= 0x1;
                        this.enabled = input.readBool();
                        break;
                    case 64:
                        this.bitField |= 0x2;
                        this.verbose = input.readBool();
                        break;
                    case 72:
                        this.bitField |= 0x4;
                        this.cached = input.readBool();
                        break;
                    case 82:
                        if ((mutable_bitField0_ & 0x100) != 256) {
                            this.rules = new ArrayList();
                            mutable_bitField0_ |= 0x100;
                        }
                        this.rules.add(input.readMessage(Detail.PARSER, extensionRegistry));
                        break;
                    case 88:
                        this.bitField |= 0x8;
                        this.strict = input.readBool();
                        break;
                    case 98:
                        if ((mutable_bitField0_ & 0x400) != 1024) {
                            this.overrides = new ArrayList();
                            mutable_bitField0_ |= 0x400;
                        }
                        this.overrides.add(input.readMessage(Detail.PARSER, extensionRegistry));
                        break;
                    case 104:
                        this.bitField |= 0x10;
                        this.timeout = input.readInt32();
                        break;
                    case 112:
                        this.bitField |= 0x20;
                        this.retries = input.readInt32();
                        break;
                    case 120:
                        this.bitField |= 0x40;
                        this.active = input.readBool();
                        break;
                    // Tag 128 = 16<<3|0, the first field whose tag needs a two-byte varint.
                    case 128:
                        this.bitField |= 0x80;
                        this.trusted = input.readBool();
                        break;
                    // An unrecognised field number, or a known number with an unexpected wire
                    // type, is kept in unknownFields. It is written back out unchanged after the
                    // known fields.
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }

                if (passFlag == 0)
                    continue;
                done = true;
            } while (passFlag == 0);

        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can inspect what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutable_bitField0_ & 0x1) == 1) {
                this.names = new UnmodifiableLazyStringList(this.names);
            }
            if ((mutable_bitField0_ & 0x2) == 2) {
                this.aliases = new UnmodifiableLazyStringList(this.aliases);
            }
            if ((mutable_bitField0_ & 0x4) == 4) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutable_bitField0_ & 0x8) == 8) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 0x10) == 16) {
                this.records = Collections.unmodifiableList(this.records);
            }
            if ((mutable_bitField0_ & 0x100) == 256) {
                this.rules = Collections.unmodifiableList(this.rules);
            }
            if ((mutable_bitField0_ & 0x400) == 1024) {
                this.overrides = Collections.unmodifiableList(this.overrides);
            }
            // Unknown fields are frozen last, so they include everything consumed before an error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }


    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors5.getConfigurationRulesDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table binding this class and PayloadBuilder to the descriptor. It is
        // initialised lazily on first use.
        return ProtoDescriptors5.getConfigurationRulesFieldAccessorTable().ensureFieldAccessorsInitialized(ConfigurationRules.class, PayloadBuilder.class);
    }


    public Parser<ConfigurationRules> getParserForType() {
        return PARSER;
    }


    public List<String> getNamesList() {
        return this.names;
    }

    public int getNamesCount() {
        return this.names.size();
    }

    public String getNames(int index) {
        return (String) this.names.get(index);
    }

    public ByteString getNamesBytes(int index) {
        return this.names.getByteString(index);
    }


    public List<String> getValuesList() {
        return this.aliases;
    }

    public int getValuesCount() {
        return this.aliases.size();
    }

    public String getValues(int index) {
        return (String) this.aliases.get(index);
    }

    public ByteString getValuesBytes(int index) {
        return this.aliases.getByteString(index);
    }

    public List<ProfileRecord> getRulesList() {
        return this.entries;
    }

    public List<? extends SettingsOrBuilder5> getRuleOrBuilderList() {
        return this.entries;
    }

    public int getRulesCount() {
        return this.entries.size();
    }

    public ProfileRecord getRules(int index) {
        return this.entries.get(index);
    }

    public SettingsOrBuilder5 getRuleOrBuilder(int index) {
        return this.entries.get(index);
    }

    public List<RecordEntry> getMatchesList() {
        return this.items;
    }

    public List<? extends ConfigOrBuilder6> getMatchOrBuilderList() {
        return this.items;
    }

    public int getMatchesCount() {
        return this.items.size();
    }

    public RecordEntry getMatches(int index) {
        return this.items.get(index);
    }

    public ConfigOrBuilder6 getMatchOrBuilder(int index) {
        return this.items.get(index);
    }

    public List<EntryInfo> getFiltersList() {
        return this.records;
    }

    public List<? extends TextFieldOrBuilder> getFilterOrBuilderList() {
        return this.records;
    }

    public int getFiltersCount() {
        return this.records.size();
    }

    public EntryInfo getFilters(int index) {
        return this.records.get(index);
    }

    public TextFieldOrBuilder getFilterOrBuilder(int index) {
        return this.records.get(index);
    }

    public boolean hasEnabled() {
        return ((this.bitField & 0x1) == 1);
    }

    public boolean hasMode() {
        return this.enabled;
    }

    public boolean hasScope() {
        return ((this.bitField & 0x2) == 2);
    }

    public boolean hasPriority() {
        return this.verbose;
    }

    public boolean hasLabel() {
        return ((this.bitField & 0x4) == 4);
    }

    public boolean hasDescription() {
        return this.cached;
    }

    public List<Detail> getTagsList() {
        return this.rules;
    }

    public List<? extends DetailOrBuilder> getExtensionsList() {
        return this.rules;
    }

    public int getTagsCount() {
        return this.rules.size();
    }

    public Detail getTags(int index) {
        return this.rules.get(index);
    }

    public DetailOrBuilder getExtensions(int index) {
        return this.rules.get(index);
    }

    public boolean hasTimeout() {
        return ((this.bitField & 0x8) == 8);
    }

    public boolean hasRetry() {
        return this.strict;
    }

    public List<Detail> getLimitsList() {
        return this.overrides;
    }

    public List<? extends DetailOrBuilder> getOptionsList() {
        return this.overrides;
    }

    public int getLimitsCount() {
        return this.overrides.size();
    }

    public Detail getLimits(int index) {
        return this.overrides.get(index);
    }

    public DetailOrBuilder getOption(int index) {
        return this.overrides.get(index);
    }

    public boolean hasActive() {
        return ((this.bitField & 0x10) == 16);
    }

    public int getWeight() {
        return this.timeout;
    }

    public boolean hasWeight() {
        return ((this.bitField & 0x20) == 32);
    }

    public int getOrder() {
        return this.retries;
    }

    public boolean hasOrder() {
        return ((this.bitField & 0x40) == 64);
    }

    public boolean hasOwner() {
        return this.active;
    }

    public boolean hasVersion() {
        return ((this.bitField & 0x80) == 128);
    }

    public boolean hasCreated() {
        return this.trusted;
    }


    /**
     * Default values for every field. The empty list constants are shared and immutable, which is
     * why the parser replaces them before adding.
     */
    private void initFields() {
        this.names = LazyStringArrayList.EMPTY;
        this.aliases = LazyStringArrayList.EMPTY;
        this.entries = Collections.emptyList();
        this.items = Collections.emptyList();
        this.records = Collections.emptyList();
        this.enabled = false;
        this.verbose = false;
        this.cached = false;
        this.rules = Collections.emptyList();
        this.strict = false;
        this.overrides = Collections.emptyList();
        this.timeout = 0;
        this.retries = 0;
        this.active = false;
        this.trusted = false;
    }

    /**
     * No field of this message is required, so the answer is always true. It is cached only to
     * follow the memo convention.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return (isInitialized == 1);
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending field number. Repeated entries are written in list order,
     * and unknown fields come last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int passFlag = AgentState.SINGLE_PASS;
        int i = 0;
        // Fills the memoized sizes of this message and its nested messages first; writeMessage
        // prefixes each nested message with that length.
        getSerializedSize();
        do {
            if (i >= this.names.size()) break;
            // The raw bytes are written, so a name that is never read as a String is never decoded
            // or re-encoded.
            output.writeBytes(2, this.names.getByteString(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        i = 0;
        do {
            if (i >= this.aliases.size()) break;
            output.writeBytes(3, this.aliases.getByteString(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        i = 0;
        do {
            if (i >= this.entries.size()) break;
            output.writeMessage(4, this.entries.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        i = 0;
        do {
            if (i >= this.items.size()) break;
            output.writeMessage(5, this.items.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        i = 0;
        do {
            if (i >= this.records.size()) break;
            output.writeMessage(6, this.records.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        if ((this.bitField & 0x1) == 1) {
            output.writeBool(7, this.enabled);
        }
        if ((this.bitField & 0x2) == 2) {
            output.writeBool(8, this.verbose);
        }
        if ((this.bitField & 0x4) == 4) {
            output.writeBool(9, this.cached);
        }
        i = 0;
        do {
            if (i >= this.rules.size()) break;
            output.writeMessage(10, this.rules.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        if ((this.bitField & 0x8) == 8) {
            output.writeBool(11, this.strict);
        }
        i = 0;
        do {
            if (i >= this.overrides.size()) break;
            output.writeMessage(12, this.overrides.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        if ((this.bitField & 0x10) == 16) {
            output.writeInt32(13, this.timeout);
        }
        if ((this.bitField & 0x20) == 32) {
            output.writeInt32(14, this.retries);
        }
        if ((this.bitField & 0x40) == 64) {
            output.writeBool(15, this.active);
        }
        if ((this.bitField & 0x80) == 128) {
            output.writeBool(16, this.trusted);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * The byte count that writeTo produces, cached after the first call. Scalar fields count only
     * when their presence bit is set.
     */
    public int getSerializedSize() {
        int passFlag = AgentState.SINGLE_PASS;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        int dataSize = 0;
        int i = 0;
        do {
            if (i >= this.names.size()) break;
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.names.getByteString(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        // Each name costs its length varint plus bytes, and line 582 adds one tag byte per entry
        // because field 2 fits a one-byte tag. For example, names "ab" and "c" give (1+2)+(1+1)+2
        // = 7.
        size += dataSize;
        size += 1 * getNamesList().size();
        dataSize = 0;
        i = 0;
        do {
            if (i >= this.aliases.size()) break;
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.aliases.getByteString(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        size += dataSize;
        size += 1 * getValuesList().size();
        i = 0;
        do {
            if (i >= this.entries.size()) break;
            // computeMessageSize includes the tag, the length varint and the nested message's own
            // serialized size.
            size += CodedOutputStream.computeMessageSize(4, this.entries.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        i = 0;
        do {
            if (i >= this.items.size()) break;
            size += CodedOutputStream.computeMessageSize(5, this.items.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        i = 0;
        do {
            if (i >= this.records.size()) break;
            size += CodedOutputStream.computeMessageSize(6, this.records.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        if ((this.bitField & 0x1) == 1) {
            size += CodedOutputStream.computeBoolSize(7, this.enabled);
        }
        if ((this.bitField & 0x2) == 2) {
            size += CodedOutputStream.computeBoolSize(8, this.verbose);
        }
        if ((this.bitField & 0x4) == 4) {
            size += CodedOutputStream.computeBoolSize(9, this.cached);
        }
        i = 0;
        do {
            if (i >= this.rules.size()) break;
            size += CodedOutputStream.computeMessageSize(10, this.rules.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        if ((this.bitField & 0x8) == 8) {
            size += CodedOutputStream.computeBoolSize(11, this.strict);
        }
        i = 0;
        do {
            if (i >= this.overrides.size()) break;
            size += CodedOutputStream.computeMessageSize(12, this.overrides.get(i));
            i++;
            if (passFlag != 0) break;
        } while (passFlag == 0);
        if ((this.bitField & 0x10) == 16) {
            size += CodedOutputStream.computeInt32Size(13, this.timeout);
        }
        if ((this.bitField & 0x20) == 32) {
            size += CodedOutputStream.computeInt32Size(14, this.retries);
        }
        if ((this.bitField & 0x40) == 64) {
            size += CodedOutputStream.computeBoolSize(15, this.active);
        }
        if ((this.bitField & 0x80) == 128) {
            // Field 16's tag takes two bytes, so each of these booleans costs 3 bytes.
            size += CodedOutputStream.computeBoolSize(16, this.trusted);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }


    /**
     * Java serialization goes through the protobuf superclass, which replaces the object with a
     * serialized form of its bytes.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }


    /**
     * All parseFrom variants delegate to PARSER, which runs the stream constructor. Malformed
     * input raises InvalidProtocolBufferException.
     */
    public static ConfigurationRules parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ConfigurationRules) PARSER.parseFrom(data);
    }

    public static ConfigurationRules parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfigurationRules) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConfigurationRules parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ConfigurationRules) PARSER.parseFrom(data);
    }

    public static ConfigurationRules parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfigurationRules) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConfigurationRules parseFrom(InputStream input) throws IOException {
        return (ConfigurationRules) PARSER.parseFrom(input);
    }

    public static ConfigurationRules parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConfigurationRules) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static ConfigurationRules parseDelimitedFrom(InputStream input) throws IOException {
        return (ConfigurationRules) PARSER.parseDelimitedFrom(input);
    }

    public static ConfigurationRules parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConfigurationRules) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ConfigurationRules parseFrom(CodedInputStream input) throws IOException {
        return (ConfigurationRules) PARSER.parseFrom(input);
    }

    public static ConfigurationRules parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConfigurationRules) PARSER.parseFrom(input, extensionRegistry);
    }

    public static PayloadBuilder newBuilder() {
        return PayloadBuilder.newBuilder();
    }

    public PayloadBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * A new builder pre-filled by merging every set field of the prototype.
     */
    public static PayloadBuilder newBuilderFrom(ConfigurationRules prototype) {
        return newBuilder().mergeFromValue(prototype);
    }

    public PayloadBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Builder nested in a parent builder, so changes to it propagate up to the parent.
     */
    protected PayloadBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new PayloadBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }


    /**
     * Package-level entry for PARSER into the private stream constructor; the marker only tells
     * the overloads apart.
     */
    ConfigurationRules(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * When the library flag is on, builders always create nested field builders rather than plain
     * lists.
     */
    static boolean shouldUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }


    ConfigurationRules(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }


    /**
     * Package-level setters let the builder fill a new instance after construction. The list
     * passed in is stored as-is, so the caller decides whether it may still be modified.
     */
    static LazyStringList setNames(ConfigurationRules obj, LazyStringList value) {
        obj.names = value;
        return value;
    }


    static LazyStringList setAliases(ConfigurationRules obj, LazyStringList value) {
        obj.aliases = value;
        return value;
    }


    static List setEntries(ConfigurationRules obj, List value) {
        obj.entries = value;
        return value;
    }


    static List setItems(ConfigurationRules obj, List value) {
        obj.items = value;
        return value;
    }


    static List setRecords(ConfigurationRules obj, List value) {
        obj.records = value;
        return value;
    }


    static boolean setEnabled(ConfigurationRules obj, boolean value) {
        obj.enabled = value;
        return value;
    }


    static boolean setVerbose(ConfigurationRules obj, boolean value) {
        obj.verbose = value;
        return value;
    }


    static boolean setCached(ConfigurationRules obj, boolean value) {
        obj.cached = value;
        return value;
    }


    static List setRules(ConfigurationRules obj, List value) {
        obj.rules = value;
        return value;
    }


    static boolean setStrict(ConfigurationRules obj, boolean value) {
        obj.strict = value;
        return value;
    }


    static List setOverrides(ConfigurationRules obj, List value) {
        obj.overrides = value;
        return value;
    }


    static int setTimeout(ConfigurationRules obj, int value) {
        obj.timeout = value;
        return value;
    }


    static int setRetries(ConfigurationRules obj, int value) {
        obj.retries = value;
        return value;
    }


    static boolean setActive(ConfigurationRules obj, boolean value) {
        obj.active = value;
        return value;
    }


    static boolean setTrusted(ConfigurationRules obj, boolean value) {
        obj.trusted = value;
        return value;
    }


    /**
     * Replaces the whole presence mask at once; the builder passes in the bits of the fields it
     * has set.
     */
    static int setBitField0(ConfigurationRules obj, int value) {
        obj.bitField = value;
        return value;
    }


    /**
     * Raw getters return the stored list itself, so the builder can share it without copying.
     */
    static LazyStringList getNamesRaw(ConfigurationRules obj) {
        return obj.names;
    }


    static LazyStringList getAliasesRaw(ConfigurationRules obj) {
        return obj.aliases;
    }


    static List getEntriesRaw(ConfigurationRules obj) {
        return obj.entries;
    }


    static boolean shouldUseItemsBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }


    static List getItemsRaw(ConfigurationRules obj) {
        return obj.items;
    }


    static boolean shouldUseRecordsBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }


    static List getRecordsRaw(ConfigurationRules obj) {
        return obj.records;
    }


    static boolean shouldUseRulesBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }


    static List getRulesRaw(ConfigurationRules obj) {
        return obj.rules;
    }


    static boolean shouldUseOverridesBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }


    static List getOverridesRaw(ConfigurationRules obj) {
        return obj.overrides;
    }


    static boolean shouldUseEntriesBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
}
