/*
 * Binds legal consultation records into banner pages. The banner library calls onCreateHolder to
 * inflate one legalconsul_layout page, and that page's holder looks up its five views once.
 * onBindView then fills those views from the record at each position.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.youth.banner.adapter.BannerAdapter;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.LegalConsulDataModel;

import java.util.List;

public class BannerLegalAdapter extends BannerAdapter<LegalConsulDataModel, BannerLegalAdapter.LegalViewHolder> {

    /**
     * Used only to get a LayoutInflater in onCreateHolder; it is the context passed to the
     * constructor.
     */
    public Context context;

    public BannerLegalAdapter(List<LegalConsulDataModel> list, Context mContext) {
        super(list);
        this.context = mContext;
    }

    @Override
    public void onBindView(LegalViewHolder holder, LegalConsulDataModel data, int position, int size) {

        // getImgUrl yields a drawable resource id here, not a link, since the value is applied as
        // a background resource.
        holder.headImage.setBackgroundResource(data.getImgUrl());
        holder.nameText.setText(data.getName());
        holder.idCardText.setText(data.getIdCard());
        holder.caseText.setText(data.getCaseOf());
        holder.addressText.setText(data.getAddress());

    }

    @Override
    public LegalViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row XML's layout params apply, while
        // attaching the page is left to the banner's RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.legalconsul_layout, parent, false);
        return new LegalViewHolder(itemView);
    }

    public class LegalViewHolder extends RecyclerView.ViewHolder {

        public ImageView headImage;
        public TextView nameText;
        public TextView idCardText;
        public TextView caseText;
        public TextView addressText;

        public LegalViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.legal_head_img);
            nameText = (TextView) itemView.findViewById(R.id.court_name);
            idCardText = (TextView) itemView.findViewById(R.id.court_idcard);
            caseText = (TextView) itemView.findViewById(R.id.court_caseof);
            addressText = (TextView) itemView.findViewById(R.id.court_address);
        }

    }


}
