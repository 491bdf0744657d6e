/*
 * Immutable protocol buffer message that wraps a repeated list of Item messages in field 1.
 * Parsing reads each length-delimited field 1 entry through Item.PARSER, keeps other fields as
 * unknown fields and freezes the list once the input ends or fails. The message is initialized
 * only when every contained Item is initialized. Serialization caches sizes first, then writes
 * each Item as a length-prefixed field followed by the unknown fields. ItemListBuilder2 builders
 * read and replace the list through the static package-level accessors at the bottom.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MachineAffectedEntitiesList extends GeneratedMessage implements ItemListOrBuilder3 {

    /**
     * -1 means not yet computed; getSerializedSize caches its result here, which assumes the list
     * never changes after construction.
     */
    private int memoizedSerializedSize;
    /**
     * Shared empty message built in the static block and returned by all three default-instance
     * accessors.
     */
    private static final MachineAffectedEntitiesList defaultInstance;
    private final UnknownFieldSet unknownFields;

    /**
     * Used by every static parseFrom and parseDelimitedFrom overload and by getParserForType.
     */
    public static Parser<MachineAffectedEntitiesList> PARSER = new AffectedEntityParser();
    public static final int ENTITIES_FIELD_NUMBER = 1;
    /**
     * Holds the immutable empty list from initFields, an unmodifiable list built while parsing, or
     * a list set by a builder through setEntitiesField.
     */
    private List<Item> entities;
    /**
     * -1 means not yet checked, 0 means some Item is incomplete, 1 means every Item is complete.
     */
    private byte memoizedIsInitialized;
    private static final long serialVersionUID = 0L;

    static {
        // initFields runs after the boolean constructor so the default instance reports an empty
        // list rather than null.
        defaultInstance = new MachineAffectedEntitiesList(true);
        MachineAffectedEntitiesList.defaultInstance.initFields();
    }

    /**
     * Only the builder's unknown fields are copied here; the list is assigned afterwards through
     * setEntitiesField.
     */
    private MachineAffectedEntitiesList(GeneratedMessage.Builder<?> builder) {
        super((Builder<?>) builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag argument is not read; it only selects this overload, which exists for the default
     * instance.
     */
    private MachineAffectedEntitiesList(boolean flag) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static MachineAffectedEntitiesList getDefaultInstance() {
        return MachineAffectedEntitiesList.defaultInstance;
    }

    public MachineAffectedEntitiesList getDefaultInstanceCopy() {
        return MachineAffectedEntitiesList.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Loops over tags until readTag returns 0 at the end of input or until parseUnknownField
     * rejects a tag. Tag 10 is field 1 with the length-delimited wire type, and each one yields
     * one Item.
     */
    private MachineAffectedEntitiesList(CodedInputStream codedInputStream,
                                        ExtensionRegistryLite extensionRegistryLite) throws
            InvalidProtocolBufferException {
        super();
        final int flag = AgentState.flag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit 0x1 of this local records whether the entity list has been allocated during this
        // parse.
        int n = 0;
        final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean b = false;
            do {
                if (b) {
                    break;
                }
                final int tag = codedInputStream.readTag();
                entityTag:
                {
                    switch (tag) {
                    case 0: {
                        b = true;
                        if (flag != 0) {
                            break;
                        }
                        continue;
                    }
                    case 10: {
                        break entityTag;
                    }
                    default: {
                        break;
                    }
                    }
                    // Unrecognised fields are saved so that writeTo emits them again; a false
                    // return stops the loop.
                    if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                        continue;
                    }
                    b = true;
                    if (flag == 0) {
                        continue;
                    }
                }
                // The first entity replaces the immutable empty default with an ArrayList; later
                // entities are appended to the same list.
                if ((n & 0x1) != 0x1) {
                    this.entities = new ArrayList<Item>();
                    n |= 0x1;
                }
                // readMessage reads the length prefix, then parses exactly that many bytes with
                // Item.PARSER, so a malformed Item fails the whole parse.
                this.entities.add(codedInputStream.readMessage(Item.PARSER, extensionRegistryLite));
            }
            while (flag == 0);
        } catch (InvalidProtocolBufferException ex) {
            // Attaches the partly parsed message so the entities read before the error stay
            // reachable from the exception.
            throw ex.setUnfinishedMessage(this);
        } catch (IOException ex2) {
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure; only a list created in this parse is wrapped, so an
            // input with no entities keeps the shared empty list.
            if ((n & 0x1) == 0x1) {
                this.entities = Collections.unmodifiableList((List<? extends Item>)this.entities);
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor29();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for this message and for ItemListBuilder2 to descriptor
        // table 29.
        return ProtoDescriptors.getAccessorTable29().ensureFieldAccessorsInitialized(MachineAffectedEntitiesList.class, ItemListBuilder2.class);
    }

    public Parser<MachineAffectedEntitiesList> getParserForType() {
        return MachineAffectedEntitiesList.PARSER;
    }

    /**
     * After parsing the list is unmodifiable, so it cannot be changed through this getter.
     */
    public List<Item> getItemList() {
        return this.entities;
    }

    @Override
    public List<? extends RecordOrBuilder2> getItemOrBuilderList() {
        // Returns the same list as getItemList, viewed through the or-builder interface.
        return this.entities;
    }

    public int getItemCount() {
        return this.entities.size();
    }

    @Override
    public Item getItem(final int n) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
        return this.entities.get(n);
    }

    @Override
    public RecordOrBuilder2 getItemOrBuilder(final int n) {
        return this.entities.get(n);
    }

    private void initFields() {
        this.entities = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        final int flag = AgentState.flag;
        // Cached after the first check, so nested Items are visited at most once per instance.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        int i = 0;

        // Stops at the first incomplete Item; an empty list counts as initialized.
        while (i < this.getItemCount()) {
            if (!this.getItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            ++i;

            if (flag == 0) {
                continue;
            }
            break;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        final int flag = AgentState.flag;

        // Fills this size cache before writing; writeMessage then obtains each Item's length
        // prefix from the Item's own getSerializedSize.
        this.getSerializedSize();

        int i = 0;
        while (i < this.entities.size()) {
            // Each Item is written with the field 1 tag, a varint length and then its bytes.
            codedOutputStream.writeMessage(1, this.entities.get(i));
            ++i;

            if (flag == 0) {
                continue;
            }

            break;
        }

        this.getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        final int flag = AgentState.flag;
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        int computeMessageSize = 0;
        int i = 0;
        while (i < this.entities.size()) {
            // Each entry costs one tag byte, the varint length of the Item and the Item's bytes.
            // For example, Items of 3 and 200 bytes give (1 + 1 + 3) + (1 + 2 + 200) = 208.
            computeMessageSize += CodedOutputStream.computeMessageSize(1, this.entities.get(i));
            ++i;

            if (flag == 0) {
                continue;
            }

            break;
        }

        // The size of the unknown fields is added after the entities, matching the order in which
        // writeTo emits them.
        return this.memoizedSerializedSize = computeMessageSize + this.getUnknownFields().getSerializedSize();
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static MachineAffectedEntitiesList parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(byteString);
    }

    public static MachineAffectedEntitiesList parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static MachineAffectedEntitiesList parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(array);
    }

    public static MachineAffectedEntitiesList parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(array, extensionRegistryLite);
    }

    public static MachineAffectedEntitiesList parseFrom(final InputStream inputStream) throws IOException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(inputStream);
    }

    public static MachineAffectedEntitiesList parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static MachineAffectedEntitiesList parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseDelimitedFrom(inputStream);
    }

    public static MachineAffectedEntitiesList parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static MachineAffectedEntitiesList parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(codedInputStream);
    }

    public static MachineAffectedEntitiesList parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (MachineAffectedEntitiesList) MachineAffectedEntitiesList.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static ItemListBuilder2 newBuilder() {
        return ItemListBuilder2.newInstance();
    }

    public ItemListBuilder2 newBuilderForType6() {
        return newBuilder();
    }

    public static ItemListBuilder2 newBuilder(final MachineAffectedEntitiesList list) {
        // Starts from an empty builder and merges the given message's items into it through
        // mergeItems.
        return newBuilder().mergeItems(list);
    }

    public ItemListBuilder2 toBuilder9() {
        return newBuilder(this);
    }

    protected ItemListBuilder2 newBuilderForParent(final GeneratedMessage.BuilderParent builderParent) {
        // The builder created here reports changes to the given parent builder.
        return new ItemListBuilder2(builderParent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent builderParent) {
        return this.newBuilderForParent(builderParent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toBuilder9();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderForType6();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceCopy();
    }

    // Package-level access used by the parser and builder classes.
    MachineAffectedEntitiesList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite,
                                BuilderTag marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    MachineAffectedEntitiesList(GeneratedMessage.Builder builder, BuilderTag marker) {
        this(builder);
    }

    /**
     * Replaces the list reference directly; whatever list the caller passes becomes the message's
     * list.
     */
    static List setEntitiesField(MachineAffectedEntitiesList list, List entities) {
        list.entities = entities;
        return entities;
    }

    /**
     * Returns the live list reference, with no copy made here.
     */
    static List getEntitiesField(MachineAffectedEntitiesList list) {
        return list.entities;
    }

    static boolean alwaysUseFieldBuildersForEntities() {
        return alwaysUseFieldBuilders;
    }
}
