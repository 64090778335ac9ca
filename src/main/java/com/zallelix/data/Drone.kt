package com.zallelix.data

/**
 * Represents a drone.
 *
 * This class contains details about a specific drone, including its serial number.
 *
 * @property id The unique identifier for the drone. This is the drone's ID.
 * @property name The current name of the drone.
 * @property registerAt The registration value of the drone.
 * @property model The model of the drone.
 * @property serialNumber The serial number for the drone.
 */
data class Drone(
    val id: String = "", // drone id
    val name: String = "", // Current name
    val registerAt: String = "", // Registration value
    val model: String = "",
    val serialNumber: String = "",
)
