package com.fenvetra.protocol;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Item. bitField0_: 0x1 means name is set, 0x2 means label is set, 0x4 means level is
 * set, 0x8 means enabled is set, 0x10 means visible is set, 0x20 means locked is set, 0x40 means
 * hidden is set, 0x80 means shared is set, 0x100 means archived is set, 0x200 means pinned is set,
 * 0x400 means marked is set, 0x800 means flagged is set, 0x1000 means comment is set, the same bits
 * the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used. A repeated field is copied before its first change.
 */
public final class ConfigMessageBuilder2 extends GeneratedMessage.Builder<ConfigMessageBuilder2>
        implements ItemOrBuilder3 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor2();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable2()
                .ensureFieldAccessorsInitialized(Item.class, ConfigMessageBuilder2.class);
    }

    private ConfigMessageBuilder2() {
    }

    ConfigMessageBuilder2(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ConfigMessageBuilder2 create() {
        return new ConfigMessageBuilder2();
    }

    public ConfigMessageBuilder2 clear() {
        super.clear();
        name = "";
        label = "";
        level = 0;
        tags = LazyStringArrayList.EMPTY;
        tagsMutable = false;
        enabled = false;
        visible = false;
        locked = false;
        hidden = false;
        shared = false;
        archived = false;
        pinned = false;
        marked = false;
        flagged = false;
        comment = "";
        bitField0_ = 0;
        return this;
    }

    public ConfigMessageBuilder2 clone() {
        return create().mergeConfig(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor2();
    }

    public Item getDefaultInstanceForType() {
        return Item.getDefaultInstance();
    }

    public Item build() {
        Item result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Item buildPartial() {
        Item result = new Item(this, (BuilderMarker) null);
        Item.setName(result, name);
        Item.setLabel(result, label);
        Item.setLevel(result, level);
        if (tagsMutable) {
            tags = new UnmodifiableLazyStringList(tags);
            tagsMutable = false;
        }
        Item.setTags(result, tags);
        Item.setEnabled(result, enabled);
        Item.setVisible(result, visible);
        Item.setLocked(result, locked);
        Item.setHidden(result, hidden);
        Item.setShared(result, shared);
        Item.setArchived(result, archived);
        Item.setPinned(result, pinned);
        Item.setMarked(result, marked);
        Item.setFlagged(result, flagged);
        Item.setComment(result, comment);
        Item.setBitField0(result, bitField0_);
        onBuilt();
        return result;
    }

    public ConfigMessageBuilder2 mergeFrom(Message other) {
        if (other instanceof Item) {
            return mergeConfig((Item) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ConfigMessageBuilder2 mergeConfig(Item other) {
        if (other == Item.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name = Item.getName(other);
            onChanged();
        }
        if (other.hasLabel()) {
            bitField0_ |= 0x00000002;
            label = Item.getLabel(other);
            onChanged();
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (!Item.getTags(other).isEmpty()) {
            if (tags.isEmpty()) {
                tags = (LazyStringList) Item.getTags(other);
                tagsMutable = false;
            } else {
                ensureTagsMutable();
                tags.addAll(Item.getTags(other));
            }
            onChanged();
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (other.hasVisible()) {
            setVisible(other.getVisible());
        }
        if (other.hasLocked()) {
            setLocked(other.getLocked());
        }
        if (other.hasHidden()) {
            setHidden(other.getHidden());
        }
        if (other.hasShared()) {
            setShared(other.getShared());
        }
        if (other.hasArchived()) {
            setArchived(other.getArchived());
        }
        if (other.hasPinned()) {
            setPinned(other.getPinned());
        }
        if (other.hasMarked()) {
            setMarked(other.getMarked());
        }
        if (other.hasFlagged()) {
            setFlagged(other.getFlagged());
        }
        if (other.hasComment()) {
            bitField0_ |= 0x00001000;
            comment = Item.getComment(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ConfigMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Item parsedMessage = null;
        try {
            parsedMessage = Item.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Item) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeConfig(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private Object name = "";
    private Object label = "";
    private int level = 0;
    private LazyStringList tags = LazyStringArrayList.EMPTY;
    private boolean tagsMutable;
    private boolean enabled = false;
    private boolean visible = false;
    private boolean locked = false;
    private boolean hidden = false;
    private boolean shared = false;
    private boolean archived = false;
    private boolean pinned = false;
    private boolean marked = false;
    private boolean flagged = false;
    private Object comment = "";

    public Item getDefaultInstanceRef() {
        return Item.getDefaultInstance();
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000001) == 0x00000001;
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

    public boolean hasLabel() {
        return (bitField0_ & 0x00000002) == 0x00000002;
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

    public boolean hasLevel() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getTagsList() {
        return Collections.unmodifiableList(tags);
    }

    public int getTagsCount() {
        return tags.size();
    }

    public String getTags(int index) {
        return tags.get(index);
    }

    public ByteString getTagsBytes(int index) {
        return tags.getByteString(index);
    }

    public boolean hasEnabled() {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean hasVisible() {
        return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean hasLocked() {
        return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean hasHidden() {
        return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public boolean getHidden() {
        return hidden;
    }

    public boolean hasShared() {
        return (bitField0_ & 0x00000080) == 0x00000080;
    }

    public boolean getShared() {
        return shared;
    }

    public boolean hasArchived() {
        return (bitField0_ & 0x00000100) == 0x00000100;
    }

    public boolean getArchived() {
        return archived;
    }

    public boolean hasPinned() {
        return (bitField0_ & 0x00000200) == 0x00000200;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean hasMarked() {
        return (bitField0_ & 0x00000400) == 0x00000400;
    }

    public boolean getMarked() {
        return marked;
    }

    public boolean hasFlagged() {
        return (bitField0_ & 0x00000800) == 0x00000800;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public boolean hasComment() {
        return (bitField0_ & 0x00001000) == 0x00001000;
    }

    public String getComment() {
        Object ref = comment;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            comment = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getCommentBytes() {
        Object ref = comment;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            comment = b;
            return b;
        }
        return (ByteString) ref;
    }

    public ConfigMessageBuilder2 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        this.label = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        this.label = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setLevel(int value) {
        bitField0_ |= 0x00000004;
        this.level = value;
        onChanged();
        return this;
    }

    private void ensureTagsMutable() {
        if (!tagsMutable) {
            tags = new LazyStringArrayList(tags);
            tagsMutable = true;
        }
    }

    public ConfigMessageBuilder2 addTags(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsMutable();
        tags.add(value);
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 addAllTags(Iterable<String> values) {
        ensureTagsMutable();
        for (String value : values) {
            addTags(value);
        }
        return this;
    }

    public ConfigMessageBuilder2 setEnabled(boolean value) {
        bitField0_ |= 0x00000008;
        this.enabled = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setVisible(boolean value) {
        bitField0_ |= 0x00000010;
        this.visible = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setLocked(boolean value) {
        bitField0_ |= 0x00000020;
        this.locked = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setHidden(boolean value) {
        bitField0_ |= 0x00000040;
        this.hidden = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setShared(boolean value) {
        bitField0_ |= 0x00000080;
        this.shared = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setArchived(boolean value) {
        bitField0_ |= 0x00000100;
        this.archived = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setPinned(boolean value) {
        bitField0_ |= 0x00000200;
        this.pinned = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setMarked(boolean value) {
        bitField0_ |= 0x00000400;
        this.marked = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setFlagged(boolean value) {
        bitField0_ |= 0x00000800;
        this.flagged = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setComment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        this.comment = value;
        onChanged();
        return this;
    }

    public ConfigMessageBuilder2 setCommentBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        this.comment = value;
        onChanged();
        return this;
    }
}
