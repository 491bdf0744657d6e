/*
 * Immutable protobuf message holding three repeated lists of BackendCfg$BackendRule, under field
 * numbers 1, 2 and 3. The private stream constructor, reached through PARSER, reads tagged records
 * into growing lists and freezes them in a finally block. The builder class reaches the private
 * lists through the static _access methods. isInitialized and getSerializedSize cache their
 * results in fields, and writeTo relies on that cached size. The static parseFrom and
 * parseDelimitedFrom overloads delegate to PARSER, and the newBuilder overloads delegate to the
 * builder class.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackendCfg$BackendConfig$NativeDynamic
  extends GeneratedMessage
  implements BackendCfg$BackendConfig$NativeDynamicOrBuilder
{
  /**
   * Shared empty message created in the static block and returned by both default-instance
   * getters.
   */
  private static final BackendCfg$BackendConfig$NativeDynamic defaultInstance;
  /**
   * Records whose tags this message does not know; writeTo writes them back out unchanged after
   * the known fields.
   */
  private final UnknownFieldSet unknownFields;
  /**
   * The one parser instance used by every static parse overload and by getParserForType.
   */
  public static Parser<BackendCfg$BackendConfig$NativeDynamic> PARSER = new BackendCfg$BackendConfig$NativeDynamic$1();
  public static final int DBBACKENDCONFIG_FIELD_NUMBER = 1;
  /**
   * initFields starts each of the three lists as the shared immutable empty list, so the parser
   * must swap in its own ArrayList before its first add.
   */
  private List<BackendCfg$BackendRule> dbBackendConfig_;
  public static final int CACHEBACKENDCONFIG_FIELD_NUMBER = 2;
  private List<BackendCfg$BackendRule> cacheBackendConfig_;
  public static final int HTTPBACKENDCONFIG_FIELD_NUMBER = 3;
  private List<BackendCfg$BackendRule> httpBackendConfig_;
  /**
   * -1 means not yet computed; isInitialized stores 0 for false and 1 for true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; getSerializedSize caches the byte count here.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  
  /**
   * Reached through the package-visible overload that takes a marker; takes the unknown fields
   * from the builder.
   */
  private BackendCfg$BackendConfig$NativeDynamic(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Used only for the default instance: nothing is parsed, and the lists stay unset until the
   * static block calls initFields.
   */
  private BackendCfg$BackendConfig$NativeDynamic(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic getDefaultInstance()
  {
    return defaultInstance;
  }
  
  @Override
  public BackendCfg$BackendConfig$NativeDynamic getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Reads tags until input ends or an end-group tag arrives, appending each embedded rule to its
   * list. counter is read once, and each jump back to the top of the loop requires it to be zero.
   */
  private BackendCfg$BackendConfig$NativeDynamic(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    int counter = ResultSets.counter;
    initFields();
    // Bits 0x1, 0x2 and 0x4 mark that the db, cache or http list now holds a private ArrayList;
    // the finally block freezes only those lists.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      do
      {
        // Returning from inside the try still runs the finally block, so a normal end also freezes
        // the lists and stores the unknown fields.
        if (done) {
          return;
        }
        int tag = input.readTag();
        // Tags 10, 18 and 26 carry the db, cache and http backend rules
        readHttp:
        {
          readCache:
          {
            readDb:
            {
              // A tag is the field number shifted left by three, ORed with wire type 2: field 2
              // gives 2 << 3 | 2 = 18. Breaking a label jumps just past its block, so readDb leads
              // to the db append below, readCache to the cache append and readHttp to the http
              // append.
              switch (tag)
              {
              // readTag returns 0 at end of input, which ends parsing.
              case 0: 
                done = true;
                if (counter != 0) {
                  break;
                }
                continue;
              case 10: 
                break readDb;
              case 18: 
                break readCache;
              case 26: 
                break readHttp;
              default: 
                break;
              }
              // Unrecognised tags go into the unknown field set; a false result means an end-group
              // tag, which also ends this message.
              if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                continue;
              }
              done = true;
              if (counter == 0) {
                continue;
              }
            }
            // The first db rule replaces the shared empty list; later rules add to the same
            // ArrayList.
            if ((mutable_bitField0_ & 0x1) != 1)
            {
              this.dbBackendConfig_ = new ArrayList();
              mutable_bitField0_ |= 0x1;
            }
            // readMessage reads a length prefix and parses that many bytes as a nested rule, using
            // the same registry.
            this.dbBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
            if (counter == 0) {
              continue;
            }
          }
          // Same replace-then-append step for the cache list, tracked by bit 0x2.
          if ((mutable_bitField0_ & 0x2) != 2)
          {
            this.cacheBackendConfig_ = new ArrayList();
            mutable_bitField0_ |= 0x2;
          }
          this.cacheBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
          if (counter == 0) {
            continue;
          }
        }
        // Same step for the http list, tracked by bit 0x4.
        if ((mutable_bitField0_ & 0x4) != 4)
        {
          this.httpBackendConfig_ = new ArrayList();
          mutable_bitField0_ |= 0x4;
        }
        this.httpBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
      } while (counter == 0);
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaching the half-built message lets callers see what was parsed before the error.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Other I/O failures are rethrown as protocol errors that also carry the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Wrapping makes the finished message's lists read-only; a list with no records stays the
      // shared empty list.
      if ((mutable_bitField0_ & 0x1) == 1) {
        this.dbBackendConfig_ = Collections.unmodifiableList(this.dbBackendConfig_);
      }
      if ((mutable_bitField0_ & 0x2) == 2) {
        this.cacheBackendConfig_ = Collections.unmodifiableList(this.cacheBackendConfig_);
      }
      if ((mutable_bitField0_ & 0x4) == 4) {
        this.httpBackendConfig_ = Collections.unmodifiableList(this.httpBackendConfig_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    // Descriptor and field accessor table come from BackendCfg's static accessors;
    // ensureFieldAccessorsInitialized links the table to this class and its builder on first use.
    return BackendCfg._access$6300();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BackendCfg._access$6400().ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$NativeDynamic.class, BackendCfg$BackendConfig$NativeDynamic$Builder.class);
  }
  
  public Parser<BackendCfg$BackendConfig$NativeDynamic> getParserForType()
  {
    return PARSER;
  }
  
  /**
   * List getters return the stored list itself with no copy; after parsing it is either read-only
   * or the empty list.
   */
  public List<BackendCfg$BackendRule> getDbBackendConfigList()
  {
    return this.dbBackendConfig_;
  }
  
  /**
   * Returns the same list, because each rule message also serves as its own OrBuilder view.
   */
  public List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList()
  {
    return this.dbBackendConfig_;
  }
  
  public int getDbBackendConfigCount()
  {
    return this.dbBackendConfig_.size();
  }
  
  /**
   * An index outside 0 to count minus 1 throws the list's IndexOutOfBoundsException.
   */
  public BackendCfg$BackendRule getDbBackendConfig(int index)
  {
    return this.dbBackendConfig_.get(index);
  }
  
  public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index)
  {
    return this.dbBackendConfig_.get(index);
  }
  
  public List<BackendCfg$BackendRule> getCacheBackendConfigList()
  {
    return this.cacheBackendConfig_;
  }
  
  public List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList()
  {
    return this.cacheBackendConfig_;
  }
  
  public int getCacheBackendConfigCount()
  {
    return this.cacheBackendConfig_.size();
  }
  
  public BackendCfg$BackendRule getCacheBackendConfig(int index)
  {
    return this.cacheBackendConfig_.get(index);
  }
  
  public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index)
  {
    return this.cacheBackendConfig_.get(index);
  }
  
  public List<BackendCfg$BackendRule> getHttpBackendConfigList()
  {
    return this.httpBackendConfig_;
  }
  
  public List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList()
  {
    return this.httpBackendConfig_;
  }
  
  public int getHttpBackendConfigCount()
  {
    return this.httpBackendConfig_.size();
  }
  
  public BackendCfg$BackendRule getHttpBackendConfig(int index)
  {
    return this.httpBackendConfig_.get(index);
  }
  
  public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index)
  {
    return this.httpBackendConfig_.get(index);
  }
  
  /**
   * Run before parsing and for the default instance, so a field with no records reports a count of
   * 0 instead of holding null.
   */
  private void initFields()
  {
    this.dbBackendConfig_ = Collections.emptyList();
    this.cacheBackendConfig_ = Collections.emptyList();
    this.httpBackendConfig_ = Collections.emptyList();
  }
  
  /**
   * True only when every nested rule in all three lists is initialized; an empty message passes,
   * and the first failure stores 0 and returns false.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    for (int i = 0; i < getDbBackendConfigCount(); i++) {
      if (!getDbBackendConfig(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getCacheBackendConfigCount(); i++) {
      if (!getCacheBackendConfig(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getHttpBackendConfigCount(); i++) {
      if (!getHttpBackendConfig(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    int counter = ResultSets.counter;
    // Computing the size first caches each nested message's size before writeMessage writes its
    // length prefix; fields are written in order 1, 2, 3, then unknown fields.
    getSerializedSize();
    for (int i = 0; i < this.dbBackendConfig_.size(); i++)
    {
      output.writeMessage(1, this.dbBackendConfig_.get(i));
      if (counter != 0) {
        break;
      }
    }
    for (int i = 0; i < this.cacheBackendConfig_.size(); i++)
    {
      output.writeMessage(2, this.cacheBackendConfig_.get(i));
      if (counter != 0) {
        break;
      }
    }
    for (int i = 0; i < this.httpBackendConfig_.size(); i++)
    {
      output.writeMessage(3, this.httpBackendConfig_.get(i));
      if (counter != 0) {
        break;
      }
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * computeMessageSize counts tag, length varint and body: a rule with a 5-byte body under field 1
   * adds 1 + 1 + 5 = 7 bytes.
   */
  public int getSerializedSize()
  {
    int counter = ResultSets.counter;
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int i = 0; i < this.dbBackendConfig_.size(); i++)
    {
      size += CodedOutputStream.computeMessageSize(1, this.dbBackendConfig_.get(i));
      if (counter != 0) {
        break;
      }
    }
    for (int i = 0; i < this.cacheBackendConfig_.size(); i++)
    {
      size += CodedOutputStream.computeMessageSize(2, this.cacheBackendConfig_.get(i));
      if (counter != 0) {
        break;
      }
    }
    for (int i = 0; i < this.httpBackendConfig_.size(); i++)
    {
      size += CodedOutputStream.computeMessageSize(3, this.httpBackendConfig_.get(i));
      if (counter != 0) {
        break;
      }
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Java serialization writes the object returned by the superclass's writeReplace instead of
    // this one.
    return super.writeReplace();
  }
  
  /**
   * Each parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException for
   * malformed bytes or for a result whose isInitialized is false.
   */
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(data);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(data);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(InputStream input)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(input);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(input, extensionRegistry);
  }
  
  /**
   * Reads a varint length prefix before the message body, so several messages can follow one
   * another in one stream.
   */
  public static BackendCfg$BackendConfig$NativeDynamic parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseDelimitedFrom(input);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(CodedInputStream input)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(input);
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (BackendCfg$BackendConfig$NativeDynamic)PARSER.parseFrom(input, extensionRegistry);
  }
  
  /**
   * Builders come from the builder class's create factory; newBuilder(prototype) and toBuilder
   * copy an existing message in through mergeFrom.
   */
  public static BackendCfg$BackendConfig$NativeDynamic$Builder newBuilder()
  {
    return BackendCfg$BackendConfig$NativeDynamic$Builder.create();
  }
  
  @Override
  public BackendCfg$BackendConfig$NativeDynamic$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BackendCfg$BackendConfig$NativeDynamic$Builder newBuilder(BackendCfg$BackendConfig$NativeDynamic prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  @Override
  public BackendCfg$BackendConfig$NativeDynamic$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  @Override
  protected BackendCfg$BackendConfig$NativeDynamic$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // The builder is tied to a parent, so a nested builder can notify the builder that contains
    // it.
    BackendCfg$BackendConfig$NativeDynamic$Builder builder = new BackendCfg$BackendConfig$NativeDynamic$Builder(parent, null);
    return builder;
  }
  
  static
  {
    // Builds the shared default instance without parsing, then sets its three lists to empty.
    defaultInstance = new BackendCfg$BackendConfig$NativeDynamic(true);
    defaultInstance.initFields();
  }
  
  /**
   * Package-visible bridge to the private stream constructor; the parser passes null for the
   * marker, which only sets this signature apart.
   */
  BackendCfg$BackendConfig$NativeDynamic(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 marker)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }
  
  /**
   * Exposes the superclass flag alwaysUseFieldBuilders to code outside this class.
   */
  static boolean _access$6800()
  {
    return alwaysUseFieldBuilders;
  }
  
  /**
   * Package-visible bridge to the private builder constructor; the marker is only there to set the
   * signature apart.
   */
  BackendCfg$BackendConfig$NativeDynamic(GeneratedMessage.Builder builder, BackendCfg$1 marker)
  {
    this(builder);
  }
  
  /**
   * Stores a builder's list into the message's private field and returns the same list.
   */
  static List _access$7002(BackendCfg$BackendConfig$NativeDynamic message, List value)
  {
    message.dbBackendConfig_ = value;
    return value;
  }
  
  static List _access$7102(BackendCfg$BackendConfig$NativeDynamic message, List value)
  {
    message.cacheBackendConfig_ = value;
    return value;
  }
  
  static List _access$7202(BackendCfg$BackendConfig$NativeDynamic message, List value)
  {
    message.httpBackendConfig_ = value;
    return value;
  }
  
  /**
   * Gives package code direct access to the private db list; the cache and http versions below do
   * the same.
   */
  static List _access$7000(BackendCfg$BackendConfig$NativeDynamic message)
  {
    return message.dbBackendConfig_;
  }
  
  static boolean _access$7300()
  {
    return alwaysUseFieldBuilders;
  }
  
  static List _access$7100(BackendCfg$BackendConfig$NativeDynamic message)
  {
    return message.cacheBackendConfig_;
  }
  
  static boolean _access$7400()
  {
    return alwaysUseFieldBuilders;
  }
  
  static List _access$7200(BackendCfg$BackendConfig$NativeDynamic message)
  {
    return message.httpBackendConfig_;
  }
  
  static boolean _access$7500()
  {
    return alwaysUseFieldBuilders;
  }
}
