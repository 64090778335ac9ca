// Stand-in for the aircraft SDK: its small context, disk, display, JSON and log helpers.
package dji.v5.utils.common

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.io.File

object ContextUtil {
    /** The running application, as the process itself knows it. */
    @JvmStatic
    fun getContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}

object DiskUtil {
    @JvmStatic
    fun getExternalCacheDirPath(context: Context, path: String): String =
        File(context.externalCacheDir ?: context.cacheDir, path).path
}

object DisplayUtil {
    @JvmStatic
    fun pxToSp(context: Context, px: Float) = px / context.resources.displayMetrics.scaledDensity
}

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> toBean(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}

object LogUtils {
    @JvmStatic
    fun getTag(owner: Any): String = owner.javaClass.simpleName

    @JvmStatic
    fun i(tag: String?, vararg messages: Any?) = Log.i(tag, messages.joinToString(" "))

    @JvmStatic
    fun e(tag: String?, vararg messages: Any?) = Log.e(tag, messages.joinToString(" "))
}
