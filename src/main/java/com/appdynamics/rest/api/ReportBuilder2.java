/*
 * Builds EmptyMessage2 values; merging one copies only its unknown fields, and the builder always
 * reports itself initialized. build checks the result of buildPartial, and clone round-trips
 * through buildPartial. Stream parsing goes through EmptyMessage2.PARSER, and whatever was read is
 * merged even when parsing fails.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class ReportBuilder2 extends GeneratedMessage.Builder<ReportBuilder2> implements EmptyOrBuilder
{
   public static final Descriptors.Descriptor getDescriptor()
   {
      return ProtoDescriptors.getDescriptor47();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
   {
      return ProtoDescriptors.getAccessorTable47().ensureFieldAccessorsInitialized(EmptyMessage2.class, ReportBuilder2.class);
   }

   private ReportBuilder2()
   {
      this.maybeForceBuilderInitialization();
   }

   private ReportBuilder2(Object parent)
   {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization()
   {
      if (EmptyMessage2.shouldUseFieldBuilders())
      {
         ;
      }

   }

   private static ReportBuilder2 create()
   {
      return new ReportBuilder2();
   }

   @Override
   public ReportBuilder2 clear()
   {
      super.clear();
      return this;
   }

   @Override
   public ReportBuilder2 clone()
   {
      // Builds a partial message from this builder and merges it into a fresh builder, so no
      // required-field check applies to the copy.
      return create().mergeFrom(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType()
   {
      return ProtoDescriptors.getDescriptor47();
   }

   @Override
   public EmptyMessage2 getDefaultInstanceForType()
   {
      return EmptyMessage2.getDefaultInstance();
   }

   @Override
   public EmptyMessage2 build()
   {
      // Builds without checks first, then throws an UninitializedMessageException if the result
      // reports itself incomplete.
      EmptyMessage2 result = this.buildPartial();
      if (!result.isInitialized())
      {
         throw newUninitializedMessageException(result);
      }
      else
      {
         return result;
      }
   }

   @Override
   public EmptyMessage2 buildPartial()
   {
      EmptyMessage2 result = new EmptyMessage2(this);
      // onBuilt tells the parent builder, if there is one, that this builder has produced a
      // message.
      this.onBuilt();
      return result;
   }

   @Override
   public ReportBuilder2 mergeFrom(Message other)
   {
      if (other instanceof EmptyMessage2)
      {
         return this.mergeFrom((EmptyMessage2) other);
      }
      super.mergeFrom(other);
      return this;
   }

   public ReportBuilder2 mergeFrom(EmptyMessage2 other)
   {
      // Merging the default instance would change nothing, so it is recognised by identity and
      // skipped.
      if (other == EmptyMessage2.getDefaultInstance())
      {
         return this;
      }
      else
      {
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Nothing here is required, so the builder is always ready to build.
    */
   public final boolean isInitialized()
   {
      return true;
   }

   @Override
   public ReportBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
   {
      EmptyMessage2 parsedMessage = null;

      try
      {
         // parsePartialFrom skips the required-field check, leaving that to build.
         parsedMessage = (EmptyMessage2) EmptyMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
      }
      catch (InvalidProtocolBufferException e)
      {
         // Keeps what was read before the error so the finally block still merges it, then
         // rethrows.
         parsedMessage = (EmptyMessage2) e.getUnfinishedMessage();
         throw e;
      }
      finally
      {
         if (parsedMessage != null)
         {
            this.mergeFrom(parsedMessage);
         }

      }

      return this;
   }

   static ReportBuilder2 createBuilder()
   {
      return create();
   }

   /**
    * Package-level constructor; the tag only separates this overload from the private one.
    */
   ReportBuilder2(Object parent, BuilderTag tag)
   {
      this(parent);
   }
}
