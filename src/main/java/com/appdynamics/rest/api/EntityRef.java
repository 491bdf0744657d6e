/*
 * Immutable protocol buffer message that holds an enum type in field 1, with a presence bit, and a
 * repeated list of unsigned 64-bit ids in field 2. Parsing goes through PARSER into the stream
 * constructor, which fills the fields tag by tag, keeps any field it does not recognise in an
 * UnknownFieldSet and freezes the id list at the end. Serialization first computes and caches the
 * size, then writes the type only when its presence bit is set, then every id, then the unknown
 * fields. Builders set the private fields through the static package-level setters at the bottom.
 * The message counts as initialized only once the type is present.
 */
package com.appdynamics.rest.api;

import com.appdynamics.rest.api.RestAPI.MachineAffectedEntities.MachineAffectedEntityType;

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

public final class EntityRef extends GeneratedMessage implements MachineAffectedEntitiesOrBuilder {

    /**
     * -1 means the size has not been computed yet; getSerializedSize caches its result here, so
     * the fields must not change after construction.
     */
    private int memoizedSerializedSize;
    /**
     * Shared empty message built in the static block; getDefaultInstance, getDefaultInstanceCopy
     * and getDefaultInstanceForType all return it.
     */
    private static final EntityRef defaultInstance;
    private final UnknownFieldSet unknownFields;

    /**
     * Used by every static parseFrom and parseDelimitedFrom overload and by getParserForType.
     */
    public static Parser<EntityRef> PARSER = new MachineAffectedEntityParser();

    /**
     * Bit 0x1 marks type as present; hasType, writeTo and getSerializedSize all test this bit and
     * not the type value itself.
     */
    private int bitField0_;

    public static final int TYPE_FIELD_NUMBER = 1;
    private MachineAffectedEntityType type;
    public static final int IDS_FIELD_NUMBER = 2;
    /**
     * Holds either the immutable empty list from initFields, the unmodifiable list built while
     * parsing, or whatever list a builder passes to setIdsField.
     */
    private List<Long> ids;
    /**
     * -1 means not yet checked, 0 means the type is missing, 1 means the message is complete.
     */
    private byte memoizedIsInitialized;
    private static final long serialVersionUID = 0L;

    static {
        // The boolean constructor does no parsing, so initFields must run here, or getType would
        // return null and getIdsCount would throw on the default instance.
        defaultInstance = new EntityRef(true);
        EntityRef.defaultInstance.initFields();
    }

