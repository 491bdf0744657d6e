/*
 * Accumulates the fields of a SessionInfo2 protobuf message and builds it: a nested ServiceInfo
 * context, three booleans, two text fields, an int and a repeated list of name/value pairs. Each
 * setter records presence in the private bits mask, and buildPartial copies the values plus a
 * remapped mask into a new SessionInfo2 through its static setters. The context and the pairs each
 * live either in a plain field or, once getContextFieldBuilder or getPairsFieldBuilder has run, in
 * a protobuf field builder that then owns them, so accessors check which form is in use. Merging
 * from a SessionInfo2, from a generic Message of that type or from a coded stream ends in
 * mergeFromData.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePair;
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

public final class RequestInfoBuilder extends
        GeneratedMessage.Builder<RequestInfoBuilder> implements HeaderOrBuilder {
    /**
     * Plain holder for the nested context; set to null once contextBuilder is created, after which
     * contextBuilder alone holds the value.
     */
    private ServiceInfo context = ServiceInfo.getDefaultInstance();
    private SingleFieldBuilder<
            ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder> contextBuilder;
    private boolean enabled ;
    private boolean active ;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters convert lazily and cache the
     * converted form back here.
     */
    private Object name = "";
    private Object value = "";
    private int priority ;
    /**
     * Starts as the shared immutable empty list; bit 0x40 of bits says whether it is a private
     * ArrayList that may be edited in place.
     */
    private List<Common$NameValuePair> pairs =
            Collections.emptyList();
    private RepeatedFieldBuilder<
            Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsBuilder;
    /**
     * Presence bit 0x80 here, but stored at 0x40 in the built message and read back from its
     * flagged field.
     */
    private boolean verbose ;
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors2.getSessionInfo2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized ties the reflective accessor table to SessionInfo2 and
        // this builder class, so reflection-based field access works on both.
        return ProtoDescriptors2.getSessionInfo2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        SessionInfo2.class, RequestInfoBuilder.class);
    }

    private RequestInfoBuilder() {
        maybeForceBuilderInitialization();
    }

    private RequestInfoBuilder(
            Object parent) {
        // The parent, passed through BuilderParents.parent, is handed to the
        // GeneratedMessage.Builder constructor, which reports later onChanged calls to it.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // When field builders are required, both nested field builders are created up front, so
        // the context and the pairs go straight into them instead of the plain fields.
        if (SessionInfo2.shouldUseFieldBuilders()) {
            getContextFieldBuilder();
            getPairsFieldBuilder();
        }
    }
    private static RequestInfoBuilder create() {
        return new RequestInfoBuilder();
    }

    /**
     * Resets every field to its default and clears each presence bit, including 0x40, so the pairs
     * list goes back to the shared empty list; a field builder already in use is cleared in place
     * rather than dropped.
     */
    public RequestInfoBuilder clear() {
        int t = AgentState.builderFlag;
        super.clear();
        if (contextBuilder == null) {
            context = ServiceInfo.getDefaultInstance();
            if (t != 0) contextBuilder.clear();
        } else {
            contextBuilder.clear();
        }
        bits = (bits & ~0x00000001);
        enabled = false;
        bits = (bits & ~0x00000002);
        active = false;
        bits = (bits & ~0x00000004);
        name = "";
        bits = (bits & ~0x00000008);
        value = "";
        bits = (bits & ~0x00000010);
        priority = 0;
        bits = (bits & ~0x00000020);
        if (pairsBuilder == null) {
            pairs = Collections.emptyList();
            bits = (bits & ~0x00000040);
            if (t != 0) pairsBuilder.clear();
        } else {
            pairsBuilder.clear();
        }
        verbose = false;
        bits = (bits & ~0x00000080);
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder, so only fields
     * that message reports as present carry over.
     */
    public RequestInfoBuilder clone() {
        return create().mergeFromData(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors2.getSessionInfo2Descriptor();
    }

    public SessionInfo2 getDefaultInstanceForType() {
        return SessionInfo2.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws when the resulting message reports itself uninitialized.
     */
    public SessionInfo2 build() {
        SessionInfo2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies each field into a new SessionInfo2 whether or not it is present; presence travels
     * only in to_bitField0_, which keeps bits 0x01 to 0x20 as they are. Example: bits 0x89
     * (context, name and verbose set) becomes 0x49 in the message.
     */
    public SessionInfo2 buildPartial() {
        int t = AgentState.builderFlag;
        SessionInfo2 result = new SessionInfo2(this, null);
        int from_bitField0_ = bits;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (contextBuilder == null) {
            SessionInfo2.setInfo(result, context);
            if (t != 0)SessionInfo2.setInfo(result, contextBuilder.build());
        } else {
            SessionInfo2.setInfo(result, contextBuilder.build());
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        // enabled is stored as the message's active field and active as its verbose field;
        // mergeFromData reverses this mapping.
        SessionInfo2.setActive(result, enabled);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        SessionInfo2.setVerbose(result, active);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        // name and value are passed as raw objects, String or ByteString, without conversion;
        // value becomes the message's label.
        SessionInfo2.setName(result, name);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        SessionInfo2.setLabel(result, value);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        SessionInfo2.setCount(result, priority);
        if (pairsBuilder == null) {
            if (((bits & 0x00000040) == 0x00000040)) {
                // Freezing the list and clearing 0x40 lets the built message share it; the next
                // edit here copies it first through ensurePairsIsMutable instead of changing the
                // message's list.
                pairs = Collections.unmodifiableList(pairs);
                bits = (bits & ~0x00000040);
            }
            SessionInfo2.setAttributes(result, pairs);
            if (t != 0)SessionInfo2.setAttributes(result, pairsBuilder.build());
        } else {
            SessionInfo2.setAttributes(result, pairsBuilder.build());
        }
        // the repeated pairs carry no presence bit, so the verbose flag moves down to 0x40
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000040;
        }
        SessionInfo2.setFlagged(result, verbose);
        SessionInfo2.setBitField0(result, to_bitField0_);
        // onBuilt from GeneratedMessage.Builder marks the builder as built, so the next change
        // notifies the parent again.
        onBuilt();
        return result;
    }

    public RequestInfoBuilder mergeFrom(Message other) {
        if (other instanceof SessionInfo2) {
            return mergeFromData((SessionInfo2) other);
        } else {
            // Other message types fall back to the superclass's reflective merge.
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies only the fields the other message marks present, so unset fields there never
     * overwrite values here; the default instance is skipped outright by identity. Context merges
     * field by field, scalars overwrite, the other's pairs are appended after any already here,
     * and unknown fields are merged last.
     */
    public RequestInfoBuilder mergeFromData(SessionInfo2 other) {
        int t = AgentState.builderFlag;
        if (other == SessionInfo2.getDefaultInstance()) return this;
        if (other.hasInfo()) {
            mergeContext(other.getInfo());
        }
        if (other.hasActive()) {
            setEnabled(other.getActive());
        }
        if (other.hasVerbose()) {
            setActive(other.getVerbose());
        }
        if (other.hasName()) {
            // Sets the bit and raw object directly, keeping whichever form, String or ByteString,
            // the other message holds rather than converting it.
            bits |= 0x00000008;
            name = SessionInfo2.getRawName(other);
            onChanged();
        }
        if (other.hasLabel()) {
            bits |= 0x00000010;
            value = SessionInfo2.getRawLabel(other);
            onChanged();
        }
        if (other.hasCount()) {
            setPriority(other.getCount());
        }
        if (pairsBuilder == null) {
            if (!SessionInfo2.getRawAttributes(other).isEmpty()) {
                if (pairs.isEmpty()) {
                    // An empty list adopts the other's list as is, without copying, and 0x40 is
                    // cleared so it is copied only when edited. Example: merging 3 pairs into an
                    // empty builder leaves pairs pointing at that 3-item list; a later addPairs
                    // copies it and yields 4.
                    pairs = SessionInfo2.getRawAttributes(other);
                    bits = (bits & ~0x00000040);
                    if (t != 0){ensurePairsIsMutable();}
                } else {
                    // A non-empty list is made private first and the other's pairs appended, so 2
                    // existing plus 3 merged gives 5.
                    ensurePairsIsMutable();
                    pairs.addAll(SessionInfo2.getRawAttributes(other));
                }
                onChanged();
            }
        }
        if (pairsBuilder != null || t != 0) {
            if (!SessionInfo2.getRawAttributes(other).isEmpty()) {
                // An empty field builder is disposed and replaced by the other message's list
                // directly, as in the plain-list branch; a field builder is created again only
                // when SessionInfo2.isAlwaysUseFieldBuilders() holds.
                if (pairsBuilder.isEmpty()) {
                    pairsBuilder.dispose();
                    pairsBuilder = null;
                    pairs = SessionInfo2.getRawAttributes(other);
                    bits = (bits & ~0x00000040);
                    pairsBuilder =
                            SessionInfo2.isAlwaysUseFieldBuilders()
                                    ? getPairsFieldBuilder() : null;
                } else {
                    pairsBuilder.addAllMessages(SessionInfo2.getRawAttributes(other));
                }
            }
        }
        if (other.hasFlagged()) {
            setVerbose(other.getFlagged());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No required fields are checked by this builder; it reports true for any state.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a full SessionInfo2 from the stream and merges it. If parsing fails, the finally
     * block still merges the partly read message taken from the exception before the exception
     * propagates, so fields read before the error stay in this builder.
     */
    public RequestInfoBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SessionInfo2 parsedMessage = null;
        try {
            parsedMessage = (SessionInfo2) SessionInfo2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SessionInfo2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromData(parsedMessage);
            }
        }
        return this;
    }

    // presence bits of the fields; 0x40 marks the pairs list as a private mutable copy
    private int bits;

    public boolean hasContext() {
        return ((bits & 0x00000001) == 0x00000001);
    }

    /**
     * Reads from whichever holder is active, the plain field or the field builder.
     */
    public ServiceInfo getContext() {
        if (contextBuilder == null) {
            return context;
        } else {
            return contextBuilder.getMessage();
        }
    }

    /**
     * Rejects null in the plain path, replaces the whole context and marks it present.
     */
    public RequestInfoBuilder setContext(ServiceInfo value) {
        if (contextBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            context = value;
            onChanged();if (AgentState.builderFlag != 0)contextBuilder.setMessage(value);
        } else {
            contextBuilder.setMessage(value);
        }
        bits |= 0x00000001;
        return this;
    }

    /**
     * The given builder is built once at call time, so later edits to that builder are not seen
     * here.
     */
    public RequestInfoBuilder setContextBuilder(
            TraceInfoBuilder2 builderForValue) {
        if (contextBuilder == null) {
            context = builderForValue.build();
            onChanged();if (AgentState.builderFlag != 0)contextBuilder.setMessage(builderForValue.build());
        } else {
            contextBuilder.setMessage(builderForValue.build());
        }
        bits |= 0x00000001;
        return this;
    }

    /**
     * When a non-default context is already present, the two are merged field by field through a
     * new ServiceInfo builder, using buildPartial so missing required fields do not throw;
     * otherwise value replaces it. Presence is set either way.
     */
    public RequestInfoBuilder mergeContext(ServiceInfo value) {
        int t = AgentState.builderFlag;
        if (contextBuilder == null) {
            if (((bits & 0x00000001) == 0x00000001) &&
                    context != ServiceInfo.getDefaultInstance()) {
                context =
                        ServiceInfo.newBuilder(context).mergeFrom(value).buildPartial();if (t != 0)context = value;
            } else {
                context = value;
            }
            onChanged();if (t != 0)contextBuilder.mergeFrom(value);
        } else {
            contextBuilder.mergeFrom(value);
        }
        bits |= 0x00000001;
        return this;
    }

    public RequestInfoBuilder clearContext() {
        if (contextBuilder == null) {
            context = ServiceInfo.getDefaultInstance();
            onChanged();if (AgentState.builderFlag != 0)contextBuilder.clear();
        } else {
            contextBuilder.clear();
        }
        bits = (bits & ~0x00000001);
        return this;
    }

    /**
     * Marks the context present before handing out the nested builder, since edits made through it
     * never reach bits; from then on contextBuilder holds the value.
     */
    public TraceInfoBuilder2 getContextBuilder() {
        bits |= 0x00000001;
        onChanged();
        return getContextFieldBuilder().getBuilder();
    }

    public AttributesOrBuilder getContextOrBuilder() {
        if (contextBuilder != null) {
            return contextBuilder.getMessageOrBuilder();
        } else {
            return context;
        }
    }

    private SingleFieldBuilder<
            ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder>
    getContextFieldBuilder() {
        // Created once from the current context; isClean tells it whether changes must be reported
        // upward. Nulling context afterwards leaves contextBuilder as the only holder.
        if (contextBuilder == null) {
            contextBuilder = new SingleFieldBuilder<
                    ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder>(
                    context,
                    getParentForChildren(),
                    isClean());
            context = null;
        }
        return contextBuilder;
    }

    public boolean hasEnabled() {
        return ((bits & 0x00000002) == 0x00000002);
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Sets the value and its presence bit; clearEnabled resets both, so hasEnabled tells an
     * explicit false from an unset one.
     */
    public RequestInfoBuilder setEnabled(boolean value) {
        bits |= 0x00000002;
        enabled = value;
        onChanged();
        return this;
    }

    public RequestInfoBuilder clearEnabled() {
        bits = (bits & ~0x00000002);
        enabled = false;
        onChanged();
        return this;
    }

    public boolean hasActive() {
        return ((bits & 0x00000004) == 0x00000004);
    }

    public boolean getActive() {
        return active;
    }

    public RequestInfoBuilder setActive(boolean value) {
        bits |= 0x00000004;
        active = value;
        onChanged();
        return this;
    }

    public RequestInfoBuilder clearActive() {
        bits = (bits & ~0x00000004);
        active = false;
        onChanged();
        return this;
    }

    public boolean hasName() {
        return ((bits & 0x00000008) == 0x00000008);
    }

    /**
     * Decodes a ByteString to a String once and caches it in name, so later calls skip decoding;
     * getNameBytes does the reverse.
     */
    public String getName() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public RequestInfoBuilder setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000008;
        name = value;
        onChanged();
        return this;
    }

    public RequestInfoBuilder clearName() {
        bits = (bits & ~0x00000008);
        // Resets to the default message's name rather than a literal, and clears presence.
        name = SessionInfo2.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; they are decoded as UTF-8 only when getName is called.
     */
    public RequestInfoBuilder setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000008;
        name = value;
        onChanged();
        return this;
    }

    public boolean hasValue() {
        return ((bits & 0x00000010) == 0x00000010);
    }

    /**
     * Same lazy String caching as getName, applied to value.
     */
    public String getValue() {
        Object ref = value;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            value = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString
    getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public RequestInfoBuilder setValue(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000010;
        this.value = value;
        onChanged();
        return this;
    }

    public RequestInfoBuilder clearValue() {
        bits = (bits & ~0x00000010);
        value = SessionInfo2.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public RequestInfoBuilder setValueBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000010;
        this.value = value;
        onChanged();
        return this;
    }

    public boolean hasPriority() {
        return ((bits & 0x00000020) == 0x00000020);
    }

    public int getPriority() {
        return priority;
    }

    public RequestInfoBuilder setPriority(int value) {
        bits |= 0x00000020;
        priority = value;
        onChanged();
        return this;
    }

    public RequestInfoBuilder clearPriority() {
        bits = (bits & ~0x00000020);
        priority = 0;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write for pairs: with bit 0x40 clear the list may be the shared empty list or one
     * shared with a built or merged message, so it is copied into a new ArrayList before editing.
     * The bit then stays set until clear, clearPairs, buildPartial or an adopting merge clears it.
     */
    private void ensurePairsIsMutable() {
        if (!((bits & 0x00000040) == 0x00000040)) {
            pairs = new ArrayList<Common$NameValuePair>(pairs);
            bits |= 0x00000040;
        }
    }

    /**
     * A read-only view in the plain path, so callers cannot change the list without going through
     * ensurePairsIsMutable.
     */
    public List<Common$NameValuePair> getPairsList() {
        if (pairsBuilder == null) {
            return Collections.unmodifiableList(pairs);
        } else {
            return pairsBuilder.getMessageList();
        }
    }

    public int getPairsCount() {
        if (pairsBuilder == null) {
            return pairs.size();
        } else {
            return pairsBuilder.getCount();
        }
    }

    /**
     * An index outside 0 to count minus 1 throws from the underlying list or field builder.
     */
    public Common$NameValuePair getPairs(int index) {
        if (pairsBuilder == null) {
            return pairs.get(index);
        } else {
            return pairsBuilder.getMessage(index);
        }
    }

    /**
     * Replaces the element at index, copying the list first if it is shared.
     */
    public RequestInfoBuilder setPairs(
            int index, Common$NameValuePair value) {
        if (pairsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsIsMutable();
            pairs.set(index, value);
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.setMessage(index, value);
        return this;
    }

    public RequestInfoBuilder setPairsBuilder(
            int index, Common$NameValuePair$Builder builderForValue) {
        if (pairsBuilder == null) {
            ensurePairsIsMutable();
            pairs.set(index, builderForValue.build());
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Rejects null, then appends to the private copy of the list.
     */
    public RequestInfoBuilder addPairs(Common$NameValuePair value) {
        if (pairsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsIsMutable();
            pairs.add(value);
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.addMessage(value);
        return this;
    }

    public RequestInfoBuilder addPairsAt(
            int index, Common$NameValuePair value) {
        if (pairsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsIsMutable();
            pairs.add(index, value);
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.addMessage(index, value);
        return this;
    }

    public RequestInfoBuilder addPairsBuilder(
            Common$NameValuePair$Builder builderForValue) {
        if (pairsBuilder == null) {
            ensurePairsIsMutable();
            pairs.add(builderForValue.build());
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public RequestInfoBuilder addPairsBuilder(
            int index, Common$NameValuePair$Builder builderForValue) {
        if (pairsBuilder == null) {
            ensurePairsIsMutable();
            pairs.add(index, builderForValue.build());
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * addAll is the helper inherited from the builder superclass; it appends each value to the
     * private copy.
     */
    public RequestInfoBuilder addAllPairs(
            Iterable<? extends Common$NameValuePair> values) {
        if (pairsBuilder == null) {
            ensurePairsIsMutable();
            addAll(values, pairs);
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Returns to the shared empty list rather than emptying the old one, which a built message may
     * still hold.
     */
    public RequestInfoBuilder clearPairs() {
        if (pairsBuilder == null) {
            pairs = Collections.emptyList();
            bits = (bits & ~0x00000040);
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.clear();
        return this;
    }

    public RequestInfoBuilder removePairs(int index) {
        if (pairsBuilder == null) {
            ensurePairsIsMutable();
            pairs.remove(index);
            onChanged();if (AgentState.builderFlag == 0)return this;
        }
        pairsBuilder.remove(index);
        return this;
    }

    /**
     * Switches pairs to the field builder so the returned element builder can be edited in place.
     */
    public Common$NameValuePair$Builder getPairsBuilder(
            int index) {
        return getPairsFieldBuilder().getBuilder(index);
    }

    public Common$NameValuePairOrBuilder getPairsOrBuilder(
            int index) {
        if (pairsBuilder == null) {
            return pairs.get(index);
        } else {
            return pairsBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends Common$NameValuePairOrBuilder>
    getPairsOrBuilderList() {
        if (pairsBuilder != null) {
            return pairsBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(pairs);
        }
    }

    /**
     * Appends a default pair and returns its builder, forcing the field builder into use.
     */
    public Common$NameValuePair$Builder addPairsBuilder() {
        return getPairsFieldBuilder().addBuilder(
                Common$NameValuePair.getDefaultInstance());
    }

    public Common$NameValuePair$Builder addPairsBuilder(
            int index) {
        return getPairsFieldBuilder().addBuilder(
                index, Common$NameValuePair.getDefaultInstance());
    }

    public List<Common$NameValuePair$Builder>
    getPairsBuilderList() {
        return getPairsFieldBuilder().getBuilderList();
    }
    /**
     * Created once from the current list, with bit 0x40 telling it whether it owns the list and
     * may edit it directly or must copy first; pairs is then nulled so all pair accessors go
     * through pairsBuilder.
     */
    private RepeatedFieldBuilder<
            Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getPairsFieldBuilder() {
        if (pairsBuilder == null) {
            pairsBuilder = new RepeatedFieldBuilder<
                    Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>(
                    pairs,
                    ((bits & 0x00000040) == 0x00000040),
                    getParentForChildren(),
                    isClean());
            pairs = null;
        }
        return pairsBuilder;
    }

    public boolean hasVerbose() {
        return ((bits & 0x00000080) == 0x00000080);
    }

    public boolean getVerbose() {
        return verbose;
    }

    /**
     * Sets the value and bit 0x80; buildPartial moves that bit to 0x40 in the message.
     */
    public RequestInfoBuilder setVerbose(boolean value) {
        bits |= 0x00000080;
        verbose = value;
        onChanged();
        return this;
    }

    public RequestInfoBuilder clearVerbose() {
        bits = (bits & ~0x00000080);
        verbose = false;
        onChanged();
        return this;
    }

    static RequestInfoBuilder newBuilder()
    {
        return create();
    }

    /**
     * Package-level constructor taking a parent; the marker argument only selects this overload
     * and is ignored.
     */
    RequestInfoBuilder(
            Object parent, BuilderMarker unused) {
        this(parent);
    }
}
