/*
 * Read-only view shared by FileMatch and its builder, giving presence plus String and UTF-8 byte
 * access to the file name.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$FileMatchOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasFileName();

  public abstract String getFileName();

  public abstract ByteString getFileNameBytes();
}
