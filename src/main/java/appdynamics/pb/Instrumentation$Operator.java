/*
 * Holds a protocol-buffer message type with no declared fields, so everything read from the wire
 * is kept as unknown fields and written back unchanged. The stream constructor, reached through
 * PARSER, loops over tags and stores each one through parseUnknownField. Serialization and the
 * size calculation look only at those unknown fields. With no required fields, isInitialized
 * always returns true, and builders come from the static newBuilder methods.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Instrumentation$Operator
    extends GeneratedMessage
    implements Instrumentation$OperatorOrBuilder
{
  private Instrumentation$Operator(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the shared default instance, which therefore has an empty unknown-field set.
   */
  private Instrumentation$Operator(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final Instrumentation$Operator defaultInstance;
  public static Instrumentation$Operator getDefaultInstance() {
    return defaultInstance;
  }
  
  public Instrumentation$Operator getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$Operator(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Each tag is either 0, which means the input has ended, or is handed to parseUnknownField;
      // an end-group tag makes that call return false and ends the loop.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0: 
            done = true;
            break;
          default: 
            // continue skips the assignment to done, so the loop goes on to read the next tag.
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
            done = true;
          }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message to the exception, so a caller can still recover the
      // unknown fields read so far.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the unfinished message attached to an exception also has
      // its unknown fields assigned.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation._access$1300();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$1400().ensureFieldAccessorsInitialized(Instrumentation$Operator.class, Instrumentation$Operator$Builder.class);
  }
  
  public static Parser<Instrumentation$Operator> PARSER = new Instrumentation$Operator$1();
  
  public Parser<Instrumentation$Operator> getParserForType()
  {
    return PARSER;
  }
  
  /**
   * Empty, because the message declares no fields to set to defaults.
   */
  private void initFields() {}
  
  private byte memoizedIsInitialized = -1;
  
  /**
   * No required fields exist, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches the size before writing, in the same way as the other messages here.
    getSerializedSize();
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  
  /**
   * The size is only that of the unknown fields, so an empty message gives 0; -1 in
   * memoizedSerializedSize means not yet computed.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) { return size;
    }
    
    size = 0;
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static Instrumentation$Operator parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator)PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator)PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator parseFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator)PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator)PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can follow one
   * another on one stream.
   */
  public static Instrumentation$Operator parseDelimitedFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator)PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Operator parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator parseFrom(CodedInputStream input) throws IOException {
    return (Instrumentation$Operator)PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static Instrumentation$Operator$Builder newBuilder() {
    return Instrumentation$Operator$Builder.create();
  }
  public Instrumentation$Operator$Builder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Returns a fresh builder that has prototype merged into it.
   */
  public static Instrumentation$Operator$Builder newBuilder(Instrumentation$Operator prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$Operator$Builder toBuilder() { return newBuilder(this); }
  
  protected Instrumentation$Operator$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    Instrumentation$Operator$Builder builder = new Instrumentation$Operator$Builder(parent, null);
    return builder;
  }
  
  /**
   * Package-visible entry point for the parser; the unused argument only gives this constructor a
   * distinct signature.
   */
  Instrumentation$Operator(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  
  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to the package.
   */
  static boolean _access$12700() {
    return alwaysUseFieldBuilders;
  }
  
  Instrumentation$Operator(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
    this(builder);
  }

  /**
   * Creates the shared default instance once, when the class loads.
   */
  static
  {
  defaultInstance = new Instrumentation$Operator(true);
  defaultInstance.initFields();
  }
}
