/*
 * Shows the splash screen, starts background services and a daily cache-cleaning job, and gets an
 * application token before moving on. onCreate starts the autologin service and runs DelayAsync.
 * It subscribes to the "promo" messaging topic and schedules and watches the cache job. It starts
 * the auth check service only when a stored access token exists. DelayAsync waits two seconds and
 * reads the bookmark database off the main thread, then sends the token request with this activity
 * as listener. Success opens the intro on first launch or the main screen otherwise; failure
 * offers a retry that builds a fresh task.
 */
package com.zenbevex.useetv.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenbevex.db.helper.BookmarkedVideoHelper;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.AutologinIndihomeService;
import com.zenbevex.useetv.service.CheckAuthService;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetv.ui.view.IntroActivity;
import com.zenbevex.useetv.worker.ClearContentCacheWorker;
import com.zenbevex.useetvapi.request.GetApplicationTokenRequest;
import com.zenbevex.useetvapi.response.RequestAppTokenResponse;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashscreenActivity extends BaseActivity implements GetApplicationTokenRequest.OnGetApplicationTokenListener {
    /**
     * Used as both the unique work name and the tag, so enqueueing and observing refer to the same
     * periodic job.
     */
    private static final String TAG_CLEAR_CONTENT_CACHE = "clear_content_cache";
    @BindView(R.id.ln_progress)
    LinearLayout lnProgress;

    /**
     * Set to null after cancelling so the next start builds a new task, since an AsyncTask
     * instance can be executed only once.
     */
    private DelayAsync delayAsync;
    private GetApplicationTokenRequest getApplicationTokenRequest;

    private static final String TAG = SplashscreenActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spashscreen);
        trackScreenView("android/splash");

        ButterKnife.bind(this);

        Intent i = new Intent(this, AutologinIndihomeService.class);
        startService(i);

        startNewTaskAndExecute();

        FirebaseMessaging.getInstance().subscribeToTopic("promo");

        // Content cache cleaner worker
        initContentCacheCleaner();
        observeContentCacheCleanerWorker();

        if(!TextUtils.isEmpty(userPreference.getAccessToken()))
            startService(new Intent(this, CheckAuthService.class));
    }

    /**
     * Reuses the task only if it was not cleared; execute on an already started AsyncTask throws
     * IllegalStateException, which is why cancelAllTasks nulls the field before a retry calls
     * this.
     */
    private void startNewTaskAndExecute() {
        if (delayAsync == null)
            delayAsync = new DelayAsync();

        delayAsync.execute();
    }

    class DelayAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the delay, so the progress row stays up through the
            // wait and the token request until a token callback hides it.
            lnProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Holds the splash for at least two seconds; an interrupt from cancel(true) lands
                // in the catch and skips the database read.
                Thread.sleep(2000);
                setUpLocalDB();
            } catch (Exception e) {
                //do nothing
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A cancelled task gets onCancelled instead of this method, so no token request starts
            // after cancelAllTasks.
            getApplicationTokenRequest = new GetApplicationTokenRequest();
            getApplicationTokenRequest.setAppId("YOUR_APP_ID");
            getApplicationTokenRequest.setAppSecreet("YOUR_APP_SECRET");
            getApplicationTokenRequest.setContext(SplashscreenActivity.this);
            getApplicationTokenRequest.setOnGetApplicationTokenListener(SplashscreenActivity.this);
            getApplicationTokenRequest.callApi();
        }
    }

    @Override
    public void onGetApplicationTokenSuccess(RequestAppTokenResponse response) {
        applicationPreference.setAppToken(response.getAccessToken());
        lnProgress.setVisibility(View.GONE);

        // The flag is cleared after the first launch, so every later launch goes straight to the
        // main screen.
        if(applicationPreference.isFirstTimeEntry()) {
            IntroActivity.start(SplashscreenActivity.this);
            applicationPreference.setIsFirstTimeEntry(false);
        } else {
            MainActivity.start(SplashscreenActivity.this);
        }

        finish();
    }

    @Override
    public void onGetApplicationTokenFailed(String message) {
        // A dialog can't be shown for an activity that is finishing, so the toast and retry dialog
        // appear only while this screen is live.
        if (!isFinishing()) {
            Util.showToast(SplashscreenActivity.this, message);
            lnProgress.setVisibility(View.GONE);
            showUnableToGetAccessTokenAlertDialog();
        }
    }

    @Override
    public void onTokenExpired() {
        SplashscreenActivity.start(this);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> fieldsMessagehashmap) {

    }

    /**
     * Only checks whether bookmarks exist and logs it; it runs on the background thread inside
     * DelayAsync because it reads the database.
     */
    private void setUpLocalDB(){
        BookmarkedVideoHelper db = new BookmarkedVideoHelper();
        if(db.getAllBookmarkedVideo() != null && db.getAllBookmarkedVideo().size() > 0){
            Util.printLog("DB EXISTS WITH CONTENT!");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super keeps a pending task or request from calling back into a
        // destroyed activity.
        cancelAllTasks();
        super.onDestroy();
    }

    private void cancelAllTasks() {
        if (delayAsync != null) {
            delayAsync.cancel(true);
            delayAsync = null;
        }
        if (getApplicationTokenRequest != null) {
            getApplicationTokenRequest.cancel();
        }
    }

    private void showUnableToGetAccessTokenAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_dialog_whospps);
        builder.setMessage(R.string.dialog_message_unable_to_reach_server)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_answer_retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                       // Clears the old task and request first so the two-second delay and the
                       // token call run again on a fresh AsyncTask.
                       cancelAllTasks();
                       startNewTaskAndExecute();
                    }
                })
                .setNegativeButton(R.string.dialog_answer_close_app, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        SplashscreenActivity.this.finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * CLEAR_TASK with NEW_TASK drops every activity in the task and leaves the splash as its only
     * screen; NEW_TASK also lets a non-activity context start it.
     */
    public static void start(Context context) {
        Util.showToast(context, "Your session is expired. Refreshing application session");
        Intent closeIntent = new Intent(context, SplashscreenActivity.class);
        closeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(closeIntent);
    }

    private void initContentCacheCleaner() {
        // Repeats every 24 hours with a 12-hour flex window, so each run falls in the last 12
        // hours of its period.
        PeriodicWorkRequest contentCacheCleanerRequest =
                new PeriodicWorkRequest.Builder(ClearContentCacheWorker.class,
                        24, TimeUnit.HOURS,
                        12, TimeUnit.HOURS)
                        .addTag(TAG_CLEAR_CONTENT_CACHE)
                        .build();

        // KEEP leaves an already scheduled job untouched, so calling this on every launch does not
        // reset its timer.
        WorkManager.getInstance().enqueueUniquePeriodicWork(TAG_CLEAR_CONTENT_CACHE, ExistingPeriodicWorkPolicy.KEEP, contentCacheCleanerRequest);
    }

    private void observeContentCacheCleanerWorker() {
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and drops the observer on destroy; only four states are logged.
        WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData(TAG_CLEAR_CONTENT_CACHE)
                .observe(this, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(@Nullable List<WorkInfo> workInfos) {
                        Log.d(TAG,"RUN WORKER");
                        for(WorkInfo workInfo : workInfos){
                            if(workInfo.getState() == WorkInfo.State.BLOCKED){
                                Log.d(TAG,"Task Blocked");
                            }else if(workInfo.getState() == WorkInfo.State.ENQUEUED){
                                Log.d(TAG,"Task Enqueued");
                            }
                            else if(workInfo.getState() == WorkInfo.State.FAILED){
                                Log.d(TAG,"Task Failed");

                            }
                            else if(workInfo.getState() == WorkInfo.State.RUNNING){
                                Log.d(TAG,"Task Running");
                            }

                        }
                    }
                });
    }
}
