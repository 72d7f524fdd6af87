/*
 * Wraps Firebase for three tasks: reading the instance ID token, reading Remote Config values by
 * key, and starting a Remote Config fetch and activate.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import `in`.norvodor.trafficsahayakapp.util.extensions.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FirebaseRepository @Inject constructor(private val remoteConfig: FirebaseRemoteConfig){

    suspend fun getRegistrationId() : String{
        return FirebaseInstanceId.getInstance().instanceId.await().token
    }

    fun getBoolean(key : String) : Boolean {
        // Reads the currently active value, so values fetched by initialize only show up once
        // activation has finished.
        return remoteConfig[key].asBoolean()
    }

    fun getString(key : String) : String {
        return remoteConfig[key].asString()
    }

    suspend fun initialize(){
        // fetchAndActivate only starts a Task, so initialize returns before the fetch completes; a
        // failure is only printed.
        withContext(Dispatchers.IO) {
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                }
                .addOnFailureListener { error ->
                    error.printStackTrace()
                }
        }
    }

}
