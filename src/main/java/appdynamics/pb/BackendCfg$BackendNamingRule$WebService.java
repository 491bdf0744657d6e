/*
 * Holds a protocol-buffer message with five optional sub-message fields, each an
 * Instrumentation$ExpressionNode, and tracks which are present with bits in bitField0_. The stream
 * constructor parses tagged input into those fields, merging repeated occurrences of a field, and
 * keeps unrecognised fields so they are written back out. The builder constructor and the static
 * _access$ setters fill an instance from outside. Serialization writes only present fields, in
 * field-number order, followed by the kept unknown fields. isInitialized and getSerializedSize
 * cache their first result, so field values must be settled before either is called.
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

public final class BackendCfg$BackendNamingRule$WebService
        extends GeneratedMessage
        implements BackendCfg$BackendNamingRule$WebServiceOrBuilder
{
    /**
     * Shared empty instance built in the static block: every field holds the default
     * ExpressionNode and no presence bit is set.
     */
    private static final BackendCfg$BackendNamingRule$WebService defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * Every parseFrom and parseDelimitedFrom overload, and getParserForType, goes through this
     * parser, which is public and not final.
     */
    public static Parser<BackendCfg$BackendNamingRule$WebService> PARSER = new BackendCfg$BackendNamingRule$WebService$1();
    /**
     * Presence mask: 0x1 serviceName, 0x2 url, 0x4 operation, 0x8 soapAction, 0x10 vendor. A clear
     * bit means absent, although the getter still returns a default node.
     */
    private int bitField0_;
    public static final int SERVICENAME_FIELD_NUMBER = 1;
    private Instrumentation$ExpressionNode serviceName_;
    public static final int URL_FIELD_NUMBER = 2;
    private Instrumentation$ExpressionNode url_;
    public static final int OPERATION_FIELD_NUMBER = 3;
    private Instrumentation$ExpressionNode operation_;
    public static final int SOAPACTION_FIELD_NUMBER = 4;
    private Instrumentation$ExpressionNode soapAction_;
    public static final int VENDOR_FIELD_NUMBER = 5;
    private Instrumentation$ExpressionNode vendor_;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed; nothing ever resets it.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    private BackendCfg$BackendNamingRule$WebService(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        super();
        int i = ResultSets.counter;
        // Fields start as default nodes, so absent fields never read as null and the merge
        // branches below always have a value to call toBuilder on.
        initFields();
        int j = 0;
        // Collects tags that match none of the five fields; the finally block stores them so
        // writeTo can emit them again.
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try
        {
            do
            {
                if (j != 0) {
                    break;
                }
                // readTag returns 0 at end of input, which is handled as case 0 below.
                int k = paramCodedInputStream.readTag();
                switch (k)
                {
                    default:
                        // If parseUnknownField returns false, parsing stops; otherwise the unknown
                        // field is kept in localBuilder.
                        if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, k)) {
                            j = 1;
                        }
                        break;
                    case 0:
                        j = 1;
                        break;
                    // A tag is (field number << 3) | wire type, and wire type 2 means
                    // length-delimited. So 10 = (1 << 3) | 2 is serviceName; likewise 18, 26, 34
                    // and 42 are fields 2 to 5.
                    case 10:
                        Instrumentation$ExpressionNode$Builder localBuilder1 = null;
                        // If serviceName was already read, the new occurrence is merged into the
                        // earlier value instead of replacing it. This follows the protobuf rule
                        // for a singular message field that appears twice.
                        if ((this.bitField0_ & 0x1) == 1) {
                            localBuilder1 = this.serviceName_.toBuilder();
                        }
                        this.serviceName_ = ((Instrumentation$ExpressionNode)paramCodedInputStream.readMessage(Instrumentation$ExpressionNode.PARSER, paramExtensionRegistryLite));
                        if (localBuilder1 != null)
                        {
                            localBuilder1.mergeFrom(this.serviceName_);
                            this.serviceName_ = localBuilder1.buildPartial();
                        }
                        this.bitField0_ |= 0x1;
                        break;
                    case 18:
                        Instrumentation$ExpressionNode$Builder localBuilder2 = null;
                        // Same merge-on-repeat handling as serviceName, for url (bit 0x2).
                        if ((this.bitField0_ & 0x2) == 2) {
                            localBuilder2 = this.url_.toBuilder();
                        }
                        this.url_ = ((Instrumentation$ExpressionNode)paramCodedInputStream.readMessage(Instrumentation$ExpressionNode.PARSER, paramExtensionRegistryLite));
                        if (localBuilder2 != null)
                        {
                            localBuilder2.mergeFrom(this.url_);
                            this.url_ = localBuilder2.buildPartial();
                        }
                        this.bitField0_ |= 0x2;
                        break;
                    case 26:
                        Instrumentation$ExpressionNode$Builder localBuilder3 = null;
                        // Same merge-on-repeat handling, for operation (bit 0x4).
                        if ((this.bitField0_ & 0x4) == 4) {
                            localBuilder3 = this.operation_.toBuilder();
                        }
                        this.operation_ = ((Instrumentation$ExpressionNode)paramCodedInputStream.readMessage(Instrumentation$ExpressionNode.PARSER, paramExtensionRegistryLite));
                        if (localBuilder3 != null)
                        {
                            localBuilder3.mergeFrom(this.operation_);
                            this.operation_ = localBuilder3.buildPartial();
                        }
                        this.bitField0_ |= 0x4;
                        break;
                    case 34:
                        Instrumentation$ExpressionNode$Builder localBuilder4 = null;
                        // Same merge-on-repeat handling, for soapAction (bit 0x8).
                        if ((this.bitField0_ & 0x8) == 8) {
                            localBuilder4 = this.soapAction_.toBuilder();
                        }
                        this.soapAction_ = ((Instrumentation$ExpressionNode)paramCodedInputStream.readMessage(Instrumentation$ExpressionNode.PARSER, paramExtensionRegistryLite));
                        if (localBuilder4 != null)
                        {
                            localBuilder4.mergeFrom(this.soapAction_);
                            this.soapAction_ = localBuilder4.buildPartial();
                        }
                        this.bitField0_ |= 0x8;
                        break;
                    case 42:
                        Instrumentation$ExpressionNode$Builder localBuilder5 = null;
                        // Same merge-on-repeat handling, for vendor (bit 0x10), checked as 0x10 ==
                        // 16.
                        if ((this.bitField0_ & 0x10) == 16) {
                            localBuilder5 = this.vendor_.toBuilder();
                        }
                        this.vendor_ = ((Instrumentation$ExpressionNode)paramCodedInputStream.readMessage(Instrumentation$ExpressionNode.PARSER, paramExtensionRegistryLite));
                        if (localBuilder5 != null)
                        {
                            localBuilder5.mergeFrom(this.vendor_);
                            this.vendor_ = localBuilder5.buildPartial();
                        }
                        this.bitField0_ |= 0x10;
                        break;
                }
            } while (i == 0);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
            // Attaches the partly parsed message to the exception so callers can see the fields
            // read before the error.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException)
        {
            // Other I/O failures are rethrown as InvalidProtocolBufferException, again carrying
            // the partial message.
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // Runs on both success and failure, so the final unknownFields is assigned on every
            // path out of the constructor.
            this.unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Takes unknown fields from the builder; the five fields and bitField0_ are not set here and
     * must come through the _access$ setters.
     */
    private BackendCfg$BackendNamingRule$WebService(GeneratedMessage.Builder<?> paramBuilder)
    {
        super(paramBuilder);
        this.unknownFields = paramBuilder.getUnknownFields();
    }

    /**
     * Used only for the default instance; the boolean serves only to pick this overload, and
     * initFields is called afterwards in the static block.
     */
    private BackendCfg$BackendNamingRule$WebService(boolean paramBoolean)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BackendCfg$BackendNamingRule$WebService getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public BackendCfg$BackendNamingRule$WebService getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        // The descriptor is held by the outer BackendCfg class and reached through its accessor.
        return BackendCfg._access$25100();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        // Binds the reflective field accessors to this class and its builder on first use, as the
        // accessor table's method name states.
        return BackendCfg._access$25200().ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$WebService.class, BackendCfg$BackendNamingRule$WebService$Builder.class);
    }

    public Parser<BackendCfg$BackendNamingRule$WebService> getParserForType()
    {
        return PARSER;
    }

    /**
     * Presence comes only from bit 0x1; getServiceName returns the default node, not null, when
     * this is false.
     */
    public boolean hasServiceName()
    {
        return (this.bitField0_ & 0x1) == 1;
    }

    public Instrumentation$ExpressionNode getServiceName()
    {
        return this.serviceName_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getServiceNameOrBuilder()
    {
        // Returns the same object as getServiceName; the OrBuilder form exists to satisfy the
        // shared interface.
        return this.serviceName_;
    }

    public boolean hasUrl()
    {
        return (this.bitField0_ & 0x2) == 2;
    }

    public Instrumentation$ExpressionNode getUrl()
    {
        return this.url_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder()
    {
        return this.url_;
    }

    public boolean hasOperation()
    {
        return (this.bitField0_ & 0x4) == 4;
    }

    public Instrumentation$ExpressionNode getOperation()
    {
        return this.operation_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getOperationOrBuilder()
    {
        return this.operation_;
    }

    public boolean hasSoapAction()
    {
        return (this.bitField0_ & 0x8) == 8;
    }

    public Instrumentation$ExpressionNode getSoapAction()
    {
        return this.soapAction_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getSoapActionOrBuilder()
    {
        return this.soapAction_;
    }

    public boolean hasVendor()
    {
        return (this.bitField0_ & 0x10) == 16;
    }

    public Instrumentation$ExpressionNode getVendor()
    {
        return this.vendor_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder()
    {
        return this.vendor_;
    }

    private void initFields()
    {
        this.serviceName_ = Instrumentation$ExpressionNode.getDefaultInstance();
        this.url_ = Instrumentation$ExpressionNode.getDefaultInstance();
        this.operation_ = Instrumentation$ExpressionNode.getDefaultInstance();
        this.soapAction_ = Instrumentation$ExpressionNode.getDefaultInstance();
        this.vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    }

    /**
     * Only present sub-messages are checked, so a message with no fields set is always
     * initialized. For example, with url present but its node not initialized, this caches 0 and
     * returns false; later calls return the cached answer without re-checking.
     */
    public final boolean isInitialized()
    {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        if ((hasServiceName()) && (!getServiceName().isInitialized()))
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasUrl()) && (!getUrl().isInitialized()))
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasOperation()) && (!getOperation().isInitialized()))
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasSoapAction()) && (!getSoapAction().isInitialized()))
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasVendor()) && (!getVendor().isInitialized()))
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException
    {
        // Called first so that this message and each nested one cache their sizes, which
        // writeMessage needs for the length prefixes.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            paramCodedOutputStream.writeMessage(1, this.serviceName_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            paramCodedOutputStream.writeMessage(2, this.url_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            paramCodedOutputStream.writeMessage(3, this.operation_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            paramCodedOutputStream.writeMessage(4, this.soapAction_);
        }
        if ((this.bitField0_ & 0x10) == 16) {
            paramCodedOutputStream.writeMessage(5, this.vendor_);
        }
        // Unknown fields kept from parsing are written after the known fields.
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    /**
     * Each present field adds a one-byte tag, a varint length and the nested size. For example,
     * serviceName with a nested size of 3 adds 1 + 1 + 3 = 5; unknown fields are then added and
     * the total is cached.
     */
    public int getSerializedSize()
    {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            i += CodedOutputStream.computeMessageSize(1, this.serviceName_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            i += CodedOutputStream.computeMessageSize(2, this.url_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            i += CodedOutputStream.computeMessageSize(3, this.operation_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            i += CodedOutputStream.computeMessageSize(4, this.soapAction_);
        }
        if ((this.bitField0_ & 0x10) == 16) {
            i += CodedOutputStream.computeMessageSize(5, this.vendor_);
        }
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException
    {
        // Java serialization uses the replacement object supplied by GeneratedMessage rather than
        // writing this object's fields directly.
        return super.writeReplace();
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramByteString);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramArrayOfByte);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(InputStream paramInputStream)
            throws IOException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramInputStream);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can share one stream.
     */
    public static BackendCfg$BackendNamingRule$WebService parseDelimitedFrom(InputStream paramInputStream)
            throws IOException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static BackendCfg$BackendNamingRule$WebService parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramCodedInputStream);
    }

    public static BackendCfg$BackendNamingRule$WebService parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return (BackendCfg$BackendNamingRule$WebService)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static BackendCfg$BackendNamingRule$WebService$Builder newBuilder()
    {
        return BackendCfg$BackendNamingRule$WebService$Builder.create();
    }

    @Override
    public BackendCfg$BackendNamingRule$WebService$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static BackendCfg$BackendNamingRule$WebService$Builder newBuilder(BackendCfg$BackendNamingRule$WebService paramBackendCfg$BackendNamingRule$WebService)
    {
        // Builds a new builder and copies the given message's fields into it.
        return newBuilder().mergeFrom(paramBackendCfg$BackendNamingRule$WebService);
    }

    @Override
    public BackendCfg$BackendNamingRule$WebService$Builder toBuilder()
    {
        return newBuilder(this);
    }

    @Override
    protected BackendCfg$BackendNamingRule$WebService$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
    {
        // Creates a builder linked to a parent builder, so this message can be edited while nested
        // inside another message's builder.
        return new BackendCfg$BackendNamingRule$WebService$Builder(paramBuilderParent, null);
    }

    /**
     * Package-level entry to the private parsing constructor; the marker argument is ignored.
     */
    BackendCfg$BackendNamingRule$WebService(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, BackendCfg$1 marker)
            throws InvalidProtocolBufferException
    {
        this(paramCodedInputStream, paramExtensionRegistryLite);
    }

    /**
     * Exposes the inherited alwaysUseFieldBuilders flag.
     */
    static boolean _access$25600()
    {
        return alwaysUseFieldBuilders;
    }

    BackendCfg$BackendNamingRule$WebService(GeneratedMessage.Builder paramBuilder, BackendCfg$1 marker)
    {
        this(paramBuilder);
    }

    /**
     * Assigns the field directly and returns the value. It does not set the presence bit; that is
     * done separately through _access$26302.
     */
    static Instrumentation$ExpressionNode _access$25802(BackendCfg$BackendNamingRule$WebService service, Instrumentation$ExpressionNode serviceName_)
    {
        service.serviceName_ = serviceName_;
        return serviceName_;
    }

    static Instrumentation$ExpressionNode _access$25902(BackendCfg$BackendNamingRule$WebService service, Instrumentation$ExpressionNode url_)
    {
        service.url_ = url_;
        return url_;
    }

    static Instrumentation$ExpressionNode _access$26002(BackendCfg$BackendNamingRule$WebService service, Instrumentation$ExpressionNode operation_)
    {
        service.operation_ = operation_;
        return operation_;
    }

    static Instrumentation$ExpressionNode _access$26102(BackendCfg$BackendNamingRule$WebService service, Instrumentation$ExpressionNode soapAction_)
    {
        service.soapAction_ = soapAction_;
        return soapAction_;
    }

    static Instrumentation$ExpressionNode _access$26202(BackendCfg$BackendNamingRule$WebService service, Instrumentation$ExpressionNode vendor_)
    {
        service.vendor_ = vendor_;
        return vendor_;
    }

    /**
     * Replaces the whole presence mask rather than OR-ing bits in, so the caller must pass every
     * bit it wants set.
     */
    static int _access$26302(BackendCfg$BackendNamingRule$WebService service, int bitField0_)
    {
        service.bitField0_ = bitField0_;
        return bitField0_;
    }

    static
    {
        // The default instance is created once at class load, and initFields then fills in its
        // default nodes.
        defaultInstance = new BackendCfg$BackendNamingRule$WebService(true);
        defaultInstance.initFields();
    }
}
