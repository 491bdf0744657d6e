/*
 * Defines a protobuf message with no declared fields: every tag read while parsing goes into its
 * unknown-field set, and serializing writes only those unknown fields back out. The static
 * parseFrom and parseDelimitedFrom overloads all delegate to PARSER and cast its result, while
 * builders come from EmptyMessageBuilder. A shared default instance with empty unknown fields is
 * made in the static initializer. Initialization and size results are cached in memo fields where
 * -1 means not yet computed.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class EmptyMessage extends
    GeneratedMessage implements EmptyMessageOrBuilder {
  /**
   * Shared instance made by the static initializer through the noInit constructor, returned by
   * getDefaultInstance and getDefaultInstanceForType.
   */
  private static final EmptyMessage defaultInstance;
  private final UnknownFieldSet unknownFields;
  public static Parser<EmptyMessage> PARSER =
      new PrimaryMessageParser();
  /**
   * Both caches use -1 for not yet computed; isInitialized stores 1 for true and getSerializedSize
   * stores the byte count, which stays valid because unknownFields is final.
   */
  private byte memoizedIsInitialized = -1; private int memoizedSize = -1;

  /**
   * Builder path: the builder's unknown fields become the message's entire content.
   */
  private EmptyMessage(GeneratedMessage.Builder<?> builder) { super((GeneratedMessage.Builder) builder);
    this.unknownFields = builder.getUnknownFields(); }
  /**
   * Used only by the static initializer for the default instance; the boolean is ignored and only
   * separates this signature, leaving unknown fields empty.
   */
  private EmptyMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  static { defaultInstance = new EmptyMessage(true); defaultInstance.initFields(); }

  public static EmptyMessage getDefaultInstance() { return defaultInstance; }

  public EmptyMessage defaultInstanceRef() { return defaultInstance; }

  public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }
  /**
   * Parsing constructor: reads tags until readTag returns 0 at end of input or parseUnknownField
   * returns false, keeping every field as unknown since the message declares none.
   */
  private EmptyMessage( CodedInputStream input,
                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    super(); initFields();

    UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
    try { boolean done = false;
      do {
        if (done) {
          return;
        }
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          continue;
        default:
          break;
        }
        // Every nonzero tag lands here; a false return, as for an end-group tag, stops the loop.
        if (!parseUnknownField(input, builder, extensionRegistry, tag))
          done = true;
      } while (true);
    } catch (InvalidProtocolBufferException e)
    { throw e.setUnfinishedMessage(this); } catch (IOException e)
    { throw new InvalidProtocolBufferException(e.getMessage())
        .setUnfinishedMessage(this); } finally {
      // Runs on success and on failure, so the final unknownFields is assigned even when an
      // exception carries this partly parsed message through setUnfinishedMessage.
      this.unknownFields = builder.build();
      makeExtensionsImmutable(); }
  }

  public static final Descriptors.Descriptor getEmptyDescriptor() { return ProtoDescriptors.getDescriptor48(); }

  /**
   * Binds the shared accessor table to this class and EmptyMessageBuilder so reflective field
   * access works.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable48()
        .ensureFieldAccessorsInitialized(EmptyMessage.class,
                                         EmptyMessageBuilder.class); }

  public Parser<EmptyMessage> getParserForType() { return PARSER; }


  private void initFields() {}
  /**
   * With no required fields the check always succeeds; the first call caches 1 and later calls
   * return from the cache.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) { return isInitialized == 1; }

    this.memoizedIsInitialized = 1;
    return true;
  }
  /**
   * The size call fills memoizedSize before writing; output is just the unknown fields, so an
   * instance with none writes zero bytes.
   */
  public void writeTo(CodedOutputStream value) throws IOException {
    getSerializedSize();
    getUnknownFields().writeTo(value);
  }

  /**
   * Size equals the encoded size of the unknown fields, 0 for the default instance, computed once
   * and then served from memoizedSize.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += getUnknownFields().getSerializedSize();
    this.memoizedSize = size; return size;
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static EmptyMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (EmptyMessage) PARSER.parseFrom(data);
  }
  public static EmptyMessage parseFrom( ByteString data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (EmptyMessage) PARSER.parseFrom(data, extensionRegistry);
  }

  public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (EmptyMessage) PARSER.parseFrom(data);
  }
  public static EmptyMessage parseFrom( byte[] data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (EmptyMessage) PARSER.parseFrom(data, extensionRegistry);
  }

  public static EmptyMessage parseFrom(InputStream input) throws IOException {
    return (EmptyMessage) PARSER.parseFrom(input);
  }
  public static EmptyMessage parseFrom( InputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws IOException {
    return (EmptyMessage) PARSER.parseFrom(input, extensionRegistry);
  }
  public static EmptyMessage parseDelimitedFrom(InputStream input) throws IOException {
    return (EmptyMessage) PARSER.parseDelimitedFrom(input);
  }
  public static EmptyMessage parseDelimitedFrom( InputStream proceed,
                                                ExtensionRegistryLite extensionRegistry) throws IOException {
    return (EmptyMessage) PARSER.parseDelimitedFrom(proceed, extensionRegistry);
  }

/**
 * CodedInputStream overloads plus builder factories; newBuilder(prototype) starts from an empty
 * builder and merges the prototype in, which is how toBuilder copies this message.
 */
public static EmptyMessage parseFrom(CodedInputStream cstream) throws IOException { return (EmptyMessage) PARSER.parseFrom(cstream); } public static EmptyMessage parseFrom( CodedInputStream cstream, ExtensionRegistryLite extensionRegistry) throws IOException { return (EmptyMessage) PARSER.parseFrom(cstream, extensionRegistry); } public static EmptyMessageBuilder newBuilder() { return EmptyMessageBuilder.createBuilder(); } @Override public EmptyMessageBuilder newBuilderForType() { return newBuilder(); } public static EmptyMessageBuilder newBuilder(EmptyMessage prototype) { return newBuilder().mergeFrom(prototype); } @Override public EmptyMessageBuilder toBuilder() { return newBuilder(this); }


  @Override
  protected EmptyMessageBuilder newBuilderForType( GeneratedMessage.BuilderParent parent) { return new EmptyMessageBuilder(parent, null); }

  @Override public Message getDefaultInstanceForType() { return defaultInstanceRef(); }






  /**
   * The BuilderTag argument is ignored; it gives package code a route to the private parsing
   * constructor.
   */
  EmptyMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException { this(input, extensionRegistry); }

  /**
   * Reports GeneratedMessage's alwaysUseFieldBuilders flag; the tagged builder constructor
   * likewise ignores its tag and delegates to the private builder constructor.
   */
  static boolean alwaysUseFieldBuildersEnabled() { return alwaysUseFieldBuilders; } private static final long serialVersionUID = 0L; EmptyMessage(GeneratedMessage.Builder builderTag, BuilderTag tag) { this(builderTag); }
}
