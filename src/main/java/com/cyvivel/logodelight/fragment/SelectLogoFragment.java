/*
 * Logo-picking step of the flow. When its view is created, it fetches remote logos through
 * GetRemoteLogoService and shows them in a two-column grid whose header spans both columns. Picks
 * are tracked in selectedLogoList through LogoRecyclerGridAdapter. A progress view covers the
 * content until the call ends, and a failure or unsuccessful response switches the adapter to its
 * error state. Next advances through CreateLogoActivity only with at least five picks, and the
 * button's colors show when that is met.
 */
package com.cyvivel.logodelight.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyvivel.logodelight.CreateLogoActivity;
import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.adapter.LogoRecyclerGridAdapter;
import com.cyvivel.logodelight.model.LogoFragment;
import com.cyvivel.logodelight.model.RemoteLogo;
import com.cyvivel.logodelight.network.RetrofitClientInstance;
import com.cyvivel.logodelight.og.GetRemoteLogoService;
import com.cyvivel.logodelight.og.LogoSelectionChangeListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SelectLogoFragment extends Fragment implements LogoFragment {
    @BindView(R.id.recycler_select_logo)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    View progressBar;
    @BindView(R.id.rl_content)
    RelativeLayout contentRl;
    /**
     * Handed to the adapter at construction, then filled by the loadData callback and redrawn with
     * notifyDataSetChanged.
     */
    private ArrayList<RemoteLogo> logoList;
    private GridLayoutManager layoutManager;
    @BindView(R.id.btn_next)
    Button nextBtn;
    private LogoRecyclerGridAdapter adapter;

    /**
     * Selection target given to the adapter; handed to the activity on Next.
     */
    private ArrayList<RemoteLogo> selectedLogoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_logo, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoList = new ArrayList<>();
        selectedLogoList = new ArrayList<>();
        // loadData starts before adapter is assigned, yet its callbacks use adapter. This holds
        // because Retrofit posts callbacks to the main thread, where they run only after this
        // method returns.
        loadData();

        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LogoRecyclerGridAdapter(getActivity(), logoList, selectedLogoList);
        adapter.setLogoSelectionChangeListener(new LogoSelectionChangeListener() {
            @Override
            public void onLogoSelectionChange() {
                // Five picks switch Next to the blue style, matching the threshold in
                // onNextBtnClicked; for example, four picks stay gray.
                if (selectedLogoList.size() >= 5) {
                    nextBtn.setBackgroundResource(R.drawable.round_btn_blue);
                    nextBtn.setTextColor(Color.WHITE);
                }else {
                    nextBtn.setBackgroundResource(R.drawable.round_btn_gray);
                    nextBtn.setTextColor(Color.BLACK);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header fills both grid columns, all others take one
                switch (adapter.getItemViewType(position)) {
                    case LogoRecyclerGridAdapter.ITEM:
                        return 1;
                    case LogoRecyclerGridAdapter.HEADER:
                        return 2;
                }
                // View types other than ITEM and HEADER fall back to a single column.
                return 1;
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked(View view) {
        // Unlike the back buttons on the font and final steps, this one uses the activity's back
        // handling instead of onPreviousBtnClicked.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_next)
    public void onNextBtnClicked(View view) {
        CreateLogoActivity activity = (CreateLogoActivity) getActivity();
        // Same five-pick minimum as the button style; below it a toast asks for more, and nothing
        // is stored on the activity.
        if (selectedLogoList.size() >= 5) {
            activity.setSelectedLogoList(selectedLogoList);
            activity.onNextBtnClicked(view);
        } else {
            Toast.makeText(getActivity(), R.string.select_more_logo_msg, Toast.LENGTH_LONG).show();
        }
    }

    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        contentRl.setVisibility(View.GONE);
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetRemoteLogoService service = retrofit.create(GetRemoteLogoService.class);
        Call<JsonElement> call = service.getRemoteLogos();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBar.setVisibility(View.GONE);
                contentRl.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    JsonObject object = response.body().getAsJsonObject();
                    Gson gson = new Gson();
                    // Same response shape as the final step: an object whose "logo_array" entries
                    // are each mapped onto RemoteLogo by Gson.
                    JsonArray logoArray = object.getAsJsonArray("logo_array");
                    for (int i = 0; i < logoArray.size(); i++) {
                        RemoteLogo logo = gson.fromJson(logoArray.get(i).getAsJsonObject(), RemoteLogo.class);
                        logoList.add(logo);
                    }
                }else {
                    // Both error paths set the adapter's error state and still notify it, so the
                    // grid redraws in that state.
                    adapter.showError();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                contentRl.setVisibility(View.VISIBLE);
                adapter.showError();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only delegates to the superclass; unlike FinalLogoFragment, loading here is tied to view
     * creation rather than to visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
