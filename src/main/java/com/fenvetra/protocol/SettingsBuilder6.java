/*
 * Builds EnvelopeDetailsMessage values with five singular fields and one repeated string list,
 * tracking each singular field's presence with its own bit in bitField0_. String fields hold
 * either a String or a ByteString and are converted lazily on read, with the converted form cached
 * in the same field. buildPartial renumbers the presence bits for the message and skips the list,
 * whose bit 0x4 only marks a private mutable copy. Merges from another message or a parsed stream
 * go through mergeSettings, which overwrites present fields and appends list entries.
 */
package com.fenvetra.protocol;

import com.fenvetra.protocol.agent.util.AgentState;

public final class SettingsBuilder6 extends
        com.google.protobuf.GeneratedMessage.Builder<SettingsBuilder6> implements
        PropertyOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEnvelopeDetailsDescriptor();
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelopeDetailsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(EnvelopeDetailsMessage.class, SettingsBuilder6.class);
    }

    private SettingsBuilder6() {
        maybeForceBuilderInitialization();
    }

    SettingsBuilder6(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (EnvelopeDetailsMessage.shouldUseFieldBuilders()) {
        }
    }

    static SettingsBuilder6 create() {
        return new SettingsBuilder6();
    }

    /**
     * Resets every field to its initial value and clears its bit; the tags list goes back to the
     * shared EMPTY list, so the next tag edit copies it before writing.
     */
    public SettingsBuilder6 clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        enabled_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        host_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        path_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        token_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * Copies through buildPartial and a fresh builder; buildPartial also freezes this builder's
     * tag list, so its next tag edit makes a new copy.
     */
    public SettingsBuilder6 clone() {
        return create().mergeSettings(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getEnvelopeDetailsDescriptor();
    }

    public EnvelopeDetailsMessage getDefaultInstanceForType() {
        return EnvelopeDetailsMessage.getDefaultInstance();
    }

    public EnvelopeDetailsMessage build() {
        EnvelopeDetailsMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Accessor names differ from storage names: name_ backs hasKey and getKey, enabled_ backs
     * hasValue and hasType, host_ backs hasLabel, path_ backs hasHost and token_ backs hasPort.
     */
    public EnvelopeDetailsMessage buildPartial() {
        EnvelopeDetailsMessage result = new EnvelopeDetailsMessage(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Builder bits 0x1 and 0x2 keep their place in the message, while 0x8, 0x10 and 0x20 shift
        // to 0x4, 0x8 and 0x10. With name_, host_ and token_ set, bitField0_ 0x29 gives message
        // bits 0x15.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // Each value is copied whether or not its bit is set, so an unset field carries its
        // default into the message.
        EnvelopeDetailsMessage.setName(result, name_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        EnvelopeDetailsMessage.setEnabled(result, enabled_);
        // Bit 0x4 means tags_ is a private mutable list; wrapping it read-only and clearing the
        // bit lets builder and message share it until the next builder edit copies it.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            tags_ = new com.google.protobuf.UnmodifiableLazyStringList(
                    tags_);
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        EnvelopeDetailsMessage.setTags(result, tags_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
        }
        EnvelopeDetailsMessage.setDescription(result, host_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
        }
        EnvelopeDetailsMessage.setOwner(result, path_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000010;
        }
        EnvelopeDetailsMessage.setComment(result, token_);
        EnvelopeDetailsMessage.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * Takes the typed path for EnvelopeDetailsMessage; any other type falls back to the base
     * class's reflection-driven merge.
     */
    public SettingsBuilder6 mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof EnvelopeDetailsMessage) {
            return mergeSettings((EnvelopeDetailsMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public SettingsBuilder6 mergeSettings(EnvelopeDetailsMessage other) {
        // Identity check against the shared default instance, which would change nothing if
        // merged.
        if (other == EnvelopeDetailsMessage.getDefaultInstance()) return this;
        // A field present in other overwrites this builder's value and sets the matching bit;
        // absent fields leave this builder's values alone.
        if (other.hasKey()) {
            bitField0_ |= 0x00000001;
            // The raw accessor passes the stored object as it is, String or ByteString, avoiding a
            // conversion.
            name_ = EnvelopeDetailsMessage.getNameRaw(other);
            onChanged();
        }
        if (other.hasValue()) {
            // Presence comes from other's hasValue and the value from its hasType; setEnabled
            // marks the field present here too.
            setEnabled(other.hasType());
        }
        if (!EnvelopeDetailsMessage.getTagsRaw(other).isEmpty()) {
            // An empty local list is replaced by other's list without copying and bit 0x4 stays
            // clear, so a later edit copies it. Otherwise entries are appended, e.g. local [a]
            // merged with [b, c] gives [a, b, c].
            if (tags_.isEmpty()) {
                tags_ = EnvelopeDetailsMessage.getTagsRaw(other);
                bitField0_ = (bitField0_ & ~0x00000004);
                if (AgentState.controlFlag != 0) {
                    ensureTagsIsMutable();
                }
            } else {
                ensureTagsIsMutable();
                tags_.addAll(EnvelopeDetailsMessage.getTagsRaw(other));
            }
            onChanged();
        }
        if (other.hasLabel()) {
            bitField0_ |= 0x00000008;
            host_ = EnvelopeDetailsMessage.getDescriptionRaw(other);
            onChanged();
        }
        if (other.hasHost()) {
            bitField0_ |= 0x00000010;
            path_ = EnvelopeDetailsMessage.getOwnerRaw(other);
            onChanged();
        }
        if (other.hasPort()) {
            bitField0_ |= 0x00000020;
            token_ = EnvelopeDetailsMessage.getCommentRaw(other);
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports completeness without checking any field.
     */
    public final boolean isInitialized() {
        return true;
    }

    public SettingsBuilder6 mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        EnvelopeDetailsMessage parsedMessage = null;
        try {
            parsedMessage = EnvelopeDetailsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (EnvelopeDetailsMessage) e.getUnfinishedMessage();
            // The exception still propagates after the finally block merges the partial message,
            // so callers see the failure with the builder already holding what was read.
            throw e;
        } finally {
            // Whatever was parsed is merged, even when parsing failed
            if (parsedMessage != null) {
                mergeSettings(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bits: 0x1 name_, 0x2 enabled_, 0x4 tags_ is a private mutable copy, 0x8 host_, 0x10 path_,
     * 0x20 token_.
     */
    private int bitField0_;

    /**
     * Holds either a String or a ByteString; the getters convert between the two and cache the
     * result here.
     */
    private Object name_ = "";

    public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getKey() {
        Object ref = name_;
        // A ByteString is decoded as UTF-8 once and the String replaces it, so repeated reads skip
        // decoding.
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref)
                    .toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getKeyBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            // The String is encoded as UTF-8 and the ByteString is cached in its place, so the
            // next getKey decodes again.
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public SettingsBuilder6 setName(
            String value) {
        // Null is rejected so name_ always holds a String or ByteString, which both getters cast
        // to.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder6 clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resets to the default instance's getKey value rather than a literal, so builder and
        // message defaults match.
        name_ = EnvelopeDetailsMessage.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public SettingsBuilder6 setName(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        // Bytes are stored as given; decoding happens only when getKey is called.
        name_ = value;
        onChanged();
        return this;
    }

    /**
     * Presence lives in bit 0x2, reported by hasValue; hasType returns this value.
     */
    private boolean enabled_;

    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean hasType() {
        return enabled_;
    }

    public SettingsBuilder6 setEnabled(boolean value) {
        bitField0_ |= 0x00000002;
        enabled_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder6 clearEnabled() {
        bitField0_ = (bitField0_ & ~0x00000002);
        enabled_ = false;
        onChanged();
        return this;
    }

    /**
     * Starts as the shared immutable EMPTY list; ensureTagsIsMutable must replace it before any
     * write.
     */
    private com.google.protobuf.LazyStringList tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;

    private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            // Copies the current list, which may be EMPTY, a list frozen by buildPartial or one
            // taken from another message, then marks the copy as owned.
            tags_ = new com.google.protobuf.LazyStringArrayList(tags_);
            bitField0_ |= 0x00000004;
        }
    }

    public java.util.List<String>
    getValuesList() {
        // A read-only view, so callers cannot write past ensureTagsIsMutable.
        return java.util.Collections.unmodifiableList(tags_);
    }

    public int getValuesCount() {
        return tags_.size();
    }

    public String getValues(int index) {
        return tags_.get(index);
    }

    public com.google.protobuf.ByteString
    getValuesBytes(int index) {
        // Returns the entry as a ByteString, converting it if it was stored as a String.
        return tags_.getByteString(index);
    }

    public SettingsBuilder6 setTags(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        // Replaces the entry at index; an index outside the list throws.
        tags_.set(index, value);
        onChanged();
        return this;
    }

    public SettingsBuilder6 addTags(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
    }

    public SettingsBuilder6 addAllTags(
            Iterable<String> values) {
        ensureTagsIsMutable();
        super.addAll(values, tags_);
        onChanged();
        return this;
    }

    public SettingsBuilder6 clearTags() {
        // Goes back to the shared EMPTY list and clears bit 0x4, so that shared list is never
        // written in place.
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
    }

    public SettingsBuilder6 addTagsBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        // Bytes are kept as given and decoded only when read as a String.
        tags_.add(value);
        onChanged();
        return this;
    }

    /**
     * Backs hasLabel and getLabel and is set through setHost, with the same String or ByteString
     * caching as name_.
     */
    private Object host_ = "";

    public boolean hasLabel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public String getLabel() {
        Object ref = host_;
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref)
                    .toStringUtf8();
            host_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getLabelBytes() {
        Object ref = host_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            host_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public SettingsBuilder6 setHost(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        host_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder6 clearHost() {
        bitField0_ = (bitField0_ & ~0x00000008);
        host_ = EnvelopeDetailsMessage.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public SettingsBuilder6 setHost(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        host_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs hasHost and getHost and is set through setPath; presence bit 0x10.
     */
    private Object path_ = "";

    public boolean hasHost() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public String getHost() {
        Object ref = path_;
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref)
                    .toStringUtf8();
            path_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getHostBytes() {
        Object ref = path_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            path_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public SettingsBuilder6 setPath(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        path_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder6 clearPath() {
        bitField0_ = (bitField0_ & ~0x00000010);
        path_ = EnvelopeDetailsMessage.getDefaultInstance().getHost();
        onChanged();
        return this;
    }

    public SettingsBuilder6 setPath(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        path_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs hasPort and getPort and is set through setToken; presence bit 0x20.
     */
    private Object token_ = "";

    public boolean hasPort() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public String getPort() {
        Object ref = token_;
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref)
                    .toStringUtf8();
            token_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getPortBytes() {
        Object ref = token_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            token_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public SettingsBuilder6 setToken(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        token_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder6 clearToken() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Restores the default instance's getPort value and drops bit 0x20, so hasPort turns
        // false.
        token_ = EnvelopeDetailsMessage.getDefaultInstance().getPort();
        onChanged();
        return this;
    }

    public SettingsBuilder6 setToken(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        token_ = value;
        onChanged();
        return this;
    }
}
