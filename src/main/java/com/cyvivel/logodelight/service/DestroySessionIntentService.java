package com.cyvivel.logodelight.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.cyvivel.logodelight.network.RetrofitClientInstance;
import com.cyvivel.logodelight.og.GetRemoteLogoService;
import com.cyvivel.logodelight.og.PreferenceManager;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class DestroySessionIntentService extends IntentService {
    private static final String ACTION_DESTROY_SESSION = "com.cyvivel.logodelight.service.action.ACTION_DESTROY_SESSION";

    private static final String EXTRA_PARAM_SESSION_ID = "com.cyvivel.logodelight.service.extra.EXTRA_PARAM_SESSION_ID";

    public DestroySessionIntentService() {
        super("DestroySessionIntentService");
    }

    /**
     * Starts this service to destroy the stored sessions. If the service is
     * already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionDestroySession(Context context) {
        // No extras are added; the session ids are read from PreferenceManager.
        Intent intent = new Intent(context, DestroySessionIntentService.class);
        intent.setAction(ACTION_DESTROY_SESSION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and other actions are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DESTROY_SESSION.equals(action)) {
                handleActionDestroySession();
            }
        }
    }

    /**
     * Asks the server to clear the first stored session and, once done,
     * continues with the remaining ones.
     */
    private void handleActionDestroySession() {
        // Only the first stored id is sent per pass. enqueue returns at once, so the chain
        // continues from the Retrofit callback, not from the service thread.
        try {
            final PreferenceManager manager = PreferenceManager.getInstance(getApplicationContext());
            final ArrayList<String> sessionIds = manager.getSessionIds();
            // An empty list ends the chain.
            if (sessionIds.size() <= 0) return;

            final String sessionId = sessionIds.get(0);
            // An empty first id ends the chain and stays stored, so the ids after it are not
            // reached.
            if (TextUtils.isEmpty(sessionId)) return;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("session_id", sessionId);

            String jsonString = jsonObject.toString();
            RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
            //create a request instance.
            GetRemoteLogoService service = retrofit.create(GetRemoteLogoService.class);
            Call<JsonElement> call = service.destroySession(data);
            //call request using enqueue function to handle response in asynchronous call.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // Any response, including an error status, removes the id, stores the rest and
                    // sends the next one. With ["a","b"]: send a, store ["b"], send b, store [].
                    sessionIds.remove(sessionId);
                    manager.updateSessionIds(sessionIds);
                    if (sessionIds.size() > 0) {
                        handleActionDestroySession();
                    }

                    Log.d("Tobin", response.message());
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On failure the id stays stored and the chain stops until the service is
                    // started again.
                    Log.d("Tobin", t.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
