/*
 * Builds a RepeatedMessage, a list of TimeWindow entries that can be added, replaced, removed,
 * merged from another RepeatedMessage or parsed from a CodedInputStream. Entries live in one of
 * two places. One is the plain list messages, where bit 0x1 of bitField marks whether the list is
 * a private ArrayList this builder may edit. The other is a RepeatedFieldBuilder that
 * getMessageFieldBuilder creates on demand, after which messages is nulled and accessors read
 * messageBuilder instead. Mutators pick the path by checking messageBuilder for null and call
 * onChanged so a parent builder sees the edit, and buildPartial hands the list to the new message.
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

public final class MessageListBuilder2 extends GeneratedMessage.Builder<MessageListBuilder2>
  implements ListMessageOrBuilder
{
	/**
	 * Only bit 0x1 is used: set when messages is an ArrayList owned by this builder, clear when
	 * the list may be shared with a built message, another message or the empty list, so an edit
	 * must copy it first.
	 */
	private int bitField;
  	/**
  	 * Starts as the shared immutable empty list, and becomes null once getMessageFieldBuilder has
  	 * moved the entries into messageBuilder.
  	 */
  	private List<TimeWindow> messages = Collections.emptyList();

  	/**
  	 * Null until a nested builder is requested or RepeatedMessage forces field builders; once set,
  	 * it holds the entries in place of messages.
  	 */
  	private RepeatedFieldBuilder<TimeWindow, RangeBuilder, RangeOrBuilder> messageBuilder;

  	public static final Descriptors.Descriptor getDescriptor()
  	{
		return ProtoDescriptors4.getMessageListDescriptor();
  	}

  	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  	{
		return ProtoDescriptors4.getMessageListFieldAccessors().ensureFieldAccessorsInitialized(RepeatedMessage.class, MessageListBuilder2.class);
  	}

  	private MessageListBuilder2()
  	{
		maybeForceBuilderInitialization();
  	}

  	private MessageListBuilder2(Object parent)
  	{
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
  	}

  	private void maybeForceBuilderInitialization()
  	{
		// When RepeatedMessage reports that field builders must always be used, the entries move
		// into messageBuilder at construction rather than on the first nested-builder request.
		if (RepeatedMessage.alwaysUseFieldBuildersEnabled()==true)
			getMessageFieldBuilder();
  	}

  	 static MessageListBuilder2 create() {
		return new MessageListBuilder2();
  	}

  	public MessageListBuilder2 clear() {
		super.clear();
		if (this.messageBuilder == null)
		{
			this.messages = Collections.emptyList();
			// The mask -2 is all ones except the lowest bit, so it clears only bit 0x1 and marks
			// the list as not owned; the next edit will copy it.
			this.bitField &= -2;
			if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.clear();
		return this;
  	}

  	public MessageListBuilder2 clone()
  	{
		// The clone merges a partial build into a fresh builder whose list is empty, so it adopts
		// the built message's list without owning it and copies that list on its first edit.
		return create().mergeFromMessageList(buildPartial());
  	}

  	public Descriptors.Descriptor getDescriptorForType()
  	{
		return ProtoDescriptors4.getMessageListDescriptor();
  	}

	public RepeatedMessage getDefaultInstanceForType()
  	{
		return RepeatedMessage.getDefaultInstance();
  	}

  	public RepeatedMessage build()
  	{
  		RepeatedMessage result = buildPartial();
  		// This throws only when the built message reports itself uninitialized; the builder's own
  		// isInitialized below always returns true.
  		if (result.isInitialized()==true) return result;
  		throw newUninitializedMessageException(result);
  	}

  	public RepeatedMessage buildPartial()
  	{
		RepeatedMessage result = new RepeatedMessage(this, null);
		int bitField = this.bitField;
		if (this.messageBuilder == null)
		{
			// An owned list is frozen and its ownership dropped, so the built message and this
			// builder share one list; a later edit here copies it in ensureMutableMessageList
			// instead of changing the built message.
			if ((this.bitField & 0x1) == 1)
			{
				this.messages = Collections.unmodifiableList(this.messages);
				this.bitField &= -2;
			}
			RepeatedMessage.setItems(result, this.messages);
			if (AgentState.fieldBuilderFlag != 0) RepeatedMessage.setItems(result, this.messageBuilder.build());
		}
		else
		{
			// In builder mode the field builder assembles the list from its stored entries and any
			// nested builders.
			RepeatedMessage.setItems(result, this.messageBuilder.build());
		}
		onBuilt();
		return result;
  	}

	public MessageListBuilder2 mergeFrom(Message other)
	{
		// Other message types fall back to the library's reflective field-by-field merge.
		if ((other instanceof RepeatedMessage)) return mergeFromMessageList((RepeatedMessage)other);
		super.mergeFrom(other);
		return this;
	}

	public MessageListBuilder2 mergeFromMessageList(RepeatedMessage other)
	{
		int i = AgentState.fieldBuilderFlag;
		// This is an identity check: merging the default instance changes nothing, and even its
		// unknown fields are skipped.
		if (other == RepeatedMessage.getDefaultInstance()) return this;
		if (this.messageBuilder == null) {
			// An empty incoming list leaves the entries alone, and only the unknown fields are
			// merged.
			if (RepeatedMessage.getItemsOf(other).isEmpty()==true) { mergeUnknownFields(other.getUnknownFields()); return this; }
			// An empty local list adopts the other message's list without copying and clears the
			// ownership bit, so the list is copied before any later edit. Otherwise the list is
			// made owned and the incoming entries are appended after the existing ones.
			if (this.messages.isEmpty()==true) { this.messages = RepeatedMessage.getItemsOf(other); this.bitField &= -2; if (i != 0) { ensureMutableMessageList(); this.messages.addAll(RepeatedMessage.getItemsOf(other)); } }
			else { ensureMutableMessageList(); this.messages.addAll(RepeatedMessage.getItemsOf(other)); }
			onChanged(); if (i == 0) { mergeUnknownFields(other.getUnknownFields()); return this; }
		}

		// In builder mode an empty field builder is disposed and replaced by the other message's
		// list, as in the list path, and it is recreated only when RepeatedMessage demands field
		// builders. A non-empty field builder gets the incoming entries appended.
		if (RepeatedMessage.getItemsOf(other).isEmpty()==false) { if (this.messageBuilder.isEmpty()==true) { this.messageBuilder.dispose(); this.messageBuilder = null; this.messages = RepeatedMessage.getItemsOf(other); this.bitField &= -2; this.messageBuilder = (RepeatedMessage.alwaysUseFieldBuildersFlag() ? getMessageFieldBuilder() : null); if (i != 0) this.messageBuilder.addAllMessages(RepeatedMessage.getItemsOf(other)); }
			else { this.messageBuilder.addAllMessages(RepeatedMessage.getItemsOf(other)); } }

		mergeUnknownFields(other.getUnknownFields());

		return this;
	}

  	public final boolean isInitialized()
  	{
		return true;
  	}

  	public MessageListBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    	throws IOException
  	{
		RepeatedMessage parsedMessage = null;
		try
		{
			// parsePartialFrom skips the required-field check, so an incomplete message is still
			// merged.
			parsedMessage = (RepeatedMessage)RepeatedMessage.PARSER.parsePartialFrom(input, extensionRegistry);
		}
		catch (InvalidProtocolBufferException e)
		{
			// On a malformed stream the part read so far is merged by the finally block before the
			// exception reaches the caller. Any other IOException leaves parsedMessage null, and
			// nothing is merged.
			parsedMessage = (RepeatedMessage)e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null)
				mergeFromMessageList(parsedMessage);
			}
		return this;
  	}

  	private void ensureMutableMessageList() {
		// This is copy-on-write. A list not owned here (the shared empty list, an adopted list or
		// one frozen by buildPartial) is copied into a new ArrayList and bit 0x1 is set. An owned
		// list is used as is, so a run of edits copies at most once until the next buildPartial.
		if ((this.bitField & 0x1) != 1)
		{
		  this.messages = new ArrayList(this.messages);
		  this.bitField |= 1;
		}
  	}

  	public List<TimeWindow> getMessageList()
  	{
		if (this.messageBuilder == null) {
		  // Returns a read-only view, so callers cannot edit the builder's list through it.
		  return Collections.unmodifiableList(this.messages);
		}
		return this.messageBuilder.getMessageList();
	}

  	public int getCount()
  	{
		if (this.messageBuilder == null) {
		  return this.messages.size();
		}
		return this.messageBuilder.getCount();
	}

  	public TimeWindow getMessage(int index)
  	{
		if (this.messageBuilder == null) {
		  return (TimeWindow)this.messages.get(index);
		}
		return (TimeWindow)this.messageBuilder.getMessage(index);
	}

  	public MessageListBuilder2 setMessage(int index, TimeWindow value)
  	{
		if (this.messageBuilder == null) {
		  // A null entry is rejected before the list is copied or changed.
		  if (value == null) throw new NullPointerException();
		  ensureMutableMessageList();
		  this.messages.set(index, value);
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.setMessage(index, value);
		return this;
    }

  	/**
  	 * builderForValue is the index and indexValue is the builder whose built TimeWindow is stored
  	 * there. It is built at call time, so later edits to indexValue do not reach this list.
  	 */
  	public MessageListBuilder2 setMessageBuilder(int builderForValue, RangeBuilder indexValue)
  	{
		if (this.messageBuilder == null) {
		  ensureMutableMessageList();
		  this.messages.set(builderForValue, indexValue.build());
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.setMessage(builderForValue, indexValue.build());
		return this;
  	}

  	public MessageListBuilder2 addMessage(TimeWindow value)
  	{
		if (this.messageBuilder == null) {
		  if (value == null) throw new NullPointerException();
		  ensureMutableMessageList();
		  this.messages.add(value);
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.addMessage(value);
		return this;
    }

  	public MessageListBuilder2 addMessageAt(int builderForValue, TimeWindow indexValue)
  	{
		if (this.messageBuilder == null) {
		  if (indexValue == null) { throw new NullPointerException(); }
		  ensureMutableMessageList();
		  this.messages.add(builderForValue, indexValue);
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.addMessage(builderForValue, indexValue);
		return this;
  	}

  	public MessageListBuilder2 addMessageBuilder(RangeBuilder builderForValue)
  	{
		if (this.messageBuilder == null) {
		  ensureMutableMessageList();
		  this.messages.add(builderForValue.build());
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.addMessage(builderForValue.build());
		return this;
  	}

  	public MessageListBuilder2 addMessageBuilderAt(int builderForValue, RangeBuilder indexValue)
  	{
		if (this.messageBuilder == null) {
		  ensureMutableMessageList();
		  this.messages.add(builderForValue, indexValue.build());
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.addMessage(builderForValue, indexValue.build());
		return this;
  	}

  	public MessageListBuilder2 addAllMessages(Iterable<? extends TimeWindow> values)
  	{
		if (this.messageBuilder == null) {
		  ensureMutableMessageList();
		  addAll(values, this.messages);
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.addAllMessages(values);
		return this;
  	}

  	public MessageListBuilder2 clearMessages()
  	{
		if (this.messageBuilder == null) {
		  // The list is dropped rather than cleared in place, because it may be shared with a
		  // built message or another message.
		  this.messages = Collections.emptyList();
		  this.bitField &= -2;
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.clear();
		return this;
  	}

  	public MessageListBuilder2 removeMessage(int index)
  	{
		if (this.messageBuilder == null) {
		  ensureMutableMessageList();
		  // A bad index fails in the list itself, after the list has been copied if it was not
		  // owned.
		  this.messages.remove(index);
		  onChanged();
		  if (AgentState.fieldBuilderFlag == 0) return this;
		}
		this.messageBuilder.remove(index);
		return this;
  	}

  	public RangeBuilder getMessageBuilder(int index)
  	{
		// Asking for a nested builder moves the entries into messageBuilder, and the returned
		// builder edits that entry in place.
		return ((RangeBuilder)getMessageFieldBuilder().getBuilder(index));
  	}

  	public RangeOrBuilder getMessageOrBuilder(int index)
  	{
		if (this.messageBuilder == null) {
		  return (RangeOrBuilder)this.messages.get(index);
		}
		return (RangeOrBuilder)this.messageBuilder.getMessageOrBuilder(index);
  	}

  	public List<? extends RangeOrBuilder> getMessageOrBuilderList()
  	{
		if (this.messageBuilder != null) return this.messageBuilder.getMessageOrBuilderList();
		return Collections.unmodifiableList(this.messages);
  	}

  	public RangeBuilder addMessageBuilderDefault()
  	{
		// Appends a default TimeWindow and returns its builder, which also switches to
		// field-builder mode.
		return ((RangeBuilder)getMessageFieldBuilder().addBuilder(TimeWindow.getDefaultInstance()));
  	}

  	public RangeBuilder addMessageBuilderDefaultAt(int index)
  	{
		return ((RangeBuilder)getMessageFieldBuilder().addBuilder(index, TimeWindow.getDefaultInstance()));
  	}

  	public List<RangeBuilder> getMessageBuilderList()
  	{
		return getMessageFieldBuilder().getBuilderList();
  	}

  	private RepeatedFieldBuilder<TimeWindow, RangeBuilder, RangeOrBuilder> getMessageFieldBuilder()
  	{
		if (this.messageBuilder == null) {
		  // Hands over the current list together with whether it is owned, so the field builder
		  // knows whether it must copy before editing. messages is then nulled so that no path
		  // reads the stale list.
		  this.messageBuilder = new RepeatedFieldBuilder<TimeWindow, RangeBuilder, RangeOrBuilder>(this.messages, (this.bitField & 1) == 1, getParentForChildren(), isClean());

		  this.messages = null;
		}
		return this.messageBuilder;
  	}

  	static MessageListBuilder2 newBuilderInstance()
  	{
		return create();
  	}

  	// Package-private entry point used by the enclosing message class
  	MessageListBuilder2(Object parent, BuilderMarker accessTag)
  	{
		// accessTag is not used; it only gives this constructor a signature distinct from the
		// private one it delegates to.
		this(parent);
  	}
}
