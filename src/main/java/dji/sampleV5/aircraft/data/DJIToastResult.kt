package dji.sampleV5.aircraft.data

/**
 * A toast request carried by DJIToastUtil's LiveData.
 */
class DJIToastResult
