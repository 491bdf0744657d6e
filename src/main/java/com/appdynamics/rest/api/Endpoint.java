/*
 * Holds an immutable protobuf message with four string fields numbered 1 to 4, built either by the
 * CodedInputStream constructor from wire data or from a builder. Each string slot holds a String
 * or a ByteString and is converted lazily by its getters, which cache the converted form back into
 * the slot. bitField0 records which fields were present, and the hasX methods, isInitialized,
 * writeTo and getSerializedSize all test those same bits. The size and initialization results are
 * memoized, with -1 meaning not yet computed. Every static parseFrom method hands its input to
 * PARSER.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Endpoint extends GeneratedMessage implements EndpointOrBuilder
{
   /**
    * Shared empty instance built by the static block at the end of the class; its strings are set
    * by initFields and no presence bit is set, so every hasX on it returns false.
    */
   private static final Endpoint defaultInstance;
   /**
    * Fields read from the wire whose tags are not 10, 18, 26 or 34; writeTo emits them again after
    * the known fields.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<Endpoint> PARSER = new FirstMessageParser();
   /**
    * Presence bits: 1 name, 2 host, 4 path, 8 label. Within this class, only the parsing
    * constructor and setBitField0 change it.
    */
   private int bitField0;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString; getName and getNameBytes swap it to the form last
    * asked for. Host, path and label work the same way.
    */
   private Object name;
   public static final int HOST_FIELD_NUMBER = 2;
   private Object host;
   public static final int PATH_FIELD_NUMBER = 3;
   private Object path;
   public static final int LABEL_FIELD_NUMBER = 4;
   private Object label;
   /**
    * Starts at -1 and is set by the first isInitialized call: 1 when name, host and path are all
    * present, 0 otherwise.
    */
   private byte memoizedIsInitialized;
   /**
    * Starts at -1; once getSerializedSize has counted, it returns this value without rereading the
    * fields.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   /**
    * Takes over the builder's unknown fields as they are; both memo fields start at -1 so they are
    * computed on first use.
    */
   private Endpoint(GeneratedMessage.Builder<?> builder)
   {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used by the static block to create the default instance; initFields fills the strings
    * afterwards.
    */
   private Endpoint(boolean noInit)
   {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static Endpoint getDefaultInstance()
   {
      return defaultInstance;
   }

   @Override
   public Endpoint getDefaultInstanceForType()
   {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields()
   {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input, or until an unknown field signals an end
    * group. Each known tag is the protobuf key of a length-delimited field: the field number
    * shifted left three bits, or-ed with wire type 2. So tag 10 is field 1 and tag 34 is field 4.
    * Values are stored as raw bytes, and UTF-8 decoding waits for the getters.
    */
   private Endpoint(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
   {
      int flag = AgentState.controlFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Starts every string at "", so a field absent from the input reads as empty rather than
      // null.
      this.initFields();
      int mutableBits = 0;
      // Gathers every tag outside 1 to 4 so that it is kept rather than dropped.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;

      try
      {
         while (!done)
         {
            int tag = input.readTag();
            switch (tag)
            {
               case 0:
                  done = true;
                  break;
               case 10:
                  // Marks name present; a field sent with zero length still counts as present.
                  this.bitField0 |= 1;
                  this.name = input.readBytes();
                  // With the control flag at 0, each case ends at its break and the loop goes on
                  // to the next tag.
                  if (flag == 0)
                  {
                     break;
                  }
               case 18:
                  this.bitField0 |= 2;
                  this.host = input.readBytes();
                  if (flag == 0)
                  {
                     break;
                  }
               case 26:
                  this.bitField0 |= 4;
                  this.path = input.readBytes();
                  if (flag == 0)
                  {
                     break;
                  }
               case 34:
                  this.bitField0 |= 8;
                  this.label = input.readBytes();
                  if (flag == 0)
                  {
                     break;
                  }
               default:
                  // parseUnknownField stores the field in unknownFieldsBuilder; a false return
                  // means an end-group tag, which stops parsing.
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                  {
                     done = true;
                  }

                  if (flag == 0)
                  {
                     break;
                  }
            }

            // a set control flag ends the loop after one pass
            if (flag != 0)
            {
               break;
            }
         }
      }
      catch (InvalidProtocolBufferException e)
      {
         // Attaches the partly filled message so a caller can still reach the fields read before
         // the error.
         throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
         // Other I/O errors are rewrapped so callers see one exception type, again carrying the
         // partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      }
      finally
      {
         // Runs on success and on failure, so the partial message handed out above also has its
         // unknown fields set.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor()
   {
      return ProtoDescriptors.getDescriptor1();
   }

   /**
    * Binds the reflection accessors to this class and NameInfoBuilder;
    * ensureFieldAccessorsInitialized sets them up on the first call.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
   {
      return ProtoDescriptors.getAccessorTable1().ensureFieldAccessorsInitialized(Endpoint.class, NameInfoBuilder.class);
   }

   public Parser<Endpoint> getParserForType()
   {
      return PARSER;
   }

   public boolean hasName()
   {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * A ByteString from parsing is decoded on each call until it proves valid UTF-8, at which point
    * the String replaces it. Invalid bytes therefore stay in the slot, and getNameBytes still
    * returns them exactly as received.
    */
   public String getName()
   {
      Object value = this.name;
      if (value instanceof String)
      {
         return (String) value;
      }
      else
      {
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8())
         {
            this.name = text;
         }

         return text;
      }
   }

   /**
    * Reverse of getName: a String is encoded once and the ByteString is cached in its place, so
    * the size pass and the write pass share one encoding.
    */
   public ByteString getNameBytes()
   {
      Object value = this.name;
      if (value instanceof String)
      {
         ByteString bytes = ByteString.copyFromUtf8((String) value);
         this.name = bytes;
         return bytes;
      }
      else
      {
         return (ByteString) value;
      }
   }

   /**
    * Host, path and label follow the same has, get and getBytes pattern as name, using bits 2, 4
    * and 8.
    */
   public boolean hasHost()
   {
      return (this.bitField0 & 2) == 2;
   }

   public String getHost()
   {
      Object value = this.host;
      if (value instanceof String)
      {
         return (String) value;
      }
      else
      {
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8())
         {
            this.host = text;
         }

         return text;
      }
   }

   public ByteString getHostBytes()
   {
      Object value = this.host;
      if (value instanceof String)
      {
         ByteString bytes = ByteString.copyFromUtf8((String) value);
         this.host = bytes;
         return bytes;
      }
      else
      {
         return (ByteString) value;
      }
   }

   public boolean hasPath()
   {
      return (this.bitField0 & 4) == 4;
   }

   public String getPath()
   {
      Object value = this.path;
      if (value instanceof String)
      {
         return (String) value;
      }
      else
      {
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8())
         {
            this.path = text;
         }

         return text;
      }
   }

   public ByteString getPathBytes()
   {
      Object value = this.path;
      if (value instanceof String)
      {
         ByteString bytes = ByteString.copyFromUtf8((String) value);
         this.path = bytes;
         return bytes;
      }
      else
      {
         return (ByteString) value;
      }
   }

   public boolean hasLabel()
   {
      return (this.bitField0 & 8) == 8;
   }

   public String getLabel()
   {
      Object value = this.label;
      if (value instanceof String)
      {
         return (String) value;
      }
      else
      {
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8())
         {
            this.label = text;
         }

         return text;
      }
   }

   public ByteString getLabelBytes()
   {
      Object value = this.label;
      if (value instanceof String)
      {
         ByteString bytes = ByteString.copyFromUtf8((String) value);
         this.label = bytes;
         return bytes;
      }
      else
      {
         return (ByteString) value;
      }
   }

   /**
    * Sets all four strings to empty without touching bitField0, so defaults read as "" while every
    * hasX stays false.
    */
   private void initFields()
   {
      this.name = "";
      this.host = "";
      this.path = "";
      this.label = "";
   }

   /**
    * label is not checked, so it is the one optional field. Example: a message with name and host
    * but no path stores 0 and returns false on this call and every later one.
    */
   public final boolean isInitialized()
   {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1)
      {
         return isInitialized == 1;
      }
      else if (!this.hasName())
      {
         this.memoizedIsInitialized = 0;
         return false;
      }
      else if (!this.hasHost())
      {
         this.memoizedIsInitialized = 0;
         return false;
      }
      else if (!this.hasPath())
      {
         this.memoizedIsInitialized = 0;
         return false;
      }
      else
      {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException
   {
      // Fills the size cache when it is still empty, which also leaves each present string in
      // ByteString form for the writes below; the returned count is discarded.
      this.getSerializedSize();
      // Fields go out in number order 1 to 4, and only when their presence bit is set, so a field
      // left at its default "" is omitted.
      if ((this.bitField0 & 1) == 1)
      {
         output.writeBytes(1, this.getNameBytes());
      }

      if ((this.bitField0 & 2) == 2)
      {
         output.writeBytes(2, this.getHostBytes());
      }

      if ((this.bitField0 & 4) == 4)
      {
         output.writeBytes(3, this.getPathBytes());
      }

      if ((this.bitField0 & 8) == 8)
      {
         output.writeBytes(4, this.getLabelBytes());
      }

      // Unknown fields follow the known ones, so what the parser did not recognise is written back
      // unchanged.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * computeBytesSize counts tag, length prefix and payload. Example: a name "web" costs 1 tag
    * byte, 1 length byte and 3 data bytes, 5 in all.
    */
   public int getSerializedSize()
   {
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1)
      {
         return memoized;
      }
      else
      {
         int size = 0;
         if ((this.bitField0 & 1) == 1)
         {
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         if ((this.bitField0 & 2) == 2)
         {
            size += CodedOutputStream.computeBytesSize(2, this.getHostBytes());
         }

         if ((this.bitField0 & 4) == 4)
         {
            size += CodedOutputStream.computeBytesSize(3, this.getPathBytes());
         }

         if ((this.bitField0 & 8) == 8)
         {
            size += CodedOutputStream.computeBytesSize(4, this.getLabelBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         // Cached so that later calls, including the one at the start of writeTo, skip the
         // recount.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Defers to GeneratedMessage, so Java serialization goes through the protobuf byte form.
    */
   protected Object writeReplace() throws ObjectStreamException
   {
      return super.writeReplace();
   }

   /**
    * Every parseFrom and parseDelimitedFrom overload passes its input to PARSER and casts the
    * result. The delimited forms read a varint length before the message.
    */
   public static Endpoint parseFrom(ByteString data) throws InvalidProtocolBufferException
   {
      return (Endpoint) PARSER.parseFrom(data);
   }

   public static Endpoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
   {
      return (Endpoint) PARSER.parseFrom(data, extensionRegistry);
   }

   public static Endpoint parseFrom(byte[] data) throws InvalidProtocolBufferException
   {
      return (Endpoint) PARSER.parseFrom(data);
   }

   public static Endpoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
   {
      return (Endpoint) PARSER.parseFrom(data, extensionRegistry);
   }

   public static Endpoint parseFrom(InputStream input) throws IOException
   {
      return (Endpoint) PARSER.parseFrom(input);
   }

   public static Endpoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      return (Endpoint) PARSER.parseFrom(input, extensionRegistry);
   }

   public static Endpoint parseDelimitedFrom(InputStream input) throws IOException
   {
      return (Endpoint) PARSER.parseDelimitedFrom(input);
   }

   public static Endpoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      return (Endpoint) PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static Endpoint parseFrom(CodedInputStream input) throws IOException
   {
      return (Endpoint) PARSER.parseFrom(input);
   }

   public static Endpoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      return (Endpoint) PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Builders come from NameInfoBuilder; newBuilder(prototype) merges an existing message into a
    * fresh builder.
    */
   public static NameInfoBuilder newBuilder()
   {
      return NameInfoBuilder.create();
   }

   public NameInfoBuilder newBuilderForType()
   {
      return newBuilder();
   }

   public static NameInfoBuilder newBuilder(Endpoint prototype)
   {
      return newBuilder().mergeFrom(prototype);
   }

   public NameInfoBuilder toBuilder()
   {
      return newBuilder(this);
   }

   /**
    * Creates a builder attached to a parent builder, passing null for the tag argument.
    */
   protected NameInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
   {
      return new NameInfoBuilder(parent, null);
   }

   /**
    * Package-level route to the parsing constructor; the BuilderTag argument only tells the
    * overloads apart and is not read.
    */
   Endpoint(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException
   {
      this(input, extensionRegistry);
   }

   /**
    * Exposes the inherited alwaysUseFieldBuilders flag to code in this package.
    */
   static boolean shouldAlwaysUseFieldBuilders()
   {
      return alwaysUseFieldBuilders;
   }

   Endpoint(GeneratedMessage.Builder builder, BuilderTag tag)
   {
      this(builder);
   }

   /**
    * Writes the raw name slot without touching bitField0 and returns the value assigned. Presence
    * must be set separately through setBitField0 for hasName and writeTo to see the value.
    */
   static Object setName(Endpoint message, Object value)
   {
      return message.name = value;
   }

   static Object setHost(Endpoint message, Object value)
   {
      return message.host = value;
   }

   static Object setPath(Endpoint message, Object value)
   {
      return message.path = value;
   }

   static Object setLabel(Endpoint message, Object value)
   {
      return message.label = value;
   }

   /**
    * Replaces all four presence bits at once.
    */
   static int setBitField0(Endpoint message, int value)
   {
      return message.bitField0 = value;
   }

   /**
    * Returns the stored slot without conversion, so the result may be a String or a ByteString.
    */
   static Object getNameRaw(Endpoint message)
   {
      return message.name;
   }

   static Object getHostRaw(Endpoint message)
   {
      return message.host;
   }

   static Object getPathRaw(Endpoint message)
   {
      return message.path;
   }

   static Object getLabelRaw(Endpoint message)
   {
      return message.label;
   }

   /**
    * Builds the shared default instance when the class loads.
    */
   static
   {
      defaultInstance = new Endpoint(true);
      defaultInstance.initFields();
   }

}
