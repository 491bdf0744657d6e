package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.runtime.util.XmlElementUtil;

/**
 * Reads a string match from a match element and writes one as a single attribute value. The
 * element's attributes are named after the fields of StringMatch: matchType (a StringMatchType
 * name, any case), matchPattern (for an "in list" match, the comma separated values) and inverse.
 */
public final class StringMatchReader
{
    private StringMatchReader()
    {
    }

    /**
     * @return the string match the element's attributes describe
     * @throws IllegalArgumentException when the element has no match type or an unknown one
     */
    public static StringMatch parseMatch( Element element )
    {
        String matchType = XmlElementUtil.getAttributeValue( element, "matchType" );
        if ( matchType == null )
        {
            throw new IllegalArgumentException( "no matchType on match element " + element.getTagName() );
        }
        StringMatch match = new StringMatch( matchType, XmlElementUtil.getAttributeValue( element, "matchPattern" ) );
        String inverse = XmlElementUtil.getAttributeValue( element, "inverse" );
        if ( inverse != null )
        {
            match.setInverse( Boolean.parseBoolean( inverse.trim() ) );
        }
        return match;
    }

    /**
     * @return the match as one attribute value: its type and pattern, led by "!" when inverse
     */
    public static String toAttributes( StringMatch match )
    {
        return match.toString();
    }
}
