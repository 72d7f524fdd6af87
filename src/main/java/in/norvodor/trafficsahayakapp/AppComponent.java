package in.norvodor.trafficsahayakapp;

public abstract class AppComponent implements
        h.b.b.b.a, h.b.b.c.c.a.a_2, h.b.b.c.d.g_2.a, dagger.hilt.internal.GeneratedComponent,
        in.norvodor.trafficsahayakapp.ui.MainActivityComponent,
        in.norvodor.trafficsahayakapp.ui.login.LoginActivityInjector,
        in.norvodor.trafficsahayakapp.ui.settings.SettingsActivityInjector,
        in.norvodor.trafficsahayakapp.ui.splash.SplashActivityInjector {
}
