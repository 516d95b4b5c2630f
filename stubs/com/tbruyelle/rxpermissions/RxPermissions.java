package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * Stand-in for the RxPermissions library, which no registry serves. It asks Android's runtime
 * permission API on the Activity: permissions already granted answer at once; the others are
 * requested through a headless Fragment whose onRequestPermissionsResult gives the answers.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * One Boolean: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.<Object>just(TAG).compose(new AllGrantedTransformer(this, permissions));
    }

    static Observable<Permission> access$3900(RxPermissions owner, Observable<?> trigger, String[] permissions) {
        return trigger.flatMap(new RequestFunc(owner, permissions));
    }

    /**
     * One Permission for each name, in the order given.
     */
    Observable<Permission> requestImplementation(String[] permissions) {
        // No names gives no Permission at all; the real library throws for an empty request.
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            // Activity.checkSelfPermission needs API 23; the real library counts every permission
            // granted below it.
            if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(new Permission(name, true)));
            } else {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.results = ReplaySubject.create();
            results.add(fragment.results);
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return Observable.concat(Observable.from(results));
    }

    /**
     * Asks for its permissions once added, and removes itself when answered.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ReplaySubject<Permission> results;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            for (int i = 0; i < names.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.onNext(new Permission(names[i], granted, shouldShowRequestPermissionRationale(names[i])));
            }
            results.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
