/*
 * Builds EventDocument protobuf messages: each field is kept in a private slot, its presence is
 * tracked in bitField0_, and buildPartial copies everything into a new EventDocument, with build
 * adding a check that required fields are present. Values arrive through the typed setters,
 * through mergeEvent from another EventDocument, or through either mergeFrom overload, and both
 * overloads hand EventDocument input to mergeEvent. bitField0_ mixes presence bits with ownership
 * bits for the three string lists, which are copy-on-write and may be shared with built messages
 * until the next change. The nested metadata value lives either in detail_ or inside a lazily
 * created SingleFieldBuilder, and the code switches to the second form once that builder exists.
 */
package com.appdynamics.controller.eventsvc.verifier;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Extends the protobuf runtime's generic builder, whose clear, mergeFrom, mergeUnknownFields,
 * onChanged, onBuilt and addAll helpers the methods below call.
 */
public final class EventMessageBuilder extends
        GeneratedMessage.Builder<EventMessageBuilder> implements
        CriteriaOrBuilder {
    /**
     * Static descriptor for the message type, used for reflection and for the field accessor
     * table.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return VerifierProto.getSecondDescriptor();
    }

    /**
     * Binds the reflective accessor table to EventDocument and this builder class, so the generic
     * reflective getters and setters can reach the typed accessors in this class.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VerifierProto.getSecondAccessorTable()
                .ensureFieldAccessorsInitialized(EventDocument.class,
                        EventMessageBuilder.class);
    }

    /**
     * Parentless builder, used by create and so by clone and createBuilder.
     */
    private EventMessageBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Builder nested in a parent builder; the parent is passed to the runtime so changes made here
     * can be reported upward through onChanged.
     */
    private EventMessageBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When EventDocument asks for field builders, the metadata field is switched to its
     * SingleFieldBuilder at once instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
        if (EventDocument.shouldUseFieldBuilders()) {
            getDetailFieldBuilder();
        }
    }

    private static EventMessageBuilder create() {
        return new EventMessageBuilder();
    }

    /**
     * Resets every slot to its default and drops every bit, so afterwards no field counts as
     * present and build fails until the required fields are set again.
     */
    public EventMessageBuilder clear() {
        super.clear();
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        summary_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        docType_ = DTO.DocType.event;
        bitField0_ = (bitField0_ & ~0x00000008);
        category_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        severity_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        // Metadata is reset in whichever form it currently lives: the plain value is replaced by
        // the default instance, or the existing sub-builder is cleared in place.
        if (detailBuilder_ == null) {
            detail_ = StringPair.getDefaultInstance();
            if (AgentState.mode != 0) {
                detailBuilder_.clear();
            }
        } else {
            detailBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        // Lists go back to the shared EMPTY constant with their ownership bit cleared, so the next
        // add copies it first instead of writing into the constant.
        tags_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000100);
        archived_ = false;
        bitField0_ = (bitField0_ & ~0x00000200);
        labels_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        refs_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000800);
        reference_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        muted_ = false;
        bitField0_ = (bitField0_ & ~0x00002000);
        sequence_ = 0L;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    /**
     * Goes through buildPartial, so a builder that is missing required fields can still be cloned.
     * As a side effect, this builder's lists are wrapped as unmodifiable and lose their ownership
     * bits, so the next list change here makes a fresh copy.
     */
    public EventMessageBuilder clone() {
        return create().mergeEvent(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return VerifierProto.getSecondDescriptor();
    }

    public EventDocument getDefaultInstanceForType() {
        return EventDocument.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws the runtime's uninitialized-message exception when
     * isInitialized on the result fails, for example when the name or the timestamp was never set.
     */
    public EventDocument build() {
        EventDocument result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies every slot into a new EventDocument and rebuilds the message's own presence bits from
     * this builder's bits. No required-field check is made here.
     */
    public EventDocument buildPartial() {
        int mode = AgentState.mode;
        EventDocument result = new EventDocument(this, null);
        // Presence is read from this snapshot because the list steps below change bitField0_
        // itself.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not the bit is set, so an unset name reaches the message as
        // its default and only the bit says it was never set.
        EventDocument.setName(result, title_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        EventDocument.setDescription(result, summary_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        EventDocument.setSource(result, source_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        EventDocument.setDocType(result, docType_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        EventDocument.setCategory(result, category_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        EventDocument.setPriority(result, severity_);
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
        }
        // With a sub-builder in use, the metadata is built from it at this point; otherwise the
        // stored value is passed on as it is.
        if (detailBuilder_ == null) {
            EventDocument.setMetadata(result, detail_);
            if (mode != 0) {
                int counter = AgentState.counter;
                counter++;
                AgentState.counter = counter;
                EventDocument.setMetadata(result, detailBuilder_.build());
            }
        } else {
            EventDocument.setMetadata(result, detailBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000080;
        }
        EventDocument.setTimestamp(result, timestamp_);
        // If this builder owns the list, it is wrapped read-only before being shared with the
        // result, and the ownership bit is dropped so a later add here copies the list instead of
        // changing the built message.
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            tags_ = new UnmodifiableLazyStringList(tags_);
            bitField0_ = (bitField0_ & ~0x00000100);
        }
        EventDocument.setTags(result, tags_);
        // list fields carry no presence bit in the message, so later bits shift down
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000100;
        }
        EventDocument.setFlagged(result, archived_);
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            labels_ = new UnmodifiableLazyStringList(labels_);
            bitField0_ = (bitField0_ & ~0x00000400);
        }
        EventDocument.setLabels(result, labels_);
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            refs_ = new UnmodifiableLazyStringList(refs_);
            bitField0_ = (bitField0_ & ~0x00000800);
        }
        EventDocument.setAttachments(result, refs_);
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
            to_bitField0_ |= 0x00000200;
        }
        EventDocument.setSummary(result, reference_);
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
            to_bitField0_ |= 0x00000400;
        }
        EventDocument.setEnabled(result, muted_);
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
            to_bitField0_ |= 0x00000800;
        }
        EventDocument.setSequence(result, sequence_);
        // The mapped bits are stored only after every field has been handed over.
        EventDocument.setBitField0(result, to_bitField0_);
        // Lets the runtime mark this builder clean, so the next change notifies any parent again.
        onBuilt();
        return result;
    }

    /**
     * Typed messages take the field-by-field merge below; any other message type goes to the
     * runtime's reflective merge.
     */
    public EventMessageBuilder mergeFrom(Message other) {
        if (other instanceof EventDocument) {
            return mergeEvent((EventDocument) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merges another document into this one. Scalar and string fields are overwritten only when
     * they are set in other, string lists are appended, and metadata is merged field by field.
     */
    public EventMessageBuilder mergeEvent(EventDocument other) {
        int mode = AgentState.mode;
        // The shared default instance has nothing set, so merging it would change nothing.
        if (other == EventDocument.getDefaultInstance()) return this;
        // A string field is copied straight into its slot with its presence bit, so an unset field
        // in other leaves the value here untouched.
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            title_ = EventDocument.getName(other);
            onChanged();
        }
        if (other.hasDescription()) {
            bitField0_ |= 0x00000002;
            summary_ = EventDocument.getDescription(other);
            onChanged();
        }
        if (other.hasSource()) {
            bitField0_ |= 0x00000004;
            source_ = EventDocument.getSource(other);
            onChanged();
        }
        // Enum, numeric and boolean fields go through their setters, which set the bit and notify
        // in one step.
        if (other.hasDocType()) {
            setDocType(other.getDocType());
        }
        if (other.hasCategory()) {
            bitField0_ |= 0x00000010;
            category_ = EventDocument.getCategory(other);
            onChanged();
        }
        if (other.hasPriority()) {
            setPriority(other.getPriority());
        }
        // Metadata is merged into the current value, not simply replaced; see mergeMetadata.
        if (other.hasMetadata()) {
            mergeMetadata(other.getMetadata());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        // An empty list in other adds nothing and triggers no change notification.
        if (!EventDocument.getTags(other).isEmpty()) {
            // When the list here is empty, other's list is adopted by reference and the ownership
            // bit is cleared, so any later change copies it first instead of altering other's
            // data.
            if (tags_.isEmpty()) {
                tags_ = EventDocument.getTags(other);
                bitField0_ = (bitField0_ & ~0x00000100);
                if (mode != 0) {
                    ensureTagsIsMutable();
                }
            } else {
                // Otherwise the lists are concatenated with duplicates kept: ["a"] merged with
                // ["b", "c"] gives ["a", "b", "c"].
                ensureTagsIsMutable();
                tags_.addAll(EventDocument.getTags(other));
            }
            onChanged();
        }
        if (other.hasFlagged()) {
            setFlagged(other.getFlagged());
        }
        if (!EventDocument.getLabels(other).isEmpty()) {
            if (labels_.isEmpty()) {
                labels_ = EventDocument.getLabels(other);
                bitField0_ = (bitField0_ & ~0x00000400);
                if (mode != 0) {
                    ensureLabelsIsMutable();
                }
            } else {
                ensureLabelsIsMutable();
                labels_.addAll(EventDocument.getLabels(other));
            }
            onChanged();
        }
        if (!EventDocument.getAttachments(other).isEmpty()) {
            if (refs_.isEmpty()) {
                refs_ = EventDocument.getAttachments(other);
                bitField0_ = (bitField0_ & ~0x00000800);
                if (mode != 0) {
                    ensureRefsIsMutable();
                }
            } else {
                ensureRefsIsMutable();
                refs_.addAll(EventDocument.getAttachments(other));
            }
            onChanged();
        }
        if (other.hasSummary()) {
            bitField0_ |= 0x00001000;
            reference_ = EventDocument.getSummary(other);
            onChanged();
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (other.hasSequence()) {
            setSequence(other.getSequence());
        }
        // Fields that the parser did not recognise in other are carried over as well.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Nine fields are required: name, description, source, docType, category, priority, metadata,
     * timestamp and summary. The lists, flagged, enabled and sequence are optional.
     */
    public final boolean isInitialized() {
        if (!hasName()) {
            return false;
        }
        if (!hasDescription()) {
            return false;
        }
        if (!hasSource()) {
            return false;
        }
        if (!hasDocType()) {
            return false;
        }
        if (!hasCategory()) {
            return false;
        }
        if (!hasPriority()) {
            return false;
        }
        if (!hasMetadata()) {
            return false;
        }
        if (!hasTimestamp()) {
            return false;
        }
        if (!hasSummary()) {
            return false;
        }
        // A present metadata value must itself pass its own required-field check.
        if (!getMetadata().isInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * Parses one EventDocument from the stream and merges it into this builder.
     */
    public EventMessageBuilder mergeFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        EventDocument parsedMessage = null;
        try {
            parsedMessage = EventDocument.PARSER.parsePartialFrom(input,
                    extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the fields that were read before the failure are taken from the
            // exception and merged by the finally block, after which the error still propagates to
            // the caller.
            parsedMessage = (EventDocument) e.getUnfinishedMessage();
            throw e;
        } finally {
            // parsedMessage stays null only if parsing threw something other than
            // InvalidProtocolBufferException before producing a message; then nothing is merged.
            if (parsedMessage != null) {
                mergeEvent(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit layout: 0x1 name, 0x2 description, 0x4 source, 0x8 docType, 0x10 category, 0x20
     * priority, 0x40 metadata, 0x80 timestamp, 0x200 flagged, 0x1000 summary, 0x2000 enabled and
     * 0x4000 sequence mark presence. 0x100, 0x400 and 0x800 instead mean this builder owns a
     * private mutable copy of tags, labels or attachments.
     */
    private int bitField0_;

    /**
     * Backs the name accessors and holds either a String or a ByteString, converting between them
     * lazily.
     */
    private Object title_ = "";

    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * A ByteString is decoded as UTF-8 once and the String is cached back into the slot, so
     * repeated reads do not decode again.
     */
    public String getName() {
        Object ref = title_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            title_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * The reverse conversion: a String is encoded once and the bytes are cached, which replaces
     * the String form until getName runs again.
     */
    public ByteString getNameBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Null is rejected up front; any other value sets the presence bit, even the empty string.
     */
    public EventMessageBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        title_ = value;
        onChanged();
        return this;
    }

    /**
     * Clears the bit and restores the default instance's name.
     */
    public EventMessageBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = EventDocument.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * Stores raw bytes without decoding them; they are decoded only when getName is next called.
     */
    public EventMessageBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        title_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs the description accessors, using the same String/ByteString caching as the name slot.
     */
    private Object summary_ = "";

    public boolean hasDescription() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getDescription() {
        Object ref = summary_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            summary_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getDescriptionBytes() {
        Object ref = summary_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            summary_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public EventMessageBuilder setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        summary_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearDescription() {
        bitField0_ = (bitField0_ & ~0x00000002);
        summary_ = EventDocument.getDefaultInstance().getDescription();
        onChanged();
        return this;
    }

    public EventMessageBuilder setDescriptionBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        summary_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs the source accessors, using the same String/ByteString caching as the name slot.
     */
    private Object source_ = "";

    public boolean hasSource() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getSource() {
        Object ref = source_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            source_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getSourceBytes() {
        Object ref = source_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            source_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public EventMessageBuilder setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        source_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000004);
        source_ = EventDocument.getDefaultInstance().getSource();
        onChanged();
        return this;
    }

    public EventMessageBuilder setSourceBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        source_ = value;
        onChanged();
        return this;
    }

    /**
     * Defaults to DocType.event, which is also the value clear and clearDocType restore.
     */
    private DTO.DocType docType_ = DTO.DocType.event;

    public boolean hasDocType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public DTO.DocType getDocType() {
        return docType_;
    }

    public EventMessageBuilder setDocType(DTO.DocType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        docType_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearDocType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        docType_ = DTO.DocType.event;
        onChanged();
        return this;
    }

    /**
     * Backs the category accessors, using the same String/ByteString caching as the name slot.
     */
    private Object category_ = "";

    public boolean hasCategory() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public String getCategory() {
        Object ref = category_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            category_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getCategoryBytes() {
        Object ref = category_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            category_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public EventMessageBuilder setCategory(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        category_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearCategory() {
        bitField0_ = (bitField0_ & ~0x00000010);
        category_ = EventDocument.getDefaultInstance().getCategory();
        onChanged();
        return this;
    }

    public EventMessageBuilder setCategoryBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        category_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs the priority accessors. A priority explicitly set to 0 differs from an unset one only
     * by bit 0x20.
     */
    private int severity_;

    public boolean hasPriority() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public int getPriority() {
        return severity_;
    }

    public EventMessageBuilder setPriority(int value) {
        bitField0_ |= 0x00000020;
        severity_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearPriority() {
        bitField0_ = (bitField0_ & ~0x00000020);
        severity_ = 0;
        onChanged();
        return this;
    }

    /**
     * Only one of these two fields is meant to hold the metadata: once detailBuilder_ is created,
     * detail_ is nulled and every read and write goes through the sub-builder.
     */
    private StringPair detail_ = StringPair.getDefaultInstance();
    private SingleFieldBuilder<StringPair, CredentialsBuilder, CredentialsOrBuilder> detailBuilder_;

    public boolean hasMetadata() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    /**
     * With a sub-builder in use, the current value comes from it rather than from detail_.
     */
    public StringPair getMetadata() {
        if (detailBuilder_ == null) {
            return detail_;
        } else {
            return detailBuilder_.getMessage();
        }
    }

    /**
     * Sets the presence bit after storing the value, in either mode.
     */
    public EventMessageBuilder setMetadata(StringPair value) {
        if (detailBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            detail_ = value;
            onChanged();
            if (AgentState.mode != 0) {
                detailBuilder_.setMessage(value);
            }
        } else {
            detailBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
    }

    /**
     * The given builder is built at the time of the call, so changes made to it later do not reach
     * this field.
     */
    public EventMessageBuilder setMetadataFromBuilder(
            CredentialsBuilder builderForValue) {
        if (detailBuilder_ == null) {
            detail_ = builderForValue.build();
            onChanged();
            if (AgentState.mode != 0) {
                detailBuilder_.setMessage(builderForValue.build());
            }
        } else {
            detailBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
    }

    /**
     * Merges another metadata value into the current one.
     */
    public EventMessageBuilder mergeMetadata(StringPair value) {
        int mode = AgentState.mode;
        if (detailBuilder_ == null) {
            // A field-by-field merge is needed only when a non-default value is already present;
            // otherwise the incoming value simply replaces it. For example, an unset field takes
            // value as it is.
            if (((bitField0_ & 0x00000040) == 0x00000040)
                    && detail_ != StringPair.getDefaultInstance()) {
                detail_ = StringPair.newBuilderFrom(detail_)
                        .mergeFrom(value).buildPartial();
                if (mode != 0) {
                    detail_ = value;
                }
            } else {
                detail_ = value;
            }
            onChanged();
            if (mode != 0) {
                detailBuilder_.mergeFrom(value);
            }
        } else {
            detailBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
    }

    /**
     * Resets the value, or clears the sub-builder in place, and then drops bit 0x40.
     */
    public EventMessageBuilder clearMetadata() {
        if (detailBuilder_ == null) {
            detail_ = StringPair.getDefaultInstance();
            onChanged();
            if (AgentState.mode != 0) {
                detailBuilder_.clear();
            }
        } else {
            detailBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    /**
     * Marks metadata present before the caller edits anything, and switches the field to
     * sub-builder mode for good.
     */
    public CredentialsBuilder getMetadataBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getDetailFieldBuilder().getBuilder();
    }

    /**
     * Gives read access without forcing the switch to sub-builder mode.
     */
    public CredentialsOrBuilder getMetadataOrBuilder() {
        if (detailBuilder_ != null) {
            return detailBuilder_.getMessageOrBuilder();
        } else {
            return detail_;
        }
    }

    /**
     * Creates the sub-builder once, seeding it with the current value and linking it to this
     * builder so edits made through it notify this one. detail_ is then nulled, which makes the
     * sub-builder the only holder of the value.
     */
    private SingleFieldBuilder<StringPair, CredentialsBuilder, CredentialsOrBuilder> getDetailFieldBuilder() {
        if (detailBuilder_ == null) {
            detailBuilder_ = new SingleFieldBuilder<StringPair, CredentialsBuilder, CredentialsOrBuilder>(
                    detail_, getParentForChildren(), isClean());
            detail_ = null;
        }
        return detailBuilder_;
    }

    /**
     * Backs the timestamp accessors, with presence in bit 0x80.
     */
    private long timestamp_;

    public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public EventMessageBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000080;
        timestamp_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000080);
        timestamp_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Backs the flagged accessors; presence is bit 0x200 here and becomes bit 0x100 in the built
     * message.
     */
    private boolean archived_;

    public boolean hasFlagged() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public boolean getFlagged() {
        return archived_;
    }

    public EventMessageBuilder setFlagged(boolean value) {
        bitField0_ |= 0x00000200;
        archived_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearFlagged() {
        bitField0_ = (bitField0_ & ~0x00000200);
        archived_ = false;
        onChanged();
        return this;
    }

    /**
     * Starts as the shared empty constant and may later point at a list shared with a built or
     * merged message, so it must not be written to until ensureTagsIsMutable has run.
     */
    private LazyStringList tags_ = LazyStringArrayList.EMPTY;

    /**
     * Copy-on-write step: without ownership bit 0x100 the list is copied into a new
     * LazyStringArrayList and the bit is set, so later adds skip the copy.
     */
    private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00000100) == 0x00000100)) {
            tags_ = new LazyStringArrayList(tags_);
            bitField0_ |= 0x00000100;
        }
    }

    /**
     * Returns a read-only view of the list object held now; if a later change copies the list,
     * this view keeps showing the old one.
     */
    public java.util.List<String> getTagsList() {
        return Collections.unmodifiableList(tags_);
    }

    public int getTagsCount() {
        return tags_.size();
    }

    public String getTags(int index) {
        return tags_.get(index);
    }

    public ByteString getTagsBytes(int index) {
        return tags_.getByteString(index);
    }

    /**
     * Replaces an existing entry, so the index must already exist in the list.
     */
    public EventMessageBuilder setTags(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
    }

    public EventMessageBuilder addTags(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
    }

    /**
     * Takes ownership of the list first, then appends each element of values through the runtime
     * helper.
     */
    public EventMessageBuilder addAllTags(java.lang.Iterable<String> values) {
        ensureTagsIsMutable();
        super.addAll(values, tags_);
        onChanged();
        return this;
    }

    /**
     * Points back at the shared constant rather than emptying a list that a built message may
     * still hold.
     */
    public EventMessageBuilder clearTags() {
        tags_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
    }

    /**
     * Appends raw bytes, which are decoded only when the entry is read as a String.
     */
    public EventMessageBuilder addTagsBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
    }

    /**
     * Labels follow the tags pattern, with ownership bit 0x400.
     */
    private LazyStringList labels_ = LazyStringArrayList.EMPTY;

    /**
     * Copy-on-write step for labels, keyed on bit 0x400.
     */
    private void ensureLabelsIsMutable() {
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
            labels_ = new LazyStringArrayList(labels_);
            bitField0_ |= 0x00000400;
        }
    }

    public java.util.List<String> getLabelsList() {
        return Collections.unmodifiableList(labels_);
    }

    public int getLabelsCount() {
        return labels_.size();
    }

    public String getLabels(int index) {
        return labels_.get(index);
    }

    public ByteString getLabelsBytes(int index) {
        return labels_.getByteString(index);
    }

    public EventMessageBuilder setLabels(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        labels_.set(index, value);
        onChanged();
        return this;
    }

    public EventMessageBuilder addLabels(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        labels_.add(value);
        onChanged();
        return this;
    }

    public EventMessageBuilder addAllLabels(java.lang.Iterable<String> values) {
        ensureLabelsIsMutable();
        super.addAll(values, labels_);
        onChanged();
        return this;
    }

    public EventMessageBuilder clearLabels() {
        labels_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
    }

    public EventMessageBuilder addLabelsBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        labels_.add(value);
        onChanged();
        return this;
    }

    /**
     * Backs the attachments accessors and follows the tags pattern, with ownership bit 0x800.
     */
    private LazyStringList refs_ = LazyStringArrayList.EMPTY;

    /**
     * Copy-on-write step for attachments, keyed on bit 0x800.
     */
    private void ensureRefsIsMutable() {
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
            refs_ = new LazyStringArrayList(refs_);
            bitField0_ |= 0x00000800;
        }
    }

    public java.util.List<String> getAttachmentsList() {
        return Collections.unmodifiableList(refs_);
    }

    public int getAttachmentsCount() {
        return refs_.size();
    }

    public String getAttachments(int index) {
        return refs_.get(index);
    }

    public ByteString getAttachmentsBytes(int index) {
        return refs_.getByteString(index);
    }

    public EventMessageBuilder setAttachments(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRefsIsMutable();
        refs_.set(index, value);
        onChanged();
        return this;
    }

    public EventMessageBuilder addAttachments(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRefsIsMutable();
        refs_.add(value);
        onChanged();
        return this;
    }

    public EventMessageBuilder addAllAttachments(java.lang.Iterable<String> values) {
        ensureRefsIsMutable();
        super.addAll(values, refs_);
        onChanged();
        return this;
    }

    public EventMessageBuilder clearAttachments() {
        refs_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
    }

    public EventMessageBuilder addAttachmentsBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRefsIsMutable();
        refs_.add(value);
        onChanged();
        return this;
    }

    /**
     * Backs the summary accessors, with presence bit 0x1000 here that becomes 0x200 in the built
     * message.
     */
    private Object reference_ = "";

    public boolean hasSummary() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    public String getSummary() {
        Object ref = reference_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            reference_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getSummaryBytes() {
        Object ref = reference_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            reference_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public EventMessageBuilder setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        reference_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearSummary() {
        bitField0_ = (bitField0_ & ~0x00001000);
        reference_ = EventDocument.getDefaultInstance().getSummary();
        onChanged();
        return this;
    }

    public EventMessageBuilder setSummaryBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        reference_ = value;
        onChanged();
        return this;
    }

    /**
     * Backs the enabled accessors, with presence bit 0x2000 here that becomes 0x400 in the built
     * message.
     */
    private boolean muted_;

    public boolean hasEnabled() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public boolean getEnabled() {
        return muted_;
    }

    public EventMessageBuilder setEnabled(boolean value) {
        bitField0_ |= 0x00002000;
        muted_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearEnabled() {
        bitField0_ = (bitField0_ & ~0x00002000);
        muted_ = false;
        onChanged();
        return this;
    }

    /**
     * Backs the sequence accessors, with presence bit 0x4000 here that becomes 0x800 in the built
     * message.
     */
    private long sequence_;

    public boolean hasSequence() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }

    public long getSequence() {
        return sequence_;
    }

    public EventMessageBuilder setSequence(long value) {
        bitField0_ |= 0x00004000;
        sequence_ = value;
        onChanged();
        return this;
    }

    public EventMessageBuilder clearSequence() {
        bitField0_ = (bitField0_ & ~0x00004000);
        sequence_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Package-level entry point for a fresh parentless builder.
     */
    static EventMessageBuilder createBuilder() {
        return create();
    }

    /**
     * The tag argument is not used; it only gives this constructor a signature distinct from the
     * private parent constructor.
     */
    EventMessageBuilder(Object parent, BuilderMarker tag) {
        this(parent);
    }
}
