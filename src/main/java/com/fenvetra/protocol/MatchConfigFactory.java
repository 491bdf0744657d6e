package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.util.string.StringUtils;

/**
 * Reads a method invocation data gatherer from its XML element: where the data comes from (the invoked
 * object, a parameter by position or the return value) and how it is turned into a value.
 */
public final class MatchConfigFactory
{
    // attribute names of the gatherer element and the separator of its getter chain; hidden in this build
    private static final String GATHERER_TYPE = "", POSITION = "", TRANSFORMER_TYPE = "", GETTER_CHAIN = "",
            GETTER_SEPARATOR = "";

    private MatchConfigFactory()
    {
    }

    /**
     * @return the gatherer the element describes; null when there is no element
     */
    public static MethodInvocationDataGathererConfig createGathererConfig( Element element )
    {
        if ( element == null )
        {
            return null;
        }
        MethodInvocationDataGathererConfig config = new MethodInvocationDataGathererConfig();
        config.setGathererType( element.getAttribute( GATHERER_TYPE ) );
        config.setPosition( StringUtils.parseInt( element.getAttribute( POSITION ), 0 ) );
        config.setObjectDataTransformer( new ObjectDataTransformer( element.getAttribute( TRANSFORMER_TYPE ),
                StringUtils.split( element.getAttribute( GETTER_CHAIN ), GETTER_SEPARATOR ) ) );
        return config;
    }
}
