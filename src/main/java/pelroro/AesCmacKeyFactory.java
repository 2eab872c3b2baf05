/*
 * Supplies the named key templates for AES-CMAC PRF keys. It builds each of two entries from its
 * own AesCmacPrfKeyFormat builder and tags it with the RAW output prefix, then returns the
 * name-to-format map.
 */
package pelroro;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.proto.AesCmacPrfKeyFormat;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AesCmacKeyFactory extends KeyTypeManager.KeyFactory {
    @Override // com.google.crypto.tink.internal.KeyTypeManager.KeyFactory
    public final Map keyFormats() {
        HashMap hashMap = new HashMap();
        GeneratedMessageLite.Builder v = AesCmacPrfKeyFormat.v();
        v.i();
        AesCmacPrfKeyFormat.u((AesCmacPrfKeyFormat) v.b);
        // Both templates share RAW, so neither prefixes its output with a key identifier.
        KeyTemplate.OutputPrefixType outputPrefixType = KeyTemplate.OutputPrefixType.RAW;
        hashMap.put("AES256_CMAC_PRF", new KeyTypeManager.KeyFactory.KeyFormat((AesCmacPrfKeyFormat) v.e(), outputPrefixType));
        GeneratedMessageLite.Builder v2 = AesCmacPrfKeyFormat.v();
        v2.i();
        AesCmacPrfKeyFormat.u((AesCmacPrfKeyFormat) v2.b);
        hashMap.put("AES_CMAC_PRF", new KeyTypeManager.KeyFactory.KeyFormat((AesCmacPrfKeyFormat) v2.e(), outputPrefixType));
        // The unmodifiable view stops callers from adding, replacing or removing templates in the
        // returned map.
        return Collections.unmodifiableMap(hashMap);
    }
}
