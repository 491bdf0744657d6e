/*
 * Immutable protocol buffer message that holds a required ExpressionNode input, a required regex
 * string and a repeated list of unsigned group numbers. Instances come from three places: a
 * Builder (through the package-private constructor and the _access$ setters, which write the
 * fields and presence bits directly), PARSER (which runs the stream-reading constructor), or the
 * static default instance. bitField0_ records which required fields are present; isInitialized,
 * writeTo and getSerializedSize all consult it. The regex is held as either a String or a
 * ByteString and is converted lazily in whichever direction a getter needs.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Operator$RegexCapture extends
        GeneratedMessage implements
        Instrumentation$Operator$RegexCaptureOrBuilder {
    // Use RegexCapture.newBuilder() to construct.
    private Instrumentation$Operator$RegexCapture(
            GeneratedMessage.Builder<?> builder) {
        // Keeps the builder's unknown fields so that writeTo emits them again.
        super((GeneratedMessage.Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private Instrumentation$Operator$RegexCapture(
            boolean noInit) {
        // Used only for the default instance, whose fields are then filled by initFields in the
        // static block.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final Instrumentation$Operator$RegexCapture defaultInstance;

    public static Instrumentation$Operator$RegexCapture getDefaultInstance() {
        return defaultInstance;
    }

    public Instrumentation$Operator$RegexCapture getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Instrumentation$Operator$RegexCapture(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields absent from the stream read as the default
        // ExpressionNode, an empty string and an empty list rather than null.
        initFields();
        // Bit 0x4 here records whether regexGroups_ has been replaced by a fresh modifiable
        // ArrayList during this parse; it is local and separate from bitField0_.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, ORed with the wire type: 10
                // is field 1 length-delimited, 18 is field 2, 24 is field 3 as a single varint and
                // 26 is field 3 packed; readTag returns 0 at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown fields are kept in unknownFields; a false result (an end-group
                        // tag) ends this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        Instrumentation$ExpressionNode$Builder subBuilder = null;
                        // If input already appeared earlier in the stream, the new occurrence is
                        // merged into the earlier one instead of replacing it.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = input_.toBuilder();
                        }
                        input_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(input_);
                            input_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        // Raw bytes are stored without UTF-8 checking; getRegex decodes them on
                        // demand.
                        regex_ = input.readBytes();
                        break;
                    }
                    case 24: {
                        // Unpacked form, one value per tag; the list is created on the first
                        // element so the shared empty list from initFields is never modified.
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            regexGroups_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        regexGroups_.add(input.readUInt32());
                        break;
                    }
                    case 26: {
                        // Packed form: a length prefix followed by back-to-back varints, with
                        // pushLimit confining the reads to those bytes; for example, bytes 26 02
                        // 01 03 add groups 1 and 3.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // A zero-length packed block leaves the list as the empty default.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                            regexGroups_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            regexGroups_.add(input.readUInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is attached, so callers can see what was decoded before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the list is frozen and unknown fields are
            // stored even in the unfinished message carried by the exception.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                regexGroups_ = Collections.unmodifiableList(regexGroups_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Instrumentation._access$9400();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Reflection-based field access maps the descriptor's fields onto this class and its
        // Builder.
        return Instrumentation._access$9500()
                .ensureFieldAccessorsInitialized(
                        Instrumentation$Operator$RegexCapture.class, Instrumentation$Operator$RegexCapture$Builder.class);
    }

    public static Parser<Instrumentation$Operator$RegexCapture> PARSER =
            new Instrumentation$Operator$RegexCapture$1();

    @java.lang.Override
    public Parser<Instrumentation$Operator$RegexCapture> getParserForType() {
        return PARSER;
    }

    private int bitField0_;
    public static final int INPUT_FIELD_NUMBER = 1;
    private Instrumentation$ExpressionNode input_;
    /**
     * <code>required ExpressionNode input = 1;</code>
     */
    public boolean hasInput() {
        // Set by parsing field 1 or by the builder through the bitField0_ setter.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required ExpressionNode input = 1;</code>
     */
    public Instrumentation$ExpressionNode getInput() {
        // When input was never set, this returns the default ExpressionNode, not null.
        return input_;
    }
    /**
     * <code>required ExpressionNode input = 1;</code>
     */
    public Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder() {
        return input_;
    }

    public static final int REGEX_FIELD_NUMBER = 2;
    private Object regex_;
    /**
     * <code>required string regex = 2;</code>
     */
    public boolean hasRegex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string regex = 2;</code>
     */
    public String getRegex() {
        Object ref = regex_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Only valid UTF-8 is cached as a String; invalid input is decoded again on each call,
            // and its original bytes stay in place for getRegexBytes and writeTo.
            if (bs.isValidUtf8()) {
                regex_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string regex = 2;</code>
     */
    public ByteString
    getRegexBytes() {
        Object ref = regex_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // The encoded form replaces the String, so regex_ holds whichever representation was
            // last requested.
            regex_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REGEXGROUPS_FIELD_NUMBER = 3;
    private List<Integer> regexGroups_;
    /**
     * <code>repeated uint32 regexGroups = 3;</code>
     */
    public List<Integer>
    getRegexGroupsList() {
        return regexGroups_;
    }
    /**
     * <code>repeated uint32 regexGroups = 3;</code>
     */
    public int getRegexGroupsCount() {
        return regexGroups_.size();
    }
    /**
     * <code>repeated uint32 regexGroups = 3;</code>
     */
    public int getRegexGroups(int index) {
        // Unboxes the stored Integer; an index outside 0..count-1 throws as List.get does.
        return regexGroups_.get(index);
    }

    private void initFields() {
        input_ = Instrumentation$ExpressionNode.getDefaultInstance();
        regex_ = "";
        regexGroups_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // -1 means not yet computed, 0 false and 1 true; the result is cached after the first
        // check.
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasInput()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasRegex()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Required fields of the nested input are checked recursively.
        if (!getInput().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and memoizes the sizes of this message and, through computeMessageSize, of the
        // nested input before anything is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, input_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getRegexBytes());
        }
        // Groups are written unpacked, each with its own tag 24, which matches the one tag byte
        // per element counted in getSerializedSize.
        for (int i = 0; i < regexGroups_.size(); i++) {
            output.writeUInt32(3, regexGroups_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, input_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getRegexBytes());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < regexGroups_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeUInt32SizeNoTag(regexGroups_.get(i));
            }
            size += dataSize;
            // Tag 24 fits in one varint byte, so each element adds one; for groups [1, 300] the
            // data is 1 + 2 = 3 bytes, plus 2 tag bytes, giving 5.
            size += 1 * getRegexGroupsList().size();
        }
        size += getUnknownFields().getSerializedSize();
        // Later calls return this cached value without recomputing it.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialization is delegated to the superclass replacement object.
        return super.writeReplace();
    }

    public static Instrumentation$Operator$RegexCapture parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER, which rejects any result whose
        // isInitialized check fails.
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Instrumentation$Operator$RegexCapture parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first, so several messages can follow one another on the
        // same stream.
        return PARSER.parseDelimitedFrom(input);
    }
    public static Instrumentation$Operator$RegexCapture parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$Operator$RegexCapture parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$Operator$RegexCapture$Builder newBuilder() { return Instrumentation$Operator$RegexCapture$Builder.create(); }
    public Instrumentation$Operator$RegexCapture$Builder newBuilderForType() { return newBuilder(); }
    public static Instrumentation$Operator$RegexCapture$Builder newBuilder(Instrumentation$Operator$RegexCapture prototype) {
        // Copies the prototype's fields into a fresh builder; toBuilder relies on this.
        return newBuilder().mergeFrom(prototype);
    }
    public Instrumentation$Operator$RegexCapture$Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Instrumentation$Operator$RegexCapture$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Builder attached to a parent, used when this message is edited as a field inside an
        // enclosing builder.
        Instrumentation$Operator$RegexCapture$Builder builder = new Instrumentation$Operator$RegexCapture$Builder(parent, null);
        return builder;
    }

    // Entry points and field accessors used by the parser and builder classes.
    Instrumentation$Operator$RegexCapture(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            Instrumentation$1 unused) throws InvalidProtocolBufferException {
        // Lets the parser class in this package reach the private stream constructor; the third
        // argument is ignored.
        this(input, extensionRegistry);
    }

    static boolean _access$9900() {
        // Exposes the inherited alwaysUseFieldBuilders flag to the builder.
        return alwaysUseFieldBuilders;
    }

    Instrumentation$Operator$RegexCapture(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
        this(builder);
    }

    static Instrumentation$ExpressionNode _access$10102(Instrumentation$Operator$RegexCapture capture,
            Instrumentation$ExpressionNode input_) {
        // The builder's setters write fields straight into a new message, and each returns the
        // value it assigned.
        capture.input_ = input_;
        return input_;
    }

    static Object _access$10202(Instrumentation$Operator$RegexCapture capture, Object regex_) {
        capture.regex_ = regex_;
        return regex_;
    }

    static List _access$10302(Instrumentation$Operator$RegexCapture capture, List regexGroups_) {
        capture.regexGroups_ = regexGroups_;
        return regexGroups_;
    }

    static int _access$10402(Instrumentation$Operator$RegexCapture capture, int bitField0_) {
        // The caller supplies the presence bits that hasInput and hasRegex later read.
        capture.bitField0_ = bitField0_;
        return bitField0_;
    }

    static Object _access$10200(Instrumentation$Operator$RegexCapture capture) {
        // Returns regex_ in its current form, either a String or a ByteString.
        return capture.regex_;
    }

    static List _access$10300(Instrumentation$Operator$RegexCapture capture) {
        return capture.regexGroups_;
    }

    static {
        // With every field at its default and bitField0_ zero, hasInput and hasRegex are false, so
        // isInitialized on the default instance returns false.
        defaultInstance = new Instrumentation$Operator$RegexCapture(true);
        defaultInstance.initFields();
    }
}
