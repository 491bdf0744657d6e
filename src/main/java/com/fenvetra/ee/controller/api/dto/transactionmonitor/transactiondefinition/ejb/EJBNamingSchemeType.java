package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

public enum EJBNamingSchemeType {
    EJB_NAME,
    SIMPLE_CLASS_NAME,
    BUSINESS_INTERFACE_NAME,
    EJB_NAME_AND_METHOD_NAME,
    EJB_METHOD_NAME,
    FULLY_QUALIFIED_CLASS_NAME;

    /**
     * @return the scheme of that name (case does not matter), or null when there is none
     */
    public static EJBNamingSchemeType getEnumValue(String name) {
        if (name == null) {
            return null;
        }
        for (EJBNamingSchemeType value : values()) {
            if (value.name().equalsIgnoreCase(name.trim())) {
                return value;
            }
        }
        return null;
    }
}
