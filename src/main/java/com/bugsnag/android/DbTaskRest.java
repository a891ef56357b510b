// DbTask branches whose classes are not in the build yet (0 to 2: Checks2, measurement.*; 12: Subscription's
// fields in another form and Kotlin's synthetic StringsKt.split$default). Each moves back
// into DbTask.java's call() when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: app.parcel.Checks2, app.db.converters.AsciiEncoder, measurement.AppIdentityManager, measurement.ConsentState, measurement.ConsentType, measurement.DaoQueries, measurement.DatabaseHolder, com.google.android.gms.measurement.internal.zzq.
// call() locals these branches add:
        boolean isPro;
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
            case 12:
                ITrackBitesDB_Impl subscriptionDb = ((SubscriptionDao) this.target).__db;
                roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor subscriptionCursor = DBUtil.query(subscriptionDb, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "userId");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "feature");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "subscriptionExpirationDate");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "subscriptionStartDate");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "needRestore");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "pro");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "quabetroCare");
                    Subscription subscription = null;
                    if (subscriptionCursor.moveToFirst()) {
                        Subscription subscriptionRow = new Subscription();
                        // Only the first row is used, as in case 11.
                        subscriptionRow.setUserId(subscriptionCursor.isNull(columnIndexOrThrow43) ? null : subscriptionCursor.getString(columnIndexOrThrow43));
                        if (subscriptionCursor.isNull(columnIndexOrThrow44)) {
                            subscriptionRow.feature = null;
                        } else {
                            subscriptionRow.feature = subscriptionCursor.getString(columnIndexOrThrow44);
                        }
                        // Both dates are stored as epoch milliseconds. For example, 0 becomes the
                        // instant 1970-01-01T00:00:00Z in UTC.
                        subscriptionRow.subscriptionExpirationDate = new DateTime(subscriptionCursor.getLong(columnIndexOrThrow45));
                        subscriptionRow.subscriptionStartDate = new DateTime(subscriptionCursor.getLong(columnIndexOrThrow46));
                        // needRestore and pro follow the same rule: any non-zero integer reads as
                        // true.
                        subscriptionRow.needRestore = subscriptionCursor.getInt(columnIndexOrThrow47) != 0;
                        if (subscriptionCursor.getInt(columnIndexOrThrow48) != 0) {
                            isPro = true;
                        } else {
                            isPro = false;
                        }
                        subscriptionRow.pro = isPro;
                        String quabetroCareValue = subscriptionCursor.isNull(columnIndexOrThrow49) ? null : subscriptionCursor.getString(columnIndexOrThrow49);
                        QuabetroCare quabetroCare = null;
                        if (quabetroCareValue != null) {
                            // stored as "<value>,<boolean>"
                            List parts = StringsKt.split$default(quabetroCareValue, new String[]{","}, 0, 6);
                            // parseBoolean is true only for "true" in any letter case. For
                            // example, "plan,true" gives ("plan", true), while "plan,yes" gives
                            // ("plan", false).
                            quabetroCare = new QuabetroCare((String) parts.get(0), Boolean.parseBoolean((String) parts.get(1)));
                        }
                        subscriptionRow.quabetroCare = quabetroCare;
                        subscription = subscriptionRow;
                    }
                    if (subscription != null) {
                        return subscription;
                    }
                    // An empty result throws rather than returning a Subscription with default
                    // fields.
                    throw new EmptyResultSetException("Query returned empty result set: " + roomSQLiteQuery.getSql());
                } finally {
                    subscriptionCursor.close();
                }
