package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Applies a list of class name patterns (a service property, one comma separated value) to the
 * engine: classes whose names start with one of them may be instrumented although their packages
 * are left alone by default.
 */
public class PatternConfigurer
{
    private static final Logger log = Logger.getLogger(PatternConfigurer.class);

    public static void applyConfig(InstrumentationContext bciEngine, List<String> patterns)
    {
        if (bciEngine == null || patterns == null)
        {
            return;
        }
        for (String pattern : patterns)
        {
            String prefix = pattern.trim();
            if (prefix.length() == 0)
            {
                continue;
            }
            bciEngine.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, prefix)));
            if (log.isDebugEnabled())
            {
                log.debug("Classes starting with " + prefix + " may be instrumented");
            }
        }
    }
}
