package com.fenvetra.ee.agent.appagent.kernel.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ConfigListener {

    /**
     * Topic to listen to, if not specified the method name will be used.
     *
     * @return topic.
     */
    String topic() default "";

    /**
     * Fallback value if {@link ValueConverter} cannot parse value.
     *
     * @return fallback value in plain text.
     **/
    String group() default "";

    /**
     * Specific converter.
     *
     *
     * @return конвертер.
     */
    Class<? extends ValueConverter> converterType() default ValueConverter.class;

    String eventKey();
}
