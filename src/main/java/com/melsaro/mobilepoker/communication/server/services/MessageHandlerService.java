/*
 * Accepts raw server text on the IntentService worker thread, parses it into a MessageResponse,
 * and passes it to the handler from MessageHandlerProvider along with a message type read from the
 * same text. Callers enter only through startMessageHandlerService, which tags the intent with the
 * action that onHandleIntent requires.
 */
package com.melsaro.mobilepoker.communication.server.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.util.JsonUtil;

public class MessageHandlerService extends IntentService {

    private static final String TAG = MessageHandlerService.class.getSimpleName();

    private static final String PACKAGE_NAME = MessageHandlerService.class.getPackage().getName();

    private static final String EXTRA_MESSAGE = PACKAGE_NAME + ".extra.MESSAGE";
    private static final String ACTION_HANDLE_MESSAGE = PACKAGE_NAME + ".action.ACTION_HANDLE_MESSAGE";

    /**
     * Packs the text into an intent carrying ACTION_HANDLE_MESSAGE, because onHandleIntent ignores
     * intents without that action.
     */
    public static void startMessageHandlerService(Context context, String message){
        Intent intent = new Intent(context, MessageHandlerService.class);
        intent.setAction(ACTION_HANDLE_MESSAGE);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startService(intent);
    }

    public MessageHandlerService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String response;
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && ACTION_HANDLE_MESSAGE.equals(action)) {
                response = intent.getStringExtra(EXTRA_MESSAGE);

                // Covers both a missing extra (null) and an empty string.
                if (TextUtils.isEmpty(response)) {
                    Log.d(TAG, "Received empty message from server.");
                    return;
                }

                MessageResponse messageResponse = JsonUtil.<MessageResponse>fromJson(response, MessageResponse.class);
                // If JsonUtil cannot produce a MessageResponse, processing stops here, so the
                // handler never receives a null response.
                if (messageResponse == null) {
                    Log.d(TAG, "Response not handled" + response);
                    return;
                }

                // getMessageType receives the raw JSON rather than working only from the parsed
                // object, so the type is read from the original text.
                MessageHandlerProvider.getMessageHandler().handleMessage(messageResponse, messageResponse.getMessageType(response));
            }
        }
    }
}
