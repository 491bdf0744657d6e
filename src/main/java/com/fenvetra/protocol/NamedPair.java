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

/**
 * Immutable message with two optional string fields: name (field 2) and value (field 3). Each
 * field is held as either a String or a ByteString and converted lazily on first access.
 */
public final class NamedPair extends
        GeneratedMessage implements
        EntryOrBuilder {
    // Use NamedPair.newBuilder() to construct.
    private NamedPair(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to build the shared default instance. It has an empty unknown-field set and no
     * builder.
     */
    private NamedPair(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final NamedPair defaultInstance;
    public static NamedPair getDefaultInstance() {
        return defaultInstance;
    }
    
    public NamedPair getDefault() {
        return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parsing constructor. Fields start at their defaults, and each recognised tag overwrites its
     * field and sets its presence bit.
     */
    private NamedPair(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
    	
    	// The flag is read once, so a change to it during parsing does not affect this message.
    	int branchFlag = AgentState.branchFlag;
    	
        initFields();
        // This local is never read here. Neither field is repeated, so there is nothing to freeze
        // once parsing ends.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // A non-zero branchFlag lets the cases fall through and stops after one tag.
            do {
                int tag = input.readTag();
                switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    done = true;
                    if (branchFlag == 0) {
                        continue;
                    }
                default:
                    // Tags this class does not know are kept in unknownFields, so they are written
                    // out again unchanged. A false result means an end-group tag, which stops
                    // parsing.
                    if (parseUnknownField(input, unknownFields,
                                                   extensionRegistry,
                                                   tag)) {
                        continue;
                    }
                    done = true;
                    if (branchFlag == 0) {
                        continue;
                    }
                // Tag 18 is (2 << 3) | 2: field 2 with the length-delimited wire type.
                case 18:
                    bitField0_ |= 0x00000001;
                    // Raw bytes are stored without a UTF-8 check. getName decodes them later.
                    name_ = input.readBytes();
                    
                    if (branchFlag == 0) {
                        continue;
                    }
                // Tag 26 is (3 << 3) | 2: field 3, length-delimited.
                case 26:
                    bitField0_ |= 0x00000002;
                    value_ = input.readBytes();
                }
            } while (!done && branchFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs even on failure, so the unfinished message attached to the exception still
            // has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNamedPairDescriptor();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNamedPairAccessorTable()
                .ensureFieldAccessorsInitialized(
                        NamedPair.class, NamePairBuilder.class);
    }
    
    /**
     * One shared parser instance. The field is public and not final, so it could be reassigned.
     */
    public static Parser<NamedPair> PARSER =
            new NamedPairParser();
    public Parser<NamedPair> getParserForType() { return PARSER; }

    /**
     * Bit 0x1 records that name is present and bit 0x2 that value is present. Presence is tracked
     * apart from the field values because an explicit empty string still counts as set.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;
    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes are decoded
     * again on every call, so getNameBytes keeps returning the original bytes unchanged.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) { return (String) ref; }
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }
    }
    /**
     * A String value is encoded once, and the ByteString replaces it in the field. Later calls to
     * writeTo and getSerializedSize then reuse the same bytes.
     */
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private Object value_;
    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same caching rule as getName: the String is stored only if the bytes are valid UTF-8.
     */
    public String getValue() {
        Object ref = value_;
        if (ref instanceof String) { return (String) ref; }
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                value_ = s;
            }
            return s;
        }
    }
    /**
     * Same as getNameBytes: the encoded bytes replace the String for reuse.
     */
    public ByteString getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            value_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Defaults are empty strings, so getName and getValue never return null on an unset field.
     */
    private void initFields() {
        name_ = "";
        value_ = "";
    }
    
    /**
     * -1 means not yet computed. This message has no required fields, so the answer is always
     * true.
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
        // This call fills memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // A field is written only when its presence bit is set. An unset field is omitted,
            // even if its value is the empty default.
            output.writeBytes(2, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(3, getValueBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed yet. The cached value is valid because the message is immutable after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Example: a 3-byte name costs 1 tag byte, 1 length byte and 3 data bytes, which is 5
            // bytes.
            size += CodedOutputStream
                    .computeBytesSize(2, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getValueBytes());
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

    public static NamedPair parseFrom( ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data); }   
    public static NamedPair parseFrom(
             ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NamedPair parseFrom( byte[] data)
            throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }   
    public static NamedPair parseFrom(
             byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NamedPair parseFrom( InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NamedPair parseFrom(
             InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NamedPair parseDelimitedFrom( InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }   
    public static NamedPair parseDelimitedFrom(
             InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NamedPair parseFrom(
             CodedInputStream input)
            throws IOException { return PARSER.parseFrom(input); }  
    public static NamedPair parseFrom(
             CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NamePairBuilder newBuilder() { return NamePairBuilder.createBuilder(); }   
    public NamePairBuilder newTypedBuilder() { return newBuilder(); }
    /**
     * This copies the prototype into a new builder. The prototype itself stays unchanged.
     */
    public static NamePairBuilder newBuilder(NamedPair prototype) {
        return newBuilder().mergeEntry(prototype);
    }   
    public NamePairBuilder builderFromThis() { return newBuilder(this); } 
    protected NamePairBuilder newBuilder(
            BuilderParent parent) {
        return new NamePairBuilder(parent, null);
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

    /**
     * Package-level entry point for the parser. The access argument is unused and only limits who
     * can call this constructor.
     */
    NamedPair(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // Access helpers for the builder and parser.
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level entry point for the builder. The access argument is unused.
     */
    NamedPair(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * These setters write the fields directly and skip the presence bits, so the caller must also
     * call setBitField to keep hasName and hasValue consistent.
     */
    static Object setNameField(NamedPair message, Object name) {
        message.name_ = name;
        return name;
    }

    static Object setValueField(NamedPair message, Object value) {
        message.value_ = value;
        return value;
    }

    static int setBitField(NamedPair message, int bitField) {
        message.bitField0_ = bitField;
        return bitField;
    }

    static Object getNameField(NamedPair message) {
        return message.name_;
    }

    static Object getValueField(NamedPair message) {
        return message.value_;
    }

    static {
        // initFields is called here because the noInit constructor leaves both fields null.
        defaultInstance = new NamedPair(true);
        defaultInstance.initFields();
    }
}
