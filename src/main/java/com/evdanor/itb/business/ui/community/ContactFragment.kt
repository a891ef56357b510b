/*
 * Lists device contacts so the user can invite them, with a search box, an alphabetical index bar
 * and sticky section headers. initView binds the views, and initClick, which relies on those
 * bindings, reads the groupId argument, sets up the list, loads contacts through the view model
 * and wires the click handlers. Tapping a contact toggles its selection and passes it to the view
 * model; the invite button then calls inviteMember with no argument. The search subscription
 * exists only between onResume and onPause and filters the adapter once typing has paused for 500
 * ms. create() builds the fragment with the groupId stored in its arguments.
 */
package com.evdanor.itb.business.ui.community

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.InviteContactAdapter
import com.evdanor.itb.business.viewmodel.InviteViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.entities.BaseInfoEntity
import com.evdanor.itb.common.entities.ContactsEntity
import com.evdanor.itb.common.utils.ContactUtils
import android.text.TextUtils as Utils
import com.evdanor.itb.common.utils.onThrottledClick as clickWithTrigger
import com.evdanor.itb.widget.IndexBar
import com.evdanor.itb.widget.decoration.SuspensionDecoration
import com.jakewharton.rxbinding4.widget.textChanges
import com.qmuiteam.qmui.widget.QMUILoadingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.facebook.login.y_2
import java.util.concurrent.TimeUnit

class ContactFragment : BaseFragment() {

    private val viewModel by viewModel<InviteViewModel>()

    private lateinit var edtSearch: EditText
    private lateinit var rvContact: RecyclerView
    private lateinit var indexBar: IndexBar
    private lateinit var sortTextView: TextView
    private lateinit var ibClear: ImageButton
    private lateinit var btnInvite: Button
    private lateinit var loadingView: QMUILoadingView

    private lateinit var suspensionDecoration: SuspensionDecoration
    private lateinit var inviteAdapter: InviteContactAdapter
    private var searchDisposable: Disposable? = null
    private var contactList: List<BaseInfoEntity>? = null

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The last query applied to the adapter, kept so that clearing the box still triggers one
     * final refilter.
     */
    private var searchText: String? = null
    private var groupId: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_invite_contacts

    override fun initView(rootView: View) {
        // Every lookup is forced non-null, so the layout must contain all of these ids.
        edtSearch = rootView.findViewById<EditText>(R.id.edit_search_contact)!!
        rvContact = rootView.findViewById<RecyclerView>(R.id.rv_contact)!!
        sortTextView = rootView.findViewById<TextView>(R.id.tv_sort)!!
        indexBar = rootView.findViewById<IndexBar>(R.id.ib_indexes)!!
        btnInvite = rootView.findViewById<Button>(R.id.btn_contact_invite)!!
        ibClear = rootView.findViewById<ImageButton>(R.id.ib_search_clear)!!
        loadingView = rootView.findViewById<QMUILoadingView>(R.id.qlv_loading)!!
    }

    override fun initClick() {

        // groupId stays null without arguments and is later sent to the view model as an empty
        // string.
        arguments?.let {
            groupId = it.getString("groupId")
        }

        layoutManager = LinearLayoutManager(context)
        rvContact.layoutManager = layoutManager

        suspensionDecoration = SuspensionDecoration(context)
        rvContact.addItemDecoration(suspensionDecoration)
        rvContact.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        inviteAdapter = InviteContactAdapter(context)
        inviteAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter data mixes entity types; only ContactsEntity rows toggle selection,
                // and taps on other rows do nothing.
                val data = adapter.data[position]
                if (data is ContactsEntity) {
                    val contactsEntity = data
                    contactsEntity.setSelected(!contactsEntity.isSelected)
                    // Writing the item back at the same position makes the row redraw with its new
                    // selected state.
                    inviteAdapter.setData(position, contactsEntity)
                    viewModel.inviteMember(contactsEntity)
                }
            }
        })
        rvContact.adapter = inviteAdapter

        loadContact()

        btnInvite.clickWithTrigger {
            viewModel.inviteMember()
        }

        ibClear.clickWithTrigger {
            edtSearch.setText("")
        }

        indexBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
            override fun onIndexPressed(index: Int, text: String) {
                hideKeyboard()
                // 指定位置移动到顶端
                if ("↑" == text) {
                    // 移动到顶部
                    layoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    // getPosition returns -1 when no section starts with the pressed letter; for
                    // example, pressing "Q" with no Q contacts falls back to the "#" section.
                    var position = inviteAdapter.getPosition(text)
                    if (position == -1) {
                        position = inviteAdapter.getPosition("#")
                    }
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onMotionEventEnd() {}
        })
    }

    private fun loadContact() {
        // The id passed to the view model is y_2.L applied to ANDROID_ID concatenated with
        // Build.SERIAL; the result is forced non-null at the call below.
        val uniqueId = y_2.L(
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + Build.SERIAL
        )
        val phoneNumbers = ContactUtils.getContactList(context)
        // The callback receives the loaded list, which replaces the adapter data.
        viewModel.fetchContacts(uniqueId!!, phoneNumbers, groupId ?: "") {
            contactList = it
            inviteAdapter.setNewData(it)
            // Finds the first non-contact entry after index 0; for example, with [contact,
            // contact, member] it stops at i = 2, enables child clicks on tv_invite once and
            // scrolls to the top. If no such entry exists, no child click id is registered.
            for (i in it.indices) {
                val baseInfoEntity = it[i]
                if (baseInfoEntity !is ContactsEntity && i > 0) {
                    inviteAdapter.addChildClickViewIds(R.id.tv_invite)
                    rvContact.scrollToPosition(0)
                    break
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // rxbinding's textChanges emits the current text on subscribe, so every resume first sees
        // the box's existing content.
        searchDisposable = edtSearch.textChanges()
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { charSequence ->
                if (!Utils.isEmpty(searchText) || !Utils.isEmpty(charSequence)) { // 开始查询
                    // Reached unless both the previous query and the new text are empty, which
                    // skips the initial empty emission; the clear button shows only while text is
                    // present.
                    if (!Utils.isEmpty(charSequence)) ibClear.visibility = View.VISIBLE
                    else ibClear.visibility = View.GONE
                    searchText = charSequence.toString()
                    inviteAdapter.filterField = searchText
                    inviteAdapter.filter.filter(searchText)
                    // The headers show the section indicator when unfiltered and the tips style
                    // while a query is active.
                    suspensionDecoration.setHeaderIndicator(
                        if (Utils.isEmpty(searchText)) SuspensionDecoration.INDICATOR else SuspensionDecoration.TIPS
                    )
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Disposing here and nulling the field lets the next onResume start a fresh subscription
        // without leaving the old one running.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
            searchDisposable = null
        }
    }

    companion object {
        /**
         * The groupId goes into the arguments so that initClick can read it back, including after
         * the fragment is recreated.
         */
        fun create(groupId: String?): ContactFragment = ContactFragment().apply {
            arguments = Bundle().apply { putString("groupId", groupId) }
        }
    }
}
