/*
 * Describes a request that carries nothing: no body, not a POST, no content type, no compression
 * and no response handler. Only getProductName returns a value, decoded once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.kernel;

public class NoOpHttpClient
	extends  com.fenvetra.ee.util.httpclient.AbstractHttpClient
{
	private static final String  productName;


	@Override
	public String getProductName () { return  productName; }

	@Override
	public byte[] getRequestBody () { return  null; }

	@Override
	public boolean isPost () { return  false; }

	@Override
	public String getContentType () { return  null; }

	@Override
	public boolean isCompressed () { return  false; }

	@Override
	public Object getResponseHandler () { return  null; }

  static {
    // Each char is XORed in place with 48, 69, 60, 45 or 91 by its index mod 5, so index 3 uses
    // 45. The result is then interned.
    char[] stringArray = "".toCharArray();

    int bufferLength = stringArray.length;

    char[] buffer = stringArray;

    int i = 0;

    while ( bufferLength > i ) {
      char[] buffer1 = buffer;

      int bufferIndex = i;

      char character = buffer1[ bufferIndex ];

      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 48;
          break;
        case 1:
          secretNumber = 69;
          break;
        case 2:
          secretNumber = 60;
          break;
        case 3:
          secretNumber = 45;
          break;
        default:
          secretNumber = 91;
      }

      int obscuredCharacter = character ^ secretNumber;

      char decodedCharacter = (char) obscuredCharacter;

      buffer1[ bufferIndex ] = decodedCharacter;

      ++i;
    }

    productName = new String( buffer ).intern();
  }

}
