/*
 * Implements a one-argument function whose behaviour is chosen by the integer kind given at
 * construction: invoke dispatches on kind to private helpers that describe JSON element subtypes,
 * format a map entry, build a sparse array serializer, look up serializers by class, test for null
 * or log the current offering. Kinds it does not list go to a new RoomQueryFunction with the same
 * kind. Each helper casts its argument, so a wrong argument type fails with ClassCastException.
 */
package pelroro

import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.Sticker
import com.syneno.isGameAdEnabled
import com.syneno.isPremium
import com.syneno.logD
import com.revenuecat.purchases.Offerings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.json.JsonElementSerializersKt
import kotlinx.serialization.json.internal.StringOpsKt
import kotlin.reflect.KClass

/**
 * One function object whose behaviour is chosen by [kind]: Room queries,
 * serializer factories and small callbacks.
 */
class DatabaseQueryFunction(val kind: Int) : (Any?) -> Any? {



    /**
     * Registers five subtypes in this order; each descriptor is wrapped in defer instead of being
     * built here, with DeferredDescriptorFunction kinds 6 through 10.
     */
    private fun describeJsonElement(o: Any?): Any? {
        o as ClassSerialDescriptorBuilder
        o.element("JsonPrimitive", JsonElementSerializersKt.defer(DeferredDescriptorFunction(6)))
        o.element("JsonNull", JsonElementSerializersKt.defer(DeferredDescriptorFunction(7)))
        o.element("JsonLiteral", JsonElementSerializersKt.defer(DeferredDescriptorFunction(8)))
        o.element("JsonObject", JsonElementSerializersKt.defer(DeferredDescriptorFunction(9)))
        o.element("JsonArray", JsonElementSerializersKt.defer(DeferredDescriptorFunction(10)))
        return Unit
    }

    private fun formatJsonEntry(o: Any?): Any? {
        o as Map.Entry<*, *>
        val key = o.key as String
        val value = o.value
        val builder = StringBuilder()
        StringOpsKt.a(builder, key)
        // Yields the key, a colon, then the value's text; a null value appends the text null.
        return builder.append(':').append(value).toString()
    }



    @Suppress("UNCHECKED_CAST")
    private fun createSparseArraySerializer(o: Any?): Any? {
        val argSerializers = o as List<*>
        // The argument list must hold the type-argument serializers, and its single entry becomes
        // the element serializer.
        val elementSerializer = ListUtils.singleElement(argSerializers) as KSerializer<Any?>
        return SparseArraySerializer(elementSerializer)
    }

    /**
     * Returns a boxed Boolean, true only for a null argument.
     */
    private fun isNull(o: Any?): Any? = o == null

    private fun skipNamesBlock(o: Any?): Any? = Unit

    private fun skipElementsBlock(o: Any?): Any? = Unit

    private fun findSerializerOrNull(o: Any?): Any? {
        val kClass = o as KClass<*>
        // Tries SerializersKt.c first; only if that gives null and PlatformKt.c is true is a
        // PolymorphicSerializer made, otherwise null.
        return SerializersKt.c(kClass) ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
    }

    private fun findNullableSerializerOrNull(o: Any?): Any? {
        val kClass = o as KClass<*>
        val s = SerializersKt.c(kClass) ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
        // Same lookup as kind 25; a found serializer then passes through BuiltinSerializersKt.d,
        // while null stays null.
        return if (s != null) BuiltinSerializersKt.d(s) else null
    }

    private fun logCurrentOffering(o: Any?): Any? {
        val offerings = o as Offerings
        val current = offerings.current
        // The ?. operator makes a missing current offering log the text null instead of throwing.
        logD(129, current?.identifier.toString())
        offerings.current.toString()
        return Unit
    }

    /**
     * Each listed kind returns directly, so adding a case here shadows the Room behaviour of that
     * kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val isPremiumValue = p1 as Boolean
                // isPremium is only set to true, and only when the argument is false and
                // Appopen_Resume is enabled.
                if (!isPremiumValue) {
                    if (isGameAdEnabled("Appopen_Resume")) {
                        isPremium = true
                    }
                }
                return Unit
            }
            15 -> return describeJsonElement(p1)
            16 -> return formatJsonEntry(p1)
            17 -> {
                (p1 as Int)
                return Unit
            }
            20 -> return createSparseArraySerializer(p1)
            21 -> return isNull(p1)
            22 -> {
                kotlin.collections.c.u0(null, p1)
                throw NullPointerException()
            }
            23 -> return skipNamesBlock(p1)
            24 -> return skipElementsBlock(p1)
            25 -> return findSerializerOrNull(p1)
            26 -> return findNullableSerializerOrNull(p1)
            27 -> return Unit
            28 -> return logCurrentOffering(p1)
            else -> return RoomQueryFunction(kind).invoke(p1)
        }
    }
}
