/*
 * Holds an immutable protobuf message with three repeated fields of BackendCfg$BackendRule,
 * numbered 1, 2 and 3 and read as the db, cache and http backend lists. Instances come from the
 * two builder constructors or from the stream constructor, which the static parseFrom and
 * parseDelimitedFrom methods reach through PARSER. The shared default instance is built with the
 * noInit constructor and given empty lists by initFields. writeTo first calls getSerializedSize so
 * the size is memoized, then writes the lists in field order followed by unknown fields. The
 * static _access methods let package code read and replace the three list fields and read
 * alwaysUseFieldBuilders.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackendCfg$BackendConfig$NativeSDK extends GeneratedMessage
  implements BackendCfg$BackendConfig$NativeSDKOrBuilder
{
  /**
   * Takes the unknown fields from the builder; the three lists are not set here, and the
   * package-level setters _access$5702, _access$5802 and _access$5902 can assign them after
   * construction.
   */
  private BackendCfg$BackendConfig$NativeSDK(GeneratedMessage.Builder<?> builder)
  {
    super((GeneratedMessage.Builder) builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Private and used only for the default instance; its lists stay null until the static block
   * below runs initFields.
   */
  private BackendCfg$BackendConfig$NativeSDK(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final BackendCfg$BackendConfig$NativeSDK defaultInstance = new BackendCfg$BackendConfig$NativeSDK(true);

  static {
    // Without this the shared default instance would hold null lists, and getDbBackendConfigCount
    // and the other getters would throw NullPointerException.
    defaultInstance.initFields();
  }

  public static BackendCfg$BackendConfig$NativeSDK getDefaultInstance() { return defaultInstance; }

  public BackendCfg$BackendConfig$NativeSDK getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Repeated
   * entries are appended in arrival order, so two field-1 records give a db list of size 2. Each
   * list is swapped from the shared empty list to a new ArrayList the first time its field
   * appears, tracked by one bit per field in mutable_bitField0_.
   */
  private BackendCfg$BackendConfig$NativeSDK(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    int flag = ResultSets.flag;
    // Starts all three lists as empty so fields absent from the input read as empty rather than
    // null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        default:
          // Unrecognised tags are kept in unknownFields so they survive re-serialization; a false
          // return ends the loop.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10; likewise 18 is
        // field 2 and 26 is field 3.
        case 10:
          if ((mutable_bitField0_ & 0x1) != 1) {
            this.dbBackendConfig_ = new ArrayList<>();
            mutable_bitField0_ |= 1;
          }
          this.dbBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
          break;
        case 18:
          if ((mutable_bitField0_ & 0x2) != 2) {
            this.cacheBackendConfig_ = new ArrayList<>();
            mutable_bitField0_ |= 2;
          }
          this.cacheBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
          break;
        case 26:
          if ((mutable_bitField0_ & 0x4) != 4) {
            this.httpBackendConfig_ = new ArrayList<>();
            mutable_bitField0_ |= 4;
          }
          this.httpBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
        }
        if (flag != 0) break;
      }

    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message to the exception so callers can inspect what was read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are rewrapped as InvalidProtocolBufferException, the only checked
      // exception this constructor declares.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike: only lists created during this parse are wrapped as
      // unmodifiable, and untouched ones remain the empty list from initFields.
      if ((mutable_bitField0_ & 0x1) == 1) {
        this.dbBackendConfig_ = Collections.unmodifiableList(this.dbBackendConfig_);
      }
      if ((mutable_bitField0_ & 0x2) == 2) {
        this.cacheBackendConfig_ = Collections.unmodifiableList(this.cacheBackendConfig_);
      }
      if ((mutable_bitField0_ & 0x4) == 4) {
        this.httpBackendConfig_ = Collections.unmodifiableList(this.httpBackendConfig_);
      }
      // The unknown fields gathered so far are frozen here, also when parsing failed.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Returns the schema descriptor held by the outer BackendCfg class; reflective protobuf APIs use
   * it together with the accessor table below.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return BackendCfg._access$5000();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the reflective accessor table to this class and its builder;
    // ensureFieldAccessorsInitialized sets the table up on first use.
    return BackendCfg._access$5100().ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$NativeSDK.class, BackendCfg$BackendConfig$NativeSDK$Builder.class);
  }

  /**
   * Shared parser behind the parseFrom and parseDelimitedFrom overloads below.
   */
  public static Parser<BackendCfg$BackendConfig$NativeSDK> PARSER = new BackendCfg$BackendConfig$NativeSDK$1();
  public static final int DBBACKENDCONFIG_FIELD_NUMBER = 1;
  private List<BackendCfg$BackendRule> dbBackendConfig_;

  public Parser<BackendCfg$BackendConfig$NativeSDK> getParserForType() { return PARSER; }

  public static final int CACHEBACKENDCONFIG_FIELD_NUMBER = 2;
  private List<BackendCfg$BackendRule> cacheBackendConfig_;
  public static final int HTTPBACKENDCONFIG_FIELD_NUMBER = 3;
  private List<BackendCfg$BackendRule> httpBackendConfig_;

  /**
   * Returns the stored list itself, not a copy; it is unmodifiable when it comes from parsing or
   * initFields.
   */
  public List<BackendCfg$BackendRule> getDbBackendConfigList()
  {
    return this.dbBackendConfig_;
  }

  /**
   * The same list object as getDbBackendConfigList, typed through the read-only OrBuilder
   * interface.
   */
  public List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList()
  {
    return this.dbBackendConfig_;
  }

  public int getDbBackendConfigCount() {
    return this.dbBackendConfig_.size();
  }

  /**
   * Index must lie in 0 to count - 1; other values throw from List.get.
   */
  public BackendCfg$BackendRule getDbBackendConfig(int index) {
    return this.dbBackendConfig_.get(index);
  }

  public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index) {
    return this.dbBackendConfig_.get(index);
  }

  public List<BackendCfg$BackendRule> getCacheBackendConfigList() {
    return this.cacheBackendConfig_;
  }

  public List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList()
  {
    return this.cacheBackendConfig_;
  }

  public int getCacheBackendConfigCount() {
    return this.cacheBackendConfig_.size();
  }

  public BackendCfg$BackendRule getCacheBackendConfig(int index) {
    return this.cacheBackendConfig_.get(index);
  }

  public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index) {
    return this.cacheBackendConfig_.get(index);
  }

  public List<BackendCfg$BackendRule> getHttpBackendConfigList() {
    return this.httpBackendConfig_;
  }

  public List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList()
  {
    return this.httpBackendConfig_;
  }

  public int getHttpBackendConfigCount() {
    return this.httpBackendConfig_.size();
  }

  public BackendCfg$BackendRule getHttpBackendConfig(int index) {
    return this.httpBackendConfig_.get(index);
  }

  public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index) {
    return this.httpBackendConfig_.get(index);
  }

  private void initFields() {
    this.dbBackendConfig_ = Collections.emptyList();
    this.cacheBackendConfig_ = Collections.emptyList();
    this.httpBackendConfig_ = Collections.emptyList();
  }
  /**
   * Tri-state cache: -1 not yet computed, 0 some nested rule is uninitialized, 1 all nested rules
   * are initialized.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Checks nested rules across the db, cache and http lists in that order and stops at the first
   * uninitialized one; the outcome is stored in memoizedIsInitialized so later calls return at
   * once.
   */
  public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    for (int i = 0; i < getDbBackendConfigCount(); i++) {
      if (!getDbBackendConfig(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getCacheBackendConfigCount(); i++) {
      if (!getCacheBackendConfig(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getHttpBackendConfigCount(); i++) {
      if (!getHttpBackendConfig(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true; }

  public void writeTo(CodedOutputStream output) throws IOException { int flag = ResultSets.flag;
    // Called for its side effect: computing sizes up front memoizes the nested rule sizes that
    // writeMessage needs for length prefixes.
    getSerializedSize();
    for (int i = 0; i < this.dbBackendConfig_.size(); i++) {
      // Fields are written in number order 1, 2, 3, each rule as a length-delimited record under
      // its field number.
      output.writeMessage(1, this.dbBackendConfig_.get(i));
      if (flag != 0) break; }
    for (int i = 0; i < this.cacheBackendConfig_.size(); i++) {
      output.writeMessage(2, this.cacheBackendConfig_.get(i));
      if (flag != 0) break; }
    for (int i = 0; i < this.httpBackendConfig_.size(); i++) {
      output.writeMessage(3, this.httpBackendConfig_.get(i));
      if (flag != 0) break;
    }
    // Unknown fields preserved from parsing are written last, after the known fields.
    getUnknownFields().writeTo(output); }

  /**
   * -1 means not yet computed; once set, getSerializedSize returns it without recounting.
   */
  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {
    int flag = ResultSets.flag;
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < this.dbBackendConfig_.size(); i++) {
      // computeMessageSize counts the tag, the length prefix and the rule's own bytes; a 5-byte
      // rule under field 1 takes 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream.computeMessageSize(1, this.dbBackendConfig_.get(i));
      if (flag != 0) break; }
    for (int i = 0; i < this.cacheBackendConfig_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, this.cacheBackendConfig_.get(i));
      if (flag != 0) break; }
    for (int i = 0; i < this.httpBackendConfig_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, this.httpBackendConfig_.get(i));
      if (flag != 0) break;
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  /**
   * Java serialization goes through the superclass's writeReplace rather than this object's
   * fields.
   */
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(ByteString data)
    throws InvalidProtocolBufferException {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(data);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(data, extensionRegistry);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(data);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(data, extensionRegistry);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(InputStream input) throws IOException {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(input);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, then that many bytes, so several messages can follow one
   * another in a single stream.
   */
  public static BackendCfg$BackendConfig$NativeSDK parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseDelimitedFrom(input);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(CodedInputStream input)
    throws IOException {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(input);
  }

  public static BackendCfg$BackendConfig$NativeSDK parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeSDK)PARSER.parseFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendConfig$NativeSDK$Builder newBuilder()
  {
    return BackendCfg$BackendConfig$NativeSDK$Builder.create();
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder newBuilderForType() { return newBuilder();
  }
  /**
   * Starts a builder preloaded with the prototype's fields via mergeFrom.
   */
  public static BackendCfg$BackendConfig$NativeSDK$Builder newBuilder(BackendCfg$BackendConfig$NativeSDK prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder toBuilder() { return newBuilder(this);
  }
  /**
   * Creates a builder tied to a parent builder, for when this message is nested inside another
   * message being built.
   */
  protected BackendCfg$BackendConfig$NativeSDK$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    BackendCfg$BackendConfig$NativeSDK$Builder builder = new BackendCfg$BackendConfig$NativeSDK$Builder(parent, null);
    return builder;
  }

  /**
   * Package-level entry that forwards to the private stream constructor; the BackendCfg$1 argument
   * is not read.
   */
  BackendCfg$BackendConfig$NativeSDK(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 accessMarker)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to package code; _access$6000, _access$6100
   * and _access$6200 return the same value.
   */
  static boolean _access$5500() {
    return alwaysUseFieldBuilders;
  }

  BackendCfg$BackendConfig$NativeSDK(GeneratedMessage.Builder builder, BackendCfg$1 accessMarker) {
    this(builder);
  }

  /**
   * Replaces the db list on sdk and returns the list passed in; the cache and http setters below
   * follow the same pattern.
   */
  static List _access$5702(BackendCfg$BackendConfig$NativeSDK sdk, List dbBackendConfig_) {
    sdk.dbBackendConfig_ = dbBackendConfig_;
    return dbBackendConfig_;
  }

  static List _access$5802(BackendCfg$BackendConfig$NativeSDK sdk, List cacheBackendConfig_) {
    sdk.cacheBackendConfig_ = cacheBackendConfig_;
    return cacheBackendConfig_;
  }

  static List _access$5902(BackendCfg$BackendConfig$NativeSDK sdk, List httpBackendConfig_) {
    sdk.httpBackendConfig_ = httpBackendConfig_;
    return httpBackendConfig_;
  }

  /**
   * Returns the current db list of sdk without copying it.
   */
  static List _access$5700(BackendCfg$BackendConfig$NativeSDK sdk) {
    return sdk.dbBackendConfig_;
  }

  static boolean _access$6000() {
    return alwaysUseFieldBuilders;
  }

  static List _access$5800(BackendCfg$BackendConfig$NativeSDK sdk) {
    return sdk.cacheBackendConfig_;
  }

  static boolean _access$6100() {
    return alwaysUseFieldBuilders;
  }

  static List _access$5900(BackendCfg$BackendConfig$NativeSDK sdk) {
    return sdk.httpBackendConfig_;
  }

  static boolean _access$6200() {
    return alwaysUseFieldBuilders;
  }
}
