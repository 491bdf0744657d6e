/*
 * Holds an immutable protobuf message with three repeated string fields numbered 1 to 3. They are
 * stored in the values, tags and labels lists and read through the Name, Value and Key accessors
 * respectively. The parsing constructor appends each occurrence of a tag to its list, then wraps
 * each list it created in an unmodifiable view. writeTo emits every list element by element in
 * field order after getSerializedSize has cached the byte count, and unknown fields pass through
 * both. The static parseFrom methods delegate to PARSER.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class ReportNames extends GeneratedMessage implements StringListOrBuilder
{
   private static final ReportNames defaultInstance;
   /**
    * Fields read from the wire whose tags are not 10, 18 or 26; they are counted and written after
    * the three lists.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<ReportNames> PARSER = new SecondMessageParser();
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Strings for field 1, returned by getNameList and getName; entries may stay in byte form until
    * fetched.
    */
   private LazyStringList values;
   public static final int VALUE_FIELD_NUMBER = 2;
   /**
    * Strings for field 2, behind the Value accessors.
    */
   private LazyStringList tags;
   public static final int KEY_FIELD_NUMBER = 3;
   /**
    * Strings for field 3, behind the Key accessors.
    */
   private LazyStringList labels;
   /**
    * -1 until isInitialized runs; with no required fields it then becomes 1.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   private ReportNames(GeneratedMessage.Builder<?> builder)
   {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   private ReportNames(boolean noInit)
   {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ReportNames getDefaultInstance()
   {
      return defaultInstance;
   }

   @Override
   public ReportNames getDefaultInstanceForType()
   {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields()
   {
      return this.unknownFields;
   }

   /**
    * Each tag is the protobuf key of a length-delimited field, the field number times 8 plus 2, so
    * 10, 18 and 26 are fields 1, 2 and 3. Repeated occurrences of a tag accumulate in the order
    * read.
    */
   private ReportNames(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
   {
      int flag = AgentState.controlFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Points all three lists at the shared empty list, which is not added to; the first entry of
      // a field swaps in a new list.
      this.initFields();
      // Marks which lists this constructor has replaced: 1 values, 2 tags, 4 labels.
      int mutableBits = 0;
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
                  // Creates the list only on the first tag 10; later ones append. Example: input
                  // with tag 10 twice leaves two entries in values.
                  if ((mutableBits & 1) != 1)
                  {
                     this.values = new LazyStringArrayList();
                     mutableBits |= 1;
                  }

                  // Bytes are stored as read; LazyStringArrayList decodes an entry to a String
                  // when it is first fetched.
                  this.values.add(input.readBytes());
                  if (flag == 0)
                  {
                     break;
                  }
               case 18:
                  if ((mutableBits & 2) != 2)
                  {
                     this.tags = new LazyStringArrayList();
                     mutableBits |= 2;
                  }

                  this.tags.add(input.readBytes());
                  if (flag == 0)
                  {
                     break;
                  }
               case 26:
                  if ((mutableBits & 4) != 4)
                  {
                     this.labels = new LazyStringArrayList();
                     mutableBits |= 4;
                  }

                  this.labels.add(input.readBytes());
                  if (flag == 0)
                  {
                     break;
                  }
               default:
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
         throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      }
      finally
      {
         // Only lists this constructor created are wrapped, and untouched fields keep the shared
         // empty list. The wrapping also runs after a parse error, so the partial message is
         // read-only as well.
         if ((mutableBits & 1) == 1)
         {
            this.values = new UnmodifiableLazyStringList(this.values);
         }

         if ((mutableBits & 2) == 2)
         {
            this.tags = new UnmodifiableLazyStringList(this.tags);
         }

         if ((mutableBits & 4) == 4)
         {
            this.labels = new UnmodifiableLazyStringList(this.labels);
         }

         // Built on success and on failure, so the unfinished message attached to an exception
         // carries its unknown fields too.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor()
   {
      return ProtoDescriptors.getDescriptor20();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
   {
      // Binds the reflection accessors to this class and NameListsBuilder on first use.
      return ProtoDescriptors.getAccessorTable20().ensureFieldAccessorsInitialized(ReportNames.class, NameListsBuilder.class);
   }

   public Parser<ReportNames> getParserForType()
   {
      return PARSER;
   }

   public List<String> getNameList()
   {
      return this.values;
   }

   public int getNameCount()
   {
      return this.values.size();
   }

   /**
    * get on a LazyStringList yields a String, decoding stored bytes if needed; an index outside 0
    * to getNameCount()-1 throws.
    */
   public String getName(int index)
   {
      return (String) this.values.get(index);
   }

   /**
    * Returns entry index as UTF-8 bytes, the form that writeTo and getSerializedSize use.
    */
   public ByteString getNameBytes(int index)
   {
      return this.values.getByteString(index);
   }

   public List<String> getValueList()
   {
      return this.tags;
   }

   public int getValueCount()
   {
      return this.tags.size();
   }

   public String getValue(int index)
   {
      return (String) this.tags.get(index);
   }

   public ByteString getValueBytes(int index)
   {
      return this.tags.getByteString(index);
   }

   public List<String> getKeyList()
   {
      return this.labels;
   }

   public int getKeyCount()
   {
      return this.labels.size();
   }

   public String getKey(int index)
   {
      return (String) this.labels.get(index);
   }

   public ByteString getKeyBytes(int index)
   {
      return this.labels.getByteString(index);
   }

   private void initFields()
   {
      // All three fields share the one empty list, so the default instance and any message without
      // entries for a field report a count of 0.
      this.values = LazyStringArrayList.EMPTY;
      this.tags = LazyStringArrayList.EMPTY;
      this.labels = LazyStringArrayList.EMPTY;
   }

   /**
    * No field is required, so the first call stores 1 and every call returns true.
    */
   public final boolean isInitialized()
   {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1)
      {
         return isInitialized == 1;
      }
      else
      {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes each entry of field 1, then field 2, then field 3, each under its own tag, so a list
    * of n strings becomes n tagged entries.
    */
   public void writeTo(CodedOutputStream output) throws IOException
   {
      int flag = AgentState.controlFlag;
      // Fills the size cache; the count itself is not used while writing.
      this.getSerializedSize();

      int index;
      for (index = 0; index < this.values.size(); ++index)
      {
         output.writeBytes(1, this.values.getByteString(index));
         if (flag != 0)
         {
            break;
         }
      }

      for (index = 0; index < this.tags.size(); ++index)
      {
         output.writeBytes(2, this.tags.getByteString(index));
         if (flag != 0)
         {
            break;
         }
      }

      for (index = 0; index < this.labels.size(); ++index)
      {
         output.writeBytes(3, this.labels.getByteString(index));
         if (flag != 0)
         {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Counts each list as its payloads plus one tag byte per entry, since tags 10, 18 and 26 are
    * below 128 and fit in one varint byte. Example: names "ab" and "c" give payloads of 1+2 and
    * 1+1, so dataSize is 5, plus 2 tag bytes, 7 bytes.
    */
   public int getSerializedSize()
   {
      int flag = AgentState.controlFlag;
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1)
      {
         return memoized;
      }
      else
      {
         int size = 0;
         int dataSize = 0;

         int index;
         for (index = 0; index < this.values.size(); ++index)
         {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.values.getByteString(index));
            if (flag != 0)
            {
               break;
            }
         }

         size = size + dataSize + 1 * this.getNameList().size();
         // Reset so that each list's payload sum stays separate.
         dataSize = 0;

         for (index = 0; index < this.tags.size(); ++index)
         {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(index));
            if (flag != 0)
            {
               break;
            }
         }

         size = size + dataSize + 1 * this.getValueList().size();
         dataSize = 0;

         for (index = 0; index < this.labels.size(); ++index)
         {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.labels.getByteString(index));
            if (flag != 0)
            {
               break;
            }
         }

         // Unknown fields are added once, after the last list.
         size = size + dataSize + 1 * this.getKeyList().size() + this.getUnknownFields().getSerializedSize();
         // Cached so that the call at the start of writeTo and any later calls skip the recount.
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
    * result.
    */
   public static ReportNames parseFrom(ByteString data) throws InvalidProtocolBufferException
   {
      return (ReportNames) PARSER.parseFrom(data);
   }

   public static ReportNames parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
   {
      return (ReportNames) PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportNames parseFrom(byte[] data) throws InvalidProtocolBufferException
   {
      return (ReportNames) PARSER.parseFrom(data);
   }

   public static ReportNames parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
   {
      return (ReportNames) PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportNames parseFrom(InputStream input) throws IOException
   {
      return (ReportNames) PARSER.parseFrom(input);
   }

   public static ReportNames parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      return (ReportNames) PARSER.parseFrom(input, extensionRegistry);
   }

   public static ReportNames parseDelimitedFrom(InputStream input) throws IOException
   {
      return (ReportNames) PARSER.parseDelimitedFrom(input);
   }

   public static ReportNames parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      return (ReportNames) PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ReportNames parseFrom(CodedInputStream input) throws IOException
   {
      return (ReportNames) PARSER.parseFrom(input);
   }

   public static ReportNames parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      return (ReportNames) PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Builders come from NameListsBuilder.newBuilder(); newBuilder(prototype) merges an existing
    * message into a fresh builder.
    */
   public static NameListsBuilder newBuilder()
   {
      return NameListsBuilder.newBuilder();
   }

   public NameListsBuilder newBuilderForType()
   {
      return newBuilder();
   }

   public static NameListsBuilder newBuilder(ReportNames prototype)
   {
      return newBuilder().mergeFrom(prototype);
   }

   public NameListsBuilder toBuilder()
   {
      return newBuilder(this);
   }

   protected NameListsBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
   {
      return new NameListsBuilder(parent, null);
   }

   /**
    * Package-level route to the parsing constructor; the BuilderTag argument only tells the
    * overloads apart.
    */
   ReportNames(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException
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

   ReportNames(GeneratedMessage.Builder builder, BuilderTag tag)
   {
      this(builder);
   }

   /**
    * Replaces field 1's list outright and returns it. Nothing here wraps it, so whatever list is
    * passed is what the getters then return.
    */
   static LazyStringList setValues(ReportNames message, LazyStringList list)
   {
      return message.values = list;
   }

   static LazyStringList setTags(ReportNames message, LazyStringList list)
   {
      return message.tags = list;
   }

   static LazyStringList setLabels(ReportNames message, LazyStringList list)
   {
      return message.labels = list;
   }

   /**
    * Returns the stored list itself, not a copy.
    */
   static LazyStringList getValuesRaw(ReportNames message)
   {
      return message.values;
   }

   static LazyStringList getTagsRaw(ReportNames message)
   {
      return message.tags;
   }

   static LazyStringList getLabelsRaw(ReportNames message)
   {
      return message.labels;
   }

   /**
    * Builds the shared default instance with three empty lists when the class loads.
    */
   static
   {
      defaultInstance = new ReportNames(true);
      defaultInstance.initFields();
   }

}
