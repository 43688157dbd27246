/*
 * Replacement for RxPermissions (RxJava 1 flavour), written from the app's calls: request()
 * emits one Boolean, true when every permission is granted. Permissions not yet granted are asked
 * from the platform through a headless platform Fragment added to the activity; its
 * onRequestPermissionsResult emits the answer (the answer goes to that fragment, not to the
 * activity's own onRequestPermissionsResult).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= isGranted(permission);
                }
                if (!granted) {
                    RequestFragment fragment = new RequestFragment();
                    fragment.permissions = permissions;
                    fragment.subscriber = subscriber;
                    try {
                        activity.getFragmentManager().beginTransaction()
                                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
                        return;
                    } catch (IllegalStateException e) {
                        // The activity is gone: nothing can be asked.
                    }
                }
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
        });
    }

    /** Asks for the permissions once it is attached, emits the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (subscriber == null) {
                // Recreated by the system without a waiting subscriber.
                remove();
            } else {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subscriber == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subscriber.onNext(granted);
            subscriber.onCompleted();
            subscriber = null;
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
