/*
 * Builds ServiceInfo messages in the protobuf GeneratedMessage builder style: setters, mergeInfo
 * and mergeFrom fill private fields, and buildPartial copies them into a new ServiceInfo through
 * its static setters. A single int, bitField, records which optional fields were set and, for each
 * repeated field, whether this builder owns a private, mutable copy of that list. Each of the
 * three repeated message fields lives either in a plain list or, once a nested builder is
 * requested, in a RepeatedFieldBuilder that replaces the list for good. Lists are shared with
 * built or merged messages and copied only on the first write, so the ownership bits must stay
 * accurate whenever a list is swapped.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AttributesOrBuilder so a half-built builder can be read through the same getters as a
 * finished ServiceInfo; the nodes field also uses this class as the builder type for child
 * ServiceInfo elements.
 */
public final class TraceInfoBuilder2 extends GeneratedMessage.Builder<TraceInfoBuilder2> implements AttributesOrBuilder {
   /**
    * Presence bits are 1 title, 2 label, 8 category, 16 path, 32 priority, 64 enabled, 128 limit,
    * 256 offset, 4096 start time and 8192 end time. Bits 4, 512, 1024, 2048 and 16384 instead mark
    * that tags, attributes, nodes, edges and ids hold a list this builder owns and may write to.
    * The negative masks used to clear bits are complements; for example, -5 is ~4.
    */
   private int bitField;
   /**
    * Holds either a String or a ByteString. The getters convert between the two on demand and
    * cache the converted form back here. The value becomes the message's title.
    */
   private Object name;
   /**
    * Label text, kept in the same lazy String or ByteString form as name.
    */
   private Object value;
   /**
    * Starts as the shared LazyStringArrayList.EMPTY. Bit 4 is set only after ensureTagsMutable has
    * replaced it with a private copy, so a shared list is never written to.
    */
   private LazyStringList tags;
   /**
    * Category text, in the lazy String or ByteString form.
    */
   private Object description;
   /**
    * Path text, in the lazy String or ByteString form.
    */
   private Object host;
   /**
    * The scalars port, enabled, timeout and retries are copied into the message as priority,
    * enabled, limit and offset, with builder presence bits 32, 64, 128 and 256.
    */
   private int port;
   private boolean enabled;
   private int timeout;
   private int retries;
   /**
    * List-mode storage for attributes. It becomes null once attributesBuilder takes over, which is
    * why every accessor checks attributesBuilder first.
    */
   private List<Common$NameValuePair> attributes;
   /**
    * Created lazily by getAttributesFieldBuilder. While non-null, it alone holds the attribute
    * elements.
    */
   private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> attributesBuilder;
   /**
    * List-mode storage for the child ServiceInfo messages, with ownership bit 1024. It becomes
    * null in builder mode.
    */
   private List<ServiceInfo> nodes;
   /**
    * Builder mode for children. Its element builders are of this class's own type.
    */
   private RepeatedFieldBuilder<ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder> nodesBuilder;
   /**
    * List-mode storage for the RecordMessage entries, with ownership bit 2048. It becomes null in
    * builder mode.
    */
   private List<RecordMessage> edges;
   private RepeatedFieldBuilder<RecordMessage, TransactionInfoBuilder, EdgeOrBuilder> edgesBuilder;
   /**
    * The start and end times carry builder presence bits 4096 and 8192.
    */
   private long startTime;
   private long endTime;
   /**
    * Boxed ids list, with ownership bit 16384. It starts as the shared immutable empty list.
    */
   private List<Long> ids;

