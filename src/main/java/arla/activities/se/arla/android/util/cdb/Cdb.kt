/*
 * Fetches content-database bundles, articles and authors through the shared Network instance,
 * filters them by their app tags and hands them out as RxJava Singles for the app's overview,
 * search and detail screens. Each getter except getRelatedArticles keeps its Single in a private
 * field after applying cache(), so the network work runs at most once per field until reset clears
 * it, and every later subscriber gets the same replayed item or error. A getter whose filter finds
 * nothing throws inside map, which turns the Single into an error that the cache then replays.
 */
package arla.activities.se.arla.android.util.cdb

import arla.activities.se.arla.android.app.ResetableSingleton
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.cdb.CdbArticlesWrapper
import arla.activities.se.arla.android.models.cdb.CdbAuthorsWrapper
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.models.cdb.CdbContentBundlesWrapper
import arla.activities.se.arla.android.models.cdb.local.ArticleBundleOverviewType
import arla.activities.se.arla.android.models.cdb.local.CdbDataMerged
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.findFirstKnownTag
import arla.activities.se.arla.android.util.markdown.MarkDown
import io.reactivex.rxjava3.core.Single

object Cdb : ResetableSingleton {

    /**
     * Single slot for the merged overview data, valid only for the type held in
     * articleBundleOverviewCacheType.
     */
    private var articleBundleOverviewCache: Single<CdbDataMerged>? = null
    private var promotedBundlesCache: Single<List<CdbContentBundle>>? = null
    private var highlightedProductCache: Single<CdbArticle>? = null
    private var featuredArticlesCache: Single<List<CdbArticle>>? = null
    private var promotedVideoCache: Single<CdbArticle>? = null
    private var searchOverviewCache: Single<List<CdbArticle>>? = null
    private var leadFamilyCache: Single<CdbArticle>? = null
    private var articleBundleOverviewCacheType: ArticleBundleOverviewType? = null

    /**
     * Used as the zip combiner, so it runs only once all three sources have emitted.
     */
    private fun mergeData(bundles: CdbContentBundlesWrapper, articles: CdbArticlesWrapper, authors: CdbAuthorsWrapper): CdbDataMerged {
        return CdbDataMerged(bundles, articles, authors)
    }

    /**
     * A cached Single is reused only when the stored type matches. Requesting WORKOUT, then
     * GENERIC, then WORKOUT triggers three fetches, because each type change replaces the single
     * slot. The also block runs on every call, including cache hits, so the stored type always
     * matches the most recent request.
     */
    fun getArticleBundleOverviewDataMerged(type: ArticleBundleOverviewType): Single<CdbDataMerged> =
        (articleBundleOverviewCache?.takeIf { articleBundleOverviewCacheType == type } ?: Single.zip(
            Network.getInstance().contentBundles.map { wrapper ->
                CdbContentBundlesWrapper().apply {
                    // A null item list stays null here rather than becoming empty.
                    setItems(wrapper.getItems()?.filter { bundle ->
                        when(type) {
                            // The when over the enum keeps exactly one tag per type. A bundle
                            // carrying both tags passes under either type.
                            ArticleBundleOverviewType.WORKOUT -> bundle.getAppTags().contains("type-workout-bundle")
                            ArticleBundleOverviewType.GENERIC -> bundle.getAppTags().contains("type-consumer-bundle")
                        }
                    })
                }
            },
            Network.getInstance().articlesSingle,
            Network.getInstance().authorsSingle,
            ::mergeData
        )).cache().also {
            articleBundleOverviewCache = it
            articleBundleOverviewCacheType = type
        }

    fun getFeaturedArticles() : Single<List<CdbArticle>> {
        // The !! after apply cannot fail, because apply has already thrown for null. toList
        // returns a separate List instance from the filtered one.
        return featuredArticlesCache ?: Network.getInstance().articlesSingle.map { wrapper ->
                wrapper.getItems()?.filter { article ->
                    article.getAppTags().contains("type-article")
                }.apply {
                    // An empty match becomes a Single error. Since the Single is cached, that
                    // error is replayed until reset.
                    if(this == null || this.size <= 0) {
                        throw RuntimeException()
                    }
                }!!.toList()
            }.cache().also {
                featuredArticlesCache = it
            }
    }

