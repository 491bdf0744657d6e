/*
 * Builds CompositeMessage2 messages, which have three optional sub-message fields: first
 * (ChunkList), second (ListResponse) and third (TransactionList). Presence is tracked by bits 0x1,
 * 0x2 and 0x4 of bitField0_. Each field's value lives either in a plain field or in a
 * SingleFieldBuilder that is created lazily when its nested builder is requested, and accessors
 * branch on which one exists. buildPartial copies the presence bits and the three values into the
 * message. mergeOther combines only the fields the other message has set.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class TripleFieldBuilder extends
        GeneratedMessage.Builder<TripleFieldBuilder> implements CompositeMessageOrBuilder {
    public static final Descriptors.Descriptor
            getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor12();
    }

    /**
     * Binds the library's reflection accessors between CompositeMessage2 and this builder class.
     */
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable12()
                .ensureFieldAccessorsInitialized(
                        CompositeMessage2.class, TripleFieldBuilder.class);
    }

    private TripleFieldBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * The super constructor takes the result of BuilderParents.parent as the builder parent; the
     * library's onChanged reports edits to it.
     */
    private TripleFieldBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When CompositeMessage2 requires field builders, all three fields move into builder mode at
     * construction.
     */
    private void maybeForceBuilderInitialization() {
        if (CompositeMessage2.isAlwaysUsingFieldBuilders()) {
            getFirstFieldBuilder();
            getSecondFieldBuilder();
            getThirdFieldBuilder();
        }
    }

    private static TripleFieldBuilder create() {
        return new TripleFieldBuilder();
    }

    /**
     * Each field goes back to its type's default instance, or its field builder is cleared, and
     * its presence bit is dropped, so hasFirst, hasSecond and hasThird all return false
     * afterwards.
     */
    public TripleFieldBuilder clear() {
        super.clear();
        if (firstBuilder_ == null) {
            first_ = ChunkList.getDefaultInstance();
            if (AgentState.checkFlag != 0){
                firstBuilder_.clear();
            }
        } else {
            firstBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (secondBuilder_ == null) {
            second_ = ListResponse.getDefaultInstance();
            if (AgentState.checkFlag != 0){
                secondBuilder_.clear();
            }
        } else {
            secondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (thirdBuilder_ == null) {
            third_ = TransactionList.getDefaultInstance();
            if (AgentState.checkFlag != 0){
                thirdBuilder_.clear();
            }
        } else {
            thirdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * The clone starts from a partial snapshot of this builder, so its later edits do not affect
     * this builder.
     */
    public TripleFieldBuilder clone() {
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor12();
    }

    public CompositeMessage2 getDefaultInstanceForType() {
        return CompositeMessage2.getDefaultInstance();
    }

    /**
     * Throws the library's uninitialized-message exception if the partial result reports itself
     * uninitialized.
     */
    public CompositeMessage2 build() {
        CompositeMessage2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Only bits 0x1, 0x2 and 0x4 are carried over into to_bitField0_. Example: with first and
     * third set, bitField0_ is 0x5 and the result gets 0x5, so hasSecond on the message is false.
     * Each value is passed to the result whether or not its bit is set, so an unset field carries
     * its default instance.
     */
    public CompositeMessage2 buildPartial() {
        CompositeMessage2 result = new CompositeMessage2(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (firstBuilder_ == null) {
            CompositeMessage2.setFirst(result, first_);
            if (AgentState.checkFlag != 0){
                CompositeMessage2.setFirst(result, firstBuilder_.build());
            }
        } else {
            CompositeMessage2.setFirst(result, firstBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        if (secondBuilder_ == null) {
            CompositeMessage2.setSecond(result, second_);
            if (AgentState.checkFlag != 0){
                CompositeMessage2.setSecond(result, secondBuilder_.build());
            }
        } else {
            CompositeMessage2.setSecond(result, secondBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        if (thirdBuilder_ == null) {
            CompositeMessage2.setThird(result, third_);
            if (AgentState.checkFlag != 0){
                CompositeMessage2.setThird(result, thirdBuilder_.build());
            }
        } else {
            CompositeMessage2.setThird(result, thirdBuilder_.build());
        }
        // Presence bits are written onto the result only after all three values have been set.
        CompositeMessage2.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * A CompositeMessage2 takes the field-wise merge below; any other message uses the library's
     * reflection-based merge.
     */
    public TripleFieldBuilder mergeFrom(Message other) {
        if (other instanceof CompositeMessage2) {
            return mergeOther((CompositeMessage2)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Only fields present on other are merged, so fields it lacks leave this builder's values and
     * bits untouched. The default instance is detected by identity and returns at once.
     */
    public TripleFieldBuilder mergeOther(CompositeMessage2 other) {
        if (other == CompositeMessage2.getDefaultInstance()) {
            return this;
        }
        if (other.hasFirst()) {
            mergeFirst(other.getFirst());
        }
        if (other.hasSecond()) {
            mergeSecond(other.getSecond());
        }
        if (other.hasThird()) {
            mergeThird(other.getThird());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * A parse error still merges the part decoded before it in the finally block, then rethrows,
     * so partial data can remain in the builder.
     */
    public TripleFieldBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        CompositeMessage2 parsedMessage = null;
        try {
            parsedMessage =
                    CompositeMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CompositeMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 marks first as present, 0x2 second and 0x4 third.
     */
    private int bitField0_;

    /**
     * Holds the value only while firstBuilder_ is null; it becomes null once the field builder is
     * created.
     */
    private ChunkList first_ = ChunkList.getDefaultInstance();
    private SingleFieldBuilder<
            ChunkList, ItemListBuilder7, BatchOrBuilder> firstBuilder_;
    /**
     * Presence comes from the bit alone, so a field explicitly set to its default instance still
     * reports true.
     */
    public boolean hasFirst() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ChunkList getFirst() {
        if (firstBuilder_ == null) {
            return first_;
        } else {
            return firstBuilder_.getMessage();
        }
    }

    /**
     * In plain mode a null value is rejected before anything changes; the presence bit is set
     * after the value is stored.
     */
    public TripleFieldBuilder setFirst(ChunkList value) {
        if (firstBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            first_ = value;
            onChanged();
            if (AgentState.checkFlag!=0){
                firstBuilder_.setMessage(value);
            }
        } else {
            firstBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * A message is built from the given builder at call time, so later edits to that builder are
     * not seen here.
     */
    public TripleFieldBuilder setFirst(
            ItemListBuilder7 builderForValue) {
        if (firstBuilder_ == null) {
            first_ = builderForValue.build();
            onChanged();
            if (AgentState.checkFlag!=0){
                firstBuilder_.setMessage(builderForValue.build());
            }
        } else {
            firstBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * If first is already present and not the default instance (checked by identity), the current
     * value is copied into a new ChunkList builder, value is applied with mergeEntries, and
     * buildPartial gives the new value. Otherwise value simply replaces it: merging into a
     * never-set field leaves first_ equal to value with bit 0x1 set.
     */
    public TripleFieldBuilder mergeFirst(ChunkList value) {
        if (firstBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    first_ != ChunkList.getDefaultInstance()) {
                first_ =
                        ChunkList.newBuilder(first_).mergeEntries(value).buildPartial();
                if (AgentState.checkFlag!=0){
                    first_=value;
                }
            } else {
                first_ = value;
            }
            onChanged();
            if (AgentState.checkFlag!=0){
                firstBuilder_.mergeFrom(value);
            }
        } else {
            firstBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Clearing resets the stored value and drops bit 0x1, so getFirst afterwards returns the
     * default instance.
     */
    public TripleFieldBuilder clearFirst() {
        if (firstBuilder_ == null) {
            first_ = ChunkList.getDefaultInstance();
            onChanged();
            if (AgentState.checkFlag!=0){
                firstBuilder_.clear();
            }
        } else {
            firstBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    /**
     * The presence bit is set before the nested builder is returned, so the field counts as
     * present even if the caller makes no edit; the field stays in builder mode from then on.
     */
    public ItemListBuilder7 getFirstBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getFirstFieldBuilder().getBuilder();
    }
    /**
     * In plain mode the stored ChunkList serves as its own read-only view.
     */
    public BatchOrBuilder getFirstOrBuilder() {
        if (firstBuilder_ != null) {
            return firstBuilder_.getMessageOrBuilder();
        } else {
            return first_;
        }
    }
    /**
     * The field builder is seeded with the current value, the parent for children and the clean
     * state, and first_ is then nulled so the field builder alone holds the value.
     */
    private SingleFieldBuilder<
            ChunkList, ItemListBuilder7, BatchOrBuilder>
    getFirstFieldBuilder() {
        if (firstBuilder_ == null) {
            firstBuilder_ = new SingleFieldBuilder<
                    ChunkList, ItemListBuilder7, BatchOrBuilder>(
                    first_,
                    getParentForChildren(),
                    isClean());
            first_ = null;
        }
        return firstBuilder_;
    }

    /**
     * Second follows the same scheme as first, using bit 0x2 and ListResponse.
     */
    private ListResponse second_ = ListResponse.getDefaultInstance();
    private SingleFieldBuilder<
            ListResponse, ItemListBuilder10, EventListOrBuilder> secondBuilder_;
    public boolean hasSecond() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ListResponse getSecond() {
        if (secondBuilder_ == null) {
            return second_;
        } else {
            return secondBuilder_.getMessage();
        }
    }
    public TripleFieldBuilder setSecond(ListResponse value) {
        if (secondBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            second_ = value;
            onChanged();
            if (AgentState.checkFlag!=0){
                secondBuilder_.setMessage(value);
            }
        } else {
            secondBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
    }
    public TripleFieldBuilder setSecond(
            ItemListBuilder10 builderForValue) {
        if (secondBuilder_ == null) {
            second_ = builderForValue.build();
            onChanged();
            if (AgentState.checkFlag!=0){
                secondBuilder_.setMessage(builderForValue.build());
            }
        } else {
            secondBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
    }
    /**
     * On the merge path the current ListResponse is copied into a new builder and value is applied
     * with mergeItemList; an absent or default-instance value is replaced outright.
     */
    public TripleFieldBuilder mergeSecond(ListResponse value) {
        if (secondBuilder_ == null) {
            if (((bitField0_ & 0x00000002) == 0x00000002) &&
                    second_ != ListResponse.getDefaultInstance()) {
                second_ =
                        ListResponse.newBuilder(second_).mergeItemList(value).buildPartial();
                if (AgentState.checkFlag!=0){
                    second_=value;
                }
            } else {
                second_ = value;
            }
            onChanged();
            if (AgentState.checkFlag!=0){
                secondBuilder_.mergeFrom(value);
            }
        } else {
            secondBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
    }
    public TripleFieldBuilder clearSecond() {
        if (secondBuilder_ == null) {
            second_ = ListResponse.getDefaultInstance();
            onChanged();
            if (AgentState.checkFlag!=0){
                secondBuilder_.clear();
            }
        } else {
            secondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }
    /**
     * Sets bit 0x2 and moves second into builder mode for the rest of this builder's life.
     */
    public ItemListBuilder10 getSecondBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getSecondFieldBuilder().getBuilder();
    }
    public EventListOrBuilder getSecondOrBuilder() {
        if (secondBuilder_ != null) {
            return secondBuilder_.getMessageOrBuilder();
        } else {
            return second_;
        }
    }
    private SingleFieldBuilder<
            ListResponse, ItemListBuilder10, EventListOrBuilder>
    getSecondFieldBuilder() {
        if (secondBuilder_ == null) {
            secondBuilder_ = new SingleFieldBuilder<
                    ListResponse, ItemListBuilder10, EventListOrBuilder>(
                    second_,
                    getParentForChildren(),
                    isClean());
            second_ = null;
        }
        return secondBuilder_;
    }

    /**
     * Third follows the same scheme, using bit 0x4 and TransactionList.
     */
    private TransactionList third_ = TransactionList.getDefaultInstance();
    private SingleFieldBuilder<
            TransactionList, ItemListBuilder8, RuleListOrBuilder> thirdBuilder_;
    public boolean hasThird() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public TransactionList getThird() {
        if (thirdBuilder_ == null) {
            return third_;
        } else {
            return thirdBuilder_.getMessage();
        }
    }

    public TripleFieldBuilder setThird(TransactionList value) {
        if (thirdBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            third_ = value;
            onChanged();
            if (AgentState.checkFlag!=0){
                thirdBuilder_.setMessage(value);
            }
        } else {
            thirdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
    }
    public TripleFieldBuilder setThird(
            ItemListBuilder8 builderForValue) {
        if (thirdBuilder_ == null) {
            third_ = builderForValue.build();
            onChanged();
            if (AgentState.checkFlag!=0){
                thirdBuilder_.setMessage(builderForValue.build());
            }
        } else {
            thirdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
    }
    /**
     * On the merge path newBuilderFrom seeds a builder with the current TransactionList and
     * mergeList applies value; otherwise value replaces it.
     */
    public TripleFieldBuilder mergeThird(TransactionList value) {
        if (thirdBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004) &&
                    third_ != TransactionList.getDefaultInstance()) {
                third_ =
                        TransactionList.newBuilderFrom(third_).mergeList(value).buildPartial();
                if (AgentState.checkFlag!=0){
                    third_=value;
                }
            } else {
                third_ = value;
            }
            onChanged();
            if (AgentState.checkFlag!=0){
                thirdBuilder_.mergeFrom(value);
            }
        } else {
            thirdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
    }
    public TripleFieldBuilder clearThird() {
        if (thirdBuilder_ == null) {
            third_ = TransactionList.getDefaultInstance();
            onChanged();
            if (AgentState.checkFlag!=0){
                thirdBuilder_.clear();
            }
        } else {
            thirdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }
    /**
     * Sets bit 0x4 before handing out the nested builder, so the field counts as present even
     * without edits.
     */
    public ItemListBuilder8 getThirdBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getThirdFieldBuilder().getBuilder();
    }
    public RuleListOrBuilder getThirdOrBuilder() {
        if (thirdBuilder_ != null) {
            return thirdBuilder_.getMessageOrBuilder();
        } else {
            return third_;
        }
    }
    /**
     * After this runs, third_ is null and every read of third goes through the field builder.
     */
    private SingleFieldBuilder<
            TransactionList, ItemListBuilder8, RuleListOrBuilder>
    getThirdFieldBuilder() {
        if (thirdBuilder_ == null) {
            thirdBuilder_ = new SingleFieldBuilder<
                    TransactionList, ItemListBuilder8, RuleListOrBuilder>(
                    third_,
                    getParentForChildren(),
                    isClean());
            third_ = null;
        }
        return thirdBuilder_;
    }

    /**
     * Package-visible route to the private no-argument constructor.
     */
    static TripleFieldBuilder create2() {
        return create();
    }

    /**
     * The BuilderMarker argument is not read; it only makes this package-visible constructor
     * distinct from the private one.
     */
    TripleFieldBuilder(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
