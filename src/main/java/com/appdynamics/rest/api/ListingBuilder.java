/*
 * Builds ItemList messages whose only field is a repeated list of StringPairMessage items. The
 * items are held in one of two forms: a plain list in items, or, once nested builders are needed,
 * a RepeatedFieldBuilder in itemsBuilder, after which items is set to null and each accessor
 * checks itemsBuilder first. Bit 1 of bitField records that items is a private ArrayList this
 * builder may edit. When that bit is clear, the list may be shared with a built message, so
 * ensureItemsMutable copies it before any edit. buildPartial hands the list to the new ItemList
 * and clears the bit, so the next edit copies again.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.FlowControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListingBuilder extends GeneratedMessage.Builder<ListingBuilder>
        implements ItemListOrBuilder {
    /**
     * Only bit 1 is used, and it is set while items is this builder's own mutable ArrayList;
     * masking with -2 clears it, for example 1 & -2 is 0.
     */
    private int bitField;
    private List<StringPairMessage> items;
    /**
     * Non-null once getItemsFieldBuilder has run; from then on it, not items, holds the elements.
     */
    private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> itemsBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor49();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable49().ensureFieldAccessorsInitialized(ItemList.class,
                ListingBuilder.class);
    }

    private ListingBuilder() {
        this.items = Collections.emptyList();
        maybeForceBuilders();
    }

    private ListingBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.items = Collections.emptyList();
        maybeForceBuilders();
    }

    /**
     * When ItemList.alwaysUseFieldBuildersEnabled() is true, the builder switches to
     * nested-builder storage during construction, so later calls start in builder form.
     */
    private void maybeForceBuilders() {
        if (ItemList.alwaysUseFieldBuildersEnabled()) {
            getItemsFieldBuilder();
        }
    }

    private static ListingBuilder create() {
        return new ListingBuilder();
    }

    @Override
    public ListingBuilder clear() {
        // Resets base-class state first; in list form the field goes back to the shared empty list
        // with the ownership bit cleared, while in builder form the nested builder is emptied in
        // place.
        super.clear();
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            if (FlowControl.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    @Override
    public ListingBuilder clone() {
        // Copies by building a partial snapshot and merging it into a fresh builder, so the clone
        // shares no nested builders with this one; taking the snapshot also freezes this builder's
        // list, so its next edit makes a copy.
        return create().mergeListing(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor49();
    }

    @Override
    public ItemList getDefaultInstanceForType() {
        return ItemList.getDefaultInstance();
    }

    @Override
    public ItemList build() {
        // Unlike buildPartial, this rejects a result in which an item reports isInitialized false,
        // throwing the exception made by newUninitializedMessageException.
        ItemList result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public ItemList buildPartial() {
        // The message is created around this builder and then given its item list directly,
        // without copying the elements.
        ItemList result = new ItemList((GeneratedMessage.Builder) this, null);
        int from_bitField = this.bitField;
        if (this.itemsBuilder == null) {
            // Freezing the list and clearing bit 1 hands ownership to the message: the built
            // ItemList and this builder now see the same list, and ensureItemsMutable will copy it
            // before the builder edits it again.
            if ((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            ItemList.setItems(result, this.items);
            if (FlowControl.flag != 0) {
                ItemList.setItems(result, (List) this.itemsBuilder.build());
            }
        } else {
            // In builder form the RepeatedFieldBuilder produces the list of built elements.
            ItemList.setItems(result, (List) this.itemsBuilder.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public ListingBuilder mergeFrom(Message other) {
        // ItemList inputs take the direct merge; any other Message goes through the base class's
        // descriptor-driven merge.
        if (other instanceof ItemList) {
            return mergeListing((ItemList) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public ListingBuilder mergeListing(ItemList other) {
        int i = FlowControl.flag;
        // Merging the default instance returns at once, skipping even the unknown-field merge that
        // the other paths perform.
        if (other == ItemList.getDefaultInstance()) {
            return this;
        }
        if (this.itemsBuilder == null) {
            // In list form, if this builder holds no items it adopts the other message's list by
            // reference and clears bit 1, so the list is copied only on a later edit; otherwise it
            // copies into its own ArrayList and appends, so 2 local items plus 3 incoming give 5,
            // in that order.
            if (!ItemList.getItems(other).isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = ItemList.getItems(other);
                    this.bitField &= -2;
                    if (i != 0) {
                        ensureItemsMutable();
                    }
                } else {
                    ensureItemsMutable();
                    this.items.addAll(ItemList.getItems(other));
                }
                onChanged();
                if (i == 0) {
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            } else {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!ItemList.getItems(other).isEmpty()) {
            // In builder form an empty nested builder is discarded and the incoming list is
            // adopted as in list form, with a builder recreated only when
            // ItemList.alwaysUseFieldBuildersEnabled2() is true; a non-empty builder appends the
            // incoming messages after its current elements.
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = ItemList.getItems(other);
                this.bitField &= -2;
                this.itemsBuilder = ItemList.alwaysUseFieldBuildersEnabled2() ?
                        getItemsFieldBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(ItemList.getItems(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Checks the items in order and returns false at the first whose isInitialized is false; with
     * no items it returns true.
     */
    public final boolean isInitialized() {
        int i = FlowControl.flag;
        int i2 = 0;
        while (i2 < getItemsCount()) {
            if (!getItems(i2).isInitialized()) {
                return false;
            }
            i2++;
            if (i != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public ListingBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ItemList parsedMessage = null;
        try {
            // Parses a whole ItemList first and merges it in the finally block. When parsing
            // fails, the partly read message carried by the exception is still merged, so fields
            // decoded before the error stay in this builder, and then the exception is rethrown.
            parsedMessage = (ItemList) ItemList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeListing(parsedMessage);
            }
        }
        return this;
    }

    private void ensureItemsMutable() {
        // Acts as a copy-on-write guard: while bit 1 is clear, the current list may be the shared
        // empty list, an unmodifiable view or a list held by a built message, so it is copied into
        // a new ArrayList and the bit is set, letting later edits reuse that copy.
        if ((this.bitField & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitField |= 1;
        }
    }

    public List<StringPairMessage> getItemsList() {
        if (this.itemsBuilder == null) {
            // List form returns a read-only view, so callers cannot edit items without going
            // through ensureItemsMutable.
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    public int getItemsCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public StringPairMessage getItems(int index) {
        if (this.itemsBuilder == null) {
            return (StringPairMessage) this.items.get(index);
        }
        return (StringPairMessage) this.itemsBuilder.getMessage(index);
    }

    /**
     * In list form a null value throws NullPointerException before the list is touched; otherwise
     * the element is replaced after ensureItemsMutable and the change is reported through
     * onChanged, while in builder form the nested builder replaces the element.
     */
    public ListingBuilder setItem(int index, StringPairMessage value) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemsMutable();
                this.items.set(index, value);
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.setMessage(index, value);
            return this;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            ensureItemsMutable();
            this.items.set(index, value);
            onChanged();
            return this;
        }
    }

    /**
     * The given builder is built at call time, so later edits to builderForValue do not reach the
     * stored item.
     */
    public ListingBuilder setItemBuilder(int index, KeyValueBuilder builderForValue) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                ensureItemsMutable();
                this.items.set(index, builderForValue.build());
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.setMessage(index, builderForValue.build());
            return this;
        }
        ensureItemsMutable();
        this.items.set(index, builderForValue.build());
        onChanged();
        return this;
    }

    /**
     * Appends at the end; in list form a null value is rejected with NullPointerException.
     */
    public ListingBuilder addItem(StringPairMessage value) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemsMutable();
                this.items.add(value);
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.addMessage(value);
            return this;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            ensureItemsMutable();
            this.items.add(value);
            onChanged();
            return this;
        }
    }

    /**
     * Inserts at index and shifts later items right; in list form index may equal the current
     * count, which appends.
     */
    public ListingBuilder addItemAt(int index, StringPairMessage value) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemsMutable();
                this.items.add(index, value);
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.addMessage(index, value);
            return this;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            ensureItemsMutable();
            this.items.add(index, value);
            onChanged();
            return this;
        }
    }

    /**
     * Works like addItem but takes a builder and stores the message built from it at call time.
     */
    public ListingBuilder addItemBuilder(KeyValueBuilder builderForValue) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                ensureItemsMutable();
                this.items.add(builderForValue.build());
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.addMessage(builderForValue.build());
            return this;
        }
        ensureItemsMutable();
        this.items.add(builderForValue.build());
        onChanged();
        return this;
    }

    public ListingBuilder addItemBuilderAt(int index, KeyValueBuilder builderForValue) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                ensureItemsMutable();
                this.items.add(index, builderForValue.build());
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.addMessage(index, builderForValue.build());
            return this;
        }
        ensureItemsMutable();
        this.items.add(index, builderForValue.build());
        onChanged();
        return this;
    }

    /**
     * Appends each element of values after the current items; in list form
     * GeneratedMessage.Builder.addAll copies them into the list this builder owns.
     */
    public ListingBuilder addAllItems(Iterable<? extends StringPairMessage> values) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                ensureItemsMutable();
                GeneratedMessage.Builder.addAll((Iterable) values, (List) this.items);
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.addAllMessages(values);
            return this;
        }
        ensureItemsMutable();
        GeneratedMessage.Builder.addAll((Iterable) values, (List) this.items);
        onChanged();
        return this;
    }

    /**
     * List form swaps in the shared empty list and clears bit 1 instead of emptying the old list,
     * since that list may belong to a built message; builder form empties the nested builder.
     */
    public ListingBuilder clearItems() {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                this.items = Collections.emptyList();
                this.bitField &= -2;
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.clear();
            return this;
        }
        this.items = Collections.emptyList();
        this.bitField &= -2;
        onChanged();
        return this;
    }

    /**
     * Removes by index and shifts later items left; in list form the list is first made private,
     * so a built message sharing it is unaffected.
     */
    public ListingBuilder removeItem(int index) {
        if (this.itemsBuilder != null || FlowControl.flag != 0) {
            if (this.itemsBuilder == null) {
                ensureItemsMutable();
                this.items.remove(index);
                onChanged();
                if (FlowControl.flag == 0) {
                    return this;
                }
            }
            this.itemsBuilder.remove(index);
            return this;
        }
        ensureItemsMutable();
        this.items.remove(index);
        onChanged();
        return this;
    }

    /**
     * Moves storage to builder form through getItemsFieldBuilder and returns the live nested
     * builder for the element at index, so edits to it change this list.
     */
    public KeyValueBuilder getItemBuilder(int index) {
        return (KeyValueBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * Returns the stored message or its live nested builder, viewed through ItemOrBuilder, without
     * switching to builder form.
     */
    public ItemOrBuilder getItemsOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return (ItemOrBuilder) this.items.get(index);
        }
        return (ItemOrBuilder) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ItemOrBuilder> getItemsOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a default StringPairMessage and returns its nested builder; the element's value when
     * this list is built is whatever that builder holds then.
     */
    public KeyValueBuilder newItemBuilder() {
        return (KeyValueBuilder) getItemsFieldBuilder().addBuilder(StringPairMessage.getDefaultInstance());
    }

    public KeyValueBuilder newItemBuilderAt(int index) {
        return (KeyValueBuilder) getItemsFieldBuilder().addBuilder(index, StringPairMessage.getDefaultInstance());
    }

    /**
     * Forces builder form, because the list of nested builders exists only there.
     */
    public List<KeyValueBuilder> getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Converts list form to builder form once: the RepeatedFieldBuilder receives the current list,
     * whether that list is privately owned (bit 1), the parent for change notices and isClean, and
     * items is then set to null so only itemsBuilder is read afterward.
     */
    private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 1) == 1, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Package-level factory for a builder with no parent.
     */
    static ListingBuilder createBuilder() {
        return create();
    }

    /**
     * The tag argument only selects this overload, which delegates to the parent-taking
     * constructor.
     */
    ListingBuilder(Object parent, BuilderTag tag) {
        this(parent);
    }
}
