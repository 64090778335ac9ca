/*
 * Immutable set of four integer video settings with value equality and copy().
 */
package com.zallelix.data

data class VideoProfile(
    val width: Int,
    val height: Int,
    val frameRate: Int,
    val bitRate: Int
)
