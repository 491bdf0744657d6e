/*
 * Holds an immutable protobuf message with two optional StringMatchCondition fields: serverPool
 * (field 1) and vendor (field 2). Bits 0x1 and 0x2 of bitField0_ record whether each field is
 * present. Instances come from the stream constructor, which reads tags until the input ends, or
 * from a builder, which goes through the package-visible constructor and the static assign
 * helpers. Serialization writes only the fields whose bit is set, followed by any unknown fields.
 * Size and initialization results are cached in fields that start at -1.
 */
package appdynamics.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class BackendCfg$BackendMatchRule$Cache extends GeneratedMessage
    implements BackendCfg$BackendMatchRule$CacheOrBuilder {
  // Use Cache.newBuilder() to construct.
  private BackendCfg$BackendMatchRule$Cache(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Unknown fields carried by the builder are kept, so they are written out again by writeTo.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves both message fields null; the static block calls initFields right after using this
   * constructor to fill them.
   */
  private BackendCfg$BackendMatchRule$Cache(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  /**
   * Built in the static block with bitField0_ at 0, so hasServerPool and hasVendor both return
   * false on it.
   */
  private static final BackendCfg$BackendMatchRule$Cache defaultInstance;
  public static BackendCfg$BackendMatchRule$Cache getDefaultInstance() {
    return defaultInstance;
  }

  public BackendCfg$BackendMatchRule$Cache getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private BackendCfg$BackendMatchRule$Cache(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs before the loop so that a field missing from the input reads as the default instance
    // rather than null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags this message does not know are kept in unknownFields. A false return, such as
            // at an end-group tag, also stops the loop.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). If serverPool has already been
          // read, the new value is merged into the earlier one rather than replacing it. For
          // example, two occurrences that each set different subfields combine both sets of
          // subfields.
          case 10: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = serverPool_.toBuilder();
            }
            serverPool_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(serverPool_);
              serverPool_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2). A repeated vendor is merged the
          // same way as serverPool.
          case 18: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = vendor_.toBuilder();
            }
            vendor_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(vendor_);
              vendor_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message to the exception so the caller can see what was parsed
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the unfinished message still carries the unknown fields
      // read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return BackendCfg.getBackendMatchRuleCacheDescriptor();
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleCacheFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            BackendCfg$BackendMatchRule$Cache.class, BackendCfg$BackendMatchRule$Cache$Builder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser, and
   * getParserForType returns it.
   */
  public static Parser<BackendCfg$BackendMatchRule$Cache> PARSER =
      new BackendCfg$BackendMatchRule$Cache$1();

  @Override
  public Parser<BackendCfg$BackendMatchRule$Cache> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 marks serverPool as set and 0x2 marks vendor as set. The getters return the
   * field whether or not its bit is set.
   */
  private int bitField0_;
  // optional StringMatchCondition serverPool = 1;
  public static final int SERVERPOOL_FIELD_NUMBER = 1;
  private Common$StringMatchCondition serverPool_;
  public boolean hasServerPool() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Once initFields has run, an unset field returns the default instance. Use hasServerPool to
   * tell an unset field apart from one set to an empty condition.
   */
  public Common$StringMatchCondition getServerPool() {
    return serverPool_;
  }
  public Common$StringMatchConditionOrBuilder getServerPoolOrBuilder() {
    return serverPool_;
  }

  // optional StringMatchCondition vendor = 2;
  public static final int VENDOR_FIELD_NUMBER = 2;
  private Common$StringMatchCondition vendor_;
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getVendor() {
    return vendor_;
  }
  public Common$StringMatchConditionOrBuilder getVendorOrBuilder() {
    return vendor_;
  }

  private void initFields() {
    serverPool_ = Common$StringMatchCondition.getDefaultInstance();
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
  }
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only sub-messages that are present are checked; an absent field never makes this message
    // uninitialized.
    if (hasServerPool()) {
      if (!getServerPool().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasVendor()) {
      if (!getVendor().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches the sizes before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, serverPool_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, vendor_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // For each present field, computeMessageSize counts the tag, the length prefix and the nested
    // message's bytes.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, serverPool_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(2, vendor_);
    }
    // Unknown fields are counted, so the size matches what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization goes through the GeneratedMessage replacement object.
    return super.writeReplace();
  }

  public static BackendCfg$BackendMatchRule$Cache parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can follow one another on one stream.
   */
  public static BackendCfg$BackendMatchRule$Cache parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BackendCfg$BackendMatchRule$Cache parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendMatchRule$Cache parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$Cache$Builder newBuilder() { return BackendCfg$BackendMatchRule$Cache$Builder.create(); }
  public BackendCfg$BackendMatchRule$Cache$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from an empty builder and merges in the fields of prototype.
   */
  public static BackendCfg$BackendMatchRule$Cache$Builder newBuilder(BackendCfg$BackendMatchRule$Cache prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BackendCfg$BackendMatchRule$Cache$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected BackendCfg$BackendMatchRule$Cache$Builder newBuilderForType(
      BuilderParent parent) {
    BackendCfg$BackendMatchRule$Cache$Builder builder = new BackendCfg$BackendMatchRule$Cache$Builder(parent, null);
    return builder;
  }

  // Package-visible constructors taking an unused marker argument, used by the parser and the builder.
  BackendCfg$BackendMatchRule$Cache(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to other classes in the package.
   */
  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  BackendCfg$BackendMatchRule$Cache(GeneratedMessage.Builder builder, BackendCfg$1 marker) {
    this(builder);
  }

  // Package-visible setters for the private state, used by the builder.
  static Common$StringMatchCondition assignServerPool(BackendCfg$BackendMatchRule$Cache cache,
      Common$StringMatchCondition serverPool) {
    cache.serverPool_ = serverPool;
    return serverPool;
  }

  static Common$StringMatchCondition assignVendor(BackendCfg$BackendMatchRule$Cache cache,
      Common$StringMatchCondition vendor) {
    cache.vendor_ = vendor;
    return vendor;
  }

  /**
   * Replaces all presence bits at once rather than OR-ing them, so the caller must pass the
   * complete mask.
   */
  static int assignBitField0(BackendCfg$BackendMatchRule$Cache cache, int bitField0) {
    cache.bitField0_ = bitField0;
    return bitField0;
  }

  static {
    // Runs once when the class loads, so getDefaultInstance never returns null.
    defaultInstance = new BackendCfg$BackendMatchRule$Cache(true);
    defaultInstance.initFields();
  }
}
