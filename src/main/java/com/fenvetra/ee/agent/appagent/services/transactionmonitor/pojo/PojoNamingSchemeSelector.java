/*
 * Maps a naming-scheme string to one of two shared name formatters. It returns the fully-qualified
 * namer only for the FULLY_QUALIFIED_CLASS_NAME scheme and the class namer for everything else.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJONamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJONamingSchemeTypeConverter;

public class PojoNamingSchemeSelector implements NamingSchemeResolver {

    /**
     * Single instances are handed out on every resolve call and shared by all callers; the namers
     * hold no fields, so sharing them carries no per-call state.
     */
    private static FullyQualifiedClassNamer FULLY_QUALIFIED_NAMER = new FullyQualifiedClassNamer();
    private static ClassNamer CLASS_NAMER = new ClassNamer();


    public NameFormatter resolve(String namingScheme)
            throws
            IllegalArgumentException {

        // Any scheme that converts to something other than FULLY_QUALIFIED_CLASS_NAME falls
        // through to CLASS_NAMER; the converter may throw the declared IllegalArgumentException.
        if (POJONamingSchemeTypeConverter.fromString(namingScheme) == POJONamingSchemeType.
                FULLY_QUALIFIED_CLASS_NAME) {
            return FULLY_QUALIFIED_NAMER;
        } else {
            return CLASS_NAMER;
        }

    }
}
