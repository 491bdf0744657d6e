package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Manifest2 with a name and a repeated entries list. Bit 1 marks the name as set; bit
 * 2 means entries_ is a private mutable ArrayList, not a shared or unmodifiable list.
 */
public final class ItemListMessageBuilder extends GeneratedMessage.Builder<ItemListMessageBuilder> implements NamedListOrBuilder {
    private int bitField0_;
    /**
     * Holds a String or a ByteString; each getter converts lazily and caches the form it returns.
     */
    private Object name_;
    private List<Entry> entries_;
    private RepeatedFieldBuilder<Entry, TextValuesBuilder, EntryOrBuilder3> entriesBuilder_;

    public static final Descriptors.Descriptor defaultDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor6();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable6().ensureFieldAccessorsInitialized(Manifest2.class, ItemListMessageBuilder.class);
    }

    private ItemListMessageBuilder() {
        this.name_ = "";
        // An immutable empty list with bit 2 clear, so the first write copies it through
        // ensureItemsIsMutable.
        this.entries_ = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    private ItemListMessageBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.name_ = "";
        this.entries_ = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (Manifest2.isAlwaysUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static ItemListMessageBuilder create() {
        return new ItemListMessageBuilder();
    }

    @Override
    public ItemListMessageBuilder clear() {
        super.clear();
        this.name_ = "";
        // Only the name's presence bit is cleared; -2 keeps bit 2.
        this.bitField0_ &= -2;
        if (this.entriesBuilder_ == null) {
            this.entries_ = Collections.emptyList();
            // Bit 2 is cleared because the list is shared again and must be copied before the next
            // mutation.
            this.bitField0_ &= -3;
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.clear();
        return this;
    }

    @Override
    public ItemListMessageBuilder clone() {
        return create().mergeFrom6(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor6();
    }

    @Override
    public Manifest2 getDefaultInstanceForType() {
        return Manifest2.getDefaultInstance();
    }

    @Override
    public Manifest2 build() {
        Manifest2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Manifest2 buildPartial() {
        Manifest2 result = new Manifest2(this, null);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        Manifest2.setName(result, this.name_);
        if (this.entriesBuilder_ != null) {
            Manifest2.setEntries(result, this.entriesBuilder_.build());
        } else {
            // A privately owned list is wrapped as unmodifiable and bit 2 is dropped, so the built
            // message and this builder can share it; the next edit copies it first.
            if ((this.bitField0_ & 2) == 2) {
                this.entries_ = Collections.unmodifiableList(this.entries_);
                this.bitField0_ &= -3;
            }
            Manifest2.setEntries(result, this.entries_);
            if (AgentState.guard != 0) {
                Manifest2.setEntries(result, this.entriesBuilder_.build());
            }
        }
        Manifest2.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public ItemListMessageBuilder mergeFrom(Message other) {
        if (other instanceof Manifest2) {
            return mergeFrom6((Manifest2) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public ItemListMessageBuilder mergeFrom6(Manifest2 other) {
        int guard = AgentState.guard;
        if (other == Manifest2.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bitField0_ |= 1;
            // The raw stored form is copied so no String or ByteString conversion happens during
            // the merge.
            this.name_ = Manifest2.getName(other);
            onChanged();
        }
        if (this.entriesBuilder_ == null) {
            // Nothing to add: only unknown fields are merged, and the list is left as it was.
            if (Manifest2.getEntries(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // With an empty local list the other message's list is adopted without copying; bit 2
            // is cleared so a later write copies it instead of changing the other message.
            if (this.entries_.isEmpty()) {
                this.entries_ = Manifest2.getEntries(other);
                this.bitField0_ &= -3;
                if (guard != 0) {
                    ensureItemsIsMutable();
                }
            } else {
                ensureItemsIsMutable();
                this.entries_.addAll(Manifest2.getEntries(other));
            }
            onChanged();
            if (guard == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!Manifest2.getEntries(other).isEmpty()) {
            // An empty repeated builder is dropped and the incoming list adopted; a new builder is
            // created only when always-use-field-builders is enabled.
            if (this.entriesBuilder_.isEmpty()) {
                this.entriesBuilder_.dispose();
                this.entriesBuilder_ = null;
                this.entries_ = Manifest2.getEntries(other);
                this.bitField0_ &= -3;
                this.entriesBuilder_ = Manifest2.isAlwaysUseFieldBuilders() ? getItemsFieldBuilder() : null;
            } else {
                this.entriesBuilder_.addAllMessages(Manifest2.getEntries(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ItemListMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Manifest2 parsedMessage = null;
        // As in the singular builder, the partial message is merged in finally even when parsing
        // throws.
        try {
            parsedMessage = (Manifest2) Manifest2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Manifest2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom6(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public boolean hasName() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getName() {
        Object ref = this.name_;
        // Bytes are decoded as UTF-8 once and the String cached; invalid sequences follow
        // ByteString.toStringUtf8's replacement rules.
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
        }
        return (String) ref;
    }

    @Override
    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            // The UTF-8 encoding is cached, so repeated calls do not re-encode.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public ItemListMessageBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    public ItemListMessageBuilder clearName() {
        this.bitField0_ &= -2;
        // Resets to the default instance's name and clears bit 1, so hasName is false afterward.
        this.name_ = Manifest2.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public ItemListMessageBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write: the first mutation after sharing or building copies the list into a new
     * ArrayList and sets bit 2; later calls do nothing.
     */
    private void ensureItemsIsMutable() {
        if ((this.bitField0_ & 2) != 2) {
            this.entries_ = new ArrayList<>(this.entries_);
            this.bitField0_ |= 2;
        }
    }

    @Override
    public List<Entry> getItemsList() {
        if (this.entriesBuilder_ == null) {
            // Callers get a read-only view; changes must go through the builder methods.
            return Collections.unmodifiableList(this.entries_);
        }
        return this.entriesBuilder_.getMessageList();
    }

    @Override
    public int getItemsCount() {
        if (this.entriesBuilder_ == null) {
            return this.entries_.size();
        }
        return this.entriesBuilder_.getCount();
    }

    @Override
    public Entry getItems(int index) {
        if (this.entriesBuilder_ == null) {
            return this.entries_.get(index);
        }
        return this.entriesBuilder_.getMessage(index);
    }

    public ItemListMessageBuilder setItems(int index, Entry value) {
        if (this.entriesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            // Index bounds follow List.set, so an index outside 0..size-1 throws
            // IndexOutOfBoundsException.
            this.entries_.set(index, value);
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.setMessage(index, value);
        return this;
    }

    public ItemListMessageBuilder setItems(int index, TextValuesBuilder builderForValue) {
        if (this.entriesBuilder_ == null) {
            ensureItemsIsMutable();
            this.entries_.set(index, builderForValue.build());
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    public ItemListMessageBuilder addItems(Entry value) {
        if (this.entriesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.entries_.add(value);
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.addMessage(value);
        return this;
    }

    public ItemListMessageBuilder addItems(int index, Entry value) {
        if (this.entriesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.entries_.add(index, value);
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.addMessage(index, value);
        return this;
    }

    public ItemListMessageBuilder addItems(TextValuesBuilder builderForValue) {
        if (this.entriesBuilder_ == null) {
            ensureItemsIsMutable();
            this.entries_.add(builderForValue.build());
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public ItemListMessageBuilder addItems(int index, TextValuesBuilder builderForValue) {
        if (this.entriesBuilder_ == null) {
            ensureItemsIsMutable();
            this.entries_.add(index, builderForValue.build());
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    public ItemListMessageBuilder addAllItems(Iterable<? extends Entry> values) {
        if (this.entriesBuilder_ == null) {
            ensureItemsIsMutable();
            // Elements are added to the list one by one; the null handling is whatever
            // GeneratedMessage.Builder.addAll does.
            GeneratedMessage.Builder.addAll(values, this.entries_);
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.addAllMessages(values);
        return this;
    }

    public ItemListMessageBuilder clearItems() {
        if (this.entriesBuilder_ == null) {
            this.entries_ = Collections.emptyList();
            this.bitField0_ &= -3;
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.clear();
        return this;
    }

    public ItemListMessageBuilder removeItems(int index) {
        if (this.entriesBuilder_ == null) {
            ensureItemsIsMutable();
            this.entries_.remove(index);
            onChanged();
            if (AgentState.guard == 0) {
                return this;
            }
        }
        this.entriesBuilder_.remove(index);
        return this;
    }

    /**
     * Asking for a nested builder switches the whole list into the RepeatedFieldBuilder for good.
     */
    public TextValuesBuilder getItemsBuilder(int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    @Override
    public EntryOrBuilder3 getEntries(int index) {
        if (this.entriesBuilder_ == null) {
            return this.entries_.get(index);
        }
        return this.entriesBuilder_.getMessageOrBuilder(index);
    }

    @Override
    public List<? extends EntryOrBuilder3> getEntriesList() {
        if (this.entriesBuilder_ != null) {
            return this.entriesBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.entries_);
    }

    public TextValuesBuilder addItemsBuilder() {
        return getItemsFieldBuilder().addBuilder(Entry.getDefaultInstance());
    }

    public TextValuesBuilder addItemsBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(index, Entry.getDefaultInstance());
    }

    public List<TextValuesBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<Entry, TextValuesBuilder, EntryOrBuilder3> getItemsFieldBuilder() {
        if (this.entriesBuilder_ == null) {
            // The builder is told whether entries_ is privately owned (bit 2), so it copies a
            // shared list before changing it; entries_ is then nulled and the builder owns the
            // data.
            this.entriesBuilder_ = new RepeatedFieldBuilder<>(this.entries_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
            this.entries_ = null;
        }
        return this.entriesBuilder_;
    }

    static ItemListMessageBuilder newBuilder() {
        return create();
    }

    ItemListMessageBuilder(Object parent, BuilderMarker context) {
        this(parent);
    }
}
