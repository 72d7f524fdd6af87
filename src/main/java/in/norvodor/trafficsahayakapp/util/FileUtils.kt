/*
 * Names a new .mp4 file after the current millisecond time, under the app's external files
 * directory.
 */
package `in`.norvodor.trafficsahayakapp.util

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils {

    suspend fun getVideoFile(context: Context?): File {
        return withContext(Dispatchers.IO) {
            val filename = "${System.currentTimeMillis()}.mp4"
            // Only the path is built here; no file is created on disk.
            File(context?.getExternalFilesDir(null), filename)
        }
    }
}
