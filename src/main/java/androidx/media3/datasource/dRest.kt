// Branches of androidx.media3.datasource.d whose classes are not in the build yet (DataSourceBitmapLoader
// internals, Lottie and Firebase internals; 3 and 4, Lottie's parsers, and 8 to 10, the recipe savers and the weekly user action, are back).
// Each moves back into d.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: android.content.Context, android.content.Intent, android.content.pm.ResolveInfo, android.content.pm.ServiceInfo, android.net.Uri, android.util.Log, com.airbnb.lottie.LottieAnimationView, com.airbnb.lottie.o_2, com.evdanor.itb.business.repository.MealPlanRepository, com.evdanor.itb.common.db.convert.DbConverters, com.evdanor.itb.common.db.entities.Progress, com.evdanor.itb.common.db.entities.User, com.evdanor.itb.common.entities.MilestoneType, com.evdanor.itb.common.utils.ScoreFormulas, com.google.firebase.messaging.e0_2, com.google.firebase.messaging.u_2, java.io.InputStream, java.util.ArrayDeque, java.util.zip.ZipInputStream, org.joda.time.DateTime.
            0 -> {
                val dataSourceBitmapLoader = c as DataSourceBitmapLoader?
                val data = d as ByteArray?
                DataSourceBitmapLoader.a(dataSourceBitmapLoader, data)
            }
            1 -> {
                val dataSourceBitmapLoader = c as DataSourceBitmapLoader?
                val uri = d as Uri?
                DataSourceBitmapLoader.c(dataSourceBitmapLoader, uri)
            }
            2 -> {
                val lottieAnimationView = c as LottieAnimationView?
                val urlOrFilename = d as String?
                LottieAnimationView.a(lottieAnimationView, urlOrFilename)
            }
            6 -> {
                val context = c as Context
                val intent1 = d as Intent

                // Queue the event and start the messaging service directly
                val instance = u_2.g()
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                (instance.e as ArrayDeque<Intent>).offer(intent1)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                // Limits resolution to components inside this app.
                intent.setPackage(context.getPackageName())
                // Resolved service class name is cached on the instance
                val cachedServiceName: String? =
                    synchronized(instance) {
                        // The resolved name is cached only when the service is in this app's
                        // package. Otherwise null is returned and resolution runs again on the
                        // next call. The lock keeps two callers from resolving and writing b at
                        // once.
                        if (instance.b != null) {
                            return@synchronized instance.b as String?
                        }
                        val resolveService: ResolveInfo? =
                            context.getPackageManager().resolveService(intent, 0)
                        return@synchronized if (resolveService != null && resolveService.serviceInfo != null) {
                            val serviceInfo: ServiceInfo = resolveService.serviceInfo
                            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                // A leading dot means the name is relative to the package, so
                                // ".Svc" becomes "pkg.Svc" when the package is "pkg".
                                if (serviceInfo.name.startsWith(".")) {
                                    instance.b =
                                        (context.getPackageName() + serviceInfo.name)
                                } else {
                                    instance.b = (serviceInfo.name)
                                }
                                return@synchronized instance.b as String?
                            } else {
                                return@synchronized null
                            }
                        } else {
                            return@synchronized null
                        }
                    }
                if (cachedServiceName != null) {
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    intent.setClassName(context.getPackageName(), cachedServiceName)
                }
                try {
                    // Returns -1 when a service was started and 404 when the start returned null.
                    // The catches below turn start failures into 401 and 402.
                    return if (instance.j(context)) {
                        if (e0_2.b(
                                context,
                                intent
                            ) != null
                        ) -1 else 404
                    } else {
                        if (context.startService(intent) != null) -1 else 404
                    }
                } catch (e: SecurityException) {
                    return 401
                } catch (e: IllegalStateException) {
                    e.toString()
                    return 402
                }
            }
