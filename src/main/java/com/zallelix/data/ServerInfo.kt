/*
 * Immutable holder of a non-null list of Environment entries, compared by value.
 */
package com.zallelix.data

data class ServerInfo(
    val environments: List<Environment>
)
