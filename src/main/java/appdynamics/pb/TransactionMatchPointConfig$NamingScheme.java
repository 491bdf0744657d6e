/*
 * Holds a protocol buffer message with a string type (field 1) and a repeated list of name-value
 * pairs (field 2). Instances come from a builder, from the constructor that parses a
 * CodedInputStream, or from the shared default instance, and every parseFrom overload delegates to
 * PARSER. The type is stored as either a String or a ByteString and is converted lazily when the
 * other form is requested. Field presence lives in bitField0_, which serialization reads together
 * with a memoized size, while the static _access methods let package classes read and replace the
 * private fields.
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

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionMatchPointConfig$NamingScheme extends GeneratedMessage
    implements TransactionMatchPointConfig$NamingSchemeOrBuilder {
  // Use NamingScheme.newBuilder() to construct.
  private TransactionMatchPointConfig$NamingScheme(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeping the builder's unknown fields lets fields outside this schema survive a later
    // re-serialization.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only the default instance is built here; type_ and properties_ stay null until initFields
   * runs.
   */
  private TransactionMatchPointConfig$NamingScheme(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final TransactionMatchPointConfig$NamingScheme defaultInstance;
  static {
    defaultInstance = new TransactionMatchPointConfig$NamingScheme(true);
    // Without initFields the default instance would return null from getType and
    // getPropertiesList.
    defaultInstance.initFields();
  }
  public static TransactionMatchPointConfig$NamingScheme getDefaultInstance() {
    return defaultInstance;
  }
  
  public TransactionMatchPointConfig$NamingScheme getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TransactionMatchPointConfig$NamingScheme(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
	  
	  // a non-zero counter stops after the first tag and lets the cases fall through
	  int flag = ResultSets.counter;
    initFields();
    // Bit 0x2 records that properties_ was swapped for a fresh ArrayList during this parse, kept
    // apart from bitField0_, which only tracks the type.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =  UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input; a tag is field number shifted left by 3 ORed with
        // the wire type, so 10 is field 1 and 18 is field 2, both length-delimited.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            if(flag == 0) {
            break;
            }
          default: {
            // Unrecognized fields are kept in unknownFields; a false result means an end-group
            // tag, which ends parsing.
            if (parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              break;
            }
            done = true;
            if(flag == 0) {
            break;
            }
          }
          case 10: {
            bitField0_ |= 0x00000001;
            // The raw bytes are stored and UTF-8 decoding is deferred to getType.
            type_ = input.readBytes();
            if(flag == 0) {
            break;
            }
          }
          case 18: {
            // The first field-2 entry replaces the empty list from initFields with an ArrayList,
            // and later entries append; three pairs give one ArrayList and three adds.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              properties_ = new ArrayList<Common$NameValuePair>();
              mutable_bitField0_ |= 0x00000002;
            }
            properties_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
            if(flag !=0) {
            break;
            }
          }
        }
        // With a non-zero counter the loop ends after its first pass, whatever tag was read.
        if(flag != 0) {
          break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly built message lets a caller inspect what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Because this runs on both success and failure, the list is wrapped read-only and the
      // unknown fields are built either way.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        properties_ = Collections.unmodifiableList(properties_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return TransactionMatchPointConfig._access$10400();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig._access$10500()
        .ensureFieldAccessorsInitialized(
            TransactionMatchPointConfig$NamingScheme.class, TransactionMatchPointConfig$NamingScheme$Builder.class);
  }

  public static Parser<TransactionMatchPointConfig$NamingScheme> PARSER =
      new TransactionMatchPointConfig$NamingScheme$1();

  @Override
  public Parser<TransactionMatchPointConfig$NamingScheme> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 means the type was present; properties have no bit, and an empty list stands for
   * absence.
   */
  private int bitField0_;
  public static final int TYPE_FIELD_NUMBER = 1;
  private Object type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * A cached ByteString is decoded on each call, but the String replaces it only when the bytes
   * are valid UTF-8, so invalid bytes stay intact for serialization.
   */
  public String getType() {
    Object ref = type_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        type_ = s;
      }
      return s;
    }
  }
  /**
   * The String is encoded once and the ByteString replaces it, so repeated writes skip
   * re-encoding.
   */
  public ByteString
      getTypeBytes() {
    Object ref = type_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      type_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PROPERTIES_FIELD_NUMBER = 2;
  private List<Common$NameValuePair> properties_;
  public List<Common$NameValuePair> getPropertiesList() {
    // This returns the stored list itself: after parsing it is the read-only wrapper or the empty
    // list from initFields.
    return properties_;
  }
  public List<? extends Common$NameValuePairOrBuilder> 
      getPropertiesOrBuilderList() {
    return properties_;
  }
  public int getPropertiesCount() {
    return properties_.size();
  }
  public Common$NameValuePair getProperties(int index) {
    // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
    return properties_.get(index);
  }
  public Common$NameValuePairOrBuilder getPropertiesOrBuilder(
      int index) {
    return properties_.get(index);
  }

  private void initFields() {
    type_ = "";
    properties_ = Collections.emptyList();
  }
  /**
   * The value -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only the presence of type decides the result; the nested pairs are not checked here.
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
	  
	int ctr = ResultSets.counter;
    // The result is discarded; the call fills the memoized size before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // getTypeBytes may convert type_ from String to ByteString and cache it.
      output.writeBytes(1, getTypeBytes());
    }
    
    for(int i = 0; i < properties_.size(); i++ ) {
      output.writeMessage(2, properties_.get(i));
      // With a non-zero counter only the first property is written.
      if(ctr !=0)
        break;
    }
    // Unknown fields go after the known fields.
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
	 int ctr = ResultSets.counter;
    int size = memoizedSerializedSize;
    // The value -1 means not yet computed; later calls return the cached total.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // For type "ab" this adds 4 bytes: one tag byte, one length byte and two data bytes.
      size += CodedOutputStream
        .computeBytesSize(1, getTypeBytes());
    }
    for(int i=0; i<properties_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, properties_.get(i));
      // With a non-zero counter only the first property is counted.
      if(ctr !=0)
        break;
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // GeneratedMessage substitutes a serialized-form object, so Java serialization carries the
    // protobuf encoding.
    return super.writeReplace();
  }

  public static TransactionMatchPointConfig$NamingScheme parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * The delimited forms first read a varint length, so several messages can follow one another in
   * one stream.
   */
  public static TransactionMatchPointConfig$NamingScheme parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TransactionMatchPointConfig$NamingScheme parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$NamingScheme parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static TransactionMatchPointConfig$NamingScheme$Builder newBuilder() { return TransactionMatchPointConfig$NamingScheme$Builder.create(); }
  public TransactionMatchPointConfig$NamingScheme$Builder newBuilderForType() { return newBuilder(); }
  /**
   * The new builder starts empty and then takes the prototype's fields through mergeFrom.
   */
  public static TransactionMatchPointConfig$NamingScheme$Builder newBuilder(TransactionMatchPointConfig$NamingScheme prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TransactionMatchPointConfig$NamingScheme$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected TransactionMatchPointConfig$NamingScheme$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    TransactionMatchPointConfig$NamingScheme$Builder builder = new TransactionMatchPointConfig$NamingScheme$Builder(parent, null);
    return builder;
  }

  /**
   * The third argument is unused; this only forwards to the private parsing constructor so package
   * classes can reach it.
   */
  TransactionMatchPointConfig$NamingScheme(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
      TransactionMatchPointConfig$1 o) throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * This exposes the inherited alwaysUseFieldBuilders flag to package classes.
   */
  static boolean _access$10900() {
    return alwaysUseFieldBuilders;
  }

  TransactionMatchPointConfig$NamingScheme(GeneratedMessage.Builder builder, TransactionMatchPointConfig$1 o) {
    this(builder);
  }

  /**
   * The 02 accessors assign the given value to the scheme's private field and return that same
   * value.
   */
  static Object _access$11102(TransactionMatchPointConfig$NamingScheme scheme, Object type_) {
    scheme.type_ = type_;
    return type_;
  }

  static List _access$11202(TransactionMatchPointConfig$NamingScheme scheme, List properties_) {
    scheme.properties_ = properties_;
    return properties_;
  }

  static int _access$11302(TransactionMatchPointConfig$NamingScheme scheme, int bitField0_) {
    scheme.bitField0_ = bitField0_;
    return bitField0_;
  }

  /**
   * The 00 accessors return the raw field, which for type_ may be either a String or a ByteString.
   */
  static Object _access$11100(TransactionMatchPointConfig$NamingScheme scheme) {
    return scheme.type_;
  }

  static List _access$11200(TransactionMatchPointConfig$NamingScheme scheme) {
    return scheme.properties_;
  }

  static boolean _access$11400() {
    return alwaysUseFieldBuilders;
  }
  
}
