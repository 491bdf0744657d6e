/*
 * Read-only view of an HTTP match rule, shared by the message and its builder. It has four
 * optional single fields: method and the uri, host and port conditions. It also has four repeated
 * lists: params, cookies and headers of KeyValueMatch, and properties of NameValuePair. Each list
 * can be read whole, by index, by count, or through OrBuilder views.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder extends MessageOrBuilder
{
  /**
   * Lets callers tell whether method was set before relying on getMethod.
   */
  public abstract boolean hasMethod();

  public abstract TransactionMatchPointConfig$HTTPMethod getMethod();

  public abstract boolean hasUri();

  public abstract Common$StringMatchCondition getUri();

  /**
   * OrBuilder forms give read access without having to build the sub-message.
   */
  public abstract Common$StringMatchConditionOrBuilder getUriOrBuilder();

  public abstract boolean hasHost();

  public abstract Common$StringMatchCondition getHost();

  public abstract Common$StringMatchConditionOrBuilder getHostOrBuilder();

  public abstract boolean hasPort();

  public abstract Common$StringMatchCondition getPort();

  public abstract Common$StringMatchConditionOrBuilder getPortOrBuilder();

  public abstract List<TransactionMatchPointConfig$KeyValueMatch> getParamsList();

  /**
   * Index must lie between 0 and getParamsCount() - 1; the same range rule holds for the cookies,
   * headers and properties lookups.
   */
  public abstract TransactionMatchPointConfig$KeyValueMatch getParams(int index);

  public abstract int getParamsCount();

  public abstract List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getParamsOrBuilderList();

  public abstract TransactionMatchPointConfig$KeyValueMatchOrBuilder getParamsOrBuilder(int index);

  public abstract List<TransactionMatchPointConfig$KeyValueMatch> getCookiesList();

  public abstract TransactionMatchPointConfig$KeyValueMatch getCookies(int index);

  public abstract int getCookiesCount();

  public abstract List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getCookiesOrBuilderList();

  public abstract TransactionMatchPointConfig$KeyValueMatchOrBuilder getCookiesOrBuilder(int index);

  public abstract List<TransactionMatchPointConfig$KeyValueMatch> getHeadersList();

  public abstract TransactionMatchPointConfig$KeyValueMatch getHeaders(int index);

  public abstract int getHeadersCount();

  public abstract List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getHeadersOrBuilderList();

  public abstract TransactionMatchPointConfig$KeyValueMatchOrBuilder getHeadersOrBuilder(int index);

  /**
   * Properties hold NameValuePair entries, not KeyValueMatch like the three lists above.
   */
  public abstract List<Common$NameValuePair> getPropertiesList();

  public abstract Common$NameValuePair getProperties(int index);

  public abstract int getPropertiesCount();

  public abstract List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList();

  public abstract Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index);
}
