/*
 * Calls the three-argument Service.startForeground on ForegroundStarter's path below API 31.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class LegacyForegroundCompat {
    public static void startForeground(Service service, int startId, Notification notification, int foregroundServiceType) {
        service.startForeground(startId, notification, foregroundServiceType);
    }
}
