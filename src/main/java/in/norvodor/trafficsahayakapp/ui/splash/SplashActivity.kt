/*
 * Shows the launch screen, logs a screen view, then waits on the view model's result to decide
 * where to go. A success result carries a NextScreen: UPDATE opens a dialog offering the app's
 * store page or exit, while LOGIN and MAIN start the matching activity and finish this one so Back
 * does not return to the splash. An error result becomes a snackbar, which gets a connectivity
 * Settings action when the message reports no internet on a new enough device. The recording flag
 * received in the launch intent is handed on to the main screen unchanged.
 */
package `in`.norvodor.trafficsahayakapp.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.action
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import `in`.norvodor.trafficsahayakapp.util.extensions.snackWithAction
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.login.LoginActivity
import javax.inject.Inject
import timber.log.Timber

class SplashActivity : SplashActivityBase() {

    private val viewModel: SplashViewModel by viewModels()
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Read lazily, so the intent is only touched when the MAIN route needs it; false when the
     * extra is absent.
     */
    private val shouldStartRecording by lazy {
        intent.getBooleanExtra("should_start_recording", false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsHelper.logScreenView("Splash")

        // The view model starts its check in its own init, but LiveData hands a new observer the
        // latest value, so a result that arrives before this call is still received.
        observeNextScreen()


    }

    private fun showUpdateDialog(){
        val dialog = MaterialAlertDialogBuilder(this).apply {
            setTitle("New version available")
            setMessage("Update your app to continue")
            // Not cancelable, so the dialog cannot be dismissed by tapping outside or pressing
            // Back; only the two buttons leave it.
            setCancelable(false)
            setPositiveButton("Update") { _, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no app can open the store link, the failure is only logged and the user
                    // stays on the splash screen.
                    Timber.e(e)
                }
            }

            setNegativeButton("Exit") { _, _ ->
                finish()
            }
        }
        dialog.show()
    }

    private fun observeNextScreen() {

        viewModel.result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {

                    // A success with null data returns from the observer without navigating.
                    when (it.data ?: return@Observer) {
                        NextScreen.UPDATE ->{ showUpdateDialog() }

                        NextScreen.LOGIN -> {
                            startActivity(Intent(this, LoginActivity::class.java))
                            finish()
                        }
                        NextScreen.MAIN -> {
                            startActivity(Intent(this, MainActivity::class.java).also { main ->
                                main.putExtra("should_start_recording", shouldStartRecording)
                            })
                            finish()
                        }
                    }
                }

                // Loading shows nothing; the splash layout stays as it is until success or error.
                Status.LOADING -> {
                }

                // The offline text is matched against the exact string SplashViewModel sets, so
                // changing either string removes the Settings action.
                Status.ERROR -> {

                    // The connectivity settings panel is only available from Android Q on
                    if(it.message!!.contains("No Internet connection") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        window.decorView.snackWithAction(it.message!!) {
                            action("Settings") {
                                startActivity(
                                    Intent(
                                        Settings.Panel.ACTION_INTERNET_CONNECTIVITY
                                    )
                                )
                            }
                        }
                    }else{
                        window.decorView.snack(it.message!!)
                    }
                }

            }
        })

    }

}
