/*
 * Keeps the protocol buffer schema of this package in static fields: one FileDescriptor and
 * forty-nine pairs of message Descriptor and GeneratedMessage.FieldAccessorTable, each with a
 * package-private getter and a setter that stores and returns its argument. The static initializer
 * runs when the class is first initialized. It passes each string piece of descriptorData through
 * clean and hands the results, no dependency files and a BuilderTag to
 * FileDescriptor.internalBuildGeneratedFileFrom. That library call joins the pieces, parses them
 * as a serialized FileDescriptorProto, builds the FileDescriptor and then calls back the assigner
 * with it. Nothing in this file calls the setters, and each getter returns null until its setter
 * has run.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Descriptors.FileDescriptor;

/*
    Holds the file descriptor of the REST API schema together with the message
    descriptors and field accessor tables that the assigner fills in once the
    descriptor data has been built.
 */
public final class ProtoDescriptors {

    /**
     * Blocks instantiation; all state lives in static fields, so an instance would carry nothing.
     */
    private ProtoDescriptors() { }

    /**
     * The body is empty, so the given registry is left exactly as it was, whatever it holds.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {}

    /**
     * Shared, non-volatile static slot for the built file; it starts null and keeps whatever
     * setFileDescriptor last stored.
     */
    private static FileDescriptor fileDescriptor;

    /**
     * Public entry point to the built schema. Calling it from outside first forces class
     * initialization, so the static block and its descriptor build have already run when this
     * reads the field. If that build threw, the JVM reports the class as failed
     * (ExceptionInInitializerError on first use, NoClassDefFoundError afterwards) instead of
     * returning. Returns null if nothing has called setFileDescriptor.
     */
    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Package-private, so only classes in this same package can replace the descriptor. Returning
     * the argument lets a caller store and use the same object in one expression. A second call
     * overwrites the first with no check, and null is accepted.
     */
    static FileDescriptor setFileDescriptor(FileDescriptor descriptor) {
        fileDescriptor = descriptor;
        return descriptor;
    }

    /**
     * First of forty-nine numbered pairs that all follow the same pattern: a message Descriptor
     * and the FieldAccessorTable that reflection-based field access of a generated message uses.
     * The number in a name only ties a descriptor to its table; which message type lands in which
     * slot is decided by whoever calls the setters.
     */
    private static Descriptors.Descriptor descriptor1;
    private static GeneratedMessage.FieldAccessorTable accessorTable1;

    /**
     * Returns null until setDescriptor1 has run, including for a caller that reads it during class
     * initialization before any setter call.
     */
    static Descriptors.Descriptor getDescriptor1() {
        return descriptor1;
    }

    /**
     * Same null-until-set rule as the descriptor getter; nothing here checks that the table was
     * built for descriptor1.
     */
    static GeneratedMessage.FieldAccessorTable getAccessorTable1() {
        return accessorTable1;
    }

    /**
     * Stores and hands back the same reference, so an assignment and its use can be one
     * expression; repeated calls keep only the last value.
     */
    static Descriptors.Descriptor setDescriptor1(Descriptors.Descriptor descriptor) {
        descriptor1 = descriptor;
        return descriptor;
    }

    /**
     * No validation: a null or a table for some other message is stored as given.
     */
    static GeneratedMessage.FieldAccessorTable setAccessorTable1(GeneratedMessage.FieldAccessorTable table) {
        accessorTable1 = table;
        return table;
    }

    /**
     * Slot two; the numeric suffix alone tells the slots apart, so a caller picks a slot at
     * compile time and no index can fall out of range.
     */
    private static Descriptors.Descriptor descriptor2;
    private static GeneratedMessage.FieldAccessorTable accessorTable2;

