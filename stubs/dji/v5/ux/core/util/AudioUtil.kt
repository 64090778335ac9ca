// Stand-in for the UX library's sound helper.
package dji.v5.ux.core.util

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import kotlin.concurrent.thread

object AudioUtil {
    /** Plays a raw sound once, off the calling thread. */
    @JvmStatic
    fun playSoundInBackground(context: Context, @RawRes soundId: Int) {
        thread {
            MediaPlayer.create(context, soundId)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        }
    }
}
