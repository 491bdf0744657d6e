/*
 * Builds a TransactionMatchPointConfig$MatchPointConfig message from four fields: an entry point
 * type, an enabled flag, an optional Discovery sub-message and a repeated list of CustomMatch
 * definitions. Bits 0x1, 0x2 and 0x4 of bitField0_ record whether the first three have been set,
 * and bit 0x8 records that customDefinitions_ is a private mutable list rather than a shared one.
 * Each message-typed field is held either as a plain value or inside a lazily created protobuf
 * field builder. Once that builder exists, the plain field is nulled and every accessor reads and
 * writes through the builder. Values come in through setters or mergeFrom, and leave through
 * buildPartial, which build wraps with a check for required fields.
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
import com.fenvetra.protocol.agent.util.ControlFlag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionMatchPointConfig$MatchPointConfig$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$MatchPointConfig$Builder> implements TransactionMatchPointConfig$MatchPointConfigOrBuilder {
    /**
     * Presence and ownership bits: 0x1 entryPointType_ set, 0x2 enabled_ set, 0x4 discovery config
     * set, 0x8 customDefinitions_ is a list this builder may mutate in place; the masks
     * 0xFFFFFFFE, 0xFFFFFFFD, 0xFFFFFFFB and 0xFFFFFFF7 each clear exactly one of these bits.
     */
    private int bitField0_;
    /**
     * Holds PHP_WEB until set, so reading it cannot tell an explicit PHP_WEB from an unset field;
     * hasEntryPointType is the only way to tell.
     */
    private EPType$EntryPointType entryPointType_;
    private boolean enabled_;
    /**
     * Plain holder for the discovery sub-message, used only while discoveryConfigBuilder_ is null;
     * getDiscoveryConfigFieldBuilder moves its value into the builder and sets it to null.
     */
    private TransactionMatchPointConfig$MatchPointConfig$Discovery discoveryConfig_;
    /**
     * Created on first need by getDiscoveryConfigFieldBuilder; once non-null it owns the discovery
     * value and every discovery accessor checks it before discoveryConfig_.
     */
    private SingleFieldBuilder<TransactionMatchPointConfig$MatchPointConfig$Discovery, TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder, TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder> discoveryConfigBuilder_;
    /**
     * Either the shared Collections.emptyList(), a list shared with another message, or a private
     * ArrayList; only in the last case is bit 0x8 set and in-place edits allowed.
     */
    private List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> customDefinitions_;
    /**
     * Created on first need by getCustomDefinitionsFieldBuilder, after which customDefinitions_ is
     * null and all list operations go through this builder.
     */
    private RepeatedFieldBuilder<TransactionMatchPointConfig$MatchPointConfig$CustomMatch, TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder, TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder> customDefinitionsBuilder_;
    
    public static final Descriptors.Descriptor getDescriptor() {
        // Returns the same descriptor as getDescriptorForType, reached through
        // TransactionMatchPointConfig._access$11500().
        return TransactionMatchPointConfig._access$11500();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Supplies the reflective accessor table that GeneratedMessage.Builder uses for field
        // access by descriptor, binding the message class to this builder class.
        return TransactionMatchPointConfig._access$11600().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$MatchPointConfig.class, (Class<? extends GeneratedMessage.Builder>)TransactionMatchPointConfig$MatchPointConfig$Builder.class);
    }
    
    /**
     * Used by create(); starts every field at its default with all bitField0_ bits clear, so no
     * field counts as present.
     */
    private TransactionMatchPointConfig$MatchPointConfig$Builder() {
        super();
        this.entryPointType_ = EPType$EntryPointType.PHP_WEB;
        this.discoveryConfig_ = TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance();
        this.customDefinitions_ = Collections.emptyList();
        this.maybeForceBuilderInitialization();
    }
    
    /**
     * Same defaults as the no-argument constructor, but the parent object is passed to the
     * superclass through BuilderParents.parent so that the parent hears of changes made here.
     */
    TransactionMatchPointConfig$MatchPointConfig$Builder(final Object parent) {
        super(BuilderParents.parent(parent));
        this.entryPointType_ = EPType$EntryPointType.PHP_WEB;
        this.discoveryConfig_ = TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance();
        this.customDefinitions_ = Collections.emptyList();
        this.maybeForceBuilderInitialization();
    }
    
    /**
     * When TransactionMatchPointConfig$MatchPointConfig._access$14400() returns true, both field
     * builders are created at construction; otherwise they are created only when a builder
     * accessor first needs one.
     */
    private void maybeForceBuilderInitialization() {
        if (TransactionMatchPointConfig$MatchPointConfig._access$14400()) {
            this.getDiscoveryConfigFieldBuilder();
            this.getCustomDefinitionsFieldBuilder();
        }
    }
    
    /**
     * Only factory for a parentless builder; clone and _access$14200 both go through it.
     */
    static TransactionMatchPointConfig$MatchPointConfig$Builder create() {
        return new TransactionMatchPointConfig$MatchPointConfig$Builder();
    }
    
    @Override
    public TransactionMatchPointConfig$MatchPointConfig$Builder clear() {
        // A nonzero control flag also runs the field-builder branch after the plain one.
        final int flag = ControlFlag.value;
        // Each field is reset to its constructor default and its presence bit is cleared, so a
        // cleared builder reports hasX() false for every field.
        super.clear();
        this.entryPointType_ = EPType$EntryPointType.PHP_WEB;
        this.bitField0_ &= 0xFFFFFFFE;
        this.enabled_ = false;
        this.bitField0_ &= 0xFFFFFFFD;
        // The discovery field is reset on whichever side currently holds it: the plain field while
        // no builder exists, otherwise the SingleFieldBuilder.
        if (this.discoveryConfigBuilder_ == null) {
            this.discoveryConfig_ = TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance();
            if (flag != 0) {
                this.discoveryConfigBuilder_.clear();
            }
        }
        else {
            this.discoveryConfigBuilder_.clear();
        }
        // Clears bit 0x4 on both the plain-field path and the builder path.
        this.bitField0_ &= 0xFFFFFFFB;
        if (this.customDefinitionsBuilder_ == null) {
            // Going back to the shared empty list also drops bit 0x8, so the next add copies into
            // a fresh ArrayList and never writes into Collections.emptyList().
            this.customDefinitions_ = Collections.emptyList();
            this.bitField0_ &= 0xFFFFFFF7;
            if (flag != 0) {
                this.customDefinitionsBuilder_.clear();
            }
        }
        else {
            this.customDefinitionsBuilder_.clear();
        }
        return this;
    }
    
    @Override
    public TransactionMatchPointConfig$MatchPointConfig$Builder clone() {
        // Copies through a buildPartial snapshot rather than build, so a builder that still lacks
        // required fields can be cloned without an exception.
        return create().mergeFrom(this.buildPartial());
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
        return TransactionMatchPointConfig._access$11500();
    }
    
    public TransactionMatchPointConfig$MatchPointConfig getDefaultInstanceForType() {
        return TransactionMatchPointConfig$MatchPointConfig.getDefaultInstance();
    }
    
    public TransactionMatchPointConfig$MatchPointConfig build() {
        // buildPartial does the copying; build adds only the required-field check, failing when
        // entryPointType or enabled is unset or a nested message is incomplete.
        final TransactionMatchPointConfig$MatchPointConfig result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig buildPartial() {
        final int flag = ControlFlag.value;
        final TransactionMatchPointConfig$MatchPointConfig result = new TransactionMatchPointConfig$MatchPointConfig((GeneratedMessage.Builder)this, (TransactionMatchPointConfig$1)null);
        // Only the presence bits 0x1, 0x2 and 0x4 are carried over to the message; bit 0x8
        // describes this builder's list ownership and is never copied. For example, bitField0_ =
        // 0xB (bits 0x1, 0x2, 0x8) gives to_bitField0_ = 0x3.
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 0x1) {
            to_bitField0_ |= 0x1;
        }
        // The field value is passed to the result whether or not its bit is set, so an unset entry
        // point type still arrives as PHP_WEB, with its presence bit left clear.
        TransactionMatchPointConfig$MatchPointConfig._access$14602(result, this.entryPointType_);
        if ((from_bitField0_ & 0x2) == 0x2) {
            to_bitField0_ |= 0x2;
        }
        TransactionMatchPointConfig$MatchPointConfig._access$14702(result, this.enabled_);
        if ((from_bitField0_ & 0x4) == 0x4) {
            to_bitField0_ |= 0x4;
        }
        // The discovery value comes from whichever side holds it: the plain message, or the
        // builder's build().
        if (this.discoveryConfigBuilder_ == null) {
            TransactionMatchPointConfig$MatchPointConfig._access$14802(result, this.discoveryConfig_);
            if (flag != 0) {
                TransactionMatchPointConfig$MatchPointConfig._access$14802(result, (TransactionMatchPointConfig$MatchPointConfig$Discovery) this.discoveryConfigBuilder_.build());
            }
        }
        else {
            TransactionMatchPointConfig$MatchPointConfig._access$14802(result, (TransactionMatchPointConfig$MatchPointConfig$Discovery) this.discoveryConfigBuilder_.build());
        }
        if (this.customDefinitionsBuilder_ == null) {
            if ((this.bitField0_ & 0x8) == 0x8) {
                // The private list is wrapped read-only and ownership bit 0x8 is dropped before
                // the message receives it. A later edit through this builder then copies the list
                // first, so the built message's list never changes under it.
                this.customDefinitions_ = Collections.unmodifiableList((List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatch>)this.customDefinitions_);
                this.bitField0_ &= 0xFFFFFFF7;
            }
            TransactionMatchPointConfig$MatchPointConfig._access$14902(result, this.customDefinitions_);
            if (flag != 0) {
                TransactionMatchPointConfig$MatchPointConfig._access$14902(result, this.customDefinitionsBuilder_.build());
            }
        }
        else {
            TransactionMatchPointConfig$MatchPointConfig._access$14902(result, this.customDefinitionsBuilder_.build());
        }
        // The computed presence bits are stored on the message last, after every field value has
        // been passed over.
        TransactionMatchPointConfig$MatchPointConfig._access$15002(result, to_bitField0_);
        // onBuilt is called once per buildPartial, after the result is complete and before it is
        // returned.
        this.onBuilt();
        return result;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder mergeFrom(final Message other) {
        // Messages of this exact type take the typed field-by-field merge below; any other Message
        // goes to the superclass's reflective merge.
        if (other instanceof TransactionMatchPointConfig$MatchPointConfig) {
            return this.mergeFrom((TransactionMatchPointConfig$MatchPointConfig)other);
        }
        super.mergeFrom(other);
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder mergeFrom(final TransactionMatchPointConfig$MatchPointConfig other) {
        final int flag = ControlFlag.value;
        // The check is by identity with the default instance, which has nothing set, so merging it
        // changes nothing.
        if (other == TransactionMatchPointConfig$MatchPointConfig.getDefaultInstance()) {
            return this;
        }
        // Scalar fields are overwritten only when the other message has them set. An unset field
        // in other leaves this builder's value and presence bit as they were.
        if (other.hasEntryPointType()) {
            this.setEntryPointType(other.getEntryPointType());
        }
        if (other.hasEnabled()) {
            this.setEnabled(other.getEnabled());
        }
        if (other.hasDiscoveryConfig()) {
            // The discovery sub-message is merged field by field, not replaced; see
            // mergeDiscoveryConfig.
            this.mergeDiscoveryConfig(other.getDiscoveryConfig());
        }
        if (this.customDefinitionsBuilder_ == null) {
            if (!TransactionMatchPointConfig$MatchPointConfig._access$14900(other).isEmpty()) {
                // When this builder's list is empty, it adopts other's list without copying and
                // clears bit 0x8. The list stays shared and read-only until
                // ensureCustomDefinitionsIsMutable copies it on the next edit.
                if (this.customDefinitions_.isEmpty()) {
                    this.customDefinitions_ = TransactionMatchPointConfig$MatchPointConfig._access$14900(other);
                    this.bitField0_ &= 0xFFFFFFF7;
                    if (flag != 0) {
                        this.ensureCustomDefinitionsIsMutable();
                    }
                }
                else {
                    // A non-empty list is first made private, and then other's entries are
                    // appended after the existing ones, so entries are concatenated, never
                    // replaced or de-duplicated.
                    this.ensureCustomDefinitionsIsMutable();
                    this.customDefinitions_.addAll(TransactionMatchPointConfig$MatchPointConfig._access$14900(other));
                }
                this.onChanged();
            }
            if (flag == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!TransactionMatchPointConfig$MatchPointConfig._access$14900(other).isEmpty()) {
            // When the repeated field builder holds no entries, it is disposed and the other
            // message's list is adopted directly, as on the plain path. A new field builder is
            // created only when TransactionMatchPointConfig$MatchPointConfig._access$15100()
            // returns true.
            if (this.customDefinitionsBuilder_.isEmpty()) {
                this.customDefinitionsBuilder_.dispose();
                this.customDefinitionsBuilder_ = null;
                this.customDefinitions_ = TransactionMatchPointConfig$MatchPointConfig._access$14900(other);
                this.bitField0_ &= 0xFFFFFFF7;
                this.customDefinitionsBuilder_ = (TransactionMatchPointConfig$MatchPointConfig._access$15100() ? this.getCustomDefinitionsFieldBuilder() : null);
                if (flag != 0) {
                    this.customDefinitionsBuilder_.addAllMessages((Iterable)TransactionMatchPointConfig$MatchPointConfig._access$14900(other));
                }
            }
            else {
                // A non-empty field builder gets other's entries appended as new messages.
                this.customDefinitionsBuilder_.addAllMessages((Iterable)TransactionMatchPointConfig$MatchPointConfig._access$14900(other));
            }
        }
        // Unknown fields from other are merged last, after every known field.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    public final boolean isInitialized() {
        final int flag = ControlFlag.value;
        // entryPointType and enabled must both be set explicitly; their defaults alone do not
        // count, because only the presence bits are tested.
        if (!this.hasEntryPointType()) {
            return false;
        }
        if (!this.hasEnabled()) {
            return false;
        }
        // An absent discovery config passes. A present one must itself be initialized.
        if (this.hasDiscoveryConfig() && !this.getDiscoveryConfig().isInitialized()) {
            return false;
        }
        // Each custom definition must be initialized, and the first one that is not makes the
        // whole builder report false.
        for (int i = 0; i < this.getCustomDefinitionsCount(); ++i) {
            if (!this.getCustomDefinitions(i).isInitialized()) {
                return false;
            }
            if (flag != 0) {
                break;
            }
        }
        return true;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        TransactionMatchPointConfig$MatchPointConfig parsedMessage = null;
        try {
            // parsePartialFrom skips the required-field check, so a message that lacks required
            // fields still parses and can be merged.
            parsedMessage = (TransactionMatchPointConfig$MatchPointConfig)TransactionMatchPointConfig$MatchPointConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
            // On a parse error, whatever was read before the failure is taken from the exception.
            // The exception is rethrown, and the finally block merges that partial message first,
            // so the builder keeps the fields read before the error.
            parsedMessage = (TransactionMatchPointConfig$MatchPointConfig)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            // parsedMessage stays null when a different IOException is thrown or the parse fails
            // with no unfinished message; nothing is merged then.
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    
    public boolean hasEntryPointType() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    public EPType$EntryPointType getEntryPointType() {
        return this.entryPointType_;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder setEntryPointType(final EPType$EntryPointType value) {
        // A null enum is rejected before anything changes, so neither the field nor its presence
        // bit is altered.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x1;
        this.entryPointType_ = value;
        this.onChanged();
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder clearEntryPointType() {
        this.bitField0_ &= 0xFFFFFFFE;
        // Resetting to PHP_WEB matches the constructor default, so after clearing,
        // getEntryPointType() returns PHP_WEB and hasEntryPointType() returns false.
        this.entryPointType_ = EPType$EntryPointType.PHP_WEB;
        this.onChanged();
        return this;
    }
    
    public boolean hasEnabled() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    public boolean getEnabled() {
        return this.enabled_;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder setEnabled(final boolean value) {
        // Any value, including false, marks the field present; this differs from clearEnabled,
        // which also leaves it false but with bit 0x2 cleared.
        this.bitField0_ |= 0x2;
        this.enabled_ = value;
        this.onChanged();
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder clearEnabled() {
        this.bitField0_ &= 0xFFFFFFFD;
        this.enabled_ = false;
        this.onChanged();
        return this;
    }
    
    public boolean hasDiscoveryConfig() {
        return (this.bitField0_ & 0x4) == 0x4;
    }
    
    /**
     * Reads from whichever side owns the value. With no builder and no value set, this is the
     * Discovery default instance, never null.
     */
    public TransactionMatchPointConfig$MatchPointConfig$Discovery getDiscoveryConfig() {
        if (this.discoveryConfigBuilder_ == null) {
            return this.discoveryConfig_;
        }
        return (TransactionMatchPointConfig$MatchPointConfig$Discovery) this.discoveryConfigBuilder_.getMessage();
    }
    
    /**
     * While no field builder exists, a null value is rejected before any change; otherwise the
     * value goes to the builder's setMessage.
     */
    public TransactionMatchPointConfig$MatchPointConfig$Builder setDiscoveryConfig(final TransactionMatchPointConfig$MatchPointConfig$Discovery value) {
        if (this.discoveryConfigBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.discoveryConfig_ = value;
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.discoveryConfigBuilder_.setMessage(value);
            }
        }
        else {
            this.discoveryConfigBuilder_.setMessage(value);
        }
        // The presence bit is set only after the value has been stored.
        this.bitField0_ |= 0x4;
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder setDiscoveryConfig(final TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder builderForValue) {
        if (this.discoveryConfigBuilder_ == null) {
            // The Discovery builder is built with build(), so an incomplete Discovery builder
            // fails here before this builder changes.
            this.discoveryConfig_ = (TransactionMatchPointConfig$MatchPointConfig$Discovery)builderForValue.build();
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.discoveryConfigBuilder_.setMessage(builderForValue.build());
            }
        }
        else {
            this.discoveryConfigBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 0x4;
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder mergeDiscoveryConfig(final TransactionMatchPointConfig$MatchPointConfig$Discovery value) {
        final int flag = ControlFlag.value;
        if (this.discoveryConfigBuilder_ == null) {
            // A merge happens only when a value is already present and is not the default instance
            // (compared by identity). Otherwise the incoming value simply replaces the stored one;
            // for example, with bit 0x4 clear, any existing content is dropped in favour of value.
            if ((this.bitField0_ & 0x4) == 0x4 && this.discoveryConfig_ != TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance()) {
                // A new Discovery builder seeded with the current value has value merged over it,
                // and buildPartial then produces the result without checking required fields of
                // the combined message.
                this.discoveryConfig_ = TransactionMatchPointConfig$MatchPointConfig$Discovery.newBuilder(this.discoveryConfig_).mergeFrom(value).buildPartial();
                if (flag != 0) {
                    this.discoveryConfig_ = value;
                }
            }
            else {
                this.discoveryConfig_ = value;
            }
            this.onChanged();
            if (flag != 0) {
                this.discoveryConfigBuilder_.mergeFrom(value);
            }
        }
        else {
            this.discoveryConfigBuilder_.mergeFrom(value);
        }
        // After any merge the field counts as present, even if value was the default instance.
        this.bitField0_ |= 0x4;
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder clearDiscoveryConfig() {
        if (this.discoveryConfigBuilder_ == null) {
            // The plain field goes back to the Discovery default instance, and bit 0x4 is cleared
            // below, so hasDiscoveryConfig() turns false.
            this.discoveryConfig_ = TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance();
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.discoveryConfigBuilder_.clear();
            }
        }
        else {
            this.discoveryConfigBuilder_.clear();
        }
        this.bitField0_ &= 0xFFFFFFFB;
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder getDiscoveryConfigBuilder() {
        // Handing out a mutable sub-builder counts as setting the field, so bit 0x4 is set before
        // any edit is made through it.
        this.bitField0_ |= 0x4;
        this.onChanged();
        // Calling this moves the discovery value into a SingleFieldBuilder for good. Later reads
        // of this field then go through that builder.
        return (TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder) this.getDiscoveryConfigFieldBuilder().getBuilder();
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder getDiscoveryConfigOrBuilder() {
        // Returns the live sub-builder view when one exists, so callers see edits made through
        // getDiscoveryConfigBuilder without a rebuild.
        if (this.discoveryConfigBuilder_ != null) {
            return (TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder) this.discoveryConfigBuilder_.getMessageOrBuilder();
        }
        return this.discoveryConfig_;
    }
    
    private SingleFieldBuilder<TransactionMatchPointConfig$MatchPointConfig$Discovery, TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder, TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder> getDiscoveryConfigFieldBuilder() {
        if (this.discoveryConfigBuilder_ == null) {
            // The field builder is seeded with the current value, the parent for children and the
            // isClean() state. The plain field is then nulled, so the builder is the only holder
            // from here on.
            this.discoveryConfigBuilder_ = new SingleFieldBuilder<TransactionMatchPointConfig$MatchPointConfig$Discovery, TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder, TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder>(this.discoveryConfig_, this.getParentForChildren(), this.isClean());
            this.discoveryConfig_ = null;
        }
        return this.discoveryConfigBuilder_;
    }
    
    private void ensureCustomDefinitionsIsMutable() {
        // The list is copied only when this builder does not already own it (bit 0x8 clear). This
        // covers the shared emptyList and lists adopted from another message or handed to a built
        // message; after the copy, calls do nothing until the bit is cleared again.
        if ((this.bitField0_ & 0x8) != 0x8) {
            this.customDefinitions_ = new ArrayList<TransactionMatchPointConfig$MatchPointConfig$CustomMatch>(this.customDefinitions_);
            this.bitField0_ |= 0x8;
        }
    }
    
    public List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> getCustomDefinitionsList() {
        if (this.customDefinitionsBuilder_ == null) {
            // Callers get a read-only view of the plain list, so edits must go through the
            // builder's own methods, which keep bit 0x8 correct.
            return Collections.unmodifiableList((List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatch>)this.customDefinitions_);
        }
        return (List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch>)this.customDefinitionsBuilder_.getMessageList();
    }
    
    public int getCustomDefinitionsCount() {
        if (this.customDefinitionsBuilder_ == null) {
            // With no field builder, the count is the plain list's size; for a fresh builder that
            // is 0 from the shared empty list.
            return this.customDefinitions_.size();
        }
        return this.customDefinitionsBuilder_.getCount();
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch getCustomDefinitions(final int index) {
        if (this.customDefinitionsBuilder_ == null) {
            // An index outside 0 to count-1 throws IndexOutOfBoundsException from the underlying
            // List.get.
            return this.customDefinitions_.get(index);
        }
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) this.customDefinitionsBuilder_.getMessage(index);
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder setCustomDefinitions(final int index, final TransactionMatchPointConfig$MatchPointConfig$CustomMatch value) {
        if (this.customDefinitionsBuilder_ == null) {
            // Null is rejected before the list is copied, so a failing call leaves ownership and
            // contents unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureCustomDefinitionsIsMutable();
            // Replaces an existing slot only; the index must be in 0 to size-1, and the list
            // length does not change.
            this.customDefinitions_.set(index, value);
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.setMessage(index, value);
            }
        }
        else {
            this.customDefinitionsBuilder_.setMessage(index, value);
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder setCustomDefinitions(final int index, final TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder builderForValue) {
        if (this.customDefinitionsBuilder_ == null) {
            this.ensureCustomDefinitionsIsMutable();
            // builderForValue.build() runs before set, so an uninitialized CustomMatch builder
            // throws and leaves the list as it was.
            this.customDefinitions_.set(index, builderForValue.build());
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.setMessage(index, builderForValue.build());
            }
        }
        else {
            this.customDefinitionsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder addCustomDefinitions(final TransactionMatchPointConfig$MatchPointConfig$CustomMatch value) {
        if (this.customDefinitionsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The list is made private first, because appending to the shared emptyList or to a
            // list still held by a built message would fail or change that message.
            this.ensureCustomDefinitionsIsMutable();
            this.customDefinitions_.add(value);
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.addMessage(value);
            }
        }
        else {
            this.customDefinitionsBuilder_.addMessage(value);
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder addCustomDefinitions(final int index, final TransactionMatchPointConfig$MatchPointConfig$CustomMatch value) {
        if (this.customDefinitionsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureCustomDefinitionsIsMutable();
            // Inserting at index shifts later entries right; index may equal the size, which
            // appends, while any larger value throws.
            this.customDefinitions_.add(index, value);
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.addMessage(index, value);
            }
        }
        else {
            this.customDefinitionsBuilder_.addMessage(index, value);
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder addCustomDefinitions(final TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder builderForValue) {
        if (this.customDefinitionsBuilder_ == null) {
            this.ensureCustomDefinitionsIsMutable();
            // The value is built before it is added, so the list stores an immutable CustomMatch,
            // not the caller's builder.
            this.customDefinitions_.add(builderForValue.build());
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.addMessage(builderForValue.build());
            }
        }
        else {
            this.customDefinitionsBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder addCustomDefinitions(final int index, final TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder builderForValue) {
        if (this.customDefinitionsBuilder_ == null) {
            this.ensureCustomDefinitionsIsMutable();
            // Same insertion rule as the indexed add of a message: 0 to size is accepted, and
            // later entries shift right.
            this.customDefinitions_.add(index, builderForValue.build());
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.addMessage(index, builderForValue.build());
            }
        }
        else {
            this.customDefinitionsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder addAllCustomDefinitions(final Iterable<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatch> values) {
        if (this.customDefinitionsBuilder_ == null) {
            this.ensureCustomDefinitionsIsMutable();
            // All values are appended to the now-private list in iteration order, after any
            // existing entries.
            GeneratedMessage.Builder.addAll((Iterable)values, this.customDefinitions_);
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.addAllMessages((Iterable)values);
            }
        }
        else {
            this.customDefinitionsBuilder_.addAllMessages((Iterable)values);
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder clearCustomDefinitions() {
        if (this.customDefinitionsBuilder_ == null) {
            // The list goes back to the shared empty list and bit 0x8 is dropped, so the next add
            // makes a fresh copy.
            this.customDefinitions_ = Collections.emptyList();
            this.bitField0_ &= 0xFFFFFFF7;
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.clear();
            }
        }
        else {
            this.customDefinitionsBuilder_.clear();
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$Builder removeCustomDefinitions(final int index) {
        if (this.customDefinitionsBuilder_ == null) {
            this.ensureCustomDefinitionsIsMutable();
            // Removing shifts later entries left; an index outside 0 to size-1 throws from
            // List.remove.
            this.customDefinitions_.remove(index);
            this.onChanged();
            if (ControlFlag.value != 0) {
                this.customDefinitionsBuilder_.remove(index);
            }
        }
        else {
            this.customDefinitionsBuilder_.remove(index);
        }
        return this;
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder getCustomDefinitionsBuilder(final int index) {
        // Asking for an entry's builder moves the whole list into the RepeatedFieldBuilder, even
        // when only one element is wanted.
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder) this.getCustomDefinitionsFieldBuilder().getBuilder(index);
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder getCustomDefinitionsOrBuilder(final int index) {
        if (this.customDefinitionsBuilder_ == null) {
            // Without a field builder the stored message itself is returned, since a message also
            // serves as its own OrBuilder view.
            return this.customDefinitions_.get(index);
        }
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder) this.customDefinitionsBuilder_.getMessageOrBuilder(index);
    }
    
    public List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder> getCustomDefinitionsOrBuilderList() {
        if (this.customDefinitionsBuilder_ != null) {
            return (List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder>)this.customDefinitionsBuilder_.getMessageOrBuilderList();
        }
        // Without a field builder, a read-only view of the plain list is returned; with one, the
        // builder's view reflects live nested builders.
        return Collections.unmodifiableList((List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder>)this.customDefinitions_);
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder addCustomDefinitionsBuilder() {
        // Appends a new entry that starts as the CustomMatch default instance and returns its
        // builder for in-place editing; the default may not be initialized, so isInitialized can
        // then report false.
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder) this.getCustomDefinitionsFieldBuilder().addBuilder(TransactionMatchPointConfig$MatchPointConfig$CustomMatch.getDefaultInstance());
    }
    
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder addCustomDefinitionsBuilder(final int index) {
        // Inserts a default-instance entry at index, where 0 to count is accepted, and returns
        // that entry's builder.
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder) this.getCustomDefinitionsFieldBuilder().addBuilder(index, TransactionMatchPointConfig$MatchPointConfig$CustomMatch.getDefaultInstance());
    }
    
    public List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder> getCustomDefinitionsBuilderList() {
        // Gives mutable builders for every entry, which forces the list into the
        // RepeatedFieldBuilder.
        return this.getCustomDefinitionsFieldBuilder().getBuilderList();
    }
    
    private RepeatedFieldBuilder<TransactionMatchPointConfig$MatchPointConfig$CustomMatch, TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder, TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder> getCustomDefinitionsFieldBuilder() {
        if (this.customDefinitionsBuilder_ == null) {
            // Bit 0x8 tells the RepeatedFieldBuilder whether the list it receives may be changed
            // in place or must be copied first. The plain list is then nulled, so the builder
            // holds all entries.
            this.customDefinitionsBuilder_ = new RepeatedFieldBuilder<TransactionMatchPointConfig$MatchPointConfig$CustomMatch, TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder, TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder>(this.customDefinitions_, (this.bitField0_ & 0x8) == 0x8, this.getParentForChildren(), this.isClean());
            this.customDefinitions_ = null;
        }
        return this.customDefinitionsBuilder_;
    }
    
    static TransactionMatchPointConfig$MatchPointConfig$Builder _access$14200() {
        // Gives TransactionMatchPointConfig$MatchPointConfig a path to create() from outside this
        // class.
        return create();
    }
    
    TransactionMatchPointConfig$MatchPointConfig$Builder(final Object parent, final TransactionMatchPointConfig$1 tag) {
        // Delegates to the parent-taking constructor, so the result is the same as building with
        // parent alone.
        this(parent);
    }
}
