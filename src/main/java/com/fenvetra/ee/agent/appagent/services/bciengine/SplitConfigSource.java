package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import org.w3c.dom.Element;

/**
 * The configuration of a match point binding that carries transaction split rules as XML.
 */
public interface SplitConfigSource extends BciConfigurable {

    /**
     * @return the element that holds the split rules, or null if there is none
     */
    Element getElement();
}
