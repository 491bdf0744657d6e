package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.controller.api.dto.EUMInjectionRule;

/** The interceptor of one EUM injection rule from the controller: header or footer, at the method's begin or end, as the rule says. */
public class EumInjectionInterceptor extends EumSettingsBase {
    public EumInjectionInterceptor(EUMInjectionRule rule) {
        super(rule.isInjectHeader(), rule.isExecuteOnMethodBegin());
    }
}
