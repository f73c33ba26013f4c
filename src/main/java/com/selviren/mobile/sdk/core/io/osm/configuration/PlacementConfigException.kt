/*
 * Wraps a placement configuration error as a throwable whose message is the error's own message.
 */
package com.selviren.mobile.sdk.core.io.osm.configuration

internal class PlacementConfigException(val configError: PlacementConfigError) : Throwable(configError.errorMessage)
