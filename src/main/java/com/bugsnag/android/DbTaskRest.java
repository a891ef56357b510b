// DbTask branches whose classes are not in the build yet (0 to 2: Checks2, measurement.*). Each moves back
// into DbTask.java's call() when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: app.parcel.Checks2, app.db.converters.AsciiEncoder, measurement.AppIdentityManager, measurement.ConsentState, measurement.ConsentType, measurement.DaoQueries, measurement.DatabaseHolder, com.google.android.gms.measurement.internal.zzq.
// call() locals these branches add:
        zzq appMetadata;
// call():
            case 0:
                File file = new File((String) this.argument);
                ((EventStore) this.target).flushEventFile(file);
                // Returns the same path it was given so the caller can tell which file was
                // flushed.
                return (String) this.argument;
            case 1:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                // ensureReady() must run before queries is read, so the lookup never sees a
                // manager that has not been prepared.
                databaseHolder.manager.ensureReady();
                DaoQueries queries = databaseHolder.manager.queries;
                AppIdentityManager.checkInitialized(queries);
                return queries.lookup((String) this.argument);
            case 2:
                AppIdentityManager appIdentityManager = (AppIdentityManager) this.target;
                appMetadata = (zzq) this.argument;
                String appId = appMetadata.b;
                // The value read into appId is checked before it is used to look up consent.
                Checks2.checkNotEmpty(appId);
                ConsentState consentState = appIdentityManager.getConsentState(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both the consent state stored for this app id and the one parsed from the
                // argument must grant analytics storage. If either denies it, the result is null
                // rather than an instance id.
                if (!consentState.isGranted(consentType) || !ConsentState.fromString(appMetadata.w).isGranted(consentType)) {
                    appIdentityManager.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return appIdentityManager.getAppInfo(appMetadata).getAppInstanceId();
