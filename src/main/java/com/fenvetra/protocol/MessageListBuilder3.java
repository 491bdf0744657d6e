/*
 * Builds MessageList messages, whose one repeated field holds Config entries. The entries live in
 * one of two places: a plain list in messages_, or a RepeatedFieldBuilder in messagesBuilder_ that
 * is created lazily when a nested builder is requested or when MessageList forces field builders.
 * Every accessor and mutator first checks which of the two is in use. Bit 0x1 of bitField0_
 * records whether messages_ is a private copy this builder may change. buildPartial hands the list
 * to the message and clears that bit, so the next edit copies the list first.
 */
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

public final class MessageListBuilder3 extends
        GeneratedMessage.Builder<MessageListBuilder3> implements EventListOrBuilder2 {
    public static final Descriptors.Descriptor
            getDescriptor() {
        return ProtoDescriptors2.getMessageDescriptor();
    }

    /**
     * Binds the library's reflection accessors between MessageList and this builder class before
     * they are handed out.
     */
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getMessageAccessorTable()
                .ensureFieldAccessorsInitialized(
                        MessageList.class, MessageListBuilder3.class);
    }

    private MessageListBuilder3() {
        maybeForceBuilderInitialization();
    }

    /**
     * The super constructor takes the result of BuilderParents.parent as this builder's parent;
     * the library's onChanged reports edits to that parent.
     */
    private MessageListBuilder3(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When MessageList requires field builders, the repeated field moves into builder mode at
     * construction instead of waiting for the first nested-builder request.
     */
    private void maybeForceBuilderInitialization() {
        if (MessageList.isAlwaysUsingFieldBuilders()) {
            getMessagesFieldBuilder();
        }
    }

    private static MessageListBuilder3 create() {
        return new MessageListBuilder3();
    }

    /**
     * In list mode, clear points messages_ at the shared immutable empty list and drops the
     * ownership bit, so the next mutation allocates a fresh ArrayList; in builder mode it clears
     * the field builder instead.
     */
    public MessageListBuilder3 clear() {
        super.clear();
        if (messagesBuilder_ == null) {
            messages_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            if (AgentState.checkFlag != 0){
                messagesBuilder_.clear();
            }
        } else {
            messagesBuilder_.clear();
        }
        return this;
    }

    /**
     * The snapshot taken by buildPartial holds an unmodifiable list, so the clone copies it on its
     * first edit and never shares mutations with this builder.
     */
    public MessageListBuilder3 clone() {
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors2.getMessageDescriptor();
    }

    public MessageList getDefaultInstanceForType() {
        return MessageList.getDefaultInstance();
    }

    /**
     * Adds an initialization check to buildPartial and throws the library's uninitialized-message
     * exception if the result reports false.
     */
    public MessageList build() {
        MessageList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * In list mode, an owned list is wrapped as unmodifiable and the ownership bit is cleared, so
     * the message and the builder share one backing list. For example, after two addMessages calls
     * the bit is set; buildPartial wraps those two entries and clears the bit, and a third add
     * then copies them into a new ArrayList before appending, leaving the built message at two
     * entries.
     */
    public MessageList buildPartial() {
        MessageList result = new MessageList(this, null);
        int from_bitField0_ = bitField0_;
        if (messagesBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                messages_ = Collections.unmodifiableList(messages_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            MessageList.setMessages(result, messages_);
            if (AgentState.checkFlag != 0){
                MessageList.setMessages(result, messagesBuilder_.build());
            }
        } else {
            MessageList.setMessages(result, messagesBuilder_.build());
        }
        // onBuilt lets the library mark this builder clean, so the next change notifies its parent
        // again.
        onBuilt();
        return result;
    }

    /**
     * A MessageList takes the typed merge below; any other message falls back to the library's
     * reflection-based merge.
     */
    public MessageListBuilder3 mergeFrom(Message other) {
        if (other instanceof MessageList) {
            return mergeOther((MessageList)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merges by appending: if this builder holds [a] and other holds [b, c], the result is [a, b,
     * c]. The comparison with the default instance is by identity, and a match returns at once
     * without touching unknown fields.
     */
    public MessageListBuilder3 mergeOther(MessageList other) {
        int flag = AgentState.checkFlag;
        if (other == MessageList.getDefaultInstance()) {
            return this;
        }
        if (messagesBuilder_ == null) {
            // An empty incoming list changes no entries; only its unknown fields are merged.
            if (MessageList.getMessagesList(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // With nothing of its own, the builder adopts the other message's list by reference
            // and clears the ownership bit, so the list stays shared until an edit copies it.
            if (messages_.isEmpty()) {
                messages_ = MessageList.getMessagesList(other);
                bitField0_ = (bitField0_ & ~0x00000001);
                if (flag != 0){
                    ensureMessagesIsMutable();
                }
            } else {
                // Existing entries force a private copy before the append, so the other message's
                // list is never modified.
                ensureMessagesIsMutable();
                messages_.addAll(MessageList.getMessagesList(other));
            }
            onChanged();
            if (flag == 0){
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!MessageList.getMessagesList(other).isEmpty()) {
            // An empty field builder is discarded and the other list is adopted directly; a field
            // builder is created again only if MessageList forces field builders.
            if (messagesBuilder_.isEmpty()) {
                messagesBuilder_.dispose();
                messagesBuilder_ = null;
                messages_ = MessageList.getMessagesList(other);
                bitField0_ = (bitField0_ & ~0x00000001);
                messagesBuilder_ =
                        MessageList.isAlwaysUsingFieldBuilders() ?
                                getMessagesFieldBuilder() : null;
            } else {
                messagesBuilder_.addAllMessages(MessageList.getMessagesList(other));
            }
        }
        // In builder mode, unknown fields are merged after the entries.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports true without inspecting any Config entry.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * If parsing fails, the part decoded before the error is still merged in the finally block
     * before the exception propagates, so the builder can hold partial data after a throw.
     */
    public MessageListBuilder3 mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        MessageList parsedMessage = null;
        try {
            parsedMessage =
                    MessageList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (MessageList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 set means messages_ is a private ArrayList this builder may change. Cleared means
     * the list may be shared: the immutable empty list, another message's list, or one handed to a
     * built message.
     */
    private int bitField0_;

    private List<Config> messages_ =
            Collections.emptyList();
    /**
     * Copy on write: the first mutation after sharing copies the entries into a new ArrayList and
     * sets the bit; later mutations reuse that copy.
     */
    private void ensureMessagesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            messages_ = new ArrayList<Config>(messages_);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Once this is non-null it owns the entries and messages_ is null, which is why each accessor
     * tests this field first.
     */
    private RepeatedFieldBuilder<
            Config, ConfigBuilder5, ConfigOrBuilder4> messagesBuilder_;

    /**
     * In list mode the result is wrapped as unmodifiable, so callers cannot change the list behind
     * the ownership bit.
     */
    public List<Config> getEventsList() {
        if (messagesBuilder_ == null) {
            return Collections.unmodifiableList(messages_);
        } else {
            return messagesBuilder_.getMessageList();
        }
    }
    public int getEventsCount() {
        if (messagesBuilder_ == null) {
            return messages_.size();
        } else {
            return messagesBuilder_.getCount();
        }
    }
    /**
     * An out-of-range index throws from the underlying list or field builder.
     */
    public Config getEvents(int index) {
        if (messagesBuilder_ == null) {
            return messages_.get(index);
        } else {
            return messagesBuilder_.getMessage(index);
        }
    }
    /**
     * In list mode a null value is rejected with NullPointerException before the list is copied or
     * changed.
     */
    public MessageListBuilder3 setMessages(
            int index, Config value) {
        if (messagesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMessagesIsMutable();
            messages_.set(index, value);
            onChanged();
            if (AgentState.checkFlag!=0){
                messagesBuilder_.setMessage(index, value);
            }
        } else {
            messagesBuilder_.setMessage(index, value);
        }
        return this;
    }
    /**
     * A message is built from the given builder at call time and stored, so later edits to that
     * builder do not reach this list.
     */
    public MessageListBuilder3 setMessages(
            int index, ConfigBuilder5 builderForValue) {
        if (messagesBuilder_ == null) {
            ensureMessagesIsMutable();
            messages_.set(index, builderForValue.build());
            onChanged();
            if (AgentState.checkFlag!=0){
                messagesBuilder_.setMessage(index, builderForValue.build());
            }
        } else {
            messagesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }
    public MessageListBuilder3 addMessages(Config value) {
        if (messagesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMessagesIsMutable();
            messages_.add(value);
            onChanged();
            if (AgentState.checkFlag != 0){
                messagesBuilder_.addMessage(value);
            }
        } else {
            messagesBuilder_.addMessage(value);
        }
        return this;
    }
    public MessageListBuilder3 addMessages(
            int index, Config value) {
        if (messagesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMessagesIsMutable();
            messages_.add(index, value);
            onChanged();
            if (AgentState.checkFlag!=0){
                messagesBuilder_.addMessage(index, value);
            }
        } else {
            messagesBuilder_.addMessage(index, value);
        }
        return this;
    }
    public MessageListBuilder3 addMessages(
            ConfigBuilder5 builderForValue) {
        if (messagesBuilder_ == null) {
            ensureMessagesIsMutable();
            messages_.add(builderForValue.build());
            onChanged();
            if (AgentState.checkFlag!=0){
                messagesBuilder_.addMessage(builderForValue.build());
            }
        } else {
            messagesBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }
    public MessageListBuilder3 addMessages(
            int index, ConfigBuilder5 builderForValue) {
        if (messagesBuilder_ == null) {
            ensureMessagesIsMutable();
            messages_.add(index, builderForValue.build());
            onChanged();
            if (AgentState.checkFlag!=0){
                messagesBuilder_.addMessage(index, builderForValue.build());
            }
        } else {
            messagesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }
    /**
     * In list mode the values are copied into the owned list by the library's addAll helper, after
     * which onChanged is called.
     */
    public MessageListBuilder3 addAllMessages(
            Iterable<? extends Config> values) {
        if (messagesBuilder_ == null) {
            ensureMessagesIsMutable();
            GeneratedMessage.Builder.addAll(
                    values, messages_);
            onChanged();
            if (AgentState.checkFlag!=0){
                messagesBuilder_.addAllMessages(values);
            }
        } else {
            messagesBuilder_.addAllMessages(values);
        }
        return this;
    }
     /**
      * Unlike clear, this also calls onChanged, so a parent builder is told that the field
      * changed.
      */
     public MessageListBuilder3 clearMessages() {
        if (messagesBuilder_ == null) {
            messages_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            if (AgentState.checkFlag != 0){
                messagesBuilder_.clear();
            }
        } else {
            messagesBuilder_.clear();
        }
        return this;
    }
     /**
      * Removing shifts the following entries down by one; an out-of-range index throws.
      */
     public MessageListBuilder3 removeMessages(int index) {
        if (messagesBuilder_ == null) {
            ensureMessagesIsMutable();
            messages_.remove(index);
            onChanged();
            if (AgentState.checkFlag != 0){
                messagesBuilder_.remove(index);
            }
        } else {
            messagesBuilder_.remove(index);
        }
        return this;
    }
     /**
      * Asking for a nested builder switches the field to builder mode. Only mergeOther can return
      * it to list mode, and only when the field builder is empty and field builders are not
      * forced.
      */
     public ConfigBuilder5 getMessagesBuilder(
            int index) {
        return getMessagesFieldBuilder().getBuilder(index);
    }
    /**
     * In list mode the stored Config serves as its own read-only view.
     */
    public ConfigOrBuilder4 getEventsOrBuilder(
            int index) {
        if (messagesBuilder_ == null) {
            return messages_.get(index);
        } else {
            return messagesBuilder_.getMessageOrBuilder(index);
        }
    }
    public List<? extends ConfigOrBuilder4>
    getEventsOrBuilderList() {
        if (messagesBuilder_ != null) {
            return messagesBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(messages_);
        }
    }
    /**
     * Appends a default Config as a live builder and returns it, so edits made through that
     * builder appear in this list.
     */
    public ConfigBuilder5 addMessagesBuilder() {
        return getMessagesFieldBuilder().addBuilder(
                Config.getDefaultInstance());
    }
    public ConfigBuilder5 addMessagesBuilder(
            int index) {
        return getMessagesFieldBuilder().addBuilder(
                index, Config.getDefaultInstance());
    }
    public List<ConfigBuilder5>
    getMessagesBuilderList() {
        return getMessagesFieldBuilder().getBuilderList();
    }
    /**
     * The field builder is seeded with the current list together with its ownership bit, which
     * tells it whether it may change that list in place. It also receives the parent for children
     * and the clean state. messages_ is then nulled so the field builder is the only holder of the
     * entries.
     */
    private RepeatedFieldBuilder<
            Config, ConfigBuilder5, ConfigOrBuilder4>
    getMessagesFieldBuilder() {
        if (messagesBuilder_ == null) {
            messagesBuilder_ = new RepeatedFieldBuilder<
                    Config, ConfigBuilder5, ConfigOrBuilder4>(
                    messages_,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            messages_ = null;
        }
        return messagesBuilder_;
    }
    /**
     * Package-visible route to the private no-argument constructor.
     */
    static MessageListBuilder3 create2() {
        return create();
    }

    /**
     * The BuilderMarker argument is not read; it only makes this package-visible constructor
     * distinct from the private one.
     */
    MessageListBuilder3(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
