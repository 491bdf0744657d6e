package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

/**
 * Reads the match rules of one kind of entry point from the XML of its match point config: the
 * tag of the rule element, and the rule that such an element describes.
 */
public interface EngineHandler
{
    /**
     * @return the tag name of the match rule elements this handler reads
     */
    String getRuleTagName();

    /**
     * @param element a match rule element of {@link #getRuleTagName()}
     * @return the match rule the element describes
     */
    IMatchPointRule toRule( Element element );
}
