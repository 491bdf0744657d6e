/*
 * Accumulates the two fields of a SettingsMessage, an int64 value kept in interval and a nested
 * PageList kept in controller, and turns them into immutable SettingsMessage instances through
 * buildPartial and build. The nested value has two possible owners: the plain controller reference
 * until getControllerFieldBuilder creates a SingleFieldBuilder, after which controllerBuilder owns
 * it and controller is set to null, so every accessor checks controllerBuilder first. bitField0
 * records which fields were explicitly set, and buildPartial copies those bits into the message so
 * presence survives the build. Merging from another message or from a CodedInputStream goes
 * through mergeHeartbeat, which copies only fields the source reports as present.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;

public final class HeartbeatBuilder extends GeneratedMessage.Builder<HeartbeatBuilder> implements HeartbeatOrBuilder {
    /**
     * Presence bits: 0x1 means interval was set, and 0x2 means controller was set, merged or had
     * its nested builder requested; clear drops both.
     */
    private int bitField0;
    private long interval;
    /**
     * Holds the nested message only while controllerBuilder is null; getControllerFieldBuilder
     * hands it over and nulls this field.
     */
    private PageList controller;
    /**
     * Created lazily by getControllerFieldBuilder, or eagerly when field builders are forced;
     * nothing in this class sets it back to null.
     */
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> controllerBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSettingsMessageDescriptor();
    }

    /**
     * Binds reflection accessors to SettingsMessage and this builder class;
     * ensureFieldAccessorsInitialized resolves them on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSettingsMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        SettingsMessage.class, HeartbeatBuilder.class);
    }

    /**
     * Starts controller at the shared PageList default so getController has a value before any
     * setter runs.
     */
    private HeartbeatBuilder() {
        controller = PageList.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * Attaches the parent from BuilderParents.parent; getParentForChildren later passes it to the
     * nested field builder so nested edits reach the enclosing builder.
     */
    private HeartbeatBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        controller = PageList.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * When SettingsMessage.usesFieldBuilders is true the field builder is created at once, moving
     * controller into it.
     */
    private void maybeForceBuilderInitialization() {
        if (SettingsMessage.usesFieldBuilders()) {
            getControllerFieldBuilder();
        }
    }

    private static HeartbeatBuilder create() {
        return new HeartbeatBuilder();
    }

    /**
     * Resets interval to 0 and the nested value to the default (through the field builder when one
     * exists), then drops bits 0x1 and 0x2 so buildPartial marks neither field present.
     */
    public HeartbeatBuilder clear() {
        super.clear();
        interval = 0L;
        bitField0 = (bitField0 & ~0x00000001);

        if (controllerBuilder == null) {
            controller = PageList.getDefaultInstance();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                controllerBuilder.clear();
            }
        } else {
            controllerBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000002);
        return this;
    }

    /**
     * Copies by building a partial message from the current state and merging it into a fresh
     * builder that has no parent.
     */
    public HeartbeatBuilder clone() {
        return create().mergeHeartbeat(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getSettingsMessageDescriptor();
    }

    public SettingsMessage getDefaultInstanceForType() {
        return SettingsMessage.defaultInstance();
    }

    /**
     * buildPartial does the work; build only adds the isInitialized check and throws an
     * uninitialized-message exception on failure.
     */
    public SettingsMessage build() {
        SettingsMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies presence bits one by one: bitField0 = 0x3 gives the message 0x3, and 0x2 gives only
     * the controller bit. The interval value is stored whatever its bit, so an unset interval
     * still writes the 0 left by clear or clearInterval.
     */
    public SettingsMessage buildPartial() {
        SettingsMessage result = new SettingsMessage(this, null);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) == 1) {
            to_bitField0_ = (to_bitField0_ | 0x00000001);
        }
        SettingsMessage.setTimestamp(result, interval);

        if ((from_bitField0_ & 0x00000002) == 2) {
            to_bitField0_ = (to_bitField0_ | 0x00000002);
        }

        // Uses the field builder's build result when it exists, otherwise stores the plain
        // controller reference.
        if (controllerBuilder == null) {
            SettingsMessage.setSettings(result, controller);
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                PageList pageList = controllerBuilder.build();
                SettingsMessage.setSettings(result, pageList);
            }
        } else {
            PageList pageList = controllerBuilder.build();
            SettingsMessage.setSettings(result, pageList);
        }
        SettingsMessage.setBitField(result, to_bitField0_);
        // onBuilt marks this builder clean, so the next change notifies the parent again.
        onBuilt();
        return result;
    }

    /**
     * SettingsMessage sources take the field-by-field path of mergeHeartbeat; any other Message
     * type falls back to the base class's reflective merge.
     */
    public HeartbeatBuilder mergeFrom(Message other) {
        if (other instanceof SettingsMessage) {
            return mergeHeartbeat((SettingsMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Identity with the shared default instance means nothing to copy. A present timestamp
     * overwrites interval, a present settings message is merged into controller rather than
     * replacing it, and unknown fields are added last.
     */
    public HeartbeatBuilder mergeHeartbeat(SettingsMessage other) {
        if (other == SettingsMessage.defaultInstance()) return this;

        if (other.hasTimestamp()) {
            setInterval(other.getTimestamp());
        }

        if (other.hasSettings()) {
            mergeController(other.getSettings());
        }

        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a complete SettingsMessage and then merges it. If parsing fails, the partly read
     * message taken from the exception is still merged in the finally block before the exception
     * propagates, so fields read before the error are kept.
     */
    public HeartbeatBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {

        SettingsMessage parsedMessage = null;

        try {
            parsedMessage = SettingsMessage.PARSER.parsePartialFrom(input, extensionRegistryLite);
        } catch (InvalidProtocolBufferException ex) {
            parsedMessage = (SettingsMessage) ex.getUnfinishedMessage();
            throw ex;
        } finally {
            if (parsedMessage != null) {
                mergeHeartbeat(parsedMessage);
            }
        }
        return this;
    }

    /**
     * True after setInterval or a merge with a timestamp, false after clear or clearInterval.
     */
    public boolean hasInterval() {
        return (bitField0 & 0x00000001) == 1;
    }

    public long getInterval() {
        return interval;
    }

    public HeartbeatBuilder setInterval(long i) {
        bitField0 |= 0x00000001;
        interval = i;
        onChanged();
        return this;
    }

    public HeartbeatBuilder clearInterval() {
        bitField0 = (bitField0 & ~0x00000001);
        interval = 0L;
        onChanged();
        return this;
    }

    /**
     * getControllerBuilder also sets bit 0x2, so just requesting the nested builder marks the
     * field present.
     */
    public boolean hasController() {
        return (bitField0 & 0x00000002) == 2;
    }

    /**
     * Reads from whichever holder owns the value: the field builder's message when it exists,
     * otherwise the plain reference.
     */
    public PageList getController() {
        if (controllerBuilder == null) {
            return controller;
        } else {
            return controllerBuilder.getMessage();
        }
    }

    /**
     * Replaces the nested value outright and sets bit 0x2; on the plain-reference path a null
     * value throws NullPointerException before anything changes.
     */
    public HeartbeatBuilder setController(PageList value) {
        if (controllerBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            controller = value;
            onChanged();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                controllerBuilder.setMessage(value);
            }
        } else {
            controllerBuilder.setMessage(value);
        }
        bitField0 |= 0x00000002;
        return this;
    }

    /**
     * builderForValue is built immediately, so later edits to that builder do not reach this one.
     */
    public HeartbeatBuilder setController(
            RepeatedItemsBuilder builderForValue) {
        if (controllerBuilder == null) {
            controller = builderForValue.build();
            onChanged();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                controllerBuilder.setMessage(builderForValue.build());
            }
        } else {
            controllerBuilder.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000002;
        return this;
    }

    /**
     * Without a field builder, a real merge happens only when bit 0x2 is set and controller is not
     * the shared default; otherwise value simply replaces controller, so no builder copy is needed
     * when there is nothing to combine with. Either way bit 0x2 ends up set.
     */
    public HeartbeatBuilder mergeController(PageList value) {
        int checkFlag = AgentState.checkFlag;
        if (controllerBuilder == null) {
            if (((bitField0 & 0x00000002) == 0x00000002) && controller != PageList.getDefaultInstance()) {
                controller = PageList.newBuilderFrom(controller).mergeFrom(value).buildPartial();
                if (checkFlag != 0) {
                    controller = value;
                }
            } else {
                controller = value;
            }
            onChanged();

            if (checkFlag != 0) {
                controllerBuilder.mergeFrom(value);
            }
        } else {
            controllerBuilder.mergeFrom(value);
        }
        bitField0 |= 0x00000002;
        return this;
    }

    /**
     * Resets the nested value to the default and drops bit 0x2; interval is untouched.
     */
    public HeartbeatBuilder clearController() {
        if (controllerBuilder == null) {
            controller = PageList.getDefaultInstance();
            onChanged();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                controllerBuilder.clear();
            }
        } else {
            controllerBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000002);
        return this;
    }

    /**
     * Sets bit 0x2 and calls onChanged before handing out a mutable nested builder, because edits
     * made through it bypass this class's setters.
     */
    public RepeatedItemsBuilder getControllerBuilder() {
        bitField0 |= 0x00000002;
        onChanged();
        return getControllerFieldBuilder().getBuilder();
    }

    /**
     * Gives a read view without forcing a build: the field builder's message-or-builder when one
     * exists, else the stored message.
     */
    public ItemListOrBuilder getControllerOrBuilder() {
        if (controllerBuilder != null) {
            return controllerBuilder.getMessageOrBuilder();
        } else {
            return controller;
        }
    }

    /**
     * Moves ownership into a SingleFieldBuilder seeded with the current controller, this builder's
     * parent-for-children and its clean state; controller is then nulled so the value has a single
     * owner.
     */
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>
    getControllerFieldBuilder() {
        if (controllerBuilder == null) {
            controllerBuilder = new SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>(
                    controller,
                    getParentForChildren(),
                    isClean());

            controller = null;
        }
        return controllerBuilder;
    }

    static HeartbeatBuilder newBuilderInstance() {
        return create();
    }

    /**
     * Lets package code create a child builder attached to parent by delegating to the private
     * constructor.
     */
    HeartbeatBuilder(Object parent, BuilderMarker builderMarker2) {
        this(parent);
    }
}
