package local

import app.db.dao.FoodDao

/** The foods stored on the device, without the network-backed repositories. */
class LocalFoodRepository(val foodDao: FoodDao)
