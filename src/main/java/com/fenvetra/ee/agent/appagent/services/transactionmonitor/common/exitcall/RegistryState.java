/*
 * Pairs a possibly null ExitCallRegistry3 with a mutable set of pending ids; the registry
 * handlers' handle methods return this pair.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import java.util.HashSet;
import java.util.Set;

public class RegistryState
{
  private final ExitCallRegistry3 registry;
  /**
   * Callers fill this set through getPendingIds, which returns the live field itself.
   */
  private final Set<Long> pendingIds = new HashSet();
  private static final String[] strings;

  public RegistryState(ExitCallRegistry3 registry)
  {
    this.registry = registry;
  }

  public ExitCallRegistry3 getRegistry() {
    return this.registry;
  }

  public Set<Long> getPendingIds() {
    return this.pendingIds;
  }

  @Override
  public String toString()
  {
    // Starts with the prefix at index 2, puts the labels at indexes 0 and 1 before the registry
    // and the pending ids, and closes with a brace; a null registry is written as "null".
    StringBuilder builder = new StringBuilder(strings[2]);
    builder.append(strings[0]).append(this.registry);
    builder.append(strings[1]).append(this.pendingIds);
    builder.append('}');
    return builder.toString();
  }
    static{
        String[] decodedStrings = new String[3];
        char[] arr = "".toCharArray();
        for (int i = 0; i < arr.length; i++) {
            char c = arr[i];
            char kc;
            switch (i % 5) {
                case 0:
                    kc = 0x73;
                    break;
                case 1:
                    kc = 0x0F;
                    break;
                case 2:
                    kc = 0x20;
                    break;
                case 3:
                    kc = 0x63;
                    break;
                default:
                    kc = 0x3E;
            }

            arr[i] = (char)(c ^ kc);
        }
        decodedStrings[0] = new String(arr).intern();
        char[] arr1 = "".toCharArray();
        for (int i = 0; i < arr1.length; i++) {
            char c = arr1[i];
            char kc;
            switch (i % 5) {
                case 0:
                    kc = 0x73;
                    break;
                case 1:
                    kc = 0x0F;
                    break;
                case 2:
                    kc = 0x20;
                    break;
                case 3:
                    kc = 0x63;
                    break;
                default:
                    kc = 0x3E;
            }

            arr1[i] = (char)(c ^ kc);
        }
        decodedStrings[1] = new String(arr1).intern();
        char[] arr2 = "".toCharArray();
        for (int i = 0; i < arr2.length; i++) {
            char c = arr2[i];
            char kc;
            switch (i % 5) {
                case 0:
                    kc = 0x73;
                    break;
                case 1:
                    kc = 0x0F;
                    break;
                case 2:
                    kc = 0x20;
                    break;
                case 3:
                    kc = 0x63;
                    break;
                default:
                    kc = 0x3E;
            }

            arr2[i] = (char)(c ^ kc);
        }
        decodedStrings[2] = new String(arr2).intern();
        strings = decodedStrings;
    }
    }
