package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;

public class WebServiceMatchRule extends MatchPointRule {
}
