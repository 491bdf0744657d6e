/*
 * Mutable builder for the Segments message, holding a type enum, a segment count and a repeated
 * list of selected segment integers. Setters record presence in bitField0_, and buildPartial
 * copies those bits into the new message together with the values, through static setters on
 * Segments. The list is copy-on-write. When bit 0x4 is set, the builder owns a private ArrayList.
 * When it is clear, the list may be shared with a built or merged message and is copied before any
 * change. build adds a check that the type was set.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.fenvetra.protocol.agent.util.ControlFlag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Segments$Builder extends GeneratedMessage.Builder<Instrumentation$Segments$Builder>
  implements Instrumentation$SegmentsOrBuilder
{
  /**
   * Bit 0x1 means type set, 0x2 means numSegments set, and 0x4 means selectedSegments_ is a
   * mutable list owned by this builder.
   */
  private int bitField0_;
  private int numSegments_;
  private List<Integer> selectedSegments_ = Collections.emptyList();
  /**
   * getType returns this even while hasType is false; the bit, not this value, decides presence.
   */
  private Instrumentation$Segments$Type type_ = Instrumentation$Segments$Type.FIRST;

  private Instrumentation$Segments$Builder()
  {
    maybeForceBuilderInitialization();
  }

  Instrumentation$Segments$Builder(Object paramBuilderParent)
  {
    super(BuilderParents.parent(paramBuilderParent));
    maybeForceBuilderInitialization();
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation.getSegmentsDescriptor();
  }

  static Instrumentation$Segments$Builder create()
  {
    return new Instrumentation$Segments$Builder();
  }

  private void ensureSelectedSegmentsIsMutable()
  {
    // Copies once per ownership period: the bit then stays set until buildPartial, clear,
    // clearSelectedSegments or an adopting merge hands the list away or resets it.
    if ((0x4 & this.bitField0_) != 4)
    {
      this.selectedSegments_ = new ArrayList<>(this.selectedSegments_);
      this.bitField0_ = (0x4 | this.bitField0_);
    }
  }

  private void maybeForceBuilderInitialization()
  {
    // this message has no nested field builders to set up
    if (Instrumentation$Segments.isAlwaysUseFieldBuilders()) {}
  }

  public Instrumentation$Segments$Builder addAllSelectedSegments(Iterable<? extends Integer> paramIterable)
  {
    ensureSelectedSegmentsIsMutable();
    GeneratedMessage.Builder.addAll(paramIterable, this.selectedSegments_);
    onChanged();
    return this;
  }

  public Instrumentation$Segments$Builder addSelectedSegments(int paramInt)
  {
    ensureSelectedSegmentsIsMutable();
    this.selectedSegments_.add(Integer.valueOf(paramInt));
    onChanged();
    return this;
  }

  public Instrumentation$Segments build()
  {
    Instrumentation$Segments localSegments = buildPartial();
    // Fails when no type has been set or merged, since isInitialized checks only hasType.
    if (!localSegments.isInitialized())
      throw newUninitializedMessageException(localSegments);
    return localSegments;
  }

  public Instrumentation$Segments buildPartial()
  {
    Instrumentation$Segments localSegments = new Instrumentation$Segments(this, null);
    int i = this.bitField0_;
    int j = 0;
    // The message's presence bits come only from bits 0x1 and 0x2; for example, bitField0_ 0b111
    // gives j 0b011, because 0x4 describes list ownership, not presence.
    if (0x1 == (i & 0x1))
      j |= 1;
    // Values are copied whether or not their bits are set, so an unset type still carries FIRST.
    Instrumentation$Segments.setTypeField(localSegments, this.type_);
    if (0x2 == (i & 0x2))
      j |= 2;
    Instrumentation$Segments.setNumSegmentsField(localSegments, this.numSegments_);
    if ((0x4 & this.bitField0_) == 4)
    {
      // Freezes the list and gives up ownership, so the built message and this builder share it
      // until the builder's next edit copies it.
      this.selectedSegments_ = Collections.unmodifiableList(this.selectedSegments_);
      this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    }
    Instrumentation$Segments.setSelectedSegmentsField(localSegments, this.selectedSegments_);
    Instrumentation$Segments.setBitField(localSegments, j);
    onBuilt();
    return localSegments;
  }

  public Instrumentation$Segments$Builder clear()
  {
    super.clear();
    this.type_ = Instrumentation$Segments$Type.FIRST;
    // -2 is 0xFFFFFFFE and clears bit 0x1.
    this.bitField0_ &= -2;
    this.numSegments_ = 0;
    this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
    this.selectedSegments_ = Collections.emptyList();
    this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    return this;
  }

  public Instrumentation$Segments$Builder clearNumSegments()
  {
    this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
    this.numSegments_ = 0;
    onChanged();
    return this;
  }

  public Instrumentation$Segments$Builder clearSelectedSegments()
  {
    this.selectedSegments_ = Collections.emptyList();
    this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    onChanged();
    return this;
  }

  public Instrumentation$Segments$Builder clearType()
  {
    this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
    this.type_ = Instrumentation$Segments$Type.FIRST;
    onChanged();
    return this;
  }

  public Instrumentation$Segments$Builder clone()
  {
    // buildPartial also freezes this builder's list, so after cloning neither builder edits the
    // shared list in place.
    return create().mergeFrom(buildPartial());
  }

  public Instrumentation$Segments getDefaultInstanceForType()
  {
    return Instrumentation$Segments.getDefaultInstance();
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return Instrumentation.getSegmentsDescriptor();
  }

  public int getNumSegments()
  {
    return this.numSegments_;
  }

  public int getSelectedSegments(int paramInt)
  {
    return ((Integer)this.selectedSegments_.get(paramInt)).intValue();
  }

  public int getSelectedSegmentsCount()
  {
    return this.selectedSegments_.size();
  }

  public List<Integer> getSelectedSegmentsList()
  {
    // Returns an unmodifiable view, not a copy, so later in-place edits by the builder can show
    // through it.
    return Collections.unmodifiableList(this.selectedSegments_);
  }

  public Instrumentation$Segments$Type getType()
  {
    return this.type_;
  }

  public boolean hasNumSegments()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasType()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation.getSegmentsFieldAccessorTable().ensureFieldAccessorsInitialized(Instrumentation$Segments.class, Instrumentation$Segments$Builder.class);
  }

  public final boolean isInitialized()
  {
    // Only the type is required; numSegments and the list are optional.
    return hasType();
  }

  public Instrumentation$Segments$Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    Instrumentation$Segments localSegments = null;
    try
    {
      localSegments = (Instrumentation$Segments)Instrumentation$Segments.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // The partly parsed message is kept so that the finally block still merges the fields read
      // before the error.
      localSegments = (Instrumentation$Segments)localInvalidProtocolBufferException.getUnfinishedMessage();
      throw localInvalidProtocolBufferException;
    }
    finally
    {
      // Also runs on success, which is how a fully parsed message gets merged.
      if (localSegments != null)
        mergeFrom(localSegments);
    }
    return this;
  }

  public Instrumentation$Segments$Builder mergeFrom(Message paramMessage)
  {
    if ((paramMessage instanceof Instrumentation$Segments))
      return mergeFrom((Instrumentation$Segments)paramMessage);
    super.mergeFrom(paramMessage);
    return this;
  }

  public Instrumentation$Segments$Builder mergeFrom(Instrumentation$Segments paramSegments)
  {
    // Identity check: merging the default instance changes nothing, including unknown fields.
    if (paramSegments == Instrumentation$Segments.getDefaultInstance())
      return this;
    if (paramSegments.hasType())
      setType(paramSegments.getType());
    if (paramSegments.hasNumSegments())
      setNumSegments(paramSegments.getNumSegments());
    // Repeated values are appended, not replaced; for example, builder [1,2] merged with [3] gives
    // [1,2,3].
    if (!Instrumentation$Segments.getSelectedSegmentsField(paramSegments).isEmpty())
    {
      if (this.selectedSegments_.isEmpty())
      {
        // An empty builder list adopts the message's list without copying, and clearing 0x4 makes
        // the next edit copy it.
        this.selectedSegments_ = Instrumentation$Segments.getSelectedSegmentsField(paramSegments);
        this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
        // With a nonzero flag the shared list is copied at once.
        if (ControlFlag.value != 0)
        {
          ensureSelectedSegmentsIsMutable();
        }
      }
      else
      {
        ensureSelectedSegmentsIsMutable();
        this.selectedSegments_.addAll(Instrumentation$Segments.getSelectedSegmentsField(paramSegments));
      }
      onChanged();
    }
    super.mergeUnknownFields(paramSegments.getUnknownFields());
    return this;
  }

  public Instrumentation$Segments$Builder setNumSegments(int paramInt)
  {
    // Any value, including 0, sets the presence bit, so hasNumSegments becomes true even for the
    // default value.
    this.bitField0_ = (0x2 | this.bitField0_);
    this.numSegments_ = paramInt;
    onChanged();
    return this;
  }

  public Instrumentation$Segments$Builder setSelectedSegments(int paramInt1, int paramInt2)
  {
    ensureSelectedSegmentsIsMutable();
    // The index must lie within the current list size, or ArrayList.set throws
    // IndexOutOfBoundsException.
    this.selectedSegments_.set(paramInt1, Integer.valueOf(paramInt2));
    onChanged();
    return this;
  }

  public Instrumentation$Segments$Builder setType(Instrumentation$Segments$Type paramType)
  {
    // Null is rejected up front, so type_ is never null.
    if (paramType == null)
      throw new NullPointerException();
    this.bitField0_ = (0x1 | this.bitField0_);
    this.type_ = paramType;
    onChanged();
    return this;
  }

  static Instrumentation$Segments$Builder createBuilder()
  {
    return create();
  }

  // package-visible entry to the private constructor; the marker argument is unused
  Instrumentation$Segments$Builder(Object paramBuilderParent, Instrumentation$1 paramMarker)
  {
    this(paramBuilderParent);
  }
}
