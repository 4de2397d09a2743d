/*
 * Binds a list of Directive records to RecyclerView rows, each showing an image, the derivative
 * name, up to three coloured special-option badges, three pricing terms and four specification
 * values. onCreateViewHolder inflates the row layout and ViewHolder looks its views up once.
 * onBindViewHolder then fills them for a position and installs a click listener that opens
 * CarPaymentEstimateActivity with the directive's fields as extras. The price column shown, and
 * the flag passed on, both come from the shared static AppConstant.switchStatus, so changing that
 * value affects only rows bound afterwards.
 */
package com.veltenia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltenia.R;
import com.veltenia.ui.activity.CarPaymentEstimateActivity;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.model.Directive;
import com.veltenia.ui.utils.AppLog;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DirectiveAdapter extends RecyclerView.Adapter<DirectiveAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied: once the adapter is notified, changes the caller makes to
     * this list appear in getItemCount and binding.
     */
    private List<Directive> directiveList;

    public DirectiveAdapter(Context context, List<Directive> directiveList) {
        this.context = context;
        this.directiveList = directiveList;
    }

    /**
     * Caches every view of one row so binding does not repeat findViewById; each id must exist in
     * list_item_derivative_new_bottomchange, or the field is null and binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llHeaderDerivative;
        public VectorMasterView circleVector;
        public ImageView mImageDerective;
        public TextView mTxtModelSericeName, mTxtModelEngType, mTxtSpecialOption, mTxtSpecialOptionOne,mTxtSpecialOptionTwo, mTxtLbl24Month, mTxtVal24Month, mTxtLbl36Month, mTxtVal36Month, mTxtLbl48Month, mTxtVal48Month, mTxtValManual, mTxtValDoors, mTxtValPetrol, mTxtValMiles, mTxtBtnFindOutMore;
        public CircleImageView mImageSpecialOptionBackground;

        public ViewHolder(View view) {
            super(view);
            llHeaderDerivative = (LinearLayout) view.findViewById(R.id.llHeaderDerivative);
            circleVector = (VectorMasterView) view.findViewById(R.id.imgDirectiveCircle);
            mImageDerective = (ImageView) view.findViewById(R.id.imgDirectivelogo);
            mTxtModelSericeName = (TextView) view.findViewById(R.id.txtModelSericeName);
            mTxtModelEngType = (TextView) view.findViewById(R.id.txtModelEngName);
            mTxtSpecialOption = (TextView) view.findViewById(R.id.txtSpecialOption);
            mTxtSpecialOptionOne = (TextView) view.findViewById(R.id.txtSpecialOptionOne);
            mTxtSpecialOptionTwo = (TextView) view.findViewById(R.id.txtSpecialOptionTwo);
            mTxtLbl24Month = (TextView) view.findViewById(R.id.txtLbl24Month);
            mTxtVal24Month = (TextView) view.findViewById(R.id.txtVal24Month);
            mTxtLbl36Month = (TextView) view.findViewById(R.id.txtLbl36Month);
            mTxtVal36Month = (TextView) view.findViewById(R.id.txtVal36Month);
            mTxtLbl48Month = (TextView) view.findViewById(R.id.txtLbl48Month);
            mTxtVal48Month = (TextView) view.findViewById(R.id.txtVal48Month);
            mTxtValManual = (TextView) view.findViewById(R.id.txtValManual);
            mTxtValDoors = (TextView) view.findViewById(R.id.txtValDoors);
            mTxtValPetrol = (TextView) view.findViewById(R.id.txtValPetrol);
            mTxtValMiles = (TextView) view.findViewById(R.id.txtValMiles);
            mTxtBtnFindOutMore = (TextView) view.findViewById(R.id.txtFindOutMore);
        }
    }

    @Override
    public DirectiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still lets its layout params apply.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_derivative_new_bottomchange, parent, false);

        return new DirectiveAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DirectiveAdapter.ViewHolder holder, int position) {

        final Directive directive = directiveList.get(position);

        Glide
                .with(context)
                .load(directive.getImage())
                .crossFade()
                .into(holder.mImageDerective);

        holder.mTxtModelEngType.setText(directive.getDerivative());

        // The badge header appears only when this flag equals "yes", ignoring case; any other
        // value, such as "no", hides the whole header and leaves the three badges as they were.
        if (directive.getAvailable_special_option().equalsIgnoreCase("yes")) {
            holder.llHeaderDerivative.setVisibility(View.VISIBLE);

            // An option whose text is the literal word "null", in any case, counts as absent and
            // its badge is hidden.
            if(directive.getSpecial_option_1().equalsIgnoreCase("null")){
                holder.mTxtSpecialOption.setVisibility(View.GONE);
            }else{
                // recycled holders may have this view hidden
                holder.mTxtSpecialOption.setVisibility(View.VISIBLE);
                holder.mTxtSpecialOption.setText(directive.getSpecial_option_1());
                try {
                    // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
                    // IllegalArgumentException otherwise; the catch logs the error, and the badge
                    // keeps whatever colours it had, possibly from a row bound earlier into this
                    // holder.
                    holder.mTxtSpecialOption.setTextColor(Color.parseColor(directive.getSpecial_text_color_1()));
                    holder.mTxtSpecialOption.setBackgroundColor(Color.parseColor(directive.getSpecial_back_color_1()));
                }catch(Exception e) {
                    AppLog.e("color in Exception+-=-=-=", e.getMessage());
                }
            }

            // The second and third badges follow the same rules as the first. Each parses its
            // colours under its own catch, so one bad colour does not stop the other badges.
            if(directive.getSpecial_option_2().equalsIgnoreCase("null")){
                holder.mTxtSpecialOptionOne.setVisibility(View.GONE);
            }else{
                holder.mTxtSpecialOptionOne.setVisibility(View.VISIBLE);
                holder.mTxtSpecialOptionOne.setText(directive.getSpecial_option_2());
                try {
                    holder.mTxtSpecialOptionOne.setTextColor(Color.parseColor(directive.getSpecial_text_color_2()));
                    holder.mTxtSpecialOptionOne.setBackgroundColor(Color.parseColor(directive.getSpecial_back_color_2()));
                }catch(Exception e) {
                    AppLog.e("color soecial option2 in Exception+-=-=-=", e.getMessage());
                }
            }

            if(directive.getSpecial_option_3().equalsIgnoreCase("null")){
                holder.mTxtSpecialOptionTwo.setVisibility(View.GONE);
            }else{
                holder.mTxtSpecialOptionTwo.setVisibility(View.VISIBLE);
                holder.mTxtSpecialOptionTwo.setText(directive.getSpecial_option_3());
                try {
                    holder.mTxtSpecialOptionTwo.setTextColor(Color.parseColor(directive.getSpecial_text_color_3()));
                    holder.mTxtSpecialOptionTwo.setBackgroundColor(Color.parseColor(directive.getSpecial_back_color_3()));
                }catch(Exception e) {
                    AppLog.e("color soecial option3 in Exception+-=-=-=", e.getMessage());
                }
            }

        } else {
            holder.llHeaderDerivative.setVisibility(View.GONE);
        }

        // Labels always come from the inc_text fields, whichever price set is shown below them.
        holder.mTxtLbl24Month.setText(directive.getPricing24Monthinc_text());
        holder.mTxtLbl36Month.setText(directive.getPricing36Monthinc_text());
        holder.mTxtLbl48Month.setText(directive.getPricing48Monthinc_text());

        // A switchStatus of "0" selects the inc prices and any other value selects the exc prices;
        // for example, with "0" the 24-month cell shows getPricing24Monthinc().
        if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                holder.mTxtVal24Month.setText(directive.getPricing24Monthinc());
                holder.mTxtVal36Month.setText(directive.getPricing36Monthinc());
                holder.mTxtVal48Month.setText(directive.getPricing48Monthinc());
        } else {
                holder.mTxtVal24Month.setText(directive.getPricing24Monthexc());
                holder.mTxtVal36Month.setText(directive.getPricing36Monthexc());
                holder.mTxtVal48Month.setText(directive.getPricing48Monthexc());
        }

        String transmission = directive.getTransmission();
        // Upper-cases only the first character: "manual" becomes "Manual" and "AUTO" stays "AUTO".
        // The value needs at least one character, because substring(0, 1) throws on an empty
        // string, and a null transmission fails on the first call.
        String newTransmission = transmission.substring(0, 1).toUpperCase() + transmission.substring(1);
        holder.mTxtValManual.setText(newTransmission);
        holder.mTxtValDoors.setText(directive.getDoors());
        holder.mTxtValPetrol.setText(directive.getFuel_type());
        holder.mTxtValMiles.setText(directive.getAnnual_mileage());

        // A new listener is set on every bind and captures this position's directive, so a
        // recycled row always opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CarPaymentEstimateActivity.class);
                // Required because the adapter starts the activity from a plain Context, which
                // need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id is converted to a String here, so the receiving screen has to read it as
                // a string extra.
                intent.putExtra(AppConstant.derivativTermId, String.valueOf(directive.getId()));
                intent.putExtra(AppConstant.derivativName, directive.getName());
                intent.putExtra(AppConstant.derivativEngName, directive.getDerivative());
                intent.putExtra(AppConstant.derivativAvailableSpecialOption, directive.getAvailable_special_option());
                intent.putExtra(AppConstant.derivativSpecialOptionOne, directive.getSpecial_option_1());
                intent.putExtra(AppConstant.derivativTextColorOne, directive.getSpecial_text_color_1());
                intent.putExtra(AppConstant.derivativBackColorOne, directive.getSpecial_back_color_1());
                intent.putExtra(AppConstant.derivativSpecialOptionTwo, directive.getSpecial_option_2());
                intent.putExtra(AppConstant.derivativTextColorTwo, directive.getSpecial_text_color_2());
                intent.putExtra(AppConstant.derivativBackColorTwo, directive.getSpecial_back_color_2());
                intent.putExtra(AppConstant.derivativSpecialOptionThree, directive.getSpecial_option_3());
                intent.putExtra(AppConstant.derivativTextColorThree, directive.getSpecial_text_color_3());
                intent.putExtra(AppConstant.derivativBackColorThree, directive.getSpecial_back_color_3());

                // Passes the current switchStatus so the next screen gets the price setting that
                // was in effect when the row was tapped.
                intent.putExtra(AppConstant.switchSts, AppConstant.switchStatus);


                Log.d("intentdata----======---", intent.toString());
                Log.d("intentdata----======---", String.valueOf(directive.getId()));
                Log.d("intentdata----======---", directive.getName());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the list size directly; an empty list shows no rows.
        return directiveList.size();
    }

}
