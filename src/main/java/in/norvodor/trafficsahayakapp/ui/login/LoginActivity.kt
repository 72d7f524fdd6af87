/*
 * Shows a login screen with an auto-advancing three-page walkthrough and Google and Facebook
 * sign-in, and passes each provider's result to LoginViewModel. Google sign-in comes back through
 * onActivityResult with request code 101, while Facebook's result reaches the callback registered
 * with callbackManager, which onActivityResult also feeds. Observing resultData drives a blocking
 * loading dialog, then either opens MainActivity or shows a snackbar, and urlData events open
 * links in a custom tab. analyticsHelper is read in onCreate, so it must already be injected by
 * then.
 */
package `in`.norvodor.trafficsahayakapp.ui.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.databinding.ActivityLoginBinding
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.CustomTabsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginActivity : BaseLoginActivity() {

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private lateinit var binding: ActivityLoginBinding
    /**
     * Counts auto-advance steps rather than tracking the visible page, so a manual swipe doesn't
     * change the next page the loop jumps to.
     */
    private var currentPage = 0
    private val loginViewModel: LoginViewModel by viewModels()
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Not cancelable, so only the resultData observer closes it. A first status of SUCCESS or
     * ERROR creates the dialog just to dismiss it.
     */
    private val loadingDialog: Dialog by lazy {
        Dialog(this).apply {
            setCancelable(false)
            setContentView(R.layout.dialog_login_loading)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to callbackManager so a Facebook login started from facebookButton can
        // finish. Google's result is handled only for request 101 with RESULT_OK and data, so a
        // cancelled Google sign-in does nothing.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && data != null && resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            loginViewModel.loginWithGoogle(task)
        }
    }

    override fun onBackPressed() {
        // finishAffinity closes every activity in this task, so back leaves the app instead of
        // returning to an earlier screen.
        finishAffinity()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsHelper.logScreenView("Login")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setViewModel(loginViewModel)
        setupSystemInsets()
        setupTerms()
        binding.viewPager.adapter = LoginPagerAdapter(this)
        binding.pageIndicator.setViewPager(binding.viewPager)
        // Auto-advance the walkthrough pages every 3 seconds
        lifecycleScope.launch {
            delay(3000L)
            while (true) {
                // The modulo must match the adapter's three pages. With currentPage at 0, 1, 2, 3
                // the pages are 0, 1, 2, 0. lifecycleScope cancels this loop when the activity is
                // destroyed.
                binding.viewPager.setCurrentItem(currentPage % 3, true)
                currentPage++
                delay(3000L)
            }
        }
        binding.googleIcon.setOnClickListener { startGoogleSignIn() }
        // The icon forwards its click to facebookButton, so the button's email permission and
        // registered callback apply.
        binding.facebookIcon.setOnClickListener { binding.facebookButton.performClick() }
        setupFacebookLogin()
        observeViewModel()
    }

    private fun startGoogleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, 101)
    }

    private fun setupTerms() {
        val text = getString(R.string.accept_terms_and_conditions)
        val spannableString = SpannableString(text)
        // The span colours from the first "Terms" to the end of the text. If the string has no
        // "Terms", indexOf returns -1 and setSpan throws.
        val start = text.indexOf("Terms")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff0099cc")), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.loginButton.text = spannableString
    }

    private fun setupSystemInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Draws behind the system bars, so the two inset-padding calls below push the button
            // and indicator clear of them, passing their current padding as the base.
            window.setDecorFitsSystemWindows(false)
        } else {
            val flags =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = flags
        }
        binding.loginButton.setBottomInsetPadding(binding.loginButton.paddingBottom)
        binding.pageIndicator.setTopInsetPadding(binding.pageIndicator.paddingTop)
    }

    private fun setupFacebookLogin() {
        binding.facebookButton.setPermissions("email")
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                loginViewModel.loginWithFacebook(result?.accessToken)
            }

            // Cancel and error are ignored, so resultData never changes and no dialog or message
            // appears.
            override fun onCancel() = Unit

            override fun onError(exception: FacebookException) = Unit
        })
    }

    private fun observeViewModel() {
        loginViewModel.resultData.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    loadingDialog.dismiss()
                    Intent(this, MainActivity::class.java).apply {
                        startActivity(this)
                    }
                    // Finishing removes the login screen, so back from MainActivity doesn't return
                    // here.
                    finish()
                }
                Status.LOADING -> {
                    loadingDialog.show()
                }
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    // Assumes every ERROR carries a message. A null one throws here.
                    binding.root.snack(it.message!!)
                }
                else -> Unit
            }
        }
        loginViewModel.urlData.observe(this, EventObserver {
            CustomTabsHelper.openUrl(this, it)
        })
    }

    class LoginPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * The three fragment instances are built once per adapter and handed out by position.
         * Their count sets getItemCount.
         */
        private val fragments = arrayOf(WalkthroughOneFragment(), WalkthroughTwoFragment(), WalkthroughThreeFragment())

        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
    }
}
