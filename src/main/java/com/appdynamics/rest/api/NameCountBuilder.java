/*
 * Mutable builder for LabeledMessage with three optional fields: two strings held in name_ and
 * title_, and an int held in count_. Presence is tracked in bitField0_, with bits 0x1, 0x2 and
 * 0x4. Setters set the bit and call onChanged, and the clear methods drop the bit and restore the
 * default. buildPartial copies values and bits into a new LabeledMessage through its static
 * setters, and build adds the message's initialization check. The mergeFrom overloads copy in only
 * the fields the other message has set.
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

import java.io.IOException;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class NameCountBuilder extends
        GeneratedMessage.Builder<NameCountBuilder> implements
        Details {
    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor33();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table ties LabeledMessage to this builder for reflective field access.
        // ensureFieldAccessorsInitialized sets it up on first use.
        return ProtoDescriptors.getAccessorTable33().ensureFieldAccessorsInitialized(
                LabeledMessage.class, NameCountBuilder.class);
    }

    private NameCountBuilder() {
        super();
        initFields();
    }

    private NameCountBuilder(
            Object parent) {
        // The parent object goes through BuilderParents.parent before it reaches the superclass
        // constructor.
        super(BuilderParents.parent(parent));
        initFields();
    }

    private void initFields() {
        if (LabeledMessage
                .alwaysUseFieldBuildersEnabled()) {
        }
    }

    private static NameCountBuilder newBuilder() {
        return new NameCountBuilder();
    }

    @Override
    public NameCountBuilder clear() {
        super.clear();
        name_ = "";
        // Each value goes back to its default and its presence bit is cleared. After clear,
        // hasLabel is false and getLabel returns "".
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    @Override
    public NameCountBuilder clone() {
        // The copy goes through buildPartial and then a merge, so only fields whose presence bits
        // are set carry over.
        return newBuilder().mergeFromLabeledMessage(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor33();
    }

    @Override
    public LabeledMessage getDefaultInstanceForType() {
        return LabeledMessage.getDefaultInstance();
    }

    @Override
    public LabeledMessage build() {
        LabeledMessage result = buildPartial();
        // build throws an UninitializedMessageException when the built message fails its own
        // initialization check. buildPartial never throws for this reason.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public LabeledMessage buildPartial() {
        LabeledMessage result = new LabeledMessage(this, null);
        // Values are copied whether or not they are set, but presence bits are copied only when
        // set. For example, a bitField0_ of 0x5 gives the result bits 0x5, and the description is
        // copied as "" with its bit clear.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // name_ is passed in its stored form, either String or ByteString, with no conversion.
        LabeledMessage.setLabelField(result, name_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        LabeledMessage.setDescriptionField(result, title_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        LabeledMessage.setPriorityField(result, count_);
        LabeledMessage.setBitField0Field(result, to_bitField0_);
        // Tells the superclass that a message was built, which it uses when it notifies a parent
        // builder of changes.
        onBuilt();
        return result;
    }

    public NameCountBuilder mergeFrom(
            Message other) {
        // A LabeledMessage takes the field-by-field path. Any other message goes through the
        // superclass's reflective merge.
        if (other instanceof LabeledMessage) {
            return mergeFromLabeledMessage((LabeledMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public NameCountBuilder mergeFromLabeledMessage(
            LabeledMessage other) {
        // The default instance has no fields set, so merging it would change nothing.
        if (other == LabeledMessage
                .getDefaultInstance())
            return this;
        if (other.hasLabel()) {
            bitField0_ |= 0x00000001;
            // Copies the other message's raw stored form, so merging does no UTF-8 conversion.
            name_ = LabeledMessage.getLabelField(other);
            onChanged();
        }
        if (other.hasDescription()) {
            bitField0_ |= 0x00000002;
            title_ = LabeledMessage.getDescriptionField(other);
            onChanged();
        }
        if (other.hasPriority()) {
            // setCount sets bit 0x4 and calls onChanged itself.
            setCount(other.getPriority());
        }
        // Unknown fields are merged into the existing set, not replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // The builder checks no fields here and always reports true.
        return true;
    }

    public NameCountBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        LabeledMessage parsedMessage = null;
        try {
            // If parsing fails, the finally block still merges whatever was read before the error,
            // and then the exception propagates. The builder therefore keeps the partial fields.
            parsedMessage = LabeledMessage.PARSER.parsePartialFrom(input,
                    extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (LabeledMessage) e
                    .getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromLabeledMessage(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits: 0x1 for name_, 0x2 for title_ and 0x4 for count_.
     */
    private int bitField0_;

    // field 1, held as String or ByteString
    private Object name_ = "";

    public boolean hasLabel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getLabel() {
        // name_ holds either a String or a ByteString. Reading it as a String decodes UTF-8 once
        // and caches the String back into name_.
        Object ref = name_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getLabelBytes() {
        // This is the reverse of getLabel: it encodes once to UTF-8 and caches the ByteString in
        // name_.
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public NameCountBuilder setName(String value) {
        // Null is rejected with a NullPointerException. An empty string is accepted and still sets
        // the presence bit.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    public NameCountBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // The default value comes from the default instance, and the presence bit is dropped.
        name_ = LabeledMessage.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public NameCountBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    // field 2, held as String or ByteString
    private Object title_ = "";

    public boolean hasDescription() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getDescription() {
        // title_ switches between String and ByteString in the same way as name_, caching the last
        // form requested.
        Object ref = title_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            title_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getDescriptionBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * This writes title_ and presence bit 0x2, which hasDescription and getDescription read.
     */
    public NameCountBuilder setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        title_ = value;
        onChanged();
        return this;
    }

    public NameCountBuilder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // The default value comes from the default instance's description.
        title_ = LabeledMessage.getDefaultInstance().getDescription();
        onChanged();
        return this;
    }

    public NameCountBuilder setTitle(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        title_ = value;
        onChanged();
        return this;
    }

    // field 3, an int
    private int count_;

    public boolean hasPriority() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getPriority() {
        // Returns count_ whether or not bit 0x4 is set, so it returns 0 after clearCount or clear.
        return count_;
    }

    public NameCountBuilder setCount(int value) {
        bitField0_ |= 0x00000004;
        count_ = value;
        onChanged();
        return this;
    }

    public NameCountBuilder clearCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        count_ = 0;
        onChanged();
        return this;
    }

    /**
     * Package-level factory for an unparented builder.
     */
    static NameCountBuilder create() {
        return newBuilder();
    }

    NameCountBuilder(Object parent, BuilderTag marker) {
        // The marker argument is ignored.
        this(parent);
    }
}
