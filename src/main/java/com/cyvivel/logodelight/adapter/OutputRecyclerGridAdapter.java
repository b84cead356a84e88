/*
 * Shows a headerless grid of output logos, one cell per list entry, and reports taps to a single
 * optional LogoClickListener. Glide loads each image center-cropped, with a placeholder until it
 * arrives. The adapter keeps no selection state; whatever a tap does is decided by whoever sets
 * the listener.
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
import com.cyvivel.logodelight.model.OutputLogo;

import java.util.ArrayList;

public class OutputRecyclerGridAdapter extends RecyclerView.Adapter<OutputRecyclerGridAdapter.SelectLogoViewHolder> {

    private Context context;
    private ArrayList<OutputLogo> logoList;

    private LogoClickListener listener;

    public OutputRecyclerGridAdapter(Context context, ArrayList<OutputLogo> logoList) {
        this.context = context;
        this.logoList = logoList;
    }

    @NonNull
    @Override
    public SelectLogoViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.output_grid_selection_item, parent, false);
        return new SelectLogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectLogoViewHolder logoViewHolder, int position) {
        // Positions map one-to-one to logoList indices, so position 0 is the first logo.
        final OutputLogo logo = logoList.get(position);
        Glide.with(context)
                .load(logo.getLogoUrl())
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .into(logoViewHolder.logo);

        // A fresh handler is set on each bind, so a recycled cell reports the logo it now shows,
        // not the one it first held.
        logoViewHolder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setListener works whether it is
                // called before or after binding; with no listener, taps are ignored.
                if (listener != null) {
                    listener.onLogoClick(logo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return logoList.size();
    }

    public void setListener(LogoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the tapped OutputLogo.
     */
    public interface LogoClickListener {
        void onLogoClick(OutputLogo logo);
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
