/*
 * Groups several unrelated one-argument functions that share a Context, with kind choosing the
 * function. They map a Throwable to an error Resource, wrap a User in an Observable, register the
 * context in a Koin module, and check a string's length. The error mappers keep an HTTP failure's
 * own status code and message and fall back to localized strings for everything else. The
 * file-level suppressions and opt-in let the module branch build Koin definitions directly from
 * Koin's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.setting

import android.app.Application
import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.bind
import org.koin.core.annotation.KoinInternalApi
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.UserOnSubscribe
import app.di.SingleDefinition
import org.koin.core.instance.SingleInstanceFactory
import java.net.HttpURLConnection
import kotlin.reflect.KClass
import io.reactivex.Observable
import org.koin.core.module.Module
import retrofit2.HttpException
import org.koin.core.registry.ScopeRegistry

class ResourceErrorMapper(
    private val context: Context,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            // Kinds 0, 2 and 3 map the same way: an HttpException keeps its status code and
            // message, an IllegalArgumentException becomes 400 with the no-promo-applied text, and
            // anything else becomes 400 with the generic error, always with null data.
            0 -> with(p1 as Throwable) {
                return when (this) {
                    is HttpException -> Resource.error(this.code(), this.message(), null)
                    is IllegalArgumentException -> Resource.error(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        context.getString(R.string.text_error_no_promo_applied),
                        null
                    )

                    else -> Resource.error(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        context.getString(R.string.text_generic_error),
                        null
                    )
                }
            }

            // Every result in this branch uses code 1 and PromoCode.empty as data; only an
            // ApiException's own errorCode decides which message is used.
            1 -> with(p1 as Throwable) {
                return when (this) {
                    is ApiException -> {
                        // Check to see if it's a 400, i.e. invalid promo code
                        if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                            Resource.error(
                                1,
                                context.getString(R.string.text_invalid_promo_code),
                                PromoCode.empty
                            )
                        } else {
                            // Any other ApiException code passes its own errorMessage through
                            // unchanged.
                            Resource.error(1, errorMessage, PromoCode.empty)
                        }
                    }

                    else -> Resource.error(
                        1,
                        context.getString(R.string.text_generic_error),
                        PromoCode.empty
                    )
                }
            }

            2 -> with(p1 as Throwable) {
                return when (this) {
                    is HttpException -> Resource.error(this.code(), this.message(), null)
                    is IllegalArgumentException -> Resource.error<Nothing?>(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        context.getString(R.string.text_error_no_promo_applied),
                        null
                    )

                    else -> Resource.error<Nothing?>(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        context.getString(R.string.text_generic_error),
                        null
                    )
                }
            }

            3 -> with(p1 as Throwable) {
                return when (this) {
                    is HttpException -> Resource.error(this.code(), this.message(), null)
                    is IllegalArgumentException -> Resource.error<Nothing?>(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        context.getString(R.string.text_error_no_promo_applied),
                        null
                    )

                    else -> Resource.error<Nothing?>(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        context.getString(R.string.text_generic_error),
                        null
                    )
                }
            }

            4 -> {
                val userOnSubscribe =
                    UserOnSubscribe(p1 as User, true, context)
                // Observable.create runs the same UserOnSubscribe for each subscriber, so the work
                // waits until subscription and is repeated for every subscriber.
                return Observable.create(userOnSubscribe)
            }

            5 -> {
                // Registers the context as a singleton; an Application is also bound as Context
                val instanceRegistry = (p1 as Module)
                // With an Application, lookups of either Application or Context reach the same
                // single instance; with any other Context, asking for Application finds no
                // definition.
                if (context is Application) {
                    val factoryInstanceFactory =
                        SingleDefinition(context, 0)
                    val secondaryTypes: List<KClass<*>> = listOf()
                    // The root scope qualifier puts the definition in the root scope, the null
                    // argument means no qualifier, and the empty list starts the definition with
                    // no secondary types.
                    val factory =
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            Application::class,
                            null,
                            factoryInstanceFactory,
                            Kind.Singleton,
                            secondaryTypes
                        )
                    // SingleInstanceFactory creates the instance on first request and caches it,
                    // and indexPrimaryType records that factory in the module under the primary
                    // type.
                    val instanceFactory = SingleInstanceFactory(factory)
                    instanceRegistry.indexPrimaryType(instanceFactory)
                    val moduleDefinition =
                        KoinDefinition(
                            instanceRegistry,
                            instanceFactory
                        )
                    (moduleDefinition as KoinDefinition<Context>).bind(Context::class)
                } else {
                    val factoryInstanceFactory2 =
                        SingleDefinition(context, 1)
                    val secondaryTypes: List<KClass<*>> = listOf()
                    val factory =
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            Context::class,
                            null,
                            factoryInstanceFactory2,
                            Kind.Singleton,
                            secondaryTypes
                        )
                    val instanceFactory = SingleInstanceFactory(factory)
                    instanceRegistry.indexPrimaryType(instanceFactory)
                }

                // Unit is returned because this branch's only result is what it added to the
                // module.
                return Unit

            }

            else -> with(p1 as String) {
                // Up to 30 characters yields null, meaning no error, while 31 or more returns the
                // max-length message formatted with 30.
                if (length <= 30) {
                    return null
                } else {
                    return context.getString(com.selrovan.compose.R.string.max_length_error, 30)
                }
            }
        }
    }
}
