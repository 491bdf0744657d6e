/*
 * Empty type whose only job is to select ServiceCache's package-private constructor.
 */
package com.fenvetra.ee.agent.appagent.services;

class ConstructorMarker
{
}
