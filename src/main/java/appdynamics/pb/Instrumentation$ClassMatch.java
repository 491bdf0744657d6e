/*
 * Immutable protobuf message describing a class match: an optional Type enum as field 1,
 * defaulting to MATCHES_CLASS, and a required StringMatchCondition on the class name as field 2,
 * plus extensions and unknown fields. Messages come either from the builder, which fills fields
 * through the static _access helpers and sets bitField0_ last, or from the stream constructor that
 * PARSER invokes. isInitialized and getSerializedSize cache their results in memo fields, which
 * holds because fields do not change after construction. writeTo and getSerializedSize walk the
 * same present fields in field-number order, then extensions, then unknown fields.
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

public final class Instrumentation$ClassMatch extends GeneratedMessage.ExtendableMessage<Instrumentation$ClassMatch> implements Instrumentation$ClassMatchOrBuilder {
    public static final int CLASSNAMECONDITION_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Shared empty message, built with the no-init constructor and given default values by the
     * static block, with no presence bits set.
     */
    private static final Instrumentation$ClassMatch defaultInstance = new Instrumentation$ClassMatch(true);
    private static final long serialVersionUID = 0L;
    private int bitField0_;
    private Common$StringMatchCondition classNameCondition_;
    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first computes the size.
     */
    private int memoizedSerializedSize = -1;
    public static Parser<Instrumentation$ClassMatch> PARSER = new Instrumentation$ClassMatch$1();
    private Instrumentation$ClassMatch$Type type_;
    private final UnknownFieldSet unknownFields;

    private Instrumentation$ClassMatch(GeneratedMessage.ExtendableBuilder<Instrumentation$ClassMatch, ?> builder) {
        super(builder);
        // Field values are not set here; buildPartial assigns them afterwards through the _access
        // helpers.
        this.unknownFields = builder.getUnknownFields();
    }

    private Instrumentation$ClassMatch(boolean noInit) {
        // Used only for defaultInstance; the flag is ignored and fields stay unset until
        // initFields runs.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Instrumentation$ClassMatch getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Instrumentation$ClassMatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Instrumentation$ClassMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int counter = ResultSets.counter;
        // Defaults are set first so fields absent from the input read as MATCHES_CLASS and the
        // default condition.
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            int done = 0;
            do {
                if (done != 0) {
                    return;
                }
                // A tag combines field number and wire type as (number << 3) | type: 8 is field 1
                // as a varint, 18 is field 2 length-delimited, and 0 means end of input.
                int tag = input.readTag();
                toCondition:
                {
                    toType:
                    {
                        switch (tag) {
                            case 0:
                                done = 1;
                                if (counter != 0) {
                                    break;
                                }
                                continue;
                            case 8:
                                break toType;
                            case 18:
                                break toCondition;
                            default:
                                break;
                        }
                        // Other tags are kept as unknown fields or extensions; parseUnknownField
                        // returning false, as for an end-group tag, stops the parse.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = 1;
                        if (counter == 0) {
                            continue;
                        }
                    }
                    int rawValue = input.readEnum();
                    // A number outside the known enum yields null and is stored as an unknown
                    // varint under field 1 instead, so it survives reserialization while type_
                    // keeps its default.
                    Instrumentation$ClassMatch$Type type = Instrumentation$ClassMatch$Type.valueOf(rawValue);
                    if (type == null) {
                        unknownFieldsBuilder.mergeVarintField(1, rawValue);
                        if (counter == 0) {
                            continue;
                        }
                    }
                    this.bitField0_ |= 1;
                    this.type_ = type;
                    if (counter == 0) {
                        continue;
                    }
                }
                Common$StringMatchCondition$Builder conditionBuilder = null;
                // A repeated field 2 is merged into the earlier value rather than replacing it,
                // following protobuf's rule for embedded messages.
                if ((this.bitField0_ & 0x2) == 2) {
                    conditionBuilder = this.classNameCondition_.toBuilder();
                }
                this.classNameCondition_ = ((Common$StringMatchCondition) input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry));
                if (conditionBuilder != null) {
                    conditionBuilder.mergeFrom(this.classNameCondition_);
                    this.classNameCondition_ = conditionBuilder.buildPartial();
                }
                this.bitField0_ |= 2;
            } while (counter == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers such as the
            // builder's stream merge can keep what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped with the same partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message has its unknown
            // fields set and its extensions frozen.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$15200();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$15300().ensureFieldAccessorsInitialized(Instrumentation$ClassMatch.class, Instrumentation$ClassMatch$Builder.class);
    }

    public Parser<Instrumentation$ClassMatch> getParserForType() {
        return PARSER;
    }

    public boolean hasType() {
        return (this.bitField0_ & 0x1) == 1;
    }

    public Instrumentation$ClassMatch$Type getType() {
        return this.type_;
    }

    public boolean hasClassNameCondition() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public Common$StringMatchCondition getClassNameCondition() {
        return this.classNameCondition_;
    }

    public Common$StringMatchConditionOrBuilder getClassNameConditionOrBuilder() {
        // The immutable message itself serves as the read-only view.
        return this.classNameCondition_;
    }

    private void initFields() {
        // Same defaults the builder starts with.
        this.type_ = Instrumentation$ClassMatch$Type.MATCHES_CLASS;
        this.classNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
    }

    public final boolean isInitialized() {
        // For example, the first call on a message lacking field 2 stores 0 and returns false;
        // later calls answer from the cache.
        int cached = this.memoizedIsInitialized;
        if (cached != -1) {
            if (cached == 1) {
                return true;
            }
            return false;
        }
        // classNameCondition is required, and its nested message and any extensions must also be
        // initialized.
        if (!hasClassNameCondition()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getClassNameCondition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first memoizes nested sizes, which writeMessage needs for the length
        // prefix of field 2.
        getSerializedSize();
        GeneratedMessage.ExtendableMessage.ExtensionWriter extensionWriter = newExtensionWriter();
        // Only fields whose presence bit is set are written, so a default type that was never set
        // produces no bytes.
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeMessage(2, this.classNameCondition_);
        }
        // Writes extensions with field numbers below 200, after the regular fields.
        extensionWriter.writeUntil(200, output);
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.classNameCondition_);
        }
        // Extensions and unknown fields count toward the total even when no regular field is
        // present.
        size = size + extensionsSerializedSize() + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates Java serialization to the replacement form provided by GeneratedMessage.
        return super.writeReplace();
    }

    /**
     * Every parseFrom variant goes through PARSER, whose inherited parseFrom rejects a message
     * missing the required condition.
     */
    public static Instrumentation$ClassMatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(data);
    }

    public static Instrumentation$ClassMatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$ClassMatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(data);
    }

    public static Instrumentation$ClassMatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$ClassMatch parseFrom(InputStream input) throws IOException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(input);
    }

    public static Instrumentation$ClassMatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message bytes.
     */
    public static Instrumentation$ClassMatch parseDelimitedFrom(InputStream input) throws IOException {
        return (Instrumentation$ClassMatch) PARSER.parseDelimitedFrom(input);
    }

    public static Instrumentation$ClassMatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Instrumentation$ClassMatch) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Instrumentation$ClassMatch parseFrom(CodedInputStream input) throws IOException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(input);
    }

    public static Instrumentation$ClassMatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Instrumentation$ClassMatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$ClassMatch$Builder newBuilder() {
        return Instrumentation$ClassMatch$Builder.create();
    }

    @Override
    public Instrumentation$ClassMatch$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Instrumentation$ClassMatch$Builder newBuilder(Instrumentation$ClassMatch prototype) {
        // Copies only fields present in prototype, plus its extensions and unknown fields.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Instrumentation$ClassMatch$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Instrumentation$ClassMatch$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new Instrumentation$ClassMatch$Builder(parent, null);
    }

    /**
     * Package-visible entry for PARSER; the third argument is ignored.
     */
    Instrumentation$ClassMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // Accessors used by Instrumentation$ClassMatch$Builder.
    static boolean _access$15700() {
        // Exposes the runtime's alwaysUseFieldBuilders flag to the builder's
        // maybeForceBuilderInitialization.
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-visible entry used by buildPartial; the second argument is ignored.
     */
    Instrumentation$ClassMatch(GeneratedMessage.ExtendableBuilder builder, Instrumentation$1 unused) {
        this(builder);
    }

    /**
     * Setters used by buildPartial on a freshly created message; each returns the value it
     * assigned.
     */
    static Instrumentation$ClassMatch$Type _access$15902(Instrumentation$ClassMatch match, Instrumentation$ClassMatch$Type type) {
        match.type_ = type;
        return type;
    }

    static Common$StringMatchCondition _access$16002(Instrumentation$ClassMatch match, Common$StringMatchCondition classNameCondition) {
        match.classNameCondition_ = classNameCondition;
        return classNameCondition;
    }

    /**
     * Called last in buildPartial so the presence bits match the fields just set.
     */
    static int _access$16102(Instrumentation$ClassMatch match, int bitField0) {
        match.bitField0_ = bitField0;
        return bitField0;
    }

    static {
        // Runs after defaultInstance is created above, giving it its default field values.
        defaultInstance.initFields();
    }
}
