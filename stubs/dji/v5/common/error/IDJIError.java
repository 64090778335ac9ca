// Stand-in for the aircraft SDK: an error the aircraft answers with.
package dji.v5.common.error;

public interface IDJIError {
    ErrorType errorType();

    String errorCode();

    String innerCode();

    String hint();

    String description();
}
