/*
 * Collects a string name and a long id and turns them into a message of the matching type. Each
 * setter marks the field present in bitField0_ (1 for name, 2 for id) and calls onChanged.
 * buildPartial copies the values and those presence bits into a new message through the message's
 * static field setters, and build also rejects a result that lacks either field. The mergeFrom
 * overloads take values from another message or from a coded stream, copying only the fields the
 * source marks as present. The name is held as a String or a ByteString and converted on demand
 * into whichever form a getter asks for.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

   public final class AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder extends GeneratedMessage.Builder<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder> implements AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder
   {
      /**
       * Presence flags: bit value 1 means name was set, 2 means id was set; isInitialized and
       * build need both.
       */
      private int bitField0_;
      /**
       * Holds either a String or a ByteString; getName and getNameBytes convert it to the form
       * they return and keep that form.
       */
      private Object name_ = "";
      private long id_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AppAgentMetricRegistration.getRegisteredMetricDescriptor();
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AppAgentMetricRegistration.getRegisteredMetricFieldAccessorTable().ensureFieldAccessorsInitialized(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.class, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder.class);
      }

      private AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder() {
         this.maybeForceBuilderInitialization();
      }

      /**
       * Used when this builder is nested under a parent builder; the parent object is adapted by
       * BuilderParents before it reaches the superclass.
       */
      AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder(Object parent) {
         super(BuilderParents.parent(parent));
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.useFieldBuilders()) {
            ;
         }

      }

      static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder create() {
         return new AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder();
      }

      /**
       * Resets both values and their presence bits; -2 is ~1 and clears only the name bit, -3 is
       * ~2 and clears only the id bit, so a bitField0_ of 3 becomes 2 and then 0.
       */
      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder clear() {
         super.clear();
         this.name_ = "";
         this.bitField0_ &= -2;
         this.id_ = 0L;
         this.bitField0_ &= -3;
         return this;
      }

      /**
       * Copies through buildPartial rather than build, so a builder that is still missing name or
       * id can be cloned.
       */
      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder clone() {
         return create().mergeFrom(this.buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AppAgentMetricRegistration.getRegisteredMetricDescriptor();
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric getDefaultInstanceForType() {
         return AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.getDefaultInstance();
      }

      /**
       * Throws when name or id has not been set, as judged by the message's isInitialized;
       * buildPartial returns the incomplete message instead.
       */
      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric build() {
         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric result = this.buildPartial();
         if(!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric buildPartial() {
         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric result = new AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(this, null);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         // Only the two known presence bits are carried over; name_ and id_ are copied even when
         // unset, and then hold their defaults "" and 0.
         if((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
         }

         // The stored object is passed as it is, so the message may receive either a String or a
         // ByteString.
         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.setNameField(result, this.name_);
         if((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
         }

         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.setIdField(result, this.id_);
         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.setBitField0(result, to_bitField0_);
         this.onBuilt();
         return result;
      }

      /**
       * Uses the field-by-field merge for messages of this type and falls back to the superclass's
       * descriptor-based merge for any other Message.
       */
      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder mergeFrom(Message other) {
         return other instanceof AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric?this.mergeFrom((AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)other):super.mergeFrom(other);
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder mergeFrom(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric other) {
         // Merging the shared default instance would change nothing, so it returns early; an
         // identity check is enough because that instance is one static object.
         if(other == AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasName()) {
               this.bitField0_ |= 1;
               // Reads the raw field, so a name still held as a ByteString is copied without being
               // decoded.
               this.name_ = AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.getNameField(other);
               this.onChanged();
            }

            if(other.hasId()) {
               // Fields present in other overwrite this builder's values; fields absent there
               // leave the current values untouched.
               this.setId(other.getId());
            }

            this.mergeUnknownFields(other.getUnknownFields());
            return this;
         }
      }

      public final boolean isInitialized() {
         // Both fields are required, so this is false as soon as either presence bit is clear.
         return !this.hasName()?false:(!this.hasId()?false:true);
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parsedMessage = null;

         try {
            // Parses into a separate message first and merges it afterwards, so values found in
            // the stream override the current ones field by field.
            parsedMessage = (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)e.getUnfinishedMessage();
            throw e;
         } finally {
            // Runs even when parsing failed, so the fields read before the error are merged before
            // the exception reaches the caller, leaving this builder partly updated.
            if(parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasName() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getName() {
         Object ref = this.name_;
         // A ByteString is decoded as UTF-8 and replaced by the resulting String, so later calls
         // skip the decoding.
         if(!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         // A String is encoded as UTF-8 and the bytes replace it; after setName, repeated
         // getNameBytes calls encode only once.
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder setName(String value) {
         // Null is rejected before any state changes, so the presence bit and the old value stay
         // as they were.
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 1;
            this.name_ = value;
            this.onChanged();
            return this;
         }
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder clearName() {
         this.bitField0_ &= -2;
         // The default instance's name is "", as set by the message's initFields.
         this.name_ = AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.getDefaultInstance().getName();
         this.onChanged();
         return this;
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder setNameBytes(ByteString value) {
         // Stores the bytes without checking that they are valid UTF-8; getName decodes them
         // later.
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 1;
            this.name_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasId() {
         return (this.bitField0_ & 2) == 2;
      }

      public long getId() {
         return this.id_;
      }

      /**
       * Any long, including 0 and negative values, counts as set once this is called; only clearId
       * or clear removes the presence bit.
       */
      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder setId(long value) {
         this.bitField0_ |= 2;
         this.id_ = value;
         this.onChanged();
         return this;
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder clearId() {
         this.bitField0_ &= -3;
         this.id_ = 0L;
         this.onChanged();
         return this;
      }

      static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder createBuilder() {
         return create();
      }

      /**
       * Delegates to the one-argument constructor; the extra tag argument only picks this
       * signature and is never read.
       */
      AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder(Object parent, AppAgentMetricRegistration$1 tag) {
         this(parent);
      }
   }
