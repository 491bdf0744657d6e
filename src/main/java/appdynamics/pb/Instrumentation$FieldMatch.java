/*
 * Immutable message with one required field, matchCondition (field number 1), plus any unknown
 * fields kept from parsing. There are two ways to fill it. The stream constructor reads tags until
 * the end of input. The builder path constructs an empty message and then sets the value and the
 * presence bits through _access$18802 and _access$18902. Because the message never changes once
 * handed out, isInitialized and getSerializedSize cache their results. Every static parse method
 * delegates to PARSER.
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

public final class Instrumentation$FieldMatch extends GeneratedMessage implements Instrumentation$FieldMatchOrBuilder {

    /**
     * Shared empty message. It is built without a builder, so initFields is what makes
     * getMatchCondition return the StringMatchCondition default instance rather than null.
     */
    private static final Instrumentation$FieldMatch defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * All parseFrom and parseDelimitedFrom overloads and getParserForType go through this parser.
     */
    public static Parser<Instrumentation$FieldMatch> PARSER = new Instrumentation$FieldMatch$1();

    /**
     * Bit 0 set means matchCondition was present on the wire or set through the builder.
     */
    private int bitField0_;
    // required StringMatchCondition matchCondition = 1;
    public static final int MATCHCONDITION_FIELD_NUMBER = 1;
    private Common$StringMatchCondition matchCondition_;
    /**
     * Tri-state cache: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet. The first getSerializedSize call stores the size.
     */
    private int memoizedSerializedSize = -1;
    private final static long serialVersionUID = 0L;

    static {
        defaultInstance = new Instrumentation$FieldMatch(true);
        defaultInstance.initFields();
    }

    private Instrumentation$FieldMatch(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Only the unknown fields come from the builder here. Builder.buildPartial sets the field
        // value and bits afterwards through the static setters.
        this.unknownFields = builder.getUnknownFields();
    }

    private Instrumentation$FieldMatch(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Instrumentation$FieldMatch getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Instrumentation$FieldMatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Instrumentation$FieldMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int counter = ResultSets.counter;
        // Starts the field at its default instance, so a stream without field 1 leaves a non-null
        // value with bit 0 clear.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        if (counter == 0) {
                            continue;
                        }
                    default:
                        // An unrecognized tag is kept in unknownFields. A false return ends
                        // parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (counter == 0) {
                            continue;
                        }
                    // Tag 10 is field number 1 shifted left by 3, combined with wire type 2
                    // (length-delimited), which is the matchCondition message.
                    case 10:
                        break;
                }
                Common$StringMatchCondition$Builder subBuilder = null;
                // A repeated field 1 is merged into the earlier value rather than replacing it.
                // For example, two occurrences that set different subfields of the condition keep
                // both subfields.
                if ((this.bitField0_ & 1) == 1) {
                    subBuilder = this.matchCondition_.toBuilder();
                }
                this.matchCondition_ = (Common$StringMatchCondition) input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeFrom(this.matchCondition_);
                    this.matchCondition_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 1;
            } while (counter == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message to the exception so that Builder.mergeFrom can
            // recover and merge what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException, carrying the
            // same partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message carries the unknown
            // fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$18100();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$18200().ensureFieldAccessorsInitialized(Instrumentation$FieldMatch.class, Instrumentation$FieldMatch$Builder.class);
    }

    public Parser<Instrumentation$FieldMatch> getParserForType() {
        return PARSER;
    }

    public boolean hasMatchCondition() {
        return (this.bitField0_ & 1) == 1;
    }

    public Common$StringMatchCondition getMatchCondition() {
        return this.matchCondition_;
    }

    public Common$StringMatchConditionOrBuilder getMatchConditionOrBuilder() {
        return this.matchCondition_;
    }

    private void initFields() {
        this.matchCondition_ = Common$StringMatchCondition.getDefaultInstance();
    }

    public final boolean isInitialized() {
        // Returns the cached answer when there is one. Otherwise it checks presence first, then
        // the nested message's required fields, and caches 0 or 1.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasMatchCondition()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getMatchCondition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first caches the nested message's size, which writeMessage needs for
        // the length prefix. This method does not check required fields.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.matchCondition_);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // computeMessageSize counts the tag, the length prefix and the nested message's bytes.
            size += CodedOutputStream.computeMessageSize(1, this.matchCondition_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization uses the replacement object from GeneratedMessage rather than this
        // object's fields.
        return super.writeReplace();
    }

    public static Instrumentation$FieldMatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Like every parseFrom overload, this delegates to PARSER. The library parser throws if
        // the required field is missing after parsing.
        return (Instrumentation$FieldMatch) PARSER.parseFrom(data);
    }

    public static Instrumentation$FieldMatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$FieldMatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(data);
    }

    public static Instrumentation$FieldMatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$FieldMatch parseFrom(InputStream input) throws IOException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(input);
    }

    public static Instrumentation$FieldMatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$FieldMatch parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix, then exactly that many bytes. At a clean end of stream the
        // library returns null rather than throwing.
        return (Instrumentation$FieldMatch) PARSER.parseDelimitedFrom(input);
    }

    public static Instrumentation$FieldMatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Instrumentation$FieldMatch) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Instrumentation$FieldMatch parseFrom(CodedInputStream input) throws IOException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(input);
    }

    public static Instrumentation$FieldMatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Instrumentation$FieldMatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$FieldMatch$Builder newBuilder() {
        return Instrumentation$FieldMatch$Builder.create();
    }

    @Override
    public Instrumentation$FieldMatch$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Instrumentation$FieldMatch$Builder newBuilder(Instrumentation$FieldMatch prototype) {
        // Copying is done by merging into an empty builder, so an absent field stays absent.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Instrumentation$FieldMatch$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Instrumentation$FieldMatch$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Creates a builder attached to a parent, through the two-argument constructor that
        // ignores its second argument.
        return new Instrumentation$FieldMatch$Builder(parent, null);
    }

    /* synthetic */ Instrumentation$FieldMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 x2) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static /* synthetic */ boolean _access$18600() {
        // Exposes the superclass's alwaysUseFieldBuilders flag to the builder's
        // maybeForceBuilderInitialization.
        return alwaysUseFieldBuilders;
    }

    /* synthetic */ Instrumentation$FieldMatch(GeneratedMessage.Builder builder, Instrumentation$1 x1) {
        this((GeneratedMessage.Builder<?>) builder);
    }

    static /* synthetic */ Common$StringMatchCondition _access$18802(Instrumentation$FieldMatch match, Common$StringMatchCondition matchCondition) {
        // Called from Builder.buildPartial on a message that has just been constructed, before it
        // is returned to anyone.
        match.matchCondition_ = matchCondition;
        return matchCondition;
    }

    static /* synthetic */ int _access$18902(Instrumentation$FieldMatch match, int bitField0) {
        // Replaces all presence bits at once. buildPartial passes either 0 or 1.
        match.bitField0_ = bitField0;
        return bitField0;
    }
}
