/*
 * Restores an array of UnresolvedBackendCallInfo from compressed serialized bytes. decodeCallInfo
 * takes the lengths and bytes from an ExitCallInfo and passes them to decodeCompressed.
 * decodeCompressed inflates them with CompressionCodec and reads one object. Each decoding failure
 * becomes a RuntimeException with the static error message.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.runtime.util.CompressedData;
import com.fenvetra.runtime.util.CompressionCodec;
import com.fenvetra.runtime.util.SnapshotObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;

class UnresolvedCallDecoder
{
  private static final String errorMessage;

  static UnresolvedBackendCallInfo[] decodeCallInfo(ExitCallInfo exitCallInfo)
  {
    return decodeCompressed(exitCallInfo.getOriginalLength(), exitCallInfo.getCompressedLength(), exitCallInfo.getCompressedResolutionInfo());
  }

  static UnresolvedBackendCallInfo[] decodeCompressed(int originalLength, int compressedLength, byte[] bytes)
  {
    CompressedData compressed = new CompressedData(originalLength, compressedLength, bytes);
    try
    {
      byte[] data = CompressionCodec.decompress(compressed);
      ByteArrayInputStream bais = new ByteArrayInputStream(data);
      SnapshotObjectInputStream in = new SnapshotObjectInputStream(bais);
      try
      {
        // A stream holding anything other than that array type throws ClassCastException, which is
        // not caught here.
        return (UnresolvedBackendCallInfo[])(UnresolvedBackendCallInfo[])in.readObject();
      }
      finally
      {
        // Closing in finally releases the stream whether readObject returns or throws.
        in.close();
      }

    }
    catch (DataFormatException e)
    {
      // Only the message is passed on; unlike in MachineResolutionDecoder, the caught exception is
      // not chained as the cause.
      throw new RuntimeException(errorMessage);
    }
    catch (IOException e)
    {
      throw new RuntimeException(errorMessage);
    }
    catch (ClassNotFoundException e)
    {
      throw new RuntimeException(errorMessage);
    }
  }

  /**
   * Builds errorMessage once at class load. Each character is XORed with a key picked by its index
   * modulo 5, and the result is interned.
   */
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    char[] decoded = chars;
    for (int i = 0; length > i; i++)
    {
      char[] target = decoded;
      int index = i;
      char c = target[index];
      int key;
      switch (i % 5)
      {
      default:
        key = 55;
        break;
      case 0:
        key = 4;
        break;
      case 1:
        key = 15;
        break;
      case 2:
        key = 66;
        break;
      case 3:
        key = 11;
      }

      target[index] = (char)(c ^ key);
    }
    errorMessage = new String(decoded).intern();
  }
}
