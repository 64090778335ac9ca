/*
 * Pairs an action type string with an optional integer parameter.
 */
package com.zallelix.data

data class MissionAction(
    val actionType: String,
    val actionParam: Int?
)
