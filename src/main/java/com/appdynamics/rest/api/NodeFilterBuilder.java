/*
 * Builds NodeFilter protocol buffer messages one field at a time: two enums that isInitialized
 * requires, two lists of longs, an optional match operator and name, and three repeated lists of
 * StringPairMessage entries. Setters record which fields are present in bitField0, and
 * buildPartial copies the values and a repacked presence mask into a new NodeFilter. After that
 * copy the builder's lists are frozen, so a later edit copies them first and does not change the
 * built message. Each message list starts as a plain list and moves into a RepeatedFieldBuilder
 * when a nested builder is first requested, or at construction when NodeFilter.useFieldBuilders()
 * is true. mergeFrom overlays another NodeFilter, given directly or parsed from a
 * CodedInputStream: it overwrites scalar fields that the other message has set and appends its
 * list entries.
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

public final class NodeFilterBuilder extends GeneratedMessage.Builder<NodeFilterBuilder> implements NodeMatchOrBuilder {
   /**
    * Presence and ownership bits for the builder. 1 means the affected entity type is set, 2 the
    * node type, 16 the match operator and 32 the name. 4, 8, 64, 128 and 256 mean that ids,
    * otherIds, matchers, excludedMatchers and extraMatchers are private ArrayLists that may be
    * edited in place. The negative masks clear single bits; for example -5 equals ~4.
    */
   private int bitField0;
   private RestAPI.NodeAffectedEntities.NodeAffectedEntityType affectedEntityType;
   private RestAPI.NodeType nodeType;
   private List<Long> ids;
   private List<Long> otherIds;
   private RestAPI.StringMatchOperator matchOperator;
   /**
    * Holds the name as either a String or a ByteString. getName and getNameBytes convert it on
    * demand and store the converted form back here, so repeated reads do not convert again.
    */
   private Object stringValue;
   /**
    * Holds the conditions entries while matchersBuilder is null. Once getMatchersFieldBuilder
    * runs, the entries are handed to matchersBuilder and this field is set to null, so exactly one
    * of the two is in use at a time.
    */
   private List<StringPairMessage> matchers;
   /**
    * Non-null only after getMatchersFieldBuilder has run. From then on every conditions accessor
    * reads and writes through it instead of through matchers.
    */
   private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> matchersBuilder;
   /**
    * Holds the filters entries while excludedMatchersBuilder is null. It is handed over and set to
    * null by getExcludedMatchersFieldBuilder.
    */
   private List<StringPairMessage> excludedMatchers;
   private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> excludedMatchersBuilder;
   /**
    * Holds the exclusions entries while extraMatchersBuilder is null. It is handed over and set to
    * null by getExtraMatchersFieldBuilder.
    */
   private List<StringPairMessage> extraMatchers;
   private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> extraMatchersBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor37();
   }

   /**
    * Binds reflective field access to NodeFilter and this builder class, so generic protobuf code
    * can read and write these fields by descriptor.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable37().ensureFieldAccessorsInitialized(NodeFilter.class, NodeFilterBuilder.class);
   }

   /**
    * Starts every field at its default: ALL for both enums, EQUALS for the operator, an empty name
    * and shared empty lists. No presence or ownership bit is set, so the first list edit makes a
    * private ArrayList copy.
    */
   private NodeFilterBuilder() {
      this.affectedEntityType = RestAPI.NodeAffectedEntities.NodeAffectedEntityType.ALL;
      this.nodeType = RestAPI.NodeType.ALL;
      this.ids = Collections.<Long>emptyList();
      this.otherIds = Collections.<Long>emptyList();
      this.matchOperator = RestAPI.StringMatchOperator.EQUALS;
      this.stringValue = "";
      this.matchers = Collections.<StringPairMessage>emptyList();
      this.excludedMatchers = Collections.<StringPairMessage>emptyList();
      this.extraMatchers = Collections.<StringPairMessage>emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * Same defaults as the no-argument constructor. The parent is passed to the superclass after
    * going through BuilderParents.parent, which makes this builder a nested child builder.
    */
   private NodeFilterBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.affectedEntityType = RestAPI.NodeAffectedEntities.NodeAffectedEntityType.ALL;
      this.nodeType = RestAPI.NodeType.ALL;
      this.ids = Collections.<Long>emptyList();
      this.otherIds = Collections.<Long>emptyList();
      this.matchOperator = RestAPI.StringMatchOperator.EQUALS;
      this.stringValue = "";
      this.matchers = Collections.<StringPairMessage>emptyList();
      this.excludedMatchers = Collections.<StringPairMessage>emptyList();
      this.extraMatchers = Collections.<StringPairMessage>emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When NodeFilter.useFieldBuilders() is true, creates all three repeated field builders at
    * once. Accessors then take the builder branch from the start rather than switching later.
    */
   private void maybeForceBuilderInitialization() {
      if(NodeFilter.useFieldBuilders()) {
         this.getMatchersFieldBuilder();
         this.getExcludedMatchersFieldBuilder();
         this.getExtraMatchersFieldBuilder();
      }

   }

   private static NodeFilterBuilder create() {
      return new NodeFilterBuilder();
   }

   /**
    * Resets every field to its default and clears its presence or ownership bit. A repeated field
    * that already has a RepeatedFieldBuilder is emptied through that builder, and the builder is
    * kept. A repeated field without one gets the shared empty list back.
    */
   public NodeFilterBuilder clear() {
      int flag = AgentState.flag;
      super.clear();
      this.affectedEntityType = RestAPI.NodeAffectedEntities.NodeAffectedEntityType.ALL;
      // Each default assignment is paired with clearing its bit. Without that,
      // hasAffectedEntityType and the other presence checks would still report a field as set
      // after the reset.
      this.bitField0 &= -2;
      this.nodeType = RestAPI.NodeType.ALL;
      this.bitField0 &= -3;
      this.ids = Collections.<Long>emptyList();
      this.bitField0 &= -5;
      this.otherIds = Collections.<Long>emptyList();
      this.bitField0 &= -9;
      this.matchOperator = RestAPI.StringMatchOperator.EQUALS;
      this.bitField0 &= -17;
      this.stringValue = "";
      this.bitField0 &= -33;
      if(this.matchersBuilder == null) {
         this.matchers = Collections.<StringPairMessage>emptyList();
         this.bitField0 &= -65;
         if(flag != 0) {
            this.matchersBuilder.clear();
         }
      } else {
         this.matchersBuilder.clear();
      }

      if(this.excludedMatchersBuilder == null) {
         this.excludedMatchers = Collections.<StringPairMessage>emptyList();
         this.bitField0 &= -129;
         if(flag != 0) {
            this.excludedMatchersBuilder.clear();
         }
      } else {
         this.excludedMatchersBuilder.clear();
      }

      if(this.extraMatchersBuilder == null) {
         this.extraMatchers = Collections.<StringPairMessage>emptyList();
         this.bitField0 &= -257;
         if(flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.clear();
      return this;
   }

   /**
    * Copies the builder by building a partial message and merging it into a fresh builder. One
    * side effect is that buildPartial freezes this builder's lists, so this builder's next list
    * edit copies its list before changing it.
    */
   public NodeFilterBuilder clone() {
      return create().mergeFrom(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor37();
   }

   public NodeFilter getDefaultInstanceForType() {
      return NodeFilter.getDefaultInstance();
   }

   /**
    * Same result as buildPartial, but throws if isInitialized fails on the built message. That
    * happens, for example, when the affected entity type or node type was never set.
    */
   public NodeFilter build() {
      NodeFilter result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies each field into a new NodeFilter and translates the builder's presence bits into the
    * message's narrower mask. Builder bits 1 and 2 keep their values, 16 becomes 4 and 32 becomes
    * 8. For example, builder bits 1|16|32 = 49 give a message mask of 1|4|8 = 13. List ownership
    * bits are not carried over; the message always receives the lists themselves.
    */
   public NodeFilter buildPartial() {
      int flag = AgentState.flag;
      NodeFilter result = new NodeFilter(this, null);
      int fromBitField = this.bitField0;
      int toBitField = 0;
      if((fromBitField & 1) == 1) {
         toBitField |= 1;
      }

      NodeFilter.setAffectedEntityType(result, this.affectedEntityType);
      if((this.bitField0 & 2) == 2) {
         toBitField |= 2;
      }

      NodeFilter.setNodeType(result, this.nodeType);
      // Wraps ids as unmodifiable and clears bit 4 before the message takes the list. The message
      // and builder then share a read-only list, and the builder's next addIds or setIds copies it
      // instead of changing the message.
      if((this.bitField0 & 4) == 4) {
         this.ids = Collections.unmodifiableList(this.ids);
         this.bitField0 &= -5;
      }

      NodeFilter.setIds(result, this.ids);
      if((this.bitField0 & 8) == 8) {
         this.otherIds = Collections.unmodifiableList(this.otherIds);
         this.bitField0 &= -9;
      }

      NodeFilter.setOtherIds(result, this.otherIds);
      // The match operator and name move from builder bits 16 and 32 to message bits 4 and 8,
      // because the message mask has no slots for the two id lists.
      if((fromBitField & 16) == 16) {
         toBitField |= 4;
      }

      NodeFilter.setMatchOperator(result, this.matchOperator);
      if((fromBitField & 32) == 32) {
         toBitField |= 8;
      }

      NodeFilter.setName(result, this.stringValue);
      // In list mode the list is frozen and shared, just like ids. In builder mode,
      // matchersBuilder.build() supplies the list.
      if(this.matchersBuilder == null) {
         if((this.bitField0 & 64) == 64) {
            this.matchers = Collections.unmodifiableList(this.matchers);
            this.bitField0 &= -65;
         }

         NodeFilter.setConditions(result, this.matchers);
         if(flag != 0) {
            NodeFilter.setConditions(result, this.matchersBuilder.build());
         }
      } else {
         // With a RepeatedFieldBuilder in use, the list comes from its build(), which leaves the
         // builder in charge of any later edits.
         NodeFilter.setConditions(result, this.matchersBuilder.build());
      }

      if(this.excludedMatchersBuilder == null) {
         if((this.bitField0 & 128) == 128) {
            this.excludedMatchers = Collections.unmodifiableList(this.excludedMatchers);
            this.bitField0 &= -129;
         }

         NodeFilter.setFilters(result, this.excludedMatchers);
         if(flag != 0) {
            NodeFilter.setFilters(result, this.excludedMatchersBuilder.build());
         }
      } else {
         NodeFilter.setFilters(result, this.excludedMatchersBuilder.build());
      }

      if(this.extraMatchersBuilder == null) {
         if((this.bitField0 & 256) == 256) {
            this.extraMatchers = Collections.unmodifiableList(this.extraMatchers);
            this.bitField0 &= -257;
         }

         NodeFilter.setExclusions(result, this.extraMatchers);
         if(flag != 0) {
            NodeFilter.setExclusions(result, this.extraMatchersBuilder.build());
         }
      } else {
         NodeFilter.setExclusions(result, this.extraMatchersBuilder.build());
      }

      // The mask goes in last, after every field, so it reflects exactly the presence bits
      // gathered above.
      NodeFilter.setBitField(result, toBitField);
      // Tells the base builder that a message was built from the current state. Later changes are
      // then reported to a parent builder again through onChanged.
      this.onBuilt();
      return result;
   }

   public NodeFilterBuilder mergeFrom(Message message) {
      // Uses the typed field-by-field merge only for another NodeFilter. Any other Message goes to
      // the generic reflective merge in the superclass.
      return message instanceof NodeFilter?this.mergeFrom((NodeFilter)message):super.mergeFrom(message);
   }

   /**
    * Merges other into this builder. Scalar fields that other has set overwrite this builder's
    * values. Non-empty lists from other are appended to this builder's lists, or shared outright
    * when this builder's list is empty. Unknown fields are merged at the end of every path that
    * gets past the default-instance check.
    */
   public NodeFilterBuilder mergeFrom(NodeFilter other) {
      int flag = AgentState.flag;
      // The default instance has no fields set and empty lists, so merging it would change
      // nothing. The method returns right away without calling onChanged.
      if(other == NodeFilter.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasAffectedEntityType()) {
            this.setAffectedEntityType(other.getAffectedEntityType());
         }

         if(other.hasNodeType()) {
            this.setNodeType(other.getNodeType());
         }

         if(!NodeFilter.idsOf(other).isEmpty()) {
            // When this builder has no ids, it reuses other's list instead of copying it. Bit 4 is
            // cleared so that the next addIds copies the list rather than editing other's list.
            if(this.ids.isEmpty()) {
               this.ids = NodeFilter.idsOf(other);
               this.bitField0 &= -5;
               if(flag != 0) {
                  this.ensureIdsIsMutable();
               }
            } else {
               // Both sides have entries, so the list is made private first and other's ids are
               // appended after the existing ones. For example, [1, 2] merged with [3] gives [1,
               // 2, 3]; duplicate ids are kept, not removed.
               this.ensureIdsIsMutable();
               this.ids.addAll(NodeFilter.idsOf(other));
            }

            this.onChanged();
         }

         if(!NodeFilter.otherIdsOf(other).isEmpty()) {
            if(this.otherIds.isEmpty()) {
               this.otherIds = NodeFilter.otherIdsOf(other);
               this.bitField0 &= -9;
               if(flag != 0) {
                  this.ensureOtherIdsIsMutable();
               }
            } else {
               this.ensureOtherIdsIsMutable();
               this.otherIds.addAll(NodeFilter.otherIdsOf(other));
            }

            this.onChanged();
         }

         if(other.hasMatchOperator()) {
            this.setMatchOperator(other.getMatchOperator());
         }

         // The name is taken in its raw stored form, String or ByteString, so no UTF-8 conversion
         // happens during the merge.
         if(other.hasName()) {
            this.bitField0 |= 32;
            this.stringValue = NodeFilter.nameOf(other);
            this.onChanged();
         }

         // In list mode, the conditions are shared or appended the same way as ids. In builder
         // mode, an empty builder is thrown away and replaced by other's list, and a non-empty
         // builder receives the messages through addAllMessages.
         mergeMatchers: {
            if(this.matchersBuilder == null) {
               if(NodeFilter.conditionsOf(other).isEmpty()) {
                  break mergeMatchers;
               }

               if(this.matchers.isEmpty()) {
                  this.matchers = NodeFilter.conditionsOf(other);
                  this.bitField0 &= -65;
                  if(flag != 0) {
                     this.ensureMatchersIsMutable();
                  }
               } else {
                  this.ensureMatchersIsMutable();
                  this.matchers.addAll(NodeFilter.conditionsOf(other));
               }

               this.onChanged();
               if(flag == 0) {
                  break mergeMatchers;
               }
            }

            if(!NodeFilter.conditionsOf(other).isEmpty()) {
               // An empty field builder is disposed and replaced by other's list, which avoids
               // wrapping each incoming message. A new field builder is created again only when
               // NodeFilter.useConditionsFieldBuilder() asks for one.
               if(this.matchersBuilder.isEmpty()) {
                  this.matchersBuilder.dispose();
                  this.matchersBuilder = null;
                  this.matchers = NodeFilter.conditionsOf(other);
                  this.bitField0 &= -65;
                  this.matchersBuilder = NodeFilter.useConditionsFieldBuilder()?this.getMatchersFieldBuilder():null;
               } else {
                  this.matchersBuilder.addAllMessages(NodeFilter.conditionsOf(other));
               }
            }
         }

         mergeExcludedMatchers: {
            if(this.excludedMatchersBuilder == null) {
               if(NodeFilter.filtersOf(other).isEmpty()) {
                  break mergeExcludedMatchers;
               }

               if(this.excludedMatchers.isEmpty()) {
                  this.excludedMatchers = NodeFilter.filtersOf(other);
                  this.bitField0 &= -129;
                  if(flag != 0) {
                     this.ensureExcludedMatchersIsMutable();
                  }
               } else {
                  this.ensureExcludedMatchersIsMutable();
                  this.excludedMatchers.addAll(NodeFilter.filtersOf(other));
               }

               this.onChanged();
               if(flag == 0) {
                  break mergeExcludedMatchers;
               }
            }

            if(!NodeFilter.filtersOf(other).isEmpty()) {
               if(this.excludedMatchersBuilder.isEmpty()) {
                  this.excludedMatchersBuilder.dispose();
                  this.excludedMatchersBuilder = null;
                  this.excludedMatchers = NodeFilter.filtersOf(other);
                  this.bitField0 &= -129;
                  this.excludedMatchersBuilder = NodeFilter.useFiltersFieldBuilder()?this.getExcludedMatchersFieldBuilder():null;
               } else {
                  this.excludedMatchersBuilder.addAllMessages(NodeFilter.filtersOf(other));
               }
            }
         }

         // Handles the exclusions the same way as the conditions, but returns from inside the
         // branch. Each of those returns merges other's unknown fields first, so no path leaves
         // them out.
         if(this.extraMatchersBuilder == null) {
            if(NodeFilter.exclusionsOf(other).isEmpty()) {
               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }

            if(this.extraMatchers.isEmpty()) {
               this.extraMatchers = NodeFilter.exclusionsOf(other);
               this.bitField0 &= -257;
               if(flag != 0) {
                  this.ensureExtraMatchersIsMutable();
               }
            } else {
               this.ensureExtraMatchersIsMutable();
               this.extraMatchers.addAll(NodeFilter.exclusionsOf(other));
            }

            this.onChanged();
            if(flag == 0) {
               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         if(!NodeFilter.exclusionsOf(other).isEmpty()) {
            if(this.extraMatchersBuilder.isEmpty()) {
               this.extraMatchersBuilder.dispose();
               this.extraMatchersBuilder = null;
               this.extraMatchers = NodeFilter.exclusionsOf(other);
               this.bitField0 &= -257;
               this.extraMatchersBuilder = NodeFilter.useExclusionsFieldBuilder()?this.getExtraMatchersFieldBuilder():null;
            } else {
               this.extraMatchersBuilder.addAllMessages(NodeFilter.exclusionsOf(other));
            }
         }

         // Unknown fields from other are merged last, so every known field above has already been
         // applied.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Returns true only if both the affected entity type and the node type have been set
    * explicitly, and every condition, filter and exclusion entry reports itself initialized. A
    * value equal to the default still counts as unset unless a setter or a merge set it.
    */
   public final boolean isInitialized() {
      int flag = AgentState.flag;
      if(!this.hasAffectedEntityType()) {
         return false;
      } else if(!this.hasNodeType()) {
         return false;
      } else {
         for(int conditionIndex = 0; conditionIndex < this.getConditionsCount(); ++conditionIndex) {
            if(!this.getConditions(conditionIndex).isInitialized()) {
               return false;
            }

            if(flag != 0) {
               break;
            }
         }

         for(int filterIndex = 0; filterIndex < this.getFiltersCount(); ++filterIndex) {
            if(!this.getFilters(filterIndex).isInitialized()) {
               return false;
            }

            if(flag != 0) {
               break;
            }
         }

         for(int exclusionIndex = 0; exclusionIndex < this.getExclusionsCount(); ++exclusionIndex) {
            if(!this.getExclusions(exclusionIndex).isInitialized()) {
               return false;
            }

            if(flag != 0) {
               break;
            }
         }

         return true;
      }
   }

   /**
    * Parses a partial NodeFilter from the stream and merges it into this builder. The merge sits
    * in the finally block, so it also runs when parsing fails.
    */
   public NodeFilterBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      NodeFilter parsed = null;

      try {
         parsed = (NodeFilter)NodeFilter.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // Takes whatever was parsed before the error and then rethrows. The finally block below
         // merges those fields before the exception leaves this method, so a failed parse can
         // still change the builder.
         parsed = (NodeFilter)e.getUnfinishedMessage();
         throw e;
      } finally {
         // parsed stays null if parsing failed in a way that left no partial message, and in that
         // case nothing is merged.
         if(parsed != null) {
            this.mergeFrom(parsed);
         }

      }

      return this;
   }

   public boolean hasAffectedEntityType() {
      return (this.bitField0 & 1) == 1;
   }

   public RestAPI.NodeAffectedEntities.NodeAffectedEntityType getAffectedEntityType() {
      return this.affectedEntityType;
   }

   /**
    * Null is rejected with NullPointerException before any state changes. On success the value is
    * stored, bit 1 is set and a change is reported.
    */
   public NodeFilterBuilder setAffectedEntityType(RestAPI.NodeAffectedEntities.NodeAffectedEntityType value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.affectedEntityType = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets the value to ALL and clears bit 1. hasAffectedEntityType then returns false, which
    * makes isInitialized and build fail until the value is set again.
    */
   public NodeFilterBuilder clearAffectedEntityType() {
      this.bitField0 &= -2;
      this.affectedEntityType = RestAPI.NodeAffectedEntities.NodeAffectedEntityType.ALL;
      this.onChanged();
      return this;
   }

   public boolean hasNodeType() {
      return (this.bitField0 & 2) == 2;
   }

   public RestAPI.NodeType getNodeType() {
      return this.nodeType;
   }

   /**
    * Rejects null, stores the value and sets bit 2, which isInitialized also requires.
    */
   public NodeFilterBuilder setNodeType(RestAPI.NodeType value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 2;
         this.nodeType = value;
         this.onChanged();
         return this;
      }
   }

   public NodeFilterBuilder clearNodeType() {
      this.bitField0 &= -3;
      this.nodeType = RestAPI.NodeType.ALL;
      this.onChanged();
      return this;
   }

   /**
    * Copy-on-write guard. If bit 4 is clear, the current list may be shared with a message or be
    * the immutable empty list, so it is copied into a new ArrayList before any edit. For example,
    * after buildPartial the first addIds copies the list and the built message keeps the old one.
    */
   private void ensureIdsIsMutable() {
      if((this.bitField0 & 4) != 4) {
         this.ids = new ArrayList(this.ids);
         this.bitField0 |= 4;
      }

   }

   /**
    * Returns a read-only view, so callers cannot bypass the copy-on-write guard and change a list
    * that a built message might share.
    */
   public List<Long> getIdsList() {
      return Collections.unmodifiableList(this.ids);
   }

   public int getIdsCount() {
      return this.ids.size();
   }

   /**
    * Unboxes the element at the index. An out-of-range index throws from the list's get.
    */
   public long getIds(int index) {
      return ((Long)this.ids.get(index)).longValue();
   }

   public NodeFilterBuilder setIds(int index, long value) {
      this.ensureIdsIsMutable();
      this.ids.set(index, Long.valueOf(value));
      this.onChanged();
      return this;
   }

   public NodeFilterBuilder addIds(long value) {
      this.ensureIdsIsMutable();
      this.ids.add(Long.valueOf(value));
      this.onChanged();
      return this;
   }

   /**
    * Appends through the protobuf helper GeneratedMessage.Builder.addAll after making the list
    * private. Elements keep the order in which the Iterable yields them.
    */
   public NodeFilterBuilder addAllIds(Iterable<? extends Long> values) {
      this.ensureIdsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.ids);
      this.onChanged();
      return this;
   }

   /**
    * Points ids back at the shared empty list instead of clearing the current one, because the
    * current list may be shared with a built message.
    */
   public NodeFilterBuilder clearIds() {
      this.ids = Collections.<Long>emptyList();
      this.bitField0 &= -5;
      this.onChanged();
      return this;
   }

   /**
    * Copy-on-write guard for otherIds, using bit 8 the same way ensureIdsIsMutable uses bit 4.
    */
   private void ensureOtherIdsIsMutable() {
      if((this.bitField0 & 8) != 8) {
         this.otherIds = new ArrayList(this.otherIds);
         this.bitField0 |= 8;
      }

   }

   public List<Long> getOtherIdsList() {
      return Collections.unmodifiableList(this.otherIds);
   }

   public int getOtherIdsCount() {
      return this.otherIds.size();
   }

   public long getOtherIds(int index) {
      return ((Long)this.otherIds.get(index)).longValue();
   }

   public NodeFilterBuilder setOtherIds(int index, long value) {
      this.ensureOtherIdsIsMutable();
      this.otherIds.set(index, Long.valueOf(value));
      this.onChanged();
      return this;
   }

   public NodeFilterBuilder addOtherIds(long value) {
      this.ensureOtherIdsIsMutable();
      this.otherIds.add(Long.valueOf(value));
      this.onChanged();
      return this;
   }

   public NodeFilterBuilder addAllOtherIds(Iterable<? extends Long> values) {
      this.ensureOtherIdsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.otherIds);
      this.onChanged();
      return this;
   }

   /**
    * Replaces otherIds with the shared empty list and clears bit 8, so the next edit makes a fresh
    * private copy.
    */
   public NodeFilterBuilder clearOtherIds() {
      this.otherIds = Collections.<Long>emptyList();
      this.bitField0 &= -9;
      this.onChanged();
      return this;
   }

   public boolean hasMatchOperator() {
      return (this.bitField0 & 16) == 16;
   }

   public RestAPI.StringMatchOperator getMatchOperator() {
      return this.matchOperator;
   }

   /**
    * Rejects null, stores the operator and sets bit 16, which buildPartial maps to message bit 4.
    */
   public NodeFilterBuilder setMatchOperator(RestAPI.StringMatchOperator value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 16;
         this.matchOperator = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Clears bit 16 and resets the operator to EQUALS, the same default the constructors use.
    */
   public NodeFilterBuilder clearMatchOperator() {
      this.bitField0 &= -17;
      this.matchOperator = RestAPI.StringMatchOperator.EQUALS;
      this.onChanged();
      return this;
   }

   public boolean hasName() {
      return (this.bitField0 & 32) == 32;
   }

   /**
    * If the stored name is a ByteString, decodes it as UTF-8 and stores the String back in
    * stringValue, so the next call skips decoding. A stored String is returned as it is.
    */
   public String getName() {
      Object current = this.stringValue;
      if(!(current instanceof String)) {
         String decoded = ((ByteString)current).toStringUtf8();
         this.stringValue = decoded;
         return decoded;
      } else {
         return (String)current;
      }
   }

   /**
    * The reverse of getName: a stored String is encoded as UTF-8 once and the ByteString replaces
    * it in stringValue.
    */
   public ByteString getNameBytes() {
      Object current = this.stringValue;
      if(current instanceof String) {
         ByteString encoded = ByteString.copyFromUtf8((String)current);
         this.stringValue = encoded;
         return encoded;
      } else {
         return (ByteString)current;
      }
   }

   /**
    * Sets the name from a String, rejecting null, and sets bit 32. stringValue holds the String
    * until getNameBytes converts it.
    */
   public NodeFilterBuilder setStringValue(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 32;
         this.stringValue = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Clears bit 32 and takes the default name from the default NodeFilter instance rather than
    * from a literal in this class.
    */
   public NodeFilterBuilder clearStringValue() {
      this.bitField0 &= -33;
      this.stringValue = NodeFilter.getDefaultInstance().getName();
      this.onChanged();
      return this;
   }

   /**
    * Stores the bytes as they are, without checking that they are valid UTF-8. Decoding happens
    * only later, when getName is called.
    */
   public NodeFilterBuilder setStringValueBytes(ByteString value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 32;
         this.stringValue = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Copy-on-write guard for matchers, using bit 64. It is only used while matchersBuilder is
    * null; after the hand-off, edits go through the field builder.
    */
   private void ensureMatchersIsMutable() {
      if((this.bitField0 & 64) != 64) {
         this.matchers = new ArrayList(this.matchers);
         this.bitField0 |= 64;
      }

   }

   /**
    * Reads from whichever store is active: a read-only view of matchers in list mode, or the field
    * builder's message list after the switch.
    */
   public List<StringPairMessage> getConditionsList() {
      return this.matchersBuilder == null?Collections.unmodifiableList(this.matchers):this.matchersBuilder.getMessageList();
   }

   public int getConditionsCount() {
      return this.matchersBuilder == null?this.matchers.size():this.matchersBuilder.getCount();
   }

   public StringPairMessage getConditions(int index) {
      return this.matchersBuilder == null?(StringPairMessage)this.matchers.get(index):(StringPairMessage)this.matchersBuilder.getMessage(index);
   }

   /**
    * In list mode, rejects null, makes the list private and replaces the element at the index.
    * When AgentState.flag is zero it returns there. Otherwise the call goes to
    * matchersBuilder.setMessage.
    */
   public NodeFilterBuilder setConditions(int index, StringPairMessage value) {
      if(this.matchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureMatchersIsMutable();
         this.matchers.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.setMessage(index, value);
      return this;
   }

   /**
    * Calls build() on the given nested builder right away and stores the resulting message. Later
    * changes to that nested builder are not seen by this list.
    */
   public NodeFilterBuilder setConditions(int index, KeyValueBuilder builder) {
      if(this.matchersBuilder == null) {
         this.ensureMatchersIsMutable();
         this.matchers.set(index, builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.setMessage(index, builder.build());
      return this;
   }

   /**
    * Appends to the end of the conditions. In list mode, a null value is rejected before the list
    * is copied or changed.
    */
   public NodeFilterBuilder addConditions(StringPairMessage value) {
      if(this.matchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureMatchersIsMutable();
         this.matchers.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.addMessage(value);
      return this;
   }

   public NodeFilterBuilder addConditions(int index, StringPairMessage value) {
      if(this.matchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureMatchersIsMutable();
         this.matchers.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.addMessage(index, value);
      return this;
   }

   public NodeFilterBuilder addConditions(KeyValueBuilder builder) {
      if(this.matchersBuilder == null) {
         this.ensureMatchersIsMutable();
         this.matchers.add(builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.addMessage(builder.build());
      return this;
   }

   public NodeFilterBuilder addConditions(int index, KeyValueBuilder builder) {
      if(this.matchersBuilder == null) {
         this.ensureMatchersIsMutable();
         this.matchers.add(index, builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.addMessage(index, builder.build());
      return this;
   }

   /**
    * Appends every message from values in iteration order, through GeneratedMessage.Builder.addAll
    * in list mode or addAllMessages in builder mode.
    */
   public NodeFilterBuilder addAllConditions(Iterable<? extends StringPairMessage> values) {
      if(this.matchersBuilder == null) {
         this.ensureMatchersIsMutable();
         GeneratedMessage.Builder.addAll(values, this.matchers);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.addAllMessages(values);
      return this;
   }

   /**
    * In list mode, swaps in the shared empty list and clears bit 64 instead of emptying a list
    * that might be shared. In builder mode it empties the field builder.
    */
   public NodeFilterBuilder clearConditions() {
      if(this.matchersBuilder == null) {
         this.matchers = Collections.<StringPairMessage>emptyList();
         this.bitField0 &= -65;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.clear();
      return this;
   }

   /**
    * Removes the entry at the index and shifts later entries down by one. For example, removing
    * index 1 from [a, b, c] gives [a, c].
    */
   public NodeFilterBuilder removeConditions(int index) {
      if(this.matchersBuilder == null) {
         this.ensureMatchersIsMutable();
         this.matchers.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.matchersBuilder.remove(index);
      return this;
   }

   /**
    * Asking for an editable nested builder switches the conditions into field-builder mode for
    * good. Edits to the returned builder then show up in the next buildPartial.
    */
   public KeyValueBuilder getConditionsBuilder(int index) {
      return (KeyValueBuilder)this.getMatchersFieldBuilder().getBuilder(index);
   }

   /**
    * Returns the stored message in list mode, or the field builder's message-or-builder at that
    * index, without forcing a switch to builder mode.
    */
   public ItemOrBuilder getConditionsOrBuilder(int index) {
      return this.matchersBuilder == null?(ItemOrBuilder)this.matchers.get(index):(ItemOrBuilder)this.matchersBuilder.getMessageOrBuilder(index);
   }

   public List<? extends ItemOrBuilder> getConditionsOrBuilderList() {
      return this.matchersBuilder != null?this.matchersBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.matchers);
   }

   /**
    * Adds an entry that starts as StringPairMessage's default instance and returns its builder for
    * editing. Like getConditionsBuilder, it forces field-builder mode.
    */
   public KeyValueBuilder addConditionsBuilder() {
      return (KeyValueBuilder)this.getMatchersFieldBuilder().addBuilder(StringPairMessage.getDefaultInstance());
   }

   public KeyValueBuilder addConditionsBuilder(int index) {
      return (KeyValueBuilder)this.getMatchersFieldBuilder().addBuilder(index, StringPairMessage.getDefaultInstance());
   }

   public List<KeyValueBuilder> getConditionsBuilderList() {
      return this.getMatchersFieldBuilder().getBuilderList();
   }

   /**
    * Creates the field builder on first use and hands it the current list together with its
    * ownership bit. With that bit the field builder can tell whether the list is private or must
    * be copied before editing. matchers is then set to null so the list cannot be edited behind
    * the field builder.
    */
   private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> getMatchersFieldBuilder() {
      if(this.matchersBuilder == null) {
         this.matchersBuilder = new RepeatedFieldBuilder(this.matchers, (this.bitField0 & 64) == 64, this.getParentForChildren(), this.isClean());
         this.matchers = null;
      }

      return this.matchersBuilder;
   }

   /**
    * Copy-on-write guard for excludedMatchers, using bit 128, in the same pattern as the other
    * lists.
    */
   private void ensureExcludedMatchersIsMutable() {
      if((this.bitField0 & 128) != 128) {
         this.excludedMatchers = new ArrayList(this.excludedMatchers);
         this.bitField0 |= 128;
      }

   }

   /**
    * Like getConditionsList, but for the filters list and its own field builder.
    */
   public List<StringPairMessage> getFiltersList() {
      return this.excludedMatchersBuilder == null?Collections.unmodifiableList(this.excludedMatchers):this.excludedMatchersBuilder.getMessageList();
   }

   public int getFiltersCount() {
      return this.excludedMatchersBuilder == null?this.excludedMatchers.size():this.excludedMatchersBuilder.getCount();
   }

   public StringPairMessage getFilters(int index) {
      return this.excludedMatchersBuilder == null?(StringPairMessage)this.excludedMatchers.get(index):(StringPairMessage)this.excludedMatchersBuilder.getMessage(index);
   }

   /**
    * Same two-mode logic as setConditions, applied to excludedMatchers and
    * excludedMatchersBuilder.
    */
   public NodeFilterBuilder setFilters(int index, StringPairMessage value) {
      if(this.excludedMatchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.setMessage(index, value);
      return this;
   }

   public NodeFilterBuilder setFilters(int index, KeyValueBuilder builder) {
      if(this.excludedMatchersBuilder == null) {
         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.set(index, builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.setMessage(index, builder.build());
      return this;
   }

   public NodeFilterBuilder addFilters(StringPairMessage value) {
      if(this.excludedMatchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.addMessage(value);
      return this;
   }

   public NodeFilterBuilder addFilters(int index, StringPairMessage value) {
      if(this.excludedMatchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.addMessage(index, value);
      return this;
   }

   public NodeFilterBuilder addFilters(KeyValueBuilder builder) {
      if(this.excludedMatchersBuilder == null) {
         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.add(builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.addMessage(builder.build());
      return this;
   }

   public NodeFilterBuilder addFilters(int index, KeyValueBuilder builder) {
      if(this.excludedMatchersBuilder == null) {
         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.add(index, builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.addMessage(index, builder.build());
      return this;
   }

   /**
    * Appends all the given filters in iteration order. List mode makes the list private first;
    * builder mode hands the values to addAllMessages.
    */
   public NodeFilterBuilder addAllFilters(Iterable<? extends StringPairMessage> values) {
      if(this.excludedMatchersBuilder == null) {
         this.ensureExcludedMatchersIsMutable();
         GeneratedMessage.Builder.addAll(values, this.excludedMatchers);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Resets the filters the same way clearConditions resets the conditions, clearing bit 128 in
    * list mode.
    */
   public NodeFilterBuilder clearFilters() {
      if(this.excludedMatchersBuilder == null) {
         this.excludedMatchers = Collections.<StringPairMessage>emptyList();
         this.bitField0 &= -129;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.clear();
      return this;
   }

   public NodeFilterBuilder removeFilters(int index) {
      if(this.excludedMatchersBuilder == null) {
         this.ensureExcludedMatchersIsMutable();
         this.excludedMatchers.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.excludedMatchersBuilder.remove(index);
      return this;
   }

   /**
    * Forces the filters into field-builder mode and returns the editable builder at the index.
    */
   public KeyValueBuilder getFiltersBuilder(int index) {
      return (KeyValueBuilder)this.getExcludedMatchersFieldBuilder().getBuilder(index);
   }

   public ItemOrBuilder getFiltersOrBuilder(int index) {
      return this.excludedMatchersBuilder == null?(ItemOrBuilder)this.excludedMatchers.get(index):(ItemOrBuilder)this.excludedMatchersBuilder.getMessageOrBuilder(index);
   }

   public List<? extends ItemOrBuilder> getFiltersOrBuilderList() {
      return this.excludedMatchersBuilder != null?this.excludedMatchersBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.excludedMatchers);
   }

   /**
    * Appends a default-valued filter entry and returns its builder, forcing field-builder mode.
    */
   public KeyValueBuilder addExcludedMatchersBuilder() {
      return (KeyValueBuilder)this.getExcludedMatchersFieldBuilder().addBuilder(StringPairMessage.getDefaultInstance());
   }

   public KeyValueBuilder addFiltersBuilder(int index) {
      return (KeyValueBuilder)this.getExcludedMatchersFieldBuilder().addBuilder(index, StringPairMessage.getDefaultInstance());
   }

   public List<KeyValueBuilder> getExcludedMatchersBuilderList() {
      return this.getExcludedMatchersFieldBuilder().getBuilderList();
   }

   /**
    * Creates the filters field builder on first use, handing over excludedMatchers and bit 128 and
    * then setting the list to null, just like getMatchersFieldBuilder.
    */
   private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> getExcludedMatchersFieldBuilder() {
      if(this.excludedMatchersBuilder == null) {
         this.excludedMatchersBuilder = new RepeatedFieldBuilder(this.excludedMatchers, (this.bitField0 & 128) == 128, this.getParentForChildren(), this.isClean());
         this.excludedMatchers = null;
      }

      return this.excludedMatchersBuilder;
   }

   /**
    * Copy-on-write guard for extraMatchers, using bit 256.
    */
   private void ensureExtraMatchersIsMutable() {
      if((this.bitField0 & 256) != 256) {
         this.extraMatchers = new ArrayList(this.extraMatchers);
         this.bitField0 |= 256;
      }

   }

   /**
    * Reads the exclusions from extraMatchers in list mode, or from extraMatchersBuilder after the
    * switch.
    */
   public List<StringPairMessage> getExclusionsList() {
      return this.extraMatchersBuilder == null?Collections.unmodifiableList(this.extraMatchers):this.extraMatchersBuilder.getMessageList();
   }

   public int getExclusionsCount() {
      return this.extraMatchersBuilder == null?this.extraMatchers.size():this.extraMatchersBuilder.getCount();
   }

   public StringPairMessage getExclusions(int index) {
      return this.extraMatchersBuilder == null?(StringPairMessage)this.extraMatchers.get(index):(StringPairMessage)this.extraMatchersBuilder.getMessage(index);
   }

   /**
    * Same two-mode logic as setConditions, applied to the exclusions list.
    */
   public NodeFilterBuilder setExclusions(int index, StringPairMessage value) {
      if(this.extraMatchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.setMessage(index, value);
      return this;
   }

   public NodeFilterBuilder setExclusions(int index, KeyValueBuilder builder) {
      if(this.extraMatchersBuilder == null) {
         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.set(index, builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.setMessage(index, builder.build());
      return this;
   }

   public NodeFilterBuilder addExclusions(StringPairMessage value) {
      if(this.extraMatchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.addMessage(value);
      return this;
   }

   public NodeFilterBuilder addExclusions(int index, StringPairMessage value) {
      if(this.extraMatchersBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.addMessage(index, value);
      return this;
   }

   public NodeFilterBuilder addExclusions(KeyValueBuilder builder) {
      if(this.extraMatchersBuilder == null) {
         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.add(builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.addMessage(builder.build());
      return this;
   }

   public NodeFilterBuilder addExclusions(int index, KeyValueBuilder builder) {
      if(this.extraMatchersBuilder == null) {
         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.add(index, builder.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.addMessage(index, builder.build());
      return this;
   }

   /**
    * Appends all the given exclusions in iteration order, through the same helper calls as
    * addAllConditions.
    */
   public NodeFilterBuilder addAllExclusions(Iterable<? extends StringPairMessage> values) {
      if(this.extraMatchersBuilder == null) {
         this.ensureExtraMatchersIsMutable();
         GeneratedMessage.Builder.addAll(values, this.extraMatchers);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Clears the exclusions. In list mode it swaps in the shared empty list and clears bit 256; in
    * builder mode it empties the field builder.
    */
   public NodeFilterBuilder clearExtraMatchers() {
      if(this.extraMatchersBuilder == null) {
         this.extraMatchers = Collections.<StringPairMessage>emptyList();
         this.bitField0 &= -257;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.clear();
      return this;
   }

   public NodeFilterBuilder removeExclusions(int index) {
      if(this.extraMatchersBuilder == null) {
         this.ensureExtraMatchersIsMutable();
         this.extraMatchers.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.extraMatchersBuilder.remove(index);
      return this;
   }

   public KeyValueBuilder getExclusionsBuilder(int index) {
      return (KeyValueBuilder)this.getExtraMatchersFieldBuilder().getBuilder(index);
   }

   public ItemOrBuilder getExclusionsOrBuilder(int index) {
      return this.extraMatchersBuilder == null?(ItemOrBuilder)this.extraMatchers.get(index):(ItemOrBuilder)this.extraMatchersBuilder.getMessageOrBuilder(index);
   }

   public List<? extends ItemOrBuilder> getExclusionsOrBuilderList() {
      return this.extraMatchersBuilder != null?this.extraMatchersBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.extraMatchers);
   }

   /**
    * Appends a default-valued exclusion entry and returns its editable builder, which forces
    * field-builder mode.
    */
   public KeyValueBuilder addExtraMatchersBuilder() {
      return (KeyValueBuilder)this.getExtraMatchersFieldBuilder().addBuilder(StringPairMessage.getDefaultInstance());
   }

   public KeyValueBuilder addExclusionsBuilder(int index) {
      return (KeyValueBuilder)this.getExtraMatchersFieldBuilder().addBuilder(index, StringPairMessage.getDefaultInstance());
   }

   public List<KeyValueBuilder> getExtraMatchersBuilderList() {
      return this.getExtraMatchersFieldBuilder().getBuilderList();
   }

   /**
    * Creates the exclusions field builder on first use from extraMatchers and bit 256, then sets
    * the list to null so only the field builder holds the entries.
    */
   private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> getExtraMatchersFieldBuilder() {
      if(this.extraMatchersBuilder == null) {
         this.extraMatchersBuilder = new RepeatedFieldBuilder(this.extraMatchers, (this.bitField0 & 256) == 256, this.getParentForChildren(), this.isClean());
         this.extraMatchers = null;
      }

      return this.extraMatchersBuilder;
   }

   /**
    * Package-level way to get a fresh top-level builder with every field at its default.
    */
   static NodeFilterBuilder access() {
      return create();
   }

   /**
    * The tag is not used; this constructor only forwards the parent to the private constructor
    * that takes a parent.
    */
   NodeFilterBuilder(Object parent, BuilderTag tag) {
      this(parent);
   }
}
