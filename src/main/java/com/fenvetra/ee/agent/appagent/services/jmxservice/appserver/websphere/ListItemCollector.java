/*
 * Gathers the text found between LI start and end tags while acting as a Swing HTML parser
 * callback. A start LI tag turns collecting on and an end LI tag turns it off. While collecting is
 * on, handleText adds each text chunk to items. The other callbacks ignore their input.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * HTML parser callback that collects the text inside <li></li> tags.
 */
class ListItemCollector extends HTMLEditorKit.ParserCallback {
    private boolean collecting = false;
    private List<String> items = new ArrayList<String>();

  /**
   * Returns the live list rather than a copy, so later parsing or clearing changes what the caller
   * holds.
   */
  public List<String> getItems() {
    return items;
  }

  private void reset() {
      collecting = false;
      items.clear();
  }

  private void clearItems() {
    collecting = false;
      items.clear();
  }

  @Override
  public void flush() throws BadLocationException {
  }

  @Override
  public void handleText(char[] data, int pos) {
      if (collecting) {
          // One LI can yield several entries when its text is split, for example around a nested
          // bold tag.
          items.add(new String(data));
      }
  }

  @Override
  public void handleComment(char[] data, int pos) {
  }

  @Override
  public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
      if (t == HTML.Tag.LI) {
          collecting = true;
      }
  }

  @Override
  public void handleEndTag(HTML.Tag t, int pos) {
      // Depth is not tracked, so the first LI end tag stops collecting even while an outer LI is
      // still open.
      if (t == HTML.Tag.LI) {
          collecting = false;
      }
  }

  @Override
  public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
  }

  @Override
  public void handleError(String errorMsg, int pos) {
  }

  @Override
  public void handleEndOfLineString(String data) {
  }
}
