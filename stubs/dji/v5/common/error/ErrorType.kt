// Stand-in for the aircraft SDK: the kind of an IDJIError.
package dji.v5.common.error

enum class ErrorType { AIRCRAFT }
