/*
 * Decides where the app goes after the splash and publishes that through result, starting the
 * check as soon as the view model is created. It asks the repository for a version check: a
 * required update wins over everything, otherwise the presence of a stored auth token picks login
 * or main. A failed check becomes an error whose message is replaced with a fixed offline text
 * whenever the network checker reports no connection. It also reads a remote boolean flag into a
 * private live value.
 */
package `in`.norvodor.trafficsahayakapp.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.api.ApiEmptyResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.launch

class SplashViewModel(
    val repository: UserRepository,
    private val networkUtils: NetworkChecker,
    firebaseRepository: FirebaseRepository
) : ViewModel() {

    /**
     * Written only here and exposed read-only as result, so the activity can observe but not
     * change it.
     */
    private val mutableResult = MutableLiveData<Resource<NextScreen>>()
    val result: LiveData<Resource<NextScreen>> = mutableResult

    private val showWinnerDialog = MutableLiveData<Boolean>()

    init {
        // Public, so calling it again repeats the check and posts a fresh result to the same
        // observers.
        checkUpdate()
        showWinnerDialog.value = firebaseRepository.getBoolean("show_winner_dialog")
    }

    fun checkUpdate(){
        viewModelScope.launch {
            val response = repository.checkVersion()
            when(response){
                is ApiSuccessResponse -> {
                    // The update check comes first, so an outdated app never reaches login or main
                    // even with a valid token.
                    if(response.body.data.shouldUpdate){
                        mutableResult.value = Resource.success(NextScreen.UPDATE)
                    }else{
                        // A null auth token sends the user to login; any stored token goes straight
                        // to main.
                        if(repository.getAuthToken() == null){
                            mutableResult.value = Resource.success(NextScreen.LOGIN)
                        }else{
                            mutableResult.value = Resource.success(NextScreen.MAIN)
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // Connectivity is checked only after the request has failed, so any failure
                    // while offline shows the offline text instead of the server's message.
                    if(!networkUtils.isOnline()){
                        mutableResult.value = Resource.error("No Internet connection", null)
                    }else{
                        mutableResult.value = Resource.error(response.errorMessage, null)
                    }
                }
                is ApiEmptyResponse -> Unit

            }
        }
    }
}
