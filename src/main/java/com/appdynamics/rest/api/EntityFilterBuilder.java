/*
 * Builds ServiceEntry messages from three string fields, two booleans, a nested ReportNames
 * condition, a string list and a list of LabeledStringsMessage entries, tracking presence and list
 * ownership in one bit mask. Strings are held as either String or ByteString and converted lazily
 * on read. The condition and entity list can each be held either as a plain value or through a
 * nested field builder created on demand; once a field builder exists, the plain field is set to
 * null and reads go through the builder. buildPartial copies everything into a new message and
 * freezes the lists; mergeEntity and the stream mergeFrom fold another message's set fields into
 * this one.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for ServiceEntry messages, using presence bits in bitField. Bit 0x01 is pattern,
 * 0x02 is name, 0x04 is description, 0x08 is includeChildren, 0x10 is ignoreCase and 0x20 is
 * condition. For the repeated fields, bit 0x40 marks values as a private mutable copy and bit 0x80
 * does the same for entities.
 */
public final class EntityFilterBuilder extends GeneratedMessage.Builder<EntityFilterBuilder> implements EntityDefinitionOrBuilder {
    /**
     * Presence bits are copied into the built message, while bits 0x40 and 0x80 only mean this
     * builder owns a private mutable list.
     */
    private int bitField;
    /**
     * Each of the three string fields holds either a String or a ByteString, and its getters swap
     * it to the form last asked for and cache that form here.
     */
    private Object pattern = "";
    private Object name = "";
    private Object description = "";
    /**
     * The getters for this value and ignoreCase are isHidden and isDefault; their presence lives
     * in bits 0x08 and 0x10, so a false value can still count as set.
     */
    private boolean includeChildren;
    private boolean ignoreCase;
    /**
     * Valid only while conditionBuilder is null; getConditionFieldBuilder moves the value into the
     * builder and nulls this field.
     */
    private ReportNames condition = ReportNames.getDefaultInstance();
    private SingleFieldBuilder<ReportNames, NameListsBuilder, StringListOrBuilder> conditionBuilder;
    /**
     * Starts as the shared empty list and may later share another message's list, so writes must
     * first call ensureValuesIsMutable.
     */
    private LazyStringList values = LazyStringArrayList.EMPTY;
    /**
     * Same sharing rule as values, guarded by bit 0x80, and null once entitiesBuilder has been
     * created.
     */
    private List<LabeledStringsMessage> entities = Collections.emptyList();
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> entitiesBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor21();
    }

    /**
     * Binds the reflective field accessors to ServiceEntry and this builder, which the generic
     * merge in mergeFrom(Message) relies on.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable21().ensureFieldAccessorsInitialized(ServiceEntry.class, EntityFilterBuilder.class);
    }

    private EntityFilterBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * The parent is wrapped by BuilderParents.parent so that onChanged calls here reach the
     * enclosing builder.
     */
    private EntityFilterBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When ServiceEntry.usesFieldBuilders() is true, both nested field builders are created up
     * front, so the plain condition and entities fields are null from the start.
     */
    private void maybeForceBuilderInitialization() {
        if (ServiceEntry.usesFieldBuilders()) {
            getConditionFieldBuilder();
            getEntitiesFieldBuilder();
        }
    }

    private static EntityFilterBuilder create() {
        return new EntityFilterBuilder();
    }

    /**
     * Resets every field to its default and drops the string, boolean, condition and values bits;
     * nested builders that already exist are cleared in place rather than replaced.
     */
    @Override
    public EntityFilterBuilder clear() {
        int i = AgentState.controlFlag;
        super.clear();
        pattern = "";
        this.bitField = this.bitField &~ 0x00000001;
        name = "";
        this.bitField = this.bitField &~ 0x00000002;
        description = "";
        this.bitField = this.bitField &~ 0x00000004;
        includeChildren = false;
        this.bitField = this.bitField &~ 0x00000008;
        ignoreCase = false;
        this.bitField = this.bitField &~ 0x00000010;
        if (conditionBuilder == null) {
            condition = ReportNames.getDefaultInstance();
            if (i != 0) {
                conditionBuilder.clear();
            }
        } else {
            conditionBuilder.clear();
        }
        this.bitField = this.bitField &~ 0x00000020;
        // Going back to the shared empty list and dropping 0x40 means the next write copies before
        // modifying.
        values = LazyStringArrayList.EMPTY;
        this.bitField = this.bitField &~ 0x00000040;
        if (entitiesBuilder == null) {
            entities = Collections.emptyList();
            this.bitField = this.bitField &~ 0x00000080;
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.clear();
        return this;
    }

    /**
     * Takes a partial snapshot and merges it into a fresh builder; buildPartial also freezes this
     * builder's lists, so later writes here copy them first.
     */
    @Override
    public EntityFilterBuilder clone() {
        return create().mergeEntity(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor21();
    }

    @Override
    public ServiceEntry getDefaultInstanceForType() {
        return ServiceEntry.defaultInstance();
    }

    /**
     * Fails only through the result's own isInitialized check, so every field buildPartial copies
     * is present even when this throws.
     */
    @Override
    public ServiceEntry build() {
        ServiceEntry result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies all values unconditionally, so unset fields carry their defaults, while to_bitField
     * keeps only the six presence bits.
     */
    @Override
    public ServiceEntry buildPartial() {
        int i = AgentState.controlFlag;
        ServiceEntry result = new ServiceEntry(this, null);
        int from_bitField = bitField;
        // Example: bitField 0x45 (pattern, description, owned values) gives to_bitField 0x05; bit
        // 0x40 is not a presence bit and is handled below.
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        ServiceEntry.setName(result, pattern);
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        ServiceEntry.setDescription(result, name);
        if (((from_bitField & 0x00000004) == 0x00000004)) {
            to_bitField |= 0x00000004;
        }
        ServiceEntry.setType(result, description);
        if (((from_bitField & 0x00000008) == 0x00000008)) {
            to_bitField |= 0x00000008;
        }
        ServiceEntry.setEnabled(result, includeChildren);
        if (((from_bitField & 0x00000010) == 0x00000010)) {
            to_bitField |= 0x00000010;
        }
        ServiceEntry.setVisible(result, ignoreCase);
        if (((from_bitField & 0x00000020) == 0x00000020)) {
            to_bitField |= 0x00000020;
        }
        if (conditionBuilder == null) {
            ServiceEntry.setConfig(result, condition);
            if (i != 0) {
                ServiceEntry.setConfig(result, conditionBuilder.build());
            }
        } else {
            ServiceEntry.setConfig(result, conditionBuilder.build());
        }
        // Wrapping the list read-only and dropping 0x40 lets the message share it; a later write
        // on this builder copies it first, so the built message never sees later edits.
        if (((bitField & 0x00000040) == 0x00000040)) {
            values = new UnmodifiableLazyStringList(
                    values);
            bitField = bitField &~ 0x00000040;
        }
        ServiceEntry.setTags(result, values);
        if (entitiesBuilder == null) {
            // Freezes the entity list the same way so the message and builder can share it until
            // the next write.
            if (((bitField & 0x00000080) == 0x00000080)) {
                entities = Collections.unmodifiableList(entities);
                bitField = bitField &~ 0x00000080;
            }
            ServiceEntry.setItems(result, entities);
            if (i != 0) {
                ServiceEntry.setItems(result, entitiesBuilder.build());
            }
        } else {
            ServiceEntry.setItems(result, entitiesBuilder.build());
        }
        ServiceEntry.setBitField(result, to_bitField);
        this.onBuilt();
        return result;
    }

    /**
     * Returns this builder in both branches so calls can be chained.
     */
    @Override
    public EntityFilterBuilder mergeFrom(Message other) {
        // Only an ServiceEntry takes the typed field-by-field merge. Any other message goes
        // through the generic reflective merge.
        if (other instanceof ServiceEntry) {
            return mergeEntity((ServiceEntry)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Scalars present in other overwrite ours, the condition is merged recursively and lists are
     * appended; merging the default instance returns at once with nothing changed.
     */
    public EntityFilterBuilder mergeEntity(ServiceEntry other) {
        int i = AgentState.controlFlag;
        if (other == ServiceEntry.defaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bitField |= 0x00000001;
            // The raw field is copied as-is, keeping whichever String or ByteString form other
            // currently holds.
            pattern = ServiceEntry.getNameRaw(other);
            onChanged();
        }
        if (other.hasDescription()) {
            this.bitField |= 0x00000002;
            name = ServiceEntry.getDescriptionRaw(other);
            onChanged();
        }
        if (other.hasTitle()) {
            this.bitField |= 0x00000004;
            description = ServiceEntry.getTypeRaw(other);
            onChanged();
        }
        // isEnabled is other's presence bit for this field and isHidden its value, so a present
        // false is still copied and marked set here.
        if (other.isEnabled()) {
            setIncludeChildren(other.isHidden());
        }
        if (other.isRequired()) {
            setIgnoreCase(other.isDefault());
        }
        // Merges into the existing condition instead of replacing it; see mergeCondition.
        if (other.isActive()) {
            mergeCondition(other.getSettings());
        }
        // If our list is empty, other's list is shared without copying and 0x40 is dropped so a
        // later write copies first; otherwise ours is made mutable and extended, e.g. ["a"] merged
        // with ["b","c"] gives ["a","b","c"].
        if (!ServiceEntry.getTagsRaw(other).isEmpty()) {
            if (values.isEmpty()) {
                values = ServiceEntry.getTagsRaw(other);
                bitField = bitField &~ 0x00000040;
                if (i != 0) {
                    ensureValuesIsMutable();
                }
            } else {
                ensureValuesIsMutable();
                values.addAll(ServiceEntry.getTagsRaw(other));
            }
            onChanged();
        }
        // Without a nested builder, entities follow the same share-or-append rule as values, and
        // the method finishes here once they are merged.
        if (entitiesBuilder == null) {
            if (!ServiceEntry.getItemsRaw(other).isEmpty()) {
                if (entities.isEmpty()) {
                    entities = ServiceEntry.getItemsRaw(other);
                    bitField = bitField &~ 0x00000080;
                    if (i != 0) {
                        ensureEntitiesIsMutable();
                    }
                } else {
                    ensureEntitiesIsMutable();
                    entities.addAll(ServiceEntry.getItemsRaw(other));
                }
                onChanged();
                if (i == 0) {
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }
        }
        // With a nested builder, an empty one is disposed and other's list is taken over directly;
        // a new field builder is made only if ServiceEntry.usesFieldBuildersFlag() is set,
        // otherwise entries are appended through the builder.
        if (!ServiceEntry.getItemsRaw(other).isEmpty()) {
            if (entitiesBuilder.isEmpty()) {
                entitiesBuilder.dispose();
                entitiesBuilder = null;
                entities = ServiceEntry.getItemsRaw(other);
                bitField = bitField &~ 0x00000080;
                entitiesBuilder = ServiceEntry.usesFieldBuildersFlag() ? getEntitiesFieldBuilder() : null;
            } else {
                entitiesBuilder.addAllMessages(ServiceEntry.getItemsRaw(other));
            }
        }
        // Unknown fields from other are kept so that round-tripping does not lose them.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * All six presence bits must be set, so a builder with only pattern set returns false at the
     * second check; after that, the entities are checked in order until one is not initialized.
     */
    public final boolean isInitialized() {
        int i = AgentState.controlFlag;
        if (!hasName()) {
            return false;
        }
        if (!hasDescription()) {
            return false;
        }
        if (!hasTitle()) {
            return false;
        }
        if (!isEnabled()) {
            return false;
        }
        if (!isRequired()) {
            return false;
        }
        if (!isActive()) {
            return false;
        }
        int index = 0;
        while (index < getItemsCount()) {
            if (!getItems(index).isInitialized()) {
                return false;
            }
            index += 1;
            if (i != 0) {
                break;
            }
        }
        return true;
    }

    /**
     * Parses a possibly partial message and merges it in the finally block, so fields read before
     * an InvalidProtocolBufferException are still merged before it propagates; other IOExceptions
     * leave parsedMessage null and merge nothing.
     */
    @Override
    public EntityFilterBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ServiceEntry parsedMessage = null;
        try {
            parsedMessage = (ServiceEntry) ServiceEntry.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException ex) {
            parsedMessage = (ServiceEntry) ex.getUnfinishedMessage();
            throw ex;
        } finally {
            if (parsedMessage != null) {
                mergeEntity(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x01 belongs to the pattern field, which getName and getNameBytes read.
     */
    public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes a stored ByteString as UTF-8 and caches the String back into pattern, so the next
     * call returns without decoding.
     */
    public String getName() {
        Object ref = pattern;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            pattern = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Encodes a stored String as UTF-8 and caches the bytes, so alternating calls to getName and
     * getNameBytes convert each time.
     */
    public ByteString getNameBytes() {
        Object ref = pattern;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            pattern = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Rejects null before any state changes, so a failed call leaves the field and its bit as they
     * were.
     */
    public EntityFilterBuilder setPattern(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        pattern = value;
        onChanged();
        return this;
    }

    /**
     * Reads the reset value from the default instance's getName, which is backed by this same
     * field.
     */
    public EntityFilterBuilder clearPattern() {
        bitField = bitField &~ 0x00000001;
        pattern = ServiceEntry.defaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes unconverted; getName decodes them on first read.
     */
    public EntityFilterBuilder setPattern(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        pattern = value;
        onChanged();
        return this;
    }

    /**
     * The name field is tested by hasDescription, read by getDescription and getDescriptionBytes,
     * and written by setName; the same caching applies.
     */
    public boolean hasDescription() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public String getDescription() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getDescriptionBytes() {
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

    public EntityFilterBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        name = value;
        onChanged();
        return this;
    }

    public EntityFilterBuilder clearName() {
        bitField = bitField &~ 0x00000002;
        name = ServiceEntry.defaultInstance().getDescription();
        onChanged();
        return this;
    }

    public EntityFilterBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        name = value;
        onChanged();
        return this;
    }

    /**
     * The description field is tested by hasTitle, read by getTitle and getTitleBytes, and written
     * by setDescription.
     */
    public boolean hasTitle() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public String getTitle() {
        Object ref = description;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            description = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getTitleBytes() {
        Object ref = description;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public EntityFilterBuilder setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        description = value;
        onChanged();
        return this;
    }

    public EntityFilterBuilder clearDescription() {
        bitField = bitField &~ 0x00000004;
        description = ServiceEntry.defaultInstance().getTitle();
        onChanged();
        return this;
    }

    public EntityFilterBuilder setDescription(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        description = value;
        onChanged();
        return this;
    }

    /**
     * Reports presence bit 0x08, not the value; isHidden returns the value.
     */
    public boolean isEnabled() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public boolean isHidden() {
        return includeChildren;
    }

    /**
     * Sets the presence bit even for false, which isInitialized requires.
     */
    public EntityFilterBuilder setIncludeChildren(boolean value) {
        bitField |= 0x00000008;
        includeChildren = value;
        onChanged();
        return this;
    }

    public EntityFilterBuilder clearIncludeChildren() {
        bitField = bitField &~ 0x00000008;
        includeChildren = false;
        onChanged();
        return this;
    }

    /**
     * Presence for ignoreCase, whose value comes from isDefault.
     */
    public boolean isRequired() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public boolean isDefault() {
        return ignoreCase;
    }

    public EntityFilterBuilder setIgnoreCase(boolean value) {
        bitField |= 0x00000010;
        ignoreCase = value;
        onChanged();
        return this;
    }

    public EntityFilterBuilder clearIgnoreCase() {
        bitField = bitField &~ 0x00000010;
        ignoreCase = false;
        onChanged();
        return this;
    }

    public boolean isActive() {
        return ((bitField & 0x00000020) == 0x00000020);
    }

    /**
     * Returns the builder's current message when one exists, because condition is null from then
     * on.
     */
    public ReportNames getSettings() {
        if (conditionBuilder == null) {
            return condition;
        } else {
            return conditionBuilder.getMessage();
        }
    }

    /**
     * The presence bit is set after either branch, so a condition set through the nested builder
     * also counts as present.
     */
    public EntityFilterBuilder setCondition(ReportNames value) {
        int i = AgentState.controlFlag;
        if (conditionBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            condition = value;
            onChanged();
            if (i != 0) {
                conditionBuilder.setMessage(value);
            }
        } else {
            conditionBuilder.setMessage(value);
        }
        bitField |= 0x00000020;
        return this;
    }

    /**
     * Builds the given builder now, so later edits to it do not reach this field.
     */
    public EntityFilterBuilder setCondition(NameListsBuilder builder) {
        if (conditionBuilder == null) {
            condition = builder.build();
            onChanged();
            if (AgentState.controlFlag != 0) {
                conditionBuilder.setMessage(builder.build());
            }
        } else {
            conditionBuilder.setMessage(builder.build());
        }
        bitField |= 0x00000020;
        return this;
    }

    /**
     * An already present, non-default condition is merged with the new value through
     * ReportNames.newBuilder(condition).mergeNameLists(value); otherwise the new value simply
     * replaces it, e.g. merging into an absent condition stores value as-is.
     */
    public EntityFilterBuilder mergeCondition(ReportNames value) {
        int i = AgentState.controlFlag;
        if (conditionBuilder == null) {
            if (((bitField & 0x00000020) == 0x00000020) &&
                    condition != ReportNames.getDefaultInstance()) {
                condition =
                        ReportNames.newBuilder(condition).mergeNameLists(value).buildPartial();
                if (i != 0) {
                    condition = value;
                }
            } else {
                condition = value;
            }
            onChanged();
            if (i != 0) {
                conditionBuilder.mergeFrom(value);
            }
        } else {
            conditionBuilder.mergeFrom(value);
        }
        bitField |= 0x00000020;
        return this;
    }

    /**
     * Resets the value and then drops bit 0x20, so isActive and isInitialized report it as
     * missing.
     */
    public EntityFilterBuilder clearCondition() {
        if (conditionBuilder == null) {
            condition = ReportNames.getDefaultInstance();
            onChanged();
            if (AgentState.controlFlag != 0) {
                conditionBuilder.clear();
            }
        } else {
            conditionBuilder.clear();
        }
        bitField = bitField &~ 0x00000020;
        return this;
    }

    /**
     * Marks the condition present and switches permanently to builder mode; edits through the
     * returned builder show up in getSettings and buildPartial.
     */
    public NameListsBuilder getConditionBuilder() {
        bitField |= 0x00000020;
        onChanged();
        return getConditionFieldBuilder().getBuilder();
    }

    /**
     * Returns the live builder view or the plain message without building anything.
     */
    public StringListOrBuilder getSchedule() {
        if (conditionBuilder != null) {
            return conditionBuilder.getMessageOrBuilder();
        } else {
            return condition;        }
    }

    /**
     * Hands the current condition and this builder's parent link to a new SingleFieldBuilder, then
     * nulls the plain field so there is only one source of truth.
     */
    private SingleFieldBuilder<ReportNames, NameListsBuilder, StringListOrBuilder>
    getConditionFieldBuilder() {
        if (conditionBuilder == null) {
            conditionBuilder = new SingleFieldBuilder<ReportNames, NameListsBuilder, StringListOrBuilder>(
                    condition,
                    this.getParentForChildren(),
                    this.isClean());
            condition = null;
        }
        return conditionBuilder;
    }

    /**
     * Copy-on-write: a list shared with a built message or merged from another is copied before
     * the first change, so the shared list is never modified.
     */
    private void ensureValuesIsMutable() {
        if (!((bitField & 0x00000040) == 0x00000040)) {
            values = new LazyStringArrayList(values);
            bitField |= 0x00000040;
        }
    }

    /**
     * Returns a read-only view of the current list object; a later write that copies the list
     * swaps values for a new object, so a view held across that write stops showing changes.
     */
    public List<String>
    getAliasesList() {
        return Collections.unmodifiableList(values);
    }

    public int getAliasesCount() {
        return values.size();
    }

    public String getAliases(int index) {
        return values.get(index);
    }

    public ByteString getAliasesBytes(int index) {
        return values.getByteString(index);
    }

    public EntityFilterBuilder setValues(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values.set(index, value);
        onChanged();
        return this;
    }

    public EntityFilterBuilder addValues(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values.add(value);
        onChanged();
        return this;
    }

    /**
     * The parameter shadows the field, so this.values is the list appended to, after being made
     * mutable.
     */
    public EntityFilterBuilder addAllValues(
            Iterable<String> values) {
        ensureValuesIsMutable();
        GeneratedMessage.Builder.addAll(
                values, this.values);
        onChanged();
        return this;
    }

    /**
     * Dropping 0x40 with the shared empty list makes the next add copy instead of writing into it.
     */
    public EntityFilterBuilder clearValues() {
        values = LazyStringArrayList.EMPTY;
        bitField = bitField &~ 0x00000040;
        onChanged();
        return this;
    }

    public EntityFilterBuilder addValues(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values.add(value);
        onChanged();
        return this;
    }

    /**
     * The copy is an ArrayList, so the index-based set, add and remove below work on it.
     */
    private void ensureEntitiesIsMutable() {
        if (!((bitField & 0x00000080) == 0x00000080)) {
            entities = new ArrayList<LabeledStringsMessage>(entities);
            bitField |= 0x00000080;
        }
    }

    /**
     * Reads go to the nested builder when it exists, since entities is null from then on.
     */
    public List<LabeledStringsMessage> getItemsList() {
        if (entitiesBuilder == null) {
            return Collections.unmodifiableList(entities);
        } else {
            return entitiesBuilder.getMessageList();
        }
    }

    public int getItemsCount() {
        if (entitiesBuilder == null) {
            return entities.size();
        } else {
            return entitiesBuilder.getCount();
        }
    }

    public LabeledStringsMessage getItems(int index) {
        if (entitiesBuilder == null) {
            return entities.get(index);
        } else {
            return entitiesBuilder.getMessage(index);
        }
    }

    /**
     * Without a nested builder the private list is edited directly after copy-on-write; with one,
     * the change is delegated so its child builders stay in step.
     */
    public EntityFilterBuilder setEntities(
            int index, LabeledStringsMessage value) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntitiesIsMutable();
            entities.set(index, value);
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Builds the given builder immediately, so later edits to it do not affect the stored entry.
     */
    public EntityFilterBuilder setEntities(
            int index, ResourceDescriptorBuilder builderForValue) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            ensureEntitiesIsMutable();
            entities.set(index, builderForValue.build());
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public EntityFilterBuilder addEntities(LabeledStringsMessage value) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntitiesIsMutable();
            entities.add(value);
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.addMessage(value);
        return this;
    }

    public EntityFilterBuilder addEntities(
            int index, LabeledStringsMessage value) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntitiesIsMutable();
            entities.add(index, value);
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.addMessage(index, value);
        return this;
    }

    public EntityFilterBuilder addEntities(
            ResourceDescriptorBuilder builderForValue) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            ensureEntitiesIsMutable();
            entities.add(builderForValue.build());
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public EntityFilterBuilder addEntities(
            int index, ResourceDescriptorBuilder builderForValue) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            ensureEntitiesIsMutable();
            entities.add(index, builderForValue.build());
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public EntityFilterBuilder addAllEntities(
            Iterable<? extends LabeledStringsMessage> values) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            ensureEntitiesIsMutable();
            GeneratedMessage.Builder.addAll(
                    values, entities);
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Without a nested builder, returns to the shared empty list and drops 0x80; with one, clears
     * it in place.
     */
    public EntityFilterBuilder clearEntities() {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            entities = Collections.emptyList();
            bitField = bitField &~ 0x00000080;
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.clear();
        return this;
    }

    /**
     * Indexes follow list order, so removing an entry shifts every later entry down by one.
     */
    public EntityFilterBuilder removeEntities(int index) {
        int i = AgentState.controlFlag;
        if (entitiesBuilder == null) {
            ensureEntitiesIsMutable();
            entities.remove(index);
            onChanged();
            if (i == 0) {
                return this;
            }
        }
        entitiesBuilder.remove(index);
        return this;
    }

    /**
     * Forces builder mode for the whole list; entities stays null afterwards and all access goes
     * through entitiesBuilder.
     */
    public ResourceDescriptorBuilder getEntitiesBuilder(
            int index) {
        return getEntitiesFieldBuilder().getBuilder(index);
    }

    public ResourceDescriptorOrBuilder getItemsOrBuilder(
            int index) {
        if (entitiesBuilder == null) {
            return entities.get(index);        } else {
            return entitiesBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends ResourceDescriptorOrBuilder>
    getItemsOrBuilderList() {
        if (entitiesBuilder != null) {
            return entitiesBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(entities);
        }
    }

    /**
     * Appends a default entry and returns its builder, whose edits appear in the list and in
     * buildPartial.
     */
    public ResourceDescriptorBuilder addEntitiesBuilder() {
        return getEntitiesFieldBuilder().addBuilder(
                LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addEntitiesBuilder(
            int index) {
        return getEntitiesFieldBuilder().addBuilder(
                index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder>
    getEntitiesBuilderList() {
        return getEntitiesFieldBuilder().getBuilderList();
    }

    /**
     * Passes the current list together with its ownership bit, so the RepeatedFieldBuilder copies
     * it before changing it if it is still shared, then nulls entities.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>
    getEntitiesFieldBuilder() {
        if (entitiesBuilder == null) {
            entitiesBuilder = new RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>(
                    entities,
                    ((bitField & 0x00000080) == 0x00000080),
                    this.getParentForChildren(),
                    this.isClean());
            entities = null;
        }
        return entitiesBuilder;
    }

    static EntityFilterBuilder newBuilder() {
        return create();
    }

    /**
     * The marker only selects this constructor and is otherwise ignored.
     */
    EntityFilterBuilder(Object parent, BuilderTag marker) {
        this(parent);
    }

}
