/*
 * Mutable builder for a protobuf probe message that carries three optional sub-messages: Java, PHP
 * and NodeJS definitions. Each sub-message is kept in one of two places. At first it is a plain
 * immutable field. Once a nested builder is requested, it moves into a lazily created
 * SingleFieldBuilder, which from then on owns the value. Presence is tracked separately in
 * bitField0_ with bits 0x1, 0x2 and 0x4, and buildPartial copies both the bits and the values into
 * a new message. Every mergeFrom path, including stream parsing, ends in the typed mergeFrom,
 * which merges only the fields the other message has set.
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

/**
 * Every setter, merger and clearer returns this so calls can be chained, and each one updates the
 * value storage and the presence bit together.
 */
public final class Instrumentation$InstrumentationProbe$Builder extends GeneratedMessage.Builder<Instrumentation$InstrumentationProbe$Builder>
      implements appdynamics.pb.Instrumentation$InstrumentationProbeOrBuilder {
    /**
     * Static descriptor lookup, served by the enclosing Instrumentation class;
     * getDescriptorForType returns the same object.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return appdynamics.pb.Instrumentation._access$20200();
    }

    /**
     * The accessor table is initialized against both the message class and this builder class, so
     * the reflective field access in GeneratedMessage.Builder can reach both.
     */
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return appdynamics.pb.Instrumentation._access$20300()
          .ensureFieldAccessorsInitialized(
              appdynamics.pb.Instrumentation$InstrumentationProbe.class, appdynamics.pb.Instrumentation$InstrumentationProbe$Builder.class);
    }

    /**
     * Reached through create(); it has no parent builder, so onChanged has no one to notify.
     */
    private Instrumentation$InstrumentationProbe$Builder() {
      maybeForceBuilderInitialization();
    }

    /**
     * Constructor for a builder nested under a parent; the parent object is first passed through
     * BuilderParents.parent and the result goes to the superclass.
     */
    Instrumentation$InstrumentationProbe$Builder(
        Object parent) {
      super(BuilderParents.parent(parent));
      maybeForceBuilderInitialization();
    }
    /**
     * When the flag from the message class is true, all three field builders are created up front.
     * Each creation moves the current plain value into its builder and nulls the plain field.
     */
    private void maybeForceBuilderInitialization() {
      if (appdynamics.pb.Instrumentation$InstrumentationProbe._access$24100()) {
        getJavaDefinitionFieldBuilder();
        getPhpDefinitionFieldBuilder();
        getNodejsDefinitionFieldBuilder();
      }
    }
    static Instrumentation$InstrumentationProbe$Builder create() {
      return new Instrumentation$InstrumentationProbe$Builder();
    }

    /**
     * Resets all three sub-messages and drops their presence bits, so a builder with bitField0_ =
     * 7 ends with 0.
     */
    @Override
    public Instrumentation$InstrumentationProbe$Builder clear() {
      int argc = ResultSets.counter;
      super.clear();
      if (javaDefinitionBuilder_ == null) {
        javaDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$Java.getDefaultInstance();
        if (argc != 0)
          javaDefinitionBuilder_.clear();
      } else {
        javaDefinitionBuilder_.clear();
      }
      // The mask 0xFFFFFFFE clears only bit 0x1, so the PHP and NodeJS bits stay until their own
      // steps below.
      bitField0_ &= 0xFFFFFFFE;
      if (phpDefinitionBuilder_ == null) {
        phpDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$PHP.getDefaultInstance();
        if (argc != 0)
          phpDefinitionBuilder_.clear();
      } else {
        phpDefinitionBuilder_.clear();
      }
      bitField0_ &= 0xFFFFFFFD;
      if (nodejsDefinitionBuilder_ == null) {
        nodejsDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance();
        if (argc != 0)
          nodejsDefinitionBuilder_.clear();
      } else {
        nodejsDefinitionBuilder_.clear();
      }
      bitField0_ &= 0xFFFFFFFB;
      return this;
    }

    /**
     * Goes through buildPartial rather than build, so a copy can be made even while a present
     * sub-message is uninitialized; the copy is a fresh builder with no parent.
     */
    @Override
    public Instrumentation$InstrumentationProbe$Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return appdynamics.pb.Instrumentation._access$20200();
    }

    @Override
    public appdynamics.pb.Instrumentation$InstrumentationProbe getDefaultInstanceForType() {
      return appdynamics.pb.Instrumentation$InstrumentationProbe.getDefaultInstance();
    }

    /**
     * Same as buildPartial, except that a result failing isInitialized is not returned; the
     * exception from newUninitializedMessageException is thrown instead.
     */
    @Override
    public appdynamics.pb.Instrumentation$InstrumentationProbe build() {
      appdynamics.pb.Instrumentation$InstrumentationProbe result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public appdynamics.pb.Instrumentation$InstrumentationProbe buildPartial() {
      int argc = ResultSets.counter;
      // The new message is constructed from this builder; the second argument is passed as null.
      appdynamics.pb.Instrumentation$InstrumentationProbe result = new appdynamics.pb.Instrumentation$InstrumentationProbe(this, null);
      // Each presence bit set here is copied into to_bitField0_. For example, bitField0_ = 5 (Java
      // and NodeJS set) gives to_bitField0_ = 5, and the PHP value is still stored but reads as
      // absent.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 0x1) == 1) {
        to_bitField0_ |= 0x1;
      } 
      // With no field builder, the plain field is the value. Otherwise the field builder owns it
      // and its build() produces the sub-message.
      if (javaDefinitionBuilder_ == null) {
        appdynamics.pb.Instrumentation$InstrumentationProbe._access$24302(result, javaDefinition_);
        if (argc != 0)
          appdynamics.pb.Instrumentation$InstrumentationProbe._access$24302(result,
              (appdynamics.pb.Instrumentation$InstrumentationProbe$Java)javaDefinitionBuilder_.build());
      } else {
        appdynamics.pb.Instrumentation$InstrumentationProbe._access$24302(result,
            (appdynamics.pb.Instrumentation$InstrumentationProbe$Java)javaDefinitionBuilder_.build());
      } 
      if ((from_bitField0_ & 0x2) == 2) {
        to_bitField0_ |= 0x2;
      } 
      if (phpDefinitionBuilder_ == null) {
        appdynamics.pb.Instrumentation$InstrumentationProbe._access$24402(result, phpDefinition_);
        if (argc != 0)
          appdynamics.pb.Instrumentation$InstrumentationProbe._access$24402(result,
              (appdynamics.pb.Instrumentation$InstrumentationProbe$PHP)phpDefinitionBuilder_.build());
      } else {
        appdynamics.pb.Instrumentation$InstrumentationProbe._access$24402(result,
            (appdynamics.pb.Instrumentation$InstrumentationProbe$PHP)phpDefinitionBuilder_.build());
      } 
      if ((from_bitField0_ & 0x4) == 4) {
        to_bitField0_ |= 0x4;
      } 
      if (nodejsDefinitionBuilder_ == null) {
        appdynamics.pb.Instrumentation$InstrumentationProbe._access$24502(result, nodejsDefinition_);
        if (argc != 0)
          appdynamics.pb.Instrumentation$InstrumentationProbe._access$24502(result,
              (appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS)nodejsDefinitionBuilder_.build());
      } else {
        appdynamics.pb.Instrumentation$InstrumentationProbe._access$24502(result,
            (appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS)nodejsDefinitionBuilder_.build());
      }
      // The presence bits are handed over only after all three values have been stored on the
      // result.
      appdynamics.pb.Instrumentation$InstrumentationProbe._access$24602(result, to_bitField0_);
      // Tells the base builder that a message was built from this state, which it uses to decide
      // when onChanged must notify the parent again.
      onBuilt();
      return result;
    }

    /**
     * A message of this same type takes the typed merge below; any other Message goes through the
     * reflective merge in the superclass.
     */
    @Override
    public Instrumentation$InstrumentationProbe$Builder mergeFrom(Message other) {
      if (other instanceof appdynamics.pb.Instrumentation$InstrumentationProbe) {
        return mergeFrom((appdynamics.pb.Instrumentation$InstrumentationProbe)other);
      }
      super.mergeFrom(other);
      return this;
    }

    public Instrumentation$InstrumentationProbe$Builder mergeFrom(appdynamics.pb.Instrumentation$InstrumentationProbe other) {
      // The check is by identity: merging the shared default instance changes nothing and returns
      // at once.
      if (other == appdynamics.pb.Instrumentation$InstrumentationProbe.getDefaultInstance()) return this; 
      // Only the fields the other message has set are merged, so fields it lacks leave this
      // builder's values and bits alone; unknown fields are merged last.
      if (other.hasJavaDefinition()) {
        mergeJavaDefinition(other.getJavaDefinition());
      }
      if (other.hasPhpDefinition()) {
        mergePhpDefinition(other.getPhpDefinition());
      }
      if (other.hasNodejsDefinition()) {
        mergeNodejsDefinition(other.getNodejsDefinition());
      }
      mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    /**
     * Only present sub-messages are checked. An absent one never makes this false, so a freshly
     * created builder reports true.
     */
    public final boolean isInitialized() {
      if (hasJavaDefinition() && 
        !getJavaDefinition().isInitialized()) {
        return false;
      }
      if (hasPhpDefinition() && 
        !getPhpDefinition().isInitialized()) {
        return false;
      }
      if (hasNodejsDefinition() && 
        !getNodejsDefinition().isInitialized()) {
        return false;
      }
      return true;
    }

    @Override
    public Instrumentation$InstrumentationProbe$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses a whole message with PARSER and then merges it. If parsing fails with
      // InvalidProtocolBufferException, the finally block still merges the unfinished message
      // before the exception propagates, so fields read before the error stay in this builder. On
      // any other IOException, parsedMessage stays null and nothing is merged.
      appdynamics.pb.Instrumentation$InstrumentationProbe parsedMessage = null;
      try {
        parsedMessage = (appdynamics.pb.Instrumentation$InstrumentationProbe)
          appdynamics.pb.Instrumentation$InstrumentationProbe.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (appdynamics.pb.Instrumentation$InstrumentationProbe)e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      } 
      return this;
    }
    /**
     * Presence bits: 0x1 for Java, 0x2 for PHP, 0x4 for NodeJS. A bit can be clear while the
     * stored value is a default instance, and has* reads only the bit.
     */
    private int bitField0_;

    
    /**
     * Holds the Java value until getJavaDefinitionFieldBuilder runs; after that it is null, and
     * javaDefinitionBuilder_ is the only owner.
     */
    private appdynamics.pb.Instrumentation$InstrumentationProbe$Java javaDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$Java.getDefaultInstance();
    private SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$Java, appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$JavaOrBuilder> javaDefinitionBuilder_;

    
    /**
     * Reads only bit 0x1, so after clearJavaDefinition it is false even though getJavaDefinition
     * returns a default instance rather than null.
     */
    public boolean hasJavaDefinition() {
      return ((bitField0_ & 0x1) == 1);
    }   public appdynamics.pb.Instrumentation$InstrumentationProbe$Java getJavaDefinition() {
      // Takes the value from whichever store is active; once the field builder exists, its current
      // message is returned.
      if (javaDefinitionBuilder_ == null) {
        return javaDefinition_;
      }
      return (appdynamics.pb.Instrumentation$InstrumentationProbe$Java)javaDefinitionBuilder_.getMessage();
    }
    /**
     * Null is rejected by this explicit check only on the plain-field path. The value is stored
     * before bit 0x1 is set, so a thrown exception leaves presence unchanged.
     */
    public Instrumentation$InstrumentationProbe$Builder setJavaDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$Java value) {
      int argc = ResultSets.counter;
      if (javaDefinitionBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        javaDefinition_ = value;
        // Tells the parent builder, if there is one, that this builder's content changed.
        onChanged();
        if (argc != 0)
          javaDefinitionBuilder_.setMessage(value); 
      } else {
        javaDefinitionBuilder_.setMessage(value);
      } 
      bitField0_ |= 1;
      return this;
    }
    /**
     * The passed builder is built immediately, so later edits to builderForValue do not reach this
     * field.
     */
    public Instrumentation$InstrumentationProbe$Builder setJavaDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder builderForValue) {
      int argc = ResultSets.counter;
      if (javaDefinitionBuilder_ == null) {
        javaDefinition_ = builderForValue.build();
        onChanged();
        if (argc != 0)
          javaDefinitionBuilder_.setMessage(builderForValue.build()); 
      } else {
        javaDefinitionBuilder_.setMessage(builderForValue.build());
      } 
      bitField0_ |= 1;
      return this;
    }
    /**
     * When the field is present and is not the default instance, the existing value and value are
     * combined field by field through a temporary builder and buildPartial. Otherwise value simply
     * replaces the field. For example, with bit 0x1 clear, merging V makes javaDefinition_ the
     * same object V and sets the bit.
     */
    public Instrumentation$InstrumentationProbe$Builder mergeJavaDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$Java value) {
      int argc = ResultSets.counter;
      if (javaDefinitionBuilder_ == null) {
        // This compares by identity with the shared default instance; an equal but distinct empty
        // message still takes the merge path.
        if ((bitField0_ & 0x1) == 1 && 
          javaDefinition_ != appdynamics.pb.Instrumentation$InstrumentationProbe$Java.getDefaultInstance()) {
          javaDefinition_ = 
            appdynamics.pb.Instrumentation$InstrumentationProbe$Java.newBuilder(javaDefinition_).mergeFrom(value).buildPartial(); 
          if (argc != 0)
            javaDefinition_ = value; 
        } else {
          javaDefinition_ = value;
        } 
        onChanged();
        if (argc != 0)
          javaDefinitionBuilder_.mergeFrom(value); 
      } else {
        javaDefinitionBuilder_.mergeFrom(value);
      } 
      bitField0_ |= 1;
      return this;
    }
    /**
     * Afterwards getJavaDefinition returns the default instance and hasJavaDefinition is false.
     */
    public Instrumentation$InstrumentationProbe$Builder clearJavaDefinition() {
      int argc = ResultSets.counter;
      if (javaDefinitionBuilder_ == null) {
        javaDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$Java.getDefaultInstance();
        onChanged();
        if (argc != 0)
          javaDefinitionBuilder_.clear(); 
      } else {
        javaDefinitionBuilder_.clear();
      }
      bitField0_ &= 0xFFFFFFFE;
      return this;
    }

    
    /**
     * Asking for the nested builder sets bit 0x1 by itself, even if nothing is then changed. From
     * this point the value lives in the field builder permanently.
     */
    public appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder getJavaDefinitionBuilder() {
      bitField0_ |= 1;
      onChanged();
      return (appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder)getJavaDefinitionFieldBuilder().getBuilder();
    }   public appdynamics.pb.Instrumentation$InstrumentationProbe$JavaOrBuilder getJavaDefinitionOrBuilder() {
      // Returns the field builder's live view when one exists, so reading through it does not
      // force a build.
      if (javaDefinitionBuilder_ != null) {
        return (appdynamics.pb.Instrumentation$InstrumentationProbe$JavaOrBuilder)javaDefinitionBuilder_.getMessageOrBuilder();
      }
      return javaDefinition_;
    }
    /**
     * Created lazily from the current plain value, with this builder's parent-for-children and its
     * clean state. The plain field is nulled only after it has been read, so afterwards every Java
     * accessor goes through the builder.
     */
    private SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$Java, appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$JavaOrBuilder> getJavaDefinitionFieldBuilder() {
      if (javaDefinitionBuilder_ == null) {
        javaDefinitionBuilder_ = new SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$Java, appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$JavaOrBuilder>(javaDefinition_, getParentForChildren(), isClean());
        javaDefinition_ = null;
      } 
      return javaDefinitionBuilder_;
    }

    
    /**
     * PHP value store; it follows the same ownership hand-off to phpDefinitionBuilder_ as the Java
     * pair, using bit 0x2.
     */
    private appdynamics.pb.Instrumentation$InstrumentationProbe$PHP phpDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$PHP.getDefaultInstance();
    private SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$PHP, appdynamics.pb.Instrumentation$InstrumentationProbe$PHP$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$PHPOrBuilder> phpDefinitionBuilder_;

    
    /**
     * Reads only bit 0x2.
     */
    public boolean hasPhpDefinition() {
      return ((bitField0_ & 0x2) == 2);
    }   public appdynamics.pb.Instrumentation$InstrumentationProbe$PHP getPhpDefinition() {
      // While no field builder exists, this returns the plain field, which is the default instance
      // rather than null when unset.
      if (phpDefinitionBuilder_ == null) {
        return phpDefinition_;
      }
      return (appdynamics.pb.Instrumentation$InstrumentationProbe$PHP)phpDefinitionBuilder_.getMessage();
    }
    /**
     * Same ordering as the Java setter: the null check applies only on the plain-field path, and
     * the bit is set last.
     */
    public Instrumentation$InstrumentationProbe$Builder setPhpDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$PHP value) {
      int argc = ResultSets.counter;
      if (phpDefinitionBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        phpDefinition_ = value;
        onChanged();
        if (argc != 0)
          phpDefinitionBuilder_.setMessage(value); 
      } else {
        phpDefinitionBuilder_.setMessage(value);
      } 
      bitField0_ |= 2;
      return this;
    }
    /**
     * builderForValue is built at once, so its later changes are not seen here.
     */
    public Instrumentation$InstrumentationProbe$Builder setPhpDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$PHP$Builder builderForValue) {
      int argc = ResultSets.counter;
      if (phpDefinitionBuilder_ == null) {
        phpDefinition_ = builderForValue.build();
        onChanged();
        if (argc != 0)
          phpDefinitionBuilder_.setMessage(builderForValue.build()); 
      } else {
        phpDefinitionBuilder_.setMessage(builderForValue.build());
      } 
      bitField0_ |= 2;
      return this;
    }
    /**
     * When PHP is already present and non-default, the old and new values are merged through a
     * temporary builder; otherwise value replaces the field outright.
     */
    public Instrumentation$InstrumentationProbe$Builder mergePhpDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$PHP value) {
      int argc = ResultSets.counter;
      if (phpDefinitionBuilder_ == null) {
        if ((bitField0_ & 0x2) == 2 && 
          phpDefinition_ != appdynamics.pb.Instrumentation$InstrumentationProbe$PHP.getDefaultInstance()) {
          phpDefinition_ = 
            appdynamics.pb.Instrumentation$InstrumentationProbe$PHP.newBuilder(phpDefinition_).mergeFrom(value).buildPartial(); 
          if (argc != 0)
            phpDefinition_ = value; 
        } else {
          phpDefinition_ = value;
        } 
        onChanged();
        if (argc != 0)
          phpDefinitionBuilder_.mergeFrom(value); 
      } else {
        phpDefinitionBuilder_.mergeFrom(value);
      } 
      bitField0_ |= 2;
      return this;
    }
    public Instrumentation$InstrumentationProbe$Builder clearPhpDefinition() {
      int argc = ResultSets.counter;
      if (phpDefinitionBuilder_ == null) {
        phpDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$PHP.getDefaultInstance();
        onChanged();
        if (argc != 0)
          phpDefinitionBuilder_.clear(); 
      } else {
        phpDefinitionBuilder_.clear();
      }
      // The mask 0xFFFFFFFD clears only 0x2; for example, 7 becomes 5.
      bitField0_ &= 0xFFFFFFFD;
      return this;
    }

    
    /**
     * Sets bit 0x2 before handing out the nested builder, so PHP counts as present from then on.
     */
    public appdynamics.pb.Instrumentation$InstrumentationProbe$PHP$Builder getPhpDefinitionBuilder() {
      bitField0_ |= 2;
      onChanged();
      return (appdynamics.pb.Instrumentation$InstrumentationProbe$PHP$Builder)getPhpDefinitionFieldBuilder().getBuilder();
    }   public appdynamics.pb.Instrumentation$InstrumentationProbe$PHPOrBuilder getPhpDefinitionOrBuilder() {
      // Prefers the field builder's live view, avoiding a build.
      if (phpDefinitionBuilder_ != null) {
        return (appdynamics.pb.Instrumentation$InstrumentationProbe$PHPOrBuilder)phpDefinitionBuilder_.getMessageOrBuilder();
      }
      return phpDefinition_;
    }
    /**
     * Seeds the new field builder with phpDefinition_ and only then nulls that field.
     */
    private SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$PHP, appdynamics.pb.Instrumentation$InstrumentationProbe$PHP$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$PHPOrBuilder> getPhpDefinitionFieldBuilder() {
      if (phpDefinitionBuilder_ == null) {
        phpDefinitionBuilder_ = new SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$PHP, appdynamics.pb.Instrumentation$InstrumentationProbe$PHP$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$PHPOrBuilder>(phpDefinition_, getParentForChildren(), isClean());
        phpDefinition_ = null;
      } 
      return phpDefinitionBuilder_;
    }

    
    /**
     * NodeJS value store, handed over to nodejsDefinitionBuilder_ on first builder access; it uses
     * bit 0x4.
     */
    private appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS nodejsDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance();
    private SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS, appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJSOrBuilder> nodejsDefinitionBuilder_;

    
    /**
     * Reads only bit 0x4.
     */
    public boolean hasNodejsDefinition() {
      return ((bitField0_ & 0x4) == 4);
    }   public appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS getNodejsDefinition() {
      // Returns the plain field until a field builder exists, then the builder's current message.
      if (nodejsDefinitionBuilder_ == null) {
        return nodejsDefinition_;
      }
      return (appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS)nodejsDefinitionBuilder_.getMessage();
    }
    /**
     * The null check runs only when no field builder exists; bit 0x4 is set after the value is
     * stored.
     */
    public Instrumentation$InstrumentationProbe$Builder setNodejsDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS value) {
      int argc = ResultSets.counter;
      if (nodejsDefinitionBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        nodejsDefinition_ = value;
        onChanged();
        if (argc != 0)
          nodejsDefinitionBuilder_.setMessage(value); 
      } else {
        nodejsDefinitionBuilder_.setMessage(value);
      } 
      bitField0_ |= 4;
      return this;
    }
    /**
     * Builds builderForValue immediately, fixing the stored value at this moment.
     */
    public Instrumentation$InstrumentationProbe$Builder setNodejsDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS$Builder builderForValue) {
      int argc = ResultSets.counter;
      if (nodejsDefinitionBuilder_ == null) {
        nodejsDefinition_ = builderForValue.build();
        onChanged();
        if (argc != 0)
          nodejsDefinitionBuilder_.setMessage(builderForValue.build()); 
      } else {
        nodejsDefinitionBuilder_.setMessage(builderForValue.build());
      } 
      bitField0_ |= 4;
      return this;
    }
    /**
     * Combines the values when NodeJS is already present and non-default; otherwise value replaces
     * the field.
     */
    public Instrumentation$InstrumentationProbe$Builder mergeNodejsDefinition(appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS value) {
      int argc = ResultSets.counter;
      if (nodejsDefinitionBuilder_ == null) {
        if ((bitField0_ & 0x4) == 4 && 
          nodejsDefinition_ != appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance()) {
          nodejsDefinition_ = 
            appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS.newBuilder(nodejsDefinition_).mergeFrom(value).buildPartial(); 
          if (argc != 0)
            nodejsDefinition_ = value; 
        } else {
          nodejsDefinition_ = value;
        } 
        onChanged();
        if (argc != 0)
          nodejsDefinitionBuilder_.mergeFrom(value); 
      } else {
        nodejsDefinitionBuilder_.mergeFrom(value);
      } 
      bitField0_ |= 4;
      return this;
    }
    public Instrumentation$InstrumentationProbe$Builder clearNodejsDefinition() {
      int argc = ResultSets.counter;
      if (nodejsDefinitionBuilder_ == null) {
        nodejsDefinition_ = appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance();
        onChanged();
        if (argc != 0)
          nodejsDefinitionBuilder_.clear(); 
      } else {
        nodejsDefinitionBuilder_.clear();
      }
      // The mask 0xFFFFFFFB clears only 0x4; for example, 7 becomes 3.
      bitField0_ &= 0xFFFFFFFB;
      return this;
    }

    
    /**
     * Sets bit 0x4 as a side effect of handing out the nested builder.
     */
    public appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS$Builder getNodejsDefinitionBuilder() {
      bitField0_ |= 4;
      onChanged();
      return (appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS$Builder)getNodejsDefinitionFieldBuilder().getBuilder();
    }   public appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJSOrBuilder getNodejsDefinitionOrBuilder() {
      // Returns the live builder view when one exists, otherwise the plain message.
      if (nodejsDefinitionBuilder_ != null) {
        return (appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJSOrBuilder)nodejsDefinitionBuilder_.getMessageOrBuilder();
      }
      return nodejsDefinition_;
    }
    /**
     * Builds the SingleFieldBuilder from the current value before nulling nodejsDefinition_, so
     * the value is not lost in the hand-off.
     */
    private SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS, appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJSOrBuilder> getNodejsDefinitionFieldBuilder() {
      if (nodejsDefinitionBuilder_ == null) {
        nodejsDefinitionBuilder_ = new SingleFieldBuilder<appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS, appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJS$Builder, appdynamics.pb.Instrumentation$InstrumentationProbe$NodeJSOrBuilder>(nodejsDefinition_, getParentForChildren(), isClean());
        nodejsDefinition_ = null;
      } 
      return nodejsDefinitionBuilder_;
    }

    
    /**
     * Static route to the private create(), giving a builder with no parent.
     */
    static Instrumentation$InstrumentationProbe$Builder _access$23900() {
      return create();
    }

    
    /**
     * The second argument is ignored; construction is the same as with the parent-only
     * constructor.
     */
    Instrumentation$InstrumentationProbe$Builder(Object parent, Instrumentation$1 x1) {
      this(parent);
    }
}
