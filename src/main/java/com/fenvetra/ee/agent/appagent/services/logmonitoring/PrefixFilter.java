/*
 * Filename filter accepting names that begin with a fixed prefix; the directory is ignored.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import java.io.File;
import java.io.FilenameFilter;

class PrefixFilter
  implements FilenameFilter
{
  private String prefix;
  
  PrefixFilter(String prefix)
  {
    this.prefix = prefix;
  }
  
  public boolean accept(File dir, String name) {
    // The match is case-sensitive.
    return name.startsWith(this.prefix);
  }
}
