/*
 * Builder for StringListMessage, whose one repeated string field is held in values. Bit 0 of
 * bitField0_ records whether values is a mutable copy owned by this builder. While the bit is
 * clear, values may be the shared empty list or a list taken from a merged message, so every
 * mutator first calls ensureStringListIsMutable. buildPartial freezes the list and clears the bit,
 * so the next edit copies again. Parsing, merging and cloning all go through
 * mergeStringListMessage.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class StringListBuilder extends GeneratedMessage.Builder<StringListBuilder> implements StringListMessageOrBuilder {
    /**
     * Only bit 0 is used: when set, values is a mutable list owned by this builder.
     */
    private int bitField0_;
    /**
     * Entries may be Strings or ByteStrings added through addStringBytes; the lazy list converts
     * between the two when they are read.
     */
    private LazyStringList values;

    /**
     * The static and instance descriptor lookups both use the same ControllerProto2 descriptor as
     * internalGetFieldAccessorTable, and the three must stay in step.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto2.getExtraMessage7Descriptor();
    }

    /**
     * ensureFieldAccessorsInitialized binds the table's reflective accessors to the message and
     * builder classes on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getExtraMessage7AccessorTable().ensureFieldAccessorsInitialized(StringListMessage.class, StringListBuilder.class);
    }

    private StringListBuilder() {
        this.values = LazyStringArrayList.EMPTY;
        initFields();
    }

    /**
     * Child-builder form: the parent handed to the superclass lets onChanged report edits to an
     * enclosing builder.
     */
    private StringListBuilder(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        this.values = LazyStringArrayList.EMPTY;
        initFields();
    }

    private void initFields() {
        StringListMessage.usesFieldBuilders();
    }

    private static StringListBuilder create() {
        return new StringListBuilder();
    }

    @Override
    public StringListBuilder clear() {
        super.clear();
        this.values = LazyStringArrayList.EMPTY;
        // -2 has every bit set except the lowest, so this clears only bit 0 and marks the shared
        // empty list as not owned here.
        this.bitField0_ &= -2;
        return this;
    }

    @Override
    public StringListBuilder clone() {
        // The snapshot's list is frozen, so the clone copies it on its first edit, and the two
        // builders never share a mutable list.
        return create().mergeStringListMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ControllerProto2.getExtraMessage7Descriptor();
    }

    @Override
    public StringListMessage getDefaultInstanceForType() {
        return StringListMessage.getDefaultInstance();
    }

    @Override
    public StringListMessage build() {
        StringListMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public StringListMessage buildPartial() {
        StringListMessage stringListMessage = new StringListMessage(this, null);
        int i = this.bitField0_;

        // If the builder owns a mutable list, the list is wrapped as unmodifiable and ownership is
        // dropped. Later edits to the builder then copy the list instead of changing the built
        // message. When the bit is clear, the list is already shared and is passed on as it is.
        if ((this.bitField0_ & 1) == 1) {
            this.values = new UnmodifiableLazyStringList(this.values);
            this.bitField0_ &= -2;
        }
        StringListMessage.setValuesField(stringListMessage, this.values);
        onBuilt();
        return stringListMessage;
    }

    @Override
    public StringListBuilder mergeFrom(Message message) {
        if (message instanceof StringListMessage) {
            return mergeStringListMessage((StringListMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public StringListBuilder mergeStringListMessage(StringListMessage stringListMessage) {
        // Merging the default instance is detected by identity and changes nothing.
        if (stringListMessage == StringListMessage.getDefaultInstance()) {
            return this;
        }
        if (!StringListMessage.getValuesField(stringListMessage).isEmpty()) {
            // An empty builder adopts the other message's list without copying and leaves bit 0
            // clear, deferring the copy to the first edit. Otherwise the list is copied if needed
            // and appended to; for example, ["a"] merged with ["b","c"] gives ["a","b","c"].
            if (this.values.isEmpty()) {
                this.values = StringListMessage.getValuesField(stringListMessage);
                this.bitField0_ &= -2;
                if (AgentState.flag != 0) {
                    ensureStringListIsMutable();
                }
            } else {
                ensureStringListIsMutable();
                this.values.addAll(StringListMessage.getValuesField(stringListMessage));
            }
            onChanged();
        }
        // Unknown fields are merged even when the other message has no values.
        mergeUnknownFields(stringListMessage.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public StringListBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        StringListMessage stringListMessage = null;
        try {
            // On a parse error, the partly read message is still merged in the finally block
            // before the exception propagates, so values read before the bad bytes are kept.
            try {
                StringListMessage stringListMessage2 = (StringListMessage) StringListMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                stringListMessage = stringListMessage2;
            } catch (InvalidProtocolBufferException e) {
                stringListMessage = (StringListMessage) e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (stringListMessage != null) {
                mergeStringListMessage(stringListMessage);
            }
        }
        return this;
    }

    /**
     * Copy-on-write: the list is copied only while bit 0 is clear, and the bit is then set, so
     * repeated calls do not copy again.
     */
    private void ensureStringListIsMutable() {
        if ((this.bitField0_ & 1) != 1) {
            this.values = new LazyStringArrayList(this.values);
            this.bitField0_ |= 1;
        }
    }

    @Override
    public List<String> getValuesList() {
        // Callers get a read-only view and cannot change the builder through it.
        return Collections.unmodifiableList(this.values);
    }

    @Override
    public int getValuesCount() {
        return this.values.size();
    }

    @Override
    public String getValues(int i) {
        // LazyStringList.get returns text, decoding any stored ByteString entry as UTF-8.
        return (String) this.values.get(i);
    }

    @Override
    public ByteString getValuesBytes(int i) {
        return this.values.getByteString(i);
    }

    /**
     * Null is rejected before the list is copied, so a failed call leaves the builder unchanged.
     * An out-of-range index throws from the list's set.
     */
    public StringListBuilder setString(int i, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        ensureStringListIsMutable();
        this.values.set(i, str);
        onChanged();
        return this;
    }

    public StringListBuilder addString(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        ensureStringListIsMutable();
        this.values.add(str);
        onChanged();
        return this;
    }

    /**
     * The list is copied and onChanged fires even when the iterable is empty.
     */
    public StringListBuilder addAllStrings(Iterable<String> iterable) {
        ensureStringListIsMutable();
        GeneratedMessage.Builder.addAll(iterable, this.values);
        onChanged();
        return this;
    }

    /**
     * Resets to the shared empty list instead of clearing in place, because the current list may
     * be the frozen one held by a built message.
     */
    public StringListBuilder clearStringList() {
        this.values = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -2;
        onChanged();
        return this;
    }

    /**
     * The raw bytes are stored as they are; getValues decodes them as UTF-8 when read.
     */
    public StringListBuilder addStringBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        ensureStringListIsMutable();
        this.values.add(byteString);
        onChanged();
        return this;
    }

    static StringListBuilder newBuilder() {
        return create();
    }

    /**
     * The marker argument is ignored; this constructor only exposes the child-builder constructor
     * inside the package.
     */
    StringListBuilder(Object parent, ControllerDescriptorAssigner accessMarker) {
        this(parent);
    }
}
