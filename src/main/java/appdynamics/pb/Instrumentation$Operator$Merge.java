/*
 * Immutable protobuf message with two required fields: field 1 is a nested ExpressionNode stored
 * in inputArray_, and field 2 is a delimiter string stored in delimiter_ as either a String or a
 * ByteString. The private stream constructor reads tags until the input ends, and the static
 * parseFrom and parseDelimitedFrom overloads reach it through PARSER. The builder creates
 * instances through the package-level constructor and fills them through the static assign
 * helpers. Bits 0x1 and 0x2 of bitField0_ record which fields are present, and isInitialized,
 * getSerializedSize and writeTo all read them. The initialization check and the serialized size
 * are each computed once and then cached.
 */
package appdynamics.pb;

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

public final class Instrumentation$Operator$Merge extends
        GeneratedMessage implements Instrumentation$Operator$MergeOrBuilder {

	private Instrumentation$Operator$Merge(
			GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields collected by the builder carry over, so they are written out again on
        // serialization.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only the static initializer calls this constructor; fields stay unset until initFields runs
     * on the new instance.
     */
    private Instrumentation$Operator$Merge(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final Instrumentation$Operator$Merge defaultInstance;
    public static Instrumentation$Operator$Merge getDefaultInstance() {
        return defaultInstance;
    }
    
    public Instrumentation$Operator$Merge getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private Instrumentation$Operator$Merge(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The mode is read once, so a single parse never mixes behaviours if the static value
        // changes partway through.
        int mode = ResultSets.mode;
        // Defaults are set first, so a field missing from the input reads as the default node or
        // as "" instead of null.
        initFields();
        int mutable_bitField0_ = 0;
        // Unrecognized tags are collected here and attached in the finally block, even when
        // parsing fails.
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // With a non-zero mode the tag handlers fall through and the loop stops after one tag.
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 at the end of input, which the case 0 branch handles.
                int tag = input.readTag();
                readDelimiter: {
                    readInputArray: {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (mode != 0) {
                                    break;
                                }
                                continue;
                            // A tag is (field number << 3) | wire type, so 10 is field 1 with the
                            // length-delimited type 2: (1 << 3) | 2.
                            case 10:
                                break readInputArray;
                            // 18 is field 2, length-delimited: (2 << 3) | 2.
                            case 18:
                                break readDelimiter;
                            default:
                                break;
                        }
                        // parseUnknownField keeps the field in unknownFields and returns false
                        // only for an end-group tag, which ends the message.
                        if (parseUnknownField(input, unknownFields,
                                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (mode == 0) {
                            continue;
                        }
                    }
                    Instrumentation$ExpressionNode$Builder subBuilder = null;
                    // If field 1 already appeared, the new occurrence is merged into the earlier
                    // one instead of replacing it, as protobuf requires for embedded messages; a
                    // node with only field a followed by one with only field b ends up holding
                    // both.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        subBuilder = inputArray_.toBuilder();
                    }
					inputArray_ = input.readMessage(
							Instrumentation$ExpressionNode.PARSER,
							extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(inputArray_);
                        inputArray_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000001;
                    if (mode == 0) {
                        continue;
                    }
                }
                bitField0_ |= 0x00000002;
                // Raw bytes are kept; UTF-8 decoding is deferred to getDelimiter.
                delimiter_ = input.readBytes();
            } while (mode == 0);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception, so a builder's mergeFrom can still
            // take in what was read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so an unfinished message handed out through the
            // exception still has its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
        return Instrumentation.operatorMergeDescriptor();
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
        return Instrumentation.operatorMergeFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                    Instrumentation$Operator$Merge.class, Instrumentation$Operator$Merge$Builder.class);
    }
    
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser instance.
     */
    public static Parser<Instrumentation$Operator$Merge> PARSER = new Instrumentation$Operator$Merge$1();
    
    public com.google.protobuf.Parser<Instrumentation$Operator$Merge> getParserForType() {
        return PARSER;
    }
    
    /**
     * Presence bits: 0x1 for inputArray_, 0x2 for delimiter_. Only parsing and the builder's
     * assignBitField0 set them.
     */
    private int bitField0_;
    public static final int INPUTARRAY_FIELD_NUMBER = 1;
    private Instrumentation$ExpressionNode inputArray_;
    
    public boolean hasInputArray() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public Instrumentation$ExpressionNode getInputArray() {
        return inputArray_;
    }
    
    public Instrumentation$ExpressionNodeOrBuilder getInputArrayOrBuilder() {
        return inputArray_;
    }
    public static final int DELIMITER_FIELD_NUMBER = 2;
    private Object delimiter_;
    
    public boolean hasDelimiter() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * A ByteString is decoded on each call until it proves valid UTF-8, and only then is the
     * String cached. Bytes that are not valid UTF-8 are never replaced, so getDelimiterBytes still
     * returns them unchanged.
     */
    public String getDelimiter() {
        Object ref = delimiter_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                delimiter_ = s;
            }
            return s;
        }
    }
    
    /**
     * This is the reverse conversion, caching the encoded bytes. After a call delimiter_ holds a
     * ByteString, so the next getDelimiter decodes again.
     */
    public com.google.protobuf.ByteString
        getDelimiterBytes() {
        Object ref = delimiter_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            delimiter_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }
    
    private void initFields() {
        // The shared default ExpressionNode, not null, so getInputArray is safe to call on a
        // message that lacks the field.
        inputArray_ = Instrumentation$ExpressionNode.getDefaultInstance();
        delimiter_ = "";
    }
    /**
     * -1 means not yet checked, 0 uninitialized, 1 initialized.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        // Both fields are required. The nested node must also pass its own check, so a missing
        // required field deep inside makes this message uninitialized too.
        if (!hasInputArray()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDelimiter()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getInputArray().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Computing the size first caches it here and in the nested node, whose length prefix
        // writeMessage needs.
        getSerializedSize();
        // Fields are written in field-number order and only when their presence bit is set;
        // unknown fields follow last.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, inputArray_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getDelimiterBytes());
        }
        getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not computed yet; later calls return the cached total.
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // The tag, the length prefix and the nested node's own size all count toward the
            // total.
            size += CodedOutputStream
                .computeMessageSize(1, inputArray_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                .computeBytesSize(2, getDelimiterBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Delegates to GeneratedMessage, which substitutes its own serialized form for Java
        // serialization.
        return super.writeReplace();
    }
    
    public static Instrumentation$Operator$Merge parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$Operator$Merge parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$Operator$Merge parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$Operator$Merge parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$Operator$Merge parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$Operator$Merge parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Instrumentation$Operator$Merge parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static Instrumentation$Operator$Merge parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Instrumentation$Operator$Merge parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$Operator$Merge parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Instrumentation$Operator$Merge$Builder newBuilder() { return Instrumentation$Operator$Merge$Builder.create(); }
    public Instrumentation$Operator$Merge$Builder newBuilderForType() { return newBuilder(); }
    public static Instrumentation$Operator$Merge$Builder newBuilder(Instrumentation$Operator$Merge prototype) {
        // The copy starts from an empty builder and merges in the prototype's present fields and
        // unknown fields.
        return newBuilder().mergeFrom(prototype);
    }
    public Instrumentation$Operator$Merge$Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Instrumentation$Operator$Merge$Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
        // The parent lets a builder nested inside another builder report its changes upward.
        Instrumentation$Operator$Merge$Builder builder = new Instrumentation$Operator$Merge$Builder(parent, null);
        return builder;
    }

    /**
     * The marker argument is not used; it only gives this constructor a distinct signature for
     * callers in this package.
     */
    Instrumentation$Operator$Merge(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            Instrumentation$1 marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes the inherited alwaysUseFieldBuilders flag to code outside the class.
        return alwaysUseFieldBuilders;
    }

    Instrumentation$Operator$Merge(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
        this(builder);
    }

    // Field accessors used by the builder.
    static Instrumentation$ExpressionNode assignInputArray(Instrumentation$Operator$Merge message,
            Instrumentation$ExpressionNode value) {
        // Each helper returns the value it assigned, so the builder can use the call as an
        // expression.
        message.inputArray_ = value;
        return value;
    }

    static Object assignDelimiter(Instrumentation$Operator$Merge message, Object value) {
        message.delimiter_ = value;
        return value;
    }

    /**
     * Replaces the whole presence mask, so the caller must pass every bit it wants set.
     */
    static int assignBitField0(Instrumentation$Operator$Merge message, int value) {
        message.bitField0_ = value;
        return value;
    }

    static Object delimiterOf(Instrumentation$Operator$Merge message) {
        return message.delimiter_;
    }

    static {
        // The default instance has no presence bits set, so hasInputArray and hasDelimiter are
        // both false on it, though its getters return defaults.
        defaultInstance = new Instrumentation$Operator$Merge(true);
        defaultInstance.initFields();
    }
}
