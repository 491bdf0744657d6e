package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.runtime.util.XmlElementUtil;

import java.util.List;
import java.util.Map;

/**
 * Reads servlet match rules (URI, HTTP method, host, port, servlet and class name, request
 * parameters, headers, cookies and rule properties) from XML.
 */
public class MatchRuleBuilder extends MatchRuleFactoryBase
{
    @Override
    public String getRuleTagName()
    {
        return ServletMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        ServletMatchRule rule = new ServletMatchRule();
        readCommon( element, rule );
        rule.setUri( readMatch( element, "uri" ) );
        rule.setHttpMethod( readEnum( element, "httpMethod", HTTPMethod.class ) );
        rule.setHost( readMatch( element, "host" ) );
        rule.setPort( readMatch( element, "port" ) );
        rule.setServletName( readMatch( element, "servletName" ) );
        rule.setClassName( readMatch( element, "className" ) );
        rule.setParameters( readParameters( element, "parameters" ) );
        rule.setHeaders( readParameters( element, "headers" ) );

        List<Element> cookieEls = XmlElementUtil.getChildElements( element, "cookies" );
        if ( !cookieEls.isEmpty() )
        {
            CookieMatchData[] cookies = new CookieMatchData[cookieEls.size()];
            for ( int i = 0; i < cookies.length; i++ )
            {
                Element cookieEl = cookieEls.get( i );
                CookieMatchData cookie = new CookieMatchData();
                cookie.setMatchType( readEnum( cookieEl, "matchType", ParameterMatchType.class ) );
                cookie.setName( readMatch( cookieEl, "name" ) );
                cookie.setValue( readMatch( cookieEl, "value" ) );
                cookies[i] = cookie;
            }
            rule.setCookies( cookies );
        }

        Map<String, String> properties = XmlElementUtil.childValues( element, "ruleProperties" );
        if ( !properties.isEmpty() )
        {
            rule.setRuleProperties( NameValuePair.convertMap( properties ) );
        }
        return rule;
    }

    /**
     * @return the parameter (or header) conditions of the child elements with the tag name, or
     *         null if none
     */
    private static HTTPParameterMatchData[] readParameters( Element parent, String tagName )
    {
        List<Element> children = XmlElementUtil.getChildElements( parent, tagName );
        if ( children.isEmpty() )
        {
            return null;
        }
        HTTPParameterMatchData[] parameters = new HTTPParameterMatchData[children.size()];
        for ( int i = 0; i < parameters.length; i++ )
        {
            Element parameterEl = children.get( i );
            HTTPParameterMatchData parameter = new HTTPParameterMatchData();
            parameter.setMatchType( readEnum( parameterEl, "matchType", ParameterMatchType.class ) );
            parameter.setName( readMatch( parameterEl, "name" ) );
            parameter.setValue( readMatch( parameterEl, "value" ) );
            parameters[i] = parameter;
        }
        return parameters;
    }
}
