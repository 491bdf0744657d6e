package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder; has-methods report presence, while getters
 * return a default instance when the field is absent.
 */
public interface BackendCfg$BackendMatchRule$CacheOrBuilder extends
    MessageOrBuilder {

  // optional StringMatchCondition serverPool = 1;
  /**
   * <code>optional StringMatchCondition serverPool = 1;</code>
   */
  boolean hasServerPool();
  /**
   * <code>optional StringMatchCondition serverPool = 1;</code>
   */
  Common$StringMatchCondition getServerPool();
  /**
   * <code>optional StringMatchCondition serverPool = 1;</code>
   */
  Common$StringMatchConditionOrBuilder getServerPoolOrBuilder();

  // optional StringMatchCondition vendor = 2;
  /**
   * <code>optional StringMatchCondition vendor = 2;</code>
   */
  boolean hasVendor();
  /**
   * <code>optional StringMatchCondition vendor = 2;</code>
   */
  Common$StringMatchCondition getVendor();
  /**
   * <code>optional StringMatchCondition vendor = 2;</code>
   */
  Common$StringMatchConditionOrBuilder getVendorOrBuilder();
}
