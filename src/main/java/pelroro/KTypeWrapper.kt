/*
 * Wraps a KType and passes annotations, classifier, nullability and arguments through to it, so it
 * can stand wherever a KType is expected. Equality is narrower than the wrapped type's own: a
 * wrapper equals only another KTypeWrapper whose wrapped type is equal and whose classifier is a
 * KClass with the same Java class. hashCode comes from the wrapped type, so equal wrappers hash
 * alike.
 */
package pelroro

import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeWrapper(private val origin: KType) : KType {

    override val annotations: List<Annotation>
        get() = origin.annotations;

    override val classifier: KClassifier?
        get() = origin.classifier;

    override val isMarkedNullable: Boolean
        get() = origin.isMarkedNullable;

    override val arguments: List<KTypeProjection>
        get() = origin.arguments;

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // A non-wrapper argument yields null here, so the origin check below rejects it.
        val otherStored = (other as? KTypeWrapper)?.origin

        if (origin != otherStored) {
            return false
        }

        val classifier = origin.classifier
        // When the classifier is not a KClass, for example a type parameter, the method falls
        // through to false even if the origins match.
        if (classifier is KClass<*>) {
            val classifierForEquality = (other as? KType)?.classifier
            if (classifierForEquality != null && classifierForEquality is KClass<*>) {
                return classifier.java == classifierForEquality.java
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $origin"
    }
}
