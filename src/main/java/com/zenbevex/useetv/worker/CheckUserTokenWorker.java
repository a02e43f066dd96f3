/*
 * Starts the auth-check service when a stored access token exists and does nothing otherwise. The
 * worker only decides whether CheckAuthService runs; the service itself does the check.
 */
package com.zenbevex.useetv.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.CheckAuthService;

public class CheckUserTokenWorker extends Worker {

    private UserPreference userPreference;

    public CheckUserTokenWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        userPreference = new UserPreference(appContext);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.d(getApplicationContext().getString(R.string.check_user_token_workname), "Executed");
        // An empty or null token means no one is signed in, so no service is started.
        if (!TextUtils.isEmpty(userPreference.getAccessToken())) {
            // From API 26 a background start must use startForegroundService, and the service must
            // then call startForeground soon or the system stops it.
            if (Build.VERSION.SDK_INT >= 26) {
                getApplicationContext().startForegroundService(new Intent(getApplicationContext(), CheckAuthService.class));
            } else {
                getApplicationContext().startService(new Intent(getApplicationContext(), CheckAuthService.class));
            }
        }
        // Success is returned on every path, so WorkManager never retries this run.
        return ListenableWorker.Result.success();
    }
}
