package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageContentMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessagePropertyMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.PropertyMatchType;
import com.fenvetra.runtime.util.XmlElementUtil;

import java.util.List;

/**
 * Reads JMS message match rules (destination, correlation id, message properties and content)
 * from XML.
 */
public class AbstractRuleType extends MatchRuleFactoryBase
{
    @Override
    public String getRuleTagName()
    {
        return MessageMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        MessageMatchRule rule = new MessageMatchRule();
        readCommon( element, rule );

        Element destinationEl = XmlElementUtil.getChildElement( element, "destination" );
        if ( destinationEl != null )
        {
            MessageDestinationMatchData destination = new MessageDestinationMatchData();
            destination.setDestinationType( readEnum( destinationEl, "destinationType", MessageDestinationType.class ) );
            destination.setDestinationNameData( readMatch( destinationEl, "destinationNameData" ) );
            rule.setDestination( destination );
        }

        rule.setJmsCorrelationID( readMatch( element, "jmsCorrelationID" ) );
        rule.setMessageProperties( readProperties( element, "messageProperties" ) );

        Element contentEl = XmlElementUtil.getChildElement( element, "messageContent" );
        if ( contentEl != null )
        {
            MessageContentMatchData content = new MessageContentMatchData();
            content.setMessageMatchType( readEnum( contentEl, "messageMatchType", MessageType.class ) );
            content.setTextMessageMatchData( readMatch( contentEl, "textMessageMatchData" ) );
            content.setMapMessageMatchData( readProperties( contentEl, "mapMessageMatchData" ) );
            rule.setMessageContent( content );
        }
        return rule;
    }

    /**
     * @return the property conditions of the child elements with the tag name, or null if none
     */
    private static MessagePropertyMatchData[] readProperties( Element parent, String tagName )
    {
        List<Element> children = XmlElementUtil.getChildElements( parent, tagName );
        if ( children.isEmpty() )
        {
            return null;
        }
        MessagePropertyMatchData[] properties = new MessagePropertyMatchData[children.size()];
        for ( int i = 0; i < properties.length; i++ )
        {
            Element propertyEl = children.get( i );
            MessagePropertyMatchData property = new MessagePropertyMatchData();
            property.setName( XmlElementUtil.getAttributeValue( propertyEl, "name" ) );
            property.setType( readEnum( propertyEl, "type", JMSPropertyType.class ) );
            property.setMatchType( readEnum( propertyEl, "matchType", PropertyMatchType.class ) );
            property.setValue( readMatch( propertyEl, "value" ) );
            properties[i] = property;
        }
        return properties;
    }
}
