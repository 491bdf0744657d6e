package com.fenvetra.protocol;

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

public final class ItemListBuilder8
extends GeneratedMessage.Builder<ItemListBuilder8>
implements RuleListOrBuilder {
    private int bitField0;
    private List<Manifest2> items = Collections.emptyList();
    private RepeatedFieldBuilder<Manifest2, ItemListMessageBuilder, NamedListOrBuilder> itemsBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor7();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable7().ensureFieldAccessorsInitialized(TransactionList.class, ItemListBuilder8.class);
    }

    private ItemListBuilder8() {
        this.maybeForceBuilders();
    }

    private ItemListBuilder8(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        this.maybeForceBuilders();
    }

    private void maybeForceBuilders() {
        if (TransactionList.alwaysUseFieldBuilders()) {
            this.ensureItemsBuilder();
        }
    }

    private static ItemListBuilder8 create() {
        return new ItemListBuilder8();
    }

    @Override
    public ItemListBuilder8 clear() {
        super.clear();
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField0 = this.bitField0 & 0xFFFFFFFE;
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    @Override
    public ItemListBuilder8 clone() {
        return ItemListBuilder8.create().mergeList(this.buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor7();
    }

    @Override
    public TransactionList getDefaultInstanceForType() {
        return TransactionList.getDefaultInstance();
    }

    @Override
    public TransactionList build() {
        TransactionList transactionList = this.buildPartial();
        if (!transactionList.isInitialized()) {
            throw ItemListBuilder8.newUninitializedMessageException(transactionList);
        }
        return transactionList;
    }

    @Override
    public TransactionList buildPartial() {
        TransactionList transactionList = new TransactionList(this, null);
        int fromBitField0 = this.bitField0;
        if (this.itemsBuilder == null) {
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 = this.bitField0 & 0xFFFFFFFE;
            }
            TransactionList.setItems(transactionList, this.items);
            if (AgentState.controlFlag != 0) {
                TransactionList.setItems(transactionList, this.itemsBuilder.build());
            }
        } else {
            TransactionList.setItems(transactionList, this.itemsBuilder.build());
        }
        this.onBuilt();
        return transactionList;
    }

    @Override
    public ItemListBuilder8 mergeFrom(Message message) {
        if (message instanceof TransactionList) {
            return this.mergeList((TransactionList)message);
        }
        super.mergeFrom(message);
        return this;
    }

    public ItemListBuilder8 mergeList(TransactionList transactionList) {
        boolean controlFlagSet = AgentState.controlFlag != 0;
        if (transactionList == TransactionList.getDefaultInstance()) {
            return this;
        }
        if (this.itemsBuilder == null) {
            if (TransactionList.getItemsRaw(transactionList).isEmpty()) {
                this.mergeUnknownFields(transactionList.getUnknownFields());
                return this;
            }
            if (this.items.isEmpty()) {
                this.items = TransactionList.getItemsRaw(transactionList);
                this.bitField0 = this.bitField0 & 0xFFFFFFFE;
                if (controlFlagSet) {
                    this.ensureItemsMutable();
                }
            } else {
                this.ensureItemsMutable();
                this.items.addAll(TransactionList.getItemsRaw(transactionList));
            }
            this.onChanged();
            if (!controlFlagSet) {
                this.mergeUnknownFields(transactionList.getUnknownFields());
                return this;
            }
        }
        if (!TransactionList.getItemsRaw(transactionList).isEmpty()) {
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = TransactionList.getItemsRaw(transactionList);
                this.bitField0 = this.bitField0 & 0xFFFFFFFE;
                this.itemsBuilder = TransactionList.alwaysUseFieldBuilders() ? this.ensureItemsBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(TransactionList.getItemsRaw(transactionList));
            }
        }
        this.mergeUnknownFields(transactionList.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ItemListBuilder8 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        TransactionList transactionList = null;
        try {
            transactionList = (TransactionList)TransactionList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException e) {
            transactionList = (TransactionList)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (transactionList != null) {
                this.mergeList(transactionList);
            }
        }
        return this;
    }

    private void ensureItemsMutable() {
        if ((this.bitField0 & 1) != 1) {
            this.items = new ArrayList<Manifest2>(this.items);
            this.bitField0 = this.bitField0 | 1;
        }
    }

    @Override
    public List<Manifest2> getRuleList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    @Override
    public int getRuleCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public Manifest2 getRule(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return this.itemsBuilder.getMessage(index);
    }

    public ItemListBuilder8 setItem(int index, Manifest2 item) {
        if (this.itemsBuilder == null) {
            if (item == null) {
                throw new NullPointerException();
            }
            this.ensureItemsMutable();
            this.items.set(index, item);
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, item);
        return this;
    }

    public ItemListBuilder8 setItemBuilder(int index, ItemListMessageBuilder itemListMessageBuilder) {
        if (this.itemsBuilder == null) {
            this.ensureItemsMutable();
            this.items.set(index, itemListMessageBuilder.build());
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, itemListMessageBuilder.build());
        return this;
    }

    public ItemListBuilder8 addItem(Manifest2 item) {
        if (this.itemsBuilder == null) {
            if (item == null) {
                throw new NullPointerException();
            }
            this.ensureItemsMutable();
            this.items.add(item);
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(item);
        return this;
    }

    public ItemListBuilder8 insertItem(int index, Manifest2 item) {
        if (this.itemsBuilder == null) {
            if (item == null) {
                throw new NullPointerException();
            }
            this.ensureItemsMutable();
            this.items.add(index, item);
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, item);
        return this;
    }

    public ItemListBuilder8 addItemBuilder(ItemListMessageBuilder itemListMessageBuilder) {
        if (this.itemsBuilder == null) {
            this.ensureItemsMutable();
            this.items.add(itemListMessageBuilder.build());
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(itemListMessageBuilder.build());
        return this;
    }

    public ItemListBuilder8 insertItemBuilder(int index, ItemListMessageBuilder itemListMessageBuilder) {
        if (this.itemsBuilder == null) {
            this.ensureItemsMutable();
            this.items.add(index, itemListMessageBuilder.build());
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, itemListMessageBuilder.build());
        return this;
    }

    public ItemListBuilder8 addAllItems(Iterable<? extends Manifest2> iterable) {
        if (this.itemsBuilder == null) {
            this.ensureItemsMutable();
            GeneratedMessage.Builder.addAll(iterable, this.items);
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(iterable);
        return this;
    }

    public ItemListBuilder8 clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField0 = this.bitField0 & 0xFFFFFFFE;
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    public ItemListBuilder8 removeItem(int index) {
        if (this.itemsBuilder == null) {
            this.ensureItemsMutable();
            this.items.remove(index);
            this.onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    public ItemListMessageBuilder getItemBuilder(int index) {
        return this.ensureItemsBuilder().getBuilder(index);
    }

    @Override
    public NamedListOrBuilder getRuleOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return this.itemsBuilder.getMessageOrBuilder(index);
    }

    @Override
    public List<? extends NamedListOrBuilder> getRuleOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    public ItemListMessageBuilder addDefaultItemBuilder() {
        return this.ensureItemsBuilder().addBuilder(Manifest2.getDefaultInstance());
    }

    public ItemListMessageBuilder insertDefaultItemBuilder(int index) {
        return this.ensureItemsBuilder().addBuilder(index, Manifest2.getDefaultInstance());
    }

    public List<ItemListMessageBuilder> getItemBuilderList() {
        return this.ensureItemsBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<Manifest2, ItemListMessageBuilder, NamedListOrBuilder> ensureItemsBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder<Manifest2, ItemListMessageBuilder, NamedListOrBuilder>(this.items, (this.bitField0 & 1) == 1, this.getParentForChildren(), this.isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    static ItemListBuilder8 newBuilder() {
        return ItemListBuilder8.create();
    }

    ItemListBuilder8(Object builderParent, BuilderMarker accessTag) {
        this(builderParent);
    }
}
