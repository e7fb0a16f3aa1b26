/*
 * Builds and caches one Retrofit instance whose OkHttp client adds an Accept header to each
 * request, plus a Bearer Authorization header when the session holds a non-empty token. Call init
 * first, or sessionManager stays null and requests go out without Authorization. reset drops the
 * cached instance so the next service access rebuilds it.
 */
package id.jallanex.umkm.api

import android.content.Context
import id.jallanex.umkm.BuildConfig
import id.jallanex.umkm.util.SessionManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var retrofit: Retrofit? = null
    internal var sessionManager: SessionManager? = null

    fun init(context: Context) {
        sessionManager = SessionManager(context)
    }

    private fun buildClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
            // Runs after the auth interceptor, so the Authorization header it would log has
            // already been added and is masked here.
            redactHeader("Authorization")
        }

        val authInterceptor = Interceptor { chain ->
            val originalRequest = chain.request()
            val newRequest = originalRequest.newBuilder()
                .apply {
                    // The token is read on every request, so a login or logout takes effect
                    // without rebuilding the client.
                    val token = sessionManager?.token ?: ""
                    if (token.isNotEmpty()) {
                        header("Authorization", "Bearer $token")
                    }
                    header("Accept", "application/json")
                }
                .build()
            chain.proceed(newRequest)
        }

        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    val service: ApiService get() {
        if (retrofit == null) {
            // A JVM system property overrides the build-time base URL, but it is read only when
            // the instance is built.
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("umkm.base_url") ?: BuildConfig.BASE_URL)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // Only the Retrofit instance is cached; each access creates a fresh ApiService proxy.
        return retrofit!!.create(ApiService::class.java)
    }

    fun reset() {
        retrofit = null
    }
}
