/*
 * Shows a bottom sheet that lists the device's contacts as returned by the view model, lets the
 * user search them, and lets them follow contacts who already have accounts or pick others to
 * invite by SMS. onCreateView builds the list and starts the load; the loaded list is kept in
 * contacts, and every search change or load result goes through filterContacts into showContacts,
 * which sorts and shows a filtered copy. The nested adapter keeps two id sets, one for contacts
 * picked for an invite and one for followed account holders, and the fragment reads them to enable
 * the invite button and to collect phone numbers. The invite button builds a share link first, and
 * only when that link comes back does it dismiss the sheet and send the SMS to the picked
 * contacts.
 */
package com.evdanor.itb.business.ui.community;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.appsflyer.CreateOneLinkHttpTask;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.InviteFriendBottomBinding;
import com.evdanor.itb.business.databinding.InviteFriendItemBinding;
import com.evdanor.itb.business.viewmodel.InviteFriendSelectContactsViewModel;
import com.evdanor.itb.common.adapter.BaseBindingAdapter;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.ContactUser;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.eventbus.InviteButtonCLickedEvent;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.utils.ContactUtils;
import com.evdanor.itb.common.utils.SmsUtils;
import com.evdanor.itb.common.utils.TestUserUtils;
import com.evdanor.itb.common.utils.ViewUtils;
import com.evdanor.itb.widget.IndexBar;
import com.evdanor.itb.widget.decoration.SuspensionDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

import callback.ApiCallback;
import display.DimenUtils;
import injection.ViewModelInjector;
import lazy.LazyHolder;
import logging.AppLogger;
import rxview.TextChangeObservables;
import schedulers.MainSchedulers;

public class InviteFriendSelectContactsFragment extends BottomSheetDialogFragment {

    /**
     * The view model is resolved lazily, so it is first created on first getValue, which here
     * happens during initView's loadContacts.
     */
    private final LazyHolder<InviteFriendSelectContactsViewModel> viewModelHolder =
            ViewModelInjector.lazyViewModel(this, InviteFriendSelectContactsViewModel.class);

    private InviteFriendBottomBinding binding;
    private InviteFriendAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;

    /**
     * Entry point passed in through newInstance and sent with the tracking events; stays null if
     * the fragment has no arguments.
     */
    private String source;
    /**
     * Set when the contact fetch starts, used to work out the load time reported on success.
     */
    private DateTime startTime;
    private QMUITipDialog loadingDialog;
    /**
     * Full loaded list, never filtered or reordered in place; null until the fetch succeeds, and
     * filterContacts does nothing while it is null.
     */
    private List<ContactUser> contacts;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dismissing on the hidden state makes a swipe-down close the whole fragment rather
            // than only hiding the sheet view.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private final io.reactivex.disposables.b disposables = new io.reactivex.disposables.b();

    /**
     * The source is stored under the "source" key, which onCreateView reads back with an
     * empty-string default.
     */
    public static InviteFriendSelectContactsFragment newInstance(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);

