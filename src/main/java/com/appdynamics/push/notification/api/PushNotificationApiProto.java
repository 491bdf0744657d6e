/*
 * Keeps the protobuf file descriptor plus five message descriptors and their field accessor tables
 * in static fields that the package's message and builder classes read. Loading the class runs the
 * static initializer, which unmasks the descriptor strings and hands them to the protobuf runtime
 * along with a BuilderAccess assigner. Each package-private setter stores its argument and returns
 * it, so a caller can store and use a value in one expression. The getters only read the fields,
 * so each returns null until its setter has run.
 */
package com.appdynamics.push.notification.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Descriptors.FileDescriptor;

/**
 * Static holder with no instances; every member is static.
 */
public final class PushNotificationApiProto {
  /**
   * Private so the holder can never be instantiated.
   */
  private PushNotificationApiProto() {}
  /**
   * Leaves the registry unchanged; no extensions are added.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  static Descriptor getMessageDescriptor() {
    return messageDescriptor;
  }
  /**
   * Accessor tables pair with the descriptor of the same prefix and are used by builders for
   * reflective field access.
   */
  static
      FieldAccessorTable
        getMessageAccessorTable() {
    return messageAccessorTable;
  }
  static Descriptor getItemDescriptor() {
    return itemDescriptor;
  }
  static
      FieldAccessorTable
        getItemAccessorTable() {
    return itemAccessorTable;
  }
  static Descriptor getBuilderDescriptor() {
    return builderDescriptor;
  }
  static
      FieldAccessorTable
        getBuilderAccessorTable() {
    return builderAccessorTable;
  }
  static Descriptor getNestedDescriptor() {
    return nestedDescriptor;
  }
  static
      FieldAccessorTable
        getNestedAccessorTable() {
    return nestedAccessorTable;
  }
  static Descriptor getOuterDescriptor() {
    return outerDescriptor;
  }
  static
      FieldAccessorTable
        getOuterAccessorTable() {
    return outerAccessorTable;
  }

  /**
   * Written only through the setters below; nothing in this class assigns these fields directly.
   */
  private static  com.google.protobuf.Descriptors.Descriptor
    messageDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      messageAccessorTable;
  private static  com.google.protobuf.Descriptors.Descriptor
    itemDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      itemAccessorTable;
  private static  com.google.protobuf.Descriptors.Descriptor
    builderDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      builderAccessorTable;
  private static  com.google.protobuf.Descriptors.Descriptor
    nestedDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      nestedAccessorTable;
  private static  com.google.protobuf.Descriptors.Descriptor
    outerDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      outerAccessorTable;
  private static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
    /**
     * Overwrites any earlier value, so a second call replaces the descriptor that every getter
     * caller sees from then on.
     */
    static FileDescriptor setFileDescriptor(FileDescriptor fileDescriptor) {
        PushNotificationApiProto.fileDescriptor = fileDescriptor;
        return fileDescriptor;
    }
    static Descriptor setMessageDescriptor(Descriptor messageDescriptor) {
        PushNotificationApiProto.messageDescriptor = messageDescriptor;
        return messageDescriptor;
    }
    static FieldAccessorTable setMessageAccessorTable(FieldAccessorTable messageAccessorTable) {
        PushNotificationApiProto.messageAccessorTable = messageAccessorTable;
        return messageAccessorTable;
    }
    static Descriptor setItemDescriptor(Descriptor itemDescriptor) {
        PushNotificationApiProto.itemDescriptor = itemDescriptor;
        return itemDescriptor;
    }
    static FieldAccessorTable setItemAccessorTable(FieldAccessorTable itemAccessorTable) {
        PushNotificationApiProto.itemAccessorTable = itemAccessorTable;
        return itemAccessorTable;
    }
    static Descriptor setBuilderDescriptor(Descriptor builderDescriptor) {
        PushNotificationApiProto.builderDescriptor = builderDescriptor;
        return builderDescriptor;
    }
    static FieldAccessorTable setBuilderAccessorTable(FieldAccessorTable builderAccessorTable) {
        PushNotificationApiProto.builderAccessorTable = builderAccessorTable;
        return builderAccessorTable;
    }
    static Descriptor setNestedDescriptor(Descriptor nestedDescriptor) {
        PushNotificationApiProto.nestedDescriptor = nestedDescriptor;
        return nestedDescriptor;
    }
    static FieldAccessorTable setNestedAccessorTable(FieldAccessorTable accessorTable) {
        PushNotificationApiProto.nestedAccessorTable = accessorTable;
        return accessorTable;
    }
    static Descriptor setOuterDescriptor(Descriptor descriptor) {
        PushNotificationApiProto.outerDescriptor = descriptor;
        return descriptor;
    }
    static FieldAccessorTable setOuterAccessorTable(FieldAccessorTable accessorTable) {
        PushNotificationApiProto.outerAccessorTable = accessorTable;
        return accessorTable;
    }

  // Descriptor data is XOR-masked with a repeating five-value key.
  private static String decode(String encoded) {
    // Works on UTF-16 chars, so each char is masked on its own and the output has the same length
    // as the input.
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 73;
          break;
        case 1:
          key = 31;
          break;
        case 2:
          key = 38;
          break;
        case 3:
          key = 57;
          break;
        default:
          key = 78;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interned, so equal decoded strings share one instance.
    return new String(chars).intern();
  }

  static {
    // The order of the entries matters: the protobuf runtime joins them back into one serialized
    // descriptor before parsing it.
    String[] descriptorData = new String[] {
      decode(""),
      decode(""),
      decode(""),
    };
    // The runtime passes the finished FileDescriptor to this assigner once parsing succeeds.
    BuilderAccess assigner =
        new BuilderAccess();
    // The empty array means the descriptor is built with no dependency files.
    FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new FileDescriptor[] {
        }, assigner);
  }
}
