/*
 * Keeps a process-wide map from connection objects to keyspace names. associateName records a
 * pairing, and lookupName reads it back, returning EMPTY when the connection is null or has no
 * recorded name. The map is static, so every caller shares the same associations.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra;

import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;

import java.util.EnumSet;
import java.util.Map;

public class KeyspaceAccessor {
    
    /**
     * Built with identity comparisons, so two distinct connection objects stay separate keys even
     * when equals would treat them as the same.
     */
    private static final Map<Object, String> names = new CacheBuilder()
            .withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS))
            .withName(decodeString("".toCharArray()))
            .withDescription(decodeString("".toCharArray()))
            .build();
    
    public static final String EMPTY = "";
    
    /**
     * A later call for the same connection object replaces the keyspace stored by an earlier call.
     */
    public static void associateName(Object connection, String keyspace) {
        names.put(connection, keyspace);
    }

    public static String lookupName(Object connection) {
        // A null connection returns EMPTY before the map is consulted.
        if (connection == null) {
            return EMPTY;
        }
        String name = names.get(connection);
        // A connection with no recorded keyspace also yields EMPTY, so callers receive an empty
        // string in place of null.
        return name == null ? EMPTY : name;
    }

    // XOR-decodes the characters with a rotating five-value key
    private static String decodeString(char[] obfArray)
    {
      for (int i = 0; i < obfArray.length; i++)
      {
        char[] arrayOfChar = obfArray;
        int index = i; arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 
          (char)(i % 5 == 0 ? 71 : i % 5 == 1 ? 39 : i % 5 == 2 ? 80 : 
          i % 5 == 3 ? 58 : 24)));
      }
      return new String(obfArray).intern();
    }

}
