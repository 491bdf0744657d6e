package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import java.util.List;

/**
 * Descriptor holder of the event service verifier messages. No serialized descriptor ships with
 * this package, so the file descriptor is built here from the messages' own field numbers and wire
 * types: StringPair, EventDocument, VerificationHandle, DifferenceRecord and VerificationReport, in
 * that order, and the enums DocType, VerificationResult and Missed of DTO.
 */
public final class VerifierProto {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static Descriptors.Descriptor firstDescriptor;
    private static GeneratedMessage.FieldAccessorTable firstAccessorTable;
    private static Descriptors.Descriptor secondDescriptor;
    private static GeneratedMessage.FieldAccessorTable secondAccessorTable;
    private static Descriptors.Descriptor thirdDescriptor;
    private static GeneratedMessage.FieldAccessorTable thirdAccessorTable;
    private static Descriptors.Descriptor fourthDescriptor;
    private static GeneratedMessage.FieldAccessorTable fourthAccessorTable;
    private static Descriptors.Descriptor fifthDescriptor;
    private static GeneratedMessage.FieldAccessorTable fifthAccessorTable;

    private VerifierProto() {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getFirstDescriptor() {
        return firstDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getFirstAccessorTable() {
        return firstAccessorTable;
    }

    static Descriptors.Descriptor getSecondDescriptor() {
        return secondDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSecondAccessorTable() {
        return secondAccessorTable;
    }

    static Descriptors.Descriptor getThirdDescriptor() {
        return thirdDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getThirdAccessorTable() {
        return thirdAccessorTable;
    }

    static Descriptors.Descriptor getFourthDescriptor() {
        return fourthDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getFourthAccessorTable() {
        return fourthAccessorTable;
    }

    static Descriptors.Descriptor getFifthDescriptor() {
        return fifthDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getFifthAccessorTable() {
        return fifthAccessorTable;
    }

    private static final FieldDescriptorProto.Label REQUIRED = FieldDescriptorProto.Label.LABEL_REQUIRED;
    private static final FieldDescriptorProto.Label OPTIONAL = FieldDescriptorProto.Label.LABEL_OPTIONAL;
    private static final FieldDescriptorProto.Label REPEATED = FieldDescriptorProto.Label.LABEL_REPEATED;

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Label label,
                                              FieldDescriptorProto.Type type, String typeName) {
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
                .setName(name).setNumber(number).setLabel(label).setType(type);
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field.build();
    }

    private static EnumDescriptorProto enumType(String name, String value) {
        return EnumDescriptorProto.newBuilder().setName(name)
                .addValue(EnumValueDescriptorProto.newBuilder().setName(value).setNumber(1)).build();
    }

    // The accessors are named after the fields in camel case, as protoc names the getters.
    private static GeneratedMessage.FieldAccessorTable accessorTable(Descriptors.Descriptor type) {
        List<Descriptors.FieldDescriptor> fields = type.getFields();
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            StringBuilder name = new StringBuilder();
            boolean upper = true;
            for (char c : fields.get(i).getName().toCharArray()) {
                if (c == '_') {
                    upper = true;
                } else {
                    name.append(upper ? Character.toUpperCase(c) : c);
                    upper = false;
                }
            }
            names[i] = name.toString();
        }
        return new GeneratedMessage.FieldAccessorTable(type, names);
    }

    static {
        FieldDescriptorProto.Type string = FieldDescriptorProto.Type.TYPE_STRING;
        FieldDescriptorProto.Type int64 = FieldDescriptorProto.Type.TYPE_INT64;
        FieldDescriptorProto.Type enumeration = FieldDescriptorProto.Type.TYPE_ENUM;
        FieldDescriptorProto.Type message = FieldDescriptorProto.Type.TYPE_MESSAGE;
        FieldDescriptorProto.Type bool = FieldDescriptorProto.Type.TYPE_BOOL;
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("verifier.proto")
                .addMessageType(DescriptorProto.newBuilder().setName("StringPair")
                        .addField(field("name", 1, REQUIRED, string, null))
                        .addField(field("value", 2, REQUIRED, string, null)))
                .addMessageType(DescriptorProto.newBuilder().setName("EventDocument")
                        .addField(field("name", 1, REQUIRED, string, null))
                        .addField(field("description", 2, REQUIRED, string, null))
                        .addField(field("source", 3, REQUIRED, string, null))
                        .addField(field("doc_type", 4, REQUIRED, enumeration, ".DocType"))
                        .addField(field("category", 5, REQUIRED, string, null))
                        .addField(field("priority", 6, REQUIRED, FieldDescriptorProto.Type.TYPE_INT32, null))
                        .addField(field("metadata", 7, REQUIRED, message, ".StringPair"))
                        .addField(field("timestamp", 8, REQUIRED, int64, null))
                        .addField(field("tags", 9, REPEATED, string, null))
                        .addField(field("flagged", 10, OPTIONAL, bool, null))
                        .addField(field("labels", 11, REPEATED, string, null))
                        .addField(field("attachments", 12, REPEATED, string, null))
                        .addField(field("summary", 13, REQUIRED, string, null))
                        .addField(field("enabled", 14, OPTIONAL, bool, null))
                        .addField(field("sequence", 15, OPTIONAL, int64, null)))
                .addMessageType(DescriptorProto.newBuilder().setName("VerificationHandle")
                        .addField(field("value", 1, REQUIRED, string, null))
                        .addField(field("timestamp", 2, REQUIRED, int64, null)))
                .addMessageType(DescriptorProto.newBuilder().setName("DifferenceRecord")
                        .addField(field("timestamp", 1, OPTIONAL, int64, null))
                        .addField(field("name", 2, OPTIONAL, string, null))
                        .addField(field("missed", 3, OPTIONAL, enumeration, ".Missed"))
                        .addField(field("ids", 4, REPEATED, int64, null)))
                .addMessageType(DescriptorProto.newBuilder().setName("VerificationReport")
                        .addField(field("names", 1, REPEATED, string, null))
                        .addField(field("location", 2, REQUIRED, message, ".EventDocument"))
                        .addField(field("source", 3, REQUIRED, message, ".VerificationHandle"))
                        .addField(field("result", 4, OPTIONAL, enumeration, ".VerificationResult"))
                        .addField(field("details", 5, OPTIONAL, message, ".DifferenceRecord"))
                        .addField(field("message", 6, OPTIONAL, string, null))
                        .addField(field("timestamp", 7, OPTIONAL, int64, null)))
                .addEnumType(enumType("DocType", "event"))
                .addEnumType(enumType("VerificationResult", "matchedRegular"))
                .addEnumType(enumType("Missed", "NONE"))
                .build();
        try {
            fileDescriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new RuntimeException("Failed to build the verifier file descriptor.", e);
        }
        firstDescriptor = fileDescriptor.getMessageTypes().get(0);
        firstAccessorTable = accessorTable(firstDescriptor);
        secondDescriptor = fileDescriptor.getMessageTypes().get(1);
        secondAccessorTable = accessorTable(secondDescriptor);
        thirdDescriptor = fileDescriptor.getMessageTypes().get(2);
        thirdAccessorTable = accessorTable(thirdDescriptor);
        fourthDescriptor = fileDescriptor.getMessageTypes().get(3);
        fourthAccessorTable = accessorTable(fourthDescriptor);
        fifthDescriptor = fileDescriptor.getMessageTypes().get(4);
        fifthAccessorTable = accessorTable(fifthDescriptor);
    }
}
