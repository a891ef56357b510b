/*
 * Builds on BaseBindingFragment by adding a presenter from createPresenter. onCreate attaches the
 * fragment to the presenter as its view. A PublishSubject fires once on the first resume and, on
 * the main thread, pushes the presenter's current user back into its user subject. onDestroy
 * disposes the presenter's subscriptions before the fragment's own. The UpgradeCallback methods
 * are carried out with the inherited dialog and toast helpers.
 */
package com.evdanor.itb.business.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.ui.setting.SettingsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import app.callbacks3.UpgradeCallback;

import java.util.concurrent.TimeUnit;

public abstract class BaseMvpFragment<V extends UpgradeCallback, P extends SettingsPresenter, B extends ViewDataBinding> extends BaseBindingFragment<B> implements UpgradeCallback {
    public static final int $stable = 0;
    public P presenter;
    public PublishSubject<String> resumeSubject;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // createPresenter must return a non-null presenter, since attach is called on it straight
        // away.
        presenter = (P) createPresenter();
        presenter.attach((V) this);

        resumeSubject = PublishSubject.create();
        // A zero-second delay still moves the emission onto a scheduler, so it reaches the main
        // thread after onResume has returned and not inside it.
        Disposable subsribe = resumeSubject.delay(0L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(started -> {
                    // The first resume hands the presenter its current user again.
                    if (presenter.getUser() != null) presenter.getUserSubject().onNext(presenter.getUser());
                }, Functions.ON_ERROR_MISSING);
        disposables.add(subsribe);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter's subscription field may be null and is checked before disposal; its
            // disposables are always disposed.
            presenter.disposables.dispose();
            if (presenter.subscription != null)
                presenter.subscription.dispose();
        }
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onComplete right after the first onNext ends the subject, so every later resume finds it
        // terminated and emits nothing.
        resumeSubject.onNext(this.getClass().getSimpleName() + " start");
        resumeSubject.onComplete();
    }

    @Override
    public final void onProgress(int title, int message) {
        // Both arguments are string resource ids, resolved through the attached context.
        showMessageDialog(context.getString(title), context.getString(message));
    }

    @Override
    public final void showMessage(String message) {
        // Always uses "Error" as the title, whatever the message is.
        showMessageDialog("Error", message);
    }

    public abstract P createPresenter();

    @Override
    public final void hideLoading() {
        // When attached, shows a long toast with a fixed upload-failure text.
        if (!isDetached()) {
            String str = "Upload failed, please try again later";
            if (!TextUtils.isEmpty(str))
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void showLoadingDialog(String message) {
        // A detached fragment cannot show a dialog, so the call is skipped.
        if (!isDetached()) {
            super.showLoadingDialog(message);
        }
    }
}
