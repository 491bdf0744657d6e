/*
 * Walks a character source, either a CharSequence or a char array, through a sliding six-character
 * window for an HTML scanner. A reset call chooses the source and its bounds. Each hasNextSet
 * check followed by populateNextSet copies the window and moves it forward one position, and
 * getStringUntilNext copies text out from the current position.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

public class EUMHtmlParser$MyCharBuffer {
    int currentIndex, end;
    CharSequence s;
    final EUMFilterUtil filterUtil;
    char[] c;

    public EUMHtmlParser$MyCharBuffer(EUMFilterUtil filterUtil) {
        this.filterUtil = filterUtil;
        currentIndex = end = 0;
    }

    public void reset(CharSequence s, int offset, int length) {
        this.currentIndex = offset;
        // The length argument is stored as the exclusive end index that hasNextSet and
        // getStringUntilNext compare against currentIndex directly.
        this.end = length;
        this.s = s;
        this.c = null;
    }

    public void reset(char[] c, int offset, int length) {
        this.currentIndex = offset;
        this.end = length;
        this.c = c;
        this.s = null;
    }

    public boolean populateNextSet(char[] chars) {
        boolean b = false;
        if (s != null) {
            for (int i = 0; i < 6; i++) {
                chars[i] = s.charAt(currentIndex + i);
            }
            b = true;
        } else if (c != null) {
            for (int i = 0; i < 6; i++) {
                chars[i] = c[currentIndex + i];
            }
            b = true;
        }
        if (b) {
            currentIndex++;
        }
        return b;
    }

    public boolean hasNextSet() {
        // True while a full six-character window still fits: with end 10, currentIndex 4 passes
        // because 9 < 10, while currentIndex 5 fails.
        return (currentIndex + 5) < this.end;
    }

    public String getStringUntilNext(char next) {
        final StringBuilder s = new StringBuilder();
        for (int i = currentIndex; i < end; i++) {
            final char c = this.s != null ? this.s.charAt(i) : this.c[i];
            s.append(c);
            // The terminating character is appended before the loop stops, so the result includes
            // it; if it never appears, everything up to end is returned.
            if (c == next) {
                break;
            }
        }
        return s.toString();
    }
}
