/*
 * Shows a headerless grid of remote symbols in which each tap toggles the selected flag on the
 * RemoteLogo itself and shows or hides its check mark. Selection lives only in the model objects
 * of the caller's logoList, so the caller reads the choice back from that list; no callback fires.
 */
package com.cyvivel.logodelight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.model.RemoteLogo;

import java.util.ArrayList;

public class SymbolRecyclerGridAdapter extends RecyclerView.Adapter<SymbolRecyclerGridAdapter.SelectLogoViewHolder> {

    private Context context;
    private ArrayList<RemoteLogo> logoList;

    public SymbolRecyclerGridAdapter(Context context, ArrayList<RemoteLogo> logoList) {
        this.context = context;
        this.logoList = logoList;
    }

    @NonNull
    @Override
    public SelectLogoViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.symbol_grid_selection_item, parent, false);
        return new SelectLogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectLogoViewHolder holder, int position) {
        // Positions map straight to logoList indices; with five symbols, positions 0 to 4 bind
        // entries 0 to 4.
        final RemoteLogo logo = logoList.get(position);
        Glide.with(context)
                .load(logo.getLogoUrl())
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .into(holder.logo);

        // Set both ways on every bind so a recycled cell never keeps the check mark of an earlier
        // symbol.
        holder.checkedView.setVisibility(logo.isSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler flips the flag of the logo captured at bind time; if the cell is
                // rebound, a new handler replaces this one.
                logo.setSelected(!logo.isSelected());
                holder.checkedView.setVisibility(logo.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return logoList.size();
    }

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
}
