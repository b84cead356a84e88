/*
 * Font step of the logo flow. It lists every name from the font_names string array with a preview
 * image loaded from assets, and lets the user pick fonts through FontRecyclerAdapter. On Next it
 * hands the picks to CreateLogoActivity. The adapter receives selectedFonts and calls back on each
 * selection change, so the Next button can switch between its blue and gray styles. The flow only
 * advances when at least one font is selected.
 */
package com.cyvivel.logodelight.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvivel.logodelight.CreateLogoActivity;
import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.adapter.FontRecyclerAdapter;
import com.cyvivel.logodelight.model.LogoFont;
import com.cyvivel.logodelight.model.LogoFragment;
import com.cyvivel.logodelight.og.LogoSelectionChangeListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FontSelectionFragment extends Fragment implements LogoFragment {
    @BindView(R.id.recycler_font)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FontRecyclerAdapter adapter;
    private ArrayList<LogoFont> fonts;
    /**
     * Passed to the adapter as its selection target; this fragment only reads its size and hands
     * it to the activity.
     */
    private ArrayList<LogoFont> selectedFonts;
    @BindView(R.id.btn_next)
    Button nextBtn;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_font_selection, container, false);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fonts = new ArrayList<>();
        selectedFonts = new ArrayList<>();

        // Fonts appear in the same order as the string array.
        String fontNames[] = getResources().getStringArray(R.array.font_names);
        for (String name:fontNames) {
            LogoFont logoFont = new LogoFont(name);
            try {
                // The asset path drops spaces and appends ".ttf.png"; for example, "Open Sans"
                // loads "fonts/OpenSans.ttf.png". The LogoFont keeps the spaced name, because it
                // was built before the replace.
                name = name.replace(" ","");
                InputStream ims = getActivity().getAssets().open("fonts/"+name+ ".ttf.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                logoFont.setFontImg(d);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            fonts.add(logoFont);
        }
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FontRecyclerAdapter(getActivity(),fonts,selectedFonts);
        adapter.setLogoSelectionChangeListener(new LogoSelectionChangeListener() {
            @Override
            public void onLogoSelectionChange() {
                // One selected font is enough for the enabled style, and zero reverts to gray.
                if (selectedFonts.size() >= 1) {
                    nextBtn.setBackgroundResource(R.drawable.round_btn_blue);
                    nextBtn.setTextColor(Color.WHITE);
                }else {
                    nextBtn.setBackgroundResource(R.drawable.round_btn_gray);
                    nextBtn.setTextColor(Color.BLACK);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked(View view) {
        ((CreateLogoActivity) getActivity()).onPreviousBtnClicked(view);
    }

    @OnClick(R.id.btn_next)
    public void onNextBtnClicked(View view) {
        // The button is only restyled, never disabled, so the count is checked again here, and a
        // toast asks for a font when none is picked.
        if (selectedFonts.size() <= 0) {
            Toast.makeText(getContext(), R.string.font_name_hint,Toast.LENGTH_LONG).show();
        }else {
            CreateLogoActivity activity = (CreateLogoActivity) getActivity();
            // The selection is stored on the activity before advancing, so FinalLogoFragment's
            // request can read it through getSelectedFonts.
            activity.setSelectedFonts(selectedFonts);
            activity.onNextBtnClicked(view);
        }
    }


}
