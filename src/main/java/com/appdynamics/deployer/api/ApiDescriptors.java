/*
 * Holds the protobuf descriptors for one generated file of API messages: the whole file descriptor
 * plus one message descriptor and one field accessor table for each of thirteen messages. A static
 * initializer builds the file descriptor from string data and hands it, with a BuilderAccess
 * callback, to the protobuf runtime. Message classes in the package read their own entries through
 * the package-private getters, as DeployerMessage does with the eleventh pair. Each getter returns
 * null until its matching setter has run, so setters must be called during descriptor building,
 * before any message is parsed or reflected on.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Descriptors.FileDescriptor;

/**
 * Final with a private constructor, so it is only a static holder. All state is static and shared
 * by every message class in the package, and it is written through the package-private setters.
 */
public final class ApiDescriptors {
    /**
     * Each message has a pair of fields: its Descriptor, and the FieldAccessorTable that
     * GeneratedMessage uses for reflective field access. Both stay null until the matching setter
     * is called.
     */
    private static Descriptor firstMessageDescriptor;
    private static FieldAccessorTable firstMessageAccessorTable;
    private static Descriptor secondMessageDescriptor;
    private static FieldAccessorTable secondMessageAccessorTable;
    private static Descriptor thirdMessageDescriptor;
    private static FieldAccessorTable thirdMessageAccessorTable;
    private static Descriptor fourthMessageDescriptor;
    private static FieldAccessorTable fourthMessageAccessorTable;
    private static Descriptor fifthMessageDescriptor;
    private static FieldAccessorTable fifthMessageAccessorTable;
    private static Descriptor sixthMessageDescriptor;
    private static FieldAccessorTable sixthMessageAccessorTable;
    private static Descriptor seventhMessageDescriptor;
    private static FieldAccessorTable seventhMessageAccessorTable;
    private static Descriptor eighthMessageDescriptor;
    private static FieldAccessorTable eighthMessageAccessorTable;
    private static Descriptor ninthMessageDescriptor;
    private static FieldAccessorTable ninthMessageAccessorTable;
    private static Descriptor tenthMessageDescriptor;
    private static FieldAccessorTable tenthMessageAccessorTable;
    private static Descriptor eleventhMessageDescriptor;
    private static FieldAccessorTable eleventhMessageAccessorTable;
    private static Descriptor twelfthMessageDescriptor;
    private static FieldAccessorTable twelfthMessageAccessorTable;
    private static Descriptor thirteenthMessageDescriptor;
    private static FieldAccessorTable thirteenthMessageAccessorTable;
    /**
     * Descriptor of the whole file, set once through setDescriptor and read through getDescriptor.
     */
    private static FileDescriptor fileDescriptor;

    private ApiDescriptors() {
    }

    /**
     * Declares no extensions, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    /**
     * Public entry point for the file descriptor. Because it is a static member, the first call
     * also triggers the static initializer that builds the descriptor.
     */
    public static FileDescriptor getDescriptor() {
        return ApiDescriptors.fileDescriptor;
    }

    /**
     * Package-private getters return whatever the matching setter last stored, with no null check
     * or lazy building.
     */
    static Descriptor getFirstMessageDescriptor() {
        return ApiDescriptors.firstMessageDescriptor;
    }

    /**
     * The returned table is not yet bound to classes; callers such as DeployerMessage call
     * ensureFieldAccessorsInitialized on it with their message and builder classes.
     */
    static FieldAccessorTable getFirstMessageAccessorTable() {
        return ApiDescriptors.firstMessageAccessorTable;
    }

    static Descriptor getSecondMessageDescriptor() {
        return ApiDescriptors.secondMessageDescriptor;
    }

    static FieldAccessorTable getSecondMessageAccessorTable() {
        return ApiDescriptors.secondMessageAccessorTable;
    }

    static Descriptor getThirdMessageDescriptor() {
        return ApiDescriptors.thirdMessageDescriptor;
    }

    static FieldAccessorTable getThirdMessageAccessorTable() {
        return ApiDescriptors.thirdMessageAccessorTable;
    }

    static Descriptor getFourthMessageDescriptor() {
        return ApiDescriptors.fourthMessageDescriptor;
    }

    static FieldAccessorTable getFourthMessageAccessorTable() {
        return ApiDescriptors.fourthMessageAccessorTable;
    }

    static Descriptor getFifthMessageDescriptor() {
        return ApiDescriptors.fifthMessageDescriptor;
    }

    static FieldAccessorTable getFifthMessageAccessorTable() {
        return ApiDescriptors.fifthMessageAccessorTable;
    }

    static Descriptor getSixthMessageDescriptor() {
        return ApiDescriptors.sixthMessageDescriptor;
    }

    static FieldAccessorTable getSixthMessageAccessorTable() {
        return ApiDescriptors.sixthMessageAccessorTable;
    }

    static Descriptor getSeventhMessageDescriptor() {
        return ApiDescriptors.seventhMessageDescriptor;
    }

    static FieldAccessorTable getSeventhMessageAccessorTable() {
        return ApiDescriptors.seventhMessageAccessorTable;
    }

    static Descriptor getEighthMessageDescriptor() {
        return ApiDescriptors.eighthMessageDescriptor;
    }

