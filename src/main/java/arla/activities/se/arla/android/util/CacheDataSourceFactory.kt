/*
 * Supplies ExoPlayer data sources that read through one shared on-disk cache and fetch misses over
 * HTTP. The constructor builds the upstream network factory once, with a bandwidth meter attached.
 * Each createDataSource then combines that upstream with the shared SimpleCache for reading and
 * writing. The cache is created lazily on first use in a fixed directory under the app cache and
 * is evicted least recently used.
 */
package arla.activities.se.arla.android.util

import android.content.Context
import arla.activities.se.arla.android.app.App
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class CacheDataSourceFactory : DataSource.Factory {
    /**
     * Set in init and only read afterwards, so it is non-null whenever createDataSource runs.
     */
    private var upstreamFactory: DefaultDataSource.Factory? = null

    /**
     * The same bandwidth meter observes both the HTTP factory and the wrapping default factory, so
     * transfers through either are measured.
     */
    init {
        val app = App.getAppInstance()
        val bandwidthMeter = DefaultBandwidthMeter.Builder(app).build()

        val httpFactory = DefaultHttpDataSource.Factory().setTransferListener(bandwidthMeter)

        upstreamFactory = DefaultDataSource.Factory(app, httpFactory)
            .setTransferListener(bandwidthMeter)
    }

    override fun createDataSource(): DataSource {
        // Cached data is read from files and new data is written in fragments of at most the given
        // size. The flags make the source wait when another reader or writer holds the cache span,
        // and skip the cache after a cache error.
        provideCache().let { cache ->
            return CacheDataSource(
                /* cache = */ cache,
                /* upstreamDataSource = */ upstreamFactory?.createDataSource(),
                /* cacheReadDataSource = */ FileDataSource(),
                /* cacheWriteDataSink = */ CacheDataSink(
                    provideCache(),
                    5242880L // 5 MB
                ),
                /* flags = */ CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                /* eventListener = */ null
            )
        }
    }

    /**
     * The cache is created once and kept static, so every data source shares the same instance.
     */

    companion object {
        /**
         * The lazy delegate makes sure only one SimpleCache is created, even if several threads
         * ask at once. SimpleCache allows one instance per directory, so this instance must be
         * shared.
         */
        private val simpleCacheLazy: Lazy<SimpleCache> = lazy {
            createCache()
        }

        private fun createCache(): SimpleCache {
            val context: Context = App.getAppInstance()
            // Once the cache holds more than this many bytes, the least recently used content is
            // removed.
            val evictor : LeastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(104857600L) // 100 MB
            val provider = StandaloneDatabaseProvider(context)

            val cacheDirectory= File(context.cacheDir, "video_cache")
            // The first call needs the application instance, and it creates or reopens the
            // video_cache folder inside the app cache directory.
            return SimpleCache(cacheDirectory, evictor, provider)
        }

        private fun provideCache(): SimpleCache {
            return simpleCacheLazy.value
        }
    }
}
