/*
 * Selects service methods that return a Call of a one-argument generic type. For these it builds a
 * ResponseCallAdapter around the adapter Retrofit would choose for a plain Call of the inner type.
 */
package `in`.norvodor.trafficsahayakapp.common

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import `in`.norvodor.trafficsahayakapp.util.ParameterizedTypeImpl

class ResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The delegate lookup below passes a ParameterizedTypeImpl. Declining it here sends that
        // lookup on to the next factory instead of back into this one.
        if (returnType is ParameterizedTypeImpl) return null

        val containerType = returnType as? ParameterizedType ?: return null
        if (containerType.rawType != Call::class.java) return null
        val containedType = containerType.actualTypeArguments.firstOrNull() as? ParameterizedType
            ?: return null
        // For Call<ApiResponse<User>>, resultType is User and requestType becomes Call<User>.
        val resultType = containedType.actualTypeArguments.firstOrNull() ?: return null

        val requestType = ParameterizedTypeImpl(
            Call::class.java,
            arrayOf(resultType)
        )

        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.callAdapter(requestType, annotations) as CallAdapter<Any, Call<Any>>

        return ResponseCallAdapter(resultType, delegate)
    }
}
