/*
 * Immutable protobuf message that holds six optional ExpressionNode sub-messages (url, host, port,
 * database, version, vendor) under field numbers 1 to 6. Instances come from three places: the
 * static default instance, a Builder passed to the builder constructor, or the stream constructor,
 * which reads the wire format. Each field's presence is one bit of bitField0_. The has* methods,
 * isInitialized, writeTo and getSerializedSize all read those bits, so they must match the fields
 * that were stored. Validation and serialized size are computed once and cached in memo fields.
 * The static _access setters let package code assign fields and bits directly.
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

public final class BackendCfg$BackendNamingRule$DB extends GeneratedMessage
  implements BackendCfg$BackendNamingRule$DBOrBuilder
{
  /**
   * Shared empty instance built once in the static block: every field holds the default
   * ExpressionNode and no presence bit is set.
   */
  private static final BackendCfg$BackendNamingRule$DB defaultInstance;

  private final UnknownFieldSet unknownFields;
  public static Parser<BackendCfg$BackendNamingRule$DB> PARSER = new BackendCfg$BackendNamingRule$DB$1();
  /**
   * Presence bits are 0x1 url, 0x2 host, 0x4 port, 0x8 database, 0x10 version and 0x20 vendor. For
   * example, url and port present gives 0x1 | 0x4 = 0x5.
   */
  private int bitField0_;
  public static final int URL_FIELD_NUMBER = 1;
  private Instrumentation$ExpressionNode url_;
  public static final int HOST_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode host_;
  public static final int PORT_FIELD_NUMBER = 3;
  private Instrumentation$ExpressionNode port_;
  public static final int DATABASE_FIELD_NUMBER = 4;
  private Instrumentation$ExpressionNode database_;
  public static final int VERSION_FIELD_NUMBER = 5;
  private Instrumentation$ExpressionNode version_;
  public static final int VENDOR_FIELD_NUMBER = 6;
  private Instrumentation$ExpressionNode vendor_;
  /**
   * -1 means not yet checked, 0 means not initialized and 1 means initialized; isInitialized fills
   * it on first call.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Stays -1 until getSerializedSize first runs. After that the cached value is returned as is,
   * which relies on the fields not changing afterwards.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  static {
    // The no-init constructor leaves the six fields null, so initFields must run right after to
    // give them default values.
    defaultInstance = new BackendCfg$BackendNamingRule$DB(true);
    defaultInstance.initFields();
  }

  private BackendCfg$BackendNamingRule$DB(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    // Unknown fields are taken over from the builder so that writeTo and getSerializedSize include
    // them.
    this.unknownFields = builder.getUnknownFields();
  }
  private BackendCfg$BackendNamingRule$DB(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  public static BackendCfg$BackendNamingRule$DB getDefaultInstance()
  {
    return defaultInstance;
  }

  @Override
  public BackendCfg$BackendNamingRule$DB getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  /**
   * Reads the message one tag at a time. Recognised fields are stored and their bits set; any
   * other tag goes into an unknown-field set.
   */
  private BackendCfg$BackendNamingRule$DB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    super();
    // while this flag is zero every tag is handled once; otherwise the cases fall through
    int i = ResultSets.counter;
    // Defaults come first, so fields absent from the input read as default ExpressionNode
    // instances rather than null.
    initFields();
    boolean done = false;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      do {
        if (done) break;
        // Each tag is (fieldNumber << 3) | wireType, and readTag returns 0 at the end of input.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          // In a do-while, continue goes to the while test; with done set, the check at the top of
          // the loop then exits.
          if (i == 0) continue;
        default:
          // Unrecognised tags are kept in unknownFields. parseUnknownField returns false for an
          // end-group tag, which also ends the loop.
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
          done = true;
          if (i == 0) continue;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited sub-message.
        // Tags 18, 26, 34, 42 and 50 apply the same rule to fields 2 to 6; for example, 26 >>> 3 =
        // 3 is port.
        case 10: {
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          // If url already appeared earlier in the stream, the new occurrence is merged into the
          // earlier value rather than replacing it, which is protobuf's rule for a singular
          // message field seen twice.
          if ((this.bitField0_ & 0x1) == 1) {
            subBuilder = this.url_.toBuilder();
          }
          this.url_ = 
            ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.url_);
            this.url_ = subBuilder.buildPartial();
          }
          // The bit is set only after readMessage succeeds, so a read that throws leaves url
          // marked absent.
          this.bitField0_ |= 1;
          if (i == 0) continue;
        }
        case 18: {
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          if ((this.bitField0_ & 0x2) == 2) {
            subBuilder = this.host_.toBuilder();
          }
          this.host_ = 
            ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.host_);
            this.host_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 2;
          if (i == 0) continue;
        }
        case 26: {
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          if ((this.bitField0_ & 0x4) == 4) {
            subBuilder = this.port_.toBuilder();
          }
          this.port_ = 
            ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.port_);
            this.port_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 4;
          if (i == 0) continue;
        }
        case 34: {
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          if ((this.bitField0_ & 0x8) == 8) {
            subBuilder = this.database_.toBuilder();
          }
          this.database_ = 
            ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.database_);
            this.database_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 8;
          if (i == 0) continue;
        }
        case 42: {
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          if ((this.bitField0_ & 0x10) == 16) {
            subBuilder = this.version_.toBuilder();
          }
          this.version_ = 
            ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.version_);
            this.version_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 16;
          if (i == 0) continue;
        }
        case 50: {
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          if ((this.bitField0_ & 0x20) == 32) {
            subBuilder = this.vendor_.toBuilder();
          }
          this.vendor_ = 
            ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.vendor_);
            this.vendor_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 32;
        }
        }
      }while (i == 0);
    }
    catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so callers can see what was read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are rewrapped as InvalidProtocolBufferException with the partial message
      // attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknownFields is assigned even when parsing
      // throws.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg._access$21500();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the reflection accessor table to this class and its Builder before returning it.
    return BackendCfg._access$21600().ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$DB.class, BackendCfg$BackendNamingRule$DB$Builder.class);
  }

  public Parser<BackendCfg$BackendNamingRule$DB> getParserForType()
  {
    return PARSER;
  }

  public boolean hasUrl()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Returns url_ whether or not it is present, which is the default ExpressionNode when it was
   * never set. Callers use hasUrl to tell an absent field from an empty one.
   */
  public Instrumentation$ExpressionNode getUrl() {
    return this.url_;
  }

  public Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder() {
    return this.url_;
  }

  public boolean hasHost()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public Instrumentation$ExpressionNode getHost() {
    return this.host_;
  }

  public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder() {
    return this.host_;
  }

  public boolean hasPort()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public Instrumentation$ExpressionNode getPort() {
    return this.port_;
  }

  public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder() {
    return this.port_;
  }

  public boolean hasDatabase()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public Instrumentation$ExpressionNode getDatabase() {
    return this.database_;
  }

  public Instrumentation$ExpressionNodeOrBuilder getDatabaseOrBuilder() {
    return this.database_;
  }

  public boolean hasVersion()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  public Instrumentation$ExpressionNode getVersion() {
    return this.version_;
  }

  public Instrumentation$ExpressionNodeOrBuilder getVersionOrBuilder() {
    return this.version_;
  }

  public boolean hasVendor()
  {
    return (this.bitField0_ & 0x20) == 32;
  }

  public Instrumentation$ExpressionNode getVendor() {
    return this.vendor_;
  }

  public Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder() {
    return this.vendor_;
  }

  /**
   * Resets only the values; bitField0_ is left alone, so callers run this before any presence bit
   * is set.
   */
  private void initFields() {
    this.url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.database_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.version_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // The cached answer is reused on every call after the first.
    if (isInitialized != -1) return isInitialized == 1;

    // The message has no required fields of its own. It counts as initialized unless a present
    // sub-message does not, and absent fields are not checked.
    if (hasUrl() && !getUrl().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (hasHost() && !getHost().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (hasPort() && !getPort().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (hasDatabase() && !getDatabase().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (hasVersion() && !getVersion().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (hasVendor() && !getVendor().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }

    // The result is cached only when every present sub-message passes.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches the sizes first; each writeMessage call needs its sub-message's size for
    // the length prefix.
    getSerializedSize();
    // Fields are written in ascending field-number order, and only those whose bit is set; unknown
    // fields go last.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.url_);
    }if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.host_);
    }if ((this.bitField0_ & 0x4) == 4) {
      output.writeMessage(3, this.port_);
    }if ((this.bitField0_ & 0x8) == 8) {
      output.writeMessage(4, this.database_);
    }if ((this.bitField0_ & 0x10) == 16) {
      output.writeMessage(5, this.version_);
    }if ((this.bitField0_ & 0x20) == 32) {
      output.writeMessage(6, this.vendor_);
    }getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    // A stored value other than -1 is returned without being recomputed.
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // computeMessageSize counts the tag, the varint length and the body. For example, a 3-byte
      // url body gives 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream.computeMessageSize(1, this.url_);
    }if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeMessageSize(2, this.host_);
    }if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeMessageSize(3, this.port_);
    }if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeMessageSize(4, this.database_);
    }if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeMessageSize(5, this.version_);
    }if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeMessageSize(6, this.vendor_);
    }size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Java serialization goes through the superclass's replacement object rather than this class's
    // fields.
    return super.writeReplace();
  }

  public static BackendCfg$BackendNamingRule$DB parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    // Every parseFrom overload delegates to PARSER. AbstractParser's parseFrom throws when the
    // parsed message fails isInitialized.
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(data));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(data, extensionRegistry));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(data));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(data, extensionRegistry));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(InputStream input) throws IOException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(input));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(input, extensionRegistry));
  }

  /**
   * The delimited form first reads a varint length, then parses exactly that many bytes as one
   * message.
   */
  public static BackendCfg$BackendNamingRule$DB parseDelimitedFrom(InputStream input) throws IOException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseDelimitedFrom(input));
  }
  public static BackendCfg$BackendNamingRule$DB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseDelimitedFrom(input, extensionRegistry));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(CodedInputStream input) throws IOException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(input));
  }
  public static BackendCfg$BackendNamingRule$DB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return ((BackendCfg$BackendNamingRule$DB)PARSER.parseFrom(input, extensionRegistry));
  }

  public static BackendCfg$BackendNamingRule$DB$Builder newBuilder() {
    return BackendCfg$BackendNamingRule$DB$Builder.create();
  }
  @Override
  public BackendCfg$BackendNamingRule$DB$Builder newBuilderForType() {
    return newBuilder();
  }
  public static BackendCfg$BackendNamingRule$DB$Builder newBuilder(BackendCfg$BackendNamingRule$DB prototype) {
    // Copies the prototype's present fields into a fresh builder through mergeFrom.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public BackendCfg$BackendNamingRule$DB$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected BackendCfg$BackendNamingRule$DB$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    // A builder tied to a parent builder, used when this message is edited as a nested field of
    // another message.
    BackendCfg$BackendNamingRule$DB$Builder builder = new BackendCfg$BackendNamingRule$DB$Builder(parent, null);
    return builder;
  }

  /**
   * Package-visible route to the private stream constructor for parser classes in this package.
   */
  BackendCfg$BackendNamingRule$DB(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 o)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }

  /**
   * Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to package code.
   */
  static boolean _access$22000() {
    return alwaysUseFieldBuilders;
  }

  BackendCfg$BackendNamingRule$DB(GeneratedMessage.Builder builder, BackendCfg$1 o) {
    this(builder);
  }

  /**
   * Package-level setter for url_ that returns the assigned value; the setters below do the same
   * for the other fields. They set values only, so the matching bit in bitField0_ must be set
   * separately.
   */
  static Instrumentation$ExpressionNode _access$22202(BackendCfg$BackendNamingRule$DB db, Instrumentation$ExpressionNode url_) {
    db.url_ = url_;
    return url_;
  }

  static Instrumentation$ExpressionNode _access$22302(BackendCfg$BackendNamingRule$DB db, Instrumentation$ExpressionNode host_) {
    db.host_ = host_;
    return host_;
  }

  static Instrumentation$ExpressionNode _access$22402(BackendCfg$BackendNamingRule$DB db, Instrumentation$ExpressionNode port_) {
    db.port_ = port_;
    return port_;
  }

  static Instrumentation$ExpressionNode _access$22502(BackendCfg$BackendNamingRule$DB db, Instrumentation$ExpressionNode database_) {
    db.database_ = database_;
    return database_;
  }

  static Instrumentation$ExpressionNode _access$22602(BackendCfg$BackendNamingRule$DB db, Instrumentation$ExpressionNode version_) {
    db.version_ = version_;
    return version_;
  }

  static Instrumentation$ExpressionNode _access$22702(BackendCfg$BackendNamingRule$DB db, Instrumentation$ExpressionNode vendor_) {
    db.vendor_ = vendor_;
    return vendor_;
  }

  /**
   * Replaces all presence bits at once. The value must carry a bit for each field that was set,
   * since has*, writeTo and getSerializedSize depend on those bits.
   */
  static int _access$22802(BackendCfg$BackendNamingRule$DB db, int bitField0_) {
    db.bitField0_ = bitField0_;
    return bitField0_;
  }
}
