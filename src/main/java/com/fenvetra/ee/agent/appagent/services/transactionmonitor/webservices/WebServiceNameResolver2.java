/*
 * Abstract base for name formatters in this package; subclasses build a name from an EnabledFlag
 * and a string map.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public abstract class WebServiceNameResolver2 implements NameFormatter {

   public abstract String format(EnabledFlag flag, Map<String, String> map);
}
