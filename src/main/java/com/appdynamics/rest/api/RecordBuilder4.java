/*
 * Builds ProfileRecord protobuf messages from seven string fields and a repeated list of
 * KeyValueMessage entries, with one presence bit per string field in a single int mask. Each
 * string field holds either a String or a ByteString, and each getter converts lazily and caches
 * the converted form back into the field. The entry list runs in one of two modes: a plain
 * copy-on-write List until getItemsFieldBuilder first runs, and a RepeatedFieldBuilder from then
 * on, so most list methods branch on whether itemsBuilder is null. buildPartial hands the fields
 * and the list to a new ProfileRecord, and the mergeFrom overloads fill the builder from another
 * message or from a coded input stream.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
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

public final class RecordBuilder4 extends GeneratedMessage.Builder<RecordBuilder4>
        implements EntryListOrBuilder {
        /**
         * Presence mask: 0x1 name (getName/setName), 0x2 path (getTitle/setPath), 0x4 type
         * (getDescription/setType), 0x8 value (getCategory/setValue), 0x10 label
         * (getMode/setLabel), 0x20 description (getFilter/setDescription), 0x40 comment
         * (getPrefix/setComment). Bit 0x80 is different: it marks that items is a private mutable
         * list owned by this builder.
         */
        private int bitField;
        /**
         * Each string field starts as an empty String and later holds either a String or a
         * ByteString, depending on which setter or getter touched it last.
         */
        private Object name = "";

        /**
         * The static descriptor and getDescriptorForType both come from
         * ProtoDescriptors.getDescriptor31, so they always report the same type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoDescriptors.getDescriptor31();
        }

        /**
         * Reflection-based field access for ProfileRecord and this builder goes through this
         * table, and ensureFieldAccessorsInitialized runs on every request so the table is ready
         * before first use.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoDescriptors.getAccessorTable31().ensureFieldAccessorsInitialized(ProfileRecord.class, RecordBuilder4.class);
        }

        /**
         * Non-null only in builder mode; once it is created, items is set to null and every entry
         * access must go through it.
         */
        private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> itemsBuilder;
        private Object path = "";
        private Object type = "";
        private Object value = "";
        private Object label = "";
        private Object description = "";
        private Object comment = "";

        /**
         * Builder with no parent; initFieldBuilders may put the entry list into builder mode
         * straight away.
         */
        private RecordBuilder4() {
            initFieldBuilders();
        }

        /**
         * Passes the parent produced by BuilderParents.parent(param1) to the
         * GeneratedMessage.Builder constructor before setting up the entry list.
         */
        private RecordBuilder4(Object param1) {
            super(BuilderParents.parent(param1));
            initFieldBuilders();
        }

        private void initFieldBuilders() {
            // When ProfileRecord.shouldUseFieldBuilders() is true the repeated-field builder is
            // created eagerly, so the list starts in builder mode instead of plain-list mode.
            if (ProfileRecord.shouldUseFieldBuilders())
                getItemsFieldBuilder();
        }

        /**
         * Private factory used by clone and newBuilderInstance; the builder it returns has no
         * parent.
         */
        private static RecordBuilder4 create() {
            return new RecordBuilder4();
        }

        public boolean hasDescription() {
            return (this.bitField & 0x4) == 4;
        }

        public String getDescription() {
            // Reads the type field (bit 0x4, written by setType). A ByteString is decoded as UTF-8
            // and the resulting String is stored back, so later calls skip the decode; every other
            // String getter here works the same way on its own field.
            Object localObject = this.type;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.type = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getDescriptionBytes() {
            // Opposite conversion: a String is encoded to UTF-8 bytes and cached. Alternating
            // String and byte getters therefore re-convert each time the stored form flips.
            Object localObject = this.type;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.type = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setType(String paramString) {
            // Null is rejected before the bit is set, so a failed call leaves the builder
            // unchanged.
            if (paramString == null)
                throw new NullPointerException();
            // Sets bit 0x4, so hasDescription becomes true and buildPartial carries the presence
            // bit into the record.
            this.bitField |= 4;
            this.type = paramString;
            // onChanged marks this builder as modified and notifies its parent builder, if it has
            // one; every setter and clearer ends with it.
            onChanged();
            return this;
        }

        public RecordBuilder4 clearType() {
            // -5 is ~4, so only bit 0x4 is cleared: a mask of 0x0F becomes 0x0B.
            this.bitField &= -5;
            // Takes the default instance's getDescription value, which reads the same backing
            // field on the record, rather than a literal.
            this.type = ProfileRecord.getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        public RecordBuilder4 setType(ByteString paramByteString) {
            // The bytes are stored as given and are decoded only when a String getter runs, so
            // their UTF-8 content is not checked here.
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 4;
            this.type = paramByteString;
            onChanged();
            return this;
        }

        public boolean hasCategory() {
            // Bit 0x8 tracks the value field, which getCategory reads and setValue writes.
            return (this.bitField & 0x8) == 8;
        }

        public String getCategory() {
            Object localObject = this.value;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.value = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getCategoryBytes() {
            Object localObject = this.value;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.value = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setValue(String paramString) {
            if (paramString == null)
                throw new NullPointerException();
            this.bitField |= 8;
            this.value = paramString;
            onChanged();
            return this;
        }

        public RecordBuilder4 clearValue() {
            // -9 is ~8 and clears bit 0x8 only.
            this.bitField &= -9;
            this.value = ProfileRecord.getDefaultInstance().getCategory();
            onChanged();
            return this;
        }

        public RecordBuilder4 setValue(ByteString paramByteString) {
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 8;
            this.value = paramByteString;
            onChanged();
            return this;
        }

        public boolean hasMode() {
            // Bit 0x10 tracks the label field, which getMode reads and setLabel writes.
            return (this.bitField & 0x10) == 16;
        }

        public String getMode() {
            Object localObject = this.label;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.label = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getModeBytes() {
            Object localObject = this.label;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.label = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setLabel(String paramString) {
            if (paramString == null)
                throw new NullPointerException();
            this.bitField |= 16;
            this.label = paramString;
            onChanged();
            return this;
        }

        public RecordBuilder4 clearLabel() {
            // -17 is ~16 and clears bit 0x10 only.
            this.bitField &= -17;
            this.label = ProfileRecord.getDefaultInstance().getMode();
            onChanged();
            return this;
        }

        public RecordBuilder4 setLabel(ByteString paramByteString) {
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 16;
            this.label = paramByteString;
            onChanged();
            return this;
        }

        public boolean hasFilter() {
            // Bit 0x20 tracks the description field, which getFilter reads and setDescription
            // writes; getDescription reads the type field instead.
            return (this.bitField & 0x20) == 32;
        }

        public String getFilter() {
            Object localObject = this.description;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.description = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getFilterBytes() {
            Object localObject = this.description;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.description = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setDescription(String paramString) {
            if (paramString == null)
                throw new NullPointerException();
            this.bitField |= 32;
            this.description = paramString;
            onChanged();
            return this;
        }

        public RecordBuilder4 clearDescription() {
            // -33 is ~32 and clears bit 0x20 only.
            this.bitField &= -33;
            this.description = ProfileRecord.getDefaultInstance().getFilter();
            onChanged();
            return this;
        }

        public RecordBuilder4 setDescription(ByteString paramByteString) {
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 32;
            this.description = paramByteString;
            onChanged();
            return this;
        }

        public boolean hasPrefix() {
            // Bit 0x40 tracks the comment field, which getPrefix reads and setComment writes.
            return (this.bitField & 0x40) == 64;
        }

        public String getPrefix() {
            Object localObject = this.comment;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.comment = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getPrefixBytes() {
            Object localObject = this.comment;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.comment = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setComment(String paramString) {
            if (paramString == null)
                throw new NullPointerException();
            this.bitField |= 64;
            this.comment = paramString;
            onChanged();
            return this;
        }

        public RecordBuilder4 clearComment() {
            // -65 is ~64 and clears bit 0x40 only.
            this.bitField &= -65;
            this.comment = ProfileRecord.getDefaultInstance().getPrefix();
            onChanged();
            return this;
        }

        public RecordBuilder4 setComment(ByteString paramByteString) {
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 64;
            this.comment = paramByteString;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x80 off, so ensureItemsIsMutable
         * must run before any in-place change.
         */
        private List<KeyValueMessage> items = Collections.emptyList();

        private void ensureItemsIsMutable() {
            // With bit 0x80 off, items may be the immutable empty list, a list adopted from
            // another record by mergeFrom, or a list already handed to a built record. It is
            // therefore copied into a new ArrayList before the first write, and the bit then
            // records that the copy is owned here.
            if ((this.bitField & 0x80) != 128) {
                this.items = new ArrayList(this.items);
                this.bitField |= 128;
            }
        }

        public List<KeyValueMessage> getEntriesList() {
            // In list mode callers get an unmodifiable view, so the builder's list cannot be
            // changed from outside; in builder mode the RepeatedFieldBuilder supplies the list.
            if (this.itemsBuilder == null)
                return Collections.unmodifiableList(this.items);
            return this.itemsBuilder.getMessageList();
        }

        public int getEntriesCount() {
            if (this.itemsBuilder == null)
                return this.items.size();
            return this.itemsBuilder.getCount();
        }

        public KeyValueMessage getEntry(int paramInt) {
            // In list mode, an index outside 0..count-1 throws IndexOutOfBoundsException from the
            // list.
            if (this.itemsBuilder == null)
                return (KeyValueMessage) this.items.get(paramInt);
            return (KeyValueMessage) this.itemsBuilder.getMessage(paramInt);
        }

        public RecordBuilder4 setEntry(int paramInt, KeyValueMessage paramKeyValueMessage) {
            // List mode checks for null itself before copying the list; in builder mode the
            // message goes straight to setMessage.
            if (this.itemsBuilder == null) {
                if (paramKeyValueMessage == null)
                    throw new NullPointerException();
                ensureItemsIsMutable();
                this.items.set(paramInt, paramKeyValueMessage);
                onChanged();
                // The list-mode branch returns here when AgentState.flag is zero; the same test
                // closes every list-mode branch below.
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.setMessage(paramInt, paramKeyValueMessage);
            return this;
        }

        public RecordBuilder4 setEntry(int paramInt, TextPairBuilder paramBuilder) {
            if (this.itemsBuilder == null) {
                ensureItemsIsMutable();
                // Only the message returned by paramBuilder.build() at call time is stored;
                // paramBuilder itself is not kept.
                this.items.set(paramInt, paramBuilder.build());
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.setMessage(paramInt, paramBuilder.build());
            return this;
        }

        public RecordBuilder4 addEntry(KeyValueMessage paramKeyValueMessage) {
            // Appends at the end. Because of the copy-on-write step, the first add after a merge
            // or a build allocates a fresh ArrayList.
            if (this.itemsBuilder == null) {
                if (paramKeyValueMessage == null)
                    throw new NullPointerException();
                ensureItemsIsMutable();
                this.items.add(paramKeyValueMessage);
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.addMessage(paramKeyValueMessage);
            return this;
        }

        public RecordBuilder4 addEntry(int paramInt, KeyValueMessage paramKeyValueMessage) {
            if (this.itemsBuilder == null) {
                if (paramKeyValueMessage == null)
                    throw new NullPointerException();
                ensureItemsIsMutable();
                // Inserts at paramInt and shifts later entries up. paramInt may equal the current
                // size to append; any value outside 0..size throws IndexOutOfBoundsException.
                this.items.add(paramInt, paramKeyValueMessage);
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.addMessage(paramInt, paramKeyValueMessage);
            return this;
        }

        public RecordBuilder4 addEntry(TextPairBuilder paramBuilder) {
            if (this.itemsBuilder == null) {
                ensureItemsIsMutable();
                this.items.add(paramBuilder.build());
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.addMessage(paramBuilder.build());
            return this;
        }

        public RecordBuilder4 addEntry(int paramInt, TextPairBuilder paramBuilder) {
            if (this.itemsBuilder == null) {
                ensureItemsIsMutable();
                this.items.add(paramInt, paramBuilder.build());
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.addMessage(paramInt, paramBuilder.build());
            return this;
        }

        public RecordBuilder4 addAllItems(Iterable<? extends KeyValueMessage> paramIterable) {
            if (this.itemsBuilder == null) {
                ensureItemsIsMutable();
                // GeneratedMessage.Builder.addAll appends each element of the iterable to the
                // owned list, in iteration order.
                GeneratedMessage.Builder.addAll(paramIterable, this.items);
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.addAllMessages(paramIterable);
            return this;
        }

        public RecordBuilder4 clearItems() {
            // List mode swaps in the shared empty list and clears bit 0x80, so the next write
            // copies again instead of mutating the immutable empty list.
            if (this.itemsBuilder == null) {
                this.items = Collections.emptyList();
                this.bitField &= -129;
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.clear();
            return this;
        }

        public RecordBuilder4 removeItems(int paramInt) {
            if (this.itemsBuilder == null) {
                ensureItemsIsMutable();
                // After ensureItemsIsMutable the list is an ArrayList, so a bad index throws
                // IndexOutOfBoundsException, and entries after paramInt shift down by one.
                this.items.remove(paramInt);
                onChanged();
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.remove(paramInt);
            return this;
        }

        public TextPairBuilder getItemsBuilder(int paramInt) {
            // Switches the list permanently into builder mode through getItemsFieldBuilder; the
            // returned builder edits the entry at paramInt in place.
            return (TextPairBuilder) getItemsFieldBuilder().getBuilder(paramInt);
        }

        public KeyValueMessageOrBuilder getEntryOrBuilder(int paramInt) {
            // Plain-list messages serve as their own OrBuilder view; in builder mode a live
            // builder may come back for that index.
            if (this.itemsBuilder == null) return (KeyValueMessageOrBuilder) this.items.get(paramInt);
            return (KeyValueMessageOrBuilder) this.itemsBuilder.getMessageOrBuilder(paramInt);
        }

        public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
            if (this.itemsBuilder != null) return this.itemsBuilder.getMessageOrBuilderList();
            return Collections.unmodifiableList(this.items);
        }

        public TextPairBuilder addItemsBuilder() {
            // Appends a builder seeded with the KeyValueMessage default instance and, like
            // getItemsBuilder, forces builder mode.
            return (TextPairBuilder) getItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
        }

        public TextPairBuilder addItemsBuilder(int paramInt) {
            return (TextPairBuilder) getItemsFieldBuilder().addBuilder(paramInt, KeyValueMessage.getDefaultInstance());
        }

        public List<TextPairBuilder> getItemsBuilderList() {
            // Also forces builder mode, even if the caller only reads the list.
            return getItemsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
                // Hands the current list to a new RepeatedFieldBuilder, along with whether it is
                // already owned (bit 0x80) so the builder knows whether it may change it in place,
                // the parent for child notifications, and the current isClean() state.
                this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 0x80) == 128, getParentForChildren(), isClean());
                // items is nulled so nothing reads the stale list; from here on, itemsBuilder is
                // the only source of entries.
                this.items = null;
            }
            return this.itemsBuilder;
        }

        @Override
        public RecordBuilder4 clear() {
            // super.clear() resets the state kept by the base class, such as unknown fields,
            // before each string field goes back to an empty String and its bit is cleared in
            // turn, from -2 (bit 0x1) through -65 (bit 0x40).
            super.clear();
            this.name = "";
            this.bitField &= -2;
            this.path = "";
            this.bitField &= -3;
            this.type = "";
            this.bitField &= -5;
            this.value = "";
            this.bitField &= -9;
            this.label = "";
            this.bitField &= -17;
            this.description = "";
            this.bitField &= -33;
            this.comment = "";
            this.bitField &= -65;
            // List mode returns to the shared empty list with ownership cleared; builder mode
            // empties the builder, which stays in use.
            if (this.itemsBuilder == null) {
                this.items = Collections.emptyList();
                this.bitField &= -129;
                if (AgentState.flag == 0) return this;
            }
            this.itemsBuilder.clear();
            return this;
        }

        @Override
        public RecordBuilder4 clone() {
            // Copies by building a partial snapshot and merging it into a fresh builder, so
            // initialization checks are skipped and the copy has no parent.
            return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ProtoDescriptors.getDescriptor31();
        }

        @Override
        public ProfileRecord getDefaultInstanceForType() {
            return ProfileRecord.getDefaultInstance();
        }

        @Override
        public ProfileRecord build() {
            // Differs from buildPartial only in throwing the exception from
            // newUninitializedMessageException when the record reports isInitialized false.
            ProfileRecord localProfileRecord = buildPartial();
            if (!localProfileRecord.isInitialized())
                throw newUninitializedMessageException(localProfileRecord);
            return localProfileRecord;
        }

        @Override
        public ProfileRecord buildPartial() {
            ProfileRecord localProfileRecord = new ProfileRecord(this, null);
            // Each of the seven presence bits that is set is copied into j. Bit 0x80 is left out
            // because it only records list ownership inside the builder: for example, bitField
            // 0x85 gives j = 0x05.
            int i = this.bitField;
            int j = 0;
            if ((i & 0x1) == 1)
                j |= 1;
            // Every field value is passed whether or not its bit is set; only j records presence
            // on the record.
            ProfileRecord.setNameRef(localProfileRecord, this.name);
            if ((i & 0x2) == 2)
                j |= 2;
            ProfileRecord.setTitleRef(localProfileRecord, this.path);
            if ((i & 0x4) == 4)
                j |= 4;
            ProfileRecord.setDescriptionRef(localProfileRecord, this.type);
            if ((i & 0x8) == 8)
                j |= 8;
            ProfileRecord.setCategoryRef(localProfileRecord, this.value);
            if ((i & 0x10) == 16)
                j |= 16;
            ProfileRecord.setModeRef(localProfileRecord, this.label);
            if ((i & 0x20) == 32)
                j |= 32;
            ProfileRecord.setFilterRef(localProfileRecord, this.description);
            if ((i & 0x40) == 64)
                j |= 64;
            ProfileRecord.setPrefixRef(localProfileRecord, this.comment);
            if (this.itemsBuilder == null) {
                if ((0x80 & this.bitField) == 128) {
                    // The owned list is wrapped as unmodifiable and ownership is dropped before it
                    // is shared with the record. A later edit through this builder then goes
                    // through ensureItemsIsMutable and copies, leaving the built record's list
                    // untouched.
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField &= -129;
                }
                ProfileRecord.setEntries(localProfileRecord, this.items);
                if (AgentState.flag == 0) {
                    ProfileRecord.setBitField(localProfileRecord, j);
                    onBuilt();
                    return localProfileRecord;
                }
            }
            // In builder mode the RepeatedFieldBuilder produces the list handed to the record.
            ProfileRecord.setEntries(localProfileRecord, this.itemsBuilder.build());
            ProfileRecord.setBitField(localProfileRecord, j);
            onBuilt();
            return localProfileRecord;
        }

        @Override
        public RecordBuilder4 mergeFrom(Message paramMessage) {
            // Any other message type falls back to the generic merge in the superclass.
            if ((paramMessage instanceof ProfileRecord))
                return mergeFrom((ProfileRecord) paramMessage);
            super.mergeFrom(paramMessage);
            return this;
        }

        public RecordBuilder4 mergeFrom(ProfileRecord paramProfileRecord) {
            int i = AgentState.flag;
            // Merging the default instance returns at once, without touching fields or unknown
            // fields.
            if (paramProfileRecord == ProfileRecord.getDefaultInstance()) return this;
            // Each field present on the source overwrites this builder's value and sets its bit;
            // fields absent on the source leave this builder's value as it was.
            if (paramProfileRecord.hasName()) {
                this.bitField |= 1;
                this.name = ProfileRecord.getNameRef(paramProfileRecord);
                onChanged();
            }
            if (paramProfileRecord.hasTitle()) {
                this.bitField |= 2;
                this.path = ProfileRecord.getTitleRef(paramProfileRecord);
                onChanged();
            }
            if (paramProfileRecord.hasDescription()) {
                this.bitField |= 4;
                this.type = ProfileRecord.getDescriptionRef(paramProfileRecord);
                onChanged();
            }
            if (paramProfileRecord.hasCategory()) {
                this.bitField |= 8;
                this.value = ProfileRecord.getCategoryRef(paramProfileRecord);
                onChanged();
            }
            if (paramProfileRecord.hasMode()) {
                this.bitField |= 16;
                this.label = ProfileRecord.getModeRef(paramProfileRecord);
                onChanged();
            }
            if (paramProfileRecord.hasFilter()) {
                this.bitField |= 32;
                this.description = ProfileRecord.getFilterRef(paramProfileRecord);
                onChanged();
            }
            if (paramProfileRecord.hasPrefix()) {
                this.bitField |= 64;
                this.comment = ProfileRecord.getPrefixRef(paramProfileRecord);
                onChanged();
            }
            if (this.itemsBuilder == null) {
                // An empty source list leaves the entries alone, and only unknown fields are
                // merged.
                if (ProfileRecord.getEntries(paramProfileRecord).isEmpty()) {
                    mergeUnknownFields(paramProfileRecord.getUnknownFields());
                    return this;
                }
                // An empty builder list adopts the source's list by reference with bit 0x80
                // cleared, so the first later write copies it instead of changing the source
                // record; merging 3 entries into 0 shares that 3-entry list.
                if (this.items.isEmpty()) {
                    this.items = ProfileRecord.getEntries(paramProfileRecord);
                    this.bitField &= -129;
                    if (i != 0) {
                        ensureItemsIsMutable();
                    }
                } else {
                    // Otherwise the builder's list is made mutable and the source entries are
                    // appended, so 2 existing entries plus 3 merged ones give 5, in that order.
                    ensureItemsIsMutable();
                    this.items.addAll(ProfileRecord.getEntries(paramProfileRecord));
                }
                onChanged();
                if (i == 0) {
                    mergeUnknownFields(paramProfileRecord.getUnknownFields());
                    return this;
                }
            }
            if (!ProfileRecord.getEntries(paramProfileRecord).isEmpty()) {
                // An empty builder is disposed and the source list is adopted as in list mode. A
                // new builder is created only if ProfileRecord.shouldUseFieldBuildersForEntries()
                // is true; otherwise the entries return to plain-list mode.
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = ProfileRecord.getEntries(paramProfileRecord);
                    this.bitField &= -129;
                    this.itemsBuilder = (ProfileRecord.shouldUseFieldBuildersForEntries() ? getItemsFieldBuilder() : null);
                } else {
                    // A non-empty builder appends the source messages after its own.
                    this.itemsBuilder.addAllMessages(ProfileRecord.getEntries(paramProfileRecord));
                }
            }
            // Every path past the default-instance check merges the source's unknown fields
            // exactly once.
            mergeUnknownFields(paramProfileRecord.getUnknownFields());
            return this;
        }


        public final boolean isInitialized() {
            int i = AgentState.flag;
            // Only entries are checked, so the string fields never make the builder uninitialized,
            // and with no entries the result is true.
            for (int j = 0; j < getEntriesCount(); j++) {
                if (!getEntry(j).isInitialized()) return false;
                if (i != 0)
                    break;
            }
            return true;
        }

        @Override
        public RecordBuilder4 mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            Object localObject = null;
            try {
                // Parses into a separate ProfileRecord through ProfileRecord.PARSER, then merges
                // that record into this builder.
                localObject = (ProfileRecord) ProfileRecord.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
            } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                // On a parse error the partly read message is recovered from the exception, and
                // the finally block merges it before the exception propagates, so fields read
                // before the error stay in the builder.
                localObject = (ProfileRecord) localInvalidProtocolBufferException.getUnfinishedMessage();
                throw localInvalidProtocolBufferException;
            } finally {
                // Null when parsing failed without a partial message; nothing is merged then.
                if (localObject != null)
                    mergeFrom((ProfileRecord) localObject);
            }
            return this;
        }

        public boolean hasName() {
            // Bit 0x1 tracks the name field, which getName reads and setName writes.
            return (this.bitField & 0x1) == 1;
        }

        public String getName() {
            Object localObject = this.name;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.name = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getNameBytes() {
            Object localObject = this.name;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.name = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setName(String paramString) {
            if (paramString == null)
                throw new NullPointerException();
            this.bitField |= 1;
            this.name = paramString;
            onChanged();
            return this;
        }

        public RecordBuilder4 clearName() {
            // -2 is ~1 and clears bit 0x1 only: a mask of 0x03 becomes 0x02.
            this.bitField &= -2;
            this.name = ProfileRecord.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public RecordBuilder4 setName(ByteString paramByteString) {
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 1;
            this.name = paramByteString;
            onChanged();
            return this;
        }

        public boolean hasTitle() {
            // Bit 0x2 tracks the path field, which getTitle reads and setPath writes.
            return (this.bitField & 0x2) == 2;
        }

        public String getTitle() {
            Object localObject = this.path;
            if (!(localObject instanceof String)) {
                localObject = ((ByteString) localObject).toStringUtf8();
                this.path = localObject;
                return (String) localObject;
            }
            return (String) localObject;
        }

        public ByteString getTitleBytes() {
            Object localObject = this.path;
            if ((localObject instanceof String)) {
                localObject = ByteString.copyFromUtf8((String) localObject);
                this.path = localObject;
                return (ByteString) localObject;
            }
            return (ByteString) localObject;
        }

        public RecordBuilder4 setPath(String paramString) {
            if (paramString == null)
                throw new NullPointerException();
            this.bitField |= 2;
            this.path = paramString;
            onChanged();
            return this;
        }

        public RecordBuilder4 clearPath() {
            // -3 is ~2 and clears bit 0x2 only.
            this.bitField &= -3;
            this.path = ProfileRecord.getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        public RecordBuilder4 setPath(ByteString paramByteString) {
            if (paramByteString == null)
                throw new NullPointerException();
            this.bitField |= 2;
            this.path = paramByteString;
            onChanged();
            return this;
        }

        static RecordBuilder4 newBuilderInstance() {
            // Package-level entry to the private factory; the returned builder has no parent.
            return create();
        }

        // Accessor constructor; the marker argument is unused.
        RecordBuilder4(Object parent, BuilderTag marker) {
            this(parent);
        }
    }
