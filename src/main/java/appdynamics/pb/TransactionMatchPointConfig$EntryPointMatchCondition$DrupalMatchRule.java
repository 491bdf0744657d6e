/*
 * Immutable DrupalMatchRule message with one optional field, pageCallbackName, which is field 1
 * and holds a nested StringMatchCondition. Instances come from two paths. The wire-parsing
 * constructor is one; the static parseFrom methods reach the wire format through PARSER. The other
 * is the builder, whose buildPartial fills the fields through the static _access$5202 and
 * _access$5302 setters. Bit 0 of bitField0_ tells whether the field is present, and writeTo and
 * getSerializedSize emit field 1 only when it is. The initialization check and the serialized size
 * are computed once and cached, with -1 meaning not yet computed.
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

public final class TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule extends GeneratedMessage implements TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder {
    /**
     * Shared empty instance. Its constructor skips field setup, and the static block below fills
     * the nested field with its default.
     */
    private static final TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(true);
    private final UnknownFieldSet unknownFields;
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates here, and so does the
     * builder's stream merge.
     */
    public static Parser<TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule> PARSER = new TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$1();
    private int bitField0_;
    /**
     * Field number of pageCallbackName; on the wire it appears as tag 10.
     */
    public static final int PAGECALLBACKNAME_FIELD_NUMBER = 1;
    private Common$StringMatchCondition pageCallbackName_;
    /**
     * Cached isInitialized result: -1 means unknown, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    static {
        // Runs after the default instance is created, so that instance's nested field is the
        // StringMatchCondition default instead of null.
        defaultInstance.initFields();
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Builder path. The caches start unset and the unknown fields are taken from the builder;
     * buildPartial fills the field values afterwards through the static setters.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; the flag argument is not read.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule getDefaultInstance() {
        return defaultInstance;
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input or until a tag is declined by parseUnknownField. It fills
     * pageCallbackName_ for tag 10 and collects every other field into unknownFields2. The finally
     * block stores the unknown fields even when parsing fails, so the message attached to a thrown
     * exception carries them.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int counter = ResultSets.counter;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts the field at its default instance, so input without field 1 leaves a non-null
        // value.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 at the end of input.
                int tag = input.readTag();
                readField: {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (counter != 0) {
                                break;
                            }
                            continue;
                        // Tag 10 is (1 << 3) | 2, that is, field number 1 with the
                        // length-delimited wire type used for nested messages.
                        case 10:
                            break readField;
                        default:
                            break;
                    }
                    // Unrecognized fields are kept in unknownFields2; a false return ends the
                    // loop.
                    if (parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (counter == 0) {
                        continue;
                    }
                }
                // tag 10: field 1 (pageCallbackName), merged into any value already read
                Common$StringMatchCondition$Builder subBuilder = null;
                // If field 1 already appeared earlier in the input, the new occurrence is merged
                // into the earlier one rather than replacing it.
                if ((this.bitField0_ & 1) == 1) {
                    subBuilder = this.pageCallbackName_.toBuilder();
                }
                this.pageCallbackName_ = (Common$StringMatchCondition) input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeFrom(this.pageCallbackName_);
                    this.pageCallbackName_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 1;
            } while (counter == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as the builder's stream merge can
            // keep what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
            // message text.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TransactionMatchPointConfig._access$4500();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransactionMatchPointConfig._access$4600().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder.class);
    }

    public Parser<TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule> getParserForType() {
        return PARSER;
    }

    /**
     * Presence comes only from bit 0, not from comparing the value with the default.
     */
    public boolean hasPageCallbackName() {
        return (this.bitField0_ & 1) == 1;
    }

    public Common$StringMatchCondition getPageCallbackName() {
        return this.pageCallbackName_;
    }

    public Common$StringMatchConditionOrBuilder getPageCallbackNameOrBuilder() {
        return this.pageCallbackName_;
    }

    private void initFields() {
        this.pageCallbackName_ = Common$StringMatchCondition.getDefaultInstance();
    }

    /**
     * Computes once and caches the result. The message is initialized unless the field is set and
     * its nested condition fails its own check.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasPageCallbackName() || getPageCallbackName().isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    /**
     * getSerializedSize is called first so that sizes are cached before writing. Field 1 is
     * written only when bit 0 is set, and any unknown fields follow it.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.pageCallbackName_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: a set nested condition with a 5-byte body costs 1 byte of tag, 1 byte of length and
     * 5 bytes of body, 7 in total, plus the size of the unknown fields.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.pageCallbackName_);
        }
        int size2 = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parse method below delegates to PARSER; the delimited forms expect a varint length
     * prefix before the message.
     */
    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(data);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(data);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(InputStream input) throws IOException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(input);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseDelimitedFrom(InputStream input) throws IOException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseDelimitedFrom(input);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(CodedInputStream input) throws IOException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(input);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder newBuilder() {
        return TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder.create();
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Builder pre-filled by merging prototype, so a set field in prototype is copied and its
     * unknown fields carry over.
     */
    public static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Builder tied to a parent, for use inside an enclosing message's builder.
     */
    protected TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder(parent, null);
    }

    /**
     * Delegates to the parsing constructor; the third argument is not used.
     */
    TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 o) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes GeneratedMessage.alwaysUseFieldBuilders to the builder's
     * maybeForceBuilderInitialization.
     */
    static boolean _access$5000() {
        return alwaysUseFieldBuilders;
    }

    TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(GeneratedMessage.Builder<?> builder, TransactionMatchPointConfig$1 o) {
        this(builder);
    }

    /**
     * Static setter that the builder's buildPartial uses to store the nested value on a freshly
     * created message.
     */
    static Common$StringMatchCondition _access$5202(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule rule, Common$StringMatchCondition value) {
        rule.pageCallbackName_ = value;
        return value;
    }

    /**
     * Static setter that buildPartial calls last to install the presence bits.
     */
    static int _access$5302(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule rule, int value) {
        rule.bitField0_ = value;
        return value;
    }
}
