package api2

import app.logging.LogLevel
import app.logging.LoggingInterceptor
import app.network.GsonRequestConverterFactory
import app.network2.RequestInterceptor
import app.network2.StagingUrlInterceptor
import app.rx.schedulers.ExecutorHolder
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.S3Uploads
import com.google.android.gms.internal.play_billing.k0_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiClient{

    var api: ItbApi? = null

    /**
     * Must run before api is used, since api stays null until then. S3Uploads uses the staging
     * bucket when isStaging is set, otherwise the production one.
     */
    fun initialize(){

        api = createService(ItbApi::class.java)
        val prefs = ChecklistPrefsHolder.getDefaultInstance()
        val isDev = prefs.getBoolean("isDev", false)
        val isStaging = prefs.getBoolean("isStaging", false)
        S3Uploads.baseUrl = if(isStaging)"https://s3.us-east-2.amazonaws.com/static.foodlog.example/" else "https://s3.us-east-2.amazonaws.com/prod.foodlog.example/"
        S3Uploads.bucket = if(isStaging)"static.foodlog.example" else "prod.foodlog.example"
    }

    companion object

    {

        // isDev wins over isStaging; with neither set the production host is returned. Unlike
        // createService, no api/v2 path is appended.
        fun getBaseUrl(): String{

            val prefs = ChecklistPrefsHolder.getDefaultInstance()
            val isDev = prefs.getBoolean("isDev", false)
            val isStaging = prefs.getBoolean("isStaging", false)

            return if (isDev) "https://dev-api.foodlog.example/" else {
                if(isStaging) "https://staging-api.foodlog.example/" else "https://api.foodlog.example/"
            }
        }

        // Flags are read on each call, and the base URL is fixed when the service is built.
        fun <T> createService(serviceClass: Class<T>): T {

            val prefs = ChecklistPrefsHolder.getDefaultInstance()
            val isDev = prefs.getBoolean("isDev", false)
            val isStaging = prefs.getBoolean("isStaging", false)

            val baseUrl = if (isDev) "https://dev-api.foodlog.example/api/v2/" else {
                if(isStaging) "https://staging-api.foodlog.example/api/v2/" else "https://api.foodlog.example/api/v2/"
            }

            val clientBuilder = OkHttpClient().newBuilder()

            val logging = LoggingInterceptor()
            logging.level = LogLevel.BASIC

            // OkHttp runs application interceptors in the order added, so logging sees requests
            // after the header and URL interceptors have run.
            val headerInterceptor = RequestInterceptor(1)
            clientBuilder.addInterceptor(headerInterceptor)
            val bypassCFInterceptor = RequestInterceptor(0)
            clientBuilder.addInterceptor(bypassCFInterceptor)
            val baseUrlInterceptor = StagingUrlInterceptor(prefs)
            clientBuilder.addInterceptor(baseUrlInterceptor)
            clientBuilder.addInterceptor(logging)

            // Connect, read and write each give up after 10 seconds.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.retryOnConnectionFailure(true)

            val client = clientBuilder.build()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonRequestConverterFactory(k0_2.m()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ExecutorHolder.animationExecutor))
                .client(client)
                .build()

            return retrofit.create(serviceClass)
        }

    }

}
