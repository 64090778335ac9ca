/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package dji.sampleV5.aircraft.utils.wpml;

/**
 * 自定义异常类，用于处理在WPML操作过程中发生的异常。
 */
public class WPMLException extends Exception{

    /**
     * 构造函数，创建一个新的WPMLException实例。
     *
     * @param message 异常的详细消息。
     */
    public WPMLException(String message) {
        super(message);
    }
}
