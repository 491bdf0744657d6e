/*
 * Builds TraceBundle messages that carry six singular message fields: four TraceEvent values, one
 * SettingsMessage2 and one FlaggedFloatsMessage. Each field lives either as a plain value or, once
 * a nested builder is asked for, inside a SingleFieldBuilder that takes over that value, and every
 * accessor branches on which form is live. The int bitField records which fields have been set.
 * buildPartial copies all six values and their presence bits into a new TraceBundle. Data enters
 * through the setters, through merging another TraceBundle, or by parsing a CodedInputStream,
 * which merges even a partly parsed message before the error is rethrown.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.GuardFlag;

import java.io.IOException;

/**
 * Read access comes from ConfigMessageOrBuilder3; the builder's own isInitialized returns true
 * unconditionally, so only the built TraceBundle's check can make build throw.
 */
public final class ConfigBuilder6
  extends GeneratedMessage.Builder<ConfigBuilder6>
  implements ConfigMessageOrBuilder3 {
  /**
   * Holds the first field while firstBuilder is null; it starts as the default instance, so
   * getFirst returns a usable empty event before any set. ensureFirstFieldBuilder nulls it after
   * handing the value over, so only one of the pair carries the field at a time.
   */
  private TraceEvent firstValue = TraceEvent.defaultInstance();
  /**
   * Created lazily by ensureFirstFieldBuilder; once non-null, every read and write of the first
   * field goes through it instead of firstValue.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder> firstBuilder;
  /**
   * Same value/builder pair as the first field, tracked by presence bit 0x2.
   */
  private TraceEvent secondValue = TraceEvent.defaultInstance();
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder> secondBuilder;
  /**
   * Same pair again, tracked by presence bit 0x4.
   */
  private TraceEvent thirdValue = TraceEvent.defaultInstance();
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder> thirdBuilder;
  /**
   * Same pair again, tracked by presence bit 0x8.
   */
  private TraceEvent fourthValue = TraceEvent.defaultInstance();
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder> fourthBuilder;
  /**
   * Fifth field, of type SettingsMessage2, tracked by presence bit 0x10; its nested builder type
   * is OptionsBuilder.
   */
  private SettingsMessage2 fifthValue = SettingsMessage2.getDefaultInstance();
  private SingleFieldBuilder<
      com.fenvetra.protocol.SettingsMessage2, OptionsBuilder, com.fenvetra.protocol.SettingsOrBuilder2> fifthBuilder;
  /**
   * Sixth field, of type FlaggedFloatsMessage, tracked by presence bit 0x20; its nested builder
   * type is FlaggedFloatsBuilder.
   */
  private FlaggedFloatsMessage sixthValue = FlaggedFloatsMessage.getDefaultInstance();
  private SingleFieldBuilder<
      com.fenvetra.protocol.FlaggedFloatsMessage, com.fenvetra.protocol.FlaggedFloatsBuilder,
      FloatSamplesOrBuilder> sixthBuilder;
  /**
   * Static form of getDescriptorForType; both return the same TraceBundle descriptor.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors2.getTraceBundleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The reflection accessor table binds the TraceBundle descriptor to the message class and this
    // builder class; ensureFieldAccessorsInitialized fills it on first use and returns the same
    // table afterwards.
    return ProtoDescriptors2.getTraceBundleAccessorTable()
        .ensureFieldAccessorsInitialized(
            TraceBundle.class, ConfigBuilder6.class);
  }

  /**
   * Private, so instances come from create, createBuilder or the parent-taking constructors.
   */
  private ConfigBuilder6() {
    maybeForceBuilderInitialization();
  }

  private ConfigBuilder6(
      Object parent) {
    // The converted parent goes to the base builder, which uses it for the change notifications
    // that onChanged sends.
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  /**
   * When TraceBundle.alwaysUseFieldBuilders() is true, all six nested builders are created at
   * construction, so the plain value fields are null from the start and every accessor takes its
   * builder branch.
   */
  private void maybeForceBuilderInitialization() {
    if (TraceBundle.alwaysUseFieldBuilders()) {
      ensureFirstFieldBuilder();
      ensureSecondFieldBuilder();
      ensureThirdFieldBuilder();
      ensureFourthFieldBuilder();
      ensureFifthFieldBuilder();
      ensureSixthFieldBuilder();
    }
  }
  private static ConfigBuilder6 create() {
    return new ConfigBuilder6();
  }

  /**
   * Resets the base builder state, returns each field to its default (or clears its live nested
   * builder) and drops its presence bit, leaving the six low bits of bitField at zero.
   */
  @Override
  public ConfigBuilder6 clear() {
    int flag = GuardFlag.value;
    super.clear();
    if (firstBuilder == null) {
      firstValue = TraceEvent.defaultInstance();
      if (flag != 0)
      firstBuilder.clear();
    }
    else {
      firstBuilder.clear();
    }
    // Clearing one bit at a time leaves the others untouched; for example 0x2B & ~0x1 gives 0x2A.
    bitField = (bitField & ~0x00000001);
    if (secondBuilder == null) {
      secondValue = TraceEvent.defaultInstance();
      if (flag != 0)
      secondBuilder.clear();
    }
    else {
      secondBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    if (thirdBuilder == null) {
      thirdValue = TraceEvent.defaultInstance();
      if (flag != 0)
      thirdBuilder.clear();
    }
    else {
      thirdBuilder.clear();
    }
    bitField = (bitField & ~0x00000004);
    if (fourthBuilder == null) {
      fourthValue = TraceEvent.defaultInstance();
      if (flag != 0)
      fourthBuilder.clear();
    }
    else {
      fourthBuilder.clear();
    }
    bitField = (bitField & ~0x00000008);
    if (fifthBuilder == null) {
      fifthValue = SettingsMessage2.getDefaultInstance();
      if (flag != 0)
      fifthBuilder.clear();
    }
    else {
      fifthBuilder.clear();
    }
    bitField = (bitField & ~0x00000010);
    if (sixthBuilder == null) {
      sixthValue = FlaggedFloatsMessage.getDefaultInstance();
      if (flag != 0)
      sixthBuilder.clear();
    }
    else {
      sixthBuilder.clear();
    }
    bitField = (bitField & ~0x00000020);
    return this;
  }

  /**
   * Builds a partial message from the current state and merges it into a fresh parentless builder.
   * The merge only copies fields whose has-method is true, so unset fields stay at their defaults
   * in the clone.
   */
  @Override
  public ConfigBuilder6 clone() {
    return create().mergeFromMessage(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors2.getTraceBundleDescriptor();
  }

  @Override
  public TraceBundle getDefaultInstanceForType() {
    return TraceBundle.defaultInstance();
  }

  /**
   * Delegates to buildPartial and throws the uninitialized-message exception only if the finished
   * TraceBundle reports missing required content.
   */
  @Override
  public TraceBundle build() {
    TraceBundle result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * For each field the presence bit is copied from bitField, and the value is taken from the plain
   * field or from nestedBuilder.build(). Values are set even when their bit is clear, so an unset
   * field carries the default instance.
   */
  @Override
  public TraceBundle buildPartial() {
    int flag = GuardFlag.value;
    TraceBundle result = new TraceBundle(this, null);
    // Only the six field bits are carried over; with just the first and fifth fields set,
    // from_bitField is 0x11 and to_bitField ends as 0x11.
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    if (firstBuilder == null) {
      TraceBundle.setCpu(result, firstValue);
      if (flag != 0)
      TraceBundle.setCpu(result, firstBuilder.build());
    }
    else {
      TraceBundle.setCpu(result, firstBuilder.build());
    }
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    if (secondBuilder == null) {
      TraceBundle.setMemory(result, secondValue);
      if (flag != 0)
      TraceBundle.setMemory(result, secondBuilder.build());
    }
    else {
      TraceBundle.setMemory(result, secondBuilder.build());
    }
    if (((from_bitField & 0x00000004) == 0x00000004)) {
      to_bitField |= 0x00000004;
    }
    if (thirdBuilder == null) {
      TraceBundle.setNetwork(result, thirdValue);
      if (flag != 0)
      TraceBundle.setNetwork(result, thirdBuilder.build());
    }
    else {
      TraceBundle.setNetwork(result, thirdBuilder.build());
    }
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000008;
    }
    if (fourthBuilder == null) {
      TraceBundle.setDisk(result, fourthValue);
      if (flag != 0)
      TraceBundle.setDisk(result, fourthBuilder.build());
    }
    else {
      TraceBundle.setDisk(result, fourthBuilder.build());
    }
    if (((from_bitField & 0x00000010) == 0x00000010)) {
      to_bitField |= 0x00000010;
    }
    if (fifthBuilder == null) {
      TraceBundle.setHeap(result, fifthValue);
      if (flag != 0)
      TraceBundle.setHeap(result, fifthBuilder.build());
    }
    else {
      TraceBundle.setHeap(result, fifthBuilder.build());
    }
    if (((from_bitField & 0x00000020) == 0x00000020)) {
      to_bitField |= 0x00000020;
    }
    if (sixthBuilder == null) {
      TraceBundle.setThreads(result, sixthValue);
      if (flag != 0)
      TraceBundle.setThreads(result, sixthBuilder.build());
    }
    else {
      TraceBundle.setThreads(result, sixthBuilder.build());
    }
    // The mask is written once, after all six values have been set.
    TraceBundle.setBits(result, to_bitField);
    // onBuilt marks this builder clean, so the next change notifies the parent again.
    onBuilt();
    return result;
  }

  /**
   * A TraceBundle takes the typed merge path; any other message goes through the base class's
   * reflective, descriptor-driven merge.
   */
  @Override
  public ConfigBuilder6 mergeFrom(Message other) {
    if (other instanceof TraceBundle) {
      return mergeFromMessage((TraceBundle)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Comparing by reference against the default instance skips a message that is known to have
   * nothing set. Each field present in other is passed to its merge method, which combines it with
   * a non-default existing value or simply adopts it. Unknown fields are merged last.
   */
  public ConfigBuilder6 mergeFromMessage(TraceBundle other) {
    if (other == TraceBundle.defaultInstance()) return this;
    if (other.hasCpu()) {
      mergeFirst(other.getCpu());
    }
    if (other.hasMemory()) {
      mergeSecond(other.getMemory());
    }
    if (other.hasNetwork()) {
      mergeThird(other.getNetwork());
    }
    if (other.hasDisk()) {
      mergeFourth(other.getDisk());
    }
    if (other.hasHeap()) {
      mergeFifth(other.getHeap());
    }
    if (other.hasThreads()) {
      mergeSixth(other.getThreads());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * No required-field check happens at builder level; any such check is left to the built message.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * On an InvalidProtocolBufferException, the partly parsed message is captured and merged in the
   * finally block before the exception propagates, so fields read before the error stay in this
   * builder. For any other IOException, parsedMessage is still null and nothing is merged.
   */
  @Override
  public ConfigBuilder6 mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    TraceBundle parsedMessage = null;
    try {
      parsedMessage = (TraceBundle) TraceBundle.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (TraceBundle) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
      }
    }
    return this;
  }
  // presence bits of the six message fields
  private int bitField;

  /**
   * Bit 0x1 is set by setFirst, setFirstBuilder, mergeFirst and getFirstBuilder, and cleared by
   * clearFirst and clear.
   */
  public boolean hasFirst() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  /**
   * Reads whichever form is live; in builder mode getMessage builds the nested builder's current
   * content.
   */
  public TraceEvent getFirst() {
    if (firstBuilder == null) {
      return firstValue;
    } else {
      return (TraceEvent) firstBuilder.getMessage();
    }
  }
  /**
   * Null is rejected explicitly only on the plain path; in builder mode the value goes to
   * SingleFieldBuilder.setMessage.
   */
  public ConfigBuilder6 setFirst(TraceEvent value) {
    if (firstBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      firstValue = value;
      // Notifies the parent only on the plain path; in builder mode the SingleFieldBuilder sends
      // its own change notice.
      onChanged();
      if (GuardFlag.value != 0)
      firstBuilder.setMessage(value);
    } else {
      firstBuilder.setMessage(value);
    }
    bitField |= 0x00000001;
    return this;
  }
  /**
   * The given builder is built right away, so the field keeps a snapshot and later edits to
   * builderForValue do not reach it.
   */
  public ConfigBuilder6 setFirstBuilder(
      SampleBuilder builderForValue) {
    if (firstBuilder == null) {
      firstValue = builderForValue.build();
      onChanged();
      if (GuardFlag.value != 0)
      firstBuilder.setMessage(builderForValue.build());
    } else {
      firstBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000001;
    return this;
  }
  /**
   * Merges field by field only when the first field is already marked present and its value is not
   * the default instance by reference. In every other case the incoming event replaces the stored
   * one, which avoids copying an empty message. A separately built empty event still takes the
   * merge path, because the check compares references.
   */
  public ConfigBuilder6 mergeFirst(TraceEvent value) {
    int flag = GuardFlag.value;
    if (firstBuilder == null) {
      if (((bitField & 0x00000001) == 0x00000001) &&
          firstValue != TraceEvent.defaultInstance()) {
        // buildPartial is used so a nested event with missing required content does not throw
        // during the merge.
        firstValue =
          TraceEvent.newBuilderFrom(firstValue).mergeFromSample(value).buildPartial();
        if (flag != 0)
        firstValue = value;
      } else {
        firstValue = value;
      }
      onChanged();
      if (flag != 0)
      firstBuilder.mergeFrom(value);
    } else {
      firstBuilder.mergeFrom(value);
    }
    bitField |= 0x00000001;
    return this;
  }
  /**
   * Resets the value or the live nested builder and drops bit 0x1; a nested builder, once created,
   * stays in place.
   */
  public ConfigBuilder6 clearFirst() {
    if (firstBuilder == null) {
      firstValue = TraceEvent.defaultInstance();
      onChanged();
      if (GuardFlag.value != 0)
      firstBuilder.clear();
    } else {
      firstBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
    return this;
  }
  /**
   * Sets the presence bit before the caller edits anything, so even a returned builder that is
   * never touched makes hasFirst true. It also moves this field into builder mode for the rest of
   * this builder's life.
   */
  public SampleBuilder getFirstBuilder() {
    bitField |= 0x00000001;
    onChanged();
    return (SampleBuilder) ensureFirstFieldBuilder().getBuilder();
  }
  /**
   * Gives a read view without building: the nested builder's message-or-builder in builder mode,
   * otherwise the stored value.
   */
  public EndpointOrBuilder getFirstOrBuilder() {
    if (firstBuilder != null) {
      return (EndpointOrBuilder) firstBuilder.getMessageOrBuilder();
    } else {
      return firstValue;
    }
  }
  /**
   * Seeds the nested builder with the current value, links it to this builder through
   * getParentForChildren so its edits mark this one changed, and passes the current clean state.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>
      ensureFirstFieldBuilder() {
    if (firstBuilder == null) {
      firstBuilder = new SingleFieldBuilder<
          com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>(
              firstValue,
              getParentForChildren(),
              isClean());
      // From here on the nested builder owns the value; any code that reads firstValue directly
      // after this point sees null.
      firstValue = null;
    }
    return firstBuilder;
  }

  /**
   * The second field repeats the first field's logic with bit 0x2; every method below reads or
   * changes only that bit.
   */
  public boolean hasSecond() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public TraceEvent getSecond() {
    if (secondBuilder == null) {
      return secondValue;
    } else {
      return (TraceEvent) secondBuilder.getMessage();
    }
  }
  public ConfigBuilder6 setSecond(TraceEvent value) {
    if (secondBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      secondValue = value;
      onChanged();
      if (GuardFlag.value != 0)
      secondBuilder.setMessage(value);
    } else {
      secondBuilder.setMessage(value);
    }
    bitField |= 0x00000002;
    return this;
  }
  public ConfigBuilder6 setSecondBuilder(
      SampleBuilder builderForValue) {
    if (secondBuilder == null) {
      secondValue = builderForValue.build();
      onChanged();
      if (GuardFlag.value != 0)
      secondBuilder.setMessage(builderForValue.build());
    } else {
      secondBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000002;
    return this;
  }
  /**
   * As with the first field, a value that is present and not the default instance by reference is
   * merged through TraceEvent.newBuilderFrom; otherwise the incoming value replaces it.
   */
  public ConfigBuilder6 mergeSecond(TraceEvent value) {
    int flag = GuardFlag.value;
    if (secondBuilder == null) {
      if (((bitField & 0x00000002) == 0x00000002) &&
          secondValue != TraceEvent.defaultInstance()) {
        secondValue =
          TraceEvent.newBuilderFrom(secondValue).mergeFromSample(value).buildPartial();
        if (flag != 0)
        secondValue = value;
      } else {
        secondValue = value;
      }
      onChanged();
      if (flag != 0)
      secondBuilder.mergeFrom(value);
    } else {
      secondBuilder.mergeFrom(value);
    }
    bitField |= 0x00000002;
    return this;
  }
  public ConfigBuilder6 clearSecond() {
    if (secondBuilder == null) {
      secondValue = TraceEvent.defaultInstance();
      onChanged();
      if (GuardFlag.value != 0)
      secondBuilder.clear();
    } else {
      secondBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    return this;
  }
  /**
   * Marks the second field present and switches it to builder mode, even if the caller never edits
   * the result.
   */
  public SampleBuilder getSecondBuilder() {
    bitField |= 0x00000002;
    onChanged();
    return (SampleBuilder) ensureSecondFieldBuilder().getBuilder();
  }
  public EndpointOrBuilder getSecondOrBuilder() {
    if (secondBuilder != null) {
      return (EndpointOrBuilder) secondBuilder.getMessageOrBuilder();
    } else {
      return secondValue;
    }
  }
  /**
   * After the handover secondValue is null, and the second field's accessors read through
   * secondBuilder.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>
      ensureSecondFieldBuilder() {
    if (secondBuilder == null) {
      secondBuilder = new SingleFieldBuilder<
          com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>(
              secondValue,
              getParentForChildren(),
              isClean());
      secondValue = null;
    }
    return secondBuilder;
  }

  /**
   * The third field repeats the same pattern with bit 0x4.
   */
  public boolean hasThird() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public TraceEvent getThird() {
    if (thirdBuilder == null) {
      return thirdValue;
    } else {
      return (TraceEvent) thirdBuilder.getMessage();
    }
  }
  public ConfigBuilder6 setThird(TraceEvent value) {
    if (thirdBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      thirdValue = value;
      onChanged();
      if (GuardFlag.value != 0)
      thirdBuilder.setMessage(value);
    } else {
      thirdBuilder.setMessage(value);
    }
    bitField |= 0x00000004;
    return this;
  }
  public ConfigBuilder6 setThirdBuilder(
      SampleBuilder builderForValue) {
    if (thirdBuilder == null) {
      thirdValue = builderForValue.build();
      onChanged();
      if (GuardFlag.value != 0)
      thirdBuilder.setMessage(builderForValue.build());
    } else {
      thirdBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000004;
    return this;
  }
  /**
   * Present, non-default values are merged; otherwise the incoming event replaces the stored one.
   */
  public ConfigBuilder6 mergeThird(TraceEvent value) {
    int flag = GuardFlag.value;
    if (thirdBuilder == null) {
      if (((bitField & 0x00000004) == 0x00000004) &&
          thirdValue != TraceEvent.defaultInstance()) {
        thirdValue =
          TraceEvent.newBuilderFrom(thirdValue).mergeFromSample(value).buildPartial();
        if (flag != 0)
        thirdValue = value;
      } else {
        thirdValue = value;
      }
      onChanged();
      if (flag != 0)
      thirdBuilder.mergeFrom(value);
    } else {
      thirdBuilder.mergeFrom(value);
    }
    bitField |= 0x00000004;
    return this;
  }
  public ConfigBuilder6 clearThird() {
    if (thirdBuilder == null) {
      thirdValue = TraceEvent.defaultInstance();
      onChanged();
      if (GuardFlag.value != 0)
      thirdBuilder.clear();
    } else {
      thirdBuilder.clear();
    }
    bitField = (bitField & ~0x00000004);
    return this;
  }
  /**
   * Sets bit 0x4 before returning the nested builder, so hasThird turns true on access alone.
   */
  public SampleBuilder getThirdBuilder() {
    bitField |= 0x00000004;
    onChanged();
    return (SampleBuilder) ensureThirdFieldBuilder().getBuilder();
  }
  public EndpointOrBuilder getThirdOrBuilder() {
    if (thirdBuilder != null) {
      return (EndpointOrBuilder) thirdBuilder.getMessageOrBuilder();
    } else {
      return thirdValue;
    }
  }
  /**
   * Nulls thirdValue after seeding the nested builder, so only thirdBuilder holds the third field
   * from then on.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>
      ensureThirdFieldBuilder() {
    if (thirdBuilder == null) {
      thirdBuilder = new SingleFieldBuilder<
          com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>(
              thirdValue,
              getParentForChildren(),
              isClean());
      thirdValue = null;
    }
    return thirdBuilder;
  }

  /**
   * The fourth field repeats the same pattern with bit 0x8.
   */
  public boolean hasFourth() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public TraceEvent getFourth() {
    if (fourthBuilder == null) {
      return fourthValue;
    } else {
      return (TraceEvent) fourthBuilder.getMessage();
    }
  }
  public ConfigBuilder6 setFourth(TraceEvent value) {
    if (fourthBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      fourthValue = value;
      onChanged();
      if (GuardFlag.value != 0)
      fourthBuilder.setMessage(value);
    } else {
      fourthBuilder.setMessage(value);
    }
    bitField |= 0x00000008;
    return this;
  }
  public ConfigBuilder6 setFourthBuilder(
      SampleBuilder builderForValue) {
    if (fourthBuilder == null) {
      fourthValue = builderForValue.build();
      onChanged();
      if (GuardFlag.value != 0)
      fourthBuilder.setMessage(builderForValue.build());
    } else {
      fourthBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000008;
    return this;
  }
  /**
   * Present, non-default values are merged through TraceEvent.newBuilderFrom; otherwise the
   * incoming event replaces the stored one.
   */
  public ConfigBuilder6 mergeFourth(TraceEvent value) {
    int flag = GuardFlag.value;
    if (fourthBuilder == null) {
      if (((bitField & 0x00000008) == 0x00000008) &&
          fourthValue != TraceEvent.defaultInstance()) {
        fourthValue =
          TraceEvent.newBuilderFrom(fourthValue).mergeFromSample(value).buildPartial();
        if (flag != 0)
        fourthValue = value;
      } else {
        fourthValue = value;
      }
      onChanged();
      if (flag != 0)
      fourthBuilder.mergeFrom(value);
    } else {
      fourthBuilder.mergeFrom(value);
    }
    bitField |= 0x00000008;
    return this;
  }
  public ConfigBuilder6 clearFourth() {
    if (fourthBuilder == null) {
      fourthValue = TraceEvent.defaultInstance();
      onChanged();
      if (GuardFlag.value != 0)
      fourthBuilder.clear();
    } else {
      fourthBuilder.clear();
    }
    bitField = (bitField & ~0x00000008);
    return this;
  }
  /**
   * Sets bit 0x8 and switches the fourth field permanently to builder mode.
   */
  public SampleBuilder getFourthBuilder() {
    bitField |= 0x00000008;
    onChanged();
    return (SampleBuilder) ensureFourthFieldBuilder().getBuilder();
  }
  public EndpointOrBuilder getFourthOrBuilder() {
    if (fourthBuilder != null) {
      return (EndpointOrBuilder) fourthBuilder.getMessageOrBuilder();
    } else {
      return fourthValue;
    }
  }
  /**
   * Nulls fourthValue after seeding the nested builder, so only fourthBuilder holds the fourth
   * field from then on.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>
      ensureFourthFieldBuilder() {
    if (fourthBuilder == null) {
      fourthBuilder = new SingleFieldBuilder<
          com.fenvetra.protocol.TraceEvent, SampleBuilder, com.fenvetra.protocol.EndpointOrBuilder>(
              fourthValue,
              getParentForChildren(),
              isClean());
      fourthValue = null;
    }
    return fourthBuilder;
  }

  /**
   * The fifth field holds a SettingsMessage2 and uses bit 0x10, with the same plain-versus-builder
   * split.
   */
  public boolean hasFifth() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public SettingsMessage2 getFifth() {
    if (fifthBuilder == null) {
      return fifthValue;
    } else {
      return (SettingsMessage2) fifthBuilder.getMessage();
    }
  }
  public ConfigBuilder6 setFifth(SettingsMessage2 value) {
    if (fifthBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      fifthValue = value;
      onChanged();
      if (GuardFlag.value != 0)
      fifthBuilder.setMessage(value);
    } else {
      fifthBuilder.setMessage(value);
    }
    bitField |= 0x00000010;
    return this;
  }
  /**
   * Takes an OptionsBuilder and stores the message it builds at call time.
   */
  public ConfigBuilder6 setFifthBuilder(
      OptionsBuilder builderForValue) {
    if (fifthBuilder == null) {
      fifthValue = builderForValue.build();
      onChanged();
      if (GuardFlag.value != 0)
      fifthBuilder.setMessage(builderForValue.build());
    } else {
      fifthBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000010;
    return this;
  }
  /**
   * The merge rule matches the others, but the merge goes through SettingsMessage2.newBuilderFrom
   * and its merge method, and the comparison is with SettingsMessage2's default instance.
   */
  public ConfigBuilder6 mergeFifth(SettingsMessage2 value) {
    int flag = GuardFlag.value;
    if (fifthBuilder == null) {
      if (((bitField & 0x00000010) == 0x00000010) &&
          fifthValue != SettingsMessage2.getDefaultInstance()) {
        fifthValue =
          SettingsMessage2.newBuilderFrom(fifthValue).merge(value).buildPartial();
        if (flag != 0)
        fifthValue = value;
      } else {
        fifthValue = value;
      }
      onChanged();
      if (flag != 0)
      fifthBuilder.mergeFrom(value);
    } else {
      fifthBuilder.mergeFrom(value);
    }
    bitField |= 0x00000010;
    return this;
  }
  public ConfigBuilder6 clearFifth() {
    if (fifthBuilder == null) {
      fifthValue = SettingsMessage2.getDefaultInstance();
      onChanged();
      if (GuardFlag.value != 0)
      fifthBuilder.clear();
    } else {
      fifthBuilder.clear();
    }
    bitField = (bitField & ~0x00000010);
    return this;
  }
  /**
   * Sets bit 0x10 and returns the OptionsBuilder held by the SingleFieldBuilder.
   */
  public OptionsBuilder getFifthBuilder() {
    bitField |= 0x00000010;
    onChanged();
    return (OptionsBuilder) ensureFifthFieldBuilder().getBuilder();
  }
  public SettingsOrBuilder2 getFifthOrBuilder() {
    if (fifthBuilder != null) {
      return (SettingsOrBuilder2) fifthBuilder.getMessageOrBuilder();
    } else {
      return fifthValue;
    }
  }
  /**
   * Nulls fifthValue after seeding the nested builder, so only fifthBuilder holds the fifth field
   * from then on.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.SettingsMessage2, OptionsBuilder, com.fenvetra.protocol.SettingsOrBuilder2>
      ensureFifthFieldBuilder() {
    if (fifthBuilder == null) {
      fifthBuilder = new SingleFieldBuilder<
          com.fenvetra.protocol.SettingsMessage2, OptionsBuilder, com.fenvetra.protocol.SettingsOrBuilder2>(
              fifthValue,
              getParentForChildren(),
              isClean());
      fifthValue = null;
    }
    return fifthBuilder;
  }

  /**
   * The sixth field holds a FlaggedFloatsMessage and uses bit 0x20.
   */
  public boolean hasSixth() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  public FlaggedFloatsMessage getSixth() {
    if (sixthBuilder == null) {
      return sixthValue;
    } else {
      return (FlaggedFloatsMessage) sixthBuilder.getMessage();
    }
  }
  public ConfigBuilder6 setSixth(FlaggedFloatsMessage value) {
    if (sixthBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      sixthValue = value;
      onChanged();
      if (GuardFlag.value != 0)
      sixthBuilder.setMessage(value);
    } else {
      sixthBuilder.setMessage(value);
    }
    bitField |= 0x00000020;
    return this;
  }
  /**
   * Stores a snapshot built from the FlaggedFloatsBuilder at call time.
   */
  public ConfigBuilder6 setSixthBuilder(
      FlaggedFloatsBuilder builderForValue) {
    if (sixthBuilder == null) {
      sixthValue = builderForValue.build();
      onChanged();
      if (GuardFlag.value != 0)
      sixthBuilder.setMessage(builderForValue.build());
    } else {
      sixthBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000020;
    return this;
  }
  /**
   * Merging here goes through FlaggedFloatsMessage.newBuilder and mergeFromFlaggedFloats, and only
   * when bit 0x20 is set and the value is not the default instance by reference.
   */
  public ConfigBuilder6 mergeSixth(FlaggedFloatsMessage value) {
    int flag = GuardFlag.value;
    if (sixthBuilder == null) {
      if (((bitField & 0x00000020) == 0x00000020) &&
          sixthValue != FlaggedFloatsMessage.getDefaultInstance()) {
        sixthValue =
          FlaggedFloatsMessage.newBuilder(sixthValue).mergeFromFlaggedFloats(value).buildPartial();
        if (flag != 0)
        sixthValue = value;
      } else {
        sixthValue = value;
      }
      onChanged();
      if (flag != 0)
      sixthBuilder.mergeFrom(value);
    } else {
      sixthBuilder.mergeFrom(value);
    }
    bitField |= 0x00000020;
    return this;
  }
  public ConfigBuilder6 clearSixth() {
    if (sixthBuilder == null) {
      sixthValue = FlaggedFloatsMessage.getDefaultInstance();
      onChanged();
      if (GuardFlag.value != 0)
      sixthBuilder.clear();
    } else {
      sixthBuilder.clear();
    }
    bitField = (bitField & ~0x00000020);
    return this;
  }
  /**
   * Sets bit 0x20 and switches the sixth field permanently to builder mode.
   */
  public FlaggedFloatsBuilder getSixthBuilder() {
    bitField |= 0x00000020;
    onChanged();
    return (FlaggedFloatsBuilder) ensureSixthFieldBuilder().getBuilder();
  }
  /**
   * The read view is typed as FloatSamplesOrBuilder, the third type parameter of the sixth
   * SingleFieldBuilder.
   */
  public FloatSamplesOrBuilder getSixthOrBuilder() {
    if (sixthBuilder != null) {
      return (FloatSamplesOrBuilder) sixthBuilder.getMessageOrBuilder();
    } else {
      return sixthValue;
    }
  }
  /**
   * Nulls sixthValue after seeding the nested builder, so only sixthBuilder holds the sixth field
   * from then on.
   */
  private SingleFieldBuilder<
      com.fenvetra.protocol.FlaggedFloatsMessage, com.fenvetra.protocol.FlaggedFloatsBuilder,
      FloatSamplesOrBuilder>
      ensureSixthFieldBuilder() {
    if (sixthBuilder == null) {
      sixthBuilder = new SingleFieldBuilder<
          com.fenvetra.protocol.FlaggedFloatsMessage, com.fenvetra.protocol.FlaggedFloatsBuilder,
          FloatSamplesOrBuilder>(
              sixthValue,
              getParentForChildren(),
              isClean());
      sixthValue = null;
    }
    return sixthBuilder;
  }

  /**
   * Package-level entry point that returns a fresh builder with no parent.
   */
  static ConfigBuilder6 createBuilder() {
    return create();
  }

  /**
   * The marker argument is ignored and only gives this constructor a different signature from the
   * private one it delegates to.
   */
  ConfigBuilder6(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
