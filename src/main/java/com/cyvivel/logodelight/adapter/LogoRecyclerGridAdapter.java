/*
 * Shows a grid of remote logos under a single header row and lets the user toggle each logo's
 * selection. Adapter position 0 is always the header, and positions 1 to n map to logoList indices
 * 0 to n-1, so getItemViewType, getItemCount and onBindViewHolder must agree on this one-row
 * offset. Tapping a logo flips its selected flag, adds it to or removes it from the caller's
 * selectedLogoList, updates its check mark and calls the optional listener. After showError(), the
 * header swaps its message for the error text when it is next bound.
 */
package com.cyvivel.logodelight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.model.RemoteLogo;
import com.cyvivel.logodelight.og.LogoSelectionChangeListener;

import java.util.ArrayList;

public class LogoRecyclerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a header holder for
     * HEADER and an item holder for any other value.
     */
    public static final int HEADER = 99, ITEM = 98;

    private Context context;
    private ArrayList<RemoteLogo> logoList;
    /**
     * Stored by reference from the constructor, so the caller sees every add and remove that the
     * click handler makes.
     */
    private ArrayList<RemoteLogo> selectedLogoList;
    private LogoSelectionChangeListener logoSelectionChangeListener;

    /**
     * Set only by showError() and never reset here, so once set the header keeps showing the error
     * for the adapter's lifetime.
     */
    private boolean showError = false;

    public LogoRecyclerGridAdapter(Context context, ArrayList<RemoteLogo> logoList, ArrayList<RemoteLogo> selectedLogoList) {
        this.context = context;
        this.logoList = logoList;
        this.selectedLogoList = selectedLogoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        if (viewType == HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.logo_select_header, parent, false);
            return new SelectLogoHeaderViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.logo_grid_selection_item, parent, false);
        return new SelectLogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only the error state changes the header; while showError is false, the layout's own
        // visibilities are left untouched.
        if (getItemViewType(position) == HEADER) {
            SelectLogoHeaderViewHolder headerViewHolder = (SelectLogoHeaderViewHolder) holder;
            if (showError) {
                headerViewHolder.errorTv.setVisibility(View.VISIBLE);
                headerViewHolder.msgTv.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == ITEM) {
            final SelectLogoViewHolder selectLogoViewHolder = (SelectLogoViewHolder) holder;
            // position 0 is the header, so items are shifted by one
            final RemoteLogo logo = logoList.get(position - 1);
            Glide.with(context)
                    .load(logo.getLogoUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder)
                    .into(selectLogoViewHolder.logo);

            // Visibility is set both ways on every bind because a recycled holder may still show
            // the check mark of the logo it last held; INVISIBLE keeps the mark's space in the
            // cell.
            selectLogoViewHolder.checkedView.setVisibility(logo.isSelected() ? View.VISIBLE : View.INVISIBLE);

            selectLogoViewHolder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures this logo, and each bind replaces the handler, so
                    // the selected flag on the model object is what survives scrolling.
                    logo.setSelected(!logo.isSelected());
                    if (logo.isSelected()) {
                        // Tapping an unselected logo twice adds it and then removes it, leaving
                        // selectedLogoList as before; remove matches by RemoteLogo equality.
                        selectedLogoList.add(logo);
                    } else {
                        selectedLogoList.remove(logo);
                    }
                    selectLogoViewHolder.checkedView.setVisibility(logo.isSelected() ? View.VISIBLE : View.INVISIBLE);
                    if (logoSelectionChangeListener != null) {
                        logoSelectionChangeListener.onLogoSelectionChange();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty logoList still gives a count of 1 and the
        // header alone is shown.
        return logoList.size() + 1;
    }

    public void showError() {
        this.showError = true;
    }

    public void setLogoSelectionChangeListener(LogoSelectionChangeListener logoSelectionChangeListener) {
        this.logoSelectionChangeListener = logoSelectionChangeListener;
    }


    @Override
    public int getItemViewType(int position) {
        // With three logos, positions 0 to 3 give HEADER, ITEM, ITEM, ITEM, and position 3 binds
        // logoList.get(2).
        return position == 0 ? HEADER : ITEM;
    }

    /**
     * Holder for one logo cell; ButterKnife fills logo and checkedView from the item view in the
     * constructor.
     */
    public class SelectLogoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        public ImageView logo;
        @BindView(R.id.isCheckedIcon)
        View checkedView;

        public SelectLogoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row, whose two text views are filled by ButterKnife on construction.
     */
    public class SelectLogoHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_logo_msg)
        TextView msgTv;
        @BindView(R.id.tv_error)
        TextView errorTv;

        public SelectLogoHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
