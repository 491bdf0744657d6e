/*
 * Builds NamedItemsMessage values, each holding a name and a repeated list of TextList items. The
 * name sits in name_ as either a String or a ByteString and is converted on read, with bit 0x1 of
 * bitField0_ recording that it was set. Items live in one of two stores: the plain list items_,
 * which is copied on its first write and tracked by bit 0x2, or a RepeatedFieldBuilder that
 * getItemsFieldBuilder creates on demand, after which items_ is dropped. Callers fill the builder
 * with setters, add methods and merges, then call build(), which throws if the result reports
 * itself uninitialized, or buildPartial(), which skips that check.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.agent.util.AgentState;

/**
 * Every mutator returns this, so calls can be chained. No member is synchronized, so a builder
 * should be used by one thread at a time.
 */
public final class ItemListBuilder extends
	com.google.protobuf.GeneratedMessage.Builder<ItemListBuilder> implements
	com.appdynamics.deployer.api.TextContainerOrBuilder {
    
    /**
     * Static form of getDescriptorForType. Both return the third message descriptor from
     * ApiDescriptors, so no instance is needed.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
        
        return ApiDescriptors.getThirdMessageDescriptor();
    }
    
    /**
     * The base class uses this table for descriptor-driven reflective get and set.
     * ensureFieldAccessorsInitialized binds it to the message and builder classes on first use,
     * matching accessor methods by field name.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
        
        return ApiDescriptors.getThirdMessageAccessorTable()
                .ensureFieldAccessorsInitialized(NamedItemsMessage.class,
                    ItemListBuilder.class);
    }
    
    /**
     * Private. In this code it is reached only through create(), and it has no parent to notify of
     * changes.
     */
    private ItemListBuilder() {
        maybeForceBuilderInitialization();
    }
    
    /**
     * Constructor for a child builder. The base builder receives the result of
     * BuilderParents.parent(parent), so that onChanged calls made here can reach that parent.
     */
    ItemListBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }
    
    /**
     * Creates the items field builder up front when NamedItemsMessage.useFieldBuilders() says so.
     * Otherwise items stay in the plain items_ list until an accessor that returns builders needs
     * one.
     */
    private void maybeForceBuilderInitialization() {
        if (NamedItemsMessage.useFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }
    
    static ItemListBuilder create() {
        return new ItemListBuilder();
    }
    
    /**
     * super.clear() drops base state and unknown fields. The name then goes back to the empty
     * string with its presence bit cleared, and the items are emptied in whichever store currently
     * holds them.
     */
    @Override
    public ItemListBuilder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (itemsBuilder_ == null) {
            // This is the shared immutable empty list. Bit 0x2 is cleared with it, so the next add
            // copies into a fresh ArrayList instead of writing into this list.
            items_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            if (AgentState.flag != 0) {
                itemsBuilder_.clear();
            }
        } else {
            // In builder mode the RepeatedFieldBuilder is emptied in place rather than switching
            // back to items_.
            itemsBuilder_.clear();
        }
        return this;
    }
    
    /**
     * The copy goes through buildPartial, so a builder whose name is unset can still be cloned.
     * buildPartial also freezes items_, so the new builder adopts the same list and each side
     * copies it before its next write.
     */
    @Override
    public ItemListBuilder clone() {
        return create().mergeItemList(buildPartial());
    }
    
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
        return ApiDescriptors.getThirdMessageDescriptor();
    }
    
    @Override
    public NamedItemsMessage getDefaultInstanceForType() {
        return NamedItemsMessage.getDefaultInstance();
    }
    
    /**
     * Runs buildPartial and then a check: when the result's isInitialized() is false, it throws
     * the base builder's uninitialized-message exception instead of returning the message.
     */
    @Override
    public NamedItemsMessage build() {
        NamedItemsMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }
    
    /**
     * Copies state into a new message without any required-field check. Only bit 0x1 (name set) is
     * a presence flag passed to the message. Builder bit 0x2 only means that items_ is a private
     * copy, and it is never carried over. Example: bitField0_ = 0x3 gives the message a bit field
     * of 0x1.
     */
    @Override
    public NamedItemsMessage buildPartial() {
        NamedItemsMessage result = new NamedItemsMessage(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // name_ is handed over in its stored form, so the message gets a String or a ByteString
        // depending on which form the builder last cached.
        NamedItemsMessage.setNameField(result, name_);
        if (itemsBuilder_ == null) {
            // The private list is wrapped read-only and bit 0x2 is cleared before the message
            // takes it. The message and the builder then share one list, and the builder's next
            // edit copies it first, so the built message never changes afterwards.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                items_ = java.util.Collections.unmodifiableList(items_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            NamedItemsMessage.setItemsField(result, items_);
            if (AgentState.flag != 0) {
                NamedItemsMessage.setItemsField(result, itemsBuilder_.build());
            }
        } else {
            // In builder mode the RepeatedFieldBuilder builds each element builder and collects
            // the results into the message's list.
            NamedItemsMessage.setItemsField(result, itemsBuilder_.build());
        }
        NamedItemsMessage.setBitField(result, to_bitField0_);
        // onBuilt lets the base builder mark itself clean, so later edits are reported to a parent
        // again.
        onBuilt();
        return result;
    }
    
    /**
     * A NamedItemsMessage takes the typed path. Any other Message goes to the base class merge,
     * which works field by field through descriptors.
     */
    @Override
    public ItemListBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof NamedItemsMessage) {
            return mergeItemList((NamedItemsMessage)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }
    
    /**
     * Standard merge rules apply: a set name in other overwrites ours, other's items are appended
     * after ours, and other's unknown fields are merged last. The default instance is returned
     * early because it carries nothing to merge.
     */
    public ItemListBuilder mergeItemList(NamedItemsMessage other) {
        int flag = AgentState.flag;
        if (other == NamedItemsMessage.getDefaultInstance())
            return this;
        if (other.hasValue()) {
            bitField0_ |= 0x00000001;
            // Copies the raw stored form, so a ByteString name stays undecoded until getValue is
            // called.
            name_ = NamedItemsMessage.getNameField(other);
            onChanged();
        }
        if (itemsBuilder_ == null) {
            // With no incoming items, only the unknown fields remain to merge.
            if (NamedItemsMessage.getItemsField(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // When our list is empty, other's list is adopted without copying and bit 0x2 is
            // cleared, so it is copied only if this builder is edited later. Example: ours is [],
            // other is [a,b], and items_ becomes other's two-element list.
            if (items_.isEmpty()) {
                items_ = NamedItemsMessage.getItemsField(other);
                bitField0_ = (bitField0_ & ~0x00000002);
                if (flag != 0) {
                    ensureItemsIsMutable();
                }
            } else {
                // Otherwise the list is copied before writing and other's items are appended.
                // Example: ours [a] and other [b,c] give [a,b,c].
                ensureItemsIsMutable();
                items_.addAll(NamedItemsMessage.getItemsField(other));
            }
            onChanged();
            if (flag == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!NamedItemsMessage.getItemsField(other).isEmpty()) {
            // An empty field builder is disposed of and other's list is adopted as plain items_.
            // It is wrapped in a new field builder only when useFieldBuildersInBuilder() asks for
            // one, which avoids creating a builder per incoming element.
            if (itemsBuilder_.isEmpty()) {
                itemsBuilder_.dispose();
                itemsBuilder_ = null;
                items_ = NamedItemsMessage.getItemsField(other);
                bitField0_ = (bitField0_ & ~0x00000002);
                itemsBuilder_ =
                    NamedItemsMessage.useFieldBuildersInBuilder() ? getItemsFieldBuilder()
                            : null;
            } else {
                // A non-empty field builder keeps its elements and appends other's messages after
                // them.
                itemsBuilder_.addAllMessages(NamedItemsMessage.getItemsField(other));
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    /**
     * Returns false when the name is unset. Items are then checked in index order, and the method
     * returns false at an item whose isInitialized() is false. An empty item list passes.
     */
    public final boolean isInitialized() {
        int flag = AgentState.flag;
        if (!hasValue()) {
            
            return false;
        }
        for (int i = 0; i < getItemsCount(); i++) {
            if (!getItems(i).isInitialized()) {
                
                return false;
            }
            if (flag != 0) {
                break;
            }
        }
        return true;
    }
    
    /**
     * Parses one message from the stream and merges it in. If parsing fails, the finally block
     * still merges whatever was read before the error, and then the InvalidProtocolBufferException
     * propagates, so the builder can hold partial data after the exception.
     */
    @Override
    public ItemListBuilder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        NamedItemsMessage parsedMessage = null;
        try {
            parsedMessage =
                NamedItemsMessage.PARSER.parsePartialFrom(input,
                    extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The unfinished message can be null, which is why the finally block checks for null
            // before merging.
            parsedMessage = (NamedItemsMessage)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeItemList(parsedMessage);
            }
        }
        return this;
    }
    
    /**
     * Bit 0x1 means the name was explicitly set. Bit 0x2 means items_ is this builder's own
     * mutable ArrayList rather than a shared or immutable list.
     */
    private int bitField0_;
    
    /**
     * Holds either a String or a ByteString. getValue and getValueBytes convert between the two
     * forms and cache the one they return.
     */
    private java.lang.Object name_ = "";
    
    /**
     * True after setName, setNameBytes or a merge with a named message, even when the value is the
     * empty string. clear and clearName reset it.
     */
    public boolean hasValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Decodes a stored ByteString as UTF-8 on the first read and caches the String, so later reads
     * skip the decoding.
     */
    public java.lang.String getValue() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
            java.lang.String s =
                ((com.google.protobuf.ByteString)ref).toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (java.lang.String)ref;
        }
    }
    
    /**
     * Mirror of getValue: it encodes a String to UTF-8 once and caches the resulting ByteString.
     */
    public com.google.protobuf.ByteString getValueBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8((java.lang.String)ref);
            name_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString)ref;
        }
    }
    
    /**
     * A null value throws NullPointerException. An empty string is accepted and still counts as
     * set.
     */
    public ItemListBuilder setName(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }
    
    public ItemListBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        
        // The reset value comes from the message default instance rather than a literal, so it
        // follows whatever default that instance reports.
        name_ = NamedItemsMessage.getDefaultInstance().getValue();
        onChanged();
        return this;
    }
    
    /**
     * Stores the bytes without decoding them. getValue produces the text form lazily on first
     * read.
     */
    public ItemListBuilder setNameBytes(
        com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }
    
    /**
     * Starts as the shared immutable empty list and is set to null once getItemsFieldBuilder takes
     * over.
     */
    private java.util.List<TextList> items_ =
        java.util.Collections.emptyList();
    
    /**
     * Copy-on-write guard. While bit 0x2 is clear, it copies items_ into a new ArrayList and sets
     * the bit; later calls do nothing until buildPartial, clear or a merge clears the bit again.
     * Example: a shared 3-element list becomes a private 3-element ArrayList.
     */
    private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            items_ = new java.util.ArrayList<TextList>(items_);
            bitField0_ |= 0x00000002;
        }
    }
    
    /**
     * Created lazily. While it is non-null it owns the items and items_ is null, so every accessor
     * branches on this field to find the live store.
     */
    private com.google.protobuf.RepeatedFieldBuilder<TextList, StringListValueBuilder, StringListOrBuilder> itemsBuilder_;
    
    /**
     * Returns a read-only view in list mode, or the field builder's message list in builder mode.
     */
    public java.util.List<TextList> getItemsList() {
        if (itemsBuilder_ == null) {
            return java.util.Collections.unmodifiableList(items_);
        } else {
            return itemsBuilder_.getMessageList();
        }
    }
    
    public int getItemsCount() {
        if (itemsBuilder_ == null) {
            return items_.size();
        } else {
            return itemsBuilder_.getCount();
        }
    }
    
    /**
     * index must lie in 0..count-1. An out-of-range index throws from the underlying list or field
     * builder.
     */
    public TextList getItems(int index) {
        if (itemsBuilder_ == null) {
            return items_.get(index);
        } else {
            return itemsBuilder_.getMessage(index);
        }
    }
    
    /**
     * Replaces an existing element and never grows the list. A null value is rejected before the
     * list is copied.
     */
    public ItemListBuilder setItems(int index, TextList value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.set(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.setMessage(index, value);
            }
        } else {
            itemsBuilder_.setMessage(index, value);
        }
        return this;
    }
    
    /**
     * Stores builderForValue.build() once, so later edits to that builder never reach this list.
     */
    public ItemListBuilder setItems(int index,
        StringListValueBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.setMessage(index, builderForValue.build());
            }
        } else {
            itemsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }
    
    /**
     * Appends at the end. A null value is rejected before the copy is made, so a failed call
     * leaves items_ as it was.
     */
    public ItemListBuilder addItems(TextList value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(value);
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.addMessage(value);
            }
        } else {
            itemsBuilder_.addMessage(value);
        }
        return this;
    }
    
    /**
     * Inserts at index and shifts later items right. An index equal to the count appends.
     */
    public ItemListBuilder addItems(int index, TextList value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.addMessage(index, value);
            }
        } else {
            itemsBuilder_.addMessage(index, value);
        }
        return this;
    }
    
    public ItemListBuilder addItems(
        StringListValueBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.addMessage(builderForValue.build());
            }
        } else {
            itemsBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }
    
    public ItemListBuilder addItems(int index,
        StringListValueBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.addMessage(index, builderForValue.build());
            }
        } else {
            itemsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }
    
    /**
     * Appends every element of values into the private copy through the base builder's addAll
     * helper.
     */
    public ItemListBuilder addAllItems(
        java.lang.Iterable<? extends TextList> values) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            super.addAll(values, items_);
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.addAllMessages(values);
            }
        } else {
            itemsBuilder_.addAllMessages(values);
        }
        return this;
    }
    
    /**
     * Drops all items. In list mode it goes back to the shared empty list instead of emptying the
     * private copy.
     */
    public ItemListBuilder clearItems() {
        if (itemsBuilder_ == null) {
            items_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.clear();
            }
        } else {
            itemsBuilder_.clear();
        }
        return this;
    }
    
    /**
     * Removes the element at index and shifts later elements left.
     */
    public ItemListBuilder removeItems(int index) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.remove(index);
            onChanged();
            if (AgentState.flag != 0) {
                itemsBuilder_.remove(index);
            }
        } else {
            itemsBuilder_.remove(index);
        }
        return this;
    }
    
    /**
     * Switches the items to builder mode if needed and returns a live builder for that element.
     * Edits made through it appear in later builds.
     */
    public StringListValueBuilder getItemsBuilder(int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }
    
    /**
     * Returns the stored message in list mode, or the field builder's message-or-builder view,
     * without forcing a switch to builder mode.
     */
    public StringListOrBuilder getItemsOrBuilder(int index) {
        if (itemsBuilder_ == null) {
            return items_.get(index);
        } else {
            return itemsBuilder_.getMessageOrBuilder(index);
        }
    }
    
    /**
     * Unlike getItemsBuilderList, this never forces builder mode.
     */
    public java.util.List<? extends StringListOrBuilder>
        getItemsOrBuilderList() {
        if (itemsBuilder_ != null) {
            return itemsBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(items_);
        }
    }
    
    /**
     * Appends a new element that starts from TextList's default instance and returns its builder,
     * which forces builder mode.
     */
    public StringListValueBuilder addItemsBuilder() {
        return getItemsFieldBuilder().addBuilder(
            TextList.getDefaultInstance());
    }
    
    public StringListValueBuilder addItemsBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(index,
            TextList.getDefaultInstance());
    }
    
    /**
     * Forces builder mode and returns one builder per element.
     */
    public java.util.List<StringListValueBuilder>
        getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }
    
    /**
     * Moves items_ into a new RepeatedFieldBuilder the first time it is needed. The builder is
     * told whether the list is already a private copy (bit 0x2) and is given this builder's parent
     * hook and clean state. items_ is then dropped so that the two stores are never live at once.
     */
    private com.google.protobuf.RepeatedFieldBuilder<TextList, StringListValueBuilder, StringListOrBuilder> getItemsFieldBuilder() {
        if (itemsBuilder_ == null) {
            itemsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<TextList, StringListValueBuilder, StringListOrBuilder>(
                items_, ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(), isClean());
            items_ = null;
        }
        return itemsBuilder_;
    }
}
