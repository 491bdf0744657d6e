/*
 * Builds, merges, parses and validates entry-point match condition messages with seven optional
 * nested rules: HTTP, MVC, Drupal, Wordpress, CLI, web service and Rails. Each rule lives either
 * in a plain message field or, once one has been requested, in a lazily created
 * SingleFieldBuilder, and every accessor checks which of the two is active. A single int,
 * bitField0_, records which rules are present; has-methods read it, set, merge and getXBuilder
 * methods raise a bit, and clear methods drop it. buildPartial copies the rules and the presence
 * bits into a new message, build adds an initialization check on top, and the mergeFrom overloads
 * funnel parsed or generic messages into the per-field merge methods.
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
 * Mutable counterpart of TransactionMatchPointConfig$EntryPointMatchCondition; it inherits the
 * change-notification and unknown-field handling of GeneratedMessage.Builder, and it also serves
 * as the read-only view through the OrBuilder interface.
 */
public final class TransactionMatchPointConfig$EntryPointMatchCondition$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$Builder>
  implements TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder
{
  /**
   * Presence bits, one per rule: 0x1 http, 0x2 mvc, 0x4 drupal, 0x8 wordpress, 0x10 cli, 0x20
   * webservice, 0x40 rails. For example, a value of 0x41 means only the HTTP and Rails rules are
   * set.
   */
  private int bitField0_;
  /**
   * Holds the HTTP rule only while httpBuilder_ is null. It starts as the default instance so
   * getHttp has a non-null value before anything is set, and getHttpFieldBuilder sets it to null
   * once the field builder takes ownership.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule http_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance();

  /**
   * Created only on demand by getHttpFieldBuilder; once non-null it is the single source of truth
   * for the HTTP rule and http_ is no longer read.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder> httpBuilder_;
  /**
   * Plain storage for the MVC rule, used the same way as http_: valid only while mvcBuilder_ is
   * null.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule mvc_ = TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder> mvcBuilder_;
  /**
   * Plain storage for the Drupal rule, valid only while drupalBuilder_ is null, after which it is
   * nulled.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule drupal_ = TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder> drupalBuilder_;
  /**
   * Plain storage for the Wordpress rule; wordpressBuilder_ replaces it once created.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule wordpress_ = TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder> wordpressBuilder_;
  /**
   * Plain storage for the CLI rule; cliBuilder_ replaces it once created.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule cli_ = TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder> cliBuilder_;
  /**
   * Plain storage for the web service rule; webserviceBuilder_ replaces it once created.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule webservice_ = TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder> webserviceBuilder_;
  /**
   * Plain storage for the Rails rule; railsBuilder_ replaces it once created.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule rails_ = TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance();

  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder> railsBuilder_;

  /**
   * Returns the same descriptor as getDescriptorForType, obtained from the outer
   * TransactionMatchPointConfig class.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$1100();
  }

  /**
   * Supplies the reflection table that the protobuf base class uses for generic field access on
   * this builder.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the message class and this builder class to the table before returning it, so
    // reflective getters and setters resolve against both.
    return TransactionMatchPointConfig._access$1200().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition.class, TransactionMatchPointConfig$EntryPointMatchCondition$Builder.class);
  }

  /**
   * Used by create for a standalone builder with no parent to notify.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$Builder()
  {
    maybeForceBuilderInitialization();
  }

  /**
   * Builder nested under a parent builder; the parent goes through BuilderParents.parent before
   * reaching the superclass, and change notifications then travel upward through onChanged.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$Builder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * Optionally creates all seven field builders up front instead of waiting for the first
   * getXBuilder call.
   */
  private void maybeForceBuilderInitialization() {
    // Only when _access$9400() returns true are the field builders created eagerly; otherwise
    // http_ and its siblings keep holding the values.
    if (TransactionMatchPointConfig$EntryPointMatchCondition._access$9400())
    {
      getHttpFieldBuilder();
      getMvcFieldBuilder();
      getDrupalFieldBuilder();
      getWordpressFieldBuilder();
      getCliFieldBuilder();
      getWebserviceFieldBuilder();
      getRailsFieldBuilder();
    }
  }

  /**
   * Sole factory for parentless builders; clone and _access$9200 both go through it.
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$Builder create() {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$Builder();
  }

  /**
   * Resets every rule to its default and drops every presence bit, returning this builder for
   * chaining.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clear()
  {
    int i = ResultSets.counter;

    // The superclass clear runs first so unknown fields are also discarded before the seven rules
    // are reset.
    super.clear();
    // Which storage gets reset depends on whether the field builder exists: the plain field is
    // replaced with the default instance, or the active builder is cleared in place.
    if (this.httpBuilder_ == null)
    {
      this.http_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance();
      if (i != 0) {
        this.httpBuilder_.clear();
      }
    }
    else {
      this.httpBuilder_.clear();
    }
    // -2 is ~0x1, so only the HTTP bit is cleared; for example 0x43 & -2 gives 0x42.
    this.bitField0_ &= -2;
    if (this.mvcBuilder_ == null)
    {
      this.mvc_ = TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance();
      if (i != 0) {
        this.mvcBuilder_.clear();
      }
    }
    else {
      this.mvcBuilder_.clear();
    }
    // -3 is ~0x2 and clears only the MVC bit.
    this.bitField0_ &= -3;
    if (this.drupalBuilder_ == null)
    {
      this.drupal_ = TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance();
      if (i != 0) {
        this.drupalBuilder_.clear();
      }
    }
    else {
      this.drupalBuilder_.clear();
    }
    // -5 is ~0x4 and clears only the Drupal bit; 0x05 & -5 leaves 0x01.
    this.bitField0_ &= -5;
    if (this.wordpressBuilder_ == null)
    {
      this.wordpress_ = TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance();
      if (i != 0) {
        this.wordpressBuilder_.clear();
      }
    }
    else {
      this.wordpressBuilder_.clear();
    }
    // -9 is ~0x8 and clears only the Wordpress bit.
    this.bitField0_ &= -9;
    if (this.cliBuilder_ == null)
    {
      this.cli_ = TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance();
      if (i != 0) {
        this.cliBuilder_.clear();
      }
    }
    else {
      this.cliBuilder_.clear();
    }
    // -17 is ~0x10 and clears only the CLI bit.
    this.bitField0_ &= -17;
    if (this.webserviceBuilder_ == null)
    {
      this.webservice_ = TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance();
      if (i != 0) {
        this.webserviceBuilder_.clear();
      }
    }
    else {
      this.webserviceBuilder_.clear();
    }
    // -33 is ~0x20 and clears only the web service bit.
    this.bitField0_ &= -33;
    if (this.railsBuilder_ == null)
    {
      this.rails_ = TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance();
      if (i != 0) {
        this.railsBuilder_.clear();
      }
    }
    else {
      this.railsBuilder_.clear();
    }
    // -65 is ~0x40 and clears the Rails bit, so after this line bitField0_ is 0 and every
    // has-method returns false.
    this.bitField0_ &= -65;
    return this;
  }

  /**
   * Produces an independent builder by snapshotting the current state with buildPartial and
   * merging it into a fresh parentless builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clone()
  {
    // buildPartial is used rather than build so that cloning works even when a nested rule is not
    // yet initialized.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return TransactionMatchPointConfig._access$1100();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition getDefaultInstanceForType()
  {
    return TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance();
  }

  /**
   * Like buildPartial, but rejects a message whose present nested rules are not fully initialized.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition build()
  {
    TransactionMatchPointConfig$EntryPointMatchCondition result = buildPartial();
    // The check runs on the finished message, so a failed build has already called onBuilt inside
    // buildPartial.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Creates the message without any initialization check, copying each of the seven rules and the
   * presence bits.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition buildPartial()
  {
    int i = ResultSets.counter;

    // The message is constructed from this builder; the second constructor argument is passed as
    // null.
    TransactionMatchPointConfig$EntryPointMatchCondition result = new TransactionMatchPointConfig$EntryPointMatchCondition(this, null);
    // The source bits are read once and each of the seven bits is copied one by one into
    // to_bitField0_. For example, a from value of 0x05 yields 0x05, and bits above 0x40 are never
    // carried over.
    int from_bitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    // Each rule is copied whether or not its bit is set, so an absent rule reaches the message as
    // the default instance held in the plain field.
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    // When no field builder exists, the plain field value goes to the message through
    // _access$9602.
    if (this.httpBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9602(result, this.http_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$9602(result, (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule)this.httpBuilder_.build());
      }
    }
    else {
      // With an active field builder, its build() result is stored. That call can throw if the
      // nested HTTP rule is not initialized, even though buildPartial itself skips checks at this
      // level.
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9602(result, (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule)this.httpBuilder_.build());
    }
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    if (this.mvcBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9702(result, this.mvc_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$9702(result, (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)this.mvcBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9702(result, (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)this.mvcBuilder_.build());
    }
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    if (this.drupalBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9802(result, this.drupal_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$9802(result, (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule)this.drupalBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9802(result, (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule)this.drupalBuilder_.build());
    }
    if ((from_bitField0_ & 0x8) == 8) {
      to_bitField0_ |= 8;
    }
    if (this.wordpressBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9902(result, this.wordpress_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$9902(result, (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule)this.wordpressBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$9902(result, (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule)this.wordpressBuilder_.build());
    }
    if ((from_bitField0_ & 0x10) == 16) {
      to_bitField0_ |= 16;
    }
    if (this.cliBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$10002(result, this.cli_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$10002(result, (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule)this.cliBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$10002(result, (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule)this.cliBuilder_.build());
    }
    if ((from_bitField0_ & 0x20) == 32) {
      to_bitField0_ |= 32;
    }
    if (this.webserviceBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$10102(result, this.webservice_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$10102(result, (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)this.webserviceBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$10102(result, (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)this.webserviceBuilder_.build());
    }
    if ((from_bitField0_ & 0x40) == 64) {
      to_bitField0_ |= 64;
    }
    if (this.railsBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$10202(result, this.rails_);
      if (i != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition._access$10202(result, (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)this.railsBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition._access$10202(result, (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)this.railsBuilder_.build());
    }
    // The presence bits are handed over last, after all seven rules have been stored in the
    // result.
    TransactionMatchPointConfig$EntryPointMatchCondition._access$10302(result, to_bitField0_);
    // Notifies the base class that a message was built, which resets its change tracking so later
    // edits notify the parent again.
    onBuilt();
    return result;
  }

  /**
   * Dispatches to the typed merge when possible; any other message goes through the
   * descriptor-based merge of the base class.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeFrom(Message other)
  {
    if ((other instanceof TransactionMatchPointConfig$EntryPointMatchCondition)) {
      return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition)other);
    }
    // Reached only for messages of a different class; the superclass merges them field by field
    // through reflection.
    super.mergeFrom(other);
    return this;
  }

  /**
   * Merges every rule present in other into this builder, then appends other's unknown fields.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition other)
  {
    // An identity comparison with the shared default instance: merging it would change nothing, so
    // the method returns at once without calling any merge method.
    if (other == TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance()) {
      return this;
    }
    if (other.hasHttp()) {
      mergeHttp(other.getHttp());
    }
    if (other.hasMvc()) {
      mergeMvc(other.getMvc());
    }
    if (other.hasDrupal()) {
      mergeDrupal(other.getDrupal());
    }
    if (other.hasWordpress()) {
      mergeWordpress(other.getWordpress());
    }
    if (other.hasCli()) {
      mergeCli(other.getCli());
    }
    if (other.hasWebservice()) {
      mergeWebservice(other.getWebservice());
    }
    if (other.hasRails()) {
      mergeRails(other.getRails());
    }
    // Unknown fields from other are combined with this builder's, so data the schema does not
    // describe survives a merge.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * A rule that is absent never fails the check; only a present rule whose own isInitialized is
   * false makes this return false.
   */
  public final boolean isInitialized()
  {
    if ((hasHttp()) && (!getHttp().isInitialized())) {
      return false;
    }
    if ((hasMvc()) && (!getMvc().isInitialized())) {
      return false;
    }
    if ((hasDrupal()) && (!getDrupal().isInitialized())) {
      return false;
    }
    if ((hasWordpress()) && (!getWordpress().isInitialized())) {
      return false;
    }
    if ((hasCli()) && (!getCli().isInitialized())) {
      return false;
    }
    if ((hasWebservice()) && (!getWebservice().isInitialized())) {
      return false;
    }
    if ((hasRails()) && (!getRails().isInitialized())) {
      return false;
    }
    return true;
  }

  /**
   * Parses a message from the stream and merges it into this builder, keeping whatever was read
   * even when parsing fails.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    TransactionMatchPointConfig$EntryPointMatchCondition parsedMessage = null;
    try {
      // parsePartialFrom reads without checking that the message is initialized; required-field
      // checks are left to build.
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition)TransactionMatchPointConfig$EntryPointMatchCondition.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is kept for the finally block before the
      // exception is rethrown, so the caller sees the error and the builder still holds the fields
      // decoded so far.
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition)e.getUnfinishedMessage();
      throw e;
    } finally {
      // Null when the parser threw something other than InvalidProtocolBufferException or the
      // error carried no unfinished message; in that case nothing is merged.
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Reads only the presence bit, so a rule set to its default value still reports true.
   */
  public boolean hasHttp()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Reads from whichever storage is active; before any set this returns the default instance,
   * never null.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule getHttp() {
    if (this.httpBuilder_ == null) {
      return this.http_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule)this.httpBuilder_.getMessage();
  }

  /**
   * Replaces the HTTP rule outright and marks it present.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setHttp(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule value)
  {
    if (this.httpBuilder_ == null) {
      // A null value fails here only when there is no field builder; otherwise the null check is
      // left to SingleFieldBuilder.setMessage.
      if (value == null) {
        throw new NullPointerException();
      }
      this.http_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.httpBuilder_.setMessage(value);
      }
    } else {
      this.httpBuilder_.setMessage(value);
    }
    // The bit is raised after storage succeeds, so a thrown NullPointerException leaves the
    // presence bit unchanged.
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Takes a snapshot of the given builder with build(); later changes to builderForValue do not
   * reach this field.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setHttp(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builderForValue)
  {
    if (this.httpBuilder_ == null) {
      // build() throws if the nested builder's message is not initialized, and then neither the
      // field nor the bit changes.
      this.http_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.httpBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.httpBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Combines value into the existing HTTP rule using protobuf merge semantics: set singular fields
   * in value overwrite, repeated fields are appended.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeHttp(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.httpBuilder_ == null) {
      // Merging is needed only when a non-default rule is already present; if the bit is clear or
      // the field still holds the default instance, value can simply replace it.
      if (((this.bitField0_ & 0x1) == 1) && (this.http_ != TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance()))
      {
        // Builds a merged copy from the current rule plus value. For example, a current rule with
        // field A and a value with field B gives a rule with both; buildPartial keeps it even if
        // it is uninitialized.
        this.http_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.newBuilder(this.http_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.http_ = value;
        }
      }
      else
      {
        // Nothing present to merge with, so value is stored as is.
        this.http_ = value;
      }
      // Tells the parent builder, if any, that this builder changed.
      onChanged();
      if (i != 0) {
        this.httpBuilder_.mergeFrom(value);
      }
    } else {
      // With an active field builder, the merge is delegated to it so any nested builder handed
      // out earlier sees the merged result.
      this.httpBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Resets the HTTP rule to its default and marks it absent.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearHttp() {
    int i = ResultSets.counter;

    if (this.httpBuilder_ == null) {
      this.http_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.httpBuilder_.clear();
      }
    } else {
      this.httpBuilder_.clear();
    }
    // Clears only bit 0x1, leaving the other six presence bits as they were.
    this.bitField0_ &= -2;
    return this;
  }

  /**
   * Returns a mutable builder for the HTTP rule, creating the field builder if needed; edits made
   * through it show up in later buildPartial calls.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder getHttpBuilder() {
    // The field is marked present before anything is edited, so merely asking for the builder
    // makes hasHttp true.
    this.bitField0_ |= 1;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder)getHttpFieldBuilder().getBuilder();
  }

  /**
   * Gives read access without forcing a field builder into existence, unlike getHttpBuilder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder getHttpOrBuilder()
  {
    if (this.httpBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder)this.httpBuilder_.getMessageOrBuilder();
    }
    return this.http_;
  }

  /**
   * Creates the HTTP field builder on first use and from then on routes all HTTP access through
   * it.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder> getHttpFieldBuilder()
  {
    if (this.httpBuilder_ == null) {
      // Seeds the field builder with the current rule, links it to this builder as parent, and
      // passes isClean() as its initial clean state.
      this.httpBuilder_ = new SingleFieldBuilder(this.http_, getParentForChildren(), isClean());

      // Nulling the plain field hands ownership to httpBuilder_; every accessor checks
      // httpBuilder_ first, so http_ is not read again.
      this.http_ = null;
    }
    return this.httpBuilder_;
  }

  /**
   * True only when bit 0x2 is set.
   */
  public boolean hasMvc()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Returns the MVC rule from the active storage; the default instance before any set.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule getMvc() {
    if (this.mvcBuilder_ == null) {
      return this.mvc_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)this.mvcBuilder_.getMessage();
  }

  /**
   * Replaces the MVC rule; null throws only on the plain-field path, and the bit is raised after
   * storage succeeds.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setMvc(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule value)
  {
    if (this.mvcBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.mvc_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.mvcBuilder_.setMessage(value);
      }
    } else {
      this.mvcBuilder_.setMessage(value);
    }
    // Sets bit 0x2; for example 0x01 becomes 0x03.
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * Snapshots builderForValue with build(), which throws for an uninitialized MVC rule before any
   * state changes.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setMvc(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder builderForValue)
  {
    if (this.mvcBuilder_ == null) {
      this.mvc_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.mvcBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.mvcBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * Merges value into a present, non-default MVC rule, or replaces an absent or default one
   * outright.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeMvc(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.mvcBuilder_ == null) {
      // Both conditions are needed for a real merge; a present bit with the default instance still
      // takes the replace branch.
      if (((this.bitField0_ & 0x2) == 2) && (this.mvc_ != TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance()))
      {
        // The merged copy is built with buildPartial, so an incomplete merged rule is accepted
        // here and reported later by build.
        this.mvc_ = TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.newBuilder(this.mvc_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.mvc_ = value;
        }
      }
      else
      {
        this.mvc_ = value;
      }
      onChanged();
      if (i != 0) {
        this.mvcBuilder_.mergeFrom(value);
      }
    } else {
      // An active MVC field builder performs the merge itself so outstanding nested builders stay
      // consistent.
      this.mvcBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * Resets the MVC rule to default and clears bit 0x2 via -3.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearMvc() {
    int i = ResultSets.counter;

    if (this.mvcBuilder_ == null) {
      this.mvc_ = TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.mvcBuilder_.clear();
      }
    } else {
      this.mvcBuilder_.clear();
    }
    this.bitField0_ &= -3;
    return this;
  }

  /**
   * Marks MVC present and returns its nested builder, creating the field builder on first call.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder getMvcBuilder() {
    this.bitField0_ |= 2;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder)getMvcFieldBuilder().getBuilder();
  }

  /**
   * Read-only view of the MVC rule that avoids creating a field builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder getMvcOrBuilder()
  {
    if (this.mvcBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder)this.mvcBuilder_.getMessageOrBuilder();
    }
    return this.mvc_;
  }

  /**
   * Lazily creates the MVC field builder and nulls mvc_ so only the builder holds the value.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder> getMvcFieldBuilder()
  {
    if (this.mvcBuilder_ == null) {
      this.mvcBuilder_ = new SingleFieldBuilder(this.mvc_, getParentForChildren(), isClean());

      this.mvc_ = null;
    }
    return this.mvcBuilder_;
  }

  /**
   * True only when bit 0x4 is set.
   */
  public boolean hasDrupal()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  /**
   * Returns the Drupal rule from whichever storage is active.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule getDrupal() {
    if (this.drupalBuilder_ == null) {
      return this.drupal_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule)this.drupalBuilder_.getMessage();
  }

  /**
   * Replaces the Drupal rule; the null check applies on the plain-field path.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setDrupal(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule value)
  {
    if (this.drupalBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.drupal_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.drupalBuilder_.setMessage(value);
      }
    } else {
      this.drupalBuilder_.setMessage(value);
    }
    // Sets bit 0x4; 0x03 becomes 0x07.
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * Stores a built snapshot of the Drupal builder; an uninitialized one throws before the bit is
   * set.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setDrupal(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder builderForValue)
  {
    if (this.drupalBuilder_ == null) {
      this.drupal_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.drupalBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.drupalBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * Merges into a present, non-default Drupal rule, or otherwise stores value directly.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeDrupal(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.drupalBuilder_ == null) {
      if (((this.bitField0_ & 0x4) == 4) && (this.drupal_ != TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance()))
      {
        // Builds the merged Drupal rule from the current one plus value, keeping it even if it is
        // incomplete.
        this.drupal_ = TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.newBuilder(this.drupal_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.drupal_ = value;
        }
      }
      else
      {
        this.drupal_ = value;
      }
      onChanged();
      if (i != 0) {
        this.drupalBuilder_.mergeFrom(value);
      }
    } else {
      // With an active field builder, it merges value in place.
      this.drupalBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * Resets the Drupal rule and clears bit 0x4 via -5.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearDrupal() {
    int i = ResultSets.counter;

    if (this.drupalBuilder_ == null) {
      this.drupal_ = TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.drupalBuilder_.clear();
      }
    } else {
      this.drupalBuilder_.clear();
    }
    this.bitField0_ &= -5;
    return this;
  }

  /**
   * Marks Drupal present before returning its nested builder, so hasDrupal becomes true even if
   * nothing is edited.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder getDrupalBuilder() {
    this.bitField0_ |= 4;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder)getDrupalFieldBuilder().getBuilder();
  }

  /**
   * Reads the Drupal rule without forcing a field builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder getDrupalOrBuilder()
  {
    if (this.drupalBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder)this.drupalBuilder_.getMessageOrBuilder();
    }
    return this.drupal_;
  }

  /**
   * Lazily creates the Drupal field builder from drupal_ and then drops the plain reference.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder> getDrupalFieldBuilder()
  {
    if (this.drupalBuilder_ == null) {
      this.drupalBuilder_ = new SingleFieldBuilder(this.drupal_, getParentForChildren(), isClean());

      this.drupal_ = null;
    }
    return this.drupalBuilder_;
  }

  /**
   * True only when bit 0x8 is set.
   */
  public boolean hasWordpress()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  /**
   * Returns the Wordpress rule from the active storage.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule getWordpress() {
    if (this.wordpressBuilder_ == null) {
      return this.wordpress_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule)this.wordpressBuilder_.getMessage();
  }

  /**
   * Replaces the Wordpress rule; the bit is raised only after storage succeeds.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setWordpress(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule value)
  {
    if (this.wordpressBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.wordpress_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.wordpressBuilder_.setMessage(value);
      }
    } else {
      this.wordpressBuilder_.setMessage(value);
    }
    // Sets bit 0x8; 0x07 becomes 0x0F.
    this.bitField0_ |= 8;
    return this;
  }

  /**
   * Stores a built snapshot of the Wordpress builder, so later edits to that builder are not seen
   * here.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setWordpress(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder builderForValue)
  {
    if (this.wordpressBuilder_ == null) {
      this.wordpress_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.wordpressBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.wordpressBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 8;
    return this;
  }

  /**
   * Merges into a present, non-default Wordpress rule, or replaces an absent or default one.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeWordpress(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.wordpressBuilder_ == null) {
      if (((this.bitField0_ & 0x8) == 8) && (this.wordpress_ != TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance()))
      {
        // Builds the merged Wordpress rule with buildPartial, so an uninitialized result is kept.
        this.wordpress_ = TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.newBuilder(this.wordpress_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.wordpress_ = value;
        }
      }
      else
      {
        this.wordpress_ = value;
      }
      onChanged();
      if (i != 0) {
        this.wordpressBuilder_.mergeFrom(value);
      }
    } else {
      // An active Wordpress field builder merges value itself.
      this.wordpressBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 8;
    return this;
  }

  /**
   * Resets the Wordpress rule and clears bit 0x8 via -9.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearWordpress() {
    int i = ResultSets.counter;

    if (this.wordpressBuilder_ == null) {
      this.wordpress_ = TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.wordpressBuilder_.clear();
      }
    } else {
      this.wordpressBuilder_.clear();
    }
    this.bitField0_ &= -9;
    return this;
  }

  /**
   * Marks Wordpress present and returns its nested builder, creating the field builder if needed.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder getWordpressBuilder() {
    this.bitField0_ |= 8;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder)getWordpressFieldBuilder().getBuilder();
  }

  /**
   * Read-only Wordpress view that does not create a field builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder getWordpressOrBuilder()
  {
    if (this.wordpressBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder)this.wordpressBuilder_.getMessageOrBuilder();
    }
    return this.wordpress_;
  }

  /**
   * Lazily creates the Wordpress field builder and transfers ownership by nulling wordpress_.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder> getWordpressFieldBuilder()
  {
    if (this.wordpressBuilder_ == null) {
      this.wordpressBuilder_ = new SingleFieldBuilder(this.wordpress_, getParentForChildren(), isClean());

      this.wordpress_ = null;
    }
    return this.wordpressBuilder_;
  }

  /**
   * True only when bit 0x10 (16) is set.
   */
  public boolean hasCli()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  /**
   * Returns the CLI rule from the active storage.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule getCli() {
    if (this.cliBuilder_ == null) {
      return this.cli_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule)this.cliBuilder_.getMessage();
  }

  /**
   * Replaces the CLI rule; the null check applies when no field builder exists.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setCli(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule value)
  {
    if (this.cliBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.cli_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.cliBuilder_.setMessage(value);
      }
    } else {
      this.cliBuilder_.setMessage(value);
    }
    // Sets bit 0x10; 0x0F becomes 0x1F.
    this.bitField0_ |= 16;
    return this;
  }

  /**
   * Stores a built snapshot of the CLI builder; build() throws on an uninitialized rule before the
   * bit changes.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setCli(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder builderForValue)
  {
    if (this.cliBuilder_ == null) {
      this.cli_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.cliBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.cliBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 16;
    return this;
  }

  /**
   * Merges into a present, non-default CLI rule, or otherwise stores value as is.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeCli(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.cliBuilder_ == null) {
      if (((this.bitField0_ & 0x10) == 16) && (this.cli_ != TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance()))
      {
        // Builds the merged CLI rule from the current one plus value, with no initialization
        // check.
        this.cli_ = TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.newBuilder(this.cli_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.cli_ = value;
        }
      }
      else
      {
        this.cli_ = value;
      }
      onChanged();
      if (i != 0) {
        this.cliBuilder_.mergeFrom(value);
      }
    } else {
      // With an active CLI field builder, the merge happens in place.
      this.cliBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 16;
    return this;
  }

  /**
   * Resets the CLI rule and clears bit 0x10 via -17.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearCli() {
    int i = ResultSets.counter;

    if (this.cliBuilder_ == null) {
      this.cli_ = TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.cliBuilder_.clear();
      }
    } else {
      this.cliBuilder_.clear();
    }
    this.bitField0_ &= -17;
    return this;
  }

  /**
   * Marks CLI present and returns its nested builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder getCliBuilder() {
    this.bitField0_ |= 16;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder)getCliFieldBuilder().getBuilder();
  }

  /**
   * Read-only CLI view that does not create a field builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder getCliOrBuilder()
  {
    if (this.cliBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder)this.cliBuilder_.getMessageOrBuilder();
    }
    return this.cli_;
  }

  /**
   * Lazily creates the CLI field builder and nulls cli_.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder> getCliFieldBuilder()
  {
    if (this.cliBuilder_ == null) {
      this.cliBuilder_ = new SingleFieldBuilder(this.cli_, getParentForChildren(), isClean());

      this.cli_ = null;
    }
    return this.cliBuilder_;
  }

  /**
   * True only when bit 0x20 (32) is set.
   */
  public boolean hasWebservice()
  {
    return (this.bitField0_ & 0x20) == 32;
  }

  /**
   * Returns the web service rule from the active storage.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule getWebservice() {
    if (this.webserviceBuilder_ == null) {
      return this.webservice_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)this.webserviceBuilder_.getMessage();
  }

  /**
   * Replaces the web service rule; the bit is raised after storage succeeds.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setWebservice(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule value)
  {
    if (this.webserviceBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.webservice_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.webserviceBuilder_.setMessage(value);
      }
    } else {
      this.webserviceBuilder_.setMessage(value);
    }
    // Sets bit 0x20; 0x1F becomes 0x3F.
    this.bitField0_ |= 32;
    return this;
  }

  /**
   * Stores a built snapshot of the web service builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setWebservice(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder builderForValue)
  {
    if (this.webserviceBuilder_ == null) {
      this.webservice_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.webserviceBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.webserviceBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 32;
    return this;
  }

  /**
   * Merges into a present, non-default web service rule, or replaces an absent or default one.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeWebservice(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.webserviceBuilder_ == null) {
      if (((this.bitField0_ & 0x20) == 32) && (this.webservice_ != TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance()))
      {
        // Builds the merged web service rule with buildPartial.
        this.webservice_ = TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.newBuilder(this.webservice_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.webservice_ = value;
        }
      }
      else
      {
        this.webservice_ = value;
      }
      onChanged();
      if (i != 0) {
        this.webserviceBuilder_.mergeFrom(value);
      }
    } else {
      // An active web service field builder merges value itself.
      this.webserviceBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 32;
    return this;
  }

  /**
   * Resets the web service rule and clears bit 0x20 via -33.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearWebservice() {
    int i = ResultSets.counter;

    if (this.webserviceBuilder_ == null) {
      this.webservice_ = TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.webserviceBuilder_.clear();
      }
    } else {
      this.webserviceBuilder_.clear();
    }
    this.bitField0_ &= -33;
    return this;
  }

  /**
   * Marks the web service rule present and returns its nested builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder getWebserviceBuilder() {
    this.bitField0_ |= 32;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder)getWebserviceFieldBuilder().getBuilder();
  }

  /**
   * Read-only web service view that does not create a field builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder getWebserviceOrBuilder()
  {
    if (this.webserviceBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder)this.webserviceBuilder_.getMessageOrBuilder();
    }
    return this.webservice_;
  }

  /**
   * Lazily creates the web service field builder and nulls webservice_.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder> getWebserviceFieldBuilder()
  {
    if (this.webserviceBuilder_ == null) {
      this.webserviceBuilder_ = new SingleFieldBuilder(this.webservice_, getParentForChildren(), isClean());

      this.webservice_ = null;
    }
    return this.webserviceBuilder_;
  }

  /**
   * True only when bit 0x40 (64) is set.
   */
  public boolean hasRails()
  {
    return (this.bitField0_ & 0x40) == 64;
  }

  /**
   * Returns the Rails rule from the active storage.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule getRails() {
    if (this.railsBuilder_ == null) {
      return this.rails_;
    }
    return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)this.railsBuilder_.getMessage();
  }

  /**
   * Replaces the Rails rule; the null check applies on the plain-field path.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setRails(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule value)
  {
    if (this.railsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.rails_ = value;
      onChanged();
      if (ResultSets.counter != 0) {
        this.railsBuilder_.setMessage(value);
      }
    } else {
      this.railsBuilder_.setMessage(value);
    }
    // Sets bit 0x40; 0x3F becomes 0x7F, with all seven rules present.
    this.bitField0_ |= 64;
    return this;
  }

  /**
   * Stores a built snapshot of the Rails builder; an uninitialized one throws before any change.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder setRails(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder builderForValue)
  {
    if (this.railsBuilder_ == null) {
      this.rails_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.railsBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.railsBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 64;
    return this;
  }

  /**
   * Merges into a present, non-default Rails rule, or otherwise stores value directly.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder mergeRails(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule value)
  {
    int i = ResultSets.counter;

    if (this.railsBuilder_ == null) {
      if (((this.bitField0_ & 0x40) == 64) && (this.rails_ != TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance()))
      {
        // Builds the merged Rails rule from the current one plus value, keeping incomplete
        // results.
        this.rails_ = TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.newBuilder(this.rails_).mergeFrom(value).buildPartial();
        if (i != 0) {
          this.rails_ = value;
        }
      }
      else
      {
        this.rails_ = value;
      }
      onChanged();
      if (i != 0) {
        this.railsBuilder_.mergeFrom(value);
      }
    } else {
      // With an active Rails field builder, the merge happens in place.
      this.railsBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 64;
    return this;
  }

  /**
   * Resets the Rails rule and clears bit 0x40 via -65.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder clearRails() {
    int i = ResultSets.counter;

    if (this.railsBuilder_ == null) {
      this.rails_ = TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.railsBuilder_.clear();
      }
    } else {
      this.railsBuilder_.clear();
    }
    this.bitField0_ &= -65;
    return this;
  }

  /**
   * Marks Rails present and returns its nested builder, creating the field builder on first call.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder getRailsBuilder() {
    this.bitField0_ |= 64;
    onChanged();
    return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder)getRailsFieldBuilder().getBuilder();
  }

  /**
   * Read-only Rails view that does not create a field builder.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder getRailsOrBuilder()
  {
    if (this.railsBuilder_ != null) {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder)this.railsBuilder_.getMessageOrBuilder();
    }
    return this.rails_;
  }

  /**
   * Lazily creates the Rails field builder and nulls rails_, so later reads go through
   * railsBuilder_.
   */
  private SingleFieldBuilder<TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder> getRailsFieldBuilder()
  {
    if (this.railsBuilder_ == null) {
      this.railsBuilder_ = new SingleFieldBuilder(this.rails_, getParentForChildren(), isClean());

      this.rails_ = null;
    }
    return this.railsBuilder_;
  }

  /**
   * Static entry point that returns a new parentless builder from create.
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$Builder _access$9200() {
    return create();
  }

  /**
   * Ignores its second argument and delegates to the single-argument parent constructor.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$Builder(Object parent, TransactionMatchPointConfig$1 unused) {
    this(parent);
  }
}
