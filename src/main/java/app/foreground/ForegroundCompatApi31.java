/*
 * Calls the three-argument Service.startForeground on the API 31 and newer path of
 * ForegroundStarter.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundCompatApi31 {

    public static void startForeground(Service service, int startId, Notification notification, int foregroundServiceType) {
        service.startForeground(startId, notification, foregroundServiceType);
    }
}
