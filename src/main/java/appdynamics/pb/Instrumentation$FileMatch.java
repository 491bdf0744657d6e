/*
 * Holds an immutable FileMatch message with a single required file-name field, stored as a String
 * or a ByteString and converted on demand. Instances come from a Builder (via buildPartial and the
 * _access helpers), from the stream-reading constructor used for parsing, or as the shared default
 * instance. Validity and serialized size are computed once and memoized, which relies on the
 * message not changing after construction. The static parseFrom overloads all delegate to PARSER,
 * and the newBuilder/toBuilder methods hand back a FileMatch$Builder.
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

public final class Instrumentation$FileMatch extends GeneratedMessage
  implements Instrumentation$FileMatchOrBuilder
{
  private int bitField0_;
  public static final int FILENAME_FIELD_NUMBER = 1;
  private Object fileName_;
  /**
   * -1 means not yet checked, 0 means the file name is missing, and 1 means valid.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until getSerializedSize first runs.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  private final UnknownFieldSet unknownFields;
  public static Parser<Instrumentation$FileMatch> PARSER = new Instrumentation$FileMatch$1();

  /**
   * Built without field initialization; the static block below sets fileName_ to "". bitField0_
   * stays 0, so hasFileName is false for the default.
   */
  private static final Instrumentation$FileMatch defaultInstance = new Instrumentation$FileMatch(true);

  static {
    defaultInstance.initFields();
  }

  private Instrumentation$FileMatch(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    // Unknown fields gathered by the builder are carried into the built message.
    this.unknownFields = builder.getUnknownFields();
  }
  private Instrumentation$FileMatch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  public static Instrumentation$FileMatch getDefaultInstance()
  {
    return defaultInstance;
  }

  public Instrumentation$FileMatch getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until it meets tag 0 (end of input) or until parseUnknownField returns false. Tag
   * 10 is field 1 with wire type 2 (1<<3 | 2), and its bytes become fileName_ with the presence
   * bit set. Any other tag is kept in the unknown-field set.
   */
  private Instrumentation$FileMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    super();
    int counter = ResultSets.counter;

    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      do {
        if (done) {
          return;
        }
        int tag = input.readTag();
        readField: {
          switch (tag) {
          case 0:
            done = true;
            if (counter != 0) {
              break;
            }
            continue;
          case 10:
            // field 1 (fileName), length-delimited
            break readField;
          default:
            break;
          }
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
            continue;
          done = true;
          if (counter == 0) {
            continue;
          }
        }
        this.bitField0_ |= 1;
        // Stored as raw bytes; decoding to a String waits until getFileName is called.
        this.fileName_ = input.readBytes();
      } while (counter == 0);
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message so that callers such as the builder's stream mergeFrom
      // can keep what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is rewrapped as a protocol error that carries the unfinished message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally {
      // Runs on both success and failure, so the unfinished message attached to an exception still
      // has its unknown fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation._access$16200();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$16300().ensureFieldAccessorsInitialized(Instrumentation$FileMatch.class, Instrumentation$FileMatch$Builder.class);
  }

  public Parser<Instrumentation$FileMatch> getParserForType()
  {
    return PARSER;
  }

  public boolean hasFileName() {
    return (this.bitField0_ & 0x1) == 1;
  }

  public String getFileName()
  {
    Object ref = this.fileName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    // Caches the String only when the bytes are valid UTF-8. Otherwise the original ByteString is
    // kept, so getFileNameBytes and writeTo still emit the exact input bytes.
    if (bs.isValidUtf8()) {
      this.fileName_ = s;
    }
    return s;
  }

  public ByteString getFileNameBytes() {
    Object ref = this.fileName_;
    if ((ref instanceof String)) {
      // The byte form is cached because writeTo and getSerializedSize both ask for it.
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.fileName_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  private void initFields()
  {
    this.fileName_ = "";
  }
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // Returns the memoized answer after the first check.
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasFileName()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called for its side effect of filling memoizedSerializedSize before the bytes are written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      // Written only when the presence bit is set, so a default-valued "" that was never set is
      // not emitted.
      output.writeBytes(1, getFileNameBytes());
    }
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // This is the tag byte, plus the length varint, plus the UTF-8 bytes; for example, "a.txt"
      // gives 1 + 1 + 5 = 7.
      size += CodedOutputStream.computeBytesSize(1, getFileNameBytes());
    }
    size += getUnknownFields().getSerializedSize();
    // Caching is sound only because fields do not change after construction.
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static Instrumentation$FileMatch parseFrom(ByteString data) throws InvalidProtocolBufferException
  {
    return (Instrumentation$FileMatch)PARSER.parseFrom(data);
  }
  public static Instrumentation$FileMatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$FileMatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(data);
  }
  public static Instrumentation$FileMatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$FileMatch parseFrom(InputStream input) throws IOException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(input);
  }
  public static Instrumentation$FileMatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$FileMatch parseDelimitedFrom(InputStream input) throws IOException {
    return (Instrumentation$FileMatch)PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$FileMatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$FileMatch)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$FileMatch parseFrom(CodedInputStream input) throws IOException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(input);
  }
  public static Instrumentation$FileMatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$FileMatch)PARSER.parseFrom(input, extensionRegistry);
  }

  public static Instrumentation$FileMatch$Builder newBuilder() {
    return Instrumentation$FileMatch$Builder.create();
  }
  public Instrumentation$FileMatch$Builder newBuilderForType() {
    return newBuilder();
  }
  public static Instrumentation$FileMatch$Builder newBuilder(Instrumentation$FileMatch prototype) {
    // The new builder starts as a copy of the prototype's fields, presence bit and unknown fields.
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$FileMatch$Builder toBuilder() {
    return newBuilder(this);
  }

  protected Instrumentation$FileMatch$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    // Builder attached to a parent builder, which it notifies of changes through onChanged.
    Instrumentation$FileMatch$Builder builder = new Instrumentation$FileMatch$Builder(parent, null);
    return builder;
  }

  Instrumentation$FileMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 o)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }

  static boolean _access$16700() {
    // Read by the builder's maybeForceBuilderInitialization.
    return alwaysUseFieldBuilders;
  }

  Instrumentation$FileMatch(GeneratedMessage.Builder builder, Instrumentation$1 o) {
    this(builder);
  }

  /**
   * Lets the builder set the private field; it returns the assigned value.
   */
  static Object _access$16902(Instrumentation$FileMatch match, Object fileName) {
    match.fileName_ = fileName;
    return fileName;
  }

  static int _access$17002(Instrumentation$FileMatch match, int bitField0) {
    match.bitField0_ = bitField0;
    return bitField0;
  }

  /**
   * Returns the raw stored object, String or ByteString, without converting it.
   */
  static Object _access$16900(Instrumentation$FileMatch match) {
    return match.fileName_;
  }
}
