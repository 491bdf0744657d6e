/*
 * Accumulates three repeated string lists and freezes them into a ReportNames message. Each list
 * starts as the shared empty LazyStringArrayList or as a list borrowed from a merged message, and
 * is copied into a private LazyStringArrayList only on its first edit, which bitField records per
 * list. buildPartial wraps each privately owned list read-only, hands it to the message and clears
 * its bit, so builder and message share storage until the builder's next edit forces a new copy.
 * Merging appends another message's lists, or adopts them outright when the builder's own list is
 * empty.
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

public final class NameListsBuilder extends GeneratedMessage.Builder<NameListsBuilder> implements StringListOrBuilder {

    /**
     * Passed by buildPartial to ReportNames.setValues and read by getNameList, getName and
     * getNameBytes; it is never mutated until ensureFirstListMutable has made a private copy.
     */
    private LazyStringList firstList = LazyStringArrayList.EMPTY;

    /**
     * Passed by buildPartial to ReportNames.setTags, read by getValueList and its siblings, and
     * copied on first edit by ensureSecondListMutable.
     */
    private LazyStringList secondList = LazyStringArrayList.EMPTY;

    /**
     * Passed by buildPartial to ReportNames.setLabels, read by getKeyList and its siblings, and
     * copied on first edit by ensureThirdListMutable.
     */
    private LazyStringList thirdList = LazyStringArrayList.EMPTY;

    // Bits 1, 2 and 4 mark the first, second and third list as private mutable copies.
    private int bitField;

    /**
     * Static descriptor of the message this builder produces, the same one getDescriptorForType
     * returns.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor20();
    }

    /**
     * Binds reflective field access to ReportNames and this builder class; the accessor table is
     * initialized on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable20().ensureFieldAccessorsInitialized(ReportNames.class, NameListsBuilder.class);
    }

    private NameListsBuilder() {
        initFields();
    }

    /**
     * Builder nested under a parent, which is passed through BuilderParents.parent to the
     * superclass.
     */
    private NameListsBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    private void initFields() {
        if (ReportNames.shouldAlwaysUseFieldBuilders()) {
        }
    }

    private static NameListsBuilder create() {
        return new NameListsBuilder();
    }

    /**
     * Resets all three lists to the shared empty list and drops their ownership bits; the bits
     * must go too, or a later add would write into the shared empty list instead of copying it
     * first.
     */
    public NameListsBuilder clear() {
        super.clear();
        this.firstList = LazyStringArrayList.EMPTY;
        // -2 is ~1, so only bit 1 is cleared: a bitField of 7 becomes 6; -3 and -5 below clear
        // bits 2 and 4 the same way.
        this.bitField &= -2;
        this.secondList = LazyStringArrayList.EMPTY;
        this.bitField &= -3;
        this.thirdList = LazyStringArrayList.EMPTY;
        this.bitField &= -5;
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder; as a side effect
     * buildPartial freezes this builder's lists, so both builders share them until either one
     * edits and copies.
     */
    public NameListsBuilder clone() {
        return create().mergeNameLists(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor20();
    }

    public ReportNames getDefaultInstanceForType() {
        return ReportNames.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws the exception from newUninitializedMessageException when
     * the built message reports itself uninitialized.
     */
    public ReportNames build() {
        ReportNames result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Never checks initialization; each list is handed to the message as it stands, after being
     * wrapped read-only if the builder owned a private copy.
     */
    public ReportNames buildPartial() {
        ReportNames result = new ReportNames(this, (BuilderTag) null);
        int from_bitField = this.bitField;
        // Wrapping and clearing the bit means the message keeps a list the builder will not touch
        // again: the next add or set here goes through ensureFirstListMutable and copies.
        if ((this.bitField & 1) == 1) {
            this.firstList = new UnmodifiableLazyStringList(this.firstList);
            this.bitField &= -2;
        }
        ReportNames.setValues(result, this.firstList);
        if ((this.bitField & 2) == 2) {
            this.secondList = new UnmodifiableLazyStringList(this.secondList);
            this.bitField &= -3;
        }
        ReportNames.setTags(result, this.secondList);
        if ((this.bitField & 4) == 4) {
            this.thirdList = new UnmodifiableLazyStringList(this.thirdList);
            this.bitField &= -5;
        }
        ReportNames.setLabels(result, this.thirdList);
        onBuilt();
        return result;
    }

    /**
     * ReportNames instances take the typed merge; any other message falls back to the superclass's
     * reflective merge.
     */
    public NameListsBuilder mergeFrom(Message other) {
        if (other instanceof ReportNames) {
            return mergeNameLists((ReportNames) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Appends each non-empty list of other after this builder's entries, in the order first,
     * second, third, then merges its unknown fields.
     */
    public NameListsBuilder mergeNameLists(ReportNames other) {
        int counter = AgentState.counter;
        // Merging the default instance changes nothing, so it returns before touching any list or
        // calling onChanged.
        if (other == ReportNames.getDefaultInstance()) {
            return this;
        }
        if (!ReportNames.getValuesRaw(other).isEmpty()) {
            // An empty own list is replaced by other's list itself, not a copy, and the ownership
            // bit is cleared so the borrowed list is copied before any later edit; with
            // AgentState.counter nonzero the copy is made at once.
            if (this.firstList.isEmpty()) {
                this.firstList = ReportNames.getValuesRaw(other);
                this.bitField &= -2;
                if (counter != 0) {
                    ensureFirstListMutable();
                }
            } else {
                // A non-empty own list is made private first, then other's entries are appended:
                // own [a] plus other [b, c] gives [a, b, c].
                ensureFirstListMutable();
                this.firstList.addAll(ReportNames.getValuesRaw(other));
            }
            onChanged();
        }
        if (!ReportNames.getTagsRaw(other).isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = ReportNames.getTagsRaw(other);
                this.bitField &= -3;
                if (counter != 0) {
                    ensureSecondListMutable();
                }
            } else {
                ensureSecondListMutable();
                this.secondList.addAll(ReportNames.getTagsRaw(other));
            }
            onChanged();
        }
        if (!ReportNames.getLabelsRaw(other).isEmpty()) {
            if (this.thirdList.isEmpty()) {
                this.thirdList = ReportNames.getLabelsRaw(other);
                this.bitField &= -5;
                if (counter != 0) {
                    ensureThirdListMutable();
                }
            } else {
                ensureThirdListMutable();
                this.thirdList.addAll(ReportNames.getLabelsRaw(other));
            }
            onChanged();
        }
        // Unknown fields are merged even when all three lists of other were empty.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public NameListsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ReportNames parsedMessage = null;
        try {
            parsedMessage = (ReportNames) ReportNames.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a malformed stream the part parsed so far is kept; the finally block merges it
            // before the exception propagates, so the builder may hold a partial result after a
            // failed call.
            parsedMessage = (ReportNames) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeNameLists(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copies the current list into a new LazyStringArrayList once and sets bit 1; later calls see
     * the bit and reuse the copy, so every mutator can call this unconditionally.
     */
    private void ensureFirstListMutable() {
        if ((this.bitField & 1) != 1) {
            this.firstList = new LazyStringArrayList(this.firstList);
            this.bitField |= 1;
        }
    }

    /**
     * Returns a read-only view of the first list, not a copy, so it reflects later edits made
     * through this builder.
     */
    public List<String> getNameList() {
        return Collections.unmodifiableList(this.firstList);
    }

    public int getNameCount() {
        return this.firstList.size();
    }

    /**
     * The index must lie between 0 and getNameCount() - 1; out-of-range indexes fail in the list's
     * get.
     */
    public String getName(int index) {
        return (String) this.firstList.get(index);
    }

    /**
     * Returns the entry as a ByteString from the lazy list, which converts between String and
     * bytes as needed.
     */
    public ByteString getNameBytes(int index) {
        return this.firstList.getByteString(index);
    }

    /**
     * Null is rejected before the list is copied, so a failed call leaves the builder unchanged;
     * the index must already exist.
     */
    public NameListsBuilder setFirst(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFirstListMutable();
        this.firstList.set(index, value);
        onChanged();
        return this;
    }

    public NameListsBuilder addFirst(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFirstListMutable();
        this.firstList.add(value);
        onChanged();
        return this;
    }

    /**
     * Makes the list private even when values is empty, then appends each element in iteration
     * order through the protobuf helper.
     */
    public NameListsBuilder addAllFirst(Iterable<String> values) {
        ensureFirstListMutable();
        GeneratedMessage.Builder.addAll(values, this.firstList);
        onChanged();
        return this;
    }

    /**
     * Points back at the shared empty list and clears bit 1 so the next add copies it rather than
     * writing into it.
     */
    public NameListsBuilder clearFirst() {
        this.firstList = LazyStringArrayList.EMPTY;
        this.bitField &= -2;
        onChanged();
        return this;
    }

    /**
     * Stores the raw bytes as one more entry; the lazy list decodes them only when a String is
     * asked for.
     */
    public NameListsBuilder addFirstBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFirstListMutable();
        this.firstList.add(value);
        onChanged();
        return this;
    }

    private void ensureSecondListMutable() {
        if ((this.bitField & 2) != 2) {
            this.secondList = new LazyStringArrayList(this.secondList);
            this.bitField |= 2;
        }
    }

    /**
     * Read-only live view of the second list, the one buildPartial stores through setTags.
     */
    public List<String> getValueList() {
        return Collections.unmodifiableList(this.secondList);
    }

    public int getValueCount() {
        return this.secondList.size();
    }

    public String getValue(int index) {
        return (String) this.secondList.get(index);
    }

    public ByteString getValueBytes(int index) {
        return this.secondList.getByteString(index);
    }

    /**
     * Same contract as setFirst, applied to the second list and its bit 2.
     */
    public NameListsBuilder setSecond(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSecondListMutable();
        this.secondList.set(index, value);
        onChanged();
        return this;
    }

    public NameListsBuilder addSecond(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSecondListMutable();
        this.secondList.add(value);
        onChanged();
        return this;
    }

    public NameListsBuilder addAllSecond(Iterable<String> values) {
        ensureSecondListMutable();
        GeneratedMessage.Builder.addAll(values, this.secondList);
        onChanged();
        return this;
    }

    /**
     * Like clearFirst: back to the shared empty list with bit 2 cleared.
     */
    public NameListsBuilder clearSecond() {
        this.secondList = LazyStringArrayList.EMPTY;
        this.bitField &= -3;
        onChanged();
        return this;
    }

    public NameListsBuilder addSecondBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSecondListMutable();
        this.secondList.add(value);
        onChanged();
        return this;
    }

    private void ensureThirdListMutable() {
        if ((this.bitField & 4) != 4) {
            this.thirdList = new LazyStringArrayList(this.thirdList);
            this.bitField |= 4;
        }
    }

    /**
     * Read-only live view of the third list, the one buildPartial stores through setLabels.
     */
    public List<String> getKeyList() {
        return Collections.unmodifiableList(this.thirdList);
    }

    public int getKeyCount() {
        return this.thirdList.size();
    }

    public String getKey(int index) {
        return (String) this.thirdList.get(index);
    }

    public ByteString getKeyBytes(int index) {
        return this.thirdList.getByteString(index);
    }

    public NameListsBuilder setThird(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureThirdListMutable();
        this.thirdList.set(index, value);
        onChanged();
        return this;
    }

    public NameListsBuilder addThird(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureThirdListMutable();
        this.thirdList.add(value);
        onChanged();
        return this;
    }

    public NameListsBuilder addAllThird(Iterable<String> values) {
        ensureThirdListMutable();
        GeneratedMessage.Builder.addAll(values, this.thirdList);
        onChanged();
        return this;
    }

    /**
     * Like clearFirst: back to the shared empty list with bit 4 cleared.
     */
    public NameListsBuilder clearThird() {
        this.thirdList = LazyStringArrayList.EMPTY;
        this.bitField &= -5;
        onChanged();
        return this;
    }

    public NameListsBuilder addThirdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureThirdListMutable();
        this.thirdList.add(value);
        onChanged();
        return this;
    }

    /**
     * Package-level entry point for a standalone builder with no parent.
     */
    static NameListsBuilder newBuilder() {
        return create();
    }

    /**
     * The BuilderTag argument is ignored; it only selects this constructor, which delegates to the
     * parent-taking one.
     */
    NameListsBuilder(Object parent, BuilderTag tag) {
        this(parent);
    }
}
