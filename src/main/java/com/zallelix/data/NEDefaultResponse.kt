/*
 * Holds a reply's ok flag and optional error text.
 */
package com.zallelix.data

data class NEDefaultResponse (
    val ok: Boolean,
    val error: String?) {

    /**
     * ok true with error "timeout" still counts as failure.
     */
    val isSuccessful get() = ok && error.isNullOrBlank()
    /**
     * Never returns null.
     */
    val errorMessage get() = if (error.isNullOrBlank()) "" else error
}
