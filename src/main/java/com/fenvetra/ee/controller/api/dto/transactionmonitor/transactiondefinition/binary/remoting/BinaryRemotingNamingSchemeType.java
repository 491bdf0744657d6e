package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting;

public enum BinaryRemotingNamingSchemeType {
    SIMPLE_CLASS_NAME_AND_METHOD_NAME;
}
