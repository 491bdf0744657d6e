package com.fenvetra.ee.rest.controller;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class ControllerProto2 {

    private static Descriptors.Descriptor pageListDescriptor;
    private static GeneratedMessage.FieldAccessorTable pageListAccessorTable;
    private static Descriptors.Descriptor pageEntryDescriptor;
    private static GeneratedMessage.FieldAccessorTable pageEntryAccessorTable;
    private static Descriptors.Descriptor extraMessage1Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage1AccessorTable;
    private static Descriptors.Descriptor extraMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage2AccessorTable;
    private static Descriptors.Descriptor extraMessage3Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage3AccessorTable;
    private static Descriptors.Descriptor extraMessage4Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage4AccessorTable;
    private static Descriptors.Descriptor extraMessage5Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage5AccessorTable;
    private static Descriptors.Descriptor extraMessage6Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage6AccessorTable;
    private static Descriptors.Descriptor extraMessage7Descriptor;
    private static GeneratedMessage.FieldAccessorTable extraMessage7AccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = new String[1];
        // descriptor data is stored XOR-obfuscated with a five-value key
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            char current = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[index] = (char) (current ^ key);
        }
        descriptorData[0] = new String(chars).intern();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new ControllerDescriptorAssigner());
    }

    private ControllerProto2() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getPageListDescriptor() {
        return pageListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPageListAccessorTable() {
        return pageListAccessorTable;
    }

    static Descriptors.Descriptor getPageEntryDescriptor() {
        return pageEntryDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPageEntryAccessorTable() {
        return pageEntryAccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage1Descriptor() {
        return extraMessage1Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage1AccessorTable() {
        return extraMessage1AccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage2Descriptor() {
        return extraMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage2AccessorTable() {
        return extraMessage2AccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage3Descriptor() {
        return extraMessage3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage3AccessorTable() {
        return extraMessage3AccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage4Descriptor() {
        return extraMessage4Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage4AccessorTable() {
        return extraMessage4AccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage5Descriptor() {
        return extraMessage5Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage5AccessorTable() {
        return extraMessage5AccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage6Descriptor() {
        return extraMessage6Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage6AccessorTable() {
        return extraMessage6AccessorTable;
    }

    static Descriptors.Descriptor getExtraMessage7Descriptor() {
        return extraMessage7Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtraMessage7AccessorTable() {
        return extraMessage7AccessorTable;
    }

    static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor x0) {
        fileDescriptor = x0;
        return x0;
    }

    static Descriptors.Descriptor setPageListDescriptor(Descriptors.Descriptor x0) {
        pageListDescriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setPageListAccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        pageListAccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setPageEntryDescriptor(Descriptors.Descriptor x0) {
        pageEntryDescriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setPageEntryAccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        pageEntryAccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage1Descriptor(Descriptors.Descriptor x0) {
        extraMessage1Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage1AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage1AccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage2Descriptor(Descriptors.Descriptor x0) {
        extraMessage2Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage2AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage2AccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage3Descriptor(Descriptors.Descriptor x0) {
        extraMessage3Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage3AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage3AccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage4Descriptor(Descriptors.Descriptor x0) {
        extraMessage4Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage4AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage4AccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage5Descriptor(Descriptors.Descriptor x0) {
        extraMessage5Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage5AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage5AccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage6Descriptor(Descriptors.Descriptor x0) {
        extraMessage6Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage6AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage6AccessorTable = x0;
        return x0;
    }

    static Descriptors.Descriptor setExtraMessage7Descriptor(Descriptors.Descriptor x0) {
        extraMessage7Descriptor = x0;
        return x0;
    }

    static GeneratedMessage.FieldAccessorTable setExtraMessage7AccessorTable(GeneratedMessage.FieldAccessorTable x0) {
        extraMessage7AccessorTable = x0;
        return x0;
    }
}
