/*
 * Wraps one lazily built Moshi instance that turns JSON into objects or lists of a given class,
 * and writes lists or single objects back to JSON.
 */
package `in`.norvodor.trafficsahayakapp.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object JsonUtils {

    private val moshi by lazy {
        Moshi.Builder().build()
    }

    fun <T> fromJson(json: String, type: Class<T>): T? {
        return moshi.adapter<T>(type).fromJson(json)
    }

    fun <T> fromJsonList(json: String, type: Class<T>): List<T>?{

        // Builds List<type> so Moshi picks a list adapter for that element class.
        val listType = Types.newParameterizedType(List::class.java, type)

        return moshi.adapter<List<T>>(listType).fromJson(json)
    }


    fun toJsonList(list: List<Any>): String {

        val listType = Types.newParameterizedType(List::class.java, Any::class.java)

        return moshi.adapter<List<Any>>(listType).toJson(list)
    }

    fun toJsonBean(bean: Any): String {
        return moshi.adapter(bean.javaClass).toJson(bean)
    }

}
