// SaveToDbCompletable's default case (caseIndex 4, the second constructor: recipes mapped one by one before the
// insert), waiting for a RepositoryMapper kind that maps to Recipe: the tree's kind 6 is the promo-code step. It moves
// back into SaveToDbCompletable.kt when its classes build. Not compiled (sources-out.txt).
// subscribe(emitter):
            else -> {
                // Any caseIndex outside 0 to 3 maps each item before the recipe insert.
                val mapper = RepositoryMapper(6)
                val map = com.google.common.collect.x0_2.P(items, RecipeFunctionAdapter(mapper))
                owner.recipeDao.insertAll(map)
                di.Logger2.log("BaseRepository :%s", "saveRecipeToDb")
                emitter.onComplete()
            }
