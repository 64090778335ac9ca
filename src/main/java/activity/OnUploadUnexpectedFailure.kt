/*
 * Shows a forced toast with the unexpected upload failure message.
 */
package activity

import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.ToastUtils

fun MediaFragment.onUploadUnexpectedFailure() {
    ToastUtils.showToastForced("${getString(R.string.msg_upload_fail_unexpected)}")
}
