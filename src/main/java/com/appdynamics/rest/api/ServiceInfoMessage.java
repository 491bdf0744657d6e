/*
 * Protocol-buffer message with three string fields (numbers 1 to 3), an optional nested
 * EntityCollection (4) and a repeated list of KeyValueMessage entries (5). Instances come either
 * from the stream-reading constructor, reached through PARSER and the static parseFrom helpers, or
 * from a PropertyMessageBuilder that fills the private fields through the package-level static
 * setters. A presenceBits mask records which singular fields were set, and serialization, size
 * computation and the initialization check all read that mask. String fields are stored as either
 * String or ByteString and converted on access, with the converted form cached; serialized size
 * and the initialization result are memoized after their first computation.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

public final class ServiceInfoMessage extends GeneratedMessage implements EntityItemOrBuilder {
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload, and returned by
     * getParserForType.
     */
    public static Parser<ServiceInfoMessage> PARSER = new DcParser();

    /**
     * Built once in the static block with no presence bits set, so every has* method returns false
     * on it.
     */
    private static final ServiceInfoMessage defaultInstance;
    public static final int DETAIL_FIELD_NUMBER = 4;
    public static final int ITEMS_FIELD_NUMBER = 5;
    public static final int KIND_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    private EntityCollection detail;
    private List<KeyValueMessage> items;
    /**
     * name, value and kind each hold either a String or a ByteString, swapped by their getters.
     */
    private Object kind;
    private Object name;
    /**
     * Bit 1 marks name, 2 value, 4 kind and 8 detail; items have no bit, their presence is the
     * list size.
     */
    private int presenceBits;
    private final UnknownFieldSet unknownFields;
    private Object value;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; any other value is returned directly by getSerializedSize.
     */
    private int memoizedSerializedSize;

    static {
        // The noInit constructor leaves the fields null, so initFields must run before any getter
        // can be used.
        defaultInstance = new ServiceInfoMessage(true);
        defaultInstance.initFields();
    }

    ServiceInfoMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Only unknownFields is taken from the builder here; other fields keep their Java defaults
     * until assigned afterwards.
     */
    private ServiceInfoMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private ServiceInfoMessage(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServiceInfoMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ServiceInfoMessage getDefaultMessageInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input, filling fields as they appear; on a read failure the partly
     * filled message is attached to the thrown exception.
     */
    private ServiceInfoMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int flag = AgentState.flag;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so fields absent from the input read as empty values instead of
        // null.
        initFields();
        // Only bit 16 is used, to note that items was replaced by a fresh ArrayList during this
        // parse.
        int mutable_bitField0_ = 0;
        // Unrecognized fields are collected here and kept, so writeTo emits them again.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // A tag is (fieldNumber << 3) | wireType; all five fields are length-delimited
                // (wire type 2), so field 1 gives 1*8+2 = 10 and field 5 gives 5*8+2 = 42.
                int tag = input.readTag();
                // cases only fall through into one another when the flag is set
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the parse.
                    case 0:
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        // parseUnknownField stores the field and returns false only for an
                        // end-group tag, which also ends the parse.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    case 10:
                        this.presenceBits |= 1;
                        // Raw bytes are kept; UTF-8 decoding is deferred until getName is called.
                        this.name = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 18:
                        this.presenceBits |= 2;
                        this.value = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 26:
                        this.presenceBits |= 4;
                        this.kind = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 34:
                        // When field 4 appears more than once, the earlier value is copied into a
                        // builder and the new one merged onto it, so sub-fields set only in the
                        // first occurrence survive.
                        EntityCollectionBuilder subBuilder = null;
                        if ((this.presenceBits & 8) == 8) {
                            subBuilder = this.detail.toBuilderCopy();
                        }
                        this.detail = (EntityCollection) input.readMessage(EntityCollection.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromEntities(this.detail);
                            this.detail = subBuilder.buildPartial();
                        }
                        // The bit is set only after reading, so the check above reacts only to an
                        // earlier occurrence.
                        this.presenceBits |= 8;
                        if (flag == 0) {
                            continue;
                        }
                    case 42:
                        // The first item of this parse swaps the shared empty list from initFields
                        // for a mutable ArrayList; later items are appended to it.
                        if ((mutable_bitField0_ & 16) != 16) {
                            this.items = new ArrayList<KeyValueMessage>();
                            mutable_bitField0_ |= 16;
                        }
                        this.items.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage lets the caller retrieve whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are wrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so even a partial message gets a
            // read-only item list and its unknown fields; with no items read, the shared empty
            // list stays in place.
            if ((mutable_bitField0_ & 16) == 16) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor5();
    }

    /**
     * The accessor table ties reflective field access on this class to PropertyMessageBuilder.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable5().ensureFieldAccessorsInitialized(ServiceInfoMessage.class, PropertyMessageBuilder.class);
    }

    public Parser<ServiceInfoMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.presenceBits & 1) == 1;
    }

    /**
     * Bytes are decoded on each call until they prove to be valid UTF-8; only then is the String
     * cached. Invalid bytes stay stored, so getNameBytes still returns the original bytes.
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
     * Encodes a stored String once and caches the ByteString, so the stored form follows whichever
     * getter ran last.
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

    public boolean hasValue() {
        return (this.presenceBits & 2) == 2;
    }

    /**
     * Same lazy String/ByteString exchange as getName, applied to field 2.
     */
    public String getValue() {
        Object ref = this.value;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    public ByteString getValueBytes() {
        Object ref = this.value;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.value = b;
        return b;
    }

    public boolean hasKind() {
        return (this.presenceBits & 4) == 4;
    }

    /**
     * Same lazy String/ByteString exchange as getName, applied to field 3.
     */
    public String getKind() {
        Object ref = this.kind;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.kind = s;
        }
        return s;
    }

    public ByteString getKindBytes() {
        Object ref = this.kind;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.kind = b;
        return b;
    }

    public boolean hasDetail() {
        return (this.presenceBits & 8) == 8;
    }

    /**
     * When field 4 was never set, this is the EntityCollection default instance from initFields,
     * not null.
     */
    public EntityCollection getDetail() {
        return this.detail;
    }

    public IdentifierContainerOrBuilder getDetailOrBuilder() {
        return this.detail;
    }

    /**
     * After a parse this is either a read-only list or the shared empty list, so callers cannot
     * add to it.
     */
    public List<KeyValueMessage> getItemsList() {
        return this.items;
    }

    public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    /**
     * An index outside 0 to getItemsCount()-1 throws IndexOutOfBoundsException from the list.
     */
    public KeyValueMessage getItems(int index) {
        return this.items.get(index);
    }

    public KeyValueMessageOrBuilder getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    /**
     * Presence bits are left untouched, so these defaults do not count as set fields.
     */
    private void initFields() {
        this.name = "";
        this.value = "";
        this.kind = "";
        this.detail = EntityCollection.getDefaultInstance();
        this.items = Collections.emptyList();
    }

    /**
     * name and value are required and kind is not checked; detail is checked only when present,
     * and items are checked one by one. For example, a message with only name set stores 0 and
     * returns false.
     */
    public final boolean isInitialized() {
        int flag = AgentState.flag;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == (byte) 1;
        } else {
            if (!hasName()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasValue()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasDetail() && !getDetail().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                int i2 = 0;
                while (i2 < getItemsCount()) {
                    if (!getItems(i2).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                    i2++;
                    if (flag != 0) {
                        break;
                    }
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }
    }

    /**
     * The size is computed first so it is memoized before writing. Only fields whose presence bit
     * is set are written, in field-number order, followed by the preserved unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int flag = AgentState.flag;
        getSerializedSize();
        if ((this.presenceBits & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeBytes(2, getValueBytes());
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeBytes(3, getKindBytes());
        }
        // Bit 8 can be set even when detail equals the default instance, and the message is then
        // written anyway.
        if ((this.presenceBits & 8) == 8) {
            output.writeMessage(4, this.detail);
        }
        int i = 0;
        while (i < this.items.size()) {
            output.writeMessage(5, this.items.get(i));
            i++;
            if (flag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums tag, length prefix and payload for each present field; for example, a name of "ab" adds
     * 1 tag byte + 1 length byte + 2 bytes = 4.
     */
    public int getSerializedSize() {
        int flag = AgentState.flag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getKindBytes());
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.detail);
        }
        int i = 0;
        while (i < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(5, this.items.get(i));
            i++;
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the superclass's replacement object, which carries the
     * protobuf bytes.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands off to PARSER, which rejects input that lacks the required
     * name or value fields.
     */
    public static ServiceInfoMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServiceInfoMessage) PARSER.parseFrom(data);
    }

    public static ServiceInfoMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServiceInfoMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServiceInfoMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServiceInfoMessage) PARSER.parseFrom(data);
    }

    public static ServiceInfoMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServiceInfoMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServiceInfoMessage parseFrom(InputStream input) throws IOException {
        return (ServiceInfoMessage) PARSER.parseFrom(input);
    }

    public static ServiceInfoMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServiceInfoMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages written back to back can be read one
     * at a time.
     */
    public static ServiceInfoMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (ServiceInfoMessage) PARSER.parseDelimitedFrom(input);
    }

    public static ServiceInfoMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServiceInfoMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServiceInfoMessage parseFrom(CodedInputStream input) throws IOException {
        return (ServiceInfoMessage) PARSER.parseFrom(input);
    }

    public static ServiceInfoMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServiceInfoMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static PropertyMessageBuilder newBuilder() {
        return PropertyMessageBuilder.createBuilderInstance();
    }

    public PropertyMessageBuilder newBuilderInstance() {
        return ServiceInfoMessage.newBuilder();
    }

    /**
     * The prototype's fields are copied into a fresh builder by mergeFromServiceInfo.
     */
    public static PropertyMessageBuilder newBuilderFrom(ServiceInfoMessage prototype) {
        return ServiceInfoMessage.newBuilder().mergeFromServiceInfo(prototype);
    }

    public PropertyMessageBuilder toBuilderCopy() {
        return ServiceInfoMessage.newBuilderFrom(this);
    }

    /**
     * The parent is passed on so a nested builder can report changes to its enclosing builder.
     */
    protected PropertyMessageBuilder createBuilder(BuilderParent parent) {
        return new PropertyMessageBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultMessageInstance();
    }

    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    ServiceInfoMessage(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    /**
     * These package-level setters write the private fields directly and return the assigned value;
     * none of them changes presenceBits.
     */
    static Object setName(ServiceInfoMessage message, Object name) {
        message.name = name;
        return name;
    }

    static Object setValue(ServiceInfoMessage message, Object value) {
        message.value = value;
        return value;
    }

    static Object setKind(ServiceInfoMessage message, Object kind) {
        message.kind = kind;
        return kind;
    }

    static EntityCollection setDetail(ServiceInfoMessage message, EntityCollection detail) {
        message.detail = detail;
        return detail;
    }

    static List setItems(ServiceInfoMessage message, List items) {
        message.items = items;
        return items;
    }

    /**
     * Replaces the whole mask, so the caller must supply every bit it wants kept.
     */
    static int setPresenceBits(ServiceInfoMessage message, int presenceBits) {
        message.presenceBits = presenceBits;
        return presenceBits;
    }

    /**
     * These return the raw stored form, which may be a String or a ByteString.
     */
    static Object getName(ServiceInfoMessage message) {
        return message.name;
    }

    static Object getValue(ServiceInfoMessage message) {
        return message.value;
    }

    static Object getKind(ServiceInfoMessage message) {
        return message.kind;
    }

    static List getItems(ServiceInfoMessage message) {
        return message.items;
    }

    /**
     * Reports the same GeneratedMessage flag as isAlwaysUseFieldBuilders.
     */
    static boolean isAlwaysUseFieldBuildersEnabled() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
}
