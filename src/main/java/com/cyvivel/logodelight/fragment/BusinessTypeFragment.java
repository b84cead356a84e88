/*
 * Inflates the business-type step's layout without attaching it to the container; it binds no
 * views, holds no state, and is one of the LogoFragment pages.
 */
package com.cyvivel.logodelight.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.model.LogoFragment;

public class BusinessTypeFragment extends Fragment implements LogoFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_business_type, container, false);
        return root;
    }
}
