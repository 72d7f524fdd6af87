/*
 * Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory from
 * androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served on Maven Central; the served 1.3.0
 * has no such class). Written for this app: the obfuscated name in the app is f.o.a.b with a(o0).
 */
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Creates one ViewModel of type T from the SavedStateHandle of its owner. */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
