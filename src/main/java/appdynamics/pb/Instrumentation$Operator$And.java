/*
 * Holds an immutable And message with one repeated field: ExpressionNode operands, field number 1.
 * Instances come from three places: a builder, whose buildPartial sets operands_ through
 * _access$3302; the private parsing constructor, which PARSER calls on a CodedInputStream; or the
 * static default instance, which has an empty list. Because the message does not change after
 * construction, isInitialized and getSerializedSize store their results in fields and reuse them.
 * The static _access methods give the builder read and write access to operands_ and to
 * alwaysUseFieldBuilders.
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
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Operator$And extends
        GeneratedMessage implements Instrumentation$Operator$AndOrBuilder {
    // Use And.newBuilder() to construct.
    private Instrumentation$Operator$And(GeneratedMessage.Builder<?> builder) {
        // Takes the builder's unknown fields; operands_ is assigned afterwards by the builder
        // through _access$3302.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to make the default instance; it reads no input and keeps no unknown fields.
     */
    private Instrumentation$Operator$And(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Instrumentation$Operator$And defaultInstance;
    static {
        // Created once when the class loads. Builders compare against this exact object to skip
        // no-op merges.
        defaultInstance = new Instrumentation$Operator$And(true);
        defaultInstance.initFields();
    }

    public static Instrumentation$Operator$And getDefaultInstance() {
        return defaultInstance;
    }

    public Instrumentation$Operator$And getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0, the end of input. Tag 10 is field 1 with wire type 2 (1 << 3 | 2 =
     * 10), meaning one length-delimited ExpressionNode. Any other tag is kept as an unknown field,
     * and parsing stops when parseUnknownField returns false.
     */
    private Instrumentation$Operator$And(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int counter = ResultSets.counter;
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                otherField: {
                    switch (tag) {
                        case 0 :
                            done = true;
                            if (counter != 0) {
                                break;
                            }
                            continue;
                        case 10:
                            break otherField;
                        default:
                            break;
                    }
                    if (parseUnknownField(input, unknownFields,
                                          extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (counter == 0) {
                        continue;
                    }
                }
                // The list is created only when the first operand arrives, so a message without
                // operands keeps the shared empty list from initFields; bit 0x1 of the local mask
                // records that it was created.
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    operands_ = new ArrayList<Instrumentation$ExpressionNode>();
                    mutable_bitField0_ |= 0x00000001;
                }
                // Each occurrence of field 1 appends one parsed operand, so repeated entries keep
                // their order on the wire.
                operands_.add(input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
            } while (counter == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so callers can recover it through
            // getUnfinishedMessage, as the builder's stream mergeFrom does.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are reported as InvalidProtocolBufferException with the same
            // message and the partial result attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message has an unmodifiable list
            // and built unknown fields.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                operands_ = Collections.unmodifiableList(operands_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$2600();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$2700()
                              .ensureFieldAccessorsInitialized(Instrumentation$Operator$And.class,
                                                               Instrumentation$Operator$And$Builder.class);
    }
    /**
     * Each parsePartialFrom call runs the parsing constructor on a new instance; the parseFrom
     * helpers below all delegate here.
     */
    public static Parser<Instrumentation$Operator$And> PARSER =
            new AbstractParser<Instrumentation$Operator$And>() {
                public Instrumentation$Operator$And parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Instrumentation$Operator$And(input, extensionRegistry);
                }
            };

    @Override
    public Parser<Instrumentation$Operator$And> getParserForType() {
        return PARSER;
    }

    // repeated ExpressionNode operands = 1;
    public static final int OPERANDS_FIELD_NUMBER = 1;
    /**
     * The getters below return this list directly without copying.
     */
    private List<Instrumentation$ExpressionNode> operands_;
    public List<Instrumentation$ExpressionNode> getOperandsList() {
        return operands_;
    }
    public List<? extends Instrumentation$ExpressionNodeOrBuilder>
    getOperandsOrBuilderList() {
        return operands_;
    }
    public int getOperandsCount() {
        return operands_.size();
    }
    public Instrumentation$ExpressionNode getOperands(int index) {
        return operands_.get(index);
    }
    public Instrumentation$ExpressionNodeOrBuilder getOperandsOrBuilder(
            int index) {
        return operands_.get(index);
    }

    private void initFields() {
        operands_ = Collections.emptyList();
    }
    /**
     * Cache of the isInitialized answer: -1 not yet computed, 0 false, 1 true. Safe to keep
     * because the message does not change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        for (int i = 0; i < getOperandsCount(); i++) {
            if (!getOperands(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Computes and caches the size first, then writes each operand as field 1 in list order,
     * followed by the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int counter = ResultSets.counter;
        getSerializedSize();
        for (int i = 0; i < operands_.size(); i++) {
            output.writeMessage(1, operands_.get(i));
            if (counter != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte size, -1 until first computed. Example: one operand that serializes to 3 bytes
     * adds 1 tag byte plus 1 length byte plus 3, giving 5, plus the size of the unknown fields.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int counter = ResultSets.counter;
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < operands_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, operands_.get(i));
            if (counter != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the base class's replacement object, which carries the
     * message's serialized bytes.
     */
    protected Object writeReplace() throws ObjectStreamException {

        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER, which throws if the parsed message is not
     * initialized.
     */
    public static Instrumentation$Operator$And parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$Operator$And parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$Operator$And parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$Operator$And parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$Operator$And parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$Operator$And parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null if the stream is already
     * at its end.
     */
    public static Instrumentation$Operator$And parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static Instrumentation$Operator$And parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Instrumentation$Operator$And parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$Operator$And parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New builders start with no operands.
     */
    public static Instrumentation$Operator$And$Builder newBuilder() {
        return Instrumentation$Operator$And$Builder.create();
    }
    public Instrumentation$Operator$And$Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * The fresh builder has no operands, so merging adopts the prototype's list without copying it
     * until the first edit.
     */
    public static Instrumentation$Operator$And$Builder newBuilder(Instrumentation$Operator$And prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Instrumentation$Operator$And$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Called for nested use; the parent receives change notifications from the new builder.
     */
    @Override
    protected Instrumentation$Operator$And$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new Instrumentation$Operator$And$Builder(parent, null);
    }

    /**
     * Distinct signature that delegates to the parsing constructor.
     */
    Instrumentation$Operator$And(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Lets the builder's constructor read alwaysUseFieldBuilders.
     */
    static boolean _access$3100() {
        return alwaysUseFieldBuilders;
    }

    Instrumentation$Operator$And(GeneratedMessage.Builder<?> builder, Instrumentation$1 unused) {
        this(builder);
    }

    /**
     * Builder-side setter for operands_; returns the list it stored.
     */
    static List<Instrumentation$ExpressionNode> _access$3302(Instrumentation$Operator$And and, List<Instrumentation$ExpressionNode> operands) {
        and.operands_ = operands;
        return operands;
    }

    /**
     * Builder-side getter for operands_, used by mergeFrom to read another message's list without
     * copying it.
     */
    static List<Instrumentation$ExpressionNode> _access$3300(Instrumentation$Operator$And and) {
        return and.operands_;
    }

    /**
     * Lets the builder's mergeFrom read alwaysUseFieldBuilders.
     */
    static boolean _access$3400() {
        return alwaysUseFieldBuilders;
    }
}
