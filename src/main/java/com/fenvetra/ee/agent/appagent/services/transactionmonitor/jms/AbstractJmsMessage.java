/*
 * Holds one JMS message object and lazily derives its message type, its id and its destination
 * details, keeping each in a field until resetActive clears them so the instance can be reused.
 * The typed property getters pass straight to JmsPropertyHelper with the matching JMSPropertyType,
 * and nothing they return is cached here. Subclasses decide how destination details are found by
 * implementing loadProperties, which getProperties calls only while the cached destination name is
 * still null. toString reads the type and properties through the lazy getters, so printing a
 * message can trigger those lookups.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMessageBase;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;

public abstract class AbstractJmsMessage
    extends TransactionMessageBase
{
  protected MessageType messageType;
  /**
   * The underlying message, set by subclasses; after resetActive it is null until a subclass sets
   * it again, and every loader and property getter below reads it.
   */
  protected Object message;
  protected String messageId;
  /**
   * Created once and never replaced: resetActive clears it in place, and its destination name is
   * the marker getProperties uses to tell whether details were already loaded.
   */
  protected DestinationInfo properties = new DestinationInfo();
  private static final String[] STRINGS;

  static
  {
    String[] strings = new String[3];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    STRINGS = strings;
  }

  @Override
  public void resetActive()
  {
    // Clearing every cached value lets the same instance serve the next message; without this the
    // lazy getters would go on returning the previous message's type, id and destination.
    this.message = null;
    this.messageType = null;
    this.messageId = null;
    this.properties.clear();
  }

  public MessageType getMessageType()
  {
    // Null means not yet loaded; if the helper itself yields null, the lookup is repeated on every
    // call.
    if (this.messageType == null)
      loadMessageType();
    return this.messageType;
  }

  public DestinationInfo getProperties()
  {
    // If loadProperties leaves the destination name null, the next call loads again.
    if (this.properties.getDestinationName() == null)
      loadProperties();
    return this.properties;
  }

  public String getMessageId()
  {
    if (this.messageId == null)
      loadMessageId();
    return this.messageId;
  }

  public boolean hasProperty(String name)
  {
    // Answers through the helper's boolean lookup, not through getBooleanProperty below.
    return JmsPropertyHelper.getBooleanProperty(this.message, name);
  }

  public boolean getBooleanProperty(String name)
  {
    // The cast and unboxing throw if the helper returns null (NullPointerException) or another
    // wrapper type, for example a ClassCastException when an Integer comes back for BOOLEAN; the
    // other primitive getters behave the same way.
    return ((Boolean)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.BOOLEAN, name)).booleanValue();
  }

  public byte getByteProperty(String name)
  {
    return ((Byte)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.BYTE, name)).byteValue();
  }

  public double getDoubleProperty(String name)
  {
    return ((Double)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.DOUBLE, name)).doubleValue();
  }

  public float getFloatProperty(String name)
  {
    return ((Float)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.FLOAT, name)).floatValue();
  }

  public int getIntProperty(String name)
  {
    return ((Integer)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.INT, name)).intValue();
  }

  public long getLongProperty(String name)
  {
    return ((Long)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.LONG, name)).longValue();
  }

  public Object getObjectProperty(String name)
  {
    // The Object and String getters do no unboxing, so a null result is returned instead of
    // throwing.
    return JmsPropertyHelper.getProperty(this.message, JMSPropertyType.OBJECT, name);
  }

  public short getShortProperty(String name)
  {
    return ((Short)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.SHORT, name)).shortValue();
  }

  public String getStringProperty(String name)
  {
    return (String)JmsPropertyHelper.getProperty(this.message, JMSPropertyType.STRING, name);
  }

  /**
   * Must fill the shared properties object; getProperties calls it only while the destination name
   * is null.
   */
  protected abstract void loadProperties();

  private void loadMessageType()
  {
    this.messageType = JmsPropertyHelper.getMessageType(this.message);
  }

  private void loadMessageId() {
    this.messageId = JmsPropertyHelper.getText(this.message);
  }

  @Override
  public String toString()
  {
    boolean flowFlag = AgentState.flowFlag != 0;
    // Built from the lazy getters, so the text shows type and destination, loading them first if
    // needed.
    StringBuilder sb = new StringBuilder();
    sb.append(STRINGS[0]);
    sb.append(STRINGS[2]).append(getMessageType());
    sb.append(STRINGS[1]).append(getProperties().toString());
    sb.append("]");
    sb.append("]");
    String result = sb.toString();
    if (AgentState.flowCounter != 0)
      AgentState.flowFlag = flowFlag ? 0 : 1;
    return result;
  }

  // XOR-decodes a string constant with a repeating five-value key
  private static String decode(String text)
  {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 79;
        break;
      case 1:
        key = 45;
        break;
      case 2:
        key = 115;
        break;
      case 3:
        key = 117;
        break;
      default:
        key = 46;
        break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
