/*
 * Holds the protobuf file descriptor plus a message descriptor and a field accessor table for each
 * of ten message types: settings, timer, sample, segment, entry, frame, group, header, index and
 * report. The static initializer hands serialized descriptor data and a FieldBuilderMarker
 * assigner to the protobuf runtime, which builds the FileDescriptor and passes it to that
 * assigner. The package-level set* methods are the only writers of the static fields, and the get*
 * methods only read them. Each getter therefore returns null until the matching setter has run,
 * and message and builder classes such as SettingsBuilder read their descriptor and accessor table
 * through these getters.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Static holder only: every member is static and all state lives in the private static fields
 * below.
 */
public final class ApiDescriptors {
    /**
     * Private so the class can never be instantiated.
     */
    private ApiDescriptors() {}

    /**
     * The body is empty, so calling this adds nothing to the given registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Returns whatever setFileDescriptor last stored, which is null if it has not been called.
     */
    public static Descriptors.FileDescriptor
        getFileDescriptor() {
        return fileDescriptor;
    }


    /**
     * Package-private, so only classes in this package, such as SettingsBuilder, can reach the
     * per-message descriptors.
     */
    static Descriptors.Descriptor getSettingsDescriptor() {
        return settingsDescriptor;
    }

    /**
     * The table is returned as stored; callers such as SettingsBuilder call
     * ensureFieldAccessorsInitialized on it before using it for reflection.
     */
    static GeneratedMessage
            .FieldAccessorTable getSettingsAccessorTable() {
        return settingsAccessorTable;
    }

    static Descriptors.Descriptor getTimerDescriptor() {
        return timerDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getTimerAccessorTable() {
        return timerAccessorTable;
    }

    static Descriptors.Descriptor getSampleDescriptor() {
        return sampleDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getSampleAccessorTable() {
        return sampleAccessorTable;
    }

    static Descriptors.Descriptor getSegmentDescriptor() {
        return segmentDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getSegmentAccessorTable() {
        return segmentAccessorTable;
    }

    static Descriptors.Descriptor getEntryDescriptor() {
        return entryDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getEntryAccessorTable() {
        return entryAccessorTable;
    }

    static Descriptors.Descriptor getFrameDescriptor() {
        return frameDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getFrameAccessorTable() {
        return frameAccessorTable;
    }

    static Descriptors.Descriptor getGroupDescriptor() {
        return groupDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getGroupAccessorTable() {
        return groupAccessorTable;
    }

    static Descriptors.Descriptor getHeaderDescriptor() {
        return headerDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getHeaderAccessorTable() {
        return headerAccessorTable;
    }

    static Descriptors.Descriptor getIndexDescriptor() {
        return indexDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getIndexAccessorTable() {
        return indexAccessorTable;
    }

    static Descriptors.Descriptor getReportDescriptor() {
        return reportDescriptor;
    }

    static GeneratedMessage
            .FieldAccessorTable getReportAccessorTable() {
        return reportAccessorTable;
    }



    /**
     * These twenty-one fields are written only by the set* methods below and read only by the
     * matching get* methods.
     */
    private static Descriptors.FileDescriptor
            fileDescriptor;
    private static Descriptors.Descriptor
            settingsDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            settingsAccessorTable;
    private static Descriptors.Descriptor
            timerDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            timerAccessorTable;
    private static Descriptors.Descriptor
            sampleDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            sampleAccessorTable;
    private static Descriptors.Descriptor
            segmentDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            segmentAccessorTable;
    private static Descriptors.Descriptor
            entryDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            entryAccessorTable;
    private static Descriptors.Descriptor
            frameDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            frameAccessorTable;
    private static Descriptors.Descriptor
            groupDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            groupAccessorTable;
    private static Descriptors.Descriptor
            headerDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            headerAccessorTable;
    private static Descriptors.Descriptor
            indexDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            indexAccessorTable;
    private static Descriptors.Descriptor
            reportDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            reportAccessorTable;

    
    static  {
        // Serialized descriptor chunks, which the protobuf runtime joins in order before parsing,
        // so the order of the elements matters.
        String[] descriptor_data = {
                ""

                , ""
                
                , ""
                
                , ""
                
        };
        
        // The protobuf runtime calls this assigner with the built FileDescriptor, so any storing
        // of descriptors happens through it rather than in this block.
        FieldBuilderMarker assigner = new FieldBuilderMarker();
        // The empty dependency array means the descriptor is built without references to any other
        // file descriptor; an error here happens during class initialization, so the first use of
        // any member of this class would fail.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptor_data, new Descriptors.FileDescriptor[] {}, assigner);
    }


    /**
     * Each setter stores its argument and returns it unchanged, so a call can be used directly as
     * a value in an expression.
     */
    static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor file_descriptor) {
        fileDescriptor = file_descriptor;
        return file_descriptor;
    }
    static Descriptors.Descriptor setSettingsDescriptor(Descriptors.Descriptor descriptor) {
        settingsDescriptor = descriptor;
        return descriptor;
    }
    /**
     * The suffixes of messageTables_0 through messageTables_9 follow the order settings, timer,
     * sample, segment, entry, frame, group, header, index, report.
     */
    static GeneratedMessage
            .FieldAccessorTable setSettingsAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_0) {
        settingsAccessorTable = messageTables_0;
        return messageTables_0;
    }
    static Descriptors.Descriptor setTimerDescriptor(Descriptors.Descriptor descriptor) {
        timerDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setTimerAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_1) {
        timerAccessorTable = messageTables_1;
        return messageTables_1;
    }
    static Descriptors.Descriptor setSampleDescriptor(Descriptors.Descriptor descriptor) {
        sampleDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setSampleAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_2) {
        sampleAccessorTable = messageTables_2;
        return messageTables_2;
    }
    static Descriptors.Descriptor setSegmentDescriptor(Descriptors.Descriptor descriptor) {
        segmentDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setSegmentAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_3) {
        segmentAccessorTable = messageTables_3;
        return messageTables_3;
    }
    static Descriptors.Descriptor setEntryDescriptor(Descriptors.Descriptor descriptor) {
        entryDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setEntryAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_4) {
        entryAccessorTable = messageTables_4;
        return messageTables_4;
    }
    static Descriptors.Descriptor setFrameDescriptor(Descriptors.Descriptor descriptor) {
        frameDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setFrameAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_5) {
        frameAccessorTable = messageTables_5;
        return messageTables_5;
    }
    static Descriptors.Descriptor setGroupDescriptor(Descriptors.Descriptor descriptor) {
        groupDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setGroupAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_6) {
        groupAccessorTable = messageTables_6;
        return messageTables_6;
    }
    static Descriptors.Descriptor setHeaderDescriptor(Descriptors.Descriptor descriptor) {
        headerDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setHeaderAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_7) {
        headerAccessorTable = messageTables_7;
        return messageTables_7;
    }
    static Descriptors.Descriptor setIndexDescriptor(Descriptors.Descriptor descriptor) {
        indexDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setIndexAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_8) {
        indexAccessorTable = messageTables_8;
        return messageTables_8;
    }
    /**
     * Report is the last of the ten pairs; its accessor table setter below uses suffix 9.
     */
    static Descriptors.Descriptor setReportDescriptor(Descriptors.Descriptor descriptor) {
        reportDescriptor = descriptor;
        return descriptor;
    }
    static GeneratedMessage
            .FieldAccessorTable setReportAccessorTable(GeneratedMessage.FieldAccessorTable messageTables_9) {
        reportAccessorTable = messageTables_9;
        return messageTables_9;
    }
}
