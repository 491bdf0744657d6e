package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts;

public enum StrutsActionNamingSchemeType {
    ACTION_CLASS_NAME,
    ACTION_SIMPLE_CLASS_NAME,
    ACTION_SIMPLE_CLASS_AND_METHOD_NAME,
    ACTION_CLASS_NAME_AND_METHOD_NAME,
    ACTION_NAME,
    ACTION_NAME_AND_METHOD_NAME;

    /**
     * @return the scheme of that name (case does not matter), or null when there is none
     */
    public static StrutsActionNamingSchemeType getEnumValue(String name) {
        if (name == null) {
            return null;
        }
        for (StrutsActionNamingSchemeType value : values()) {
            if (value.name().equalsIgnoreCase(name.trim())) {
                return value;
            }
        }
        return null;
    }
}
