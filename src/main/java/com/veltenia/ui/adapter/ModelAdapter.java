/*
 * Lists car models, each row showing a Glide-loaded image and the model name, and opens
 * DirectiveListingActivity for the tapped model. onCreateViewHolder inflates list_item_model and
 * ViewHolder caches the image and name views. onBindViewHolder fills those views and installs a
 * click listener that carries the model's term id, name and image as extras.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltenia.R;
import com.veltenia.ui.activity.DirectiveListingActivity;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.model.Model;

import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {

    private Context context;
    private List<Model> modelList;

    public ModelAdapter(Context context, List<Model> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    /**
     * Looks up both views once per inflated row; both ids must exist in list_item_model, or
     * binding fails on a null view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageModellogo;
        public TextView mTxtCarSericeName;

        public ViewHolder(View view) {
            super(view);
            mImageModellogo = (ImageView) view.findViewById(R.id.imgModellogo);
            mTxtCarSericeName = (TextView) view.findViewById(R.id.txtModelSericeName);
        }
    }

    @Override
    public ModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_model, parent, false);

        return new ModelAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ModelAdapter.ViewHolder holder, int position) {

        final Model model = modelList.get(position);

        Glide
                .with(context)
                .load(model.getImage())
                .crossFade()
                .into(holder.mImageModellogo);

        // Set on every bind so a recycled row never keeps the previous model's name.
        holder.mTxtCarSericeName.setText(model.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DirectiveListingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The term id, name and image string go out under the model keys from AppConstant,
                // in the same way MakeAdapter passes make data.
                intent.putExtra(AppConstant.modelTermId, model.getTerm_id());
                intent.putExtra(AppConstant.modelName, model.getName());
                intent.putExtra(AppConstant.modelImage, model.getImage());

                Log.d("intentdata----======---", intent.toString());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list's current size each time, so it follows changes made through the shared
        // reference.
        return modelList.size();
    }

}
