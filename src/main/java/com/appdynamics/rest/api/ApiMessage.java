/*
 * Holds a protocol buffer message with three string fields numbered 1 to 3, each tracked by a
 * presence bit, and two repeated message fields numbered 4 and 5. The stream constructor decodes
 * wire tags into these fields and keeps unrecognized fields in an unknown-field set, while the
 * builder constructor and the package-level static accessors let builder code fill the private
 * fields directly. String getters convert lazily between String and ByteString and cache the
 * converted form. isInitialized and getSerializedSize memoize their answers in fields, so those
 * answers stay valid only while the fields are left unchanged. All static parse methods delegate
 * to PARSER.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffer message with three required string fields and two repeated message fields.
 */
public final class ApiMessage extends GeneratedMessage implements ApiMessageOrBuilder {
    /**
     * Shared empty message whose strings are "" and whose lists are empty; it is built in the
     * static block at the end.
     */
    private static final ApiMessage defaultInstance;
    /**
     * Parser used by every static parse overload and by getParserForType.
     */
    public static Parser<ApiMessage> PARSER = new ApiMessageParser();
    /**
     * Fields from the wire that matched no known tag; writeTo emits them after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 1 marks primaryName as set, bit 2 secondaryName and bit 4 tertiaryName; the repeated
     * fields have no bit.
     */
    private int presenceBits;
    public static final int PRIMARY_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, whichever form was last produced or requested.
     */
    private Object primaryName;
    public static final int SECONDARY_NAME_FIELD_NUMBER = 2;
    private Object secondaryName;
    public static final int TERTIARY_NAME_FIELD_NUMBER = 3;
    private Object tertiaryName;
    public static final int ITEMS_FIELD_NUMBER = 4;
    private List<LabeledStringsMessage> items;
    public static final int DETAILS_FIELD_NUMBER = 5;
    private List<KeyValueMessage> details;
    /**
     * Memo for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte initializedState = -1;
    /**
     * Memo for getSerializedSize; -1 means the size has not been computed yet.
     */
    private int serializedSizeCache = -1;
    private static final long serialVersionUID = 0;

