/*
 * Runnable that puts a SystemForegroundService into the foreground. It uses a fixed start id,
 * notification and service type, and picks a helper by platform level.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {

    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStarter(SystemForegroundService service, int startId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // Build.VERSION_CODES.S is API 31. From there on ForegroundCompatApi31 is used, and below
        // it LegacyForegroundCompat; both receive the same four values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ForegroundCompatApi31.startForeground(service, startId, notification, foregroundServiceType);
        } else {
            LegacyForegroundCompat.startForeground(service, startId, notification, foregroundServiceType);
        }
    }
}
