/*
 * Read-only view implemented by BackendCfg$BackendConfig. For each of its six sub-message fields
 * it offers a presence test, a getter for the message, and a getter for its OrBuilder view.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendConfigOrBuilder extends MessageOrBuilder {
   /**
    * In the implementing message, the get methods still return a value when has is false: the
    * field type's default instance.
    */
   boolean hasPhpDefinition();

   BackendCfg$BackendConfig$PHP getPhpDefinition();

   BackendCfg$BackendConfig$PHPOrBuilder getPhpDefinitionOrBuilder();

   boolean hasNodejsDefinition();

   BackendCfg$BackendConfig$NodeJS getNodejsDefinition();

   BackendCfg$BackendConfig$NodeJSOrBuilder getNodejsDefinitionOrBuilder();

   boolean hasPythonDefinition();

   BackendCfg$BackendConfig$Python getPythonDefinition();

   BackendCfg$BackendConfig$PythonOrBuilder getPythonDefinitionOrBuilder();

   boolean hasNativeSDKDefinition();

   BackendCfg$BackendConfig$NativeSDK getNativeSDKDefinition();

   BackendCfg$BackendConfig$NativeSDKOrBuilder getNativeSDKDefinitionOrBuilder();

   boolean hasNativeDynamicDefinition();

   BackendCfg$BackendConfig$NativeDynamic getNativeDynamicDefinition();

   BackendCfg$BackendConfig$NativeDynamicOrBuilder getNativeDynamicDefinitionOrBuilder();

   boolean hasNativeWebServerDefinition();

   BackendCfg$BackendConfig$NativeWebServer getNativeWebServerDefinition();

   BackendCfg$BackendConfig$NativeWebServerOrBuilder getNativeWebServerDefinitionOrBuilder();
}