    private ApiMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        super();
        // The flow flag decides whether each switch case breaks and the loop repeats; with it at
        // zero, each tag is handled by its own case and reading continues until done is set.
        int flag = AgentState.flowControl;
        // Defaults are set first, so fields absent from the input read as "" or as empty lists.
        this.initFields();
        // Local bits 8 and 16 record whether items and details already hold a list of their own
        // for this parse.
        int i = 0;
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 when the input is exhausted.
                int tag = input.readTag();
                // Cases fall through into the following ones when the flow flag is set.
                switch (tag) {
                    case 0:
                        done = true;
                        if (flag == 0) {
                            break;
                        }
                    default:
                        // Stores an unrecognized field in the builder; a false result marks an
                        // end-group tag, which ends this message.
                        if (this.parseUnknownField(input, builder, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        if (flag == 0) {
                            break;
                        }
                    // Tag 10 is field 1 shifted left by three, ORed with wire type 2
                    // (length-delimited): 1 << 3 | 2 = 10.
                    case 10:
                        presenceBits |= 1;
                        // Kept as raw bytes; decoding to a String is deferred to getPrimaryName.
                        primaryName = input.readBytes();
                        if (flag == 0) {
                            break;
                        }
                    // Tag 18 is field 2 (2 << 3 | 2), and tag 26 below is field 3 (3 << 3 | 2).
                    case 18:
                        presenceBits |= 2;
                        secondaryName = input.readBytes();
                        if (flag == 0) {
                            break;
                        }
                    case 26:
                        presenceBits |= 4;
                        tertiaryName = input.readBytes();
                        if (flag == 0) {
                            break;
                        }
                    // Tag 34 is field 4 (4 << 3 | 2).
                    case 34:
                        // The first occurrence replaces the shared empty list from initFields with
                        // a new ArrayList; three tag-34 entries allocate once and then append
                        // three elements.
                        if ((i & 8) != 8) {
                            items = new ArrayList<LabeledStringsMessage>();
                            i |= 8;
                        }
                        // Reads a length prefix, then parses that many bytes as a nested message.
                        items.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
                        if (flag == 0) {
                            break;
                        }
                    // Tag 42 is field 5 (5 << 3 | 2), handled the same way as items.
                    case 42:
                        if ((i & 16) != 16) {
                            details = new ArrayList<KeyValueMessage>();
                            i |= 16;
                        }
                        details.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
                }
            } while (flag == 0);
        }
        catch (final InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so callers can inspect what was
            // read.
            throw e.setUnfinishedMessage(this);
        }
        catch (final IOException e2) {
            // Other I/O failures are rethrown as a protocol buffer exception with the same partial
            // message attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // The finally block runs on failure too, so even a partial message gets unmodifiable
            // lists and its final unknownFields assigned.
            if ((i & 0x8) == 0x8) {
                items = Collections.unmodifiableList(items);
            }
            if ((i & 0x10) == 0x10) {
                details = Collections.unmodifiableList(details);
            }
            unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * The builder supplies the unknown fields; the string and list fields keep their Java defaults
     * until they are set through the static setters below.
     */
    private ApiMessage(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to build the default instance; it skips initFields, so the static block calls it
     * afterwards.
     */
    private ApiMessage(final boolean b) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * The marker parameter only gives this forwarding constructor a package-visible signature
     * distinct from the private one.
     */
    ApiMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderTag marker)
        throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ApiMessage(final GeneratedMessage.Builder builder, final BuilderTag marker) {
        this(builder);
    }

    public static ApiMessage getDefaultInstance() {
        return ApiMessage.defaultInstance;
    }

    @Override
    public ApiMessage getDefaultInstanceForType() {
        return ApiMessage.defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor7();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's accessor table to this class and to ConfigMessageBuilder for
        // reflective field access.
        return ProtoDescriptors.getAccessorTable7().ensureFieldAccessorsInitialized(ApiMessage.class, ConfigMessageBuilder.class);
    }

    @Override
    public Parser<ApiMessage> getParserForType() {
        return ApiMessage.PARSER;
    }

    @Override
    public boolean hasPrimaryName() {
        return (presenceBits & 0x1) == 0x1;
    }
    
    @Override
    public String getPrimaryName() {
        // When the stored value is still bytes, it is decoded and cached as a String only if the
        // bytes are valid UTF-8; otherwise the bytes stay, so getPrimaryNameBytes still returns
        // them exactly.
        final Object o = primaryName;
        if (o instanceof String) {
            return (String)o;
        }
        final ByteString byteString = (ByteString)o;
        final String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            primaryName = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getPrimaryNameBytes() {
        // Encodes a stored String once and caches the ByteString in its place; together with
        // getPrimaryName, the field switches form as needed and converts at most once per switch.
        final Object o = primaryName;
        if (o instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)o);
            primaryName = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)o;
    }
    
    @Override
    public boolean hasSecondaryName() {
        return (presenceBits & 0x2) == 0x2;
    }
    
