/*
 * Builds ProbeBatch messages that carry a long timestamp, one nested StatusRecord header and a
 * repeated list of ConfigMessage2 items. Each nested field lives either as a plain value or list,
 * or inside a SingleFieldBuilder or RepeatedFieldBuilder. The ensure methods move the value into
 * the builder and null the plain field, so the builder becomes the source of truth from then on.
 * bitField0_ records whether the timestamp and header are set, and whether the items list is a
 * private mutable copy. Merges from a ProbeBatch, a generic Message or a coded stream all funnel
 * into mergeFromResponse, and buildPartial copies the current state into a new ProbeBatch.
 */
package com.fenvetra.protocol;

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

public final class ResponseBuilder extends GeneratedMessage.Builder<ResponseBuilder> implements TimedEventOrBuilder {
    /**
     * Bit 1 means the timestamp is set, bit 2 means the header is set, and bit 4 means items is
     * this builder's own mutable ArrayList rather than a shared or immutable list.
     */
    private int bitField0_;
    private long value;
    private StatusRecord header = StatusRecord.obtainDefaultInstance();
    private SingleFieldBuilder<StatusRecord, SettingsBuilder7, SourceOptionsOrBuilder> headerBuilder;
    private List<ConfigMessage2> items = Collections.<ConfigMessage2>emptyList();
    private RepeatedFieldBuilder<ConfigMessage2, ProfileBuilder4, RuleListOrBuilder2> itemsBuilder;

    static ResponseBuilder newBuilderInstance() {
        return create();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getProbeBatchDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getProbeBatchFieldAccessorTable().ensureFieldAccessorsInitialized(ProbeBatch.class, ResponseBuilder.class);
    }

    private ResponseBuilder() {
        // Building the nested field builders eagerly is controlled by
        // ProbeBatch.useFieldBuilders(); otherwise they are created lazily on first
        // builder-style access.
        this.maybeForceBuilderInitialization();
    }

