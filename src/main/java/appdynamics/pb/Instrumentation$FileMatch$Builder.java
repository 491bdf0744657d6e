/*
 * Builds the FileMatch message, whose one required field is a file name. fileName_ holds either a
 * String or a ByteString, and the getters convert between the two lazily. Bit 0 of bitField0_
 * records whether the name was set. All three mergeFrom entry points (any Message, a FileMatch, or
 * a coded stream) funnel into the typed mergeFrom(Instrumentation$FileMatch). buildPartial copies
 * the builder's state into a new FileMatch through that class's static _access helpers.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class Instrumentation$FileMatch$Builder extends GeneratedMessage.Builder<Instrumentation$FileMatch$Builder>
  implements Instrumentation$FileMatchOrBuilder
{
  /**
   * Only bit 0 is used, and it marks fileName as present. setFileName, setFileNameBytes and merges
   * set it, while clear and clearFileName drop it.
   */
  private int bitField0_;
  /**
   * Holds either a String or a ByteString, depending on which setter or getter touched it last.
   */
  private Object fileName_ = "";

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation._access$16200();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$16300().ensureFieldAccessorsInitialized(Instrumentation$FileMatch.class, Instrumentation$FileMatch$Builder.class);
  }

  private Instrumentation$FileMatch$Builder()
  {
    maybeForceBuilderInitialization();
  }

  Instrumentation$FileMatch$Builder(Object parent)
  {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  private void maybeForceBuilderInitialization()
  {
    // The if has an empty body, so only the call to _access$16700 runs here.
    if (Instrumentation$FileMatch._access$16700());
  }

  static Instrumentation$FileMatch$Builder create() {
    return new Instrumentation$FileMatch$Builder();
  }

  public Instrumentation$FileMatch$Builder clear()
  {
    super.clear();
    this.fileName_ = "";
    // -2 is ~1 in two's complement, so this clears only the presence bit and leaves any other bits
    // as they are.
    this.bitField0_ &= -2;
    return this;
  }

  public Instrumentation$FileMatch$Builder clone()
  {
    // Goes through buildPartial rather than build, so cloning a builder without a file name does
    // not throw.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return Instrumentation._access$16200();
  }

  public Instrumentation$FileMatch getDefaultInstanceForType() {
    return Instrumentation$FileMatch.getDefaultInstance();
  }

  public Instrumentation$FileMatch build() {
    Instrumentation$FileMatch result = buildPartial();
    // A builder whose fileName was never set, or was cleared, fails here because isInitialized
    // requires the name.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$FileMatch buildPartial() {
    Instrumentation$FileMatch result = new Instrumentation$FileMatch(this, null);
    int from_bitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    // The presence bit is copied separately from the value, because fileName_ is copied below even
    // when unset (it is then ""), and only the copied bit makes hasFileName true on the result.
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    Instrumentation$FileMatch._access$16902(result, this.fileName_);
    Instrumentation$FileMatch._access$17002(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$FileMatch$Builder mergeFrom(Message other)
  {
    if ((other instanceof Instrumentation$FileMatch)) {
      return mergeFrom((Instrumentation$FileMatch)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public Instrumentation$FileMatch$Builder mergeFrom(Instrumentation$FileMatch other) {
    // This is an identity check against the shared default instance, which has nothing set, so
    // merging it changes nothing.
    if (other == Instrumentation$FileMatch.getDefaultInstance()) {
      return this;
    }
    if (other.hasFileName()) {
      this.bitField0_ |= 1;
      // Copies the other message's raw object, String or ByteString, without converting it.
      this.fileName_ = Instrumentation$FileMatch._access$16900(other);
      onChanged();
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    if (!hasFileName()) {
      return false;
    }
    return true;
  }

  public Instrumentation$FileMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Instrumentation$FileMatch parsedMessage = null;
    try {
      parsedMessage = (Instrumentation$FileMatch)Instrumentation$FileMatch.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error, the partly read message is recovered here and merged in the finally
      // block before the exception propagates. Fields read before the error therefore still land
      // in this builder.
      parsedMessage = (Instrumentation$FileMatch)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public boolean hasFileName() {
    return (this.bitField0_ & 0x1) == 1;
  }

  public String getFileName() {
    Object ref = this.fileName_;
    if (!(ref instanceof String)) {
      // The decoded String is cached without checking UTF-8 validity, unlike
      // FileMatch.getFileName.
      String s = ((ByteString)ref).toStringUtf8();
      this.fileName_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getFileNameBytes() {
    Object ref = this.fileName_;
    if ((ref instanceof String)) {
      // Caches the UTF-8 bytes in place of the String, and a later getFileName decodes them again.
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.fileName_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public Instrumentation$FileMatch$Builder setFileName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 1;
    this.fileName_ = value;
    onChanged();
    return this;
  }

  public Instrumentation$FileMatch$Builder clearFileName() {
    this.bitField0_ &= -2;
    // Takes the default instance's value, which initFields sets to "".
    this.fileName_ = Instrumentation$FileMatch.getDefaultInstance().getFileName();
    onChanged();
    return this;
  }

  public Instrumentation$FileMatch$Builder setFileNameBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 1;
    this.fileName_ = value;
    onChanged();
    return this;
  }

  /**
   * Static helper that lets code outside this class reach the private create().
   */
  static Instrumentation$FileMatch$Builder _access$16500() {
    return create();
  }

  /**
   * The Instrumentation$1 argument is ignored; it only gives this constructor a distinct
   * signature.
   */
  Instrumentation$FileMatch$Builder(Object parent, Instrumentation$1 o) {
    this(parent);
  }
}
