/*
 * Immutable protobuf message holding an optional name (field 2) and a repeated list of name/value
 * pair messages (field 3). The private stream constructor decodes the wire format straight into
 * the fields and records the name's presence in bitField. writeTo and getSerializedSize encode the
 * fields back in field order, followed by any unknown fields. The name is stored as either a
 * String or a ByteString and is converted lazily the first time the other form is asked for.
 * Package-visible static accessors at the end read and write the raw fields from outside the
 * class.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AgentContext extends GeneratedMessage implements NameValueListOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance; its fields come from initFields, and
     * because bitField stays zero, hasName reports false.
     */
    private static final AgentContext defaultInstance;
    /**
     * Fields read but not recognised during parsing, kept so writeTo can emit them back unchanged.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<AgentContext> PARSER = new XiParser();
    /**
     * Presence bits; bit 1 marks that the name was explicitly set, even when it equals the empty
     * default.
     */
    private int bitField;
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes swap it to whichever form
     * was last requested.
     */
    private Object name;
    public static final int VALUES_FIELD_NUMBER = 3;
    private List<Common$NameValuePair> values;
    /**
     * Cached answer for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached encoded length, -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    private AgentContext(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; it skips the builder and leaves the unknown field set
     * empty.
     */
    private AgentContext(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static AgentContext getDefaultInstance() {
        return defaultInstance;
    }

    public AgentContext getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private AgentContext(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        // The loop below repeats only while this flag is zero; a nonzero value ends it after one
        // pass.
        int loopFlag = AgentState.LOOP_FLAG;
        // Start from the defaults, so fields absent from the input read as an empty name and an
        // empty list.
        initFields();
        // Bit 2 records that values has been replaced by a growable list during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // A tag packs field number and wire type as (field << 3) | type, so 18 is (2 << 3)
                // | 2 and 26 is (3 << 3) | 2, both length-delimited; readTag returns 0 at the end
                // of input.
                int tag = input.readTag();
                // tag 18 reads the name, tag 26 appends a name/value pair
                readValue:
                {
                    readName:
                    {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (loopFlag != 0) {
                                    break;
                                }
                                continue;
                            case 18:
                                break readName;
                            case 26:
                                break readValue;
                            default:
                                break;
                        }
                        // Any other tag is stored in the unknown field set; parseUnknownField
                        // returns false for an end-group tag, which also ends this message.
                        if (parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (loopFlag == 0) {
                            continue;
                        }
                    }
                    // Setting the presence bit here means an explicit empty name still reports
                    // hasName as true and is written back out.
                    this.bitField |= 1;
                    // Kept as raw bytes; UTF-8 decoding is deferred to getName.
                    this.name = input.readBytes();
                    if (loopFlag == 0) {
                        continue;
                    }
                }
                // The list starts as the immutable empty list from initFields, so the first pair
                // swaps in an ArrayList; later pairs reuse it, keeping repeated entries in wire
                // order.
                if ((mutable_bitField0_ & 2) != 2) {
                    this.values = new ArrayList<>();
                    mutable_bitField0_ |= 2;
                }
                this.values.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
            } while (loopFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly built message lets a caller recover the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O failures are rewrapped so callers see one exception type, with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message handed out through the
            // exception has a read-only list.
            if ((mutable_bitField0_ & 2) == 2) {
                this.values = Collections.unmodifiableList(this.values);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getAgentContextDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getAgentContextAccessorTable().ensureFieldAccessorsInitialized(AgentContext.class, NamedPairsBuilder.class);
    }

    public Parser<AgentContext> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Decodes the ByteString form on demand; the String is cached only when the bytes are valid
     * UTF-8, so malformed input keeps its original bytes for getNameBytes and is decoded again on
     * each call.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    /**
     * Encodes the String form once and caches the ByteString, which is the form the serializer
     * uses.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name = b;
        return b;
    }

    public List<Common$NameValuePair> getPairsList() {
        // After parsing this is either a read-only list or the shared empty list, so callers must
        // not modify it.
        return this.values;
    }

    public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList() {
        return this.values;
    }

    public int getPairsCount() {
        return this.values.size();
    }

    public Common$NameValuePair getPairs(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below getPairsCount.
        return this.values.get(index);
    }

    public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
        return this.values.get(index);
    }

    private void initFields() {
        this.name = "";
        this.values = Collections.emptyList();
    }

    /**
     * There are no required fields, so the check always succeeds; the memo only saves recomputing
     * it.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int loopFlag = AgentState.LOOP_FLAG;
        // Computes and caches the sizes first, so the length prefix of each nested pair written by
        // writeMessage is already known.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            // The name is written only if its presence bit is set, so an unset name produces no
            // bytes at all.
            output.writeBytes(2, getNameBytes());
        }
        int i = 0;
        while (i < this.values.size()) {
            output.writeMessage(3, this.values.get(i));
            i++;
            if (loopFlag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: a set name "ab" with no pairs costs one tag byte, one length byte and two data
     * bytes, so 4 plus any unknown fields.
     */
    public int getSerializedSize() {
        int loopFlag = AgentState.LOOP_FLAG;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        int i = 0;
        while (i < this.values.size()) {
            // Each pair costs its tag, a varint length and the pair's own encoded size.
            size2 += CodedOutputStream.computeMessageSize(3, this.values.get(i));
            i++;
            if (loopFlag != 0) {
                break;
            }
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static AgentContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER; the cast only narrows the parser's return
        // type.
        return (AgentContext) PARSER.parseFrom(data);
    }

    public static AgentContext parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AgentContext) PARSER.parseFrom(data, extensionRegistry);
    }

    public static AgentContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AgentContext) PARSER.parseFrom(data);
    }

    public static AgentContext parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AgentContext) PARSER.parseFrom(data, extensionRegistry);
    }

    public static AgentContext parseFrom(InputStream input) throws IOException {
        return (AgentContext) PARSER.parseFrom(input);
    }

    public static AgentContext parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AgentContext) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then that many bytes, so several messages can follow
     * each other on one stream.
     */
    public static AgentContext parseDelimitedFrom(InputStream input) throws IOException {
        return (AgentContext) PARSER.parseDelimitedFrom(input);
    }

    public static AgentContext parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AgentContext) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static AgentContext parseFrom(CodedInputStream input) throws IOException {
        return (AgentContext) PARSER.parseFrom(input);
    }

    public static AgentContext parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AgentContext) PARSER.parseFrom(input, extensionRegistry);
    }

    public static NamedPairsBuilder newBuilder() {
        return NamedPairsBuilder.newBuilder();
    }

    public NamedPairsBuilder newBuilderTyped() {
        return newBuilder();
    }

    public static NamedPairsBuilder newBuilder(AgentContext prototype) {
        // A fresh builder with the prototype's set fields merged in, so the returned builder can
        // be changed without affecting the prototype.
        return newBuilder().mergeFromMessage(prototype);
    }

    public NamedPairsBuilder toBuilderTyped() {
        return newBuilder(this);
    }

    /**
     * Creates a builder tied to a parent so that, when nested in another builder, changes can be
     * reported to it.
     */
    protected NamedPairsBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new NamedPairsBuilder(parent, null);
    }

    static {
        // The no-init constructor runs before initFields, so the defaults are filled in after the
        // instance is stored in the static field, still during class initialization.
        AgentContext defaultInstance2 = new AgentContext(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderTyped();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderTyped();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    /**
     * Package-visible route to the private parsing constructor; the marker argument only selects
     * this overload.
     */
    AgentContext(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes the inherited alwaysUseFieldBuilders flag to package code;
     * alwaysUseFieldBuildersEnabled returns the same flag.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    AgentContext(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Writes the field directly without touching bitField, so hasName stays false until
     * setBitField sets bit 1; returns the value stored.
     */
    static Object setName(AgentContext message, Object name) {
        message.name = name;
        return name;
    }

    /**
     * Replaces the list as given, with no copy and no read-only wrapping.
     */
    static List setValues(AgentContext message, List values) {
        message.values = values;
        return values;
    }

    static int setBitField(AgentContext message, int bitField) {
        message.bitField = bitField;
        return bitField;
    }

    static Object getNameField(AgentContext message) {
        return message.name;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    static List getValuesField(AgentContext message) {
        return message.values;
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }
}
