package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtatra.sipps.business.message.model.Message;
import com.valtatra.sipps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的适配器：逐行显示主题、发布人、时间和已读状态；编辑模式下每行显示勾选框，
 * 勾选状态记在 Message 自身（isChecked），只有已读（isReader==1）的消息参与全选。
 */
public class MessageAdapter extends BaseAdapter {

    public Context context;
    public List<Message> items;
    public boolean editMode;

    public MessageAdapter(Context context, List<Message> items, boolean editMode) {
        this.context = context;
        this.items = items;
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (Message message : items) {
            message.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (Message message : items) {
            message.setChecked(message.getIsReader() == 1);
        }
        notifyDataSetChanged();
    }

    public void toggleItem(int position) {
        Message message = getItem(position);
        message.setChecked(!message.isChecked());
        notifyDataSetChanged();
    }

    public void checkItem(int position) {
        getItem(position).setChecked(true);
        notifyDataSetChanged();
    }

    public List<Message> getCheckedItems() {
        List<Message> checked = new ArrayList<>();
        for (Message message : items) {
            if (message.isChecked()) checked.add(message);
        }
        return checked;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        }
        Message message = getItem(position);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.message_check_cb);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(message.isChecked());
        convertView.findViewById(R.id.message_unread_view)
                .setVisibility(message.getIsReader() == 1 ? View.INVISIBLE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.message_theme_txt)).setText(message.getTheTheme());
        ((TextView) convertView.findViewById(R.id.message_source_txt)).setText(message.getReleaser());
        ((TextView) convertView.findViewById(R.id.message_time_txt)).setText(message.getSendDate());
        return convertView;
    }
}
