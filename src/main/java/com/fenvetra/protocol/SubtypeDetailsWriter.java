package com.fenvetra.protocol;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.runtime.util.XmlWriter;

/**
 * Writes what one type of match point rule adds to the XML element of a match rule.
 */
public interface SubtypeDetailsWriter
{
    /**
     * @return the name of the rule type this writer handles
     */
    String getTypeName();

    /**
     * Adds the type's own details of the rule to its match rule element.
     *
     * @return the match rule element
     */
    Element appendSubtypeDetails( XmlWriter w, Element matchRule, IMatchPointRule r )
        throws ParserConfigurationException;
}
