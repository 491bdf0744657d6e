package com.fenvetra.ee.controller.api.dto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller DTO class that is serialized as a message.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProtoMessage {

    /**
     * @return the file that declares the message, empty for the default one
     */
    String protoFile() default "";

    /**
     * @return true when the class is serialized as a value rather than as a reference
     */
    boolean valueType() default false;
}
