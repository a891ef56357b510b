package database

import com.evdanor.itb.common.db.DbAccessor
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.ITrackBitesDB
import com.evdanor.itb.common.db.UserDatabase
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import storage.local.DatabaseProvider

/** The database, its accessor and its DAOs, each one instance for the process. */
object DatabaseModule {
    @JvmField
    val databaseModule: Module = module {
        single { DatabaseProvider.get() } bind UserDatabase::class
        single<DbAccessor> { DbHolder.db }
        single { get<ITrackBitesDB>().userDao() }
        single { get<ITrackBitesDB>().subscriptionDao() }
        single { get<ITrackBitesDB>().progressDao() }
        single { get<ITrackBitesDB>().syncDataDao() }
        single { get<ITrackBitesDB>().globalActionDao() }
        single { get<ITrackBitesDB>().searchHistoryDao() }
        single { get<ITrackBitesDB>().trackerItemDao() }
        single { get<ITrackBitesDB>().checkDao() }
        single { get<ITrackBitesDB>().activityDao() }
        single { get<ITrackBitesDB>().foodDao() }
        single { get<ITrackBitesDB>().recipeDao() }
        single { get<ITrackBitesDB>().spoonacularRecipeDao() }
        single { get<ITrackBitesDB>().mealPlanDao() }
        single { get<ITrackBitesDB>().groceryDao() }
        single { get<ITrackBitesDB>().notificationReadDao() }
    }
}
