/*
 * Maps each public region constant onto the internal configuration region, which the SDK reads
 * through value.
 */
package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants

/**
 * Enums representing the available regions.
 */
enum class KlarnaOSMRegion(internal val value: ConfigConstants.Region) {
    EU(ConfigConstants.Region.EU),
    NA(ConfigConstants.Region.NA),
    OC(ConfigConstants.Region.OC),
}
