/*
 * Holds one protobuf file descriptor together with thirteen message descriptors and thirteen field
 * accessor tables, all kept in mutable static fields. Loading the class runs the static
 * initializer, which passes the serialized descriptor data, the descriptor of the
 * ProtoDescriptors2 file and an assigner object to the protobuf library to build the file. The
 * numbered setters are the only shown code that writes these fields, and the getters read them
 * back with no copy or check. Every getter is static, so its first call from another class loads
 * this class and runs the build before the value is returned.
 */
package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * No instance is ever made, because the constructor is private and every member is static; the
 * class acts only as a process-wide holder for this descriptor state.
 */
public final class ProtoDescriptors3 {

    // Message descriptors and accessor tables, numbered in the order they are held by this class.
    private static Descriptors.Descriptor messageDescriptor0;

    /**
     * Each numbered getter and setter touches exactly one field, so adding a message means adding
     * a descriptor field, a table field, two getters and two setters with the next number.
     */
    private static GeneratedMessage.FieldAccessorTable accessorTable0;

    private static Descriptors.Descriptor messageDescriptor1;

    private static GeneratedMessage.FieldAccessorTable accessorTable1;

    private static Descriptors.Descriptor messageDescriptor2;

    private static GeneratedMessage.FieldAccessorTable accessorTable2;

    private static Descriptors.Descriptor messageDescriptor3;

    private static GeneratedMessage.FieldAccessorTable accessorTable3;

    private static Descriptors.Descriptor messageDescriptor4;

    private static GeneratedMessage.FieldAccessorTable accessorTable4;

    private static Descriptors.Descriptor messageDescriptor5;

    private static GeneratedMessage.FieldAccessorTable accessorTable5;

    private static Descriptors.Descriptor messageDescriptor6;

    private static GeneratedMessage.FieldAccessorTable accessorTable6;

    private static Descriptors.Descriptor messageDescriptor7;

    private static GeneratedMessage.FieldAccessorTable accessorTable7;

    private static Descriptors.Descriptor messageDescriptor8;

    private static GeneratedMessage.FieldAccessorTable accessorTable8;

    private static Descriptors.Descriptor messageDescriptor9;

    private static GeneratedMessage.FieldAccessorTable accessorTable9;

    private static Descriptors.Descriptor messageDescriptor10;

    private static GeneratedMessage.FieldAccessorTable accessorTable10;

    private static Descriptors.Descriptor messageDescriptor11;

    private static GeneratedMessage.FieldAccessorTable accessorTable11;

    private static Descriptors.Descriptor messageDescriptor12;

    private static GeneratedMessage.FieldAccessorTable accessorTable12;

    /**
     * Stays null until setFileDescriptor runs; getDescriptor returns whatever this field holds, so
     * a read made while class initialization is still in progress can see null.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    private ProtoDescriptors3() {
    }

    /**
     * Never reads the registry and changes nothing, so any registry, or null, can be passed; the
     * call still loads this class and so builds the descriptors.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Public, unlike the numbered accessors, so code outside the package can reach it; the static
     * initializer obtains its own dependency through the same kind of method on ProtoDescriptors2.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return ProtoDescriptors3.fileDescriptor;
    }

    /**
     * Package-private, so only code in com.fenvetra.protocol reads message descriptors; the value
     * is whatever was last stored in slot 0, or null if nothing was.
     */
    static Descriptors.Descriptor getMessageDescriptor0() {
        return ProtoDescriptors3.messageDescriptor0;
    }

    /**
     * Nothing here checks that slot 0's table and descriptor were set together, so one can be
     * non-null while the other is null.
     */
    static GeneratedMessage.FieldAccessorTable getAccessorTable0() {
        return ProtoDescriptors3.accessorTable0;
    }

