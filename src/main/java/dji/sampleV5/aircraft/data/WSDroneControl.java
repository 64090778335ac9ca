/*
 * Carries a control message: type and method strings, a micro flag, gimbal yaw, an optional
 * instant pitch, and nested Drone axis values and Camera settings.
 */
package dji.sampleV5.aircraft.data;

public class WSDroneControl {
    public String type;
    public String method;
    public boolean micro;
    public Drone drone;
    public int gimbalYaw;
    public Camera camera;
    /**
     * Boxed, so it stays null when never set, while the primitive fields default to 0.
     */
    public Integer instantPitch;

    /**
     * A non-static inner class, so an instance needs an enclosing WSDroneControl, as in outer.new
     * Drone(); the same holds for Camera.
     */
    public class Drone {
        public float yaw, z, x, y;

    }

    public class Camera {
        /**
         * Boxed like isThermalZoom, so the no-argument constructor leaves both null.
         */
        public Float pitch;
        public int zoom;
        public double instantZoom;
        public int instantPitch;
        public int yaw;
        public Boolean isThermalZoom;

        public Camera() {

        }


        /**
         * Leaves isThermalZoom null; the six-argument form below also sets it.
         */
        public Camera(Float pitch, int zoom, double instantZoom, int instantPitch, int yaw) {
            this.pitch = pitch;
            this.zoom = zoom;
            this.instantZoom = instantZoom;
            this.instantPitch = instantPitch;
            this.yaw = yaw;
        }

        public Camera(Float pitch, int zoom, double instantZoom, int instantPitch, int yaw, Boolean isThermalZoom) {
            this.pitch = pitch;
            this.zoom = zoom;
            this.instantZoom = instantZoom;
            this.instantPitch = instantPitch;
            this.yaw = yaw;
            this.isThermalZoom = isThermalZoom;
        }
    }
}
