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

/**
 * Immutable protobuf message with four optional fields: header (1), value (2), detail (3) and
 * enabled (4).
 */
public final class EntryInfo extends GeneratedMessage implements TextFieldOrBuilder {
    private static final long serialVersionUID = 0;

    /**
     * Presence bits: 0x1 header, 0x2 value, 0x4 detail, 0x8 enabled. A field is serialized only
     * when its bit is set.
     */
    private int presenceBits;

    public static final int HEADER_FIELD_NUMBER = 1;

    private ServerInfo header;

    public boolean hasHeader() {
        return (presenceBits & 0x00000001) == 0x00000001;
    }

    public ServerInfo getHeader() {
        return header;
    }

    public CounterOrBuilder getHeaderOrBuilder() {
        return header;
    }

    public static final int VALUE_FIELD_NUMBER = 2;

    /**
     * Holds either a String or a ByteString and is converted lazily in the direction the caller
     * asks for.
     */
    private Object value;

    public boolean hasValue() {
        return (presenceBits & 0x00000002) == 0x00000002;
    }

    /**
     * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8, so
     * invalid bytes are still returned exactly by getValueBytes.
     */
    @Override
    public String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();

            if (bs.isValidUtf8()) {
                value = s;
            }
            return s;
        }
    }

    /**
     * Encodes a cached String once and keeps the bytes, so repeated serialization does not
     * re-encode.
     */
    public ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            value = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DETAIL_FIELD_NUMBER = 3;

    private Detail detail;

    public boolean hasDetail() {
        return (presenceBits & 0x00000004) == 0x00000004;
    }

    public Detail getDetail() {
        return detail;
    }

    public DetailOrBuilder getDetailOrBuilder() {
        return detail;
    }

    public static final int ENABLED_FIELD_NUMBER = 4;

    private boolean enabled;

    public boolean hasEnabled() {
        return (presenceBits & 0x00000008) == 0x00000008;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Defaults apply when a field is absent: default sub-messages, an empty string and false. The
     * presence bits stay clear.
     */
    private void initFields() {
        header = ServerInfo.getDefaultInstance();
        value = "";
        detail = Detail.getDefaultInstance();
        enabled = false;
    }

    /**
     * Tri-state cache as above; no required fields, so the result is always true once computed.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing nested messages, whose length prefixes need it.
        getSerializedSize();
        // Fields are written in field-number order, using only those whose presence bits are set.
        if ((presenceBits & 0x00000001) == 0x00000001) {
            output.writeMessage(HEADER_FIELD_NUMBER, header);
        }
        if ((presenceBits & 0x00000002) == 0x00000002) {
            output.writeBytes(VALUE_FIELD_NUMBER, getValueBytes());
        }
        if ((presenceBits & 0x00000004) == 0x00000004) {
            output.writeMessage(DETAIL_FIELD_NUMBER, detail);
        }
        if ((presenceBits & 0x00000008) == 0x00000008) {
            output.writeBool(ENABLED_FIELD_NUMBER, enabled);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size is not yet computed; caching is sound because instances are immutable.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((presenceBits & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(HEADER_FIELD_NUMBER, header);
        }
        if ((presenceBits & 0x00000002) == 0x00000002) {
            // Calls getValueBytes, which may replace a String value with its UTF-8 bytes as a side
            // effect.
            size += CodedOutputStream.computeBytesSize(VALUE_FIELD_NUMBER, getValueBytes());
        }
        if ((presenceBits & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeMessageSize(DETAIL_FIELD_NUMBER, detail);
        }
        if ((presenceBits & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(ENABLED_FIELD_NUMBER, enabled);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EntryInfo parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryInfo parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntryInfo parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static EntryInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EntryInfo parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MultiFieldMessageBuilder newBuilder() {
        return MultiFieldMessageBuilder.newBuilder();
    }

    public MultiFieldMessageBuilder newBuilderForType27() {
        return newBuilder();
    }

    public static MultiFieldMessageBuilder newBuilderFrom(EntryInfo prototype) {
        return newBuilder().mergeTyped(prototype);
    }

    public MultiFieldMessageBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }

    protected MultiFieldMessageBuilder newBuilder(BuilderParent parent) {
        return new MultiFieldMessageBuilder(parent, (BuilderMarker) null);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors5.getEntryInfoDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = ProtoDescriptors5.getEntryInfoFieldAccessorTable();
        return table.ensureFieldAccessorsInitialized(
                EntryInfo.class,
                MultiFieldMessageBuilder.class);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    private EntryInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves fields unset; the static block runs initFields right after for the default instance.
     */
    private EntryInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final EntryInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EntryInfo(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static EntryInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public EntryInfo defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForType27();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstanceRef();
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public Parser<EntryInfo> getParserForType() {
        return PARSER;
    }

    private EntryInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The control flag is captured once per parse. While it is zero the loop reads every tag;
        // otherwise it does a single pass.
        int flag = AgentState.controlFlag;
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // Tags are field number << 3 | wire type: 10 = (1<<3)|2, 18 = (2<<3)|2, 26 =
                // (3<<3)|2, 32 = (4<<3)|0.
                int tag = input.readTag();
                // Breaking out of a labeled block continues with the code that reads the named field.
                enabledField: {
                    detailField: {
                        valueField: {
                            headerField: {
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        if (flag != 0) {
                                            break;
                                        }
                                        continue;
                                    case 10:
                                        break headerField;
                                    case 18:
                                        break valueField;
                                    case 26:
                                        break detailField;
                                    case 32:
                                        break enabledField;
                                    default:
                                        break;
                                }
                                // Unknown tags are kept for round trips; a false result signals an
                                // end-group tag and ends the parse.
                                if (parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    continue;
                                }
                                done = true;
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            RecordMessageBuilder headerBuilder = null;
                            // A repeated header is merged into the earlier one rather than
                            // replacing it, following protobuf's rules for repeated sub-messages.
                            if ((presenceBits & 0x00000001) == 0x00000001) {
                                headerBuilder = header.toBuilder();
                            }
                            header = input.readMessage(ServerInfo.PARSER,
                                    extensionRegistry);
                            if (headerBuilder != null) {
                                headerBuilder.mergeFromCounter(header);
                                header = headerBuilder.buildPartial();
                            }
                            presenceBits |= 0x00000001;
                            if (flag == 0) {
                                continue;
                            }
                        }
                        // The bytes are stored raw and decoded lazily in getValue, so invalid
                        // UTF-8 does not fail the parse.
                        presenceBits |= 0x00000002;
                        value = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    AgentConfigBuilder2 detailBuilder = null;
                    // Same merge rule as for the header, applied to a repeated detail field.
                    if ((presenceBits & 0x00000004) == 0x00000004) {
                        detailBuilder = detail.toDetailBuilder();
                    }
                    detail = input.readMessage(Detail.PARSER,
                            extensionRegistry);
                    if (detailBuilder != null) {
                        detailBuilder.mergeFromAgentConfig(detail);
                        detail = detailBuilder.buildPartial();
                    }
                    presenceBits |= 0x00000004;
                    if (flag == 0) {
                        continue;
                    }
                }
                presenceBits |= 0x00000008;
                enabled = input.readBool();
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Carries the partly parsed message in the exception for diagnostics.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on every path, so the unknown fields are fixed even when parsing fails.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Parser<EntryInfo> PARSER = new ThirdMessageParser();

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    EntryInfo(GeneratedMessage.Builder builder, BuilderMarker dummy) {
        this(builder);
    }

    EntryInfo(CodedInputStream stream, ExtensionRegistryLite extensionRegistry, BuilderMarker dummy)
            throws InvalidProtocolBufferException {
        this(stream, extensionRegistry);
    }

    /**
     * Package-level setters let the builder write the fields directly; the presence bits must be
     * set separately through setPresenceBits.
     */
    static ServerInfo setHeader(EntryInfo obj, ServerInfo ref) {
        obj.header = ref;
        return ref;
    }

    static Object setValue(EntryInfo obj, Object ref) {
        obj.value = ref;
        return ref;
    }

    static Detail setDetail(EntryInfo obj, Detail ref) {
        obj.detail = ref;
        return ref;
    }

    static boolean setEnabled(EntryInfo obj, boolean ref) {
        obj.enabled = ref;
        return ref;
    }

    static int setPresenceBits(EntryInfo obj, int ref) {
        obj.presenceBits = ref;
        return ref;
    }

    /**
     * Returns the stored String or ByteString without converting it, unlike getValue and
     * getValueBytes.
     */
    static Object getValueRaw(EntryInfo obj) {
        return obj.value;
    }
}
