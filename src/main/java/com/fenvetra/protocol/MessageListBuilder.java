/*
 * Builds PageBatch protobuf messages that carry two repeated fields: a list of ExtendedInfo
 * entries and a list of long ids. Entries live in a plain list until getMessagesFieldBuilder hands
 * them to a RepeatedFieldBuilder, which then holds them permanently; each entry accessor checks
 * messagesBuilder to pick the active store. Both lists use copy-on-write: a bit in messageFlags
 * says the builder owns a private mutable copy, and buildPartial or a merge clears that bit when
 * the list becomes shared. mergeFromList folds in another PageBatch, taking over its lists
 * directly when the builder's own are empty and appending otherwise.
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

public final class MessageListBuilder extends GeneratedMessage.Builder<MessageListBuilder> implements ValueListOrBuilder {
  /**
   * Bit 0x1 set means messages is an ArrayList this builder owns and may mutate; bit 0x2 means the
   * same for longValues. A clear bit means the list may be shared with a built message or a merge
   * source, so the next write copies it first.
   */
  private int messageFlags;
  /**
   * Entry store used only while messagesBuilder is null; getMessagesFieldBuilder sets it to null
   * when the field builder takes over.
   */
  private List<ExtendedInfo> messages = Collections.emptyList();
  /**
   * Created lazily by getMessagesFieldBuilder; once non-null it is the only store for entries.
   */
  private RepeatedFieldBuilder<ExtendedInfo, ExtendedInfoBuilder, NameValueListOrBuilder2> messagesBuilder;
  private List<Long> longValues = Collections.emptyList();

  public static final Descriptors.Descriptor getListDescriptor() {
    return ProtoDescriptors4.getPageBatchDescriptor();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to PageBatch and this builder class the first time they
    // are needed.
    return ProtoDescriptors4.getPageBatchFieldAccessorTable().ensureFieldAccessorsInitialized(PageBatch.class, MessageListBuilder.class);
  }

  private MessageListBuilder() {
    this.maybeForceBuilderInitialization();
  }

  private MessageListBuilder(Object builderParent) {
    super(BuilderParents.parent(builderParent));
    this.maybeForceBuilderInitialization();
  }

  /**
   * When PageBatch.shouldUseFieldBuilders() is true, entries move into the field builder at
   * construction rather than on first nested-builder access.
   */
  private void maybeForceBuilderInitialization() {
    if (PageBatch.shouldUseFieldBuilders()) {
      this.getMessagesFieldBuilder();
    }
  }

  private static MessageListBuilder newBuilderInstance() {
    return new MessageListBuilder();
  }

  @Override
  public MessageListBuilder clear() {
    super.clear();
    if (this.messagesBuilder == null) {
      // Swaps in the shared empty list instead of clearing in place, because the current list may
      // also back a built message.
      this.messages = Collections.emptyList();
      this.messageFlags = (-2 & this.messageFlags);
      if (AgentState.debugEnabled != 0) {
        this.messagesBuilder.clear();
      }
    } else {
      this.messagesBuilder.clear();
    }

    this.longValues = Collections.emptyList();
    // -3 has every bit set except 0x2, so only the id ownership bit drops; for example, flags 3
    // become 1.
    this.messageFlags = (-3 & this.messageFlags);
    
    return this;
  }

  @Override
  public MessageListBuilder clone() {
    // The snapshot's lists are shared with the new builder; buildPartial has already cleared the
    // ownership bits, so the first write on either side copies.
    return newBuilderInstance().mergeFromList(this.buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getPageBatchDescriptor();
  }

  @Override
  public PageBatch getDefaultInstanceForType() {
    return PageBatch.getDefaultInstance();
  }

  @Override
  public PageBatch build() {
    PageBatch buildPartial = this.buildPartial();
    if (!buildPartial.isInitialized()) {
      throw newUninitializedMessageException(buildPartial);
    } else {
      return buildPartial;
    }
  }

  @Override
  public PageBatch buildPartial() {
    // Hands the builder's current lists to the message without copying them and freezes them with
    // an unmodifiable wrapper.
    PageBatch buildPartial = new PageBatch(this, null);
    
    int bitField = this.messageFlags;
    if (this.messagesBuilder == null) {
      // After the wrap the ownership bit is cleared, so a later add on this builder goes through
      // ensureMessagesMutable and copies, leaving the built message unchanged.
      if ((this.messageFlags & 0x1) == 1) {
        this.messages = Collections.unmodifiableList(this.messages);
        this.messageFlags &= 0xFFFFFFFE;
      }

      PageBatch.setPages(buildPartial, this.messages);

      if (AgentState.debugEnabled != 0) {
        PageBatch.setPages(buildPartial, this.messagesBuilder.build());
      }
    } else {
      PageBatch.setPages(buildPartial, this.messagesBuilder.build());
    }

    // Same freeze-and-disown step for the id list, using bit 0x2.
    if ((this.messageFlags & 0x2) == 2) {
      this.longValues = Collections.unmodifiableList(this.longValues);
      this.messageFlags &= 0xFFFFFFFD;
    }

    PageBatch.setIds(buildPartial, this.longValues);

    this.onBuilt();
    return buildPartial;
  }

  @Override
  public MessageListBuilder mergeFrom(Message message) {
    // PageBatch takes the direct field-by-field path; any other message type goes through the
    // superclass's descriptor-driven merge.
    if (message instanceof PageBatch) {
      return ((this.mergeFromList((PageBatch)message)));
    } else {
      super.mergeFrom(message);
      return this;
    }
  }

  public MessageListBuilder mergeFromList(PageBatch pageBatch) {
    int debugEnabled = AgentState.debugEnabled;
    // The default instance has no content, so an identity check skips the whole merge.
    if (pageBatch == PageBatch.getDefaultInstance()) {
      return this;
    }
    if (this.messagesBuilder == null) {
      if (!PageBatch.getPagesField(pageBatch).isEmpty()) {
        // When this builder holds no entries it takes over the source's list without copying and
        // marks it not owned; otherwise it copies its own list, if needed, and appends.
        if (this.messages.isEmpty()) {
          this.messages = PageBatch.getPagesField(pageBatch);
          this.messageFlags = (-2 & this.messageFlags);
          if (debugEnabled != 0) {
            this.ensureMessagesMutable();
          }
        } else {
          this.ensureMessagesMutable();
          this.messages.addAll(PageBatch.getPagesField(pageBatch));
        }
        this.onChanged();
      }
    }
    // Entered with a field builder present, or when the agent flag is set
    if ((this.messagesBuilder != null || debugEnabled != 0) && !PageBatch.getPagesField(pageBatch).isEmpty()) {
      // An empty field builder is discarded and the source list taken over, and a new field
      // builder is created only when PageBatch.isUsingFieldBuilders() says so.
      if (this.messagesBuilder.isEmpty()) {
        this.messagesBuilder.dispose();
        this.messagesBuilder = null;
        this.messages = PageBatch.getPagesField(pageBatch);
        this.messageFlags = (-2 & this.messageFlags);
        this.messagesBuilder = PageBatch.isUsingFieldBuilders() ? getMessagesFieldBuilder() : null;
      } else {
        this.messagesBuilder.addAllMessages(PageBatch.getPagesField(pageBatch));
      }
    }

    if (!PageBatch.getIdsField(pageBatch).isEmpty()) {
      // Ids follow the same rule: take over the list when empty, otherwise copy and append, so
      // merging [1,2] into [5] gives [5,1,2].
      if (longValues.isEmpty()) {
        this.longValues = PageBatch.getIdsField(pageBatch);
        this.messageFlags = (-3 & this.messageFlags);
        if (debugEnabled != 0) {
          ensureLongValuesMutable();
        }
      } else {
        ensureLongValuesMutable();
        this.longValues.addAll(PageBatch.getIdsField(pageBatch));
      
      }
       onChanged();
    }

    // Unknown fields from the source are kept so they survive re-serialization.
    this.mergeUnknownFields(pageBatch.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // PageBatch has no required fields here, so a partial build is always reported as complete.
    return true;
  }

  @Override
  public MessageListBuilder mergeFrom(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
    PageBatch parsedMessage = null;
    try {
      // On a parse failure the partly read message from the exception is still merged in the
      // finally block before the exception propagates, so fields read before the error are kept.
      parsedMessage = (PageBatch)PageBatch.parser.parsePartialFrom(in, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (PageBatch)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        this.mergeFromList(parsedMessage);
      }
    }

    return this;
  }

  /**
   * Copy-on-write guard: the list is copied once into an owned ArrayList, and later calls do
   * nothing while bit 0x1 stays set.
   */
  private void ensureMessagesMutable() {
    if ((this.messageFlags & 0x1) != 1) {
      this.messages = new ArrayList<>(this.messages);
      this.messageFlags |= 1;
    }
  }

  public List<ExtendedInfo> getMessageList() {
    if (this.messagesBuilder == null) {
      // Wrapped so callers cannot change builder state without going through onChanged.
      return Collections.unmodifiableList(this.messages);
    } else {
      return this.messagesBuilder.getMessageList();
    }
  }

  public int getMessageCount() {
    if (this.messagesBuilder == null) {
      return this.messages.size();
    } else {
      return this.messagesBuilder.getCount();
    }
  }

  public ExtendedInfo getMessage(int index) {
    if (this.messagesBuilder == null) {
      return this.messages.get(index);
    } else {
      return this.messagesBuilder.getMessage(index);
    }
  }

  /**
   * Replaces the entry at index, which must lie in 0..size-1; in list mode a null entry is
   * rejected before the list is touched.
   */
  public MessageListBuilder setMessage(int index, ExtendedInfo message) {
    if (this.messagesBuilder == null) {
      if (message == null) {
        throw new NullPointerException();
      }
      this.ensureMessagesMutable();
      this.messages.set(index, message);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this; 
      }
    }
    this.messagesBuilder.setMessage(index, message);
    return this;
  }

  /**
   * The nested builder is built at call time, so later edits to messageBuilder do not reach this
   * list.
   */
  public MessageListBuilder setMessageFromBuilder(int index, ExtendedInfoBuilder messageBuilder) {
    if (this.messagesBuilder == null) {
      this.ensureMessagesMutable();
      this.messages.set(index, messageBuilder.build());
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this; 
      }
    }
    this.messagesBuilder.setMessage(index, messageBuilder.build());

    return this;
  }

  public MessageListBuilder addMessage(ExtendedInfo message) {
    if (this.messagesBuilder == null) {
      if (message == null) {
        throw new NullPointerException();
      }
      this.ensureMessagesMutable();
      this.messages.add(message);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.addMessage(message);
    return this;
  }

  /**
   * The index may equal the current size, which appends; later entries shift up by one.
   */
  public MessageListBuilder insertMessage(int index, ExtendedInfo message) {
    if (this.messagesBuilder == null) {
      if (message == null) {
        throw new NullPointerException();
      }
      this.ensureMessagesMutable();
      this.messages.add(index, message);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.addMessage(index, message);
    return this;
  }

  public MessageListBuilder addMessageFromBuilder(ExtendedInfoBuilder messageBuilder) {
    if (this.messagesBuilder == null) {
      this.ensureMessagesMutable();
      this.messages.add(messageBuilder.build());
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.addMessage(messageBuilder.build());

    return this;
  }

  public MessageListBuilder insertMessageFromBuilder(int index, ExtendedInfoBuilder messageBuilder) {
    if (this.messagesBuilder == null) {
      this.ensureMessagesMutable();
      this.messages.add(index, messageBuilder.build());
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.addMessage(index, messageBuilder.build());
    return this;
  }

  /**
   * Appends the iterable's elements in iteration order after the existing entries.
   */
  public MessageListBuilder addAllMessages(Iterable<? extends ExtendedInfo> iterable) {
    if (this.messagesBuilder == null) {
      this.ensureMessagesMutable();
      addAll(iterable, this.messages);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.addAllMessages(iterable);  
    return this;
  }

  /**
   * Resets to the shared empty list and drops the ownership bit, so any list already handed to a
   * built message is left alone.
   */
  public MessageListBuilder clearMessages() {
    if (this.messagesBuilder == null) {
      this.messages = Collections.emptyList();
      this.messageFlags = (-2 & this.messageFlags);
      this.onChanged(); 
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.clear();
    return this;
  }

  public MessageListBuilder removeMessage(int index) {
    if (this.messagesBuilder == null) {
      this.ensureMessagesMutable();
      this.messages.remove(index);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      } 
    }
    this.messagesBuilder.remove(index);
    return this;
  }

  /**
   * Forces the switch to field-builder storage for good; after this call messages is null and only
   * messagesBuilder holds entries.
   */
  public ExtendedInfoBuilder getMessageBuilder(int index) {
    return (ExtendedInfoBuilder)this.getMessagesFieldBuilder().getBuilder(index);
  }

  public NameValueListOrBuilder2 getMessageOrBuilder(int index) {
    if (this.messagesBuilder == null) {
      return this.messages.get(index);
    } else {
      return this.messagesBuilder.getMessageOrBuilder(index);
    }
  }

  public List<? extends NameValueListOrBuilder2> getMessageOrBuilderList() {
    if (this.messagesBuilder != null) {
      return (List<? extends NameValueListOrBuilder2>)this.messagesBuilder.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(this.messages);
    }
  }

  /**
   * Appends a default ExtendedInfo and returns its nested builder; edits made through it show up
   * in the next build.
   */
  public ExtendedInfoBuilder addMessageBuilder() {
    return (ExtendedInfoBuilder)this.getMessagesFieldBuilder().addBuilder(ExtendedInfo.getDefaultInstance());
  }

  public ExtendedInfoBuilder insertMessageBuilder(int index) {
    return (ExtendedInfoBuilder)this.getMessagesFieldBuilder().addBuilder(index, ExtendedInfo.getDefaultInstance());
  }

  public List<ExtendedInfoBuilder> getMessageBuilderList() {
    return this.getMessagesFieldBuilder().getBuilderList();
  }

  private RepeatedFieldBuilder<ExtendedInfo, ExtendedInfoBuilder, NameValueListOrBuilder2> getMessagesFieldBuilder() {
    if (this.messagesBuilder == null) {
      // The ownership bit tells RepeatedFieldBuilder whether it may mutate the list in place or
      // must copy it first; isClean lets it know whether change notices are already pending.
      this.messagesBuilder = new RepeatedFieldBuilder(this.messages,
          (messageFlags & 0x1) == 1, this.getParentForChildren(),
          this.isClean());
      
      this.messages = null;
    }
    return this.messagesBuilder;
  }

  /**
   * Copy-on-write guard for ids, keyed on bit 0x2.
   */
  private void ensureLongValuesMutable() {
    if ((this.messageFlags & 2) != 2) {
      this.longValues = new ArrayList<>(this.longValues);
      this.messageFlags |= 2;
    }
  }

  public List<Long> getLongValuesList() {
    return Collections.unmodifiableList(this.longValues);
  }

  public int getLongValueCount() {
    return this.longValues.size();
  }

  public long getLongValue(int index) {
    // The stored Long is unboxed; an index outside 0..size-1 throws from List.get.
    return (long)this.longValues.get(index);
  }

  public MessageListBuilder setLongValue(int index, long value) {
    this.ensureLongValuesMutable();
    this.longValues.set(index, value);
    this.onChanged();
    return this;
  }

  public MessageListBuilder addLongValue(long value) {
    this.ensureLongValuesMutable();
    this.longValues.add(value);
    this.onChanged();
    
    return this;
  }
    
  public MessageListBuilder addAllLongValues(Iterable<? extends Long> iterable) {
    this.ensureLongValuesMutable();
    addAll(iterable, this.longValues);
    this.onChanged();
    return this;
  }
    
  /**
   * Disowns rather than empties the list, for the same sharing reason as clearMessages.
   */
  public MessageListBuilder clearLongValues() {
    this.longValues = Collections.emptyList();
    this.messageFlags = (-3 & this.messageFlags);
    this.onChanged();
        
    return this;
  }

  static MessageListBuilder createBuilder() {
    return new MessageListBuilder();
  }

  /* synthetic */ MessageListBuilder(Object builderParent, BuilderMarker marker) {
    // The marker argument only gives this constructor a distinct signature; it delegates to the
    // parent-taking constructor.
    this(builderParent);
  }
}
