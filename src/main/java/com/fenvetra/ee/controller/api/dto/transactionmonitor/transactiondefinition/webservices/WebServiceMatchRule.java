package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

public class WebServiceMatchRule {
}
