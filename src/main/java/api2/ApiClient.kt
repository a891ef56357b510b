/*
 * Builds the Retrofit service the app uses to call its backend, picking the host from the
 * "api.base.url" system property first, then the isDev and isStaging preferences, then production.
 * createService stacks interceptors on an OkHttp client, sets 10-second timeouts and binds Gson
 * conversion and RxJava2 call adapting to that client. The interceptors are two RequestInterceptor
 * instances, StagingUrlInterceptor, an optional host redirect and basic logging. An ApiClient
 * instance must have initialize called before api is read; initialize also points S3Uploads at the
 * staging or production bucket. getBaseUrl repeats the host choice without the api/v2 path.
 */
package api2

import app.adapters.DateTimeAdapter
import app.adapters.RecipeIngredientTypeAdapter
import app.network.GsonRequestConverterFactory
import app.network2.RequestInterceptor
import app.network2.StagingUrlInterceptor
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.S3Uploads
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiClient{

    /**
     * Because it is lateinit, reading api before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: ItbApi

    /**
     * Must run before api is used, since api is unset until then. S3Uploads uses the staging
     * bucket when isStaging is set, otherwise the production one.
     */
    fun initialize(){

        api = createService(ItbApi::class.java)
        val prefs = ChecklistPrefsHolder.defaultInstance
        val isDev = prefs.getBoolean("isDev", false)
        val isStaging = prefs.getBoolean("isStaging", false)
        S3Uploads.baseUrl = if(isStaging)"https://s3.us-east-2.amazonaws.com/static.foodlog.example/" else "https://s3.us-east-2.amazonaws.com/prod.foodlog.example/"
        S3Uploads.bucket = if(isStaging)"static.foodlog.example" else "prod.foodlog.example"
    }

    /**
     * Holds getBaseUrl and createService, which read the preferences on each call rather than
     * caching a host.
     */
    companion object

    {

        // The "api.base.url" setting wins, less its api/v2 path; then isDev over isStaging; with neither set the
        // production host is returned. Unlike createService, no api/v2 path is appended.
        fun getBaseUrl(): String{

            val prefs = ChecklistPrefsHolder.defaultInstance
            val isDev = prefs.getBoolean("isDev", false)
            val isStaging = prefs.getBoolean("isStaging", false)

            return System.getProperty("api.base.url")?.removeSuffix("api/v2/") ?: if (isDev) "https://dev-api.foodlog.example/" else {
                if(isStaging) "https://staging-api.foodlog.example/" else "https://api.foodlog.example/"
            }
        }

        // Each call builds a fresh OkHttpClient and Retrofit, so a change to isDev, isStaging or
        // the system properties only affects services created afterwards.
        fun <T> createService(serviceClass: Class<T>): T {

            val prefs = ChecklistPrefsHolder.defaultInstance
            val isDev = prefs.getBoolean("isDev", false)
            val isStaging = prefs.getBoolean("isStaging", false)

            // The "api.base.url" system property, when set, points the client at another server
            // (a local stand-in), e.g. http://127.0.0.1:8080/api/v2/.
            val baseUrl = System.getProperty("api.base.url") ?: if (isDev) "https://dev-api.foodlog.example/api/v2/" else {
                // Retrofit rejects a base URL whose path does not end in "/", so the property must
                // keep its trailing slash.
                if(isStaging) "https://staging-api.foodlog.example/api/v2/" else "https://api.foodlog.example/api/v2/"
            }

            val clientBuilder = OkHttpClient().newBuilder()

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC

            // Application interceptors run in the order they are added, so these two see each
            // request before StagingUrlInterceptor and the Fitbit redirect.
            val headerInterceptor = RequestInterceptor(1)
            clientBuilder.addInterceptor(headerInterceptor)
            val bypassCFInterceptor = RequestInterceptor(0)
            clientBuilder.addInterceptor(bypassCFInterceptor)
            val baseUrlInterceptor = StagingUrlInterceptor(prefs)
            clientBuilder.addInterceptor(baseUrlInterceptor)
            // The "fitbit.auth.url" system property, when set, points Fitbit's OAuth host (api.fitbit.com) at another
            // server (a local stand-in), e.g. http://127.0.0.1:8081/.
            System.getProperty("fitbit.auth.url")?.toHttpUrlOrNull()?.let { target ->
                clientBuilder.addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(if (request.url.host != "api.fitbit.com") request else request.newBuilder()
                        .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()).build())
                }
            }
            // Added last, so it logs each request as the earlier interceptors left it.
            clientBuilder.addInterceptor(logging)

            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.retryOnConnectionFailure(true)

            val client = clientBuilder.build()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonRequestConverterFactory(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).registerTypeAdapter(RecipeIngredientType::class.java, RecipeIngredientTypeAdapter()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .build()

            return retrofit.create(serviceClass)
        }

    }

}
