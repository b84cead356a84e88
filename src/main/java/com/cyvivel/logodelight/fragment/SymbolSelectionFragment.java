/*
 * Shows a two-column grid of logos in a RecyclerView. ButterKnife binds the view when it is
 * created. Once the view exists, a list of ten RemoteLogo entries is built and handed to
 * SymbolRecyclerGridAdapter. Each time the fragment's visibility hint changes while it is
 * attached, a long toast reports the new value.
 */
package com.cyvivel.logodelight.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.adapter.SymbolRecyclerGridAdapter;
import com.cyvivel.logodelight.model.LogoFragment;
import com.cyvivel.logodelight.model.RemoteLogo;

import java.util.ArrayList;

public class SymbolSelectionFragment extends Fragment implements LogoFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so it is only used from
     * onViewCreated onward.
     */
    @BindView(R.id.recycler_select_logo)
    RecyclerView recyclerView;

    private SymbolRecyclerGridAdapter adapter;
    private GridLayoutManager layoutManager;
    private ArrayList<RemoteLogo> logoList;

    public SymbolSelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_symbol_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is rebuilt on every view creation, so the grid always starts from the same ten
        // entries, each wrapping the same URL.
        logoList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RemoteLogo logo = new RemoteLogo("http://goo.gl/gEgYUd");
            logoList.add(logo);
        }
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's content
        // changes.
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SymbolRecyclerGridAdapter(getActivity(), logoList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached, when getActivity
        // returns null, so the toast is skipped in that case.
        Context context = getActivity();
        if (context != null) {
            Toast.makeText(context, "1 is visible! " + isVisibleToUser, Toast.LENGTH_LONG).show();
        }
    }
}
