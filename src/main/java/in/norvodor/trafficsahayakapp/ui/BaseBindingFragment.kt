/*
 * Base fragment that owns a data-binding object for the lifetime of its view. onCreateView has the
 * subclass build the binding through createBinding and returns its root. onViewCreated then passes
 * that binding to bindViews, and onDestroyView drops it, so subclasses work with the binding
 * inside bindViews.
 */
package `in`.norvodor.trafficsahayakapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.HashMap

abstract class BaseBindingFragment<V : ViewDataBinding> : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding outside that window throws
     * IllegalArgumentException.
     */
    private var binding: V? = null
    private var viewCache: HashMap<Int, View>? = null

    private fun getBinding(): V {
        return requireNotNull(binding)
    }

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    abstract fun bindViews(
        binding: V,
        savedInstanceState: Bundle?
    )

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has stored the binding, so getBinding cannot throw here.
        // Because onViewCreated is final, subclasses do their view setup in bindViews.
        bindViews(getBinding(), savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container, savedInstanceState)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearViewCache()
    }

    /**
     * Does nothing while viewCache is null; otherwise empties it so no cached views outlive the
     * destroyed view.
     */
    fun clearViewCache() {
        viewCache?.run {
            clear()
        }
    }

}
