package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

/**
 * Stands in for Facebook's login screen (FacebookActivity): answers the app's login request with a
 * signed-in account, in the result the real screen returns. In this package for the request and
 * result classes, which the SDK keeps package-private.
 */
public final class FacebookLoginStandIn {
    private FacebookLoginStandIn() {
    }

    public static Intent answer(Intent loginRequest, String userId) {
        LoginClient.Request request = loginRequest.getBundleExtra("com.facebook.LoginFragment:Request")
                .getParcelable("request");
        AccessToken token = new AccessToken("fb-token-" + userId, request.getApplicationId(), userId,
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        return new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createTokenResult(request, token));
    }
}
