/*
 * Builds CLI match rule messages, whose one optional field is a script-name string match
 * condition. Presence of that field is tracked in bit 1 of bitField0_, while its value lives in
 * scriptName_ until getScriptNameFieldBuilder moves it into scriptNameBuilder_, after which every
 * accessor reads and writes through the nested builder. buildPartial copies the value and presence
 * bit into a new message, and build adds the initialization check. Stream input is decoded by the
 * message's PARSER and then merged, the same path used for merging another message.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder> implements TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder {
   /**
    * Only bit value 1 is used: set by setScriptName, mergeScriptName and getScriptNameBuilder,
    * cleared by clear and clearScriptName.
    */
   private int bitField0_;
   /**
    * Holds the script name only while scriptNameBuilder_ is null; it is set to null once the
    * nested builder takes ownership.
    */
   private Common$StringMatchCondition scriptName_;
   /**
    * Created lazily by getScriptNameFieldBuilder; once present it owns the script name value for
    * the rest of this builder's life.
    */
   private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> scriptNameBuilder_;

   public static final Descriptors.Descriptor getDescriptor() {
      return TransactionMatchPointConfig._access$6300();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return TransactionMatchPointConfig._access$6400().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder.class);
   }

   private TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder() {
      // Starting from the default instance keeps getScriptName from returning null before anything
      // is set.
      this.scriptName_ = Common$StringMatchCondition.getDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder(Object lnParent) {
      // The parent is notified of changes through onChanged, so edits here mark an enclosing
      // builder dirty.
      super(BuilderParents.parent(lnParent));
      this.scriptName_ = Common$StringMatchCondition.getDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization() {
      // When this accessor returns true the nested builder is created at once, so scriptName_ is
      // null from construction on.
      if(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule._access$6800()) {
         this.getScriptNameFieldBuilder();
      }

   }

   static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder create() {
      return new TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder();
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder clear() {
      super.clear();
      if(this.scriptNameBuilder_ == null) {
         this.scriptName_ = Common$StringMatchCondition.getDefaultInstance();
         if(ResultSets.counter != 0) {
            this.scriptNameBuilder_.clear();
         }
      } else {
         this.scriptNameBuilder_.clear();
      }

      // -2 has every bit but the lowest set, so only the presence flag is cleared; the value was
      // reset just above.
      this.bitField0_ &= -2;
      return this;
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder clone() {
      // Copies by building a partial message and merging it into a fresh builder, so cloning never
      // fails the initialization check that build applies.
      return create().mergeFrom(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return TransactionMatchPointConfig._access$6300();
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule getDefaultInstanceForType() {
      return TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance();
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule build() {
      // Same result as buildPartial, but an uninitialized message is rejected with an exception
      // instead of returned.
      TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule lnResult = this.buildPartial();
      if(!lnResult.isInitialized()) {
         throw newUninitializedMessageException(lnResult);
      } else {
         return lnResult;
      }
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule buildPartial() {
      TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule lnResult = new TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(this, (TransactionMatchPointConfig$1)null);
      int lnFrom_bitField0_ = this.bitField0_;
      int lnTo_bitField0_ = 0;
      // Only the presence bit is carried over; the script name value is copied below even when
      // absent, in which case it is the default instance.
      if((lnFrom_bitField0_ & 1) == 1) {
         lnTo_bitField0_ |= 1;
      }

      if(this.scriptNameBuilder_ == null) {
         TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule._access$7002(lnResult, this.scriptName_);
         if(ResultSets.counter != 0) {
            TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule._access$7002(lnResult, (Common$StringMatchCondition)this.scriptNameBuilder_.build());
         }
      } else {
         TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule._access$7002(lnResult, (Common$StringMatchCondition)this.scriptNameBuilder_.build());
      }

      // Stores the presence bits last, so the result reports hasScriptName exactly when this
      // builder did.
      TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule._access$7102(lnResult, lnTo_bitField0_);
      // Lets the builder framework know a message was produced from the current state.
      this.onBuilt();
      return lnResult;
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder mergeFrom(Message lnOther) {
      return lnOther instanceof TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule?this.mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule)lnOther):(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder)super.mergeFrom(lnOther);
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule lnOther) {
      // Merging the default instance is short-circuited and leaves this builder untouched.
      if(lnOther == TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance()) {
         return this;
      } else {
         // An absent script name in the other message never overwrites a value already held here.
         if(lnOther.hasScriptName()) {
            this.mergeScriptName(lnOther.getScriptName());
         }

         this.mergeUnknownFields(lnOther.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      // Fails only when a script name is present and itself not initialized; an absent script name
      // always passes.
      return this.hasScriptName() && !this.getScriptName().isInitialized()?false:true;
   }

   /**
    * If parsing fails part way, the finally block still merges whatever was read before the
    * exception is rethrown, so earlier fields are kept.
    */
   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder mergeFrom(CodedInputStream lnInput, ExtensionRegistryLite lnExtReg) throws IOException {
      TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule lnParsedMessage = null;

      try {
         lnParsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule)TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.PARSER.parsePartialFrom(lnInput, lnExtReg);
      } catch (InvalidProtocolBufferException lnException) {
         lnParsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule)lnException.getUnfinishedMessage();
         throw lnException;
      } finally {
         if(lnParsedMessage != null) {
            this.mergeFrom(lnParsedMessage);
         }

      }

      return this;
   }

   public boolean hasScriptName() {
      // Reports the presence bit, not whether the value differs from the default; an explicitly
      // set default instance still counts as present.
      return (this.bitField0_ & 1) == 1;
   }

   public Common$StringMatchCondition getScriptName() {
      // Reads from whichever store currently owns the value, the plain field or the nested
      // builder.
      return this.scriptNameBuilder_ == null?this.scriptName_:(Common$StringMatchCondition)this.scriptNameBuilder_.getMessage();
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder setScriptName(Common$StringMatchCondition lnValue) {
      if(this.scriptNameBuilder_ == null) {
         // The null check covers only the plain-field path; with a nested builder the check is
         // left to setMessage.
         if(lnValue == null) {
            throw new NullPointerException();
         }

         this.scriptName_ = lnValue;
         this.onChanged();
         if(ResultSets.counter != 0) {
            this.scriptNameBuilder_.setMessage(lnValue);
         }
      } else {
         this.scriptNameBuilder_.setMessage(lnValue);
      }

      // Presence is marked after either path, so hasScriptName becomes true even when the value
      // equals the default.
      this.bitField0_ |= 1;
      return this;
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder setScriptName(Common$StringMatchCondition$Builder lnBuilderForValue) {
      if(this.scriptNameBuilder_ == null) {
         // The argument is built immediately, so later changes to lnBuilderForValue do not reach
         // this builder.
         this.scriptName_ = lnBuilderForValue.build();
         this.onChanged();
         if(ResultSets.counter != 0) {
            this.scriptNameBuilder_.setMessage(lnBuilderForValue.build());
         }
      } else {
         this.scriptNameBuilder_.setMessage(lnBuilderForValue.build());
      }

      this.bitField0_ |= 1;
      return this;
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder mergeScriptName(Common$StringMatchCondition lnValue) {
      boolean lnCounterSet = ResultSets.counter != 0;
      if(this.scriptNameBuilder_ == null) {
         // Field-by-field merging happens only when a non-default value is already present;
         // otherwise the incoming value simply replaces it, so on a fresh builder
         // mergeScriptName(v) behaves like setScriptName(v).
         if((this.bitField0_ & 1) == 1 && this.scriptName_ != Common$StringMatchCondition.getDefaultInstance()) {
            this.scriptName_ = Common$StringMatchCondition.newBuilder(this.scriptName_).mergeFrom(lnValue).buildPartial();
            if(lnCounterSet) {
               this.scriptName_ = lnValue;
            }
         } else {
            this.scriptName_ = lnValue;
         }

         this.onChanged();
         if(lnCounterSet) {
            this.scriptNameBuilder_.mergeFrom(lnValue);
         }
      } else {
         this.scriptNameBuilder_.mergeFrom(lnValue);
      }

      // Merging always marks the field present, even when lnValue is the default instance.
      this.bitField0_ |= 1;
      return this;
   }

   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder clearScriptName() {
      if(this.scriptNameBuilder_ == null) {
         this.scriptName_ = Common$StringMatchCondition.getDefaultInstance();
         this.onChanged();
         if(ResultSets.counter != 0) {
            this.scriptNameBuilder_.clear();
         }
      } else {
         this.scriptNameBuilder_.clear();
      }

      // Same mask as in clear: only bit value 1 is dropped, other bits stay as they are.
      this.bitField0_ &= -2;
      return this;
   }

   public Common$StringMatchCondition$Builder getScriptNameBuilder() {
      // Asking for the builder marks the field present before any edit, so calling
      // getScriptNameBuilder and then build yields hasScriptName true with a default value.
      this.bitField0_ |= 1;
      this.onChanged();
      // Switches the builder into nested-builder mode permanently through
      // getScriptNameFieldBuilder.
      return (Common$StringMatchCondition$Builder)this.getScriptNameFieldBuilder().getBuilder();
   }

   public Common$StringMatchConditionOrBuilder getScriptNameOrBuilder() {
      // Avoids creating the nested builder just to read, returning the plain value when no nested
      // builder exists.
      return this.scriptNameBuilder_ != null?(Common$StringMatchConditionOrBuilder)this.scriptNameBuilder_.getMessageOrBuilder():this.scriptName_;
   }

   private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getScriptNameFieldBuilder() {
      // Moves the current value into a SingleFieldBuilder tied to this builder's parent and clean
      // state, then nulls scriptName_ so the two stores never both hold the value.
      if(this.scriptNameBuilder_ == null) {
         this.scriptNameBuilder_ = new SingleFieldBuilder(this.scriptName_, this.getParentForChildren(), this.isClean());
         this.scriptName_ = null;
      }

      return this.scriptNameBuilder_;
   }

   /**
    * Static entry point the enclosing message class uses to obtain a fresh builder.
    */
   static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder _access$6600() {
      return create();
   }

   // Constructor reached from the enclosing message class.
   TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder(Object lnParent, TransactionMatchPointConfig$1 lnMarker) {
      // The second argument is ignored; construction is the same as with the parent alone.
      this(lnParent);
   }
}
