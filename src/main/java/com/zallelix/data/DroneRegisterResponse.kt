/*
 * Carries an id, a serial number and a name, each nullable, so callers must check for null.
 */
package com.zallelix.data

data class DroneRegisterResponse(
    val id: String?,
    val serialNumber: String?,
    val name: String?
)
