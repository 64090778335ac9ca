/*
 * Pairs two required strings named HTTPS and WSS, neither of which has a default.
 */
package com.zallelix.data

data class EndPoints (
    val HTTPS: String,
    val WSS: String,
)
