package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Holds config objects of a generic type together with a timestamp.
 */
public class LatestConfigChangeInfo<T> implements SingularitySerializable
{
  @SerialVersionMarker
  private static final long serialVersionUID = 1;

  /**
   * The timestamp of the config objects
   */
  private long timestamp;

  /**
   * The config objects, typed by the generic class
   */
  private T configObjects;

  /**
   * Construct an instance of {@link LatestConfigChangeInfo}.
   * 
   * @param timestamp
   *          {@link #timestamp}
   * @param configObjects
   *          {@link #configObjects}
   */
  public LatestConfigChangeInfo(long timestamp, T configObjects)
  {
    super();
    this.timestamp = timestamp;
    this.configObjects = configObjects;
  }

  /**
   * Getter for timestamp;
   * 
   * @return the timestamp of the config objects
   */
  public long getTimestamp()
  {
    return timestamp;
  }

  /**
   * Setter for timestamp.
   * 
   * @param timestamp
   *          the timestamp of the config objects
   */
  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }

  /**
   * Setter for configObjects.
   * 
   * @param configObjects
   *          the config objects
   */
  public void setConfigObjects(T configObjects)
  {
    this.configObjects = configObjects;
  }
  /**
   * getter for configObjects;
   * 
   * @return the config objects
   */
  public T getConfigObjects()
  {
    return configObjects;
  }
  
  
}
