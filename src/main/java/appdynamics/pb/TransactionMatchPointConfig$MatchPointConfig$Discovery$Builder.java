/*
 * Builds and edits a Discovery protobuf message. The message holds a required enabled flag, a
 * required naming scheme sub-message and a repeated list of entry-point match conditions to
 * exclude. Each message field is held either as a plain value or, once a nested builder is
 * requested, in a SingleFieldBuilder or RepeatedFieldBuilder; after that switch the plain field is
 * nulled and accessors read through the builder. bitField0_ is shared by every method: it records
 * which fields are set and whether excludes_ may be changed in place. buildPartial copies the
 * presence bits into a new message, build also rejects messages missing required fields, and the
 * mergeFrom overloads fold in another message or parsed stream input.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder
  extends GeneratedMessage.Builder<TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder>
  implements TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder
{
  /**
   * Bit 0x1 marks enabled as set, 0x2 marks the naming scheme as set, and 0x4 marks excludes_ as a
   * private ArrayList this builder may change in place. Bits are cleared with the masks -2, -3 and
   * -5, which equal ~1, ~2 and ~4.
   */
  private int bitField0_;
  /**
   * hasEnabled reads bit 0x1, not this value, so an explicit false and an unset flag are told
   * apart.
   */
  private boolean enabled_ ;
  /**
   * Plain holder for the naming scheme, used until getNamingSchemeFieldBuilder moves the value
   * into namingSchemeBuilder_ and sets this to null.
   */
  private TransactionMatchPointConfig$NamingScheme namingScheme_ = TransactionMatchPointConfig$NamingScheme.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$NamingScheme, TransactionMatchPointConfig$NamingScheme$Builder, TransactionMatchPointConfig$NamingSchemeOrBuilder> namingSchemeBuilder_;
  /**
   * Starts as the shared immutable empty list; ensureExcludesIsMutable swaps in an ArrayList copy
   * before any in-place change, and getExcludesFieldBuilder sets this to null when the repeated
   * builder takes over.
   */
  private List<TransactionMatchPointConfig$EntryPointMatchCondition> excludes_ = Collections.emptyList();

  private RepeatedFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition, TransactionMatchPointConfig$EntryPointMatchCondition$Builder, TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder> excludesBuilder_;

  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$11800();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Ties reflective field access in GeneratedMessage to the getters and setters of both the
    // message class and this builder class.
    return TransactionMatchPointConfig._access$11900().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$MatchPointConfig$Discovery.class, TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder.class);
  }

  private TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder()
  {
    // Nested field builders are otherwise made lazily, on the first call that needs one.
    maybeForceBuilderInitialization();
  }

  TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When _access$12300() returns true, both field builders are made up front, so namingScheme_
    // and excludes_ are null from the start and every accessor goes through the builders.
    if (TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12300()) {
      getNamingSchemeFieldBuilder();
      getExcludesFieldBuilder();
    }
  }
  static TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder create() {
    return new TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder();
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder clear() {
    int i = ResultSets.counter;
    // Resets inherited state such as unknown fields before this class's own fields.
    super.clear();
    this.enabled_ = false;
    // Drops only the enabled bit; for example bitField0_ 7 becomes 6.
    this.bitField0_ &= -2;
    if (this.namingSchemeBuilder_ == null) {
      this.namingScheme_ = TransactionMatchPointConfig$NamingScheme.getDefaultInstance();
      if (i != 0) {
        this.namingSchemeBuilder_.clear();
      }
    } else {
      this.namingSchemeBuilder_.clear();
    }
    // The naming scheme presence bit is dropped in both holder modes.
    this.bitField0_ &= -3;
    if (this.excludesBuilder_ == null) {
      this.excludes_ = Collections.emptyList();
      // The shared empty list is immutable, so the ownership bit must go too, making the next add
      // copy into a fresh ArrayList.
      this.bitField0_ &= -5;
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.clear();
    return this;
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder clone()
  {
    // buildPartial skips required-field checks, so an incomplete builder can still be cloned; the
    // copy is made by merging that snapshot into a new builder.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return TransactionMatchPointConfig._access$11800();
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery getDefaultInstanceForType() {
    return TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance();
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery build() {
    TransactionMatchPointConfig$MatchPointConfig$Discovery result = buildPartial();
    // A message lacking enabled or the naming scheme, or with an uninitialized nested message,
    // makes build throw UninitializedMessageException.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery buildPartial() {
    int i = ResultSets.counter;
    TransactionMatchPointConfig$MatchPointConfig$Discovery result = new TransactionMatchPointConfig$MatchPointConfig$Discovery(this, null);
    // Only presence bits 0x1 and 0x2 go to the message; bit 0x4 is builder bookkeeping. For
    // example from_bitField0_ 7 yields to_bitField0_ 3.
    int from_bitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1)
    {
      to_bitField0_ |= 1;
    }
    // enabled_ is copied even when unset, so the message carries false with hasEnabled false.
    TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12502(result, this.enabled_);
    if ((from_bitField0_ & 0x2) == 2)
    {
      to_bitField0_ |= 2;
    }
    if (this.namingSchemeBuilder_ == null)
    {
      TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12602(result, this.namingScheme_);
      if (i != 0) {
        TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12602(result, (TransactionMatchPointConfig$NamingScheme)this.namingSchemeBuilder_.build());
      }
    } else {
      TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12602(result, (TransactionMatchPointConfig$NamingScheme)this.namingSchemeBuilder_.build());
    }
    if (this.excludesBuilder_ == null) {
      if ((this.bitField0_ & 0x4) == 4) {
        // The list is handed to the message as a read-only view and the ownership bit is cleared,
        // so a later edit here copies first instead of changing the list the message now shares.
        this.excludes_ = Collections.unmodifiableList(this.excludes_);
        this.bitField0_ &= -5;
      }
      TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12702(result, this.excludes_);
      if (i != 0) {
        TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12702(result, this.excludesBuilder_.build());
      }
    } else {
      TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12702(result, this.excludesBuilder_.build());
    }
    // Presence bits are written after every field has been copied.
    TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder mergeFrom(Message other)
  {
    // Same-type messages take the typed path below; any other Message is merged field by field by
    // the superclass.
    if ((other instanceof TransactionMatchPointConfig$MatchPointConfig$Discovery)) {
      return mergeFrom((TransactionMatchPointConfig$MatchPointConfig$Discovery)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder mergeFrom(TransactionMatchPointConfig$MatchPointConfig$Discovery other) {
    int i = ResultSets.counter;
    // Identity check: merging the default instance changes nothing, so even its unknown fields are
    // skipped.
    if (other == TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance()) {
      return this;
    }
    if (other.hasEnabled()) {
      // Scalar field: the other message's value overwrites this one.
      setEnabled(other.getEnabled());
    }
    if (other.hasNamingScheme()) {
      // Message field: merged field by field rather than replaced.
      mergeNamingScheme(other.getNamingScheme());
    }
    if (this.excludesBuilder_ == null) {
      // With no excludes to append, only unknown fields remain to merge.
      if (TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12700(other).isEmpty()) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      if (this.excludes_.isEmpty()) {
        // An empty local list is replaced by the other message's list without copying; bit 0x4 is
        // cleared so the first local edit copies it. For example, merging two entries into an
        // empty builder shares that two-element list until addExcludes is called.
        this.excludes_ = TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12700(other);
        this.bitField0_ &= -5;
        if (i != 0) {
          ensureExcludesIsMutable();
        }
      } else {
        // Otherwise local entries are kept and the other message's entries are appended after
        // them.
        ensureExcludesIsMutable();
        this.excludes_.addAll(TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12700(other));
      }
      onChanged();
      if (i == 0) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    if (!TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12700(other).isEmpty()) {
      // In builder mode an empty builder is disposed and the other list is taken as the plain
      // field; a new builder is made only if _access$12900() returns true.
      if (this.excludesBuilder_.isEmpty()) {
        this.excludesBuilder_.dispose();
        this.excludesBuilder_ = null;
        this.excludes_ = TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12700(other);
        this.bitField0_ &= -5;
        this.excludesBuilder_ = (TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12900() ? getExcludesFieldBuilder() : null);
      } else {
        // A non-empty builder gets the other entries appended in order.
        this.excludesBuilder_.addAllMessages(TransactionMatchPointConfig$MatchPointConfig$Discovery._access$12700(other));
      }
    }
    // Unknown fields are merged last, after all known fields.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    int i = ResultSets.counter;
    // Both required fields must be set: enabled and the naming scheme.
    if (!hasEnabled())
    {
      return false;
    }
    if (!hasNamingScheme())
    {
      return false;
    }
    // The nested naming scheme must also satisfy its own required fields.
    if (!getNamingScheme().isInitialized())
    {
      return false;
    }
    // Entries are checked in order and the first uninitialized one yields false; an empty list
    // passes.
    for (int i2 = 0; i2 < getExcludesCount(); i2++) {
      if (!getExcludes(i2).isInitialized())
      {
        return false;
      }
      if (i != 0) {
        break;
      }
    }
    return true;
  }

  @Override
  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    TransactionMatchPointConfig$MatchPointConfig$Discovery parsedMessage = null;
    try {
      // parsePartialFrom does not demand required fields, so incomplete input is accepted here and
      // rejected only by build.
      parsedMessage = (TransactionMatchPointConfig$MatchPointConfig$Discovery)TransactionMatchPointConfig$MatchPointConfig$Discovery.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is taken from the exception, so the finally block
      // still merges the fields read before the error, and then the exception propagates.
      parsedMessage = (TransactionMatchPointConfig$MatchPointConfig$Discovery)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null)
        mergeFrom(parsedMessage);
    }
    return this;
  }

  public boolean hasEnabled()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public boolean getEnabled() {
    return this.enabled_;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder setEnabled(boolean value) {
    // The bit is set even when value is false, so hasEnabled becomes true.
    this.bitField0_ |= 1;
    this.enabled_ = value;
    onChanged();
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder clearEnabled()
  {
    this.bitField0_ &= -2;
    this.enabled_ = false;
    onChanged();
    return this;
  }

  public boolean hasNamingScheme()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public TransactionMatchPointConfig$NamingScheme getNamingScheme() {
    // Reads whichever holder is active; in plain mode this is never null, since clear paths reset
    // it to the default instance.
    if (this.namingSchemeBuilder_ == null) {
      return this.namingScheme_;
    }
    return (TransactionMatchPointConfig$NamingScheme)this.namingSchemeBuilder_.getMessage();
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder setNamingScheme(TransactionMatchPointConfig$NamingScheme value) {
    if (this.namingSchemeBuilder_ == null) {
      // Null is rejected with NullPointerException before anything changes.
      if (value == null) {
        throw new NullPointerException();
      }
      this.namingScheme_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.namingSchemeBuilder_.setMessage(value);
      }
    } else {
      this.namingSchemeBuilder_.setMessage(value);
    }
    // Presence is marked in both holder modes.
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder setNamingScheme(TransactionMatchPointConfig$NamingScheme$Builder builderForValue) {
    if (this.namingSchemeBuilder_ == null) {
      // The given builder is built now, so later edits to it are not seen by this builder.
      this.namingScheme_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.namingSchemeBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.namingSchemeBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder mergeNamingScheme(TransactionMatchPointConfig$NamingScheme value) {
    int i = ResultSets.counter;
    if (this.namingSchemeBuilder_ == null)
    {
      // An existing non-default value is merged with value, where fields set in value win; if the
      // field is unset or still the default instance, value is taken as it is.
      if (((this.bitField0_ & 0x2) == 2) && (this.namingScheme_ != TransactionMatchPointConfig$NamingScheme.getDefaultInstance()))
      {
        this.namingScheme_ = TransactionMatchPointConfig$NamingScheme.newBuilder(this.namingScheme_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.namingScheme_ = value;
        }
      } else {
        this.namingScheme_ = value;
      }
      onChanged();
      if (i != 0) {
        this.namingSchemeBuilder_.mergeFrom(value);
      }
    } else {
      this.namingSchemeBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder clearNamingScheme()
  {
    if (this.namingSchemeBuilder_ == null) {
      // Reset to the default instance, not null, so getNamingScheme keeps returning a message.
      this.namingScheme_ = TransactionMatchPointConfig$NamingScheme.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0) {
        this.namingSchemeBuilder_.clear();
      }
    } else {
      this.namingSchemeBuilder_.clear();
    }
    this.bitField0_ &= -3;
    return this;
  }

  public TransactionMatchPointConfig$NamingScheme$Builder getNamingSchemeBuilder()
  {
    // Presence is set before the nested builder is returned, since edits made through it count as
    // setting the field; calling this alone makes hasNamingScheme true.
    this.bitField0_ |= 2;
    onChanged();
    // Switches the naming scheme to builder mode for the life of this builder.
    return (TransactionMatchPointConfig$NamingScheme$Builder)getNamingSchemeFieldBuilder().getBuilder();
  }

  public TransactionMatchPointConfig$NamingSchemeOrBuilder getNamingSchemeOrBuilder()
  {
    if (this.namingSchemeBuilder_ != null) {
      // In builder mode the live nested builder's view is returned, reflecting edits made after
      // this call.
      return (TransactionMatchPointConfig$NamingSchemeOrBuilder)this.namingSchemeBuilder_.getMessageOrBuilder();
    }
    return this.namingScheme_;
  }

  private SingleFieldBuilder<TransactionMatchPointConfig$NamingScheme, TransactionMatchPointConfig$NamingScheme$Builder, TransactionMatchPointConfig$NamingSchemeOrBuilder> getNamingSchemeFieldBuilder()
  {
    if (this.namingSchemeBuilder_ == null) {
      // Seeded with the current value; getParentForChildren links the nested builder so changes in
      // it notify this builder.
      this.namingSchemeBuilder_ = new SingleFieldBuilder(this.namingScheme_, getParentForChildren(), isClean());

      // Nulled so exactly one holder owns the value.
      this.namingScheme_ = null;
    }
    return this.namingSchemeBuilder_;
  }

  private void ensureExcludesIsMutable() {
    // Copy-on-write: a shared list is copied once, then edited in place until buildPartial, clear
    // or a merge drops bit 0x4. For example, after a build with two entries, an add copies those
    // two into a new ArrayList and appends a third.
    if ((this.bitField0_ & 0x4) != 4) {
      this.excludes_ = new ArrayList<>(this.excludes_);
      this.bitField0_ |= 4;
    }
  }

  public List<TransactionMatchPointConfig$EntryPointMatchCondition> getExcludesList() {
    if (this.excludesBuilder_ == null) {
      // Plain mode returns a read-only view of the live list.
      return Collections.unmodifiableList(this.excludes_);
    }
    return this.excludesBuilder_.getMessageList();
  }

  public int getExcludesCount() {
    if (this.excludesBuilder_ == null) {
      return this.excludes_.size();
    }
    return this.excludesBuilder_.getCount();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition getExcludes(int index) {
    if (this.excludesBuilder_ == null) {
      // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from List.get.
      return this.excludes_.get(index);
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition)this.excludesBuilder_.getMessage(index);
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder setExcludes(int index, TransactionMatchPointConfig$EntryPointMatchCondition value) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Copied before the change so a list shared with a built message stays unchanged.
      ensureExcludesIsMutable();
      this.excludes_.set(index, value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.setMessage(index, value);
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder setExcludes(int index, TransactionMatchPointConfig$EntryPointMatchCondition$Builder builderForValue) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      ensureExcludesIsMutable();
      this.excludes_.set(index, builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.setMessage(index, builderForValue.build());
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder addExcludes(TransactionMatchPointConfig$EntryPointMatchCondition value) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExcludesIsMutable();
      // Appends at the end of the list.
      this.excludes_.add(value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.addMessage(value);
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder addExcludes(int index, TransactionMatchPointConfig$EntryPointMatchCondition value) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExcludesIsMutable();
      // Inserts at index and shifts later entries right; index equal to the count appends.
      this.excludes_.add(index, value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.addMessage(index, value);
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder addExcludes(TransactionMatchPointConfig$EntryPointMatchCondition$Builder builderForValue) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      ensureExcludesIsMutable();
      this.excludes_.add(builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.addMessage(builderForValue.build());
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder addExcludes(int index, TransactionMatchPointConfig$EntryPointMatchCondition$Builder builderForValue) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      ensureExcludesIsMutable();
      this.excludes_.add(index, builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.addMessage(index, builderForValue.build());
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder addAllExcludes(Iterable<? extends TransactionMatchPointConfig$EntryPointMatchCondition> values) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      ensureExcludesIsMutable();
      // Adds every value in iteration order to the now-private list.
      GeneratedMessage.Builder.addAll(values, this.excludes_);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.addAllMessages(values);
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder clearExcludes() {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      // Back to the shared empty list; with bit 0x4 cleared, the next add allocates a new list.
      this.excludes_ = Collections.emptyList();
      this.bitField0_ &= -5;
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.clear();
    return this;
  }

  public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder removeExcludes(int index) {
    int i = ResultSets.counter;
    if (this.excludesBuilder_ == null) {
      ensureExcludesIsMutable();
      // Removes the entry at index and shifts later entries left.
      this.excludes_.remove(index);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.excludesBuilder_.remove(index);
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder getExcludesBuilder(int index) {
    // Switches excludes to builder mode and returns a live builder for that entry.
    return (TransactionMatchPointConfig$EntryPointMatchCondition$Builder)getExcludesFieldBuilder().getBuilder(index);
  }

  public TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder getExcludesOrBuilder(int index) {
    if (this.excludesBuilder_ == null) {
      // In plain mode the message itself serves as the read-only view.
      return this.excludes_.get(index);
    }
    return (TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder)this.excludesBuilder_.getMessageOrBuilder(index);
  }

  public List<? extends TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder> getExcludesOrBuilderList()
  {
    if (this.excludesBuilder_ != null) {
      return this.excludesBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.excludes_);
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder addExcludesBuilder() {
    // Appends a default-valued entry and returns its builder; the entry counts at once, even if
    // never edited.
    return (TransactionMatchPointConfig$EntryPointMatchCondition$Builder)getExcludesFieldBuilder().addBuilder(TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance());
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder addExcludesBuilder(int index) {
    return (TransactionMatchPointConfig$EntryPointMatchCondition$Builder)getExcludesFieldBuilder().addBuilder(index, TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance());
  }

  public List<TransactionMatchPointConfig$EntryPointMatchCondition$Builder> getExcludesBuilderList()
  {
    // Forces builder mode so the returned builders stay linked to this list.
    return getExcludesFieldBuilder().getBuilderList();
  }

  private RepeatedFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition, TransactionMatchPointConfig$EntryPointMatchCondition$Builder, TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder> getExcludesFieldBuilder()
  {
    if (this.excludesBuilder_ == null) {
      // The second argument tells RepeatedFieldBuilder whether excludes_ is private (bit 0x4), so
      // a list shared with a built message is copied rather than changed.
      this.excludesBuilder_ = new RepeatedFieldBuilder(this.excludes_, (this.bitField0_ & 0x4) == 4, getParentForChildren(), isClean());

      // Nulled so the repeated builder is the only holder of the entries.
      this.excludes_ = null;
    }
    return this.excludesBuilder_;
  }

  static TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder _access$12100() {
    return create();
  }

  TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder(Object parent, TransactionMatchPointConfig$1 o) {
    this(parent);
  }
}
