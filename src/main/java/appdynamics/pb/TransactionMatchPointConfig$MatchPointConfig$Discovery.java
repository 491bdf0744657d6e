/*
 * Immutable protocol buffer message that holds a discovery setting: a required boolean flag, a
 * required nested naming-scheme message and a repeated list of exclusion match conditions. Bytes
 * come in through PARSER or the static parseFrom helpers, which run the private stream
 * constructor. That constructor fills the fields, records which singular fields arrived in
 * bitField0_, and keeps unrecognised input in unknownFields. isInitialized, writeTo and
 * getSerializedSize all read the same presence bits, and the first and last cache their results
 * per instance. Package-level static setters let other classes in the package write the private
 * fields directly.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class TransactionMatchPointConfig$MatchPointConfig$Discovery extends
        GeneratedMessage implements
        TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder {
    // Use Discovery.newBuilder() to construct.
    private TransactionMatchPointConfig$MatchPointConfig$Discovery(GeneratedMessage.Builder<?> builder) {
        // The unknown fields collected by the builder are kept so that writeTo emits them again.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used by the static block to make the default instance; the fields keep their Java defaults
     * until initFields runs.
     */
    private TransactionMatchPointConfig$MatchPointConfig$Discovery(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message with every field at its default and no presence bits set.
     */
    private static final TransactionMatchPointConfig$MatchPointConfig$Discovery defaultInstance;
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TransactionMatchPointConfig$MatchPointConfig$Discovery getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    // Reads the wire format; tags 8, 18 and 26 carry fields 1, 2 and 3.
    private TransactionMatchPointConfig$MatchPointConfig$Discovery(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first, so a field absent from the input still reads as false, the default
        // naming scheme or an empty list.
        initFields();
        // Records which repeated lists this constructor has swapped for its own mutable ArrayList;
        // bit 0x4 stands for excludes.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag marks the end of the input or of the enclosing length-delimited
                    // message.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are copied into the unknown-field builder; a false
                        // return (an end-group tag) also stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 shifted left three bits with wire type 0, a varint read as
                    // a bool.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        enabled_ = input.readBool();
                        break;
                    }
                    case 18: {
                        TransactionMatchPointConfig$NamingScheme$Builder subBuilder = null;
                        // If field 2 already appeared earlier in the same input, the new
                        // occurrence is merged into the earlier one instead of replacing it.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = namingScheme_.toBuilder();
                        }
                        namingScheme_ = input.readMessage(TransactionMatchPointConfig$NamingScheme.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(namingScheme_);
                            namingScheme_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        // The list is created lazily because initFields left the shared immutable
                        // emptyList in place, and that list can't be added to.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            excludes_ = new ArrayList<TransactionMatchPointConfig$EntryPointMatchCondition>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        excludes_.add(input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message is attached to the exception so callers can see what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so every parse error surfaces as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, and freezes the list only if this constructor
            // created it; the emptyList default is already immutable.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                excludes_ = Collections.unmodifiableList(excludes_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor and the accessor table both come from static accessors on the outer
        // TransactionMatchPointConfig class.
        return TransactionMatchPointConfig._access$11800();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return TransactionMatchPointConfig._access$11900()
                .ensureFieldAccessorsInitialized(
                        TransactionMatchPointConfig$MatchPointConfig$Discovery.class, TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder.class);
    }

    /**
     * parsePartialFrom skips the required-field check; the parseFrom helpers use AbstractParser
     * methods that throw when isInitialized is false.
     */
    public static Parser<TransactionMatchPointConfig$MatchPointConfig$Discovery> PARSER =
            new AbstractParser<TransactionMatchPointConfig$MatchPointConfig$Discovery>() {
                public TransactionMatchPointConfig$MatchPointConfig$Discovery parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new TransactionMatchPointConfig$MatchPointConfig$Discovery(input, extensionRegistry);
                }
            };

    @Override
    public Parser<TransactionMatchPointConfig$MatchPointConfig$Discovery> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 for enabled and 0x2 for namingScheme; excludes has no bit and is judged
     * by its size.
     */
    private int bitField0_;
    public static final int ENABLED_FIELD_NUMBER = 1;
    private boolean enabled_;
    public boolean hasEnabled() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns false when the field is unset, so hasEnabled is needed to tell an explicit false
     * from an absent field.
     */
    public boolean getEnabled() {
        return enabled_;
    }

    public static final int NAMINGSCHEME_FIELD_NUMBER = 2;
    private TransactionMatchPointConfig$NamingScheme namingScheme_;
    public boolean hasNamingScheme() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Not null after construction; when the field is unset it holds the NamingScheme default
     * instance.
     */
    public TransactionMatchPointConfig$NamingScheme getNamingScheme() {
        return namingScheme_;
    }
    public TransactionMatchPointConfig$NamingSchemeOrBuilder getNamingSchemeOrBuilder() {
        return namingScheme_;
    }

    public static final int EXCLUDES_FIELD_NUMBER = 3;
    /**
     * After parsing this is either the immutable empty list or an unmodifiable wrapper, so callers
     * can't change it.
     */
    private List<TransactionMatchPointConfig$EntryPointMatchCondition> excludes_;
    public List<TransactionMatchPointConfig$EntryPointMatchCondition> getExcludesList() {
        return excludes_;
    }
    public List<? extends TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder>
    getExcludesOrBuilderList() {
        return excludes_;
    }
    public int getExcludesCount() {
        return excludes_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getExcludesCount() - 1.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition getExcludes(int index) {
        return excludes_.get(index);
    }
    public TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder getExcludesOrBuilder(
            int index) {
        return excludes_.get(index);
    }

    private void initFields() {
        enabled_ = false;
        namingScheme_ = TransactionMatchPointConfig$NamingScheme.getDefaultInstance();
        excludes_ = Collections.emptyList();
    }
    /**
     * Cached tri-state: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Fields 1 and 2 are required, so a message missing either one is incomplete even when
        // every exclusion is complete.
        if (!hasEnabled()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasNamingScheme()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getNamingScheme().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Each exclusion must be complete in turn; an empty list passes.
        for (int i = 0; i < getExcludesCount(); i++) {
            if (!getExcludes(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size caches of this message and its nested messages before writing, since
        // writeMessage prefixes each nested message with its length.
        getSerializedSize();
        // Fields go out in field-number order, followed by the preserved unknown fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBool(1, enabled_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, namingScheme_);
        }
        for (int i = 0; i < excludes_.size(); i++) {
            output.writeMessage(3, excludes_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Cached after the first call; -1 means the size has not been computed yet.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Example: enabled=true costs 2 bytes, one tag byte (8) and one value byte; a 5-byte
            // naming scheme costs 1 tag byte, 1 length byte and 5 body bytes, so 7.
            size += CodedOutputStream
                    .computeBoolSize(1, enabled_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, namingScheme_);
        }
        for (int i = 0; i < excludes_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, excludes_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Defers to GeneratedMessage, which stands in a serialized-bytes form of the message for
        // Java serialization.
        return super.writeReplace();
    }

    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * The delimited variants first read a varint length, so several messages can follow one
     * another in one stream.
     */
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * create() gives an empty builder; newBuilder(prototype) copies the prototype's fields in
     * through mergeFrom.
     */
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder newBuilder() { return TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder.create(); }
    @Override
    public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder newBuilderForType() { return newBuilder(); }
    public static TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder newBuilder(TransactionMatchPointConfig$MatchPointConfig$Discovery prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // The builder is tied to a parent builder, so it can be used when this message is edited
        // as a nested field.
        TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder builder = new TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder(parent, null);
        return builder;
    }

    /**
     * Package-visible constructor that forwards to the private stream parser; the last argument is
     * not read.
     */
    TransactionMatchPointConfig$MatchPointConfig$Discovery(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            TransactionMatchPointConfig$1 ignored) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Gives other classes in the package the inherited alwaysUseFieldBuilders flag.
     */
    static boolean _access$12300() {
        return alwaysUseFieldBuilders;
    }

    TransactionMatchPointConfig$MatchPointConfig$Discovery(GeneratedMessage.Builder builder,
            TransactionMatchPointConfig$1 ignored) {
        this(builder);
    }

    /**
     * Package-level setters write the private fields directly and return the value written; the
     * value passed to _access$12802 decides which has methods report true.
     */
    static boolean _access$12502(TransactionMatchPointConfig$MatchPointConfig$Discovery discovery, boolean value) {
        discovery.enabled_ = value;
        return value;
    }

    static TransactionMatchPointConfig$NamingScheme _access$12602(TransactionMatchPointConfig$MatchPointConfig$Discovery discovery,
            TransactionMatchPointConfig$NamingScheme value) {
        discovery.namingScheme_ = value;
        return value;
    }

    static List _access$12702(TransactionMatchPointConfig$MatchPointConfig$Discovery discovery, List value) {
        discovery.excludes_ = value;
        return value;
    }

    static int _access$12802(TransactionMatchPointConfig$MatchPointConfig$Discovery discovery, int value) {
        discovery.bitField0_ = value;
        return value;
    }

    /**
     * Reads the excludes list directly, without the public getter.
     */
    static List _access$12700(TransactionMatchPointConfig$MatchPointConfig$Discovery discovery) {
        return discovery.excludes_;
    }

    static boolean _access$12900() {
        return alwaysUseFieldBuilders;
    }

    static {
        // initFields is needed because the noInit constructor leaves namingScheme_ and excludes_
        // null.
        defaultInstance = new TransactionMatchPointConfig$MatchPointConfig$Discovery(true);
        defaultInstance.initFields();
    }
}
