/*
 * Holds an immutable protocol-buffer message with an optional nested Report header (field 1) and
 * an optional 64-bit id (field 2), and converts it to and from the wire format. Separate presence
 * bits in bitField0_ record which fields were read or set, so an id of 0 can be told apart from an
 * absent id. The static parse methods delegate to PARSER and the builder methods to
 * StampedValueBuilder, while package-level setters let other code fill the fields directly. The
 * encoded size is cached after it is first computed, and unknown fields are kept and written back
 * after the known ones.
 */
package com.fenvetra.protocol;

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

import java.io.InputStream;
import java.io.ObjectStreamException;

public final class IdMessage extends GeneratedMessage
        implements TimedValueOrBuilder
{
    /**
     * Copies only the unknown fields from the builder; header, id and bitField0_ keep their Java
     * defaults (null, 0, 0) until assigned, for example through the package-level setters at the
     * end of the class.
     */
    private IdMessage(GeneratedMessage.Builder<?> builder)
    {
        super(builder);

        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static initializer below, which then runs initFields on the new instance.
     */
    private IdMessage(boolean noinit)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final IdMessage DEFAULT_INSTANCE;

    /**
     * The shared empty message has no presence bits set, so hasHeader and hasTime are both false.
     */
    static
    {
        DEFAULT_INSTANCE = new IdMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static IdMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE object, not a new message.
     */
    public IdMessage getDefaultInstanceCopy()
    {
        return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag; the finally block builds the
     * unknown-field set even when an exception leaves the constructor.
     */
    private IdMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        initFields();

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try
        {
            boolean done = false;
            while (!done)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    default:
                    {
                        // parseUnknownField returns false for an end-group tag, which ends this
                        // message; any other unrecognised field is kept in unknownFields.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        {
                        	done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2. A second header is merged into the first
                    // through a builder instead of replacing it.
                    case 10:
                    {
                    	RecordBuilder3 subBuilder = null;
                        if ((bitField0_ & 0x00000001) == 0x00000001)
                        {
                            subBuilder = header.toReportBuilder();
                        }
                        header = (Report) input.readMessage(Report.PARSER, extensionRegistry);
                        if (subBuilder != null)
                        {
                            subBuilder.mergeFromRecord(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 is field 2 as a varint; if the id appears more than once, the last
                    // value read is kept.
                    case 16:
                    {
                        // The presence bit is set before reading, so if readInt64 then fails, the
                        // attached unfinished message already reports the id as present.
                        bitField0_ |= 0x00000002;
                        id = input.readInt64();
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            // Attaches the partly parsed message to the exception, so callers can see what was
            // read.
            throw e.setUnfinishedMessage(this);
        }
        catch (java.io.IOException e)
        {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors4.getIdMessageDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
        // Binds the descriptor's reflective accessors to this class and StampedValueBuilder; the
        // binding happens on first use.
        return ProtoDescriptors4.getIdMessageFieldAccessorTable().ensureFieldAccessorsInitialized(IdMessage.class, StampedValueBuilder.class);
    }

    public static Parser<IdMessage> PARSER = new IdMessageParser();

    @Override
    public Parser<IdMessage> getParserForType()
    {
        return PARSER;
    }

    /**
     * Bit 0x1 marks the header as present and bit 0x2 marks the id as present.
     */
    private int bitField0_;
    public static final int HEADER_FIELD_NUMBER = 1;
    private Report header;

    @Override
    public boolean hasHeader()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public Report getHeader()
    {
        return header;
    }

    /**
     * Returns the stored header as its read-only view; when none was read, this is Report's
     * default instance.
     */
    @Override
    public SessionOrBuilder3 getHeaderOrBuilder()
    {
        return header;
    }

    public static final int ID_FIELD_NUMBER = 2;
    private long id;

    /**
     * Answers for the id field, telling an explicit 0 apart from an id that was never read or set.
     */
    @Override
    public boolean hasTime()
    {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns the id field, or 0 when it is absent after initFields.
     */
    @Override
    public long getTime()
    {
        return id;
    }

    private void initFields()
    {
        header = Report.getDefaultInstance();
        id = 0L;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
        {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException
    {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if ((bitField0_ & 0x00000001) == 0x00000001)
        {
            output.writeMessage(1, header);
        }
        // The id is written only when bit 0x2 is set, so an unset id is left out of the output
        // rather than written as 0.
        if ((bitField0_ & 0x00000002) == 0x00000002)
        {
            output.writeInt64(2, id);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Computes once and caches the result; fields whose presence bit is clear add nothing.
     */
    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001)
        {
            size += CodedOutputStream.computeMessageSize(1, header);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002)
        {
            // The size includes the tag. For example, an id of 150 takes 1 tag byte plus 2 value
            // bytes, 3 in total, and any negative id takes 1 + 10 = 11.
            size += CodedOutputStream.computeInt64Size(2, id);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException
    {
        // Java serialization goes through the superclass's replacement object rather than this
        // class's fields.
        return super.writeReplace();
    }

    private static final long serialVersionUID = 0L;

    public static IdMessage parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static IdMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IdMessage parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static IdMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IdMessage parseFrom(InputStream input) throws java.io.IOException
    {
        return PARSER.parseFrom(input);
    }

    public static IdMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdMessage parseDelimitedFrom(InputStream input) throws java.io.IOException
    {
        return PARSER.parseDelimitedFrom(input);
    }

    public static IdMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static IdMessage parseFrom(CodedInputStream input) throws java.io.IOException
    {
        return PARSER.parseFrom(input);
    }

    public static IdMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StampedValueBuilder newBuilder()
    {
        return StampedValueBuilder.newBuilder();
    }

    public StampedValueBuilder createBuilder()
    {
        return newBuilder();
    }

    public static StampedValueBuilder newBuilder(IdMessage prototype)
    {
        // Starts from an empty builder and merges the prototype's fields into it.
        return newBuilder().mergeFromValue(prototype);
    }

    public StampedValueBuilder createBuilderFromThis()
    {
        return newBuilder(this);
    }

    protected StampedValueBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent)
    {
        // Creates a builder bound to the given parent; the second constructor argument is passed
        // as null.
        return new StampedValueBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent)
    {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder()
    {
        return createBuilderFromThis();
    }

    @Override
    public Message.Builder newBuilderForType()
    {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType()
    {
        // Returns the shared default instance, the same object as getDefaultInstance.
        return getDefaultInstanceCopy();
    }

    // Package-level constructors; the marker argument is unused.
    IdMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException
    {
        this(input, extensionRegistry);
    }

    static boolean shouldAlwaysUseFieldBuilders()
    {
        // Returns the flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    IdMessage(Builder builder, BuilderMarker marker)
    {
        this(builder);
    }

    // Package-level field accessors.
    static Report setHeader(IdMessage message, Report value)
    {
        // These setters write straight into the message and do not clear memoizedSerializedSize,
        // so they take effect in output only if called before the first getSerializedSize or
        // writeTo.
        message.header = value;
        return value;
    }

    static long setId(IdMessage message, long value)
    {
        message.id = value;
        return value;
    }

    static int setBitField0(IdMessage message, int value)
    {
        // Replaces the whole presence mask: to emit both fields, pass 0x3; passing 0x1 drops the
        // id from the output even if setId was called.
        message.bitField0_ = value;
        return value;
    }
}
