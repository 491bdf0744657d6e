package appdynamics.pb;

/**
 * Tag type of the package-private constructors that the AppAgentMetricRegistration messages,
 * builders and parsers call on each other.
 */
final class AppAgentMetricRegistration$1 {
    private AppAgentMetricRegistration$1() {
    }
}
