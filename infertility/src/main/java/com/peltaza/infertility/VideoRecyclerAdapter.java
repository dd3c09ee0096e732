/*
 * RecyclerView adapter over a list of video id strings. Each bound cell asks Glide for a thumbnail
 * address built from the id, showing R.drawable.logo until the image arrives. A tap on the cell
 * starts a view intent for that video's watch page. The list is kept by reference, so the item
 * count follows whatever the caller's list holds.
 */
package com.peltaza.infertility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter with one thumbnail per video id. Tapping a thumbnail opens that video.
 */
public class VideoRecyclerAdapter extends RecyclerView.Adapter<VideoRecyclerAdapter.VideoViewHolder> {

    private Context context;
    private ArrayList<String> videoIds;

    public VideoRecyclerAdapter(Context context, ArrayList<String> videoIds) {
        this.context = context;
        this.videoIds = videoIds;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        private VideoViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.videothumb);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Final so the click listener keeps the id bound at this position. The listener is set
        // again on every bind because holders are reused for other positions.
        final String videoId = videoIds.get(position);
        // The id is put into the path, so for an id X the thumbnail address ends in "/vi/X/0.jpg".
        Glide.with(context)
                .load("https://img.youtube.com/vi/" + videoId + "/0.jpg")
                .placeholder(R.drawable.logo)
                .centerCrop()
                .into(holder.thumbnail);

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the watch page through the adapter's own context, not the tapped view's
                // context.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per id. An empty list gives an empty grid.
        return videoIds.size();
    }
}
