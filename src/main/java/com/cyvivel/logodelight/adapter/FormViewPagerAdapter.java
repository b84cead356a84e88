/*
 * Supplies the logo form's pages to a pager: getItem builds a new fragment for the asked position
 * and getCount caps positions at six, so positions 0 to 5 map to logo choice, symbols, text input,
 * business type, fonts and the final logos.
 */
package com.cyvivel.logodelight.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvivel.logodelight.fragment.BusinessTypeFragment;
import com.cyvivel.logodelight.fragment.FinalLogoFragment;
import com.cyvivel.logodelight.fragment.FontSelectionFragment;
import com.cyvivel.logodelight.fragment.SelectLogoFragment;
import com.cyvivel.logodelight.fragment.SymbolSelectionFragment;
import com.cyvivel.logodelight.fragment.TextInputFragment;

/**
 * The six pages of the logo form, in the order the user goes through them.
 */
public class FormViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the number of distinct pages in getItem; a larger value would only repeat
     * FinalLogoFragment.
     */
    private static final int PAGE_COUNT = 6;

    public FormViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SelectLogoFragment();
            case 1:
                return new SymbolSelectionFragment();
            case 2:
                return new TextInputFragment();
            case 3:
                return new BusinessTypeFragment();
            case 4:
                return new FontSelectionFragment();
            // Position 5 and anything outside 0 to 4 land here.
            default:
                return new FinalLogoFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
