package appdynamics.pb;

/**
 * Read access shared by the message and its builder. Each get method returns the type's default
 * instance when its has method returns false.
 */
public interface Instrumentation$InstrumentationProbeOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the javaDefinition field is set
     */
    boolean hasJavaDefinition();
    /**
     * @return The javaDefinition
     */
    Instrumentation$InstrumentationProbe$Java getJavaDefinition();
    /**
     * Returns a view of the field that may still be changing when called on a builder.
     */
    Instrumentation$InstrumentationProbe$JavaOrBuilder getJavaDefinitionOrBuilder();

    /**
     * @return Whether the phpDefinition field is set
     */
    boolean hasPhpDefinition();
    /**
     * @return The phpDefinition
     */
    Instrumentation$InstrumentationProbe$PHP getPhpDefinition();
    Instrumentation$InstrumentationProbe$PHPOrBuilder getPhpDefinitionOrBuilder();

    /**
     * @return Whether the nodejsDefinition field is set
     */
    boolean hasNodejsDefinition();
    /**
     * @return The nodejsDefinition
     */
    Instrumentation$InstrumentationProbe$NodeJS getNodejsDefinition();
    Instrumentation$InstrumentationProbe$NodeJSOrBuilder getNodejsDefinitionOrBuilder();
}
