package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * A snapshot's SQL from a PHP agent's OCI call, with its named bind parameters put in as quoted values
 * (as the proxy's snapshot converter does when raw SQL capture is on).
 */
public class OracleSqlDenormalizerTest {

    private static Map<String, String> params(String... nameValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < nameValues.length; i += 2) {
            map.put(nameValues[i], nameValues[i + 1]);
        }
        return map;
    }

    @Test
    public void namedParametersAreReplacedByTheirValues() {
        assertEquals("select * from emp where id = '7' and name = 'bob'",
                OracleSqlDenormalizer.denormalize("select * from emp where id = :id and name = :nm",
                        params(":id", "7", ":nm", "bob")));
    }

    @Test
    public void literalsAndQuotedNames() {
        // a parameter-like text inside a string literal (also one with a doubled quote) stays as it is
        assertEquals("select ':id', 'it''s :id' from dual where x = '1'",
                OracleSqlDenormalizer.denormalize("select ':id', 'it''s :id' from dual where x = :id", params(":id", "1")));
        // a quoted parameter name ends at its closing quote
        assertEquals("update t set a = 'v'",
                OracleSqlDenormalizer.denormalize("update t set a = :\"A b\"", params(":\"A b\"", "v")));
        assertEquals("", OracleSqlDenormalizer.denormalize("", params()));
    }
}
