/*
 * Protocol buffer message type that declares no fields of its own, so every tag read from the wire
 * is kept as an unknown field and written back out unchanged. The static PARSER and the parseFrom
 * and parseDelimitedFrom helpers all funnel into the private stream constructor. Builders reach
 * the builder constructor through the package-visible overloads at the end. One default instance
 * with empty unknown fields is created in the static block and serves as the type's prototype.
 * Size and initialization results are memoized in two fields, where -1 means not yet computed.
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

public final class Instrumentation$Range extends GeneratedMessage implements Instrumentation$RangeOrBuilder
{
  private static final Instrumentation$Range defaultInstance;
  private final UnknownFieldSet unknownFields;
  /**
   * Shared parser behind every static parse helper and getParserForType.
   */
  public static Parser<Instrumentation$Range> PARSER = new Instrumentation$Range$1();
  /**
   * -1 means unknown, 1 true and 0 false; only 1 is ever stored here, because the message has no
   * required fields.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until getSerializedSize first runs; caching is valid because unknownFields is final
   * and the message has nothing else to serialize.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  private Instrumentation$Range(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    boolean bool = false;
    try
    {
      do
      {
        // The loop ends on tag 0, which marks end of input, or when parseUnknownField returns
        // false on an end-group tag.
        if (bool)
          return;
        int j = paramCodedInputStream.readTag();
        switch (j)
        {
        case 0:
          bool = true;
          continue;
        default:
          break;
        }
        // Every nonzero tag lands here because no field numbers are declared; the field is copied
        // into localBuilder.
        if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j))
          bool = true;
      }
      while (true);
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      // Plain I/O failures are rewrapped, so callers see one exception type that carries the
      // partly parsed message.
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and on failure alike, so the final unknownFields is assigned even on the
      // partial message attached to a thrown exception.
      this.unknownFields = localBuilder.build();
      super.makeExtensionsImmutable();
    }
  }

  private Instrumentation$Range(GeneratedMessage.Builder<?> paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  /**
   * Used only for the default instance; the flag argument is ignored.
   */
  private Instrumentation$Range(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static Instrumentation$Range getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation.getRangeDescriptor();
  }

  public static Instrumentation$Range parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    return (Instrumentation$Range)PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static Instrumentation$Range parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (Instrumentation$Range)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static Instrumentation$Range parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramByteString);
  }

  public static Instrumentation$Range parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static Instrumentation$Range parseFrom(CodedInputStream paramCodedInputStream)
    throws IOException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramCodedInputStream);
  }

  public static Instrumentation$Range parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static Instrumentation$Range parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramInputStream);
  }

  public static Instrumentation$Range parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static Instrumentation$Range parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramArrayOfByte);
  }

  public static Instrumentation$Range parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (Instrumentation$Range)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  public static Instrumentation$Range$Builder newBuilder()
  {
    return Instrumentation$Range$Builder.create();
  }

  public static Instrumentation$Range$Builder newBuilder(Instrumentation$Range paramRange)
  {
    return newBuilder().mergeFrom(paramRange);
  }

  public Instrumentation$Range getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public Parser<Instrumentation$Range> getParserForType()
  {
    return PARSER;
  }

  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    // Only unknown fields contribute; for example, one kept varint field with a one-byte tag and a
    // one-byte value gives 2.
    int j = 0 + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation.getRangeFieldAccessorTable().ensureFieldAccessorsInitialized(Instrumentation$Range.class, Instrumentation$Range$Builder.class);
  }

  private void initFields()
  {
  }

  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    // With no required fields the answer is always true, and it is cached after the first call.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public Instrumentation$Range$Builder newBuilderForType()
  {
    return newBuilder();
  }

  protected Instrumentation$Range$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new Instrumentation$Range$Builder(paramBuilderParent, null);
  }

  public Instrumentation$Range$Builder toBuilder()
  {
    return newBuilder(this);
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Called only to fill memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  // package-visible entry to the private parsing constructor; the marker argument is unused
  Instrumentation$Range(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, Instrumentation$1 paramMarker)
    throws InvalidProtocolBufferException
  {
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  static boolean isAlwaysUseFieldBuilders()
  {
    return alwaysUseFieldBuilders;
  }

  // package-visible entry to the private builder constructor; the marker argument is unused
  Instrumentation$Range(GeneratedMessage.Builder paramBuilder, Instrumentation$1 paramMarker)
  {
    this(paramBuilder);
  }

  static
  {
    // Built through the boolean constructor, so no parsing runs and unknownFields is the shared
    // empty set.
    defaultInstance = new Instrumentation$Range(true);
    defaultInstance.initFields();
  }
}
