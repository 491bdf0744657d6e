/*
 * Represents a protobuf message with an optional embedded NamedReference (field 1) and an optional
 * text string (field 2). A private constructor parses it, writeTo serializes it, and FrameBuilder
 * builds it. Presence is tracked in bitField, bit 1 for the reference and bit 2 for the text, and
 * only present fields are written. The text is held as Object and switches lazily between String
 * and ByteString as its accessors are called. The ConfigRuleOrBuilder interface exposes the
 * reference through hasHost, getConfig and getConfigOrBuilder.
 */
package com.fenvetra.protocol;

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

public final class TaggedValue extends GeneratedMessage implements
        ConfigRuleOrBuilder {
    // Use TaggedValue.newBuilder() to construct.
    private TaggedValue(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields, so fields outside this schema survive a build and
        // are written again.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block, which must then call initFields so that tag and text are
     * not null.
     */
    private TaggedValue(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final TaggedValue defaultInstance;

    public static TaggedValue obtainDefaultInstance() {
        return defaultInstance;
    }

    public TaggedValue defaultInstanceView() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 or an end-group tag. Unknown fields go to unknownFields, and a
     * repeated field 1 is merged into the earlier value rather than replacing it.
     */
    private TaggedValue(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The loop repeats, and each case continues it, only while AgentState.flowFlag is zero;
        // with any other value control falls through the following cases and the loop ends after
        // one pass.
        int i = AgentState.flowFlag;
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                // wire tags: field number << 3 | wire type; cases fall through when the flag is set
                switch (tag) {
                    // readTag returns 0 at end of input, so parsing stops there.
                    case 0:
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                        // fall through
                    default:
                        // A false result means an end-group tag, which also ends this message.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                        // fall through
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If the field was
                        // already read, the earlier value becomes a builder and the new message is
                        // merged into it; on the first occurrence subBuilder stays null and the
                        // read value is used as is.
                        ContextBuilder subBuilder = null;

                        if ((this.bitField & 1) == 1) {
                            subBuilder = this.tag.toBuilder();
                        }
                        this.tag = ((NamedReference) input
                                .readMessage(
                                        NamedReference.PARSER,
                                        extensionRegistry));
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.tag);
                            // buildPartial keeps the merged result without running a
                            // required-field check.
                            this.tag = subBuilder.buildPartial();
                        }
                        // The bit is set only after the read succeeds, so a failed first read
                        // leaves hasHost false.
                        this.bitField |= 1;
                        if (i == 0) {
                            continue;
                        }
                    }
                    // fall through
                    case 18:
                        // Tag 18 is field 2 (2 << 3 | 2); a repeated text field overwrites the
                        // earlier bytes, which stay undecoded until getText.
                        this.bitField |= 2;
                        this.text = input.readBytes();
                }
            } while (i == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller can see what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so the constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the partial message also gets its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor descriptor() {
        return ProtoDescriptors2.getTaggedValueDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and to FrameBuilder for reflective access.
        return ProtoDescriptors2.getTaggedValueFieldAccessorTable().ensureFieldAccessorsInitialized(
                TaggedValue.class, FrameBuilder.class);
    }

    public static Parser<TaggedValue> PARSER = new TaggedValueParser();

    @Override
    public Parser<TaggedValue> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 1 means the reference (field 1) is present and bit 2 means the text (field 2) is
     * present.
     */
    private int bitField;

    public static final int TAG_FIELD_NUMBER = 1;
    private NamedReference tag;

    @Override
    public boolean hasHost() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public NamedReference getConfig() {
        // When field 1 is absent, this returns the default instance set by initFields, so only
        // hasHost tells absence apart from an empty reference.
        return this.tag;
    }

    @Override
    public ConfigOrBuilder getConfigOrBuilder() {
        // NamedReference serves as its own ConfigOrBuilder view, so the same object is returned.
        return this.tag;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private Object text;

    @Override
    public boolean hasText() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public String getText() {
        // If text holds a ByteString, it is decoded as UTF-8, and the String is cached only for
        // valid UTF-8, so invalid bytes stay intact for getTextBytes.
        Object ref = this.text;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.text = s;
            }
            return s;
        }
        return (String) ref;
    }

    @Override
    public ByteString getTextBytes() {
        // A cached String is encoded and replaced by its ByteString, so the next getText decodes
        // it again.
        Object ref = this.text;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.text = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        // Sets the values that absent fields read as; bitField stays 0.
        this.tag = NamedReference.getDefaultInstance();
        this.text = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The check does not look at the nested reference; it always memoizes 1 and returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoized size before any bytes are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            // The nested message is written with a length prefix taken from its own serialized
            // size.
            output.writeMessage(TAG_FIELD_NUMBER, this.tag);
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(TEXT_FIELD_NUMBER, getTextBytes());
        }
        // Unknown fields kept from parsing are written last.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; the first result is cached and returned on every
        // later call.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // For example, a nested message of 4 bytes costs 1 tag byte + 1 length byte + 4 data
            // bytes = 6.
            size += CodedOutputStream.computeMessageSize(TAG_FIELD_NUMBER,
                    this.tag);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(TEXT_FIELD_NUMBER,
                    getTextBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization writes its replacement form.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER and differs only in the input source and in
     * whether an extension registry is supplied.
     */
    public static TaggedValue parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TaggedValue parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TaggedValue parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TaggedValue parseFrom(byte[] data,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TaggedValue parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TaggedValue parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TaggedValue parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, so consecutive messages can be read from one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static TaggedValue parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TaggedValue parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TaggedValue parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static FrameBuilder newBuilder() {
        // Each call returns a new, empty builder.
        return FrameBuilder.create();
    }

    public FrameBuilder createBuilderInstance() {
        return newBuilder();
    }

    public static FrameBuilder newBuilder(TaggedValue prototype) {
        // The prototype's fields are copied into the fresh builder with mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    public FrameBuilder createBuilderFrom() {
        return newBuilder(this);
    }

    protected FrameBuilder newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        // Creates a builder tied to a parent message builder; the second argument is passed as
        // null.
        FrameBuilder builder = new FrameBuilder(
                parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return createBuilderFrom();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstanceView();
    }

    TaggedValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                BuilderMarker marker) throws InvalidProtocolBufferException {
        // The BuilderMarker only lets package code reach the private parsing constructor; it is
        // ignored.
        this(input, extensionRegistry);
    }

    static {
        // initFields must run here so that the default instance returns defaults rather than null.
        defaultInstance = new TaggedValue(true);
        defaultInstance.initFields();
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to the package.
        return alwaysUseFieldBuilders;
    }

    TaggedValue(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * These package-level setters write private fields of an existing instance and return the
     * stored value; they leave bitField untouched, so setBitField must also be called for the has
     * methods to change.
     */
    static NamedReference setTag(TaggedValue param, NamedReference tag) {
        param.tag = tag;
        return tag;
    }

    static Object setText(TaggedValue param, Object text) {
        param.text = text;
        return text;
    }

    /**
     * Replaces the whole presence mask; for example, 2 marks only the text as present.
     */
    static int setBitField(TaggedValue field, int bitField) {
        field.bitField = bitField;
        return bitField;
    }

    /**
     * Returns the raw field, which is a String or a ByteString depending on which getter ran last.
     */
    static Object getText(TaggedValue param) {
        return param.text;
    }
}
