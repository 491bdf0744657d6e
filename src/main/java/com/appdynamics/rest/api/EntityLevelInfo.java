/*
 * Holds an immutable protobuf message with three fields: an entity type enum (field 1), a 64-bit
 * value read through getEntityId (field 2) and a level enum (field 3). The private stream
 * constructor decodes the wire format, sets presence bits in bitField and keeps data it does not
 * handle in unknownFields. writeTo and getSerializedSize encode only fields whose bits are set,
 * followed by those unknown fields. EntityFilterBuilder2 builders create instances and fill them
 * through the static package-level setters, which write values and presence bits separately. Size
 * and initialization results are cached on first use, and nothing here clears those caches.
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

public final class EntityLevelInfo extends GeneratedMessage implements EntityLevelOrBuilder {
    /**
     * Builds a message from a builder and takes over the builder's unknown fields, so they are
     * written out again with this message.
     */
    private EntityLevelInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Creates the bare default instance, and the boolean only selects this overload. Fields keep
     * Java defaults until the static initializer calls setDefaults, and bitField stays 0, so every
     * has method returns false.
     */
    private EntityLevelInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Exposes GeneratedMessage's alwaysUseFieldBuilders setting to code in this package.
     */
    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor46();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and EntityFilterBuilder2 so reflective
        // field access reaches the generated getters. ensureFieldAccessorsInitialized does the
        // binding once and returns the same table afterwards.
        return ProtoDescriptors.getAccessorTable46().ensureFieldAccessorsInitialized(EntityLevelInfo.class, EntityFilterBuilder2.class);
    }

    private static final EntityLevelInfo defaultInstance;
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload and
     * getParserForType. The field is public and not final.
     */
    public static Parser<EntityLevelInfo> parser = new EntityLevelInfoParser();
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 for entityType, 2 for value, 4 for level. A field counts as set only when
     * its bit is on, whatever value it holds.
     */
    private int bitField;
    public static final int ENTITY_TYPE_FIELD_NUMBER = 1;
    private RestAPI.EntityTypeEnum.EntityType entityType;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Wire field 2, exposed through hasEntityId and getEntityId.
     */
    private long value;
    public static final int LEVEL_FIELD_NUMBER = 3;
    private RestAPI.LevelEnum.Level level;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached byte count from getSerializedSize, -1 until first computed.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    /**
     * Returns the shared instance built by the static initializer. No field is marked present, and
     * its getters return ACCOUNT, 0 and ALL.
     */
    public static EntityLevelInfo getDefaultInstance() {
        return defaultInstance;
    }

    public EntityLevelInfo getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultValue();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one message from input. setDefaults runs first so fields missing from the stream
     * read as ACCOUNT, 0 and ALL. A tag packs field number and wire type as field * 8 + type, so
     * 8, 16 and 24 are fields 1, 2 and 3 as varints, and tag 0 means input ended.
     */
    private EntityLevelInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int state = AgentState.flag;
        setDefaults();
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            int done = 0;
            do {
                if (done != 0) {
                    break;
                }
                int tag = input.readTag();
                // While the agent state flag is set, each case falls through into the next one.
                switch (tag) {
                    case 0:
                        done = 1;
                        if (state == 0) {
                            continue;
                        }
                    default:
                        // parseUnknownField stores a field not handled here in
                        // unknownFieldsBuilder and returns true. A false return, as at an
                        // end-group tag, ends decoding.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = 1;
                        if (state == 0) {
                            continue;
                        }
                    case 8: {
                        int rawEntityType = input.readEnum();
                        // valueOf returns null for a number with no matching constant. Such a
                        // number is copied into the unknown fields under field 1, so writeTo emits
                        // it again rather than losing it.
                        RestAPI.EntityTypeEnum.EntityType type = RestAPI.EntityTypeEnum.EntityType.valueOf(rawEntityType);
                        if (type == null) {
                            unknownFieldsBuilder.mergeVarintField(1, rawEntityType);
                            if (state == 0) {
                                continue;
                            }
                        }
                        this.bitField |= 1;
                        this.entityType = type;
                        if (state == 0) {
                            continue;
                        }
                    }
                    case 16:
                        this.bitField |= 2;
                        // readInt64 decodes the varint as signed 64-bit, so a negative value takes
                        // ten bytes on the wire.
                        this.value = input.readInt64();
                        if (state == 0) {
                            continue;
                        }
                    case 24: {
                        int rawLevel = input.readEnum();
                        // Same handling as the entity type: a level number with no constant is
                        // kept in the unknown fields under field 3.
                        RestAPI.LevelEnum.Level levelValue = RestAPI.LevelEnum.Level.valueOf(rawLevel);
                        if (levelValue == null) {
                            unknownFieldsBuilder.mergeVarintField(3, rawLevel);
                            if (state == 0) {
                                continue;
                            }
                        }
                        this.bitField |= 4;
                        this.level = levelValue;
                    }
                }
            } while (state == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller can see what was
            // decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
            // message, so the constructor throws only that type.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so an unfinished message attached to an exception
            // still carries the unknown fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

    }

    public Parser<EntityLevelInfo> getParserForType() {
        return parser;
    }

    /**
     * Presence checks read bitField. The getters return the stored value even when the bit is
     * clear, and in that case it is the default from setDefaults.
     */
    public boolean hasEntityType() {
        return (this.bitField & 1) == 1;
    }

    public RestAPI.EntityTypeEnum.EntityType getEntityType() {
        return this.entityType;
    }

    /**
     * Reports presence of wire field 2, whose value getEntityId returns.
     */
    public boolean hasEntityId() {
        return (this.bitField & 2) == 2;
    }

    public long getEntityId() {
        return this.value;
    }

    public boolean hasLevel() {
        return (this.bitField & 4) == 4;
    }

    public RestAPI.LevelEnum.Level getLevel() {
        return this.level;
    }

    /**
     * Sets the values that unset fields report. It leaves bitField alone, so has methods still
     * return false afterwards.
     */
    private void setDefaults() {
        this.entityType = RestAPI.EntityTypeEnum.EntityType.ACCOUNT;
        this.value = 0;
        this.level = RestAPI.LevelEnum.Level.ALL;
    }

    /**
     * Returns true only when all three fields are present, checked in order 1, 2, 3. The first
     * result is stored in memoizedIsInitialized and returned directly on later calls, so the
     * message must not change after that first call.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        }
        if (!hasEntityType()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasEntityId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasLevel()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the total size before encoding, as protobuf writers do. The returned
        // number is not used here.
        getSerializedSize();
        // Fields are written in field-number order, each only if its presence bit is set. The
        // unknown fields follow, including enum numbers that had no constant during parsing.
        if ((this.bitField & 1) == 1) {
            output.writeEnum(1, this.entityType.getNumber());
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt64(2, this.value);
        }
        if ((this.bitField & 4) == 4) {
            output.writeEnum(3, this.level.getNumber());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums the encoded size of each present field plus the unknown fields, then caches it.
     * Example: an entity type and a level with numbers below 128 take 2 bytes each (tag byte plus
     * one varint byte), and a value of 300 takes 3 (tag 16 plus two varint bytes), giving 7 bytes
     * before unknown fields.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.entityType.getNumber());
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.value);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(3, this.level.getNumber());
        }
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to the shared parser. The overloads without a registry
     * pass no extension registry of their own.
     */
    public static EntityLevelInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static EntityLevelInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static EntityLevelInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static EntityLevelInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static EntityLevelInfo parseFrom(InputStream inputStream) throws IOException {
        return parser.parseFrom(inputStream);
    }

    public static EntityLevelInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(inputStream, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can follow one
     * another in a single stream.
     */
    public static EntityLevelInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parser.parseDelimitedFrom(inputStream);
    }

    public static EntityLevelInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseDelimitedFrom(inputStream, extensionRegistry);
    }

    public static EntityLevelInfo parseFrom(CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    public static EntityLevelInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    /**
     * New builders come from EntityFilterBuilder2's own factory.
     */
    public static EntityFilterBuilder2 newBuilder() {
        return EntityFilterBuilder2.newBuilder();
    }

    public EntityFilterBuilder2 newTypedBuilder() {
        return newBuilder();
    }

    /**
     * Returns a fresh builder after passing the given message to its mergeEntityFilter.
     */
    public static EntityFilterBuilder2 newBuilder(EntityLevelInfo entityLevelInfo) {
        return newBuilder().mergeEntityFilter(entityLevelInfo);
    }

    public EntityFilterBuilder2 toTypedBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder, as used when this message is edited as a
     * nested field. The second argument is passed as null.
     */
    protected EntityFilterBuilder2 newTypedBuilder(GeneratedMessage.BuilderParent builderParent) {
        return new EntityFilterBuilder2(builderParent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return newTypedBuilder(builderParent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toTypedBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newTypedBuilder();
    }

    /**
     * Package-visible route to the private stream constructor. The tag argument is not read.
     */
    EntityLevelInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag builderTag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Static writers give package code direct access to private fields. They leave bitField alone,
     * so a value written without a matching setBitField call reads as absent and is not
     * serialized. Each returns the value it was given.
     */
    static RestAPI.EntityTypeEnum.EntityType setEntityType(EntityLevelInfo entityLevelInfo, RestAPI.EntityTypeEnum.EntityType entityType) {
        entityLevelInfo.entityType = entityType;
        return entityType;
    }

    static long setValue(EntityLevelInfo entityLevelInfo, long value) {
        entityLevelInfo.value = value;
        return value;
    }

    static RestAPI.LevelEnum.Level setLevel(EntityLevelInfo entityLevelInfo, RestAPI.LevelEnum.Level level) {
        entityLevelInfo.level = level;
        return level;
    }

    /**
     * Replaces all presence bits at once, so the caller passes the full mask, for example 7 when
     * all three fields are set.
     */
    static int setBitField(EntityLevelInfo entityLevelInfo, int bitField) {
        entityLevelInfo.bitField = bitField;
        return bitField;
    }

    /**
     * Package-visible route to the builder constructor. The tag argument is not read.
     */
    EntityLevelInfo(GeneratedMessage.Builder<?> builder, BuilderTag builderTag) {
        this(builder);
    }

    static {
        // Builds the shared default instance with the no-init constructor, then fills in default
        // values. bitField stays 0.
        EntityLevelInfo entityLevelInfo = new EntityLevelInfo(true);
        defaultInstance = entityLevelInfo;
        entityLevelInfo.setDefaults();
    }
}
