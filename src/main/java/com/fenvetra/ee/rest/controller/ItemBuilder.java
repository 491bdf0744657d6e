package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for PageEntry, holding a string key and a bytes value. Bit 0 marks the key as set, bit 1
 * the value.
 */
public final class ItemBuilder
        extends GeneratedMessage.Builder<ItemBuilder> implements ItemOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto.getStringValueDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto.getStringValueFieldAccessorTable()
                .ensureFieldAccessorsInitialized(PageEntry.class, ItemBuilder.class);
    }

    /**
     * Holds a String or a ByteString; getKey and getKeyBytes convert and cache the other form.
     */
    private Object text;
    private ByteString data;
    private int bitField;

    private ItemBuilder() {
        this.text = "";
        this.data = ByteString.EMPTY;
        maybeForceBuilderInitialization();
    }

    private ItemBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.text = "";
        this.data = ByteString.EMPTY;
        maybeForceBuilderInitialization();
    }

    /**
     * PageEntry has no message-typed fields, so there are no field builders to create.
     */
    private void maybeForceBuilderInitialization() {

        if (PageEntry.forceFieldBuilders()) {
            // Do nothing...
        }
    }

    private static ItemBuilder create() {
        return new ItemBuilder();
    }

    public ItemBuilder clear() {

        super.clear();

        this.text = "";
        // 0xFFFFFFFE clears bit 0 only; 0xFFFFFFFD below clears bit 1 only.
        this.bitField &= 0xFFFFFFFE;

        this.data = ByteString.EMPTY;
        this.bitField &= 0xFFFFFFFD;

        return this;
    }

    public ItemBuilder clone() {
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ControllerProto.getStringValueDescriptor();
    }

    public PageEntry getDefaultInstanceForType() {
        return PageEntry.getDefaultInstance();
    }

    public PageEntry build() {
        PageEntry result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public PageEntry buildPartial() {

        PageEntry result = new PageEntry(this, null);

        int from_bitField = this.bitField;
        int to_bitField = 0;

        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 1;
        }

        // The value is copied even when unset, so the built message holds the default "" and the
        // bit alone reports presence.
        PageEntry.setName(result, this.text);

        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 2;
        }

        PageEntry.setValue(result, this.data);
        PageEntry.setBitField(result, to_bitField);

        onBuilt();

        return result;
    }

    public ItemBuilder mergeFrom(Message other) {

        if (other instanceof PageEntry) {
            return mergeOther((PageEntry) other);
        }

        super.mergeFrom(other);
        return this;
    }

    public ItemBuilder mergeOther(PageEntry other) {

        if (other == PageEntry.getDefaultInstance()) {
            return this;
        }

        if (other.hasKey()) {

            this.bitField |= 1;
            // Copies the raw stored form, String or ByteString, without decoding it.
            this.text = PageEntry.getName(other);
            onChanged();
        }

        if (other.hasValue()) {
            setData(other.getValueBytes());
        }

        mergeUnknownFields(other.getUnknownFields());

        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {

        PageEntry parsedMessage = null;

        try {
            parsedMessage = PageEntry.PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PageEntry) e.getUnfinishedMessage();
            throw e;
        } finally {

            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }

        return this;
    }

    public boolean hasKey() {
        return ((this.bitField & 0x00000001) == 0x00000001);
    }

    public String getKey() {

        Object ref = this.text;

        if (!(ref instanceof String)) {

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded String without checking that the bytes are valid UTF-8, so
            // malformed bytes are replaced for good.
            this.text = s;

            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getKeyBytes() {

        Object ref = this.text;

        if ((ref instanceof String)) {

            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.text = b;

            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public ItemBuilder setText(String value) {

        if (value == null) {
            throw new NullPointerException();
        }

        this.bitField |= 1;
        this.text = value;
        onChanged();

        return this;
    }

    public ItemBuilder clearText() {

        this.bitField &= 0xFFFFFFFE;
        // Resets to the default instance's key so an unset field reads the same as on a fresh
        // message.
        this.text = PageEntry.getDefaultInstance().getKey();
        onChanged();

        return this;
    }

    public ItemBuilder setText(ByteString value) {

        if (value == null) {
            throw new NullPointerException();
        }

        this.bitField |= 1;
        this.text = value;
        onChanged();

        return this;
    }

    public boolean hasValue() {
        return ((this.bitField & 0x00000002) == 0x00000002);
    }

    public ByteString getValueBytes() {
        return this.data;
    }

    public ItemBuilder setData(ByteString value) {

        if (value == null) {
            throw new NullPointerException();
        }

        this.bitField |= 2;
        this.data = value;
        onChanged();

        return this;
    }

    public ItemBuilder clearData() {

        this.bitField &= 0xFFFFFFFD;
        // Resets to the default instance's bytes; the presence bit is already cleared.
        this.data = PageEntry.getDefaultInstance().getValueBytes();
        onChanged();
        return this;
    }

    static ItemBuilder newInstance() {
        return create();
    }

    ItemBuilder(Object parent, DescriptorAssigner assigner) {
        this(parent);
    }
}
