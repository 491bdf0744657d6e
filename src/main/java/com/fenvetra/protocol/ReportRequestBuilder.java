/*
 * Accumulates the fields of an AgentConfigMessage and builds messages from them through the
 * protobuf GeneratedMessage.Builder machinery. The fields are a Header, a name, a list of
 * name-value pairs, url, enabled, timestamp, sampled, duration and comment values, a list of
 * ProbeEvent entries and a payload. Each singular field's presence, and whether each list is
 * privately owned and writable, is tracked in the single int bits, which buildPartial remaps into
 * the message's own presence bits. The Header and both lists live either as a plain value or
 * inside a field builder, moving into builder form when a nested builder is first requested.
 * Merging, parsing and cloning all funnel into mergeFromRequest.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RequestInfoOrBuilder so callers can query presence and values on the builder before
 * building, and the self type parameter makes each setter return this for chaining.
 */
public final class ReportRequestBuilder extends GeneratedMessage.Builder<ReportRequestBuilder> implements RequestInfoOrBuilder {
    /**
     * Bit layout: 1 Header, 2 name, 4 pairs list owned and writable, 8 url, 16 enabled, 32
     * timestamp, 64 sampled, 128 duration, 256 comment, 512 spans list owned and writable, 1024
     * payload. Masks such as -2, -3 and -5 are the complements of 1, 2 and 4, so each clears a
     * single bit.
     */
    private int bits;
    /**
     * url, name and comment each hold either a String or a ByteString. Their getters convert on
     * demand and write the converted form back, so either type may be found here at any time.
     */
    private Object url = "";
    private Object name = "";
    private Object comment = "";
    /**
     * Only one of clientInfo and clientInfoFieldBuilder is in use. While the builder is null the
     * plain field holds the Header; once ensureClientInfoFieldBuilder runs, the value moves into
     * the builder and this field is set to null.
     */
    private Header clientInfo = Header.getDefaultInstance();
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> clientInfoFieldBuilder;
    /**
     * Starts as the shared empty list, and bit 512 says whether spans is a private ArrayList this
     * builder may modify. It is null while spansFieldBuilder is in use.
     */
    private List<ProbeEvent> spans = Collections.emptyList();
    private RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> spansFieldBuilder;
    private boolean enabled;
    private long timestamp;
    private boolean sampled;
    private long duration;
    private ByteString payload = ByteString.EMPTY;
    /**
     * Follows the same ownership rule as spans, using bit 4. Without that bit the list may be
     * shared with a built message or with a merged-from message, so it must be copied before any
     * write.
     */
    private List<Common$NameValuePair> pairs = Collections.emptyList();
    private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsFieldBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getAgentConfigDescriptor();
    }

    /**
     * Binds the descriptor's fields to the accessors of AgentConfigMessage and this builder. The
     * base class's reflective paths, such as mergeFrom(Message) for other message types, rely on
     * this binding.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getAgentConfigAccessorTable().ensureFieldAccessorsInitialized(AgentConfigMessage.class, ReportRequestBuilder.class);
    }

    private ReportRequestBuilder() {
        initFields();
    }

    /**
     * Used for a builder nested inside another builder. The parent link lets onChanged mark the
     * parent as changed when this builder is edited.
     */
    private ReportRequestBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    /**
     * When the message class asks for field builders, all three nested fields move into builder
     * form at construction rather than on first use.
     */
    private void initFields() {
        if (AgentConfigMessage.usesFieldBuilders()) {
            ensureClientInfoFieldBuilder();
            ensurePairsFieldBuilder();
            ensureSpansFieldBuilder();
        }
    }

    private static ReportRequestBuilder newBuilderInstance() {
        return new ReportRequestBuilder();
    }

    /**
     * Resets every field to its default and clears every presence and ownership bit. Each nested
     * field stays in its current form: plain fields get the default Header or the shared empty
     * list, while existing field builders are cleared in place and kept.
     */
    public ReportRequestBuilder clear() {
        int flag = AgentState.branchFlag;
        super.clear();
        if (this.clientInfoFieldBuilder == null) {
            this.clientInfo = Header.getDefaultInstance();
            if (flag != 0) {
                this.clientInfoFieldBuilder.clear();
            }
        } else {
            this.clientInfoFieldBuilder.clear();
        }
        this.bits &= -2;
        this.name = "";
        this.bits &= -3;
        if (this.pairsFieldBuilder == null) {
            this.pairs = Collections.emptyList();
            this.bits &= -5;
            if (flag != 0) {
                this.pairsFieldBuilder.clear();
            }
        } else {
            this.pairsFieldBuilder.clear();
        }
        this.url = "";
        this.bits &= -9;
        this.enabled = false;
        this.bits &= -17;
        this.timestamp = 0L;
        this.bits &= -33;
        this.sampled = false;
        this.bits &= -65;
        this.duration = 0L;
        this.bits &= -129;
        this.comment = "";
        this.bits &= -257;
        if (this.spansFieldBuilder == null) {
            this.spans = Collections.emptyList();
            this.bits &= -513;
            if (flag != 0) {
                this.spansFieldBuilder.clear();
            }
        } else {
            this.spansFieldBuilder.clear();
        }
        this.payload = ByteString.EMPTY;
        this.bits &= -1025;
        return this;
    }

    /**
     * Copies by building a partial message from the current state and merging it into a fresh
     * builder. Because buildPartial freezes the lists, both builders share them until one of them
     * writes, and that write copies the list first.
     */
    public ReportRequestBuilder clone() {
        return newBuilderInstance().mergeFromRequest(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getAgentConfigDescriptor();
    }

    public AgentConfigMessage getDefaultInstanceForType() {
        return AgentConfigMessage.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, this refuses to return a message whose isInitialized check fails and
     * throws the library's uninitialized-message exception instead.
     */
    public AgentConfigMessage build() {
        AgentConfigMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Copies each field into a new message and translates the presence bits. The ownership bits 4
     * and 512 have no message counterpart, so the later bits shift down: bits 8|32|1024 = 1064
     * (url, timestamp, payload) become 4|16|256 = 276 in the message. Values are copied whether or
     * not their bit is set; only the presence bits differ.
     */
    public AgentConfigMessage buildPartial() {
        int flag = AgentState.branchFlag;
        AgentConfigMessage result = new AgentConfigMessage(this, null);
        int from_bitField0_ = this.bits;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        if (this.clientInfoFieldBuilder == null) {
            AgentConfigMessage.setHeader(result, this.clientInfo);
            if (flag != 0) {
                AgentConfigMessage.setHeader(result, (Header) this.clientInfoFieldBuilder.build());
            }
        } else {
            AgentConfigMessage.setHeader(result, (Header) this.clientInfoFieldBuilder.build());
        }
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        AgentConfigMessage.setName(result, this.name);
        // Handing over a still-writable list would let later edits here leak into the built
        // message. So the list is wrapped read-only and bit 4 is dropped, and the next add or set
        // goes through ensurePairsIsMutable and copies it.
        if (this.pairsFieldBuilder == null) {
            if ((this.bits & 4) == 4) {
                this.pairs = Collections.unmodifiableList(this.pairs);
                this.bits &= -5;
            }
            AgentConfigMessage.setProperties(result, this.pairs);
            if (flag != 0) {
                AgentConfigMessage.setProperties(result, this.pairsFieldBuilder.build());
            }
        } else {
            AgentConfigMessage.setProperties(result, this.pairsFieldBuilder.build());
        }
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 4;
        }
        AgentConfigMessage.setDescription(result, this.url);
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 8;
        }
        AgentConfigMessage.setEnabled(result, this.enabled);
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 16;
        }
        AgentConfigMessage.setInterval(result, this.timestamp);
        if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 32;
        }
        AgentConfigMessage.setVerbose(result, this.sampled);
        if ((from_bitField0_ & 128) == 128) {
            to_bitField0_ |= 64;
        }
        AgentConfigMessage.setMaxSize(result, this.duration);
        if ((from_bitField0_ & 256) == 256) {
            to_bitField0_ |= 128;
        }
        AgentConfigMessage.setLabel(result, this.comment);
        if (this.spansFieldBuilder == null) {
            // Freezes the spans list the same way as pairs, using bit 512.
            if ((this.bits & 512) == 512) {
                this.spans = Collections.unmodifiableList(this.spans);
                this.bits &= -513;
            }
            AgentConfigMessage.setEntries(result, this.spans);
            if (flag != 0) {
                AgentConfigMessage.setEntries(result, this.spansFieldBuilder.build());
            }
        } else {
            AgentConfigMessage.setEntries(result, this.spansFieldBuilder.build());
        }
        if ((from_bitField0_ & 1024) == 1024) {
            to_bitField0_ |= 256;
        }
        AgentConfigMessage.setPayload(result, this.payload);
        AgentConfigMessage.setBitField(result, to_bitField0_);
        // onBuilt marks the builder clean, so the next onChanged call notifies a parent builder
        // again.
        onBuilt();
        return result;
    }

    /**
     * Merges a message of the exact type through the typed path. Any other Message goes through
     * the base class's descriptor-driven merge.
     */
    public ReportRequestBuilder mergeFrom(Message other) {
        if (other instanceof AgentConfigMessage) {
            return mergeFromRequest((AgentConfigMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Overlays other on this builder. Singular fields present in other overwrite the local ones,
     * the Header is merged field by field through mergeClientInfo, and other's list entries are
     * appended after the existing ones. Unknown fields are merged last.
     */
    public ReportRequestBuilder mergeFromRequest(AgentConfigMessage other) {
        int flag = AgentState.branchFlag;
        // This is an identity comparison against the shared default instance. An equal but
        // distinct empty message still goes through the full merge, with the same result.
        if (other == AgentConfigMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            mergeClientInfo(other.getHeader());
        }
        if (other.hasContext()) {
            this.bits |= 2;
            this.name = AgentConfigMessage.getName(other);
            onChanged();
        }
        mergePairs:
        {
            if (this.pairsFieldBuilder == null) {
                if (AgentConfigMessage.getProperties(other).isEmpty()) {
                    break mergePairs;
                }
                // When this side holds no pairs, other's list is adopted by reference without
                // copying. Clearing bit 4 records that the list is borrowed, so any later write
                // here copies it first instead of modifying other's list.
                if (this.pairs.isEmpty()) {
                    this.pairs = AgentConfigMessage.getProperties(other);
                    this.bits &= -5;
                    if (flag != 0) {
                        ensurePairsIsMutable();
                    }
                } else {
                    // Here both sides have entries, so this builder takes ownership and then
                    // appends other's entries after its own. For example, [a, b] merged with [c]
                    // gives [a, b, c].
                    ensurePairsIsMutable();
                    this.pairs.addAll(AgentConfigMessage.getProperties(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergePairs;
                }
            }
            if (!AgentConfigMessage.getProperties(other).isEmpty()) {
                // An empty field builder is discarded and replaced by other's list directly, which
                // avoids wrapping each element. A builder is recreated around that list only when
                // the message class asks for field builders; otherwise the plain list stays in
                // use.
                if (this.pairsFieldBuilder.isEmpty()) {
                    this.pairsFieldBuilder.dispose();
                    this.pairsFieldBuilder = null;
                    this.pairs = AgentConfigMessage.getProperties(other);
                    this.bits &= -5;
                    RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> newPairsBuilder = AgentConfigMessage.usesFieldBuilders() ? ensurePairsFieldBuilder() : null;
                    this.pairsFieldBuilder = newPairsBuilder;
                } else {
                    // A non-empty field builder appends other's elements as new entries after its
                    // own.
                    this.pairsFieldBuilder.addAllMessages(AgentConfigMessage.getProperties(other));
                }
            }
        }
        if (other.hasTimestamp()) {
            this.bits |= 8;
            this.url = AgentConfigMessage.getDescription(other);
            onChanged();
        }
        // Scalar fields go through the public setters, which also set their presence bits and call
        // onChanged.
        if (other.hasFlag()) {
            setEnabled(other.hasEnabled());
        }
        if (other.hasActive()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasSource()) {
            setSampled(other.hasTarget());
        }
        if (other.hasRetry()) {
            setDuration(other.getElapsed());
        }
        if (other.hasOwner()) {
            this.bits |= 256;
            this.comment = AgentConfigMessage.getLabel(other);
            onChanged();
        }
        mergeSpans:
        {
            if (this.spansFieldBuilder == null) {
                if (AgentConfigMessage.getEntries(other).isEmpty()) {
                    break mergeSpans;
                }
                if (this.spans.isEmpty()) {
                    this.spans = AgentConfigMessage.getEntries(other);
                    this.bits &= -513;
                    if (flag != 0) {
                        ensureSpansIsMutable();
                    }
                } else {
                    ensureSpansIsMutable();
                    this.spans.addAll(AgentConfigMessage.getEntries(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeSpans;
                }
            }
            if (!AgentConfigMessage.getEntries(other).isEmpty()) {
                // Spans use the same empty-builder replacement as pairs, keyed on bit 512.
                if (this.spansFieldBuilder.isEmpty()) {
                    this.spansFieldBuilder.dispose();
                    this.spansFieldBuilder = null;
                    this.spans = AgentConfigMessage.getEntries(other);
                    this.bits &= -513;
                    RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> newSpansBuilder = AgentConfigMessage.usesFieldBuilders() ? ensureSpansFieldBuilder() : null;
                    this.spansFieldBuilder = newSpansBuilder;
                } else {
                    this.spansFieldBuilder.addAllMessages(AgentConfigMessage.getEntries(other));
                }
            }
        }
        if (other.hasStatus()) {
            setPayload(other.getStatusBytes());
        }
        // Unknown fields are merged as well, so data not described by the descriptor survives a
        // merge and later serialization.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * The builder's own check always reports true; build() asks the built message instead.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses one AgentConfigMessage from the stream and merges it. If parsing fails midway, the
     * finally block still merges whatever partial message the exception carries before the
     * exception propagates. After an IOException the builder may therefore hold some, but not all,
     * of the input's fields.
     */
    public ReportRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        AgentConfigMessage parsedMessage = null;
        try {
            parsedMessage = (AgentConfigMessage) AgentConfigMessage.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AgentConfigMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromRequest(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasName() {
        return (this.bits & 1) == 1;
    }

    /**
     * Reads from whichever form the Header is currently in.
     */
    public Header getHeader() {
        if (this.clientInfoFieldBuilder == null) {
            return this.clientInfo;
        }
        return (Header) this.clientInfoFieldBuilder.getMessage();
    }

    /**
     * Replaces the Header outright, unlike mergeClientInfo. In plain form, null is rejected before
     * anything is changed.
     */
    public ReportRequestBuilder setClientInfo(Header value) {
        if (this.clientInfoFieldBuilder != null) {
            this.clientInfoFieldBuilder.setMessage(value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            this.clientInfo = value;
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.clientInfoFieldBuilder.setMessage(value);
            }
        }
        this.bits |= 1;
        return this;
    }

    /**
     * The builder argument is built immediately, so later edits to it do not reach this field.
     */
    public ReportRequestBuilder setClientInfo(TimedValueBuilder builderForValue) {
        if (this.clientInfoFieldBuilder == null) {
            this.clientInfo = builderForValue.build();
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.clientInfoFieldBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.clientInfoFieldBuilder.setMessage(builderForValue.build());
        }
        this.bits |= 1;
        return this;
    }

    /**
     * A field-wise merge happens only when a Header is already marked present and is not the
     * shared default; otherwise value simply replaces it. With no Header set, merging H stores H
     * itself. With H1 set, merging H2 keeps H1 but overwrites or appends every field present in
     * H2.
     */
    public ReportRequestBuilder mergeClientInfo(Header value) {
        int flag = AgentState.branchFlag;
        if (this.clientInfoFieldBuilder == null) {
            if ((this.bits & 1) == 1 && this.clientInfo != Header.getDefaultInstance()) {
                this.clientInfo = Header.newBuilder(this.clientInfo).mergeFrom(value).buildPartial();
                if (flag != 0) {
                    this.clientInfo = value;
                }
            } else {
                this.clientInfo = value;
            }
            onChanged();
            if (flag != 0) {
                this.clientInfoFieldBuilder.mergeFrom(value);
            }
        } else {
            this.clientInfoFieldBuilder.mergeFrom(value);
        }
        this.bits |= 1;
        return this;
    }

    /**
     * Restores the default Header and clears bit 1. A field builder, if one is in use, is cleared
     * but kept.
     */
    public ReportRequestBuilder clearClientInfo() {
        if (this.clientInfoFieldBuilder == null) {
            this.clientInfo = Header.getDefaultInstance();
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.clientInfoFieldBuilder.clear();
            }
        } else {
            this.clientInfoFieldBuilder.clear();
        }
        this.bits &= -2;
        return this;
    }

    /**
     * Moves the Header into field-builder form and marks it present even if the caller never edits
     * the returned builder. From then on buildPartial reads the Header from that builder.
     */
    public TimedValueBuilder getClientInfoBuilder() {
        this.bits |= 1;
        onChanged();
        return (TimedValueBuilder) ensureClientInfoFieldBuilder().getBuilder();
    }

    /**
     * In field-builder form this may return the nested builder itself, so its contents can change
     * after the call.
     */
    public SessionOrBuilder getContext() {
        if (this.clientInfoFieldBuilder != null) {
            return (SessionOrBuilder) this.clientInfoFieldBuilder.getMessageOrBuilder();
        }
        return this.clientInfo;
    }

    /**
     * Creates the nested builder seeded with the current Header and gives it the parent link and
     * clean state. The plain field is then nulled, so every later access goes through the builder.
     */
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> ensureClientInfoFieldBuilder() {
        if (this.clientInfoFieldBuilder == null) {
            this.clientInfoFieldBuilder = new SingleFieldBuilder<>(this.clientInfo, getParentForChildren(), isClean());
            this.clientInfo = null;
        }
        return this.clientInfoFieldBuilder;
    }

    public boolean hasContext() {
        return (this.bits & 2) == 2;
    }

    /**
     * Decodes the stored bytes as UTF-8 on the first call and caches the String in name, so repeat
     * calls skip decoding.
     */
    public String getSessionId() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String sessionId = ((ByteString) ref).toStringUtf8();
            this.name = sessionId;
            return sessionId;
        }
        return (String) ref;
    }

    /**
     * Does the opposite conversion: it encodes to UTF-8 once and caches the ByteString. As a
     * result, name switches between types depending on which getter ran last.
     */
    public ByteString getSessionIdBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString bSessionId = ByteString.copyFromUtf8((String) ref);
            this.name = bSessionId;
            return bSessionId;
        }
        return (ByteString) ref;
    }

    public ReportRequestBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * Resets name to the default instance's value rather than to a literal, so both defaults come
     * from one place.
     */
    public ReportRequestBuilder clearName() {
        this.bits &= -3;
        this.name = AgentConfigMessage.getDefaultInstance().getSessionId();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given without checking them as UTF-8; they are decoded only in
     * getSessionId.
     */
    public ReportRequestBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write: the first write after the list was shared, frozen by buildPartial or adopted
     * in a merge makes a private ArrayList and sets bit 4. Later writes use that list directly.
     */
    private void ensurePairsIsMutable() {
        if ((this.bits & 4) != 4) {
            this.pairs = new ArrayList(this.pairs);
            this.bits |= 4;
        }
    }

    /**
     * In plain form this returns a read-only wrapper, so callers cannot edit the builder's list
     * through it.
     */
    public List<Common$NameValuePair> getPairsList() {
        if (this.pairsFieldBuilder == null) {
            return Collections.unmodifiableList(this.pairs);
        }
        return this.pairsFieldBuilder.getMessageList();
    }

    public int getPairsCount() {
        if (this.pairsFieldBuilder == null) {
            return this.pairs.size();
        }
        return this.pairsFieldBuilder.getCount();
    }

    public Common$NameValuePair getPairs(int index) {
        if (this.pairsFieldBuilder == null) {
            return this.pairs.get(index);
        }
        return (Common$NameValuePair) this.pairsFieldBuilder.getMessage(index);
    }

    /**
     * index must be within the current size, or List.set throws IndexOutOfBoundsException.
     */
    public ReportRequestBuilder setPairs(int index, Common$NameValuePair value) {
        if (this.pairsFieldBuilder != null) {
            this.pairsFieldBuilder.setMessage(index, value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsIsMutable();
            this.pairs.set(index, value);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.pairsFieldBuilder.setMessage(index, value);
            }
        }
        return this;
    }

    public ReportRequestBuilder setPairs(int index, Common$NameValuePair$Builder builderForValue) {
        if (this.pairsFieldBuilder == null) {
            ensurePairsIsMutable();
            this.pairs.set(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.pairsFieldBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends at the end. The null check runs only in plain form, before the list is copied.
     */
    public ReportRequestBuilder addPairs(Common$NameValuePair value) {
        if (this.pairsFieldBuilder != null) {
            this.pairsFieldBuilder.addMessage(value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsIsMutable();
            this.pairs.add(value);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.pairsFieldBuilder.addMessage(value);
            }
        }
        return this;
    }

    public ReportRequestBuilder addPairs(int index, Common$NameValuePair value) {
        if (this.pairsFieldBuilder != null) {
            this.pairsFieldBuilder.addMessage(index, value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsIsMutable();
            this.pairs.add(index, value);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.pairsFieldBuilder.addMessage(index, value);
            }
        }
        return this;
    }

    public ReportRequestBuilder addPairs(Common$NameValuePair$Builder builderForValue) {
        if (this.pairsFieldBuilder == null) {
            ensurePairsIsMutable();
            this.pairs.add(builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.pairsFieldBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ReportRequestBuilder addPairs(int index, Common$NameValuePair$Builder builderForValue) {
        if (this.pairsFieldBuilder == null) {
            ensurePairsIsMutable();
            this.pairs.add(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.pairsFieldBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Accepts any Iterable, not only collections. In plain form the base-class helper appends each
     * element to the owned list.
     */
    public ReportRequestBuilder addAllPairs(Iterable<? extends Common$NameValuePair> values) {
        if (this.pairsFieldBuilder != null) {
            this.pairsFieldBuilder.addAllMessages(values);
        } else {
            ensurePairsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.pairs);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.pairsFieldBuilder.addAllMessages(values);
            }
        }
        return this;
    }

    /**
     * Drops the list reference rather than emptying the list, so a list shared with a built
     * message is left intact.
     */
    public ReportRequestBuilder clearPairs() {
        if (this.pairsFieldBuilder == null) {
            this.pairs = Collections.emptyList();
            this.bits &= -5;
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.pairsFieldBuilder.clear();
        return this;
    }

    /**
     * Removing shifts later entries down by one: removing index 0 of [a, b, c] leaves [b, c].
     */
    public ReportRequestBuilder removePairs(int index) {
        if (this.pairsFieldBuilder == null) {
            ensurePairsIsMutable();
            this.pairs.remove(index);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.pairsFieldBuilder.remove(index);
        return this;
    }

    /**
     * Requesting a nested builder for one entry switches the whole list into field-builder form.
     */
    public Common$NameValuePair$Builder getPairsBuilder(int index) {
        return (Common$NameValuePair$Builder) ensurePairsFieldBuilder().getBuilder(index);
    }

    public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
        if (this.pairsFieldBuilder == null) {
            return this.pairs.get(index);
        }
        return (Common$NameValuePairOrBuilder) this.pairsFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList() {
        if (this.pairsFieldBuilder != null) {
            return this.pairsFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.pairs);
    }

    /**
     * Appends a default NameValuePair entry and returns its builder for in-place editing.
     */
    public Common$NameValuePair$Builder addPairsBuilder() {
        return (Common$NameValuePair$Builder) ensurePairsFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
    }

    public Common$NameValuePair$Builder addPairsBuilder(int index) {
        return (Common$NameValuePair$Builder) ensurePairsFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance());
    }

    public List<Common$NameValuePair$Builder> getPairsBuilderList() {
        return ensurePairsFieldBuilder().getBuilderList();
    }

    /**
     * The bit-4 flag tells RepeatedFieldBuilder whether it already owns the list or must copy it
     * before changing it. The plain list field is then nulled.
     */
    private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> ensurePairsFieldBuilder() {
        if (this.pairsFieldBuilder == null) {
            this.pairsFieldBuilder = new RepeatedFieldBuilder<>(this.pairs, (this.bits & 4) == 4, getParentForChildren(), isClean());
            this.pairs = null;
        }
        return this.pairsFieldBuilder;
    }

    public boolean hasTimestamp() {
        return (this.bits & 8) == 8;
    }

    /**
     * Converts url lazily with the same caching scheme as getSessionId.
     */
    public String getLabel() {
        Object ref = this.url;
        if (!(ref instanceof String)) {
            String label = ((ByteString) ref).toStringUtf8();
            this.url = label;
            return label;
        }
        return (String) ref;
    }

    public ByteString getLabelBytes() {
        Object ref = this.url;
        if (ref instanceof String) {
            ByteString bLabel = ByteString.copyFromUtf8((String) ref);
            this.url = bLabel;
            return bLabel;
        }
        return (ByteString) ref;
    }

    public ReportRequestBuilder setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 8;
        this.url = value;
        onChanged();
        return this;
    }

    /**
     * Works like clearName, but for url and bit 8.
     */
    public ReportRequestBuilder clearUrl() {
        this.bits &= -9;
        this.url = AgentConfigMessage.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public ReportRequestBuilder setUrlBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 8;
        this.url = value;
        onChanged();
        return this;
    }

    /**
     * hasFlag reports presence through bit 16, while hasEnabled returns the stored value itself.
     */
    public boolean hasFlag() {
        return (this.bits & 16) == 16;
    }

    public boolean hasEnabled() {
        return this.enabled;
    }

    /**
     * Setting false still marks the field present, which clearEnabled does not.
     */
    public ReportRequestBuilder setEnabled(boolean value) {
        this.bits |= 16;
        this.enabled = value;
        onChanged();
        return this;
    }

    public ReportRequestBuilder clearEnabled() {
        this.bits &= -17;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasActive() {
        return (this.bits & 32) == 32;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Any long is accepted, including zero and negatives. A zero timestamp with bit 32 set differs
     * from an unset one only in presence.
     */
    public ReportRequestBuilder setTimestamp(long value) {
        this.bits |= 32;
        this.timestamp = value;
        onChanged();
        return this;
    }

    public ReportRequestBuilder clearTimestamp() {
        this.bits &= -33;
        this.timestamp = 0L;
        onChanged();
        return this;
    }

    /**
     * hasSource reports presence through bit 64, while hasTarget returns the stored sampled value.
     */
    public boolean hasSource() {
        return (this.bits & 64) == 64;
    }

    public boolean hasTarget() {
        return this.sampled;
    }

    public ReportRequestBuilder setSampled(boolean value) {
        this.bits |= 64;
        this.sampled = value;
        onChanged();
        return this;
    }

    public ReportRequestBuilder clearSampled() {
        this.bits &= -65;
        this.sampled = false;
        onChanged();
        return this;
    }

    public boolean hasRetry() {
        return (this.bits & 128) == 128;
    }

    public long getElapsed() {
        return this.duration;
    }

    /**
     * Duration follows the same presence-plus-value pattern as timestamp, and clearDuration resets
     * it to 0 and drops bit 128.
     */
    public ReportRequestBuilder setDuration(long value) {
        this.bits |= 128;
        this.duration = value;
        onChanged();
        return this;
    }

    public ReportRequestBuilder clearDuration() {
        this.bits &= -129;
        this.duration = 0L;
        onChanged();
        return this;
    }

    public boolean hasOwner() {
        return (this.bits & 256) == 256;
    }

    /**
     * Converts comment lazily with the same caching scheme as the other string fields.
     */
    public String getOwner() {
        Object ref = this.comment;
        if (!(ref instanceof String)) {
            String owner = ((ByteString) ref).toStringUtf8();
            this.comment = owner;
            return owner;
        }
        return (String) ref;
    }

    public ByteString getOwnerBytes() {
        Object ref = this.comment;
        if (ref instanceof String) {
            ByteString bOwner = ByteString.copyFromUtf8((String) ref);
            this.comment = bOwner;
            return bOwner;
        }
        return (ByteString) ref;
    }

    public ReportRequestBuilder setComment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 256;
        this.comment = value;
        onChanged();
        return this;
    }

    /**
     * Resets comment to the default instance's value and clears bit 256.
     */
    public ReportRequestBuilder clearComment() {
        this.bits &= -257;
        this.comment = AgentConfigMessage.getDefaultInstance().getOwner();
        onChanged();
        return this;
    }

    public ReportRequestBuilder setCommentBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 256;
        this.comment = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write for spans keyed on bit 512, mirroring ensurePairsIsMutable.
     */
    private void ensureSpansIsMutable() {
        if ((this.bits & 512) != 512) {
            this.spans = new ArrayList(this.spans);
            this.bits |= 512;
        }
    }

    public List<ProbeEvent> getEventsList() {
        if (this.spansFieldBuilder == null) {
            return Collections.unmodifiableList(this.spans);
        }
        return this.spansFieldBuilder.getMessageList();
    }

    public int getEventsCount() {
        if (this.spansFieldBuilder == null) {
            return this.spans.size();
        }
        return this.spansFieldBuilder.getCount();
    }

    public ProbeEvent getEvents(int index) {
        if (this.spansFieldBuilder == null) {
            return this.spans.get(index);
        }
        return (ProbeEvent) this.spansFieldBuilder.getMessage(index);
    }

    /**
     * Has the same contract as setPairs: the index must already exist.
     */
    public ReportRequestBuilder setSpans(int index, ProbeEvent value) {
        if (this.spansFieldBuilder != null) {
            this.spansFieldBuilder.setMessage(index, value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSpansIsMutable();
            this.spans.set(index, value);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.spansFieldBuilder.setMessage(index, value);
            }
        }
        return this;
    }

    public ReportRequestBuilder setSpans(int index, RecordBuilder8 builderForValue) {
        if (this.spansFieldBuilder == null) {
            ensureSpansIsMutable();
            this.spans.set(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.spansFieldBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public ReportRequestBuilder addSpans(ProbeEvent value) {
        if (this.spansFieldBuilder != null) {
            this.spansFieldBuilder.addMessage(value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSpansIsMutable();
            this.spans.add(value);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.spansFieldBuilder.addMessage(value);
            }
        }
        return this;
    }

    public ReportRequestBuilder addSpans(int index, ProbeEvent value) {
        if (this.spansFieldBuilder != null) {
            this.spansFieldBuilder.addMessage(index, value);
        } else {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSpansIsMutable();
            this.spans.add(index, value);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.spansFieldBuilder.addMessage(index, value);
            }
        }
        return this;
    }

    public ReportRequestBuilder addSpans(RecordBuilder8 builderForValue) {
        if (this.spansFieldBuilder == null) {
            ensureSpansIsMutable();
            this.spans.add(builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.spansFieldBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ReportRequestBuilder addSpans(int index, RecordBuilder8 builderForValue) {
        if (this.spansFieldBuilder == null) {
            ensureSpansIsMutable();
            this.spans.add(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.spansFieldBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Bulk append for spans. In builder form each value becomes a new entry of the field builder.
     */
    public ReportRequestBuilder addAllSpans(Iterable<? extends ProbeEvent> values) {
        if (this.spansFieldBuilder != null) {
            this.spansFieldBuilder.addAllMessages(values);
        } else {
            ensureSpansIsMutable();
            GeneratedMessage.Builder.addAll(values, this.spans);
            onChanged();
            if (AgentState.branchFlag != 0) {
                this.spansFieldBuilder.addAllMessages(values);
            }
        }
        return this;
    }

    /**
     * Clears spans by dropping the reference, like clearPairs, and resets bit 512.
     */
    public ReportRequestBuilder clearSpans() {
        if (this.spansFieldBuilder == null) {
            this.spans = Collections.emptyList();
            this.bits &= -513;
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.spansFieldBuilder.clear();
        return this;
    }

    public ReportRequestBuilder removeSpans(int index) {
        if (this.spansFieldBuilder == null) {
            ensureSpansIsMutable();
            this.spans.remove(index);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        this.spansFieldBuilder.remove(index);
        return this;
    }

    /**
     * Switches spans into field-builder form for good and returns the builder at index.
     */
    public RecordBuilder8 getSpansBuilder(int index) {
        return (RecordBuilder8) ensureSpansFieldBuilder().getBuilder(index);
    }

    /**
     * Reads by index without switching forms. It returns the stored ProbeEvent or, in builder
     * form, whichever of message or builder the field builder holds.
     */
    public LocationRecordOrBuilder getItems(int index) {
        if (this.spansFieldBuilder == null) {
            return this.spans.get(index);
        }
        return (LocationRecordOrBuilder) this.spansFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends LocationRecordOrBuilder> getItemsList() {
        if (this.spansFieldBuilder != null) {
            return this.spansFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.spans);
    }

    public RecordBuilder8 addSpansBuilder() {
        return (RecordBuilder8) ensureSpansFieldBuilder().addBuilder(ProbeEvent.getDefaultInstance());
    }

    public RecordBuilder8 addSpansBuilder(int index) {
        return (RecordBuilder8) ensureSpansFieldBuilder().addBuilder(index, ProbeEvent.getDefaultInstance());
    }

    public List<RecordBuilder8> getSpansBuilderList() {
        return ensureSpansFieldBuilder().getBuilderList();
    }

    /**
     * Mirrors ensurePairsFieldBuilder, using bit 512.
     */
    private RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> ensureSpansFieldBuilder() {
        if (this.spansFieldBuilder == null) {
            this.spansFieldBuilder = new RepeatedFieldBuilder<>(this.spans, (this.bits & 512) == 512, getParentForChildren(), isClean());
            this.spans = null;
        }
        return this.spansFieldBuilder;
    }

    public boolean hasStatus() {
        return (this.bits & 1024) == 1024;
    }

    /**
     * Unlike the string fields, payload is always a ByteString and needs no conversion.
     */
    public ByteString getStatusBytes() {
        return this.payload;
    }

    /**
     * Null is rejected, but an empty ByteString is accepted and still sets bit 1024.
     */
    public ReportRequestBuilder setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 1024;
        this.payload = value;
        onChanged();
        return this;
    }

    /**
     * Resets to the default instance's bytes and clears bit 1024.
     */
    public ReportRequestBuilder clearPayload() {
        this.bits &= -1025;
        this.payload = AgentConfigMessage.getDefaultInstance().getStatusBytes();
        onChanged();
        return this;
    }

    /**
     * Package-level entry point for a fresh top-level builder with no parent.
     */
    static ReportRequestBuilder createBuilder() {
        return newBuilderInstance();
    }

    /**
     * The marker parameter only selects this overload; the constructor delegates to the parent
     * constructor.
     */
    ReportRequestBuilder(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
