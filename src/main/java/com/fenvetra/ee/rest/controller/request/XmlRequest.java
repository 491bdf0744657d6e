package com.fenvetra.ee.rest.controller.request;

import java.util.Map;

/**
 * Takes the elements of a request read from XML, one by one.
 */
public interface XmlRequest {

    /**
     * @param name       the element's name
     * @param text       the element's text
     * @param attributes the element's attributes, by name
     */
    void onElement(String name, String text, Map<String, String> attributes);
}
