/*
 * Builds a Moshi instance from plain objects whose methods carry @ToJson or @FromJson, turning
 * each object into one method-backed adapter factory. For every object, createMoshi walks the
 * class and its superclasses. It sorts each annotated method by its parameter and return types and
 * wraps it in a writer-, reader- or value-based method record. Records for one object are checked
 * for a duplicate type and qualifier pair as they are collected. The two finished lists then go
 * into a JsonMethodAdapterFactory on the builder. A null object, an unsupported signature, a
 * duplicate or an object with no annotated method throws IllegalArgumentException before build()
 * is reached.
 */
package com.greedygame.commons.system

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import pelroro.JsonMethodAdapterFactory
import pelroro.ReaderFromJsonMethod
import pelroro.ValueFromJsonMethod
import pelroro.ValueToJsonMethod
import pelroro.WriterToJsonMethod

class MoshiProvider {
    companion object {
        /**
         * Returns a new Moshi with one factory per argument, in argument order. Factories added to
         * a Moshi.Builder are asked before Moshi's built-in adapters. With no arguments the result
         * is a plain Moshi.
         */
        fun createMoshi(vararg any: Any?): Moshi {
            val builder: Moshi.Builder = Moshi.Builder()
            for (obj in any) {
                // Throwing here drops the builder, so factories already made for earlier arguments
                // are never returned.
                if (obj == null) {
                    throw IllegalArgumentException("adapter == null")
                }
                // New lists are made for each object, so the duplicate check only spans one
                // object's methods. Two objects may both handle the same type; the factory added
                // earlier is asked first.
                val adaptersToJson: MutableList<JsonMethodAdapterFactory.JsonMethod> = ArrayList()
                val adaptersFromJson: MutableList<JsonMethodAdapterFactory.JsonMethod> = ArrayList()
                // Starts from the runtime class and climbs superclasses until java.lang.Object, so
                // annotated methods inherited from parent classes are found too. Object itself is
                // never scanned.
                var c: Class<*> = obj.javaClass
                while (c != Any::class.java) {
                    // declaredMethods includes private methods but not inherited ones; the
                    // superclass walk covers inheritance, and interfaces are never visited.
                    for (method in c.declaredMethods) {
                        if (method.isAnnotationPresent(ToJson::class.java)) {
                            // Allows the wrapper to invoke private or other non-public adapter
                            // methods through reflection later.
                            method.isAccessible = true
                            val returnType = method.genericReturnType
                            val parameterTypes = method.genericParameterTypes
                            val parameterAnnotations = method.parameterAnnotations
                            val adapterToJson: JsonMethodAdapterFactory.JsonMethod
                            // Writer form: the first parameter is JsonWriter, the return is void
                            // (a Kotlin function returning Unit qualifies), and the parameters
                            // from index 2 on pass hasAdapterParameters. The record is keyed on
                            // parameter 1 and its JSON qualifiers, e.g. fun toJson(w: JsonWriter,
                            // v: Point) is keyed on Point.
                            if (parameterTypes.size >= 2 && parameterTypes[0] == JsonWriter::class.java && returnType == Void.TYPE && JsonMethodAdapterFactory.hasAdapterParameters(
                                    2,
                                    parameterTypes
                                )
                            ) {
                                val qualifiers = Util.jsonAnnotations(parameterAnnotations[1])
                                adapterToJson = WriterToJsonMethod(
                                    parameterTypes[1],
                                    qualifiers,
                                    obj,
                                    method,
                                    parameterTypes.size,
                                    2,
                                    true
                                )
                            } else if (parameterTypes.size == 1 && returnType != Void.TYPE) {
                                // Value form: exactly one parameter and a non-void result, e.g.
                                // fun toJson(p: Point): String, keyed on Point. It is also flagged
                                // by whether that parameter carries a Nullable annotation.
                                val qualifiers: Set<Annotation> = Util.NO_ANNOTATIONS
                                val annotations = Util.jsonAnnotations(method.annotations)
                                val returnQualifiers = Util.jsonAnnotations(parameterAnnotations[0])
                                val delegate = Util.hasNullable(parameterAnnotations[0])
                                adapterToJson = ValueToJsonMethod(
                                    parameterTypes[0],
                                    returnQualifiers,
                                    obj,
                                    method,
                                    parameterTypes.size,
                                    1,
                                    delegate,
                                    parameterTypes,
                                    returnType,
                                    returnQualifiers,
                                    annotations
                                )
                            } else {
                                // Any other shape stops the whole build, e.g. two parameters
                                // without a leading JsonWriter, or one parameter returning void.
                                throw IllegalArgumentException(
                                    "Unexpected signature for $method.\n" +
                                            "@ToJson method signatures may have one of the following structures:\n" +
                                            "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n" +
                                            "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                            "    <any access modifier> R toJson(T value) throws <any>;\n"
                                )
                            }
                            // Checks the @ToJson records already collected for this object by type
                            // and annotations. A match means two methods claim the same qualified
                            // type.
                            val conflicting = JsonMethodAdapterFactory.findMatching(
                                adaptersToJson,
                                adapterToJson.type,
                                adapterToJson.annotations
                            )
                            if (conflicting != null) {
                                throw IllegalArgumentException(
                                    "Conflicting @ToJson methods:\n" +
                                            "    " + conflicting.method + "\n" +
                                            "    " + adapterToJson.method
                                )
                            }
                            adaptersToJson.add(adapterToJson)
                        }
                        // Tested separately from @ToJson, so a method with both annotations is
                        // checked and recorded in both lists.
                        if (method.isAnnotationPresent(FromJson::class.java)) {
                            method.isAccessible = true
                            val returnType = method.genericReturnType
                            val returnQualifiers: Set<Annotation> = Util.NO_ANNOTATIONS
                            val annotations = Util.jsonAnnotations(method.annotations)
                            val parameterTypes = method.genericParameterTypes
                            val parameterAnnotations = method.parameterAnnotations
                            val adapterFromJson: JsonMethodAdapterFactory.JsonMethod
                            // Reader form: the first parameter is JsonReader, the result is
                            // non-void, and the parameters from index 1 on pass
                            // hasAdapterParameters. The record is keyed on the return type and the
                            // method's JSON qualifiers, e.g. fun fromJson(r: JsonReader): Point is
                            // keyed on Point.
                            if (parameterTypes.size >= 1 && parameterTypes[0] == JsonReader::class.java && returnType != Void.TYPE && JsonMethodAdapterFactory.hasAdapterParameters(
                                    1,
                                    parameterTypes
                                )
                            ) {
                                adapterFromJson =
                                    ReaderFromJsonMethod(
                                        returnType,
                                        annotations,
                                        obj,
                                        method,
                                        parameterTypes.size,
                                        1,
                                        true
                                    )
                            } else if (parameterTypes.size == 1 && returnType != Void.TYPE) {
                                // Value form, e.g. fun fromJson(s: String): Point, keyed on Point.
                                // The qualifiers and the Nullable flag come from the single
                                // parameter.
                                val qualifiers = Util.jsonAnnotations(parameterAnnotations[0])
                                val delegate = Util.hasNullable(parameterAnnotations[0])
                                adapterFromJson = ValueFromJsonMethod(
                                    returnType,
                                    annotations,
                                    obj,
                                    method,
                                    parameterTypes.size,
                                    1,
                                    delegate,
                                    parameterTypes,
                                    returnType,
                                    qualifiers,
                                    annotations
                                )
                            } else {
                                throw IllegalArgumentException(
                                    "Unexpected signature for $method.\n" +
                                            "@FromJson method signatures may have one of the following structures:\n" +
                                            "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n" +
                                            "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                            "    <any access modifier> R fromJson(T value) throws <any>;\n"
                                )
                            }
                            // The same per-object duplicate check as for @ToJson, keyed on the
                            // produced type.
                            val conflicting = JsonMethodAdapterFactory.findMatching(
                                adaptersFromJson,
                                adapterFromJson.type,
                                adapterFromJson.annotations
                            )
                            if (conflicting != null) {
                                throw IllegalArgumentException(
                                    ("Conflicting @FromJson methods:\n" +
                                            "    " + conflicting.method + "\n" +
                                            "    " + adapterFromJson.method)
                                )
                            }
                            adaptersFromJson.add(adapterFromJson)
                        }
                    }
                    // Once c becomes Object, the loop ends.
                    c = c.superclass
                }

                // An object with no annotated method anywhere below Object is rejected rather than
                // given an empty factory.
                if (adaptersToJson.isEmpty() && adaptersFromJson.isEmpty()) {
                    throw IllegalArgumentException(
                        "Expected at least one @ToJson or @FromJson method on " + obj.javaClass.name
                    )
                }
                // One list may be empty, e.g. an object with only @FromJson methods gets a factory
                // with no @ToJson records.
                builder.add(JsonMethodAdapterFactory(adaptersToJson, adaptersFromJson))
            }
            // Reached only after every object has passed all checks.
            return builder.build()
        }
    }
}
