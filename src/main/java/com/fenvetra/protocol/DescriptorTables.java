package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import java.util.List;

/**
 * Builds the field accessor table of a message type for the descriptor holders of this package.
 */
final class DescriptorTables {

    private DescriptorTables() {
    }

    /**
     * The table names each field in the camel case of the generated accessors: "max_count" is
     * reached through getMaxCount(), "value2_id" through getValue2Id().
     */
    static GeneratedMessage.FieldAccessorTable forType(Descriptors.Descriptor type) {
        List<Descriptors.FieldDescriptor> fields = type.getFields();
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            StringBuilder name = new StringBuilder();
            boolean upper = true;
            for (char c : fields.get(i).getName().toCharArray()) {
                if (c == '_') {
                    upper = true;
                } else if (Character.isDigit(c)) {
                    name.append(c);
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
}
