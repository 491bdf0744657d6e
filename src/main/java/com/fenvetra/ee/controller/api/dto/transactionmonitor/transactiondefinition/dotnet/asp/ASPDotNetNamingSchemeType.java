package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp;

public enum ASPDotNetNamingSchemeType {
    URI,
    ControllerAction;
}
