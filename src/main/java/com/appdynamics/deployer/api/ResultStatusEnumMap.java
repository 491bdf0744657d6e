/*
 * Maps a wire number to its Deployer.Result.Status constant by delegating to
 * Status.valueOf(number).
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.Internal;

final class ResultStatusEnumMap implements Internal.EnumLiteMap<Deployer.Result.Status> {
  public Deployer.Result.Status findValueByNumber(int number) {
    return Deployer.Result.Status.valueOf(number);
  }
}
