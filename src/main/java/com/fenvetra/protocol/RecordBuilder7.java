/*
 * Builds NodeInfo2 messages with three fields: a ServerInfo message (bit 0x1), a name (bit 0x2)
 * and a Detail message (bit 0x4). Each message field is kept as a plain value until its
 * SingleFieldBuilder is asked for; from then on it lives only in that builder, and every accessor
 * checks which form is live. The name is stored as either a String or a ByteString and converted
 * lazily when read in the other form. buildPartial copies all three presence bits into the
 * message, and the mergeFrom overloads fold in a message or a parsed stream.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

/**
 * Builder for {@link NodeInfo2} messages.
 */
public final class RecordBuilder7 extends
        GeneratedMessage.Builder<RecordBuilder7>
        implements ConfigOrBuilder2 {

    /**
     * Same descriptor as getDescriptorForType returns.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNodeInfo2Descriptor();
    }

    /**
     * Links reflective accessors to NodeInfo2 and this builder, preparing them on first use.
     */
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNodeInfo2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        NodeInfo2.class, RecordBuilder7.class);
    }

    /**
     * Constructor for a top-level builder with no parent.
     */
    private RecordBuilder7() {
        maybeForceBuilderInitialization();
    }

    /**
     * Constructor for a nested builder whose onChanged calls reach the adapted parent.
     */
    private RecordBuilder7(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When NodeInfo2.shouldUseFieldBuilders() is true, both message fields start in builder form.
     */
    private void maybeForceBuilderInitialization() {
        if (NodeInfo2.shouldUseFieldBuilders()) {
            getPrimaryFieldBuilder();
            getSecondaryFieldBuilder();
        }
    }

    private static RecordBuilder7 create() {
        return new RecordBuilder7();
    }

    /**
     * Resets all fields and their bits. Nested builders already in use are cleared in place so
     * they stay linked.
     */
    @Override
    public RecordBuilder7 clear() {
        int b = AgentState.FLAG;
        super.clear();
        if (primaryBuilder_ == null) {
            primary = ServerInfo.getDefaultInstance();
            if (b != 0) {
                primaryBuilder_.clear();
            }
        } else {
            primaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000001);
        // The name goes back to the empty string, and bit 0x2 is dropped so hasName becomes false.
        name = "";
        bitField0 = (bitField0 & ~0x00000002);
        if (secondaryBuilder_ == null) {
            secondary = Detail.getDefaultInstance();
            if (b != 0) {
                secondaryBuilder_.clear();
            }
        } else {
            secondaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000004);
        return this;
    }

    /**
     * Copies through a built snapshot, so the new builder shares no mutable state with this one.
     */
    @Override
    public RecordBuilder7 clone() {
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors2.getNodeInfo2Descriptor();
    }

    @Override
    public NodeInfo2 getDefaultInstanceForType() {
        return NodeInfo2.getDefaultInstance();
    }

    /**
     * Throws only if the built message reports itself uninitialized; this builder's own check
     * always passes.
     */
    @Override
    public NodeInfo2 build() {
        NodeInfo2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * All three presence bits keep their positions, so bitField0 0x5 gives to_bitField0_ 0x5. The
     * name is passed in its current stored form even when bit 0x2 is clear.
     */
    @Override
    public NodeInfo2 buildPartial() {
        int b = AgentState.FLAG;
        NodeInfo2 result = new NodeInfo2(this, null);
        final int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (primaryBuilder_ == null) {
            NodeInfo2.setConfig(result, primary);
            if (b != 0)
                NodeInfo2.setConfig(result, primaryBuilder_.build());
        } else {
            NodeInfo2.setConfig(result, primaryBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        NodeInfo2.setName(result, name);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        if (secondaryBuilder_ == null) {
            NodeInfo2.setDetails(result, secondary);
            if (b != 0)
                NodeInfo2.setDetails(result, secondaryBuilder_.build());
        } else {
            NodeInfo2.setDetails(result, secondaryBuilder_.build());
        }
        NodeInfo2.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * Typed merge for NodeInfo2; other messages use the base class's descriptor-based merge.
     */
    @Override
    public RecordBuilder7 mergeFrom(Message other) {
        if (other instanceof NodeInfo2) {
            return mergeFrom((NodeInfo2) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merges the message fields through mergePrimary and mergeSecondary. The name, when present in
     * other, replaces the local one instead of being combined.
     */
    public RecordBuilder7 mergeFrom(NodeInfo2 other) {
        if (other == NodeInfo2.getDefaultInstance()) return this;
        if (other.hasSettings()) {
            mergePrimary(other.getSettings());
        }
        if (other.hasName()) {
            bitField0 |= 0x00000002;
            // Copies other's stored name object as is, avoiding a String or ByteString conversion.
            name = NodeInfo2.getNameRaw(other);
            onChanged();
        }
        if (other.hasDetails()) {
            mergeSecondary(other.getDetails());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field is required, so build never fails on missing fields.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a NodeInfo2 from the stream, then merges it.
     */
    @Override
    public RecordBuilder7 mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        NodeInfo2 parsedMessage = null;
        try {
            parsedMessage = NodeInfo2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is merged in the finally block before the exception is
            // rethrown, so fields read before the error are kept.
            parsedMessage = (NodeInfo2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 tracks primary, 0x2 the name and 0x4 secondary.
     */
    private int bitField0;

    /**
     * Holds the value only while primaryBuilder_ is null; getPrimaryFieldBuilder moves it out and
     * sets this to null.
     */
    private ServerInfo primary = ServerInfo.getDefaultInstance();
    private SingleFieldBuilder<
            ServerInfo, RecordMessageBuilder, CounterOrBuilder> primaryBuilder_;

    /**
     * Reports presence of primary via bit 0x1.
     */
    public boolean hasSettings() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Returns primary from whichever form is live.
     */
    public ServerInfo getSettings() {
        if (primaryBuilder_ == null) {
            return primary;
        } else {
            return primaryBuilder_.getMessage();
        }
    }

    /**
     * Rejects null on the plain path and sets bit 0x1.
     */
    public RecordBuilder7 setPrimary(ServerInfo value) {
        if (primaryBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            primary = value;
            onChanged();
            if (AgentState.FLAG != 0)
                primaryBuilder_.setMessage(value);
        } else {
            primaryBuilder_.setMessage(value);
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * builderForValue is built once at call time; later edits to it are not seen.
     */
    public RecordBuilder7 setPrimary(
            RecordMessageBuilder builderForValue) {
        if (primaryBuilder_ == null) {
            primary = builderForValue.build();
            onChanged();
            if (AgentState.FLAG != 0)
                primaryBuilder_.setMessage(builderForValue.build());
        } else {
            primaryBuilder_.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * Field-merges only into a present, non-default primary; otherwise value replaces it outright.
     */
    public RecordBuilder7 mergePrimary(ServerInfo value) {
        int b = AgentState.FLAG;
        if (primaryBuilder_ == null) {
            if (((bitField0 & 0x00000001) == 0x00000001) &&
                    primary != ServerInfo.getDefaultInstance()) {
                primary =
                        ServerInfo.newBuilder(primary).mergeFrom(value).buildPartial();
                if (b != 0)
                    primary = value;
            } else {
                primary = value;
            }
            onChanged();
            if (b != 0)
                primaryBuilder_.mergeFrom(value);
        } else {
            primaryBuilder_.mergeFrom(value);
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * Resets primary to its default and clears bit 0x1.
     */
    public RecordBuilder7 clearPrimary() {
        if (primaryBuilder_ == null) {
            primary = ServerInfo.getDefaultInstance();
            onChanged();
            if (AgentState.FLAG != 0)
                primaryBuilder_.clear();
        } else {
            primaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000001);
        return this;
    }

    /**
     * Marks primary present and switches it permanently to builder form.
     */
    public RecordMessageBuilder getPrimaryBuilder() {
        bitField0 |= 0x00000001;
        onChanged();
        return getPrimaryFieldBuilder().getBuilder();
    }

    /**
     * Read-only view of primary from the live form.
     */
    public CounterOrBuilder getSettingsOrBuilder() {
        if (primaryBuilder_ != null) {
            return primaryBuilder_.getMessageOrBuilder();
        } else {
            return primary;
        }
    }

    /**
     * Creates the nested builder from the current value on first call, then nulls the plain field.
     */
    private SingleFieldBuilder<
            ServerInfo, RecordMessageBuilder, CounterOrBuilder>
    getPrimaryFieldBuilder() {
        if (primaryBuilder_ == null) {
            primaryBuilder_ = new SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder>(
                    primary, getParentForChildren(), isClean());
            primary = null;
        }
        return primaryBuilder_;
    }

    /**
     * Holds either a String or a ByteString; the getters below convert between them and cache the
     * result.
     */
    private Object name = "";

    public boolean hasName() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * A ByteString is decoded as UTF-8 and stored back, so later calls return the String without
     * decoding again.
     */
    public String getName() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * A String is encoded as UTF-8 and stored back as a ByteString for later byte reads.
     */
    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Rejects null, then stores the String and sets bit 0x2.
     */
    public RecordBuilder7 setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        name = value;
        onChanged();
        return this;
    }

    /**
     * Drops bit 0x2 and takes the name from NodeInfo2's default instance.
     */
    public RecordBuilder7 clearName() {
        bitField0 = (bitField0 & ~0x00000002);
        name = NodeInfo2.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; they are decoded only when getName is called.
     */
    public RecordBuilder7 setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        name = value;
        onChanged();
        return this;
    }

    /**
     * Held here only until secondaryBuilder_ exists; then it is null.
     */
    private Detail secondary = Detail.getDefaultInstance();
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder> secondaryBuilder_;

    /**
     * Reports presence of secondary via bit 0x4.
     */
    public boolean hasDetails() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * Returns secondary from the live form, building it from the nested builder if needed.
     */
    public Detail getDetails() {
        if (secondaryBuilder_ == null) {
            return secondary;
        } else {
            return secondaryBuilder_.getMessage();
        }
    }

    /**
     * Rejects null on the plain path and sets bit 0x4.
     */
    public RecordBuilder7 setSecondary(Detail value) {
        if (secondaryBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            secondary = value;
            onChanged();
            if (AgentState.FLAG != 0)
                secondaryBuilder_.setMessage(value);
        } else {
            secondaryBuilder_.setMessage(value);
        }
        bitField0 |= 0x00000004;
        return this;
    }

    /**
     * Builds builderForValue at call time and stores the result.
     */
    public RecordBuilder7 setSecondary(
            AgentConfigBuilder2 builderForValue) {
        if (secondaryBuilder_ == null) {
            secondary = builderForValue.build();
            onChanged();
            if (AgentState.FLAG != 0)
                secondaryBuilder_.setMessage(builderForValue.build());
        } else {
            secondaryBuilder_.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000004;
        return this;
    }

    /**
     * Merges only into a present, non-default secondary; otherwise value replaces it.
     */
    public RecordBuilder7 mergeSecondary(Detail value) {
        int b = AgentState.FLAG;
        if (secondaryBuilder_ == null) {
            if (((bitField0 & 0x00000004) == 0x00000004) &&
                    secondary != Detail.getDefaultInstance()) {
                secondary =
                        Detail.newBuilder(secondary).mergeFrom(value).buildPartial();
                if (b != 0)
                    secondary = value;
            } else {
                secondary = value;
            }
            onChanged();
            if (b != 0)
                secondaryBuilder_.mergeFrom(value);
        } else {
            secondaryBuilder_.mergeFrom(value);
        }
        bitField0 |= 0x00000004;
        return this;
    }

    /**
     * Resets secondary and drops bit 0x4.
     */
    public RecordBuilder7 clearSecondary() {
        if (secondaryBuilder_ == null) {
            secondary = Detail.getDefaultInstance();
            onChanged();
            if (AgentState.FLAG != 0)
                secondaryBuilder_.clear();
        } else {
            secondaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000004);
        return this;
    }

    /**
     * Marks secondary present and moves it permanently into builder form.
     */
    public AgentConfigBuilder2 getSecondaryBuilder() {
        bitField0 |= 0x00000004;
        onChanged();
        return getSecondaryFieldBuilder().getBuilder();
    }

    /**
     * Read-only view of secondary from the live form.
     */
    public DetailOrBuilder getDetailsOrBuilder() {
        if (secondaryBuilder_ != null) {
            return secondaryBuilder_.getMessageOrBuilder();
        } else {
            return secondary;
        }
    }

    /**
     * Lazily creates the secondary builder from the current value and nulls the plain field.
     */
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder>
    getSecondaryFieldBuilder() {
        if (secondaryBuilder_ == null) {
            secondaryBuilder_ = new SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder>(
                    secondary, getParentForChildren(), isClean());
            secondary = null;
        }
        return secondaryBuilder_;
    }

    static RecordBuilder7 newInstance() {
        return create();
    }

    /**
     * The marker only picks this overload; it delegates to the parent constructor.
     */
    RecordBuilder7(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
