/*
 * Assembles a MetricsBatch message from three repeated message fields, which hold CallRecord,
 * LabeledStringsMessage and KeyValueMessage values. Each field lives either in a plain list or in
 * a RepeatedFieldBuilder. The builder is created by the matching get...FieldBuilder method, which
 * takes the list over, and every accessor and mutator checks which of the two is active and routes
 * to it. One bit per field in bitField records whether the plain list is a private ArrayList that
 * may be edited in place, so a list shared with another message is copied before its first edit.
 * Messages come in through mergeSnapshot, called directly or from both mergeFrom overloads, and
 * leave through buildPartial, or through build, which adds an initialization check.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link MetricsBatch} messages holding three repeated message fields.
 */
public final class ReportBatchBuilder extends GeneratedMessage.Builder<ReportBatchBuilder>
        implements ConfigurationOrBuilder {
    /**
     * Bits 0x1, 0x2 and 0x4 belong to firstList, secondList and thirdList. A set bit means this
     * builder created the list as an ArrayList and may change it directly. A clear bit means the
     * list may be the shared empty list or another message's list, so it must be copied before any
     * change.
     */
    private int bitField;
    /**
     * List storage for the CallRecord field, which is read through getRules*, getFilters* and
     * written through setFirst, addFirst and related methods. It is null once firstBuilder exists,
     * and buildPartial passes it to MetricsBatch.setItemList.
     */
    private List<CallRecord> firstList = Collections.emptyList();
    /**
     * Created on demand by getFirstFieldBuilder, which moves firstList into it; while it is
     * non-null it alone holds the field and every accessor defers to it.
     */
    private RepeatedFieldBuilder<CallRecord, RecordBuilder3, CallRecordOrBuilder> firstBuilder;

    /**
     * List storage for the LabeledStringsMessage field, which is read through getMatchers*,
     * getOptions* and written through setSecond, addSecond and related methods; buildPartial
     * passes it to MetricsBatch.setGroupList.
     */
    private List<LabeledStringsMessage> secondList = Collections.emptyList();
    /**
     * Builder-mode holder for the second field, created by getSecondFieldBuilder, which nulls
     * secondList when it takes the list over.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> secondBuilder;

    /**
     * List storage for the KeyValueMessage field, which is read through getItems*, getValues* and
     * written through setThird, addThird and related methods; buildPartial passes it to
     * MetricsBatch.setRecordList.
     */
    private List<KeyValueMessage> thirdList = Collections.emptyList();
    /**
     * Builder-mode holder for the third field, created by getThirdFieldBuilder, which nulls
     * thirdList when it takes the list over.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> thirdBuilder;

    /**
     * Returns the same descriptor as getDescriptorForType, so static and instance lookups see one
     * schema for this builder.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor19();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to MetricsBatch and this builder class; the
        // superclass uses this table for descriptor-driven work such as the fallback merge in
        // mergeFrom(Message).
        return ProtoDescriptors.getAccessorTable19().ensureFieldAccessorsInitialized(
                MetricsBatch.class, ReportBatchBuilder.class);
    }

    /**
     * Parentless builder; initFieldBuilders may move all three fields to builder mode right away.
     */
    private ReportBatchBuilder() {
        initFieldBuilders();
    }

    /**
     * Hands the parent, after BuilderParents.parent converts it, to the superclass, so that
     * onChanged calls from this builder are passed on to that parent.
     */
    private ReportBatchBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initFieldBuilders();
    }

    /**
     * When MetricsBatch.shouldUseFieldBuilders returns true, all three field builders are created
     * at once and the plain lists never serve as storage. Otherwise each field stays in list mode
     * until something asks for a nested builder.
     */
    private void initFieldBuilders() {
        if (MetricsBatch.shouldUseFieldBuilders()) {
            getFirstFieldBuilder();
            getSecondFieldBuilder();
            getThirdFieldBuilder();
        }
    }

    private static ReportBatchBuilder newInstance() {
        return new ReportBatchBuilder();
    }

    /**
     * super.clear resets the unknown fields, and then each field is emptied in whichever mode it
     * is in. A list field goes back to the shared empty list and its ownership bit is cleared, so
     * the next edit allocates a fresh ArrayList. An existing field builder is cleared but kept.
     */
    @Override
    public ReportBatchBuilder clear() {
        int b = AgentState.flag;
        super.clear();
        if (firstBuilder == null) {
            firstList = Collections.emptyList();
            bitField = (bitField & ~0x00000001);
            if (b != 0) {
                firstBuilder.clear();
            }
        } else {
            firstBuilder.clear();
        }
        if (secondBuilder == null) {
            secondList = Collections.emptyList();
            bitField = (bitField & ~0x00000002);
            if (b != 0) {
                secondBuilder.clear();
            }
        } else {
            secondBuilder.clear();
        }
        if (thirdBuilder == null) {
            thirdList = Collections.emptyList();
            bitField = (bitField & ~0x00000004);
            if (b != 0) {
                thirdBuilder.clear();
            }
        } else {
            thirdBuilder.clear();
        }
        return this;
    }

    @Override
    public ReportBatchBuilder clone() {
        // Builds a partial message and merges it into a fresh builder. Because buildPartial clears
        // this builder's ownership bits, both builders then share the same lists, and each one
        // copies a list before it first changes it.
        return ReportBatchBuilder.newInstance().mergeSnapshot(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor19();
    }

    @Override
    public MetricsBatch getDefaultInstanceForType() {
        return MetricsBatch.defaultInstance();
    }

    @Override
    public MetricsBatch build() {
        // buildPartial runs first, so this builder's lists end up frozen whether or not the check
        // below throws.
        MetricsBatch result = buildPartial();
        // Fails when any element of the three lists reports itself uninitialized; with every list
        // empty the message always passes.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Fills a new MetricsBatch one field at a time. For example, after two addFirst calls
     * firstList is an owned ArrayList of size 2 with bit 0x1 set. buildPartial gives the message a
     * read-only view of it and clears the bit. A third addFirst then copies the list into a new
     * one of size 3, while the message still sees 2 elements.
     */
    @Override
    public MetricsBatch buildPartial() {
        int b = AgentState.flag;
        MetricsBatch result = new MetricsBatch(this, (BuilderTag) null);
        int from_bitField = bitField;
        if (firstBuilder == null) {
            // Only an owned list needs wrapping; an unowned list goes to the message unchanged,
            // because this builder never edits such a list in place.
            if ((bitField & 0x00000001) == 0x00000001) {
                firstList = Collections.unmodifiableList(firstList);
                // Clearing the bit hands the list to the built message; from then on the builder
                // treats it as shared and copies it before any change.
                bitField = (bitField & ~0x00000001);
            }
            MetricsBatch.setItemList(result, firstList);
            if (b != 0) {
                MetricsBatch.setItemList(result, firstBuilder.build());
            }
        } else {
            // In builder mode the field builder produces the element list itself from its stored
            // messages and nested builders.
            MetricsBatch.setItemList(result, firstBuilder.build());
        }
        if (secondBuilder == null) {
            if ((bitField & 0x00000002) == 0x00000002) {
                secondList = Collections.unmodifiableList(secondList);
                bitField = (bitField & ~0x00000002);
            }
            MetricsBatch.setGroupList(result, secondList);
            if (b != 0) {
                MetricsBatch.setGroupList(result, secondBuilder.build());
            }
        } else {
            MetricsBatch.setGroupList(result, secondBuilder.build());
        }
        if (thirdBuilder == null) {
            if ((bitField & 0x00000004) == 0x00000004) {
                thirdList = Collections.unmodifiableList(thirdList);
                bitField = (bitField & ~0x00000004);
            }
            MetricsBatch.setRecordList(result, thirdList);
            if (b != 0) {
                MetricsBatch.setRecordList(result, thirdBuilder.build());
            }
        } else {
            MetricsBatch.setRecordList(result, thirdBuilder.build());
        }
        // onBuilt marks this builder clean, so a later change notifies the parent again.
        onBuilt();
        return result;
    }

    @Override
    public ReportBatchBuilder mergeFrom(Message other) {
        // A MetricsBatch goes through the typed mergeSnapshot path; any other message goes to the
        // superclass's descriptor-based merge, which relies on the accessor table above.
        if (other instanceof MetricsBatch) {
            return mergeSnapshot((MetricsBatch) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Appends the three fields of other to this builder's fields and then merges its unknown
     * fields. Repeated fields are joined, never replaced: merging a batch with 2 records into a
     * builder that holds 3 leaves 5, with this builder's 3 first.
     */
    public ReportBatchBuilder
    mergeSnapshot(MetricsBatch other) {
        int b = AgentState.flag;
        // The test is identity with the default instance; an equal but distinct empty message
        // still goes through the per-field steps, and each of those skips an empty list.
        if (other == MetricsBatch.defaultInstance()) {
            return this;
        }
        firstMerge:
        {
            if (firstBuilder == null) {
                if (MetricsBatch.getItemListOf(other).isEmpty()) {
                    break firstMerge;
                }
                // When this builder's list is empty it takes other's list by reference with the
                // ownership bit cleared, which avoids a copy now; the first later edit makes the
                // copy.
                if (firstList.isEmpty()) {
                    firstList = MetricsBatch.getItemListOf(other);
                    bitField = (bitField & ~0x00000001);
                    if (b != 0) {
                        ensureFirstListMutable();
                    }
                } else {
                    // Otherwise this builder's own list is made private first, and then other's
                    // elements are added after the existing ones.
                    ensureFirstListMutable();
                    firstList.addAll(MetricsBatch.getItemListOf(other));
                }
                // onChanged tells the parent builder, if there is one, that this builder's content
                // changed.
                onChanged();
                if (b == 0) {
                    break firstMerge;
                }
            }
            if (!MetricsBatch.getItemListOf(other).isEmpty()) {
                // In builder mode an empty field builder is thrown away and the field falls back
                // to taking other's list by reference. A builder is wrapped around that list again
                // only if shouldUseFieldBuilders2 returns true. A non-empty builder instead
                // appends other's messages.
                if (firstBuilder.isEmpty()) {
                    firstBuilder.dispose();
                    firstBuilder = null;
                    firstList = MetricsBatch.getItemListOf(other);
                    bitField = (bitField & ~0x00000001);
                    firstBuilder =
                            MetricsBatch.shouldUseFieldBuilders2() ?
                                    getFirstFieldBuilder() : null;
                } else {
                    firstBuilder.addAllMessages(MetricsBatch.getItemListOf(other));
                }
            }
        }
        secondMerge:
        {
            if (secondBuilder == null) {
                if (MetricsBatch.getGroupListOf(other).isEmpty()) {
                    break secondMerge;
                }
                if (secondList.isEmpty()) {
                    secondList = MetricsBatch.getGroupListOf(other);
                    bitField = (bitField & ~0x00000002);
                    if (b != 0) {
                        ensureSecondListMutable();
                    }
                } else {
                    ensureSecondListMutable();
                    secondList.addAll(MetricsBatch.getGroupListOf(other));
                }
                onChanged();
                if (b == 0) {
                    break secondMerge;
                }
            }
            if (!MetricsBatch.getGroupListOf(other).isEmpty()) {
                // Same fallback for the second field, with shouldUseFieldBuilders3 deciding
                // whether a field builder is wrapped around the taken list.
                if (secondBuilder.isEmpty()) {
                    secondBuilder.dispose();
                    secondBuilder = null;
                    secondList = MetricsBatch.getGroupListOf(other);
                    bitField = (bitField & ~0x00000002);
                    secondBuilder =
                            MetricsBatch.shouldUseFieldBuilders3() ?
                                    getSecondFieldBuilder() : null;
                } else {
                    secondBuilder.addAllMessages(MetricsBatch.getGroupListOf(other));
                }
            }
        }
        thirdMerge:
        {
            if (thirdBuilder == null) {
                if (MetricsBatch.getRecordListOf(other).isEmpty()) {
                    break thirdMerge;
                }
                if (thirdList.isEmpty()) {
                    thirdList = MetricsBatch.getRecordListOf(other);
                    bitField = (bitField & ~0x00000004);
                    if (b != 0) {
                        ensureThirdListMutable();
                    }
                } else {
                    ensureThirdListMutable();
                    thirdList.addAll(MetricsBatch.getRecordListOf(other));
                }
                onChanged();
                if (b == 0) {
                    break thirdMerge;
                }
            }
            if (!MetricsBatch.getRecordListOf(other).isEmpty()) {
                // Same fallback for the third field, decided by shouldUseFieldBuilders4.
                if (thirdBuilder.isEmpty()) {
                    thirdBuilder.dispose();
                    thirdBuilder = null;
                    thirdList = MetricsBatch.getRecordListOf(other);
                    bitField = (bitField & ~0x00000004);
                    thirdBuilder =
                            MetricsBatch.shouldUseFieldBuilders4() ?
                                    getThirdFieldBuilder() : null;
                } else {
                    thirdBuilder.addAllMessages(MetricsBatch.getRecordListOf(other));
                }
            }
        }
        // Fields of other that this schema does not describe are added to this builder's
        // unknown-field set.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Returns false as soon as one element of the CallRecord, LabeledStringsMessage or
     * KeyValueMessage lists reports itself uninitialized, and true when all lists are empty. It
     * reads through the count and index accessors, so it works in either storage mode.
     */
    @Override
    public final boolean isInitialized() {
        int b = AgentState.flag;
        for (int i = 0; i < getRulesCount(); i++) {
            if (!getRules(i).isInitialized()) {
                return false;
            }
            if (b != 0) {
                break;
            }
        }
        for (int i = 0; i < getMatchersCount(); i++) {
            if (!getMatchers(i).isInitialized()) {
                return false;
            }
            if (b != 0) {
                break;
            }
        }
        for (int i = 0; i < getItemsCount(); i++) {
            if (!getItems(i).isInitialized()) {
                return false;
            }
            if (b != 0) {
                break;
            }
        }
        return true;
    }

    /**
     * Parses a MetricsBatch from the stream and merges it into this builder. Any exception other
     * than InvalidProtocolBufferException leaves parsedMessage null, so nothing is merged.
     */
    @Override
    public ReportBatchBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        MetricsBatch parsedMessage = null;
        try {
            parsedMessage = MetricsBatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly parsed message is taken from the exception, and the
            // finally block merges it before the exception propagates, so fields read before the
            // error stay in this builder.
            parsedMessage = (MetricsBatch) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeSnapshot(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copy-on-write step. If bit 0x1 is clear, the current list is copied into a new ArrayList and
     * the bit is set; if the list is already owned, nothing happens. Every caller runs it in list
     * mode, where firstList is non-null.
     */
    private void ensureFirstListMutable() {
        if ((bitField & 0x00000001) != 0x00000001) {
            firstList = new ArrayList<CallRecord>(firstList);
            bitField |= 0x00000001;
        }
    }

    /**
     * Returns the CallRecord elements: a read-only view of firstList in list mode, or the field
     * builder's list of messages in builder mode.
     */
    public List<CallRecord> getRulesList() {
        if (firstBuilder == null) {
            return Collections.unmodifiableList(firstList);
        } else {
            return firstBuilder.getMessageList();
        }
    }

    public int getRulesCount() {
        if (firstBuilder == null) {
            return firstList.size();
        } else {
            return firstBuilder.getCount();
        }
    }

    /**
     * getRulesCount and getRules follow the same mode split; in list mode an index outside 0 to
     * count-1 throws from the list.
     */
    public CallRecord getRules(int index) {
        if (firstBuilder == null) {
            return firstList.get(index);
        } else {
            return firstBuilder.getMessage(index);
        }
    }

    /**
     * Replaces an element that already exists at index. In list mode a null value throws
     * NullPointerException before anything changes, and a shared list is copied before the write.
     */
    public ReportBatchBuilder setFirst(
            int index, CallRecord value) {
        if (firstBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFirstListMutable();
            firstList.set(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.setMessage(index, value);
            }
        } else {
            firstBuilder.setMessage(index, value);
        }
        return this;
    }

    /**
     * Stores builderForValue.build() rather than the builder itself, so later edits to
     * builderForValue do not reach this field.
     */
    public ReportBatchBuilder setFirst(
            int index, RecordBuilder3 builderForValue) {
        if (firstBuilder == null) {
            ensureFirstListMutable();
            firstList.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.setMessage(index, builderForValue.build());
            }
        } else {
            firstBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Adds the value at the end. The null check runs before ensureFirstListMutable, so a rejected
     * null leaves both the list and its ownership bit unchanged.
     */
    public ReportBatchBuilder addFirst(CallRecord value) {
        if (firstBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFirstListMutable();
            firstList.add(value);
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.addMessage(value);
            }
        } else {
            firstBuilder.addMessage(value);
        }
        return this;
    }

    /**
     * Inserts at index and shifts later elements right; an index equal to the count appends.
     */
    public ReportBatchBuilder addFirst(
            int index, CallRecord value) {
        if (firstBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFirstListMutable();
            firstList.add(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.addMessage(index, value);
            }
        } else {
            firstBuilder.addMessage(index, value);
        }
        return this;
    }

    /**
     * Adds a message built from builderForValue at the end; the builder's state is copied into
     * that message at this moment.
     */
    public ReportBatchBuilder addFirst(
            RecordBuilder3 builderForValue) {
        if (firstBuilder == null) {
            ensureFirstListMutable();
            firstList.add(builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.addMessage(builderForValue.build());
            }
        } else {
            firstBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    /**
     * Inserts a message built from builderForValue at index, with the same shifting rule as
     * addFirst(int, CallRecord).
     */
    public ReportBatchBuilder addFirst(
            int index, RecordBuilder3 builderForValue) {
        if (firstBuilder == null) {
            ensureFirstListMutable();
            firstList.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.addMessage(index, builderForValue.build());
            }
        } else {
            firstBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Adds every element of values in iteration order through the protobuf addAll helper, then
     * signals a single change for the whole group.
     */
    public ReportBatchBuilder addAllFirst(
            Iterable<? extends CallRecord> values) {
        if (firstBuilder == null) {
            ensureFirstListMutable();
            GeneratedMessage.Builder.addAll(
                    values, firstList);
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.addAllMessages(values);
            }
        } else {
            firstBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * In list mode the field is reset to the shared empty list and bit 0x1 is cleared, instead of
     * emptying the list in place. This way a list shared with another message is never touched. In
     * builder mode the builder is emptied but kept.
     */
    public ReportBatchBuilder clearFirst() {
        if (firstBuilder == null) {
            firstList = Collections.emptyList();
            bitField = (bitField & ~0x00000001);
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.clear();
            }
        } else {
            firstBuilder.clear();
        }
        return this;
    }

    /**
     * Removes the element at index and shifts later elements left. In list mode a shared list is
     * copied before the removal, so an index out of range throws only after that copy.
     */
    public ReportBatchBuilder removeFirst(int index) {
        if (firstBuilder == null) {
            ensureFirstListMutable();
            firstList.remove(index);
            onChanged();
            if (AgentState.flag != 0) {
                firstBuilder.remove(index);
            }
        } else {
            firstBuilder.remove(index);
        }
        return this;
    }

    /**
     * Returns an editable nested builder for an existing element; this moves the field into
     * builder mode through getFirstFieldBuilder.
     */
    public RecordBuilder3 getFirstBuilder(
            int index) {
        return getFirstFieldBuilder().getBuilder(index);
    }

    /**
     * Read access that builds nothing. In list mode it returns the stored message; in builder mode
     * it returns whichever the field builder holds at that index, a message or a live nested
     * builder.
     */
    public CallRecordOrBuilder getFilters(
            int index) {
        if (firstBuilder == null) {
            return firstList.get(index);
        } else {
            return firstBuilder.getMessageOrBuilder(index);
        }
    }

    /**
     * Checks the two modes in the reverse order from the other accessors but gives the same
     * result; the list-mode view is read-only.
     */
    public List<? extends CallRecordOrBuilder>
    getFiltersList() {
        if (firstBuilder != null) {
            return firstBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(firstList);
        }
    }

    /**
     * Adds a new element based on CallRecord's default instance and returns its builder for
     * in-place editing; this forces builder mode.
     */
    public RecordBuilder3 addFirstBuilder() {
        return getFirstFieldBuilder().addBuilder(
                CallRecord.getDefaultInstance());
    }

    /**
     * Same as addFirstBuilder() but inserts at index, shifting later elements right.
     */
    public RecordBuilder3 addFirstBuilder(
            int index) {
        return getFirstFieldBuilder().addBuilder(
                index, CallRecord.getDefaultInstance());
    }

    /**
     * Forces builder mode and returns the nested builders for the field's elements.
     */
    public List<RecordBuilder3>
    getFirstBuilderList() {
        return getFirstFieldBuilder().getBuilderList();
    }

    /**
     * Moves the field into builder mode on the first call. The new RepeatedFieldBuilder receives
     * firstList, whether bit 0x1 marks it as owned (so it may edit it without copying), the parent
     * for nested builders and the current clean state. firstList is then set to null so that no
     * code reads an old list, and later calls return the same builder.
     */
    private RepeatedFieldBuilder<CallRecord, RecordBuilder3, CallRecordOrBuilder>
    getFirstFieldBuilder() {
        if (firstBuilder == null) {
            firstBuilder = new RepeatedFieldBuilder<CallRecord, RecordBuilder3,
                    CallRecordOrBuilder>(
                    firstList, (bitField & 0x00000001)
                                    == 0x00000001, getParentForChildren(), isClean());
            firstList = null;
        }
        return firstBuilder;
    }

    /**
     * Copy-on-write step for secondList under bit 0x2; a list that is already owned is left as it
     * is.
     */
    private void ensureSecondListMutable() {
        if ((bitField & 0x00000002) != 0x00000002) {
            secondList = new ArrayList<LabeledStringsMessage>(secondList);
            bitField |= 0x00000002;
        }
    }

    /**
     * LabeledStringsMessage version of getRulesList: a read-only list view in list mode, otherwise
     * the field builder's messages.
     */
    public List<LabeledStringsMessage> getMatchersList() {
        if (secondBuilder == null) {
            return Collections.unmodifiableList(secondList);
        } else {
            return secondBuilder.getMessageList();
        }
    }

    public int getMatchersCount() {
        if (secondBuilder == null) {
            return secondList.size();
        } else {
            return secondBuilder.getCount();
        }
    }

    public LabeledStringsMessage getMatchers(int index) {
        if (secondBuilder == null) {
            return secondList.get(index);
        } else {
            return secondBuilder.getMessage(index);
        }
    }

    /**
     * Replaces the element at index; in list mode a null value throws before the shared list is
     * copied.
     */
    public ReportBatchBuilder setSecond(
            int index, LabeledStringsMessage value) {
        if (secondBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSecondListMutable();
            secondList.set(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.setMessage(index, value);
            }
        } else {
            secondBuilder.setMessage(index, value);
        }
        return this;
    }

    /**
     * Stores a message built from the supplied builder, so later edits to that builder do not
     * reach this field.
     */
    public ReportBatchBuilder setSecond(
            int index, ResourceDescriptorBuilder builderForValue) {
        if (secondBuilder == null) {
            ensureSecondListMutable();
            secondList.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.setMessage(index, builderForValue.build());
            }
        } else {
            secondBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Adds the value at the end, rejecting null in list mode before any copy is made.
     */
    public ReportBatchBuilder addSecond(LabeledStringsMessage value) {
        if (secondBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSecondListMutable();
            secondList.add(value);
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.addMessage(value);
            }
        } else {
            secondBuilder.addMessage(value);
        }
        return this;
    }

    public ReportBatchBuilder addSecond(
            int index, LabeledStringsMessage value) {
        if (secondBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSecondListMutable();
            secondList.add(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.addMessage(index, value);
            }
        } else {
            secondBuilder.addMessage(index, value);
        }
        return this;
    }

    public ReportBatchBuilder addSecond(
            ResourceDescriptorBuilder builderForValue) {
        if (secondBuilder == null) {
            ensureSecondListMutable();
            secondList.add(builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.addMessage(builderForValue.build());
            }
        } else {
            secondBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public ReportBatchBuilder addSecond(
            int index, ResourceDescriptorBuilder builderForValue) {
        if (secondBuilder == null) {
            ensureSecondListMutable();
            secondList.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.addMessage(index, builderForValue.build());
            }
        } else {
            secondBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Adds all values in iteration order and signals one change for the batch.
     */
    public ReportBatchBuilder addAllSecond(
            Iterable<? extends LabeledStringsMessage> values) {
        if (secondBuilder == null) {
            ensureSecondListMutable();
            GeneratedMessage.Builder.addAll(
                    values, secondList);
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.addAllMessages(values);
            }
        } else {
            secondBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * In list mode the field goes back to the shared empty list with bit 0x2 cleared; in builder
     * mode the builder is cleared but kept.
     */
    public ReportBatchBuilder clearSecond() {
        if (secondBuilder == null) {
            secondList = Collections.emptyList();
            bitField = (bitField & ~0x00000002);
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.clear();
            }
        } else {
            secondBuilder.clear();
        }
        return this;
    }

    /**
     * In list mode a shared list is copied before the element at index is removed.
     */
    public ReportBatchBuilder removeSecond(int index) {
        if (secondBuilder == null) {
            ensureSecondListMutable();
            secondList.remove(index);
            onChanged();
            if (AgentState.flag != 0) {
                secondBuilder.remove(index);
            }
        } else {
            secondBuilder.remove(index);
        }
        return this;
    }

    public ResourceDescriptorBuilder getSecondBuilder(
            int index) {
        return getSecondFieldBuilder().getBuilder(index);
    }

    /**
     * Returns the stored message, or in builder mode possibly a live nested builder, without
     * building anything.
     */
    public ResourceDescriptorOrBuilder getOptions(
            int index) {
        if (secondBuilder == null) {
            return secondList.get(index);
        } else {
            return secondBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends ResourceDescriptorOrBuilder>
    getOptionsList() {
        if (secondBuilder != null) {
            return secondBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(secondList);
        }
    }

    /**
     * Adds an element based on the default instance and returns its editable builder, forcing
     * builder mode for the second field.
     */
    public ResourceDescriptorBuilder addSecondBuilder() {
        return getSecondFieldBuilder().addBuilder(
                LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addSecondBuilder(
            int index) {
        return getSecondFieldBuilder().addBuilder(
                index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder>
    getSecondBuilderList() {
        return getSecondFieldBuilder().getBuilderList();
    }

    /**
     * Moves the second field into builder mode once, handing secondList and its ownership bit to
     * the new builder and then setting secondList to null.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>
    getSecondFieldBuilder() {
        if (secondBuilder == null) {
            secondBuilder = new RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder,
                    ResourceDescriptorOrBuilder>(
                    secondList, (bitField & 0x00000002)
                                        == 0x00000002, getParentForChildren(), isClean());
            secondList = null;
        }
        return secondBuilder;
    }

    /**
     * Copy-on-write step for thirdList under bit 0x4.
     */
    private void ensureThirdListMutable() {
        if ((bitField & 0x00000004) != 0x00000004) {
            thirdList = new ArrayList<KeyValueMessage>(thirdList);
            bitField |= 0x00000004;
        }
    }

    /**
     * KeyValueMessage elements, read-only in list mode.
     */
    public List<KeyValueMessage> getItemsList() {
        if (thirdBuilder == null) {
            return Collections.unmodifiableList(thirdList);
        } else {
            return thirdBuilder.getMessageList();
        }
    }

    public int getItemsCount() {
        if (thirdBuilder == null) {
            return thirdList.size();
        } else {
            return thirdBuilder.getCount();
        }
    }

    public KeyValueMessage getItems(int index) {
        if (thirdBuilder == null) {
            return thirdList.get(index);
        } else {
            return thirdBuilder.getMessage(index);
        }
    }

    /**
     * Replaces the element at index; in list mode a null value throws before anything changes.
     */
    public ReportBatchBuilder setThird(
            int index, KeyValueMessage value) {
        if (thirdBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureThirdListMutable();
            thirdList.set(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.setMessage(index, value);
            }
        } else {
            thirdBuilder.setMessage(index, value);
        }
        return this;
    }

    public ReportBatchBuilder setThird(
            int index, TextPairBuilder builderForValue) {
        if (thirdBuilder == null) {
            ensureThirdListMutable();
            thirdList.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.setMessage(index, builderForValue.build());
            }
        } else {
            thirdBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Adds the value at the end; in list mode a null value is rejected before the list is copied.
     */
    public ReportBatchBuilder addThird(KeyValueMessage value) {
        if (thirdBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureThirdListMutable();
            thirdList.add(value);
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.addMessage(value);
            }
        } else {
            thirdBuilder.addMessage(value);
        }
        return this;
    }

    /**
     * For example, with elements [a, b], addThird(1, c) gives [a, c, b], while addThird(2, c) adds
     * at the end and gives [a, b, c].
     */
    public ReportBatchBuilder addThird(
            int index, KeyValueMessage value) {
        if (thirdBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureThirdListMutable();
            thirdList.add(index, value);
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.addMessage(index, value);
            }
        } else {
            thirdBuilder.addMessage(index, value);
        }
        return this;
    }

    /**
     * Adds a message built from builderForValue at the end.
     */
    public ReportBatchBuilder addThird(
            TextPairBuilder builderForValue) {
        if (thirdBuilder == null) {
            ensureThirdListMutable();
            thirdList.add(builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.addMessage(builderForValue.build());
            }
        } else {
            thirdBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public ReportBatchBuilder addThird(
            int index, TextPairBuilder builderForValue) {
        if (thirdBuilder == null) {
            ensureThirdListMutable();
            thirdList.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.addMessage(index, builderForValue.build());
            }
        } else {
            thirdBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Adds all values in iteration order with a single change signal.
     */
    public ReportBatchBuilder addAllThird(
            Iterable<? extends KeyValueMessage> values) {
        if (thirdBuilder == null) {
            ensureThirdListMutable();
            GeneratedMessage.Builder.addAll(
                    values, thirdList);
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.addAllMessages(values);
            }
        } else {
            thirdBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Resets the third field: in list mode to the shared empty list with bit 0x4 cleared, in
     * builder mode by clearing the builder it keeps.
     */
    public ReportBatchBuilder clearThird() {
        if (thirdBuilder == null) {
            thirdList = Collections.emptyList();
            bitField = (bitField & ~0x00000004);
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.clear();
            }
        } else {
            thirdBuilder.clear();
        }
        return this;
    }

    /**
     * For example, removing index 0 from [a, c, b] leaves [c, b]; in list mode a shared list is
     * copied first.
     */
    public ReportBatchBuilder removeThird(int index) {
        if (thirdBuilder == null) {
            ensureThirdListMutable();
            thirdList.remove(index);
            onChanged();
            if (AgentState.flag != 0) {
                thirdBuilder.remove(index);
            }
        } else {
            thirdBuilder.remove(index);
        }
        return this;
    }

    public TextPairBuilder getThirdBuilder(
            int index) {
        return getThirdFieldBuilder().getBuilder(index);
    }

    /**
     * Returns the message or its live nested builder at index, without building.
     */
    public KeyValueMessageOrBuilder getValues(
            int index) {
        if (thirdBuilder == null) {
            return thirdList.get(index);
        } else {
            return thirdBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends KeyValueMessageOrBuilder>
    getValuesList() {
        if (thirdBuilder != null) {
            return thirdBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(thirdList);
        }
    }

    /**
     * Adds an element based on KeyValueMessage's default instance and returns its builder, forcing
     * builder mode.
     */
    public TextPairBuilder addThirdBuilder() {
        return getThirdFieldBuilder().addBuilder(
                KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addThirdBuilder(
            int index) {
        return getThirdFieldBuilder().addBuilder(
                index, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder>
    getThirdBuilderList() {
        return getThirdFieldBuilder().getBuilderList();
    }

    /**
     * Moves the third field into builder mode once, handing over thirdList with its ownership bit
     * and then setting thirdList to null.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>
    getThirdFieldBuilder() {
        if (thirdBuilder == null) {
            thirdBuilder = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder,
                    KeyValueMessageOrBuilder>(
                    thirdList, (bitField & 0x00000004)
                                       == 0x00000004, getParentForChildren(), isClean());
            thirdList = null;
        }
        return thirdBuilder;
    }

    /**
     * Package-level entry point that returns a parentless builder through newInstance.
     */
    static ReportBatchBuilder newBuilder() {
        return newInstance();
    }

    /**
     * The tag is ignored, and the call delegates to the parent-taking constructor.
     */
    ReportBatchBuilder(Object parent, BuilderTag tag) {
        this(parent);
    }
}