    /**
     * Attaches this builder to a parent builder, so that changes here can be reported upward
     * through onChanged.
     */
    private ResponseBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.maybeForceBuilderInitialization();
    }

    /**
     * Creating both field builders up front switches header and items into builder mode for the
     * rest of this builder's life.
     */
    private void maybeForceBuilderInitialization() {
        if(ProbeBatch.useFieldBuilders()) {
            this.ensureHeaderFieldBuilder();
            this.ensureItemsFieldBuilder();
        }

    }

    private static ResponseBuilder create() {
        return new ResponseBuilder();
    }

    @Override
    public ResponseBuilder clear() {
        // -2, -3 and -5 are masks with every bit set except 1, 2 and 4, so each &= clears exactly
        // one presence or ownership flag.
        int flag = AgentState.fieldFlag;
        super.clear();
        this.value = 0;
        this.bitField0_ &= -2;
        if(this.headerBuilder == null) {
            this.header = StatusRecord.obtainDefaultInstance();
            if(flag != 0) {
                this.headerBuilder.clear();
            }
        }
        else {
            this.headerBuilder.clear();
        }

        this.bitField0_ &= -3;
        if(this.itemsBuilder == null) {
            this.items = Collections.<ConfigMessage2>emptyList();
            this.bitField0_ &= -5;
            if(flag == 0) {
                return this;
            }
        }

        this.itemsBuilder.clear();
        return this;
    }

    @Override
    public ResponseBuilder clone() {
        // buildPartial freezes the items list, so the copy and this builder may share it; the next
        // write on either side copies it first.
        return create().mergeFromResponse(this.buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getProbeBatchDescriptor();
    }

    @Override
    public ProbeBatch getDefaultInstanceForType() {
        return ProbeBatch.getDefaultInstance();
    }

    @Override
    public ProbeBatch build() {
        // The isInitialized check runs on the built message, and a failure is reported as an
        // uninitialized-message exception rather than returning a partial result.
        ProbeBatch result = this.buildPartial();
        if(result.isInitialized()) {
            return result;
        }

        throw ResponseBuilder.newUninitializedMessageException(result);
    }

    @Override
    public ProbeBatch buildPartial() {
        int flag = AgentState.fieldFlag;
        ProbeBatch result = new ProbeBatch(this, null);
        // Only bits 1 and 2 move into the message; bit 4 concerns builder-side ownership only. For
        // example, fromBits 7 gives toBits 3.
        int fromBits = this.bitField0_;
        int toBits = 0;
        if((fromBits & 1) == 1) {
            toBits = 0 | 1;
        }

        // The timestamp is copied even when bit 1 is clear, so an unset value reaches the message
        // as its current value, 0 after clear.
        ProbeBatch.setTimestamp(result, this.value);
        if((fromBits & 2) == 2) {
            toBits |= 2;
        }

        if(this.headerBuilder == null) {
            ProbeBatch.setHeader(result, this.header);
            if(flag != 0) {
                ProbeBatch.setHeader(result, this.headerBuilder.build());
            }
        }
        else {
            ProbeBatch.setHeader(result, this.headerBuilder.build());
        }

        // In list mode the list is wrapped as unmodifiable and bit 4 is cleared, because the built
        // message now shares it; a later add or remove therefore copies the list before writing.
        if(this.itemsBuilder == null) {
            if((this.bitField0_ & 4) == 4) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ &= -5;
            }

            ProbeBatch.setItems(result, this.items);
            if(flag != 0) {
                ProbeBatch.setItems(result, this.itemsBuilder.build());
            }
        }
        else {
            ProbeBatch.setItems(result, this.itemsBuilder.build());
        }

        ProbeBatch.setBitField(result, toBits);
        this.onBuilt();
        return result;
    }

    @Override
    public ResponseBuilder mergeFrom(Message other) {
        // A ProbeBatch takes the typed merge path; any other Message falls back to the reflective
        // merge in the superclass.
        if(other instanceof ProbeBatch) {
            return this.mergeFromResponse(((ProbeBatch)other));
        }

        super.mergeFrom(other);
        return this;
    }

    public ResponseBuilder mergeFromResponse(ProbeBatch other) {
        int flag = AgentState.fieldFlag;
        // Merging the default instance is a no-op, and its unknown fields are not merged either.
        if(other == ProbeBatch.getDefaultInstance()) {
            return this;
        }

        if(other.hasStartTime()) {
            this.setValue(other.getStartTime());
        }

        // The header is merged field by field through mergeHeader, not replaced.
        if(other.hasDuration()) {
            this.mergeHeader(other.getDuration());
        }

        if(this.itemsBuilder == null) {
            if(ProbeBatch.getItems(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            // When this builder holds no items, it adopts the other message's list without copying
            // and clears bit 4, so the first local write still makes a private copy.
            if(this.items.isEmpty()) {
                this.items = ProbeBatch.getItems(other);
                this.bitField0_ &= -5;
                if(flag != 0) {
                    this.ensureItemsIsMutable();
                }
            }
            else {
                this.ensureItemsIsMutable();
                this.items.addAll(ProbeBatch.getItems(other));
            }

            this.onChanged();
            if(flag == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }

        // In builder mode, an empty builder is disposed and replaced by the other message's list.
        // A new builder is created only when useFieldBuilders asks for eager builders; otherwise
        // items return to list mode. A non-empty builder just appends the messages.
        if(!ProbeBatch.getItems(other).isEmpty()) {
            if(this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = ProbeBatch.getItems(other);
                this.bitField0_ &= -5;
                this.itemsBuilder = ProbeBatch.useFieldBuilders() ? this.ensureItemsFieldBuilder() : null;
            }
            else {
                this.itemsBuilder.addAllMessages(ProbeBatch.getItems(other));
            }
        }

        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Any message parsed before an InvalidProtocolBufferException is still merged in the finally
     * block before the exception propagates, so fields read before the bad bytes are kept.
     */
    @Override
    public ResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ProbeBatch parsed = null;
        try {
            parsed = ProbeBatch.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch(InvalidProtocolBufferException e) {
            parsed = ((ProbeBatch)e.getUnfinishedMessage());
            throw e;

        }finally {
            if(parsed != null) {
                this.mergeFromResponse(parsed);
            }
        }

        return this;
    }

    /**
     * Reports bit 1 only; getStartTime returns the stored value whether or not it is set.
     */
    public boolean hasStartTime() {
        boolean result = (this.bitField0_ & 1) == 1 ? true : false;
        return result;
    }

    public long getStartTime() {
        return this.value;
    }

    /**
     * Sets the timestamp, marks bit 1 and notifies parents through onChanged.
     */
    public ResponseBuilder setValue(long newValue) {
        this.bitField0_ |= 1;
        this.value = newValue;
        this.onChanged();
        return this;
    }

    /**
     * Clears bit 1 and resets the timestamp to 0, so hasStartTime becomes false.
     */
    public ResponseBuilder clearValue() {
        this.bitField0_ &= -2;
        this.value = 0;
        this.onChanged();
        return this;
    }

    public boolean hasDuration() {
        boolean result = (this.bitField0_ & 2) == 2 ? true : false;
        return result;
    }

    /**
     * Returns the header in either mode; in builder mode this is the builder's current message.
     */
    public StatusRecord getDuration() {
        if(this.headerBuilder == null) {
            return this.header;
        }

        return this.headerBuilder.getMessage();
    }

    /**
     * A null header is rejected in list mode.
     */
    public ResponseBuilder setHeader(StatusRecord newHeader) {
        if(this.headerBuilder == null) {
            if(newHeader == null) {
                throw new NullPointerException();
            }

            this.header = newHeader;
            this.onChanged();
            if(AgentState.fieldFlag != 0) {
                this.headerBuilder.setMessage(newHeader);
            }
        }
        else {
            this.headerBuilder.setMessage(newHeader);
        }

        this.bitField0_ |= 2;
        return this;
    }

    /**
     * Stores a built snapshot, so later edits to builderForValue do not reach this builder.
     */
    public ResponseBuilder setHeaderBuilder(SettingsBuilder7 builderForValue) {
        if(this.headerBuilder == null) {
            this.header = builderForValue.build();
            this.onChanged();
            if(AgentState.fieldFlag != 0) {
                this.headerBuilder.setMessage(builderForValue.build());
            }
        }
        else {
            this.headerBuilder.setMessage(builderForValue.build());
        }

        this.bitField0_ |= 2;
        return this;
    }

    /**
     * When a non-default header is already set, the two are merged field by field through a
     * StatusRecord builder; otherwise other simply becomes the header. Bit 2 is set in all cases.
     */
    public ResponseBuilder mergeHeader(StatusRecord other) {
        int flag = AgentState.fieldFlag;
        if(this.headerBuilder == null) {
            if((this.bitField0_ & 2) == 2 && this.header != StatusRecord.obtainDefaultInstance()) {
                this.header = StatusRecord.newBuilder(this.header).mergeSettings(other).buildPartial();
                if(flag != 0) {
                    this.header = other;
                }
            }
            else {
                this.header = other;
            }

            this.onChanged();
            if(flag != 0) {
                this.headerBuilder.mergeFrom(other);
            }
        }
        else {
            this.headerBuilder.mergeFrom(other);
        }

        this.bitField0_ |= 2;
        return this;
    }

    /**
     * Resets the header to the default instance and clears bit 2, so hasDuration becomes false.
     */
    public ResponseBuilder clearHeader() {
        if(this.headerBuilder == null) {
            this.header = StatusRecord.obtainDefaultInstance();
            this.onChanged();
            if(AgentState.fieldFlag != 0) {
                this.headerBuilder.clear();
            }
        }
        else {
            this.headerBuilder.clear();
        }

        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Marks the header as present and moves it into builder mode for good, so edits through the
     * returned builder show up in later builds.
     */
    public SettingsBuilder7 getHeaderBuilder() {
        this.bitField0_ |= 2;
        this.onChanged();
        return this.ensureHeaderFieldBuilder().getBuilder();
    }

    /**
     * Gives a read view without building: the builder's message-or-builder when one exists, else
     * the stored header.
     */
    public SourceOptionsOrBuilder getStatus() {
        if(this.headerBuilder != null) {
            return this.headerBuilder.getMessageOrBuilder();
        }

        return this.header;
    }

    private SingleFieldBuilder<StatusRecord, SettingsBuilder7, SourceOptionsOrBuilder> ensureHeaderFieldBuilder() {
        if(this.headerBuilder == null) {
            // isClean tells the new field builder whether this builder has unsaved changes; the
            // header field is nulled so only the field builder holds the value.
            this.headerBuilder = new SingleFieldBuilder<StatusRecord, SettingsBuilder7, SourceOptionsOrBuilder>(this.header, this.getParentForChildren(), this.isClean());
            this.header = null;
        }

        return this.headerBuilder;
    }

    /**
     * Copies the list once and sets bit 4; later writes reuse the copy until buildPartial or a
     * merge hands the list off again.
     */
    private void ensureItemsIsMutable() {
        if((this.bitField0_ & 4) != 4) {
            this.items = new ArrayList<ConfigMessage2>(this.items);
            this.bitField0_ |= 4;
        }
    }

    /**
     * In list mode the caller gets an unmodifiable view, so items can only change through this
     * builder's methods.
     */
    public List<ConfigMessage2> getSpansList() {
        if(this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }

        return this.itemsBuilder.getMessageList();
    }

    public int getSpansCount() {
        if(this.itemsBuilder == null) {
            return this.items.size();
        }

        return this.itemsBuilder.getCount();
    }

    /**
     * An index outside 0 to count - 1 throws from the list or the field builder.
     */
    public ConfigMessage2 getSpans(int index) {
        if(this.itemsBuilder == null) {
            return this.items.get(index);
        }

        return this.itemsBuilder.getMessage(index);
    }

    /**
     * A null item is rejected in list mode; in builder mode the check is left to the field
     * builder.
     */
    public ResponseBuilder setItem(int index, ConfigMessage2 item) {
        if(this.itemsBuilder == null) {
            if(item == null) {
                throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.set(index, item);
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.setMessage(index, item);
        return this;
    }

    /**
     * Stores builderForValue.build() at that index, so later edits to builderForValue are not
     * reflected.
     */
    public ResponseBuilder setItemBuilder(int index, ProfileBuilder4 builderForValue) {
        if(this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public ResponseBuilder addItem(ConfigMessage2 item) {
        if(this.itemsBuilder == null) {
            if(item == null) {
                throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.add(item);
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(item);
        return this;
    }

    /**
     * Inserts at index and shifts later items up by one; index may equal the count to append.
     */
    public ResponseBuilder addItemAt(int index, ConfigMessage2 item) {
        if(this.itemsBuilder == null) {
            if(item == null) {
                throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.add(index, item);
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(index, item);
        return this;
    }

    public ResponseBuilder addItemBuilder(ProfileBuilder4 builderForValue) {
        if(this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ResponseBuilder addItemBuilderAt(int index, ProfileBuilder4 builderForValue) {
        if(this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends every element of values in order after the existing items.
     */
    public ResponseBuilder addAllItems(Iterable<? extends ConfigMessage2> values) {
        if(this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * In list mode the list becomes the shared empty list and bit 4 is cleared, so the next add
     * makes a fresh ArrayList.
     */
    public ResponseBuilder clearItems() {
        if(this.itemsBuilder == null) {
            this.items = Collections.<ConfigMessage2>emptyList();
            this.bitField0_ &= -5;
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removes the item at index, and later items shift down by one.
     */
    public ResponseBuilder removeItem(int index) {
        if(this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.remove(index);
            this.onChanged();
            if(AgentState.fieldFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches items into builder mode and returns a live builder for the item at index.
     */
    public ProfileBuilder4 getItemBuilder(int index) {
        return this.ensureItemsFieldBuilder().getBuilder(index);
    }

    public RuleListOrBuilder2 getSpansOrBuilder(int index) {
        if(this.itemsBuilder == null) {
            return this.items.get(index);
        }

        return this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends RuleListOrBuilder2> getSpansOrBuilderList() {
        if(this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }

        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a default ConfigMessage2 as a builder and returns it for in-place editing.
     */
    public ProfileBuilder4 newItemBuilder() {
        return this.ensureItemsFieldBuilder().addBuilder(ConfigMessage2.getDefaultInstance());
    }

    /**
     * Inserts a default ConfigMessage2 builder at index, shifting later items up by one.
     */
    public ProfileBuilder4 newItemBuilderAt(int index) {
        return this.ensureItemsFieldBuilder().addBuilder(index, ConfigMessage2.getDefaultInstance());
    }

    public List<ProfileBuilder4> getItemBuilderList() {
        return this.ensureItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<ConfigMessage2, ProfileBuilder4, RuleListOrBuilder2> ensureItemsFieldBuilder() {
        if(this.itemsBuilder == null) {
            // Bit 4 tells the repeated builder whether the list is already a private mutable copy;
            // the list field is then nulled because the builder owns the items.
            this.itemsBuilder = new RepeatedFieldBuilder<ConfigMessage2, ProfileBuilder4, RuleListOrBuilder2>(this.items, (this.bitField0_ & 4) == 4 ? true : false, this.getParentForChildren(), this.isClean());
            this.items = null;
        }

        return this.itemsBuilder;
    }

    /**
     * Delegates to the parent-attaching constructor.
     */
    ResponseBuilder(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
