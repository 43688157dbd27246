/*
 * Shows an app-update prompt, then downloads and installs the new APK through the system
 * DownloadManager. The launch intent supplies the URL, version name, file name, description and a
 * force flag. A forced update hides the close and cancel controls and swallows key presses.
 * Tapping update checks permissions, then callDirectly queues the download into the public
 * Downloads folder and registers a ContentObserver on the downloads provider. That observer and a
 * completion broadcast receiver both call queryDownloadStatus, which reads the row for
 * lastDownloadId, updates the button label, installs on success and removes the entry on failure.
 */
package com.syvania.nongbaishi.ui.common;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.utils.common.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DecimalFormat;

import rx.functions.Action1;

/**
 * 检查更新
 */
public class CheckUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTvVersionName;
    private TextView mTvUpdate;
    private String apk_url;
    private String version_name;
    private String apk_name;
    private String desc;
    /**
     * Only 1 forces the update; any other value, including the default 0 when the extra is
     * missing, lets the user dismiss the prompt.
     */
    private int mIs_force;//1强制更新

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy; unregistering
     * needs that identity.
     */
    private final DownloadCompleteReceiver downLoadReceiver = new DownloadCompleteReceiver();//接受下载完成广播
    private DownloadManager downloadManager;//下载服务
    /**
     * Stays 0 until enqueue returns the real id; queryDownloadStatus filters the download table on
     * this value.
     */
    private long lastDownloadId = 0;//下载ID
    private DownloadChangeObserver downloadObserver;//下载进度监听
    /**
     * Registered with notifyForDescendants true, so a change to any download row under this URI
     * triggers onChange.
     */
    private final static Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_update);

        getIntentData();
        initView();
        setValue();
        // Completion broadcasts are system-wide, so any finished download lands here and is
        // narrowed to lastDownloadId in queryDownloadStatus.
        registerReceiver(downLoadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void getIntentData() {
        Intent intent = getIntent();
        apk_url = intent.getStringExtra("apk_url");
        version_name = intent.getStringExtra("version_name");
        apk_name = intent.getStringExtra("apk_name");
        desc = intent.getStringExtra("desc");
        mIs_force = intent.getIntExtra("is_force", 0);
    }

    private void initView() {
        mTvVersionName = (TextView) findViewById(R.id.tv_version_name);
        TextView mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvUpdate = (TextView) findViewById(R.id.tv_update);

        mTvDesc.setText(desc);

        mTvUpdate.setOnClickListener(this);

        ImageView ivClose = (ImageView) findViewById(R.id.iv_update_close);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel_update);

        // A forced update removes both ways to dismiss, leaving only the update button; onKeyDown
        // blocks the back key as well.
        if (mIs_force == 1) {
            ivClose.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setValue() {
        // Prefixes the version with "v", so "2.1.0" shows as "v2.1.0".
        mTvVersionName.setText("v" + version_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                requestPermissions();
                break;
        }
    }

    private void requestPermissions() {
        // Runtime permission prompts exist only from Android 6.0; older versions grant at install
        // time, so the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(CheckUpdateActivity.this);
            // RxPermissions emits one combined Boolean, which is true only when both permissions
            // are granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // The button is disabled before queuing so a second tap cannot
                                // enqueue a duplicate download.
                                mTvUpdate.setEnabled(false);
                                callDirectly();
                            } else {
                                showTipsDialog();
                            }
                        }
                    });
        } else {
            callDirectly();
            mTvUpdate.setEnabled(false);
        }
    }

    /**
     * The negative button only dismisses the dialog; the positive one leaves the app for the
     * system settings screen.
     */
    protected void showTipsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens this app's own details page, where permissions
                        // can be granted by hand.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName())));
                    }
                })
                .show();
    }

    /**
     * Built with a null Handler, so onChange is not delivered on the main thread;
     * queryDownloadStatus therefore posts its UI work with runOnUiThread.
     */
    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            queryDownloadStatus();
        }

    }

    /***
     * 处理下载状态
     */
    private void queryDownloadStatus() {
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            // Restricts the query to the single download queued by callDirectly.
            query.setFilterById(lastDownloadId);

            Cursor c = downloadManager.query(query);
            // A null or empty cursor skips all status handling; a non-null cursor is still closed
            // below.
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downloadedIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int size = c.getInt(sizeIndex);
                int downloaded = c.getInt(downloadedIndex);
                // Example: 2,500,000 of 10,000,000 bytes gives 25.0, logged as "25.00". The value
                // only goes to the log, never to the screen.
                float percent = (float) downloaded / size * 100;
                if (percent > 0) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    String downPro = df.format(percent);
                    Log.d("percent", downPro);

                }

                // Paused and pending states leave the UI unchanged; only running, successful and
                // failed rows act.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING: {
                        try {
                            // The observer and receiver may call this method off the main thread,
                            // so view changes are posted to it.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    mTvUpdate.setText("下载中...");

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case DownloadManager.STATUS_SUCCESSFUL: {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Builds the path from the same public Downloads directory and
                                    // apk_name that callDirectly requested, then closes the prompt
                                    // after starting the install.
                                    Utils.install(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + apk_name, getApplicationContext());
                                    finish();

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case DownloadManager.STATUS_FAILED: {
                        // Removes the failed entry and its partial file from DownloadManager; the
                        // update button stays disabled.
                        downloadManager.remove(lastDownloadId);
                    }
                    break;

                }

            }
            // Closed on every path that obtained a cursor, whether or not a row matched.
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callDirectly() {
        try {
            // Stored in the field because queryDownloadStatus reuses this manager for later
            // queries.
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apk_url));

            // The file goes into the public Downloads folder under apk_name, which is exactly the
            // path the success branch installs from.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apk_name);
            // Keeps the system notification visible while the download runs and after it finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            // The id returned by enqueue is what the status queries filter on.
            lastDownloadId = downloadManager.enqueue(request);

            // The observer is registered only after enqueue, so the id is already set by the time
            // any change is reported.
            downloadObserver = new DownloadChangeObserver(null);
            getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);

        } catch (Exception e) {e.printStackTrace();}
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is always registered in onCreate, but the observer exists only if a
        // download was started, hence the null check.
        unregisterReceiver(downLoadReceiver);
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A forced update consumes every key, including back, so the prompt cannot be left except
        // through the install.
        if (mIs_force == 1) return true;
        return super.onKeyDown(keyCode, event);
    }
}
