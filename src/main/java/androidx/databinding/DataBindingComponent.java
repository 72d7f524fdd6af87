package androidx.databinding;

/**
 * The component that Android's Gradle plugin generates for an app's data binding. Every binding
 * adapter this app uses is static, so the component carries no adapter getters.
 */
public interface DataBindingComponent {
}