    /**
     * Takes only the unknown fields from the builder; field values and presence bits are assigned
     * afterwards through the static setters.
     */
    private EntityRef(Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag argument is not read; it only tells this overload apart from the others and is used
     * solely for the default instance.
     */
    private EntityRef(boolean flag) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static EntityRef getDefaultInstance() {
        return EntityRef.defaultInstance;
    }

    public EntityRef getDefaultInstanceCopy() {
        return EntityRef.defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField rejects a
     * tag. Tag 8 is field 1 as a varint, tag 16 is one id as a plain varint, and tag 18 is a
     * length-prefixed run of packed ids. The labelled blocks send each of these cases to its
     * handler below.
     */
    private EntityRef(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        super();
        final int flag = AgentState.flag;

        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Sets the defaults first, so fields absent from the input keep SPECITIC and an empty id
        // list.
        this.initFields();
        // This local word only records, with bit 0x2, whether the id list has been allocated
        // during this parse; it is separate from the presence bits in the field of the same name.
        int bitField0_ = 0;
        final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean b = false;
            do {
                if (b) {
                    break;
                }

                final int tag = codedInputStream.readTag();
                packedIdsTag:
                {
                    idTag:
                    {
                        typeTag:
                        {
                            switch (tag) {
                            case 0: {
                                b = true;
                                if (flag != 0) {
                                    break;
                                }
                                continue;
                            }
                            case 8: {
                                break typeTag;
                            }
                            case 16: {
                                break idTag;
                            }
                            case 18: {
                                break packedIdsTag;
                            }
                            default: {
                                break;
                            }
                            }
                            // Unrecognised tags are copied into the unknown-field builder so that
                            // re-serializing keeps them; a false return ends the loop.
                            if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                                continue;
                            }

                            b = true;

                            if (flag == 0) {
                                continue;
                            }
                        }
                        final int enum1 = codedInputStream.readEnum();

                        // valueOf returns null for a number outside the enum; that raw number is
                        // then kept as an unknown varint in field 1, and the type and its presence
                        // bit are left untouched.
                        final MachineAffectedEntityType value = MachineAffectedEntityType.valueOf(enum1);

                        if (value == null) {
                            builder.mergeVarintField(1, enum1);

                            if (flag == 0) {
                                continue;
                            }
                        }

                        this.bitField0_ |= 0x1;
                        this.type = value;

                        if (flag == 0) {
                            continue;
                        }
                    }
                    // On the first id, the immutable empty list is replaced with an ArrayList so
                    // that add can succeed; later ids reuse it.
                    if ((bitField0_ & 0x2) != 0x2) {
                        this.ids = new ArrayList<Long>();
                        bitField0_ |= 0x2;
                    }

                    this.ids.add(codedInputStream.readUInt64());

                    if (flag == 0) {
                        continue;
                    }
                }
                // The length prefix limits reads to the packed payload. For example, the bytes
                // 0x12 0x03 0x01 0xAC 0x02 give a 3-byte payload that decodes to the ids 1 and
                // 300.
                final int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());

                // A list is allocated only when the payload is non-empty, so a zero-length packed
                // field leaves the empty default list in place.
                if ((bitField0_ & 0x2) != 0x2 && codedInputStream.getBytesUntilLimit() > 0) {
                    this.ids = new ArrayList<Long>();
                    bitField0_ |= 0x2;
                }

                while (codedInputStream.getBytesUntilLimit() > 0) {
                    this.ids.add(codedInputStream.readUInt64());

                    if (flag != 0) {
                        break;
                    }
                }

                // Restores the enclosing limit so that tags after the packed run are read from the
                // rest of the message.
                codedInputStream.popLimit(pushLimit);
            }
            while (flag == 0);
        } catch (InvalidProtocolBufferException ex) {
            // Attaches the partly filled message to the exception so callers can inspect what was
            // read before the failure.
            throw ex.setUnfinishedMessage(this);
        } catch (IOException ex2) {
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure; only a list allocated during this parse is
            // wrapped, and the shared empty list is left as it is.
            if ((bitField0_ & 0x2) == 0x2) {
                this.ids = Collections.unmodifiableList((List<? extends Long>)this.ids);
            }

            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor34();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for this message and for AffectedEntitiesBuilder to
        // descriptor table 34.
        return ProtoDescriptors.getAccessorTable34().ensureFieldAccessorsInitialized(EntityRef.class, AffectedEntitiesBuilder.class);
    }

    public Parser<EntityRef> getParserForType() {
        return EntityRef.PARSER;
    }

    @Override
    public boolean hasType() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    /**
     * Returns SPECITIC when no type was present, so callers need hasType to tell a missing type
     * from a real one.
     */
    public MachineAffectedEntityType getType() {
        return this.type;
    }

    /**
     * After parsing, the list is unmodifiable, and getIds throws IndexOutOfBoundsException for an
     * index outside 0 to getIdsCount() - 1.
     */
    public List<Long> getIdsList() {
        return this.ids;
    }

    public int getIdsCount() {
        return this.ids.size();
    }

    public long getIds(final int n) {
        return this.ids.get(n);
    }