    @Override
    public String getSecondaryName() {
        // Same lazy decoding and conditional caching as getPrimaryName.
        final Object o = secondaryName;
        if (o instanceof String) {
            return (String)o;
        }
        final ByteString byteString = (ByteString)o;
        final String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            secondaryName = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getSecondaryNameBytes() {
        // Same encode-and-cache scheme as getPrimaryNameBytes.
        final Object o = secondaryName;
        if (o instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)o);
            secondaryName = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)o;
    }
    
    @Override
    public boolean hasTertiaryName() {
        return (presenceBits & 0x4) == 0x4;
    }
    
    @Override
    public String getTertiaryName() {
        // Same lazy decoding and conditional caching as getPrimaryName.
        final Object o = tertiaryName;
        if (o instanceof String) {
            return (String)o;
        }
        final ByteString byteString = (ByteString)o;
        final String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            tertiaryName = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getTertiaryNameBytes() {
        // Same encode-and-cache scheme as getPrimaryNameBytes.
        final Object o = tertiaryName;
        if (o instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)o);
            tertiaryName = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)o;
    }
    
    @Override
    public List<LabeledStringsMessage> getItemsList() {
        // Returns the list held in the field without copying; after stream parsing that list is
        // unmodifiable.
        return items;
    }
    
    @Override
    public List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList() {
        return items;
    }
    
    @Override
    public int getItemsCount() {
        return items.size();
    }
    
    @Override
    public LabeledStringsMessage getItems(final int index) {
        // An index outside 0 to getItemsCount() - 1 throws IndexOutOfBoundsException from
        // List.get.
        return items.get(index);
    }
    
    @Override
    public ResourceDescriptorOrBuilder getItemsOrBuilder(final int index) {
        return items.get(index);
    }
    
    @Override
    public List<KeyValueMessage> getDetailsList() {
        // Returns the stored list without copying; after stream parsing it is unmodifiable.
        return details;
    }
    
    @Override
    public List<? extends KeyValueMessageOrBuilder> getDetailsOrBuilderList() {
        return details;
    }
    
    @Override
    public int getDetailsCount() {
        return details.size();
    }
    
    @Override
    public KeyValueMessage getDetails(final int index) {
        // An out-of-range index throws IndexOutOfBoundsException from List.get.
        return details.get(index);
    }
    
    @Override
    public KeyValueMessageOrBuilder getDetailsOrBuilder(final int index) {
        return details.get(index);
    }
    
    /**
     * Empty strings and the shared immutable empty list are the values that absent fields report.
     */
    private void initFields() {
        primaryName = "";
        secondaryName = "";
        tertiaryName = "";
        items = Collections.emptyList();
        details = Collections.emptyList();
    }
    
    @Override
    public final boolean isInitialized() {
        int flag = AgentState.flowControl;
        final byte initializedState = this.initializedState;
        // A cached 0 or 1 answers at once; only -1 triggers the checks below.
        if (initializedState != -1) {
            return initializedState == 1;
        }
        // All three string fields are required; missing any one of them caches false.
        if (!this.hasPrimaryName()) {
            this.initializedState = 0;
            return false;
        }
        if (!this.hasSecondaryName()) {
            this.initializedState = 0;
            return false;
        }
        if (!this.hasTertiaryName()) {
            this.initializedState = 0;
            return false;
        }
        int i = 0;
        // Each nested item must itself be initialized; with the flow flag at zero, every element
        // is checked.
        while (i < this.getItemsCount()) {
            if (!this.getItems(i).isInitialized()) {
                this.initializedState = 0;
                return false;
            }
            ++i;
            if (flag != 0) {
                break;
            }
        }
        int j = 0;
        // Nested details entries are checked the same way as items.
        while (j < this.getDetailsCount()) {
            if (!this.getDetails(j).isInitialized()) {
                this.initializedState = 0;
                return false;
            }
            ++j;
            if (flag != 0) {
                break;
            }
        }
        this.initializedState = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        int flag = AgentState.flowControl;
        // Computing the size first fills the size caches of this message and its nested messages
        // before their length prefixes are written.
        this.getSerializedSize();
        // Only the strings whose presence bits are set are written, in field-number order.
        if ((presenceBits & 0x1) == 0x1) {
            codedOutputStream.writeBytes(1, this.getPrimaryNameBytes());
        }
        if ((presenceBits & 0x2) == 0x2) {
            codedOutputStream.writeBytes(2, this.getSecondaryNameBytes());
        }
        if ((presenceBits & 0x4) == 0x4) {
            codedOutputStream.writeBytes(3, this.getTertiaryNameBytes());
        }
        int i = 0;
        while (i < items.size()) {
            codedOutputStream.writeMessage(4, items.get(i));
            ++i;
            if (flag != 0) {
                break;
            }
        }
        int j = 0;
        while (j < details.size()) {
            codedOutputStream.writeMessage(5, details.get(j));
            ++j;
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields go last, so an unrecognized field read from the input is written back
        // out.
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    @Override
    public int getSerializedSize() {
        int n = AgentState.flowControl;
        final int serializedSizeCache = this.serializedSizeCache;
        if (serializedSizeCache != -1) {
            return serializedSizeCache;
        }
        int n2 = 0;
        // For example, a primaryName of "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
        if ((presenceBits & 0x1) == 0x1) {
            n2 = 0 + CodedOutputStream.computeBytesSize(1, this.getPrimaryNameBytes());
        }
        int n3 = n2;
        if ((presenceBits & 0x2) == 0x2) {
            n3 = n2 + CodedOutputStream.computeBytesSize(2, this.getSecondaryNameBytes());
        }
        int n4 = n3;
        if ((presenceBits & 0x4) == 0x4) {
            n4 = n3 + CodedOutputStream.computeBytesSize(3, this.getTertiaryNameBytes());
        }
        int i = 0;
        while (i < items.size()) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size.
            n4 += CodedOutputStream.computeMessageSize(4, items.get(i));
            ++i;
            if (n != 0) {
                break;
            }
        }
        int j = 0;
        while (j < details.size()) {
            n4 += CodedOutputStream.computeMessageSize(5, details.get(j));
            ++j;
            if (n != 0) {
                break;
            }
        }
        // Unknown fields are included in the total; because a size is never negative, the cached
        // value can never be mistaken for -1.
        final int serializedSize = n4 + this.getUnknownFields().getSerializedSize();
        this.serializedSizeCache = serializedSize;
        return serializedSize;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the replacement object produced by GeneratedMessage.
        return super.writeReplace();
    }

    /**
     * Each parse overload forwards to PARSER, with or without an extension registry.
     */
    public static ApiMessage parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return ApiMessage.PARSER.parseFrom(byteString);
    }

    public static ApiMessage parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ApiMessage.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ApiMessage parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return ApiMessage.PARSER.parseFrom(array);
    }

    public static ApiMessage parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ApiMessage.PARSER.parseFrom(array, extensionRegistryLite);
    }

    public static ApiMessage parseFrom(final InputStream inputStream) throws IOException {
        return ApiMessage.PARSER.parseFrom(inputStream);
    }

    public static ApiMessage parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return ApiMessage.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * The delimited forms first read a varint length prefix and then parse exactly that many
     * bytes.
     */
    public static ApiMessage parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return ApiMessage.PARSER.parseDelimitedFrom(inputStream);
    }

    public static ApiMessage parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return ApiMessage.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static ApiMessage parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return ApiMessage.PARSER.parseFrom(codedInputStream);
    }

    public static ApiMessage parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return ApiMessage.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static ConfigMessageBuilder newBuilder() {
        return ConfigMessageBuilder.newBuilderInstance();
    }

    @Override
    public ConfigMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ConfigMessageBuilder newBuilder(final ApiMessage apiMessage) {
        // Returns a fresh builder with this message's fields merged into it.
        return newBuilder().mergeFrom(apiMessage);
    }

    @Override
    public ConfigMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ConfigMessageBuilder newBuilderForType(final GeneratedMessage.BuilderParent builderParent) {
        // Creates a builder tied to a parent builder, passing null as its second argument.
        return new ConfigMessageBuilder(builderParent, null);
    }

    static boolean useFieldBuilders() {
        // Exposes the inherited alwaysUseFieldBuilders flag to code in this package.
        return alwaysUseFieldBuilders;
    }

    /**
     * Writes the private field directly without touching presenceBits; presence is set separately
     * through setPresenceBits.
     */
    static Object setPrimaryNameField(final ApiMessage apiMessage, final Object primaryName) {
        return apiMessage.primaryName = primaryName;
    }

    static Object setSecondaryNameField(final ApiMessage apiMessage, final Object secondaryName) {
        return apiMessage.secondaryName = secondaryName;
    }

    static Object setTertiaryNameField(final ApiMessage apiMessage, final Object tertiaryName) {
        return apiMessage.tertiaryName = tertiaryName;
    }

    /**
     * Replaces the list reference as given; no copy is made and nothing is wrapped.
     */
    static List setItemsField(final ApiMessage apiMessage, final List items) {
        return apiMessage.items = items;
    }

    static List setDetailsField(final ApiMessage apiMessage, final List details) {
        return apiMessage.details = details;
    }

    /**
     * Overwrites all presence bits at once: bit 1 for primary, 2 for secondary and 4 for tertiary.
     */
    static int setPresenceBits(final ApiMessage apiMessage, final int presenceBits) {
        return apiMessage.presenceBits = presenceBits;
    }

    /**
     * Returns the stored String or ByteString as is, with no conversion.
     */
    static Object getPrimaryNameField(final ApiMessage apiMessage) {
        return apiMessage.primaryName;
    }

    static Object getSecondaryNameField(final ApiMessage apiMessage) {
        return apiMessage.secondaryName;
    }

    static Object getTertiaryNameField(final ApiMessage apiMessage) {
        return apiMessage.tertiaryName;
    }

    static List getItemsField(final ApiMessage apiMessage) {
        return apiMessage.items;
    }

    /**
     * Reports the same inherited flag as useFieldBuilders.
     */
    static boolean useItemsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static List getDetailsField(final ApiMessage apiMessage) {
        return apiMessage.details;
    }

    static boolean useDetailsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The default instance needs initFields because its constructor leaves the strings and
        // lists unset.
        defaultInstance = new ApiMessage(true);
        defaultInstance.initFields();
    }
}
