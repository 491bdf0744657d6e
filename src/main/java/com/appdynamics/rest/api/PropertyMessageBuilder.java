/*
 * Assembles ServiceInfoMessage instances field by field. The message has three string fields
 * (name, value, kind), each stored as either a String or a ByteString, one nested
 * EntityCollection, and a repeated list of KeyValueMessage. Bits 0x1, 0x2, 0x4 and 0x8 of
 * bitField0_ record which singular fields are set, while bit 0x10 instead records that items_ is a
 * private mutable copy. The nested and repeated fields start as plain values and switch for good
 * to a SingleFieldBuilder or RepeatedFieldBuilder once a child builder is asked for; from then on
 * the plain field is null and the accessors read through the field builder. buildPartial copies
 * this state into a new message, and the mergeFrom variants all end in mergeFromServiceInfo.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class PropertyMessageBuilder extends
        GeneratedMessage.Builder<PropertyMessageBuilder> implements EntityItemOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor5();
    }

    /**
     * Ties the reflection field accessors to ServiceInfoMessage and this builder;
     * ensureFieldAccessorsInitialized sets them up lazily on first use.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable5().ensureFieldAccessorsInitialized(ServiceInfoMessage.class,
                PropertyMessageBuilder.class);
    }

    private PropertyMessageBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * The parent goes to the base builder, so onChanged calls in the setters below can notify an
     * enclosing builder.
     */
    private PropertyMessageBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When field builders are always used, both are created here, so config_ and items_ are nulled
     * right away and every later access goes through configBuilder_ and itemsBuilder_.
     */
    private void maybeForceBuilderInitialization() {
        if (ServiceInfoMessage.isAlwaysUseFieldBuilders()) {
            getConfigFieldBuilder();
            getItemsFieldBuilder();
        }
    }

    private static PropertyMessageBuilder create() {
        return new PropertyMessageBuilder();
    }

    @Override
    public PropertyMessageBuilder clear() {
        int flag = AgentState.guardFlag;
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        value_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        if (configBuilder_ == null) {
            config_ = EntityCollection.getDefaultInstance();
            if (flag != 0)
                configBuilder_.clear();
        } else {
            configBuilder_.clear();
        }

        bitField0_ = (bitField0_ & ~0x00000008);
        if (itemsBuilder_ == null) {
            // Collections.emptyList is immutable, so bit 0x10 is cleared with it;
            // ensureItemsIsMutable will then replace it with an ArrayList before any add.
            items_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            if (flag == 0)
                return this;
        }
        itemsBuilder_.clear();

        return this;
    }

    @Override
    public PropertyMessageBuilder clone() {
        // Builds a snapshot and merges it into a fresh builder. Because buildPartial freezes
        // items_, both builders share that list until one of them writes and copies it.
        return create().mergeFromServiceInfo(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor5();
    }

    @Override
    public ServiceInfoMessage getDefaultInstanceForType() {
        return ServiceInfoMessage.getDefaultInstance();
    }

    @Override
    public ServiceInfoMessage build() {
        ServiceInfoMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public ServiceInfoMessage buildPartial() {
        int flag = AgentState.guardFlag;
        ServiceInfoMessage result = new ServiceInfoMessage(this, null);
        // Only the four singular-field bits are copied. Bit 0x10 marks list ownership, not
        // presence, so for example bitField0_ = 0x13 (name, value, owned list) yields
        // _presenceBits = 0x03.
        int _presenceBits = 0;
        int from_bitField0_ = bitField0_;
        if ((from_bitField0_ & 1) == 1)
            _presenceBits |= 0x00000001;

        ServiceInfoMessage.setName(result, name_);
        if ((from_bitField0_ & 2) == 2)
            _presenceBits |= 0x00000002;

        ServiceInfoMessage.setValue(result, value_);
        if ((from_bitField0_ & 4) == 4)
            _presenceBits |= 0x00000004;

        ServiceInfoMessage.setKind(result, type_);
        if ((from_bitField0_ & 8) == 8)
            _presenceBits |= 0x00000008;

        if (configBuilder_ == null) {
            ServiceInfoMessage.setDetail(result, config_);
            if (flag != 0)
                ServiceInfoMessage.setDetail(result, configBuilder_.build());
        } else {
            ServiceInfoMessage.setDetail(result, configBuilder_.build());
        }

        if (itemsBuilder_ == null) {
            // An owned list is wrapped unmodifiable and the ownership bit is dropped, because the
            // message now shares it. Any later edit here then copies first instead of changing the
            // built message's items.
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                items_ = Collections.unmodifiableList(items_);
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            ServiceInfoMessage.setItems(result, items_);
            if (flag != 0)
                ServiceInfoMessage.setItems(result, itemsBuilder_.build());
        } else {
            ServiceInfoMessage.setItems(result, itemsBuilder_.build());
        }

        ServiceInfoMessage.setPresenceBits(result, _presenceBits);
        // Resets the builder's clean state so that the next change notifies the parent again.
        onBuilt();
        return result;
    }

    @Override
    public PropertyMessageBuilder mergeFrom(Message other) {
        // Same-type input takes the direct field-by-field path; any other Message goes through the
        // base class's reflection-based merge.
        if (other instanceof ServiceInfoMessage) {
            return mergeFromServiceInfo((ServiceInfoMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Set singular fields in other overwrite this builder's values, the detail is merged
     * recursively, and items are appended after the existing ones. The default instance has
     * nothing set, so it returns at once without touching the builder.
     */
    public PropertyMessageBuilder mergeFromServiceInfo(ServiceInfoMessage other) {
        int flag = AgentState.guardFlag;
        if (other == ServiceInfoMessage.getDefaultInstance())
            return this;
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name_ = ServiceInfoMessage.getName(other);
            onChanged();
        }

        if (other.hasValue()) {
            bitField0_ |= 0x00000002;
            value_ = ServiceInfoMessage.getValue(other);
            onChanged();
        }

        if (other.hasKind()) {
            bitField0_ |= 0x00000004;
            type_ = ServiceInfoMessage.getKind(other);
            onChanged();
        }

        if (other.hasDetail()) {
            mergeConfig(other.getDetail());
        }
        if (itemsBuilder_ == null) {
            // With no incoming items, only the unknown fields remain to merge.
            if (ServiceInfoMessage.getItems(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // An empty local list is replaced by other's list itself, without copying. For
            // example, if ours is [] and other's is [a,b], items_ becomes that shared list, and a
            // later addItems(c) first copies it to [a,b] and then appends c.
            if (items_.isEmpty()) {
                items_ = ServiceInfoMessage.getItems(other);
                bitField0_ = (bitField0_ & ~0x00000010);
                if (flag != 0) {
                    ensureItemsIsMutable();
                }
            } else {
                // A non-empty local list is made owned first, so appending never writes into a
                // list shared with a built message.
                ensureItemsIsMutable();
                items_.addAll(ServiceInfoMessage.getItems(other));
            }

            onChanged();
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!ServiceInfoMessage.getItems(other).isEmpty()) {
            // An empty field builder is thrown away and other's list is adopted directly, as in
            // the plain path above; a new field builder is made only when the always-use setting
            // asks for one.
            if (itemsBuilder_.isEmpty()) {

                itemsBuilder_.dispose();
                itemsBuilder_ = null;

                items_ = ServiceInfoMessage.getItems(other);
                bitField0_ = (bitField0_ & ~0x00000010);

                itemsBuilder_ = (ServiceInfoMessage.isAlwaysUseFieldBuildersEnabled()) ? getItemsFieldBuilder() : null;

            } else {
                itemsBuilder_.addAllMessages(ServiceInfoMessage.getItems(other));
            }
        }

        // Unknown fields are merged last, after all known fields.
        mergeUnknownFields(other.getUnknownFields());

        return this;
    }

    /**
     * Name and value are required. The detail is checked only when present, and items are checked
     * in order, returning false at the first uninitialized one.
     */
    public final boolean isInitialized() {
        int flag = AgentState.guardFlag;
        if (!hasName()) {
            return false;
        }
        if (!hasValue()) {
            return false;
        }

        if (hasDetail()) {
            if (!getDetail().isInitialized()) {
                return false;
            }

        }
        for (int i = 0; i < getItemsCount(); ++i) {
            if (!getItems(i).isInitialized()) {
                return false;
            }
            if (flag != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public PropertyMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Parses with parsePartialFrom so required fields are not enforced at parse time; that
        // check is left to build.
        ServiceInfoMessage parsedMessage = null;
        try {
            parsedMessage = (ServiceInfoMessage) ServiceInfoMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a protocol error, the part of the message read so far is kept, and the finally
            // block merges it into this builder before the exception propagates. For other
            // IOExceptions parsedMessage stays null and nothing is merged.
            parsedMessage = (ServiceInfoMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromServiceInfo(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits are 0x1 name, 0x2 value, 0x4 kind and 0x8 detail; bit 0x10 means items_ is an
     * ArrayList owned by this builder.
     */
    private int bitField0_;

    /**
     * Holds either a String or a ByteString; the getters convert between them and cache whichever
     * form was last asked for.
     */
    private Object name_ = "";

    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 1);
    }

    /**
     * A ByteString value is decoded as UTF-8 once and stored back as a String, so repeated calls
     * don't decode again; a following getNameBytes re-encodes it and caches the bytes instead.
     */
    public String getName() {
        Object ref;
        if (!((ref = name_) instanceof String)) {
            String s;
            name_ = (s = ((ByteString) ref).toStringUtf8());
            return s;
        }
        return (String) ref;
    }

    public ByteString getNameBytes() {
        Object ref;
        if ((ref = name_) instanceof String) {
            ByteString b;
            name_ = (b = ByteString.copyFromUtf8((String) ref));
            return b;
        }
        return (ByteString) ref;
    }

    public PropertyMessageBuilder setName(String value) {
        // A null here would break the instanceof checks in the getters: getName would cast null to
        // ByteString and fail on toStringUtf8.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    public PropertyMessageBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resets to the default instance's name rather than a literal, keeping the cleared value
        // in line with an unset message.
        name_ = ServiceInfoMessage.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public PropertyMessageBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    /**
     * Same String-or-ByteString storage and lazy conversion as name_, with presence bit 0x2.
     */
    private Object value_ = "";

    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 2);
    }

    public String getValue() {
        Object ref;
        if (!((ref = value_) instanceof String)) {
            String s;
            value_ = (s = ((ByteString) ref).toStringUtf8());
            return s;
        }
        return (String) ref;
    }

    public ByteString getValueBytes() {
        Object ref;
        if ((ref = value_) instanceof String) {
            ByteString b;
            value_ = (b = ByteString.copyFromUtf8((String) ref));
            return b;
        }
        return (ByteString) ref;
    }

    public PropertyMessageBuilder setValue(String value) {
        // Nulls are rejected for the same reason as in setName.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        value_ = value;
        onChanged();
        return this;
    }

    public PropertyMessageBuilder clearValue() {
        bitField0_ = (bitField0_ & ~0x00000002);
        value_ = ServiceInfoMessage.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public PropertyMessageBuilder setValueBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        value_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs the kind field: setType, clearType and setTypeBytes write it, while hasKind and
     * getKind read it under presence bit 0x4.
     */
    private Object type_ = "";

    public boolean hasKind() {
        return ((bitField0_ & 0x00000004) == 4);
    }

    public String getKind() {
        Object ref;
        if (!((ref = type_) instanceof String)) {
            String s;
            type_ = (s = ((ByteString) ref).toStringUtf8());
            return s;
        }
        return (String) ref;
    }

    public ByteString getKindBytes() {
        Object ref;
        if ((ref = type_) instanceof String) {
            ByteString b;
            type_ = (b = ByteString.copyFromUtf8((String) ref));
            return b;
        }
        return (ByteString) ref;
    }

    public PropertyMessageBuilder setType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        type_ = value;
        onChanged();
        return this;
    }

    public PropertyMessageBuilder clearType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        type_ = ServiceInfoMessage.getDefaultInstance().getKind();
        onChanged();
        return this;
    }

    public PropertyMessageBuilder setTypeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        type_ = value;
        onChanged();
        return this;
    }

    /**
     * Holds the detail until getConfigFieldBuilder creates configBuilder_, after which it is null
     * and only the field builder holds the value.
     */
    private EntityCollection config_ = EntityCollection.getDefaultInstance();
    private SingleFieldBuilder<EntityCollection, EntityCollectionBuilder, IdentifierContainerOrBuilder> configBuilder_;

    public boolean hasDetail() {
        return ((bitField0_ & 0x00000008) == 8);
    }

    /**
     * Returns the default EntityCollection, never null, when the detail has not been set.
     */
    public EntityCollection getDetail() {
        if (configBuilder_ == null) {
            return config_;
        }
        return configBuilder_.getMessage();
    }

    /**
     * Replaces the whole detail and sets presence bit 0x8 afterwards, whichever path stored the
     * value.
     */
    public PropertyMessageBuilder setConfig(EntityCollection value) {
        int flag = AgentState.guardFlag;
        if (configBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            config_ = value;
            onChanged();
            if (flag != 0)
                configBuilder_.setMessage(value);
        } else {
            configBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
    }

    public PropertyMessageBuilder setConfig(EntityCollectionBuilder builderForValue) {
        int flag = AgentState.guardFlag;
        if (configBuilder_ == null) {
            // The builder is built immediately, so later edits to builderForValue do not reach
            // this message.
            config_ = builderForValue.build();
            onChanged();
            if (flag != 0)
                configBuilder_.setMessage(builderForValue.build());
        } else {
            configBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
    }

    /**
     * A detail that is already present and non-default is merged field by field through a new
     * EntityCollection builder. Otherwise value is simply stored, since merging into an empty
     * message gives the same result.
     */
    public PropertyMessageBuilder mergeConfig(EntityCollection value) {
        int flag = AgentState.guardFlag;
        if (configBuilder_ == null) {
            if ((bitField0_ & 0x00000008) == 8 && config_ != EntityCollection.getDefaultInstance()) {
                // buildPartial is used so that merging an incomplete detail never throws here;
                // completeness is checked only in build.
                config_ = EntityCollection.newBuilder(config_).mergeFromEntities(value).buildPartial();
                if (flag != 0)
                    config_ = value;
            } else {
                config_ = value;
            }
            onChanged();
            if (flag != 0)
                configBuilder_.mergeFrom(value);
        } else {
            configBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
    }

    public PropertyMessageBuilder clearConfig() {
        int flag = AgentState.guardFlag;
        if (configBuilder_ == null) {
            // Resets to the default instance instead of null, so getDetail keeps returning a
            // usable message.
            config_ = EntityCollection.getDefaultInstance();
            onChanged();
            if (flag != 0)
                configBuilder_.clear();
        } else {
            configBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public EntityCollectionBuilder getConfigBuilder() {
        // Marks the detail present before handing out the builder, because the caller may edit it
        // through that builder without calling a setter. This also switches the field to builder
        // mode for good.
        bitField0_ |= 0x00000008;
        onChanged();
        return getConfigFieldBuilder().getBuilder();
    }

    /**
     * In builder mode this returns the live builder view, so its contents can change after the
     * call.
     */
    public IdentifierContainerOrBuilder getDetailOrBuilder() {
        if (configBuilder_ != null) {
            return configBuilder_.getMessageOrBuilder();
        }
        return config_;
    }

    /**
     * Seeds the field builder with the current detail and the parent, then nulls config_ so the
     * field builder is the only holder of the value.
     */
    private SingleFieldBuilder<EntityCollection, EntityCollectionBuilder, IdentifierContainerOrBuilder> getConfigFieldBuilder() {
        if (configBuilder_ == null) {
            configBuilder_ = new SingleFieldBuilder<EntityCollection, EntityCollectionBuilder, IdentifierContainerOrBuilder>(
                    config_, getParentForChildren(), isClean());

            config_ = null;
        }
        return configBuilder_;
    }

    /**
     * Starts as a shared immutable list; a write first copies it into an owned ArrayList, marked
     * by bit 0x10.
     */
    private List<KeyValueMessage> items_ = Collections.emptyList();

    /**
     * Copy-on-write: for example, with a shared list [a] and bit 0x10 clear, the first add copies
     * it to a new ArrayList [a] and sets the bit, so later adds write in place.
     */
    private void ensureItemsIsMutable() {
        if ((bitField0_ & 0x00000010) != 16) {
            items_ = new ArrayList<KeyValueMessage>(items_);
            bitField0_ |= 0x00000010;
        }
    }

    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> itemsBuilder_;

    /**
     * Returns an unmodifiable view so callers cannot change items_ around the ownership bit.
     */
    public List<KeyValueMessage> getItemsList() {
        if (itemsBuilder_ == null) {
            return Collections.unmodifiableList(items_);
        }
        return itemsBuilder_.getMessageList();
    }

    public int getItemsCount() {
        if (itemsBuilder_ == null) {
            return items_.size();
        }
        return itemsBuilder_.getCount();
    }

    /**
     * The index must lie in 0..count-1; the list or field builder throws for anything else.
     */
    public KeyValueMessage getItems(int index) {
        if (itemsBuilder_ == null) {
            return items_.get(index);
        }
        return itemsBuilder_.getMessage(index);
    }

    /**
     * Replaces an existing element, so the index must already exist; nulls are rejected before the
     * list is touched.
     */
    public PropertyMessageBuilder setItems(int index, KeyValueMessage value) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.set(index, value);
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.setMessage(index, value);
        return this;
    }

    /**
     * The builder is built at call time, so later changes to builderForValue are not seen here.
     */
    public PropertyMessageBuilder setItems(int index, TextPairBuilder builderForValue) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.set(index, builderForValue.build());
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends to the end after making the list owned; a null is rejected before any copy is made.
     */
    public PropertyMessageBuilder addItems(KeyValueMessage value) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(value);
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.addMessage(value);
        return this;
    }

    /**
     * Inserts at the given index, which may be 0..size inclusive, shifting later elements right.
     */
    public PropertyMessageBuilder addItems(int index, KeyValueMessage value) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(index, value);
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.addMessage(index, value);
        return this;
    }

    public PropertyMessageBuilder addItems(TextPairBuilder builderForValue) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public PropertyMessageBuilder addItems(int index, TextPairBuilder builderForValue) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.add(index, builderForValue.build());
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends the values in iteration order after making the list owned.
     */
    public PropertyMessageBuilder addAllItems(Iterable<? extends KeyValueMessage> values) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(values, items_);
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.addAllMessages(values);
        return this;
    }

    /**
     * Drops back to the shared empty list rather than emptying the owned copy, so the next write
     * copies again.
     */
    public PropertyMessageBuilder clearItems() {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            items_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.clear();
        return this;
    }

    /**
     * Removes one element and shifts later ones left; the list must be owned first because it may
     * be shared with a built message.
     */
    public PropertyMessageBuilder removeItems(int index) {
        int flag = AgentState.guardFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.remove(index);
            onChanged();
            if (flag == 0)
                return this;
        }
        itemsBuilder_.remove(index);
        return this;
    }

    /**
     * Switches the list to builder mode permanently and returns a builder whose edits show up in
     * this builder's items.
     */
    public TextPairBuilder getItemsBuilder(int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getItemsOrBuilder(int index) {
        if (itemsBuilder_ == null) {
            return items_.get(index);
        }
        return itemsBuilder_.getMessageOrBuilder(index);
    }

    /**
     * In builder mode the returned elements may be live builders, not frozen messages.
     */
    public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
        if (itemsBuilder_ != null) {
            return itemsBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(items_);
    }

    /**
     * Appends a default element and returns its builder, so the caller fills it in place.
     */
    public TextPairBuilder addItemsBuilder() {
        return getItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addItemsBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Passes the ownership bit so the RepeatedFieldBuilder knows whether it may mutate items_ or
     * must copy it first, then nulls items_ so only the field builder holds the list.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getItemsFieldBuilder() {
        if (itemsBuilder_ == null) {
            itemsBuilder_ = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(items_,
                    ((bitField0_ & 0x00000010) == 16), getParentForChildren(), isClean());

            items_ = null;
        }
        return itemsBuilder_;
    }

    static PropertyMessageBuilder createBuilderInstance() {
        return create();
    }

    /**
     * The tag only tells this constructor apart from the others; construction is the same as the
     * parent-only constructor.
     */
    PropertyMessageBuilder(Object parent, BuilderTag builderTag) {
        this(parent);
    }
}
