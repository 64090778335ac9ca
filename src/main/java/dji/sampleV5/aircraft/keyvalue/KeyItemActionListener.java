/*
 * Callback that receives a single value of type T through actionChange.
 */
package dji.sampleV5.aircraft.keyvalue;

public interface KeyItemActionListener<T> {
    void actionChange(T value);
}
