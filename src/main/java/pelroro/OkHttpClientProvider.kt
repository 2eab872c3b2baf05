/*
 * Returns a supplier that builds an OkHttpClient from the downloader's pathProvider.
 */
package pelroro

import com.vungle.ads.internal.downloader.AssetDownloader
import okhttp3.OkHttpClient

fun clientProvider(downloader: AssetDownloader): () -> OkHttpClient =
    { OkHttpClientFactory.createOkHttpClient(downloader.pathProvider) }
