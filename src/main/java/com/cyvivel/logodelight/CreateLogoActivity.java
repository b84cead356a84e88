/*
 * Holds the state of a multi-step logo creation form whose pages live in a NonSwipeViewPager fed
 * by FormViewPagerAdapter. onCreate inflates the layout and binds the pager field through
 * ButterKnife before initView attaches the adapter, because pager is null until binding runs. The
 * next and previous handlers shift currentPageIndex by one and jump the pager to that index. The
 * setters and getters let code holding this activity store and read back the chosen logos, fonts,
 * company name, slogan and business type, so values from one step stay in the activity rather than
 * in a page.
 */
package com.cyvivel.logodelight;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvivel.logodelight.adapter.FormViewPagerAdapter;
import com.cyvivel.logodelight.model.LogoFont;
import com.cyvivel.logodelight.model.RemoteLogo;
import com.cyvivel.logodelight.ui.NonSwipeViewPager;

import java.util.ArrayList;

public class CreateLogoActivity extends AppCompatActivity {

    /**
     * Page the buttons move the pager to, starting at the first page; the pager's position is only
     * written from it and never read back.
     */
    private int currentPageIndex=0;

    private ArrayList<RemoteLogo> selectedLogoList;
    private ArrayList<LogoFont> selectedFonts;

    private FormViewPagerAdapter adapterViewPager;
    private String companyName;
    private String slogan;
    private String businessType;

    @BindView(R.id.viewpager_create_form)
    public NonSwipeViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_logo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        adapterViewPager = new FormViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapterViewPager);
        // Keeps up to five pages on each side of the current one alive, so form pages are not
        // destroyed and rebuilt as the user steps through them.
        pager.setOffscreenPageLimit(5);
    }

    public void onNextBtnClicked(View view){
        currentPageIndex++;
        // Example: from page 0, two next clicks and one previous click leave currentPageIndex at 1
        // and show the second page.
        pager.setCurrentItem(currentPageIndex);
    }

    public void onPreviousBtnClicked(View view){
        currentPageIndex--;
        pager.setCurrentItem(currentPageIndex);
    }

    public void setSelectedLogoList(ArrayList<RemoteLogo> list){
        this.selectedLogoList=list;
    }

    public void setTextData(String name, String slogan, String type) {
        this.companyName=name;
        this.slogan=slogan;
        this.businessType=type;
    }


    public void setSelectedFonts(ArrayList<LogoFont> selectedFonts) {
        this.selectedFonts=selectedFonts;
    }


    public ArrayList<RemoteLogo> getSelectedLogoList() {
        return selectedLogoList;
    }

    public ArrayList<LogoFont> getSelectedFonts() {
        return selectedFonts;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getBusinessType() {
        return businessType;
    }
}
