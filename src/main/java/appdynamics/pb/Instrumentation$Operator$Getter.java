/*
 * Holds an immutable protobuf message with two required fields: a string field, stored as either a
 * String or a UTF-8 ByteString, and a nested ExpressionNode base. Wire input is read in the
 * private stream constructor, and the static parseFrom overloads all delegate to PARSER. A builder
 * passed to the package-level constructor supplies unknown fields, and the static _access setters
 * write field_, base_ and bitField0_ directly. Presence is tracked in bitField0_ (0x1 for field,
 * 0x2 for base). hasField, hasBase, isInitialized, writeTo and getSerializedSize all read these
 * bits. Validity and encoded size are each computed once and then memoized.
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

public final class Instrumentation$Operator$Getter extends GeneratedMessage
  implements Instrumentation$Operator$GetterOrBuilder
{
  /**
   * Shared instance whose field_ is "" and whose base_ is the ExpressionNode default, created once
   * in the static initializer.
   */
  private static final Instrumentation$Operator$Getter defaultInstance;
  /**
   * Non-final parser shared by every static parseFrom and parseDelimitedFrom overload and returned
   * by getParserForType.
   */
  public static Parser<Instrumentation$Operator$Getter> PARSER = new Instrumentation$Operator$Getter$1();
  /**
   * Presence bits: 0x1 means field_ was set and 0x2 means base_ was set; the values stay readable
   * even when a bit is clear.
   */
  private int bitField0_;
  public static final int FIELD_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; getField and getFieldBytes convert between the two
   * forms lazily and cache the result here.
   */
  private Object field_;
  public static final int BASE_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode base_;
  /**
   * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Stays -1 until getSerializedSize first runs; after that the stored value is returned on later
   * calls.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  private final UnknownFieldSet unknownFields;

  /**
   * Keeps the builder's unknown fields; field_, base_ and bitField0_ are not touched here and keep
   * their Java defaults until they are set.
   */
  private Instrumentation$Operator$Getter(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer; the boolean is ignored, and fields stay null until
   * initFields runs.
   */
  private Instrumentation$Operator$Getter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  public static Instrumentation$Operator$Getter getDefaultInstance()
  {
    return defaultInstance;
  }

  @Override
  public Instrumentation$Operator$Getter getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  /**
   * Builds the message straight from the wire; initFields runs first so that fields missing from
   * the input read as "" and the default ExpressionNode rather than null.
   */
  private Instrumentation$Operator$Getter(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // The loop reaches the next tag only while ResultSets.flag is zero; each continue in a
    // do-while jumps to the while test, not straight to the top.
    int flag = ResultSets.flag;
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try
    {
      // Reads tagged fields until the end tag or an unparseable field.
      boolean done = false;
      do
      {
        if (done) {
          return;
        }
        int tag = input.readTag();
        parseBase:
        {
          parseField:
          {
            // Tags combine field number and wire type as (number << 3) | type: 0 marks end of
            // input, 10 is field 1 length-delimited, and 18 is field 2 length-delimited, for
            // example 2 << 3 | 2 = 18.
            switch (tag)
            {
              case 0:
                done = true;
                if (flag != 0) {
                  break;
                }
                continue;
              case 10:
                break parseField;
              case 18:
                break parseBase;
              default:
                break;
            }
            // Any other tag is kept in unknownFields so it survives re-serialization; a false
            // result means an end-group tag, which stops the read.
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              continue;
            }
            done = true;
            if (flag == 0) {
              continue;
            }
          }
          // Field 1 is stored as raw bytes without UTF-8 decoding; getField decodes them on first
          // access.
          this.bitField0_ |= 1;
          this.field_ = input.readBytes();
          if (flag == 0) {
            continue;
          }
        }
        // If base_ was already read earlier in the stream, the new occurrence is merged into the
        // old one instead of replacing it, as protobuf requires for repeated singular message
        // fields.
        Instrumentation$ExpressionNode$Builder subBuilder = null;
        if ((this.bitField0_ & 0x2) == 2)
        {
          subBuilder = this.base_.toBuilder();
        }
        this.base_ = ((Instrumentation$ExpressionNode) input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
        if (subBuilder != null) {
          subBuilder.mergeFrom(this.base_);
          this.base_ = subBuilder.buildPartial();
        }
        this.bitField0_ |= 2;
      } while (flag == 0);
    }
    catch (InvalidProtocolBufferException e)
    {
      // The partially filled message is attached so callers can recover what was read before the
      // failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Other I/O failures are rewrapped as InvalidProtocolBufferException, keeping the message
      // text and the partial message.
      throw new InvalidProtocolBufferException(e
        .getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike, so even a partial message carries the unknown fields
      // collected so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation._access$5300();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$5400().ensureFieldAccessorsInitialized(Instrumentation$Operator$Getter.class, Instrumentation$Operator$Getter$Builder.class);
  }

  public Parser<Instrumentation$Operator$Getter> getParserForType()
  {
    return PARSER;
  }

  public boolean hasField()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Returns the cached String when there is one. Otherwise it decodes the bytes and caches the
   * String only when they are valid UTF-8, so invalid bytes are decoded again on every call and
   * getFieldBytes still returns them unchanged.
   */
  public String getField()
  {
    Object ref = this.field_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.field_ = s;
    }
    return s;
  }

  /**
   * Encodes a String as UTF-8 once and replaces field_ with the ByteString, so writeTo and
   * getSerializedSize reuse the same bytes.
   */
  public ByteString getFieldBytes()
  {
    Object ref = this.field_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.field_ = b;
      return b;
    }
    return (ByteString)ref;
  }
  public boolean hasBase() { return (this.bitField0_ & 0x2) == 2; } 
  public Instrumentation$ExpressionNode getBase() { return this.base_; } 
  public Instrumentation$ExpressionNodeOrBuilder getBaseOrBuilder() { return this.base_; }

  /**
   * Sets the unset-state values that both the default instance and the stream constructor start
   * from.
   */
  private void initFields() 
  {
    this.field_ = "";
    this.base_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  /**
   * Requires field and base to be present and base itself to be initialized; the first answer is
   * memoized.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasField()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBase()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getBase().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and memoizes sizes first, since writeMessage prefixes base_ with its length.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getFieldBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.base_);
    }
    // Unknown fields collected during parsing are written back after the known ones.
    getUnknownFields().writeTo(output);
  }

  /**
   * Example: field = "ab" with base unset and no unknown fields gives 1 tag byte + 1 length byte +
   * 2 data bytes = 4.
   */
  public int getSerializedSize() { int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += 
        CodedOutputStream.computeBytesSize(1, 
        getFieldBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += 
        CodedOutputStream.computeMessageSize(2, this.base_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size; }

  @Override
  protected Object writeReplace() throws ObjectStreamException
  {
    // Delegates to GeneratedMessage, which replaces the object with a serialized form for Java
    // serialization.
    return super.writeReplace();
  }

  /**
   * Every overload delegates to PARSER and casts; the parseDelimitedFrom variants first read a
   * varint length prefix.
   */
  public static Instrumentation$Operator$Getter parseFrom(ByteString data) throws InvalidProtocolBufferException
  {
    return (Instrumentation$Operator$Getter)PARSER.parseFrom(data); } 
  public static Instrumentation$Operator$Getter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return (Instrumentation$Operator$Getter)PARSER.parseFrom(data, extensionRegistry); } 
  public static Instrumentation$Operator$Getter parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$Getter)PARSER.parseFrom(data); } 
  public static Instrumentation$Operator$Getter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return (Instrumentation$Operator$Getter)PARSER.parseFrom(data, extensionRegistry); } 
  public static Instrumentation$Operator$Getter parseFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator$Getter)PARSER.parseFrom(input); } 
  public static Instrumentation$Operator$Getter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return (Instrumentation$Operator$Getter)PARSER.parseFrom(input, extensionRegistry); } 
  public static Instrumentation$Operator$Getter parseDelimitedFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator$Getter)PARSER.parseDelimitedFrom(input); } 
  public static Instrumentation$Operator$Getter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return (Instrumentation$Operator$Getter)PARSER.parseDelimitedFrom(input, extensionRegistry); } 
  public static Instrumentation$Operator$Getter parseFrom(CodedInputStream input) throws IOException {
    return (Instrumentation$Operator$Getter)PARSER.parseFrom(input); } 
  public static Instrumentation$Operator$Getter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return (Instrumentation$Operator$Getter)PARSER.parseFrom(input, extensionRegistry); }

  public static Instrumentation$Operator$Getter$Builder newBuilder() {
    return Instrumentation$Operator$Getter$Builder.create();
  }
  @Override
  public Instrumentation$Operator$Getter$Builder newBuilderForType() { return newBuilder(); }

  /**
   * Starts from a fresh builder and merges the prototype into it.
   */
  public static Instrumentation$Operator$Getter$Builder newBuilder(Instrumentation$Operator$Getter prototype) { return newBuilder().mergeFrom(prototype); }

  @Override
  public Instrumentation$Operator$Getter$Builder toBuilder()
  {
    return newBuilder(this);
  }

  @Override
  protected Instrumentation$Operator$Getter$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Creates a child builder attached to parent, so that edits can be reported to it.
    Instrumentation$Operator$Getter$Builder builder = new Instrumentation$Operator$Getter$Builder(parent, null);
    return builder;
  }

  /**
   * Package-level entry to the private stream constructor; the third argument is not used.
   */
  Instrumentation$Operator$Getter(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }

  /**
   * Exposes GeneratedMessage.alwaysUseFieldBuilders to other classes in the package.
   */
  static boolean _access$5800()
  {
    return alwaysUseFieldBuilders;
  }

  Instrumentation$Operator$Getter(GeneratedMessage.Builder builder, Instrumentation$1 unused)
  {
    this(builder);
  }

  /**
   * Static setter for field_ that returns the value written; it and the two setters below let
   * other classes in the package fill a message's private fields.
   */
  static Object _access$6002(Instrumentation$Operator$Getter message, Object value)
  {
    message.field_ = value;
    return value;
  }

  static Instrumentation$ExpressionNode _access$6102(Instrumentation$Operator$Getter message, Instrumentation$ExpressionNode value)
  {
    message.base_ = value;
    return value;
  }

  static int _access$6202(Instrumentation$Operator$Getter message, int value)
  {
    message.bitField0_ = value;
    return value;
  }

  /**
   * Static reader of the raw field_, which may be a String or a ByteString.
   */
  static Object _access$6000(Instrumentation$Operator$Getter message)
  {
    return message.field_;
  }

  /**
   * Creates the shared default instance; initFields is needed because the boolean constructor
   * leaves field_ and base_ null.
   */
  static
  {
    defaultInstance = new Instrumentation$Operator$Getter(true);
    defaultInstance.initFields();
  }
}
