/*
 * Immutable rule message with one optional StringMatchCondition field, pageTemplateName (field
 * number 1), plus any unknown fields met while parsing. Instances come from three places: the
 * builder's buildPartial, the stream-reading constructor, or, for the shared empty instance, the
 * static initializer. Presence is kept in bit 0x1 of bitField0_, and both writeTo and
 * getSerializedSize emit the field only when that bit is set. isInitialized and getSerializedSize
 * store their results in memo fields, so a change to the fields after the first call would not be
 * reflected.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule extends GeneratedMessage
        implements TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder {
    // Use newBuilder() to construct.
    private TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(final GeneratedMessage.Builder<?> builder) {
        // Field values are not read from the builder here; buildPartial fills them in afterwards
        // through the two static setters.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block for the default instance, whose field is then filled by
     * initFields.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(final boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty instance; the builder's typed mergeFrom compares against it by identity.
     */
    private static final TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule defaultInstance;

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule getDefaultInstance() { return defaultInstance; }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule getDefaultInstanceForType() { return defaultInstance; }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

    private TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int counter = ResultSets.counter;

        // Runs first so that input without field 1 leaves the default instance rather than null.
        initFields();
        int mutable_bitField0_ = 0;
        // Unknown fields gather in a builder and are frozen in the finally block even when parsing
        // fails, so the unfinished message attached to the exception carries them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads fields until the end of input (tag 0) or an unparseable field.
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readField: {
                    switch (tag) {
                        // Tag 0 means the input has no more fields.
                        case 0:
                            done = true;
                            if (counter != 0) {
                                break;
                            }
                            continue;
                        // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                        // It is the only tag read into pageTemplateName.
                        case 10:
                            break readField;
                        default:
                            break;
                    }
                    // Any other tag is stored as an unknown field so it is written back out by
                    // writeTo; a false return marks the end of this message's data.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (counter == 0) {
                        continue;
                    }
                }
                Common$StringMatchCondition$Builder subBuilder = null;
                // A repeated field 1 is merged into the earlier value instead of replacing it.
                // Example: two chunks setting different subfields give one condition holding both.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = pageTemplateName_.toBuilder();
                }
                pageTemplateName_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeFrom(pageTemplateName_);
                    pageTemplateName_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000001;
            } while (counter == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so the builder's stream merge can recover the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped in the protocol exception type, also carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return TransactionMatchPointConfig._access$5400();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() { return TransactionMatchPointConfig._access$5500().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder.class); }

    /**
     * Every static parseFrom and parseDelimitedFrom overload below goes through this parser, as
     * does the builder's stream merge.
     */
    public static com.google.protobuf.Parser<TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule> PARSER = new TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$1();

    @Override
    public com.google.protobuf.Parser<TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule> getParserForType() { return PARSER; }

    private int bitField0_;
    // optional StringMatchCondition pageTemplateName = 1;
    public static final int PAGETEMPLATENAME_FIELD_NUMBER = 1;
    private Common$StringMatchCondition pageTemplateName_;

    public boolean hasPageTemplateName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Common$StringMatchCondition getPageTemplateName() {
        // When hasPageTemplateName is false this is the default value supplied by initFields or
        // the builder, not null.
        return pageTemplateName_;
    }

    public Common$StringMatchConditionOrBuilder getPageTemplateNameOrBuilder() {
        return pageTemplateName_;
    }

    private void initFields() { pageTemplateName_ = Common$StringMatchCondition.getDefaultInstance(); }

    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (hasPageTemplateName()) {
            if (!getPageTemplateName().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first also fills the nested message's stored size, which its length
        // prefix uses.
        getSerializedSize();
        // An unset field writes no bytes at all.
        if (((bitField0_ & 0x00000001) == 0x00000001)) output.writeMessage(1, pageTemplateName_);

        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: a present nested condition of 5 bytes costs 1 tag byte plus 1 length byte plus
        // 5, which is 7 bytes, with the unknown fields' size added after.
        if (((bitField0_ & 0x00000001) == 0x00000001)) size += CodedOutputStream.computeMessageSize(1, pageTemplateName_);

        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException { return super.writeReplace(); }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(
            ByteString data) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(byte[] data) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A varint length prefix is read first, so several messages can be read one after another from
     * one stream.
     */
    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseDelimitedFrom(java.io.InputStream input) throws IOException { return PARSER.parseDelimitedFrom(input); }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(
            CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder newBuilder() { return TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder.create(); }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder newBuilderForType() { return newBuilder(); }

    /**
     * Copies only the prototype's present field and its unknown fields into a fresh builder.
     */
    public static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule prototype) { return newBuilder().mergeFrom(prototype); }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder newBuilderForType(BuilderParent parent) {
        // The builder is attached to parent, so its changes are reported to the enclosing builder.
        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder builder = new TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder(parent, null);
        return builder;
    }

    TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 ignored) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$5900() {
        // Read by the builder's maybeForceBuilderInitialization to decide on eager field-builder
        // creation.
        return alwaysUseFieldBuilders;
    }

    TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(GeneratedMessage.Builder<?> builder,
            TransactionMatchPointConfig$1 ignored) {
        this(builder);
    }

    static Common$StringMatchCondition _access$6102(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule rule,
            Common$StringMatchCondition value) {
        // Static setter used by the builder's buildPartial to fill the field after construction;
        // it returns the value it assigned.
        rule.pageTemplateName_ = value;
        return value;
    }

    static int _access$6202(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule rule,
            int bits) {
        // Sets the presence bits, also from buildPartial, after the field value.
        rule.bitField0_ = bits;
        return bits;
    }

    static {
        // Built without parsing or a builder; bitField0_ stays 0, so the default has no field
        // present and its value is the nested default instance.
        defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(true);
        defaultInstance.initFields();
    }
}
