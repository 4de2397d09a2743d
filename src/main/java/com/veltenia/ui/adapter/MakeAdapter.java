/*
 * Shows a list of make logos, one per Make record, and opens ModelActivity for the tapped make.
 * Each bind loads the make's image with Glide into the row's single ImageView. It also sets a
 * click listener that passes the make's term id, name and image on as intent extras.
 */
package com.veltenia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltenia.R;
import com.veltenia.ui.activity.ModelActivity;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.model.Make;

import java.util.List;

public class MakeAdapter extends RecyclerView.Adapter<MakeAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and read on every bind and count, so changes to it must be followed by an
     * adapter notification to keep rows in step.
     */
    private List<Make> makeList;

    public MakeAdapter(Context context, List<Make> makeList) {
        this.context = context;
        this.makeList = makeList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageMakelogo;

        public ViewHolder(View view) {
            super(view);
            mImageMakelogo = (ImageView) view.findViewById(R.id.imgMakelogo);
        }
    }

    @Override
    public MakeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_make, parent, false);

        return new MakeAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MakeAdapter.ViewHolder holder, int position) {

        final Make make = makeList.get(position);

        Glide
                .with(context)
                .load(make.getImage())
                .crossFade()
                .into(holder.mImageMakelogo);

        // Replaced on every bind, so the listener always refers to the make now shown in this
        // holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ModelActivity.class);
                // The context may not be an Activity, and starting an activity from such a context
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(AppConstant.makeTermId, make.getTerm_id());
                intent.putExtra(AppConstant.makeName, make.getName());
                intent.putExtra(AppConstant.makeImage, make.getImage());

                Log.d("intentdata----======---", intent.toString());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return makeList.size();
    }

}
