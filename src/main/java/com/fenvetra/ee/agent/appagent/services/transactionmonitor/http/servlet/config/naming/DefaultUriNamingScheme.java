/*
 * Inherits all URI naming behaviour from UriNamingScheme unchanged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

public class DefaultUriNamingScheme extends UriNamingScheme {
}
