/*
 * Holds an immutable protocol buffer message with five optional sub-messages, all of type
 * Common$StringMatchCondition and numbered 1 to 5: serviceName, url, operation, soapAction and
 * vendor. The stream constructor reads them from wire tags and records each one that appears in
 * bitField0_. The has methods, writeTo, getSerializedSize and isInitialized all consult that mask,
 * so an unset field is never written or checked. Unset fields hold the shared default condition,
 * not null. The parseFrom methods hand input to PARSER, newBuilder and toBuilder start builders,
 * and the static _access$ setters let package code fill fields directly.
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

public final class BackendCfg$BackendMatchRule$WebService extends GeneratedMessage
  implements BackendCfg$BackendMatchRule$WebServiceOrBuilder
{
  /**
   * Shared empty instance, built once in the static block below; its mask is zero, so every has
   * method on it returns false.
   */
  private static final BackendCfg$BackendMatchRule$WebService defaultInstance;
  public static Parser<BackendCfg$BackendMatchRule$WebService> PARSER = new BackendCfg$BackendMatchRule$WebService$1();
  /**
   * Presence mask: 0x1 serviceName, 0x2 url, 0x4 operation, 0x8 soapAction, 0x10 vendor. A message
   * carrying only serviceName and vendor holds 0x11, which is 17.
   */
  private int bitField0_;
  public static final int SERVICENAME_FIELD_NUMBER = 1;
  private Common$StringMatchCondition serviceName_;
  public static final int URL_FIELD_NUMBER = 2;
  private Common$StringMatchCondition url_;
  public static final int OPERATION_FIELD_NUMBER = 3;
  private Common$StringMatchCondition operation_;
  public static final int SOAPACTION_FIELD_NUMBER = 4;
  private Common$StringMatchCondition soapAction_;
  public static final int VENDOR_FIELD_NUMBER = 5;
  private Common$StringMatchCondition vendor_;
  private final UnknownFieldSet unknownFields;
  /**
   * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cached byte count from getSerializedSize; -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  static {
    defaultInstance = new BackendCfg$BackendMatchRule$WebService(true);
    // Must follow construction, because the noInit constructor leaves all five fields null;
    // afterwards the getters return default conditions.
    defaultInstance.initFields();
  }

  /**
   * Takes the builder's unknown fields so that fields this type does not know are carried through
   * to writeTo.
   */
  private BackendCfg$BackendMatchRule$WebService(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only from the static block; the five condition fields stay null until initFields runs.
   */
  private BackendCfg$BackendMatchRule$WebService(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  public static BackendCfg$BackendMatchRule$WebService getDefaultInstance() {
    return defaultInstance;
  }

  public BackendCfg$BackendMatchRule$WebService getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  private BackendCfg$BackendMatchRule$WebService(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Read once, before any tag. While it is zero, each case below uses continue to return to
    // readTag, so the loop takes one field per pass.
    int controlFlag = ResultSets.counter;

    // Fields start as default conditions, so a field absent from the stream reads as the default
    // and its mask bit stays clear.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
      do {
        if (done) {
          return;
        }
        // A tag is the field number shifted left three bits, OR-ed with wire type 2 for a
        // length-delimited message: field 1 gives 8|2=10, field 3 gives 24|2=26, and field 5 gives
        // 40|2=42. A tag of 0 marks the end of input.
        int tag = input.readTag();
        // Each labeled block is left by the tag of the field read right after it.
        readVendor: {
          readSoapAction: {
            readOperation: {
              readUrl: {
                readServiceName: {
                  switch (tag) {
                  case 0:
                    done = true;
                    if (controlFlag != 0) {
                      break;
                    }
                    continue;
                  case 10:
                    break readServiceName;
                  case 18:
                    break readUrl;
                  case 26:
                    break readOperation;
                  case 34:
                    break readSoapAction;
                  case 42:
                    break readVendor;
                  default:
                    break;
                  }
                  // Any other tag is stored in unknownFields, so writeTo can emit it again later;
                  // a false return from parseUnknownField ends the loop.
                  if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    continue;
                  }
                  done = true;
                  if (controlFlag == 0) {
                    continue;
                  }
                }
                Common$StringMatchCondition$Builder subBuilder = null;
                // If serviceName has already appeared, the new occurrence is merged into the
                // earlier value instead of replacing it; buildPartial skips the required-field
                // check on the merged result.
                if ((this.bitField0_ & 0x1) == 1) {
                  subBuilder = this.serviceName_.toBuilder();
                }
                this.serviceName_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.serviceName_);
                  this.serviceName_ = subBuilder.buildPartial();
                }
                // The bit is set after the read, so a second tag 10 finds it set and takes the
                // merge path. The other four fields follow the same steps with their own bits.
                this.bitField0_ |= 1;
                if (controlFlag == 0) {
                  continue;
                }
              }
              Common$StringMatchCondition$Builder subBuilder = null;
              if ((this.bitField0_ & 0x2) == 2) {
                subBuilder = this.url_.toBuilder();
              }
              this.url_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.url_);
                this.url_ = subBuilder.buildPartial();
              }
              this.bitField0_ |= 2;
              if (controlFlag == 0) {
                continue;
              }
            }
            Common$StringMatchCondition$Builder subBuilder = null;
            if ((this.bitField0_ & 0x4) == 4) {
              subBuilder = this.operation_.toBuilder();
            }
            this.operation_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.operation_);
              this.operation_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 4;
            if (controlFlag == 0) {
              continue;
            }
          }
          Common$StringMatchCondition$Builder subBuilder = null;
          if ((this.bitField0_ & 0x8) == 8) {
            subBuilder = this.soapAction_.toBuilder();
          }
          this.soapAction_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.soapAction_);
            this.soapAction_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 8;
          if (controlFlag == 0) {
            continue;
          }
        }
        Common$StringMatchCondition$Builder subBuilder = null;
        if ((this.bitField0_ & 0x10) == 16) {
          subBuilder = this.vendor_.toBuilder();
        }
        this.vendor_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
        if (subBuilder != null) {
          subBuilder.mergeFrom(this.vendor_);
          this.vendor_ = subBuilder.buildPartial();
        }
        this.bitField0_ |= 16;
      } while (controlFlag == 0);
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so a caller can see which fields
      // were read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rethrown as the protobuf exception type, carrying the same partial
      // message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally {
      // Runs on success and on failure alike, so the unknown fields read so far are kept and
      // extensions are made immutable either way.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    // The descriptor comes from the enclosing BackendCfg file descriptor and drives the
    // reflection-based protobuf APIs.
    return BackendCfg._access$15400();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the reflection accessors to this class and its builder class on first use.
    return BackendCfg._access$15500()
      .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$WebService.class, BackendCfg$BackendMatchRule$WebService$Builder.class);
  }

  public Parser<BackendCfg$BackendMatchRule$WebService> getParserForType()
  {
    return PARSER;
  }

  public boolean hasServiceName()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Returns the default condition, not null, when hasServiceName is false; the same holds for the
   * other four getters.
   */
  public Common$StringMatchCondition getServiceName()
  {
    return this.serviceName_;
  }

  /**
   * Returns the same object as getServiceName, since a built message has no nested builder to
   * expose.
   */
  public Common$StringMatchConditionOrBuilder getServiceNameOrBuilder()
  {
    return this.serviceName_;
  }

  public boolean hasUrl()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public Common$StringMatchCondition getUrl()
  {
    return this.url_;
  }

  public Common$StringMatchConditionOrBuilder getUrlOrBuilder()
  {
    return this.url_;
  }

  public boolean hasOperation()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public Common$StringMatchCondition getOperation()
  {
    return this.operation_;
  }

  public Common$StringMatchConditionOrBuilder getOperationOrBuilder()
  {
    return this.operation_;
  }

  public boolean hasSoapAction()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public Common$StringMatchCondition getSoapAction()
  {
    return this.soapAction_;
  }

  public Common$StringMatchConditionOrBuilder getSoapActionOrBuilder()
  {
    return this.soapAction_;
  }

  public boolean hasVendor()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  public Common$StringMatchCondition getVendor()
  {
    return this.vendor_;
  }

  public Common$StringMatchConditionOrBuilder getVendorOrBuilder()
  {
    return this.vendor_;
  }

  /**
   * Fills all five fields with the default condition and leaves bitField0_ unchanged.
   */
  private void initFields()
  {
    this.serviceName_ = Common$StringMatchCondition.getDefaultInstance();
    this.url_ = Common$StringMatchCondition.getDefaultInstance();
    this.operation_ = Common$StringMatchCondition.getDefaultInstance();
    this.soapAction_ = Common$StringMatchCondition.getDefaultInstance();
    this.vendor_ = Common$StringMatchCondition.getDefaultInstance();
  }
  /**
   * Checks only the fields that are present, in field order, and stops at the first nested
   * condition that is not initialized.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // A cached 0 or 1 skips the nested checks entirely.
    if (isInitialized != -1) return isInitialized == 1;

    if ((hasServiceName()) && (!getServiceName().isInitialized())) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasUrl()) && (!getUrl().isInitialized())) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasOperation()) && (!getOperation().isInitialized())) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasSoapAction()) && (!getSoapAction().isInitialized())) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasVendor()) && (!getVendor().isInitialized())) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    // Also reached when no field is set, so an empty message counts as initialized.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Computes and caches the sizes first, because writeMessage prefixes each nested condition
    // with its length.
    getSerializedSize();
    // Writes only fields whose mask bit is set, in field-number order, then the unknown fields,
    // matching the sum in getSerializedSize.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.serviceName_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.url_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeMessage(3, this.operation_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeMessage(4, this.soapAction_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeMessage(5, this.vendor_);
    }
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag, a length varint and the nested size. For field numbers up
    // to 15 the tag is one byte, so an empty condition adds 1+1+0=2.
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.serviceName_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeMessageSize(2, this.url_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeMessageSize(3, this.operation_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeMessageSize(4, this.soapAction_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeMessageSize(5, this.vendor_);
    }
    size += getUnknownFields().getSerializedSize();
    // The total includes the unknown fields, so it equals the number of bytes writeTo produces.
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Leaves Java serialization to GeneratedMessage, which substitutes a form holding the protobuf
    // bytes.
    return super.writeReplace();
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    // Each parseFrom variant passes its input to PARSER and casts the result; malformed input
    // raises InvalidProtocolBufferException instead of returning null.
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(data);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(data, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(data);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(data, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(InputStream input) throws IOException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(input);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$WebService parseDelimitedFrom(InputStream input) throws IOException {
    // Reads a varint length prefix, then exactly that many bytes as one message; returns null if
    // the stream is already at its end.
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseDelimitedFrom(input);
  }

  public static BackendCfg$BackendMatchRule$WebService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(CodedInputStream input) throws IOException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(input);
  }

  public static BackendCfg$BackendMatchRule$WebService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (BackendCfg$BackendMatchRule$WebService)PARSER.parseFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$WebService$Builder newBuilder() {
    return BackendCfg$BackendMatchRule$WebService$Builder.create();
  }
  public BackendCfg$BackendMatchRule$WebService$Builder newBuilderForType() {
    return newBuilder();
  }
  public static BackendCfg$BackendMatchRule$WebService$Builder newBuilder(BackendCfg$BackendMatchRule$WebService prototype) {
    // Seeds a fresh builder with the present fields of prototype.
    return newBuilder().mergeFrom(prototype);
  }
  public BackendCfg$BackendMatchRule$WebService$Builder toBuilder() {
    // Starts a builder from this message's present fields and leaves this message unchanged.
    return newBuilder(this);
  }

  protected BackendCfg$BackendMatchRule$WebService$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Gives a builder linked to a parent builder, for editing this message as a nested field; the
    // second constructor argument is null.
    BackendCfg$BackendMatchRule$WebService$Builder builder = new BackendCfg$BackendMatchRule$WebService$Builder(parent, null);
    return builder;
  }

  BackendCfg$BackendMatchRule$WebService(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 o)
    throws InvalidProtocolBufferException
  {
    // Gives package code access to the private stream constructor, which does all the parsing.
    this(input, extensionRegistry);
  }

  static boolean _access$15900() {
    // Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to package code.
    return alwaysUseFieldBuilders;
  }

  BackendCfg$BackendMatchRule$WebService(GeneratedMessage.Builder builder, BackendCfg$1 o) {
    this(builder);
  }

  /**
   * Each static setter writes one field of the given message and returns the value it wrote. None
   * of them touches bitField0_, so _access$16602 must set the matching bit. They also leave the
   * cached size and initialization result as they were, so fields should be set before either is
   * computed.
   */
  static Common$StringMatchCondition _access$16102(BackendCfg$BackendMatchRule$WebService service, Common$StringMatchCondition serviceName_) {
    service.serviceName_ = serviceName_;
    return serviceName_;
  }

  static Common$StringMatchCondition _access$16202(BackendCfg$BackendMatchRule$WebService service, Common$StringMatchCondition url_) {
    service.url_ = url_;
    return url_;
  }

  static Common$StringMatchCondition _access$16302(BackendCfg$BackendMatchRule$WebService service, Common$StringMatchCondition operation_) {
    service.operation_ = operation_;
    return operation_;
  }

  static Common$StringMatchCondition _access$16402(BackendCfg$BackendMatchRule$WebService service, Common$StringMatchCondition soapAction_) {
    service.soapAction_ = soapAction_;
    return soapAction_;
  }

  static Common$StringMatchCondition _access$16502(BackendCfg$BackendMatchRule$WebService service, Common$StringMatchCondition vendor_) {
    service.vendor_ = vendor_;
    return vendor_;
  }

  /**
   * Replaces the whole presence mask, so the caller passes every bit from 0x1 to 0x10 that matches
   * a field it has set.
   */
  static int _access$16602(BackendCfg$BackendMatchRule$WebService service, int bitField0_) {
    service.bitField0_ = bitField0_;
    return bitField0_;
  }
}
