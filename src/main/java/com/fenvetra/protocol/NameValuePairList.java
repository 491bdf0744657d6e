/*
 * Holds a protobuf message whose only declared field is a repeated list of name-value pair
 * messages on field number 2, plus any unknown fields kept from the wire. Bytes come in through
 * the static parseFrom overloads, which hand off to PARSER; the stream constructor fills the list
 * and then makes it read-only. Output goes through getSerializedSize, which caches its total, and
 * writeTo, which calls it first. The static AgentState.controlFlag is read at the start of
 * parsing, sizing and writing, and when it is nonzero each of these stops after one tag or one
 * list element. NameValueListBuilder supplies the builders.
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

public final class NameValuePairList extends
                                         GeneratedMessage implements NameValuePairListOrBuilder {

    /**
     * Shared empty instance returned by both default-instance getters; the no-init constructor
     * leaves pairs null until the static block below runs initFields.
     */
    private static final NameValuePairList defaultInstance = new NameValuePairList(true);

    static {
        defaultInstance.initFields();
    }


    /**
     * Fields whose tags match no known field; they are kept so writeTo can send them back after
     * the pairs.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize: -1 means not yet computed, so only the first call walks the
     * list.
     */
    private int memoizedSerializedSize;


    /**
     * Takes only the unknown fields from the builder; pairs is not assigned here, and setPairs is
     * the shown way to fill it.
     */
    private NameValuePairList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }


    /**
     * Called only for the default instance; it skips initFields, which the static block calls
     * afterwards.
     */
    private NameValuePairList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }


    public static NameValuePairList getDefaultInstance() {
        return defaultInstance;
    }


    public NameValuePairList getDefaultInstanceTyped() {
        return defaultInstance;
    }


    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }


    /**
     * Reads tags until tag 0 or until parseUnknownField returns false. Each field-2 message is
     * appended to pairs and every other field goes to unknownFieldsBuilder. The do-while repeats
     * only while the flag read at entry is zero; otherwise the body runs once.
     */
    private NameValuePairList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Copied into a local so the whole parse sees one value, even if the static flag changes
        // meanwhile.
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts pairs as the shared empty list, so input with no field-2 entries still yields a
        // non-null, empty list.
        this.initFields();
        // Bit 1 records that pairs now holds a fresh ArrayList, so later field-2 tags reuse it and
        // the finally block knows to wrap it.
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            do {
                // done is tested at the top because continue in a do-while jumps to the while test
                // and then back here, before another tag is read.
                if (done) {
                    return;
                }

                int tag = input.readTag();
                // cases only fall through into the next one while the control flag is set
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        done = true;
                        if (flag == 0) {
                            continue;
                        }

                    default:
                        // parseUnknownField stores an unrecognized field and returns true; false
                        // means an end-group tag, which also ends this message.
                        if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }

                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-delimited embedded
                    // message.
                    case 18:
                        if ((mutableBits & 1) != 1) {
                            this.pairs = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 1;
                        }

                        // readMessage reads the length prefix, then parses that many bytes with
                        // the pair parser, passing the registry on for extensions.
                        this.pairs.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers reach what was read before the
            // failure through getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped, so the constructor only throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on the early return and on every exception alike. The fresh ArrayList is
            // wrapped read-only, while the shared empty list from initFields needs no wrap.
            if ((mutableBits & 1) == 1) {
                this.pairs = Collections.unmodifiableList(this.pairs);
            }

            // Assigned in finally so that every exit, including a thrown error, leaves the unknown
            // fields set.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }


    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getEventDescriptor();
    }


    /**
     * Binds the reflection accessors for this class and its builder on first use; later calls get
     * the same table back.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getEventAccessorTable().ensureFieldAccessorsInitialized(NameValuePairList.class, NameValueListBuilder.class);
    }


    public Parser<NameValuePairList> getParserForType() {
        return PARSER;
    }


    /**
     * Returns the stored list itself, which is read-only after parsing; getPairsOrBuilderList
     * returns the same object.
     */
    public List<Common$NameValuePair> getPairsList() {
        return this.pairs;
    }


    public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList() {
        return this.pairs;
    }


    public int getPairsCount() {
        return this.pairs.size();
    }


    /**
     * get throws IndexOutOfBoundsException for an index outside 0 to getPairsCount() - 1.
     */
    public Common$NameValuePair getPairs(int index) {
        return this.pairs.get(index);
    }


    public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
        return this.pairs.get(index);
    }


    private void initFields() {
        this.pairs = Collections.emptyList();
    }


    /**
     * No field is required, so the first call stores 1 and every later call returns true from the
     * cache.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }


    /**
     * Calling getSerializedSize first fills the size caches of this message and, through
     * computeMessageSize, of each pair; writeMessage then reuses those sizes as length prefixes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int flag = AgentState.controlFlag;
        this.getSerializedSize();
        int index = 0;

        // a set control flag stops after the first element
        while (index < this.pairs.size()) {
            // Writes tag 18, then the pair's size as a varint, then the pair's bytes.
            output.writeMessage(2, this.pairs.get(index));
            index++;
            if (flag != 0) {
                break;
            }
        }

        this.getUnknownFields().writeTo(output);
    }


    /**
     * Example with the flag at zero: pairs of 10 and 200 bytes cost 1 + 1 + 10 = 12 and 1 + 2 +
     * 200 = 203, because a length of 200 needs a two-byte varint, so 215 before unknown fields.
     */
    public int getSerializedSize() {
        int flag = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            int index = 0;

            // a set control flag stops after the first element
            while (index < this.pairs.size()) {
                size += CodedOutputStream.computeMessageSize(2, this.pairs.get(index));
                index++;
                if (flag != 0) {
                    break;
                }
            }

            size += this.getUnknownFields().getSerializedSize();
            // Nothing in this class resets the cache, so it reflects the list as it was on the
            // first call.
            this.memoizedSerializedSize = size;
            return size;
        }
    }


    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }


    /**
     * Each parseFrom overload hands its input to PARSER and casts the result; malformed bytes
     * raise InvalidProtocolBufferException.
     */
    public static NameValuePairList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NameValuePairList)PARSER.parseFrom(data);
    }


    public static NameValuePairList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NameValuePairList)PARSER.parseFrom(data, extensionRegistry);
    }


    public static NameValuePairList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NameValuePairList)PARSER.parseFrom(data);
    }


    public static NameValuePairList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NameValuePairList)PARSER.parseFrom(data, extensionRegistry);
    }


    public static NameValuePairList parseFrom(InputStream input) throws IOException {
        return (NameValuePairList)PARSER.parseFrom(input);
    }


    public static NameValuePairList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NameValuePairList)PARSER.parseFrom(input, extensionRegistry);
    }


    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static NameValuePairList parseDelimitedFrom(InputStream input) throws IOException {
        return (NameValuePairList)PARSER.parseDelimitedFrom(input);
    }


    public static NameValuePairList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NameValuePairList)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }


    public static NameValuePairList parseFrom(CodedInputStream input) throws IOException {
        return (NameValuePairList)PARSER.parseFrom(input);
    }


    public static NameValuePairList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NameValuePairList)PARSER.parseFrom(input, extensionRegistry);
    }


    /**
     * newBuilderFrom copies a prototype into a fresh builder through mergeList, and toBuilder
     * applies it to this message.
     */
    public static NameValueListBuilder newBuilder() {
        return NameValueListBuilder.newInstance();
    }


    public NameValueListBuilder newBuilderInstance() {
        return newBuilder();
    }


    public static NameValueListBuilder newBuilderFrom(
        NameValuePairList prototype
    ) {
        return newBuilder().mergeList(prototype);
    }


    public NameValueListBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }


    /**
     * Gives a builder tied to a parent builder, for use when this message is nested inside another
     * being built.
     */
    protected NameValueListBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new NameValueListBuilder(parent, null);
    }


    /**
     * These overrides expose the typed builders and default instance through the generic Message
     * interface.
     */
    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }


    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderInstance();
    }


    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }


    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }


    /**
     * The BuilderMarker argument only selects this package-visible overload, which lets code in
     * the package reach the private stream constructor.
     */
    NameValuePairList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }


    /**
     * Both this and useFieldBuilders return the inherited alwaysUseFieldBuilders flag.
     */
    static boolean useFieldBuildersAlways() {
        return alwaysUseFieldBuilders;
    }


    NameValuePairList(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }


    /**
     * Assigns the given list as is, without copying it or resetting the size cache, and returns
     * it.
     */
    static List setPairs(NameValuePairList message, List pairs) {
        message.pairs = pairs;
        return pairs;
    }


    static List getPairs(NameValuePairList message) {
        return message.pairs;
    }


    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Matches the 2 written by writeTo and getSerializedSize and the tag 18 (2 << 3 | 2) read
     * during parsing.
     */
    public static final int PAIR_FIELD_NUMBER = 2;
    private List<Common$NameValuePair> pairs;
    /**
     * Public and non-final, so every static parseFrom uses whatever parser is stored here at the
     * time of the call.
     */
    public static Parser<NameValuePairList> PARSER = new NameValuePairListParser();
    private static final long serialVersionUID = 0L;
}
