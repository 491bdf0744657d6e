package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts;

public enum StrutsActionNamingSchemeType {
    ACTION_CLASS_NAME,
    ACTION_SIMPLE_CLASS_NAME,
    ACTION_SIMPLE_CLASS_AND_METHOD_NAME,
    ACTION_CLASS_NAME_AND_METHOD_NAME,
    ACTION_NAME,
    ACTION_NAME_AND_METHOD_NAME;
}
