/*
 * Accumulates the fields of a ReportEntry: two strings read back as name and host, and three
 * repeated lists of ReportDefinition, LabeledStringsMessage and KeyValueMessage. Each list is held
 * as a plain list until its RepeatedFieldBuilder is created; after that the plain list is nulled
 * and accessors route through the field builder. The bitField records which strings are set and
 * whether each plain list is a private copy, which gives copy-on-write. buildPartial hands the
 * lists to a new ReportEntry and freezes them, absorb merges another ReportEntry in, and the
 * stream mergeFrom parses one and then absorbs it.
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
import com.google.protobuf.GeneratedMessage.Builder;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class IdentifierBuilder extends Builder<IdentifierBuilder> implements ServiceOrBuilder {
   /**
    * Bit 1 means name (key) is set and bit 2 means host (value) is set; bits 4, 8 and 16 mean
    * items, groups and endpoints are private ArrayList copies this builder may write to. Only bits
    * 1 and 2 are carried into the built message.
    */
   private int bitField;
   /**
    * Name field, stored as either a String or a ByteString; getName and getNameBytes convert it on
    * demand and cache the converted form back here.
    */
   private Object key;
   /**
    * Host field, with the same String or ByteString dual storage as key.
    */
   private Object value;
   /**
    * Plain-list storage for the ReportDefinition entries, null once itemsBuilder exists; it may be
    * a shared or unmodifiable list unless bit 4 is set.
    */
   private List<ReportDefinition> items;
   /**
    * Created lazily by getItemsFieldBuilder; while non-null it holds the entries instead of items.
    */
   private RepeatedFieldBuilder<ReportDefinition, ReportBuilder, EventInfoOrBuilder> itemsBuilder;
   /**
    * Same plain-list scheme as items, guarded by bit 8.
    */
   private List<LabeledStringsMessage> groups;
   private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> groupsBuilder;
   /**
    * Same plain-list scheme as items, guarded by bit 16.
    */
   private List<KeyValueMessage> endpoints;
   private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> endpointsBuilder;

   /**
    * Static descriptor for ReportEntry, the same one getDescriptorForType returns.
    */
   public static final Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor24();
   }

   /**
    * Binds the reflective accessor table to ReportEntry and this builder class on first use, so
    * reflection-based operations in the base builder, such as super.mergeFrom, can read and set
    * fields.
    */
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable24().ensureFieldAccessorsInitialized(ReportEntry.class, IdentifierBuilder.class);
   }

   /**
    * Starts with empty strings and the shared immutable empty lists; because the mutability bits
    * are clear, the first write to any list copies it into an ArrayList.
    */
   private IdentifierBuilder() {
      this.key = "";
      this.value = "";
      this.items = Collections.emptyList();
      this.groups = Collections.emptyList();
      this.endpoints = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * Same empty initial state as the no-argument constructor; the parent is handed to the base
    * builder first.
    */
   private IdentifierBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.key = "";
      this.value = "";
      this.items = Collections.emptyList();
      this.groups = Collections.emptyList();
      this.endpoints = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When ReportEntry.shouldUseFieldBuilders() is true, switches all three lists into
    * field-builder mode at construction instead of on the first nested-builder request.
    */
   private void maybeForceBuilderInitialization() {
      if(ReportEntry.shouldUseFieldBuilders()) {
         this.getItemsFieldBuilder();
         this.getGroupsFieldBuilder();
         this.getEndpointsFieldBuilder();
      }

   }

   private static IdentifierBuilder newBuilder() {
      return new IdentifierBuilder();
   }

   @Override
   public IdentifierBuilder clear() {
      int flag = AgentState.flag;
      super.clear();
      this.key = "";
      this.bitField &= -2;
      this.value = "";
      this.bitField &= -3;
      if(this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bitField &= -5;
         if(flag != 0) {
            this.itemsBuilder.clear();
         }
      } else {
         this.itemsBuilder.clear();
      }

      if(this.groupsBuilder == null) {
         this.groups = Collections.emptyList();
         this.bitField &= -9;
         if(flag != 0) {
            this.groupsBuilder.clear();
         }
      } else {
         this.groupsBuilder.clear();
      }

      if(this.endpointsBuilder == null) {
         this.endpoints = Collections.emptyList();
         this.bitField &= -17;
         if(flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.clear();
      return this;
   }

   @Override
   public IdentifierBuilder clone() {
      // Snapshots this builder with buildPartial and absorbs the result into a fresh builder.
      // buildPartial also freezes this builder's plain lists and clears their bits, so both the
      // original and the clone copy before their next list write instead of sharing a mutable
      // list.
      return newBuilder().absorb(this.buildPartial());
   }

   public Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor24();
   }

   @Override
   public ReportEntry getDefaultInstanceForType() {
      return ReportEntry.getDefaultInstance();
   }

   @Override
   public ReportEntry build() {
      // Throws when the built message reports itself uninitialized; buildPartial returns the same
      // message without this check.
      ReportEntry result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public ReportEntry buildPartial() {
      int flag = AgentState.flag;
      // The ReportEntry constructor takes this builder, and the field values are then pushed in
      // through ReportEntry's static setters.
      ReportEntry result = new ReportEntry(this, null);
      int from_bitField = this.bitField;
      // Only presence bits 1 and 2 are translated, because the list bits describe this builder's
      // storage and mean nothing to the message.
      int to_bitField = 0;
      if((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      // Copied whether or not bit 1 is set, so an unset name carries whatever key currently holds.
      ReportEntry.setName(result, this.key);
      if((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      ReportEntry.setDescription(result, this.value);
      if(this.itemsBuilder == null) {
         if((this.bitField & 4) == 4) {
            // Freezing the list and clearing bit 4 lets the message share it without a copy, and
            // the builder's next edit goes through ensureItemsMutable, which copies first. E.g.
            // add two items, build, then add a third: the built message still has two.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -5;
         }

         ReportEntry.setItems(result, this.items);
         if(flag != 0) {
            ReportEntry.setItems(result, this.itemsBuilder.build());
         }
      } else {
         // In field-builder mode the field builder assembles the list from its messages and nested
         // builders.
         ReportEntry.setItems(result, this.itemsBuilder.build());
      }

      if(this.groupsBuilder == null) {
         if((this.bitField & 8) == 8) {
            this.groups = Collections.unmodifiableList(this.groups);
            this.bitField &= -9;
         }

         ReportEntry.setGroups(result, this.groups);
         if(flag != 0) {
            ReportEntry.setGroups(result, this.groupsBuilder.build());
         }
      } else {
         ReportEntry.setGroups(result, this.groupsBuilder.build());
      }

      if(this.endpointsBuilder == null) {
         if((this.bitField & 16) == 16) {
            this.endpoints = Collections.unmodifiableList(this.endpoints);
            this.bitField &= -17;
         }

         ReportEntry.setEntries(result, this.endpoints);
         if(flag != 0) {
            ReportEntry.setEntries(result, this.endpointsBuilder.build());
         }
      } else {
         ReportEntry.setEntries(result, this.endpointsBuilder.build());
      }

      // Presence bits are set after all fields are in place, and onBuilt then records the build
      // with the base builder.
      ReportEntry.setBitField(result, to_bitField);
      this.onBuilt();
      return result;
   }

   @Override
   public IdentifierBuilder mergeFrom(Message other) {
      // A ReportEntry takes the field-by-field absorb path; any other message falls back to the
      // base builder's reflective merge, which matches fields by descriptor.
      if(other instanceof ReportEntry) {
         return this.absorb((ReportEntry)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Merges in protobuf style: strings that are set overwrite, lists are appended, and unknown
    * fields are merged last. Merging the default instance does nothing; it is detected by
    * identity.
    */
   public IdentifierBuilder absorb(ReportEntry other) {
      int flag = AgentState.flag;
      if(other == ReportEntry.getDefaultInstance()) {
         return this;
      } else {
         // Only fields present in other overwrite, so an unset name in other leaves this builder's
         // name alone.
         if(other.hasName()) {
            this.bitField |= 1;
            this.key = ReportEntry.getNameOf(other);
            this.onChanged();
         }

         // The host presence flag on other guards the copy of its description into value and bit
         // 2.
         if(other.hasHost()) {
            this.bitField |= 2;
            this.value = ReportEntry.getDescriptionOf(other);
            this.onChanged();
         }

         mergeItems: {
            if(this.itemsBuilder == null) {
               if(ReportEntry.getItemsOf(other).isEmpty()) {
                  break mergeItems;
               }

               // An empty local list adopts other's list without copying and clears bit 4, so a
               // later edit copies it first; otherwise the local list is made private and other's
               // entries are appended, e.g. 2 local plus 3 incoming gives 5, local ones first.
               if(this.items.isEmpty()) {
                  this.items = ReportEntry.getItemsOf(other);
                  this.bitField &= -5;
                  if(flag != 0) {
                     this.ensureItemsMutable();
                  }
               } else {
                  this.ensureItemsMutable();
                  this.items.addAll(ReportEntry.getItemsOf(other));
               }

               this.onChanged();
               if(flag == 0) {
                  break mergeItems;
               }
            }

            if(!ReportEntry.getItemsOf(other).isEmpty()) {
               // An empty field builder is disposed so other's list can be adopted without a copy;
               // a new field builder is made only if ReportEntry.shouldUseItemFieldBuilders() asks
               // for one, otherwise the list stays in plain mode.
               if(this.itemsBuilder.isEmpty()) {
                  this.itemsBuilder.dispose();
                  this.itemsBuilder = null;
                  this.items = ReportEntry.getItemsOf(other);
                  this.bitField &= -5;
                  this.itemsBuilder = ReportEntry.shouldUseItemFieldBuilders()?this.getItemsFieldBuilder():null;
               } else {
                  // A non-empty field builder gets the incoming messages appended after its
                  // existing entries.
                  this.itemsBuilder.addAllMessages(ReportEntry.getItemsOf(other));
               }
            }
         }

         mergeGroups: {
            // Groups merge the same way as items, using bit 8 and the groups field builder.
            if(this.groupsBuilder == null) {
               if(ReportEntry.getGroupsOf(other).isEmpty()) {
                  break mergeGroups;
               }

               if(this.groups.isEmpty()) {
                  this.groups = ReportEntry.getGroupsOf(other);
                  this.bitField &= -9;
                  if(flag != 0) {
                     this.ensureGroupsMutable();
                  }
               } else {
                  this.ensureGroupsMutable();
                  this.groups.addAll(ReportEntry.getGroupsOf(other));
               }

               this.onChanged();
               if(flag == 0) {
                  break mergeGroups;
               }
            }

            if(!ReportEntry.getGroupsOf(other).isEmpty()) {
               if(this.groupsBuilder.isEmpty()) {
                  this.groupsBuilder.dispose();
                  this.groupsBuilder = null;
                  this.groups = ReportEntry.getGroupsOf(other);
                  this.bitField &= -9;
                  this.groupsBuilder = ReportEntry.shouldUseGroupFieldBuilders()?this.getGroupsFieldBuilder():null;
               } else {
                  this.groupsBuilder.addAllMessages(ReportEntry.getGroupsOf(other));
               }
            }
         }

         mergeEndpoints: {
            // Endpoints merge the same way, using bit 16; on the message they are read as entries.
            if(this.endpointsBuilder == null) {
               if(ReportEntry.getEntriesOf(other).isEmpty()) {
                  break mergeEndpoints;
               }

               if(this.endpoints.isEmpty()) {
                  this.endpoints = ReportEntry.getEntriesOf(other);
                  this.bitField &= -17;
                  if(flag != 0) {
                     this.ensureEndpointsMutable();
                  }
               } else {
                  this.ensureEndpointsMutable();
                  this.endpoints.addAll(ReportEntry.getEntriesOf(other));
               }

               this.onChanged();
               if(flag == 0) {
                  break mergeEndpoints;
               }
            }

            if(!ReportEntry.getEntriesOf(other).isEmpty()) {
               if(this.endpointsBuilder.isEmpty()) {
                  this.endpointsBuilder.dispose();
                  this.endpointsBuilder = null;
                  this.endpoints = ReportEntry.getEntriesOf(other);
                  this.bitField &= -17;
                  this.endpointsBuilder = ReportEntry.shouldUseEntryFieldBuilders()?this.getEndpointsFieldBuilder():null;
               } else {
                  this.endpointsBuilder.addAllMessages(ReportEntry.getEntriesOf(other));
               }
            }
         }

         // Fields the descriptor does not know are merged too, so they survive the merge.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * A missing name makes the builder uninitialized whatever the lists hold; otherwise the three
    * loops scan routes, tags and endpoints in order and return false at an uninitialized element.
    * Host is not consulted.
    */
   public final boolean isInitialized() {
      int flag = AgentState.flag;
      if(!this.hasName()) {
         return false;
      } else {
         int i = 0;

         while(i < this.getRoutesCount()) {
            if(!this.getRoutes(i).isInitialized()) {
               return false;
            }

            ++i;
            if(flag != 0) {
               break;
            }
         }

         i = 0;

         while(i < this.getTagsCount()) {
            if(!this.getTags(i).isInitialized()) {
               return false;
            }

            ++i;
            if(flag != 0) {
               break;
            }
         }

         i = 0;

         while(i < this.getEndpointsCount()) {
            if(!this.getEndpoints(i).isInitialized()) {
               return false;
            }

            ++i;
            if(flag != 0) {
               break;
            }
         }

         return true;
      }
   }

   @Override
   public IdentifierBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Object parsedMessage = null;

      try {
         parsedMessage = (ReportEntry)ReportEntry.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (ReportEntry)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.absorb((ReportEntry)parsedMessage);
         }

      }

      return this;
   }

   /**
    * Presence comes from bit 1, not from key's content, so a name set explicitly to an empty
    * string still counts as present.
    */
   public boolean hasName() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Decodes a ByteString as UTF-8 and caches the String in key; getNameBytes caches the encoded
    * form instead, so alternating calls convert again each time.
    */
   public String getName() {
      Object ref = this.key;
      if(!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.key = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getNameBytes() {
      Object ref = this.key;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.key = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Sets the name read back by getName and marks bit 1; null is rejected before any state
    * changes.
    */
   public IdentifierBuilder setKey(String requestedPort) {
      if(requestedPort == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.key = requestedPort;
         this.onChanged();
         return this;
      }
   }

   public IdentifierBuilder clearKey() {
      this.bitField &= -2;
      // Restores the default instance's value and clears the presence bit, so hasName returns
      // false again.
      this.key = ReportEntry.getDefaultInstance().getName();
      this.onChanged();
      return this;
   }

   /**
    * Stores the bytes as given; they are decoded only when getName is called.
    */
   public IdentifierBuilder setKeyBytes(ByteString protocol) {
      if(protocol == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.key = protocol;
         this.onChanged();
         return this;
      }
   }

   /**
    * Host presence is bit 2 of the same bitField.
    */
   public boolean hasHost() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Same lazy UTF-8 decode and caching as getName, on the value field.
    */
   public String getHost() {
      Object ref = this.value;
      if(!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.value = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getHostBytes() {
      Object ref = this.value;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.value = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Sets the host read back by getHost and marks bit 2; null throws before anything changes.
    */
   public IdentifierBuilder setValue(String requestedPort) {
      if(requestedPort == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.value = requestedPort;
         this.onChanged();
         return this;
      }
   }

   /**
    * Same reset as clearKey, applied to value and bit 2, so hasHost becomes false.
    */
   public IdentifierBuilder clearValue() {
      this.bitField &= -3;
      this.value = ReportEntry.getDefaultInstance().getHost();
      this.onChanged();
      return this;
   }

   /**
    * The raw bytes are kept undecoded until getHost is called.
    */
   public IdentifierBuilder setValueBytes(ByteString protocol) {
      if(protocol == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.value = protocol;
         this.onChanged();
         return this;
      }
   }

   /**
    * Copy-on-write guard: while bit 4 is clear, items may be the shared empty list, a list adopted
    * from another message or a frozen list given to a built message, so it is copied into a new
    * ArrayList before any write, once per cleared bit.
    */
   private void ensureItemsMutable() {
      if((this.bitField & 4) != 4) {
         this.items = new ArrayList(this.items);
         this.bitField |= 4;
      }

   }

   /**
    * In plain mode the caller gets an unmodifiable wrapper over items, so it cannot bypass the
    * copy-on-write guard.
    */
   public List<ReportDefinition> getRoutesList() {
      return (List)(this.itemsBuilder == null?Collections.unmodifiableList(this.items):this.itemsBuilder.getMessageList());
   }

   /**
    * Counts from whichever storage is active, since items is nulled when itemsBuilder is created.
    */
   public int getRoutesCount() {
      return this.itemsBuilder == null?this.items.size():this.itemsBuilder.getCount();
   }

   public ReportDefinition getRoutes(int index) {
      return (ReportDefinition)(this.itemsBuilder == null?(ReportDefinition)this.items.get(index):(ReportDefinition)this.itemsBuilder.getMessage(index));
   }

   /**
    * In plain mode this rejects null, copies the list if it is still shared, then replaces the
    * element; in field-builder mode the field builder does the replacement.
    */
   public IdentifierBuilder setItems(int index, ReportDefinition value) {
      if(this.itemsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsMutable();
         this.items.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, value);
      return this;
   }

   /**
    * The builder argument is built immediately, so later changes to it do not reach this list.
    */
   public IdentifierBuilder setItems(int index, ReportBuilder builderForValue) {
      if(this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.set(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends after making the list private, so lists shared with built messages stay unchanged.
    */
   public IdentifierBuilder addItems(ReportDefinition value) {
      if(this.itemsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsMutable();
         this.items.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts at index and shifts later elements right; in plain mode index may equal the count,
    * which appends.
    */
   public IdentifierBuilder addItems(int index, ReportDefinition value) {
      if(this.itemsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsMutable();
         this.items.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, value);
      return this;
   }

   public IdentifierBuilder addItems(ReportBuilder builderForValue) {
      if(this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.add(builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(builderForValue.build());
      return this;
   }

   public IdentifierBuilder addItems(int index, ReportBuilder builderForValue) {
      if(this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.add(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends all values in iteration order through the base builder's static addAll helper.
    */
   public IdentifierBuilder addAllItems(Iterable<? extends ReportDefinition> values) {
      if(this.itemsBuilder == null) {
         this.ensureItemsMutable();
         addAll(values, this.items);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Plain mode drops back to the shared empty list and clears bit 4 instead of emptying in place,
    * because the current list may be shared with a built message.
    */
   public IdentifierBuilder clearItems() {
      if(this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bitField &= -5;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   /**
    * Removes one element after making the list private; an out-of-range index throws from the
    * list.
    */
   public IdentifierBuilder removeItems(int index) {
      if(this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.remove(index);
      return this;
   }

   /**
    * Forces field-builder mode so an editable nested builder for the element at index can be
    * returned; its edits appear in this builder's later builds.
    */
   public ReportBuilder getItemsBuilder(int index) {
      return (ReportBuilder)this.getItemsFieldBuilder().getBuilder(index);
   }

   /**
    * Returns the stored message in plain mode, or the field builder's view, which may be a live
    * nested builder.
    */
   public EventInfoOrBuilder getRoutesOrBuilder(int index) {
      return (EventInfoOrBuilder)(this.itemsBuilder == null?(EventInfoOrBuilder)this.items.get(index):(EventInfoOrBuilder)this.itemsBuilder.getMessageOrBuilder(index));
   }

   public List<? extends EventInfoOrBuilder> getRoutesOrBuilderList() {
      return (List)(this.itemsBuilder != null?this.itemsBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.items));
   }

   /**
    * Appends a default ReportDefinition and returns its nested builder, switching the list into
    * field-builder mode.
    */
   public ReportBuilder addItemsBuilder() {
      return (ReportBuilder)this.getItemsFieldBuilder().addBuilder(ReportDefinition.getDefaultInstance());
   }

   public ReportBuilder addItemsBuilder(int index) {
      return (ReportBuilder)this.getItemsFieldBuilder().addBuilder(index, ReportDefinition.getDefaultInstance());
   }

   public List<ReportBuilder> getItemsBuilderList() {
      return this.getItemsFieldBuilder().getBuilderList();
   }

   /**
    * Switch into field-builder mode: the current list is handed over, with bit 4 telling the field
    * builder whether it already owns a mutable copy, and items is nulled so later access goes
    * through itemsBuilder. getParentForChildren and isClean link change notification between
    * nested builders and this one.
    */
   private RepeatedFieldBuilder<ReportDefinition, ReportBuilder, EventInfoOrBuilder> getItemsFieldBuilder() {
      if(this.itemsBuilder == null) {
         this.itemsBuilder = new RepeatedFieldBuilder<ReportDefinition, ReportBuilder, EventInfoOrBuilder>(this.items, (this.bitField & 4) == 4, this.getParentForChildren(), this.isClean());
         this.items = null;
      }

      return this.itemsBuilder;
   }

   /**
    * Same copy-on-write guard as ensureItemsMutable, keyed on bit 8.
    */
   private void ensureGroupsMutable() {
      if((this.bitField & 8) != 8) {
         this.groups = new ArrayList(this.groups);
         this.bitField |= 8;
      }

   }

   /**
    * Groups are read back under the name tags, as items are under routes.
    */
   public List<LabeledStringsMessage> getTagsList() {
      return (List)(this.groupsBuilder == null?Collections.unmodifiableList(this.groups):this.groupsBuilder.getMessageList());
   }

   public int getTagsCount() {
      return this.groupsBuilder == null?this.groups.size():this.groupsBuilder.getCount();
   }

   public LabeledStringsMessage getTags(int index) {
      return (LabeledStringsMessage)(this.groupsBuilder == null?(LabeledStringsMessage)this.groups.get(index):(LabeledStringsMessage)this.groupsBuilder.getMessage(index));
   }

   /**
    * Mirrors setItems for the groups list.
    */
   public IdentifierBuilder setGroups(int index, LabeledStringsMessage value) {
      if(this.groupsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureGroupsMutable();
         this.groups.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.setMessage(index, value);
      return this;
   }

   public IdentifierBuilder setGroups(int index, ResourceDescriptorBuilder builderForValue) {
      if(this.groupsBuilder == null) {
         this.ensureGroupsMutable();
         this.groups.set(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   public IdentifierBuilder addGroups(LabeledStringsMessage value) {
      if(this.groupsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureGroupsMutable();
         this.groups.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.addMessage(value);
      return this;
   }

   public IdentifierBuilder addGroups(int index, LabeledStringsMessage value) {
      if(this.groupsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureGroupsMutable();
         this.groups.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.addMessage(index, value);
      return this;
   }

   /**
    * Builds the given ResourceDescriptorBuilder at call time and appends that snapshot.
    */
   public IdentifierBuilder addGroups(ResourceDescriptorBuilder builderForValue) {
      if(this.groupsBuilder == null) {
         this.ensureGroupsMutable();
         this.groups.add(builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.addMessage(builderForValue.build());
      return this;
   }

   public IdentifierBuilder addGroups(int index, ResourceDescriptorBuilder builderForValue) {
      if(this.groupsBuilder == null) {
         this.ensureGroupsMutable();
         this.groups.add(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   public IdentifierBuilder addAllGroups(Iterable<? extends LabeledStringsMessage> values) {
      if(this.groupsBuilder == null) {
         this.ensureGroupsMutable();
         addAll(values, this.groups);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Like clearItems, plain mode resets to the shared empty list and clears bit 8.
    */
   public IdentifierBuilder clearGroups() {
      if(this.groupsBuilder == null) {
         this.groups = Collections.emptyList();
         this.bitField &= -9;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.clear();
      return this;
   }

   public IdentifierBuilder removeGroups(int index) {
      if(this.groupsBuilder == null) {
         this.ensureGroupsMutable();
         this.groups.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.groupsBuilder.remove(index);
      return this;
   }

   public ResourceDescriptorBuilder getGroupsBuilder(int index) {
      return (ResourceDescriptorBuilder)this.getGroupsFieldBuilder().getBuilder(index);
   }

   public ResourceDescriptorOrBuilder getTagsOrBuilder(int index) {
      return (ResourceDescriptorOrBuilder)(this.groupsBuilder == null?(ResourceDescriptorOrBuilder)this.groups.get(index):(ResourceDescriptorOrBuilder)this.groupsBuilder.getMessageOrBuilder(index));
   }

   public List<? extends ResourceDescriptorOrBuilder> getTagsOrBuilderList() {
      return (List)(this.groupsBuilder != null?this.groupsBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.groups));
   }

   /**
    * Appends a default LabeledStringsMessage through the field builder and returns its nested
    * builder.
    */
   public ResourceDescriptorBuilder addGroupsBuilder() {
      return (ResourceDescriptorBuilder)this.getGroupsFieldBuilder().addBuilder(LabeledStringsMessage.getDefaultInstance());
   }

   public ResourceDescriptorBuilder addGroupsBuilder(int index) {
      return (ResourceDescriptorBuilder)this.getGroupsFieldBuilder().addBuilder(index, LabeledStringsMessage.getDefaultInstance());
   }

   public List<ResourceDescriptorBuilder> getGroupsBuilderList() {
      return this.getGroupsFieldBuilder().getBuilderList();
   }

   /**
    * Same switch as getItemsFieldBuilder, passing bit 8 as the ownership flag.
    */
   private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getGroupsFieldBuilder() {
      if(this.groupsBuilder == null) {
         this.groupsBuilder = new RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>(this.groups, (this.bitField & 8) == 8, this.getParentForChildren(), this.isClean());
         this.groups = null;
      }

      return this.groupsBuilder;
   }

   /**
    * Copy-on-write guard for endpoints, keyed on bit 16.
    */
   private void ensureEndpointsMutable() {
      if((this.bitField & 16) != 16) {
         this.endpoints = new ArrayList(this.endpoints);
         this.bitField |= 16;
      }

   }

   /**
    * Read-only view from whichever storage is active.
    */
   public List<KeyValueMessage> getEndpointsList() {
      return (List)(this.endpointsBuilder == null?Collections.unmodifiableList(this.endpoints):this.endpointsBuilder.getMessageList());
   }

   public int getEndpointsCount() {
      return this.endpointsBuilder == null?this.endpoints.size():this.endpointsBuilder.getCount();
   }

   public KeyValueMessage getEndpoints(int index) {
      return (KeyValueMessage)(this.endpointsBuilder == null?(KeyValueMessage)this.endpoints.get(index):(KeyValueMessage)this.endpointsBuilder.getMessage(index));
   }

   public IdentifierBuilder setEndpoints(int index, KeyValueMessage value) {
      if(this.endpointsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureEndpointsMutable();
         this.endpoints.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.setMessage(index, value);
      return this;
   }

   public IdentifierBuilder setEndpoints(int index, TextPairBuilder builderForValue) {
      if(this.endpointsBuilder == null) {
         this.ensureEndpointsMutable();
         this.endpoints.set(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   public IdentifierBuilder addEndpoints(KeyValueMessage value) {
      if(this.endpointsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureEndpointsMutable();
         this.endpoints.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.addMessage(value);
      return this;
   }

   /**
    * Insert-at-index variant; in plain mode index may equal the current count.
    */
   public IdentifierBuilder addEndpoints(int index, KeyValueMessage value) {
      if(this.endpointsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureEndpointsMutable();
         this.endpoints.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.addMessage(index, value);
      return this;
   }

   /**
    * The TextPairBuilder is built at call time, so the stored entry is a snapshot.
    */
   public IdentifierBuilder addEndpoints(TextPairBuilder builderForValue) {
      if(this.endpointsBuilder == null) {
         this.ensureEndpointsMutable();
         this.endpoints.add(builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.addMessage(builderForValue.build());
      return this;
   }

   public IdentifierBuilder addEndpoints(int index, TextPairBuilder builderForValue) {
      if(this.endpointsBuilder == null) {
         this.ensureEndpointsMutable();
         this.endpoints.add(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Bulk append in iteration order, after the copy-on-write guard.
    */
   public IdentifierBuilder addAllEndpoints(Iterable<? extends KeyValueMessage> values) {
      if(this.endpointsBuilder == null) {
         this.ensureEndpointsMutable();
         addAll(values, this.endpoints);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Plain mode resets to the shared empty list and clears bit 16.
    */
   public IdentifierBuilder clearEndpoints() {
      if(this.endpointsBuilder == null) {
         this.endpoints = Collections.emptyList();
         this.bitField &= -17;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.clear();
      return this;
   }

   public IdentifierBuilder removeEndpoints(int index) {
      if(this.endpointsBuilder == null) {
         this.ensureEndpointsMutable();
         this.endpoints.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.endpointsBuilder.remove(index);
      return this;
   }

   /**
    * Forces field-builder mode to return an editable nested builder for the endpoint at index.
    */
   public TextPairBuilder getEndpointsBuilder(int index) {
      return (TextPairBuilder)this.getEndpointsFieldBuilder().getBuilder(index);
   }

   public KeyValueMessageOrBuilder getEndpointsOrBuilder(int index) {
      return (KeyValueMessageOrBuilder)(this.endpointsBuilder == null?(KeyValueMessageOrBuilder)this.endpoints.get(index):(KeyValueMessageOrBuilder)this.endpointsBuilder.getMessageOrBuilder(index));
   }

   public List<? extends KeyValueMessageOrBuilder> getEndpointsOrBuilderList() {
      return (List)(this.endpointsBuilder != null?this.endpointsBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.endpoints));
   }

   /**
    * Appends a default KeyValueMessage and returns its builder for in-place editing.
    */
   public TextPairBuilder addEndpointsBuilder() {
      return (TextPairBuilder)this.getEndpointsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
   }

   public TextPairBuilder addEndpointsBuilder(int index) {
      return (TextPairBuilder)this.getEndpointsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
   }

   public List<TextPairBuilder> getEndpointsBuilderList() {
      return this.getEndpointsFieldBuilder().getBuilderList();
   }

   /**
    * Hands endpoints and its bit-16 ownership flag to a new field builder, then nulls the plain
    * list.
    */
   private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getEndpointsFieldBuilder() {
      if(this.endpointsBuilder == null) {
         this.endpointsBuilder = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(this.endpoints, (this.bitField & 16) == 16, this.getParentForChildren(), this.isClean());
         this.endpoints = null;
      }

      return this.endpointsBuilder;
   }

   /**
    * Package-level factory, since the no-argument constructor is private.
    */
   static IdentifierBuilder create() {
      return newBuilder();
   }

   /**
    * The tag argument is unused; this constructor only forwards parent to the private one.
    */
   IdentifierBuilder(Object parent, BuilderTag tag) {
      this(parent);
   }
}
