/*
 * Holds an immutable protocol buffer message with two optional sub-messages: a Record in field 1
 * and an Envelope4 in field 2. Bits 0x1 and 0x2 of bitField record whether each is present.
 * Instances come from the stream constructor, which reads tags until the end of input, or from a
 * ProfileBuilder, which fills fields through the static setters at the end of the class. Every
 * static parseFrom and parseDelimitedFrom overload hands its input to the shared PARSER.
 * Serialization writes only fields whose presence bit is set, then the unknown fields kept from
 * parsing, and it caches the byte count.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class SnapshotHeader extends GeneratedMessage implements FilterOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType, built
     * once in the static block with both fields set to their types' default instances.
     */
    private static final SnapshotHeader defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * Shared parser used by every static parse method and by getParserForType.
     */
    public static Parser<SnapshotHeader> PARSER;
    /**
     * Presence bits: 0x1 means header was set and 0x2 means footer was set. A field with a clear
     * bit is skipped by writeTo and getSerializedSize, even though its getter still returns a
     * default instance.
     */
    private int bitField;
    public static final int HEADER_FIELD_NUMBER=1;
    private Record header;
    public static final int FOOTER_FIELD_NUMBER=2;
    private Envelope4 footer;
    /**
     * Cached result of isInitialized: -1 means not computed yet, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached encoded length, -1 until getSerializedSize first runs; later calls return the stored
     * number without recomputing.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID=0L;
    
    static{
        // PARSER is assigned before the default instance is built. The noInit constructor leaves
        // both fields null, so initFields must run right after it to give the default instance
        // non-null field values.
        PARSER = new SnapshotHeaderParser();
        defaultInstance=new SnapshotHeader(true);
        SnapshotHeader.defaultInstance.initFields();
    }
    
    /**
     * Takes only the builder's unknown fields; field values and presence bits are stored
     * afterwards by the builder through the static setters.
     */
    private SnapshotHeader(final GeneratedMessage.Builder<?> builder){
        super(builder);
        this.memoizedIsInitialized=-1;
        this.memoizedSerializedSize=-1;
        this.unknownFields=builder.getUnknownFields();
    }
    
    /**
     * Used only for the default instance: no builder, and an empty unknown-field set.
     */
    private SnapshotHeader(final boolean noInit){
        this.memoizedIsInitialized=-1;
        this.memoizedSerializedSize=-1;
        this.unknownFields=UnknownFieldSet.getDefaultInstance();
    }
    
    public static SnapshotHeader getDefaultInstance(){
        return SnapshotHeader.defaultInstance;
    }
    
    public SnapshotHeader getDefaultInstanceValue(){
        return SnapshotHeader.defaultInstance;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields(){
        return this.unknownFields;
    }
    
    /**
     * Reads one message from input. Each tag is (fieldNumber << 3) | wireType, so 10 = 1<<3|2 is
     * field 1 and 18 = 2<<3|2 is field 2, both length-delimited. A tag of 0 marks the end of
     * input. Any other tag goes to parseUnknownField, which keeps it in the unknown-field set; a
     * false return from it stops the loop.
     */
    private SnapshotHeader(final CodedInputStream input,final ExtensionRegistryLite extensionRegistry)throws InvalidProtocolBufferException{
        this.memoizedIsInitialized=-1;
        this.memoizedSerializedSize=-1;
        // Fields start as default instances, so a message that lacks field 1 or 2 still returns
        // non-null values from its getters.
        this.initFields();
        final UnknownFieldSet.Builder unknownFields=UnknownFieldSet.newBuilder();
        try{
            boolean done=false;
            while(!done){
                final int tag=input.readTag();
                switch (tag){
                    case 10: {
                        RecordBuilder9 subBuilder = null;
                        // If field 1 already appeared earlier in the same input, the earlier value
                        // is copied into a builder and the new one is merged onto it. Repeated
                        // occurrences therefore combine instead of the last one replacing the
                        // first.
                        if ((this.bitField & 0x1) == 0x1) {
                            subBuilder = this.header.toBuilderCopy();
                        }
                        this.header = (Record)input.readMessage(Record.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromRecord(this.header);
                            this.header = subBuilder.buildPartial();
                        }
                        this.bitField |= 0x1;
                        continue;
                    }
                    case 18: {
                        PairMessageBuilder subBuilder2 = null;
                        // Same merge rule for repeated occurrences of field 2.
                        if ((this.bitField & 0x2) == 0x2) {
                            subBuilder2 = this.footer.toEnvelopeBuilder();
                        }
                        this.footer = (Envelope4)input.readMessage(Envelope4.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom5(this.footer);
                            this.footer = subBuilder2.buildPartial();
                        }
                        this.bitField |= 0x2;
                        continue;
                    }
                    default: {
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done=true;
                        continue;
                    }
                    case 0:
                    	done = true;
                        break;
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // The partly read message is attached to the exception, so callers can see what was
            // parsed before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException, which also carries
            // the partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure, so even the partial message attached to an exception
            // has its unknown fields in place.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getMessageDescriptor() {
    	return ProtoDescriptors2.getSnapshotHeaderDescriptor();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    	// The reflection table binds this class to ProfileBuilder and is initialized lazily on the
    	// first call.
    	return ProtoDescriptors2.getSnapshotHeaderFieldAccessorTable().ensureFieldAccessorsInitialized((Class)SnapshotHeader.class, (Class)ProfileBuilder.class);
    }
    
    @Override
    public Parser<SnapshotHeader> getParserForType() {
        return SnapshotHeader.PARSER;
    }
    
    /**
     * These accessors expose header as hasRange, getFilter and getFilterOrBuilder, and footer as
     * hasLimit, getLimit and getLimitOrBuilder, under the names declared by the implemented
     * interface.
     */
    @Override
    public boolean hasRange() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    @Override
    public Record getFilter() {
        return this.header;
    }
    
    @Override
    public RecordOrBuilder getFilterOrBuilder() {
        return this.header;
    }
    
    @Override
    public boolean hasLimit() {
        return (this.bitField & 0x2) == 0x2;
    }
    
    @Override
    public Envelope4 getLimit() {
        return this.footer;
    }
    
    @Override
    public ResultOrBuilder getLimitOrBuilder() {
        return this.footer;
    }
    
    private void initFields() {
        this.header = Record.getDefaultInstance();
        this.footer = Envelope4.getDefaultInstance();
    }
    
    @Override
    public final boolean isInitialized() {
        // There are no required fields to check; the shown code only ever stores 1, so the result
        // is true once computed.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output)throws IOException{
        // Computing the size first fills this message's cache and, through computeMessageSize, the
        // caches of its sub-messages; writeMessage then reads those sizes for each length prefix.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.writeMessage(2, this.footer);
        }
        this.getUnknownFields().writeTo(output);
    }
    
    @Override
    public int getSerializedSize() {
        // Each present field costs a tag byte, a varint length and the sub-message bytes. For
        // example, a 5-byte header gives 1 + 1 + 5 = 7.
        int memoizedSerializedSize=this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        memoizedSerializedSize=0;
        if ((this.bitField & 0x1) == 0x1) {
            memoizedSerializedSize+=CodedOutputStream.computeMessageSize(1,this.header);
        }
        if ((this.bitField & 0x2) == 0x2) {
            memoizedSerializedSize+=CodedOutputStream.computeMessageSize(2,this.footer);
        }
        memoizedSerializedSize += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize=memoizedSerializedSize;
        return memoizedSerializedSize;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * Each overload delegates to PARSER and differs only in input type and in whether an extension
     * registry is passed.
     */
    public static SnapshotHeader parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(data);
    }
    
    public static SnapshotHeader parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SnapshotHeader parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(data);
    }
    
    public static SnapshotHeader parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SnapshotHeader parseFrom(final InputStream input) throws IOException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(input);
    }
    
    public static SnapshotHeader parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static SnapshotHeader parseDelimitedFrom(final InputStream input) throws IOException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseDelimitedFrom(input);
    }
    
    public static SnapshotHeader parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static SnapshotHeader parseFrom(final CodedInputStream input) throws IOException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(input);
    }
    
    public static SnapshotHeader parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SnapshotHeader)SnapshotHeader.PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static ProfileBuilder newBuilder() {
        return ProfileBuilder.newBuilderInstance();
    }
    
    public ProfileBuilder newBuilderInstance() {
        return newBuilder();
    }
    
    /**
     * Returns a fresh builder with the prototype's fields merged in; toBuilder and toBuilderCopy
     * both go through this.
     */
    public static ProfileBuilder newBuilder(final SnapshotHeader prototype) {
        return newBuilder().mergeInfo(prototype);
    }
    
    public ProfileBuilder toBuilderCopy() {
        return newBuilder(this);
    }
    
    /**
     * Creates a builder tied to a parent builder, for when this message is edited as a field
     * inside an enclosing builder.
     */
    protected ProfileBuilder newBuilderWithParent(final GeneratedMessage.BuilderParent parent) {
        final ProfileBuilder builder = new ProfileBuilder(parent, (BuilderMarker)null);
        return builder;
    }
    
    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }
    
    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderCopy();
    }
    
    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }
    
    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceValue();
    }
    
    /**
     * Package-private forwarding constructors. The extra BuilderMarker parameter only gives them a
     * distinct signature, so other classes in the package can reach the private constructors.
     */
    SnapshotHeader(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker builder)throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }
    
    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    SnapshotHeader(final GeneratedMessage.Builder builder, final BuilderMarker noInit) {
        this((GeneratedMessage.Builder<?>)builder);
    }
    
    // Field accessors used by the builder
    static Record setHeader(final SnapshotHeader snapshotHeader, final Record header) {
        // Stores the value without touching bitField, so the caller must also set the matching
        // presence bit through setBitField.
        return snapshotHeader.header = header;
    }
    
    static Envelope4 setFooter(final SnapshotHeader snapshotHeader, final Envelope4 footer) {
        return snapshotHeader.footer = footer;
    }
    
    /**
     * Replaces the whole presence word, so the caller passes the bits for both fields at once.
     */
    static int setBitField(final SnapshotHeader snapshotHeader, final int bitField) {
        return snapshotHeader.bitField = bitField;
    }
}
