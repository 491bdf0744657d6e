/*
 * Builds a RuleSettings message from four optional scalars (limit and mode as ints, enabled and
 * verbose as booleans) and two repeated string lists (names and values). One bitField0 records
 * both presence and ownership: 0x1, 0x8, 0x10 and 0x20 mark scalars as set, while 0x2 and 0x4 mark
 * each list as privately owned and safe to write. buildPartial maps the presence bits into the
 * message's own layout and freezes both lists. mergeList copies only the fields another message
 * has set, and the stream mergeFrom parses and then merges through it.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SettingsBuilder8
  extends GeneratedMessage.Builder<SettingsBuilder8>
  implements StringListOrBuilder2
{
  /**
   * Bits: 0x1 limit, 0x2 names owned, 0x4 values owned, 0x8 mode, 0x10 enabled, 0x20 verbose.
   */
  private int bitField0;
  private int limit;
  /**
   * LazyStringArrayList.EMPTY is shared and never written; ensureNamesMutable copies it before the
   * first change.
   */
  private LazyStringList names = LazyStringArrayList.EMPTY;

  private LazyStringList values = LazyStringArrayList.EMPTY;

  private int mode;

  private boolean enabled;

  private boolean verbose;

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors4.getRuleSettingsDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.getRuleSettingsAccessorTable().ensureFieldAccessorsInitialized(RuleSettings.class, SettingsBuilder8.class);
  }

  private SettingsBuilder8()
  {
    maybeForceBuilderInit();
  }

  private SettingsBuilder8(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInit();
  }

  private void maybeForceBuilderInit()
  {
    // The if body is empty, so nothing is created eagerly here.
    if (RuleSettings.useFieldBuildersAlways()) {}
  }

  private static SettingsBuilder8 create()
  {
    return new SettingsBuilder8();
  }

  /**
   * Each scalar is reset to its default with its presence bit cleared, and each list goes back to
   * the shared empty list with its ownership bit cleared.
   */
  public SettingsBuilder8 clear() {
    super.clear();
    this.limit = 0;
    this.bitField0 &= -2;
    this.names = LazyStringArrayList.EMPTY;
    this.bitField0 &= -3;
    this.values = LazyStringArrayList.EMPTY;
    this.bitField0 &= -5;
    this.mode = 0;
    this.bitField0 &= -9;
    this.enabled = false;
    this.bitField0 &= -17;
    this.verbose = false;
    this.bitField0 &= -33;
    return this;
  }

  public SettingsBuilder8 clone()
  {
    return create().mergeList(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors4.getRuleSettingsDescriptor();
  }

  public RuleSettings getDefaultInstanceForType() {
    return RuleSettings.getDefaultInstance();
  }

  public RuleSettings build() {
    RuleSettings result = buildPartial();
    if (!(result.isInitialized())) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public RuleSettings buildPartial() {
    RuleSettings result = new RuleSettings(this, null);
    int from_bitField0_ = this.bitField0;
    // Presence bits are packed for the message: builder 0x1 becomes 1, 0x8 becomes 2, 0x10 becomes
    // 4 and 0x20 becomes 8, while the list bits 0x2 and 0x4 are left out. For example, limit and
    // verbose set (0x21) gives message bits 1|8 = 9.
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    // Scalar values are copied even when unset; only the packed presence bits decide whether they
    // count as set.
    RuleSettings.setPriority(result, this.limit);
    if ((this.bitField0 & 0x2) == 2) {
      // Freezing the list and clearing its ownership bit lets the message share it; the next write
      // on this builder copies it first.
      this.names = new UnmodifiableLazyStringList(this.names);
      this.bitField0 &= -3;
    }
    RuleSettings.setInclude(result, this.names);
    if ((this.bitField0 & 0x4) == 4) {
      this.values = new UnmodifiableLazyStringList(this.values);
      this.bitField0 &= -5;
    }
    RuleSettings.setExclude(result, this.values);
    if ((from_bitField0_ & 0x8) == 8) {
      to_bitField0_ |= 2;
    }
    RuleSettings.setLimit(result, this.mode);
    if ((from_bitField0_ & 0x10) == 16) {
      to_bitField0_ |= 4;
    }
    RuleSettings.setEnabled(result, this.enabled);
    if ((from_bitField0_ & 0x20) == 32) {
      to_bitField0_ |= 8;
    }
    RuleSettings.setVerbose(result, this.verbose);
    RuleSettings.setBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public SettingsBuilder8 mergeFrom(Message other) {
    if ((other instanceof RuleSettings)) {
      return mergeList((RuleSettings)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public SettingsBuilder8 mergeList(RuleSettings other) {
    int k = AgentState.flowFlag; int j = k;

    // The default instance carries nothing to merge, so it returns at once.
    if (other == RuleSettings.getDefaultInstance())
    {
      return this;
    }
    if (other.hasFirst()) {
      // When other.hasFirst() holds, its getFirstCount() value goes through setLimit, which also
      // sets bit 0x1.
      setLimit(other.getFirstCount());
    }
    if (!(RuleSettings.getIncludes(other).isEmpty())) {
      // An empty names list adopts the incoming includes by reference; otherwise they are appended
      // after a private copy, so names [x] with includes [y] gives [x, y].
      if (this.names.isEmpty()) {
        this.names = RuleSettings.getIncludes(other);
        this.bitField0 &= -3;
        // With a nonzero flowFlag the adopted includes are copied at once.
        if (j != 0) {
          ensureNamesMutable();
        }
      }
      else
      {
        ensureNamesMutable();
        this.names.addAll(RuleSettings.getIncludes(other));
      }

      // onChanged fires only when the incoming list was non-empty.
      onChanged();
    }
    if (!(RuleSettings.getExcludes(other).isEmpty())) {
      if (this.values.isEmpty()) {
        this.values = RuleSettings.getExcludes(other);
        this.bitField0 &= -5;
        // Same as for includes: a nonzero flag copies the adopted excludes at once.
        if (j != 0) {
          ensureValuesMutable();
        }
      }
      else
      {
        ensureValuesMutable();
        this.values.addAll(RuleSettings.getExcludes(other));
      }

      onChanged();
    }
    if (other.hasFourth()) {
      // Each scalar is copied only when its presence check on other passes, so fields other lacks
      // never overwrite values here; each setter also sets the matching presence bit.
      setMode(other.getFifth());
    }
    if (other.hasSixth()) {
      // enabled takes the boolean from other.hasSeventh(), and verbose below takes
      // other.hasNinth().
      setEnabled(other.hasSeventh());
    }
    if (other.hasEighth()) {
      setVerbose(other.hasNinth());
    }
    // Unknown fields are merged after all known fields.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  public SettingsBuilder8 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    RuleSettings parsedMessage = null;
    try {
      parsedMessage = (RuleSettings)RuleSettings.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partly parsed message is still merged in the finally block before the exception
      // propagates.
      parsedMessage = (RuleSettings)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeList(parsedMessage);
      }
    }
    return this;
  }

  public boolean hasLimit() {
    // Presence comes from the bit, not the value: setLimit(0) still makes this true.
    return (this.bitField0 & 0x1) == 1;
  }

  public int getLimit() {
    return this.limit;
  }

  public SettingsBuilder8 setLimit(int value) {
    this.bitField0 |= 1;
    this.limit = value;
    onChanged();
    return this;
  }

  public SettingsBuilder8 clearLimit() {
    this.bitField0 &= -2;
    this.limit = 0;
    onChanged();
    return this;
  }

  private void ensureNamesMutable() {
    if ((this.bitField0 & 0x2) != 2) {
      // Copy-on-write: the list is copied into a new LazyStringArrayList and marked owned only
      // once, before the first write.
      this.names = new LazyStringArrayList(this.names);
      this.bitField0 |= 2;
    }
  }

  public List<String> getNamesList() {
    return Collections.unmodifiableList(this.names);
  }

  public int getNamesCount() {
    return this.names.size();
  }

  public String getNames(int index) {
    // LazyStringArrayList may hold raw bytes; get returns the String form, decoding as needed.
    return ((String)this.names.get(index));
  }

  public ByteString getNamesBytes(int index) {
    // Returns the byte form of the entry, encoding a stored String as UTF-8 when needed.
    return this.names.getByteString(index);
  }

  public SettingsBuilder8 setName(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureNamesMutable();
    this.names.set(index, value);
    onChanged();
    return this;
  }

  public SettingsBuilder8 addName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureNamesMutable();
    this.names.add(value);
    onChanged();
    return this;
  }

  public SettingsBuilder8 addAllNames(Iterable<String> values) {
    ensureNamesMutable();
    addAll(values, this.names);
    onChanged();
    return this;
  }

  public SettingsBuilder8 clearNames() {
    // Resets to the shared empty list without touching a list a built message may share.
    this.names = LazyStringArrayList.EMPTY;
    this.bitField0 &= -3;
    onChanged();
    return this;
  }

  public SettingsBuilder8 addNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureNamesMutable();
    // Stores the raw bytes; they are decoded when read back through getNames.
    this.names.add(value);
    onChanged();
    return this;
  }

  private void ensureValuesMutable() {
    if ((this.bitField0 & 0x4) != 4) {
      this.values = new LazyStringArrayList(this.values);
      this.bitField0 |= 4;
    }
  }

  public List<String> getValuesList() {
    return Collections.unmodifiableList(this.values);
  }

  public int getValuesCount() {
    return this.values.size();
  }

  public String getValues(int index) {
    return ((String)this.values.get(index));
  }

  public ByteString getValuesBytes(int index) {
    return this.values.getByteString(index);
  }

  public SettingsBuilder8 setValue(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureValuesMutable();
    this.values.set(index, value);
    onChanged();
    return this;
  }

  public SettingsBuilder8 addValue(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureValuesMutable();
    this.values.add(value);
    onChanged();
    return this;
  }

  public SettingsBuilder8 addAllValues(Iterable<String> values) {
    ensureValuesMutable();
    // The parameter named values shadows the field, so this.values names the builder's list here.
    addAll(values, this.values);
    onChanged();
    return this;
  }

  public SettingsBuilder8 clearValues() {
    this.values = LazyStringArrayList.EMPTY;
    this.bitField0 &= -5;
    onChanged();
    return this;
  }

  public SettingsBuilder8 addValueBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureValuesMutable();
    this.values.add(value);
    onChanged();
    return this;
  }

  public boolean hasMode() {
    return (this.bitField0 & 0x8) == 8;
  }

  public int getMode() {
    return this.mode;
  }

  public SettingsBuilder8 setMode(int value) {
    // Sets presence bit 0x8 before storing, so hasMode reports true even for 0.
    this.bitField0 |= 8;
    this.mode = value;
    onChanged();
    return this;
  }

  public SettingsBuilder8 clearMode() {
    this.bitField0 &= -9;
    this.mode = 0;
    onChanged();
    return this;
  }

  public boolean hasEnabled() {
    return (this.bitField0 & 0x10) == 16;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  public SettingsBuilder8 setEnabled(boolean value) {
    // Bit 0x10 marks enabled as set, so setEnabled(false) still counts as present.
    this.bitField0 |= 16;
    this.enabled = value;
    onChanged();
    return this;
  }

  public SettingsBuilder8 clearEnabled() {
    this.bitField0 &= -17;
    this.enabled = false;
    onChanged();
    return this;
  }

  public boolean hasVerbose() {
    return (this.bitField0 & 0x20) == 32;
  }

  public boolean getVerbose() {
    return this.verbose;
  }

  public SettingsBuilder8 setVerbose(boolean value) {
    // Bit 0x20 marks verbose as set independently of its value.
    this.bitField0 |= 32;
    this.verbose = value;
    onChanged();
    return this;
  }

  public SettingsBuilder8 clearVerbose() {
    this.bitField0 &= -33;
    this.verbose = false;
    onChanged();
    return this;
  }

  static SettingsBuilder8 newInstance()
  {
    return create();
  }

  /**
   * Package-level entry point taking a parent; the marker argument only selects this overload.
   */
  SettingsBuilder8(Object parent, BuilderMarker tag)
  {
    this(parent);
  }
}
