/*
 * Declares the read accessors shared by the message and its builder: whether type is present, its
 * text and UTF-8 bytes, and the name-value pairs by index, count or whole list.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TransactionMatchPointConfig$NamingSchemeOrBuilder extends
    MessageOrBuilder {

  boolean hasType();
  String getType();
  ByteString
      getTypeBytes();
  List<Common$NameValuePair> 
      getPropertiesList();
  Common$NameValuePair getProperties(int index);
  int getPropertiesCount();
  List<? extends Common$NameValuePairOrBuilder> 
      getPropertiesOrBuilderList();
  Common$NameValuePairOrBuilder getPropertiesOrBuilder(
      int index);
}