   /**
    * Uses the same ServiceInfo descriptor that getDescriptorForType returns, so static and
    * instance reflection agree.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getServiceInfoDescriptor();
   }

   /**
    * Ties reflective field access to the ServiceInfo message class and this builder class.
    * ensureFieldAccessorsInitialized resolves the accessors the first time the table is used.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getServiceInfoFieldAccessorTable().ensureFieldAccessorsInitialized(ServiceInfo.class, TraceInfoBuilder2.class);
   }

   /**
    * Every string starts empty and every list starts as a shared immutable empty list with its
    * ownership bit clear. The first write to a list therefore copies it into a fresh one.
    */
   private TraceInfoBuilder2() {
      this.name = "";
      this.value = "";
      this.tags = LazyStringArrayList.EMPTY;
      this.description = "";
      this.host = "";
      this.attributes = Collections.emptyList();
      this.nodes = Collections.emptyList();
      this.edges = Collections.emptyList();
      this.ids = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * The value from BuilderParents.parent is passed to the GeneratedMessage.Builder constructor.
    * In protobuf that makes onChanged report this builder's edits to the enclosing builder.
    */
   private TraceInfoBuilder2(Object parent) {
      super(BuilderParents.parent(parent));
      this.name = "";
      this.value = "";
      this.tags = LazyStringArrayList.EMPTY;
      this.description = "";
      this.host = "";
      this.attributes = Collections.emptyList();
      this.nodes = Collections.emptyList();
      this.edges = Collections.emptyList();
      this.ids = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When ServiceInfo.fieldBuildersAlwaysUsed() returns true, all three repeated message fields
    * switch to RepeatedFieldBuilder mode at construction rather than on the first nested-builder
    * request.
    */
   private void maybeForceBuilderInitialization() {
      if (ServiceInfo.fieldBuildersAlwaysUsed()) {
         this.getAttributesFieldBuilder();
         this.getNodesFieldBuilder();
         this.getEdgesFieldBuilder();
      }

   }

   /**
    * Single factory for a parentless builder; clone and newInstance both go through it.
    */
   private static TraceInfoBuilder2 create() {
      return new TraceInfoBuilder2();
   }

   /**
    * Resets every field to its default and drops its bit. For a repeated message field already in
    * builder mode, the RepeatedFieldBuilder is emptied but kept, so clear never switches back to
    * list mode.
    */
   public TraceInfoBuilder2 clear() {
      int runtimeType = AgentState.builderFlag;
      super.clear();
      this.name = "";
      // -2 is ~1 and drops the title presence bit. Each later mask drops the bit of the field
      // reset just before it.
      this.bitField &= -2;
      this.value = "";
      this.bitField &= -3;
      // Tags go back to the shared EMPTY list, so bit 4 must drop as well. Otherwise a later add
      // would write into the shared instance.
      this.tags = LazyStringArrayList.EMPTY;
      this.bitField &= -5;
      this.description = "";
      this.bitField &= -9;
      this.host = "";
      this.bitField &= -17;
      this.port = 0;
      this.bitField &= -33;
      this.enabled = false;
      this.bitField &= -65;
      this.timeout = 0;
      this.bitField &= -129;
      this.retries = 0;
      this.bitField &= -257;
      if (this.attributesBuilder == null) {
         this.attributes = Collections.emptyList();
         this.bitField &= -513;
         if (runtimeType != 0) {
            this.attributesBuilder.clear();
         }
      } else {
         // Builder mode stays; only the builder's contents are removed.
         this.attributesBuilder.clear();
      }

      if (this.nodesBuilder == null) {
         this.nodes = Collections.emptyList();
         this.bitField &= -1025;
         if (runtimeType != 0) {
            this.nodesBuilder.clear();
         }
      } else {
         this.nodesBuilder.clear();
      }

      if (this.edgesBuilder == null) {
         this.edges = Collections.emptyList();
         this.bitField &= -2049;
         if (runtimeType != 0) {
            this.edgesBuilder.clear();
         }
      } else {
         this.edgesBuilder.clear();
      }

      // The times reset to 0 and lose their presence bits, so hasStartTime and hasEndTime report
      // false afterwards.
      this.startTime = 0L;
      this.bitField &= -4097;
      this.endTime = 0L;
      this.bitField &= -8193;
      // Ids go back to the shared empty list and lose ownership bit 16384, so the next add copies
      // first.
      this.ids = Collections.emptyList();
      this.bitField &= -16385;
      return this;
   }

   /**
    * Snapshots this builder through buildPartial and merges the snapshot into a fresh builder.
    * Because buildPartial freezes the owned lists and mergeInfo adopts lists by reference, the
    * source and the clone share those lists until either one writes and copies. Cloning also
    * clears this builder's ownership bits.
    */
   public TraceInfoBuilder2 clone() {
      return create().mergeInfo(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors.getServiceInfoDescriptor();
   }

   public ServiceInfo getDefaultInstanceForType() {
      return ServiceInfo.getDefaultInstance();
   }

   /**
    * Returns buildPartial's result, or throws the library's uninitialized-message exception when
    * that result's isInitialized reports false.
    */
   public ServiceInfo build() {
      ServiceInfo result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw newUninitializedMessageException(result);
      }
   }

   /**
    * Copies every field into a new ServiceInfo and translates the builder's presence bits into the
    * message's compact layout, which has no slots for the ownership bits. For example, builder
    * bits 1 and 8 (title and category) give to_bitField 1|4 = 5. Each owned list is wrapped
    * unmodifiable and its ownership bit is cleared, so the message keeps that list and any later
    * builder edit copies it first.
    */
   public ServiceInfo buildPartial() {
      int runtimeType = AgentState.builderFlag;
      ServiceInfo result = new ServiceInfo(this, null);
      int from_bitField = this.bitField;
      int to_bitField = 0;
      // Values are copied whether or not their bit is set; the bit alone decides whether the
      // message reports has for that field.
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      // The raw reference is passed through, so a ByteString reaches the message undecoded.
      ServiceInfo.setTitle(result, this.name);
      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      ServiceInfo.setLabel(result, this.value);
      // Tests this.bitField rather than the from_bitField snapshot because this step clears bit 4
      // on the live field.
      if ((this.bitField & 4) == 4) {
         this.tags = new UnmodifiableLazyStringList(this.tags);
         this.bitField &= -5;
      }

      ServiceInfo.setTags(result, this.tags);
      // Builder bit 8 becomes message bit 4 because bit 4 in the builder marks tag ownership.
      if ((from_bitField & 8) == 8) {
         to_bitField |= 4;
      }

      ServiceInfo.setCategory(result, this.description);
      if ((from_bitField & 16) == 16) {
         to_bitField |= 8;
      }

      ServiceInfo.setPath(result, this.host);
      if ((from_bitField & 32) == 32) {
         to_bitField |= 16;
      }

      ServiceInfo.setPriority(result, this.port);
      if ((from_bitField & 64) == 64) {
         to_bitField |= 32;
      }

      ServiceInfo.setEnabled(result, this.enabled);
      if ((from_bitField & 128) == 128) {
         to_bitField |= 64;
      }

      ServiceInfo.setLimit(result, this.timeout);
      if ((from_bitField & 256) == 256) {
         to_bitField |= 128;
      }

      ServiceInfo.setOffset(result, this.retries);
      // In list mode the list is frozen and handed over. In builder mode the RepeatedFieldBuilder
      // builds an immutable list from its current messages and open builders.
      if (this.attributesBuilder == null) {
         if ((this.bitField & 512) == 512) {
            this.attributes = Collections.unmodifiableList(this.attributes);
            this.bitField &= -513;
         }

         ServiceInfo.setProperties(result, this.attributes);
         if (runtimeType != 0) {
            ServiceInfo.setProperties(result, this.attributesBuilder.build());
         }
      } else {
         ServiceInfo.setProperties(result, this.attributesBuilder.build());
      }

      // Child ServiceInfo list, handled with the same two-mode logic as attributes.
      if (this.nodesBuilder == null) {
         if ((this.bitField & 1024) == 1024) {
            this.nodes = Collections.unmodifiableList(this.nodes);
            this.bitField &= -1025;
         }

         ServiceInfo.setChildren(result, this.nodes);
         if (runtimeType != 0) {
            ServiceInfo.setChildren(result, this.nodesBuilder.build());
         }
      } else {
         ServiceInfo.setChildren(result, this.nodesBuilder.build());
      }

      // Entries list, handled with the same two-mode logic, using ownership bit 2048.
      if (this.edgesBuilder == null) {
         if ((this.bitField & 2048) == 2048) {
            this.edges = Collections.unmodifiableList(this.edges);
            this.bitField &= -2049;
         }

         ServiceInfo.setEntries(result, this.edges);
         if (runtimeType != 0) {
            ServiceInfo.setEntries(result, this.edgesBuilder.build());
         }
      } else {
         ServiceInfo.setEntries(result, this.edgesBuilder.build());
      }

      // Builder bits 4096 and 8192 become message bits 256 and 512.
      if ((from_bitField & 4096) == 4096) {
         to_bitField |= 256;
      }

      ServiceInfo.setStartTime(result, this.startTime);
      if ((from_bitField & 8192) == 8192) {
         to_bitField |= 512;
      }

      ServiceInfo.setEndTime(result, this.endTime);
      // The ids list is frozen the same way, so an id added after the build cannot change the
      // built message.
      if ((this.bitField & 16384) == 16384) {
         this.ids = Collections.unmodifiableList(this.ids);
         this.bitField &= -16385;
      }

      ServiceInfo.setIds(result, this.ids);
      // The presence bits are installed after all values. onBuilt then lets the base builder
      // record that its state has been published.
      ServiceInfo.setBitField0(result, to_bitField);
      this.onBuilt();
      return result;
   }

   /**
    * A ServiceInfo takes the typed path. Any other Message goes to the base class's reflective
    * merge, which matches fields by descriptor.
    */
   public TraceInfoBuilder2 mergeFrom(Message other) {
      if (other instanceof ServiceInfo) {
         return this.mergeInfo((ServiceInfo)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Follows protobuf merge rules. A singular field present in other overwrites this builder's
    * value. Repeated fields are appended after the existing elements. Unknown fields are merged
    * last. Merging the default instance changes nothing and returns at once.
    */
   public TraceInfoBuilder2 mergeInfo(ServiceInfo other) {
      int runtimeType = AgentState.builderFlag;
      if (other == ServiceInfo.getDefaultInstance()) {
         return this;
      } else {
         // Takes the raw reference so a ByteString stays undecoded until a getter needs a String.
         if (other.hasTitle()) {
            this.bitField |= 1;
            this.name = ServiceInfo.getTitleRef(other);
            this.onChanged();
         }

         if (other.hasLabel()) {
            this.bitField |= 2;
            this.value = ServiceInfo.getLabelRef(other);
            this.onChanged();
         }

         // If this list is empty, it adopts other's list by reference and clears bit 4, delaying
         // any copy until a write calls ensureTagsMutable. Otherwise it copies and appends. For
         // example, this [a] merged with other [b, c] gives [a, b, c].
         if (!ServiceInfo.getTagsRef(other).isEmpty()) {
            if (this.tags.isEmpty()) {
               this.tags = ServiceInfo.getTagsRef(other);
               this.bitField &= -5;
               if (runtimeType != 0) {
                  this.ensureTagsMutable();
               }
            } else {
               this.ensureTagsMutable();
               this.tags.addAll(ServiceInfo.getTagsRef(other));
            }

            this.onChanged();
         }

         if (other.hasCategory()) {
            this.bitField |= 8;
            this.description = ServiceInfo.getCategoryRef(other);
            this.onChanged();
         }

         if (other.hasPath()) {
            this.bitField |= 16;
            this.host = ServiceInfo.getPathRef(other);
            this.onChanged();
         }

         // Scalar merges reuse the public setters, which also set the presence bit and call
         // onChanged.
         if (other.hasPriority()) {
            this.setPort(other.getPriority());
         }

         if (other.hasEnabled()) {
            this.setEnabled(other.getEnabled());
         }

         if (other.hasLimit()) {
            this.setTimeout(other.getLimit());
         }

         if (other.hasOffset()) {
            this.setRetries(other.getOffset());
         }

         // List mode follows the adopt-or-append rule used for tags. In builder mode, an empty
         // builder is disposed and other's list is adopted, dropping back to list mode unless
         // fieldBuildersAlwaysUsed forces a new builder. A non-empty builder appends other's
         // messages.
         mergeAttributes: {
            if (this.attributesBuilder == null) {
               if (!ServiceInfo.getPropertiesRef(other).isEmpty()) {
                  if (this.attributes.isEmpty()) {
                     this.attributes = ServiceInfo.getPropertiesRef(other);
                     this.bitField &= -513;
                     if (runtimeType != 0) {
                        this.ensureAttributesMutable();
                     }
                  } else {
                     this.ensureAttributesMutable();
                     this.attributes.addAll(ServiceInfo.getPropertiesRef(other));
                  }

                  this.onChanged();
               }

               if (runtimeType == 0) {
                  break mergeAttributes;
               }
            }

            // Reached in builder mode, when attributesBuilder was non-null on entry.
            if (!ServiceInfo.getPropertiesRef(other).isEmpty()) {
               if (this.attributesBuilder.isEmpty()) {
                  // Disposing the empty builder detaches it from this parent before the list-mode
                  // fields are reset.
                  this.attributesBuilder.dispose();
                  this.attributesBuilder = null;
                  this.attributes = ServiceInfo.getPropertiesRef(other);
                  this.bitField &= -513;
                  this.attributesBuilder = ServiceInfo.fieldBuildersAlwaysUsed() ? this.getAttributesFieldBuilder() : null;
               } else {
                  this.attributesBuilder.addAllMessages(ServiceInfo.getPropertiesRef(other));
               }
            }
         }

         // Same two-mode merge as attributes, applied to the child ServiceInfo list with ownership
         // bit 1024.
         mergeNodes: {
            if (this.nodesBuilder == null) {
               if (!ServiceInfo.getChildrenRef(other).isEmpty()) {
                  if (this.nodes.isEmpty()) {
                     this.nodes = ServiceInfo.getChildrenRef(other);
                     this.bitField &= -1025;
                     if (runtimeType != 0) {
                        this.ensureNodesMutable();
                     }
                  } else {
                     this.ensureNodesMutable();
                     this.nodes.addAll(ServiceInfo.getChildrenRef(other));
                  }

                  this.onChanged();
               }

               if (runtimeType == 0) {
                  break mergeNodes;
               }
            }

            if (!ServiceInfo.getChildrenRef(other).isEmpty()) {
               if (this.nodesBuilder.isEmpty()) {
                  this.nodesBuilder.dispose();
                  this.nodesBuilder = null;
                  this.nodes = ServiceInfo.getChildrenRef(other);
                  this.bitField &= -1025;
                  this.nodesBuilder = ServiceInfo.fieldBuildersAlwaysUsed() ? this.getNodesFieldBuilder() : null;
               } else {
                  this.nodesBuilder.addAllMessages(ServiceInfo.getChildrenRef(other));
               }
            }
         }

         // Same two-mode merge for the RecordMessage entries, using bit 2048.
         mergeEdges: {
            if (this.edgesBuilder == null) {
               if (!ServiceInfo.getEntriesRef(other).isEmpty()) {
                  if (this.edges.isEmpty()) {
                     this.edges = ServiceInfo.getEntriesRef(other);
                     this.bitField &= -2049;
                     if (runtimeType != 0) {
                        this.ensureEdgesMutable();
                     }
                  } else {
                     this.ensureEdgesMutable();
                     this.edges.addAll(ServiceInfo.getEntriesRef(other));
                  }

                  this.onChanged();
               }

               if (runtimeType == 0) {
                  break mergeEdges;
               }
            }

            if (!ServiceInfo.getEntriesRef(other).isEmpty()) {
               if (this.edgesBuilder.isEmpty()) {
                  this.edgesBuilder.dispose();
                  this.edgesBuilder = null;
                  this.edges = ServiceInfo.getEntriesRef(other);
                  this.bitField &= -2049;
                  this.edgesBuilder = ServiceInfo.fieldBuildersAlwaysUsed() ? this.getEdgesFieldBuilder() : null;
               } else {
                  this.edgesBuilder.addAllMessages(ServiceInfo.getEntriesRef(other));
               }
            }
         }

         // A time overwrites this builder's value only when other has it, so an unset time in
         // other leaves this one as it was.
         if (other.hasStartTime()) {
            this.setStartTime(other.getStartTime());
         }

         if (other.hasEndTime()) {
            this.setEndTime(other.getEndTime());
         }

         // Ids use the adopt-or-append rule with ownership bit 16384. Duplicate ids are kept,
         // since appending never checks for existing values.
         if (!ServiceInfo.getIdsRef(other).isEmpty()) {
            if (this.ids.isEmpty()) {
               this.ids = ServiceInfo.getIdsRef(other);
               this.bitField &= -16385;
               if (runtimeType != 0) {
                  this.ensureIdsMutable();
               }
            } else {
               this.ensureIdsMutable();
               this.ids.addAll(ServiceInfo.getIdsRef(other));
            }

            this.onChanged();
         }

         // Unknown fields from other are kept, so fields this schema does not define survive a
         // merge and later serialization.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Returns true without inspecting any field.
    */
   public final boolean isInitialized() {
      return true;
   }

   /**
    * Parses a whole ServiceInfo and merges it. If parsing fails, the partly decoded message taken
    * from the exception is merged in the finally block before the exception propagates, so fields
    * read before the error are kept.
    */
   public TraceInfoBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ServiceInfo parsedMessage = null;

      try {
         parsedMessage = (ServiceInfo)ServiceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (ServiceInfo)e.getUnfinishedMessage();
         throw e;
      } finally {
         // parsedMessage is null when parsing threw something other than
         // InvalidProtocolBufferException; then nothing is merged.
         if (parsedMessage != null) {
            this.mergeInfo(parsedMessage);
         }

      }

      return this;
   }

   /**
    * Reports bit 1, not whether the title is non-empty; setName("") still makes this true.
    */
   public boolean hasTitle() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Decodes a ByteString as UTF-8 on the first call and stores the String back in name, so later
    * calls skip decoding.
    */
   public String getTitle() {
      Object ref = this.name;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Encodes to UTF-8 once and caches the ByteString in place of the String. Alternating calls to
    * getTitle and getTitleBytes therefore flip the stored form back and forth.
    */
   public ByteString getTitleBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Rejects null because the lazy getters cast name to String or ByteString. Sets bit 1 so even
    * an empty string counts as present.
    */
   public TraceInfoBuilder2 setName(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Restores the default instance's title and drops bit 1. hasTitle is then false even if the
    * text equals what a caller set.
    */
   public TraceInfoBuilder2 clearName() {
      this.bitField &= -2;
      this.name = ServiceInfo.getDefaultInstance().getTitle();
      this.onChanged();
      return this;
   }

   /**
    * Stores the bytes as given, without UTF-8 checking; decoding happens only when getTitle is
    * called.
    */
   public TraceInfoBuilder2 setNameBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Label presence is bit 2 in the builder and in the message alike.
    */
   public boolean hasLabel() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Same lazy decode and cache as getTitle, applied to the value field.
    */
   public String getLabel() {
      Object ref = this.value;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.value = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Same encode-and-cache as getTitleBytes, for the label.
    */
   public ByteString getLabelBytes() {
      Object ref = this.value;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.value = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Sets bit 2. The parameter shadows the field, which is why the assignment uses this.value.
    */
   public TraceInfoBuilder2 setValue(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.value = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Drops bit 2 and restores the default label.
    */
   public TraceInfoBuilder2 clearValue() {
      this.bitField &= -3;
      this.value = ServiceInfo.getDefaultInstance().getLabel();
      this.onChanged();
      return this;
   }

   /**
    * Stores label bytes undecoded and sets bit 2.
    */
   public TraceInfoBuilder2 setValueBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.value = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Copy-on-write guard. While bit 4 is clear, the list may be the shared EMPTY instance or a
    * list adopted from a message, so it is copied into a new LazyStringArrayList before the first
    * write. Calls after that do nothing.
    */
   private void ensureTagsMutable() {
      if ((this.bitField & 4) != 4) {
         this.tags = new LazyStringArrayList(this.tags);
         this.bitField |= 4;
      }

   }

   /**
    * Returns an unmodifiable view, not a copy. Later in-place tag edits show through it, but a
    * copy-on-write that replaces the list leaves the view on the old one.
    */
   public List<String> getTagsList() {
      return Collections.unmodifiableList(this.tags);
   }

   /**
    * Counts the current list, which may still be the shared empty one.
    */
   public int getTagsCount() {
      return this.tags.size();
   }

   /**
    * LazyStringArrayList decodes a ByteString element to a String when it is read.
    */
   public String getTags(int index) {
      return (String)this.tags.get(index);
   }

   public ByteString getTagsBytes(int index) {
      return this.tags.getByteString(index);
   }

   /**
    * The index must be in 0..count-1; the underlying list throws otherwise.
    */
   public TraceInfoBuilder2 setTags(int index, String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsMutable();
         this.tags.set(index, value);
         this.onChanged();
         return this;
      }
   }

   /**
    * Appends after copy-on-write; duplicate tags are allowed.
    */
   public TraceInfoBuilder2 addTags(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsMutable();
         this.tags.add(value);
         this.onChanged();
         return this;
      }
   }

   /**
    * Makes the list private first, then appends every value in iteration order.
    */
   public TraceInfoBuilder2 addAllTags(Iterable<String> values) {
      this.ensureTagsMutable();
      GeneratedMessage.Builder.addAll(values, this.tags);
      this.onChanged();
      return this;
   }

   /**
    * Switches back to the shared EMPTY list instead of clearing in place, since the current list
    * may be shared with a built message.
    */
   public TraceInfoBuilder2 clearTags() {
      this.tags = LazyStringArrayList.EMPTY;
      this.bitField &= -5;
      this.onChanged();
      return this;
   }

   /**
    * Adds raw bytes, which are decoded to a String only when read through getTags.
    */
   public TraceInfoBuilder2 addTagsBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsMutable();
         this.tags.add(value);
         this.onChanged();
         return this;
      }
   }

   /**
    * Builder bit 8 is reported to the message as bit 4 by buildPartial.
    */
   public boolean hasCategory() {
      return (this.bitField & 8) == 8;
   }

   /**
    * Same lazy decode and cache as getTitle, applied to description.
    */
   public String getCategory() {
      Object ref = this.description;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.description = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Encode-and-cache for the category bytes.
    */
   public ByteString getCategoryBytes() {
      Object ref = this.description;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.description = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Sets bit 8 and stores the text as the category.
    */
   public TraceInfoBuilder2 setDescription(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.description = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Drops bit 8 and restores the default category.
    */
   public TraceInfoBuilder2 clearDescription() {
      this.bitField &= -9;
      this.description = ServiceInfo.getDefaultInstance().getCategory();
      this.onChanged();
      return this;
   }

   /**
    * Stores category bytes undecoded.
    */
   public TraceInfoBuilder2 setDescriptionBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.description = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Builder bit 16 becomes message bit 8.
    */
   public boolean hasPath() {
      return (this.bitField & 16) == 16;
   }

   /**
    * Lazy decode and cache for the path, which is stored in host.
    */
   public String getPath() {
      Object ref = this.host;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.host = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Encode-and-cache for the path bytes.
    */
   public ByteString getPathBytes() {
      Object ref = this.host;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.host = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Sets bit 16 and stores the text as the path.
    */
   public TraceInfoBuilder2 setHost(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 16;
         this.host = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Drops bit 16 and restores the default path.
    */
   public TraceInfoBuilder2 clearHost() {
      this.bitField &= -17;
      this.host = ServiceInfo.getDefaultInstance().getPath();
      this.onChanged();
      return this;
   }

   /**
    * Stores path bytes undecoded.
    */
   public TraceInfoBuilder2 setHostBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 16;
         this.host = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Builder bit 32 becomes message bit 16.
    */
   public boolean hasPriority() {
      return (this.bitField & 32) == 32;
   }

   /**
    * The priority is stored in port.
    */
   public int getPriority() {
      return this.port;
   }

   /**
    * A value of 0 still counts as present, because hasPriority checks the bit, not the value.
    */
   public TraceInfoBuilder2 setPort(int value) {
      this.bitField |= 32;
      this.port = value;
      this.onChanged();
      return this;
   }

   /**
    * Resets to 0 and drops bit 32, so hasPriority turns false.
    */
   public TraceInfoBuilder2 clearPort() {
      this.bitField &= -33;
      this.port = 0;
      this.onChanged();
      return this;
   }

   /**
    * Builder bit 64 becomes message bit 32.
    */
   public boolean hasEnabled() {
      return (this.bitField & 64) == 64;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   /**
    * Setting false still sets bit 64, so hasEnabled is true even though the value equals the
    * default.
    */
   public TraceInfoBuilder2 setEnabled(boolean value) {
      this.bitField |= 64;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 64 and resets the flag to false.
    */
   public TraceInfoBuilder2 clearEnabled() {
      this.bitField &= -65;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   /**
    * Builder bit 128 becomes message bit 64.
    */
   public boolean hasLimit() {
      return (this.bitField & 128) == 128;
   }

   /**
    * The limit is stored in timeout.
    */
   public int getLimit() {
      return this.timeout;
   }

   /**
    * Sets bit 128; the value becomes the message's limit.
    */
   public TraceInfoBuilder2 setTimeout(int value) {
      this.bitField |= 128;
      this.timeout = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 128 and resets to 0.
    */
   public TraceInfoBuilder2 clearTimeout() {
      this.bitField &= -129;
      this.timeout = 0;
      this.onChanged();
      return this;
   }

   /**
    * Builder bit 256 becomes message bit 128.
    */
   public boolean hasOffset() {
      return (this.bitField & 256) == 256;
   }

   /**
    * The offset is stored in retries.
    */
   public int getOffset() {
      return this.retries;
   }

   /**
    * Sets bit 256; the value becomes the message's offset.
    */
   public TraceInfoBuilder2 setRetries(int value) {
      this.bitField |= 256;
      this.retries = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 256 and resets to 0.
    */
   public TraceInfoBuilder2 clearRetries() {
      this.bitField &= -257;
      this.retries = 0;
      this.onChanged();
      return this;
   }

   /**
    * List-mode copy-on-write with bit 512. It is called only in list mode, since attributes is
    * null once attributesBuilder exists.
    */
   private void ensureAttributesMutable() {
      if ((this.bitField & 512) != 512) {
         this.attributes = new ArrayList(this.attributes);
         this.bitField |= 512;
      }

   }

   /**
    * In list mode, an unmodifiable view of the list. In builder mode, the RepeatedFieldBuilder's
    * message list, which builds any open element builders.
    */
   public List<Common$NameValuePair> getPropertiesList() {
      return (List)(this.attributesBuilder == null ? Collections.unmodifiableList(this.attributes) : this.attributesBuilder.getMessageList());
   }

   /**
    * Count comes from whichever storage is active.
    */
   public int getPropertiesCount() {
      return this.attributesBuilder == null ? this.attributes.size() : this.attributesBuilder.getCount();
   }

   /**
    * The index must be in range; in builder mode an open element builder is built to return a
    * message.
    */
   public Common$NameValuePair getProperties(int index) {
      return (Common$NameValuePair)(this.attributesBuilder == null ? this.attributes.get(index) : this.attributesBuilder.getMessage(index));
   }

   /**
    * List mode checks for null itself and replaces the element in place after copy-on-write.
    * Builder mode passes the message to the RepeatedFieldBuilder, which handles change tracking.
    */
   public TraceInfoBuilder2 setAttributes(int index, Common$NameValuePair value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureAttributesMutable();
         this.attributes.set(index, value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.setMessage(index, value);
      return this;
   }

   /**
    * Builds the element immediately, so later edits to builderForValue do not reach this list.
    */
   public TraceInfoBuilder2 setAttributes(int index, Common$NameValuePair$Builder builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         this.ensureAttributesMutable();
         this.attributes.set(index, builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends at the end after the null check; duplicates are kept.
    */
   public TraceInfoBuilder2 addAttributes(Common$NameValuePair value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureAttributesMutable();
         this.attributes.add(value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts at index and shifts later elements right. An index equal to the count appends.
    */
   public TraceInfoBuilder2 addAttributes(int index, Common$NameValuePair value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureAttributesMutable();
         this.attributes.add(index, value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.addMessage(index, value);
      return this;
   }

   /**
    * Appends a message built from builderForValue at call time.
    */
   public TraceInfoBuilder2 addAttributes(Common$NameValuePair$Builder builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         this.ensureAttributesMutable();
         this.attributes.add(builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.addMessage(builderForValue.build());
      return this;
   }

   /**
    * Inserts a message built from builderForValue at index.
    */
   public TraceInfoBuilder2 addAttributes(int index, Common$NameValuePair$Builder builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         this.ensureAttributesMutable();
         this.attributes.add(index, builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Makes the list private and appends every value in order.
    */
   public TraceInfoBuilder2 addAllAttributes(Iterable<? extends Common$NameValuePair> values) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         this.ensureAttributesMutable();
         GeneratedMessage.Builder.addAll(values, this.attributes);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.addAllMessages(values);
      return this;
   }

   /**
    * List mode swaps in a shared empty list and drops bit 512. Builder mode empties the builder
    * but stays in builder mode.
    */
   public TraceInfoBuilder2 clearAttributes() {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         this.attributes = Collections.emptyList();
         this.bitField &= -513;
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.clear();
      return this;
   }

   /**
    * Copies before removing, so a list shared with a built message is left intact.
    */
   public TraceInfoBuilder2 removeAttributes(int index) {
      int runtimeVar = AgentState.builderFlag;
      if (this.attributesBuilder == null) {
         this.ensureAttributesMutable();
         this.attributes.remove(index);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.attributesBuilder.remove(index);
      return this;
   }

   /**
    * Forces builder mode and returns an editable builder for the element at index; its edits
    * appear at the next build.
    */
   public Common$NameValuePair$Builder getAttributesBuilder(int index) {
      return (Common$NameValuePair$Builder)this.getAttributesFieldBuilder().getBuilder(index);
   }

   /**
    * Returns the stored message in list mode, or whatever the RepeatedFieldBuilder holds in
    * builder mode, without building it.
    */
   public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
      return (Common$NameValuePairOrBuilder)(this.attributesBuilder == null ? this.attributes.get(index) : this.attributesBuilder.getMessageOrBuilder(index));
   }

   /**
    * Read-only view whose elements may be messages or open builders.
    */
   public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
      return this.attributesBuilder != null ? this.attributesBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.attributes);
   }

   /**
    * Switches to builder mode, appends a default NameValuePair and returns its builder for
    * in-place editing.
    */
   public Common$NameValuePair$Builder addAttributesBuilder() {
      return (Common$NameValuePair$Builder)this.getAttributesFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
   }

   /**
    * Same as addAttributesBuilder, but inserts at index.
    */
   public Common$NameValuePair$Builder addAttributesBuilder(int index) {
      return (Common$NameValuePair$Builder)this.getAttributesFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance());
   }

   /**
    * Forces builder mode and returns one builder per element.
    */
   public List<Common$NameValuePair$Builder> getAttributesBuilderList() {
      return this.getAttributesFieldBuilder().getBuilderList();
   }

   /**
    * One-way switch to builder mode. The current list and its ownership bit go to a new
    * RepeatedFieldBuilder, which copies before writing when the list is not owned. The list field
    * is then nulled so no code reads a stale copy. getParentForChildren routes element changes
    * back to this builder.
    */
   private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getAttributesFieldBuilder() {
      if (this.attributesBuilder == null) {
         this.attributesBuilder = new RepeatedFieldBuilder(this.attributes, (this.bitField & 512) == 512, this.getParentForChildren(), this.isClean());
         this.attributes = null;
      }

      return this.attributesBuilder;
   }

   /**
    * List-mode copy-on-write for children, bit 1024.
    */
   private void ensureNodesMutable() {
      if ((this.bitField & 1024) != 1024) {
         this.nodes = new ArrayList(this.nodes);
         this.bitField |= 1024;
      }

   }

   /**
    * Unmodifiable view in list mode, or the built message list in builder mode.
    */
   public List<ServiceInfo> getChildrenList() {
      return (List)(this.nodesBuilder == null ? Collections.unmodifiableList(this.nodes) : this.nodesBuilder.getMessageList());
   }

   /**
    * Child count from whichever storage is active.
    */
   public int getChildrenCount() {
      return this.nodesBuilder == null ? this.nodes.size() : this.nodesBuilder.getCount();
   }

   /**
    * Returns the child at index, building an open child builder if one exists.
    */
   public ServiceInfo getChildren(int index) {
      return (ServiceInfo)(this.nodesBuilder == null ? this.nodes.get(index) : (ServiceInfo)this.nodesBuilder.getMessage(index));
   }

   /**
    * Replaces the child at index. List mode checks for null and copies first.
    */
   public TraceInfoBuilder2 setNodes(int index, ServiceInfo value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureNodesMutable();
         this.nodes.set(index, value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.setMessage(index, value);
      return this;
   }

   /**
    * Children are built with build(), not buildPartial, so a child whose message reports
    * uninitialized throws here.
    */
   public TraceInfoBuilder2 setNodes(int index, TraceInfoBuilder2 builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         this.ensureNodesMutable();
         this.nodes.set(index, builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends a child after the null check in list mode.
    */
   public TraceInfoBuilder2 addNodes(ServiceInfo value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureNodesMutable();
         this.nodes.add(value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts a child at index and shifts later ones right.
    */
   public TraceInfoBuilder2 addNodes(int index, ServiceInfo value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureNodesMutable();
         this.nodes.add(index, value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.addMessage(index, value);
      return this;
   }

   /**
    * Appends a child built from builderForValue at call time.
    */
   public TraceInfoBuilder2 addNodes(TraceInfoBuilder2 builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         this.ensureNodesMutable();
         this.nodes.add(builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.addMessage(builderForValue.build());
      return this;
   }

   /**
    * Inserts at index a child built from builderForValue.
    */
   public TraceInfoBuilder2 addNodes(int index, TraceInfoBuilder2 builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         this.ensureNodesMutable();
         this.nodes.add(index, builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Copies into a private list if needed, then appends all children in order.
    */
   public TraceInfoBuilder2 addAllNodes(Iterable<? extends ServiceInfo> values) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         this.ensureNodesMutable();
         GeneratedMessage.Builder.addAll(values, this.nodes);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Swaps in a shared empty list in list mode; in builder mode it empties the builder and stays
    * there.
    */
   public TraceInfoBuilder2 clearNodes() {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         this.nodes = Collections.emptyList();
         this.bitField &= -1025;
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.clear();
      return this;
   }

   /**
    * Copies before removing, so a shared list is left untouched.
    */
   public TraceInfoBuilder2 removeNodes(int index) {
      int runtimeVar = AgentState.builderFlag;
      if (this.nodesBuilder == null) {
         this.ensureNodesMutable();
         this.nodes.remove(index);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.nodesBuilder.remove(index);
      return this;
   }

   /**
    * Forces builder mode and returns an editable child builder of this same class.
    */
   public TraceInfoBuilder2 getNodesBuilder(int index) {
      return (TraceInfoBuilder2)this.getNodesFieldBuilder().getBuilder(index);
   }

   /**
    * Returns the message or open builder at index without building it.
    */
   public AttributesOrBuilder getChildrenOrBuilder(int index) {
      return (AttributesOrBuilder)(this.nodesBuilder == null ? this.nodes.get(index) : (AttributesOrBuilder)this.nodesBuilder.getMessageOrBuilder(index));
   }

   /**
    * Read-only view of the children as messages or open builders.
    */
   public List<? extends AttributesOrBuilder> getChildrenOrBuilderList() {
      return this.nodesBuilder != null ? this.nodesBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.nodes);
   }

   /**
    * Appends a default ServiceInfo child and returns its builder.
    */
   public TraceInfoBuilder2 addNodesBuilder() {
      return (TraceInfoBuilder2)this.getNodesFieldBuilder().addBuilder(ServiceInfo.getDefaultInstance());
   }

   /**
    * Inserts a default child at index and returns its builder.
    */
   public TraceInfoBuilder2 addNodesBuilder(int index) {
      return (TraceInfoBuilder2)this.getNodesFieldBuilder().addBuilder(index, ServiceInfo.getDefaultInstance());
   }

   /**
    * Forces builder mode and returns every child builder.
    */
   public List<TraceInfoBuilder2> getNodesBuilderList() {
      return this.getNodesFieldBuilder().getBuilderList();
   }

   /**
    * Same one-way switch as for attributes, handing over the nodes list with its bit 1024.
    */
   private RepeatedFieldBuilder<ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder> getNodesFieldBuilder() {
      if (this.nodesBuilder == null) {
         this.nodesBuilder = new RepeatedFieldBuilder(this.nodes, (this.bitField & 1024) == 1024, this.getParentForChildren(), this.isClean());
         this.nodes = null;
      }

      return this.nodesBuilder;
   }

   /**
    * List-mode copy-on-write for entries, bit 2048.
    */
   private void ensureEdgesMutable() {
      if ((this.bitField & 2048) != 2048) {
         this.edges = new ArrayList(this.edges);
         this.bitField |= 2048;
      }

   }

   /**
    * Unmodifiable view or built message list, depending on mode.
    */
   public List<RecordMessage> getEntriesList() {
      return (List)(this.edgesBuilder == null ? Collections.unmodifiableList(this.edges) : this.edgesBuilder.getMessageList());
   }

   public int getEntriesCount() {
      return this.edgesBuilder == null ? this.edges.size() : this.edgesBuilder.getCount();
   }

   /**
    * Returns the entry at index, building an open builder if one exists.
    */
   public RecordMessage getEntries(int index) {
      return (RecordMessage)(this.edgesBuilder == null ? this.edges.get(index) : (RecordMessage)this.edgesBuilder.getMessage(index));
   }

   /**
    * Replaces an entry; list mode checks for null and copies first.
    */
   public TraceInfoBuilder2 setEdges(int index, RecordMessage value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureEdgesMutable();
         this.edges.set(index, value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.setMessage(index, value);
      return this;
   }

   /**
    * The entry is built from the TransactionInfoBuilder at call time.
    */
   public TraceInfoBuilder2 setEdges(int index, TransactionInfoBuilder builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         this.ensureEdgesMutable();
         this.edges.set(index, builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends an entry after the null check in list mode.
    */
   public TraceInfoBuilder2 addEdges(RecordMessage value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureEdgesMutable();
         this.edges.add(value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts an entry at index and shifts later ones right.
    */
   public TraceInfoBuilder2 addEdges(int index, RecordMessage value) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureEdgesMutable();
         this.edges.add(index, value);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.addMessage(index, value);
      return this;
   }

   /**
    * Appends an entry built from builderForValue.
    */
   public TraceInfoBuilder2 addEdges(TransactionInfoBuilder builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         this.ensureEdgesMutable();
         this.edges.add(builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.addMessage(builderForValue.build());
      return this;
   }

   /**
    * Inserts at index an entry built from builderForValue.
    */
   public TraceInfoBuilder2 addEdges(int index, TransactionInfoBuilder builderForValue) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         this.ensureEdgesMutable();
         this.edges.add(index, builderForValue.build());
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends all entries in order after copy-on-write.
    */
   public TraceInfoBuilder2 addAllEdges(Iterable<? extends RecordMessage> values) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         this.ensureEdgesMutable();
         GeneratedMessage.Builder.addAll(values, this.edges);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Resets to a shared empty list, or empties the builder in builder mode.
    */
   public TraceInfoBuilder2 clearEdges() {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         this.edges = Collections.emptyList();
         this.bitField &= -2049;
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.clear();
      return this;
   }

   /**
    * Copies before removing the entry at index.
    */
   public TraceInfoBuilder2 removeEdges(int index) {
      int runtimeVar = AgentState.builderFlag;
      if (this.edgesBuilder == null) {
         this.ensureEdgesMutable();
         this.edges.remove(index);
         this.onChanged();
         if (runtimeVar == 0) {
            return this;
         }
      }

      this.edgesBuilder.remove(index);
      return this;
   }

   /**
    * Forces builder mode and returns a TransactionInfoBuilder for the entry at index.
    */
   public TransactionInfoBuilder getEdgesBuilder(int index) {
      return (TransactionInfoBuilder)this.getEdgesFieldBuilder().getBuilder(index);
   }

   /**
    * Returns the message or open builder for the entry without building it.
    */
   public EdgeOrBuilder getEntriesOrBuilder(int index) {
      return (EdgeOrBuilder)(this.edgesBuilder == null ? this.edges.get(index) : (EdgeOrBuilder)this.edgesBuilder.getMessageOrBuilder(index));
   }

   /**
    * Read-only view of the entries as messages or open builders.
    */
   public List<? extends EdgeOrBuilder> getEntriesOrBuilderList() {
      return this.edgesBuilder != null ? this.edgesBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.edges);
   }

   /**
    * Appends a default RecordMessage and returns its builder.
    */
   public TransactionInfoBuilder addEdgesBuilder() {
      return (TransactionInfoBuilder)this.getEdgesFieldBuilder().addBuilder(RecordMessage.getDefaultInstance());
   }

   /**
    * Inserts a default RecordMessage at index and returns its builder.
    */
   public TransactionInfoBuilder addEdgesBuilder(int index) {
      return (TransactionInfoBuilder)this.getEdgesFieldBuilder().addBuilder(index, RecordMessage.getDefaultInstance());
   }

   /**
    * Forces builder mode and returns every entry builder.
    */
   public List<TransactionInfoBuilder> getEdgesBuilderList() {
      return this.getEdgesFieldBuilder().getBuilderList();
   }

   /**
    * Same one-way switch as for the other lists, handing over edges with its bit 2048.
    */
   private RepeatedFieldBuilder<RecordMessage, TransactionInfoBuilder, EdgeOrBuilder> getEdgesFieldBuilder() {
      if (this.edgesBuilder == null) {
         this.edgesBuilder = new RepeatedFieldBuilder(this.edges, (this.bitField & 2048) == 2048, this.getParentForChildren(), this.isClean());
         this.edges = null;
      }

      return this.edgesBuilder;
   }

   /**
    * Builder bit 4096 becomes message bit 256.
    */
   public boolean hasStartTime() {
      return (this.bitField & 4096) == 4096;
   }

   public long getStartTime() {
      return this.startTime;
   }

   /**
    * Sets bit 4096; a start time of 0 still counts as present.
    */
   public TraceInfoBuilder2 setStartTime(long value) {
      this.bitField |= 4096;
      this.startTime = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 4096 and resets to 0.
    */
   public TraceInfoBuilder2 clearStartTime() {
      this.bitField &= -4097;
      this.startTime = 0L;
      this.onChanged();
      return this;
   }

   /**
    * Builder bit 8192 becomes message bit 512.
    */
   public boolean hasEndTime() {
      return (this.bitField & 8192) == 8192;
   }

   public long getEndTime() {
      return this.endTime;
   }

   /**
    * Sets bit 8192; no ordering against startTime is enforced.
    */
   public TraceInfoBuilder2 setEndTime(long value) {
      this.bitField |= 8192;
      this.endTime = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 8192 and resets to 0.
    */
   public TraceInfoBuilder2 clearEndTime() {
      this.bitField &= -8193;
      this.endTime = 0L;
      this.onChanged();
      return this;
   }

   /**
    * Copies into an ArrayList of boxed Longs on the first write and sets bit 16384.
    */
   private void ensureIdsMutable() {
      if ((this.bitField & 16384) != 16384) {
         this.ids = new ArrayList(this.ids);
         this.bitField |= 16384;
      }

   }

   /**
    * Unmodifiable view, which may go stale after a later copy-on-write.
    */
   public List<Long> getIdsList() {
      return Collections.unmodifiableList(this.ids);
   }

   public int getIdsCount() {
      return this.ids.size();
   }

   /**
    * Unboxes the stored Long; the index must be in range.
    */
   public long getIds(int index) {
      return (Long)this.ids.get(index);
   }

   /**
    * Autoboxes the value after copy-on-write.
    */
   public TraceInfoBuilder2 setIds(int index, long value) {
      this.ensureIdsMutable();
      this.ids.set(index, value);
      this.onChanged();
      return this;
   }

   /**
    * Appends after copy-on-write; duplicate ids are kept.
    */
   public TraceInfoBuilder2 addIds(long value) {
      this.ensureIdsMutable();
      this.ids.add(value);
      this.onChanged();
      return this;
   }

   /**
    * Appends every value in order into the private list.
    */
   public TraceInfoBuilder2 addAllIds(Iterable<? extends Long> values) {
      this.ensureIdsMutable();
      GeneratedMessage.Builder.addAll(values, this.ids);
      this.onChanged();
      return this;
   }

   /**
    * Swaps in the shared empty list and drops bit 16384.
    */
   public TraceInfoBuilder2 clearIds() {
      this.ids = Collections.emptyList();
      this.bitField &= -16385;
      this.onChanged();
      return this;
   }

   /**
    * Package-level entry point for a parentless builder.
    */
   static TraceInfoBuilder2 newInstance() {
      return create();
   }

   /**
    * Ignores the marker and delegates to the private parented constructor. The marker only gives
    * this constructor a signature distinct from the private one-argument form.
    */
   TraceInfoBuilder2(Object parent, BuilderMarker tag) {
      this(parent);
   }
}
