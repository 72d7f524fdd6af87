/*
 * Gathers the user-account operations behind one injected class. The profile is exposed as a
 * NetworkBoundResource flow backed by ProfileDao and refreshed from ApiService on every
 * collection. Login, device registration, version and location checks, logout and feedback return
 * the service's responses unchanged. Session state such as the logged-in and blocked flags, user
 * id, tokens, referral code and app version lives in PreferenceStorage, reached through thin
 * getters and setters, several of which exist under two names.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import `in`.norvodor.trafficsahayakapp.data.NetworkBoundResource
import `in`.norvodor.trafficsahayakapp.data.local.dao.ProfileDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity
import `in`.norvodor.trafficsahayakapp.data.mappers.ProfileMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.CheckLocationRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.Feedback
import `in`.norvodor.trafficsahayakapp.data.network.model.LoginRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.LogoutRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.Profile
import `in`.norvodor.trafficsahayakapp.data.network.model.RegisterDeviceRequest
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val webService: ApiService,
    private val profileDao: ProfileDao,
    private val mapper: ProfileMapper,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * Unlike fetchProfile, this caches the result: each network profile is mapped and written to
     * ProfileDao, the flow reads back from the DAO, and upstream work is switched to
     * Dispatchers.IO.
     */
    fun observeProfile(): Flow<Resource<ProfileEntity?>> =
        object : NetworkBoundResource<ProfileEntity?, ApiWrapper<Profile>>() {
            override suspend fun saveNetworkResult(response: ApiWrapper<Profile>) {
                val profileEntity = mapper.map(response.data)
                profileDao.insertProfile(profileEntity)
            }

            override fun shouldFetch(data: ProfileEntity?): Boolean {
                // Always true, so every collection asks the network for a fresh profile whether or
                // not a cached one exists.
                return true
            }

            override fun loadFromDb(): Flow<ProfileEntity?> {
                return profileDao.getProfile()
            }

            override suspend fun fetchFromNetwork() = webService.getProfile()
        }.asFlow().flowOn(Dispatchers.IO)

    /*
     * Each member reads or writes the preference its name says: the auth token is the token that
     * AuthInterceptor sends, and the logged-in and blocked flags are kept apart.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        preferenceStorage.loggedIn = loggedIn
    }

    fun isLoggedIn(): Boolean {
        return preferenceStorage.loggedIn
    }

    fun isFirstRun(): Boolean {
        return preferenceStorage.firstRun
    }

    fun setBlocked(blocked: Boolean) {
        preferenceStorage.isBlocked = blocked
    }

    fun isBlocked(): Boolean {
        return preferenceStorage.isBlocked
    }

    fun setUserName(userName: String?) {
        preferenceStorage.userName = userName
    }

    fun setUserId(userId: String) {
        // toInt throws NumberFormatException for non-numeric input: "42" is stored as 42, while
        // "abc" throws before anything is written.
        preferenceStorage.userId = userId.toInt()
    }

    fun getUserId(): Int {
        return preferenceStorage.userId
    }

    fun setAuthToken(authToken: String?) {
        preferenceStorage.token = authToken
    }

    fun setFolderName(folderName: String?) {
        preferenceStorage.folderName = folderName
    }

    /**
     * Before the first login this is the referrer's code from the install referrer; login then
     * stores the user's own code, which the user's referral links carry.
     */
    fun setReferralCode(referralCode: String?) {
        preferenceStorage.referralCode = referralCode
    }

    fun getReferralCode(): String? {
        return preferenceStorage.referralCode
    }

    fun setDeviceToken(deviceToken: String?) {
        preferenceStorage.deviceToken = deviceToken
    }

    fun getDeviceId(): String? {
        return preferenceStorage.deviceId
    }

    fun getAuthToken(): String? {
        return preferenceStorage.token
    }

    fun getSavedAppVersion(): Int {
        return preferenceStorage.appVersion
    }

    fun setAppVersion(appVersion: Int) {
        preferenceStorage.appVersion = appVersion
    }

    fun setNotificationsEnabled(notificationsEnabled: Boolean) {
        preferenceStorage.notificationsEnabled = notificationsEnabled
    }

    /**
     * These four are aliases that only delegate to the matching setter, so both names write the
     * same preference.
     */
    fun saveUserName(userName: String?) = setUserName(userName)

    fun saveAuthToken(authToken: String?) = setAuthToken(authToken)

    fun saveDeviceToken(deviceToken: String?) = setDeviceToken(deviceToken)

    fun setIsLoggedIn(loggedIn: Boolean) = setLoggedIn(loggedIn)

    fun setUserTheme(theme: String) {
        preferenceStorage.theme = theme
    }

    suspend fun login(loginRequest: LoginRequest) = webService.login(loginRequest)

    suspend fun registerDeviceForPush(registerDeviceRequest: RegisterDeviceRequest) =
        webService.registerDevice(registerDeviceRequest)

    /**
     * Same call as registerDeviceForPush, which goes to ApiService.registerDevice;
     * registerDeviceAgain uses a separate endpoint.
     */
    suspend fun registerDevice(registerDeviceRequest: RegisterDeviceRequest) =
        registerDeviceForPush(registerDeviceRequest)

    suspend fun registerDeviceAgain(registerDeviceRequest: RegisterDeviceRequest) =
        webService.registerDeviceAgain(registerDeviceRequest)

    /**
     * The argument is a fixed literal, not the value kept by getSavedAppVersion or setAppVersion.
     */
    suspend fun checkVersion() = webService.checkVersion(58)

    suspend fun checkLocation(checkLocationRequest: CheckLocationRequest) =
        webService.checkLocation(checkLocationRequest)

    /**
     * Returns the raw response without touching ProfileDao; only observeProfile writes the fetched
     * profile to the cache.
     */
    suspend fun fetchProfile() = webService.getProfile()

    /**
     * Empties only the cached profile row; login flags, tokens and other preferences are left as
     * they are.
     */
    suspend fun clearProfile() {
        profileDao.clearProfile()
    }

    /**
     * Only sends the request; local state such as the logged-in flag or the profile cache is not
     * changed here.
     */
    suspend fun logout(logoutRequest: LogoutRequest) = webService.logout(logoutRequest)

    suspend fun submitFeedback(feedback: Feedback) = webService.sendFeedback(feedback)
}
