/*
 * Holds an immutable protocol-buffer message with an optional nested Report header (field 1) and a
 * repeated list of 64-bit ids (field 2), and converts it to and from the wire format. The static
 * parseFrom and parseDelimitedFrom overloads all delegate to PARSER, while newBuilder and
 * toBuilder hand off to IdListBuilder. Whether the header is present is kept in bitField0_, which
 * both writeTo and getSerializedSize check, and the encoded size is cached after it is first
 * computed. Unknown fields read from the wire are kept and written back after the known ones.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdListMessage extends com.google.protobuf.GeneratedMessage
        implements SampleListOrBuilder
{
    /**
     * Copies only the unknown fields from the builder; header, ids and bitField0_ keep their Java
     * defaults (null, null, 0) until assigned, for example through the package-level setters at
     * the end of the class.
     */
    private IdListMessage(GeneratedMessage.Builder<?> builder)
    {
        super(builder);

        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static initializer below; it skips field setup so that the initializer can
     * run initFields itself.
     */
    private IdListMessage(boolean noinit)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final IdListMessage DEFAULT_INSTANCE;

    /**
     * Creates the shared empty message: header is Report's default instance, ids is an empty list
     * and no presence bit is set, so hasMeta is false.
     */
    static
    {
        DEFAULT_INSTANCE = new IdListMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static IdListMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE object, not a new message.
     */
    public IdListMessage getDefaultInstanceCopy()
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
     * Reads tags until end of input or an end-group tag, filling fields as it goes; the finally
     * block freezes ids and builds the unknown-field set even when parsing fails.
     */
    private IdListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        initFields();
        // Bit 0x2 records that ids has already been replaced by a fresh ArrayList during this
        // parse, so later elements append to that list instead of replacing it.
        int mutable_bitField0_ = 0;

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
                        // message; any other unrecognised field is stored in unknownFields.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If a header was already
                    // read, the new one is merged into it, so repeated occurrences combine rather
                    // than replace each other.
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
                    // Tag 16 is field 2 as a single unpacked varint (2 << 3 | 0); each occurrence
                    // appends one id.
                    case 16:
                    {
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002)
                        {
                            // initFields left an immutable empty list here, so a mutable list must
                            // be created before the first add.
                            ids = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        ids.add(Long.valueOf(input.readInt64()));
                        break;
                    }
                    // Tag 18 is field 2 in packed form. pushLimit bounds reading to the payload;
                    // for example, a length of 3 holding the values 1 (one byte) and 300 (two
                    // bytes) appends two ids.
                    case 18:
                    {
                        // Packed encoding of field 2
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002)
                        {
                            // An empty packed payload creates no list, so ids stays the empty list
                            // from initFields.
                            if (input.getBytesUntilLimit() > 0)
                            {
                                ids = new ArrayList<Long>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                        }
                        while (input.getBytesUntilLimit() > 0)
                        {
                            ids.add(Long.valueOf(input.readInt64()));
                        }
                        // Restores the outer limit so that parsing continues with the rest of the
                        // message.
                        input.popLimit(length);
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            // Attaches the partly parsed message to the exception, so callers can inspect what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (java.io.IOException e)
        {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // Ids are made read-only only if this parse created the list; otherwise ids is still
            // the immutable empty list.
            if ((mutable_bitField0_ & 0x00000002) == 0x00000002)
            {
                ids = Collections.unmodifiableList(ids);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors4.getIdListMessageDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
        // Binds the descriptor's reflective accessors to this class and IdListBuilder; the binding
        // happens on first use.
        return ProtoDescriptors4.getIdListMessageFieldAccessorTable().ensureFieldAccessorsInitialized(IdListMessage.class, IdListBuilder.class);
    }

    public static Parser<IdListMessage> PARSER = new IdListMessageParser();

    @Override
    public Parser<IdListMessage> getParserForType()
    {
        return PARSER;
    }

    /**
     * Bit 0x1 is set when field 1 (header) is present; ids needs no bit because an empty list
     * means absent.
     */
    private int bitField0_;
    public static final int HEADER_FIELD_NUMBER = 1;
    private Report header;

    /**
     * Reports whether the header was read or set, as distinct from holding the default Report.
     */
    @Override
    public boolean hasMeta()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * When no header was read or set, this returns Report's default instance, not null.
     */
    @Override
    public Report getMeta()
    {
        return header;
    }

    @Override
    public SessionOrBuilder3 getTag()
    {
        return header;
    }

    public static final int IDS_FIELD_NUMBER = 2;
    private List<Long> ids;

    /**
     * After parsing, this is a read-only list or the shared empty list, so callers cannot add to
     * it.
     */
    @Override
    public List<Long> getValuesList()
    {
        return ids;
    }

    @Override
    public int getValuesCount()
    {
        return ids.size();
    }

    /**
     * Unboxes the stored Long; an out-of-range index throws from List.get.
     */
    @Override
    public long getValues(int index)
    {
        return ids.get(index);
    }

    private void initFields()
    {
        header = Report.getDefaultInstance();
        ids = Collections.emptyList();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No field is checked, so the first call stores 1 and every call returns true.
     */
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
        // Each id is written unpacked with its own tag, even though the constructor also accepts
        // the packed form.
        for (int i = 0; i < ids.size(); i++)
        {
            output.writeInt64(2, ids.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Computes once and caches the result in memoizedSerializedSize. For example, ids [1, 300]
     * with no header gives dataSize 1 + 2 = 3, plus 2 one-byte tags, for a total of 5.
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
        {
            int dataSize = 0;
            for (int i = 0; i < ids.size(); i++)
            {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(ids.get(i));
            }
            size += dataSize;
            // Adds one byte per element for the field-2 tag, since 16 fits in a single varint
            // byte; this matches the unpacked form that writeTo emits.
            size += 1 * getValuesList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException
    {
        // Java serialization goes through the superclass's replacement object rather than this
        // class's own fields.
        return super.writeReplace();
    }

    private static final long serialVersionUID = 0L;

    public static IdListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static IdListMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IdListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static IdListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IdListMessage parseFrom(InputStream input) throws java.io.IOException
    {
        return PARSER.parseFrom(input);
    }

    public static IdListMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdListMessage parseDelimitedFrom(InputStream input) throws java.io.IOException
    {
        return PARSER.parseDelimitedFrom(input);
    }

    public static IdListMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static IdListMessage parseFrom(CodedInputStream input) throws java.io.IOException
    {
        return PARSER.parseFrom(input);
    }

    public static IdListMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdListBuilder newBuilder()
    {
        return IdListBuilder.newBuilder();
    }

    public IdListBuilder createBuilder()
    {
        return newBuilder();
    }

    public static IdListBuilder newBuilder(IdListMessage prototype)
    {
        // Starts from an empty builder and merges the prototype's fields into it.
        return newBuilder().mergeFromValue(prototype);
    }

    public IdListBuilder createBuilderFromThis()
    {
        return newBuilder(this);
    }

    protected IdListBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent)
    {
        // Creates a builder bound to the given parent; the second constructor argument is passed
        // as null.
        return new IdListBuilder(parent, null);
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
    IdListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException
    {
        this(input, extensionRegistry);
    }

    static boolean shouldAlwaysUseFieldBuilders()
    {
        // Returns the flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    IdListMessage(Builder builder, BuilderMarker marker)
    {
        this(builder);
    }

    // Package-level field accessors.
    static Report setHeader(IdListMessage message, Report value)
    {
        // These setters write straight into the message and do not clear memoizedSerializedSize,
        // so they affect serialization only if called before the first getSerializedSize or
        // writeTo; the header is written only if setBitField0 also sets bit 0x1.
        message.header = value;
        return value;
    }

    static List setIds(IdListMessage message, List value)
    {
        message.ids = value;
        return value;
    }

    static int setBitField0(IdListMessage message, int value)
    {
        message.bitField0_ = value;
        return value;
    }

    /**
     * Returns the stored list itself, so the caller sees the same object the message holds.
     */
    static List getIdsList(IdListMessage message)
    {
        return message.ids;
    }
}
