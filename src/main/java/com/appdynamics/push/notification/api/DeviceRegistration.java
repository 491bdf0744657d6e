/*
 * Holds one device registration as a protocol buffer message with an app id, a device token, a
 * platform enum and an enabled flag, and converts it to and from the wire format. The stream
 * constructor reads tags from a CodedInputStream into the fields and records each field it sees as
 * a bit in bitField0. writeTo and getSerializedSize then emit or size only the fields whose bit is
 * set, followed by any unknown fields kept from parsing. The two string fields hold either a
 * String or a ByteString and switch between the two lazily when read. Static parse methods
 * delegate to PARSER, and package-level static setters write fields and the presence mask
 * directly.
 */
package com.appdynamics.push.notification.api;

import com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class DeviceRegistration extends GeneratedMessage implements DeviceRegistrationOrBuilder {

   /**
    * Shared parser whose parsePartialFrom calls the stream constructor below; every static
    * parseFrom and parseDelimitedFrom goes through it.
    */
   public static Parser<DeviceRegistration> PARSER = new DeviceRegistrationParser();
   /**
    * Empty message returned by getDefaultInstance; the static block builds it with no presence
    * bits set, so it serializes to nothing.
    */
   private static final DeviceRegistration defaultInstance;
   public static final int APP_ID_FIELD_NUMBER = 1;
   /**
    * Fields read during parsing that this class doesn't match, plus platform numbers outside the
    * enum; writeTo appends them after the known fields.
    */
   private final UnknownFieldSet unknownFields;

   static {
      defaultInstance = new DeviceRegistration(true);
      // The noInit constructor leaves every field null, so initFields must run here before the
      // instance is handed out.
      defaultInstance.initFields();
   }

   DeviceRegistration(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Defaults are set first, so any field absent from the input reads as its default value
      // while its presence bit stays clear.
      initFields();
      UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
      try {
         boolean done = false;
         while (!done) {
            // readTag returns 0 at the end of input; any other tag packs the field number and wire
            // type as (field << 3) | type, so 10 is field 1 length-delimited, 18 is field 2
            // length-delimited, 24 is field 3 as a varint and 32 is field 4 as a varint.
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               // Any tag not matched by a case lands here, whatever its position in the switch;
               // parseUnknownField stores the field and returns false on an end-group tag, which
               // stops the loop.
               default: {
                  if (!parseUnknownField(input, unknownFields1, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
               case 10:
                  bitField0 |= 0x00000001;
                  // Kept as raw bytes; getAppId decodes them to a String only on first access.
                  appId = input.readBytes();
                  break;
               case 18:
                  bitField0 |= 0x00000002;
                  deviceToken = input.readBytes();
                  break;
               case 24:
                  int value = input.readEnum();
                  MobileDevicePlatform val = MobileDevicePlatform.valueOf(value);
                  // Unrecognised platform numbers are kept as unknown fields
                  if (val == null) {
                     // The presence bit stays clear, so hasPlatform is false and the raw number is
                     // written back out with the unknown fields.
                     unknownFields1.mergeVarintField(3, value);
                  } else {
                     bitField0 |= 0x00000004;
                     platform = val;
                  }
                  break;
               case 32:
                  bitField0 |= 0x00000008;
                  enabled = input.readBool();
                  break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message rides along with the exception so a caller can see what was
         // read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O failures are rewrapped so callers see InvalidProtocolBufferException, with
         // the partial message attached, for them too.
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs even when parsing fails, so the unfinished message attached to an exception still
         // has its unknown fields.
         this.unknownFields = unknownFields1.build();
         makeExtensionsImmutable();
      }
   }

/**
 * Only the unknown fields are taken from the builder here; this constructor sets no field values
 * and no presence bits.
 */
DeviceRegistration(final GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

/**
 * Default-instance constructor; the flag is ignored, and the fields stay unset until initFields
 * runs.
 */
private DeviceRegistration(final boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return PushNotificationApiProto.getMessageDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Links the descriptor's field accessors to this class and DeviceRegistrationBuilder for
      // reflection-based access.
      return PushNotificationApiProto.getMessageAccessorTable().ensureFieldAccessorsInitialized(DeviceRegistration.class, DeviceRegistrationBuilder.class);
   }

   public static DeviceRegistration getDefaultInstance() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   public Parser<DeviceRegistration> getParserForType() {
      return PARSER;
   }

/**
 * Presence bits: 0x1 appId, 0x2 deviceToken, 0x4 platform, 0x8 enabled; set by parsing or
 * setBitField0 and tested by the has methods, writeTo and getSerializedSize.
 */
private int bitField0;
/**
 * Holds either a String or a ByteString; the getters convert between the two and cache the result
 * back into this field.
 */
private Object appId;

   public boolean hasAppId() {
      return (bitField0 & 0x00000001) == 0x00000001;
   }

   public String getAppId() {
      Object ref = appId;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         // Invalid UTF-8 is not cached, so the original bytes stay intact for getAppIdBytes and
         // serialization, while the caller still gets a decoded string with replacement
         // characters.
         if (bs.isValidUtf8()) {
            appId = s;
         }
         return s;
      }
   }

   public ByteString getAppIdBytes() {
      Object ref = appId;
      if (ref instanceof String) {
         // Caching the encoded bytes lets repeated writeTo and getSerializedSize calls reuse one
         // encoding.
         ByteString b = ByteString.copyFromUtf8((String) ref);
         appId = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

public static final int DEVICE_TOKEN_FIELD_NUMBER = 2;
/**
 * Same String-or-ByteString scheme as appId.
 */
private Object deviceToken;

   public boolean hasDeviceToken() {
      return (bitField0 & 0x00000002) == 0x00000002;
   }

   public String getDeviceToken() {
      Object ref = deviceToken;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         // Same rule as getAppId: only valid UTF-8 is cached as a String.
         if (bs.isValidUtf8()) {
            deviceToken = s;
         }
         return s;
      }
   }

   public ByteString getDeviceTokenBytes() {
      Object ref = deviceToken;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String) ref);
         deviceToken = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

public static final int PLATFORM_FIELD_NUMBER = 3;
/**
 * Starts as IOS from initFields; parsing replaces it only when field 3 holds a number that
 * MobileDevicePlatform knows.
 */
private MobileDevicePlatform platform;

   public boolean hasPlatform() {
      return (bitField0 & 0x00000004) == 0x00000004;
   }

   public MobileDevicePlatform getPlatform() {
      return platform;
   }

public static final int ENABLED_FIELD_NUMBER = 4;
private boolean enabled;

   public boolean hasEnabled() {
      return (bitField0 & 0x00000008) == 0x00000008;
   }

   public boolean getEnabled() {
      return enabled;
   }

   /**
    * Values the getters return while a field's bit is clear; the two string fields start as
    * Strings, so an unset one reads as an empty string.
    */
   private void initFields() {
      appId = "";
      deviceToken = "";
      platform = MobileDevicePlatform.IOS;
      enabled = false;
   }

private byte memoizedIsInitialized = -1;

   /**
    * With no required fields, the first call memoizes 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      }

      memoizedIsInitialized = 1;
      return true;
   }

   public void writeTo(final CodedOutputStream output) throws IOException {
      // Computes and memoizes the size before writing; the returned value is unused.
      getSerializedSize();
      // Fields go out in field-number order and then the unknown fields, so a parsed message keeps
      // unrecognized data when it is written again.
      if ((bitField0 & 0x00000001) == 0x00000001) {
         output.writeBytes(1, getAppIdBytes());
      }
      if ((bitField0 & 0x00000002) == 0x00000002) {
         output.writeBytes(2, getDeviceTokenBytes());
      }
      if ((bitField0 & 0x00000004) == 0x00000004) {
         output.writeEnum(3, platform.getNumber());
      }
      if ((bitField0 & 0x00000008) == 0x00000008) {
         output.writeBool(4, enabled);
      }
      getUnknownFields().writeTo(output);
   }

/**
 * -1 means not yet computed; once set it is never cleared, so the size reflects the fields as they
 * were on the first call.
 */
private int memoizedSerializedSize = -1;

   public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
         return size;
      }

      size = 0;
      // Each term counts the tag and the payload; appId "abc" adds 1 tag byte, 1 length byte and 3
      // data bytes, 5 in all, and enabled adds 2.
      if ((bitField0 & 0x00000001) == 0x00000001) {
         size += CodedOutputStream
               .computeBytesSize(1, getAppIdBytes());
      }
      if ((bitField0 & 0x00000002) == 0x00000002) {
         size += CodedOutputStream
               .computeBytesSize(2, getDeviceTokenBytes());
      }
      if ((bitField0 & 0x00000004) == 0x00000004) {
         size += CodedOutputStream
               .computeEnumSize(3, platform.getNumber());
      }
      if ((bitField0 & 0x00000008) == 0x00000008) {
         size += CodedOutputStream
               .computeBoolSize(4, enabled);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

private static final long serialVersionUID = 0L;

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static DeviceRegistration parseFrom(final ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static DeviceRegistration parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static DeviceRegistration parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static DeviceRegistration parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static DeviceRegistration parseFrom(final InputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static DeviceRegistration parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix, then that many bytes as the message; returns null when the
    * stream is already at its end.
    */
   public static DeviceRegistration parseDelimitedFrom(final InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static DeviceRegistration parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static DeviceRegistration parseFrom(final CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static DeviceRegistration parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public DeviceRegistrationBuilder createBuilder() {
      return newBuilder();
   }

   public static DeviceRegistrationBuilder newBuilder() {
      return DeviceRegistrationBuilder.create();
   }

   public DeviceRegistrationBuilder newBuilderFromThis() {
      return newBuilder(this);
   }

   /**
    * Copies an existing message into a fresh builder by merging it, so it can be changed without
    * touching the original.
    */
   public static DeviceRegistrationBuilder newBuilder(final DeviceRegistration prototype) {
      return newBuilder().mergeDeviceRegistration(prototype);
   }

   /**
    * Builder tied to a parent builder for use when this message is nested; the second argument is
    * passed as null.
    */
   protected DeviceRegistrationBuilder newBuilder(final BuilderParent parent) {
      return new DeviceRegistrationBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(final BuilderParent parent) {
      return newBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return newBuilderFromThis();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return createBuilder();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return getDefaultInstanceRef();
   }

   public DeviceRegistration getDefaultInstanceRef() {
      return defaultInstance;
   }

   static boolean useFieldBuildersDefault() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Writes the field directly and returns the assigned value; presence is left unchanged, so a
    * matching setBitField0 call is needed for the value to be serialized.
    */
   static Object setAppId(final DeviceRegistration message, final Object value) {
      return message.appId = value;
   }

   static Object setDeviceToken(final DeviceRegistration message, final Object value) {
      return message.deviceToken = value;
   }

   static MobileDevicePlatform setPlatform(final DeviceRegistration message, final MobileDevicePlatform value) {
      return message.platform = value;
   }

   static boolean setEnabled(final DeviceRegistration message, final boolean value) {
      return message.enabled = value;
   }

   /**
    * Replaces the whole presence mask; 0x5, for example, marks appId and platform as set.
    */
   static int setBitField0(final DeviceRegistration message, final int value) {
      return message.bitField0 = value;
   }

   /**
    * Returns the stored object unconverted, a String or a ByteString, so a caller can copy it
    * without a UTF-8 round trip.
    */
   static Object getAppIdRaw(final DeviceRegistration message) {
      return message.appId;
   }

   static Object getDeviceTokenRaw(final DeviceRegistration message) {
      return message.deviceToken;
   }
}
