/*
 * Maps a protobuf wire number to its RestAPI.AffectedEntityType constant by delegating to that
 * enum's valueOf.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class AffectedEntityTypeEnumMap
	  implements Internal.EnumLiteMap<RestAPI.AffectedEntityType> {
	  public RestAPI.AffectedEntityType findValueByNumber(int number) {
	    return RestAPI.AffectedEntityType.valueOf(number);
	  }
}
