// PostActionClickListener's mode 5 (the share panel, through android.support.v4.media.f_2),
// verbatim; in its place it fails with an error until it moves back. Its imports: android.os.Bundle,
// com.evdanor.itb.common.R, CommunityFragments,
// ShareEntity, ShareHelper, com.google.common.base.Strings, android.support.v4.media.f_2,
// k0_2. Not compiled (sources-out.txt).

            5 -> {
                val f = callback!!.fragment ?: return
                val fm = f.requireActivity().supportFragmentManager
                // Messages over 100 characters are cut, so a 150-character message keeps its first
                // 100 plus "...". A null message counts as empty.
                val shareRemark = f_2.w(Strings.nullToEmpty(post.message)
                        .run { if (length > 100) substring(0, 100) + "..." else this }, " ")
                        .append(k0_2.j(f.requireContext()))
                        .append("\n\n")
                // A null post id yields an empty segment in the link, never "null".
                val link = f.requireContext().getString(R.string.link_post, k0_2.h(f.requireContext()), Strings.nullToEmpty(post.id))
                val entity = ShareEntity.createNewInstance("Share Post", shareRemark.toString(), link, null)
                val bundle = Bundle()
                bundle.putString("type", "Share Post")
                bundle.putString("source", callback.source)
                bundle.putString("postId", post.id)
                post.group?.let {
                    bundle.putString("groupId", it.id);
                    bundle.putString("groupName", it.name)
                }
                ShareHelper.showSharePanel(fm, f, entity, bundle)
            }
