// The Recipes tab's lines that wait (verbatim); each moves back into its file when it can. Not compiled
// (sources-out.txt).

// RecipeSearchRecentFragment's initDataObserve (now initData), after the list's decoration: updateSearchKey, which no file holds in this form
// (the adapter's updateSearchKey takes the key; import androidx.recyclerview.widget.RecyclerView):
//            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
//                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
//                    // Only vertical movement triggers the update. Horizontal scrolls are ignored.
//                    if (dy != 0) {
//                        updateSearchKey()
//                    }
//                }
//            })
