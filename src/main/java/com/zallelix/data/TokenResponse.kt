/*
 * Groups token, appId, uid and channel, and none of the four may be null.
 */
package com.zallelix.data

data class TokenResponse(
    val token: String,
    val appId: String,
    val uid: Long,
    val channel: String
)