    private void initFields() {
        this.type = MachineAffectedEntityType.SPECITIC;
        this.ids = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // The answer is cached, so the presence check runs at most once per instance.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }

        if (!this.hasType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        final int flag = AgentState.flag;

        // Called only to fill the size cache before writing; its return value is not needed here.
        this.getSerializedSize();

        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.writeEnum(1, this.type.getNumber());
        }

        int i = 0;
        while (i < this.ids.size()) {
            // Every id is written as its own unpacked field 2 with its own tag, even if it was
            // read in packed form.
            codedOutputStream.writeUInt64(2, (long) this.ids.get(i));

            ++i;

            if (flag == 0) {
                continue;
            }

            break;
        }

        // Unknown fields kept from parsing are written last, after the known fields.
        this.getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        final int flag = AgentState.flag;
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        int computeEnumSize = 0;

        if ((this.bitField0_ & 0x1) == 0x1) {
            computeEnumSize += CodedOutputStream.computeEnumSize(1, this.type.getNumber());
        }

        int n = 0;

        for (int i = 0; i < this.ids.size(); ++i) {
            // Adds only the varint length of each id; the tag bytes are added once below.
            n += CodedOutputStream.computeUInt64SizeNoTag((long) this.ids.get(i));

            if (flag != 0) {
                break;
            }
        }

        // Each field 2 varint tag fits in one byte, hence one extra byte per id. For example, a
        // present type whose number encodes in one byte gives 2 bytes, and the ids [1, 300] give 1
        // + 2 data bytes plus 2 tag bytes, for a total of 7 with no unknown fields.
        int serializedSize = computeEnumSize + n + 1 * this.getIdsList().size() + this.getUnknownFields().getSerializedSize();

        return this.memoizedSerializedSize = serializedSize;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EntityRef parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return EntityRef.PARSER.parseFrom(byteString);
    }

    public static EntityRef parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return EntityRef.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static EntityRef parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return EntityRef.PARSER.parseFrom(array);
    }

    public static EntityRef parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return EntityRef.PARSER.parseFrom(array, extensionRegistryLite);
    }

    public static EntityRef parseFrom(final InputStream inputStream) throws IOException {
        return EntityRef.PARSER.parseFrom(inputStream);
    }

    public static EntityRef parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return EntityRef.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static EntityRef parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return EntityRef.PARSER.parseDelimitedFrom(inputStream);
    }

    public static EntityRef parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return EntityRef.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static EntityRef parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return EntityRef.PARSER.parseFrom(codedInputStream);
    }

    public static EntityRef parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return EntityRef.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static AffectedEntitiesBuilder newBuilder() {
        return AffectedEntitiesBuilder.newInstance();
    }

    public AffectedEntitiesBuilder newBuilderForType7() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges every field of the given message into it.
     */
    public static AffectedEntitiesBuilder newBuilder(final EntityRef entityRef) {
        return newBuilder().mergeOther(entityRef);
    }

    public AffectedEntitiesBuilder toBuilder10() {
        return newBuilder(this);
    }

    /**
     * The builder created here reports changes to the given parent builder.
     */
    protected AffectedEntitiesBuilder newBuilderForParent(final BuilderParent builderParent) {
        return new AffectedEntitiesBuilder(builderParent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(final BuilderParent builderParent) {
        return this.newBuilderForParent(builderParent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toBuilder10();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderForType7();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceCopy();
    }

    // Package-level access used by the parser and builder classes.
    EntityRef(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite,
              BuilderTag marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    EntityRef(GeneratedMessage.Builder builder, BuilderTag marker) {
        this(builder);
    }

    /**
     * Sets the value only; the presence bit stays as it is, so callers must also update it through
     * setBitField0 for hasType and writeTo to see the type.
     */
    static MachineAffectedEntityType setTypeField(EntityRef entityRef, MachineAffectedEntityType type) {
        entityRef.type = type;
        return type;
    }

    static List setIdsField(EntityRef entityRef, List ids) {
        entityRef.ids = ids;
        return ids;
    }

    /**
     * Replaces the whole presence word rather than OR-ing bits into it.
     */
    static int setBitField0(EntityRef entityRef, int bitField0_) {
        entityRef.bitField0_ = bitField0_;
        return bitField0_;
    }

    /**
     * Returns the live list reference, with no copy made here.
     */
    static List getIdsField(EntityRef entityRef) {
        return entityRef.ids;
    }
}
