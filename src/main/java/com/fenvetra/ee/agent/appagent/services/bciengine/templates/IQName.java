package com.fenvetra.ee.agent.appagent.services.bciengine.templates;

/**
 * A qualified name of the application's XML library, read directly once its class implements this.
 */
public interface IQName {
    String getLocalPart();
}
