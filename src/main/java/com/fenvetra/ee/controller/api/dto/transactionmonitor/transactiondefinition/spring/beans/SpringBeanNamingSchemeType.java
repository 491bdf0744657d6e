package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans;

public enum SpringBeanNamingSchemeType {
    BEAN_ID,
    SIMPLE_CLASS_NAME,
    BUSINESS_INTERFACE_NAME,
    BEAN_ID_AND_METHOD_NAME,
    BEAN_METHOD_NAME,
    FULLY_QUALIFIED_CLASS_NAME;

    /**
     * @return the scheme of that name (case does not matter), or null when there is none
     */
    public static SpringBeanNamingSchemeType getEnumValue(String name) {
        if (name == null) {
            return null;
        }
        for (SpringBeanNamingSchemeType value : values()) {
            if (value.name().equalsIgnoreCase(name.trim())) {
                return value;
            }
        }
        return null;
    }
}
