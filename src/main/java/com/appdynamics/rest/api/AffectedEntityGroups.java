/*
 * Holds an immutable protobuf message made of two repeated nested-message fields: NamedRecord
 * entries under field 1 and LabeledStringsMessage entries under field 2. The parsing constructor
 * appends each nested message in the order it is read and freezes both lists once parsing ends.
 * isInitialized checks every nested message, while writeTo and getSerializedSize emit field 1
 * entries, then field 2 entries, then unknown fields, and the size is memoized. Each list is
 * exposed through two accessor families with different element types, and
 * NodeAffectedEntitiesBuilder fills instances through the static setters.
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
import com.google.protobuf.Descriptors.Descriptor;

public final class AffectedEntityGroups extends GeneratedMessage implements BundleOrBuilder {
    /**
     * Constructed without initialisation; the static block below gives it two empty lists.
     */
    private static final AffectedEntityGroups DEFAULT_INSTANCE = new AffectedEntityGroups(true);
    /**
     * Used by every parseFrom and parseDelimitedFrom overload below.
     */
    public static Parser<AffectedEntityGroups> PARSER = new RequestParser();
    /**
     * Both fields are length-delimited, so field 1 is read under tag 10, (1 << 3) | 2, and field 2
     * under tag 18.
     */
    public static final int ENTITIES_FIELD_NUMBER = 1;
    public static final int GROUPS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    private final UnknownFieldSet unknownFields;
    /**
     * Stays the shared empty list until a tag-10 entry is parsed, and becomes unmodifiable after
     * parsing.
     */
    private List<NamedRecord> entities;
    private List<LabeledStringsMessage> groups;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    private AffectedEntityGroups(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private AffectedEntityGroups(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static AffectedEntityGroups getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public AffectedEntityGroups defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * initFields runs first, so a stream without either field yields two empty lists.
     */
    private AffectedEntityGroups(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int t = AgentState.t;

        this.initFields();
        // These flags track whether a private ArrayList has replaced the shared empty list, so it
        // is allocated once and frozen in the finally block.
        boolean mutable_entities = false;
        boolean mutable_groups = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            // a handler falls through to the next one only when t is non-zero
            do {
                if (done) {
                    return;
                }
                // A tag of 0 means the end of input has been reached.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        if (t == 0) {
                            continue;
                        }
                    default:
                        // Unrecognised fields go into unknownFields; a false result stops the
                        // loop.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (t == 0) {
                            continue;
                        }
                    // readMessage reads a length prefix and parses that many bytes with
                    // NamedRecord.PARSER using the same extension registry. Every occurrence is
                    // appended, so order and duplicates are preserved.
                    case 10:
                        if (!mutable_entities) {
                            this.entities = new ArrayList<>();
                            mutable_entities = true;
                        }

                        this.entities.add(input.readMessage(NamedRecord.PARSER, extensionRegistry));
                        if (t == 0) {
                            continue;
                        }
                    // Same as case 10, but each nested message is parsed with
                    // LabeledStringsMessage.PARSER and appended to groups.
                    case 18:
                        if (!mutable_groups) {
                            this.groups = new ArrayList<>();
                            mutable_groups = true;
                        }

                        this.groups.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
                }
            } while (t == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception before rethrowing it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps any other I/O error as a protocol exception that carries the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeds or fails, so both lists are always unmodifiable
            // afterwards.
            if (mutable_entities) {
                this.entities = Collections.unmodifiableList(this.entities);
            }

            if (mutable_groups) {
                this.groups = Collections.unmodifiableList(this.groups);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor17();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and NodeAffectedEntitiesBuilder, setting the
        // accessors up on first use.
        return ProtoDescriptors.getAccessorTable17().ensureFieldAccessorsInitialized(AffectedEntityGroups.class, NodeAffectedEntitiesBuilder.class);
    }

    public Parser<AffectedEntityGroups> getParserForType() {
        return PARSER;
    }

    /**
     * getEntriesList and getNodesList return the same entities list, typed either as concrete
     * messages or as the OrBuilder view.
     */
    public List<NamedRecord> getEntriesList() {
        return this.entities;
    }

    public List<? extends NamedRecordOrBuilder> getNodesList() {
        return this.entities;
    }

    public int getEntriesCount() {
        return this.entities.size();
    }

    public NamedRecord getEntries(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getEntriesCount()-1.
        return this.entities.get(index);
    }

    public NamedRecordOrBuilder getNodes(int index) {
        return this.entities.get(index);
    }

    /**
     * getBlocksList and getSlotsList both return the groups list, the second typed as
     * ResourceDescriptorOrBuilder.
     */
    public List<LabeledStringsMessage> getBlocksList() {
        return this.groups;
    }

    public List<? extends ResourceDescriptorOrBuilder> getSlotsList() {
        return this.groups;
    }

    public int getBlocksCount() {
        return this.groups.size();
    }

    public LabeledStringsMessage getBlocks(int index) {
        return this.groups.get(index);
    }

    public ResourceDescriptorOrBuilder getSlots(int index) {
        return this.groups.get(index);
    }

    private void initFields() {
        this.entities = Collections.emptyList();
        this.groups = Collections.emptyList();
    }

    /**
     * The message counts as initialized only when every nested entity and group is initialized.
     * The first failure caches 0, and two empty lists give true.
     */
    public final boolean isInitialized() {
        int t = AgentState.t;

        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            for (int i = 0; i < this.getEntriesCount(); ++i) {
                if (!this.getEntries(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                if (t != 0) {
                    break;
                }
            }

            for (int i = 0; i < this.getBlocksCount(); ++i) {
                if (!this.getBlocks(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                if (t != 0) {
                    break;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int t = AgentState.t;

        // Computes and memoizes the sizes first, so the nested sizes that writeMessage needs for
        // its length prefixes are already cached.
        this.getSerializedSize();

        int i;
        for (i = 0; i < this.entities.size(); ++i) {
            // Each element is written as tag 10, then the varint length, then the nested message
            // bytes.
            output.writeMessage(1, this.entities.get(i));
            if (t != 0) {
                break;
            }
        }

        for (i = 0; i < this.groups.size(); ++i) {
            output.writeMessage(2, this.groups.get(i));
            if (t != 0) {
                break;
            }
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Returns the cached size when it is available; otherwise it sums the fields below and stores
     * the result.
     */
    public int getSerializedSize() {
        int t = AgentState.t;

        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            int i;
            for (i = 0; i < this.entities.size(); ++i) {
                // computeMessageSize counts the tag, the length prefix and the body; for example,
                // a 5-byte nested message costs 1 + 1 + 5 = 7 bytes.
                size += CodedOutputStream.computeMessageSize(1, this.entities.get(i));
                if (t != 0) {
                    break;
                }
            }

            for (i = 0; i < this.groups.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.groups.get(i));
                if (t != 0) {
                    break;
                }
            }

            // Unknown fields are re-emitted by writeTo, so their size is added here as well.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static AffectedEntityGroups parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AffectedEntityGroups) PARSER.parseFrom(data);
    }

    public static AffectedEntityGroups parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AffectedEntityGroups) PARSER.parseFrom(data, extensionRegistry);
    }

    public static AffectedEntityGroups parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AffectedEntityGroups) PARSER.parseFrom(data);
    }

    public static AffectedEntityGroups parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AffectedEntityGroups) PARSER.parseFrom(data, extensionRegistry);
    }

    public static AffectedEntityGroups parseFrom(InputStream input) throws IOException {
        return (AffectedEntityGroups) PARSER.parseFrom(input);
    }

    public static AffectedEntityGroups parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AffectedEntityGroups) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then parses exactly that many bytes as one message.
     */
    public static AffectedEntityGroups parseDelimitedFrom(InputStream input) throws IOException {
        return (AffectedEntityGroups) PARSER.parseDelimitedFrom(input);
    }

    public static AffectedEntityGroups parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AffectedEntityGroups) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static AffectedEntityGroups parseFrom(CodedInputStream input) throws IOException {
        return (AffectedEntityGroups) PARSER.parseFrom(input);
    }

    public static AffectedEntityGroups parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AffectedEntityGroups) PARSER.parseFrom(input, extensionRegistry);
    }

    public static NodeAffectedEntitiesBuilder newBuilder() {
        return NodeAffectedEntitiesBuilder.newBuilder();
    }

    public NodeAffectedEntitiesBuilder createBuilder() {
        return newBuilder();
    }

    public static NodeAffectedEntitiesBuilder newBuilder(AffectedEntityGroups prototype) {
        // Starts from an empty builder and merges both lists from the prototype into it.
        return newBuilder().mergeNodeAffectedEntities(prototype);
    }

    public NodeAffectedEntitiesBuilder newBuilderCopy() {
        return newBuilder(this);
    }

    protected NodeAffectedEntitiesBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        // Creates a builder tied to a parent builder, used when this message is nested inside
        // another message.
        return new NodeAffectedEntitiesBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.newBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.defaultInstance();
    }

    AffectedEntityGroups(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
        // The BuilderTag parameter only selects this overload; parsing is delegated to the private
        // constructor.
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    AffectedEntityGroups(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    /**
     * Lets the builder install its lists directly into a new message instance.
     */
    static List setEntities(AffectedEntityGroups message, List value) {
        return message.entities = value;
    }

    static List setGroups(AffectedEntityGroups message, List value) {
        return message.groups = value;
    }

    static List accessEntities(AffectedEntityGroups message) {
        return message.entities;
    }

    /**
     * Returns the same shared alwaysUseFieldBuilders flag as usesFieldBuilders; the builder
     * consults it when deciding whether to create field builders for the entities list.
     */
    static boolean usesEntityFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static List accessGroups(AffectedEntityGroups message) {
        return message.groups;
    }

    /**
     * Returns the same shared flag, used for the groups list.
     */
    static boolean usesGroupFieldBuilders() {
        return alwaysUseFieldBuilders;
    }
}
