/*
 * Declares Retrofit reads of articles, authors and content bundles from the content database, each
 * marked with the fixed header C-Auth: Bearer_OAuth.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.cdb.CdbArticlesWrapper
import arla.activities.se.arla.android.models.cdb.CdbAuthorsWrapper
import arla.activities.se.arla.android.models.cdb.CdbContentBundlesWrapper
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CdbService {

    @GET("article")
    @Headers("C-Auth: Bearer_OAuth")
    fun getArticles(@Query("\$filter") filterQuery: String, @Query("\$orderby") orderByQuery: String): Single<CdbArticlesWrapper>

    @GET("author")
    @Headers("C-Auth: Bearer_OAuth")
    fun getAuthors(): Single<CdbAuthorsWrapper>

    @GET("content-bundle")
    @Headers("C-Auth: Bearer_OAuth")
    fun getContentBundles(@Query("\$filter") filterQuery: String, @Query("\$orderby") orderByQuery: String): Single<CdbContentBundlesWrapper>

    companion object {

    }
}
