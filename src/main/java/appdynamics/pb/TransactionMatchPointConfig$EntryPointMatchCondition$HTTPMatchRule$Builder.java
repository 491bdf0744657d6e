/*
 * Mutable builder for an HTTP match rule protocol buffer message: an HTTP method, three string
 * match conditions (uri, host, port) and four repeated lists (params, cookies, headers,
 * properties). Each singular sub-message lives either in a plain field or, once a nested builder
 * is requested, inside a SingleFieldBuilder that owns it from then on; each list likewise lives
 * either in a plain List or inside a RepeatedFieldBuilder. One int, bitField0_, records which
 * singular fields are set and which lists are privately owned ArrayLists, and buildPartial copies
 * only the presence bits into the message. Lists are shared copy-on-write: building hands the
 * current list to the message and gives up ownership, so the next edit copies it first. Merging
 * from a typed message, a generic Message or a wire stream all funnel into the typed mergeFrom.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder> implements TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder
{
  
  /**
   * The low four bits mark presence: 0x1 method, 0x2 uri, 0x4 host, 0x8 port. Bits 0x10, 0x20,
   * 0x40 and 0x80 instead mark that params_, cookies_, headers_ and properties_ are ArrayLists
   * this builder owns and may write to. The negative masks used throughout each clear one bit, for
   * example -17 is ~0x10 and -129 is ~0x80.
   */
  private int bitField0_;
  /**
   * GET is the default; clear and clearMethod reset to it, so hasMethod, not this value, tells
   * whether a method was explicitly set.
   */
  private TransactionMatchPointConfig$HTTPMethod method_ = TransactionMatchPointConfig$HTTPMethod.GET;
  /**
   * Holds the uri condition only while uriBuilder_ is null; getUriFieldBuilder moves the value
   * into the nested builder and nulls this field, so other code should read through getUri rather
   * than this field.
   */
  private Common$StringMatchCondition uri_ = Common$StringMatchCondition.getDefaultInstance();
  /**
   * Created lazily by getUriFieldBuilder or eagerly by maybeForceBuilderInitialization; once
   * non-null it is the single home of the uri value and every uri accessor checks it first.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> uriBuilder_;
  /**
   * Host condition under the same two-home scheme as uri_, paired with hostBuilder_ and presence
   * bit 0x4.
   */
  private Common$StringMatchCondition host_ = Common$StringMatchCondition.getDefaultInstance();
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> hostBuilder_;
  /**
   * Port condition under the same scheme, paired with portBuilder_ and presence bit 0x8.
   */
  private Common$StringMatchCondition port_ = Common$StringMatchCondition.getDefaultInstance();
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> portBuilder_;
  /**
   * Starts as the shared immutable empty list; ensureParamsIsMutable swaps in a private ArrayList
   * before the first edit and sets bit 0x10. It is nulled once paramsBuilder_ takes over.
   */
  private List<TransactionMatchPointConfig$KeyValueMatch> params_ = Collections.emptyList();
  /**
   * When non-null this replaces params_ as the store of the list, and each params accessor
   * branches on it.
   */
  private RepeatedFieldBuilder<TransactionMatchPointConfig$KeyValueMatch, TransactionMatchPointConfig$KeyValueMatch$Builder, TransactionMatchPointConfig$KeyValueMatchOrBuilder> paramsBuilder_;
  /**
   * Cookies list with the same copy-on-write rules as params_, owned when bit 0x20 is set.
   */
  private List<TransactionMatchPointConfig$KeyValueMatch> cookies_ = Collections.emptyList();
  private RepeatedFieldBuilder<TransactionMatchPointConfig$KeyValueMatch, TransactionMatchPointConfig$KeyValueMatch$Builder, TransactionMatchPointConfig$KeyValueMatchOrBuilder> cookiesBuilder_;
  /**
   * Headers list with the same copy-on-write rules, owned when bit 0x40 is set.
   */
  private List<TransactionMatchPointConfig$KeyValueMatch> headers_ = Collections.emptyList();
  private RepeatedFieldBuilder<TransactionMatchPointConfig$KeyValueMatch, TransactionMatchPointConfig$KeyValueMatch$Builder, TransactionMatchPointConfig$KeyValueMatchOrBuilder> headersBuilder_;
  /**
   * Properties list with the same copy-on-write rules, owned when bit 0x80 is set; its entries are
   * not inspected by isInitialized.
   */
  private List<Common$NameValuePair> properties_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> propertiesBuilder_;

  /**
   * Returns the descriptor supplied by the outer TransactionMatchPointConfig through _access$1400;
   * getDescriptorForType hands back the same object.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$1400();
  }

  /**
   * Initializes the outer file's accessor table for this message and builder class pair before
   * returning it, which is what makes reflective get and set by field descriptor work on this
   * builder.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return TransactionMatchPointConfig._access$1500().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder.class);
  }

  /**
   * Only reached through create(), so such builders start with no parent builder.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder()
  {
    maybeForceBuilderInitialization();
  }

  /**
   * Nested-builder constructor: the parent object is passed through BuilderParents.parent before
   * the superclass records it.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When HTTPMatchRule._access$1900() returns true, all seven nested field builders are created at
   * construction, which moves every singular value and list out of its plain field; otherwise they
   * are created only on demand.
   */
  private void maybeForceBuilderInitialization()
  {
    if (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$1900())
    {
      getUriFieldBuilder();
      getHostFieldBuilder();
      getPortFieldBuilder();
      getParamsFieldBuilder();
      getCookiesFieldBuilder();
      getHeadersFieldBuilder();
      getPropertiesFieldBuilder();
    }
  }

  /**
   * Factory used by clone and by the static _access$1700 entry point.
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder create() {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder();
  }

  /**
   * Resets every field to its default and clears all eight bits of bitField0_ one at a time. Where
   * a nested builder already exists it is cleared in place rather than dropped, so builders
   * previously handed out by getUriBuilder or getParamsBuilder stay attached to this one.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clear() {
    int counter = ResultSets.counter;
    // The superclass clear also discards any unknown fields held by the builder.
    super.clear();
    this.method_ = TransactionMatchPointConfig$HTTPMethod.GET;
    // Mask -2 is ~0x1, so only the method presence bit goes.
    this.bitField0_ &= -2;
    if (this.uriBuilder_ == null)
    {
      this.uri_ = Common$StringMatchCondition.getDefaultInstance();

      if (counter != 0)
      {
        this.uriBuilder_.clear();
      }
    }
    else {
      this.uriBuilder_.clear();
    }
    // Presence of uri is cleared whichever branch ran above; mask -3 is ~0x2.
    this.bitField0_ &= -3;

    if (this.hostBuilder_ == null)
    {
      this.host_ = Common$StringMatchCondition.getDefaultInstance();

      if (counter != 0)
      {
        this.hostBuilder_.clear();
      }
    }
    else {
      this.hostBuilder_.clear();
    }
    this.bitField0_ &= -5;

    if (this.portBuilder_ == null)
    {
      this.port_ = Common$StringMatchCondition.getDefaultInstance();

      if (counter != 0)
      {
        this.portBuilder_.clear();
      }
    }
    else {
      this.portBuilder_.clear();
    }
    this.bitField0_ &= -9;
    // For lists the ownership bit is cleared together with installing the shared empty list, so
    // the next add copies into a fresh ArrayList instead of writing to the shared singleton.
    if (this.paramsBuilder_ == null)
    {
      this.params_ = Collections.emptyList();
      this.bitField0_ &= -17;

      if (counter != 0)
      {
        this.paramsBuilder_.clear();
      }
    }
    else {
      this.paramsBuilder_.clear();
    }
    if (this.cookiesBuilder_ == null)
    {
      this.cookies_ = Collections.emptyList();
      this.bitField0_ &= -33;

      if (counter != 0)
      {
        this.cookiesBuilder_.clear();
      }
    }
    else {
      this.cookiesBuilder_.clear();
    }
    if (this.headersBuilder_ == null)
    {
      this.headers_ = Collections.emptyList();
      this.bitField0_ &= -65;

      if (counter != 0)
      {
        this.headersBuilder_.clear();
      }
    }
    else {
      this.headersBuilder_.clear();
    }
    if (this.propertiesBuilder_ == null)
    {
      this.properties_ = Collections.emptyList();
      this.bitField0_ &= -129;

      if (counter == 0)
        return this;
    }
    this.propertiesBuilder_.clear();
    return this;
  }

  /**
   * Round-trips through buildPartial, so it inherits that method's side effect: this builder's
   * owned lists are frozen and their ownership bits cleared, and both builders copy before their
   * next list edit.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clone()
  {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return TransactionMatchPointConfig._access$1400();
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule getDefaultInstanceForType()
  {
    return TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance();
  }

  /**
   * Builds the message first and only then checks it; when the result's isInitialized returns
   * false the exception from newUninitializedMessageException is thrown and the built message is
   * discarded.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule build()
  {
    TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Creates the message through its private constructor and stores each field with the matching
   * _access$...02 setter. Example: method and host set and params owned gives bitField0_ 0x15
   * (0x1|0x4|0x10); only 0x1 and 0x4 are copied, so the message receives 0x5.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule buildPartial() {
    int counter = ResultSets.counter;
    TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule result = new TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(this, null);
    int fromBitField0_ = this.bitField0_;
    int toBitField0_ = 0;
    // Presence bits are copied one by one into toBitField0_; list ownership bits have no meaning
    // in the message and are never copied.
    if ((fromBitField0_ & 0x1) == 1) {
      toBitField0_ |= 1;
    }
    // The method value is stored even when unset, so an unset rule carries GET with its presence
    // bit clear.
    TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2102(result, this.method_);

    if ((fromBitField0_ & 0x2) == 2) {
      toBitField0_ |= 2;
    }
    // A nested uri builder, when present, is built here, so edits made through getUriBuilder are
    // captured at this point.
    if (this.uriBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2202(result, this.uri_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2202(result, (Common$StringMatchCondition)this.uriBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2202(result, (Common$StringMatchCondition)this.uriBuilder_.build());
    }
    if ((fromBitField0_ & 0x4) == 4) {
      toBitField0_ |= 4;
    }
    // Host is transferred exactly like uri, from the nested builder when one exists.
    if (this.hostBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2302(result, this.host_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2302(result, (Common$StringMatchCondition)this.hostBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2302(result, (Common$StringMatchCondition)this.hostBuilder_.build());
    }
    if ((fromBitField0_ & 0x8) == 8) {
      toBitField0_ |= 8;
    }
    // Port is transferred exactly like uri and host.
    if (this.portBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2402(result, this.port_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2402(result, (Common$StringMatchCondition)this.portBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2402(result, (Common$StringMatchCondition)this.portBuilder_.build());
    }
    // In plain mode an owned list is wrapped unmodifiable and ownership is dropped, so the message
    // and this builder share one list and ensureParamsIsMutable copies it before any later edit.
    // Example: two params added (bit 0x10 set); after building, the message views those two, and a
    // following addParams copies them into a new ArrayList of three, leaving the message
    // unchanged.
    if (this.paramsBuilder_ == null)
    {
      if ((this.bitField0_ & 0x10) == 16)
      {
        this.params_ = Collections.unmodifiableList(this.params_);
        this.bitField0_ &= -17;
      }
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2502(result, this.params_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2502(result, this.paramsBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2502(result, this.paramsBuilder_.build());
    }
    // Cookies follow the same freeze-and-share step, using ownership bit 0x20.
    if (this.cookiesBuilder_ == null)
    {
      if ((this.bitField0_ & 0x20) == 32)
      {
        this.cookies_ = Collections.unmodifiableList(this.cookies_);
        this.bitField0_ &= -33;
      }
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2602(result, this.cookies_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2602(result, this.cookiesBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2602(result, this.cookiesBuilder_.build());
    }
    // Headers follow the same freeze-and-share step, using ownership bit 0x40.
    if (this.headersBuilder_ == null)
    {
      if ((this.bitField0_ & 0x40) == 64)
      {
        this.headers_ = Collections.unmodifiableList(this.headers_);
        this.bitField0_ &= -65;
      }
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2702(result, this.headers_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2702(result, this.headersBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2702(result, this.headersBuilder_.build());
    }
    // Properties follow the same freeze-and-share step, using ownership bit 0x80.
    if (this.propertiesBuilder_ == null)
    {
      if ((this.bitField0_ & 0x80) == 128)
      {
        this.properties_ = Collections.unmodifiableList(this.properties_);
        this.bitField0_ &= -129;
      }
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2802(result, this.properties_);

      if (counter != 0)
      {
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2802(result, this.propertiesBuilder_.build());
      }
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2802(result, this.propertiesBuilder_.build());
    }
    // Presence bits are written only after every field has been transferred.
    TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2902(result, toBitField0_);
    // Superclass hook run after each build of this builder.
    onBuilt();
    return result;
  }

  /**
   * A message of the same concrete type goes to the typed overload; any other Message is merged by
   * the superclass through descriptors, field by field.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder mergeFrom(Message other) {
    if ((other instanceof TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule))
      return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule)other);
    super.mergeFrom(other);
    return this;
  }

  /**
   * Typed merge under proto2 rules: method is overwritten, present sub-messages are merged, and
   * list entries from other are appended after this builder's own. The identity check against the
   * default instance returns at once, before even the unknown fields are merged.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule other) {
    int counter = ResultSets.counter;
    if (other == TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance())
      return this;
    // Only fields that other marks present are touched; unset ones leave this builder's current
    // values alone.
    if (other.hasMethod()) {
      setMethod(other.getMethod());
    }
    if (other.hasUri()) {
      mergeUri(other.getUri());
    }
    if (other.hasHost()) {
      mergeHost(other.getHost());
    }
    if (other.hasPort()) {
      mergePort(other.getPort());
    }
    // The labeled block lets each list case leave early with break without skipping the lists that
    // follow.
    mergeParams:
    {
      if (this.paramsBuilder_ == null)
      {
        if (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2500(other).isEmpty())
        {
          break mergeParams;
        }
        // When this list is empty, other's list is adopted as-is rather than copied, and bit 0x10
        // is cleared so that shared list gets copied before this builder ever writes to it.
        if (this.params_.isEmpty())
        {
          this.params_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2500(other);
          this.bitField0_ &= -17;

          if (counter != 0)
          {
            ensureParamsIsMutable();
          }
        }
        else {
          // Otherwise ownership is ensured, copying if needed, and other's entries are appended in
          // order; example: this holds [a], other holds [b, c], result is [a, b, c].
          ensureParamsIsMutable();
          this.params_.addAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2500(other));
        }
        // Change notification fires only when entries were actually taken from other; an empty
        // list in other broke out above without it.
        onChanged();
        if (counter == 0)
        {
          break mergeParams;
        }
      }
      // Builder mode: an empty RepeatedFieldBuilder is disposed and replaced by other's list as
      // the plain field, and is recreated only when _access$3000() returns true; a non-empty one
      // gets other's entries appended.
      if (!TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2500(other).isEmpty())
      {
        if (this.paramsBuilder_.isEmpty())
        {
          this.paramsBuilder_.dispose();
          this.paramsBuilder_ = null;
          this.params_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2500(other);
          this.bitField0_ &= -17;
          this.paramsBuilder_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$3000() ? getParamsFieldBuilder() : null;

        }
        else {
          this.paramsBuilder_.addAllMessages(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2500(other));
        }
      }
    }
    // Cookies merge by the same steps as params, with ownership bit 0x20 and _access$3100 choosing
    // whether to recreate the builder.
    mergeCookies:
    {
      if (this.cookiesBuilder_ == null)
      {
        if (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2600(other).isEmpty())
        {
          break mergeCookies;
        }
        if (this.cookies_.isEmpty())
        {
          this.cookies_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2600(other);
          this.bitField0_ &= -33;

          if (counter != 0)
          {
            ensureCookiesIsMutable();
          }
        }
        else {
          ensureCookiesIsMutable();
          this.cookies_.addAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2600(other));
        }
        onChanged();
        if (counter == 0)
        {
          break mergeCookies;
        }
      }
      if (!TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2600(other).isEmpty())
      {
        if (this.cookiesBuilder_.isEmpty())
        {
          this.cookiesBuilder_.dispose();
          this.cookiesBuilder_ = null;
          this.cookies_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2600(other);
          this.bitField0_ &= -33;
          this.cookiesBuilder_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$3100() ? getCookiesFieldBuilder() : null;

        }
        else {
          this.cookiesBuilder_.addAllMessages(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2600(other));
        }
      }
    }
    // Headers merge by the same steps, with ownership bit 0x40 and _access$3200.
    mergeHeaders:
    {
      if (this.headersBuilder_ == null)
      {
        if (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2700(other).isEmpty())
        {
          break mergeHeaders;
        }
        if (this.headers_.isEmpty())
        {
          this.headers_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2700(other);
          this.bitField0_ &= -65;

          if (counter != 0)
          {
            ensureHeadersIsMutable();
          }
        }
        else {
          ensureHeadersIsMutable();
          this.headers_.addAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2700(other));
        }
        onChanged();
        if (counter == 0)
        {
          break mergeHeaders;
        }
      }
      if (!TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2700(other).isEmpty())
      {
        if (this.headersBuilder_.isEmpty())
        {
          this.headersBuilder_.dispose();
          this.headersBuilder_ = null;
          this.headers_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2700(other);
          this.bitField0_ &= -65;
          this.headersBuilder_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$3200() ? getHeadersFieldBuilder() : null;

        }
        else {
          this.headersBuilder_.addAllMessages(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2700(other));
        }
      }
    }
    // Properties merge by the same steps with bit 0x80 and _access$3300; being the last list, its
    // early exits merge other's unknown fields and return directly instead of breaking out.
    if (this.propertiesBuilder_ == null)
    {
      if (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2800(other).isEmpty())
      {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      if (this.properties_.isEmpty())
      {
        this.properties_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2800(other);
        this.bitField0_ &= -129;

        if (counter != 0)
        {
          ensurePropertiesIsMutable();
        }
      }
      else {
        ensurePropertiesIsMutable();
        this.properties_.addAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2800(other));
      }
      onChanged();
      if (counter == 0)
      {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    if (!TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2800(other).isEmpty())
    {
      if (this.propertiesBuilder_.isEmpty())
      {
        this.propertiesBuilder_.dispose();
        this.propertiesBuilder_ = null;
        this.properties_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2800(other);
        this.bitField0_ &= -129;
        this.propertiesBuilder_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$3300() ? getPropertiesFieldBuilder() : null;

      }
      else {
        this.propertiesBuilder_.addAllMessages(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule._access$2800(other));
      }
    }
    // Unknown fields from other are merged on every path that got past the default-instance check.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Returns false at the first present uri, host or port, or the first param, cookie or header
   * entry, that reports itself uninitialized. Absent singular fields, the properties list and the
   * method impose nothing, so a fresh builder returns true.
   */
  public final boolean isInitialized() {
    int counter = ResultSets.counter;
    if ((hasUri()) && (!getUri().isInitialized()))
    {
      return false;
    }if ((hasHost()) && (!getHost().isInitialized()))
    {
      return false;
    }if ((hasPort()) && (!getPort().isInitialized()))
    {
      return false;
    }
    for (int i = 0; i < getParamsCount(); i++) {
      if (!getParams(i).isInitialized())
      {
        return false;
      }
      if (counter != 0) {
        break;
      }
    }
    for (int i = 0; i < getCookiesCount(); i++) {
      if (!getCookies(i).isInitialized())
      {
        return false;
      }
      if (counter != 0) {
        break;
      }
    }
    for (int i = 0; i < getHeadersCount(); i++) {
      if (!getHeaders(i).isInitialized())
      {
        return false;
      }
      if (counter != 0) {
        break;
      }
    }
    return true;
  }

  /**
   * Parses one message from the stream with PARSER.parsePartialFrom, which does no required-field
   * check, and merges it into this builder. On InvalidProtocolBufferException the unfinished
   * message is still merged by the finally block before the exception propagates, so fields read
   * before the error stay in the builder; any other IOException leaves parsedMessage null and
   * merges nothing.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parsedMessage = null;
    try {
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule)TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null)
        mergeFrom(parsedMessage);
    }
    return this;
  }

  /**
   * Presence is bit 0x1; getMethod still answers GET when this is false.
   */
  public boolean hasMethod()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public TransactionMatchPointConfig$HTTPMethod getMethod() {
    return this.method_;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves the builder as it was.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setMethod(TransactionMatchPointConfig$HTTPMethod value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0_ |= 1;
    this.method_ = value;
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x1 and restores GET, so hasMethod then reports false.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearMethod() {
    this.bitField0_ &= -2;
    this.method_ = TransactionMatchPointConfig$HTTPMethod.GET;
    onChanged();
    return this;
  }

  /**
   * Bit 0x2; getUriBuilder sets it too, even if nothing is ever written through the returned
   * builder.
   */
  public boolean hasUri()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Prefers the nested builder's current message; otherwise returns the plain field, which starts
   * as the default instance.
   */
  public Common$StringMatchCondition getUri() {
    if (this.uriBuilder_ == null) {
      return this.uri_;
    }
    return (Common$StringMatchCondition)this.uriBuilder_.getMessage();
  }

  /**
   * In plain mode null is rejected and the value stored; in builder mode the value goes to
   * setMessage. The presence bit is set after either path.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setUri(Common$StringMatchCondition value) {
    if (this.uriBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      this.uri_ = value;
      onChanged();

      if (ResultSets.counter != 0) {
        this.uriBuilder_.setMessage(value);
      }
    }
    else {
      this.uriBuilder_.setMessage(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * The argument is built at call time, so later edits to builderForValue do not reach this rule;
   * a null builderForValue fails inside the call to build.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setUri(Common$StringMatchCondition$Builder builderForValue) {
    if (this.uriBuilder_ == null)
    {
      this.uri_ = builderForValue.build();
      onChanged();

      if (ResultSets.counter != 0) {
        this.uriBuilder_.setMessage(builderForValue.build());
      }
    }
    else {
      this.uriBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * When uri is already present and not the default instance, a new message is made by merging
   * value's fields over the current ones; otherwise value simply replaces it. Example: with bit
   * 0x2 clear, mergeUri(x) stores x itself, exactly as setUri(x) would.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder mergeUri(Common$StringMatchCondition value) {
    int counter = ResultSets.counter;
    if (this.uriBuilder_ == null)
    {
      if (((this.bitField0_ & 0x2) == 2) && (this.uri_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.uri_ = Common$StringMatchCondition.newBuilder(this.uri_).mergeFrom(value).buildPartial();

        if (counter != 0) {
          this.uri_ = value;
        }
      }
      else {
        this.uri_ = value;
      }
      onChanged();

      if (counter != 0)
      {
        this.uriBuilder_.mergeFrom(value);
      }
    }
    else {
      this.uriBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * Restores the default instance and clears bit 0x2 (mask -3); an existing nested builder is
   * cleared in place so handed-out builders stay linked.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearUri() {
    if (this.uriBuilder_ == null)
    {
      this.uri_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();

      if (ResultSets.counter != 0)
      {
        this.uriBuilder_.clear();
      }
    }
    else {
      this.uriBuilder_.clear();
    }
    this.bitField0_ &= -3;
    return this;
  }

  /**
   * Marks uri present and switches the field permanently into builder mode; edits on the returned
   * builder show through getUri and are picked up by the next buildPartial.
   */
  public Common$StringMatchCondition$Builder getUriBuilder()
  {
    this.bitField0_ |= 2;
    onChanged();
    return (Common$StringMatchCondition$Builder)getUriFieldBuilder().getBuilder();
  }

  /**
   * Read-only view that does not force creation of the nested builder, unlike getUriBuilder.
   */
  public Common$StringMatchConditionOrBuilder getUriOrBuilder() {
    if (this.uriBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.uriBuilder_.getMessageOrBuilder();
    }
    return this.uri_;
  }

  /**
   * Seeds the SingleFieldBuilder with the current uri_, this builder's parent-for-children and its
   * isClean state, then nulls uri_ so the old value cannot be read by mistake.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getUriFieldBuilder() {
    if (this.uriBuilder_ == null) {
      this.uriBuilder_ = new SingleFieldBuilder(this.uri_, getParentForChildren(), isClean());
      this.uri_ = null;
    }
    return this.uriBuilder_;
  }

  /**
   * Host presence is bit 0x4.
   */
  public boolean hasHost()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  /**
   * Same lookup order as getUri: nested builder first, plain field second.
   */
  public Common$StringMatchCondition getHost() {
    if (this.hostBuilder_ == null) {
      return this.host_;
    }
    return (Common$StringMatchCondition)this.hostBuilder_.getMessage();
  }

  /**
   * Same as setUri(value) but for host: null rejected in plain mode, presence bit 0x4 set
   * afterwards.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setHost(Common$StringMatchCondition value) {
    if (this.hostBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      this.host_ = value;
      onChanged();

      if (ResultSets.counter != 0) {
        this.hostBuilder_.setMessage(value);
      }
    }
    else {
      this.hostBuilder_.setMessage(value);
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * The builder argument is built immediately; later changes to it do not affect host.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setHost(Common$StringMatchCondition$Builder builderForValue) {
    if (this.hostBuilder_ == null)
    {
      this.host_ = builderForValue.build();
      onChanged();

      if (ResultSets.counter != 0) {
        this.hostBuilder_.setMessage(builderForValue.build());
      }
    }
    else {
      this.hostBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * Same merge rule as mergeUri: a present, non-default host is merged field by field, an absent
   * one is replaced outright by value.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder mergeHost(Common$StringMatchCondition value) {
    int counter = ResultSets.counter;
    if (this.hostBuilder_ == null)
    {
      if (((this.bitField0_ & 0x4) == 4) && (this.host_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.host_ = Common$StringMatchCondition.newBuilder(this.host_).mergeFrom(value).buildPartial();

        if (counter != 0) {
          this.host_ = value;
        }
      }
      else {
        this.host_ = value;
      }
      onChanged();

      if (counter != 0)
      {
        this.hostBuilder_.mergeFrom(value);
      }
    }
    else {
      this.hostBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * Restores the default host and clears bit 0x4 (mask -5).
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearHost() {
    if (this.hostBuilder_ == null)
    {
      this.host_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();

      if (ResultSets.counter != 0)
      {
        this.hostBuilder_.clear();
      }
    }
    else {
      this.hostBuilder_.clear();
    }
    this.bitField0_ &= -5;
    return this;
  }

  /**
   * Marks host present and moves it permanently into builder mode.
   */
  public Common$StringMatchCondition$Builder getHostBuilder()
  {
    this.bitField0_ |= 4;
    onChanged();
    return (Common$StringMatchCondition$Builder)getHostFieldBuilder().getBuilder();
  }

  /**
   * Read-only host view without creating a nested builder.
   */
  public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
    if (this.hostBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.hostBuilder_.getMessageOrBuilder();
    }
    return this.host_;
  }

  /**
   * Moves host_ into a new SingleFieldBuilder and nulls the plain field.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getHostFieldBuilder() {
    if (this.hostBuilder_ == null) {
      this.hostBuilder_ = new SingleFieldBuilder(this.host_, getParentForChildren(), isClean());
      this.host_ = null;
    }
    return this.hostBuilder_;
  }

  /**
   * Port presence is bit 0x8.
   */
  public boolean hasPort()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  /**
   * Nested builder first, plain field second, as for uri and host.
   */
  public Common$StringMatchCondition getPort() {
    if (this.portBuilder_ == null) {
      return this.port_;
    }
    return (Common$StringMatchCondition)this.portBuilder_.getMessage();
  }

  /**
   * Same as setUri(value) but for port, setting presence bit 0x8.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setPort(Common$StringMatchCondition value) {
    if (this.portBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      this.port_ = value;
      onChanged();

      if (ResultSets.counter != 0) {
        this.portBuilder_.setMessage(value);
      }
    }
    else {
      this.portBuilder_.setMessage(value);
    }
    this.bitField0_ |= 8;
    return this;
  }

  /**
   * The builder argument is built at call time; later edits to it are not seen.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setPort(Common$StringMatchCondition$Builder builderForValue) {
    if (this.portBuilder_ == null)
    {
      this.port_ = builderForValue.build();
      onChanged();

      if (ResultSets.counter != 0) {
        this.portBuilder_.setMessage(builderForValue.build());
      }
    }
    else {
      this.portBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 8;
    return this;
  }

  /**
   * Same merge rule as mergeUri, applied to port.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder mergePort(Common$StringMatchCondition value) {
    int counter = ResultSets.counter;
    if (this.portBuilder_ == null)
    {
      if (((this.bitField0_ & 0x8) == 8) && (this.port_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.port_ = Common$StringMatchCondition.newBuilder(this.port_).mergeFrom(value).buildPartial();

        if (counter != 0) {
          this.port_ = value;
        }
      }
      else {
        this.port_ = value;
      }
      onChanged();

      if (counter != 0)
      {
        this.portBuilder_.mergeFrom(value);
      }
    }
    else {
      this.portBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 8;
    return this;
  }

  /**
   * Restores the default port and clears bit 0x8 (mask -9).
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearPort() {
    if (this.portBuilder_ == null)
    {
      this.port_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();

      if (ResultSets.counter != 0)
      {
        this.portBuilder_.clear();
      }
    }
    else {
      this.portBuilder_.clear();
    }
    this.bitField0_ &= -9;
    return this;
  }

  /**
   * Marks port present and moves it permanently into builder mode.
   */
  public Common$StringMatchCondition$Builder getPortBuilder()
  {
    this.bitField0_ |= 8;
    onChanged();
    return (Common$StringMatchCondition$Builder)getPortFieldBuilder().getBuilder();
  }

  /**
   * Read-only port view without creating a nested builder.
   */
  public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
    if (this.portBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.portBuilder_.getMessageOrBuilder();
    }
    return this.port_;
  }

  /**
   * Moves port_ into a new SingleFieldBuilder and nulls the plain field.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getPortFieldBuilder() {
    if (this.portBuilder_ == null) {
      this.portBuilder_ = new SingleFieldBuilder(this.port_, getParentForChildren(), isClean());
      this.port_ = null;
    }
    return this.portBuilder_;
  }

  /**
   * Copy-on-write gate: with bit 0x10 clear the list may be shared (the empty singleton, another
   * message's list or one handed to a built message), so it is copied into a new ArrayList and the
   * bit set; when already owned it does nothing.
   */
  private void ensureParamsIsMutable() {
    if ((this.bitField0_ & 0x10) != 16) {
      this.params_ = new ArrayList<>(this.params_);
      this.bitField0_ |= 16;
    }
  }

  /**
   * In plain mode callers get an unmodifiable view, so they cannot skip ensureParamsIsMutable; it
   * is a live view, so later in-place edits to an owned list show through it.
   */
  public List<TransactionMatchPointConfig$KeyValueMatch> getParamsList() {
    if (this.paramsBuilder_ == null) {
      return Collections.unmodifiableList(this.params_);
    }
    return this.paramsBuilder_.getMessageList();
  }

  public int getParamsCount() {
    if (this.paramsBuilder_ == null) {
      return this.params_.size();
    }
    return this.paramsBuilder_.getCount();
  }

  /**
   * In plain mode an index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
   */
  public TransactionMatchPointConfig$KeyValueMatch getParams(int index) {
    if (this.paramsBuilder_ == null) {
      return this.params_.get(index);
    }
    return (TransactionMatchPointConfig$KeyValueMatch)this.paramsBuilder_.getMessage(index);
  }

  /**
   * Replaces an existing entry, so index must already be in range; null is rejected before
   * ownership is taken.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setParams(int index, TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.paramsBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureParamsIsMutable();
      this.params_.set(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.setMessage(index, value);
    return this;
  }

  /**
   * The builder argument is built at call time and its result replaces the entry at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setParams(int index, TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.paramsBuilder_ == null)
    {
      ensureParamsIsMutable();
      this.params_.set(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends after the last entry, copying a shared list first.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addParams(TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.paramsBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureParamsIsMutable();
      this.params_.add(value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(value);
    return this;
  }

  /**
   * Inserts before index, shifting later entries up; index may equal the count to append. Example:
   * [a, b] with addParams(1, c) gives [a, c, b].
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addParams(int index, TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.paramsBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureParamsIsMutable();
      this.params_.add(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and appends the result.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addParams(TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.paramsBuilder_ == null)
    {
      ensureParamsIsMutable();
      this.params_.add(builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(builderForValue.build());
    return this;
  }

  /**
   * Builds the argument once and inserts the result at index, as addParams(int, value) does.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addParams(int index, TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.paramsBuilder_ == null)
    {
      ensureParamsIsMutable();
      this.params_.add(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends each element of values in iteration order through GeneratedMessage.Builder.addAll,
   * after taking ownership of the list.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addAllParams(Iterable<? extends TransactionMatchPointConfig$KeyValueMatch> values)
  {
    if (this.paramsBuilder_ == null)
    {
      ensureParamsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.params_);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addAllMessages(values);
    return this;
  }

  /**
   * Installs the shared empty list and drops the ownership bit; an existing nested builder is
   * cleared in place instead.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearParams() {
    if (this.paramsBuilder_ == null)
    {
      this.params_ = Collections.emptyList();
      this.bitField0_ &= -17;
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.clear();
    return this;
  }

  /**
   * Takes ownership first, then removes, shifting later entries down: [a, b, c] with
   * removeParams(0) gives [b, c].
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder removeParams(int index) {
    if (this.paramsBuilder_ == null)
    {
      ensureParamsIsMutable();
      this.params_.remove(index);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.paramsBuilder_.remove(index);
    return this;
  }

  /**
   * Switches params permanently into builder mode; edits on the returned builder appear in later
   * builds.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder getParamsBuilder(int index)
  {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getParamsFieldBuilder().getBuilder(index);
  }

  /**
   * Read-only entry view that does not force builder mode.
   */
  public TransactionMatchPointConfig$KeyValueMatchOrBuilder getParamsOrBuilder(int index) {
    if (this.paramsBuilder_ == null) {
      return this.params_.get(index);
    }
    return (TransactionMatchPointConfig$KeyValueMatchOrBuilder)this.paramsBuilder_.getMessageOrBuilder(index);
  }

  public List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getParamsOrBuilderList() {
    if (this.paramsBuilder_ != null) {
      return this.paramsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.params_);
  }

  /**
   * Appends a new entry seeded from the default KeyValueMatch and returns its builder, forcing
   * builder mode.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder addParamsBuilder() {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getParamsFieldBuilder().addBuilder(TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance());
  }

  /**
   * Same as addParamsBuilder but inserts before index.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder addParamsBuilder(int index)
  {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getParamsFieldBuilder().addBuilder(index, TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns the builders of all entries.
   */
  public List<TransactionMatchPointConfig$KeyValueMatch$Builder> getParamsBuilderList() {
    return getParamsFieldBuilder().getBuilderList();
  }

  /**
   * Passes the ownership flag so the RepeatedFieldBuilder knows whether the list it receives is
   * already a private copy it may change, then nulls params_ so every read goes through the
   * builder.
   */
  private RepeatedFieldBuilder<TransactionMatchPointConfig$KeyValueMatch, TransactionMatchPointConfig$KeyValueMatch$Builder, TransactionMatchPointConfig$KeyValueMatchOrBuilder> getParamsFieldBuilder()
  {
    if (this.paramsBuilder_ == null) {
      this.paramsBuilder_ = new RepeatedFieldBuilder(this.params_, (this.bitField0_ & 0x10) == 16, getParentForChildren(), isClean());

      this.params_ = null;
    }
    return this.paramsBuilder_;
  }

  /**
   * Copy-on-write gate for cookies, keyed on bit 0x20; same rules as ensureParamsIsMutable.
   */
  private void ensureCookiesIsMutable() {
    if ((this.bitField0_ & 0x20) != 32) {
      this.cookies_ = new ArrayList<>(this.cookies_);
      this.bitField0_ |= 32;
    }
  }

  /**
   * Unmodifiable live view in plain mode, the builder's message list otherwise.
   */
  public List<TransactionMatchPointConfig$KeyValueMatch> getCookiesList() {
    if (this.cookiesBuilder_ == null) {
      return Collections.unmodifiableList(this.cookies_);
    }
    return this.cookiesBuilder_.getMessageList();
  }

  public int getCookiesCount() {
    if (this.cookiesBuilder_ == null) {
      return this.cookies_.size();
    }
    return this.cookiesBuilder_.getCount();
  }

  /**
   * In plain mode an out-of-range index throws IndexOutOfBoundsException from the list.
   */
  public TransactionMatchPointConfig$KeyValueMatch getCookies(int index) {
    if (this.cookiesBuilder_ == null) {
      return this.cookies_.get(index);
    }
    return (TransactionMatchPointConfig$KeyValueMatch)this.cookiesBuilder_.getMessage(index);
  }

  /**
   * Replaces an existing cookie entry; null rejected before ownership is taken.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setCookies(int index, TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.cookiesBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureCookiesIsMutable();
      this.cookies_.set(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.setMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and replaces the entry at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setCookies(int index, TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.cookiesBuilder_ == null)
    {
      ensureCookiesIsMutable();
      this.cookies_.set(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends a cookie entry, copying a shared list first.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addCookies(TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.cookiesBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureCookiesIsMutable();
      this.cookies_.add(value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.addMessage(value);
    return this;
  }

  /**
   * Inserts before index; index equal to the count appends.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addCookies(int index, TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.cookiesBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureCookiesIsMutable();
      this.cookies_.add(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.addMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and appends it.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addCookies(TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.cookiesBuilder_ == null)
    {
      ensureCookiesIsMutable();
      this.cookies_.add(builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.addMessage(builderForValue.build());
    return this;
  }

  /**
   * Builds the argument once and inserts it at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addCookies(int index, TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.cookiesBuilder_ == null)
    {
      ensureCookiesIsMutable();
      this.cookies_.add(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends all values in iteration order after taking ownership.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addAllCookies(Iterable<? extends TransactionMatchPointConfig$KeyValueMatch> values)
  {
    if (this.cookiesBuilder_ == null)
    {
      ensureCookiesIsMutable();
      GeneratedMessage.Builder.addAll(values, this.cookies_);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.addAllMessages(values);
    return this;
  }

  /**
   * Installs the shared empty list and clears bit 0x20 (mask -33).
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearCookies() {
    if (this.cookiesBuilder_ == null)
    {
      this.cookies_ = Collections.emptyList();
      this.bitField0_ &= -33;
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.clear();
    return this;
  }

  /**
   * Takes ownership, then removes the entry and shifts later ones down.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder removeCookies(int index) {
    if (this.cookiesBuilder_ == null)
    {
      ensureCookiesIsMutable();
      this.cookies_.remove(index);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.cookiesBuilder_.remove(index);
    return this;
  }

  /**
   * Switches cookies permanently into builder mode.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder getCookiesBuilder(int index)
  {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getCookiesFieldBuilder().getBuilder(index);
  }

  /**
   * Read-only entry view without a mode switch.
   */
  public TransactionMatchPointConfig$KeyValueMatchOrBuilder getCookiesOrBuilder(int index) {
    if (this.cookiesBuilder_ == null) {
      return this.cookies_.get(index);
    }
    return (TransactionMatchPointConfig$KeyValueMatchOrBuilder)this.cookiesBuilder_.getMessageOrBuilder(index);
  }

  public List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getCookiesOrBuilderList() {
    if (this.cookiesBuilder_ != null) {
      return this.cookiesBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.cookies_);
  }

  /**
   * Appends a default KeyValueMatch entry and returns its builder, forcing builder mode.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder addCookiesBuilder() {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getCookiesFieldBuilder().addBuilder(TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance());
  }

  public TransactionMatchPointConfig$KeyValueMatch$Builder addCookiesBuilder(int index)
  {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getCookiesFieldBuilder().addBuilder(index, TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns every entry's builder.
   */
  public List<TransactionMatchPointConfig$KeyValueMatch$Builder> getCookiesBuilderList() {
    return getCookiesFieldBuilder().getBuilderList();
  }

  /**
   * Hands cookies_ and its ownership flag to a new RepeatedFieldBuilder and nulls the plain field.
   */
  private RepeatedFieldBuilder<TransactionMatchPointConfig$KeyValueMatch, TransactionMatchPointConfig$KeyValueMatch$Builder, TransactionMatchPointConfig$KeyValueMatchOrBuilder> getCookiesFieldBuilder()
  {
    if (this.cookiesBuilder_ == null) {
      this.cookiesBuilder_ = new RepeatedFieldBuilder(this.cookies_, (this.bitField0_ & 0x20) == 32, getParentForChildren(), isClean());

      this.cookies_ = null;
    }
    return this.cookiesBuilder_;
  }

  /**
   * Copy-on-write gate for headers, keyed on bit 0x40.
   */
  private void ensureHeadersIsMutable() {
    if ((this.bitField0_ & 0x40) != 64) {
      this.headers_ = new ArrayList<>(this.headers_);
      this.bitField0_ |= 64;
    }
  }

  /**
   * Unmodifiable live view in plain mode, the builder's message list otherwise.
   */
  public List<TransactionMatchPointConfig$KeyValueMatch> getHeadersList() {
    if (this.headersBuilder_ == null) {
      return Collections.unmodifiableList(this.headers_);
    }
    return this.headersBuilder_.getMessageList();
  }

  public int getHeadersCount() {
    if (this.headersBuilder_ == null) {
      return this.headers_.size();
    }
    return this.headersBuilder_.getCount();
  }

  /**
   * In plain mode an out-of-range index throws IndexOutOfBoundsException from the list.
   */
  public TransactionMatchPointConfig$KeyValueMatch getHeaders(int index) {
    if (this.headersBuilder_ == null) {
      return this.headers_.get(index);
    }
    return (TransactionMatchPointConfig$KeyValueMatch)this.headersBuilder_.getMessage(index);
  }

  /**
   * Replaces an existing header entry; null rejected before ownership is taken.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setHeaders(int index, TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.headersBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureHeadersIsMutable();
      this.headers_.set(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.setMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and replaces the entry at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setHeaders(int index, TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.headersBuilder_ == null)
    {
      ensureHeadersIsMutable();
      this.headers_.set(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends a header entry, copying a shared list first.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addHeaders(TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.headersBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureHeadersIsMutable();
      this.headers_.add(value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(value);
    return this;
  }

  /**
   * Inserts before index; index equal to the count appends.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addHeaders(int index, TransactionMatchPointConfig$KeyValueMatch value) {
    if (this.headersBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureHeadersIsMutable();
      this.headers_.add(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and appends it.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addHeaders(TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.headersBuilder_ == null)
    {
      ensureHeadersIsMutable();
      this.headers_.add(builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(builderForValue.build());
    return this;
  }

  /**
   * Builds the argument once and inserts it at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addHeaders(int index, TransactionMatchPointConfig$KeyValueMatch$Builder builderForValue)
  {
    if (this.headersBuilder_ == null)
    {
      ensureHeadersIsMutable();
      this.headers_.add(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends all values in iteration order after taking ownership.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addAllHeaders(Iterable<? extends TransactionMatchPointConfig$KeyValueMatch> values)
  {
    if (this.headersBuilder_ == null)
    {
      ensureHeadersIsMutable();
      GeneratedMessage.Builder.addAll(values, this.headers_);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.addAllMessages(values);
    return this;
  }

  /**
   * Installs the shared empty list and clears bit 0x40 (mask -65).
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearHeaders() {
    if (this.headersBuilder_ == null)
    {
      this.headers_ = Collections.emptyList();
      this.bitField0_ &= -65;
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.clear();
    return this;
  }

  /**
   * Takes ownership, then removes the entry and shifts later ones down.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder removeHeaders(int index) {
    if (this.headersBuilder_ == null)
    {
      ensureHeadersIsMutable();
      this.headers_.remove(index);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.headersBuilder_.remove(index);
    return this;
  }

  /**
   * Switches headers permanently into builder mode.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder getHeadersBuilder(int index)
  {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getHeadersFieldBuilder().getBuilder(index);
  }

  /**
   * Read-only entry view without a mode switch.
   */
  public TransactionMatchPointConfig$KeyValueMatchOrBuilder getHeadersOrBuilder(int index) {
    if (this.headersBuilder_ == null) {
      return this.headers_.get(index);
    }
    return (TransactionMatchPointConfig$KeyValueMatchOrBuilder)this.headersBuilder_.getMessageOrBuilder(index);
  }

  public List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getHeadersOrBuilderList() {
    if (this.headersBuilder_ != null) {
      return this.headersBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.headers_);
  }

  /**
   * Appends a default KeyValueMatch entry and returns its builder, forcing builder mode.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder addHeadersBuilder() {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getHeadersFieldBuilder().addBuilder(TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance());
  }

  public TransactionMatchPointConfig$KeyValueMatch$Builder addHeadersBuilder(int index)
  {
    return (TransactionMatchPointConfig$KeyValueMatch$Builder)getHeadersFieldBuilder().addBuilder(index, TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns every entry's builder.
   */
  public List<TransactionMatchPointConfig$KeyValueMatch$Builder> getHeadersBuilderList() {
    return getHeadersFieldBuilder().getBuilderList();
  }

  /**
   * Hands headers_ and its ownership flag to a new RepeatedFieldBuilder and nulls the plain field.
   */
  private RepeatedFieldBuilder<TransactionMatchPointConfig$KeyValueMatch, TransactionMatchPointConfig$KeyValueMatch$Builder, TransactionMatchPointConfig$KeyValueMatchOrBuilder> getHeadersFieldBuilder()
  {
    if (this.headersBuilder_ == null) {
      this.headersBuilder_ = new RepeatedFieldBuilder(this.headers_, (this.bitField0_ & 0x40) == 64, getParentForChildren(), isClean());

      this.headers_ = null;
    }
    return this.headersBuilder_;
  }

  /**
   * Copy-on-write gate for properties, keyed on bit 0x80.
   */
  private void ensurePropertiesIsMutable() {
    if ((this.bitField0_ & 0x80) != 128) {
      this.properties_ = new ArrayList<>(this.properties_);
      this.bitField0_ |= 128;
    }
  }

  /**
   * Unmodifiable live view in plain mode, the builder's message list otherwise.
   */
  public List<Common$NameValuePair> getPropertiesList() {
    if (this.propertiesBuilder_ == null) {
      return Collections.unmodifiableList(this.properties_);
    }
    return this.propertiesBuilder_.getMessageList();
  }

  public int getPropertiesCount() {
    if (this.propertiesBuilder_ == null) {
      return this.properties_.size();
    }
    return this.propertiesBuilder_.getCount();
  }

  /**
   * In plain mode an out-of-range index throws IndexOutOfBoundsException from the list.
   */
  public Common$NameValuePair getProperties(int index) {
    if (this.propertiesBuilder_ == null) {
      return this.properties_.get(index);
    }
    return (Common$NameValuePair)this.propertiesBuilder_.getMessage(index);
  }

  /**
   * Replaces an existing property pair; null rejected before ownership is taken.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setProperties(int index, Common$NameValuePair value) {
    if (this.propertiesBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensurePropertiesIsMutable();
      this.properties_.set(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.setMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and replaces the entry at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder setProperties(int index, Common$NameValuePair$Builder builderForValue)
  {
    if (this.propertiesBuilder_ == null)
    {
      ensurePropertiesIsMutable();
      this.properties_.set(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends a property pair, copying a shared list first.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addProperties(Common$NameValuePair value) {
    if (this.propertiesBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensurePropertiesIsMutable();
      this.properties_.add(value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.addMessage(value);
    return this;
  }

  /**
   * Inserts before index; index equal to the count appends.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addProperties(int index, Common$NameValuePair value) {
    if (this.propertiesBuilder_ == null)
    {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensurePropertiesIsMutable();
      this.properties_.add(index, value);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.addMessage(index, value);
    return this;
  }

  /**
   * Builds the argument once and appends it.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addProperties(Common$NameValuePair$Builder builderForValue)
  {
    if (this.propertiesBuilder_ == null)
    {
      ensurePropertiesIsMutable();
      this.properties_.add(builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.addMessage(builderForValue.build());
    return this;
  }

  /**
   * Builds the argument once and inserts it at index.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addProperties(int index, Common$NameValuePair$Builder builderForValue)
  {
    if (this.propertiesBuilder_ == null)
    {
      ensurePropertiesIsMutable();
      this.properties_.add(index, builderForValue.build());
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends all values in iteration order after taking ownership.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder addAllProperties(Iterable<? extends Common$NameValuePair> values)
  {
    if (this.propertiesBuilder_ == null)
    {
      ensurePropertiesIsMutable();
      GeneratedMessage.Builder.addAll(values, this.properties_);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.addAllMessages(values);
    return this;
  }

  /**
   * Installs the shared empty list and clears bit 0x80 (mask -129).
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder clearProperties() {
    if (this.propertiesBuilder_ == null)
    {
      this.properties_ = Collections.emptyList();
      this.bitField0_ &= -129;
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.clear();
    return this;
  }

  /**
   * Takes ownership, then removes the entry and shifts later ones down.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder removeProperties(int index) {
    if (this.propertiesBuilder_ == null)
    {
      ensurePropertiesIsMutable();
      this.properties_.remove(index);
      onChanged();

      if (ResultSets.counter == 0) {
        return this;
      }
    }
    this.propertiesBuilder_.remove(index);
    return this;
  }

  /**
   * Switches properties permanently into builder mode.
   */
  public Common$NameValuePair$Builder getPropertiesBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getPropertiesFieldBuilder().getBuilder(index);
  }

  /**
   * Read-only entry view without a mode switch.
   */
  public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
    if (this.propertiesBuilder_ == null) {
      return this.properties_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.propertiesBuilder_.getMessageOrBuilder(index);
  }

  public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
    if (this.propertiesBuilder_ != null) {
      return this.propertiesBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.properties_);
  }

  /**
   * Appends a default NameValuePair entry and returns its builder, forcing builder mode.
   */
  public Common$NameValuePair$Builder addPropertiesBuilder() {
    return (Common$NameValuePair$Builder)getPropertiesFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
  }

  public Common$NameValuePair$Builder addPropertiesBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getPropertiesFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns every entry's builder.
   */
  public List<Common$NameValuePair$Builder> getPropertiesBuilderList() {
    return getPropertiesFieldBuilder().getBuilderList();
  }

  /**
   * Hands properties_ and its ownership flag to a new RepeatedFieldBuilder and nulls the plain
   * field.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getPropertiesFieldBuilder()
  {
    if (this.propertiesBuilder_ == null) {
      this.propertiesBuilder_ = new RepeatedFieldBuilder(this.properties_, (this.bitField0_ & 0x80) == 128, getParentForChildren(), isClean());

      this.properties_ = null;
    }
    return this.propertiesBuilder_;
  }

  /**
   * Static entry point that returns a fresh parentless builder from create().
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder _access$1700() {
    return create();
  }

  /**
   * The marker argument is ignored; construction goes through the single-argument parent
   * constructor.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder(Object parent, TransactionMatchPointConfig$1 marker) {
    this(parent);
  }
}
