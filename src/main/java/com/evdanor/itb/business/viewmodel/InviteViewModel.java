package com.evdanor.itb.business.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.util.Consumer;

import com.evdanor.itb.business.eventbus.CommunityEvents;
import com.evdanor.itb.business.repository.ListLoadListener;
import com.evdanor.itb.business.repository.SourceHolder;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.R;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.entities.BaseInfoEntity;
import com.evdanor.itb.common.entities.CommunityUser;
import com.evdanor.itb.common.entities.ContactRequest;
import com.evdanor.itb.common.entities.ContactUser;
import com.evdanor.itb.common.entities.ContactsEntity;
import com.evdanor.itb.common.utils.AppPreferences;
import com.google.android.gms.internal.play_billing.k0_2;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The group invite sheet's tabs: the phone contacts (matched on the server, invited by SMS) and the
 * users the signed-in user follows (invited to the group on the server, see InviteDialog).
 */
@StabilityInferred(parameters = 0)
public final class InviteViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 20;

    private final SourceHolder source;
    private final AppPreferences preferences;
    public final UserRepository userRepository = KoinJavaComponent.get(UserRepository.class);
    private final Set<ContactsEntity> selected = new LinkedHashSet<>();
    private String groupId = "";

    public InviteViewModel(SourceHolder source, AppPreferences preferences) {
        this.source = source;
        this.preferences = preferences;
    }

    /**
     * Asks the server which of the contacts use the app, then hands back a row for each app user it
     * names, then every contact in index order; when the server is not reached, the contacts alone.
     */
    public void fetchContacts(String deviceId, List<ContactUser> contacts, String groupId, Consumer<List<BaseInfoEntity>> callback) {
        this.groupId = groupId;
        disposables.add(source.source.api.matchContacts(ContactRequest.createInstance(deviceId, groupId, contacts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<ContactUser> valid = response.validUsers == null ? Collections.emptyList()
                            : new Gson().<List<ContactUser>>fromJson(response.validUsers, new TypeToken<List<ContactUser>>() { }.getType());
                    List<BaseInfoEntity> rows = contactRows(contacts);
                    for (int i = 0; i < valid.size(); i++) {
                        rows.add(i, new BaseInfoEntity(valid.get(i).name));
                    }
                    callback.accept(rows);
                }, error -> {
                    error.printStackTrace();
                    callback.accept(contactRows(contacts));
                }));
    }

    private static List<BaseInfoEntity> contactRows(List<ContactUser> contacts) {
        List<BaseInfoEntity> rows = new ArrayList<>();
        for (ContactUser contact : contacts) {
            rows.add(new ContactsEntity(contact));
        }
        Collections.sort(rows, Comparator.comparing(BaseInfoEntity::getSortKey));
        return rows;
    }

    /** A tapped contact row: kept for the invite while it is selected. */
    public void inviteMember(ContactsEntity contact) {
        if (contact.isSelected()) {
            selected.add(contact);
        } else {
            selected.remove(contact);
        }
    }

    /** Opens the SMS draft to the selected contacts with the group's link, then closes the sheet. */
    public void inviteMember() {
        if (selected.isEmpty()) {
            return;
        }
        List<String> phones = new ArrayList<>();
        for (ContactsEntity contact : selected) {
            phones.addAll(contact.contact.getLocalPhones());
        }
        Context context = KoinJavaComponent.get(Context.class);
        String link = context.getString(com.evdanor.itb.business.R.string.link_group, k0_2.h(context), groupId);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Joiner.on(";").join(phones)));
        intent.putExtra("sms_body", context.getString(R.string.text_invite_2, k0_2.j(context)) + link);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        EventBus.getDefault().post(new CommunityEvents.ClosePanelEvent());
    }

    /** One page of the users userId follows whose name holds searchKey. */
    public void listFollowing(String userId, String groupId, String searchKey, int page, ListLoadListener<CommunityUser> listener) {
        listener.onRequestStart(page);
        disposables.add(source.source.api.getFollowing(userId, searchKey, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    listener.deliver(users, page);
                    listener.onRequestFinish(page);
                }, listener::onLoadFailed));
    }
}
