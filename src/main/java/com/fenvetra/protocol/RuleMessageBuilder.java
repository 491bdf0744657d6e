/*
 * Builds ConfigMessage4 messages from seventeen scalar fields, ten ints and seven booleans, each
 * paired with its own presence bit in bitField0_. Setters store the value and set the bit, and
 * clear methods reset the value to false or 0 and drop the bit. buildPartial copies every value
 * and the collected bits into a new message, and build adds an initialization check. mergeRule
 * goes the other way: it copies only the fields the given message reports as present, plus that
 * message's unknown fields. The stream mergeFrom parses a message and feeds it through mergeRule.
 * Builder names differ from the message's (flagA_ is enabled, valueQ_ is level); buildPartial and
 * mergeRule pair them.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class RuleMessageBuilder extends GeneratedMessage.Builder<RuleMessageBuilder>
    implements ConfigOrBuilder5 {
  /**
   * Returns the same shared ConfigMessage4 descriptor that getDescriptorForType returns, without
   * needing an instance.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors2.getConfigMessage4Descriptor();
  }

  /**
   * Binds reflective field access to ConfigMessage4 and this builder class;
   * ensureFieldAccessorsInitialized sets up the table before it is returned.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getConfigMessage4FieldAccessorTable().ensureFieldAccessorsInitialized(
        ConfigMessage4.class, RuleMessageBuilder.class);
  }
  
  /**
   * Builder with no parent, reached only through create(); initFields is a no-op here.
   */
  private RuleMessageBuilder() {
    initFields();
  }
  /**
   * Builder nested under a parent, which is passed to the superclass after conversion by
   * BuilderParents.parent.
   */
  RuleMessageBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }
  // this message has no nested builders to initialize
  private void initFields() {
    if (ConfigMessage4.alwaysUseFieldBuilders()) {
    }
  }
  static RuleMessageBuilder create() {
    return new RuleMessageBuilder();
  }
  
  /**
   * Resets all seventeen fields to false or 0 and drops every presence bit, so afterwards each
   * hasX returns false and buildPartial yields bit field 0; super.clear resets the unknown fields.
   */
  @Override
  public RuleMessageBuilder clear() {
    super.clear();
    flagA_ = false;
    // ANDing with the inverted mask drops only this field's bit, e.g. 0x3 & ~0x1 gives 0x2,
    // keeping the others.
    bitField0_ = (bitField0_ & ~0x00000001);
    valueB_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    valueC_ = 0;
    bitField0_ = (bitField0_ & ~0x00000004);
    valueD_ = 0;
    bitField0_ = (bitField0_ & ~0x00000008);
    flagE_ = false;
    bitField0_ = (bitField0_ & ~0x00000010);
    flagF_ = false;
    bitField0_ = (bitField0_ & ~0x00000020);
    flagG_ = false;
    bitField0_ = (bitField0_ & ~0x00000040);
    valueH_ = 0;
    bitField0_ = (bitField0_ & ~0x00000080);
    valueI_ = 0;
    bitField0_ = (bitField0_ & ~0x00000100);
    valueJ_ = 0;
    bitField0_ = (bitField0_ & ~0x00000200);
    flagK_ = false;
    bitField0_ = (bitField0_ & ~0x00000400);
    valueL_ = 0;
    bitField0_ = (bitField0_ & ~0x00000800);
    flagM_ = false;
    bitField0_ = (bitField0_ & ~0x00001000);
    valueN_ = 0;
    bitField0_ = (bitField0_ & ~0x00002000);
    flagO_ = false;
    bitField0_ = (bitField0_ & ~0x00004000);
    valueP_ = 0;
    bitField0_ = (bitField0_ & ~0x00008000);
    valueQ_ = 0;
    bitField0_ = (bitField0_ & ~0x00010000);
    return this;
  }
  
  /**
   * Snapshots the current state with buildPartial and merges it into a fresh builder; since
   * mergeRule copies only present fields, the copy keeps both values and presence bits.
   */
  @Override
  public RuleMessageBuilder clone() {
    return create().mergeRule(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors2.getConfigMessage4Descriptor();
  }
  
  @Override
  public ConfigMessage4 getDefaultInstanceForType() {
    return ConfigMessage4.getDefaultInstance();
  }
  
  /**
   * The check uses the built message's own isInitialized; the builder's isInitialized returns true
   * without checking any field.
   */
  @Override
  public ConfigMessage4 build() {
    ConfigMessage4 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  /**
   * Copies all seventeen values unconditionally, but carries over only the presence bits that are
   * set. An absent field still holds false or 0, because the clear methods and the initial state
   * both leave it so.
   */
  @Override
  public ConfigMessage4 buildPartial() {
    ConfigMessage4 result = new ConfigMessage4(this, null);
    // Reads the bits once into a local; to_bitField0_ collects the bits for the result and is
    // stored in a single call at the end.
    int fromBitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Example: after only setValueB(8), bitField0_ is 0x2, so only this second check adds a bit;
    // to_bitField0_ ends as 0x2, with threadCount 8 and enabled false.
    if (((fromBitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // Builder field flagA_ becomes the message's enabled field; the following pairs map in the
    // same order, through valueQ_ to level.
    ConfigMessage4.setEnabled(result, flagA_);
    if (((fromBitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    ConfigMessage4.setThreadCount(result, valueB_);
    if (((fromBitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    ConfigMessage4.setTimeoutMs(result, valueC_);
    if (((fromBitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    ConfigMessage4.setRetryCount(result, valueD_);
    if (((fromBitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    ConfigMessage4.setVerbose(result, flagE_);
    if (((fromBitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    ConfigMessage4.setDebugMode(result, flagF_);
    if (((fromBitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    ConfigMessage4.setStrict(result, flagG_);
    if (((fromBitField0_ & 0x00000080) == 0x00000080)) {
      to_bitField0_ |= 0x00000080;
    }
    ConfigMessage4.setBatchSize(result, valueH_);
    if (((fromBitField0_ & 0x00000100) == 0x00000100)) {
      to_bitField0_ |= 0x00000100;
    }
    ConfigMessage4.setQueueSize(result, valueI_);
    if (((fromBitField0_ & 0x00000200) == 0x00000200)) {
      to_bitField0_ |= 0x00000200;
    }
    ConfigMessage4.setMaxDepth(result, valueJ_);
    if (((fromBitField0_ & 0x00000400) == 0x00000400)) {
      to_bitField0_ |= 0x00000400;
    }
    ConfigMessage4.setAsync(result, flagK_);
    if (((fromBitField0_ & 0x00000800) == 0x00000800)) {
      to_bitField0_ |= 0x00000800;
    }
    ConfigMessage4.setWindowSize(result, valueL_);
    if (((fromBitField0_ & 0x00001000) == 0x00001000)) {
      to_bitField0_ |= 0x00001000;
    }
    ConfigMessage4.setCompress(result, flagM_);
    if (((fromBitField0_ & 0x00002000) == 0x00002000)) {
      to_bitField0_ |= 0x00002000;
    }
    ConfigMessage4.setPollInterval(result, valueN_);
    if (((fromBitField0_ & 0x00004000) == 0x00004000)) {
      to_bitField0_ |= 0x00004000;
    }
    ConfigMessage4.setTraceEnabled(result, flagO_);
    if (((fromBitField0_ & 0x00008000) == 0x00008000)) {
      to_bitField0_ |= 0x00008000;
    }
    ConfigMessage4.setBufferSize(result, valueP_);
    if (((fromBitField0_ & 0x00010000) == 0x00010000)) {
      to_bitField0_ |= 0x00010000;
    }
    ConfigMessage4.setLevel(result, valueQ_);
    // Written after all values, so the result gets exactly the bits gathered above.
    ConfigMessage4.setBitField(result, to_bitField0_);
    // Tells the base builder that a message was built from it.
    onBuilt();
    return result;
  }
  
  /**
   * A ConfigMessage4 takes the typed path through mergeRule; any other message falls back to the
   * base class's reflective merge.
   */
  @Override
  public RuleMessageBuilder mergeFrom(Message other) {
    if (other instanceof ConfigMessage4) {
      return mergeRule((ConfigMessage4)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }
  
  /**
   * Overwrites a builder field only when the other message has it present, and each setter also
   * marks it present here. Example: with valueB_ 4 here and threadCount 9 present there, valueB_
   * becomes 9; valueC_ is left alone if timeoutMs is absent.
   */
  public RuleMessageBuilder mergeRule(ConfigMessage4 other) {
    // Identity check against the default instance skips all work, including the unknown-field
    // merge.
    if (other == ConfigMessage4.getDefaultInstance()) return this;
    if (other.hasEnabled()) {
      setFlagA(other.getEnabled());
    }
    if (other.hasThreadCount()) {
      setValueB(other.getThreadCount());
    }
    if (other.hasTimeoutMs()) {
      setValueC(other.getTimeoutMs());
    }
    if (other.hasRetryCount()) {
      setValueD(other.getRetryCount());
    }
    if (other.hasVerbose()) {
      setFlagE(other.getVerbose());
    }
    if (other.hasDebugMode()) {
      setFlagF(other.getDebugMode());
    }
    if (other.hasStrict()) {
      setFlagG(other.getStrict());
    }
    if (other.hasBatchSize()) {
      setValueH(other.getBatchSize());
    }
    if (other.hasQueueSize()) {
      setValueI(other.getQueueSize());
    }
    if (other.hasMaxDepth()) {
      setValueJ(other.getMaxDepth());
    }
    if (other.hasAsync()) {
      setFlagK(other.getAsync());
    }
    if (other.hasWindowSize()) {
      setValueL(other.getWindowSize());
    }
    if (other.hasCompress()) {
      setFlagM(other.getCompress());
    }
    if (other.hasPollInterval()) {
      setValueN(other.getPollInterval());
    }
    if (other.hasTraceEnabled()) {
      setFlagO(other.getTraceEnabled());
    }
    if (other.hasBufferSize()) {
      setValueP(other.getBufferSize());
    }
    if (other.hasLevel()) {
      setValueQ(other.getLevel());
    }
    // Unknown fields are merged too, so they carry over into the next build.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  /**
   * Returns true without checking any field, so nothing on the builder side blocks build.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  /**
   * Parses one ConfigMessage4 from the stream and merges it through mergeRule; the merge runs in
   * finally, so it happens on both success and parse failure.
   */
  @Override
  public RuleMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    ConfigMessage4 parsedMessage = null;
    try {
      parsedMessage = (ConfigMessage4) ConfigMessage4.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error, the partly read message is kept so that finally merges the fields read
      // before the error; the exception is then rethrown, leaving this builder holding that
      // partial data.
      parsedMessage = (ConfigMessage4) e.getUnfinishedMessage();
      throw e;
    } finally {
      // Null when no message was obtained, e.g. when parsePartialFrom fails with an IOException
      // that is not an InvalidProtocolBufferException; then nothing is merged.
      if (parsedMessage != null) {
        mergeRule(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Presence bits, one per field: bit 0x1 for flagA_, doubling per field up to 0x10000 for
   * valueQ_. hasX reads only these bits, never the values.
   */
  private int bitField0_;
  
  /**
   * Message field enabled, presence bit 0x1.
   */
  private boolean flagA_ ;
  public boolean hasFlagA() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public boolean getFlagA() {
    return flagA_;
  }
  /**
   * Sets the presence bit along with the value, so setting false still makes hasFlagA true;
   * onChanged notifies the base builder of the edit.
   */
  public RuleMessageBuilder setFlagA(boolean value) {
    bitField0_ |= 0x00000001;
    flagA_ = value;
    onChanged();
    return this;
  }
  /**
   * Drops the bit and resets the value together; this keeps an absent field at its default for
   * buildPartial.
   */
  public RuleMessageBuilder clearFlagA() {
    bitField0_ = (bitField0_ & ~0x00000001);
    flagA_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field threadCount, presence bit 0x2; setter and clear follow the same pattern as
   * flagA_.
   */
  private int valueB_ ;
  public boolean hasValueB() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getValueB() {
    return valueB_;
  }
  public RuleMessageBuilder setValueB(int value) {
    bitField0_ |= 0x00000002;
    valueB_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueB() {
    bitField0_ = (bitField0_ & ~0x00000002);
    valueB_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field timeoutMs, presence bit 0x4.
   */
  private int valueC_ ;
  public boolean hasValueC() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getValueC() {
    return valueC_;
  }
  public RuleMessageBuilder setValueC(int value) {
    bitField0_ |= 0x00000004;
    valueC_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueC() {
    bitField0_ = (bitField0_ & ~0x00000004);
    valueC_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field retryCount, presence bit 0x8.
   */
  private int valueD_ ;
  public boolean hasValueD() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getValueD() {
    return valueD_;
  }
  public RuleMessageBuilder setValueD(int value) {
    bitField0_ |= 0x00000008;
    valueD_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueD() {
    bitField0_ = (bitField0_ & ~0x00000008);
    valueD_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field verbose, presence bit 0x10.
   */
  private boolean flagE_ ;
  public boolean hasFlagE() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public boolean getFlagE() {
    return flagE_;
  }
  public RuleMessageBuilder setFlagE(boolean value) {
    bitField0_ |= 0x00000010;
    flagE_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearFlagE() {
    bitField0_ = (bitField0_ & ~0x00000010);
    flagE_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field debugMode, presence bit 0x20.
   */
  private boolean flagF_ ;
  public boolean hasFlagF() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public boolean getFlagF() {
    return flagF_;
  }
  public RuleMessageBuilder setFlagF(boolean value) {
    bitField0_ |= 0x00000020;
    flagF_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearFlagF() {
    bitField0_ = (bitField0_ & ~0x00000020);
    flagF_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field strict, presence bit 0x40.
   */
  private boolean flagG_ ;
  public boolean hasFlagG() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public boolean getFlagG() {
    return flagG_;
  }
  public RuleMessageBuilder setFlagG(boolean value) {
    bitField0_ |= 0x00000040;
    flagG_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearFlagG() {
    bitField0_ = (bitField0_ & ~0x00000040);
    flagG_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field batchSize, presence bit 0x80.
   */
  private int valueH_ ;
  public boolean hasValueH() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public int getValueH() {
    return valueH_;
  }
  public RuleMessageBuilder setValueH(int value) {
    bitField0_ |= 0x00000080;
    valueH_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueH() {
    bitField0_ = (bitField0_ & ~0x00000080);
    valueH_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field queueSize, presence bit 0x100.
   */
  private int valueI_ ;
  public boolean hasValueI() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public int getValueI() {
    return valueI_;
  }
  public RuleMessageBuilder setValueI(int value) {
    bitField0_ |= 0x00000100;
    valueI_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueI() {
    bitField0_ = (bitField0_ & ~0x00000100);
    valueI_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field maxDepth, presence bit 0x200.
   */
  private int valueJ_ ;
  public boolean hasValueJ() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  public int getValueJ() {
    return valueJ_;
  }
  public RuleMessageBuilder setValueJ(int value) {
    bitField0_ |= 0x00000200;
    valueJ_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueJ() {
    bitField0_ = (bitField0_ & ~0x00000200);
    valueJ_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field async, presence bit 0x400.
   */
  private boolean flagK_ ;
  public boolean hasFlagK() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  public boolean getFlagK() {
    return flagK_;
  }
  public RuleMessageBuilder setFlagK(boolean value) {
    bitField0_ |= 0x00000400;
    flagK_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearFlagK() {
    bitField0_ = (bitField0_ & ~0x00000400);
    flagK_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field windowSize, presence bit 0x800.
   */
  private int valueL_ ;
  public boolean hasValueL() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  public int getValueL() {
    return valueL_;
  }
  public RuleMessageBuilder setValueL(int value) {
    bitField0_ |= 0x00000800;
    valueL_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueL() {
    bitField0_ = (bitField0_ & ~0x00000800);
    valueL_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field compress, presence bit 0x1000.
   */
  private boolean flagM_ ;
  public boolean hasFlagM() {
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }
  public boolean getFlagM() {
    return flagM_;
  }
  public RuleMessageBuilder setFlagM(boolean value) {
    bitField0_ |= 0x00001000;
    flagM_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearFlagM() {
    bitField0_ = (bitField0_ & ~0x00001000);
    flagM_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field pollInterval, presence bit 0x2000.
   */
  private int valueN_ ;
  public boolean hasValueN() {
    return ((bitField0_ & 0x00002000) == 0x00002000);
  }
  public int getValueN() {
    return valueN_;
  }
  public RuleMessageBuilder setValueN(int value) {
    bitField0_ |= 0x00002000;
    valueN_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueN() {
    bitField0_ = (bitField0_ & ~0x00002000);
    valueN_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field traceEnabled, presence bit 0x4000.
   */
  private boolean flagO_ ;
  public boolean hasFlagO() {
    return ((bitField0_ & 0x00004000) == 0x00004000);
  }
  public boolean getFlagO() {
    return flagO_;
  }
  public RuleMessageBuilder setFlagO(boolean value) {
    bitField0_ |= 0x00004000;
    flagO_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearFlagO() {
    bitField0_ = (bitField0_ & ~0x00004000);
    flagO_ = false;
    onChanged();
    return this;
  }
  
  /**
   * Message field bufferSize, presence bit 0x8000.
   */
  private int valueP_ ;
  public boolean hasValueP() {
    return ((bitField0_ & 0x00008000) == 0x00008000);
  }
  public int getValueP() {
    return valueP_;
  }
  public RuleMessageBuilder setValueP(int value) {
    bitField0_ |= 0x00008000;
    valueP_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueP() {
    bitField0_ = (bitField0_ & ~0x00008000);
    valueP_ = 0;
    onChanged();
    return this;
  }
  
  /**
   * Message field level, presence bit 0x10000, the highest bit used in bitField0_.
   */
  private int valueQ_ ;
  public boolean hasValueQ() {
    return ((bitField0_ & 0x00010000) == 0x00010000);
  }
  public int getValueQ() {
    return valueQ_;
  }
  public RuleMessageBuilder setValueQ(int value) {
    bitField0_ |= 0x00010000;
    valueQ_ = value;
    onChanged();
    return this;
  }
  public RuleMessageBuilder clearValueQ() {
    bitField0_ = (bitField0_ & ~0x00010000);
    valueQ_ = 0;
    onChanged();
    return this;
  }
}
