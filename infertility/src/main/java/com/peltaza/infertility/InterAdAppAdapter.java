/*
 * Binds a list of promoted-app records to grid cells: each cell shows the app's name as a
 * scrolling marquee and its image loaded with Glide. Tapping a cell opens a chooser for a market
 * details link built from that record's package name. The adapter keeps the caller's list by
 * reference, so the list's later changes show only after the adapter is notified.
 */
package com.peltaza.infertility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InterAdAppAdapter extends RecyclerView.Adapter<InterAdAppAdapter.MyViewHolder> {


    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it on every pass.
     */
    private ArrayList<InterAdsModel> interAdModelArrayList;
    /**
     * Used for inflating rows, loading images with Glide and starting the store chooser.
     */
    private Context context;

    public InterAdAppAdapter(Context context, ArrayList<InterAdsModel> interAdModelArrayList) {

        this.context = context;
        this.interAdModelArrayList = interAdModelArrayList;
    }

    @Override
    public InterAdAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_row_app, null);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InterAdAppAdapter.MyViewHolder holder, int position) {

        // The position always comes from getItemCount, so it stays within the list while the list
        // is unchanged between count and bind.
        final InterAdsModel interAdModel = interAdModelArrayList.get(position);

        holder.txtAppName.setText(interAdModel.getAppName());
        // A marquee scrolls only when the text is single-line and the view is selected, so all
        // three calls are needed for a long name to move.
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);
        holder.txtAppName.setSingleLine(true);

        // These are final so the click listener below can capture them.
        final String appimg = interAdModel.getAppImg();
        final String appPkg = interAdModel.getAppPackages();

        // The logo drawable shows until the image arrives; the image is decoded at 100x100 and
        // center-cropped to fill the cell.
        Glide.with(context)
                .load(appimg)
                .placeholder(R.drawable.logo)
                .override(100, 100)
                .centerCrop()
                .into(holder.appImg);


        holder.cardRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Any exception from starting the activity is printed and swallowed, so a failed
                // tap leaves the screen unchanged.
                try {
                    Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPkg)), "Share via");
                    // NEW_TASK lets the start succeed even when the adapter was given a
                    // non-Activity context.
                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(new_intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count always matches the shared list, so a null list would throw here.
        return interAdModelArrayList.size();

    }

    /**
     * Caches the row's image, name and clickable container, looked up once by id when the row is
     * created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtAppName;
        ImageView appImg;
        RelativeLayout cardRecyclerView;

        private MyViewHolder(View view) {
            super(view);

            appImg = (ImageView) view.findViewById(R.id.appimg);
            txtAppName = (TextView) view.findViewById(R.id.appname);
            cardRecyclerView = (RelativeLayout) view.findViewById(R.id.App);
        }

    }

}
