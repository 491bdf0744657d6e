package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

public class EUMFilterUtil
{

  /** Min marker patterns to identify most HTML documents */
  static final char[] DOC_TYPE_BEGIN = decodeToString(toDecodedChars(""))
      .toCharArray();

  static final char[] HTML_BEGIN = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] HTML_END = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] BODY_BEGIN = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] BODY_END = decodeToString(toDecodedChars("")).toCharArray();

  /** Further HTML tag markers */
  static final char[] TABLE_START = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] TABLE_END = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] FORM_START = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] FORM_END = decodeToString(toDecodedChars("")).toCharArray();
  static final char[] INPUT_START = decodeToString(toDecodedChars("")).toCharArray();

  public String docType;
  private static final int NUM_OF_CHARS = 6;
  final char[] charSet = new char[NUM_OF_CHARS];
  final EUMHtmlParser$MyCharBuffer charBuffer = new EUMHtmlParser$MyCharBuffer(this);

  /**flag to indicate that first few lines are being processed*/
  private boolean firstFewLines = true;

  /**Characters sniffed.*/
  private int charsSniffed = 0;

  /**Set to true once an HTML marker has been found*/
  private boolean isHtml;

  private static final String[] docTypePrefixes = new String[] { decodeToString(toDecodedChars("")), 
    decodeToString(toDecodedChars("")) };

  public void sniff(final char[] chars)
  {
    charBuffer.reset(chars, 0, chars.length);
    charsSniffed += chars.length;
    sniff();
  }

  public void sniff(final char[] chars, int offset, int count)
  {
    charBuffer.reset(chars, offset, count);
    charsSniffed += count - offset;
    sniff();

  }

  public void sniff(final CharSequence sequence, int offset, int count)
  {
    charBuffer.reset(sequence, offset, count);
    charsSniffed += count - offset;
    sniff();
  }

  /**
   * Scans the buffered characters in chunks of NUM_OF_CHARS for HTML markers. A doc type is only recorded while
   * firstFewLines holds, which is cleared once a chunk has a letter before any line break.
   */
  private void sniff()
  {
    while (!isHtml)
    {
      if (!charBuffer.hasNextSet())
        return;
      charBuffer.populateNextSet(charSet);

      // lower-case before comparing with the markers
      toCharLowerCase(charSet);
      if (EUMHtmlParserHelper.arrayEquals(HTML_BEGIN, charSet) || EUMHtmlParserHelper.arrayEquals(HTML_END, charSet)
          || EUMHtmlParserHelper.arrayEquals(TABLE_START, charSet) || EUMHtmlParserHelper.arrayEquals(TABLE_END, charSet)
          || EUMHtmlParserHelper.arrayEquals(FORM_START, charSet) || EUMHtmlParserHelper.arrayEquals(FORM_END, charSet)
          || EUMHtmlParserHelper.arrayEquals(INPUT_START, charSet) || EUMHtmlParserHelper.arrayEquals(BODY_BEGIN, charSet)
          || EUMHtmlParserHelper.arrayEquals(BODY_END, charSet))
      {
        setHtml(true);
        return;
      }

      //check for a doc type declaration
      else if (firstFewLines && docType == null && EUMHtmlParserHelper.arrayEquals(charSet, DOC_TYPE_BEGIN))
      {
        final String type = charBuffer.getStringUntilNext('>');

        //the doc type begins with one among known prefixes
        if (type.startsWith(docTypePrefixes[1]) || type.startsWith(docTypePrefixes[0]))
        {
          docType = "" + type;
        }
      }

      else if (firstFewLines)
        for (char c : charSet)
        {
          if (c == '\r' || c == '\n')
            break;
          else if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
          {
            firstFewLines = false;
          }
        }
    }
  }

  private void toCharLowerCase(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      if (chars[i] >= 'A' && chars[i] <= 'Z')
        chars[i] = EUMHtmlParserHelper.toCharLowerCase(chars[i]);
    }

  }

  public boolean isHtml()
  {
    return isHtml;
  }

  public void setHtml(boolean isHtml)
  {
    this.isHtml = isHtml;
  }

  public int getParseLength()
  {
    return charsSniffed;
  }

  private static char[] toDecodedChars(String val)
  {
    char[] buff = val.toCharArray();
    	if(buff.length<2)
    	{
    		buff[0]= (char)(buff[0]^126);
    	}
    	return buff;

  }
  
  // Deobfuscates a string constant with a repeating XOR key
  private static String decodeToString(char[] buff)
  {
    int i=0;		
    while(i<buff.length){
    	switch (i%5) {
	case 0:
		buff[i]=(char)(buff[i]^(char)101);
		break;
	case 1:
		buff[i]=(char)(buff[i]^83);
		break;
	case 2:
		buff[i]=(char)(buff[i]^(char)109);
		break;
	case 3:
		buff[i]=(char)(buff[i]^33);
		break;
	default:
		buff[i]=(char)(buff[i]^126);
		break;
	}
    	i=i+1;
    }
    return new String(buff).intern();
  }
}
