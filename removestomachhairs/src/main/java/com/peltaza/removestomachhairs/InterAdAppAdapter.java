package com.peltaza.removestomachhairs;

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
    // ArrayList
    private ArrayList<InterAdsModel> interAdModelArrayList;
    // Context
    private Context context;

    /**
     * The context is used for inflating rows, for Glide and for starting the chooser, so it must
     * stay valid while the list is shown.
     */
    public InterAdAppAdapter(Context context, ArrayList<InterAdsModel> interAdModelArrayList) {
        this.context = context;
        this.interAdModelArrayList = interAdModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout_ attributes are not resolved against the
        // RecyclerView, so the layout manager supplies the row's layout params.
        View view = inflater.inflate(R.layout.custom_row_app, null);
        MyViewHolder mViewHolder = new MyViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(InterAdAppAdapter.MyViewHolder holder, int position) {
        // Item at this position
        final InterAdsModel interAdModel = interAdModelArrayList.get(position);
        // Setting Text on text views
        holder.txtAppName.setText(interAdModel.getAppName());

        // set marquee for selected text view
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Marquee scrolling runs only while the view is selected and single-line, so these calls
        // are needed along with the ellipsize mode.
        holder.txtAppName.setSelected(true);
        holder.txtAppName.setSingleLine(true);
        // Image
        final String appimg = interAdModel.getAppImg();
        // Captured as final so the click listener below can still read it after binding returns.
        final String appPkg = interAdModel.getAppPackages();
        // Image loading using glide library
        Glide.with(context).load(appimg)
                .placeholder(R.drawable.logo)
                .override(100, 100)
                .centerCrop()
                .into(holder.appImg);
        holder.cardRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg)),
                            "Share via");
                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(new_intent);
                }catch (Exception e){
                    // Any launch failure is printed and swallowed, so the tap simply does nothing.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size; a null list makes this call throw.
        return interAdModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        // View Elements
        TextView txtAppName;
        ImageView appImg;
        RelativeLayout cardRecyclerView;

        /**
         * Looks up the row's image, name and clickable container once, so each later bind reuses
         * them without further view lookups.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            //Register, assign variable with id
            appImg = (ImageView) itemView.findViewById(R.id.appimg);
            txtAppName = (TextView) itemView.findViewById(R.id.appname);
            cardRecyclerView = (RelativeLayout) itemView.findViewById(R.id.App);

        }
    }
}
