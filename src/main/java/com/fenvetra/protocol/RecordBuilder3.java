/*
 * Builds Report protobuf messages: callers set, clear or merge fields here, and buildPartial or
 * build then copies them into a new Report. The int mask bits records which optional fields are
 * present, and at bits 32 and 4096 whether the ids and items lists are private mutable copies
 * rather than shared lists. Text fields hold either a String or a ByteString and switch between
 * the two on read, caching the result. The config, extra and item messages and the items list can
 * move from a plain field to a protobuf field builder; after that the plain field is null and all
 * reads and writes go through the builder.
 */
package com.fenvetra.protocol;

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
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder3 extends GeneratedMessage.Builder<RecordBuilder3> implements SessionOrBuilder3 {
   /**
    * Bit layout: 1 id, 2 name, 4 path, 8 label, 16 config, 32 ids list is a private copy, 64
    * extra, 128 enabled, 256 timestamp, 512 title, 1024 summary, 2048 item, 4096 items list is a
    * private copy. Bits 32 and 4096 record mutability, not presence.
    */
   private int bits;
   private long id;
   /**
    * Holds a String or a ByteString; getTitle and getTitleBytes convert between the two and store
    * the converted value back here.
    */
   private Object name;
   private Object path;
   private Object label;
   private PageList config;
   /**
    * Null until configFieldBuilder runs; once it is created, config is set to null and this
    * builder holds the value.
    */
   private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> configBuilder;
   /**
    * Starts as a shared immutable list (the empty list or another Report's list) and is copied
    * into an ArrayList by ensureIdsIsMutable before the first write.
    */
   private List<Long> ids;
   private PageList extra;
   private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> extraBuilder;
   private boolean enabled;
   private long timestamp;
   private Object title;
   private Object summary;
   private ProbeEvent item;
   /**
    * Works like configBuilder, but for item.
    */
   private SingleFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> itemBuilder;
   /**
    * Shared until ensureItemsIsMutable copies it; null once itemsBuilder exists.
    */
   private List<ProbeEvent> items;
   private RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> itemsBuilder;

   /**
    * Returns the same descriptor as getDescriptorForType, so static and instance reflection agree.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getReportDescriptor();
   }

   /**
    * Reflection accessor table tying the Report descriptor's fields to Report and to this builder
    * class; the base builder uses it for generic field access.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors4.getReportFieldAccessorTable().ensureFieldAccessorsInitialized(Report.class, RecordBuilder3.class);
   }

   /**
    * Defaults match an empty Report: empty strings, the default PageList and ProbeEvent, and
    * shared empty lists with their mutability bits clear.
    */
   private RecordBuilder3() {
      this.name = "";
      this.path = "";
      this.label = "";
      this.config = PageList.getDefaultInstance();
      this.ids = Collections.emptyList();
      this.extra = PageList.getDefaultInstance();
      this.title = "";
      this.summary = "";
      this.item = ProbeEvent.getDefaultInstance();
      this.items = Collections.emptyList();
      // When Report.fieldBuildersEnabled() is true, the nested builders are created eagerly. The plain
      // fields are then nulled, and all later access goes through the builders.
      this.maybeForceBuilderInitialization();
   }

   /**
    * Takes the same defaults as the no-argument constructor, but hands the base builder a parent
    * wrapped by BuilderParents.parent.
    */
   private RecordBuilder3(Object parent) {
      super(BuilderParents.parent(parent));
      this.name = "";
      this.path = "";
      this.label = "";
      this.config = PageList.getDefaultInstance();
      this.ids = Collections.emptyList();
      this.extra = PageList.getDefaultInstance();
      this.title = "";
      this.summary = "";
      this.item = ProbeEvent.getDefaultInstance();
      this.items = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * Creating each field builder seeds it with the current plain value and then nulls that field,
    * so this must run after the defaults are assigned.
    */
   private void maybeForceBuilderInitialization() {
      if (Report.fieldBuildersEnabled()) {
         this.configFieldBuilder();
         this.extraFieldBuilder();
         this.itemFieldBuilder();
         this.itemsFieldBuilder();
      }

   }

   private static RecordBuilder3 create() {
      return new RecordBuilder3();
   }

   /**
    * Resets every field to its default and drops its presence bit. Each mask is the complement of
    * one bit, for example -2 is ~1 and -17 is ~16. Existing field builders are kept and cleared,
    * not discarded, so the builder mode of each field survives a clear.
    */
   @Override
   public RecordBuilder3 clear() {
      int flag = AgentState.builderFlag;
      super.clear();
      this.id = 0L;
      this.bits &= -2;
      this.name = "";
      this.bits &= -3;
      this.path = "";
      this.bits &= -5;
      this.label = "";
      this.bits &= -9;
      if (this.configBuilder == null) {
         this.config = PageList.getDefaultInstance();
         if (flag != 0) {
            this.configBuilder.clear();
         }
      } else {
         this.configBuilder.clear();
      }

      // Clears the config presence bit. ids then goes back to the shared empty list with bit 32
      // cleared, so the next add copies it first.
      this.bits &= -17;
      this.ids = Collections.emptyList();
      this.bits &= -33;
      if (this.extraBuilder == null) {
         this.extra = PageList.getDefaultInstance();
         if (flag != 0) {
            this.extraBuilder.clear();
         }
      } else {
         this.extraBuilder.clear();
      }

      this.bits &= -65;
      this.enabled = false;
      this.bits &= -129;
      this.timestamp = 0L;
      this.bits &= -257;
      this.title = "";
      this.bits &= -513;
      this.summary = "";
      this.bits &= -1025;
      if (this.itemBuilder == null) {
         this.item = ProbeEvent.getDefaultInstance();
         if (flag != 0) {
            this.itemBuilder.clear();
         }
      } else {
         this.itemBuilder.clear();
      }

      this.bits &= -2049;
      // In list mode the list and its mutability bit 4096 are reset; when itemsBuilder exists, the
      // builder itself is cleared.
      if (this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bits &= -4097;
         if (flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   /**
    * Copies by building a partial Report and merging it into a fresh builder. buildPartial first
    * freezes the lists, so both builders then hold read-only lists and each copies before its next
    * write.
    */
   @Override
   public RecordBuilder3 clone() {
      return create().mergeFromRecord(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors4.getReportDescriptor();
   }

   @Override
   public Report getDefaultInstanceForType() {
      return Report.getDefaultInstance();
   }

   /**
    * Same result as buildPartial, but throws the base class's uninitialized-message exception when
    * the built Report reports isInitialized() as false.
    */
   @Override
   public Report build() {
      Report result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies every field into a new Report through its static setters, whether or not the field is
    * set. It also translates presence bits into the Report layout, which has no ids mutability
    * bit. Bits 1 to 16 keep their value; bits 64 to 2048 each move down one position. Example: a
    * builder with id and title set has bits 513 (1 and 512), and the Report gets 257 (1 and 256).
    */
   @Override
   public Report buildPartial() {
      int flag = AgentState.builderFlag;
      Report result = new Report(this, null);
      int fromBits = this.bits;
      int toBits = 0;
      if ((fromBits & 1) == 1) {
         toBits |= 1;
      }

      // Unset fields still hold their defaults, so copying the value here without checking its bit
      // is harmless; only toBits decides presence.
      Report.setValue2(result, this.id);
      if ((fromBits & 2) == 2) {
         toBits |= 2;
      }

      Report.setText13(result, this.name);
      if ((fromBits & 4) == 4) {
         toBits |= 4;
      }

      Report.setText3(result, this.path);
      if ((fromBits & 8) == 8) {
         toBits |= 8;
      }

      Report.setText4(result, this.label);
      if ((fromBits & 16) == 16) {
         toBits |= 16;
      }

      if (this.configBuilder == null) {
         Report.setPageList5(result, this.config);
         if (flag != 0) {
            Report.setPageList5(result, (PageList)this.configBuilder.build());
         }
      } else {
         Report.setPageList5(result, (PageList)this.configBuilder.build());
      }

      // Freezes the ids list and clears bit 32 so the Report and the builder share it read-only. A
      // later addIds copies it first, and the built Report is left unchanged.
      if ((this.bits & 32) == 32) {
         this.ids = Collections.unmodifiableList(this.ids);
         this.bits &= -33;
      }

      // The list is handed over with no presence bit, because repeated fields carry none.
      Report.setValues6(result, this.ids);
      if ((fromBits & 64) == 64) {
         toBits |= 32;
      }

      if (this.extraBuilder == null) {
         Report.setPageList7(result, this.extra);
         if (flag != 0) {
            Report.setPageList7(result, (PageList)this.extraBuilder.build());
         }
      } else {
         Report.setPageList7(result, (PageList)this.extraBuilder.build());
      }

      if ((fromBits & 128) == 128) {
         toBits |= 64;
      }

      Report.setFlag8(result, this.enabled);
      if ((fromBits & 256) == 256) {
         toBits |= 128;
      }

      Report.setValue9(result, this.timestamp);
      if ((fromBits & 512) == 512) {
         toBits |= 256;
      }

      Report.setText10(result, this.title);
      if ((fromBits & 1024) == 1024) {
         toBits |= 512;
      }

      Report.setText11(result, this.summary);
      if ((fromBits & 2048) == 2048) {
         toBits |= 1024;
      }

      if (this.itemBuilder == null) {
         Report.setProbeEvent12(result, this.item);
         if (flag != 0) {
            Report.setProbeEvent12(result, (ProbeEvent)this.itemBuilder.build());
         }
      } else {
         Report.setProbeEvent12(result, (ProbeEvent)this.itemBuilder.build());
      }

      // Freezes items the same way as ids when no itemsBuilder exists; with a builder, the builder
      // produces the list.
      if (this.itemsBuilder == null) {
         if ((this.bits & 4096) == 4096) {
            this.items = Collections.unmodifiableList(this.items);
            this.bits &= -4097;
         }

         Report.setProbeEvents14(result, this.items);
         if (flag != 0) {
            Report.setProbeEvents14(result, this.itemsBuilder.build());
         }
      } else {
         Report.setProbeEvents14(result, this.itemsBuilder.build());
      }

      // Only the translated presence bits go to the Report; onBuilt then tells the base builder
      // that a message was built from its current state.
      Report.setBitField0(result, toBits);
      this.onBuilt();
      return result;
   }

   @Override
   public RecordBuilder3 mergeFrom(Message that) {
      if (that instanceof Report) {
         return this.mergeFromRecord((Report)that);
      } else {
         super.mergeFrom(that);
         return this;
      }
   }

   /**
    * Copies only fields that are present in that. Scalars and strings overwrite, nested messages
    * merge, and lists append. Merging the default instance returns at once with nothing changed,
    * including unknown fields.
    */
   public RecordBuilder3 mergeFromRecord(Report that) {
      int flag = AgentState.builderFlag;
      if (that == Report.getDefaultInstance()) {
         return this;
      } else {
         if (that.hasValue2()) {
            this.setId(that.getValue2());
         }

         // Takes the raw stored form (String or ByteString) so that no UTF-8 conversion happens
         // during a merge.
         if (that.hasText13()) {
            this.bits |= 2;
            this.name = Report.getRawText13(that);
            this.onChanged();
         }

         if (that.hasText3()) {
            this.bits |= 4;
            this.path = Report.getRawText3(that);
            this.onChanged();
         }

         if (that.hasText4()) {
            this.bits |= 8;
            this.label = Report.getRawText4(that);
            this.onChanged();
         }

         if (that.hasPageList5()) {
            this.mergeConfig(that.getPageList5());
         }

         // If this list is empty, it adopts the other Report's list by reference with bit 32
         // clear, so a later write copies it. Otherwise it copies and appends, for example [1, 2]
         // merged with [3] gives [1, 2, 3].
         if (!Report.getRawValues6(that).isEmpty()) {
            if (this.ids.isEmpty()) {
               this.ids = Report.getRawValues6(that);
               this.bits &= -33;
               if (flag != 0) {
                  this.ensureIdsIsMutable();
               }
            } else {
               this.ensureIdsIsMutable();
               this.ids.addAll(Report.getRawValues6(that));
            }

            this.onChanged();
         }

         if (that.hasPageList7()) {
            this.mergeExtra(that.getPageList7());
         }

         if (that.hasFlag8()) {
            this.setEnabled(that.getFlag8());
         }

         if (that.hasValue9()) {
            this.setTimestamp(that.getValue9());
         }

         if (that.hasText10()) {
            this.bits |= 512;
            this.title = Report.getRawText10(that);
            this.onChanged();
         }

         if (that.hasText11()) {
            this.bits |= 1024;
            this.summary = Report.getRawText11(that);
            this.onChanged();
         }

         if (that.hasProbeEvent12()) {
            this.mergeItem(that.getProbeEvent12());
         }

         // In list mode, items follow the same adopt-or-append rule as ids, and unknown fields are
         // merged before returning.
         if (this.itemsBuilder == null) {
            if (Report.getRawProbeEvents14(that).isEmpty()) {
               this.mergeUnknownFields(that.getUnknownFields());
               return this;
            }

            if (this.items.isEmpty()) {
               this.items = Report.getRawProbeEvents14(that);
               this.bits &= -4097;
               if (flag != 0) {
                  this.ensureItemsIsMutable();
               }
            } else {
               this.ensureItemsIsMutable();
               this.items.addAll(Report.getRawProbeEvents14(that));
            }

            this.onChanged();
            if (flag == 0) {
               this.mergeUnknownFields(that.getUnknownFields());
               return this;
            }
         }

         // With an itemsBuilder that holds no elements, the builder is disposed and the other list
         // is adopted; a builder is recreated only when Report.fieldBuildersEnabled() is true. A
         // builder that holds elements appends the other Report's messages instead.
         if (!Report.getRawProbeEvents14(that).isEmpty()) {
            if (this.itemsBuilder.isEmpty()) {
               this.itemsBuilder.dispose();
               this.itemsBuilder = null;
               this.items = Report.getRawProbeEvents14(that);
               this.bits &= -4097;
               this.itemsBuilder = Report.fieldBuildersEnabled() ? this.itemsFieldBuilder() : null;
            } else {
               this.itemsBuilder.addAllMessages(Report.getRawProbeEvents14(that));
            }
         }

         // Unknown fields are merged last, after all known fields.
         this.mergeUnknownFields(that.getUnknownFields());
         return this;
      }
   }

   /**
    * Checks no fields and returns true.
    */
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public RecordBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
      Report parsed = null;

      try {
         parsed = (Report)Report.PARSER.parsePartialFrom(input, extensions);
      } catch (InvalidProtocolBufferException e) {
         parsed = (Report)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsed != null) {
            this.mergeFromRecord(parsed);
         }

      }

      return this;
   }

   /**
    * Presence of id is bit 1.
    */
   public boolean hasId() {
      return (this.bits & 1) == 1;
   }

   public long getId() {
      return this.id;
   }

   public RecordBuilder3 setId(long value) {
      this.bits |= 1;
      this.id = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder3 clearId() {
      this.bits &= -2;
      this.id = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasTitle() {
      return (this.bits & 2) == 2;
   }

   /**
    * Reads the name field. A stored ByteString is decoded as UTF-8 and the String is kept in its
    * place, so repeated calls decode only once.
    */
   public String getTitle() {
      Object value = this.name;
      if (!(value instanceof String)) {
         String text = ((ByteString)value).toStringUtf8();
         this.name = text;
         return text;
      } else {
         return (String)value;
      }
   }

   /**
    * The reverse of getTitle: a stored String is encoded once to UTF-8 and the ByteString replaces
    * it.
    */
   public ByteString getTitleBytes() {
      Object value = this.name;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.name = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   /**
    * A null value throws NullPointerException before any state changes; otherwise presence bit 2
    * is set.
    */
   public RecordBuilder3 setName(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 2;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets name to the default Report's text13 value rather than to a literal, and clears bit 2.
    */
   public RecordBuilder3 clearName() {
      this.bits &= -3;
      this.name = Report.getDefaultInstance().getText13();
      this.onChanged();
      return this;
   }

   /**
    * Stores the ByteString as given; no UTF-8 check is made here, and decoding happens only on
    * getTitle.
    */
   public RecordBuilder3 setNameBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 2;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasOwner() {
      return (this.bits & 4) == 4;
   }

   /**
    * Reads the path field, decoding a ByteString and caching the String like getTitle.
    */
   public String getOwner() {
      Object value = this.path;
      if (!(value instanceof String)) {
         String text = ((ByteString)value).toStringUtf8();
         this.path = text;
         return text;
      } else {
         return (String)value;
      }
   }

   /**
    * Encodes and caches path as a ByteString.
    */
   public ByteString getOwnerBytes() {
      Object value = this.path;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.path = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   /**
    * Rejects null; sets presence bit 4.
    */
   public RecordBuilder3 setPath(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 4;
         this.path = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets path from the default Report's text3 value and clears bit 4.
    */
   public RecordBuilder3 clearPath() {
      this.bits &= -5;
      this.path = Report.getDefaultInstance().getText3();
      this.onChanged();
      return this;
   }

   public RecordBuilder3 setPathBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 4;
         this.path = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasDescription() {
      return (this.bits & 8) == 8;
   }

   /**
    * Reads the label field, decoding and caching like getTitle.
    */
   public String getDescription() {
      Object value = this.label;
      if (!(value instanceof String)) {
         String text = ((ByteString)value).toStringUtf8();
         this.label = text;
         return text;
      } else {
         return (String)value;
      }
   }

   /**
    * Encodes and caches label as a ByteString.
    */
   public ByteString getDescriptionBytes() {
      Object value = this.label;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.label = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   /**
    * Rejects null; sets presence bit 8.
    */
   public RecordBuilder3 setLabel(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 8;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets label from the default Report's text4 value and clears bit 8.
    */
   public RecordBuilder3 clearLabel() {
      this.bits &= -9;
      this.label = Report.getDefaultInstance().getText4();
      this.onChanged();
      return this;
   }

   public RecordBuilder3 setLabelBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 8;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Presence of config is bit 16.
    */
   public boolean hasStart() {
      return (this.bits & 16) == 16;
   }

   /**
    * Reads from configBuilder when it exists, because config is null at that point.
    */
   public PageList getStart() {
      return this.configBuilder == null ? this.config : (PageList)this.configBuilder.getMessage();
   }

   /**
    * In plain mode a null value throws before anything changes; presence bit 16 is set after the
    * value is stored.
    */
   public RecordBuilder3 setConfig(PageList value) {
      if (this.configBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.config = value;
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.configBuilder.setMessage(value);
         }
      } else {
         this.configBuilder.setMessage(value);
      }

      this.bits |= 16;
      return this;
   }

   /**
    * Builds builderForValue at once, so later changes to that builder do not reach this field.
    */
   public RecordBuilder3 setConfig(RepeatedItemsBuilder builderForValue) {
      if (this.configBuilder == null) {
         this.config = builderForValue.build();
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.configBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.configBuilder.setMessage(builderForValue.build());
      }

      this.bits |= 16;
      return this;
   }

   /**
    * When config is already present and not the default instance, value is merged into a copy of
    * it. Otherwise value simply replaces it. For example, with bit 16 clear, config becomes value
    * unchanged.
    */
   public RecordBuilder3 mergeConfig(PageList value) {
      int flag = AgentState.builderFlag;
      if (this.configBuilder == null) {
         if ((this.bits & 16) == 16 && this.config != PageList.getDefaultInstance()) {
            this.config = PageList.newBuilderFrom(this.config).mergeOther(value).buildPartial();
            if (flag != 0) {
               this.config = value;
            }
         } else {
            this.config = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.configBuilder.mergeFrom(value);
         }
      } else {
         this.configBuilder.mergeFrom(value);
      }

      this.bits |= 16;
      return this;
   }

   /**
    * Resets config or its builder and clears bit 16; the builder, if one exists, is kept.
    */
   public RecordBuilder3 clearConfig() {
      if (this.configBuilder == null) {
         this.config = PageList.getDefaultInstance();
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.configBuilder.clear();
         }
      } else {
         this.configBuilder.clear();
      }

      this.bits &= -17;
      return this;
   }

   /**
    * Marks config present and switches it to builder mode. From then on getStart reads through
    * configBuilder, and edits made on the returned builder show up there.
    */
   public RepeatedItemsBuilder getConfigBuilder() {
      this.bits |= 16;
      this.onChanged();
      return (RepeatedItemsBuilder)this.configFieldBuilder().getBuilder();
   }

   /**
    * Returns the live builder view in builder mode, or the plain message otherwise.
    */
   public ItemListOrBuilder getStartOrBuilder() {
      return this.configBuilder != null ? (ItemListOrBuilder)this.configBuilder.getMessageOrBuilder() : this.config;
   }

   /**
    * Seeds the new builder with the current config, registers this builder's child parent and its
    * clean state, then nulls config so the builder is the only source.
    */
   private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> configFieldBuilder() {
      if (this.configBuilder == null) {
         this.configBuilder = new SingleFieldBuilder(this.config, this.getParentForChildren(), this.isClean());
         this.config = null;
      }

      return this.configBuilder;
   }

   /**
    * Copies only when bit 32 is clear. Example: after buildPartial the Report shares the list; the
    * next addIds copies it into a new ArrayList and sets bit 32, so the Report's list stays
    * unchanged.
    */
   private void ensureIdsIsMutable() {
      if ((this.bits & 32) != 32) {
         this.ids = new ArrayList(this.ids);
         this.bits |= 32;
      }

   }

   /**
    * The view wraps the list object held now; once a copy-on-write replaces that object, the view
    * no longer follows this builder.
    */
   public List<Long> getIdsList() {
      return Collections.unmodifiableList(this.ids);
   }

   public int getIdsCount() {
      return this.ids.size();
   }

   /**
    * Unboxes the stored Long; an out-of-range index throws from List.get.
    */
   public long getIdAt(int index) {
      return (Long)this.ids.get(index);
   }

   /**
    * Copies the list first when it is shared; an out-of-range index throws from List.set.
    */
   public RecordBuilder3 setIds(int index, long value) {
      this.ensureIdsIsMutable();
      this.ids.set(index, value);
      this.onChanged();
      return this;
   }

   public RecordBuilder3 addIds(long value) {
      this.ensureIdsIsMutable();
      this.ids.add(value);
      this.onChanged();
      return this;
   }

   /**
    * Copies the list first when it is shared, then appends through the base builder's static
    * addAll helper.
    */
   public RecordBuilder3 addAllIds(Iterable<? extends Long> values) {
      this.ensureIdsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.ids);
      this.onChanged();
      return this;
   }

   /**
    * Goes back to the shared empty list and clears bit 32, so the next write copies again.
    */
   public RecordBuilder3 clearIds() {
      this.ids = Collections.emptyList();
      this.bits &= -33;
      this.onChanged();
      return this;
   }

   /**
    * Presence of extra is bit 64.
    */
   public boolean hasEnd() {
      return (this.bits & 64) == 64;
   }

   /**
    * Reads from extraBuilder when it exists, because extra is null at that point.
    */
   public PageList getEnd() {
      return this.extraBuilder == null ? this.extra : (PageList)this.extraBuilder.getMessage();
   }

   /**
    * In plain mode a null value throws before anything changes; presence bit 64 is set afterwards.
    */
   public RecordBuilder3 setExtra(PageList value) {
      if (this.extraBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.extra = value;
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.extraBuilder.setMessage(value);
         }
      } else {
         this.extraBuilder.setMessage(value);
      }

      this.bits |= 64;
      return this;
   }

   /**
    * Builds builderForValue at once; later changes to it are not seen here.
    */
   public RecordBuilder3 setExtra(RepeatedItemsBuilder builderForValue) {
      if (this.extraBuilder == null) {
         this.extra = builderForValue.build();
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.extraBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.extraBuilder.setMessage(builderForValue.build());
      }

      this.bits |= 64;
      return this;
   }

   /**
    * Same rule as mergeConfig: merge into a present, non-default extra, otherwise take value as
    * is.
    */
   public RecordBuilder3 mergeExtra(PageList value) {
      int flag = AgentState.builderFlag;
      if (this.extraBuilder == null) {
         if ((this.bits & 64) == 64 && this.extra != PageList.getDefaultInstance()) {
            this.extra = PageList.newBuilderFrom(this.extra).mergeOther(value).buildPartial();
            if (flag != 0) {
               this.extra = value;
            }
         } else {
            this.extra = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.extraBuilder.mergeFrom(value);
         }
      } else {
         this.extraBuilder.mergeFrom(value);
      }

      this.bits |= 64;
      return this;
   }

   /**
    * Resets extra or its builder and clears bit 64.
    */
   public RecordBuilder3 clearExtra() {
      if (this.extraBuilder == null) {
         this.extra = PageList.getDefaultInstance();
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.extraBuilder.clear();
         }
      } else {
         this.extraBuilder.clear();
      }

      this.bits &= -65;
      return this;
   }

   /**
    * Marks extra present and switches it to builder mode for good.
    */
   public RepeatedItemsBuilder getExtraBuilder() {
      this.bits |= 64;
      this.onChanged();
      return (RepeatedItemsBuilder)this.extraFieldBuilder().getBuilder();
   }

   public ItemListOrBuilder getEndOrBuilder() {
      return this.extraBuilder != null ? (ItemListOrBuilder)this.extraBuilder.getMessageOrBuilder() : this.extra;
   }

   /**
    * Seeds the builder with extra and then nulls extra, like configFieldBuilder.
    */
   private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> extraFieldBuilder() {
      if (this.extraBuilder == null) {
         this.extraBuilder = new SingleFieldBuilder(this.extra, this.getParentForChildren(), this.isClean());
         this.extra = null;
      }

      return this.extraBuilder;
   }

   /**
    * Presence of enabled is bit 128.
    */
   public boolean hasActive() {
      return (this.bits & 128) == 128;
   }

   public boolean hasPriority() {
      return this.enabled;
   }

   /**
    * Sets presence bit 128 along with the value.
    */
   public RecordBuilder3 setEnabled(boolean value) {
      this.bits |= 128;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder3 clearEnabled() {
      this.bits &= -129;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   /**
    * Bit 256 is the presence of timestamp.
    */
   public boolean hasEnabled() {
      return (this.bits & 256) == 256;
   }

   /**
    * Returns the timestamp field.
    */
   public long getPriority() {
      return this.timestamp;
   }

   /**
    * Sets presence bit 256 along with the value.
    */
   public RecordBuilder3 setTimestamp(long value) {
      this.bits |= 256;
      this.timestamp = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder3 clearTimestamp() {
      this.bits &= -257;
      this.timestamp = 0L;
      this.onChanged();
      return this;
   }

   /**
    * Presence of title is bit 512.
    */
   public boolean hasPublished() {
      return (this.bits & 512) == 512;
   }

   /**
    * Reads the title field, decoding and caching like getTitle.
    */
   public String getPublishedBy() {
      Object value = this.title;
      if (!(value instanceof String)) {
         String text = ((ByteString)value).toStringUtf8();
         this.title = text;
         return text;
      } else {
         return (String)value;
      }
   }

   /**
    * Encodes and caches title as a ByteString.
    */
   public ByteString getPublishedByBytes() {
      Object value = this.title;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.title = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   public RecordBuilder3 setTitle(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 512;
         this.title = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets title from the default Report's text10 value and clears bit 512.
    */
   public RecordBuilder3 clearTitle() {
      this.bits &= -513;
      this.title = Report.getDefaultInstance().getText10();
      this.onChanged();
      return this;
   }

   public RecordBuilder3 setTitleBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 512;
         this.title = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Presence of summary is bit 1024.
    */
   public boolean hasArchived() {
      return (this.bits & 1024) == 1024;
   }

   /**
    * Reads the summary field, decoding and caching like getTitle.
    */
   public String getArchivedBy() {
      Object value = this.summary;
      if (!(value instanceof String)) {
         String text = ((ByteString)value).toStringUtf8();
         this.summary = text;
         return text;
      } else {
         return (String)value;
      }
   }

   /**
    * Encodes and caches summary as a ByteString.
    */
   public ByteString getArchivedByBytes() {
      Object value = this.summary;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.summary = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   public RecordBuilder3 setSummary(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 1024;
         this.summary = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets summary from the default Report's text11 value and clears bit 1024.
    */
   public RecordBuilder3 clearSummary() {
      this.bits &= -1025;
      this.summary = Report.getDefaultInstance().getText11();
      this.onChanged();
      return this;
   }

   public RecordBuilder3 setSummaryBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 1024;
         this.summary = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Presence of item is bit 2048.
    */
   public boolean hasVisible() {
      return (this.bits & 2048) == 2048;
   }

   /**
    * Returns item, or the message held by itemBuilder in builder mode.
    */
   public ProbeEvent getNote() {
      return this.itemBuilder == null ? this.item : (ProbeEvent)this.itemBuilder.getMessage();
   }

   /**
    * In plain mode a null value throws; presence bit 2048 is set once the value is stored.
    */
   public RecordBuilder3 setItem(ProbeEvent value) {
      if (this.itemBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.item = value;
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.itemBuilder.setMessage(value);
         }
      } else {
         this.itemBuilder.setMessage(value);
      }

      this.bits |= 2048;
      return this;
   }

   /**
    * Builds builderForValue at once; later changes to it are not seen here.
    */
   public RecordBuilder3 setItem(RecordBuilder8 builderForValue) {
      if (this.itemBuilder == null) {
         this.item = builderForValue.build();
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.itemBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.itemBuilder.setMessage(builderForValue.build());
      }

      this.bits |= 2048;
      return this;
   }

   /**
    * A present, non-default item is merged with value through a ProbeEvent builder; otherwise
    * value replaces it.
    */
   public RecordBuilder3 mergeItem(ProbeEvent value) {
      int flag = AgentState.builderFlag;
      if (this.itemBuilder == null) {
         if ((this.bits & 2048) == 2048 && this.item != ProbeEvent.getDefaultInstance()) {
            this.item = ProbeEvent.newBuilder(this.item).mergeFromMessage(value).buildPartial();
            if (flag != 0) {
               this.item = value;
            }
         } else {
            this.item = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.itemBuilder.mergeFrom(value);
         }
      } else {
         this.itemBuilder.mergeFrom(value);
      }

      this.bits |= 2048;
      return this;
   }

   /**
    * Resets item or its builder and clears bit 2048.
    */
   public RecordBuilder3 clearItem() {
      if (this.itemBuilder == null) {
         this.item = ProbeEvent.getDefaultInstance();
         this.onChanged();
         if (AgentState.builderFlag != 0) {
            this.itemBuilder.clear();
         }
      } else {
         this.itemBuilder.clear();
      }

      this.bits &= -2049;
      return this;
   }

   /**
    * Marks item present and moves it to builder mode; reads then go through itemBuilder.
    */
   public RecordBuilder8 getItemBuilder() {
      this.bits |= 2048;
      this.onChanged();
      return (RecordBuilder8)this.itemFieldBuilder().getBuilder();
   }

   public LocationRecordOrBuilder getNoteOrBuilder() {
      return this.itemBuilder != null ? (LocationRecordOrBuilder)this.itemBuilder.getMessageOrBuilder() : this.item;
   }

   /**
    * Seeds the builder with item and then nulls item, so the builder is the only source.
    */
   private SingleFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> itemFieldBuilder() {
      if (this.itemBuilder == null) {
         this.itemBuilder = new SingleFieldBuilder(this.item, this.getParentForChildren(), this.isClean());
         this.item = null;
      }

      return this.itemBuilder;
   }

   /**
    * Copies items into an ArrayList only while bit 4096 is clear, so lists adopted from a Report
    * or frozen by buildPartial are left untouched.
    */
   private void ensureItemsIsMutable() {
      if ((this.bits & 4096) != 4096) {
         this.items = new ArrayList(this.items);
         this.bits |= 4096;
      }

   }

   /**
    * List mode gives a read-only view of the current list; builder mode gives the builder's
    * message list.
    */
   public List<ProbeEvent> getNotesList() {
      return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
   }

   public int getNotesCount() {
      return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
   }

   public ProbeEvent getNotes(int index) {
      return this.itemsBuilder == null ? (ProbeEvent)this.items.get(index) : (ProbeEvent)this.itemsBuilder.getMessage(index);
   }

   /**
    * In list mode a null value throws before the list is copied; the list is then made private and
    * the element replaced. An out-of-range index throws from List.set.
    */
   public RecordBuilder3 setItems(int index, ProbeEvent value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.set(index, value);
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, value);
      return this;
   }

   /**
    * Builds builderForValue at once and stores the result at index.
    */
   public RecordBuilder3 setItems(int index, RecordBuilder8 builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.set(index, builderForValue.build());
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends to the end; in list mode a null value throws before the list is copied.
    */
   public RecordBuilder3 addItems(ProbeEvent value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(value);
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts at index and shifts later elements up by one; for example, inserting at 0 into [a, b]
    * gives [x, a, b].
    */
   public RecordBuilder3 addItems(int index, ProbeEvent value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(index, value);
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, value);
      return this;
   }

   public RecordBuilder3 addItems(RecordBuilder8 builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(builderForValue.build());
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(builderForValue.build());
      return this;
   }

   public RecordBuilder3 addItems(int index, RecordBuilder8 builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(index, builderForValue.build());
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * In list mode the list is made private, then values are appended through the base builder's
    * static addAll helper.
    */
   public RecordBuilder3 addAllItems(Iterable<? extends ProbeEvent> values) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         GeneratedMessage.Builder.addAll(values, this.items);
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addAllMessages(values);
      return this;
   }

   /**
    * List mode goes back to the shared empty list with bit 4096 clear; builder mode clears the
    * builder.
    */
   public RecordBuilder3 clearItems() {
      if (this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bits &= -4097;
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   /**
    * Removes the element at index and shifts later elements down by one; the list is copied first
    * when it is shared.
    */
   public RecordBuilder3 removeItems(int index) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.remove(index);
         this.onChanged();
         if (AgentState.builderFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.remove(index);
      return this;
   }

   /**
    * Moves items into builder mode; from then on the list-mode branches of the other methods are
    * skipped.
    */
   public RecordBuilder8 getItemsBuilder(int index) {
      return (RecordBuilder8)this.itemsFieldBuilder().getBuilder(index);
   }

   /**
    * In list mode the stored ProbeEvent is itself the read view.
    */
   public LocationRecordOrBuilder getNotesOrBuilder(int index) {
      return this.itemsBuilder == null ? (LocationRecordOrBuilder)this.items.get(index) : (LocationRecordOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
   }

   public List<? extends LocationRecordOrBuilder> getNotesOrBuilderList() {
      return this.itemsBuilder != null ? this.itemsBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.items);
   }

   /**
    * Appends a default ProbeEvent and returns its builder; this also moves items into builder
    * mode.
    */
   public RecordBuilder8 addItemsBuilder() {
      return (RecordBuilder8)this.itemsFieldBuilder().addBuilder(ProbeEvent.getDefaultInstance());
   }

   /**
    * Inserts a default ProbeEvent at index and returns its builder.
    */
   public RecordBuilder8 addItemsBuilderAt(int index) {
      return (RecordBuilder8)this.itemsFieldBuilder().addBuilder(index, ProbeEvent.getDefaultInstance());
   }

   public List<RecordBuilder8> getItemsBuilderList() {
      return this.itemsFieldBuilder().getBuilderList();
   }

   /**
    * Passes whether the list is already a private copy (bit 4096), so the field builder knows if
    * it may modify the list directly, then nulls items.
    */
   private RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> itemsFieldBuilder() {
      if (this.itemsBuilder == null) {
         this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bits & 4096) == 4096, this.getParentForChildren(), this.isClean());
         this.items = null;
      }

      return this.itemsBuilder;
   }

   /**
    * Package-level factory that returns a fresh builder with default fields.
    */
   static RecordBuilder3 createBuilder() {
      return create();
   }

   /**
    * Package-visible way to create a builder with a parent, going through the private parent
    * constructor.
    */
   RecordBuilder3(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
