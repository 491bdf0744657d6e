package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms;

public enum DotNetJMSNamingSchemeType {
    DESTINATION_NAME;
}
