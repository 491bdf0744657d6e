/*
 * Mutable builder for the Item3 protobuf message, holding a name, eight singular sub-message
 * fields and five repeated lists until buildPartial copies them into a new Item3. A single int,
 * bitField0_, records which singular fields are present and which lists are private mutable
 * copies, and buildPartial remaps it into the message's own presence bits. Each message-typed
 * field lives either in a plain field or, once a nested builder is asked for, in a lazily created
 * SingleFieldBuilder or RepeatedFieldBuilder that then owns the value, so every accessor checks
 * the builder first. Values enter through the setters and adders, through mergeFromPayload and the
 * two mergeFrom overloads (one parses the wire format), and leave through build, buildPartial and
 * clone. Most mutators also read the static AgentState flag once per call and branch on it.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import static com.fenvetra.protocol.agent.util.AgentState.flag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder for Item3 that plugs into the protobuf GeneratedMessage.Builder base class, so generic
 * protobuf code (descriptor-based reflection, parsing, merging any Message) can drive it through
 * the overrides below as well as through the typed accessors.
 */
public final class PayloadBuilder2 extends
        GeneratedMessage.Builder<PayloadBuilder2> implements
        ItemOrBuilder4 {
    /**
     * Top-level builder with no parent; reached through create(). Forcing builder initialization
     * here means that in eager-builder mode every field builder exists before any setter runs.
     */
    private PayloadBuilder2() {
        maybeForceBuilderInitialization();
    }

    /**
     * Nested-builder constructor: the parent object goes through BuilderParents.parent into the
     * superclass constructor, so that later onChanged() calls from this builder notify that
     * parent.
     */
    private PayloadBuilder2(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * Static descriptor lookup delegated to ProtoDescriptors2; getDescriptorForType below returns
     * the same descriptor for instance-level callers.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return com.fenvetra.protocol.ProtoDescriptors2.getItem3Descriptor();
    }

    /**
     * Supplies the reflection accessor table, binding it lazily to Item3 and this builder class so
     * descriptor-based get/set calls map onto the typed methods here. The binding happens on first
     * use, which is why this goes through ensureFieldAccessorsInitialized on every call.
     */
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return com.fenvetra.protocol.ProtoDescriptors2.getItem3FieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        Item3.class, PayloadBuilder2.class);
    }

    /**
     * When Item3.alwaysUseFieldBuilders() is true, creates all thirteen field builders up front,
     * so every accessor afterwards takes its field-builder branch instead of the plain-field
     * branch. When it is false nothing happens and builders are created only on demand.
     */
    private void maybeForceBuilderInitialization() {
        if (Item3.alwaysUseFieldBuilders()) {
            getHeaderFieldBuilder();
            getSourceInfoFieldBuilder();
            getTargetInfoFieldBuilder();
            getEndpointFieldBuilder();
            getResponseInfoFieldBuilder();
            getErrorInfoFieldBuilder();
            getSpanFieldBuilder();
            getEventFieldBuilder();
            getLinkFieldBuilder();
            getStatusFieldBuilder();
            getContextFieldBuilder();
            getAttributeFieldBuilder();
            getSampleFieldBuilder();
        }
    }

     /**
      * Package-level factory used by clone() and newBuilder(); it produces a parentless builder
      * holding the default value of every field.
      */
     static PayloadBuilder2 create() {
        return new PayloadBuilder2();
    }

    /**
     * Resets every field to its default and clears its bit in bitField0_. For message fields whose
     * field builder already exists, that builder object is kept and told to clear rather than
     * being discarded, so the plain-field and field-builder representations are never mixed.
     */
    @Override
    public PayloadBuilder2 clear() {
        // The static flag is copied into a local once, so every branch in this call tests the same
        // value even if the flag changes while clear() runs.
        final int check = flag;
        super.clear();
        if (headerBuilder_ == null) {
            header_ = FlagSettings.getDefaultInstance();
            if (check != 0) {
                headerBuilder_.clear();
            }
        } else {
            headerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        // The name is reset to an empty String; its presence bit 0x2 is cleared on the next line,
        // so hasName() reports false afterwards.
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        if (sourceInfoBuilder_ == null) {
            sourceInfo_ = Detail.getDefaultInstance();
            if (check != 0) {
                sourceInfoBuilder_.clear();
            }
        } else {
            sourceInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (targetInfoBuilder_ == null) {
            targetInfo_ = Detail.getDefaultInstance();
            if (check != 0) {
                targetInfoBuilder_.clear();
            }
        } else {
            targetInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (endpointBuilder_ == null) {
            endpoint_ = Detail.getDefaultInstance();
            if (check != 0) {
                endpointBuilder_.clear();
            }
        } else {
            endpointBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (responseInfoBuilder_ == null) {
            responseInfo_ = Detail.getDefaultInstance();
            if (check != 0) {
                responseInfoBuilder_.clear();
            }
        } else {
            responseInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (errorInfoBuilder_ == null) {
            errorInfo_ = Detail.getDefaultInstance();
            if (check != 0) {
                errorInfoBuilder_.clear();
            }
        } else {
            errorInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        // Repeated fields return to the shared immutable empty list, and their bit, which for
        // lists marks a private mutable copy rather than presence, is cleared so the next add
        // copies into a fresh ArrayList instead of writing into the shared list.
        if (spansBuilder_ == null) {
            spans_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000080);
            if (check != 0) {
                spansBuilder_.clear();
            }
        } else {
            spansBuilder_.clear();
        }
        if (eventsBuilder_ == null) {
            events_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000100);
            if (check != 0) {
                eventsBuilder_.clear();
            }
        } else {
            eventsBuilder_.clear();
        }
        if (linksBuilder_ == null) {
            links_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000200);
            if (check != 0) {
                linksBuilder_.clear();
            }
        } else {
            linksBuilder_.clear();
        }
        if (statusBuilder_ == null) {
            status_ = RuleSettings.getDefaultInstance();
            if (check != 0) {
                statusBuilder_.clear();
            }
        } else {
            statusBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (contextBuilder_ == null) {
            context_ = PayloadMessage.getDefault();
            if (check != 0) {
                contextBuilder_.clear();
            }
        } else {
            contextBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        if (attributesBuilder_ == null) {
            attributes_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00001000);
            if (check != 0) {
                attributesBuilder_.clear();
            }
        } else {
            attributesBuilder_.clear();
        }
        // Unlike the fields above, the list branch for samples returns directly instead of using
        // else, so the samplesBuilder_.clear() call after this block is the path for a builder
        // that already owns a samples field builder.
        if (samplesBuilder_ == null) {
            samples_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00002000);
            if (check == 0) return this;
        }
        samplesBuilder_.clear();
        return this;
    }

    /**
     * Copies this builder by building a partial message from its current state and merging that
     * message into a fresh builder. Because buildPartial freezes any mutable lists, both builders
     * afterwards start from lists they must copy before changing.
     */
    @Override
    public PayloadBuilder2 clone() {
        return create().mergeFromPayload(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return com.fenvetra.protocol.ProtoDescriptors2.getItem3Descriptor();
    }

    /**
     * The default Item3 instance, which is what an untouched builder would build and what
     * mergeFromPayload treats as a no-op input.
     */
    @Override
    public Item3 getDefaultInstanceForType() {
        return Item3.getDefaultInstance();
    }

    /**
     * Builds the message and then defers to the built message's own isInitialized check, throwing
     * the standard uninitialized-message exception if it fails; buildPartial skips that check.
     */
    @Override
    public Item3 build() {
        Item3 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies every field into a new Item3 and computes the message's presence bits from this
     * builder's bits. Singular fields are taken from the field builder when one exists, otherwise
     * from the plain field; lists are frozen and shared with the result rather than copied, and
     * onBuilt() is called last so the base class records that the current state has been built.
     */
    @Override
    public Item3 buildPartial() {
        final int check = flag;
        // The message is created empty and filled through Item3's static setters below; the null
        // second argument is passed through as given.
        Item3 result = new Item3(this, null);
        // from_bitField0_ is a snapshot of this builder's bits; to_bitField0_ collects the bits
        // for the message and is only stored on the result at the end, once every field has been
        // set.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Presence bits for header, name and the five Detail fields (0x1 to 0x40) keep the same
        // position in the message.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (headerBuilder_ == null) {
            // Without a field builder the current header_ value, possibly the default instance, is
            // handed to the result as it is; with one, the field builder builds the value.
            Item3.setHeader(result, header_);
            if (check != 0) {
                Item3.setHeader(result, headerBuilder_.build());
            }
        } else {
            Item3.setHeader(result, headerBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        // name_ is passed on in whichever form it currently holds, String or ByteString, with no
        // conversion here.
        Item3.setName(result, name_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        if (sourceInfoBuilder_ == null) {
            Item3.setSourceInfo(result, sourceInfo_);
            if (check != 0) {
                Item3.setSourceInfo(result, sourceInfoBuilder_.build());
            }
        } else {
            Item3.setSourceInfo(result, sourceInfoBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        if (targetInfoBuilder_ == null) {
            Item3.setTargetInfo(result, targetInfo_);
            if (check != 0) {
                Item3.setTargetInfo(result, targetInfoBuilder_.build());
            }
        } else {
            Item3.setTargetInfo(result, targetInfoBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        if (endpointBuilder_ == null) {
            Item3.setEndpoint(result, endpoint_);
            if (check != 0) {
                Item3.setEndpoint(result, endpointBuilder_.build());
            }
        } else {
            Item3.setEndpoint(result, endpointBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        if (responseInfoBuilder_ == null) {
            Item3.setResponseInfo(result, responseInfo_);
            if (check != 0) {
                Item3.setResponseInfo(result, responseInfoBuilder_.build());
            }
        } else {
            Item3.setResponseInfo(result, responseInfoBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
        }
        if (errorInfoBuilder_ == null) {
            Item3.setErrorInfo(result, errorInfo_);
            if (check != 0) {
                Item3.setErrorInfo(result, errorInfoBuilder_.build());
            }
        } else {
            Item3.setErrorInfo(result, errorInfoBuilder_.build());
        }
        // If this builder holds a private mutable spans list (bit 0x80), it is wrapped read-only
        // and the bit cleared before being shared with the message. Example: after two addSpan
        // calls the ArrayList is frozen and handed over; a later addSpan on this builder then
        // copies into a new ArrayList instead of changing the list the built message holds.
        if (spansBuilder_ == null) {
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                spans_ = java.util.Collections.unmodifiableList(spans_);
                bitField0_ = (bitField0_ & ~0x00000080);
            }
            Item3.setSpans(result, spans_);
            if (check != 0) {
                Item3.setSpans(result, spansBuilder_.build());
            }
        } else {
            Item3.setSpans(result, spansBuilder_.build());
        }
        if (eventsBuilder_ == null) {
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                events_ = java.util.Collections.unmodifiableList(events_);
                bitField0_ = (bitField0_ & ~0x00000100);
            }
            Item3.setEvents(result, events_);
            if (check != 0) {
                Item3.setEvents(result, eventsBuilder_.build());
            }
        } else {
            Item3.setEvents(result, eventsBuilder_.build());
        }
        if (linksBuilder_ == null) {
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                links_ = java.util.Collections.unmodifiableList(links_);
                bitField0_ = (bitField0_ & ~0x00000200);
            }
            Item3.setLinks(result, links_);
            if (check != 0) {
                Item3.setLinks(result, linksBuilder_.build());
            }
        } else {
            Item3.setLinks(result, linksBuilder_.build());
        }
        // The builder's status bit 0x400 becomes message bit 0x80 and context bit 0x800 becomes
        // 0x100, because the list bits 0x80, 0x100 and 0x200 are never copied across. Example:
        // builder bits 0x403 (header, name, status) yield message bits 0x83.
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000080;
        }
        if (statusBuilder_ == null) {
            Item3.setStatus(result, status_);
            if (check != 0) {
                Item3.setStatus(result, statusBuilder_.build());
            }
        } else {
            Item3.setStatus(result, statusBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
            to_bitField0_ |= 0x00000100;
        }
        if (contextBuilder_ == null) {
            Item3.setContext(result, context_);
            if (check != 0) {
                Item3.setContext(result, contextBuilder_.build());
            }
        } else {
            Item3.setContext(result, contextBuilder_.build());
        }
        // attributes and samples are frozen the same way as spans, using bits 0x1000 and 0x2000;
        // these bits are likewise not carried into the message.
        if (attributesBuilder_ == null) {
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                attributes_ = java.util.Collections.unmodifiableList(attributes_);
                bitField0_ = (bitField0_ & ~0x00001000);
            }
            Item3.setAttributes(result, attributes_);
            if (check != 0) {
                Item3.setAttributes(result, attributesBuilder_.build());
            }
        } else {
            Item3.setAttributes(result, attributesBuilder_.build());
        }
        if (samplesBuilder_ == null) {
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                samples_ = java.util.Collections.unmodifiableList(samples_);
                bitField0_ = (bitField0_ & ~0x00002000);
            }
            Item3.setSamples(result, samples_);
            if (check != 0) {
                Item3.setSamples(result, samplesBuilder_.build());
            }
        } else {
            Item3.setSamples(result, samplesBuilder_.build());
        }
        // The accumulated presence bits are stored in one step after all fields are set, so the
        // result's has-methods reflect exactly the bits copied above.
        Item3.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * Typed fast path: an Item3 is merged field by field through mergeFromPayload. Any other
     * Message goes to the base class, which merges through descriptors and reflection.
     */
    @Override
    public PayloadBuilder2 mergeFrom(Message other) {
        if (other instanceof Item3) {
            return mergeFromPayload((Item3) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merges another Item3 into this builder: singular message fields present in other are merged
     * into existing values, a present name overwrites the current one, repeated lists are appended
     * after the existing elements, and other's unknown fields are merged last. Fields absent in
     * other are left untouched.
     */
    public PayloadBuilder2 mergeFromPayload(Item3 other) {
        final int check = flag;
        // Merging the default instance changes nothing, so it returns at once; the comparison is
        // by identity, not content.
        if (other == Item3.getDefaultInstance()) return this;
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        // The name is copied in its raw stored form through getNameRaw, so a ByteString name is
        // not decoded here; the presence bit is set before the copy.
        if (other.hasName()) {
            bitField0_ |= 0x00000002;
            name_ = Item3.getNameRaw(other);
            onChanged();
        }
        if (other.hasSourceInfo()) {
            mergeSourceInfo(other.getSourceInfo());
        }
        if (other.hasTargetInfo()) {
            mergeTargetInfo(other.getTargetInfo());
        }
        if (other.hasEndpoint()) {
            mergeEndpoint(other.getEndpoint());
        }
        if (other.hasResponseInfo()) {
            mergeResponseInfo(other.getResponseInfo());
        }
        if (other.hasErrorInfo()) {
            mergeErrorInfo(other.getErrorInfo());
        }
        // The labelled block lets the plain-list path leave with break once it has merged the
        // spans, so the field-builder code after it is reached only when spansBuilder_ exists or
        // other has no spans, in which case its emptiness test skips the body.
        spansMerge:
        {
            if (spansBuilder_ == null) {
                if (!Item3.getSpans(other).isEmpty()) {
                    // When the local list is empty, other's list is adopted by reference rather
                    // than copied, and bit 0x80 is cleared to mark it as shared. Example: local 0
                    // spans and other 3 spans leave spans_ pointing at other's list, and the first
                    // local mutation copies it first.
                    if (spans_.isEmpty()) {
                        spans_ = Item3.getSpans(other);
                        bitField0_ = (bitField0_ & ~0x00000080);
                        if (check != 0) {
                            ensureSpansIsMutable();
                        }
                    } else {
                        // With spans already present locally, the list is made private and other's
                        // spans are appended after them: 2 local plus 3 from other gives 5, in
                        // that order.
                        ensureSpansIsMutable();
                        spans_.addAll(Item3.getSpans(other));
                    }
                    onChanged();
                    if (check == 0) {
                        break spansMerge;
                    }
                }
            }
            // Field-builder path: an empty field builder is disposed and other's list adopted as
            // in the plain case, with a new field builder recreated only in eager-builder mode; a
            // non-empty one receives other's messages appended at the end.
            if (!Item3.getSpans(other).isEmpty()) {
                if (spansBuilder_.isEmpty()) {
                    spansBuilder_.dispose();
                    spansBuilder_ = null;
                    spans_ = Item3.getSpans(other);
                    bitField0_ = (bitField0_ & ~0x00000080);
                    spansBuilder_ =
                            Item3.alwaysUseSpanBuilders()
                                    ? getSpanFieldBuilder() : null;
                } else {
                    spansBuilder_.addAllMessages(Item3.getSpans(other));
                }
            }
        }
        // events, links and attributes below follow the same adopt-or-append scheme as spans, each
        // with its own label and its own bit (0x100, 0x200, 0x1000).
        eventsMerge:
        {
            if (eventsBuilder_ == null) {
                if (!Item3.getEvents(other).isEmpty()) {
                    if (events_.isEmpty()) {
                        events_ = Item3.getEvents(other);
                        bitField0_ = (bitField0_ & ~0x00000100);
                        if (check != 0) {
                            ensureEventsIsMutable();
                        }
                    } else {
                        ensureEventsIsMutable();
                        events_.addAll(Item3.getEvents(other));
                    }
                    onChanged();
                    if (check == 0) {
                        break eventsMerge;
                    }
                }
            }
            if (!Item3.getEvents(other).isEmpty()) {
                if (eventsBuilder_.isEmpty()) {
                    eventsBuilder_.dispose();
                    eventsBuilder_ = null;
                    events_ = Item3.getEvents(other);
                    bitField0_ = (bitField0_ & ~0x00000100);
                    eventsBuilder_ =
                            Item3.alwaysUseEventBuilders()
                                    ? getEventFieldBuilder() : null;
                } else {
                    eventsBuilder_.addAllMessages(Item3.getEvents(other));
                }
            }
        }
        linksMerge:
        {
            if (linksBuilder_ == null) {
                if (!Item3.getLinks(other).isEmpty()) {
                    if (links_.isEmpty()) {
                        links_ = Item3.getLinks(other);
                        bitField0_ = (bitField0_ & ~0x00000200);
                        if (check != 0) {
                            ensureLinksIsMutable();
                        }
                    } else {
                        ensureLinksIsMutable();
                        links_.addAll(Item3.getLinks(other));
                    }
                    onChanged();
                    if (check == 0) {
                        break linksMerge;
                    }
                }
            }
            if (!Item3.getLinks(other).isEmpty()) {
                if (linksBuilder_.isEmpty()) {
                    linksBuilder_.dispose();
                    linksBuilder_ = null;
                    links_ = Item3.getLinks(other);
                    bitField0_ = (bitField0_ & ~0x00000200);
                    linksBuilder_ =
                            Item3.alwaysUseLinkBuilders()
                                    ? getLinkFieldBuilder() : null;
                } else {
                    linksBuilder_.addAllMessages(Item3.getLinks(other));
                }
            }
        }
        // status and context are singular, so they go through their merge methods, which combine
        // the value with any existing one rather than replacing it.
        if (other.hasStatus()) {
            mergeStatus(other.getStatus());
        }
        if (other.hasContext()) {
            mergeContext(other.getContext());
        }
        attributesMerge:
        {
            if (attributesBuilder_ == null) {
                if (!Item3.getAttributes(other).isEmpty()) {
                    if (attributes_.isEmpty()) {
                        attributes_ = Item3.getAttributes(other);
                        bitField0_ = (bitField0_ & ~0x00001000);
                        if (check != 0) {
                            ensureAttributesIsMutable();
                        }
                    } else {
                        ensureAttributesIsMutable();
                        attributes_.addAll(Item3.getAttributes(other));
                    }
                    onChanged();
                    if (check == 0) {
                        break attributesMerge;
                    }
                }
            }
            if (!Item3.getAttributes(other).isEmpty()) {
                if (attributesBuilder_.isEmpty()) {
                    attributesBuilder_.dispose();
                    attributesBuilder_ = null;
                    attributes_ = Item3.getAttributes(other);
                    bitField0_ = (bitField0_ & ~0x00001000);
                    attributesBuilder_ =
                            Item3.alwaysUseAttributeBuilders()
                                    ? getAttributeFieldBuilder() : null;
                } else {
                    attributesBuilder_.addAllMessages(Item3.getAttributes(other));
                }
            }
        }
        // samples is handled last without a label: when the plain-list path has merged other's
        // samples, it merges other's unknown fields itself and returns, so that step is not
        // skipped on this early exit.
        if (samplesBuilder_ == null) {
            if (!Item3.getSamples(other).isEmpty()) {
                if (samples_.isEmpty()) {
                    samples_ = Item3.getSamples(other);
                    bitField0_ = (bitField0_ & ~0x00002000);
                    if (check != 0) {
                        ensureSamplesIsMutable();
                    }
                } else {
                    ensureSamplesIsMutable();
                    samples_.addAll(Item3.getSamples(other));
                }
                onChanged();
                if (check == 0) {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }
        }
        // Reached when a samples field builder exists or other's samples list is empty; the same
        // adopt-or-append rule as for spans applies, using bit 0x2000.
        if (!Item3.getSamples(other).isEmpty()) {
            if (samplesBuilder_.isEmpty()) {
                samplesBuilder_.dispose();
                samplesBuilder_ = null;
                samples_ = Item3.getSamples(other);
                bitField0_ = (bitField0_ & ~0x00002000);
                samplesBuilder_ =
                        Item3.alwaysUseSampleBuilders()
                                ? getSampleFieldBuilder() : null;
            } else {
                samplesBuilder_.addAllMessages(Item3.getSamples(other));
            }
        }
        // Unknown fields from other are merged after all known fields, so fields this builder
        // cannot read still survive a merge and are written out again on serialization.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Returns true unconditionally, so this builder reports itself complete whatever fields are
     * set; build() separately consults the built message's own check.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses one Item3 from the stream with the given extension registry and merges it into this
     * builder.
     */
    @Override
    public PayloadBuilder2 mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Item3 parsedMessage = null;
        try {
            // parsePartialFrom does not check that the parsed message is initialized, leaving that
            // to build().
            parsedMessage = (Item3) Item3.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On malformed input the exception carries whatever message was parsed up to the
            // failure; it is kept so the finally block can merge it before the exception
            // propagates.
            parsedMessage = (Item3) e.getUnfinishedMessage();
            throw e;
        } finally {
            // Runs on success and on failure alike, so a partly read stream still leaves its
            // parsed fields in this builder; if no message was produced at all, nothing is merged.
            if (parsedMessage != null) {
                mergeFromPayload(parsedMessage);
            }
        }
        return this;
    }
    /**
     * Shared state bits: 0x1 header, 0x2 name, 0x4 to 0x40 the five Detail fields, 0x400 status
     * and 0x800 context mark presence; 0x80 spans, 0x100 events, 0x200 links, 0x1000 attributes
     * and 0x2000 samples instead mark that the list is a private mutable ArrayList that may be
     * changed in place.
     */
    private int bitField0_;

    /**
     * Plain storage for the header until a field builder is created; it starts as the default
     * instance so getHeader never returns null before that, and is nulled once headerBuilder_
     * takes over.
     */
    private FlagSettings header_ = FlagSettings.getDefaultInstance();
    private SingleFieldBuilder<
            FlagSettings, FlagsBuilder, FlagsOrBuilder> headerBuilder_;
    /**
     * Presence comes from bit 0x1 alone, not from comparing header_ with the default instance, so
     * setting the header to the default value still counts as present.
     */
    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Reads from whichever holder currently owns the value; once headerBuilder_ exists, header_ is
     * null and must not be read.
     */
    public FlagSettings getHeader() {
        if (headerBuilder_ == null) {
            return header_;
        } else {
            return headerBuilder_.getMessage();
        }
    }
    /**
     * Replaces the header outright and marks it present; a null value is rejected on the
     * plain-field path before anything changes.
     */
    public PayloadBuilder2 setHeader(FlagSettings value) {
        final int check = flag;
        if (headerBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            header_ = value;
            onChanged();
            if (check != 0) {
                headerBuilder_.setMessage(value);
            }
        } else {
            headerBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Builds the given builder immediately and stores the result, so later edits to that builder
     * do not reach this one.
     */
    public PayloadBuilder2 setHeader(
            FlagsBuilder builderForValue) {
        final int check = flag;
        if (headerBuilder_ == null) {
            header_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                headerBuilder_.setMessage(builderForValue.build());
            }
        } else {
            headerBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Combines value into the current header. If the header is present (bit 0x1) and not the
     * default instance, a builder copied from the current header absorbs value and buildPartial
     * produces the combined message; otherwise value replaces the header outright. Example: with
     * no header set, merging B leaves header_ equal to B and sets bit 0x1.
     */
    public PayloadBuilder2 mergeHeader(FlagSettings value) {
        final int check = flag;
        if (headerBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    header_ != FlagSettings.getDefaultInstance()) {
                header_ =
                        FlagSettings.newBuilderFrom(header_).absorb(value).buildPartial();
                if (check != 0) {
                    header_ = value;
                }
            } else {
                header_ = value;
            }
            onChanged();
            if (check != 0) {
                headerBuilder_.mergeFrom(value);
            }
        } else {
            headerBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Restores the default header and clears bit 0x1; a header field builder, if present, is
     * cleared rather than discarded.
     */
    public PayloadBuilder2 clearHeader() {
        final int check = flag;
        if (headerBuilder_ == null) {
            header_ = FlagSettings.getDefaultInstance();
            onChanged();
            if (check != 0) {
                headerBuilder_.clear();
            }
        } else {
            headerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    /**
     * Marks the header present and reports a change before handing out the nested builder, so
     * merely requesting it makes hasHeader() true even if nothing is edited afterwards.
     */
    public FlagsBuilder getHeaderBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
    }
    /**
     * Returns a read view without forcing a field builder into existence: the live field builder's
     * view if there is one, otherwise the plain message.
     */
    public FlagsOrBuilder getHeaderOrBuilder() {
        if (headerBuilder_ != null) {
            return headerBuilder_.getMessageOrBuilder();
        } else {
            return header_;
        }
    }
    /**
     * Creates the header field builder on first demand from the current header_, with this builder
     * as its parent so edits in the nested builder propagate upward, and passes the current
     * isClean() state along.
     */
    private SingleFieldBuilder<
            FlagSettings, FlagsBuilder, FlagsOrBuilder>
    getHeaderFieldBuilder() {
        if (headerBuilder_ == null) {
            headerBuilder_ = new SingleFieldBuilder<
                    FlagSettings, FlagsBuilder, FlagsOrBuilder>(
                    header_,
                    getParentForChildren(),
                    isClean());
            // Ownership moves to the field builder: header_ is nulled so that from here on only
            // headerBuilder_ holds the value and every accessor takes its builder branch.
            header_ = null;
        }
        return headerBuilder_;
    }

    /**
     * Holds the name as either a String or a ByteString; the two getters below convert lazily
     * between them and cache the result here.
     */
    private Object name_ = "";
    public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * When name_ holds bytes, they are decoded as UTF-8 once and the String is stored back, so the
     * next call returns it without decoding again.
     */
    public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }
    /**
     * The reverse of getName: a String is encoded to UTF-8 once and the ByteString cached in
     * name_, so repeated serialization does not re-encode.
     */
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    /**
     * Null is rejected before any state changes; otherwise the String is stored and bit 0x2 marks
     * the name present.
     */
    public PayloadBuilder2 setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
    }
    /**
     * Clears bit 0x2 and resets name_ to whatever the Item3 default instance reports as its name.
     */
    public PayloadBuilder2 clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = Item3.getDefaultInstance().getName();
        onChanged();
        return this;
    }
    /**
     * Stores the bytes as given without decoding them; conversion to a String happens only if
     * getName is called later.
     */
    public PayloadBuilder2 setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
    }

    /**
     * Plain storage for sourceInfo, bit 0x4; it follows the same plain-field versus field-builder
     * ownership scheme as header_.
     */
    private Detail sourceInfo_ = Detail.getDefaultInstance();
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder> sourceInfoBuilder_;
    public boolean hasSourceInfo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Detail getSourceInfo() {
        if (sourceInfoBuilder_ == null) {
            return sourceInfo_;
        } else {
            return sourceInfoBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setSourceInfo(Detail value) {
        final int check = flag;
        if (sourceInfoBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            sourceInfo_ = value;
            onChanged();
            if (check != 0) {
                sourceInfoBuilder_.setMessage(value);
            }
        } else {
            sourceInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
    }
    public PayloadBuilder2 setSourceInfo(
            AgentConfigBuilder2 builderForValue) {
        final int check = flag;
        if (sourceInfoBuilder_ == null) {
            sourceInfo_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                sourceInfoBuilder_.setMessage(builderForValue.build());
            }
        } else {
            sourceInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
    }
    /**
     * When sourceInfo is present and not the default instance, value is combined into it through
     * Detail.newBuilder(...).mergeFromAgentConfig(value).buildPartial(); otherwise value replaces
     * it. Either way bit 0x4 is set.
     */
    public PayloadBuilder2 mergeSourceInfo(Detail value) {
        final int check = flag;
        if (sourceInfoBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004) &&
                    sourceInfo_ != Detail.getDefaultInstance()) {
                sourceInfo_ =
                        Detail.newBuilder(sourceInfo_).mergeFromAgentConfig(value).buildPartial();
                if (check != 0) {
                    sourceInfo_ = value;
                }
            } else {
                sourceInfo_ = value;
            }
            onChanged();
            if (check != 0) {
                sourceInfoBuilder_.mergeFrom(value);
            }
        } else {
            sourceInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
    }
    public PayloadBuilder2 clearSourceInfo() {
        final int check = flag;
        if (sourceInfoBuilder_ == null) {
            sourceInfo_ = Detail.getDefaultInstance();
            onChanged();
            if (check != 0) {
                sourceInfoBuilder_.clear();
            }
        } else {
            sourceInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }
    /**
     * Sets bit 0x4 before returning the nested builder, so hasSourceInfo() is true from this call
     * on.
     */
    public AgentConfigBuilder2 getSourceInfoBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getSourceInfoFieldBuilder().getBuilder();
    }
    public DetailOrBuilder getSourceInfoOrBuilder() {
        if (sourceInfoBuilder_ != null) {
            return sourceInfoBuilder_.getMessageOrBuilder();
        } else {
            return sourceInfo_;
        }
    }
    /**
     * Lazily moves sourceInfo into a field builder parented to this builder; afterwards
     * sourceInfo_ is null and sourceInfoBuilder_ owns the value.
     */
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder>
    getSourceInfoFieldBuilder() {
        if (sourceInfoBuilder_ == null) {
            sourceInfoBuilder_ = new SingleFieldBuilder<
                    Detail, AgentConfigBuilder2, DetailOrBuilder>(
                    sourceInfo_,
                    getParentForChildren(),
                    isClean());
            sourceInfo_ = null;
        }
        return sourceInfoBuilder_;
    }

    /**
     * Plain storage for targetInfo, presence bit 0x8, with the same Detail type and ownership
     * rules as sourceInfo.
     */
    private Detail targetInfo_ = Detail.getDefaultInstance();
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder> targetInfoBuilder_;
    public boolean hasTargetInfo() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Detail getTargetInfo() {
        if (targetInfoBuilder_ == null) {
            return targetInfo_;
        } else {
            return targetInfoBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setTargetInfo(Detail value) {
        final int check = flag;
        if (targetInfoBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            targetInfo_ = value;
            onChanged();
            if (check != 0) {
                targetInfoBuilder_.setMessage(value);
            }
        } else {
            targetInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
    }
    public PayloadBuilder2 setTargetInfo(
            AgentConfigBuilder2 builderForValue) {
        final int check = flag;
        if (targetInfoBuilder_ == null) {
            targetInfo_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                targetInfoBuilder_.setMessage(builderForValue.build());
            }
        } else {
            targetInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
    }
    /**
     * Same combine-or-replace rule as mergeSourceInfo, tested against bit 0x8: an absent or
     * default targetInfo is simply replaced by value.
     */
    public PayloadBuilder2 mergeTargetInfo(Detail value) {
        final int check = flag;
        if (targetInfoBuilder_ == null) {
            if (((bitField0_ & 0x00000008) == 0x00000008) &&
                    targetInfo_ != Detail.getDefaultInstance()) {
                targetInfo_ =
                        Detail.newBuilder(targetInfo_).mergeFromAgentConfig(value).buildPartial();
                if (check != 0) {
                    targetInfo_ = value;
                }
            } else {
                targetInfo_ = value;
            }
            onChanged();
            if (check != 0) {
                targetInfoBuilder_.mergeFrom(value);
            }
        } else {
            targetInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
    }
    public PayloadBuilder2 clearTargetInfo() {
        final int check = flag;
        if (targetInfoBuilder_ == null) {
            targetInfo_ = Detail.getDefaultInstance();
            onChanged();
            if (check != 0) {
                targetInfoBuilder_.clear();
            }
        } else {
            targetInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }
    public AgentConfigBuilder2 getTargetInfoBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getTargetInfoFieldBuilder().getBuilder();
    }
    public DetailOrBuilder getTargetInfoOrBuilder() {
        if (targetInfoBuilder_ != null) {
            return targetInfoBuilder_.getMessageOrBuilder();
        } else {
            return targetInfo_;
        }
    }
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder>
    getTargetInfoFieldBuilder() {
        // Created at most once; later calls return the existing field builder, which keeps the
        // targetInfo value for the life of this builder.
        if (targetInfoBuilder_ == null) {
            targetInfoBuilder_ = new SingleFieldBuilder<
                    Detail, AgentConfigBuilder2, DetailOrBuilder>(
                    targetInfo_,
                    getParentForChildren(),
                    isClean());
            targetInfo_ = null;
        }
        return targetInfoBuilder_;
    }

    /**
     * Plain storage for the endpoint Detail, presence bit 0x10.
     */
    private Detail endpoint_ = Detail.getDefaultInstance();
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder> endpointBuilder_;
    public boolean hasEndpoint() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Detail getEndpoint() {
        if (endpointBuilder_ == null) {
            return endpoint_;
        } else {
            return endpointBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setEndpoint(Detail value) {
        final int check = flag;
        if (endpointBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            endpoint_ = value;
            onChanged();
            if (check != 0) {
                endpointBuilder_.setMessage(value);
            }
        } else {
            endpointBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
    }
    public PayloadBuilder2 setEndpoint(
            AgentConfigBuilder2 builderForValue) {
        final int check = flag;
        if (endpointBuilder_ == null) {
            endpoint_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                endpointBuilder_.setMessage(builderForValue.build());
            }
        } else {
            endpointBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
    }
    /**
     * Combine-or-replace on bit 0x10: an endpoint already holding a non-default Detail is merged
     * with value, anything else is overwritten by it.
     */
    public PayloadBuilder2 mergeEndpoint(Detail value) {
        final int check = flag;
        if (endpointBuilder_ == null) {
            if (((bitField0_ & 0x00000010) == 0x00000010) &&
                    endpoint_ != Detail.getDefaultInstance()) {
                endpoint_ =
                        Detail.newBuilder(endpoint_).mergeFromAgentConfig(value).buildPartial();
                if (check != 0) {
                    endpoint_ = value;
                }
            } else {
                endpoint_ = value;
            }
            onChanged();
            if (check != 0) {
                endpointBuilder_.mergeFrom(value);
            }
        } else {
            endpointBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
    }
    public PayloadBuilder2 clearEndpoint() {
        final int check = flag;
        if (endpointBuilder_ == null) {
            endpoint_ = Detail.getDefaultInstance();
            onChanged();
            if (check != 0) {
                endpointBuilder_.clear();
            }
        } else {
            endpointBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }
    /**
     * Forces the endpoint field builder into existence and marks the field present; callers who
     * only need to read should use getEndpointOrBuilder, which creates nothing.
     */
    public AgentConfigBuilder2 getEndpointBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getEndpointFieldBuilder().getBuilder();
    }
    public DetailOrBuilder getEndpointOrBuilder() {
        if (endpointBuilder_ != null) {
            return endpointBuilder_.getMessageOrBuilder();
        } else {
            return endpoint_;
        }
    }
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder>
    getEndpointFieldBuilder() {
        if (endpointBuilder_ == null) {
            endpointBuilder_ = new SingleFieldBuilder<
                    Detail, AgentConfigBuilder2, DetailOrBuilder>(
                    endpoint_,
                    getParentForChildren(),
                    isClean());
            endpoint_ = null;
        }
        return endpointBuilder_;
    }

    /**
     * Plain storage for the responseInfo Detail, presence bit 0x20.
     */
    private Detail responseInfo_ = Detail.getDefaultInstance();
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder> responseInfoBuilder_;
    public boolean hasResponseInfo() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Detail getResponseInfo() {
        if (responseInfoBuilder_ == null) {
            return responseInfo_;
        } else {
            return responseInfoBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setResponseInfo(Detail value) {
        final int check = flag;
        if (responseInfoBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            responseInfo_ = value;
            onChanged();
            if (check != 0) {
                responseInfoBuilder_.setMessage(value);
            }
        } else {
            responseInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
    }
    public PayloadBuilder2 setResponseInfo(
            AgentConfigBuilder2 builderForValue) {
        final int check = flag;
        if (responseInfoBuilder_ == null) {
            responseInfo_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                responseInfoBuilder_.setMessage(builderForValue.build());
            }
        } else {
            responseInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
    }
    /**
     * Combine-or-replace on bit 0x20, using the same Detail merge call as the other Detail fields.
     */
    public PayloadBuilder2 mergeResponseInfo(Detail value) {
        final int check = flag;
        if (responseInfoBuilder_ == null) {
            if (((bitField0_ & 0x00000020) == 0x00000020) &&
                    responseInfo_ != Detail.getDefaultInstance()) {
                responseInfo_ =
                        Detail.newBuilder(responseInfo_).mergeFromAgentConfig(value).buildPartial();
                if (check != 0) {
                    responseInfo_ = value;
                }
            } else {
                responseInfo_ = value;
            }
            onChanged();
            if (check != 0) {
                responseInfoBuilder_.mergeFrom(value);
            }
        } else {
            responseInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
    }
    /**
     * Resets responseInfo to the Detail default instance and clears bit 0x20 so hasResponseInfo()
     * reports false.
     */
    public PayloadBuilder2 clearResponseInfo() {
        final int check = flag;
        if (responseInfoBuilder_ == null) {
            responseInfo_ = Detail.getDefaultInstance();
            onChanged();
            if (check != 0) {
                responseInfoBuilder_.clear();
            }
        } else {
            responseInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }
    public AgentConfigBuilder2 getResponseInfoBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getResponseInfoFieldBuilder().getBuilder();
    }
    public DetailOrBuilder getResponseInfoOrBuilder() {
        if (responseInfoBuilder_ != null) {
            return responseInfoBuilder_.getMessageOrBuilder();
        } else {
            return responseInfo_;
        }
    }
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder>
    getResponseInfoFieldBuilder() {
        if (responseInfoBuilder_ == null) {
            responseInfoBuilder_ = new SingleFieldBuilder<
                    Detail, AgentConfigBuilder2, DetailOrBuilder>(
                    responseInfo_,
                    getParentForChildren(),
                    isClean());
            responseInfo_ = null;
        }
        return responseInfoBuilder_;
    }

    /**
     * Plain storage for the errorInfo Detail, presence bit 0x40, the last of the bits that keep
     * their position in the built message.
     */
    private Detail errorInfo_ = Detail.getDefaultInstance();
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder> errorInfoBuilder_;
    public boolean hasErrorInfo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public Detail getErrorInfo() {
        if (errorInfoBuilder_ == null) {
            return errorInfo_;
        } else {
            return errorInfoBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setErrorInfo(Detail value) {
        final int check = flag;
        if (errorInfoBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            errorInfo_ = value;
            onChanged();
            if (check != 0) {
                errorInfoBuilder_.setMessage(value);
            }
        } else {
            errorInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
    }
    public PayloadBuilder2 setErrorInfo(
            AgentConfigBuilder2 builderForValue) {
        final int check = flag;
        if (errorInfoBuilder_ == null) {
            errorInfo_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                errorInfoBuilder_.setMessage(builderForValue.build());
            }
        } else {
            errorInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
    }
    /**
     * Combine-or-replace on bit 0x40; the presence bit is set afterwards whether the value was
     * merged or replaced.
     */
    public PayloadBuilder2 mergeErrorInfo(Detail value) {
        final int check = flag;
        if (errorInfoBuilder_ == null) {
            if (((bitField0_ & 0x00000040) == 0x00000040) &&
                    errorInfo_ != Detail.getDefaultInstance()) {
                errorInfo_ =
                        Detail.newBuilder(errorInfo_).mergeFromAgentConfig(value).buildPartial();
                if (check != 0) {
                    errorInfo_ = value;
                }
            } else {
                errorInfo_ = value;
            }
            onChanged();
            if (check != 0) {
                errorInfoBuilder_.mergeFrom(value);
            }
        } else {
            errorInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
    }
    public PayloadBuilder2 clearErrorInfo() {
        final int check = flag;
        if (errorInfoBuilder_ == null) {
            errorInfo_ = Detail.getDefaultInstance();
            onChanged();
            if (check != 0) {
                errorInfoBuilder_.clear();
            }
        } else {
            errorInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }
    public AgentConfigBuilder2 getErrorInfoBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getErrorInfoFieldBuilder().getBuilder();
    }
    public DetailOrBuilder getErrorInfoOrBuilder() {
        if (errorInfoBuilder_ != null) {
            return errorInfoBuilder_.getMessageOrBuilder();
        } else {
            return errorInfo_;
        }
    }
    /**
     * After this runs, errorInfo_ is null, so any code reading errorInfo_ directly must first
     * check errorInfoBuilder_.
     */
    private SingleFieldBuilder<
            Detail, AgentConfigBuilder2, DetailOrBuilder>
    getErrorInfoFieldBuilder() {
        if (errorInfoBuilder_ == null) {
            errorInfoBuilder_ = new SingleFieldBuilder<
                    Detail, AgentConfigBuilder2, DetailOrBuilder>(
                    errorInfo_,
                    getParentForChildren(),
                    isClean());
            errorInfo_ = null;
        }
        return errorInfoBuilder_;
    }

    /**
     * Starts as the shared immutable empty list; bit 0x80 clear means it may be shared with
     * another builder or a built message and must be copied before any change.
     */
    private List<PayloadRecord> spans_ =
            java.util.Collections.emptyList();
    /**
     * Copy-on-write guard called before every in-place change. Example: from the shared empty list
     * with bit 0x80 clear, the first addSpan copies into a new ArrayList and sets the bit; a
     * second addSpan finds the bit set and appends in place.
     */
    private void ensureSpansIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
            spans_ = new ArrayList<PayloadRecord>(spans_);
            bitField0_ |= 0x00000080;
        }
    }

    /**
     * Once created, this field builder owns the spans and spans_ is null; every spans accessor
     * branches on it.
     */
    private RepeatedFieldBuilder<
            PayloadRecord, NamedSpanBuilder, KeyValueOrBuilder> spansBuilder_;

    /**
     * Callers get a read-only view, so they cannot change the builder's list behind the
     * copy-on-write bit.
     */
    public List<PayloadRecord> getSpansList() {
        if (spansBuilder_ == null) {
            return java.util.Collections.unmodifiableList(spans_);
        } else {
            return spansBuilder_.getMessageList();
        }
    }
    public int getSpansCount() {
        if (spansBuilder_ == null) {
            return spans_.size();
        } else {
            return spansBuilder_.getCount();
        }
    }
    /**
     * Index range follows List.get on the plain path, so an index outside 0 to count minus one
     * throws IndexOutOfBoundsException.
     */
    public PayloadRecord getSpan(int index) {
        if (spansBuilder_ == null) {
            return spans_.get(index);
        } else {
            return spansBuilder_.getMessage(index);
        }
    }
    /**
     * Replaces the element at index: nulls are rejected, the list is made private first, and an
     * index outside the current size throws from List.set without adding anything.
     */
    public PayloadBuilder2 setSpan(
            int index, PayloadRecord value) {
        final int check = flag;
        if (spansBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSpansIsMutable();
            spans_.set(index, value);
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.setMessage(index, value);
        return this;
    }
    public PayloadBuilder2 setSpan(
            int index, NamedSpanBuilder builderForValue) {
        final int check = flag;
        if (spansBuilder_ == null) {
            ensureSpansIsMutable();
            spans_.set(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.setMessage(index, builderForValue.build());
        return this;
    }
    /**
     * Appends at the end after a null check and the copy-on-write step; the plain-list path
     * returns as soon as the element is added.
     */
    public PayloadBuilder2 addSpan(PayloadRecord value) {
        final int check = flag;
        if (spansBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSpansIsMutable();
            spans_.add(value);
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.addMessage(value);
        return this;
    }
    /**
     * Inserts at index and shifts later elements right; index may equal the current size, which
     * appends.
     */
    public PayloadBuilder2 addSpan(
            int index, PayloadRecord value) {
        final int check = flag;
        if (spansBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSpansIsMutable();
            spans_.add(index, value);
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.addMessage(index, value);
        return this;
    }
    /**
     * The given builder is built at once, so the stored span is a snapshot of it and later edits
     * to that builder are not seen here.
     */
    public PayloadBuilder2 addSpan(
            NamedSpanBuilder builderForValue) {
        final int check = flag;
        if (spansBuilder_ == null) {
            ensureSpansIsMutable();
            spans_.add(builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.addMessage(builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addSpan(
            int index, NamedSpanBuilder builderForValue) {
        final int check = flag;
        if (spansBuilder_ == null) {
            ensureSpansIsMutable();
            spans_.add(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.addMessage(index, builderForValue.build());
        return this;
    }
    /**
     * Adds every element of values in iteration order through the protobuf
     * GeneratedMessage.Builder.addAll helper, after making the list private.
     */
    public PayloadBuilder2 addAllSpans(
            Iterable<? extends PayloadRecord> values) {
        final int check = flag;
        if (spansBuilder_ == null) {
            ensureSpansIsMutable();
            GeneratedMessage.Builder.addAll(values, spans_);
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.addAllMessages(values);
        return this;
    }
    /**
     * Drops all spans by returning to the shared empty list and clearing bit 0x80; the old list
     * object is not modified.
     */
    public PayloadBuilder2 clearSpans() {
        if (spansBuilder_ == null) {
            spans_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            if (flag == 0) return this;
        }
        spansBuilder_.clear();
        return this;
    }
    /**
     * Removes the element at index and shifts later ones left; the list is copied first if it was
     * shared.
     */
    public PayloadBuilder2 removeSpan(int index) {
        final int check = flag;
        if (spansBuilder_ == null) {
            ensureSpansIsMutable();
            spans_.remove(index);
            onChanged();
            if (check == 0) return this;
        }
        spansBuilder_.remove(index);
        return this;
    }
    /**
     * Returns an editable builder for an existing span, which switches the whole spans field to
     * field-builder mode for the rest of this builder's life.
     */
    public NamedSpanBuilder getSpanBuilder(
            int index) {
        return getSpanFieldBuilder().getBuilder(index);
    }
    public KeyValueOrBuilder getSpanOrBuilder(
            int index) {
        if (spansBuilder_ == null) {
            return spans_.get(index);
        } else {
            return spansBuilder_.getMessageOrBuilder(index);
        }
    }
    public List<? extends KeyValueOrBuilder>
    getSpanOrBuilderList() {
        if (spansBuilder_ != null) {
            return spansBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(spans_);
        }
    }
    /**
     * Appends a new default PayloadRecord and returns its nested builder, so the span exists in
     * the list before the caller fills it in.
     */
    public NamedSpanBuilder addSpanBuilder() {
        return getSpanFieldBuilder().addBuilder(
                PayloadRecord.getDefaultInstance());
    }
    public NamedSpanBuilder addSpanBuilder(
            int index) {
        return getSpanFieldBuilder().addBuilder(
                index, PayloadRecord.getDefaultInstance());
    }
    public List<NamedSpanBuilder>
    getSpanBuilderList() {
        return getSpanFieldBuilder().getBuilderList();
    }
    /**
     * Hands the current list to a new RepeatedFieldBuilder together with bit 0x80, which tells the
     * field builder whether it may change that list in place or must copy it first; spans_ is then
     * nulled.
     */
    private RepeatedFieldBuilder<
            PayloadRecord, NamedSpanBuilder, KeyValueOrBuilder>
    getSpanFieldBuilder() {
        if (spansBuilder_ == null) {
            spansBuilder_ = new RepeatedFieldBuilder<
                    PayloadRecord, NamedSpanBuilder, KeyValueOrBuilder>(
                    spans_,
                    ((bitField0_ & 0x00000080) == 0x00000080),
                    getParentForChildren(),
                    isClean());
            spans_ = null;
        }
        return spansBuilder_;
    }

    /**
     * events list of AgentConfig messages, with copy-on-write bit 0x100 and the same rules as
     * spans.
     */
    private List<AgentConfig> events_ =
            java.util.Collections.emptyList();
    /**
     * Copies the events list into a private ArrayList only when bit 0x100 is clear, then sets the
     * bit so later changes happen in place.
     */
    private void ensureEventsIsMutable() {
        if (!((bitField0_ & 0x00000100) == 0x00000100)) {
            events_ = new ArrayList<AgentConfig>(events_);
            bitField0_ |= 0x00000100;
        }
    }

    private RepeatedFieldBuilder<
            AgentConfig, AgentConfigBuilder, AgentConfigOrBuilder> eventsBuilder_;

    public List<AgentConfig> getEventsList() {
        if (eventsBuilder_ == null) {
            return java.util.Collections.unmodifiableList(events_);
        } else {
            return eventsBuilder_.getMessageList();
        }
    }
    public int getEventsCount() {
        if (eventsBuilder_ == null) {
            return events_.size();
        } else {
            return eventsBuilder_.getCount();
        }
    }
    public AgentConfig getEvent(int index) {
        if (eventsBuilder_ == null) {
            return events_.get(index);
        } else {
            return eventsBuilder_.getMessage(index);
        }
    }
    /**
     * Replaces the event at index after a null check and the copy-on-write step; an out-of-range
     * index throws from List.set.
     */
    public PayloadBuilder2 setEvent(
            int index, AgentConfig value) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            events_.set(index, value);
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.setMessage(index, value);
        return this;
    }
    public PayloadBuilder2 setEvent(
            int index, AgentConfigBuilder builderForValue) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            ensureEventsIsMutable();
            events_.set(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.setMessage(index, builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addEvent(AgentConfig value) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            events_.add(value);
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.addMessage(value);
        return this;
    }
    public PayloadBuilder2 addEvent(
            int index, AgentConfig value) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            events_.add(index, value);
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.addMessage(index, value);
        return this;
    }
    public PayloadBuilder2 addEvent(
            AgentConfigBuilder builderForValue) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            ensureEventsIsMutable();
            events_.add(builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.addMessage(builderForValue.build());
        return this;
    }
    /**
     * Builds the given AgentConfigBuilder immediately and inserts the result at index, shifting
     * later events right.
     */
    public PayloadBuilder2 addEvent(
            int index, AgentConfigBuilder builderForValue) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            ensureEventsIsMutable();
            events_.add(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.addMessage(index, builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addAllEvents(
            Iterable<? extends AgentConfig> values) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            ensureEventsIsMutable();
            GeneratedMessage.Builder.addAll(values, events_);
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.addAllMessages(values);
        return this;
    }
    /**
     * Returns events to the shared empty list and clears bit 0x100, so the next add copies instead
     * of writing into a list still held by a built message.
     */
    public PayloadBuilder2 clearEvents() {
        if (eventsBuilder_ == null) {
            events_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            if (flag == 0) return this;
        }
        eventsBuilder_.clear();
        return this;
    }
    public PayloadBuilder2 removeEvent(int index) {
        final int check = flag;
        if (eventsBuilder_ == null) {
            ensureEventsIsMutable();
            events_.remove(index);
            onChanged();
            if (check == 0) return this;
        }
        eventsBuilder_.remove(index);
        return this;
    }
    public AgentConfigBuilder getEventBuilder(
            int index) {
        return getEventFieldBuilder().getBuilder(index);
    }
    public AgentConfigOrBuilder getEventOrBuilder(
            int index) {
        if (eventsBuilder_ == null) {
            return events_.get(index);
        } else {
            return eventsBuilder_.getMessageOrBuilder(index);
        }
    }
    public List<? extends AgentConfigOrBuilder>
    getEventOrBuilderList() {
        if (eventsBuilder_ != null) {
            return eventsBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(events_);
        }
    }
    public AgentConfigBuilder addEventBuilder() {
        return getEventFieldBuilder().addBuilder(
                AgentConfig.getDefaultInstance());
    }
    public AgentConfigBuilder addEventBuilder(
            int index) {
        return getEventFieldBuilder().addBuilder(
                index, AgentConfig.getDefaultInstance());
    }
    public List<AgentConfigBuilder>
    getEventBuilderList() {
        return getEventFieldBuilder().getBuilderList();
    }
    /**
     * Moves the events list into a RepeatedFieldBuilder, passing bit 0x100 as the list's
     * mutability, and nulls events_.
     */
    private RepeatedFieldBuilder<
            AgentConfig, AgentConfigBuilder, AgentConfigOrBuilder>
    getEventFieldBuilder() {
        if (eventsBuilder_ == null) {
            eventsBuilder_ = new RepeatedFieldBuilder<
                    AgentConfig, AgentConfigBuilder, AgentConfigOrBuilder>(
                    events_,
                    ((bitField0_ & 0x00000100) == 0x00000100),
                    getParentForChildren(),
                    isClean());
            events_ = null;
        }
        return eventsBuilder_;
    }

    /**
     * links list of ProbeSettings messages, with copy-on-write bit 0x200; its nested builders are
     * FlagBuilder instances.
     */
    private List<ProbeSettings> links_ =
            java.util.Collections.emptyList();
    /**
     * Copy-on-write step for links: a shared list (bit 0x200 clear) is copied into a private
     * ArrayList before the first change.
     */
    private void ensureLinksIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
            links_ = new ArrayList<ProbeSettings>(links_);
            bitField0_ |= 0x00000200;
        }
    }

    private RepeatedFieldBuilder<
            ProbeSettings, FlagBuilder, MessageTextOrBuilder> linksBuilder_;

    public List<ProbeSettings> getLinksList() {
        if (linksBuilder_ == null) {
            return java.util.Collections.unmodifiableList(links_);
        } else {
            return linksBuilder_.getMessageList();
        }
    }
    public int getLinksCount() {
        if (linksBuilder_ == null) {
            return links_.size();
        } else {
            return linksBuilder_.getCount();
        }
    }
    public ProbeSettings getLink(int index) {
        if (linksBuilder_ == null) {
            return links_.get(index);
        } else {
            return linksBuilder_.getMessage(index);
        }
    }
    /**
     * Replaces the link at index; nulls are rejected before the list is copied, so a failed call
     * leaves the list unchanged.
     */
    public PayloadBuilder2 setLink(
            int index, ProbeSettings value) {
        final int check = flag;
        if (linksBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinksIsMutable();
            links_.set(index, value);
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.setMessage(index, value);
        return this;
    }
    public PayloadBuilder2 setLink(
            int index, FlagBuilder builderForValue) {
        final int check = flag;
        if (linksBuilder_ == null) {
            ensureLinksIsMutable();
            links_.set(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.setMessage(index, builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addLink(ProbeSettings value) {
        final int check = flag;
        if (linksBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinksIsMutable();
            links_.add(value);
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.addMessage(value);
        return this;
    }
    public PayloadBuilder2 addLink(
            int index, ProbeSettings value) {
        final int check = flag;
        if (linksBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinksIsMutable();
            links_.add(index, value);
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.addMessage(index, value);
        return this;
    }
    public PayloadBuilder2 addLink(
            FlagBuilder builderForValue) {
        final int check = flag;
        if (linksBuilder_ == null) {
            ensureLinksIsMutable();
            links_.add(builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.addMessage(builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addLink(
            int index, FlagBuilder builderForValue) {
        final int check = flag;
        if (linksBuilder_ == null) {
            ensureLinksIsMutable();
            links_.add(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.addMessage(index, builderForValue.build());
        return this;
    }
    /**
     * Appends all links from values in order after making the list private; with a field builder,
     * the messages go to that builder instead.
     */
    public PayloadBuilder2 addAllLinks(
            Iterable<? extends ProbeSettings> values) {
        final int check = flag;
        if (linksBuilder_ == null) {
            ensureLinksIsMutable();
            GeneratedMessage.Builder.addAll(values, links_);
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.addAllMessages(values);
        return this;
    }
    public PayloadBuilder2 clearLinks() {
        if (linksBuilder_ == null) {
            links_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
            if (flag == 0) return this;
        }
        linksBuilder_.clear();
        return this;
    }
    public PayloadBuilder2 removeLink(int index) {
        final int check = flag;
        if (linksBuilder_ == null) {
            ensureLinksIsMutable();
            links_.remove(index);
            onChanged();
            if (check == 0) return this;
        }
        linksBuilder_.remove(index);
        return this;
    }
    /**
     * Switches links to field-builder mode and returns the editable builder for the element at
     * index.
     */
    public FlagBuilder getLinkBuilder(
            int index) {
        return getLinkFieldBuilder().getBuilder(index);
    }
    public MessageTextOrBuilder getLinkOrBuilder(
            int index) {
        if (linksBuilder_ == null) {
            return links_.get(index);
        } else {
            return linksBuilder_.getMessageOrBuilder(index);
        }
    }
    public List<? extends MessageTextOrBuilder>
    getLinkOrBuilderList() {
        if (linksBuilder_ != null) {
            return linksBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(links_);
        }
    }
    public FlagBuilder addLinkBuilder() {
        return getLinkFieldBuilder().addBuilder(
                ProbeSettings.getDefaultInstance());
    }
    public FlagBuilder addLinkBuilder(
            int index) {
        return getLinkFieldBuilder().addBuilder(
                index, ProbeSettings.getDefaultInstance());
    }
    public List<FlagBuilder>
    getLinkBuilderList() {
        return getLinkFieldBuilder().getBuilderList();
    }
    /**
     * Transfers links_ into a RepeatedFieldBuilder with bit 0x200 as its mutability flag; links_
     * is null afterwards.
     */
    private RepeatedFieldBuilder<
            ProbeSettings, FlagBuilder, MessageTextOrBuilder>
    getLinkFieldBuilder() {
        if (linksBuilder_ == null) {
            linksBuilder_ = new RepeatedFieldBuilder<
                    ProbeSettings, FlagBuilder, MessageTextOrBuilder>(
                    links_,
                    ((bitField0_ & 0x00000200) == 0x00000200),
                    getParentForChildren(),
                    isClean());
            links_ = null;
        }
        return linksBuilder_;
    }

    /**
     * Plain storage for status, presence bit 0x400, which buildPartial moves to message bit 0x80.
     */
    private RuleSettings status_ = RuleSettings.getDefaultInstance();
    private SingleFieldBuilder<
            RuleSettings, SettingsBuilder8, StringListOrBuilder2> statusBuilder_;
    public boolean hasStatus() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public RuleSettings getStatus() {
        if (statusBuilder_ == null) {
            return status_;
        } else {
            return statusBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setStatus(RuleSettings value) {
        final int check = flag;
        if (statusBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            status_ = value;
            onChanged();
            if (check != 0) {
                statusBuilder_.setMessage(value);
            }
        } else {
            statusBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
    }
    public PayloadBuilder2 setStatus(
            SettingsBuilder8 builderForValue) {
        final int check = flag;
        if (statusBuilder_ == null) {
            status_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                statusBuilder_.setMessage(builderForValue.build());
            }
        } else {
            statusBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
    }
    /**
     * When status is present and not the default instance, value is combined in through
     * RuleSettings.newBuilderFrom(...).mergeList(value).buildPartial(); an absent or default
     * status is replaced by value.
     */
    public PayloadBuilder2 mergeStatus(RuleSettings value) {
        final int check = flag;
        if (statusBuilder_ == null) {
            if (((bitField0_ & 0x00000400) == 0x00000400) &&
                    status_ != RuleSettings.getDefaultInstance()) {
                status_ =
                        RuleSettings.newBuilderFrom(status_).mergeList(value).buildPartial();
                if (check != 0) {
                    status_ = value;
                }
            } else {
                status_ = value;
            }
            onChanged();
            if (check != 0) {
                statusBuilder_.mergeFrom(value);
            }
        } else {
            statusBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
    }
    public PayloadBuilder2 clearStatus() {
        final int check = flag;
        if (statusBuilder_ == null) {
            status_ = RuleSettings.getDefaultInstance();
            onChanged();
            if (check != 0) {
                statusBuilder_.clear();
            }
        } else {
            statusBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }
    /**
     * Marks status present (bit 0x400) and returns its nested builder, creating the field builder
     * if needed.
     */
    public SettingsBuilder8 getStatusBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getStatusFieldBuilder().getBuilder();
    }
    public StringListOrBuilder2 getStatusOrBuilder() {
        if (statusBuilder_ != null) {
            return statusBuilder_.getMessageOrBuilder();
        } else {
            return status_;
        }
    }
    private SingleFieldBuilder<
            RuleSettings, SettingsBuilder8, StringListOrBuilder2>
    getStatusFieldBuilder() {
        if (statusBuilder_ == null) {
            statusBuilder_ = new SingleFieldBuilder<
                    RuleSettings, SettingsBuilder8, StringListOrBuilder2>(
                    status_,
                    getParentForChildren(),
                    isClean());
            status_ = null;
        }
        return statusBuilder_;
    }

    /**
     * Plain storage for context, presence bit 0x800, which buildPartial moves to message bit
     * 0x100; its default comes from PayloadMessage.getDefault().
     */
    private PayloadMessage context_ = PayloadMessage.getDefault();
    private SingleFieldBuilder<
            PayloadMessage, RecordBuilder6, RecordOrBuilder3> contextBuilder_;
    public boolean hasContext() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public PayloadMessage getContext() {
        if (contextBuilder_ == null) {
            return context_;
        } else {
            return contextBuilder_.getMessage();
        }
    }
    public PayloadBuilder2 setContext(PayloadMessage value) {
        final int check = flag;
        if (contextBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            onChanged();
            if (check != 0) {
                contextBuilder_.setMessage(value);
            }
        } else {
            contextBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
    }
    public PayloadBuilder2 setContext(
            RecordBuilder6 builderForValue) {
        final int check = flag;
        if (contextBuilder_ == null) {
            context_ = builderForValue.build();
            onChanged();
            if (check != 0) {
                contextBuilder_.setMessage(builderForValue.build());
            }
        } else {
            contextBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
    }
    /**
     * Combine-or-replace on bit 0x800: a present, non-default context is merged through
     * PayloadMessage.newBuilderFrom(...).mergeOther(value); otherwise value replaces it. The
     * default comparison is by identity with PayloadMessage.getDefault().
     */
    public PayloadBuilder2 mergeContext(PayloadMessage value) {
        final int check = flag;
        if (contextBuilder_ == null) {
            if (((bitField0_ & 0x00000800) == 0x00000800) &&
                    context_ != PayloadMessage.getDefault()) {
                context_ =
                        PayloadMessage.newBuilderFrom(context_).mergeOther(value).buildPartial();
                if (check != 0) {
                    context_ = value;
                }
            } else {
                context_ = value;
            }
            onChanged();
            if (check != 0) {
                contextBuilder_.mergeFrom(value);
            }
        } else {
            contextBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
    }
    /**
     * Restores the PayloadMessage default and clears bit 0x800.
     */
    public PayloadBuilder2 clearContext() {
        final int check = flag;
        if (contextBuilder_ == null) {
            context_ = PayloadMessage.getDefault();
            onChanged();
            if (check != 0) {
                contextBuilder_.clear();
            }
        } else {
            contextBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }
    public RecordBuilder6 getContextBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getContextFieldBuilder().getBuilder();
    }
    public RecordOrBuilder3 getContextOrBuilder() {
        if (contextBuilder_ != null) {
            return contextBuilder_.getMessageOrBuilder();
        } else {
            return context_;
        }
    }
    private SingleFieldBuilder<
            PayloadMessage, RecordBuilder6, RecordOrBuilder3>
    getContextFieldBuilder() {
        if (contextBuilder_ == null) {
            contextBuilder_ = new SingleFieldBuilder<
                    PayloadMessage, RecordBuilder6, RecordOrBuilder3>(
                    context_,
                    getParentForChildren(),
                    isClean());
            context_ = null;
        }
        return contextBuilder_;
    }

    /**
     * attributes list of name-value pair messages, with copy-on-write bit 0x1000 and the same
     * sharing rules as spans.
     */
    private List<Common$NameValuePair> attributes_ =
            java.util.Collections.emptyList();
    /**
     * Copies the attributes list before its first change when bit 0x1000 is clear, so a list
     * adopted from a merge or frozen by buildPartial is never changed in place.
     */
    private void ensureAttributesIsMutable() {
        if (!((bitField0_ & 0x00001000) == 0x00001000)) {
            attributes_ = new ArrayList<Common$NameValuePair>(attributes_);
            bitField0_ |= 0x00001000;
        }
    }

    private RepeatedFieldBuilder<
            Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> attributesBuilder_;

    public List<Common$NameValuePair> getAttributesList() {
        if (attributesBuilder_ == null) {
            return java.util.Collections.unmodifiableList(attributes_);
        } else {
            return attributesBuilder_.getMessageList();
        }
    }
    public int getAttributesCount() {
        if (attributesBuilder_ == null) {
            return attributes_.size();
        } else {
            return attributesBuilder_.getCount();
        }
    }
    public Common$NameValuePair getAttribute(int index) {
        if (attributesBuilder_ == null) {
            return attributes_.get(index);
        } else {
            return attributesBuilder_.getMessage(index);
        }
    }
    /**
     * Replaces the attribute at index after a null check; the list is made private before the
     * replacement.
     */
    public PayloadBuilder2 setAttribute(
            int index, Common$NameValuePair value) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAttributesIsMutable();
            attributes_.set(index, value);
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.setMessage(index, value);
        return this;
    }
    public PayloadBuilder2 setAttribute(
            int index, Common$NameValuePair$Builder builderForValue) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            ensureAttributesIsMutable();
            attributes_.set(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.setMessage(index, builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addAttribute(Common$NameValuePair value) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAttributesIsMutable();
            attributes_.add(value);
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.addMessage(value);
        return this;
    }
    public PayloadBuilder2 addAttribute(
            int index, Common$NameValuePair value) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAttributesIsMutable();
            attributes_.add(index, value);
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.addMessage(index, value);
        return this;
    }
    public PayloadBuilder2 addAttribute(
            Common$NameValuePair$Builder builderForValue) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            ensureAttributesIsMutable();
            attributes_.add(builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.addMessage(builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addAttribute(
            int index, Common$NameValuePair$Builder builderForValue) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            ensureAttributesIsMutable();
            attributes_.add(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.addMessage(index, builderForValue.build());
        return this;
    }
    /**
     * Appends every pair from values in iteration order, keeping the existing attributes first.
     */
    public PayloadBuilder2 addAllAttributes(
            Iterable<? extends Common$NameValuePair> values) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            ensureAttributesIsMutable();
            GeneratedMessage.Builder.addAll(values, attributes_);
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.addAllMessages(values);
        return this;
    }
    /**
     * Returns attributes to the shared empty list and clears bit 0x1000.
     */
    public PayloadBuilder2 clearAttributes() {
        if (attributesBuilder_ == null) {
            attributes_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            if (flag == 0) return this;
        }
        attributesBuilder_.clear();
        return this;
    }
    public PayloadBuilder2 removeAttribute(int index) {
        final int check = flag;
        if (attributesBuilder_ == null) {
            ensureAttributesIsMutable();
            attributes_.remove(index);
            onChanged();
            if (check == 0) return this;
        }
        attributesBuilder_.remove(index);
        return this;
    }
    public Common$NameValuePair$Builder getAttributeBuilder(
            int index) {
        return getAttributeFieldBuilder().getBuilder(index);
    }
    public Common$NameValuePairOrBuilder getAttributeOrBuilder(
            int index) {
        if (attributesBuilder_ == null) {
            return attributes_.get(index);
        } else {
            return attributesBuilder_.getMessageOrBuilder(index);
        }
    }
    public List<? extends Common$NameValuePairOrBuilder>
    getAttributeOrBuilderList() {
        if (attributesBuilder_ != null) {
            return attributesBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(attributes_);
        }
    }
    public Common$NameValuePair$Builder addAttributeBuilder() {
        return getAttributeFieldBuilder().addBuilder(
                Common$NameValuePair.getDefaultInstance());
    }
    public Common$NameValuePair$Builder addAttributeBuilder(
            int index) {
        return getAttributeFieldBuilder().addBuilder(
                index, Common$NameValuePair.getDefaultInstance());
    }
    public List<Common$NameValuePair$Builder>
    getAttributeBuilderList() {
        return getAttributeFieldBuilder().getBuilderList();
    }
    /**
     * Moves attributes_ into a RepeatedFieldBuilder, passing bit 0x1000 as the list's mutability,
     * and nulls attributes_.
     */
    private RepeatedFieldBuilder<
            Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>
    getAttributeFieldBuilder() {
        if (attributesBuilder_ == null) {
            attributesBuilder_ = new RepeatedFieldBuilder<
                    Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>(
                    attributes_,
                    ((bitField0_ & 0x00001000) == 0x00001000),
                    getParentForChildren(),
                    isClean());
            attributes_ = null;
        }
        return attributesBuilder_;
    }

    /**
     * samples list; it uses the same PayloadRecord element and NamedSpanBuilder types as spans but
     * is a separate list with its own copy-on-write bit 0x2000.
     */
    private List<PayloadRecord> samples_ =
            java.util.Collections.emptyList();
    /**
     * Copy-on-write guard for samples: bit 0x2000 clear means the list may be shared, so it is
     * copied into a fresh ArrayList first.
     */
    private void ensureSamplesIsMutable() {
        if (!((bitField0_ & 0x00002000) == 0x00002000)) {
            samples_ = new ArrayList<PayloadRecord>(samples_);
            bitField0_ |= 0x00002000;
        }
    }

    private RepeatedFieldBuilder<
            PayloadRecord, NamedSpanBuilder, KeyValueOrBuilder> samplesBuilder_;

    public List<PayloadRecord> getSamplesList() {
        if (samplesBuilder_ == null) {
            return java.util.Collections.unmodifiableList(samples_);
        } else {
            return samplesBuilder_.getMessageList();
        }
    }
    public int getSamplesCount() {
        if (samplesBuilder_ == null) {
            return samples_.size();
        } else {
            return samplesBuilder_.getCount();
        }
    }
    public PayloadRecord getSample(int index) {
        if (samplesBuilder_ == null) {
            return samples_.get(index);
        } else {
            return samplesBuilder_.getMessage(index);
        }
    }
    /**
     * Replaces the sample at index after a null check and the copy-on-write step; out-of-range
     * indices throw from List.set.
     */
    public PayloadBuilder2 setSample(
            int index, PayloadRecord value) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesIsMutable();
            samples_.set(index, value);
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.setMessage(index, value);
        return this;
    }
    public PayloadBuilder2 setSample(
            int index, NamedSpanBuilder builderForValue) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            ensureSamplesIsMutable();
            samples_.set(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.setMessage(index, builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addSample(PayloadRecord value) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesIsMutable();
            samples_.add(value);
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.addMessage(value);
        return this;
    }
    public PayloadBuilder2 addSample(
            int index, PayloadRecord value) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesIsMutable();
            samples_.add(index, value);
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.addMessage(index, value);
        return this;
    }
    public PayloadBuilder2 addSample(
            NamedSpanBuilder builderForValue) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            ensureSamplesIsMutable();
            samples_.add(builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.addMessage(builderForValue.build());
        return this;
    }
    public PayloadBuilder2 addSample(
            int index, NamedSpanBuilder builderForValue) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            ensureSamplesIsMutable();
            samples_.add(index, builderForValue.build());
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.addMessage(index, builderForValue.build());
        return this;
    }
    /**
     * Appends all given samples in order after the existing ones.
     */
    public PayloadBuilder2 addAllSamples(
            Iterable<? extends PayloadRecord> values) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            ensureSamplesIsMutable();
            GeneratedMessage.Builder.addAll(values, samples_);
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.addAllMessages(values);
        return this;
    }
    /**
     * Drops all samples by returning to the shared empty list and clearing bit 0x2000; a list
     * already held by a built message is left as it was.
     */
    public PayloadBuilder2 clearSamples() {
        if (samplesBuilder_ == null) {
            samples_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00002000);
            onChanged();
            if (flag == 0) return this;
        }
        samplesBuilder_.clear();
        return this;
    }
    public PayloadBuilder2 removeSample(int index) {
        final int check = flag;
        if (samplesBuilder_ == null) {
            ensureSamplesIsMutable();
            samples_.remove(index);
            onChanged();
            if (check == 0) return this;
        }
        samplesBuilder_.remove(index);
        return this;
    }
    /**
     * Returns the editable builder for one sample, moving samples into field-builder mode for the
     * rest of this builder's life.
     */
    public NamedSpanBuilder getSampleBuilder(
            int index) {
        return getSampleFieldBuilder().getBuilder(index);
    }
    public KeyValueOrBuilder getSampleOrBuilder(
            int index) {
        if (samplesBuilder_ == null) {
            return samples_.get(index);
        } else {
            return samplesBuilder_.getMessageOrBuilder(index);
        }
    }
    public List<? extends KeyValueOrBuilder>
    getSampleOrBuilderList() {
        if (samplesBuilder_ != null) {
            return samplesBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(samples_);
        }
    }
    public NamedSpanBuilder addSampleBuilder() {
        return getSampleFieldBuilder().addBuilder(
                PayloadRecord.getDefaultInstance());
    }
    public NamedSpanBuilder addSampleBuilder(
            int index) {
        return getSampleFieldBuilder().addBuilder(
                index, PayloadRecord.getDefaultInstance());
    }
    public List<NamedSpanBuilder>
    getSampleBuilderList() {
        return getSampleFieldBuilder().getBuilderList();
    }
    /**
     * Transfers samples_ into a RepeatedFieldBuilder with bit 0x2000 as its mutability flag;
     * samples_ is null afterwards and every samples accessor takes its builder branch.
     */
    private RepeatedFieldBuilder<
            PayloadRecord, NamedSpanBuilder, KeyValueOrBuilder>
    getSampleFieldBuilder() {
        if (samplesBuilder_ == null) {
            samplesBuilder_ = new RepeatedFieldBuilder<
                    PayloadRecord, NamedSpanBuilder, KeyValueOrBuilder>(
                    samples_,
                    ((bitField0_ & 0x00002000) == 0x00002000),
                    getParentForChildren(),
                    isClean());
            samples_ = null;
        }
        return samplesBuilder_;
    }

    /**
     * Package-level entry point that returns the same fresh, parentless builder as create().
     */
    static PayloadBuilder2 newBuilder() {
        return create();
    }

    /**
     * Nested-builder constructor taking an extra BuilderMarker argument; the marker is not used,
     * and construction goes through the parent constructor above.
     */
    PayloadBuilder2(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
