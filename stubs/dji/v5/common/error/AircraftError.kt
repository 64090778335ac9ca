// Stand-in for the aircraft SDK: the error the stand-in answers when the aircraft's state forbids a call.
package dji.v5.common.error

class AircraftError(private val text: String) : IDJIError {
    override fun errorType() = ErrorType.AIRCRAFT
    override fun errorCode() = text
    override fun innerCode() = text
    override fun hint() = text
    override fun description() = text
    override fun toString() = text
}
