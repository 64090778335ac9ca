/*
 * Caption plus optional image path; equality compares both fields.
 */
package dji.sampleV5.aircraft.data

data class PayloadWidgetItem(var des: String, var imgPath: String?) {
}
