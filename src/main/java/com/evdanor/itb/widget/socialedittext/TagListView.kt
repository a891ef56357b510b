/*
 * Panel showing a list of tag suggestions plus a close button. The list_type attribute decides at
 * inflation between hashtag rows (0) and mention rows (any other value). setHashTagList and
 * setAtTagList can swap the adapter later. A row click passes the tag name or username to
 * onTagClick. setTags and setMentions feed whichever adapter field is set.
 */
package com.evdanor.itb.widget.socialedittext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.EventBus2
import app.analytics2.MentionEvent
import app.imageloader.ImageLoader
import org.koin.java.KoinJavaComponent
import com.evdanor.itb.common.entities.MentionUser
import com.evdanor.itb.common.entities.Tag
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.ViewTagListBinding

class TagListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val binding = ViewTagListBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Resolved lazily from Koin; only the mention adapters use it.
   */
  private val imageLoader: ImageLoader by KoinJavaComponent.inject(ImageLoader::class.java)

  private var hashTagAdapter: HashTagAdapter? = null
  private var atTagAdapter: AtTagAdapter? = null

  var onTagClick: ((String) -> Unit)? = null

  var onCloseClick: (() -> Unit)? = null

  var reverseList = false
    set(value) {
      field = value
      // Only true reaches the layout manager. Setting false stores the flag but leaves
      // reverseLayout as it was.
      if (value) { (binding.rvTags.layoutManager as LinearLayoutManager).reverseLayout = true }
    }

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagListView)
    // The attribute is read once, and the TypedArray is recycled before it is used.
    val listType = typedArray.getInteger(R.styleable.TagListView_list_type, 0)
    typedArray.recycle()
    when (listType) {
      0 -> {
        hashTagAdapter = HashTagAdapter { tag ->
          onTagClick?.invoke(tag.name)
        }

        binding.rvTags.adapter = hashTagAdapter
      }

      else -> {
        // Clicks in this mention adapter also dispatch MentionEvent before forwarding the
        // username.
        atTagAdapter = AtTagAdapter(imageLoader) { item ->
          EventBus2.dispatch(MentionEvent)
          onTagClick?.invoke(item.username)
        }

        binding.rvTags.adapter = atTagAdapter
      }
    }

    binding.rvTags.layoutManager = LinearLayoutManager(context)
    binding.rvTags.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

    binding.ivCloseTags.setOnClickListener {
      onCloseClick?.invoke()
    }
  }

  fun setAtTagList() {
    // Unlike the adapter built in init, this one forwards clicks without dispatching MentionEvent.
    // The hashTagAdapter field keeps its old value.
    atTagAdapter = AtTagAdapter(imageLoader) { item ->
      onTagClick?.invoke(item.username)
    }

    binding.rvTags.adapter = atTagAdapter
  }

  fun setHashTagList() {
    hashTagAdapter = HashTagAdapter { tag ->
      onTagClick?.invoke(tag.name)
    }

    binding.rvTags.adapter = hashTagAdapter
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setTags(tags: List<Tag>) {
    // Does nothing while hashTagAdapter is null, which is the case in mention mode before
    // setHashTagList is called. Otherwise the whole list is rebound.
    hashTagAdapter?.setData(tags)
    hashTagAdapter?.notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setMentions(mentions: List<MentionUser>) {
    atTagAdapter?.setData(mentions)
    atTagAdapter?.notifyDataSetChanged()
  }

}
