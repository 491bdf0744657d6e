/*
 * Holds a protobuf message with three optional embedded message fields, a ServerInfo, a
 * TransactionInfo and a Detail, and converts it to and from the wire format. The stream
 * constructor reads the input tag by tag, fills the matching field, records each field it saw in
 * bitField, and keeps every unrecognised field in unknownFields. writeTo and getSerializedSize
 * emit only the fields whose bit is set, followed by the kept unknown fields. Instances come from
 * PARSER and the static parseFrom methods or from a ComponentConfigBuilder, and the package-level
 * static setters store field values and presence bits directly.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import com.fenvetra.protocol.agent.util.AgentState;

public final class ComponentConfig
        extends GeneratedMessage
        implements ComponentConfigOrBuilder {

    public static final int firstFieldNumber = 1;
    /**
     * Shared empty message returned by both default-instance getters; the static block builds it
     * with the noInit constructor, which leaves the three fields null, and then initFields
     * replaces them with each type's default instance.
     */
    private static final ComponentConfig         DEFAULT_INSTANCE;
    private static final long                    serialVersionUID = 0L;
    public static        Parser<ComponentConfig> PARSER           = new ComponentConfigParser();

    static {
        DEFAULT_INSTANCE = new ComponentConfig(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static final int secondFieldNumber = 2;
    public static final int thirdFieldNumber  = 3;
    /**
     * Fields from the input that matched none of the three tags, kept so that writeTo sends them
     * out again unchanged.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 for first, 2 for second, 4 for third; a field whose bit is clear is neither
     * written nor counted in the size.
     */
    private int bitField;
    private ServerInfo first;
    private TransactionInfo second;
    private Detail third;
    /**
     * Both memo fields use -1 to mean "not computed yet", so the first call does the work and
     * later calls return the cached value.
     */
    private byte   memoizedIsInitialized = -1;
    private int    memoizedSerializedSize = -1;


    private ComponentConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ComponentConfig(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ComponentConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ComponentConfig getDefaultInstanceView() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ComponentConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The flag is read once per parse; after a field is handled, the loop goes on to the next
        // tag only while this value is zero.
        int flag = AgentState.flag;
        this.initFields();
        boolean mutable = false;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            do {
                if (done) {
                    return;
                }

                // A protobuf tag is (field number << 3) | wire type; readTag returns 0 when the
                // input is exhausted.
                int tag = input.readTag();
                // breaking out of a labelled block continues with the reading code of that field
                thirdField:
                {
                    secondField:
                    {
                        firstField:
                        {
                            switch (tag) {
                                // Tag 0 marks the end of input: done is set, and the check at the
                                // top of the loop returns, after the finally block has run.
                                case 0:
                                    done = true;
                                    if (flag != 0) {
                                        break;
                                    }
                                    continue;
                                // Tag 10 is field 1 with wire type 2 (length-delimited), since (1
                                // << 3) | 2 = 10; likewise 18 is field 2 and 26 is field 3.
                                case 10:
                                    break firstField;
                                case 18:
                                    break secondField;
                                case 26:
                                    break thirdField;
                                default:
                                    break;
                            }

                            // parseUnknownField stores the field in unknownFieldsBuilder and
                            // returns true; a false result, for example on an end-group tag, stops
                            // the parse.
                            if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }

                            done = true;
                            if (flag == 0) {
                                continue;
                            }
                        }

                        // If field 1 was already read once, the new occurrence is merged into the
                        // earlier value rather than replacing it, following protobuf rules for
                        // repeated embedded messages.
                        RecordMessageBuilder subBuilder = null;
                        if ((this.bitField & 1) == 1) {
                            subBuilder = this.first.toBuilder();
                        }

                        this.first = (ServerInfo) input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromCounter(this.first);
                            this.first = subBuilder.buildPartial();
                        }

                        this.bitField |= 1;
                        if (flag == 0) {
                            continue;
                        }
                    }

                    // Same merge-on-repeat handling as for field 1, here for the TransactionInfo
                    // in field 2.
                    ConfigBuilder3 subBuilder1 = null;
                    if ((this.bitField & 2) == 2) {
                        subBuilder1 = this.second.toBuilderInstance();
                    }

                    this.second = (TransactionInfo) input.readMessage(TransactionInfo.PARSER, extensionRegistry);
                    if (subBuilder1 != null) {
                        subBuilder1.mergeSettingsMessage(this.second);
                        this.second = subBuilder1.buildPartial();
                    }

                    this.bitField |= 2;
                    if (flag == 0) {
                        continue;
                    }
                }

                // Same merge-on-repeat handling, for the Detail in field 3.
                AgentConfigBuilder2 subBuilder2 = null;
                if ((this.bitField & 4) == 4) {
                    subBuilder2 = this.third.toDetailBuilder();
                }

                this.third = (Detail) input.readMessage(Detail.PARSER, extensionRegistry);
                if (subBuilder2 != null) {
                    subBuilder2.mergeFromAgentConfig(this.third);
                    this.third = subBuilder2.buildPartial();
                }

                this.bitField |= 4;
            } while (flag == 0);

        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rewrapped as InvalidProtocolBufferException, so callers see
            // one exception type.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields collected so far.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getComponentConfigDescriptor();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getAccessorTable()
                                .ensureFieldAccessorsInitialized(ComponentConfig.class,
                                                                 ComponentConfigBuilder.class);
    }

    public Parser<ComponentConfig> getParserForType() {
        return PARSER;
    }

    /**
     * Tests bit 1, the presence of the ServerInfo returned by getHeader and getBody.
     */
    public boolean hasMode() {
        boolean result = (this.bitField & 1) == 1;
        return result;
    }

    public ServerInfo getHeader() {
        return this.first;
    }

    /**
     * Returns the same ServerInfo as getHeader, typed as its CounterOrBuilder view.
     */
    public CounterOrBuilder getBody() {
        return this.first;
    }

    public boolean hasFooter() {
        boolean result = (this.bitField & 2) == 2;
        return result;
    }

    public TransactionInfo getFooter() {
        return this.second;
    }

    /**
     * Returns the same TransactionInfo as getFooter, typed as its ItemOrBuilder view.
     */
    public ItemOrBuilder getTrailer() {
        return this.second;
    }

    public boolean hasExtra() {
        boolean result = (this.bitField & 4) == 4;
        return result;
    }

    public Detail getExtra() {
        return this.third;
    }

    public DetailOrBuilder getDetail() {
        return this.third;
    }

    /**
     * Gives every field a non-null default, so getters on an unset field return an empty message
     * rather than null.
     */
    private void initFields() {
        this.first = ServerInfo.getDefaultInstance();
        this.second = TransactionInfo.getDefaultInstance();
        this.third = Detail.getDefaultInstance();
    }

    /**
     * No field is ever checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and memoizes the size first; writeMessage prefixes each embedded message with
        // its length, which it takes from that message's serialized size.
        this.getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeMessage(1, this.first);
        }

        if ((this.bitField & 2) == 2) {
            output.writeMessage(2, this.second);
        }

        if ((this.bitField & 4) == 4) {
            output.writeMessage(3, this.third);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Example: with only field 1 set and a ServerInfo of 5 bytes, computeMessageSize gives 1 tag
     * byte + 1 length byte + 5 = 7, plus the unknown fields' size.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.first);
            }

            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.second);
            }

            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.third);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Delegates to GeneratedMessage, which swaps in a serialized-bytes form for Java
     * serialization.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload only forwards to PARSER, which ends up in the stream constructor
     * above.
     */
    public static ComponentConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ComponentConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ComponentConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ComponentConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ComponentConfig parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ComponentConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes as one message.
     */
    public static ComponentConfig parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ComponentConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ComponentConfig parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ComponentConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ComponentConfigBuilder newBuilder() {
        return ComponentConfigBuilder.newBuilderInstance();
    }

    public ComponentConfigBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and copies every set field of the prototype into it.
     */
    public static ComponentConfigBuilder newBuilder(ComponentConfig prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ComponentConfigBuilder toBuilderCopy() {
        return newBuilder(this);
    }

    protected ComponentConfigBuilder newBuilderInstance(GeneratedMessage.BuilderParent parent) {
        return new ComponentConfigBuilder(parent, (BuilderMarker) null);
    }

    @Override
    protected com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderInstance(parent);
    }

    @Override
    public com.google.protobuf.Message.Builder toBuilder() {
        return this.toBuilderCopy();
    }

    @Override
    public com.google.protobuf.Message.Builder newBuilderForType() {
        return this.createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceView();
    }

    /**
     * Package-visible entry for the parser; the marker argument is unused and only gives this
     * constructor a distinct signature.
     */
    ComponentConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ComponentConfig(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Writes the field directly and returns the value; this does not touch bitField, so presence
     * is set separately through setBitField.
     */
    static ServerInfo setFirst(ComponentConfig config, ServerInfo value) {
        config.first = value;
        return value;
    }

    static TransactionInfo setSecond(ComponentConfig config, TransactionInfo value) {
        config.second = value;
        return value;
    }

    static Detail setThird(ComponentConfig config, Detail value) {
        config.third = value;
        return value;
    }

    static int setBitField(ComponentConfig config, int value) {
        config.bitField = value;
        return value;
    }
}