    /**
     * Reads the static field with no lock. Values written during class initialization are visible
     * to every thread that uses the class afterwards. A value written later by another thread has
     * no visibility guarantee, because the field is not volatile.
     */
    static Descriptors.Descriptor getDescriptor2() {
        return descriptor2;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable2() {
        return accessorTable2;
    }

    /**
     * For any argument, including null, setDescriptor2(d) returns d itself and leaves descriptor2
     * equal to d.
     */
    static Descriptors.Descriptor setDescriptor2(Descriptors.Descriptor descriptor) {
        descriptor2 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable2(GeneratedMessage.FieldAccessorTable table) {
        accessorTable2 = table;
        return table;
    }

    /**
     * Slot three repeats the fixed pattern. Adding a slot means copying both fields and all four
     * methods with a new suffix, since nothing here loops over the slots.
     */
    private static Descriptors.Descriptor descriptor3;
    private static GeneratedMessage.FieldAccessorTable accessorTable3;

    static Descriptors.Descriptor getDescriptor3() {
        return descriptor3;
    }

    /**
     * Reads accessorTable3 only; a table stored under another suffix is never consulted as a
     * fallback.
     */
    static GeneratedMessage.FieldAccessorTable getAccessorTable3() {
        return accessorTable3;
    }

    static Descriptors.Descriptor setDescriptor3(Descriptors.Descriptor descriptor) {
        descriptor3 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable3(GeneratedMessage.FieldAccessorTable table) {
        accessorTable3 = table;
        return table;
    }

    /**
     * Slot four; a slot's descriptor and table are set by separate calls, so for a while one may
     * be set and the other still null.
     */
    private static Descriptors.Descriptor descriptor4;
    private static GeneratedMessage.FieldAccessorTable accessorTable4;

    static Descriptors.Descriptor getDescriptor4() {
        return descriptor4;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable4() {
        return accessorTable4;
    }

    /**
     * Overwrites descriptor4 even if it was set before, with no warning; this class then keeps no
     * reference to the earlier value.
     */
    static Descriptors.Descriptor setDescriptor4(Descriptors.Descriptor descriptor) {
        descriptor4 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable4(GeneratedMessage.FieldAccessorTable table) {
        accessorTable4 = table;
        return table;
    }

    /**
     * Slot five; like every slot, both fields are private, so only the methods of this class read
     * or write them.
     */
    private static Descriptors.Descriptor descriptor5;
    private static GeneratedMessage.FieldAccessorTable accessorTable5;

    static Descriptors.Descriptor getDescriptor5() {
        return descriptor5;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable5() {
        return accessorTable5;
    }

    static Descriptors.Descriptor setDescriptor5(Descriptors.Descriptor descriptor) {
        descriptor5 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable5(GeneratedMessage.FieldAccessorTable table) {
        accessorTable5 = table;
        return table;
    }

    /**
     * Slot six; of this class's members, code outside the package can call only getFileDescriptor
     * and registerAllExtensions, never these getters.
     */
    private static Descriptors.Descriptor descriptor6;
    private static GeneratedMessage.FieldAccessorTable accessorTable6;

    static Descriptors.Descriptor getDescriptor6() {
        return descriptor6;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable6() {
        return accessorTable6;
    }

    static Descriptors.Descriptor setDescriptor6(Descriptors.Descriptor descriptor) {
        descriptor6 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable6(GeneratedMessage.FieldAccessorTable table) {
        accessorTable6 = table;
        return table;
    }

    /**
     * Slot seven; nothing in this file reads these fields except their own getters.
     */
    private static Descriptors.Descriptor descriptor7;
    private static GeneratedMessage.FieldAccessorTable accessorTable7;

    static Descriptors.Descriptor getDescriptor7() {
        return descriptor7;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable7() {
        return accessorTable7;
    }

    /**
     * Returning the parameter rather than reading the field back gives the same reference, since
     * the assignment just before made them equal.
     */
    static Descriptors.Descriptor setDescriptor7(Descriptors.Descriptor descriptor) {
        descriptor7 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable7(GeneratedMessage.FieldAccessorTable table) {
        accessorTable7 = table;
        return table;
    }

    /**
     * Slot eight; the getters never build or load anything themselves and cannot fail; they only
     * report the current field value.
     */
    private static Descriptors.Descriptor descriptor8;
    private static GeneratedMessage.FieldAccessorTable accessorTable8;

    static Descriptors.Descriptor getDescriptor8() {
        return descriptor8;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable8() {
        return accessorTable8;
    }

    static Descriptors.Descriptor setDescriptor8(Descriptors.Descriptor descriptor) {
        descriptor8 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable8(GeneratedMessage.FieldAccessorTable table) {
        accessorTable8 = table;
        return table;
    }

    /**
     * Slot nine; the suffixes run from 1 to 49 with no gap, so the next free slot number is 50.
     */
    private static Descriptors.Descriptor descriptor9;
    private static GeneratedMessage.FieldAccessorTable accessorTable9;

    static Descriptors.Descriptor getDescriptor9() {
        return descriptor9;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable9() {
        return accessorTable9;
    }

    static Descriptors.Descriptor setDescriptor9(Descriptors.Descriptor descriptor) {
        descriptor9 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable9(GeneratedMessage.FieldAccessorTable table) {
        accessorTable9 = table;
        return table;
    }

    /**
     * Slot ten; a slot is filled only when a setter is called, never as a side effect of reading.
     */
    private static Descriptors.Descriptor descriptor10;
    private static GeneratedMessage.FieldAccessorTable accessorTable10;

    static Descriptors.Descriptor getDescriptor10() {
        return descriptor10;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable10() {
        return accessorTable10;
    }

    static Descriptors.Descriptor setDescriptor10(Descriptors.Descriptor descriptor) {
        descriptor10 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable10(GeneratedMessage.FieldAccessorTable table) {
        accessorTable10 = table;
        return table;
    }

    /**
     * Slot eleven; a null stored through a setter looks the same to a getter as a slot that was
     * never set.
     */
    private static Descriptors.Descriptor descriptor11;
    private static GeneratedMessage.FieldAccessorTable accessorTable11;

    static Descriptors.Descriptor getDescriptor11() {
        return descriptor11;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable11() {
        return accessorTable11;
    }

    static Descriptors.Descriptor setDescriptor11(Descriptors.Descriptor descriptor) {
        descriptor11 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable11(GeneratedMessage.FieldAccessorTable table) {
        accessorTable11 = table;
        return table;
    }

    /**
     * Slot twelve; each setter and getter uses one suffix for both the Descriptor and the
     * FieldAccessorTable, so mixing suffixes in a call site pairs objects from different slots.
     */
    private static Descriptors.Descriptor descriptor12;
    private static GeneratedMessage.FieldAccessorTable accessorTable12;

    static Descriptors.Descriptor getDescriptor12() {
        return descriptor12;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable12() {
        return accessorTable12;
    }

    static Descriptors.Descriptor setDescriptor12(Descriptors.Descriptor descriptor) {
        descriptor12 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable12(GeneratedMessage.FieldAccessorTable table) {
        accessorTable12 = table;
        return table;
    }

    /**
     * Slot thirteen; each field holds one reference, not a list, so a slot describes at most one
     * message type at a time.
     */
    private static Descriptors.Descriptor descriptor13;
    private static GeneratedMessage.FieldAccessorTable accessorTable13;

    static Descriptors.Descriptor getDescriptor13() {
        return descriptor13;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable13() {
        return accessorTable13;
    }

    static Descriptors.Descriptor setDescriptor13(Descriptors.Descriptor descriptor) {
        descriptor13 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable13(GeneratedMessage.FieldAccessorTable table) {
        accessorTable13 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor14;
    private static GeneratedMessage.FieldAccessorTable accessorTable14;

    static Descriptors.Descriptor getDescriptor14() {
        return descriptor14;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable14() {
        return accessorTable14;
    }

    static Descriptors.Descriptor setDescriptor14(Descriptors.Descriptor descriptor) {
        descriptor14 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable14(GeneratedMessage.FieldAccessorTable table) {
        accessorTable14 = table;
        return table;
    }

    /**
     * Slot fifteen; the static block in this class does not call any of these setters itself.
     */
    private static Descriptors.Descriptor descriptor15;
    private static GeneratedMessage.FieldAccessorTable accessorTable15;

    static Descriptors.Descriptor getDescriptor15() {
        return descriptor15;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable15() {
        return accessorTable15;
    }

    static Descriptors.Descriptor setDescriptor15(Descriptors.Descriptor descriptor) {
        descriptor15 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable15(GeneratedMessage.FieldAccessorTable table) {
        accessorTable15 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor16;
    private static GeneratedMessage.FieldAccessorTable accessorTable16;

    static Descriptors.Descriptor getDescriptor16() {
        return descriptor16;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable16() {
        return accessorTable16;
    }

    static Descriptors.Descriptor setDescriptor16(Descriptors.Descriptor descriptor) {
        descriptor16 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable16(GeneratedMessage.FieldAccessorTable table) {
        accessorTable16 = table;
        return table;
    }

    /**
     * Slot seventeen; each getter is a single field read, so repeated calls return the same
     * reference until a setter changes it.
     */
    private static Descriptors.Descriptor descriptor17;
    private static GeneratedMessage.FieldAccessorTable accessorTable17;

    static Descriptors.Descriptor getDescriptor17() {
        return descriptor17;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable17() {
        return accessorTable17;
    }

    static Descriptors.Descriptor setDescriptor17(Descriptors.Descriptor descriptor) {
        descriptor17 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable17(GeneratedMessage.FieldAccessorTable table) {
        accessorTable17 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor18;
    private static GeneratedMessage.FieldAccessorTable accessorTable18;

    static Descriptors.Descriptor getDescriptor18() {
        return descriptor18;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable18() {
        return accessorTable18;
    }

    static Descriptors.Descriptor setDescriptor18(Descriptors.Descriptor descriptor) {
        descriptor18 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable18(GeneratedMessage.FieldAccessorTable table) {
        accessorTable18 = table;
        return table;
    }

    /**
     * Slot nineteen; because the fields are static, one value per slot is shared by every user of
     * the class within its class loader.
     */
    private static Descriptors.Descriptor descriptor19;
    private static GeneratedMessage.FieldAccessorTable accessorTable19;

    static Descriptors.Descriptor getDescriptor19() {
        return descriptor19;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable19() {
        return accessorTable19;
    }

    static Descriptors.Descriptor setDescriptor19(Descriptors.Descriptor descriptor) {
        descriptor19 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable19(GeneratedMessage.FieldAccessorTable table) {
        accessorTable19 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor20;
    private static GeneratedMessage.FieldAccessorTable accessorTable20;

    static Descriptors.Descriptor getDescriptor20() {
        return descriptor20;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable20() {
        return accessorTable20;
    }

    static Descriptors.Descriptor setDescriptor20(Descriptors.Descriptor descriptor) {
        descriptor20 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable20(GeneratedMessage.FieldAccessorTable table) {
        accessorTable20 = table;
        return table;
    }

    /**
     * Slot twenty-one; storing a descriptor here does not register it anywhere else, because the
     * setter only assigns the field.
     */
    private static Descriptors.Descriptor descriptor21;
    private static GeneratedMessage.FieldAccessorTable accessorTable21;

    static Descriptors.Descriptor getDescriptor21() {
        return descriptor21;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable21() {
        return accessorTable21;
    }

    static Descriptors.Descriptor setDescriptor21(Descriptors.Descriptor descriptor) {
        descriptor21 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable21(GeneratedMessage.FieldAccessorTable table) {
        accessorTable21 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor22;
    private static GeneratedMessage.FieldAccessorTable accessorTable22;

    static Descriptors.Descriptor getDescriptor22() {
        return descriptor22;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable22() {
        return accessorTable22;
    }

    static Descriptors.Descriptor setDescriptor22(Descriptors.Descriptor descriptor) {
        descriptor22 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable22(GeneratedMessage.FieldAccessorTable table) {
        accessorTable22 = table;
        return table;
    }

    /**
     * Slot twenty-three; a slot's getters and setters never touch any other slot's fields.
     */
    private static Descriptors.Descriptor descriptor23;
    private static GeneratedMessage.FieldAccessorTable accessorTable23;

    static Descriptors.Descriptor getDescriptor23() {
        return descriptor23;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable23() {
        return accessorTable23;
    }

    static Descriptors.Descriptor setDescriptor23(Descriptors.Descriptor descriptor) {
        descriptor23 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable23(GeneratedMessage.FieldAccessorTable table) {
        accessorTable23 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor24;
    private static GeneratedMessage.FieldAccessorTable accessorTable24;

    static Descriptors.Descriptor getDescriptor24() {
        return descriptor24;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable24() {
        return accessorTable24;
    }

    static Descriptors.Descriptor setDescriptor24(Descriptors.Descriptor descriptor) {
        descriptor24 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable24(GeneratedMessage.FieldAccessorTable table) {
        accessorTable24 = table;
        return table;
    }

    /**
     * Slot twenty-five; the setters are static, so they can be called before any instance exists,
     * including while the static block is still running.
     */
    private static Descriptors.Descriptor descriptor25;
    private static GeneratedMessage.FieldAccessorTable accessorTable25;

    static Descriptors.Descriptor getDescriptor25() {
        return descriptor25;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable25() {
        return accessorTable25;
    }

    static Descriptors.Descriptor setDescriptor25(Descriptors.Descriptor descriptor) {
        descriptor25 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable25(GeneratedMessage.FieldAccessorTable table) {
        accessorTable25 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor26;
    private static GeneratedMessage.FieldAccessorTable accessorTable26;

    static Descriptors.Descriptor getDescriptor26() {
        return descriptor26;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable26() {
        return accessorTable26;
    }

    static Descriptors.Descriptor setDescriptor26(Descriptors.Descriptor descriptor) {
        descriptor26 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable26(GeneratedMessage.FieldAccessorTable table) {
        accessorTable26 = table;
        return table;
    }

    /**
     * Slot twenty-seven; no method here clears a slot except by passing null to its setter.
     */
    private static Descriptors.Descriptor descriptor27;
    private static GeneratedMessage.FieldAccessorTable accessorTable27;

    static Descriptors.Descriptor getDescriptor27() {
        return descriptor27;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable27() {
        return accessorTable27;
    }

    static Descriptors.Descriptor setDescriptor27(Descriptors.Descriptor descriptor) {
        descriptor27 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable27(GeneratedMessage.FieldAccessorTable table) {
        accessorTable27 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor28;
    private static GeneratedMessage.FieldAccessorTable accessorTable28;

    static Descriptors.Descriptor getDescriptor28() {
        return descriptor28;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable28() {
        return accessorTable28;
    }

    static Descriptors.Descriptor setDescriptor28(Descriptors.Descriptor descriptor) {
        descriptor28 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable28(GeneratedMessage.FieldAccessorTable table) {
        accessorTable28 = table;
        return table;
    }

    /**
     * Slot twenty-nine; the getter returns the library's Descriptors.Descriptor, so callers get
     * the full descriptor API, such as looking up a field by name.
     */
    private static Descriptors.Descriptor descriptor29;
    private static GeneratedMessage.FieldAccessorTable accessorTable29;

    static Descriptors.Descriptor getDescriptor29() {
        return descriptor29;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable29() {
        return accessorTable29;
    }

    static Descriptors.Descriptor setDescriptor29(Descriptors.Descriptor descriptor) {
        descriptor29 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable29(GeneratedMessage.FieldAccessorTable table) {
        accessorTable29 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor30;
    private static GeneratedMessage.FieldAccessorTable accessorTable30;

    static Descriptors.Descriptor getDescriptor30() {
        return descriptor30;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable30() {
        return accessorTable30;
    }

    static Descriptors.Descriptor setDescriptor30(Descriptors.Descriptor descriptor) {
        descriptor30 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable30(GeneratedMessage.FieldAccessorTable table) {
        accessorTable30 = table;
        return table;
    }

    /**
     * Slot thirty-one; the table type is nested in GeneratedMessage, the library's base class for
     * generated message classes.
     */
    private static Descriptors.Descriptor descriptor31;
    private static GeneratedMessage.FieldAccessorTable accessorTable31;

    static Descriptors.Descriptor getDescriptor31() {
        return descriptor31;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable31() {
        return accessorTable31;
    }

    static Descriptors.Descriptor setDescriptor31(Descriptors.Descriptor descriptor) {
        descriptor31 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable31(GeneratedMessage.FieldAccessorTable table) {
        accessorTable31 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor32;
    private static GeneratedMessage.FieldAccessorTable accessorTable32;

    static Descriptors.Descriptor getDescriptor32() {
        return descriptor32;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable32() {
        return accessorTable32;
    }

    static Descriptors.Descriptor setDescriptor32(Descriptors.Descriptor descriptor) {
        descriptor32 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable32(GeneratedMessage.FieldAccessorTable table) {
        accessorTable32 = table;
        return table;
    }

    /**
     * Slot thirty-three; a getter called on the same thread while the static block is still
     * running sees whatever has been stored so far, because the JVM lets a thread re-enter a class
     * it is already initializing.
     */
    private static Descriptors.Descriptor descriptor33;
    private static GeneratedMessage.FieldAccessorTable accessorTable33;

    static Descriptors.Descriptor getDescriptor33() {
        return descriptor33;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable33() {
        return accessorTable33;
    }

    static Descriptors.Descriptor setDescriptor33(Descriptors.Descriptor descriptor) {
        descriptor33 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable33(GeneratedMessage.FieldAccessorTable table) {
        accessorTable33 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor34;
    private static GeneratedMessage.FieldAccessorTable accessorTable34;

    static Descriptors.Descriptor getDescriptor34() {
        return descriptor34;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable34() {
        return accessorTable34;
    }

    static Descriptors.Descriptor setDescriptor34(Descriptors.Descriptor descriptor) {
        descriptor34 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable34(GeneratedMessage.FieldAccessorTable table) {
        accessorTable34 = table;
        return table;
    }

    /**
     * Slot thirty-five; other threads that touch the class while it is still initializing wait
     * until the static block finishes, so they do not observe partial state through these getters.
     */
    private static Descriptors.Descriptor descriptor35;
    private static GeneratedMessage.FieldAccessorTable accessorTable35;

    static Descriptors.Descriptor getDescriptor35() {
        return descriptor35;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable35() {
        return accessorTable35;
    }

    static Descriptors.Descriptor setDescriptor35(Descriptors.Descriptor descriptor) {
        descriptor35 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable35(GeneratedMessage.FieldAccessorTable table) {
        accessorTable35 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor36;
    private static GeneratedMessage.FieldAccessorTable accessorTable36;

    static Descriptors.Descriptor getDescriptor36() {
        return descriptor36;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable36() {
        return accessorTable36;
    }

    static Descriptors.Descriptor setDescriptor36(Descriptors.Descriptor descriptor) {
        descriptor36 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable36(GeneratedMessage.FieldAccessorTable table) {
        accessorTable36 = table;
        return table;
    }

    /**
     * Slot thirty-seven; nothing checks that this descriptor belongs to the file that
     * getFileDescriptor returns.
     */
    private static Descriptors.Descriptor descriptor37;
    private static GeneratedMessage.FieldAccessorTable accessorTable37;

    static Descriptors.Descriptor getDescriptor37() {
        return descriptor37;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable37() {
        return accessorTable37;
    }

    static Descriptors.Descriptor setDescriptor37(Descriptors.Descriptor descriptor) {
        descriptor37 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable37(GeneratedMessage.FieldAccessorTable table) {
        accessorTable37 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor38;
    private static GeneratedMessage.FieldAccessorTable accessorTable38;

    static Descriptors.Descriptor getDescriptor38() {
        return descriptor38;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable38() {
        return accessorTable38;
    }

    static Descriptors.Descriptor setDescriptor38(Descriptors.Descriptor descriptor) {
        descriptor38 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable38(GeneratedMessage.FieldAccessorTable table) {
        accessorTable38 = table;
        return table;
    }

    /**
     * Slot thirty-nine; like every slot, its getter may return null, so a caller that dereferences
     * the result depends on the slot having been filled first.
     */
    private static Descriptors.Descriptor descriptor39;
    private static GeneratedMessage.FieldAccessorTable accessorTable39;

    static Descriptors.Descriptor getDescriptor39() {
        return descriptor39;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable39() {
        return accessorTable39;
    }

    static Descriptors.Descriptor setDescriptor39(Descriptors.Descriptor descriptor) {
        descriptor39 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable39(GeneratedMessage.FieldAccessorTable table) {
        accessorTable39 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor40;
    private static GeneratedMessage.FieldAccessorTable accessorTable40;

    static Descriptors.Descriptor getDescriptor40() {
        return descriptor40;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable40() {
        return accessorTable40;
    }

    static Descriptors.Descriptor setDescriptor40(Descriptors.Descriptor descriptor) {
        descriptor40 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable40(GeneratedMessage.FieldAccessorTable table) {
        accessorTable40 = table;
        return table;
    }

    /**
     * Slot forty-one; a slot's table and descriptor are independent fields, so replacing the
     * descriptor leaves the old table in place.
     */
    private static Descriptors.Descriptor descriptor41;
    private static GeneratedMessage.FieldAccessorTable accessorTable41;

    static Descriptors.Descriptor getDescriptor41() {
        return descriptor41;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable41() {
        return accessorTable41;
    }

    static Descriptors.Descriptor setDescriptor41(Descriptors.Descriptor descriptor) {
        descriptor41 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable41(GeneratedMessage.FieldAccessorTable table) {
        accessorTable41 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor42;
    private static GeneratedMessage.FieldAccessorTable accessorTable42;

    static Descriptors.Descriptor getDescriptor42() {
        return descriptor42;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable42() {
        return accessorTable42;
    }

    static Descriptors.Descriptor setDescriptor42(Descriptors.Descriptor descriptor) {
        descriptor42 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable42(GeneratedMessage.FieldAccessorTable table) {
        accessorTable42 = table;
        return table;
    }

    /**
     * Slot forty-three; none of these methods synchronize, so when two threads set the same slot,
     * whichever write lands last stays.
     */
    private static Descriptors.Descriptor descriptor43;
    private static GeneratedMessage.FieldAccessorTable accessorTable43;

    static Descriptors.Descriptor getDescriptor43() {
        return descriptor43;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable43() {
        return accessorTable43;
    }

    static Descriptors.Descriptor setDescriptor43(Descriptors.Descriptor descriptor) {
        descriptor43 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable43(GeneratedMessage.FieldAccessorTable table) {
        accessorTable43 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor44;
    private static GeneratedMessage.FieldAccessorTable accessorTable44;

    static Descriptors.Descriptor getDescriptor44() {
        return descriptor44;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable44() {
        return accessorTable44;
    }

    static Descriptors.Descriptor setDescriptor44(Descriptors.Descriptor descriptor) {
        descriptor44 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable44(GeneratedMessage.FieldAccessorTable table) {
        accessorTable44 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor45;
    private static GeneratedMessage.FieldAccessorTable accessorTable45;

    static Descriptors.Descriptor getDescriptor45() {
        return descriptor45;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable45() {
        return accessorTable45;
    }

    static Descriptors.Descriptor setDescriptor45(Descriptors.Descriptor descriptor) {
        descriptor45 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable45(GeneratedMessage.FieldAccessorTable table) {
        accessorTable45 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor46;
    private static GeneratedMessage.FieldAccessorTable accessorTable46;

    static Descriptors.Descriptor getDescriptor46() {
        return descriptor46;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable46() {
        return accessorTable46;
    }

    static Descriptors.Descriptor setDescriptor46(Descriptors.Descriptor descriptor) {
        descriptor46 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable46(GeneratedMessage.FieldAccessorTable table) {
        accessorTable46 = table;
        return table;
    }

    /**
     * Slot forty-seven; its four methods repeat slot one's code with only the suffix changed.
     */
    private static Descriptors.Descriptor descriptor47;
    private static GeneratedMessage.FieldAccessorTable accessorTable47;

    static Descriptors.Descriptor getDescriptor47() {
        return descriptor47;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable47() {
        return accessorTable47;
    }

    static Descriptors.Descriptor setDescriptor47(Descriptors.Descriptor descriptor) {
        descriptor47 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable47(GeneratedMessage.FieldAccessorTable table) {
        accessorTable47 = table;
        return table;
    }

    private static Descriptors.Descriptor descriptor48;
    private static GeneratedMessage.FieldAccessorTable accessorTable48;

    static Descriptors.Descriptor getDescriptor48() {
        return descriptor48;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable48() {
        return accessorTable48;
    }

    static Descriptors.Descriptor setDescriptor48(Descriptors.Descriptor descriptor) {
        descriptor48 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable48(GeneratedMessage.FieldAccessorTable table) {
        accessorTable48 = table;
        return table;
    }

    /**
     * Slot forty-nine is the last one; no getter exists for a higher number, so a fiftieth message
     * type would need new members here.
     */
    private static Descriptors.Descriptor descriptor49;
    private static GeneratedMessage.FieldAccessorTable accessorTable49;

    static Descriptors.Descriptor getDescriptor49() {
        return descriptor49;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable49() {
        return accessorTable49;
    }

    static Descriptors.Descriptor setDescriptor49(Descriptors.Descriptor descriptor) {
        descriptor49 = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setAccessorTable49(GeneratedMessage.FieldAccessorTable table) {
        accessorTable49 = table;
        return table;
    }


    static {

        // The pieces go through clean one at a time, so the key position restarts at zero for each
        // piece. For a piece of length 7 the keys run 84, 123, 8, 108, 5, 84, 123, and the next
        // piece begins again at 84. Moving characters across a piece boundary therefore changes
        // the result, even though the library later joins the cleaned pieces in array order.
        // Keeping the data in several literals keeps each one within Java's limit on the length of
        // a single constant string.
        String[] descriptorData = new String[] {
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
                clean(""),
        };
        // This is the object that internalBuildGeneratedFileFrom calls back through
        // assignDescriptors once the FileDescriptor exists; it is created fresh here and not kept
        // in a field.
        BuilderTag assigner = new BuilderTag();
        // Joins the cleaned pieces, turns each char into one byte as ISO-8859-1, parses a
        // FileDescriptorProto and builds it against the empty dependency array, so any import the
        // schema declares cannot be resolved and fails the build. A parse or validation failure
        // surfaces as IllegalArgumentException, which aborts class initialization; every later use
        // of the class then fails with NoClassDefFoundError.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                                                      new FileDescriptor[] { },
                                                      assigner);
    }

    // Undoes the XOR masking of the descriptor data with a repeating five-value key.
    private static String clean(String encoded) {
        // toCharArray gives a fresh array, so the loop can rewrite it in place without touching
        // the argument.
        char[] chars = encoded.toCharArray();
        // On a zero-length input the loop body never runs and the result has zero length too.
        int number = chars.length;
        // The position index, not the character, picks the key, so equal characters five positions
        // apart get the same output, while equal characters at other distances may not.
        for (int index = 0; number > index; index++) {
            // Declared without a value; every switch branch assigns it, which the compiler's
            // definite-assignment check requires before the XOR below.
            int key;
            // Selects the key by index modulo 5. For example, index 12 gives 12 % 5 = 2 and key 8,
            // while index 9 gives remainder 4, which falls to the default case.
            switch (index % 5) {
                // Cases 0 to 3 each break after assigning, so no case falls through into the next
                // and overwrites its key.
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 108;
                    break;
                // Covers remainder 4 only, since index is never negative and index % 5 therefore
                // lies in 0..4.
                default:
                    key = 5;
                    break;
            }
            // Every key is below 128, so the XOR changes only the low seven bits, and a char in
            // 0..255 stays in 0..255, which keeps it a single byte under the library's ISO-8859-1
            // encoding. XOR is its own inverse, so running clean on its own output restores the
            // input. Example: '0' (48) at index 0 becomes 48 ^ 84 = 100, and 100 ^ 84 gives 48
            // back.
            chars[index] = (char) (chars[index] ^ key);
        }
        // intern returns the pooled instance for equal contents, so identical results share one
        // String; reassigning the parameter changes only the local variable, not the caller's
        // reference.
        encoded = new String(chars).intern();
        return encoded;
    }
}
