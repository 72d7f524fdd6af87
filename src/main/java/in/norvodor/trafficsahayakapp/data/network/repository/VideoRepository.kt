/*
 * Wraps the saved-video DAO, Firebase storage and the API service in one injected class. DAO reads
 * are exposed as flows, and writes and deletes are suspend calls passed straight through. An
 * upload goes to a storage path built from the preference folder name and the file's last path
 * segment, and reports state plus a 0–100 percentage through one callback.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageReference
import `in`.norvodor.trafficsahayakapp.data.local.dao.SavedVideoDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject

class VideoRepository @Inject constructor(
    private val webService: ApiService,
    private val savedVideoDao: SavedVideoDao,
    private val storageReference: StorageReference,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * Both flows are obtained from the DAO once, at construction, and shared by every collector;
     * the second flow comes from the DAO's archived query.
     */
    val savedVideosFlow: Flow<List<SavedVideoEntity>> = savedVideoDao.getSavedVideos()
    val allSavedVideosFlow: Flow<List<SavedVideoEntity>> = savedVideoDao.getArchivedSavedVideos()

    suspend fun saveVideo(video: SavedVideoEntity) {
        savedVideoDao.insertSavedVideo(video)
    }

    suspend fun removeSavedVideo(video: SavedVideoEntity) {
        savedVideoDao.deleteSavedVideo(video)
    }

    suspend fun deleteSavedVideo(id: String) {
        savedVideoDao.deleteSavedVideoById(id)
    }

    /**
     * The listener may be null, in which case nothing is reported. Otherwise it gets loading with
     * a percentage on each progress event, success with the download URI and 100, or error with
     * the exception text and 0.
     */
    fun uploadVideo(uri: Uri, listener: ((Resource<Uri?>, progress: Int) -> Unit)?) {
        FirebaseAuth.getInstance().signInAnonymously()

        val videoRef =
            storageReference.child("videos/" + preferenceStorage.folderName + "/" + uri.lastPathSegment)

        val uploadTask = videoRef.putFile(uri)
        uploadTask.addOnProgressListener {
            var progress = 0
            if (it.totalByteCount > 0)
                // Multiplying before dividing keeps the Long math from flooring to zero: for
                // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                progress = (100 * it.bytesTransferred / it.totalByteCount).toInt()

            listener?.invoke(Resource.loading(null), progress)
        }

        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                // Rethrowing makes the chained task fail, so the failure listener runs and no
                // download URL is requested.
                throw task.exception!!
            }

            // Continue with the task to get the download URL
            videoRef.downloadUrl
        }.addOnSuccessListener { downloadUri ->
            listener?.invoke(Resource.success(downloadUri), 100)
        }.addOnFailureListener {
            listener?.invoke(Resource.error("$it", null), 0)
        }
    }

    suspend fun reportViolation(violation: VideoViolation): ApiResponse<ApiWrapper<String>> {
        return webService.reportViolation(violation)
    }

    suspend fun clearSavedVideos() {
        savedVideoDao.clearSavedVideos()
    }

    suspend fun deleteLocalVideo(path: String) {
        // The string must parse to a Uri that has a path, or this throws; a file that is already
        // gone is skipped.
        val file = File(Uri.parse(path).path!!)
        withContext(Dispatchers.IO) {
            if (file.exists()) file.delete()
        }
    }
}
