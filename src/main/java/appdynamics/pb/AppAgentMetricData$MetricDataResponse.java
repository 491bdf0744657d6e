/*
 * Holds one int64 value, the controller timestamp at field number 1, as a protocol buffer message,
 * and converts it to and from the wire format. The static parseFrom and parseDelimitedFrom methods
 * delegate to PARSER. The stream constructor reads the value into controllerTimestamp_, records
 * its presence in bitField0_, and keeps every other field in unknownFields. writeTo and
 * getSerializedSize check the same presence bit, so an absent value is never written. Size and
 * initialization results are cached in memo fields after the first call.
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

public final class AppAgentMetricData$MetricDataResponse extends GeneratedMessage implements AppAgentMetricData$MetricDataResponseOrBuilder
{
  /**
   * Shared empty instance built in the static block; its presence bit is clear, so
   * hasControllerTimestamp and isInitialized both return false for it.
   */
  private static final AppAgentMetricData$MetricDataResponse defaultInstance;
  private final UnknownFieldSet unknownFields;
  
  /**
   * Keeps the builder's unknown fields so writeTo writes them back out and getSerializedSize
   * counts them.
   */
  private AppAgentMetricData$MetricDataResponse(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Called only for the default instance; the flag is ignored, nothing is read, and the unknown
   * field set starts empty.
   */
  private AppAgentMetricData$MetricDataResponse(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static AppAgentMetricData$MetricDataResponse getDefaultInstance()
  {
    return defaultInstance;
  }
  
  @Override
  public AppAgentMetricData$MetricDataResponse getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Reads fields until readTag returns 0 at end of input or parseUnknownField reports an end-group
   * tag. Field 1 is read as an int64, and every other field is stored as unknown.
   */
  private AppAgentMetricData$MetricDataResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    int i1 = ResultSets.counter;
    initFields();
    int mutable_bitField0_ = 0;
    // Collects unrecognized fields so they survive a parse-and-reserialize round trip.
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      do
      {
        if (done) {
          return;
        }
        int tag = input.readTag();
        readField:
        {
          switch (tag)
          {
          case 0: 
            done = true;
            if (i1 != 0) {
              break;
            }
            continue;
          // Tag 8 is field number 1 shifted left by three with wire type 0 (varint): (1 << 3) | 0.
          case 8: 
            break readField;
          default: 
            break;
          }
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            continue;
          }
          done = true;
          if (i1 == 0) {
            continue;
          }
        }
        // Marks the field present; if tag 8 appears again, the later value overwrites the earlier
        // one, so the last occurrence wins.
        this.bitField0_ |= 0x1;
        this.controllerTimestamp_ = input.readInt64();
      } while (i1 == 0);
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message so callers can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Plain I/O errors are rewrapped so callers see a single protobuf exception type, again with
      // the partial message attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike, so the unknown fields read so far are kept even on the
      // unfinished message attached to an exception.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return AppAgentMetricData._access$2700();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return AppAgentMetricData._access$2800().ensureFieldAccessorsInitialized(AppAgentMetricData$MetricDataResponse.class, AppAgentMetricData$MetricDataResponse$Builder.class);
  }
  
  /**
   * Every parseFrom and parseDelimitedFrom overload below delegates to this parser.
   */
  public static Parser<AppAgentMetricData$MetricDataResponse> PARSER = new AppAgentMetricData$MetricDataResponse$1();
  
  public Parser<AppAgentMetricData$MetricDataResponse> getParserForType()
  {
    return PARSER;
  }
  
  /**
   * Presence bits; bit 0x1 separates an explicitly sent 0 timestamp from an absent one.
   */
  private int bitField0_;
  public static final int CONTROLLERTIMESTAMP_FIELD_NUMBER = 1;
  private long controllerTimestamp_;
  
  public boolean hasControllerTimestamp()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public long getControllerTimestamp()
  {
    return this.controllerTimestamp_;
  }
  
  private void initFields()
  {
    this.controllerTimestamp_ = 0L;
  }
  
  /**
   * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // controllerTimestamp is the only field checked, so it acts as required; a message without it
    // reports false, and that answer is cached.
    if (!hasControllerTimestamp())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called for its side effect of filling memoizedSerializedSize before writing; the returned
    // value is discarded.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt64(1, this.controllerTimestamp_);
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // Example: a timestamp of 5 costs 1 tag byte plus 1 varint byte, giving 2; a negative value
      // is encoded as a 10-byte varint, giving 11.
      size += CodedOutputStream.computeInt64Size(1,this.controllerTimestamp_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  
  @Override
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(data);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(data);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(InputStream input)
    throws IOException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(input);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseDelimitedFrom(input);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(CodedInputStream input)
    throws IOException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(input);
  }
  
  public static AppAgentMetricData$MetricDataResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (AppAgentMetricData$MetricDataResponse)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static AppAgentMetricData$MetricDataResponse$Builder newBuilder()
  {
    return AppAgentMetricData$MetricDataResponse$Builder.create();
  }
  
  @Override
  public AppAgentMetricData$MetricDataResponse$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static AppAgentMetricData$MetricDataResponse$Builder newBuilder(AppAgentMetricData$MetricDataResponse prototype)
  {
    // Starts from an empty builder and merges in the prototype's set field and unknown fields.
    return newBuilder().mergeFrom(prototype);
  }
  
  @Override
  public AppAgentMetricData$MetricDataResponse$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  @Override
  protected AppAgentMetricData$MetricDataResponse$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Unlike newBuilder(), this passes the parent in so the new builder is linked to it.
    AppAgentMetricData$MetricDataResponse$Builder builder = new AppAgentMetricData$MetricDataResponse$Builder(parent, null);
    return builder;
  }
  
  /**
   * The unused extra parameter only makes this package-visible constructor distinct from the
   * private one it forwards to.
   */
  AppAgentMetricData$MetricDataResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AppAgentMetricData$1 ignored)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }
  
  static boolean _access$3200()
  {
    // Exposes the inherited GeneratedMessage flag to other classes in this package.
    return alwaysUseFieldBuilders;
  }
  
  AppAgentMetricData$MetricDataResponse(GeneratedMessage.Builder builder, AppAgentMetricData$1 ignored)
  {
    this(builder);
  }
  
  /**
   * Writes the private timestamp without touching bitField0_, so bit 0x1 must also be set through
   * _access$3502 for the value to count as present and be serialized.
   */
  static long _access$3402(AppAgentMetricData$MetricDataResponse response, long controllerTimestamp)
  {
    response.controllerTimestamp_ = controllerTimestamp;
    return controllerTimestamp;
  }
  
  /**
   * Replaces the whole presence mask rather than OR-ing into it; the assigned value is returned.
   */
  static int _access$3502(AppAgentMetricData$MetricDataResponse response, int bitField0)
  {
    response.bitField0_ = bitField0;
    return bitField0;
  }
  
  static
  {
    defaultInstance = new AppAgentMetricData$MetricDataResponse(true);
    // Sets the timestamp to 0 while bitField0_ stays 0, so the default reads 0 but reports it as
    // absent.
    defaultInstance.initFields();
  }
}
