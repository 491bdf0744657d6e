/*
 * Immutable protobuf message for a split operator holding an input expression node (field 1), a
 * delimiter string (field 2) and a segments message (field 3). Instances come from a builder,
 * through the builder constructor and the static _access setters, or from the wire, through the
 * stream constructor; every static parseFrom and parseDelimitedFrom overload delegates to PARSER.
 * bitField0_ records which fields were present, and the has methods, writeTo and getSerializedSize
 * all consult it. isInitialized requires input and delimiter, and both its result and the
 * serialized size are memoized once computed.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Instrumentation$Operator$Split extends GeneratedMessage implements Instrumentation$Operator$SplitOrBuilder {
   /**
    * Built in the static block with every field at its default and no presence bits set; returned
    * by both getDefaultInstance methods.
    */
   private static final Instrumentation$Operator$Split defaultInstance;
   /**
    * Fields read from the wire whose tags this class does not handle; writeTo writes them back and
    * getSerializedSize counts them, so they survive a round trip.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Shared parser that every static parseFrom and parseDelimitedFrom overload below delegates to.
    */
   public static Parser<Instrumentation$Operator$Split> PARSER = new Instrumentation$Operator$Split$1();
   /**
    * Presence bits: 1 for input, 2 for delimiter, 4 for segments. For example, a value of 5 means
    * input and segments were set but not the delimiter, so hasDelimiter is false and writeTo skips
    * field 2.
    */
   private int bitField0_;
   public static final int INPUT_FIELD_NUMBER = 1;
   private Instrumentation$ExpressionNode input_;
   public static final int DELIMITER_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString; getDelimiter and getDelimiterBytes each store the form
    * they produce, so later calls of the same kind skip the conversion.
    */
   private Object delimiter_;
   public static final int SEGMENTS_FIELD_NUMBER = 3;
   private Instrumentation$Segments segments_;
   /**
    * -1 means not yet computed, 0 means a required field is missing, and 1 means initialized; only
    * isInitialized sets it.
    */
   private byte memoizedIsInitialized;
   /**
    * Stays -1 until getSerializedSize first computes the size, which is then reused.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   /**
    * Takes only the builder's unknown fields; field values are not copied here but written through
    * the static _access setters below.
    */
   private Instrumentation$Operator$Split(GeneratedMessage.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used by the static block to create the default instance; the flag is ignored, and unknown
    * fields start empty.
    */
   private Instrumentation$Operator$Split(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static Instrumentation$Operator$Split getDefaultInstance() {
      return defaultInstance;
   }

   public Instrumentation$Operator$Split getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input or an end-group tag. initFields runs first so that absent
    * fields read as their defaults. Each tag is (field number << 3) | 2 for length-delimited
    * values, so 10 is field 1, 18 is field 2 and 26 is field 3.
    */
   private Instrumentation$Operator$Split(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      int counter = ResultSets.counter;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      int i = 0;
      UnknownFieldSet.Builder unknownBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            int tag = stream.readTag();
            // a non-zero counter makes each case fall through into the next one
            switch(tag) {
            // readTag returns 0 at end of input, which ends the loop.
            case 0:
               done = true;
               if (counter == 0) {
                  break;
               }
            default:
               // parseUnknownField stores the field in unknownBuilder and returns true, or returns
               // false on an end-group tag, which ends this message.
               if (this.parseUnknownField(stream, unknownBuilder, lite, tag)) {
                  break;
               }
               done = true;
               if (counter == 0) {
                  break;
               }
            case 10:
               Instrumentation$ExpressionNode$Builder inputBuilder = null;
               // A repeated occurrence of field 1 merges into the earlier value instead of
               // replacing it, following protobuf rules for singular message fields; two chunks
               // that set different subfields yield one node holding both.
               if ((this.bitField0_ & 1) == 1) {
                  inputBuilder = this.input_.toBuilder();
               }

               this.input_ = (Instrumentation$ExpressionNode)stream.readMessage(Instrumentation$ExpressionNode.PARSER, lite);
               if (inputBuilder != null) {
                  inputBuilder.mergeFrom(this.input_);
                  this.input_ = inputBuilder.buildPartial();
               }

               this.bitField0_ |= 1;
               if (counter == 0) {
                  break;
               }
            case 18:
               this.bitField0_ |= 2;
               // Kept as raw bytes; UTF-8 decoding is deferred until getDelimiter is called.
               this.delimiter_ = stream.readBytes();
               if (counter == 0) {
                  break;
               }
            case 26:
               Instrumentation$Segments$Builder segmentsBuilder = null;
               // The same merge rule as for field 1 applies when segments appears more than once.
               if ((this.bitField0_ & 4) == 4) {
                  segmentsBuilder = this.segments_.toBuilder();
               }

               this.segments_ = (Instrumentation$Segments)stream.readMessage(Instrumentation$Segments.PARSER, lite);
               if (segmentsBuilder != null) {
                  segmentsBuilder.mergeFrom(this.segments_);
                  this.segments_ = segmentsBuilder.buildPartial();
               }

               this.bitField0_ |= 4;
            }
         } while(counter == 0);

      } catch (InvalidProtocolBufferException e) {
         // Attaches the partially filled message so callers can see what was read before the
         // failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O errors are rewrapped as protocol errors that carry the same message text and
         // the partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so unknown fields read so far are kept either way.
         this.unknownFields = unknownBuilder.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Instrumentation._access$8300();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return Instrumentation._access$8400().ensureFieldAccessorsInitialized(Instrumentation$Operator$Split.class, Instrumentation$Operator$Split$Builder.class);
   }

   public Parser<Instrumentation$Operator$Split> getParserForType() {
      return PARSER;
   }

   public boolean hasInput() {
      return (this.bitField0_ & 1) == 1;
   }

   public Instrumentation$ExpressionNode getInput() {
      return this.input_;
   }

   public Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder() {
      return this.input_;
   }

   public boolean hasDelimiter() {
      return (this.bitField0_ & 2) == 2;
   }

   /**
    * Decodes lazily. The decoded String replaces the stored bytes only when they are valid UTF-8,
    * so malformed bytes are decoded again on every call, and getDelimiterBytes still returns the
    * original bytes.
    */
   public String getDelimiter() {
      Object ref = this.delimiter_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.delimiter_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes a stored String to UTF-8 once and caches the result; writeTo and getSerializedSize
    * use this form. For example, a delimiter of "," becomes a one-byte ByteString.
    */
   public ByteString getDelimiterBytes() {
      Object ref = this.delimiter_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.delimiter_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasSegments() {
      return (this.bitField0_ & 4) == 4;
   }

   public Instrumentation$Segments getSegments() {
      return this.segments_;
   }

   public Instrumentation$SegmentsOrBuilder getSegmentsOrBuilder() {
      return this.segments_;
   }

   /**
    * Defaults used before parsing and for the default instance: an empty delimiter and default
    * nested messages, so the getters never return null.
    */
   private void initFields() {
      this.input_ = Instrumentation$ExpressionNode.getDefaultInstance();
      this.delimiter_ = "";
      this.segments_ = Instrumentation$Segments.getDefaultInstance();
   }

   /**
    * Input and delimiter must be present and input must itself be initialized; segments is checked
    * only when present. For example, a message without a delimiter returns false and stores 0, and
    * later calls return false without checking again.
    */
   public final boolean isInitialized() {
      byte memoized = this.memoizedIsInitialized;
      if (memoized != -1) {
         return memoized == 1;
      } else if (!this.hasInput()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasDelimiter()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.getInput().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (this.hasSegments() && !this.getSegments().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and memoizes the total size first, which also fills the nested messages' cached
      // sizes used for their length prefixes.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, this.input_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getDelimiterBytes());
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(3, this.segments_);
      }

      // Unknown fields are written last, after the known fields in field-number order.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums only the present fields plus the unknown fields. For example, with only a delimiter of
    * "," set, the size is 1 tag byte + 1 length byte + 1 data byte = 3.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.input_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getDelimiterBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.segments_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Defers to GeneratedMessage for the object that Java serialization writes in place of this
    * one.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static Instrumentation$Operator$Split parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(data);
   }

   public static Instrumentation$Operator$Split parseFrom(ByteString data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(data, lite);
   }

   public static Instrumentation$Operator$Split parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(data);
   }

   public static Instrumentation$Operator$Split parseFrom(byte[] data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(data, lite);
   }

   public static Instrumentation$Operator$Split parseFrom(InputStream input) throws IOException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(input);
   }

   public static Instrumentation$Operator$Split parseFrom(InputStream input, ExtensionRegistryLite lite) throws IOException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(input, lite);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes as the message, so
    * several messages can follow one another in one stream.
    */
   public static Instrumentation$Operator$Split parseDelimitedFrom(InputStream input) throws IOException {
      return (Instrumentation$Operator$Split)PARSER.parseDelimitedFrom(input);
   }

   public static Instrumentation$Operator$Split parseDelimitedFrom(InputStream input, ExtensionRegistryLite lite) throws IOException {
      return (Instrumentation$Operator$Split)PARSER.parseDelimitedFrom(input, lite);
   }

   public static Instrumentation$Operator$Split parseFrom(CodedInputStream input) throws IOException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(input);
   }

   public static Instrumentation$Operator$Split parseFrom(CodedInputStream input, ExtensionRegistryLite lite) throws IOException {
      return (Instrumentation$Operator$Split)PARSER.parseFrom(input, lite);
   }

   public static Instrumentation$Operator$Split$Builder newBuilder() {
      return Instrumentation$Operator$Split$Builder.create();
   }

   public Instrumentation$Operator$Split$Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and merges in the prototype's set fields; toBuilder uses this to
    * copy the current message.
    */
   public static Instrumentation$Operator$Split$Builder newBuilder(Instrumentation$Operator$Split prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public Instrumentation$Operator$Split$Builder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Creates a builder tied to the given parent; null fills the unused marker parameter.
    */
   protected Instrumentation$Operator$Split$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Instrumentation$Operator$Split$Builder(parent, (Instrumentation$1)null);
   }

   /**
    * Package-visible entry to the private stream constructor; the third argument only
    * distinguishes the signature and is ignored.
    */
   Instrumentation$Operator$Split(CodedInputStream stream, ExtensionRegistryLite lite, Instrumentation$1 unused) throws InvalidProtocolBufferException {
      this(stream, lite);
   }

   /**
    * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to code in this package.
    */
   static boolean _access$8800() {
      return alwaysUseFieldBuilders;
   }

   Instrumentation$Operator$Split(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
      this(builder);
   }

   /**
    * Package-level setters write fields directly and return the value written; _access$9302 sets
    * the presence bits, which must match the fields that were set for the has methods and writeTo
    * to agree.
    */
   static Instrumentation$ExpressionNode _access$9002(Instrumentation$Operator$Split split, Instrumentation$ExpressionNode input) {
      split.input_ = input;
      return input;
   }

   static Object _access$9102(Instrumentation$Operator$Split split, Object delimiter) {
      split.delimiter_ = delimiter;
      return delimiter;
   }

   static Instrumentation$Segments _access$9202(Instrumentation$Operator$Split split, Instrumentation$Segments segments) {
      split.segments_ = segments;
      return segments;
   }

   static int _access$9302(Instrumentation$Operator$Split split, int bitField0) {
      split.bitField0_ = bitField0;
      return bitField0;
   }

   /**
    * Returns the raw delimiter in whichever form, String or ByteString, is currently stored.
    */
   static Object _access$9100(Instrumentation$Operator$Split split) {
      return split.delimiter_;
   }

   static {
      // Created with the no-init constructor and then given defaults; no presence bits are set, so
      // every has method returns false on it.
      defaultInstance = new Instrumentation$Operator$Split(true);
      defaultInstance.initFields();
   }
}
