/*
 * Holds an immutable protobuf message with two singular sub-messages (fields 1 and 2), two
 * repeated lists of SessionInfo (fields 3 and 4), a boolean (field 5), a SessionInfo (field 6) and
 * a second boolean (field 7). The stream constructor reads tagged fields into these members,
 * records singular-field presence in presenceBits, and makes the lists unmodifiable at the end.
 * writeTo and getSerializedSize emit only present fields in field-number order, with unknown
 * fields last. Static assign and accessor methods let same-package builder code set fields
 * directly, and a shared default instance with no fields present backs getDefaultInstance.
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

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are created only through the private constructors below: from a builder, from a coded
 * stream, or the no-init form used for the default instance.
 */
public final class ConfigMessage2 extends
        GeneratedMessage implements
        RuleListOrBuilder2 {
    // Use ConfigMessage2.newBuilder() to construct.
    private ConfigMessage2(GeneratedMessage.Builder<?> builder) {
        // Unknown fields are taken from the same builder, so fields this class does not recognize
        // survive a build and are written back out by writeTo.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Skips initFields and starts with the shared empty unknown-field set; the static block calls
     * initFields afterwards for the default instance.
     */
    private ConfigMessage2(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Assigned once in the static block at the end of the class; getDefaultInstance,
     * defaultInstanceOf and getDefaultInstanceForType all return this same object.
     */
    private static final ConfigMessage2 defaultInstance;
    public static ConfigMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public ConfigMessage2 defaultInstanceOf() {
        return defaultInstance;
    }

    /**
     * Wire fields whose tag has no case below are kept here and appended after the known fields on
     * serialization.
     */
    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private ConfigMessage2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // a non-zero agent state stops parsing after the current step
        int state = AgentState.OK;
        // Resets every member to its default first, so fields missing from the input read as
        // defaults rather than null.
        initFields();
        // Local flags for the repeated fields: bit 4 marks that items has been swapped for a fresh
        // ArrayList, bit 8 the same for extras. They are separate from presenceBits, which tracks
        // singular fields only.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number*8+type; for example 10 is field
                // 1 with type 2 (length-delimited), and 40 is field 5 with type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means end of input, so done is set and continue then fails the loop
                    // test.
                    case 0:
                        done = true;
                        if (state == 0) continue;
                    // Any tag without its own case is stored in unknownFields; parseUnknownField
                    // returns false on an end-group tag, which also ends this message.
                    default: {
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (state == 0) continue;
                    }
                    // Field 1 (selector). If an earlier occurrence was already read (bit 1 set),
                    // the new value is merged into the old one through a builder, so repeated
                    // occurrences of a singular message field combine instead of the later one
                    // replacing the earlier.
                    case 10: {
                        TimedValueBuilder subBuilder = null;
                        if (((this.presenceBits & 1) == 1)) {
                            subBuilder = selector.toBuilder();
                        }
                        selector =
                                (Header) input.readMessage(Header.PARSER,
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(selector);
                            selector = subBuilder.buildPartial();
                        }
                        // Set only after the read succeeds, so hasHeader reports the field once it
                        // has actually been parsed.
                        this.presenceBits |= 1;
                        if (state == 0) continue;
                    }
                    // Field 2 (owner), merged with any earlier occurrence like field 1 and
                    // recorded in presence bit 2.
                    case 18: {
                        ProfileBuilder3 subBuilder = null;
                        if (((this.presenceBits & 2) == 2)) {
                            subBuilder = this.owner.toBuilderImpl();
                        }
                        owner =
                                (RecordEnvelope)
                                        input.readMessage(RecordEnvelope.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(owner);
                            owner = subBuilder.buildPartial();
                        }
                        this.presenceBits |= 2;
                        if (state == 0) continue;
                    }
                    // Field 3: each occurrence appends one SessionInfo to items; the first
                    // occurrence replaces the immutable empty default list with an ArrayList.
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            this.items =
                                    new ArrayList<SessionInfo>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        this.items.add(input.readMessage(SessionInfo.PARSER,
                                extensionRegistry));
                        if (state == 0) continue;
                    }
                    // Field 4 appends to extras the same way, guarded by local flag 8.
                    case 34: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            this.extras =
                                    new ArrayList<SessionInfo>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        this.extras.add(input.readMessage(SessionInfo.PARSER,
                                extensionRegistry));
                        if (state == 0) continue;
                    }
                    // Field 5 is a varint boolean; its presence bit 4 is set before readBool runs.
                    case 40: {
                        this.presenceBits |= 4;
                        this.enabled = input.readBool();
                        if (state == 0) continue;
                    }
                    // Field 6 (fallback), merged with any earlier occurrence like fields 1 and 2
                    // and recorded in presence bit 8.
                    case 50: {
                        TelemetryBatchBuilder subBuilder = null;
                        if (((this.presenceBits & 8) == 8)) {
                            subBuilder = fallback.createBuilderFrom();
                        }
                        fallback = (SessionInfo)
                                input.readMessage(SessionInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(fallback);
                            fallback = subBuilder.buildPartial();
                        }
                        this.presenceBits |= 8;
                        if (state == 0) continue;
                    }
                    // Field 7, the last known field, is a varint boolean recorded in presence bit
                    // 16; as the final case it leaves the switch instead of continuing.
                    case 56: {
                        this.presenceBits |= 16;
                        this.active = input.readBool();
                    }
                }
                // Every case above returns to the loop head with continue while state is zero, so
                // this check takes effect only once state is non-zero, ending the loop after the
                // current step.
                if (state != 0)
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the exception so callers can see what was
            // read before the failure; the finally block still seals the lists first.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException, so the
            // constructor throws a single checked exception type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only lists replaced with an ArrayList need wrapping; untouched lists are still the
            // immutable empty default.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                this.extras = Collections.unmodifiableList(this.extras);
            }
            // Built in finally, so unknown fields collected so far are kept even when parsing
            // fails part way.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Descriptor lookup is delegated to ProtoDescriptors4 and is used by reflection-based protobuf
     * code.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors4.getMessageDescriptor();
    }

    /**
     * Binds the descriptor's field accessors to this class and to ProfileBuilder4, its builder
     * type, for reflective get and set.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getConfigMessage2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        ConfigMessage2.class, ProfileBuilder4.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<ConfigMessage2> PARSER = new PgMessageParser();

    public Parser<ConfigMessage2>
    getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits for singular fields: 1 selector, 2 owner, 4 enabled, 8 fallback, 16 active.
     * For example, a message that carried only fields 1 and 7 holds 1|16 = 17. Repeated fields
     * need no bit, because an empty list already means absent.
     */
    private int presenceBits;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private Header selector;
    /**
     * hasHeader and getHeader cover field 1; getHeader returns the default Header, not null, when
     * the bit is clear.
     */
    public boolean hasHeader() {
        return ((this.presenceBits & 1) == 1);
    }
    public Header getHeader() {
        return selector;
    }
    /**
     * Returns the same selector object as getHeader, typed through SessionOrBuilder.
     */
    public SessionOrBuilder
    getFooter() {
        return selector;
    }
    /**
     * Tests bit 2, which the parser sets for field 2 (owner), not field 1.
     */
    public boolean hasFooter() {
        return ((this.presenceBits & 2) == 2);
    }
    public static final int OWNER_FIELD_NUMBER = 2;
    private RecordEnvelope owner;
    /**
     * Returns owner, or the RecordEnvelope default when field 2 was not read; getTrailer returns
     * the same object.
     */
    public RecordEnvelope getBody() {
        return owner;
    }
    public SettingsOrBuilder
    getTrailer() {
        return owner;
    }

    public static final int ITEMS_FIELD_NUMBER = 3;
    private java.util.List<SessionInfo> items;
    /**
     * Returns the list itself; after parsing it is unmodifiable or the immutable empty default, so
     * writes through it are rejected.
     */
    public java.util.List<SessionInfo> getItemList() {
        return this.items;
    }
    public List<? extends ExtendedConfigOrBuilder>
    getItemOrBuilderList() {
        return this.items;
    }
    public int getItemCount() {
        return this.items.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getItemCount()-1.
     */
    public SessionInfo getItem(int index) {
        return this.items.get(index);
    }
    public ExtendedConfigOrBuilder
    getItemOrBuilder(int index) {
        return this.items.get(index);
    }

    /**
     * Field 4 mirrors field 3, with the same element type and accessor shapes, but is kept in a
     * separate list.
     */
    public static final int EXTRAS_FIELD_NUMBER = 4;
    private java.util.List<SessionInfo> extras;
    public java.util.List<SessionInfo> getExtraList() {
        return this.extras;
    }
    public List<? extends ExtendedConfigOrBuilder>
    getExtraOrBuilderList() {
        return this.extras;
    }
    public int getExtraCount() {
        return this.extras.size();
    }
    public SessionInfo getExtra(int index) {
        return this.extras.get(index);
    }
    public ExtendedConfigOrBuilder
    getExtraOrBuilder(int index) {
        return this.extras.get(index);
    }

    public static final int ENABLED_FIELD_NUMBER = 5;
    private boolean enabled;
    /**
     * Tests presence bit 4, which is set when field 5 was read.
     */
    public boolean hasSummary() {
        return ((this.presenceBits & 4) == 4);
    }
    /**
     * Returns the value of field 5 itself, false when absent, unlike the has methods that read
     * presence bits.
     */
    public boolean hasDetail() {
        return enabled;
    }

    public static final int FALLBACK_FIELD_NUMBER = 6;
    private SessionInfo fallback;
    /**
     * hasOwner and getOwner cover field 6 (fallback), not field 2 (owner).
     */
    public boolean hasOwner() {
        return ((this.presenceBits & 8) == 8);
    }
    public SessionInfo getOwner() {
        return fallback;
    }
    public ExtendedConfigOrBuilder
    getOwnerOrBuilder() {
        return fallback;
    }

    public static final int ACTIVE_FIELD_NUMBER = 7;
    private boolean active;
    /**
     * Tests presence bit 16 for field 7; hasLabel below returns that field's value, false when
     * absent.
     */
    public boolean hasState() {
        return ((this.presenceBits & 16) == 16);
    }
    public boolean hasLabel() {
        return active;
    }

    /**
     * Defaults shared by the parsing constructor and the default instance: default sub-messages,
     * immutable empty lists and false booleans, so no getter returns null.
     */
    private void initFields() {
        selector = Header.getDefaultInstance();
        owner = RecordEnvelope.obtainDefaultInstance();
        items = Collections.emptyList();
        extras = Collections.emptyList();
        enabled = false;
        fallback = SessionInfo.getDefaultInstance();
        active = false;
    }
    /**
     * Tri-state cache: -1 means not yet checked and 1 means initialized; no other value is ever
     * stored, because this message has no required fields to check.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return (isInitialized == 1);
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes present fields in ascending field-number order, writes each repeated element as its
     * own entry, then writes the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        int state = AgentState.OK;
        // Computes and caches sizes first; writeMessage prefixes each nested message with its
        // length and reads those cached sizes instead of recomputing them.
        getSerializedSize();
        if (((this.presenceBits & 1) == 1)) {
            output.writeMessage(1, this.selector);
        }
        if (((this.presenceBits & 2) == 2)) {
            output.writeMessage(2, owner);
        }
        // Each element becomes a separate field-3 entry, so an empty list writes nothing.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(3, items.get(i));
            if (state != 0) break;
        }
        for (int i = 0; i < this.extras.size(); i++) {
            output.writeMessage(4, this.extras.get(i));
            if (state != 0) break;
        }
        if (((this.presenceBits & 4) == 4)) {
            output.writeBool(5, this.enabled);
        }
        if (((this.presenceBits & 8) == 8)) {
            output.writeMessage(6, fallback);
        }
        if (((this.presenceBits & 16) == 16)) {
            output.writeBool(7, this.active);
        }
        // Unknown fields go last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. The first getSerializedSize call stores the total and later calls
     * return it unchanged, so the assign methods, which do not reset it, must run before any size
     * is taken.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int state = AgentState.OK;
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Sums each present field's tag, length prefix and payload; for example, field 5 set to
        // true costs 2 bytes: one tag byte (40) and one varint byte.
        size = 0;
        if (((this.presenceBits & 1) == 1)) {
            size += CodedOutputStream
                    .computeMessageSize(1, this.selector);
        }
        if (((this.presenceBits & 2) == 2)) {
            size += CodedOutputStream
                    .computeMessageSize(2, owner);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, items.get(i));
            if (state != 0) break;
        }
        for (int i = 0; i < this.extras.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, this.extras.get(i));
            if (state != 0) break;
        }
        if (((this.presenceBits & 4) == 4)) {
            size += CodedOutputStream
                    .computeBoolSize(5, this.enabled);
        }
        if (((this.presenceBits & 8) == 8)) {
            size += CodedOutputStream
                    .computeMessageSize(6, fallback);
        }
        if (((this.presenceBits & 16) == 16)) {
            size += CodedOutputStream
                    .computeBoolSize(7, this.active);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the base class's replacement object rather than this class's
     * fields.
     */
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each overload parses one complete message from its source via PARSER; the extensionRegistry
     * variants pass the registry on for extension fields.
     */
    public static ConfigMessage2 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ConfigMessage2 parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfigMessage2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ConfigMessage2 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfigMessage2 parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ConfigMessage2 parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Delimited forms read a varint length before the message, so several messages can follow one
     * another on one stream.
     */
    public static ConfigMessage2 parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static ConfigMessage2 parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ConfigMessage2 parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ConfigMessage2 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Creates an empty builder through ProfileBuilder4.newInstance.
     */
    public static ProfileBuilder4 newBuilder() { return ProfileBuilder4.newInstance(); }
    public ProfileBuilder4 newBuilderInstance() {
        return newBuilder();
    }
    /**
     * Starts from an empty builder and merges every field of the given message into it, giving a
     * builder that builds an equal message.
     */
    public static ProfileBuilder4 newBuilder(ConfigMessage2 bitMap) {
        return newBuilder().mergeProfile(bitMap);
    }
    public ProfileBuilder4 toBuilderInstance() {
        return newBuilder(this);
    }
    /**
     * Creates a builder attached to a parent builder, for editing this message as a nested field
     * of another builder.
     */
    protected ProfileBuilder4
    newBuilderWithParent(
            BuilderParent parent) {
        return new ProfileBuilder4(parent, null);
    }
    @Override
    protected Message.Builder
    newBuilderForType(
            BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder
    toBuilder() {
        return toBuilderInstance();
    }
    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }
    @Override
    public Message
    getDefaultInstanceForType() {
        return defaultInstanceOf();
    }

    /**
     * The marker argument is not read; it only gives same-package code a non-private entry to the
     * stream constructor.
     */
    ConfigMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Reports the base class's alwaysUseFieldBuilders flag.
     */
    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Same marker pattern, exposing the private builder constructor.
     */
    ConfigMessage2(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * These static setters let same-package code, such as the builder, write fields of a message
     * directly, and each returns the value it stored. They do not touch presenceBits, so
     * assignPresenceBits must also be called for the has methods to agree.
     */
    static Header assignSelector(ConfigMessage2 message, Header selector) {
        message.selector = selector;
        return selector;
    }

    static RecordEnvelope assignOwner(ConfigMessage2 message, RecordEnvelope owner) {
        message.owner = owner;
        return owner;
    }

    static List assignItems(ConfigMessage2 message, List items) {
        message.items = items;
        return items;
    }

    static List assignExtras(ConfigMessage2 message, List extras) {
        message.extras = extras;
        return extras;
    }

    static boolean assignEnabled(ConfigMessage2 message, boolean enabled) {
        message.enabled = enabled;
        return enabled;
    }

    static SessionInfo assignFallback(ConfigMessage2 message, SessionInfo fallback) {
        message.fallback = fallback;
        return fallback;
    }

    static boolean assignActive(ConfigMessage2 message, boolean active) {
        message.active = active;
        return active;
    }

    /**
     * Replaces all presence bits at once, so the caller passes the full mask; for example 4|8 = 12
     * marks only fields 5 and 6.
     */
    static int assignPresenceBits(ConfigMessage2 message, int presenceBits) {
        message.presenceBits = presenceBits;
        return presenceBits;
    }

    /**
     * Returns the backing list itself; extrasOf does the same for extras.
     */
    static List itemsOf(ConfigMessage2 message) {
        return message.items;
    }

    /**
     * Both list-specific flags report the same base flag as usesFieldBuilders.
     */
    static boolean usesItemFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static List extrasOf(ConfigMessage2 message) {
        return message.extras;
    }

    static boolean usesExtraFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // Built with the no-init constructor and then given defaults; presenceBits stays 0, so
        // every presence-bit check on the default instance is false and both lists are empty.
        defaultInstance = new ConfigMessage2(true);
        defaultInstance.initFields();
    }
}
