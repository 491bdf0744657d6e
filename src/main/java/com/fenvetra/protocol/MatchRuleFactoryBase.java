package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchTypeParser;
import com.fenvetra.runtime.util.XmlElementUtil;

import java.util.List;

/**
 * Reads POJO match rules (a class and the methods to match on it) from XML, and holds what the
 * readers of the other entry point types share: the attributes every match rule has, and the
 * string matches written as child elements. Elements and attributes are named after the fields
 * of the match rule they fill.
 */
public class MatchRuleFactoryBase implements EngineHandler
{
    public String getRuleTagName()
    {
        return POJOMatchRule.class.getSimpleName();
    }

    public IMatchPointRule toRule( Element element )
    {
        POJOMatchRule rule = new POJOMatchRule();
        readCommon( element, rule );
        rule.setClassMatch( readMatch( element, "classMatch" ) );
        rule.setExcludes( readMatch( element, "excludes" ) );
        String classType = XmlElementUtil.getAttributeValue( element, "matchClassType" );
        if ( classType != null )
        {
            rule.setMatchClassType( POJOMatchTypeParser.parse( classType ) );
        }
        rule.setMethodMatch( readMatches( element, "methodMatch" ) );
        rule.setDisplayName( XmlElementUtil.getAttributeValue( element, "displayName" ) );
        return rule;
    }

    /**
     * Sets the priority, enabled and excluded state of the rule from the element's attributes;
     * a missing attribute keeps the rule's default.
     *
     * @throws IllegalArgumentException when there is no rule element
     */
    protected static void readCommon( Element element, MatchPointRule rule )
    {
        if ( element == null )
        {
            throw new IllegalArgumentException( "no match rule element" );
        }
        String priority = XmlElementUtil.getAttributeValue( element, "priority" );
        if ( priority != null )
        {
            rule.setPriority( Integer.parseInt( priority.trim() ) );
        }
        String enabled = XmlElementUtil.getAttributeValue( element, "enabled" );
        if ( enabled != null )
        {
            rule.setEnabled( Boolean.parseBoolean( enabled.trim() ) );
        }
        String excluded = XmlElementUtil.getAttributeValue( element, "excluded" );
        if ( excluded != null )
        {
            rule.setExcluded( Boolean.parseBoolean( excluded.trim() ) );
        }
    }

    /**
     * @return the string match of the first child element with the tag name, or null if none
     */
    protected static StringMatch readMatch( Element parent, String tagName )
    {
        Element child = XmlElementUtil.getChildElement( parent, tagName );
        return child == null ? null : StringMatchReader.parseMatch( child );
    }

    /**
     * @return the string matches of the child elements with the tag name, or null if none
     */
    protected static StringMatch[] readMatches( Element parent, String tagName )
    {
        List<Element> children = XmlElementUtil.getChildElements( parent, tagName );
        if ( children.isEmpty() )
        {
            return null;
        }
        StringMatch[] matches = new StringMatch[children.size()];
        for ( int i = 0; i < matches.length; i++ )
        {
            matches[i] = StringMatchReader.parseMatch( children.get( i ) );
        }
        return matches;
    }

    /**
     * @return the constant named by the attribute (case does not matter), or null if the
     *         attribute is missing
     */
    protected static <E extends Enum<E>> E readEnum( Element element, String attributeName, Class<E> type )
    {
        String value = XmlElementUtil.getAttributeValue( element, attributeName );
        return value == null ? null : Enum.valueOf( type, value.trim().toUpperCase() );
    }
}
