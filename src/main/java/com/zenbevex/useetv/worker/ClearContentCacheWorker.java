/*
 * Empties the stored content cache through ContentCacheManager each time WorkManager runs it.
 */
package com.zenbevex.useetv.worker;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenbevex.persistent.ContentCacheManager;

public class ClearContentCacheWorker extends Worker {

    public ClearContentCacheWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        new ContentCacheManager(getApplicationContext()).clear();
        // Returns success unconditionally, so a failed clear is not retried.
        return Result.success();
    }
}
