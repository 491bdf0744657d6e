package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

/**
 * A binding set that grows one class at a time: each class name handed to {@link #instrument(String)}
 * gets the bindings of this instrumentor, installed as one batch of the engine.
 */
public abstract class ClassInstrumentor extends InstrumentationEngine {

    public ClassInstrumentor(Logger logger, InstrumentationContext context, boolean retransform) {
        super(logger, context, retransform);
    }

    /** Binds this instrumentor's interceptors to the class; true when the class is one it monitors. */
    public abstract boolean instrument(String className);
}
