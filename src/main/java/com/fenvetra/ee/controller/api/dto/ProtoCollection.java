package com.fenvetra.ee.controller.api.dto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the element type of a collection field of a controller DTO.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoCollection {

    /**
     * @return the simple name of the element type
     */
    String elementType();
}
