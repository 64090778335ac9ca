/*
 * Enumerates press kinds and directions, each mapped by an exhaustive when to a readable label.
 */
package dji.sampleV5.aircraft.data

enum class PressType {
    SINGLE, DOUBLE, PRESS, UP, DOWN, LEFT, RIGHT;

    fun displayName(): String = when (this) {
        SINGLE -> "Single Press"
        DOUBLE -> "Double Press"
        PRESS -> "Press"
        UP -> "Up"
        DOWN -> "Down"
        LEFT -> "Left"
        RIGHT -> "Right"
    }
}
