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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message holding a repeated NamedValue list (field 1) and an optional boolean (field
 * 2).
 */
public final class ChunkList extends
        GeneratedMessage implements
        BatchOrBuilder {
    // Use ChunkList.newBuilder() to construct.
    private ChunkList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. initFields is called on it in the static block.
     */
    private ChunkList(boolean noInit) { this.unknownFields =
            UnknownFieldSet.getDefaultInstance(); }
    
    private static final ChunkList defaultInstance;
    public static ChunkList getDefaultInstance() {
        return defaultInstance;
    }
    
    public ChunkList getDefault() {
        return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
            getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parsing constructor. Each field-1 entry is appended to the list, and the boolean takes the
     * last value read.
     */
    private ChunkList(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
    	
    	  int branchFlag = AgentState.branchFlag;
    	  
        initFields();
        // Bit 0x1 records that a new ArrayList has replaced the shared empty default. Without it,
        // add() would be called on Collections.emptyList() and throw.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // A non-zero branchFlag lets the cases fall through and stops after one tag.
            do {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    if (branchFlag == 0) {
                        continue;
                    }
                default:
                    if (parseUnknownField(input, unknownFields,
                                                   extensionRegistry,
                                                   tag)) {
                        continue;
                    }
                    done = true;
                    if (branchFlag == 0) {
                        continue;
                    }
                // Tag 10 is (1 << 3) | 2: field 1, length-delimited embedded message.
                case 10:
                    if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                        items_ = new ArrayList<NamedValue>();
                        mutable_bitField0_ |= 0x00000001;
                    }
                    // A nested parse failure surfaces as an InvalidProtocolBufferException through
                    // the handler below.
                    items_.add(
                            input.readMessage(NamedValue.PARSER, extensionRegistry));
                    
                    if (branchFlag == 0) {
                        continue;
                    }
                // Tag 16 is (2 << 3) | 0: field 2, varint.
                case 16:
                    bitField0_ |= 0x00000001;
                    flag_ = input.readBool();
                }
            } while (!done && branchFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The list is wrapped as unmodifiable only if it was allocated here. If it was not,
            // items_ is still the immutable empty default.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items_ = Collections.unmodifiableList(items_);
            }
            // This runs on failure too, so an unfinished message still has a consistent
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor1();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3
                .getAccessorTable1().ensureFieldAccessorsInitialized(
                        ChunkList.class, ItemListBuilder7.class);
    }
    
    public static Parser<ChunkList> PARSER =
            new ChunkListParser();
    public Parser<ChunkList> getParserForType() { return PARSER; }

    /**
     * Bit 0x1 tracks presence of the boolean field only. The list needs no bit, because an empty
     * list means absent.
     */
    private int bitField0_;
    public static final int ITEMS_FIELD_NUMBER = 1;
    private List<NamedValue> items_;
    /**
     * Returns the internal list directly. It is unmodifiable once parsing has finished.
     */
    public List<NamedValue> getEntriesList() {
        return items_;
    }
    public List<? extends ChunkOrBuilder>
            getEntriesOrBuilderList() {
        return items_;
    }
    public int getEntriesCount() { return items_.size(); }
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to getEntriesCount() - 1.
     */
    public NamedValue getEntries(int index) {
        return items_.get(index);
    }
    public ChunkOrBuilder getEntriesOrBuilder(int index) {
        return items_.get(index);
    }

    public static final int FLAG_FIELD_NUMBER = 2;
    private boolean flag_;
    /**
     * True only when the boolean field was set, whatever its value. hasMore returns the value,
     * which is false when unset.
     */
    public boolean hasCursor() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean hasMore() {
        return flag_;
    }

    /**
     * The empty default list keeps getEntriesCount at 0 and avoids null when field 1 is absent.
     */
    private void initFields() {
        items_ = Collections.emptyList();
        flag_ = false;
    }
    
    /**
     * -1 means not yet computed. With no required fields, the answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
    	  int branchFlag = AgentState.branchFlag;
        // The size is computed and memoized before writing begins.
        getSerializedSize();
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(1, items_.get(i));
            if (branchFlag != 0) break;
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // The boolean is written only if its presence bit is set, so an explicitly set false
            // is still emitted.
            output.writeBool(2, flag_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed yet. The message is immutable, so the cached size stays valid.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
    	  int branchFlag = AgentState.branchFlag;
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < items_.size(); i++) {
            // Each entry costs 1 tag byte, plus the varint length, plus the entry size. Example: a
            // 10-byte entry costs 1 + 1 + 10 = 12 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, items_.get(i));
            if (branchFlag != 0) break;
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Always 2 bytes when present: 1 tag byte and 1 value byte.
            size += CodedOutputStream
                    .computeBoolSize(2, flag_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ChunkList parseFrom( ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data); }   
    public static ChunkList parseFrom(
             ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChunkList parseFrom( byte[] data)
            throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }   
    public static ChunkList parseFrom(
             byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChunkList parseFrom( InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ChunkList parseFrom(
             InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ChunkList parseDelimitedFrom( InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }   
    public static ChunkList parseDelimitedFrom(
             InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ChunkList parseFrom(
             CodedInputStream input)
            throws IOException { return PARSER.parseFrom(input); }  
    public static ChunkList parseFrom(
             CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ItemListBuilder7 newBuilder() { return ItemListBuilder7.createBuilder(); }   
    public ItemListBuilder7 newTypedBuilder() { return newBuilder(); }
    /**
     * This copies the prototype's entries and flag into a new builder.
     */
    public static ItemListBuilder7 newBuilder(ChunkList prototype) {
        return newBuilder().mergeEntries(prototype);
    }   
    public ItemListBuilder7 builderFromThis() { return newBuilder(this); } 
    protected ItemListBuilder7 newBuilder(
            BuilderParent parent) {
        return new ItemListBuilder7(parent, null);
    }
  
	@Override
	protected Message.Builder newBuilderForType(BuilderParent parent) {
		return newBuilder(parent);
	}
	@Override
	public Message.Builder toBuilder() {
		return builderFromThis();
	}
	@Override
	public Message.Builder newBuilderForType() {
		return newTypedBuilder();
	}
	@Override
	public Message getDefaultInstanceForType() {
		return getDefault();
	}

    ChunkList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // Access helpers for the builder and parser.
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ChunkList(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * These setters write the fields directly, so callers keep bitField0_ in step through
     * setBitField. A list passed in here is stored as given.
     */
    static List setEntriesField(ChunkList message, List items) {
        message.items_ = items;
        return items;
    }

    static boolean setFlagField(ChunkList message, boolean flag) {
        message.flag_ = flag;
        return flag;
    }

    static int setBitField(ChunkList message, int bitField) {
        message.bitField0_ = bitField;
        return bitField;
    }

    static List getEntriesField(ChunkList message) {
        return message.items_;
    }

    static boolean useEntriesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The noInit constructor leaves items_ null until initFields runs.
        defaultInstance = new ChunkList(true);
        defaultInstance.initFields();
    }
}
