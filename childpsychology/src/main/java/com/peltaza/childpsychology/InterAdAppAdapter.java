/*
 * Binds a list of InterAdsModel entries to RecyclerView rows. Each row shows the app name as a
 * scrolling marquee and an icon fetched by Glide. Tapping a row opens a chooser for that app's
 * Play Store page, built from its package name. The adapter keeps the caller's list reference, so
 * the row count and contents reflect that list at bind time.
 */
package com.peltaza.childpsychology;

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

    private Context context;
    /**
     * Never replaced after construction; getItemCount and onBindViewHolder read it directly, so a
     * null list throws on first layout.
     */
    private ArrayList<InterAdsModel> interAdModelArrayList;

    public InterAdAppAdapter(Context context, ArrayList<InterAdsModel> interAdModelArrayList) {
        this.context = context;
        this.interAdModelArrayList = interAdModelArrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView appImg;
        TextView txtAppName;
        RelativeLayout cardRecyclerView;

        private MyViewHolder(View view) {
            super(view);
            appImg = (ImageView) view.findViewById(R.id.appimg);
            txtAppName = (TextView) view.findViewById(R.id.appname);
            cardRecyclerView = (RelativeLayout) view.findViewById(R.id.App);
        }
    }

    @Override
    public InterAdAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_row_app, null);

        return new InterAdAppAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InterAdAppAdapter.MyViewHolder holder, int position) {
        final InterAdsModel interAdModel = interAdModelArrayList.get(position);
        holder.txtAppName.setText(interAdModel.getAppName());
        // A marquee only scrolls while the TextView is selected and single-line, which is why both
        // are set along with the ellipsize mode.
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);
        holder.txtAppName.setSingleLine(true);

        final String appimg = interAdModel.getAppImg();
        final String appPkg = interAdModel.getAppPackages();

        // Shows the logo drawable until the image arrives, then decodes it at 100 by 100 pixels
        // and crops it to fill the view.
        Glide.with(context)
                .load(appimg)
                .placeholder(R.drawable.logo)
                .override(100, 100)
                .centerCrop()
                .into(holder.appImg);

        holder.cardRecyclerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Open the app's store page
                    Intent new_intent = Intent.createChooser(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                    + appPkg)), "Share via");
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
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
        return interAdModelArrayList.size();
    }
}
