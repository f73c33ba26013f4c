package com.selviren.mobile.sdk.core.io.osm.configuration

import com.google.gson.annotations.SerializedName

/**
 * Model of the error returned for a placement configuration.
 */
internal data class PlacementConfigError(
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?
)
