/*
 * Shows font images as selectable RecyclerView rows and tracks the user's choice in two places:
 * each LogoFont's own selected flag and the selectedFonts list passed in by the caller.
 * getItemViewType picks HEADER or ITEM by position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only ITEM rows. Tapping a font image flips its flag, adds it
 * to or removes it from selectedFonts, updates the tick and then notifies the optional
 * LogoSelectionChangeListener, so the listener sees the list already updated.
 */
package com.cyvivel.logodelight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvivel.logodelight.R;
import com.cyvivel.logodelight.model.LogoFont;
import com.cyvivel.logodelight.og.LogoSelectionChangeListener;

import java.util.ArrayList;

/**
 * Lists fonts below a single header row. Position 0 is the header, and position i shows
 * fonts.get(i - 1).
 */
public class FontRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LogoFont> fonts;
    private Context context;
    /**
     * Owned by the caller and changed in place, so the caller sees selections without asking the
     * adapter; it is not rebuilt from the fonts' flags at construction.
     */
    private ArrayList<LogoFont> selectedFonts;

    private LogoSelectionChangeListener logoSelectionChangeListener;
    /**
     * HEADER and ITEM only need to be distinct view-type ids, since RecyclerView merely compares
     * them.
     */
    public static final int HEADER=99;
    public static final int ITEM=98;

    public FontRecyclerAdapter(Context context, ArrayList<LogoFont> fonts, ArrayList<LogoFont> selectedFonts){
        this.context=context;
        this.fonts=fonts;
        this.selectedFonts=selectedFonts;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than HEADER gets a font row, which matches getItemViewType returning only
        // these two values.
        if(viewType==HEADER){
            View v= LayoutInflater.from(context).inflate(R.layout.font_select_header,parent,false);
            return new HeaderViewHolder(v);
        }
        View v= LayoutInflater.from(context).inflate(R.layout.font_selection_item,parent,false);
        return new FontViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int viewType=getItemViewType(i);
        // Header rows carry no per-position data, so binding stops here.
        if(viewType!=ITEM){
            return;
        }
        final FontViewHolder holder=(FontViewHolder)viewHolder;
        // Offset by one for the header, so position 1 shows element 0 of fonts.
        final LogoFont font=fonts.get(i-1);
        holder.ivFont.setImageDrawable(font.getFontImg());
        // Set on every bind because holders are recycled, and a holder last used for a selected
        // font would otherwise keep its tick; INVISIBLE keeps the icon's space so the row layout
        // does not shift.
        holder.checkedView.setVisibility(font.isSelected()?View.VISIBLE:View.INVISIBLE);

        // A new listener replaces the old one on each bind, so a recycled holder always acts on
        // the font it now shows.
        holder.ivFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first so the list change and the tick below both follow the
                // new state.
                font.setSelected(!font.isSelected());
                if(font.isSelected()){
                    selectedFonts.add(font);
                }else{
                    selectedFonts.remove(font);
                }
                holder.checkedView.setVisibility(font.isSelected()?View.VISIBLE:View.INVISIBLE);
                // The listener is read at click time, so one set after rows were bound still
                // receives later taps.
                if(logoSelectionChangeListener!=null){
                    logoSelectionChangeListener.onLogoSelectionChange();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty font list still shows the header.
        return fonts.size()+1;
    }

    public void setLogoSelectionChangeListener(LogoSelectionChangeListener listener){
        this.logoSelectionChangeListener=listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three fonts getItemCount is 4, position 0 is HEADER and positions 1 to 3
        // are ITEM rows.
        if(position==0){
            return HEADER;
        }
        return ITEM;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isCheckedIcon)
        View checkedView;

        @BindView(R.id.iv_font)
        ImageView ivFont;

        @BindView(R.id.parentll)
        LinearLayout parent;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per inflated row; later binds of the recycled holder reuse these fields.
            ButterKnife.bind(this,itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_logo_msg)
        TextView msgTv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
