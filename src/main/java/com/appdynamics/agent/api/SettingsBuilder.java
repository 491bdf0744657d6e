/*
 * Builds IntValue messages that carry one optional int, whose presence is tracked by bit 0 of
 * presenceBits. setValue sets the bit and stores the value, while clear and clearValue reset both.
 * buildPartial copies the value and bit 0 into a new IntValue, and build additionally rejects a
 * result that is not initialized. mergeSettings copies the field only when the other message has
 * it set. The stream mergeFrom parses an IntValue with IntValue.PARSER and then merges it, also
 * merging a partially parsed message before rethrowing a parse error.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class SettingsBuilder
        extends GeneratedMessage.Builder<SettingsBuilder>
        implements ThreadInfoOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getSettingsDescriptor();
    }


    protected GeneratedMessage
            .FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to IntValue and this builder class, so generic protobuf
        // operations such as mergeFrom(Message) can reach the field.
        return ApiDescriptors.getSettingsAccessorTable().ensureFieldAccessorsInitialized(
                IntValue.class,
                SettingsBuilder.class);
    }


    private SettingsBuilder() {
        initialize();
    }

    private SettingsBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initialize();
    }

    private void initialize() {
        if (IntValue.usesFieldBuilders()) { }
    }

    private static SettingsBuilder create() {
        return new SettingsBuilder();
    }

    @Override
    public SettingsBuilder clear() {
        super.clear();
        value = 0;
        // Clearing bit 0 makes hasThreadCount return false, so a later buildPartial produces a
        // message with the field absent.
        presenceBits &= ~1;

        return this;
    }

    @Override
    public SettingsBuilder clone() {
        // buildPartial takes a snapshot that is merged into a fresh builder, so later changes to
        // either builder do not affect the other.
        return create().mergeSettings(buildPartial());
    }


    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ApiDescriptors.getSettingsDescriptor();
    }

    @Override
    public IntValue getDefaultInstanceForType() {
        return IntValue.getDefaultInstance();
    }

    @Override
    public IntValue build() {
        IntValue result = buildPartial();
        // isInitialized guards build; buildPartial skips this check so that partial results stay
        // possible.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public IntValue buildPartial() {
        IntValue result = new IntValue(this, null);
        int localValue = value;
        int fromPresenceBits = presenceBits;
        int toPresenceBits = 0;

        // Only bit 0 is carried over; for example presenceBits 0b11 gives toPresenceBits 0b01, so
        // no other bit reaches the message.
        if ((fromPresenceBits & 1) == 1) toPresenceBits |= 1;

        IntValue.setValue(result, localValue);
        IntValue.setBitField(result, toPresenceBits);

        // onBuilt is called after the result is fully populated, which lets the base builder react
        // to a finished build.
        onBuilt();
        return result;
    }


    @Override
    public SettingsBuilder mergeFrom(Message other) {
        // An IntValue is merged field by field; any other message goes through the reflective
        // merge in the base class.
        if (other instanceof IntValue)
            return mergeSettings((IntValue) other);
        else {
            super.mergeFrom(other);
            return this;
        }
    }

    public SettingsBuilder mergeSettings(IntValue value) {
        // Identity check: merging the shared default instance is skipped entirely, since it has no
        // field set.
        if (value == IntValue.getDefaultInstance())
            return this;

        // Only a set field overwrites this builder, so merging a message without the field keeps
        // the current value and presence bit.
        if (value.hasThreadCount())
            setValue(value.getThreadCount());

        mergeUnknownFields(value.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SettingsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extension_registry)
            throws IOException {
        IntValue parsed_message = null;

        try {
            // On a parse error the partial message is taken from the exception, merged in the
            // finally block, and then the exception is rethrown, so the builder keeps whatever was
            // read before the failure.
            parsed_message = IntValue.PARSER.parsePartialFrom(input, extension_registry);
        } catch (InvalidProtocolBufferException ipbe) {
            parsed_message = (IntValue) ipbe.getUnfinishedMessage();
            throw ipbe;
        } finally {
            if (parsed_message != null) {
                mergeSettings(parsed_message);
            }
        }
        return this;
    }


    private int value ;

    public boolean hasThreadCount() {
        return ((presenceBits & 1) == 1);
    }

    public int getThreadCount() {
        return value;
    }

    public SettingsBuilder setValue(int value) {
        // Setting bit 0 marks the field present even when the value is 0, which differs from the
        // cleared state.
        presenceBits |= 1;
        this.value = value;

        onChanged();
        return this;
    }

    public SettingsBuilder clearValue() {
        presenceBits &= ~1;
        value = 0;

        onChanged();
        return this;
    }


    private int presenceBits;


    static SettingsBuilder newBuilder() {
        return create();
    }

    // Package-level entry to the private parent constructor.
    SettingsBuilder(Object parent, FieldBuilderMarker marker) {
        // The marker argument is not read; the parent goes to the private constructor, which
        // passes it through BuilderParents.parent to the base builder.
        this(parent);
    }
}
