// PostDetailCallback2's lines that name classes not in the build (the scroll task androidx.browser.trusted.c,
// which no file holds), verbatim; in their
// place they fail with an error until they move back. Not compiled (sources-out.txt).

                            val scrollTask = androidx.browser.trusted.c(17, postFragment, commentId)
                            // postDelayed runs the scroll on the UI thread after 300 ms.
                            postFragment.binding.recyclerView.postDelayed(scrollTask, 300L)
