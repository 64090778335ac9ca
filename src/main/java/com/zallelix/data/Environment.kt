/*
 * Holds one named environment's integer range, recommended values and three service URLs, all
 * defaulted.
 */
package com.zallelix.data

data class Environment(
    val name: String = "",
    val minimum: Int = 0,
    val maximum: Int = Int.MAX_VALUE,
    val recommended: List<Int> = ArrayList(),
    val apiUrl: String = "",
    val appUrl: String = "",
    val controlUrl: String = ""
)
