/*
 * Builds one Retrofit service per backend, each call creating its own OkHttpClient. createService
 * picks timeouts and TLS setup by backend, adds the auth interceptors whose backend matches,
 * appends header logging for internal builds, and reads the base URL from a string resource. The
 * auth interceptors copy each outgoing request and add credentials read at request time, so values
 * that change between calls apply to the next request.
 */
package arla.activities.se.arla.android.network

import android.content.Context

import arla.activities.se.arla.android.network.cdb.CDBData
import arla.activities.se.arla.android.network.rdb.RDBData
import arla.activities.se.arla.android.util.AppConfig
import arla.activities.se.arla.android.util.BuyButton
import arla.activities.se.arla.android.util.Gsons
import arla.activities.se.arla.android.util.features.coupons.Coupons
import arla.activities.se.arla.android.util.sup.SUP

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RestClientFactory {

    private fun addLogging(builder: OkHttpClient.Builder) {
        if (AppConfig.isInternalBuild()) {
            // Logs headers only, never bodies.
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
            // Keep credentials out of the header log
            loggingInterceptor.redactHeader("Authorization")
            loggingInterceptor.redactHeader("auth-apikey")
            loggingInterceptor.redactHeader("auth-mac")
            loggingInterceptor.redactHeader("Ocp-Apim-Subscription-Key")
            // Added after the auth interceptors in createRetrofit, so it sees the credential
            // headers they add, which is why those names are redacted.
            builder.addInterceptor(loggingInterceptor)
        }
    }

    private fun createGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(Gsons.create())
    }

    private companion object {
        /**
         * Takes one timestamp and uses it both to sign the request URL and as the auth-timestamp
         * header, so the signature and the sent time always agree.
         */
        fun addRdbAuthHeaders(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val rdbData = RDBData
            val timestamp = rdbData.timestampSeconds
            val mac = rdbData.signRequest(request.url, timestamp)
            return chain.proceed(
                request.newBuilder()
                    .addHeader("auth-apikey", rdbData.clientId)
                    .addHeader("auth-mac", mac)
                    .addHeader("auth-timestamp", timestamp.toString())
                    .build()
            )
        }

        fun addCouponsAuth(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Authorization", Coupons.getInstance().authHeader)
                    .build()
            )
        }

        fun addSupAuth(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Token and key are read on every request, so a token replaced between calls is picked
            // up without rebuilding the client.
            val accessToken = SUP.getAccessToken()
            val subscriptionKey = SUP.getSubscriptionKey()
            return chain.proceed(request.newBuilder()
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("Ocp-Apim-Subscription-Key", subscriptionKey)
                .build())
        }

        fun addBuyButtonKey(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request().newBuilder()
                .addHeader("Ocp-Apim-Subscription-Key", BuyButton.getInstance().subscriptionKey)
                .build())
        }

        /**
         * Always adds the subscription key; a request carrying the marker header C-Auth:
         * Bearer_OAuth has it removed and replaced by an Authorization header from CDBData, while
         * a request with no C-Auth or any other value keeps that header untouched.
         */
        fun addCdbAuth(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            val cdbData = CDBData
            var request = builder
                .addHeader("Ocp-Apim-Subscription-Key", cdbData.identityHint)
                .build()
            if (request.header("C-Auth") == "Bearer_OAuth") {
                request = request
                    .newBuilder()
                    .removeHeader("C-Auth")
                    .addHeader("Authorization", cdbData.authorizationHeader)
                    .build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * Returns the Retrofit proxy untyped; callers cast it to the service class they passed.
     */
    fun createService(context: Context, backend: Backend, serviceClass: Class<*>): Any? {
        val retrofit = createRetrofit(context, backend)
        return retrofit.create(serviceClass)
    }

    /**
     * Defaults are 30 s connect and 20 s read and write; RDB raises them to 120 s, 30 s and 30 s,
     * and the kill switch cuts all three to 500 ms. Only RDB passes true to
     * SSLUtils.enableModernTls.
     */
    private fun createHttpClientBuilder(backend: Backend): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        var connectTimeOutMillis = 30000
        var readTimeOutMills = 20000
        var writeTimeOutMillis = 20000
        if (backend === Backend.RDB) {
            connectTimeOutMillis = 120000
            readTimeOutMills = 30000
            writeTimeOutMillis = 30000
        } else if (backend === Backend.KILL_SWITCH) {
            connectTimeOutMillis = 500
            readTimeOutMills = 500
            writeTimeOutMillis = 500
        }
        builder.connectTimeout(connectTimeOutMillis.toLong(), TimeUnit.MILLISECONDS)
        builder.readTimeout(readTimeOutMills.toLong(), TimeUnit.MILLISECONDS)
        builder.writeTimeout(writeTimeOutMillis.toLong(), TimeUnit.MILLISECONDS)
        return SSLUtils.enableModernTls(
            builder,
            backend === Backend.RDB
        )
    }

    private fun buildRetrofit(builder: OkHttpClient.Builder, baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(createGsonConverterFactory())
            .build()
    }

    /**
     * The CDB check compares against CDBData.backend and is separate from the other branches, so a
     * backend equal to it gets addCdbAuth whatever else matched.
     */
    private fun createRetrofit(context: Context, backend: Backend): Retrofit {
        val builder = createHttpClientBuilder(backend)
        if (backend === Backend.RDB) {
            builder.addInterceptor { chain: Interceptor.Chain -> addRdbAuthHeaders(chain) }
        }
        if (backend === Backend.COUPONS) {
            builder.addInterceptor { chain: Interceptor.Chain -> addCouponsAuth(chain) }
        }
        if (backend === Backend.SUP) {
            builder.addInterceptor { chain: Interceptor.Chain -> addSupAuth(chain) }
        }
        if (backend === Backend.BUY_BUTTON) {
            builder.addInterceptor { chain: Interceptor.Chain -> addBuyButtonKey(chain) }
        }
        if (backend === CDBData.backend) {
            builder.addInterceptor { chain: Interceptor.Chain -> addCdbAuth(chain) }
        }
        addLogging(builder)
        val urlResourceId = backend.urlResourceId
        val url = context.getString(urlResourceId)
        return buildRetrofit(builder, url)
    }

}