    fun getHighlightedProduct(): Single<CdbArticle> {
        // A product needs both tags. Only the first match, in server order, is emitted.
        return highlightedProductCache ?: Network.getInstance().articlesSingle.map { wrapper ->
                wrapper.getItems()?.filter { article ->
                    article.getAppTags().let { tags ->
                        tags.contains("type-product") && tags.contains("option-promoted")
                    }
                }.apply {
                    if(this == null || this.size <= 0) {
                        throw RuntimeException()
                    }
                }!!.get(0)
        }.cache().also {
            highlightedProductCache = it
        }
    }

    fun getLeadFamlyArticle(): Single<CdbArticle> {
        // Uses firstOrNull, so a null item list and a list with no tagged article both end in the
        // same RuntimeException.
        return leadFamilyCache ?: Network.getInstance().articlesSingle.map { wrapper ->
            wrapper.getItems()?.firstOrNull { article ->
                article.getAppTags().contains("type-leadfamly")
            } ?: throw RuntimeException()
        }.cache().also {
            leadFamilyCache = it
        }
    }

    fun getOverviewPromotedBundles(): Single<List<CdbContentBundle>> {
        return promotedBundlesCache ?: Network.getInstance().contentBundles.map { wrapper ->
            wrapper.getItems()?.filter { bundle ->
                bundle.getAppTags().contains("option-promoted")
            }.apply {
               if(this == null || this.size==0) {
                   throw RuntimeException()
               }
            }!!.run {
                // Takes the result of Util.safeSublist from index 0 to 4 and casts it to a bundle
                // list.
                Util.safeSublist(this, 0, 4) as List<CdbContentBundle>
            }
        }.cache().also {
            promotedBundlesCache = it
        }
    }

    fun getPromotedVideoArticle(): Single<CdbArticle> {
        // Articles whose markdown yields no video URL are skipped, even when both tags are
        // present.
        return promotedVideoCache ?: Network.getInstance().articlesSingle.map { wrapper ->
            wrapper.getItems()?.firstOrNull { item ->
                item.getAppTags().let { tags ->
                    tags.contains("type-video") && tags.contains("option-promoted") && MarkDown.extractVideo(item)?.videoUrl != null
                }
            } ?: throw RuntimeException()
        }.cache().also {
            promotedVideoCache = it
        }
    }

    fun getRelatedArticles(currentArticle: CdbArticle): Single<List<CdbArticle>> {
        // Not cached: each call builds a fresh Single from articlesSingle and recomputes the list.
        return Network.getInstance().articlesSingle.map { wrapper ->
            val tag = currentArticle.findFirstKnownTag()
            val tempList = wrapper.getItems()
            if (tag == null || tempList == null) {
                throw RuntimeException()
            }
            val newList = ArrayList<CdbArticle>()
            tempList.forEach {
                // Comparing guids drops the current article itself. For example, three articles
                // sharing the tag, one of them the current one, give a list of two.
                if (it.getAppTags().contains(tag) && currentArticle.getGuid() != it.getGuid()) {
                    newList.add(it)
                }
            }
            return@map newList
        }
    }

    fun getSearchOverviewArticles(): Single<List<CdbArticle>> {
        return searchOverviewCache ?: Network.getInstance().articlesSingle.map { wrapper ->
            wrapper.getItems()?.filter { article ->
                article.getAppTags().contains("category-inspiration")
                }.apply {
                    if(this==null || this.size <=0) {
                        throw RuntimeException()
                    }
                }!!.toList()
        }.cache().also {
            searchOverviewCache = it
        }
    }

    /**
     * Only the cache fields are cleared. The next call to each getter builds a new Single and
     * therefore fetches again.
     */
    override fun reset() {
        articleBundleOverviewCache = null
        promotedBundlesCache = null
        highlightedProductCache = null
        featuredArticlesCache = null
        promotedVideoCache = null
        searchOverviewCache = null
        leadFamilyCache = null
    }

}
