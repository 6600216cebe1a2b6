/*
 * Starts KillAppActivity in a new, cleared task when a kill-application event arrives. Registered
 * callbacks that are Activities are told first and then launch it themselves. If no such callback
 * exists, it is launched from the Context given to the constructor.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsaro.mobilepoker.KillAppActivity;

public class KillAppController extends DefaultController<KillAppCallback> {

    private final Context context;

    public KillAppController(Context context) {
        this.context = context;
    }

    /**
     * Callbacks that are not Activities get neither onKillApplication nor a launch. Each Activity
     * callback starts its own KillAppActivity, so two Activity callbacks mean two starts.
     */
    @Override
    protected void handleKillApplication() {
        KillAppCallback callback;
        boolean callbackWasProcessed = false;
        while ((callback = super.iterate()) != null) {
            if (callback instanceof Activity) {
                callback.onKillApplication();
                Activity activity = (Activity) callback;

                Intent intent = new Intent(activity, KillAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);

                callbackWasProcessed = true;
            }
        }

        // Falls back to the stored Context; FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
        // non-Activity context.
        if (!callbackWasProcessed) {
            Intent intent = new Intent(context, KillAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

}
