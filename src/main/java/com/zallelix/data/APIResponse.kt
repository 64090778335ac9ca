/*
 * Holds one nullable ok flag, so a missing value stays distinct from false.
 */
package com.zallelix.data

data class APIResponse(
    val ok: Boolean?
)
