/*
 * Lists legal consultation records on top of DataListAdapter. Each new row gets a LegalItemHolder
 * that inflates legalconsul_layout, and bindView reads the record for its position from the
 * adapter's list.
 */
package app.home.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.LegalConsulDataModel;

public final class LegalConsulAdapter extends DataListAdapter<LegalConsulDataModel> {

    public LegalConsulAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public LegalItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new LegalItemHolder();
    }


    public final class LegalItemHolder extends BaseViewHolder2 {

        /**
         * Field initializers run after the super constructor call, so these lookups see the
         * already inflated legalconsul_layout.
         */
        public final ImageView headImage = (ImageView) findViewById(R.id.legal_head_img);
        public final TextView nameText = (TextView) findViewById(R.id.court_name);
        public final TextView idCardText = (TextView) findViewById(R.id.court_idcard);
        public final TextView caseText = (TextView) findViewById(R.id.court_caseof);
        public final TextView addressText = (TextView) findViewById(R.id.court_address);

        public LegalItemHolder() {
            super(R.layout.legalconsul_layout);
        }

        @Override
        public void bindView(int position) {

            // Each getItem call reads the adapter's list at the bound position. The image value is
            // applied as a drawable resource id.
            headImage.setBackgroundResource(getItem(position).getImgUrl());
            nameText.setText(getItem(position).getName());
            idCardText.setText(getItem(position).getIdCard());
            caseText.setText(getItem(position).getCaseOf());
            addressText.setText(getItem(position).getAddress());

        }
    }

}
