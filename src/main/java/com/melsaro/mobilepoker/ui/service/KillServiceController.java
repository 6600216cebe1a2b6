/*
 * Overrides the base controller's kill-service hook to remove the foreground notification and then
 * ask the owning service to stop itself.
 */
package com.melsaro.mobilepoker.ui.service;

import android.app.Service;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;

public class KillServiceController extends DefaultController<Callback> {

    private final Service service;

    KillServiceController(Service service) {
        this.service = service;
    }

    @Override
    protected void handleKillService() {
        service.stopForeground(true);
        service.stopSelf();
    }
}
