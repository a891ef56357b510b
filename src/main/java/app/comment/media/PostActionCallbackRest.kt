// PostActionCallback's kind 0 (a deleted post or comment reported through PostActionHandler, which
// is not in the build yet). It moves back into PostActionCallback.kt when its classes build. Not
// compiled (sources-out.txt).
            0 -> {
                val response = input as PostResponse
                val presenter = target as PostActionHandler
                val post = extra as Post
                val comment = owner as Comment?

                if (comment == null) {
                    presenter.analytics.track(PostDeleted(presenter.source))
                } else {
                    presenter.analytics.track(CommentDeleted(presenter.source))
                }

                // Only a post deletion is broadcast on the event bus. Comment deletions only log
                // analytics.
                if (comment == null) {
                    presenter.eventBus.post(CommunityEvents.PostEvent(CommunityEvents.Status.DELETE, post))
                }
                return Unit
            }
