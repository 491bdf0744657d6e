package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

/**
 * The name a JMS property type has in the accessor methods of a JMS message
 * ({@code get<Name>Property}, and {@code get<Name>} on a map message).
 */
public final class JMSPropertyTypeNames {

    private JMSPropertyTypeNames() {
    }

    public static String nameOf(JMSPropertyType type) {
        switch (type) {
            case BOOLEAN:
                return "Boolean";
            case BYTE:
                return "Byte";
            case CHARACTER:
                return "Char";
            case DOUBLE:
                return "Double";
            case FLOAT:
                return "Float";
            case INT:
                return "Int";
            case LONG:
                return "Long";
            case SHORT:
                return "Short";
            case STRING:
                return "String";
            default:
                return "Object";
        }
    }
}