    static FieldAccessorTable getEighthMessageAccessorTable() {
        return ApiDescriptors.eighthMessageAccessorTable;
    }

    static Descriptor getNinthMessageDescriptor() {
        return ApiDescriptors.ninthMessageDescriptor;
    }

    static FieldAccessorTable getNinthMessageAccessorTable() {
        return ApiDescriptors.ninthMessageAccessorTable;
    }

    static Descriptor getTenthMessageDescriptor() {
        return ApiDescriptors.tenthMessageDescriptor;
    }

    static FieldAccessorTable getTenthMessageAccessorTable() {
        return ApiDescriptors.tenthMessageAccessorTable;
    }

    static Descriptor getEleventhMessageDescriptor() {
        return ApiDescriptors.eleventhMessageDescriptor;
    }

    static FieldAccessorTable getEleventhMessageAccessorTable() {
        return ApiDescriptors.eleventhMessageAccessorTable;
    }

    static Descriptor getTwelfthMessageDescriptor() {
        return ApiDescriptors.twelfthMessageDescriptor;
    }

    static FieldAccessorTable getTwelfthMessageAccessorTable() {
        return ApiDescriptors.twelfthMessageAccessorTable;
    }

    static Descriptor getThirteenthMessageDescriptor() {
        return ApiDescriptors.thirteenthMessageDescriptor;
    }

    static FieldAccessorTable getThirteenthMessageAccessorTable() {
        return ApiDescriptors.thirteenthMessageAccessorTable;
    }

    /**
     * Stores the descriptor and returns the same argument, so the call can be used inside an
     * expression during descriptor assignment.
     */
    static FileDescriptor setDescriptor(FileDescriptor descriptor) {
        ApiDescriptors.fileDescriptor = descriptor;
        return descriptor;
    }

    /**
     * Every message setter has the same shape: it overwrites the static field with no check for
     * null or for an earlier value, then returns its argument.
     */
    static Descriptor setFirstMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.firstMessageDescriptor = descriptor;
        return descriptor;
    }

    /**
     * A table stored here is shared by all instances of the message. Replacing it later changes
     * reflective access for every caller.
     */
    static FieldAccessorTable setFirstMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.firstMessageAccessorTable = table;
        return table;
    }

    static Descriptor setSecondMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.secondMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setSecondMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.secondMessageAccessorTable = table;
        return table;
    }

    static Descriptor setThirdMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.thirdMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setThirdMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.thirdMessageAccessorTable = table;
        return table;
    }

    static Descriptor setFourthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.fourthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setFourthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.fourthMessageAccessorTable = table;
        return table;
    }

    static Descriptor setFifthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.fifthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setFifthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.fifthMessageAccessorTable = table;
        return table;
    }

    static Descriptor setSixthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.sixthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setSixthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.sixthMessageAccessorTable = table;
        return table;
    }

    static Descriptor setSeventhMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.seventhMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setSeventhMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.seventhMessageAccessorTable = table;
        return table;
    }

    static Descriptor setEighthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.eighthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setEighthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.eighthMessageAccessorTable = table;
        return table;
    }

    static Descriptor setNinthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.ninthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setNinthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.ninthMessageAccessorTable = table;
        return table;
    }

    static Descriptor setTenthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.tenthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setTenthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.tenthMessageAccessorTable = table;
        return table;
    }

    static Descriptor setEleventhMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.eleventhMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setEleventhMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.eleventhMessageAccessorTable = table;
        return table;
    }

    static Descriptor setTwelfthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.twelfthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setTwelfthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.twelfthMessageAccessorTable = table;
        return table;
    }

    /**
     * The thirteenth pair is the last slot, so a file with more messages would need new fields and
     * accessors here.
     */
    static Descriptor setThirteenthMessageDescriptor(Descriptor descriptor) {
        ApiDescriptors.thirteenthMessageDescriptor = descriptor;
        return descriptor;
    }

    static FieldAccessorTable setThirteenthMessageAccessorTable(FieldAccessorTable table) {
        ApiDescriptors.thirteenthMessageAccessorTable = table;
        return table;
    }

    static {
        // The runtime joins these pieces in order into one serialized file descriptor, so the
        // order of the array must not change.
        final String[] descriptorData = { decode(""), decode(""), decode(""), decode("") };
        // Passed to the runtime as the descriptor assigner; the runtime calls it once the file
        // descriptor is built.
        final BuilderAccess builderAccess = new BuilderAccess();
        // The empty array means the file has no dependencies on other descriptor files. Parsing or
        // validation errors thrown here surface as an initializer error the first time the class
        // is loaded.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], builderAccess);
    }

    // The descriptor data is stored XOR-masked with a repeating five-value key.
    private static String decode(String masked) {
        // Works on a copy of the characters, so the argument string itself is not changed.
        char[] chars = masked.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key depends only on the position modulo 5. For example, index 7 gives 7 % 5 = 2
            // and takes key 3, while index 10 wraps back to key 102.
            switch (index % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 57;
                    break;
                default:
                    key = 79;
                    break;
            }
            // XOR with the same key is its own inverse, so running the same routine again on the
            // output restores the input. The cast keeps the result within 16 bits.
            chars[index] = (char) (chars[index] ^ key);
        }
        // intern returns the canonical pooled instance of the resulting text.
        return new String(chars).intern();
    }
}
