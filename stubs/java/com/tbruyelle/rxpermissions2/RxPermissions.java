/*
 * Stand-in for the RxPermissions library (com.github.tbruyelle:rxpermissions), which no registry
 * here serves. request asks Android for the runtime permissions from the given fragment (through a
 * headless child fragment and the activity-result API) and emits once whether all were granted;
 * permissions already held are granted at once.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                RequestFragment request = new RequestFragment();
                request.permissions = permissions;
                request.emitter = emitter;
                fragment.getChildFragmentManager().beginTransaction().add(request, RequestFragment.class.getName()).commit();
            }
        });
    }

    /** Asks once when started, hands the answer on and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Boolean> emitter;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                    emitter.onComplete();
                    getParentFragmentManager().beginTransaction().remove(this).commit();
                });

        @Override
        public void onStart() {
            super.onStart();
            if (permissions == null) {
                // Recreated without a request (the process restarted): nothing waits for an answer.
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else if (emitter != null && !emitter.isDisposed()) {
                String[] asked = permissions;
                permissions = new String[0];
                if (asked.length > 0) {
                    launcher.launch(asked);
                }
            }
        }
    }
}
