/*
 * Holds a width, height and position as package-visible fields, each set once by the constructor.
 */
package dji.sampleV5.aircraft.util.wheel;

public class PopupNumberPickerPosition {

    int width;
    int height;
    int pos;

    public PopupNumberPickerPosition(int width, int height, int pos){
        this.width=width;
        this.height=height;
        this.pos=pos;
    }
}
