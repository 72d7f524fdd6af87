/*
 * A ParameterizedType built from a given raw type and argument array. It reports no owner type and
 * returns the array itself, not a copy.
 */
package `in`.norvodor.trafficsahayakapp.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ParameterizedTypeImpl(private val type: Type, private val typeArgs: Array<Type>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return typeArgs
    }

    override fun getRawType(): Type {
        return type
    }

    override fun getOwnerType(): Nothing? {
        return null
    }
}
