/*
 * Builds LabeledStringsMessage instances with two optional strings, name and description, and two
 * repeated string lists, tags and labels. bitField mixes two meanings: bits 1 and 4 mark name and
 * description as present, while bits 2 and 8 record that this builder owns a mutable copy of tags
 * or labels. Every list write goes through ensureTagsIsMutable or ensureLabelsIsMutable, which
 * copy the list first when the ownership bit is clear. buildPartial hands the lists to the message
 * as unmodifiable wrappers and clears those bits, so the builder copies again before its next
 * change instead of altering the built message.
 */
package com.appdynamics.rest.api;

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
import com.google.protobuf.Descriptors.Descriptor;

public final class ResourceDescriptorBuilder extends GeneratedMessage.Builder<ResourceDescriptorBuilder> implements ResourceDescriptorOrBuilder {

    /**
     * Bit 1 means name is present, bit 2 means tags is owned and mutable, bit 4 means description
     * is present, and bit 8 means labels is owned and mutable. Only bits 1 and 4 are presence
     * bits.
     */
    private int bitField;
    private Object name = "";
    /**
     * Starts as the shared empty list. While bit 2 is clear it is never written in place, because
     * every mutator copies it first.
     */
    private LazyStringList tags = LazyStringArrayList.EMPTY;
    private Object description = "";
    private LazyStringList labels = LazyStringArrayList.EMPTY;


    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor3();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable3()
                .ensureFieldAccessorsInitialized(LabeledStringsMessage.class, ResourceDescriptorBuilder.class);
    }

    private ResourceDescriptorBuilder() {
        maybeForceBuilderInitialization();
    }

    private ResourceDescriptorBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (LabeledStringsMessage.shouldAlwaysUseFieldBuilders()) {
        }
    }

    private static ResourceDescriptorBuilder create() {
        return new ResourceDescriptorBuilder();
    }

    @Override
    public ResourceDescriptorBuilder clear() {
        super.clear();
        name = "";
        bitField = (bitField & ~1);
        tags = LazyStringArrayList.EMPTY;
        bitField = (bitField & ~2);
        description = "";
        bitField = (bitField & ~4);
        labels = LazyStringArrayList.EMPTY;
        bitField = (bitField & ~8);
        return this;
    }

    @Override
    public ResourceDescriptorBuilder clone() {
        return create().mergeDescriptor(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor3();
    }

    @Override
    public LabeledStringsMessage getDefaultInstanceForType() {
        return LabeledStringsMessage.getDefaultInstance();
    }

    @Override
    public LabeledStringsMessage build() {
        LabeledStringsMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public LabeledStringsMessage buildPartial() {
        LabeledStringsMessage message = new LabeledStringsMessage(this, null);
        // Presence bits are renumbered for the message: builder bit 1 stays 1, and builder bit 4
        // becomes message bit 2. Example: with name and description set and tags owned, bitField
        // is 7, and toBits ends as 3.
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        LabeledStringsMessage.setPrimaryField(message, this.name);
        // An owned tags list is wrapped as unmodifiable and bit 2 is cleared. The message and
        // builder then share the wrapped list, and a later addTags copies it rather than changing
        // the message.
        if ((this.bitField & 2) == 2) {
            this.tags = new UnmodifiableLazyStringList(this.tags);
            this.bitField = (this.bitField & ~2);
        }
        LabeledStringsMessage.setAliasesField(message, this.tags);
        if ((fromBits & 4) == 4) {
            toBits |= 2;
        }
        LabeledStringsMessage.setSecondaryField(message, this.description);
        // Same handover for labels, using bit 8.
        if ((this.bitField & 8) == 8) {
            this.labels = new UnmodifiableLazyStringList(this.labels);
            this.bitField = (this.bitField & ~8);
        }
        LabeledStringsMessage.setTagsField(message, this.labels);
        LabeledStringsMessage.setBitField(message, toBits);
        onBuilt();
        return message;
    }

    @Override
    public ResourceDescriptorBuilder mergeFrom(final Message message) {
        if (message instanceof LabeledStringsMessage) {
            return mergeDescriptor((LabeledStringsMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public ResourceDescriptorBuilder mergeDescriptor(final LabeledStringsMessage other) {
        // Read once, so the tags and labels branches both see the same value.
        int controlFlag = AgentState.controlFlag;

        // Merging the shared default instance, matched by identity, adds nothing.
        if (other == LabeledStringsMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bitField |= 1;
            this.name = LabeledStringsMessage.getPrimaryField(other);
            onChanged();
        }
        if (!LabeledStringsMessage.getAliasesField(other).isEmpty()) {
            // When ours is empty the incoming list is shared instead of copied, and bit 2 is
            // cleared so the next write copies it first. With a nonzero controlFlag the
            // shared list is copied at once.
            if (this.tags.isEmpty()) {
                this.tags = LabeledStringsMessage.getAliasesField(other);
                this.bitField = (this.bitField & ~2);
                if (controlFlag != 0) {
                    ensureTagsIsMutable();
                }
            } else {
                // Our list is not empty, so the incoming entries are appended after ours to a list
                // we own. Example: ours [a] and incoming [b, c] give [a, b, c].
                ensureTagsIsMutable();
                this.tags.addAll(LabeledStringsMessage.getAliasesField(other));
            }
            onChanged();
        }
        if (other.hasDescription()) {
            this.bitField |= 4;
            this.description = LabeledStringsMessage.getSecondaryField(other);
            onChanged();
        }
        if (!LabeledStringsMessage.getTagsField(other).isEmpty()) {
            // Same sharing rule and controlFlag handling as for tags.
            if (this.labels.isEmpty()) {
                this.labels = LabeledStringsMessage.getTagsField(other);
                this.bitField = (this.bitField & ~8);
                if (controlFlag != 0) {
                    ensureLabelsIsMutable();
                }
            } else {
                ensureLabelsIsMutable();
                this.labels.addAll(LabeledStringsMessage.getTagsField(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        if (!hasName()) {
            return false;
        }
        if (!hasDescription()) {
            return false;
        }
        return true;
    }

    @Override
    public ResourceDescriptorBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // On a parse error, the partial message from the exception is merged in the finally block
        // before the exception propagates.
        LabeledStringsMessage parsedMessage = null;
        try {
            parsedMessage =
                    LabeledStringsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (LabeledStringsMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeDescriptor(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasName() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Same lazy String/ByteString caching as in the other string getters, applied to name.
     */
    public String getName() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.name = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getNameBytes() {
        Object ref = this.name;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public ResourceDescriptorBuilder setName(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.name = value;
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder clearName() {
        this.bitField = (this.bitField & ~1);
        this.name = LabeledStringsMessage.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder setName(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * While bit 2 is clear, tags may be the shared empty list, a wrapper made by buildPartial, or
     * another message's list taken by mergeDescriptor. Copying into a new LazyStringArrayList and
     * setting bit 2 gives this builder its own list, and later calls skip the copy.
     */
    private void ensureTagsIsMutable() {
        if ((this.bitField & 2) != 2) {
            this.tags = new LazyStringArrayList(this.tags);
            this.bitField |= 2;
        }
    }

    /**
     * Returns a read-only view of the current list, not a snapshot. A later in-place write while
     * bit 2 is set shows through the view.
     */
    public List<String> getTagsList() {
        return Collections.unmodifiableList(this.tags);
    }

    public int getTagsCount() {
        return this.tags.size();
    }

    public String getTags(final int index) {
        return this.tags.get(index);
    }

    public ByteString getTagsBytes(final int index) {
        return this.tags.getByteString(index);
    }

    public ResourceDescriptorBuilder setTags(final int index, final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        // The copy in ensureTagsIsMutable happens before the list checks the index. A bad index
        // therefore throws with bit 2 already set and an unchanged copy in place.
        this.tags.set(index, value);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder addTags(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        this.tags.add(value);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder addAllTags(final Iterable<String> values) {
        // The list is made mutable before appending, even when values is empty.
        ensureTagsIsMutable();
        GeneratedMessage.Builder.addAll(values, this.tags);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder clearTags() {
        // Replaces the list rather than emptying it in place, because the current list may be
        // shared with a built message. Clearing bit 2 makes the next add copy the empty list.
        this.tags = LazyStringArrayList.EMPTY;
        this.bitField = (this.bitField & ~2);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder addTagsBytes(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        this.tags.add(value);
        onChanged();
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField & 4) == 4;
    }

    /**
     * Lazy String/ByteString caching for description, converting and storing back like getName.
     */
    public String getDescription() {
        Object ref = this.description;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.description = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getDescriptionBytes() {
        Object ref = this.description;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description = b;
            return b;
        }
        return (ByteString) ref;
    }

    public ResourceDescriptorBuilder setDescription(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.description = value;
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder clearDescription() {
        this.bitField = (this.bitField & ~4);
        this.description = LabeledStringsMessage.getDefaultInstance().getDescription();
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder setDescription(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.description = value;
        onChanged();
        return this;
    }

    /**
     * Same copy-on-first-write rule as ensureTagsIsMutable, for labels with bit 8.
     */
    private void ensureLabelsIsMutable() {
        if ((this.bitField & 8) != 8) {
            this.labels = new LazyStringArrayList(this.labels);
            this.bitField |= 8;
        }
    }

    public List<String> getLabelsList() {
        return Collections.unmodifiableList(this.labels);
    }

    public int getLabelsCount() {
        return this.labels.size();
    }

    public String getLabels(final int index) {
        return this.labels.get(index);
    }

    public ByteString getLabelsBytes(final int index) {
        return this.labels.getByteString(index);
    }

    /**
     * As in setTags, the copy happens before the list checks the index.
     */
    public ResourceDescriptorBuilder setLabels(final int index, final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        this.labels.set(index, value);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder addLabels(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        this.labels.add(value);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder addAllLabels(final Iterable<String> values) {
        ensureLabelsIsMutable();
        GeneratedMessage.Builder.addAll(values, this.labels);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder clearLabels() {
        // Replaced rather than emptied in place, for the same sharing reason as in clearTags.
        this.labels = LazyStringArrayList.EMPTY;
        this.bitField = (this.bitField & ~8);
        onChanged();
        return this;
    }

    public ResourceDescriptorBuilder addLabelsBytes(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        this.labels.add(value);
        onChanged();
        return this;
    }

    static ResourceDescriptorBuilder createBuilder() {
        return create();
    }

    /**
     * Package-level entry point that forwards to the private parent constructor. The second
     * argument is not read.
     */
    ResourceDescriptorBuilder(final Object parent, final BuilderTag unused) {
        this(parent);
    }
}
