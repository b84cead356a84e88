/*
 * Collects the company name, slogan and business type for logo creation and passes them to the
 * hosting CreateLogoActivity. After the view is inflated and bound, onViewCreated fills a spinner
 * of business types whose last entry serves as a prompt, and the spinner's selection listener
 * keeps businessTypeName current. The Next button runs validate, then hands the three values to
 * the activity, hides the keyboard and asks the activity to advance. Back only forwards to the
 * activity. Both buttons cast the host to CreateLogoActivity, so the fragment must be hosted
 * there.
 */
package com.cyvivel.logodelight.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvivel.logodelight.CreateLogoActivity;
import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.model.LogoFragment;

public class TextInputFragment extends Fragment implements LogoFragment, AdapterView.OnItemSelectedListener {
    @BindView(R.id.et_company_name)
    EditText companyNameEt;

    @BindView(R.id.et_company_slogan)
    EditText companySloganEt;

    @BindView(R.id.auto_business_types)
    AutoCompleteTextView businessTypeAt;

    /**
     * The array the spinner shows. onItemSelected indexes it by position, so it must be the same
     * array given to the spinner adapter.
     */
    private String[] businessTypes;
    /**
     * businessTypeName stays null until the spinner listener first fires. businessTypeNamePromo
     * holds the last array entry, which validate refuses as a choice.
     */
    private String businessTypeName, businessTypeNamePromo;

    public TextInputFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_input, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local shadows the field. The longer business_types list feeds only the autocomplete
        // view, which is then hidden.
        String[] businessTypes = getResources().getStringArray(R.array.business_types);
        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (getActivity(), android.R.layout.simple_dropdown_item_1line, businessTypes);
        AutoCompleteTextView textView = view.findViewById(R.id.auto_business_types);
        textView.setAdapter(adapter);
        textView.setVisibility(View.GONE);

        Spinner spinner = view.findViewById(R.id.spinner_business_type);
        this.businessTypes = getResources().getStringArray(R.array.short_business_types);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, this.businessTypes);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        // The spinner starts on the last entry, the prompt, so a user who never touches it fails
        // validation. For example, with four entries position 3 is selected and businessTypeName
        // becomes that prompt string.
        spinner.setSelection(spinnerAdapter.getCount() - 1);
        businessTypeNamePromo = this.businessTypes[this.businessTypes.length - 1];
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked(View view) {
        ((CreateLogoActivity) getActivity()).onPreviousBtnClicked(view);
    }

    @OnClick(R.id.btn_next)
    public void onNextBtnClicked(View view) {
        if (validate()) {
            CreateLogoActivity activity = (CreateLogoActivity) getActivity();
            // businessTypeName here is known to be a non-prompt entry because validate passed.
            activity.setTextData(companyNameEt.getText().toString(),
                    companySloganEt.getText().toString(), businessTypeName);
            hideSoftKeyboard();
            activity.onNextBtnClicked(view);
        }
    }

    /**
     * Hide software keyboard
     */
    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(getActivity());
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Validate text
     *
     * @return true if text is valid
     */
    private boolean validate() {
        // Tracks the last empty field so focus can move to it. If both fields are empty, the
        // slogan wins because it is checked second.
        EditText editText = null;

        if (TextUtils.isEmpty(companyNameEt.getText().toString())) {
            companyNameEt.setError(getString(R.string.company_name_promo));
            editText = companyNameEt;
        }

        if (TextUtils.isEmpty(companySloganEt.getText().toString())) {
            companySloganEt.setError(getString(R.string.company_slogan_promo));
            editText = companySloganEt;
        }

        // This check returns before focus is moved. When the type is still the prompt, the field
        // errors are shown but no field gains focus and only the toast appears.
        if (TextUtils.isEmpty(businessTypeName) || businessTypeName.equals(businessTypeNamePromo)) {
            Toast.makeText(getActivity(), R.string.business_type_hint, Toast.LENGTH_LONG).show();
            return false;
        }

        if (editText != null) {
            editText.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        businessTypeName = businessTypes[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
