/*
 * Immutable message holding an optional name (field 1), a repeated list of ConfigSnapshot spans
 * (field 2) and a repeated list of KeyValueMessage links (field 3). Instances come from the
 * wire-parsing constructor, from a NodeBuilder through the builder constructor and the static
 * package-level setters, or from the shared default instance. Parsing leaves each repeated list
 * unmodifiable or the shared empty list. isInitialized and getSerializedSize memoize their
 * answers, so fields must not change after either has run. The static parse helpers delegate to
 * PARSER.
 */
package com.appdynamics.rest.api;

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
import com.fenvetra.protocol.agent.util.FlowControl;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Trace extends GeneratedMessage implements TraceOrBuilder {
    public static final int LINKS_FIELD_NUMBER = 3;
    public static Parser<Trace> PARSER = new ConfigParser();
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int SPANS_FIELD_NUMBER = 2;
    /**
     * Shared empty message returned by getDefaultInstance; the static block gives it an empty name
     * and empty lists.
     */
    private static final Trace DEFAULT_INSTANCE = new Trace(true);
    private static final long serialVersionUID = 0;
    /**
     * Bit 1 marks that a name is present; hasName, writeTo and getSerializedSize read it.
     */
    private int bitField;
    private List<KeyValueMessage> links;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes convert between the two and
     * cache the result.
     */
    private Object name;
    private List<ConfigSnapshot> spans;
    private final UnknownFieldSet unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Returns the same GeneratedMessage.alwaysUseFieldBuilders value as
     * alwaysUseFieldBuildersEnabled and useFieldBuilders.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    /**
     * The tag argument only selects this overload; the parsing happens in the private constructor.
     */
    Trace(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                            BuilderTag tag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    Trace(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    static boolean useFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    /**
     * Package-level field writers for assembling a message from outside this class; each returns
     * the value it stored, and writing after isInitialized or getSerializedSize has run leaves
     * their memoized results stale.
     */
    static Object setNameObject(Trace message, Object value) {
        message.name = value;
        return value;
    }

    static List setSpansList(Trace message, List value) {
        message.spans = value;
        return value;
    }

    static List setLinksList(Trace message, List value) {
        message.links = value;
        return value;
    }

    static int setBitField(Trace message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getNameObject(Trace message) {
        return message.name;
    }

    static List getSpansField(Trace message) {
        return message.spans;
    }

    static List getLinksField(Trace message) {
        return message.links;
    }

    /**
     * Keeps the builder's unknown fields; name, spans, links and bitField are not set here.
     */
    private Trace(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE; it skips initFields, which the static block runs afterward.
     */
    private Trace(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Trace getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Trace getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until readTag returns 0 at end of input or parseUnknownField reports an
     * end-group tag.
     */
    private Trace(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int i = FlowControl.flag;
        initFields();
        // Bits 2 and 4 record whether spans and links have already been replaced by a fresh
        // ArrayList during this parse, so only the first element allocates and the finally block
        // knows which lists to freeze.
        int mutable_bitField = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Each tag is the field number shifted left 3 with wire type 2
                    // (length-delimited) in the low bits: 1<<3|2 = 10 for name, 2<<3|2 = 18 for
                    // spans and 3<<3|2 = 26 for links.
                    case 10:
                        this.bitField |= 1;
                        // The name is kept as raw bytes, and getName decodes it as UTF-8 when
                        // first asked.
                        this.name = input.readBytes();
                        break;
                    case 18:
                        if ((mutable_bitField & 2) != 2) {
                            this.spans = new ArrayList();
                            mutable_bitField |= 2;
                        }
                        // Repeated entries are appended in wire order, each parsed by its own
                        // type's PARSER with the same extension registry.
                        this.spans.add(input.readMessage(ConfigSnapshot.PARSER, extensionRegistry));
                        break;
                    case 26:
                        if ((mutable_bitField & 4) != 4) {
                            this.links = new ArrayList();
                            mutable_bitField |= 4;
                        }
                        this.links.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
                        break;
                    default:
                        // Unrecognized tags are kept in unknownFields, so writeTo emits them
                        // again.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            } while (i == 0);
        } catch (InvalidProtocolBufferException e) {
            // Both failure paths attach this partly built message, so callers can still read what
            // was decoded.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike: lists filled during the parse become unmodifiable
            // and the unknown fields are fixed, so the unfinished message attached to an exception
            // is read-only too.
            if ((mutable_bitField & 2) == 2) {
                this.spans = Collections.unmodifiableList(this.spans);
            }
            if ((mutable_bitField & 4) == 4) {
                this.links = Collections.unmodifiableList(this.links);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor13();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Pairs this message class with NodeBuilder for reflective field access.
        return ProtoDescriptors.getAccessorTable13().ensureFieldAccessorsInitialized(Trace.class,
                NodeBuilder.class);
    }

    public Parser<Trace> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Decodes the bytes on first call and caches the String only when the bytes are valid UTF-8,
     * so invalid input is decoded again on each call while getNameBytes still returns the original
     * bytes.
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
     * Encodes a String name to UTF-8 and stores the ByteString in its place; a later getName
     * decodes it again and swaps the String back.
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

    /**
     * Returns the stored list itself; after parsing it is unmodifiable or the shared empty list.
     */
    public List<ConfigSnapshot> getSpansList() {
        return this.spans;
    }

    public List<? extends RecordOrBuilder> getSpansOrBuilderList() {
        return this.spans;
    }

    public int getSpansCount() {
        return this.spans.size();
    }

    public ConfigSnapshot getSpans(int index) {
        return (ConfigSnapshot) this.spans.get(index);
    }

    public RecordOrBuilder getSpansOrBuilder(int index) {
        return (RecordOrBuilder) this.spans.get(index);
    }

    public List<KeyValueMessage> getLinksList() {
        return this.links;
    }

    public List<? extends KeyValueMessageOrBuilder> getLinksOrBuilderList() {
        return this.links;
    }

    public int getLinksCount() {
        return this.links.size();
    }

    public KeyValueMessage getLinks(int index) {
        return (KeyValueMessage) this.links.get(index);
    }

    public KeyValueMessageOrBuilder getLinksOrBuilder(int index) {
        return (KeyValueMessageOrBuilder) this.links.get(index);
    }

    private void initFields() {
        this.name = "";
        this.spans = Collections.emptyList();
        this.links = Collections.emptyList();
    }

    /**
     * Computes once and caches in memoizedIsInitialized: false at the first span, then the first
     * link, that reports uninitialized, and true when all pass, including when both lists are
     * empty.
     */
    public final boolean isInitialized() {
        int i = FlowControl.flag;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized == (byte) 1) {
                return true;
            }
            return false;
        }
        int i2 = 0;
        while (i2 < getSpansCount()) {
            if (!getSpans(i2).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            i2++;
            if (i != 0) {
                break;
            }
        }
        i2 = 0;
        while (i2 < getLinksCount()) {
            if (!getLinks(i2).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            i2++;
            if (i != 0) {
                break;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int i = FlowControl.flag;
        // Computing the size first fills the memoized sizes that writeMessage uses for each nested
        // message's length prefix.
        getSerializedSize();
        // Fields are written in field-number order: the name if bit 1 is set, then the spans, then
        // the links, then the unknown fields.
        if ((this.bitField & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        int i2 = 0;
        while (i2 < this.spans.size()) {
            output.writeMessage(2, this.spans.get(i2));
            if (i != 0) {
                break;
            }
            i2++;
        }
        i2 = 0;
        while (i2 < this.links.size()) {
            output.writeMessage(3, this.links.get(i2));
            if (i != 0) {
                break;
            }
            i2++;
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Adds up the tag, length and payload of each present field plus the unknown fields, then
     * caches the total; for example, a name of "ab" costs 1 tag byte, 1 length byte and 2 data
     * bytes, 4 in all.
     */
    public int getSerializedSize() {
        int i = FlowControl.flag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        int i2 = 0;
        while (i2 < this.spans.size()) {
            size += CodedOutputStream.computeMessageSize(2, this.spans.get(i2));
            if (i != 0) {
                break;
            }
            i2++;
        }
        i2 = 0;
        while (i2 < this.links.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.links.get(i2));
            if (i != 0) {
                break;
            }
            i2++;
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parse helper delegates to PARSER; the variants without a registry argument parse with
     * no extensions.
     */
    public static Trace parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return (Trace) PARSER.parseFrom(data);
    }

    public static Trace parseFromByteStringRegistry(ByteString data,
                                                    ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (Trace) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Trace parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return (Trace) PARSER.parseFrom(data);
    }

    public static Trace parseFromBytesRegistry(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (Trace) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Trace parseFromStream(InputStream input) throws IOException {
        return (Trace) PARSER.parseFrom(input);
    }

    public static Trace parseFromStreamRegistry(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Trace) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one Trace.
     */
    public static Trace parseDelimitedFromStream(InputStream input) throws IOException {
        return (Trace) PARSER.parseDelimitedFrom(input);
    }

    public static Trace parseDelimitedFromStreamRegistry(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Trace) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Trace parseFromCodedStream(CodedInputStream input) throws IOException {
        return (Trace) PARSER.parseFrom(input);
    }

    public static Trace parseFromCodedStreamRegistry(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (Trace) PARSER.parseFrom(input, extensionRegistry);
    }

    public static NodeBuilder newTraceBuilder() {
        return NodeBuilder.create();
    }

    public NodeBuilder newBuilderInstance() {
        return newTraceBuilder();
    }

    /**
     * Starts a new NodeBuilder and merges prototype into it, giving an editable copy.
     */
    public static NodeBuilder newBuilderFrom(Trace prototype) {
        return newTraceBuilder().mergeFromNode(prototype);
    }

    public NodeBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }

    /**
     * Builder nested under parent, used when this message is edited as a field of another message.
     */
    protected NodeBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new NodeBuilder(parent);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderInstance();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceValue();
    }
}
