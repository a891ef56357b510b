/*
 * Rx source that checks that a user has COMMUNITY feature access when required and a complete
 * profile. On subscribe it signals an error when there is no user and emits NON_PRO when access is
 * required but missing. It emits SUCCESS when both username and profile photo are present, and
 * otherwise shows a non-cancelable dialog naming what is missing. In the dialog case nothing is
 * emitted here: the positive button reports through CallbackRouter, and the back key goes through
 * CancelOnBackKeyListener, which emits CANCEL.
 */
package com.evdanor.itb.common.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import app.util4.AppUtils;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.AuthResult;
import io.reactivex.internal.operators.observable.z0_2;
import rx.EmitterSource;
import rx.ResultEmitter;

import com.evdanor.itb.common.db.entities.User;
import com.google.common.base.Strings;

public final class ProfileCompletenessChecker implements EmitterSource {
    public final User user;
    public final boolean requiresPro;
    public final Context context;

    public ProfileCompletenessChecker(User user, boolean requiresPro, Context context) {
        this.user = user;
        this.requiresPro = requiresPro;
        this.context = context;
    }

    @Override
    public final void subscribe(@NonNull ResultEmitter emitter) {
        if (user == null) {
            emitter.onError(new Throwable("User is null"));
            return;
        }

        // The access check comes first, so a user without access gets NON_PRO and is never asked
        // to complete the profile. When requiresPro is false the check is skipped.
        if (requiresPro && !AppUtils.hasFeatureAccess(user, SearchSource.COMMUNITY)) {
            emitter.onNext(ActionResult.NON_PRO);
            emitter.onComplete();
            return;
        }

        // Strings.isNullOrEmpty treats both null and "" as missing, while a whitespace-only value
        // counts as present.
        boolean usernameMissing = Strings.isNullOrEmpty(user.username);
        boolean photoMissing = Strings.isNullOrEmpty(user.profilePhotoUrl);

        if (usernameMissing || photoMissing) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
            alertDialogBuilder.title = "Profile Incomplete";

            String message;
            // Example: a username of "" with a photo URL set gives the username-only message.
            if (usernameMissing && photoMissing) {
                message = "Please add a profile photo and select a username that will show up with your community posts.";
            } else if (usernameMissing) {
                message = "Please select a username that will show up with your community posts.";
            } else {
                message = "Please add a profile photo that will show up with your community posts.";
            }
            alertDialogBuilder.content(message);

            alertDialogBuilder.positiveText = "Update Profile";
            // Outside taps and the dialog's default back handling cannot close it; the key
            // listener below handles back instead.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.positiveColor(Color.parseColor("#005174"));
            // Both listeners cast the emitter to z0_2, so any other emitter type throws
            // ClassCastException here.
            alertDialogBuilder.onPositive = new CallbackRouter((z0_2) emitter, 0);

            AuthResult alertDialog = new AuthResult(alertDialogBuilder);
            alertDialog.setOnKeyListener(new CancelOnBackKeyListener((z0_2) emitter));
            // Because subscribe can show a dialog, subscription has to happen on the main thread
            // with a Context that can host a dialog.
            alertDialog.show();
        } else {
            emitter.onNext(ActionResult.SUCCESS);
            emitter.onComplete();
        }
    }
}
