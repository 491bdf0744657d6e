package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Record. bitField: 0x1 means name is set, 0x2 means value is set, 0x4 means type is
 * set, 0x8 means timestamp is set, 0x10 means path is set, 0x20 means label is set, 0x40 means
 * description is set, the same bits the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used. A repeated field is copied before its first change.
 */
public final class RecordBuilder9 extends GeneratedMessage.Builder<RecordBuilder9>
        implements RecordOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Record.class, RecordBuilder9.class);
    }

    private RecordBuilder9() {
    }

    RecordBuilder9(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static RecordBuilder9 createBuilder() {
        return new RecordBuilder9();
    }

    public RecordBuilder9 clear() {
        super.clear();
        name = "";
        value = "";
        type = "";
        timestamp = 0L;
        path = "";
        label = "";
        description = "";
        entries = Collections.emptyList();
        entriesMutable = false;
        events = Collections.emptyList();
        eventsMutable = false;
        bitField = 0;
        return this;
    }

    public RecordBuilder9 clone() {
        return createBuilder().mergeFromRecord(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getRecordDescriptor();
    }

    public Record getDefaultInstanceForType() {
        return Record.getDefaultInstance();
    }

    public Record build() {
        Record result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Record buildPartial() {
        Record result = new Record(this, (BuilderMarker) null);
        Record.setName(result, name);
        Record.setValue(result, value);
        Record.setType(result, type);
        Record.setTimestamp(result, timestamp);
        Record.setPath(result, path);
        Record.setLabel(result, label);
        Record.setDescription(result, description);
        if (entriesMutable) {
            entries = Collections.unmodifiableList(entries);
            entriesMutable = false;
        }
        Record.setEntries(result, entries);
        if (eventsMutable) {
            events = Collections.unmodifiableList(events);
            eventsMutable = false;
        }
        Record.setEvents(result, events);
        Record.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public RecordBuilder9 mergeFrom(Message other) {
        if (other instanceof Record) {
            return mergeFromRecord((Record) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public RecordBuilder9 mergeFromRecord(Record other) {
        if (other == Record.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField |= 0x00000001;
            name = Record.getName(other);
            onChanged();
        }
        if (other.hasValue()) {
            bitField |= 0x00000002;
            value = Record.getValue(other);
            onChanged();
        }
        if (other.hasType()) {
            bitField |= 0x00000004;
            type = Record.getType(other);
            onChanged();
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasPath()) {
            bitField |= 0x00000010;
            path = Record.getPath(other);
            onChanged();
        }
        if (other.hasLabel()) {
            bitField |= 0x00000020;
            label = Record.getLabel(other);
            onChanged();
        }
        if (other.hasDescription()) {
            bitField |= 0x00000040;
            description = Record.getDescription(other);
            onChanged();
        }
        if (!Record.getEntries(other).isEmpty()) {
            if (entries.isEmpty()) {
                entries = Record.getEntries(other);
                entriesMutable = false;
            } else {
                ensureEntriesMutable();
                entries.addAll(Record.getEntries(other));
            }
            onChanged();
        }
        if (!Record.getEvents(other).isEmpty()) {
            if (events.isEmpty()) {
                events = Record.getEvents(other);
                eventsMutable = false;
            } else {
                ensureEventsMutable();
                events.addAll(Record.getEvents(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RecordBuilder9 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Record parsedMessage = null;
        try {
            parsedMessage = Record.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Record) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromRecord(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private Object name = "";
    private Object value = "";
    private Object type = "";
    private long timestamp = 0L;
    private Object path = "";
    private Object label = "";
    private Object description = "";
    private List<SnapshotEnvelope2> entries = Collections.emptyList();
    private boolean entriesMutable;
    private List<CompositeMessage2> events = Collections.emptyList();
    private boolean eventsMutable;

    public Record getDefaultInstanceView() {
        return Record.getDefaultInstance();
    }

    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public String getName() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasValue() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getValue() {
        Object ref = value;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            value = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasType() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public String getType() {
        Object ref = type;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            type = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getTypeBytes() {
        Object ref = type;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            type = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasPath() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public String getPath() {
        Object ref = path;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            path = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getPathBytes() {
        Object ref = path;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            path = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasLabel() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public String getLabel() {
        Object ref = label;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            label = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasDescription() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    public String getDescription() {
        Object ref = description;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            description = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<SnapshotEnvelope2> getEntriesList() {
        return Collections.unmodifiableList(entries);
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public SnapshotEnvelope2 getEntries(int index) {
        return entries.get(index);
    }

    public List<CompositeMessage2> getEventsList() {
        return Collections.unmodifiableList(events);
    }

    public int getEventsCount() {
        return events.size();
    }

    public CompositeMessage2 getEvents(int index) {
        return events.get(index);
    }

    public RecordBuilder9 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setValueBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.type = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setTypeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.type = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setTimestamp(long value) {
        bitField |= 0x00000008;
        this.timestamp = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000010;
        this.path = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setPathBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000010;
        this.path = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000020;
        this.label = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000020;
        this.label = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000040;
        this.description = value;
        onChanged();
        return this;
    }

    public RecordBuilder9 setDescriptionBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000040;
        this.description = value;
        onChanged();
        return this;
    }

    private void ensureEntriesMutable() {
        if (!entriesMutable) {
            entries = new ArrayList<SnapshotEnvelope2>(entries);
            entriesMutable = true;
        }
    }

    public RecordBuilder9 addEntries(SnapshotEnvelope2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEntriesMutable();
        entries.add(value);
        onChanged();
        return this;
    }

    public RecordBuilder9 addAllEntries(Iterable<? extends SnapshotEnvelope2> values) {
        ensureEntriesMutable();
        for (SnapshotEnvelope2 value : values) {
            addEntries(value);
        }
        return this;
    }

    private void ensureEventsMutable() {
        if (!eventsMutable) {
            events = new ArrayList<CompositeMessage2>(events);
            eventsMutable = true;
        }
    }

    public RecordBuilder9 addEvents(CompositeMessage2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsMutable();
        events.add(value);
        onChanged();
        return this;
    }

    public RecordBuilder9 addAllEvents(Iterable<? extends CompositeMessage2> values) {
        ensureEventsMutable();
        for (CompositeMessage2 value : values) {
            addEvents(value);
        }
        return this;
    }
}
