/*
 * Final step of the logo flow. Each time this page becomes visible, it gathers the choices stored
 * on CreateLogoActivity into one JSON request: the selected logo URLs, company name, slogan,
 * business type and font names. It posts that request through GetRemoteLogoService and shows the
 * returned logos in a two-column grid. The session id sent with the request is also saved through
 * PreferenceManager. Tapping a result opens ViewLogoActivity with that logo's URL. The host must
 * be CreateLogoActivity, since each call into the activity casts to it.
 */
package com.cyvivel.logodelight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyvivel.logodelight.CreateLogoActivity;
import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.ViewLogoActivity;
import com.cyvivel.logodelight.adapter.OutputRecyclerGridAdapter;
import com.cyvivel.logodelight.model.LogoFont;
import com.cyvivel.logodelight.model.LogoFragment;
import com.cyvivel.logodelight.model.OutputLogo;
import com.cyvivel.logodelight.model.RemoteLogo;
import com.cyvivel.logodelight.network.RetrofitClientInstance;
import com.cyvivel.logodelight.og.GetRemoteLogoService;
import com.cyvivel.logodelight.og.PreferenceManager;
import com.cyvivel.logodelight.util.Utils;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalLogoFragment extends Fragment implements LogoFragment, OutputRecyclerGridAdapter.LogoClickListener {
    /**
     * Handed to the adapter in onViewCreated, then filled in place by the response callback and
     * announced with notifyDataSetChanged.
     */
    private ArrayList<OutputLogo> logoList;
    @BindView(R.id.recycler_select_logo)
    RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private OutputRecyclerGridAdapter adapter;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_error)
    TextView errorTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_final_logo, container, false);
        // Fills the @BindView fields and wires the back button through
        // FinalLogoFragment_ViewBinding; this must happen before onViewCreated touches
        // recyclerView.
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoList = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OutputRecyclerGridAdapter(getActivity(), logoList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked(View view) {
        ((CreateLogoActivity) getActivity()).onPreviousBtnClicked(view);
    }

    /**
     * Called when this page's visibility changes, and every switch to visible posts a fresh
     * request, so coming back here regenerates the results. The getActivity() check skips calls
     * made while the fragment is not attached, when postData could not reach CreateLogoActivity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            if (isVisibleToUser) {
                postData();
            }
        }
    }

    private void postData() {
        try {
            // The session id joins the current epoch milliseconds, the device name with spaces
            // removed and Utils.createSessionID() with underscores; for example, a device named
            // "Pixel 3" contributes "Pixel3".
            String sessionId = new Date().getTime() + "_" + Utils.getDeviceName().replace(" ", "")  + "_" + Utils.createSessionID();
            CreateLogoActivity activity = (CreateLogoActivity) getActivity();
            JSONObject data = new JSONObject();
            data.put("session_id", sessionId);

            JSONArray array = new JSONArray();
            // Only the URLs of the chosen remote logos are sent, in the order the activity's list
            // holds them.
            ArrayList<RemoteLogo> selectedLogoList = activity.getSelectedLogoList();
            for (int i = 0; i < selectedLogoList.size(); i++) {
                array.put(selectedLogoList.get(i).getLogoUrl());
            }
            data.put("selected_logos",array);
            data.put("company_name",activity.getCompanyName());
            data.put("company_slogan",activity.getSlogan());
            data.put("business_type",activity.getBusinessType());

            array = new JSONArray();
            ArrayList<LogoFont> fonts = activity.getSelectedFonts();
            for (int i = 0; i < fonts.size(); i++) {
                array.put(fonts.get(i).getFontName());
            }
            data.put("font_names",array);
            data.put("logo_type","TextImage");
            String postData = data.toString();

            // The JSON text goes out as a raw UTF-8 request body rather than as form fields.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),postData);

            GetRemoteLogoService service = RetrofitClientInstance.getRetrofitInstance().create(GetRemoteLogoService.class);
            // The id is stored before the call is enqueued, so it is kept even when the request
            // later fails.
            PreferenceManager.getInstance(getContext()).saveSessionId(sessionId);

            Call<JsonElement> call = service.sendData(body);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Drops results of any earlier request, because each visible switch posts
                    // again; an unsuccessful response therefore leaves an empty grid under the
                    // error text.
                    logoList.clear();
                    if (response.isSuccessful()) {
                        // Expects a JSON object whose "logo_array" holds one object per result,
                        // each mapped onto OutputLogo by Gson's default field-name matching.
                        JsonObject object = response.body().getAsJsonObject();
                        Gson gson = new Gson();
                        JsonArray logoArray = object.getAsJsonArray("logo_array");
                        for (int i = 0; i < logoArray.size(); i++) {
                            OutputLogo logo = gson.fromJson(logoArray.get(i).getAsJsonObject(), OutputLogo.class);
                            logoList.add(logo);
                        }
                    }else {
                        errorTv.setVisibility(View.VISIBLE);
                    }
                    // Runs on both branches so the cleared or refilled list is redrawn.
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    Log.d("FinalLogoFragment",t.toString());
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    errorTv.setVisibility(View.VISIBLE);
                }
            });
            // These run right after enqueue and before either callback, so the spinner shows while
            // the request is in flight and the callbacks then reverse it.
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            errorTv.setVisibility(View.GONE);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoClick(OutputLogo logo) {
        CreateLogoActivity activity = (CreateLogoActivity) getActivity();
        Intent intent = new Intent(getActivity(), ViewLogoActivity.class);
        intent.putExtra("image_url",logo.getLogoUrl());
        intent.putExtra("logo_name",activity.getCompanyName());
        startActivity(intent);
    }
}
