/*
 * Holds an immutable protobuf message with three optional sub-messages of type
 * Instrumentation$ExpressionNode, named host, port and database. Each field has one presence bit
 * in bitField0_. Instances come either from a builder through the builder constructor or from wire
 * bytes through the stream constructor, which PARSER and the static parseFrom overloads reach. The
 * descriptor and the field accessor table come from BackendCfg, and the static _access methods let
 * same-package code set fields and presence bits directly. Validity and encoded size are each
 * computed once and cached in memo fields, which writeTo relies on.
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

public final class BackendCfg$BackendNamingRule$Mongodb extends GeneratedMessage
  implements BackendCfg$BackendNamingRule$MongodbOrBuilder
{
  /**
   * Shared empty instance built in the static block, with all three fields set to ExpressionNode
   * defaults and no presence bits; getDefaultInstance and getDefaultInstanceForType both return
   * it.
   */
  private static final BackendCfg$BackendNamingRule$Mongodb defaultInstance;
  private final UnknownFieldSet unknownFields;
  /**
   * Used by getParserForType and by every static parseFrom and parseDelimitedFrom overload below.
   */
  public static Parser<BackendCfg$BackendNamingRule$Mongodb> PARSER = new BackendCfg$BackendNamingRule$Mongodb$1();
  /**
   * Presence bits are 0x1 for host, 0x2 for port and 0x4 for database; for example, a value of 5
   * means host and database were set and port was not.
   */
  private int bitField0_;
  public static final int HOST_FIELD_NUMBER = 1;
  private Instrumentation$ExpressionNode host_;
  public static final int PORT_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode port_;
  public static final int DATABASE_FIELD_NUMBER = 3;
  private Instrumentation$ExpressionNode database_;
  /**
   * A value of -1 means not yet checked; 0 and 1 cache a false or true result from isInitialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Holds -1 until getSerializedSize first runs, and the cached byte count after that.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  
  static
  {
    defaultInstance = new BackendCfg$BackendNamingRule$Mongodb(true);
    // initFields has to run here because the boolean constructor leaves host_, port_ and database_
    // unset.
    defaultInstance.initFields();
  }
  
  private BackendCfg$BackendNamingRule$Mongodb(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Called only from the static block; it skips field setup, so initFields must follow.
   */
  private BackendCfg$BackendNamingRule$Mongodb(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public BackendCfg$BackendNamingRule$Mongodb getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  private BackendCfg$BackendNamingRule$Mongodb(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    int counter = ResultSets.counter;
    // Fields start at their defaults so that absent fields never read as null and the merge steps
    // below have a base.
    initFields();
    int done = 0;
    // Collects fields with unrecognised tags so they are written out again by writeTo.
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try
    {
      do
      {
        if (done != 0) {
          return;
        }
        int tag = input.readTag();
        // Tags 10, 18 and 26 carry the host, port and database fields
        parseDatabase:
        {
          parsePort:
          {
            parseHost:
            {
              // Each tag is the field number shifted left three bits plus wire type 2 for
              // length-delimited data, so field 3 gives 3*8+2 = 26; tag 0 marks the end of input.
              switch (tag)
              {
              case 0:
                done = 1;
                if (counter != 0) {
                  break;
                }
                continue;
              case 10:
                break parseHost;
              case 18:
                break parsePort;
              case 26:
                break parseDatabase;
              default:
                break;
              }
              // parseUnknownField stores the field in unknownFieldsBuilder and returns true; a
              // false result, as for an end-group tag, stops the loop.
              if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                continue;
              }
              done = 1;
              if (counter == 0) {
                continue;
              }
            }
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            // If host already appeared earlier in the stream, the new occurrence is merged into
            // the old one instead of replacing it, following protobuf's rule for singular message
            // fields seen twice.
            if ((this.bitField0_ & 0x1) == 1) {
              subBuilder = this.host_.toBuilder();
            }
            this.host_ = (Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.host_);
              this.host_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x1;
            if (counter == 0) {
              continue;
            }
          }
          Instrumentation$ExpressionNode$Builder subBuilder = null;
          // Same merge rule as for host, applied to port and presence bit 0x2.
          if ((this.bitField0_ & 0x2) == 2) {
            subBuilder = this.port_.toBuilder();
          }
          this.port_ = (Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(this.port_);
            this.port_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 0x2;
          if (counter == 0) {
            continue;
          }
        }
        Instrumentation$ExpressionNode$Builder subBuilder = null;
        // Same merge rule again, for database and presence bit 0x4.
        if ((this.bitField0_ & 0x4) == 4) {
          subBuilder = this.database_.toBuilder();
        }
        this.database_ = (Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
        if (subBuilder != null) {
          subBuilder.mergeFrom(this.database_);
          this.database_ = subBuilder.buildPartial();
        }
        this.bitField0_ |= 0x4;
      } while (counter == 0);
    }
    catch (InvalidProtocolBufferException protocolException)
    {
      // Attaches the partly filled message so callers can see what was read before the error.
      throw protocolException.setUnfinishedMessage(this);
    }
    catch (IOException ioException)
    {
      // Plain I/O failures are wrapped into the protobuf exception type that the constructor
      // declares.
      throw new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and on failure alike, so unknown fields read so far are kept even in a
      // partial message.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return BackendCfg._access$28600();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the reflective accessors to this class and its Builder on first use; later calls reuse
    // the initialised table.
    return BackendCfg._access$28700().ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$Mongodb.class, BackendCfg$BackendNamingRule$Mongodb$Builder.class);
  }
  
  public Parser<BackendCfg$BackendNamingRule$Mongodb> getParserForType()
  {
    return PARSER;
  }
  
  public boolean hasHost()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public Instrumentation$ExpressionNode getHost()
  {
    // For messages from the stream constructor or the default instance, an unset host reads as the
    // ExpressionNode default instance rather than null.
    return this.host_;
  }
  
  public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder()
  {
    // The stored message serves as its own OrBuilder view, since a message implements that
    // interface.
    return this.host_;
  }
  
  public boolean hasPort()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public Instrumentation$ExpressionNode getPort()
  {
    return this.port_;
  }
  
  public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder()
  {
    return this.port_;
  }
  
  public boolean hasDatabase()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  public Instrumentation$ExpressionNode getDatabase()
  {
    return this.database_;
  }
  
  public Instrumentation$ExpressionNodeOrBuilder getDatabaseOrBuilder()
  {
    return this.database_;
  }
  
  private void initFields()
  {
    this.host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    this.database_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1) {
      return initialized == 1;
    }
    // The message has no required fields of its own, so it is valid unless a present sub-message
    // reports itself invalid; absent fields are not checked.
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
    if ((hasDatabase()) && (!getDatabase().isInitialized()))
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
    // Fills memoizedSerializedSize before any bytes are written; the returned value itself is not
    // used here.
    getSerializedSize();
    // Fields are written in number order, and only those whose presence bit is set, so an unset
    // field adds no bytes.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.host_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.port_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeMessage(3, this.database_);
    }
    // Unknown fields kept from parsing are written after the known ones.
    getUnknownFields().writeTo(output);
  }
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // computeMessageSize counts the tag, the length prefix and the sub-message bytes; a 4-byte
    // host adds 1 + 1 + 4 = 6.
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.host_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeMessageSize(2, this.port_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeMessageSize(3, this.database_);
    }
    size += getUnknownFields().getSerializedSize();
    // Cached so that later calls, including the one in writeTo, return at once.
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Leaves Java serialisation to the replacement object supplied by GeneratedMessage.
    return super.writeReplace();
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(data);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(data);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(InputStream input)
    throws IOException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(input);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(input, extensionRegistry);
  }
  
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * follow one another in a single stream.
   */
  public static BackendCfg$BackendNamingRule$Mongodb parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseDelimitedFrom(input);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(CodedInputStream input)
    throws IOException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(input);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendNamingRule$Mongodb)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb$Builder newBuilder()
  {
    return BackendCfg$BackendNamingRule$Mongodb$Builder.create();
  }
  
  public BackendCfg$BackendNamingRule$Mongodb$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BackendCfg$BackendNamingRule$Mongodb$Builder newBuilder(BackendCfg$BackendNamingRule$Mongodb prototype)
  {
    // Starts from an empty builder and copies in the fields that are set on the prototype.
    return newBuilder().mergeFrom(prototype);
  }
  
  public BackendCfg$BackendNamingRule$Mongodb$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  protected BackendCfg$BackendNamingRule$Mongodb$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Creates a builder attached to a parent, for use when this message is edited inside an
    // enclosing builder.
    return new BackendCfg$BackendNamingRule$Mongodb$Builder(parent, null);
  }
  
  /**
   * The marker parameter only tells this package-visible constructor apart from the private one;
   * its value is ignored.
   */
  BackendCfg$BackendNamingRule$Mongodb(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 marker)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }
  
  static boolean _access$29100()
  {
    // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to same-package code.
    return alwaysUseFieldBuilders;
  }
  
  BackendCfg$BackendNamingRule$Mongodb(GeneratedMessage.Builder builder, BackendCfg$1 marker)
  {
    this(builder);
  }
  
  /**
   * Assigns host_ without touching bitField0_, so the matching presence bit has to be set
   * separately through _access$29602.
   */
  static Instrumentation$ExpressionNode _access$29302(BackendCfg$BackendNamingRule$Mongodb mongodb, Instrumentation$ExpressionNode host)
  {
    mongodb.host_ = host;
    return host;
  }
  
  static Instrumentation$ExpressionNode _access$29402(BackendCfg$BackendNamingRule$Mongodb mongodb, Instrumentation$ExpressionNode port)
  {
    mongodb.port_ = port;
    return port;
  }
  
  static Instrumentation$ExpressionNode _access$29502(BackendCfg$BackendNamingRule$Mongodb mongodb, Instrumentation$ExpressionNode database)
  {
    mongodb.database_ = database;
    return database;
  }
  
  /**
   * Replaces the whole presence word, so any bit not included in bitField0 is cleared.
   */
  static int _access$29602(BackendCfg$BackendNamingRule$Mongodb mongodb, int bitField0)
  {
    mongodb.bitField0_ = bitField0;
    return bitField0;
  }
}
