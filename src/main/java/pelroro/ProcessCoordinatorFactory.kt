package pelroro

import androidx.datastore.core.SingleProcessCoordinator
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/**
 * Extends the (K, V) -> R function type, so each factory can be called or passed as a plain
 * lambda.
 */
fun interface ProcessCoordinatorFactory<K, V, R> : (K, V) -> R {

    /** Invokes the factory with [key] and [value] */
    override fun invoke(key: K, value: V): R

    /**
     * equalsFactory uses ==, so a null key matches only a null value. coordinatorFactory ignores
     * its FileSystem argument, so the coordinator depends only on the path.
     */
    companion object {

        /** Factory that wraps key and value in a [ValuePair] */
        val pairFactory: ProcessCoordinatorFactory<Any?, Any?, Any?> =
            ProcessCoordinatorFactory { key, value -> ValuePair(key, value) }

        /** Factory that returns the key as-is */
        val identityFactory: ProcessCoordinatorFactory<Any?, Any?, Any?> =
            ProcessCoordinatorFactory { key, _ -> key }

        /** Factory that checks equality between key and value */
        val equalsFactory: ProcessCoordinatorFactory<Any?, Any?, Boolean> =
            ProcessCoordinatorFactory { key, value -> key == value }

        /**
         * Factory that creates a [SingleProcessCoordinator] for a given [Path],
         * keyed by the normalized path.
         */
        val coordinatorFactory: ProcessCoordinatorFactory<Path, FileSystem, SingleProcessCoordinator> =
            ProcessCoordinatorFactory { path, _ ->
                SingleProcessCoordinator(
                    path.a.v().toPath(true).a.v()
                )
            }
    }
}
