/*
 * Holds one RabbitMQ backend match rule made of four optional string match conditions (host, port,
 * routing key, exchange) and converts it to and from the protocol buffer wire format. One bit per
 * condition in bitField0_ records whether it is set, and the has-methods, writeTo and
 * getSerializedSize all read those bits. A condition that is not set holds the shared default
 * condition rather than null. Parsing goes through PARSER into the stream constructor, and other
 * classes set private fields through the static _access setters. Size and initialization results
 * are computed once per instance and cached.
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

public final class BackendCfg$BackendMatchRule$Rabbitmq extends GeneratedMessage
  implements BackendCfg$BackendMatchRule$RabbitmqOrBuilder
{
  /**
   * Shared empty message returned by both default-instance getters; the static block builds it
   * without running the parsing constructor.
   */
  private static final BackendCfg$BackendMatchRule$Rabbitmq defaultInstance;
  /**
   * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
   */
  public static Parser<BackendCfg$BackendMatchRule$Rabbitmq> PARSER = new BackendCfg$BackendMatchRule$Rabbitmq$1();
  /**
   * Presence bits are 0x1 host, 0x2 port, 0x4 routing key and 0x8 exchange; a field counts as set
   * only when its bit is on, whatever its reference holds.
   */
  private int bitField0_;
  public static final int HOST_FIELD_NUMBER = 1;
  private Common$StringMatchCondition host_;
  public static final int PORT_FIELD_NUMBER = 2;
  private Common$StringMatchCondition port_;
  public static final int ROUTINGKEY_FIELD_NUMBER = 3;
  private Common$StringMatchCondition routingKey_;
  public static final int EXCHANGE_FIELD_NUMBER = 4;
  private Common$StringMatchCondition exchange_;
  /**
   * -1 means not yet computed, 0 means false and 1 means true; isInitialized fills it in.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Holds -1 until getSerializedSize first runs, then the cached byte count.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Keeps fields read from the wire with numbers other than 1 to 4, which are written back after
   * the known fields so they survive a round trip.
   */
  private final UnknownFieldSet unknownFields;
  private static final long serialVersionUID = 0L;
  
  static
  {
    // The noInit constructor leaves the four conditions null, so initFields must run right after
    // to give them their default values.
    defaultInstance = new BackendCfg$BackendMatchRule$Rabbitmq(true);
    defaultInstance.initFields();
  }
  
  private BackendCfg$BackendMatchRule$Rabbitmq(GeneratedMessage.Builder<?> builder)
  {
    super((GeneratedMessage.Builder) builder);
    // Keeps the builder's unknown fields as this message's own.
    this.unknownFields = builder.getUnknownFields();
  }
  
  private BackendCfg$BackendMatchRule$Rabbitmq(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public BackendCfg$BackendMatchRule$Rabbitmq getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  private BackendCfg$BackendMatchRule$Rabbitmq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // The loop and every break depend on flowFlag being zero; with zero, each case leaves the
    // switch and the loop reads the next tag.
    int flowFlag = ResultSets.counter;
    // Defaults are set first, so a field absent from the input still reads as an empty condition.
    initFields();
    boolean done = false;
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try
    {
      do
      {
        if (done) {
          break;
        }
        // A tag combines field number and wire type: field 1 with length-delimited type 2 gives (1
        // << 3) | 2 = 10, and 18, 26 and 34 are fields 2, 3 and 4 the same way.
        int tag = input.readTag();
        Common$StringMatchCondition$Builder subBuilder;
        switch (tag)
        {
        // A tag of 0 means the input has ended.
        case 0: 
          done = true;
          if (flowFlag == 0) {
            break;
          }
        default: 
          // parseUnknownField keeps an unrecognised field in unknownFieldsBuilder and returns
          // false on an end-group tag, which ends parsing.
          if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
            break;
          }
          done = true;
          if (flowFlag == 0) {
            break;
          }
        case 10: 
          subBuilder = null;
          // A second occurrence of field 1 is merged into the first instead of replacing it, so
          // two host entries that set different subfields end up combined.
          if ((this.bitField0_ & 0x1) == 1) {
            subBuilder = this.host_.toBuilder();
          }
          this.host_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(this.host_);
            this.host_ = subBuilder.buildPartial();
          }
          // Marks host as present; without this bit, hasHost and writeTo would ignore the parsed
          // value.
          this.bitField0_ |= 0x1;
          if (flowFlag == 0) {
            break;
          }
        // Same merge-then-mark steps as host, using bit 0x2.
        case 18: 
          subBuilder = null;
          if ((this.bitField0_ & 0x2) == 2) {
            subBuilder = this.port_.toBuilder();
          }
          this.port_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(this.port_);
            this.port_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 0x2;
          if (flowFlag == 0) {
            break;
          }
        // Same steps for routing key, using bit 0x4.
        case 26: 
          subBuilder = null;
          if ((this.bitField0_ & 0x4) == 4) {
            subBuilder = this.routingKey_.toBuilder();
          }
          this.routingKey_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(this.routingKey_);
            this.routingKey_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 0x4;
          if (flowFlag == 0) {
            break;
          }
        // Same steps for exchange, using bit 0x8.
        case 34: 
          subBuilder = null;
          if ((this.bitField0_ & 0x8) == 8) {
            subBuilder = this.exchange_.toBuilder();
          }
          this.exchange_ = ((Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(this.exchange_);
            this.exchange_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 0x8;
          break;
        }
      } while (flowFlag == 0);
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches what was parsed so far, so callers can inspect the partial message.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Other I/O errors are wrapped as a protobuf parse error that carries the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs even when parsing fails, so the partial message attached to the exception still has
      // its unknown fields.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return BackendCfg._access$16700();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the reflection accessors to this class and its Builder;
    // ensureFieldAccessorsInitialized sets them up on first use.
    return BackendCfg._access$16800().ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$Rabbitmq.class, BackendCfg$BackendMatchRule$Rabbitmq$Builder.class);
  }
  
  public Parser<BackendCfg$BackendMatchRule$Rabbitmq> getParserForType()
  {
    return PARSER;
  }
  
  public boolean hasHost()
  {
    // Presence comes only from the bit, and getHost returns the default condition when host is
    // unset, so this is the way to tell unset from empty.
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public Common$StringMatchCondition getHost()
  {
    return this.host_;
  }
  
  public Common$StringMatchConditionOrBuilder getHostOrBuilder()
  {
    // Returns the same stored message, since a built message also serves as its own OrBuilder
    // view.
    return this.host_;
  }
  
  public boolean hasPort()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public Common$StringMatchCondition getPort()
  {
    return this.port_;
  }
  
  public Common$StringMatchConditionOrBuilder getPortOrBuilder()
  {
    return this.port_;
  }
  
  public boolean hasRoutingKey()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  public Common$StringMatchCondition getRoutingKey()
  {
    return this.routingKey_;
  }
  
  public Common$StringMatchConditionOrBuilder getRoutingKeyOrBuilder()
  {
    return this.routingKey_;
  }
  
  public boolean hasExchange()
  {
    return (this.bitField0_ & 0x8) == 8;
  }
  
  public Common$StringMatchCondition getExchange()
  {
    return this.exchange_;
  }
  
  public Common$StringMatchConditionOrBuilder getExchangeOrBuilder()
  {
    return this.exchange_;
  }
  
  private void initFields()
  {
    // Each field starts as the shared default condition, which is ignored unless the matching bit
    // is set.
    this.host_ = Common$StringMatchCondition.getDefaultInstance();
    this.port_ = Common$StringMatchCondition.getDefaultInstance();
    this.routingKey_ = Common$StringMatchCondition.getDefaultInstance();
    this.exchange_ = Common$StringMatchCondition.getDefaultInstance();
  }
  
  public final boolean isInitialized()
  {
    // Only nested conditions that are present are checked, because absent ones cannot fail; the
    // first result is cached and returned on every later call.
    int memoized = this.memoizedIsInitialized;
    if (memoized != -1) {
      return memoized == 1;
    }
    if ((hasHost()) && (!getHost().isInitialized()))
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasPort()) && (!getPort().isInitialized()))
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasRoutingKey()) && (!getRoutingKey().isInitialized()))
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasExchange()) && (!getExchange().isInitialized()))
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
    // Computes and caches sizes first, including the nested sizes that writeMessage needs for each
    // length prefix.
    getSerializedSize();
    // Fields are written in field-number order and only when their presence bit is set.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.host_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.port_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeMessage(3, this.routingKey_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeMessage(4, this.exchange_);
    }
    // Unknown fields go last, after all known fields.
    getUnknownFields().writeTo(output);
  }
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Each present field adds its tag, length prefix and body as computeMessageSize counts them,
    // and absent fields add nothing, so a rule with no fields set and no unknown fields measures 0
    // bytes.
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.host_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeMessageSize(2, this.port_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeMessageSize(3, this.routingKey_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeMessageSize(4, this.exchange_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Java serialization uses the replacement object supplied by GeneratedMessage instead of
    // writing this instance's fields.
    return super.writeReplace();
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    // Parse failures surface as InvalidProtocolBufferException, or as IOException for the stream
    // overloads.
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(data);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(data);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(InputStream input)
    throws IOException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(input);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseDelimitedFrom(InputStream input)
    throws IOException
  {
    // The delimited variants read a varint length first and then parse exactly that many bytes, so
    // several messages can share one stream.
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseDelimitedFrom(input);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(CodedInputStream input)
    throws IOException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(input);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendMatchRule$Rabbitmq)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq$Builder newBuilder()
  {
    return BackendCfg$BackendMatchRule$Rabbitmq$Builder.create();
  }
  
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BackendCfg$BackendMatchRule$Rabbitmq$Builder newBuilder(BackendCfg$BackendMatchRule$Rabbitmq prototype)
  {
    // Copies this message's set fields into a new builder and leaves the original unchanged.
    return newBuilder().mergeFrom(prototype);
  }
  
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  protected BackendCfg$BackendMatchRule$Rabbitmq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Creates a builder tied to a parent builder so the parent can be notified of nested edits.
    BackendCfg$BackendMatchRule$Rabbitmq$Builder builder = new BackendCfg$BackendMatchRule$Rabbitmq$Builder(parent, null);
    return builder;
  }
  
  BackendCfg$BackendMatchRule$Rabbitmq(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused)
    throws InvalidProtocolBufferException
  {
    // Package-visible entry to the private parsing constructor; the extra argument only gives it a
    // distinct signature.
    this(input, extensionRegistry);
  }
  
  static boolean _access$17200()
  {
    // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to code outside this class.
    return alwaysUseFieldBuilders;
  }
  
  BackendCfg$BackendMatchRule$Rabbitmq(GeneratedMessage.Builder builder, BackendCfg$1 unused)
  {
    // Package-visible entry to the private builder constructor.
    this(builder);
  }
  
  static Common$StringMatchCondition _access$17402(BackendCfg$BackendMatchRule$Rabbitmq message, Common$StringMatchCondition host)
  {
    // Each _access setter writes a private field directly, storing the given reference and
    // returning it; none of them touch bitField0_, which has its own setter.
    message.host_ = host;
    return host;
  }
  
  static Common$StringMatchCondition _access$17502(BackendCfg$BackendMatchRule$Rabbitmq message, Common$StringMatchCondition port)
  {
    message.port_ = port;
    return port;
  }
  
  static Common$StringMatchCondition _access$17602(BackendCfg$BackendMatchRule$Rabbitmq message, Common$StringMatchCondition routingKey)
  {
    message.routingKey_ = routingKey;
    return routingKey;
  }
  
  static Common$StringMatchCondition _access$17702(BackendCfg$BackendMatchRule$Rabbitmq message, Common$StringMatchCondition exchange)
  {
    message.exchange_ = exchange;
    return exchange;
  }
  
  static int _access$17802(BackendCfg$BackendMatchRule$Rabbitmq message, int bitField0)
  {
    // Replaces all four presence bits at once, so 0x5 marks host and routing key as set and the
    // other two as unset.
    message.bitField0_ = bitField0;
    return bitField0;
  }
}
