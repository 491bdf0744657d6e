/*
 * Turns a match point configuration DOM element into a TransactionMatchPointConfig that holds an
 * enabled flag, a discovery config and a set of custom match points. parse drives the work.
 * parseDiscoveryConfig reads the discovery child, resolves its naming scheme through the
 * NamingSchemeResolver and collects exclude rules, while parseCustomMatchPoints reads each custom
 * match point. Every rule element is found by the tag name the EngineHandler reports and converted
 * into an IMatchPointRule by that same handler.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import org.w3c.dom.Element;
import com.fenvetra.protocol.ConstantsHolder;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.transactiondefinition.AgentMatchPointDiscoveryConfig;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.DiscoveryResolutionParser;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchPointConfigParser implements ConstantsHolder
{
    private static final Logger    logger = Logger.getLogger(fromXorChars(toXorChars("")));

    /**
     * Tag names, attribute names and log text, unmasked once at class load; the code refers to
     * them only by index.
     */
    private static final String[]  messageKeys = { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars(""))           };
    
    private NamingSchemeResolver   resolver;
    /**
     * Supplies both the rule tag name and the conversion of rule elements into rules.
     */
    private EngineHandler          ruleFactory;
    private Element                element;

    /**
     * No parsing happens here; parse must be called to read the element.
     */
    public MatchPointConfigParser( Element element, EngineHandler ruleFactory, NamingSchemeResolver namingResolver )
    {
        this.element = element;
        this.ruleFactory = ruleFactory;
        this.resolver = namingResolver;
    }

    /**
     * A null element yields a disabled config with no discovery config and no custom points rather
     * than an exception.
     */
    public TransactionMatchPointConfig parse()
    {
        if (element != null)
        {
            if ( logger.isTraceEnabled() )
                logger.trace( messageKeys[21] + XmlWriter.toXmlString( element ) );
            // Boolean.parseBoolean gives true only for the text true in any letter case, so a
            // missing or misspelled attribute means disabled.
            boolean enabled = Boolean.parseBoolean( (String) XmlElementUtil.getAttributes( element ).get( messageKeys[13] ));
            // An IllegalArgumentException from the naming resolver is not caught here and leaves
            // parse.
            MatchPointDiscoveryConfig matchPointDiscoveryConfig = parseDiscoveryConfig( element );
            return new TransactionMatchPointConfig( enabled, matchPointDiscoveryConfig, parseCustomMatchPoints() );
        }
        else
        {   // match points were not included
            logger.debug( messageKeys[20] );
            return new TransactionMatchPointConfig( false, null, null );
        }
    }

    /**
     * Returns null, not an empty set, when the custom match point container is absent, and
     * TransactionMatchPointConfig receives that null.
     */
    private Set<CustomMatchPointDefinition> parseCustomMatchPoints()
    {
        Element elem = XmlElementUtil.getChildElement( element, messageKeys[0] );

        if ( elem != null )
        {
            return parseCustomMatchPointSet( elem );
        }
        else
        {
            return null;
        }
    }

    private MatchPointDiscoveryConfig parseDiscoveryConfig( Element element )
    {
        logger.trace( messageKeys[7] );
        Element discEl = XmlElementUtil.getChildElement( element, messageKeys[8] );

        if ( discEl == null )
        {   // there was no discovery config specified ... therefore we should not be discovering anything
            logger.debug( messageKeys[15] );
            return new AgentMatchPointDiscoveryConfig( false, null, null, logger );
        }
        else
        {   // populate a discovery config
            // Discovery has its own enabled attribute, read separately from the outer enabled flag
            // in parse.
            boolean enabled = Boolean.parseBoolean( (String) XmlElementUtil.getAttributes( discEl ).get( messageKeys[13] ));
            Element namingScheme = XmlElementUtil.getChildElement( discEl, messageKeys[14] );
            // The scheme name both picks the formatter and is recorded in the
            // DiscoveryNamingConfig.
            String schemeName = (String) XmlElementUtil.getAttributes( namingScheme ).get( messageKeys[12] );
            logger.trace( messageKeys[10] + schemeName );
            NameFormatter formatter = resolver.resolve( schemeName );
            MatchPointDiscoveryConfig config = new AgentMatchPointDiscoveryConfig( enabled, formatter, parseExcludeRules( discEl ), logger);
            
            DiscoveryNamingConfig namingConfig = new DiscoveryNamingConfig();
            namingConfig.setNamingSchemeType(schemeName);
            config.setNamingConfig(namingConfig);
            
            // DOM getAttribute returns an empty string for a missing attribute, so the resolution
            // stays unset unless the attribute has text.
            String resolution = discEl.getAttribute(messageKeys[9]);
            if ( resolution != null && !"".equals( resolution ))
            {
                config.setDiscoveryResolution( DiscoveryResolutionParser.parse(resolution) );
            }
            
            // The naming scheme's child values are stored twice: as a map on the discovery config
            // and as name-value pairs on the naming config.
            Map<String, String> properties = XmlElementUtil.childValues( namingScheme, messageKeys[11] );
            config.setNamingSchemeProperties( properties );
            namingConfig.setProperties(NameValuePair.convertMap( properties ));
            
            return config;
        }
    }

    /**
     * A custom match point that throws any Throwable while parsing is logged and left out, and the
     * rest are still read.
     */
    private Set<CustomMatchPointDefinition> parseCustomMatchPointSet( Element parent )
    {
        boolean ddFlag = AgentState.ddFlag;
        List<Element> children = XmlElementUtil.getChildElements( parent, messageKeys[6] );
        Set<CustomMatchPointDefinition> pointSet = new HashSet<CustomMatchPointDefinition>();
        for ( Element matchPoint : children )
        {
            try
            {
                // Definitions that are equal as set members collapse into one entry.
                pointSet.add( parseCustomMatchPoint( matchPoint ) );
            }
            catch ( Throwable ex )
            {
                logger.warn( messageKeys[5], ex );
            }
            // When ddFlag is set the loop stops after the first child, so at most one point is
            // read.
            if ( ddFlag )
            {
                break;
            }
        }
        return pointSet;
    }

    private CustomMatchPointDefinition parseCustomMatchPoint( Element element )
    {
        Map<String, String> atts = XmlElementUtil.getAttributes( element );
        String name             = atts.get( messageKeys[18] );
        // 0 is the fallback passed for the id attribute.
        long id                 = StringUtils.parseLong( atts.get( messageKeys[19] ), 0 );
        // The rule is looked up under the tag name the rule factory reports, so the parser and the
        // factory must agree on it.
        Element ruleElem        = XmlElementUtil.getChildElement( element, ruleFactory.getRuleTagName());
        
        if ( logger.isTraceEnabled())
            logger.trace( messageKeys[16] + XmlWriter.toXmlString(ruleElem));

        IMatchPointRule rule = parseRule( ruleElem );
        if ( logger.isTraceEnabled())
            logger.trace( messageKeys[17] + rule );
        CustomMatchPointDefinition pointDef = new CustomMatchPointDefinition( name, rule );
        pointDef.setId( id );
        return pointDef;
    }

    /**
     * Returns an empty array when the exclusion container is missing; otherwise it builds one rule
     * per exclusion element, in document order.
     */
    private ExcludeRule[] parseExcludeRules( Element element )
    {
        boolean ddFlag = AgentState.ddFlag;
        Element excluded = XmlElementUtil.getChildElement( element, messageKeys[2] );
        if ( excluded == null )
        {   // this is empty
            return new ExcludeRule[0];
        }
        else
        {   // populate the exclude rules
            List<Element> exclusionEls = XmlElementUtil.getChildElements( excluded, messageKeys[4] );
            // Sized to the exclusion count before the loop; if ddFlag stops the loop early, later
            // slots stay null, so three exclusions give one rule followed by two nulls.
            ExcludeRule[] rules = new ExcludeRule[ exclusionEls.size() ];
            int idx = 0;
            
            for ( Element excludeElement : exclusionEls )
            {
                Element ruleElem = XmlElementUtil.getChildElement( excludeElement, ruleFactory.getRuleTagName() );

                if ( logger.isDebugEnabled() )
                    logger.debug( messageKeys[3] + XmlWriter.toXmlString( ruleElem ));

                // Unlike custom match points, a failure while parsing an exclusion is not caught
                // and aborts the whole parse.
                IMatchPointRule rule     = parseRule( ruleElem );
                if ( logger.isDebugEnabled() )
                    logger.debug( messageKeys[1] + rule );
                
                // Each exclude rule is built with a null first argument and carries only the
                // parsed rule.
                rules[idx++] = new ExcludeRule( null, rule );
                if ( ddFlag )
                {
                    break;
                }
            }
            
            return rules;
        }
    }

    private IMatchPointRule parseRule( Element elem )
    {
        return ruleFactory.toRule( elem );
    }
    private static char[] toXorChars( String str )
    {
        char[] work = str.toCharArray();
        
        // Only input shorter than two characters is altered, by XORing its first character with
        // 0x5D.
        if ( work.length < 2 )
        {
            work[0] = (char) ( work[0] ^ 0x5D );
        }
        return work;
    }

    private static String fromXorChars( char[] workStr )
    {
        for ( int index$=0, size$=workStr.length; index$ < size$; index$++ )
        {
            // Each character is XORed with the key character at its position modulo 5; position 6,
            // for instance, uses key character 1.
            workStr[index$] = (char) (workStr[index$] ^ "\u0010\rAX]".charAt(index$%5));
        }
        return new String( workStr ).intern();
    }
}
