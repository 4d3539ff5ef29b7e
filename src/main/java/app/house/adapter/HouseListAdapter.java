/*
 * Binds housing project records to item_house_list rows: name, a 1-based index, address and a
 * picture, plus six action views. Each action opens a screen keyed by the project's eCode or
 * tableId. Tapping the picture resolves its URL for absolute and relative paths and hands it to
 * ImageLoader with the_default_icon as the error image. Every listener captures the bound item, so
 * a tap acts on the record shown in that row when it was bound.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.activity.HouseDetailActivity;
import com.valtatra.sipps.business.house.activity.HousePolicyListActivity;
import com.valtatra.sipps.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.sipps.business.house.activity.HouseSzqkActivity;
import com.valtatra.sipps.business.house.activity.HouseWuyeActivity;
import com.valtatra.sipps.business.house.activity.YezhuUnionActivity;
import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import image.ImageLoader;
import app.network.config.FileServer;
import ui.adapter.BaseRecyclerAdapter;

public class HouseListAdapter extends BaseRecyclerAdapter<EmpjProjectInfoApp> {

    public HouseListAdapter(Context context, List<EmpjProjectInfoApp> datas) {
        super(context, datas, R.layout.item_house_list);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final EmpjProjectInfoApp item, int position) {
        // position is 0-based, so the first row shows "1" and the tenth "10"; concatenating with
        // "" turns the int into text.
        holder.setText(R.id.houseName, item.getTheName())
                .setText(R.id.houseIndex, (position + 1) + "")
                .setText(R.id.houseAddress, item.getAddress())
                .loadImage(R.id.houseImage, item.getPictureUrl(), 0, true,
                        R.mipmap.the_default_icon);
        ImageView houseImageIv = (ImageView) holder.getView(R.id.houseImage);
        houseImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A URL containing "http" anywhere is used unchanged, and any other non-empty
                // value is prefixed with the FileServer.ATTACHMENT URL. A null or empty value
                // loads an empty string.
                if(item.getPictureUrl()!=null && !"".equals(item.getPictureUrl())){
                    if(item.getPictureUrl().contains("http")){
                        ImageLoader.getInstance().with(context)
                                .setPlaceholder(0)
                                .error(R.mipmap.the_default_icon)
                                .load(item.getPictureUrl())
                                .start();
                    }else{
                        ImageLoader.getInstance().with(context)
                                .setPlaceholder(0)
                                .error(R.mipmap.the_default_icon)
                                .load(FileServer.ATTACHMENT.getUrl()+item.getPictureUrl())
                                .start();
                    }
                }else{
                    ImageLoader.getInstance().with(context)
                            .setPlaceholder(0)
                            .error(R.mipmap.the_default_icon)
                            .load("")
                            .start();
                }
            }
        });
        TextView houseXqqk  = (TextView) holder.getView(R.id.houseXqqk);
        houseXqqk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detail is the only action keyed by tableId; the actions below all use eCode.
                HouseDetailActivity.start(context,item.getTableId());
            }
        });
        TextView tsper_status = (TextView)holder.getView(R.id.houseSzqk);
        tsper_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseSzqkActivity.start(context,item.geteCode());
            }
        });

        View houseSssb = holder.getView(R.id.houseSssb);
        houseSssb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides eCode, the facility screen also receives the project name.
                HouseSheBeiSheShiActivity.launch(context,item.geteCode(),item.getTheName());
            }
        });
        View houseWy = holder.getView(R.id.houseWy);
        houseWy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseWuyeActivity.start(context,item.geteCode());
            }
        });
        View houseYwh = holder.getView(R.id.houseYwh);
        houseYwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // YezhuUnionActivity is opened through openActivity, unlike the start or launch
                // methods used for the other targets.
                YezhuUnionActivity.openActivity(context,item.geteCode());
            }
        });
        View houseXqgg = holder.getView(R.id.houseXqgg);
        houseXqgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HousePolicyListActivity.start(context,item.geteCode());
            }
        });
    }
}