    /**
     * Getters 1 through 12 repeat the pattern of slot 0, each returning one field unchanged.
     */
    static Descriptors.Descriptor getMessageDescriptor1() {
        return ProtoDescriptors3.messageDescriptor1;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable1() {
        return ProtoDescriptors3.accessorTable1;
    }

    static Descriptors.Descriptor getMessageDescriptor2() {
        return ProtoDescriptors3.messageDescriptor2;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable2() {
        return ProtoDescriptors3.accessorTable2;
    }

    static Descriptors.Descriptor getMessageDescriptor3() {
        return ProtoDescriptors3.messageDescriptor3;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable3() {
        return ProtoDescriptors3.accessorTable3;
    }

    static Descriptors.Descriptor getMessageDescriptor4() {
        return ProtoDescriptors3.messageDescriptor4;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable4() {
        return ProtoDescriptors3.accessorTable4;
    }

    static Descriptors.Descriptor getMessageDescriptor5() {
        return ProtoDescriptors3.messageDescriptor5;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable5() {
        return ProtoDescriptors3.accessorTable5;
    }

    static Descriptors.Descriptor getMessageDescriptor6() {
        return ProtoDescriptors3.messageDescriptor6;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable6() {
        return ProtoDescriptors3.accessorTable6;
    }

    static Descriptors.Descriptor getMessageDescriptor7() {
        return ProtoDescriptors3.messageDescriptor7;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable7() {
        return ProtoDescriptors3.accessorTable7;
    }

    static Descriptors.Descriptor getMessageDescriptor8() {
        return ProtoDescriptors3.messageDescriptor8;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable8() {
        return ProtoDescriptors3.accessorTable8;
    }

    static Descriptors.Descriptor getMessageDescriptor9() {
        return ProtoDescriptors3.messageDescriptor9;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable9() {
        return ProtoDescriptors3.accessorTable9;
    }

    static Descriptors.Descriptor getMessageDescriptor10() {
        return ProtoDescriptors3.messageDescriptor10;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable10() {
        return ProtoDescriptors3.accessorTable10;
    }

    static Descriptors.Descriptor getMessageDescriptor11() {
        return ProtoDescriptors3.messageDescriptor11;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable11() {
        return ProtoDescriptors3.accessorTable11;
    }

    static Descriptors.Descriptor getMessageDescriptor12() {
        return ProtoDescriptors3.messageDescriptor12;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable12() {
        return ProtoDescriptors3.accessorTable12;
    }

    /**
     * Stores the argument and returns it, so a caller can assign and use the value in one
     * expression; null clears the field, and a later call replaces the earlier value with no
     * check.
     */
    static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
        ProtoDescriptors3.fileDescriptor = descriptor;
        return descriptor;
    }

    /**
     * Same store-and-return shape as setFileDescriptor, applied to slot 0; the descriptor setters
     * for slots 1 through 12 differ only in the field they write.
     */
    static Descriptors.Descriptor setMessageDescriptor0(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor0 = descriptor;
        return descriptor;
    }

    /**
     * Accepts any table, with no check that it matches messageDescriptor0, and returns it
     * unchanged for use in a larger expression.
     */
    static GeneratedMessage.FieldAccessorTable setAccessorTable0(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable0 = table;
        return table;
    }

    /**
     * Writing a slot after initialization replaces what earlier readers may already have fetched;
     * those readers keep their old reference.
     */
    static Descriptors.Descriptor setMessageDescriptor1(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor1 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable1(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable1 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor2(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor2 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable2(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable2 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor3(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor3 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable3(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable3 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor4(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor4 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable4(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable4 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor5(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor5 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable5(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable5 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor6(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor6 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable6(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable6 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor7(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor7 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable7(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable7 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor8(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor8 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable8(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable8 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor9(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor9 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable9(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable9 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor10(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor10 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable10(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable10 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor11(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor11 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable11(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable11 = table;
        return table;
    }

    static Descriptors.Descriptor setMessageDescriptor12(Descriptors.Descriptor descriptor) {
        ProtoDescriptors3.messageDescriptor12 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable12(GeneratedMessage.FieldAccessorTable table) {
        ProtoDescriptors3.accessorTable12 = table;
        return table;
    }

    // Builds the file descriptor; the assigner fills in the fields above.
    static {
        // The library joins these parts in array order before parsing them, so their order must be
        // kept if any part is changed.
        String[] descriptorData = new String[]{"", "", "", "", "", ""};
        // Built before the library call because it is passed as an argument; the library calls
        // back into it with the finished file descriptor.
        ProtoDescriptors3Assigner assigner = new ProtoDescriptors3Assigner();
        // Evaluating ProtoDescriptors2.getDescriptor() loads that class first, so its file is
        // built before this one and can be named as a dependency. If the data refers to a file
        // missing from this dependency array, or fails validation, the library throws; in a static
        // initializer that surfaces as an ExceptionInInitializerError, and later uses of the class
        // fail with NoClassDefFoundError.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ProtoDescriptors2.getDescriptor()}, assigner);
    }
}