        InviteFriendSelectContactsFragment fragment = new InviteFriendSelectContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = InviteFriendBottomBinding.inflate(inflater);
        // Handle Bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getString("source", "");
        }
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        disposables.e();
        // The search subscription exists only between onResume and onPause; skipInitialValue keeps
        // subscribing from refiltering, and the 300 ms debounce on the main thread runs one filter
        // after typing pauses.
        disposables.b(TextChangeObservables.textChanges(binding.searchInput)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, MainSchedulers.mainThread())
                .subscribe(s -> onSearchTextChanged(s)));
    }

    @Override
    public void onPause() {
        disposables.e();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

        // Set the height of the bottom sheet and expand it
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet fills the screen minus getBottomSheetOffset; for example, a 2000 px screen
            // with a 180 px offset gets a 1820 px sheet.
            int bottomSheetHeight = DimenUtils.getScreenHeight(requireContext()) - getBottomSheetOffset();
            params.height = bottomSheetHeight;

            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.o(bottomSheetCallback);
            behavior.Y(BottomSheetBehavior.STATE_EXPANDED);
            behavior.X(true);
        }
    }

    private void initView() {
        binding.searchInput.setHint("Search...");
        binding.bottomActionLayout.actionButton.setText(R.string.community_invite);
        binding.searchNoGroupLayout.emptyTextView.setText(R.string.text_not_found_contact);

        // Initial recycler view & adapter
        adapter = new InviteFriendAdapter();
        // A row tap either follows an account holder or toggles an invite pick, depending on the
        // contact.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleContactSelection(position);
        });

        RecyclerView.ItemAnimator itemAnimator = binding.usersRecyclerView.getItemAnimator();
        // Turning off change animations stops rows from fading on each notifyItemChanged that a
        // tap or follow sends.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        layoutManager = new LinearLayoutManager(requireContext());
        binding.usersRecyclerView.setLayoutManager(layoutManager);
        binding.usersRecyclerView.setAdapter(adapter);

        suspensionDecoration = new SuspensionDecoration(requireContext(), false);
        binding.usersRecyclerView.addItemDecoration(suspensionDecoration);
        binding.usersRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL));

        binding.indexBar.setmOnIndexPressedListener(new IndexBar.onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                binding.indexKeyTextView.setVisibility(View.VISIBLE);
                binding.indexKeyTextView.setText(text);
                // A letter with no matching row gives -1, and the list then scrolls back to the
                // top.
                int position = binding.indexBar.getPositionByTag(text);
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onMotionEventEnd() {
                binding.indexKeyTextView.setVisibility(View.GONE);
            }
        });

        // Click handlers
        ViewUtils.setOnClick(binding.cancelTextView, this::onCloseClicked);
        ViewUtils.setOnClick(binding.searchCancelButton, this::clearSearchText);
        ViewUtils.setOnClick(binding.bottomActionLayout.actionButton, this::onInviteButtonClicked);
        binding.searchNoGroupLayout.getRoot().setVisibility(View.GONE);

        // Read all contacts from local device
        loadContacts();
    }

    private void toggleContactSelection(int position) {
        ContactUser user = adapter.getData().get(position);
        // Account holders are followed, not invited, and are never added to selectedIds, so a tap
        // on one never enables the invite button by itself.
        if (user.isItbUser) {
            // Follow the contact if not followed yet
            if (!adapter.isSelected(user.getIdentityKey())) {
                followContact(position, user);
            }
        } else {
            boolean selected = adapter.isSelected(user.getIdentityKey());
            adapter.setContactSelected(position, user.getIdentityKey(), !selected);
        }
        // Refresh invite button
        binding.bottomActionLayout.actionButton.setEnabled(adapter.getSelectedCount() > 0);
    }

    private void followContact(int position, ContactUser user) {
        viewModelHolder.getValue()
                .followUsers(user.getUnfollowedUserIds())
                .observe(getViewLifecycleOwner(), resource -> {
                    handleInviteResult(position, user, resource);
                });
    }

    private void handleInviteResult(int position, ContactUser user, Resource<?> resource) {
        // A null resource is ignored, and statuses outside the three cases leave the screen
        // unchanged.
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case START:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                showMessageDialog("Added!");
                // Runs only on success, so a failed follow leaves the row unmarked and the user
                // can tap it again.
                adapter.markFollowed(position, user);
                viewModelHolder.getValue().trackContactsListViewed();
                break;
            case ERROR:
                hideLoading();
                showErrorMessage(resource.message);
                break;
        }
    }

    private void loadContacts() {
        // Get all contacts from local device
        String testUserId = TestUserUtils.getTestUserId(requireContext());
        List<ContactUser> localContacts = ContactUtils.getLocalContacts(requireContext());
        // The test user id and the local contacts are handed to the view model together with an
        // empty string argument; the callback drives the spinner and the empty state.
        viewModelHolder.getValue().fetchContactUsers(testUserId, localContacts, "", new ApiCallback<List<ContactUser>>() {
            @Override
            public void onStart() {
                binding.progressBar.setVisibility(View.VISIBLE);
                startTime = DateTime.now();
            }

            @Override
            public void onSuccess(@NonNull String displayMessage, List<ContactUser> data) {
                contacts = data;
                // Show data
                binding.progressBar.setVisibility(View.GONE);
                // Applies whatever search text was typed during the load, since filterContacts
                // returned early before contacts was set.
                filterContacts();
                // Track total contacts
                int loadTime = Seconds.secondsBetween(startTime, DateTime.now()).getSeconds() + 1;

                Map<String, String> properties = new HashMap<>();
                properties.put("Permission", "1");
                properties.put("Load Time", loadTime + "");
                properties.put("Contacts", contacts.size() + "");
                viewModelHolder.getValue().trackContactsLoaded(source, properties);
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                // Show empty state
                binding.progressBar.setVisibility(View.GONE);
                // On failure contacts stays null, so later search changes leave the empty state in
                // place.
                binding.searchNoGroupLayout.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    private void showContacts(List<ContactUser> contacts) {
        // An empty result, whether from no contacts or from a search with no match, hides the list
        // and index bar and shows the not-found layout.
        if (contacts == null || contacts.size() == 0) {
            binding.usersRecyclerView.setVisibility(View.INVISIBLE);
            binding.indexBar.setVisibility(View.GONE);
            binding.searchNoGroupLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.usersRecyclerView.setVisibility(View.VISIBLE);
            binding.indexBar.setVisibility(View.VISIBLE);
            binding.searchNoGroupLayout.getRoot().setVisibility(View.GONE);
            // Sort keys longer than one character compare as empty
            Collections.sort(contacts, (first, second) -> {
                String sortKey1 = first.getSortKey().length() > 1 ? "" : first.getSortKey();
                String sortKey2 = second.getSortKey().length() > 1 ? "" : second.getSortKey();
                return sortKey1.compareToIgnoreCase(sortKey2);
            });

            adapter.setData(contacts);
            adapter.notifyDataSetChanged();

            // Set index bar
            suspensionDecoration.setDataFromContactUser(contacts);
            binding.indexBar.setSourceDataFromContactUser(contacts).requestLayout();
        }
    }

    private void onCloseClicked(Object o) {
        dismiss();
    }

    private void clearSearchText(Object o) {
        binding.searchInput.setText("");
    }

    private void onInviteButtonClicked(Object o) {
        shareInviteLink();
    }

    private int getBottomSheetOffset() {
        // The gap kept above the sheet is 60 dp plus the status bar height, both turned into
        // pixels for the current screen.
        return DimenUtils.dpToPx(requireContext(), 60) + DimenUtils.getStatusBarHeight(requireContext());
    }

    private void showLoading() {
        // A new loading dialog is made only when none is showing, so back-to-back START states and
        // link builds share one spinner.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("Loading...")
                    .create();
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void shareInviteLink() {
        // The event is posted before the current user is checked, so it goes out even when no user
        // is found and no link is built.
        EventBus.getDefault().post(new InviteButtonCLickedEvent());

        LinkGenerator generator = ShareInviteHelper.generateInviteUrl(requireContext());
        User user = viewModelHolder.getValue().getCurrentUser();
        if (user == null) {
            return;
        }
        // AppsFlyer setup invite link
        generator.setChannel("User Invite");
        generator.setReferrerName(user.name);
        generator.setReferrerImageURL(user.profilePhotoUrl);

        generator.addParameter("senderId", user.getId());
        showLoading();

        generator.generateLink(requireContext(), new CreateOneLinkHttpTask.ResponseListener() {
            @Override
            public void onResponse(String s) {
                AppLogger.tag("InviteFriend").i("generateInviteUrl = " + s.trim());
                hideLoading();
                // The sheet closes only after a link comes back; on error it stays open with the
                // picks kept.
                dismiss();

                List<String> phones = new ArrayList<>();
                Set<String> contactIds = adapter.getSelectedIds();
                // Phones come from the full loaded list, not the filtered view, so picks hidden by
                // the current search still get the SMS; followed account holders are not in
                // selectedIds and get none.
                for (ContactUser contact : contacts) {
                    if (contactIds.contains(contact.getIdentityKey())) {
                        phones.addAll(contact.getLocalPhones());
                    }
                }
                // All numbers of every picked contact go into one send with the trimmed link.
                SmsUtils.sendInviteSms(requireContext(), phones, s.trim());
                viewModelHolder.getValue().trackInviteSent(source, adapter.getSelectedCount());
            }

            @Override
            public void onResponseError(String s) {
                hideLoading();
                showErrorMessage(s);
            }
        });
    }

    public void showMessageDialog(String message) {
        QMUITipDialog alert = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(message)
                .create();
        alert.show();
        // The success tip closes itself after one second; it is posted on the root view, which
        // must still exist at that time.
        binding.getRoot().postDelayed(alert::dismiss, 1000);
    }

    public void showErrorMessage(String message) {
        // Strips the server prefixes and the space around them, so "Bad Request: Already
        // following" shows as "Already following"; a null message shows as an empty tip that stays
        // two seconds.
        message = com.google.common.base.Strings.nullToEmpty(message)
                .replace("Bad Request:", "")
                .replace("Error:", "")
                .trim();

        QMUITipDialog alert = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message)
                .create();
        alert.show();
        binding.getRoot().postDelayed(alert::dismiss, 2000);
    }

    private void onSearchTextChanged(CharSequence s) {
        boolean isEmpty = TextUtils.isEmpty(s);
        // The clear button is visible only while there is text to clear.
        binding.searchCancelButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        filterContacts();
    }

    private void filterContacts() {
        // Before contacts have loaded, search changes have no effect.
        if (contacts == null) {
            return;
        }
        // Search is case-insensitive: both the keyword and each name are lowered before the
        // contains check.
        String keyword = com.google.common.base.Strings.nullToEmpty(binding.searchInput.getText().toString()).toLowerCase();
        Predicate<ContactUser> filter = c -> matchesSearch(keyword, c);
        Collection<ContactUser> filtered = Collections2.filter(contacts, filter);
        showContacts(new ArrayList<>(filtered));
    }

    private static boolean matchesSearch(String keyword, ContactUser c) {
        // An empty keyword matches every contact, so clearing the search shows the full list
        // again.
        return Strings.isNullOrEmpty(keyword)
                || c != null && c.name.toLowerCase().contains(keyword);
    }

    /**
     * Keeps per-row choice state in id sets keyed by identity key rather than in the rows, so
     * picks and follows survive refiltering and rebinding.
     */
    static class InviteFriendAdapter extends BaseBindingAdapter<InviteFriendItemBinding, ContactUser> {

        /**
         * Ids of contacts without accounts picked for an invite; these are the only ids counted
         * and used for the SMS.
         */
        private final Set<String> selectedIds = new HashSet<>();
        /**
         * Ids of account holders known to be followed, from the server flag seen at bind time or
         * from a successful follow.
         */
        private final Set<String> followedIds = new HashSet<>();

        @Override
        protected int getLayoutId() {
            return R.layout.item_invite_friend;
        }

        @Override
        protected void bindView(@NonNull BaseBindingViewHolder<InviteFriendItemBinding> holder, int position) {
            ContactUser item = data.get(position);
            holder.binding.userName.setText(item.name);
            // A contact's followed flag enters followedIds only once its row has been bound, which
            // is the case for any row the user can tap.
            if (item.isItbUser && item.isFollowed) {
                followedIds.add(item.getIdentityKey());
            }
            // The invite button shows as selected for both picked and followed contacts, so a
            // follow looks the same as a pick in the row.
            holder.binding.inviteButton.setSelected(selectedIds.contains(item.getIdentityKey())
                    || followedIds.contains(item.getIdentityKey()));

            if (Strings.isNullOrEmpty(item.thumbnail)) {
                holder.binding.avatar.setImageResource(R.drawable.avatar_default);
            } else {
                Uri uri = Uri.parse(item.thumbnail);
                holder.binding.avatar.setImageURI(uri);
            }
        }

        Set<String> getSelectedIds() {
            return selectedIds;
        }

        int getSelectedCount() {
            return selectedIds.size();
        }

        boolean isSelected(String userId) {
            return selectedIds.contains(userId) || followedIds.contains(userId);
        }

        void markFollowed(int position, ContactUser item) {
            followedIds.add(item.getIdentityKey());
            item.isFollowed = true;
            // The item is looked up again with indexOf instead of trusting the tapped position,
            // since the list may have been refiltered while the follow was running; if it is no
            // longer shown, only the set and the flag change.
            int current = data.indexOf(item);
            if (current != -1) {
                data.set(current, item);
                notifyItemChanged(current);
            }
        }

        /**
         * Adding an id twice or removing an absent one leaves the set as it was, and the row at
         * the given position is redrawn either way.
         */
        void setContactSelected(int position, String key, boolean selected) {
            if (selected) {
                selectedIds.add(key);
            } else {
                selectedIds.remove(key);
            }
            notifyItemChanged(position);
        }
    }
}
