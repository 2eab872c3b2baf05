/*
 * A KeyTypeManager.KeyFactory subclass that declares nothing and inherits all behaviour.
 */
package pelroro;

import com.google.crypto.tink.internal.KeyTypeManager;

public final class PrfKeyFactory extends KeyTypeManager.KeyFactory {
}
